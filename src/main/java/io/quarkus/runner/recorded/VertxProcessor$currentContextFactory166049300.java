/*
 * Obtains a context factory from a fresh VertxEventBusConsumerRecorder and publishes it in the
 * StartupContext under proxykey41 for other tasks to read. The task reads nothing from the context
 * and needs no configuration.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

public class VertxProcessor$currentContextFactory166049300 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        Object contextFactory = recorder.currentContextFactory();
        context.putValue("proxykey41", contextFactory);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
