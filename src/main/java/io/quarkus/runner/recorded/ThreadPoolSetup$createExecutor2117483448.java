package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $quarkus_deployment_args) {
        // The config mapping is fetched once and wrapped so the recorder constructor can take it
        // as a RuntimeValue.
        io.quarkus.runtime.RuntimeValue threadPoolConfigValue = new io.quarkus.runtime.RuntimeValue(
                ((io.smallrye.config.SmallRyeConfig)
                        org.eclipse.microprofile.config.ConfigProvider.getConfig())
                        .getConfigMapping(
                                io.quarkus.runtime.ThreadPoolConfig.class,
                                "quarkus.thread-pool"));
        io.quarkus.runtime.ExecutorRecorder executorRecorder = new io.quarkus.runtime.ExecutorRecorder(
                threadPoolConfigValue);
        // The launch mode is looked up by enum name when this runs, so an unknown name would throw
        // IllegalArgumentException before setupRunTime is called.
        $startupContext.putValue("proxykey82", executorRecorder
                .setupRunTime(
                        ((io.quarkus.runtime.ShutdownContext) $startupContext
                                .getValue("io.quarkus.runtime.ShutdownContext")),
                        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                        ((java.util.concurrent.ThreadFactory) $startupContext
                                .getValue("proxykey47")),
                        ((org.jboss.threads.ContextHandler) $startupContext
                                .getValue("proxykey69"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
