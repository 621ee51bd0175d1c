/*
 * Runs one startup step that turns values stored on the shared StartupContext into functions and
 * hands them to ArcRecorder as runtime bean suppliers. deploy records the step name and calls
 * deploy_0. deploy_0 wraps sixteen stored values through a single ArcRecorder and stores each
 * result under a new proxykey. It then reads those new keys, plus three keys it never wrote, into
 * two HashMaps keyed by bean identifier. Every value travels by string key, so each key read here
 * must already have been put by an earlier step, such as proxykey64 and proxykey66 from the
 * ValueRegistryProcessor steps and proxykey82 from ThreadPoolSetup.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        // Set before deploy_0 runs, so this name is already the current one on the context while
        // every lookup and recorder call below executes or fails.
        $startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0($startupContext, $quarkus$createArray());
    }

    /**
     * Order inside this method matters: every proxykey written by a putValue in the first block is
     * read back in the second block. Moving a map entry above the putValue that fills its key
     * would read the context before the value is there.
     */
    public void deploy_0(StartupContext $startupContext, Object[] $quarkus_deployment_args) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Each value is cast to the type this createFunction call is compiled against. If an
        // earlier step stored something of another type under that key, the cast throws
        // ClassCastException and the step stops before the maps are built.
        $startupContext.putValue("proxykey154", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey66"))));
        $startupContext.putValue("proxykey157", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey64"))));
        // This input is read under a descriptive context key rather than a proxykey, but it is
        // still cast to Supplier like the others.
        $startupContext.putValue("proxykey159", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"))));
        // Here, and for proxykey93 and proxykey103, the stored value is cast to RuntimeValue
        // instead of Supplier, so these three inputs must have been stored as RuntimeValue or the
        // cast fails.
        $startupContext.putValue("proxykey161", arcRecorder
                .createFunction(
                        ((io.quarkus.runtime.RuntimeValue) $startupContext
                                .getValue("proxykey37"))));
        $startupContext.putValue("proxykey162", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey39"))));
        // No cast here: the raw Object from proxykey82, the executor stored by ThreadPoolSetup, is
        // passed straight in.
        $startupContext.putValue("proxykey163", arcRecorder
                .createFunction($startupContext.getValue("proxykey82")));
        $startupContext.putValue("proxykey164", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey89"))));
        $startupContext.putValue("proxykey165", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey91"))));
        $startupContext.putValue("proxykey166", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey90"))));
        $startupContext.putValue("proxykey167", arcRecorder
                .createFunction(
                        ((io.quarkus.runtime.RuntimeValue) $startupContext
                                .getValue("proxykey93"))));
        $startupContext.putValue("proxykey168", arcRecorder
                .createFunction(
                        ((io.quarkus.runtime.RuntimeValue) $startupContext
                                .getValue("proxykey103"))));
        $startupContext.putValue("proxykey169", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey86"))));
        $startupContext.putValue("proxykey170", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey101"))));
        $startupContext.putValue("proxykey171", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey43"))));
        $startupContext.putValue("proxykey172", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey152"))));
        $startupContext.putValue("proxykey173", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey150"))));
        // Maps bean identifier strings to the stored suppliers. It is a raw HashMap, so a repeated
        // identifier would silently replace the earlier entry; the nineteen identifiers put below
        // are all distinct.
        java.util.HashMap runtimeBeans = new java.util.HashMap();
        runtimeBeans
                .put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", $startupContext
                        .getValue("proxykey165"));
        runtimeBeans
                .put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", $startupContext
                        .getValue("proxykey173"));
        runtimeBeans
                .put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", $startupContext
                        .getValue("proxykey159"));
        runtimeBeans
                .put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", $startupContext
                        .getValue("proxykey167"));
        runtimeBeans
                .put("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854", $startupContext
                        .getValue("proxykey154"));
        // proxykey99 is not produced above, so its value goes into the map exactly as stored,
        // without passing through createFunction; the same holds for proxykey110 and proxykey112.
        runtimeBeans
                .put("io_agroal_api_AgroalDataSource_b025ea1f7c8a92103b148475dbc823e1f8730458", $startupContext
                        .getValue("proxykey99"));
        runtimeBeans
                .put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", $startupContext
                        .getValue("proxykey171"));
        runtimeBeans
                .put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", $startupContext
                        .getValue("proxykey162"));
        runtimeBeans
                .put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", $startupContext
                        .getValue("proxykey169"));
        runtimeBeans
                .put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", $startupContext
                        .getValue("proxykey170"));
        runtimeBeans
                .put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", $startupContext
                        .getValue("proxykey166"));
        runtimeBeans
                .put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", $startupContext
                        .getValue("proxykey163"));
        runtimeBeans
                .put("io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5", $startupContext
                        .getValue("proxykey110"));
        runtimeBeans
                .put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", $startupContext
                        .getValue("proxykey161"));
        runtimeBeans
                .put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", $startupContext
                        .getValue("proxykey157"));
        runtimeBeans
                .put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", $startupContext
                        .getValue("proxykey168"));
        runtimeBeans
                .put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", $startupContext
                        .getValue("proxykey164"));
        runtimeBeans
                .put("org_flywaydb_core_Flyway_cbbc080f106fe2834d687e35949c2c5375bd68e7", $startupContext
                        .getValue("proxykey112"));
        runtimeBeans
                .put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5", $startupContext
                        .getValue("proxykey172"));
        // The three identifiers here also appear in runtimeBeans, each paired with a different
        // proxykey, so such a bean has one value in each map.
        java.util.HashMap lazyBeans = new java.util.HashMap();
        lazyBeans
                .put("io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5", $startupContext
                        .getValue("proxykey108"));
        lazyBeans
                .put("io_agroal_api_AgroalDataSource_b025ea1f7c8a92103b148475dbc823e1f8730458", $startupContext
                        .getValue("proxykey97"));
        lazyBeans
                .put("org_flywaydb_core_Flyway_cbbc080f106fe2834d687e35949c2c5375bd68e7", $startupContext
                        .getValue("proxykey111"));
        // Must stay last, so that both maps are handed over only after every entry has been put.
        // The recorder is the same instance that produced the wrapped functions above.
        arcRecorder.initRuntimeSupplierBeans(runtimeBeans, lazyBeans);
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as deploy_0's second
     * argument.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
