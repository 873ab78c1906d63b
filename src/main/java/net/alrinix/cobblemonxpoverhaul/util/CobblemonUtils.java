/*
 * Gives a Pokémon's display name as plain text through getString.
 */
package net.alrinix.cobblemonxpoverhaul.util;

import com.cobblemon.mod.common.pokemon.Pokemon;

public final class CobblemonUtils {
    private CobblemonUtils() {
    }

    public static String pokemonName(Pokemon pokemon) {
        return pokemon.getDisplayName().getString();
    }
}
