/*
 * Reported for each object in the transfer field of ObjectResponse.
 */
package eu.storware.osserver.enums;

/** Where a file's content stands: nothing stored, a transfer open, or complete and restorable. */
public enum TransferState {
    NONE, PARTIAL, COMPLETE
}
