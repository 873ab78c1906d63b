/*
 * Mod entrypoint. On start it loads the config files, registers the flask item in the item
 * registry under cobblemon_xp_overhaul:xp_flask, and hooks the action-bar queue to the end of
 * every server tick. id builds the namespaced identifiers used for that registration and for later
 * lookups.
 */
package net.alrinix.cobblemonxpoverhaul;

import net.alrinix.cobblemonxpoverhaul.config.ConfigManager;
import net.alrinix.cobblemonxpoverhaul.item.ModItems;
import net.alrinix.cobblemonxpoverhaul.message.ActionBarQueueService;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class CobblemonXPOverhaul implements ModInitializer {
    public static final String MOD_ID = "cobblemon_xp_overhaul";

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ConfigManager.load();
        class_2378.method_10230(class_7923.field_41178, ModItems.XP_FLASK_ID, ModItems.XP_FLASK);
        // Without this hook, queued texts would never be shown or dropped.
        ServerTickEvents.END_SERVER_TICK.register(ActionBarQueueService::tick);
    }
}
