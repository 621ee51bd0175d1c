package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $quarkus_deployment_args) {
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
        // The recorder takes each config mapping wrapped in a RuntimeValue, in the order Vert.x,
        // thread pool, shutdown.
        io.quarkus.runtime.RuntimeValue vertxConfigurationValue = new io.quarkus.runtime.RuntimeValue(vertxConfiguration);
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue(threadPoolConfig);
        io.quarkus.runtime.RuntimeValue shutdownConfigValue = new io.quarkus.runtime.RuntimeValue(shutdownConfig);
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
                vertxConfigurationValue, threadPoolConfigValue, shutdownConfigValue);
        // Capacity 1 matches the single supplier added. The value is not cast, so whatever was
        // stored under proxykey45 goes into the list as it is.
        var ignoredKeysSuppliers = new java.util.ArrayList(1);
        ignoredKeysSuppliers.add($startupContext
                .getValue("proxykey45"));
        // The returned handler must be a ContextHandler, since ThreadPoolSetup casts it to that
        // type when passing it to setupRunTime.
        $startupContext.putValue("proxykey69", vertxCoreRecorder
                .executionContextHandler(ignoredKeysSuppliers));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
