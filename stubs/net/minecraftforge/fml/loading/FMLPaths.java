// Stand-in for Forge's game folders: the game folder is run/ under the working directory, as in a dev run.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /**
     * Creates the folder on each call, unlike Forge, which only returns it.
     */
    public Path get() {
        try {
            return Files.createDirectories(Path.of("run", "config").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
