// Stand-in for the Accessories mod's SlotEntryReference.
package io.wispforest.accessories.api.slot;

import net.minecraft.class_1799;

/**
 * Holds only the stack; the mod's record also holds the slot reference.
 */
public record SlotEntryReference(class_1799 stack) {
}
