package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$valueRegistry295811999 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $quarkus_deployment_args) {
        // Wraps the same ValueRegistry context entry as runtimeInfo. The result, proxykey66,
        // becomes the ValueRegistry bean in initRuntime, so this task must run before it.
        var valueRegistryValue = new io.quarkus.runtime.RuntimeValue(
                $startupContext.getValue("io.quarkus.value.registry.ValueRegistry"));
        var recorder = new io.quarkus.arc.runtime.ValueRegistryRecorder(valueRegistryValue);
        $startupContext.putValue("proxykey66", recorder.valueRegistry());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
