/*
 * Flask item that passes Pokémon interactions and tooltip content to the flask service. Using it
 * on a Pokémon goes straight to the service's transfer logic. The tooltip reads the stored XP and
 * the config each time it is built, so it follows config changes without a restart.
 */
package net.alrinix.cobblemonxpoverhaul.item;

import com.cobblemon.mod.common.api.interaction.PokemonEntityInteraction;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.CobblemonItem;

import java.util.List;
import java.util.Set;

import net.alrinix.cobblemonxpoverhaul.config.ConfigManager;
import net.alrinix.cobblemonxpoverhaul.config.ServerConfig;
import net.alrinix.cobblemonxpoverhaul.xp.TrainerXpCoreService;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class TrainerXpCoreItem extends CobblemonItem implements PokemonEntityInteraction {
    /**
     * Immutable one-element set, shared by every call to getAccepted.
     */
    private static final Set<Ownership> ACCEPTED_OWNERSHIP = Set.of(Ownership.OWNER);

    public TrainerXpCoreItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public Set<Ownership> getAccepted() {
        return ACCEPTED_OWNERSHIP;
    }

    @Override
    public boolean processInteraction(class_3222 player, PokemonEntity entity, class_1799 stack) {
        // Returns the service result as is, so the service alone decides whether this interaction
        // counts as handled.
        return TrainerXpCoreService.useOnPokemon(player, stack, entity);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        ServerConfig.TrainerXpCoreConfig config = ConfigManager.getConfig().trainerXpCore();
        int availablePokemonXp = TrainerXpCoreService.getAvailablePokemonXp(stack);
        // Ratio shown as a whole percent, rounded down: a ratio of 0.255 gives 25.
        int capturePercent = (int) Math.floor(config.coreCaptureRatio * 100.0D);

        // The amount shown is already converted to Pokémon XP at the current transfer rate, not
        // the raw trainer XP kept on the stack.
        tooltipComponents.add(class_2561.method_43469(
                "item.cobblemon_xp_overhaul.xp_flask.stored",
                availablePokemonXp
        ).method_27692(class_124.field_1065));
        // Empty line separating the stored amount from the usage lines.
        tooltipComponents.add(class_2561.method_43473());
        tooltipComponents.add(class_2561.method_43471(
                "item.cobblemon_xp_overhaul.xp_flask.tooltip.charge"
        ).method_27692(class_124.field_1080));
        tooltipComponents.add(class_2561.method_43469(
                "item.cobblemon_xp_overhaul.xp_flask.tooltip.capture_ratio",
                capturePercent
        ).method_27692(class_124.field_1080));
        tooltipComponents.add(class_2561.method_43471(
                "item.cobblemon_xp_overhaul.xp_flask.tooltip.use"
        ).method_27692(class_124.field_1080));
    }
}
