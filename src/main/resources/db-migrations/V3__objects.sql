-- The files and directories stored for protected objects; a file's content lies in the storage
-- folder under the row's id (complete) or the id with ".part" (a transfer still open).
CREATE TABLE object (
    id                  INTEGER PRIMARY KEY AUTOINCREMENT,
    protected_object_id TEXT    NOT NULL,
    path                TEXT    NOT NULL,
    parent              TEXT    NOT NULL,
    type                TEXT    NOT NULL,
    size                INTEGER NOT NULL DEFAULT 0,
    modified            INTEGER,
    metadata            TEXT,
    transfer            TEXT    NOT NULL DEFAULT 'NONE',
    UNIQUE (protected_object_id, path)
);
CREATE INDEX object_parent ON object (protected_object_id, parent, path);
