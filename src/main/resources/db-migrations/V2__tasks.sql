CREATE TABLE task (
    seq                 INTEGER PRIMARY KEY AUTOINCREMENT,
    id                  TEXT    NOT NULL UNIQUE,
    agent_id            TEXT    NOT NULL,
    protected_object_id TEXT    NOT NULL,
    type                TEXT    NOT NULL,
    state               TEXT    NOT NULL,
    message             TEXT,
    progress            TEXT,
    created_at          INTEGER NOT NULL,
    updated_at          INTEGER NOT NULL
);
CREATE INDEX task_agent_state ON task (agent_id, state, seq);
