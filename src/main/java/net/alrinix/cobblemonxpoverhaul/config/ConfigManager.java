/*
 * Holds the two config objects read from the mod's config folder: server.json gives the trainer XP
 * core settings and common.json the message settings. load replaces both objects, so a caller that
 * kept an old reference keeps the old values, and until load runs the getters return default
 * instances.
 */
package net.alrinix.cobblemonxpoverhaul.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.alrinix.cobblemonxpoverhaul.CobblemonXPOverhaul;
import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {
    /**
     * Pretty printing keeps the written default files readable and easy to edit.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ServerConfig config = new ServerConfig();
    private static CommonConfig commonConfig = new CommonConfig();

    private ConfigManager() {
    }

    public static void load() {
        // The folder is <config dir>/cobblemon_xp_overhaul, named after MOD_ID.
        Path folder = FabricLoader.getInstance().getConfigDir().resolve(CobblemonXPOverhaul.MOD_ID);
        config = read(folder.resolve("server.json"), ServerConfig.class);
        commonConfig = read(folder.resolve("common.json"), CommonConfig.class);
    }

    public static ServerConfig getConfig() {
        return config;
    }

    public static CommonConfig getCommonConfig() {
        return commonConfig;
    }

    /**
     * A missing file is written out with the defaults, and a key left out keeps its default.
     */
    private static <T> T read(Path file, Class<T> type) {
        try {
            if (Files.exists(file)) {
                // Gson builds the object through the class's no-argument constructor, so field
                // initialisers set the defaults and only the keys present in the JSON overwrite
                // them.
                return GSON.fromJson(Files.readString(file), type);
            }
            // Parsing an empty object runs only the field initialisers, which gives a fully
            // defaulted instance to write out.
            T defaults = GSON.fromJson("{}", type);
            // Creates the mod folder on first start and does nothing when it already exists.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(defaults));
            return defaults;
        } catch (IOException e) {
            // A read or write failure propagates out of load as an unchecked exception.
            throw new UncheckedIOException(e);
        }
    }
}
