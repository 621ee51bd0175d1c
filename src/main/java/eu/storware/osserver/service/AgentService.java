/*
 * Creates agents, replaces and checks their secrets, and records heartbeats in the agent table. A
 * secret leaves the server only in the register or reRegister answer, so verify can only hash the
 * secret it is given and compare the hashes.
 */
package eu.storware.osserver.service;

import eu.storware.osserver.db.Db;
import eu.storware.osserver.dto.RegisterResponse;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Optional;
import java.util.UUID;

/** Agents and their secrets; only a secret's SHA-256 is stored. */
@ApplicationScoped
public class AgentService {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Inject
    Db db;

    public RegisterResponse register(String name) {
        String agentId = UUID.randomUUID().toString();
        String secret = newSecret();
        db.update("INSERT INTO agent (id, name, secret_hash, registered_at) VALUES (?, ?, ?, ?)",
                agentId, name, hash(secret), System.currentTimeMillis());
        return new RegisterResponse(agentId, secret);
    }

    public Optional<RegisterResponse> reRegister(String agentId, String secret) {
        if (!verify(agentId, secret)) {
            return Optional.empty();
        }
        String newSecret = newSecret();
        // The old hash is overwritten, so the secret just checked stops working at once.
        db.update("UPDATE agent SET secret_hash = ? WHERE id = ?", hash(newSecret), agentId);
        return Optional.of(new RegisterResponse(agentId, newSecret));
    }

    public boolean verify(String agentId, String secret) {
        // An unknown id yields no row and so false; otherwise the two 64-character hex digests are
        // compared with MessageDigest.isEqual, whose time does not depend on where they differ.
        return db.queryOne("SELECT secret_hash FROM agent WHERE id = ?", row -> row.getString(1), agentId)
                .map(stored -> MessageDigest.isEqual(stored.getBytes(StandardCharsets.UTF_8),
                        hash(secret).getBytes(StandardCharsets.UTF_8)))
                .orElse(false);
    }

    public void heartbeat(String agentId) {
        db.update("UPDATE agent SET last_seen = ? WHERE id = ?", System.currentTimeMillis(), agentId);
    }

    private static String newSecret() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        // 32 random bytes make 43 URL-safe Base64 characters without padding: the first 30 bytes
        // give 40 characters and the last 2 give 3.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String hash(String secret) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest(secret.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
