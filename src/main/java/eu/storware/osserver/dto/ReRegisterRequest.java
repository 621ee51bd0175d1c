package eu.storware.osserver.dto;

import jakarta.validation.constraints.NotBlank;

/** An agent the server already knows asks for a new secret, proving itself with the one it has. */
public record ReRegisterRequest(@NotBlank String agentId, @NotBlank String secret) {
}
