/*
 * One stored object as restore listings return it, with its transfer state.
 */
package eu.storware.osserver.dto;

import eu.storware.osserver.enums.ObjectType;
import eu.storware.osserver.enums.TransferState;

public record ObjectResponse(String path, ObjectType type, long size, Long modified, TransferState transfer) {
}
