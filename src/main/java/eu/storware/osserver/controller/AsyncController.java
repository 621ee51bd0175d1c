/*
 * Lets an agent poll a job that AsyncJobs started, such as a background deletion.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.dto.AsyncJobResponse;
import eu.storware.osserver.service.AsyncJobs;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

@Path("/api/async")
public class AsyncController {

    @Inject
    AsyncJobs jobs;

    @GET
    @Path("/{jobId}")
    @RolesAllowed("AGENT")
    public AsyncJobResponse checkAsyncJob(@PathParam("jobId") String jobId) {
        // Jobs live only in the memory of AsyncJobs, so an unknown id, or one from before a
        // restart, answers 404.
        return jobs.get(jobId).orElseThrow(NotFoundException::new);
    }
}
