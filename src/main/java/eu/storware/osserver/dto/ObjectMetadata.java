package eu.storware.osserver.dto;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/** An object's metadata (owner, permissions, attributes...) as the agent sends and restores it. */
public record ObjectMetadata(@NotBlank String path, @NotNull String metadata) {
}
