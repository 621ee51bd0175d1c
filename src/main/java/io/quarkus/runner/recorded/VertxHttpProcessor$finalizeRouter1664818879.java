/*
 * Completes the main HTTP router: it mounts the framework router, assembles the filter list and
 * hands everything to VertxHttpRecorder.finalizeRouter. It depends on values other tasks left in
 * the StartupContext: the main router (proxykey93) and Mutiny router (proxykey103) from
 * preinitializeRouter, the framework router (proxykey316) from initializeRouter, and the CORS
 * handler (proxykey193). It must run after all of those. The recorder is rebuilt from the same
 * config mappings the other HTTP tasks use, so values pass between tasks only through the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filter;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Sets the step name on the context before any work, so it is in place for the whole of
        // deploy_0.
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // Each mapping is looked up by interface and prefix, and the cast throws
        // ClassCastException if the active Config is not a SmallRyeConfig. Build-time mappings go
        // to the recorder as they are, while runtime ones are wrapped in RuntimeValue.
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
        // The graceful shutdown handler is put under proxykey318 and read back below as a
        // GracefulShutdownFilter, so this put must stay ahead of that read.
        Object gracefulShutdownHandler = recorder.createGracefulShutdownHandler();
        context.putValue("proxykey318", gracefulShutdownHandler);
        RuntimeValue mainRouter = (RuntimeValue) context.getValue("proxykey93");
        RuntimeValue frameworkRouter = (RuntimeValue) context.getValue("proxykey316");
        // Mounting happens before finalizeRouter is called; the openapi routes that
        // initializeRouter registered under "/q/"-prefixed names live on this framework router.
        recorder.mountFrameworkRouter(mainRouter, frameworkRouter, "/q/");
        // Capacity 6 matches the six filters added below, with priorities 200, 100, 300, 101, the
        // failure handler's value, and 199. Insertion order does not follow the priority values.
        ArrayList<Filter> filters = new ArrayList<Filter>(6);

        Handler handler77 = (Handler) context.getValue("proxykey77");
        Filters.SimpleFilter filter77 = new Filters.SimpleFilter();
        filter77.setFailureHandler(false);
        filter77.setHandler(handler77);
        filter77.setPriority(200);
        filters.add(filter77);
        Handler handler78 = (Handler) context.getValue("proxykey78");
        Filters.SimpleFilter filter78 = new Filters.SimpleFilter();
        filter78.setFailureHandler(false);
        filter78.setHandler(handler78);
        filter78.setPriority(100);
        filters.add(filter78);
        // The CORS handler from the cors task gets priority 300, the highest value in this list.
        Handler corsHandler = (Handler) context.getValue("proxykey193");
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        corsFilter.setHandler(corsHandler);
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        Handler handler189 = (Handler) context.getValue("proxykey189");
        Filters.SimpleFilter filter189 = new Filters.SimpleFilter();
        filter189.setFailureHandler(false);
        filter189.setHandler(handler189);
        filter189.setPriority(101);
        filters.add(filter189);
        // Only this filter sets failureHandler to true. Its priority, -2147483647, is
        // Integer.MIN_VALUE + 1, far below every other value here.
        Handler failureHandler = (Handler) context.getValue("proxykey306");
        Filters.SimpleFilter failureFilter = new Filters.SimpleFilter();
        failureFilter.setFailureHandler(true);
        failureFilter.setHandler(failureHandler);
        // runs after all other filters
        failureFilter.setPriority(-2147483647);
        filters.add(failureFilter);
        Handler handler312 = (Handler) context.getValue("proxykey312");
        Filters.SimpleFilter filter312 = new Filters.SimpleFilter();
        filter312.setFailureHandler(false);
        filter312.setHandler(handler312);
        filter312.setPriority(199);
        filters.add(filter312);
        // Management filters, body-handler conditions and actions are all empty here, and the same
        // empty Optional is passed in two argument positions of finalizeRouter.
        ArrayList<?> managementFilters = new ArrayList<>();
        Object liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        Optional emptyOptional = Optional.empty();
        BooleanSupplier[] requireBodyHandlerConditions = new BooleanSupplier[0];
        Object logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        ArrayList<?> actions = new ArrayList<>();

        Consumer defaultRouteHandler = (Consumer) context.getValue("proxykey197");
        Supplier vertx = (Supplier) context.getValue("proxykey89");
        RuntimeValue httpRouter = (RuntimeValue) context.getValue("proxykey93");
        RuntimeValue mutinyRouter = (RuntimeValue) context.getValue("proxykey103");
        RuntimeValue frameworkRouterValue = (RuntimeValue) context.getValue("proxykey316");
        // LaunchMode.valueOf throws IllegalArgumentException for a name that matches no constant.
        // The openSocket task passes the same fixed "NORMAL" mode.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");

        Handler bodyHandler = (Handler) context.getValue("proxykey53");
        GracefulShutdownFilter gracefulShutdownFilter = (GracefulShutdownFilter) context.getValue("proxykey318");
        Executor executor = (Executor) context.getValue("proxykey82");
        // This one call receives all the assembled pieces, including the root path "/" and the
        // framework path "/q/". The filter and management lists are passed as raw Lists.
        recorder.finalizeRouter(defaultRouteHandler, (List) filters, (List) managementFilters, vertx, (LiveReloadConfig) liveReloadConfig, emptyOptional, httpRouter, mutinyRouter, frameworkRouterValue, null, "/", "/q/", launchMode, requireBodyHandlerConditions, bodyHandler, gracefulShutdownFilter, executor, (LogBuildTimeConfig) logBuildTimeConfig, null, null, (List) actions, emptyOptional);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
