/*
 * Creates the security check objects and stores each one under its own key in the shared startup
 * context. Keys proxykey115 to 121 get permitAll, 122 to 124 authenticated, 125 and 126 denyAll,
 * and 127 to 130 rolesAllowed checks. It reads nothing from the context, but
 * createSecurityCheckStorage reads its keys and so has to run after it.
 */
package io.quarkus.runner.recorded;

public class SecurityProcessor$gatherSecurityChecks510056170
        implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        context.putValue("proxykey115", recorder.permitAll());
        context.putValue("proxykey116", recorder.permitAll());
        context.putValue("proxykey117", recorder.permitAll());
        context.putValue("proxykey118", recorder.permitAll());
        context.putValue("proxykey119", recorder.permitAll());
        context.putValue("proxykey120", recorder.permitAll());
        context.putValue("proxykey121", recorder.permitAll());
        context.putValue("proxykey122", recorder.authenticated());
        context.putValue("proxykey123", recorder.authenticated());
        context.putValue("proxykey124", recorder.authenticated());
        context.putValue("proxykey125", recorder.denyAll());
        context.putValue("proxykey126", recorder.denyAll());

        // proxykey127 admits only callers with the AGENT role, and proxykey128 on the next line
        // admits only NODE.
        context.putValue("proxykey127", recorder.rolesAllowed(new java.lang.String[] { "AGENT" }));

        context.putValue("proxykey128", recorder.rolesAllowed(new java.lang.String[] { "NODE" }));

        // A caller holding either NODE or AGENT passes this check.
        context.putValue("proxykey129", recorder.rolesAllowed(new java.lang.String[] { "NODE", "AGENT" }));

        context.putValue("proxykey130", recorder.rolesAllowed(new java.lang.String[] { "" }));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
