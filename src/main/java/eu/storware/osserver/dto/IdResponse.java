/*
 * Wraps a generated id: a new task's, or a background job's to poll.
 */
package eu.storware.osserver.dto;

public record IdResponse(String id) {
}
