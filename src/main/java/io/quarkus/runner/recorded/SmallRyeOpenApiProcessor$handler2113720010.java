/*
 * Builds the OpenAPI document handler and stores it under proxykey314. The recorder gets two
 * config mappings from the current SmallRye config, each wrapped in a RuntimeValue:
 * OpenApiRuntimeConfig under quarkus.smallrye-openapi and VertxHttpConfig under quarkus.http.
 * Nothing is read from the startup context, so this task does not depend on other tasks' keys.
 */
package io.quarkus.runner.recorded;

public class SmallRyeOpenApiProcessor$handler2113720010
        implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Both config lookups cast ConfigProvider.getConfig() to SmallRyeConfig, which throws
        // ClassCastException if the active config is another implementation.
        io.quarkus.smallrye.openapi.runtime.OpenApiRecorder recorder = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder(
                new io.quarkus.runtime.RuntimeValue(
                        ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig())
                                .getConfigMapping(
                                        io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig.class,
                                        "quarkus.smallrye-openapi")),
                new io.quarkus.runtime.RuntimeValue(
                        ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig())
                                .getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http")));

        context.putValue("proxykey314",
                recorder.handler(
                        "<default>", false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
