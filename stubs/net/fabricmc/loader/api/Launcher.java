// Stand-in for Fabric Loader starting the game: it runs the main entrypoints of fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import net.fabricmc.api.ModInitializer;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

public record Launcher(Path getConfigDir, Set<String> loadedMods) implements FabricLoader {
    static Launcher instance;

    private record ModJson(Map<String, List<String>> entrypoints) {
    }

    public static void launch(Path configDir, String... otherMods) throws Exception {
        instance = new Launcher(configDir, Set.of(otherMods));
        try (InputStreamReader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))) {
            // Only main entrypoints given as plain class names run here; Fabric also accepts
            // adapter objects and side-specific entrypoints.
            for (String entrypoint : new Gson().fromJson(reader, ModJson.class).entrypoints().get("main")) {
                ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }

    @Override
    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }
}
