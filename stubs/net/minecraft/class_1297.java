// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    /**
     * Set directly here, while Minecraft tracks a removal reason.
     */
    public boolean removed;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public boolean method_31481() {
        return removed;
    }

    public class_1937 method_37908() {
        return world;
    }
}
