/*
 * Checks a node's sign-in against the node id and optional secret from the settings. A match needs
 * the id to equal the configured one and a secret to be configured and equal byte for byte.
 */
package eu.storware.osserver.service;

import jakarta.enterprise.context.ApplicationScoped;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Optional;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/** The node's credentials come from the settings; with no secret set, no node can sign in. */
@ApplicationScoped
public class NodeCredentials {

    @ConfigProperty(name = "osserver.node.id")
    String nodeId;

    @ConfigProperty(name = "osserver.node.secret")
    Optional<String> secret;

    public boolean matches(String id, String givenSecret) {
        // A null id gives false here. MessageDigest.isEqual compares the UTF-8 bytes without
        // stopping at the first byte that differs.
        return nodeId.equals(id) && secret.isPresent()
                && MessageDigest.isEqual(secret.get().getBytes(StandardCharsets.UTF_8),
                        givenSecret.getBytes(StandardCharsets.UTF_8));
    }
}
