/*
 * Node's order that one agent back up or restore one protected object; all three fields are
 * required.
 */
package eu.storware.osserver.dto;

import eu.storware.osserver.enums.TaskType;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

public record CreateTaskRequest(@NotBlank String agentId, @NotBlank String protectedObjectId, @NotNull TaskType type) {
}
