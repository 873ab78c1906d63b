// Stand-in for Cobblemon's PokemonEntityInteraction.
package com.cobblemon.mod.common.api.interaction;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import java.util.Set;

public interface PokemonEntityInteraction {
    Set<Ownership> getAccepted();

    boolean processInteraction(class_3222 player, PokemonEntity entity, class_1799 stack);

    enum Ownership {
        OWNER, WILD
    }
}
