/*
 * Keeps trainer XP inside flask stacks and spends it on Pokémon. redirectPlayerXp diverts a
 * config-set share of a player's XP gain into the first flask found and returns what the player
 * keeps. useOnPokemon converts stored XP at the transfer rate, caps it at what the Pokémon needs
 * for its next level, and deducts only the trainer XP that matches what was actually added. The
 * stored amount lives in the stack's custom data under one key, and setStoredXp updates that key
 * and the model data together.
 */
package net.alrinix.cobblemonxpoverhaul.xp;

import com.cobblemon.mod.common.api.pokemon.experience.SidemodExperienceSource;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.AddExperienceResult;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.alrinix.cobblemonxpoverhaul.CobblemonXPOverhaul;
import net.alrinix.cobblemonxpoverhaul.compat.AccessoriesCompat;
import net.alrinix.cobblemonxpoverhaul.config.ConfigManager;
import net.alrinix.cobblemonxpoverhaul.config.ServerConfig;
import net.alrinix.cobblemonxpoverhaul.item.ModItems;
import net.alrinix.cobblemonxpoverhaul.message.ActionBarMessenger;
import net.alrinix.cobblemonxpoverhaul.util.CobblemonUtils;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_9279;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public final class TrainerXpCoreService {
    private static final String STORED_XP_KEY = "StoredTrainerXp";

    private TrainerXpCoreService() {
    }

    /**
     * Returns the share the player keeps: input of zero or less yields 0, and a disabled feature
     * or a missing flask returns the input untouched.
     */
    public static int redirectPlayerXp(class_3222 player, int totalXp) {
        if (totalXp <= 0) {
            return 0;
        }

        ServerConfig.TrainerXpCoreConfig config = ConfigManager.getConfig().trainerXpCore();
        if (!config.enabled) {
            return totalXp;
        }

        class_1799 coreStack = findFirstCore(player);
        if (coreStack.method_7960()) {
            return totalXp;
        }

        // The share is floored and clamped to 0..totalXp, so a ratio above 1 cannot take more than
        // was earned: 25 XP at ratio 0.3 diverts 7 and returns 18.
        int redirectedXp = class_3532.method_15340(
                (int) Math.floor(totalXp * config.coreCaptureRatio),
                0,
                totalXp
        );
        if (redirectedXp <= 0) {
            return totalXp;
        }

        setStoredXp(coreStack, getStoredXp(coreStack) + redirectedXp);
        return totalXp - redirectedXp;
    }

    /**
     * False lets the interaction fall through: on the client, feature off, not a flask, or no
     * Pokémon. True means handled, even when nothing was transferred.
     */
    public static boolean useOnPokemon(class_3222 player, class_1799 stack, PokemonEntity entity) {
        if (player == null || stack.method_7960() || entity == null || player.method_37908().field_9236) {
            return false;
        }

        ServerConfig.TrainerXpCoreConfig config = ConfigManager.getConfig().trainerXpCore();
        if (!config.enabled || !stack.method_31574(ModItems.XP_FLASK)) {
            return false;
        }

        Pokemon pokemon = entity.getPokemon();
        if (pokemon == null) {
            return false;
        }

        // Returns true with no message, so the interaction ends and nothing is spent.
        if (!pokemon.canLevelUpFurther() || pokemon.getExperienceToNextLevel() <= 0) {
            return true;
        }

        int storedTrainerXp = getStoredXp(stack);
        if (storedTrainerXp <= 0) {
            ActionBarMessenger.send(player, config.showTrainerXpCoreMessages, ActionBarMessenger.trainerXpCoreEmpty());
            return true;
        }

        // Both config factors multiply into one rate; a rate of zero or less means nothing can
        // transfer, so only the remaining-XP message is sent.
        double transferRate = config.transferMultiplier * config.transferEfficiency;
        if (transferRate <= 0.0D) {
            ActionBarMessenger.send(
                    player,
                    config.showTrainerXpCoreMessages,
                    ActionBarMessenger.trainerXpCoreRemaining(pokemon.getExperienceToNextLevel())
            );
            return true;
        }

        int xpNeededForNextLevel = pokemon.getExperienceToNextLevel();
        // Example: 50 stored at rate 1.5 gives 75 available; with 40 needed, 40 is requested.
        int availablePokemonXp = (int) Math.floor(storedTrainerXp * transferRate);
        int requestedPokemonXp = Math.min(availablePokemonXp, xpNeededForNextLevel);
        if (requestedPokemonXp <= 0) {
            ActionBarMessenger.send(
                    player,
                    config.showTrainerXpCoreMessages,
                    ActionBarMessenger.trainerXpCoreRemaining(xpNeededForNextLevel)
            );
            return true;
        }

        // The amount actually added may differ from the request, so the rest of the method works
        // from the result, not from requestedPokemonXp.
        AddExperienceResult result = pokemon.addExperienceWithPlayer(
                player,
                new SidemodExperienceSource(CobblemonXPOverhaul.MOD_ID),
                requestedPokemonXp
        );

        if (result.getExperienceAdded() <= 0) {
            ActionBarMessenger.send(
                    player,
                    config.showTrainerXpCoreMessages,
                    ActionBarMessenger.trainerXpCoreRemaining(pokemon.getExperienceToNextLevel())
            );
            return true;
        }

        // The cost is recomputed from the XP really added and capped at the stored amount:
        // continuing the example, 40 added at rate 1.5 costs ceil(26.67) = 27, leaving 23.
        int consumedTrainerXp = Math.min(
                storedTrainerXp,
                requiredTrainerXpFor(result.getExperienceAdded(), transferRate)
        );
        setStoredXp(stack, storedTrainerXp - consumedTrainerXp);

        // Names the Pokémon on a level-up, and otherwise reports the XP it still needs after this
        // transfer.
        if (result.getNewLevel() > result.getOldLevel()) {
            ActionBarMessenger.send(
                    player,
                    config.showTrainerXpCoreMessages,
                    ActionBarMessenger.trainerXpCoreLevelUp(CobblemonUtils.pokemonName(pokemon))
            );
        } else {
            ActionBarMessenger.send(
                    player,
                    config.showTrainerXpCoreMessages,
                    ActionBarMessenger.trainerXpCoreRemaining(pokemon.getExperienceToNextLevel())
            );
        }

        return true;
    }

    public static int getStoredXp(class_1799 stack) {
        if (stack.method_7960() || !stack.method_31574(ModItems.XP_FLASK)) {
            return 0;
        }

        class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        // A missing key reads as 0, and a negative stored value is clamped to 0 when read.
        if (!customData.method_57450(STORED_XP_KEY)) {
            return 0;
        }

        return Math.max(0, customData.method_57461().method_10550(STORED_XP_KEY));
    }

    /**
     * Used by the tooltip; it reflects the current config rate, not the rate in force when the XP
     * was stored.
     */
    public static int getAvailablePokemonXp(class_1799 stack) {
        return trainerXpToPokemonXp(getStoredXp(stack));
    }

    public static int trainerXpToPokemonXp(int storedTrainerXp) {
        if (storedTrainerXp <= 0) {
            return 0;
        }

        ServerConfig.TrainerXpCoreConfig config = ConfigManager.getConfig().trainerXpCore();
        double transferRate = config.transferMultiplier * config.transferEfficiency;
        if (transferRate <= 0.0D) {
            return 0;
        }

        // Floors the product: 7 stored at rate 1.5 shows 10.
        return Math.max(0, (int) Math.floor(storedTrainerXp * transferRate));
    }

    public static void setStoredXp(class_1799 stack, int storedXp) {
        if (stack.method_7960() || !stack.method_31574(ModItems.XP_FLASK)) {
            return;
        }

        // Negative input is treated as zero, which empties the flask.
        int sanitizedXp = Math.max(0, storedXp);

        // Zero removes the key instead of writing 0, so an emptied flask carries no stored-XP
        // entry.
        class_9279.method_57452(class_9334.field_49628, stack, tag -> {
            if (sanitizedXp > 0) {
                tag.method_10569(STORED_XP_KEY, sanitizedXp);
            } else {
                tag.method_10551(STORED_XP_KEY);
            }
        });

        // Custom model data is set only while XP is stored and is removed once the flask is empty.
        if (sanitizedXp > 0) {
            stack.method_57379(class_9334.field_49637, new class_9280(1));
        } else {
            stack.method_57381(class_9334.field_49637);
        }
    }

    /**
     * Rounds up so the trainer pays at least the full cost of what was added, and any positive
     * Pokémon XP costs at least 1.
     */
    private static int requiredTrainerXpFor(int pokemonXp, double transferRate) {
        if (pokemonXp <= 0 || transferRate <= 0.0D) {
            return 0;
        }

        return Math.max(1, (int) Math.ceil(pokemonXp / transferRate));
    }

    /**
     * The accessory slot is checked first, then inventory slots in index order, and the first
     * flask found wins; with none, class_1799.field_8037 is returned, which callers test with
     * method_7960 as the no-flask case.
     */
    private static class_1799 findFirstCore(class_3222 player) {
        class_1799 equippedStack = AccessoriesCompat.findEquippedXpFlask(player);
        if (!equippedStack.method_7960()) {
            return equippedStack;
        }

        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960() && stack.method_31574(ModItems.XP_FLASK)) {
                return stack;
            }
        }

        return class_1799.field_8037;
    }
}
