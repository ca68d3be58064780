// Stand-in for Minecraft's chat text: literal text, or a key translated from the lang files on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** Keys are "category.namespace.name", as the game writes them; an unknown key shows as itself. */
    static MutableComponent m_237115_(String key) {
        String[] parts = key.split("\\.");
        try (InputStream lang = Component.class.getResourceAsStream(
                "/assets/" + (parts.length < 2 ? "" : parts[1]) + "/lang/en_us.json")) {
            if (lang == null) return new MutableComponent(key);
            Map<String, String> entries = new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            return new MutableComponent(entries.getOrDefault(key, key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
