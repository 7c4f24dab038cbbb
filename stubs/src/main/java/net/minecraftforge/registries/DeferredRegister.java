// Stand-in for Forge's DeferredRegister: keeps suppliers by name and registers them when RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) { this.key = key; this.modid = modid; }
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) { return new DeferredRegister<>(key, modid); }
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // A repeated name adds a second entry here, where Forge's DeferredRegister throws, as it
        // also does for any registration after RegisterEvent has fired.
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }
    public void register(IEventBus bus) { bus.register(this); }
    public List<RegistryObject<T>> getEntries() { return new ArrayList<>(entries.keySet()); }
    @SubscribeEvent
    public void fill(RegisterEvent event) {
        entries.forEach((object, supplier) -> Registry.of(key).entries.put(object.getId(), object.value = supplier.get()));
    }
}
