// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    /**
     * Starts empty, without Minecraft's built-in items.
     */
    private static final Map<String, class_1792> ITEMS = new HashMap<>();
    public static final class_7922<class_1792> field_41178 = () -> ITEMS;

    private class_7923() {
    }
}
