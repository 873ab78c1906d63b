// Stand-in for the Accessories mod's AccessoriesCapability: what each living entity has equipped.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotEntryReference;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public interface AccessoriesCapability {
    Map<class_1309, List<class_1799>> EQUIPPED = new WeakHashMap<>();

    /**
     * Never null here; the Accessories mod gives null for an entity without the capability.
     */
    static AccessoriesCapability get(class_1309 entity) {
        List<class_1799> equipped = EQUIPPED.getOrDefault(entity, List.of());
        return item -> equipped.stream()
                .filter(stack -> stack.method_31574(item))
                .findFirst()
                .map(SlotEntryReference::new)
                .orElse(null);
    }

    SlotEntryReference getFirstEquipped(class_1792 item);
}
