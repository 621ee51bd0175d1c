package eu.storware.osserver.dto;

/** The credentials an agent logs in with; the secret is shown only here. */
public record RegisterResponse(String agentId, String secret) {
}
