/*
 * A background job's state; message is filled only for FAILED, from the failure's message.
 */
package eu.storware.osserver.dto;

import eu.storware.osserver.enums.AsyncJobState;

public record AsyncJobResponse(String id, AsyncJobState state, String message) {
}
