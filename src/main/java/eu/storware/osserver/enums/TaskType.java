/*
 * Whether a task backs an object up or restores it.
 */
package eu.storware.osserver.enums;

public enum TaskType {
    BACKUP, RESTORE
}
