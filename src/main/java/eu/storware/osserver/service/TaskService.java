/*
 * Stores tasks that a node creates for an agent and tracks their state, message and progress
 * through their life. create inserts a WAITING task and pushes it as JSON to the agent's open
 * websocket sessions. next hands an agent its oldest waiting task and marks it RUNNING. The agent
 * then reports through updateState and updateProgress. allFinished tells a caller whether any task
 * is still WAITING or RUNNING, and every read maps rows back through map.
 */
package eu.storware.osserver.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import eu.storware.osserver.db.Db;
import eu.storware.osserver.dto.CreateTaskRequest;
import eu.storware.osserver.dto.TaskResponse;
import eu.storware.osserver.enums.TaskState;
import eu.storware.osserver.enums.TaskType;
import eu.storware.osserver.websocket.WebsocketServerEndpoint;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.NotFoundException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Optional;
import java.util.UUID;

@ApplicationScoped
public class TaskService {

    /**
     * The INSERT in create fills these columns positionally, leaving message and progress NULL, so
     * a change here must keep that VALUES list in the same order.
     */
    private static final String COLUMNS =
            "id, agent_id, protected_object_id, type, state, message, progress, created_at, updated_at";

    @Inject
    Db db;

    @Inject
    ObjectMapper json;

    /** Stores a waiting task and sends it at once on its agent's open websocket sessions. */
    public String create(CreateTaskRequest request) {
        String id = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        // RETURNING gives the stored row back in one statement, so the pushed task is exactly what
        // get would read. orElseThrow relies on the insert always returning its row.
        TaskResponse task = db.queryOne("INSERT INTO task (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, NULL, NULL, ?, ?) "
                + "RETURNING " + COLUMNS, this::map, id, request.agentId(), request.protectedObjectId(),
                request.type().name(), TaskState.WAITING.name(), now, now).orElseThrow();
        // When the agent has no open session nothing is sent. The task stays WAITING and is still
        // handed out by next.
        WebsocketServerEndpoint.send(request.agentId(), toJson(task));
        return id;
    }

    public TaskResponse get(String id) {
        return db.queryOne("SELECT " + COLUMNS + " FROM task WHERE id = ?", this::map, id)
                .orElseThrow(NotFoundException::new);
    }

    public void delete(String id) {
        if (db.update("DELETE FROM task WHERE id = ?", id) == 0) {
            throw new NotFoundException();
        }
    }

    public boolean allFinished() {
        // An empty task table, or one holding only finished tasks, gives true.
        return db.query("SELECT 1 FROM task WHERE state IN (?, ?) LIMIT 1", row -> 1,
                TaskState.WAITING.name(), TaskState.RUNNING.name()).isEmpty();
    }

    /** The agent's oldest waiting task, taken in the same statement so that no other call gets it. */
    public Optional<TaskResponse> next(String agentId) {
        // seq decides which waiting task is oldest. The subselect picks it and the outer UPDATE
        // marks it RUNNING, returning the updated row, or an empty result when the agent has none
        // waiting.
        return db.queryOne("UPDATE task SET state = ?, updated_at = ? WHERE seq = (SELECT seq FROM task "
                + "WHERE agent_id = ? AND state = ? ORDER BY seq LIMIT 1) RETURNING " + COLUMNS, this::map,
                TaskState.RUNNING.name(), System.currentTimeMillis(), agentId, TaskState.WAITING.name());
    }

    public void updateState(String id, TaskState state, String message) {
        if (db.update("UPDATE task SET state = ?, message = ?, updated_at = ? WHERE id = ?", state.name(), message,
                System.currentTimeMillis(), id) == 0) {
            throw new NotFoundException();
        }
    }

    public void updateProgress(String id, Object progress) {
        // Progress of any shape is stored as JSON text, and map parses it back into a tree when
        // the task is read.
        if (db.update("UPDATE task SET progress = ?, updated_at = ? WHERE id = ?", toJson(progress),
                System.currentTimeMillis(), id) == 0) {
            throw new NotFoundException();
        }
    }

    private TaskResponse map(ResultSet row) throws SQLException {
        String progress = row.getString("progress");
        try {
            return new TaskResponse(row.getString("id"), row.getString("agent_id"),
                    row.getString("protected_object_id"), TaskType.valueOf(row.getString("type")),
                    TaskState.valueOf(row.getString("state")), row.getString("message"),
                    progress == null ? null : json.readTree(progress), row.getLong("created_at"),
                    row.getLong("updated_at"));
        } catch (JsonProcessingException e) {
            // Wrapping the JSON error as SQLException lets it pass through the row mapper's
            // declared exception.
            throw new SQLException(e);
        }
    }

    private String toJson(Object value) {
        try {
            return json.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            // A value that Jackson cannot serialize surfaces as an unchecked error instead of
            // being stored or sent.
            throw new IllegalStateException(e);
        }
    }
}
