/*
 * Creates the WebSocket server factory and stores it under proxykey62 in the shared startup
 * context. It reads no context values, so it does not need any other task to run first.
 */
package io.quarkus.runner.recorded;

public class ServerWebSocketProcessor$factory2008023653 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ServerWebSocketProcessor.factory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.websockets.runtime.WebsocketServerRecorder recorder = new io.quarkus.websockets.runtime.WebsocketServerRecorder();
        context.putValue("proxykey62", recorder.createFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
