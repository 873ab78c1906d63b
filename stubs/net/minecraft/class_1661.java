// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 {
    /**
     * Leaves out the armour and offhand slots.
     */
    private final class_1799[] stacks = new class_1799[36];

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot] == null ? class_1799.field_8037 : stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
