/*
 * Tests three node- and agent-facing features against a small stored tree. An agent prepares,
 * downloads and releases a SQLite metadata database. A node dumps stored paths by filter and path,
 * and a node switches a feature toggle and sees it in the list. storeTree gives each test the
 * directories /etc and /var and the file /etc/hosts with metadata, under a fresh protected object
 * id.
 */
package eu.storware.osserver;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.specification.RequestSpecification;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.sqlite.SQLiteDataSource;

@QuarkusTest
class MetadataPurgeToggleTest {

    @Test
    void agentPreparesDownloadsAndReleasesAMetadataDatabase() throws Exception {
        Api.Agent agent = Api.agent();
        // A random id keeps these rows apart from those of other tests sharing the database.
        String protectedObject = UUID.randomUUID().toString();
        storeTree(agent, protectedObject);
        String database = "/api/metadata-database/" + protectedObject;
        // Before the POST prepares it, no database exists for the object and the GET answers 404.
        agent.call().get(database).then().statusCode(404);
        agent.call().post(database).then().statusCode(204);
        Path file = Files.createTempFile("metadata", ".db");
        // The downloaded bytes are written to a temporary file so that the SQLite driver can open
        // them as a database.
        Files.write(file, agent.call().get(database).then().statusCode(200).extract().asByteArray());
        SQLiteDataSource sqlite = new SQLiteDataSource();
        sqlite.setUrl("jdbc:sqlite:" + file);
        try (Connection connection = sqlite.getConnection();
                ResultSet rows = connection.createStatement().executeQuery("SELECT path, metadata FROM object ORDER BY path")) {
            // Rows are read in path order, so "/etc" comes first. Its metadata is not checked
            // because storeTree gives it none.
            rows.next();
            assertEquals("/etc", rows.getString(1));
            rows.next();
            assertEquals("/etc/hosts", rows.getString(1));
            // The metadata comes back as the exact text that storeTree stored.
            assertEquals("{\"mode\":420}", rows.getString(2));
        }
        agent.call().delete(database).then().statusCode(204);
        // After the DELETE releases the database, it is gone again and the GET answers 404.
        agent.call().get(database).then().statusCode(404);
    }

    @Test
    void nodeDumpsTheStoredPathsThatTheRequestPicks() {
        Api.Agent agent = Api.agent();
        String protectedObject = UUID.randomUUID().toString();
        storeTree(agent, protectedObject);
        String dump = "/api/purge/" + protectedObject + "/stored-paths";
        RequestSpecification node = Api.node();
        // ALL gives every stored path sorted, directories and the file together.
        node.body(Map.of("filter", "ALL")).post(dump).then().body("$", contains("/etc", "/etc/hosts", "/var"));
        // FILES keeps only the file, dropping /etc and /var.
        node.body(Map.of("filter", "FILES")).post(dump).then().body("$", contains("/etc/hosts"));
        // underPath "/etc" keeps the path itself and the paths below it, but not "/var".
        node.body(Map.of("filter", "ALL", "underPath", "/etc")).post(dump).then()
                .body("$", contains("/etc", "/etc/hosts"));
        // A body without a filter answers 400.
        node.body(Map.of()).post(dump).then().statusCode(400);
        // An agent's token is refused with 403 on this node-only endpoint.
        agent.call().body(Map.of("filter", "ALL")).post(dump).then().statusCode(403);
    }

    @Test
    void switchedToggleShowsInTheList() {
        RequestSpecification node = Api.node();
        node.body(Map.of("enabled", true)).put("/api/feature-toggles/fast-purge").then().statusCode(200);
        node.body(Map.of("enabled", false)).put("/api/feature-toggles/fast-purge").then().statusCode(200);
        // The later PUT wins, and the GPath filter together with contains(false) requires exactly
        // one "fast-purge" entry.
        node.get("/api/feature-toggles").then().statusCode(200)
                .body("findAll { it.name == 'fast-purge' }.enabled", contains(false));
        // A body without "enabled" answers 400.
        node.body(Map.of()).put("/api/feature-toggles/fast-purge").then().statusCode(400);
    }

    private static void storeTree(Api.Agent agent, String protectedObject) {
        String base = "/api/protected-objects/" + protectedObject;
        // /etc/hosts is given size 5, while the directories carry no size.
        agent.call().body(List.of(Map.of("path", "/etc", "type", "DIRECTORY"), Map.of("path", "/var", "type", "DIRECTORY"),
                Map.of("path", "/etc/hosts", "type", "FILE", "size", 5))).post(base + "/directory").then().statusCode(204);
        // Metadata is posted after the directory call because it can only attach to rows that
        // already exist.
        agent.call().body(List.of(Map.of("path", "/etc/hosts", "metadata", "{\"mode\":420}"))).post(base + "/metadata")
                .then().statusCode(204);
    }
}
