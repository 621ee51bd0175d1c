package io.quarkus.runner.recorded;

public class ServerWebSocketProcessor$deploy340955602 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ServerWebSocketProcessor.deploy");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Every throwable from the recorder, checked or unchecked, goes through rethrow
        // unchanged. That way deploy does not have to declare checked exceptions.
        try {
            io.quarkus.websockets.runtime.WebsocketServerRecorder recorder = new io.quarkus.websockets.runtime.WebsocketServerRecorder();
            // Both inputs come from proxykey184 and proxykey187, so the tasks that store them must
            // run first. The handler is published under proxykey189.
            context.putValue("proxykey189",
                    recorder.createHandler(
                            (io.quarkus.runtime.RuntimeValue) context
                                    .getValue("proxykey184"),
                            (io.quarkus.runtime.RuntimeValue) context
                                    .getValue("proxykey187")));
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
