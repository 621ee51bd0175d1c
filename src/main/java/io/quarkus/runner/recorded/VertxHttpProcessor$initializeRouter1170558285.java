package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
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
        // The recorder is built from the same five config lookups and value registry as in the
        // other HTTP tasks; each task builds its own instance.
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig, (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig, httpConfigValue, managementConfigValue, shutdownConfigValue, valueRegistryValue);
        BasicRoute rootRoute = new BasicRoute();

        // The root and wildcard routes share order 20500 and the same handler, so "/" and every
        // path below it reach that handler through two route entries.
        rootRoute.setOrder(20500);
        rootRoute.setPath("/");
        RuntimeValue rootRouter = (RuntimeValue) context.getValue("proxykey93");
        Handler rootHandler = (Handler) context.getValue("proxykey305");
        // HandlerType.valueOf resolves the constant by exact name and throws
        // IllegalArgumentException for an unknown one.
        HandlerType rootHandlerType = HandlerType.valueOf("NORMAL");

        recorder.addRoute(rootRouter, (Function) rootRoute, rootHandler, rootHandlerType);
        BasicRoute wildcardRoute = new BasicRoute();

        wildcardRoute.setOrder(20500);
        wildcardRoute.setPath("/*");
        RuntimeValue wildcardRouter = (RuntimeValue) context.getValue("proxykey93");
        Handler wildcardHandler = (Handler) context.getValue("proxykey305");
        HandlerType wildcardHandlerType = HandlerType.valueOf("NORMAL");

        recorder.addRoute(wildcardRouter, (Function) wildcardRoute, wildcardHandler, wildcardHandlerType);
        Supplier vertx = (Supplier) context.getValue("proxykey89");
        // A second initializeRouter call with the same Vert.x supplier yields a router separate
        // from the proxykey93 one. The openapi routes below read it back from proxykey316, so this
        // put must come before them.
        Object frameworkRouter = recorder.initializeRouter(vertx);
        context.putValue("proxykey316", frameworkRouter);
        BasicRoute openApiRoute = new BasicRoute();

        // Route names carry the "/q/" prefix that finalizeRouter uses when mounting this router,
        // while paths are relative to the router itself: path "/openapi" gets name "/q/openapi".
        openApiRoute.setName("/q/openapi");
        openApiRoute.setPath("/openapi");
        RuntimeValue openApiRouter = (RuntimeValue) context.getValue("proxykey316");
        Handler openApiHandler = (Handler) context.getValue("proxykey314");
        // Only the bare "/openapi" route uses BLOCKING. The .json, .yaml and .yml routes use
        // NORMAL even though all four share the proxykey314 handler.
        HandlerType openApiHandlerType = HandlerType.valueOf("BLOCKING");

        recorder.addRoute(openApiRouter, (Function) openApiRoute, openApiHandler, openApiHandlerType);
        BasicRoute openApiJsonRoute = new BasicRoute();

        openApiJsonRoute.setName("/q/openapi.json");
        openApiJsonRoute.setPath("/openapi.json");
        RuntimeValue openApiJsonRouter = (RuntimeValue) context.getValue("proxykey316");
        Handler openApiJsonHandler = (Handler) context.getValue("proxykey314");
        HandlerType openApiJsonHandlerType = HandlerType.valueOf("NORMAL");

        recorder.addRoute(openApiJsonRouter, (Function) openApiJsonRoute, openApiJsonHandler, openApiJsonHandlerType);
        BasicRoute openApiYamlRoute = new BasicRoute();

        openApiYamlRoute.setName("/q/openapi.yaml");
        openApiYamlRoute.setPath("/openapi.yaml");
        RuntimeValue openApiYamlRouter = (RuntimeValue) context.getValue("proxykey316");
        Handler openApiYamlHandler = (Handler) context.getValue("proxykey314");
        HandlerType openApiYamlHandlerType = HandlerType.valueOf("NORMAL");

        recorder.addRoute(openApiYamlRouter, (Function) openApiYamlRoute, openApiYamlHandler, openApiYamlHandlerType);
        BasicRoute openApiYmlRoute = new BasicRoute();

        openApiYmlRoute.setName("/q/openapi.yml");
        openApiYmlRoute.setPath("/openapi.yml");
        RuntimeValue openApiYmlRouter = (RuntimeValue) context.getValue("proxykey316");
        Handler openApiYmlHandler = (Handler) context.getValue("proxykey314");
        HandlerType openApiYmlHandlerType = HandlerType.valueOf("NORMAL");

        recorder.addRoute(openApiYmlRouter, (Function) openApiYmlRoute, openApiYmlHandler, openApiYmlHandlerType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
