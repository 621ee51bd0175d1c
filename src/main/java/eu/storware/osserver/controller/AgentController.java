/*
 * Lets an authenticated agent record a heartbeat, which AgentService writes only to that agent's
 * own row.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.service.AgentService;
import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

@Path("/api/agents")
public class AgentController {

    @Inject
    AgentService agents;

    @Inject
    SecurityIdentity caller;

    /** Records when the calling agent was last seen; an agent speaks only for itself. */
    @POST
    @Path("/{agentId}/heartbeat")
    @RolesAllowed("AGENT")
    public void heartbeat(@PathParam("agentId") String agentId) {
        // The principal's name is the id from the Basic credentials, so a mismatch means another
        // agent's id was put in the path, and the call is refused with 403.
        if (!caller.getPrincipal().getName().equals(agentId)) {
            throw new ForbiddenException();
        }
        agents.heartbeat(agentId);
    }
}
