/*
 * Makes the two folders the server writes to as soon as the application scope starts.
 */
package eu.storware.osserver.db;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.event.Observes;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * SQLite does not create the folder of its database file, and Flyway opens it at start: the folders
 * of both settings are made as soon as the container is up, before the migration runs.
 */
@ApplicationScoped
public class DataFolders {

    void create(@Observes @Initialized(ApplicationScoped.class) Object event) throws IOException {
        Path database = Path.of(ConfigProvider.getConfig().getValue("osserver.database-file", String.class));
        // toAbsolutePath comes first because a bare file name such as "objects.db" has no parent;
        // once made absolute it resolves against the working directory and has one.
        Files.createDirectories(database.toAbsolutePath().getParent());
        // createDirectories also makes any missing ancestors and does nothing when the folder
        // already exists.
        Files.createDirectories(Path.of(ConfigProvider.getConfig().getValue("osserver.storage-dir", String.class)));
    }
}
