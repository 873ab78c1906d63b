/*
 * Holds the flask's registry name, its identifier built through the mod's id helper, and the one
 * shared flask item instance that the service compares stacks against.
 */
package net.alrinix.cobblemonxpoverhaul.item;

import net.alrinix.cobblemonxpoverhaul.CobblemonXPOverhaul;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2960;

public final class ModItems {
    public static final String XP_FLASK_NAME = "xp_flask";
    public static final class_2960 XP_FLASK_ID = CobblemonXPOverhaul.id(XP_FLASK_NAME);
    public static final class_1792 XP_FLASK = new TrainerXpCoreItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907));

    private ModItems() {
    }
}
