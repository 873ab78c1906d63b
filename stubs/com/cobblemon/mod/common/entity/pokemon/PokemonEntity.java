// Stand-in for Cobblemon's PokemonEntity.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.api.interaction.PokemonEntityInteraction;
import com.cobblemon.mod.common.api.interaction.PokemonEntityInteraction.Ownership;
import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Unlike Cobblemon's entity, this class extends no Minecraft entity, and interact tells an owner
 * by object identity with the constructor's owner.
 */
public class PokemonEntity {
    private final Pokemon pokemon;
    private final class_3222 owner;

    public PokemonEntity(Pokemon pokemon, class_3222 owner) {
        this.pokemon = pokemon;
        this.owner = owner;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    /**
     * A click reaches processInteraction only when the item accepts the player's ownership.
     */
    public boolean interact(class_3222 player, class_1799 stack) {
        Ownership ownership = player == owner ? Ownership.OWNER : Ownership.WILD;
        return stack.method_7909() instanceof PokemonEntityInteraction interaction
                && interaction.getAccepted().contains(ownership)
                && interaction.processInteraction(player, this, stack);
    }
}
