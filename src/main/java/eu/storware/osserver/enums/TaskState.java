/*
 * States that the node's or agent's state updates may set on a task.
 */
package eu.storware.osserver.enums;

/** A task waits until its agent takes it with next, then runs until a final state is reported. */
public enum TaskState {
    WAITING, RUNNING, FINISHED, FAILED, CANCELLED
}
