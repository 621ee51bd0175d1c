/*
 * Stores the backup of protected objects. backupDirectory upserts one row per path, and
 * backupMetadata attaches metadata to rows that already exist. File content arrives in pieces
 * through backupTransfer into an "<id>.part" file, which transferFinished moves to the content
 * file "<id>". The row's transfer column follows this: PARTIAL while pieces arrive, COMPLETE after
 * the move, and COMPLETE or NONE after a cancel. restoreTransfer serves only COMPLETE rows.
 * Browsing lists rows by exact parent, while purging and deleting select rows by the path and
 * everything under it.
 */
package eu.storware.osserver.service;

import eu.storware.osserver.db.Db;
import eu.storware.osserver.dto.BackupObjectRequest;
import eu.storware.osserver.dto.ObjectMetadata;
import eu.storware.osserver.dto.ObjectResponse;
import eu.storware.osserver.enums.FilterObjects;
import eu.storware.osserver.enums.ObjectType;
import eu.storware.osserver.enums.TransferState;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.ClientErrorException;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.Response.Status;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * What is stored for protected objects: one row per file or directory in the objects database, and
 * each file's content in the storage folder, named after the row's id.
 */
@ApplicationScoped
public class ProtectedObjectService {

    /**
     * The order does not matter to object(), which reads these columns by name.
     */
    private static final String OBJECT_COLUMNS = "path, type, size, modified, transfer";

    /** The rows of a protected object under a path (the path itself and all below it), or all when it is null. */
    private static final String UNDER_PATH = " WHERE protected_object_id = ? AND (? IS NULL OR path = ? "
            + "OR substr(path, 1, length(?)) = ?)";

    @Inject
    Db db;

    @ConfigProperty(name = "osserver.storage-dir")
    Path storage;

    /**
     * Sending the same path again updates only type, size and modified, so the row keeps its id,
     * metadata and transfer state, and its content file stays attached.
     */
    public void backupDirectory(String protectedObjectId, List<BackupObjectRequest> entries) {
        for (BackupObjectRequest entry : entries) {
            // The parent is derived from the path rather than sent, so entries need no particular
            // order: "/etc/hosts" gets parent "/etc" whether or not "/etc" exists yet.
            db.update("INSERT INTO object (protected_object_id, path, parent, type, size, modified) "
                    + "VALUES (?, ?, ?, ?, ?, ?) ON CONFLICT (protected_object_id, path) DO UPDATE SET "
                    + "type = excluded.type, size = excluded.size, modified = excluded.modified",
                    protectedObjectId, entry.path(), parent(entry.path()), entry.type().name(), entry.size(),
                    entry.modified());
        }
    }

    public void backupMetadata(String protectedObjectId, List<ObjectMetadata> metadata) {
        for (ObjectMetadata entry : metadata) {
            // Metadata is only set on rows that backupDirectory has already stored; a path with no
            // row updates nothing and is answered with 404 at the first such entry.
            if (db.update("UPDATE object SET metadata = ? WHERE protected_object_id = ? AND path = ?",
                    entry.metadata(), protectedObjectId, entry.path()) == 0) {
                throw new NotFoundException("no object " + entry.path());
            }
        }
    }

    public List<ObjectMetadata> restoreMetadata(String protectedObjectId) {
        // Only rows that ever got metadata are returned, sorted by path, with the text exactly as
        // it was stored.
        return db.query("SELECT path, metadata FROM object WHERE protected_object_id = ? AND metadata IS NOT NULL "
                + "ORDER BY path", row -> new ObjectMetadata(row.getString(1), row.getString(2)), protectedObjectId);
    }

