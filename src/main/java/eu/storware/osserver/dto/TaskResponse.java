package eu.storware.osserver.dto;

import com.fasterxml.jackson.databind.JsonNode;
import eu.storware.osserver.enums.TaskState;
import eu.storware.osserver.enums.TaskType;

/** A task as getTask and next answer it; progress is the last one the agent reported. */
public record TaskResponse(String id, String agentId, String protectedObjectId, TaskType type, TaskState state,
        String message, JsonNode progress, long createdAt, long updatedAt) {
}
