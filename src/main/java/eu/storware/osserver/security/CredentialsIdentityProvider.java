/*
 * Quarkus calls this provider for each request carrying Basic credentials. It turns the user name
 * and password into an identity with a single role, which the @RolesAllowed checks on the
 * controllers then read.
 */
package eu.storware.osserver.security;

import eu.storware.osserver.service.AgentService;
import eu.storware.osserver.service.NodeCredentials;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.UsernamePasswordAuthenticationRequest;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.smallrye.mutiny.Uni;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

/**
 * Checks the Basic credentials of every call: the node's from the settings give the role NODE, an
 * agent's id and secret from the objects database give AGENT.
 */
@ApplicationScoped
public class CredentialsIdentityProvider implements IdentityProvider<UsernamePasswordAuthenticationRequest> {

    @Inject
    AgentService agents;

    @Inject
    NodeCredentials node;

    @Override
    public Class<UsernamePasswordAuthenticationRequest> getRequestType() {
        return UsernamePasswordAuthenticationRequest.class;
    }

    @Override
    public Uni<SecurityIdentity> authenticate(UsernamePasswordAuthenticationRequest request,
            AuthenticationRequestContext context) {
        // AgentService.verify blocks on JDBC, so the whole check runs on a worker thread through
        // runBlocking.
        return context.runBlocking(() -> {
            String id = request.getUsername();
            String secret = new String(request.getPassword().getPassword());
            // The node is tried first, so an id and secret that match the node never reach the
            // agent table, and a caller gets exactly one role.
            String role = node.matches(id, secret) ? "NODE" : agents.verify(id, secret) ? "AGENT" : null;
            if (role == null) {
                throw new AuthenticationFailedException();
            }
            // The principal's name is the raw id, which AgentController and TaskController compare
            // with the agentId in the path.
            return QuarkusSecurityIdentity.builder().setPrincipal(new QuarkusPrincipal(id)).addRole(role).build();
        });
    }
}
