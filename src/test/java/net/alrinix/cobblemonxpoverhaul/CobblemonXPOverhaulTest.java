/*
 * Drives the mod end to end through Launcher. Before launch, a server.json is written into a
 * temporary config folder and accessories is marked as loaded; each test then checks charging,
 * spending, the tooltip, the action-bar queue or the message texts. The config is reloaded before
 * every test, so field changes a test makes are discarded. The registry, the action-bar queues and
 * the Accessories map are static and outlive each test.
 */
package net.alrinix.cobblemonxpoverhaul;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import io.wispforest.accessories.api.AccessoriesCapability;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.alrinix.cobblemonxpoverhaul.config.ConfigManager;
import net.alrinix.cobblemonxpoverhaul.config.ServerConfig;
import net.alrinix.cobblemonxpoverhaul.item.ModItems;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static net.alrinix.cobblemonxpoverhaul.message.ActionBarMessenger.*;
import static net.alrinix.cobblemonxpoverhaul.xp.TrainerXpCoreService.*;
import static org.junit.jupiter.api.Assertions.*;

class CobblemonXPOverhaulTest {
    @TempDir
    static Path configDir;
    /**
     * JUnit makes a new instance for each test, so every test starts with a player whose inventory
     * and action bar are empty.
     */
    private final class_3222 player = new class_3222(new class_1937(false));
    private static ServerConfig.TrainerXpCoreConfig started;
    private ServerConfig.TrainerXpCoreConfig config;

    @BeforeAll
    static void start() throws Exception {
        // Written before launch so that the entrypoint's ConfigManager.load reads 0.3; the single
        // quotes parse because Gson reads leniently.
        Path server = Files.createDirectories(configDir.resolve("cobblemon_xp_overhaul")).resolve("server.json");
        Files.writeString(server, "{'trainerXpCore': {'coreCaptureRatio': 0.3}}");
        // Marks accessories as loaded, so AccessoriesCompat asks the capability map for a worn
        // flask.
        Launcher.launch(configDir, "accessories");
        started = ConfigManager.getConfig().trainerXpCore();
    }

    @BeforeEach
    void reloadConfig() {
        // Rebuilds both config objects from the files, so an edit made by an earlier test, such as
        // coreCaptureRatio = 2.0, does not carry over.
        ConfigManager.load();
        config = ConfigManager.getConfig().trainerXpCore();
    }

    private static class_1799 flask(int storedXp) {
        class_1799 stack = new class_1799(ModItems.XP_FLASK);
        setStoredXp(stack, storedXp);
        return stack;
    }

