CREATE TABLE feature_toggle (
    name    TEXT PRIMARY KEY,
    enabled INTEGER NOT NULL
);
