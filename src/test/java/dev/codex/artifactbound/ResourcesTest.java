/*
 * Checks the packaged resources against the code. It parses the mod metadata, pack format,
 * textures, sound files, loot table, structure set and configured feature. It then scans the main
 * Java sources for translation keys and checks each one against the English lang file, along with
 * the item and entity names. The key scan reads src/main/java by a relative path, so the test must
 * run from the project root.
 */
package dev.codex.artifactbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class ResourcesTest {
    /**
     * Loads a classpath resource as a JSON object, taking the path without its leading slash.
     */
    static JsonObject json(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(ResourcesTest.class.getResourceAsStream("/" + path))) { return JsonParser.parseReader(in).getAsJsonObject(); }
    }

    @Test
    void everyResourceParsesAndEveryKeyThatTheCodeUsesIsTranslated() throws Exception {
        // Loads the mod first, since the registry entries and the feature codec are used further
        // down.
        Launcher.load();
        try (InputStreamReader in = new InputStreamReader(getClass().getResourceAsStream("/META-INF/mods.toml"))) {
            Config toml = new TomlParser().parse(in);
            assertEquals("javafml", toml.get("modLoader"));
            // The dependencies must be forge and then minecraft, in that order.
            assertEquals(List.of("forge", "minecraft"), toml.<List<Config>>get("dependencies.artifactbound").stream().map(d -> d.get("modId")).toList());
        }
        assertEquals(15, json("pack.mcmeta").getAsJsonObject("pack").get("pack_format").getAsInt());
        for (String name : List.of("clown", "mime", "strongman", "ringmaster")) {
            BufferedImage texture = ImageIO.read(getClass().getResource("/assets/artifactbound/textures/entity/" + name + ".png"));
            assertEquals(List.of(128, 128), List.of(texture.getWidth(), texture.getHeight()));
        }
        assertEquals("artifactbound:clown_nose_honk", json("assets/artifactbound/sounds.json").getAsJsonObject("clown_nose_honk").getAsJsonArray("sounds").get(0).getAsString());
        // An Ogg file starts with the four bytes "OggS", so a wrong file type fails here.
        try (InputStream ogg = getClass().getResourceAsStream("/assets/artifactbound/sounds/clown_nose_honk.ogg")) { assertEquals("OggS", new String(ogg.readNBytes(4))); }
        for (JsonElement entry : json("data/artifactbound/loot_tables/chests/abandoned_circus.json").getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation item = new ResourceLocation(entry.getAsJsonObject().get("name").getAsString());
            // Every item named in the circus loot table must be an item the mod registers.
            assertTrue(ModContent.ITEMS.getEntries().stream().anyMatch(o -> o.getId().equals(item)), item::toString);
        }
        assertEquals("artifactbound:abandoned_circus", json("data/artifactbound/worldgen/structure_set/abandoned_circus.json").getAsJsonArray("structures").get(0).getAsJsonObject().get("structure").getAsString());
        JsonObject feature = json("data/artifactbound/worldgen/configured_feature/abandoned_circus.json");
        assertEquals("artifactbound:abandoned_circus", feature.get("type").getAsString());
        // The feature config must decode with the feature's own codec, and a bad field makes this
        // throw.
        ModContent.ABANDONED_CIRCUS.get().configCodec.decode(feature.get("config"));

        JsonObject lang = json("assets/artifactbound/lang/en_us.json");
        // Captures the first string literal passed to either of the two Component methods or to a
        // KeyMapping constructor, which is where the code puts its translation keys.
        Matcher keys = Pattern.compile("(?:m_237115_|m_237110_|KeyMapping)\\(\"([^\"]+)\"").matcher("");
        try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
            for (Path source : sources.filter(Files::isRegularFile).toList()) {
                keys.reset(Files.readString(source));
                while (keys.find()) assertTrue(lang.has(keys.group(1)), keys.group(1));
            }
        }
        // Each registered item needs an item.artifactbound.<path> entry, and each entity type
        // below needs an entity.artifactbound.<path> entry.
        for (RegistryObject<?> item : ModContent.ITEMS.getEntries()) assertTrue(lang.has("item.artifactbound." + item.getId().path()), item.getId()::toString);
        for (RegistryObject<?> type : ModContent.ENTITIES.getEntries()) assertTrue(lang.has("entity.artifactbound." + type.getId().path()), type.getId()::toString);
    }
}
