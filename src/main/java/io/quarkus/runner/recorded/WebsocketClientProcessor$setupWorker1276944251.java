/*
 * Startup task that takes an Executor stored in the startup context under proxykey82 and passes it
 * to the recorder's setupWorker, so a task that stores that key must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class WebsocketClientProcessor$setupWorker1276944251 implements StartupTask {

    public WebsocketClientProcessor$setupWorker1276944251() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketClientProcessor.setupWorker");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Unlike the deploy task, nothing is caught here, so a runtime exception from the cast or from
     * setupWorker leaves deploy as it is.
     */
    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.websockets.client.runtime.WebsocketCoreRecorder recorder = new io.quarkus.websockets.client.runtime.WebsocketCoreRecorder();

        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) context.getValue("proxykey82");

        recorder.setupWorker(executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
