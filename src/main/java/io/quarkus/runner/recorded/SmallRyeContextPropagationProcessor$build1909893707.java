/*
 * Links context propagation to the executor stored under proxykey82. configureRuntime first
 * receives that executor and the ShutdownContext. Only then is the managed executor built from the
 * same proxykey82 value and stored under proxykey86, so both input keys must already be in the
 * context.
 */
package io.quarkus.runner.recorded;

public class SmallRyeContextPropagationProcessor$build1909893707
        implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        Object executor = context.getValue("proxykey82");

        // This key is the full class name of ShutdownContext rather than a proxykey, and the cast
        // below expects that type.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureRuntime((java.util.concurrent.ExecutorService) executor,
                (io.quarkus.runtime.ShutdownContext) shutdownContext);
        context.putValue("proxykey86", recorder.initializeManagedExecutor(
                (java.util.concurrent.ExecutorService) context.getValue("proxykey82")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
