// Stand-in: Fabric Loader's API.
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;

public class FabricLoader {
    /**
     * Gives a new instance on each call, unlike Fabric Loader's single shared one.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }

    public Path getConfigDir() { new File("config").mkdirs(); return Path.of("config"); }
}
