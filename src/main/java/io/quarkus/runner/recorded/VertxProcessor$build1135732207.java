/*
 * Configures the Vert.x instance behind proxykey89 and then forces it to start, storing the result
 * as proxykey147 for later tasks. Configuration uses NORMAL launch mode, the ShutdownContext, and
 * empty message-consumer, codec and selector-type collections. configureVertx is called before
 * forceStart on the same supplier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1135732207 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        ArrayList<?> messageConsumers = new ArrayList<>();

        HashMap<?, ?> codecs = new HashMap<>();

        ArrayList<?> selectorTypes = new ArrayList<>();

        Supplier vertx = (Supplier) context.getValue("proxykey89");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");

        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx(vertx, (List) messageConsumers, launchMode, shutdownContext, (Map) codecs, (List) selectorTypes);
        // Reading the same key hands forceStart the supplier configureVertx just received. The
        // started value is then published in the context.
        Supplier vertxToStart = (Supplier) context.getValue("proxykey89");
        Object startedVertx = recorder.forceStart(vertxToStart);
        context.putValue("proxykey147", startedVertx);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
