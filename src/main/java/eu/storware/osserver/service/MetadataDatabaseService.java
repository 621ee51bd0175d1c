/*
 * Copies every stored object row of one protected object, ordered by path, into a fresh SQLite
 * file under the storage folder, and hands that file out until release deletes it. prepare
 * rebuilds the file from scratch each time, download only checks that it exists, and all three
 * find it by the same name derived from the id.
 */
package eu.storware.osserver.service;

import eu.storware.osserver.db.Db;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.NotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HexFormat;
import java.util.List;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.sqlite.SQLiteDataSource;

/**
 * A protected object's stored metadata as a SQLite database file of its own, which the agent
 * downloads; the file lies in the storage folder until it is released.
 */
@ApplicationScoped
public class MetadataDatabaseService {

    @Inject
    Db db;

    @ConfigProperty(name = "osserver.storage-dir")
    Path storage;

    public void prepare(String protectedObjectId) {
        Path file = file(protectedObjectId);
        // All rows are read from the objects datasource before the file is touched; modified is
        // read with getObject because it may be null, while size, declared NOT NULL below, uses
        // getLong.
        List<Object[]> rows = db.query("SELECT path, parent, type, size, modified, metadata FROM object "
                + "WHERE protected_object_id = ? ORDER BY path", row -> new Object[] { row.getString(1),
                        row.getString(2), row.getString(3), row.getLong(4), row.getObject(5), row.getString(6) },
                protectedObjectId);
        SQLiteDataSource target = new SQLiteDataSource();
        target.setUrl("jdbc:sqlite:" + file);
        try {
            Files.createDirectories(file.getParent());
            // Removing any earlier file first lets CREATE TABLE succeed on a second prepare
            // instead of meeting the old table.
            Files.deleteIfExists(file);
            try (Connection connection = target.getConnection()) {
                connection.createStatement().execute("CREATE TABLE object (path TEXT PRIMARY KEY, parent TEXT NOT NULL, "
                        + "type TEXT NOT NULL, size INTEGER NOT NULL, modified INTEGER, metadata TEXT)");
                // Auto-commit is turned off only after the table exists, so all the inserts form
                // one transaction committed below; an object with no rows still yields a file
                // holding the empty table.
                connection.setAutoCommit(false);
                try (PreparedStatement insert = connection.prepareStatement("INSERT INTO object VALUES (?, ?, ?, ?, ?, ?)")) {
                    for (Object[] row : rows) {
                        for (int i = 0; i < row.length; i++) {
                            // The column order matches both the SELECT and the CREATE TABLE above:
                            // path, parent, type, size, modified, metadata.
                            insert.setObject(i + 1, row[i]);
                        }
                        insert.executeUpdate();
                    }
                }
                connection.commit();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public Path download(String protectedObjectId) {
        Path file = file(protectedObjectId);
        if (!Files.exists(file)) {
            throw new NotFoundException("no metadata database prepared for " + protectedObjectId);
        }
        return file;
    }

    public void release(String protectedObjectId) {
        try {
            Files.deleteIfExists(file(protectedObjectId));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path file(String protectedObjectId) {
        // The id becomes the hex of its UTF-8 bytes, so the name holds only 0-9 and a-f: "po-1"
        // gives "706f2d31.db" inside metadata-databases.
        return storage.resolve("metadata-databases")
                .resolve(HexFormat.of().formatHex(protectedObjectId.getBytes(StandardCharsets.UTF_8)) + ".db");
    }
}
