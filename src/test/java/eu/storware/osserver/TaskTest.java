/*
 * Exercises the task API of a running Quarkus app from both roles: a node creates tasks for an
 * agent, and that agent claims them in creation order, reports progress and state, and the node
 * reads and deletes them. Api.agent() and Api.node() supply the request specifications for the two
 * roles, and create posts as the node and returns the new task id. The websocket test opens the
 * agent's socket through the JDK HttpClient and checks that each new task is pushed as JSON, and
 * that a different agent connecting to that socket is closed.
 */
package eu.storware.osserver;

import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.specification.RequestSpecification;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

@QuarkusTest
class TaskTest {

    /**
     * The trailing slash matters: resolve(agentId) then appends the id, so "/api/ws/" plus "a1"
     * gives "/api/ws/a1" instead of replacing "ws".
     */
    @TestHTTPResource("/api/ws/")
    URI websocket;

    @Test
    void agentTakesEachTaskOnceInOrderAndNodeDeletesThem() {
        Api.Agent agent = Api.agent();
        RequestSpecification node = Api.node();
        String first = create(agent, "BACKUP");
        String second = create(agent, "RESTORE");
        // Claims come back in creation order, the claimed task turns RUNNING, and once both are
        // taken the third call gets 204 with no task.
        agent.call().post("/api/tasks/next/" + agent.id()).then().statusCode(200).body("id", equalTo(first))
                .body("state", equalTo("RUNNING"));
        agent.call().post("/api/tasks/next/" + agent.id()).then().statusCode(200).body("id", equalTo(second));
        agent.call().post("/api/tasks/next/" + agent.id()).then().statusCode(204);
        // A freshly made, different agent asking for this agent's tasks is refused with 403.
        Api.agent().call().post("/api/tasks/next/" + agent.id()).then().statusCode(403);
        for (String task : List.of(first, second)) {
            node.delete("/api/tasks/" + task).then().statusCode(204);
            node.get("/api/tasks/" + task).then().statusCode(404);
        }
    }

    @Test
    void agentReportsProgressAndStateThatTheNodeSees() {
        Api.Agent agent = Api.agent();
        RequestSpecification node = Api.node();
        String task = create(agent, "BACKUP");
        // Reads "false" while this newly created task is not finished.
        node.get("/api/tasks/all-finished").then().body(equalTo("false"));
        agent.call().post("/api/tasks/next/" + agent.id()).then().statusCode(200);
        agent.call().body(Map.of("transferredFiles", 2, "transferredBytes", 10))
                .put("/api/tasks/" + task + "/backup-progress").then().statusCode(204);
        node.get("/api/tasks/" + task).then().body("progress.transferredBytes", equalTo(10));
        agent.call().body(Map.of("restoredFiles", 1, "restoredBytes", 5))
                .put("/api/tasks/" + task + "/restore-progress").then().statusCode(204);
        // A backup progress body without transferredBytes is rejected with 400.
        agent.call().body(Map.of("transferredFiles", 2)).put("/api/tasks/" + task + "/backup-progress")
                .then().statusCode(400);
        agent.call().body(Map.of("state", "FINISHED", "message", "done"))
                .put("/api/tasks/" + task + "/state").then().statusCode(204);
        // The restore progress sent earlier is still there after the state change.
        node.get("/api/tasks/" + task).then().body("state", equalTo("FINISHED")).body("message", equalTo("done"))
                .body("progress.restoredBytes", equalTo(5));
        node.get("/api/tasks/all-finished").then().body(equalTo("true"));
        node.body(Map.of("state", "FAILED")).put("/api/tasks/unknown/state").then().statusCode(404);
        // Only the node may create tasks; the same body posted by the agent gets 403.
        agent.call().body(Map.of("agentId", agent.id(), "protectedObjectId", "po", "type", "BACKUP"))
                .post("/api/tasks").then().statusCode(403);
    }

    @Test
    void websocketOfTheAgentReceivesEachTaskAsItIsCreated() throws Exception {
        Api.Agent agent = Api.agent();
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocket session = connect(agent, agent.id(), received);
        for (String task : List.of(create(agent, "BACKUP"), create(agent, "RESTORE"))) {
            // Waits at most 10 seconds, so a missing push fails the test instead of hanging it.
            String message = received.poll(10, TimeUnit.SECONDS);
            assertEquals(task, new ObjectMapper().readTree(message).get("id").asText());
            Api.node().delete("/api/tasks/" + task).then().statusCode(204);
        }
        session.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
        LinkedBlockingQueue<String> other = new LinkedBlockingQueue<>();
        // Connects with a second agent's credentials to the first agent's id; the server closes
        // with 1008, the policy-violation code.
        connect(Api.agent(), agent.id(), other);
        assertEquals("closed 1008", other.poll(10, TimeUnit.SECONDS));
    }

    /** Opens the websocket of agentId as the given agent; messages, and the close code, go to the queue. */
    private WebSocket connect(Api.Agent agent, String agentId, LinkedBlockingQueue<String> received) {
        WebSocket.Listener client = new WebSocket.Listener() {
            // Holds fragments of one message until the part flagged last arrives.
            private final StringBuilder text = new StringBuilder();

            @Override
            public CompletionStage<?> onText(WebSocket socket, CharSequence part, boolean last) {
                text.append(part);
                if (last) {
                    received.add(text.toString());
                    text.setLength(0);
                }
                // Asks for the next message; without it the JDK socket delivers nothing after the
                // first message.
                socket.request(1);
                return null;
            }

            @Override
            public CompletionStage<?> onClose(WebSocket socket, int statusCode, String reason) {
                // The close code is queued as text so the test can compare it with "closed 1008".
                received.add("closed " + statusCode);
                return null;
            }
        };
        // Turns the http or https test address into ws or wss.
        URI uri = URI.create(websocket.resolve(agentId).toString().replaceFirst("^http", "ws"));
        return HttpClient.newHttpClient().newWebSocketBuilder().header("Authorization", agent.authorization())
                .buildAsync(uri, client).join();
    }

    /**
     * The protected object id is built from the agent id, so agent "a1" gets "po-a1".
     */
    private static String create(Api.Agent agent, String type) {
        return Api.node().body(Map.of("agentId", agent.id(), "protectedObjectId", "po-" + agent.id(), "type", type))
                .post("/api/tasks").then().statusCode(200).extract().path("id");
    }
}
