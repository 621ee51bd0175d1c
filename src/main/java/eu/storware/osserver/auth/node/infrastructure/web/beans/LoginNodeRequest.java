/*
 * Node login body; validation rejects it unless both fields are non-blank.
 */
package eu.storware.osserver.auth.node.infrastructure.web.beans;

import jakarta.validation.constraints.NotBlank;

public record LoginNodeRequest(@NotBlank String nodeId, @NotBlank String secret) {
}
