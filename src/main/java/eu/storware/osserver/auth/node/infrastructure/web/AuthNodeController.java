/*
 * Lets the node trade its configured id and secret for a Basic Authorization value, answering 401
 * when NodeCredentials.matches refuses them. No session is kept: the value carries the same id and
 * secret, so CredentialsIdentityProvider checks every later call again and grants NODE.
 */
package eu.storware.osserver.auth.node.infrastructure.web;

import eu.storware.osserver.auth.node.infrastructure.web.beans.LoginNodeRequest;
import eu.storware.osserver.dto.LoginResponse;
import eu.storware.osserver.service.NodeCredentials;
import jakarta.annotation.security.PermitAll;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response.Status;

@Path("/api/auth/node")
public class AuthNodeController {

    @Inject
    NodeCredentials node;

    @POST
    @Path("/login")
    @PermitAll
    public LoginResponse loginNode(@Valid @NotNull LoginNodeRequest request) {
        if (!node.matches(request.nodeId(), request.secret())) {
            throw new WebApplicationException(Status.UNAUTHORIZED);
        }
        return LoginResponse.basic(request.nodeId(), request.secret());
    }
}
