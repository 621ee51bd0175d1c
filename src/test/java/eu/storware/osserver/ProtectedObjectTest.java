/*
 * Tests the protected object API over HTTP with a fresh agent and a fresh object id per test. It
 * backs up a small tree and sends content in pieces, restoring it whole and in part. It also
 * browses children with filters and paging, round-trips metadata, and checks that partial or
 * cancelled transfers are not restored. Finally it deletes a subtree at once and the whole object
 * through an async job.
 */
package eu.storware.osserver;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

@QuarkusTest
class ProtectedObjectTest {

    private Api.Agent agent;
    private String base;

    @BeforeEach
    void signIn() {
        agent = Api.agent();
        // A new random object id per test keeps its tree apart from other tests' rows and files.
        base = "/api/protected-objects/" + UUID.randomUUID();
    }

    @Test
    void backedUpTreeIsBrowsedAndRestoredByteForByte() {
        backUpTree();
        byte[] content = new byte[70_000];
        // A fixed seed gives the same 70000 bytes on every run, and the size is more than one
        // piece.
        new Random(1).nextBytes(content);
        // Two pieces, 40000 bytes from offset 0 and the remaining 30000 from offset 40000, make up
        // the whole file.
        transfer("/etc/hosts", 0, Arrays.copyOf(content, 40_000));
        transfer("/etc/hosts", 40_000, Arrays.copyOfRange(content, 40_000, content.length));
        agent.call().body(List.of("/etc/hosts")).post(base + "/transfer/finished").then().statusCode(204);

        assertArrayEquals(content, agent.call().queryParam("path", "/etc/hosts").get(base + "/transfer").then()
                .statusCode(200).extract().asByteArray());
        // Offset 10 with length 5 must return exactly bytes 10 to 14.
        assertArrayEquals(Arrays.copyOfRange(content, 10, 15), agent.call()
                .queryParams("path", "/etc/hosts", "offset", 10, "length", 5).get(base + "/transfer").asByteArray());
        // The size is now the 70000 bytes received, replacing the 9 that backUpTree reported.
        agent.call().queryParam("path", "/etc/hosts").get(base + "/object").then().body("size", equalTo(70_000))
                .body("transfer", equalTo("COMPLETE"));
        // An unknown path answers 404.
        agent.call().queryParam("path", "/etc/none").get(base + "/object").then().statusCode(404);
    }

    @Test
    void childrenAreFilteredAndPaged() {
        backUpTree();
        // Only direct children of /etc come back, in path order; /etc/ssh/config is missing
        // because its parent is /etc/ssh.
        children(Map.of("path", "/etc")).body("path", contains("/etc/a", "/etc/hosts", "/etc/ssh"));
        children(Map.of("path", "/etc", "filter", "FILES")).body("path", contains("/etc/a", "/etc/hosts"));
        children(Map.of("path", "/etc", "filter", "DIRECTORIES")).body("path", contains("/etc/ssh"))
                .body("type", contains("DIRECTORY"));
        // Skipping one and taking one of the three sorted children leaves /etc/hosts.
        children(Map.of("path", "/etc", "offset", 1, "limit", 1)).body("path", contains("/etc/hosts"));
        // Without a path, the answer holds only the top-level /etc.
        children(Map.of()).body("path", contains("/etc"));
    }

    @Test
    void metadataIsRestoredAsStored() {
        backUpTree();
        List<Map<String, String>> metadata = List.of(Map.of("path", "/etc/a", "metadata", "{\"mode\":420}"));
        agent.call().body(metadata).post(base + "/metadata").then().statusCode(204);
        agent.call().get(base + "/metadata").then().body("path", contains("/etc/a"))
                .body("metadata", contains("{\"mode\":420}"));
        // Metadata for a path that was never backed up answers 404.
        agent.call().body(List.of(Map.of("path", "/none", "metadata", "x"))).post(base + "/metadata").then()
                .statusCode(404);
    }

