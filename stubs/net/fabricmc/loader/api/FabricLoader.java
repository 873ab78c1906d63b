// Stand-in for Fabric Loader, as Launcher sets it up.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        // Null until Launcher.launch runs, unlike in Fabric Loader.
        return Launcher.instance;
    }

    Path getConfigDir();

    boolean isModLoaded(String id);
}
