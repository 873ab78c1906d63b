/*
 * Finds a flask the player wears in an Accessories slot. It returns the empty stack, never null,
 * in three cases: the Accessories mod is not loaded, the player has no capability, or no flask is
 * equipped.
 */
package net.alrinix.cobblemonxpoverhaul.compat;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.slot.SlotEntryReference;

import net.alrinix.cobblemonxpoverhaul.item.ModItems;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class AccessoriesCompat {
    private AccessoriesCompat() {
    }

    public static class_1799 findEquippedXpFlask(class_3222 player) {
        // Checked first, so the Accessories API is only called when that mod is present.
        if (!FabricLoader.getInstance().isModLoaded("accessories")) {
            return class_1799.field_8037;
        }

        AccessoriesCapability capability = AccessoriesCapability.get(player);
        SlotEntryReference equipped = capability == null ? null : capability.getFirstEquipped(ModItems.XP_FLASK);
        return equipped == null ? class_1799.field_8037 : equipped.stack();
    }
}
