package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext $startupContext) {
        $startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0($startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $startupContext, Object[] $quarkus_deployment_args) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        $startupContext.putValue("proxykey156", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey80"))));
        $startupContext.putValue("proxykey158", arcRecorder
                .createFunction(
                        ((java.util.function.Supplier) $startupContext
                                .getValue("proxykey31"))));
        // As with proxykey82 in the runtime step, proxykey134 is passed as a raw Object with no
        // cast, while the other two inputs must be Supplier instances.
        $startupContext.putValue("proxykey160", arcRecorder
                .createFunction($startupContext.getValue("proxykey134")));
        java.util.HashMap runtimeBeans = new java.util.HashMap();
        // proxykey144 and proxykey143 go into the map as stored, not wrapped by createFunction
        // above.
        runtimeBeans
                .put("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62", $startupContext
                        .getValue("proxykey144"));
        runtimeBeans
                .put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7", $startupContext
                        .getValue("proxykey156"));
        runtimeBeans
                .put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc", $startupContext
                        .getValue("proxykey160"));
        runtimeBeans
                .put("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873", $startupContext
                        .getValue("proxykey143"));
        runtimeBeans
                .put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", $startupContext
                        .getValue("proxykey158"));
        // Stays empty, yet the recorder still receives a map rather than null.
        java.util.HashMap lazyBeans = new java.util.HashMap();
        arcRecorder.initStaticSupplierBeans(runtimeBeans, lazyBeans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
