// Stand-in for Minecraft's Text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args);
    }

    static class_5250 method_43471(String key) {
        return class_5250.translatable(key);
    }

    static class_5250 method_43470(String literal) {
        return new class_5250(() -> literal);
    }

    static class_5250 method_43473() {
        return new class_5250(() -> "");
    }

    String getString();
}
