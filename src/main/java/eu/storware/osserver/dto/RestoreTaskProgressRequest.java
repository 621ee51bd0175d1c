/*
 * Agent's restore progress: restored counts are required, and the totals are optional.
 */
package eu.storware.osserver.dto;

import jakarta.validation.constraints.NotNull;

public record RestoreTaskProgressRequest(@NotNull Long restoredFiles, @NotNull Long restoredBytes,
        Long totalFiles, Long totalBytes) {
}
