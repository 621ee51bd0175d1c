/*
 * Builds the CORS request handler for the HTTP layer and publishes it in the shared StartupContext
 * under proxykey193, where finalizeRouter reads it and wraps it in a priority-300 filter. It reads
 * runtime config under the "quarkus.http" prefix and a RuntimeValue stored under proxykey186. It
 * must therefore run after whatever puts that key and before finalizeRouter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1160642915 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");

        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);

        RuntimeValue corsConfig = (RuntimeValue) context.getValue("proxykey186");

        CORSRecorder recorder = new CORSRecorder(httpConfigValue);

        Object corsHandler = recorder.corsHandler(corsConfig);

        context.putValue("proxykey193", corsHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
