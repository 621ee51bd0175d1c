/*
 * Exposes MetadataDatabaseService to agents in three calls meant to run in order: POST builds the
 * file from the stored rows, GET sends it and DELETE removes it. Between prepare and release the
 * file stays on disk, and a second prepare rebuilds it from the current rows.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.service.MetadataDatabaseService;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

/** A protected object's stored metadata as a SQLite database file: prepare, download, release. */
@Path("/api/metadata-database/{protectedObjectId}")
public class MetadataDatabaseController {

    @Inject
    MetadataDatabaseService databases;

    @POST
    @RolesAllowed("AGENT")
    public void prepare(@PathParam("protectedObjectId") String protectedObjectId) {
        databases.prepare(protectedObjectId);
    }

    @GET
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @RolesAllowed("AGENT")
    public java.nio.file.Path download(@PathParam("protectedObjectId") String protectedObjectId) {
        // Without an earlier prepare the service answers 404; otherwise the returned Path is sent
        // as the binary body.
        return databases.download(protectedObjectId);
    }

    @DELETE
    @RolesAllowed("AGENT")
    public void release(@PathParam("protectedObjectId") String protectedObjectId) {
        databases.release(protectedObjectId);
    }
}
