// Stand-in for Minecraft's MutableText, without styles. getString() reads a key's translation from
// assets/<the key's second part>/lang/en_us.json on the class path and fills in its %s.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final Supplier<String> content;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(Supplier<String> content) {
        this.content = content;
    }

    static class_5250 translatable(String key, Object... args) {
        return new class_5250(() -> String.format(translate(key), Arrays.stream(args)
                .map(arg -> arg instanceof class_2561 text ? text.getString() : arg)
                .toArray()));
    }

    /**
     * Formatting is dropped and the text returned unchanged; the game's version adds it to the
     * style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(content.get());
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    private static String translate(String key) {
        String namespace = key.split("\\.")[1];
        return LANGUAGES.computeIfAbsent(namespace, class_5250::load).getOrDefault(key, key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> load(String namespace) {
        try (InputStream in = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
