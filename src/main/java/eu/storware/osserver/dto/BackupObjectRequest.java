package eu.storware.osserver.dto;

import eu.storware.osserver.enums.ObjectType;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/** One entry of a backed-up directory: its full path ("/etc/hosts"), kind, size and modification time. */
public record BackupObjectRequest(@NotBlank String path, @NotNull ObjectType type, long size, Long modified) {
}
