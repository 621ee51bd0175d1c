package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build216427889 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $quarkus_deployment_args) {
        // Each mapping is looked up by its config prefix. The same three lookups recur in the
        // other VertxCoreProcessor steps, each of which builds its own recorder.
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = ((io.smallrye.config.SmallRyeConfig)
                org.eclipse.microprofile.config.ConfigProvider.getConfig())
                .getConfigMapping(
                        io.quarkus.vertx.core.runtime.config.VertxConfiguration.class,
                        "quarkus.vertx");
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = ((io.smallrye.config.SmallRyeConfig)
                org.eclipse.microprofile.config.ConfigProvider.getConfig())
                .getConfigMapping(
                        io.quarkus.runtime.ThreadPoolConfig.class,
                        "quarkus.thread-pool");
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig)
                org.eclipse.microprofile.config.ConfigProvider.getConfig())
                .getConfigMapping(
                        io.quarkus.runtime.shutdown.ShutdownConfig.class,
                        "quarkus.shutdown");
        io.quarkus.runtime.RuntimeValue vertxConfigurationValue = new io.quarkus.runtime.RuntimeValue(vertxConfiguration);
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue(threadPoolConfig);
        io.quarkus.runtime.RuntimeValue shutdownConfigValue = new io.quarkus.runtime.RuntimeValue(shutdownConfig);
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
                vertxConfigurationValue, threadPoolConfigValue, shutdownConfigValue);
        // Called before configureVertx, which receives the same executor. proxykey82 is cast here
        // to ScheduledExecutorService and below to ExecutorService; one object passes both casts,
        // since the first type extends the second.
        vertxCoreRecorder
                .wrapMainExecutorForMutiny(((java.util.concurrent.ScheduledExecutorService) $startupContext
                        .getValue("proxykey82")));
        // All three lists are left empty, so configureVertx gets no config customizers, transport
        // options or websocket options from this step.
        java.util.ArrayList configCustomizers = new java.util.ArrayList();
        java.util.ArrayList transportOptions = new java.util.ArrayList();
        java.util.ArrayList websocketOptions = new java.util.ArrayList();
        $startupContext.putValue("proxykey89", vertxCoreRecorder
                .configureVertx(
                        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                        ((io.quarkus.runtime.ShutdownContext) $startupContext
                                .getValue("io.quarkus.runtime.ShutdownContext")),
                        configCustomizers,
                        transportOptions,
                        websocketOptions,
                        ((java.util.concurrent.ExecutorService) $startupContext
                                .getValue("proxykey82"))));
        // These two suppliers, together with the configured instance under proxykey89, are the
        // values the runtime bean step wraps for the Vertx and EventLoopGroup bean identifiers.
        $startupContext.putValue("proxykey90", vertxCoreRecorder
                .mainSupplier());
        $startupContext.putValue("proxykey91", vertxCoreRecorder
                .bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
