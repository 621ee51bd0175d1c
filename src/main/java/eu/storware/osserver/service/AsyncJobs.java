/*
 * Runs work on the managed executor and tracks each job's state under a random id. Request threads
 * read the map while executor threads write it, so it is a concurrent map.
 */
package eu.storware.osserver.service;

import eu.storware.osserver.dto.AsyncJobResponse;
import eu.storware.osserver.enums.AsyncJobState;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.eclipse.microprofile.context.ManagedExecutor;

/** Work run in the background, each job followed by its id until the server stops. */
@ApplicationScoped
public class AsyncJobs {

    private final Map<String, AsyncJobResponse> jobs = new ConcurrentHashMap<>();

    @Inject
    ManagedExecutor executor;

    public String submit(Runnable work) {
        String id = UUID.randomUUID().toString();
        // RUNNING is stored before the work starts, so a get right after submit already finds the
        // job.
        jobs.put(id, new AsyncJobResponse(id, AsyncJobState.RUNNING, null));
        // Completion replaces the entry: FINISHED with no message, or FAILED with the failure's
        // message.
        executor.runAsync(work).whenComplete((done, failure) -> jobs.put(id, failure == null
                ? new AsyncJobResponse(id, AsyncJobState.FINISHED, null)
                : new AsyncJobResponse(id, AsyncJobState.FAILED, failure.getMessage())));
        return id;
    }

    public Optional<AsyncJobResponse> get(String id) {
        return Optional.ofNullable(jobs.get(id));
    }
}
