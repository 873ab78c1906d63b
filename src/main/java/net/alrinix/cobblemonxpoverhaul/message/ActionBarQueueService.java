/*
 * Keeps a first-in, first-out queue of texts for each player, filled by send and drained by tick,
 * which the entrypoint runs at the end of every server tick. A queue lives while it has texts or
 * while its last text is still on screen, so isEmpty turns true only 40 ticks after the final text
 * was shown.
 */
package net.alrinix.cobblemonxpoverhaul.message;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Shows each player's texts one at a time, each for DISPLAY_TICKS server ticks, so that texts sent
 * together do not overwrite each other. E.g. two sent before tick 1 show at ticks 1 and 41.
 */
public final class ActionBarQueueService {
    private static final int DISPLAY_TICKS = 40;
    /**
     * Keyed by player; entries leave only through tick.
     */
    private static final Map<class_3222, PlayerQueue> QUEUES = new HashMap<>();

    private ActionBarQueueService() {
    }

    public static void send(class_3222 player, class_2561 text) {
        // A new queue starts with ticksLeft at 0, so its first text shows on the very next tick.
        QUEUES.computeIfAbsent(player, ignored -> new PlayerQueue()).texts.add(text);
    }

    public static boolean isEmpty() {
        return QUEUES.isEmpty();
    }

    /**
     * A queue is dropped once its player is removed or its last text has had its time.
     */
    public static void tick(MinecraftServer server) {
        // The removal check runs first, so a removed player's queue is dropped without showing the
        // texts still waiting.
        QUEUES.entrySet().removeIf(entry -> entry.getKey().method_31481() || !entry.getValue().tick(entry.getKey()));
    }

    private static final class PlayerQueue {
        private final Queue<class_2561> texts = new ArrayDeque<>();
        private int ticksLeft;

        private boolean tick(class_3222 player) {
            // Counts down only while the value is positive, so ticksLeft never goes below 0; a
            // text shown at tick t holds through tick t+39, and the next one shows at t+40.
            if (ticksLeft > 0 && --ticksLeft > 0) {
                return true;
            }
            class_2561 text = texts.poll();
            if (text == null) {
                // The last text's 40 ticks are over; false lets tick drop the queue.
                return false;
            }
            // true sends the text as an overlay, which puts it on the action bar.
            player.method_7353(text, true);
            ticksLeft = DISPLAY_TICKS;
            return true;
        }
    }
}
