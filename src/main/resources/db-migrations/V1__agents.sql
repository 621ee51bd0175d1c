CREATE TABLE agent (
    id            TEXT PRIMARY KEY,
    name          TEXT    NOT NULL,
    secret_hash   TEXT    NOT NULL,
    registered_at INTEGER NOT NULL,
    last_seen     INTEGER
);
