// Stand-in for Minecraft's PlayerEntity, keeping the action-bar texts it is shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public final List<class_2561> actionBar = new ArrayList<>();
    private final class_1661 inventory = new class_1661();

    protected class_1657(class_1937 world) {
        super(world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // Drops non-overlay text, which the game puts in chat.
        if (overlay) {
            actionBar.add(message);
        }
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
