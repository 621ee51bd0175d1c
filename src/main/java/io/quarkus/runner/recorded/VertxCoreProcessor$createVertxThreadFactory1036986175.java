package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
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
        io.quarkus.runtime.RuntimeValue vertxConfigurationValue = new io.quarkus.runtime.RuntimeValue(vertxConfiguration);
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue(threadPoolConfig);
        io.quarkus.runtime.RuntimeValue shutdownConfigValue = new io.quarkus.runtime.RuntimeValue(shutdownConfig);
        // The recorder is not kept; only the factory it returns is stored. The launch mode is
        // resolved by enum name here, so an unknown name throws IllegalArgumentException before
        // the factory is made.
        var threadFactory = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
                vertxConfigurationValue, threadPoolConfigValue, shutdownConfigValue).createThreadFactory(io.quarkus.runtime.LaunchMode
                        .valueOf("NORMAL"));
        // Stored untyped. The ThreadFactory cast happens in ThreadPoolSetup, so a value of the
        // wrong type would fail there, not here.
        $startupContext.putValue("proxykey47", threadFactory);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
