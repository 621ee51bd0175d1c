/*
 * Public endpoints through which agents get and renew credentials from AgentService and turn them
 * into the Basic header value they send on later calls; none of them needs a login first.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.dto.LoginRequest;
import eu.storware.osserver.dto.LoginResponse;
import eu.storware.osserver.dto.ReRegisterRequest;
import eu.storware.osserver.dto.RegisterRequest;
import eu.storware.osserver.dto.RegisterResponse;
import eu.storware.osserver.service.AgentService;
import jakarta.annotation.security.PermitAll;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response.Status;

@Path("/api/auth")
public class AuthController {

    @Inject
    AgentService agents;

    @POST
    @Path("/register")
    @PermitAll
    public RegisterResponse register(@Valid @NotNull RegisterRequest request) {
        // Any caller may register, and each call makes a new agent with a random id and secret.
        return agents.register(request.name());
    }

    @POST
    @Path("/re-register")
    @PermitAll
    public RegisterResponse reRegister(@Valid @NotNull ReRegisterRequest request) {
        // An empty result means the id is unknown or the old secret is wrong, and both answer 401;
        // on success the old secret stops working.
        return agents.reRegister(request.agentId(), request.secret())
                .orElseThrow(() -> new WebApplicationException(Status.UNAUTHORIZED));
    }

    @POST
    @Path("/login")
    @PermitAll
    public LoginResponse login(@Valid @NotNull LoginRequest request) {
        if (!agents.verify(request.agentId(), request.secret())) {
            throw new WebApplicationException(Status.UNAUTHORIZED);
        }
        // The header value is built from the submitted secret, which verify has just confirmed;
        // nothing is stored for the login.
        return LoginResponse.basic(request.agentId(), request.secret());
    }
}