    /**
     * Fires the end-of-tick event that the entrypoint hooked, then returns every text shown to
     * this player so far, not only the new ones.
     */
    private List<String> actionBarAfter(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(null);
        }
        return player.actionBar.stream().map(class_2561::getString).toList();
    }

    @Test
    void startReadsConfigAndRegistersFlask() {
        assertEquals(0.3, started.coreCaptureRatio);
        // This key is absent from server.json, so it keeps its default.
        assertEquals(1.0, started.transferMultiplier);
        // Created with defaults because the file did not exist.
        assertTrue(Files.exists(configDir.resolve("cobblemon_xp_overhaul/common.json")));
        assertSame(ModItems.XP_FLASK, class_7923.field_41178.method_10223(CobblemonXPOverhaul.id("xp_flask")));
    }

    @Test
    void chargeFillsWornFlaskElseFirstInInventory() {
        class_1799 first = flask(0);
        player.method_31548().method_5447(2, first);
        player.method_31548().method_5447(5, flask(0));
        // A 0.3 share of 25 is 7.5, floored to 7 and stored in the slot-2 flask, so the player
        // keeps 18; the slot-5 flask stays empty.
        assertEquals(18, redirectPlayerXp(player, 25));
        config.coreCaptureRatio = 2.0;
        // At a 2.0 share the capture is capped at the award: all 10 go in, the player keeps 0, and
        // the first flask reaches 17.
        assertEquals(0, redirectPlayerXp(player, 10));
        assertEquals(17, getStoredXp(first));
        class_1799 worn = flask(0);
        // A worn flask takes the XP ahead of the inventory flasks; 4 at a 2.0 share stores all 4.
        AccessoriesCapability.EQUIPPED.put(player, List.of(worn));
        redirectPlayerXp(player, 4);
        assertEquals(4, getStoredXp(worn));
    }

    @Test
    void spendOnOwnPokemonAddsWhatTheLevelNeeds() {
        config.transferMultiplier = 1.5;
        class_1799 stack = flask(100);
        Pokemon eevee = new Pokemon("Eevee", 3);
        // Eevee at level 3 has 27 XP and needs 64 for level 4, a gap of 37; 25 flask XP times 1.5
        // gives 37.5, which is enough and leaves 75 in the flask.
        assertTrue(new PokemonEntity(eevee, player).interact(player, stack));
        // The Pidgey has no owner, so it counts as WILD; interact returns false and the flask is
        // not spent.
        assertFalse(new PokemonEntity(new Pokemon("Pidgey", 3), null).interact(player, stack));
        assertEquals(4, eevee.getLevel());
        assertEquals(75, getStoredXp(stack));
        // One tick is enough to show the queued level-up text.
        assertEquals(List.of("Eevee leveled up!"), actionBarAfter(1));
    }

    @Test
    void spendEmptiesFlaskButFallsThroughWhenItCannotApply() {
        class_1799 stack = flask(10);
        PokemonEntity eevee = new PokemonEntity(new Pokemon("Eevee", 3), player);
        // All 10 XP go in: 27 + 10 = 37, which leaves 64 - 37 = 27 to level 4, the first text
        // below.
        assertTrue(eevee.interact(player, stack));
        // Using the now empty flask still returns true and queues the empty-flask text; the data
        // component is removed rather than left behind empty.
        assertTrue(eevee.interact(player, stack));
        assertNull(stack.method_57825(class_9334.field_49637, null));
        class_1799 full = flask(5);
        // Mew at level 100 cannot level further; the use returns true, queues no text, and the
        // flask keeps its 5.
        assertTrue(new PokemonEntity(new Pokemon("Mew", 100), player).interact(player, full));
        config.transferEfficiency = 0.0;
        // With efficiency 0 nothing is applied, yet the to-next-level text is queued again and the
        // flask keeps 5.
        assertTrue(eevee.interact(player, full));
        assertEquals(5, getStoredXp(full));
        // Three texts at 40 ticks each all appear within 200 ticks.
        assertEquals(List.of("27 XP to the next level", "The flask is empty", "27 XP to the next level"), actionBarAfter(200));

        // Each call fails on a single condition: a player in a client-side world, an item that is
        // not the flask, an entity with no Pokémon, and the feature turned off.
        assertFalse(useOnPokemon(new class_3222(new class_1937(true)), full, eevee));
        assertFalse(useOnPokemon(player, new class_1799(new class_1792(new class_1792.class_1793())), eevee));
        assertFalse(useOnPokemon(player, full, new PokemonEntity(null, player)));
        config.enabled = false;
        assertFalse(useOnPokemon(player, full, eevee));
    }

    @Test
    void tooltipShowsPokemonXpAndFlooredCapturePercent() {
        // 25.5% is shown as 25%: floored, not rounded.
        config.coreCaptureRatio = 0.255;
        config.transferMultiplier = 1.5;
        List<class_2561> lines = new java.util.ArrayList<>();
        ModItems.XP_FLASK.method_7851(flask(100), null, lines, null);
        // 150 is the 100 stored times the 1.5 multiplier.
        assertEquals(List.of("Pokémon XP: 150", "", "Catches a share of your XP", "Share: 25%", "Use on your Pokémon"),
                lines.stream().map(class_2561::getString).toList());
    }

    @Test
    void actionBarShowsTextsOneAtATime() {
        // Neither the send with false nor the null text gets queued; otherwise "off" would show
        // before "a".
        send(player, false, class_2561.method_43470("off"));
        send(player, true, null);
        List.of("a", "b", "c").forEach(text -> send(player, true, class_2561.method_43470(text)));
        // "a" shows at tick 1 and stays on the bar through tick 40.
        assertEquals(List.of("a"), actionBarAfter(40));
        // Tick 41 brings "b".
        assertEquals(List.of("a", "b"), actionBarAfter(1));
        player.removed = true;
        // A removed player's queue is dropped, so "c" never shows.
        assertEquals(List.of("a", "b"), actionBarAfter(100));
    }

    @Test
    void messagesCarryLabelsButFlaskTextsNever() {
        // With labels on, the capture text starts with a category label; the empty-flask text has
        // no label either way.
        assertEquals("Capture XP: +7 XP, caught Zubat", playerCapture(7, "Zubat").getString());
        assertEquals("The flask is empty", trainerXpCoreEmpty().getString());
        ConfigManager.getCommonConfig().messages.actionBar.showCategoryLabels = false;
        // With labels off, the category label is gone.
        assertEquals("2 Pokémon +30 XP, defeated Onix", pokemonBattleMultiple(2, 30, "Onix").getString());
    }
}