    @Test
    void incompleteOrCancelledTransferIsNotRestored() {
        backUpTree();
        // A piece was written but not finished, so the file is PARTIAL and the restore answers
        // 404.
        transfer("/etc/a", 0, new byte[] { 1, 2 });
        agent.call().queryParam("path", "/etc/a").get(base + "/transfer").then().statusCode(404);
        agent.call().queryParam("path", "/etc/a").delete(base + "/transfer").then().statusCode(204);
        // The cancel removed the part file, so finishing now answers 409.
        agent.call().body(List.of("/etc/a")).post(base + "/transfer/finished").then().statusCode(409);
        agent.call().queryParam("path", "/etc/a").get(base + "/transfer").then().statusCode(404);
        // No content was ever finished, so the cancel leaves the state NONE.
        agent.call().queryParam("path", "/etc/a").get(base + "/object").then().body("transfer", equalTo("NONE"));
        // A negative offset answers 400.
        transfer("/etc/a", -1, new byte[] { 1 }, 400);
    }

    @Test
    void deletedObjectsAreGoneAtOnceOrThroughAnAsyncJob() throws InterruptedException {
        backUpTree();
        // /etc/a gets finished content so the later restore check shows that its content went too.
        transfer("/etc/a", 0, new byte[] { 1 });
        agent.call().body(List.of("/etc/a")).post(base + "/transfer/finished").then().statusCode(204);
        // Deleting /etc/ssh also removes /etc/ssh/config below it, as the next two checks show.
        agent.call().queryParam("path", "/etc/ssh").delete(base).then().statusCode(204);
        children(Map.of("path", "/etc")).body("path", contains("/etc/a", "/etc/hosts"));
        agent.call().queryParam("path", "/etc/ssh/config").get(base + "/object").then().statusCode(404);

        String job = agent.call().delete(base + "/async").then().statusCode(200).extract().path("id");
        // Polls at most 50 times with 100 ms pauses, about 5 seconds, while the job is still
        // RUNNING.
        for (int i = 0; i < 50 && agent.call().get("/api/async/" + job).path("state").equals("RUNNING"); i++) {
            Thread.sleep(100);
        }
        agent.call().get("/api/async/" + job).then().body("state", equalTo("FINISHED"));
        // After the async delete, nothing is left at the top level, and /etc/a's content cannot be
        // restored.
        children(Map.of("path", "/")).body("path", equalTo(List.of()));
        agent.call().queryParam("path", "/etc/a").get(base + "/transfer").then().statusCode(404);
        // An unknown job id answers 404.
        agent.call().get("/api/async/unknown").then().statusCode(404);
    }

    private void backUpTree() {
        // The tree is sent in three batches: /etc, then its children /etc/hosts, /etc/ssh and
        // /etc/a, then /etc/ssh/config.
        agent.call().body(List.of(Map.of("path", "/etc", "type", "DIRECTORY"))).post(base + "/directory").then()
                .statusCode(204);
        agent.call().body(List.of(Map.of("path", "/etc/hosts", "type", "FILE", "size", 9),
                Map.of("path", "/etc/ssh", "type", "DIRECTORY"), Map.of("path", "/etc/a", "type", "FILE")))
                .post(base + "/directory").then().statusCode(204);
        agent.call().body(List.of(Map.of("path", "/etc/ssh/config", "type", "FILE"))).post(base + "/directory")
                .then().statusCode(204);
        // An entry without a path answers 400.
        agent.call().body(List.of(Map.of("type", "FILE"))).post(base + "/directory").then().statusCode(400);
    }

    private ValidatableResponse children(Map<String, ?> query) {
        return agent.call().queryParams(query).get(base + "/children").then().statusCode(200);
    }

    private void transfer(String path, long offset, byte[] content) {
        transfer(path, offset, content, 204);
    }

    private void transfer(String path, long offset, byte[] content, int status) {
        agent.call().contentType(ContentType.BINARY).queryParams("path", path, "offset", offset).body(content)
                .put(base + "/transfer").then().statusCode(status);
    }
}
