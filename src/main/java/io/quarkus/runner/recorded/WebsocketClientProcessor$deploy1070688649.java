/*
 * Startup task that builds websocket deployment info for one annotated server endpoint, creates a
 * server container from it, and stores both in the shared startup context under string keys. It
 * reads a bean container and a container factory that the context must already hold under
 * proxykey180 and proxykey62, so tasks that store those keys have to run first. Any failure is
 * rethrown unchanged.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class WebsocketClientProcessor$deploy1070688649 implements StartupTask {

    public WebsocketClientProcessor$deploy1070688649() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketClientProcessor.deploy");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        try {
            io.quarkus.websockets.client.runtime.WebsocketCoreRecorder recorder = new io.quarkus.websockets.client.runtime.WebsocketCoreRecorder();

            java.util.Set<java.lang.String> annotatedEndpoints = new java.util.HashSet<java.lang.String>();
            annotatedEndpoints.add("eu.storware.osserver.websocket.WebsocketServerEndpoint");

            java.util.Set<java.lang.String> endpoints = new java.util.HashSet<java.lang.String>();
            java.util.Set<java.lang.String> serverApplicationConfigClasses = new java.util.HashSet<java.lang.String>();
            // 2097152 is 2 × 1024 × 1024.
            int maxFrameSize = 2097152;
            boolean dispatchToWorker = true;

            // One recorder instance serves both calls in this step.
            java.lang.Object deploymentInfo = recorder.createDeploymentInfo(annotatedEndpoints, endpoints, serverApplicationConfigClasses, maxFrameSize, dispatchToWorker);
            context.putValue("proxykey184", deploymentInfo);

            io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey180");

            // Reads back the value stored just above; the cast requires createDeploymentInfo to
            // have returned a RuntimeValue, otherwise a ClassCastException is raised and goes to
            // the catch.
            io.quarkus.runtime.RuntimeValue storedDeploymentInfo = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey184");

            io.quarkus.websockets.client.runtime.ServerWebSocketContainerFactory containerFactory = (io.quarkus.websockets.client.runtime.ServerWebSocketContainerFactory) context.getValue("proxykey62");

            java.lang.Object serverContainer = recorder.createServerContainer(beanContainer, storedDeploymentInfo, containerFactory);
            context.putValue("proxykey187", serverContainer);
        } catch (java.lang.Throwable t) {
            // Catching Throwable covers checked exceptions too, which then leave deploy even
            // though it declares none.
            sneakyThrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // rethrows any throwable without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
}
