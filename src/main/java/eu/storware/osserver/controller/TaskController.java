/*
 * Task endpoints split by role: the node creates, reads and deletes tasks and asks whether all are
 * done, an agent claims its next task and reports progress, and both may set a task's state.
 * TaskService does the work, and the controller adds validation plus a check that an agent claims
 * only for itself.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.dto.BackupTaskProgressRequest;
import eu.storware.osserver.dto.CreateTaskRequest;
import eu.storware.osserver.dto.IdResponse;
import eu.storware.osserver.dto.RestoreTaskProgressRequest;
import eu.storware.osserver.dto.TaskResponse;
import eu.storware.osserver.dto.TaskStateRequest;
import eu.storware.osserver.service.TaskService;
import io.quarkus.security.identity.SecurityIdentity;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

@Path("/api/tasks")
public class TaskController {

    @Inject
    TaskService tasks;

    @Inject
    SecurityIdentity caller;

    @POST
    @RolesAllowed("NODE")
    public IdResponse create(@Valid @NotNull CreateTaskRequest request) {
        // The service returns the new task's id, which is wrapped for the JSON answer.
        return new IdResponse(tasks.create(request));
    }

    @GET
    @Path("/{taskId}")
    @RolesAllowed("NODE")
    public TaskResponse getTask(@PathParam("taskId") String taskId) {
        return tasks.get(taskId);
    }

    @DELETE
    @Path("/{taskId}")
    @RolesAllowed("NODE")
    public void delete(@PathParam("taskId") String taskId) {
        tasks.delete(taskId);
    }

    /** Whether no task is still waiting or running. */
    @GET
    @Path("/all-finished")
    @RolesAllowed("NODE")
    public boolean allFinished() {
        return tasks.allFinished();
    }

    /** The calling agent takes its oldest waiting task; 204 when it has none. */
    @POST
    @Path("/next/{agentId}")
    @RolesAllowed("AGENT")
    public TaskResponse next(@PathParam("agentId") String agentId) {
        // The principal is the agent id from the Basic credentials, so an agent cannot take tasks
        // queued for another; a mismatch answers 403.
        if (!caller.getPrincipal().getName().equals(agentId)) {
            throw new ForbiddenException();
        }
        // Returning null makes JAX-RS answer with no content, which is how an empty queue reaches
        // the agent.
        return tasks.next(agentId).orElse(null);
    }

    @PUT
    @Path("/{taskId}/state")
    @RolesAllowed({ "NODE", "AGENT" })
    public void updateState(@PathParam("taskId") String taskId, @Valid @NotNull TaskStateRequest request) {
        // message is optional and is passed on as it is, null included.
        tasks.updateState(taskId, request.state(), request.message());
    }

    @PUT
    @Path("/{taskId}/backup-progress")
    @RolesAllowed("AGENT")
    public void updateBackupTaskProgress(@PathParam("taskId") String taskId,
            @Valid @NotNull BackupTaskProgressRequest request) {
        // Backup and restore progress have their own request types and endpoints, and Java picks
        // the updateProgress overload from the parameter's static type.
        tasks.updateProgress(taskId, request);
    }

    @PUT
    @Path("/{taskId}/restore-progress")
    @RolesAllowed("AGENT")
    public void updateRestoreTaskProgress(@PathParam("taskId") String taskId,
            @Valid @NotNull RestoreTaskProgressRequest request) {
        tasks.updateProgress(taskId, request);
    }
}
