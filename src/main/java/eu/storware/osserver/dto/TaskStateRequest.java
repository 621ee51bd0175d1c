/*
 * The new state for a task, with an optional free-text message.
 */
package eu.storware.osserver.dto;

import eu.storware.osserver.enums.TaskState;
import jakarta.validation.constraints.NotNull;

public record TaskStateRequest(@NotNull TaskState state, String message) {
}
