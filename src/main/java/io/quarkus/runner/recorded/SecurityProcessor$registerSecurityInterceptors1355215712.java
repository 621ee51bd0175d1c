/*
 * Builds the security constrainer from the Supplier stored under proxykey25 and stores it under
 * proxykey80. Whatever step stores proxykey25 must run first on the same context, and the cast
 * throws ClassCastException if a non-null value of another type is stored there.
 */
package io.quarkus.runner.recorded;

public class SecurityProcessor$registerSecurityInterceptors1355215712
        implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.registerSecurityInterceptors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        context.putValue("proxykey80", recorder
                .createSecurityConstrainer(
                        (java.util.function.Supplier) context
                                .getValue("proxykey25")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
