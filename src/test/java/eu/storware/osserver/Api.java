/*
 * Test helper that signs callers in over HTTP and returns request specifications that already
 * carry their Authorization header. agent registers a new agent and logs it in, and node logs in
 * the node.
 */
package eu.storware.osserver;

import static io.restassured.RestAssured.given;

import io.restassured.http.ContentType;
import io.restassured.specification.RequestSpecification;
import java.util.Map;

/** Signs test callers in as the README shows: register, then login or loginNode. */
public final class Api {

    public record Agent(String id, String secret, String authorization) {
        /**
         * Each call starts a fresh specification with the agent's token and a JSON content type.
         */
        public RequestSpecification call() {
            return given().header("Authorization", authorization).contentType(ContentType.JSON);
        }
    }

    private Api() {
    }

    /**
     * Every call registers a new agent, so tests calling it twice get two agents with different
     * ids.
     */
    public static Agent agent() {
        Map<String, String> registered = given().contentType(ContentType.JSON).body(Map.of("name", "host"))
                .post("/api/auth/register").then().statusCode(200).extract().as(Map.class);
        String authorization = given().contentType(ContentType.JSON)
                .body(Map.of("agentId", registered.get("agentId"), "secret", registered.get("secret")))
                .post("/api/auth/login").then().statusCode(200).extract().path("authorization");
        return new Agent(registered.get("agentId"), registered.get("secret"), authorization);
    }

    public static RequestSpecification node() {
        // The login must answer 200 for this fixed node id and secret, so the test settings have
        // to hold them.
        String authorization = given().contentType(ContentType.JSON)
                .body(Map.of("nodeId", "node", "secret", "test-node-secret"))
                .post("/api/auth/node/login").then().statusCode(200).extract().path("authorization");
        return given().header("Authorization", authorization).contentType(ContentType.JSON);
    }
}
