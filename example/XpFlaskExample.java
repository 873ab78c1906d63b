// Plays the hosts' part around the mod. Arguments: the level of the player's Pokémon, then XP awards.

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.nio.file.Path;
import java.util.ArrayList;

import net.alrinix.cobblemonxpoverhaul.CobblemonXPOverhaul;
import net.alrinix.cobblemonxpoverhaul.message.ActionBarQueueService;
import net.alrinix.cobblemonxpoverhaul.xp.TrainerXpCoreService;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.Launcher;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class XpFlaskExample {
    public static void main(String[] args) throws Exception {
        // Runs the main entrypoints with run/config as the config folder and only "cobblemon"
        // marked as loaded, so no worn flask can be found and the inventory flask is used; this
        // call also registers the flask that the registry lookup below needs.
        Launcher.launch(Path.of("run", "config"), "cobblemon");
        // A server-side world; useOnPokemon refuses a player whose world is client-side.
        class_3222 player = new class_3222(new class_1937(false));
        class_1799 flask = new class_1799(class_7923.field_41178.method_10223(CobblemonXPOverhaul.id("xp_flask")));
        player.method_31548().method_5447(0, flask);
        // args[0] is the Pokémon's level and is read later, so XP awards start at index 1; an
        // argument that is not a number throws NumberFormatException.
        for (int i = 1; i < args.length; i++) {
            // Returns the part of the award the player keeps, and the rest goes into the flask;
            // for example, 25 at a 0.3 share keeps 18 and stores 7.
            int kept = TrainerXpCoreService.redirectPlayerXp(player, Integer.parseInt(args[i]));
            System.out.printf("+%s XP: the player keeps %d, the flask holds %d%n", args[i], kept, TrainerXpCoreService.getStoredXp(flask));
        }

        ArrayList<class_2561> tooltip = new ArrayList<>();
        flask.method_7909().method_7851(flask, null, tooltip, null);
        tooltip.forEach(line -> System.out.println("| " + line.getString()));

        Pokemon eevee = new Pokemon("Eevee", Integer.parseInt(args[0]));
        // The entity's owner is this same player, so the click counts as OWNER and reaches the
        // flask.
        new PokemonEntity(eevee, player).interact(player, flask);
        System.out.println("Eevee is now level " + eevee.getLevel());
        // A Pokémon with no owner counts as WILD for this player, and the flask is not used, so
        // this prints false.
        System.out.println("A wild Pidgey takes the flask: " + new PokemonEntity(new Pokemon("Pidgey", 3), null).interact(player, flask));

        // Ticks until every queue has been dropped, which happens 40 ticks after the last text is
        // shown; shown counts the printed action-bar lines, so each line prints only once.
        for (int tick = 1, shown = 0; !ActionBarQueueService.isEmpty(); tick++) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(null);
            for (; shown < player.actionBar.size(); shown++) {
                System.out.println("Action bar at tick " + tick + ": " + player.actionBar.get(shown).getString());
            }
        }
    }
}
