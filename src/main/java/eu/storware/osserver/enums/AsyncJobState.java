/*
 * AsyncJobs sets RUNNING at submit and replaces it once the work ends.
 */
package eu.storware.osserver.enums;

public enum AsyncJobState {
    RUNNING, FINISHED, FAILED
}
