// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Duplicates overwrite here; the game throws.
        registry.entries().put(id.toString(), entry);
        return entry;
    }

    Map<String, T> entries();

    default T method_10223(class_2960 id) {
        return entries().get(id.toString());
    }
}
