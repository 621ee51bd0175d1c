package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$runtimeInfo1469417849 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $quarkus_deployment_args) {
        // Class.forName throws the checked ClassNotFoundException. The catch sends it, and any
        // other throwable, through rethrow unwrapped.
        try {
            var valueRegistryValue = new io.quarkus.runtime.RuntimeValue(
                    $startupContext.getValue("io.quarkus.value.registry.ValueRegistry"));
            var recorder = new io.quarkus.arc.runtime.ValueRegistryRecorder(valueRegistryValue);
            // Passing true loads and initializes the class through the thread's context class
            // loader. The class must be visible to that loader, or ClassNotFoundException reaches
            // the catch below.
            $startupContext.putValue("proxykey64", recorder.runtimeInfo(Class.forName(
                    "io.quarkus.vertx.http.HttpServer", true, Thread.currentThread().getContextClassLoader())));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it, bypassing checked-exception rules
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is required. The
        // cast is erased, so the original throwable escapes unchanged.
        throw (T) t;
    }
}
