/*
 * Keeps agents' open websocket sessions so that tasks can be pushed to them. A session opens only
 * when its signed-in caller's name equals the agent id in the URL, and is then added to that
 * agent's set in a static map. Closing removes it again. TaskService reaches the map through the
 * static send.
 */
package eu.storware.osserver.websocket;

import jakarta.inject.Singleton;
import jakarta.websocket.CloseReason;
import jakarta.websocket.OnClose;
import jakarta.websocket.OnOpen;
import jakarta.websocket.Session;
import jakarta.websocket.server.PathParam;
import jakarta.websocket.server.ServerEndpoint;
import java.io.IOException;
import java.security.Principal;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Agents hold this open: each task a node creates for an agent is sent, as next answers it, on that
 * agent's open sessions. A session is kept only for a caller signed in under that agent's id.
 */
@ServerEndpoint("/api/ws/{agentId}")
@Singleton
public class WebsocketServerEndpoint {

    /**
     * Static so that the static send, called from outside any endpoint instance, sees the same
     * sessions; the sets are concurrent because opens, closes and sends may overlap.
     */
    private static final Map<String, Set<Session>> SESSIONS = new ConcurrentHashMap<>();

    @OnOpen
    public void open(Session session, @PathParam("agentId") String agentId) throws IOException {
        Principal caller = session.getUserPrincipal();
        // An anonymous caller, or one signed in as a different agent, is closed with a policy
        // violation and never stored.
        if (caller == null || !caller.getName().equals(agentId)) {
            session.close(new CloseReason(CloseReason.CloseCodes.VIOLATED_POLICY, "not this agent"));
            return;
        }
        // compute updates the entry atomically, so two sessions opening at once for the same agent
        // both land in one set.
        SESSIONS.compute(agentId, (id, sessions) -> {
            Set<Session> open = sessions == null ? ConcurrentHashMap.newKeySet() : sessions;
            open.add(session);
            return open;
        });
    }

    @OnClose
    public void close(Session session, @PathParam("agentId") String agentId) {
        SESSIONS.computeIfPresent(agentId, (id, sessions) -> {
            sessions.remove(session);
            // Returning null drops the agent's entry once its last session closes, so send falls
            // back to the empty set.
            return sessions.isEmpty() ? null : sessions;
        });
    }

    public static void send(String agentId, String message) {
        for (Session session : SESSIONS.getOrDefault(agentId, Set.of())) {
            // The async send does not wait for delivery, so a failed send is not reported to the
            // caller.
            session.getAsyncRemote().sendText(message);
        }
    }
}
