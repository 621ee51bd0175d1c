/*
 * Agent's backup progress: the transferred counts are required, and the totals may be left out.
 */
package eu.storware.osserver.dto;

import jakarta.validation.constraints.NotNull;

public record BackupTaskProgressRequest(@NotNull Long transferredFiles, @NotNull Long transferredBytes,
        Long totalFiles, Long totalBytes) {
}
