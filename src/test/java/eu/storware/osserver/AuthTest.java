/*
 * Exercises sign-in over HTTP: agents registering and logging in, re-registering to replace the
 * secret, and a node logging in. It also checks how an agent-only endpoint answers missing, wrong
 * and other-role callers, and a login without a secret.
 */
package eu.storware.osserver;

import static io.restassured.RestAssured.given;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import java.util.Map;
import org.junit.jupiter.api.Test;

@QuarkusTest
class AuthTest {

    @Test
    void registeredAgentLogsInAndSendsHeartbeat() {
        Api.Agent agent = Api.agent();
        agent.call().post("/api/agents/" + agent.id() + "/heartbeat").then().statusCode(204);
    }

    @Test
    void reRegisterReplacesTheSecret() {
        // A new agent is used so the secret change affects no other test.
        Api.Agent agent = Api.agent();
        String newSecret = given().contentType(ContentType.JSON)
                .body(Map.of("agentId", agent.id(), "secret", agent.secret()))
                .post("/api/auth/re-register").then().statusCode(200).extract().path("secret");
        // Once re-registered, the old secret fails with 401 and only the returned one logs in.
        login(agent.id(), agent.secret(), 401);
        login(agent.id(), newSecret, 200);
        // Re-registering an agent id that does not exist answers 401, even when the secret given
        // is one that works for another agent.
        given().contentType(ContentType.JSON).body(Map.of("agentId", "unknown", "secret", newSecret))
                .post("/api/auth/re-register").then().statusCode(401);
    }

    @Test
    void nodeLogsInWithTheConfiguredSecretOnly() {
        // A 200 here shows the node login succeeded and that its token reaches a node endpoint.
        Api.node().get("/api/tasks/all-finished").then().statusCode(200);
        given().contentType(ContentType.JSON).body(Map.of("nodeId", "node", "secret", "wrong"))
                .post("/api/auth/node/login").then().statusCode(401);
    }

    @Test
    void endpointsRefuseMissingWrongAndOtherRoleCallersAndIncompleteRequests() {
        Api.Agent agent = Api.agent();
        String heartbeat = "/api/agents/" + agent.id() + "/heartbeat";
        // With no credentials the answer is 401.
        given().post(heartbeat).then().statusCode(401);
        // Basic credentials with a wrong secret are also 401, not 403.
        given().auth().preemptive().basic(agent.id(), "wrong").post(heartbeat).then().statusCode(401);
        // A signed-in node on an agent endpoint gets 403: it is known but not allowed.
        Api.node().post(heartbeat).then().statusCode(403);
        // A second agent's valid token gets 403 on the first agent's heartbeat, so the path's
        // agent id must match the caller.
        Api.agent().call().post(heartbeat).then().statusCode(403);
        // A login body without a secret answers 400, not 401.
        given().contentType(ContentType.JSON).body(Map.of("agentId", agent.id()))
                .post("/api/auth/login").then().statusCode(400);
    }

    private static void login(String agentId, String secret, int status) {
        given().contentType(ContentType.JSON).body(Map.of("agentId", agentId, "secret", secret))
                .post("/api/auth/login").then().statusCode(status);
    }
}
