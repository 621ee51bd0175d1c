/*
 * Gives the node, the only role admitted, the stored paths of one protected object as the service
 * lists them for the filter and optional underPath, and logs only how many there are.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.dto.DumpAllStoredPathsRequest;
import eu.storware.osserver.service.ProtectedObjectService;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import java.util.List;
import org.jboss.logging.Logger;

@Path("/api/purge")
@RolesAllowed("NODE")
public class PurgeController {

    private static final Logger LOG = Logger.getLogger(PurgeController.class);

    @Inject
    ProtectedObjectService objects;

    /** Every path stored for the protected object that the request picks, sorted, for the node's purge. */
    @POST
    @Path("/{protectedObjectId}/stored-paths")
    public List<String> dumpAllStoredPaths(@PathParam("protectedObjectId") String protectedObjectId,
            @Valid @NotNull DumpAllStoredPathsRequest request) {
        // underPath may be null, since the request allows it; the list is built in full before it
        // is logged and returned.
        List<String> paths = objects.storedPaths(protectedObjectId, request.filter(), request.underPath());
        LOG.debugf("Dumped %d stored paths of %s", paths.size(), protectedObjectId);
        return paths;
    }
}
