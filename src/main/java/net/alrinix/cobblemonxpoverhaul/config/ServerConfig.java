/*
 * Server settings read from server.json, all under trainerXpCore; each field keeps the default
 * shown when the file or its key is absent.
 */
package net.alrinix.cobblemonxpoverhaul.config;

public final class ServerConfig {
    private TrainerXpCoreConfig trainerXpCore = new TrainerXpCoreConfig();

    public TrainerXpCoreConfig trainerXpCore() {
        return trainerXpCore;
    }

    public static final class TrainerXpCoreConfig {
        public boolean enabled = true;
        /**
         * Share of each XP award that goes into the flask, floored; for example, 0.3 of 25 stores
         * 7 and the player keeps 18.
         */
        public double coreCaptureRatio = 0.25D;
        /**
         * Converts flask XP to Pokémon XP; at 1.5, a flask holding 100 shows 150.
         */
        public double transferMultiplier = 1.0D;
        /**
         * At 0.0 nothing is applied and the flask keeps its XP.
         */
        public double transferEfficiency = 1.0D;
        public boolean showTrainerXpCoreMessages = true;
    }
}
