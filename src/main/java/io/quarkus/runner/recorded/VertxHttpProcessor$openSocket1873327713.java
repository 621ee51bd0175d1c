/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the Vert.x supplier
 * (proxykey89), the ShutdownContext, the supplier under proxykey49 and an empty WebSocket
 * sub-protocol list. Unlike the other tasks, the whole body sits in a try block whose catch hands
 * every Throwable to rethrow. That lets checked exceptions from startServer leave deploy_0
 * unchanged and undeclared. Nothing is written back to the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            // The cast throws ClassCastException if the active Config is not a SmallRyeConfig, and
            // that error also goes through the catch below.
            Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
            Object managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
            Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
            Object managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ManagementConfig.class, "quarkus.management");
            Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
            Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
            RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
            RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
            RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
            RuntimeValue valueRegistryValue = new RuntimeValue<>(valueRegistry);
            VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig, (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig, httpConfigValue, managementConfigValue, shutdownConfigValue, valueRegistryValue);
            ArrayList<?> websocketSubProtocols = new ArrayList<>();

            Supplier vertx = (Supplier) context.getValue("proxykey89");
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");

            Supplier ioThreads = (Supplier) context.getValue("proxykey49");
            // The four boolean arguments are fixed as false, true, false and false, with launch
            // mode NORMAL. The empty sub-protocol list is passed as a raw List.
            recorder.startServer(vertx, shutdownContext, launchMode, false, true, ioThreads, (List) websocketSubProtocols, false, false);
        } catch (Throwable e) {
            // rethrow never returns normally; the throw in front of it only tells the compiler
            // this branch ends, so no return value is needed.
            throw rethrow(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast is erased and
        // the original Throwable is thrown as is, keeping its type and stack trace.
        throw (T) t;
    }
}
