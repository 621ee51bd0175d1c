/*
 * Agent login body: the id and secret that register or re-register returned.
 */
package eu.storware.osserver.dto;

import jakarta.validation.constraints.NotBlank;

public record LoginRequest(@NotBlank String agentId, @NotBlank String secret) {
}
