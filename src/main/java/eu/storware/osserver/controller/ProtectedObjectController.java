/*
 * Passes an agent's backup and restore calls for one protected object straight to
 * ProtectedObjectService, adding only validation and, for deletion, a background variant through
 * AsyncJobs. Backup sends directory listings, metadata, content transfers and a finish call naming
 * the completed paths; restore reads metadata, children, single objects and content. Every method
 * requires the AGENT role, so the node can call none of them.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.dto.BackupObjectRequest;
import eu.storware.osserver.dto.IdResponse;
import eu.storware.osserver.dto.ObjectMetadata;
import eu.storware.osserver.dto.ObjectResponse;
import eu.storware.osserver.enums.FilterObjects;
import eu.storware.osserver.service.AsyncJobs;
import eu.storware.osserver.service.ProtectedObjectService;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import java.util.List;

/**
 * Backup and restore of one protected object's files: its id is in the URL, a file's or directory's
 * full path in the query parameter {@code path}.
 */
@Path("/api/protected-objects/{protectedObjectId}")
public class ProtectedObjectController {

    @Inject
    ProtectedObjectService objects;

    @Inject
    AsyncJobs jobs;

    @POST
    @Path("/directory")
    @RolesAllowed("AGENT")
    public void backupDirectory(@PathParam("protectedObjectId") String protectedObjectId,
            @NotNull List<@Valid BackupObjectRequest> entries) {
        // The list itself must be present, and the @Valid on the type argument validates each
        // entry on its own; an empty list passes.
        objects.backupDirectory(protectedObjectId, entries);
    }

    @POST
    @Path("/metadata")
    @RolesAllowed("AGENT")
    public void backupMetadata(@PathParam("protectedObjectId") String protectedObjectId,
            @NotNull List<@Valid ObjectMetadata> metadata) {
        // Same checks as for directory entries: path must be non-blank, and metadata must be
        // non-null but may be empty.
        objects.backupMetadata(protectedObjectId, metadata);
    }

    /** Stores the request body as the file's content from the given byte offset on. */
    @PUT
    @Path("/transfer")
    @Consumes(MediaType.APPLICATION_OCTET_STREAM)
    @RolesAllowed("AGENT")
    public void backupTransfer(@PathParam("protectedObjectId") String protectedObjectId,
            @QueryParam("path") @NotBlank String path, @QueryParam("offset") String offset, byte[] content) {
        // offset arrives as a raw string and is passed on unparsed, so its parsing belongs to the
        // service; the whole body is read into memory as one array per call.
        objects.backupTransfer(protectedObjectId, path, offset, content);
    }

    @POST
    @Path("/transfer/finished")
    @RolesAllowed("AGENT")
    public void transferFinished(@PathParam("protectedObjectId") String protectedObjectId,
            @NotNull List<@NotBlank String> paths) {
        // Each listed path must be non-blank, and the list is passed whole, so one call can name
        // many finished transfers.
        objects.transferFinished(protectedObjectId, paths);
    }

    @DELETE
    @Path("/transfer")
    @RolesAllowed("AGENT")
    public void cancelFileTransfer(@PathParam("protectedObjectId") String protectedObjectId,
            @QueryParam("path") @NotBlank String path) {
        // Only the path names the transfer; no offset or content is sent.
        objects.cancelFileTransfer(protectedObjectId, path);
    }

    @GET
    @Path("/metadata")
    @RolesAllowed("AGENT")
    public List<ObjectMetadata> restoreMetadata(@PathParam("protectedObjectId") String protectedObjectId) {
        return objects.restoreMetadata(protectedObjectId);
    }

    @GET
    @Path("/children")
    @RolesAllowed("AGENT")
    public List<ObjectResponse> getChildren(@PathParam("protectedObjectId") String protectedObjectId,
            @QueryParam("path") @DefaultValue("/") String path,
            @QueryParam("filter") @DefaultValue("ALL") FilterObjects filter,
            @QueryParam("offset") @DefaultValue("0") long offset,
            @QueryParam("limit") @DefaultValue("1000") long limit) {
        // Paging works by offset and limit: with the defaults the call returns the first 1000
        // children of "/" of any type, and a filter name that is not a constant fails conversion
        // before the method runs.
        return objects.getChildren(protectedObjectId, path, filter, offset, limit);
    }

    @GET
    @Path("/object")
    @RolesAllowed("AGENT")
    public ObjectResponse getObject(@PathParam("protectedObjectId") String protectedObjectId,
            @QueryParam("path") @NotBlank String path) {
        return objects.getObject(protectedObjectId, path);
    }

    /** A complete file's content, from offset (default 0) and at most length bytes (default: to its end). */
    @GET
    @Path("/transfer")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    @RolesAllowed("AGENT")
    public byte[] restoreTransfer(@PathParam("protectedObjectId") String protectedObjectId,
            @QueryParam("path") @NotBlank String path, @QueryParam("offset") String offset,
            @QueryParam("length") String length) {
        // As with upload, offset and length are passed on as strings, so the service fills in any
        // that are missing.
        return objects.restoreTransfer(protectedObjectId, path, offset, length);
    }

    /** Deletes what is stored under path, or everything stored for the protected object without it. */
    @DELETE
    @RolesAllowed("AGENT")
    public void deleteProtectedObject(@PathParam("protectedObjectId") String protectedObjectId,
            @QueryParam("path") String path) {
        // path has no @NotBlank here, so a missing path reaches the service as null.
        objects.deleteProtectedObject(protectedObjectId, path);
    }

    /** The same deletion in the background: answers the id that AsyncController follows. */
    @DELETE
    @Path("/async")
    @RolesAllowed("AGENT")
    public IdResponse deleteProtectedObjectAsync(@PathParam("protectedObjectId") String protectedObjectId,
            @QueryParam("path") String path) {
        // The lambda captures both ids, and submit returns the job's id at once while the deletion
        // runs on the executor; a failure's text shows in the job's message.
        return new IdResponse(jobs.submit(() -> objects.deleteProtectedObject(protectedObjectId, path)));
    }
}
