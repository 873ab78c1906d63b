/*
 * Builds the styled action bar texts for capture, battle and flask events and hands them to a
 * queue service for display. Reward texts go through prefixed, which adds a bold category label
 * unless the common config turns labels off; flask texts skip the label. Small helpers wrap the
 * values, so XP numbers, counts and Pokémon names each keep their own style.
 */
package net.alrinix.cobblemonxpoverhaul.message;

import net.alrinix.cobblemonxpoverhaul.config.ConfigManager;
import net.alrinix.cobblemonxpoverhaul.util.BattleRewardType;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ActionBarMessenger {
    private ActionBarMessenger() {
    }

    /**
     * Gate for every send: a disabled flag or a null message drops the text silently, so callers
     * can pass their config switch straight in.
     */
    public static void send(class_3222 player, boolean enabled, class_2561 message) {
        if (!enabled || message == null) {
            return;
        }
        ActionBarQueueService.send(player, message);
    }

    public static class_2561 playerCapture(int xp, String pokemonName) {
        return prefixed("message.cobblemon_xp_overhaul.label.capture_xp", class_2561.method_43469(
                "message.cobblemon_xp_overhaul.player.capture",
                xpValue(xp),
                pokemonValue(pokemonName)
        ));
    }

    public static class_2561 playerBattle(int xp, BattleRewardType rewardType) {
        // Switch expression over the three reward types with no default, so a new enum constant
        // fails to compile here until it gets a key.
        String key = switch (rewardType) {
            case WILD -> "message.cobblemon_xp_overhaul.player.battle.wild";
            case TRAINER -> "message.cobblemon_xp_overhaul.player.battle.trainer";
            case PVP -> "message.cobblemon_xp_overhaul.player.battle.pvp";
        };
        return prefixed("message.cobblemon_xp_overhaul.label.battle_xp", class_2561.method_43469(key, xpValue(xp)));
    }

    public static class_2561 pokemonCaptureSingle(String recipientName, int xp, String caughtName) {
        return prefixed("message.cobblemon_xp_overhaul.label.party_xp", class_2561.method_43469(
                "message.cobblemon_xp_overhaul.pokemon.capture.single",
                pokemonValue(recipientName),
                xpValue(xp),
                pokemonValue(caughtName)
        ));
    }

    /**
     * The multiple variants give the number of party members rewarded and the summed XP instead of
     * naming each recipient.
     */
    public static class_2561 pokemonCaptureMultiple(int rewardedCount, int totalXp, String caughtName) {
        return prefixed("message.cobblemon_xp_overhaul.label.party_xp", class_2561.method_43469(
                "message.cobblemon_xp_overhaul.pokemon.capture.multiple",
                countValue(rewardedCount),
                xpValue(totalXp),
                pokemonValue(caughtName)
        ));
    }

    public static class_2561 pokemonBattleSingle(String recipientName, int xp, String defeatedName) {
        return prefixed("message.cobblemon_xp_overhaul.label.party_xp", class_2561.method_43469(
                "message.cobblemon_xp_overhaul.pokemon.battle.single",
                pokemonValue(recipientName),
                xpValue(xp),
                pokemonValue(defeatedName)
        ));
    }

    public static class_2561 pokemonBattleMultiple(int rewardedCount, int totalXp, String defeatedName) {
        return prefixed("message.cobblemon_xp_overhaul.label.party_xp", class_2561.method_43469(
                "message.cobblemon_xp_overhaul.pokemon.battle.multiple",
                countValue(rewardedCount),
                xpValue(totalXp),
                pokemonValue(defeatedName)
        ));
    }

    /**
     * Flask texts come back without a prefix, so the label setting never affects them.
     */
    public static class_2561 trainerXpCoreEmpty() {
        return class_2561.method_43471("message.cobblemon_xp_overhaul.xp_flask.empty").method_27692(class_124.field_1080);
    }

    /**
     * Only the Pokémon name is passed; the translation decides how the level-up is worded.
     */
    public static class_2561 trainerXpCoreLevelUp(String pokemonName) {
        return class_2561.method_43469(
                "message.cobblemon_xp_overhaul.xp_flask.level_up",
                pokemonValue(pokemonName)
        ).method_27692(class_124.field_1080);
    }

    public static class_2561 trainerXpCoreRemaining(int remainingXp) {
        return class_2561.method_43469(
                "message.cobblemon_xp_overhaul.xp_flask.remaining",
                xpValue(remainingXp)
        ).method_27692(class_124.field_1080);
    }

    /**
     * Without labels the body still sits inside a styled empty root, so unstyled parts pick up the
     * base formatting either way; with labels the result is the label, one space, then that same
     * styled body.
     */
    private static class_2561 prefixed(String labelKey, class_2561 body) {
        if (!ConfigManager.getCommonConfig().messages.actionBar.showCategoryLabels) {
            return class_2561.method_43473().method_27692(class_124.field_1080).method_10852(body);
        }

        return class_2561.method_43473()
                .method_10852(class_2561.method_43471(labelKey).method_27695(class_124.field_1065, class_124.field_1067))
                .method_10852(class_2561.method_43470(" "))
                .method_10852(class_2561.method_43473().method_27692(class_124.field_1080).method_10852(body));
    }

    private static class_2561 xpValue(int xp) {
        // Plain decimal text from Integer.toString, so a negative value shows with its minus sign.
        return class_2561.method_43470(Integer.toString(xp)).method_27695(class_124.field_1060, class_124.field_1067);
    }

    private static class_2561 countValue(int count) {
        return class_2561.method_43470(Integer.toString(count)).method_27695(class_124.field_1075, class_124.field_1067);
    }

    private static class_2561 pokemonValue(String pokemonName) {
        // The name is used as literal text, not as a translation key, so it appears exactly as
        // passed.
        return class_2561.method_43470(pokemonName).method_27695(class_124.field_1054, class_124.field_1056);
    }
}