    /** Writes a piece of a file's content at the offset; offset 0 starts the transfer anew. */
    public void backupTransfer(String protectedObjectId, String path, String offset, byte[] content) {
        // The row is looked up before the offset is parsed, so an unknown path answers 404 even
        // when the offset is bad.
        long id = id(protectedObjectId, path);
        // A missing offset means 0 and starts a new part file, while a negative or non-numeric
        // offset answers 400 before any file is touched.
        long position = number(offset, 0);
        // With offset 0 the part is truncated so an earlier, abandoned transfer leaves no bytes
        // behind. Other offsets keep what was written and overwrite or extend it at that position,
        // for example 40000 after a first 40000-byte piece.
        try (FileChannel part = FileChannel.open(part(id), StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                position == 0 ? StandardOpenOption.TRUNCATE_EXISTING : StandardOpenOption.WRITE)) {
            part.write(ByteBuffer.wrap(content), position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The state becomes PARTIAL even when complete content exists, so restoreTransfer answers
        // 404 for the file until this transfer is finished again.
        db.update("UPDATE object SET transfer = ? WHERE id = ?", TransferState.PARTIAL.name(), id);
    }

    /** The open transfers of these files become their complete content; 409 for a file with none open. */
    public void transferFinished(String protectedObjectId, List<String> paths) {
        for (String path : paths) {
            long id = id(protectedObjectId, path);
            // A file with no part, because nothing was sent or the transfer was cancelled, answers
            // 409. Paths earlier in the list have already been moved by then.
            if (!Files.exists(part(id))) {
                throw new ClientErrorException("no transfer open for " + path, Status.CONFLICT);
            }
            try {
                // REPLACE_EXISTING lets a new transfer supersede earlier content. ATOMIC_MOVE
                // means the content file is either the old one or the complete new one, never a
                // mix.
                Files.move(part(id), content(id), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                // The stored size comes from the content file, so it replaces whatever size
                // backupDirectory reported: 9 becomes 70000 after 70000 bytes arrive.
                db.update("UPDATE object SET transfer = ?, size = ? WHERE id = ?", TransferState.COMPLETE.name(),
                        Files.size(content(id)), id);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Drops a file's open transfer; content completed before stays restorable. */
    public void cancelFileTransfer(String protectedObjectId, String path) {
        long id = id(protectedObjectId, path);
        try {
            Files.deleteIfExists(part(id));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Content finished before this transfer started is still on disk, so the row goes back to
        // COMPLETE. Without it the row becomes NONE.
        db.update("UPDATE object SET transfer = ? WHERE id = ?",
                (Files.exists(content(id)) ? TransferState.COMPLETE : TransferState.NONE).name(), id);
    }

    /** A complete file's content from the offset, at most length bytes (all when length is null). */
    public byte[] restoreTransfer(String protectedObjectId, String path, String offset, String length) {
        // Requiring COMPLETE keeps files with a PARTIAL or NONE state out of restores, answering
        // 404 for them as for unknown paths.
        long id = db.queryOne("SELECT id FROM object WHERE protected_object_id = ? AND path = ? AND transfer = ?",
                row -> row.getLong(1), protectedObjectId, path, TransferState.COMPLETE.name())
                .orElseThrow(() -> new NotFoundException("no complete content for " + path));
        try (FileChannel file = FileChannel.open(content(id))) {
            long position = number(offset, 0);
            // The size is the requested length capped at what remains after the offset, and
            // floored at 0. With 70000 bytes, offset 10 and length 5 give 5 bytes; an offset past
            // the end gives an empty array. A missing length means Integer.MAX_VALUE, which also
            // keeps the int cast in range.
            ByteBuffer buffer = ByteBuffer.allocate(
                    (int) Math.max(0, Math.min(number(length, Integer.MAX_VALUE), file.size() - position)));
            // Positional reads leave the channel position alone, so each read continues at the
            // offset plus the bytes already in the buffer. The loop ends when the buffer is full
            // or a read returns no bytes.
            while (buffer.hasRemaining() && file.read(buffer, position + buffer.position()) > 0) {
                // reads until the buffer is full
            }
            return buffer.array();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<ObjectResponse> getChildren(String protectedObjectId, String path, FilterObjects filter, long offset,
            long limit) {
        // A null type name selects every type, through the "? IS NULL" check that uses the same
        // value twice.
        String type = filter.typeName();
        // Only direct children match because parent must equal the path exactly, so "/etc" lists
        // "/etc/ssh" but not "/etc/ssh/config". Ordering by path keeps LIMIT and OFFSET pages
        // stable across calls.
        return db.query("SELECT " + OBJECT_COLUMNS + " FROM object WHERE protected_object_id = ? AND parent = ? "
                + "AND (? IS NULL OR type = ?) ORDER BY path LIMIT ? OFFSET ?", ProtectedObjectService::object,
                protectedObjectId, path, type, type, limit, offset);
    }

    public ObjectResponse getObject(String protectedObjectId, String path) {
        return db.queryOne("SELECT " + OBJECT_COLUMNS + " FROM object WHERE protected_object_id = ? AND path = ?",
                ProtectedObjectService::object, protectedObjectId, path)
                .orElseThrow(() -> new NotFoundException("no object " + path));
    }

    /** The paths stored under a path (all when it is null) of the kinds that the filter picks. */
    public List<String> storedPaths(String protectedObjectId, FilterObjects filter, String path) {
        // The arguments follow the placeholders in UNDER_PATH order (path, path, prefix, prefix),
        // then the type twice for the filter.
        String prefix = prefix(path);
        String type = filter.typeName();
        return db.query("SELECT path FROM object" + UNDER_PATH + " AND (? IS NULL OR type = ?) ORDER BY path",
                row -> row.getString(1), protectedObjectId, path, path, prefix, prefix, type, type);
    }

    /** Deletes the records and content stored under the path, or all of the protected object's when it is null. */
    public void deleteProtectedObject(String protectedObjectId, String path) {
        String prefix = prefix(path);
        Object[] args = { protectedObjectId, path, path, prefix, prefix };
        // Files are deleted before rows, so a failed file deletion leaves the rows in place and a
        // repeated call finds the same ids again. Both statements reuse one argument array because
        // they share the UNDER_PATH condition.
        for (long id : db.query("SELECT id FROM object" + UNDER_PATH, row -> row.getLong(1), args)) {
            try {
                Files.deleteIfExists(part(id));
                Files.deleteIfExists(content(id));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        db.update("DELETE FROM object" + UNDER_PATH, args);
    }

    private long id(String protectedObjectId, String path) {
        return db.queryOne("SELECT id FROM object WHERE protected_object_id = ? AND path = ?", row -> row.getLong(1),
                protectedObjectId, path).orElseThrow(() -> new NotFoundException("no object " + path));
    }

    /**
     * The part file sits beside the content file and is named after the same row id, so a file's
     * transfer and its finished content never collide.
     */
    private Path part(long id) {
        return storage.resolve(id + ".part");
    }

    private Path content(long id) {
        return storage.resolve(Long.toString(id));
    }

    private static String prefix(String path) {
        // A null path stays null so UNDER_PATH matches everything. "/" and other paths already
        // ending in a slash are kept as they are, and "/etc" becomes "/etc/".
        return path == null || path.endsWith("/") ? path : path + "/";
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        // "/" has parent "", a top-level path such as "/etc" (slash at 0) or one without any slash
        // gets "/", and "/etc/hosts" gets "/etc".
        return path.equals("/") ? "" : slash <= 0 ? "/" : path.substring(0, slash);
    }

    /**
     * Parses an optional non-negative whole number, using absent when the value is null. "-1" and
     * "abc" both answer 400.
     */
    private static long number(String value, long absent) {
        try {
            long number = value == null ? absent : Long.parseLong(value);
            if (number >= 0) {
                return number;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new BadRequestException("not a whole number of at least 0: " + value);
    }

    private static ObjectResponse object(ResultSet row) throws SQLException {
        long modified = row.getLong("modified");
        // getLong gives 0 for SQL NULL, so wasNull tells an unknown modified time apart from 0.
        // Size gets no such check and reads NULL as 0.
        Long modifiedOrNull = row.wasNull() ? null : modified;
        // Type and transfer must hold enum constant names, otherwise valueOf throws.
        return new ObjectResponse(row.getString("path"), ObjectType.valueOf(row.getString("type")),
                row.getLong("size"), modifiedOrNull,
                TransferState.valueOf(row.getString("transfer")));
    }
}
