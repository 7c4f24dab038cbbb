// Stand-in for Forge's mod loading: finds the mod by its mods.toml, constructs it, registers its subscribers and fires the loading events.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static boolean loaded;

    /** Loads the mod once; later calls find it loaded. Runs as the single-player client, so client subscribers count. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = Launcher.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        List<String> modIds = new ArrayList<>();
        try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            for (Config mod : new TomlParser().parse(reader).<List<Config>>get("mods")) modIds.add(mod.get("modId"));
        }
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && !modIds.contains(mod.value())) throw new IllegalStateException("mods.toml names no mod " + mod.value());
                if (mod != null) mods.add(type);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && modIds.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscribers.add(type);
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> mod : mods) mod.getDeclaredConstructor().newInstance();
        for (Class<?> type : subscribers) (type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        // Each event is posted once, with no registry named in RegisterEvent, whereas Forge posts
        // RegisterEvent once for each registry and also fires lifecycle events such as
        // FMLCommonSetupEvent.
        for (Event event : List.of(new RegisterEvent(), new EntityAttributeCreationEvent(), new SpawnPlacementRegisterEvent(), new FMLClientSetupEvent(), new RegisterKeyMappingsEvent(),
                new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers(), new EntityRenderersEvent.AddLayers())) {
            modBus.post(event);
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        Registry.ALL.forEach((key, registry) -> {
            System.out.println(key.location() + ": " + registry.entries.size());
            registry.entries.keySet().forEach(id -> System.out.println("  " + id));
        });
        Registry.of(Registries.f_279569_).entries.forEach((id, tab) -> {
            List<ItemStack> items = tab.items();
            System.out.println("creative tab " + id + ": " + items.size() + " items");
            items.forEach(stack -> System.out.println("  " + stack));
        });
        NetworkRegistry.CHANNELS.forEach(channel -> System.out.println("channel " + channel.name + ": " + channel.messages.size() + " messages"));
    }
}
