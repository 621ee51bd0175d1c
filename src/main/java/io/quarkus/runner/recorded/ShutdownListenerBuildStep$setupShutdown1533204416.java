/*
 * Hands the shutdown recorder its listener list at startup. The recorder is built with the
 * ShutdownConfig mapping read under the quarkus.shutdown prefix from the current SmallRye config.
 * It then gets the values stored under proxykey8 and proxykey318, in that order, so those keys
 * must already be set.
 */
package io.quarkus.runner.recorded;

public class ShutdownListenerBuildStep$setupShutdown1533204416
        implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(
                new io.quarkus.runtime.RuntimeValue(
                        ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig())
                                .getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown")));
        // The capacity of 2 matches the two listeners added, and the list keeps their insertion
        // order.
        java.util.List listeners = new java.util.ArrayList(2);
        listeners.add(context.getValue("proxykey8"));
        listeners.add(context.getValue("proxykey318"));

        recorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
