/*
 * Builds the runtime lookup that ties controller methods to security checks. deploy names the step
 * and calls deploy_0. deploy_0 stores a new builder under proxykey132. For each method it then
 * reads that builder back, together with a check object stored earlier under proxykey115 to 118 or
 * 127 to 129, and passes addMethod the class name, method name, parameter type names and check.
 * The storage that recorder.create makes from the builder is stored under proxykey134.
 * gatherSecurityChecks fills those check keys, so it must have run first on the same context.
 */
package io.quarkus.runner.recorded;

public class SecurityProcessor$createSecurityCheckStorage1282948564
        implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name goes on the shared context before deploy_0 reads or writes any keys there.
        context.setCurrentBuildStepName("SecurityProcessor.createSecurityCheckStorage");
        // $quarkus$createArray always returns an empty array, so deploy_0 takes all of its inputs
        // from the context and not from this argument.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // The builder has to be stored before the first addMethod, because each registration below
        // fetches it again from proxykey132 instead of keeping a local reference.
        context.putValue("proxykey132", recorder.newBuilder());

        // Parameter types are fully qualified names listed in declaration order, and they pick out
        // the method together with its name; java.util.List appears in its erased form with no
        // element type.
        java.lang.String[] params0 = new java.lang.String[] { "java.lang.String", "java.util.List" };

        Object value0 = context.getValue("proxykey132");
        // gatherSecurityChecks stores under proxykey127 the rolesAllowed check that has the single
        // role AGENT.
        Object value1 = context.getValue("proxykey127");
        // ProtectedObjectController.backupMetadata(String, List) gets the AGENT-only check; the
        // cast to SecurityCheck expects that type under that key.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value0,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "backupMetadata", params0, (io.quarkus.security.spi.runtime.SecurityCheck) value1);

        // A zero-length array stands for a method that takes no parameters.
        java.lang.String[] params1 = new java.lang.String[0];

        Object value2 = context.getValue("proxykey132");
        // proxykey128 holds the rolesAllowed check for the single role NODE.
        Object value3 = context.getValue("proxykey128");
        // The name <clinit> of FeatureToggleController is registered with no parameters under the
        // NODE check, and the name is passed on exactly as written.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value2,
                "eu.storware.osserver.controller.FeatureToggleController",
                "<clinit>", params1, (io.quarkus.security.spi.runtime.SecurityCheck) value3);

        // "[B" is the Java class-name form of byte[], so the fourth parameter is a byte array,
        // after three Strings.
        java.lang.String[] params2 = new java.lang.String[] { "java.lang.String", "java.lang.String", "java.lang.String",
                "[B" };

        Object value4 = context.getValue("proxykey132");
        Object value5 = context.getValue("proxykey127");
        // Every ProtectedObjectController entry in this method uses proxykey127, and
        // backupTransfer is one of them: callers need the AGENT role.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value4,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "backupTransfer", params2, (io.quarkus.security.spi.runtime.SecurityCheck) value5);

        java.lang.String[] params3 = new java.lang.String[] { "java.lang.String", "eu.storware.osserver.dto.TaskStateRequest" };

        Object value6 = context.getValue("proxykey132");
        // proxykey129 is the only check used here that lists two roles, NODE and AGENT, so a
        // caller with either role passes.
        Object value7 = context.getValue("proxykey129");
        // updateState is the only TaskController entry open to both roles; the other
        // TaskController entries use AGENT alone or NODE alone.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value6, "eu.storware.osserver.controller.TaskController",
                "updateState", params3, (io.quarkus.security.spi.runtime.SecurityCheck) value7);

        java.lang.String[] params4 = new java.lang.String[] { "java.lang.String" };

        Object value8 = context.getValue("proxykey132");
        Object value9 = context.getValue("proxykey127");
        // MetadataDatabaseController.release(String) takes the AGENT check, and so do prepare and
        // download of the same class below.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value8, "eu.storware.osserver.controller.MetadataDatabaseController",
                "release", params4, (io.quarkus.security.spi.runtime.SecurityCheck) value9);

        java.lang.String[] params5 = new java.lang.String[] { "java.lang.String",
                "eu.storware.osserver.dto.BackupTaskProgressRequest" };

        Object value10 = context.getValue("proxykey132");
        Object value11 = context.getValue("proxykey127");
        // updateBackupTaskProgress is limited to AGENT, while create, getTask, allFinished and
        // delete of TaskController use the NODE key proxykey128.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value10, "eu.storware.osserver.controller.TaskController",
                "updateBackupTaskProgress", params5, (io.quarkus.security.spi.runtime.SecurityCheck) value11);

        java.lang.String[] params6 = new java.lang.String[] {
                "eu.storware.osserver.auth.node.infrastructure.web.beans.LoginNodeRequest" };

        Object value12 = context.getValue("proxykey132");
        // proxykey115 through proxykey118 all come from permitAll, and each of the four login and
        // registration entries uses a different one of them.
        Object value13 = context.getValue("proxykey115");
        // AuthNodeController.loginNode gets a permitAll check, so callers need no role for it.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value12,
                "eu.storware.osserver.auth.node.infrastructure.web.AuthNodeController",
                "loginNode", params6, (io.quarkus.security.spi.runtime.SecurityCheck) value13);

        java.lang.String[] params7 = new java.lang.String[] { "eu.storware.osserver.dto.LoginRequest" };

        Object value14 = context.getValue("proxykey132");
        Object value15 = context.getValue("proxykey116");
        // AuthController.login uses proxykey116, which holds the same permitAll rule under its own
        // key.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value14, "eu.storware.osserver.controller.AuthController",
                "login", params7, (io.quarkus.security.spi.runtime.SecurityCheck) value15);

        java.lang.String[] params8 = new java.lang.String[] { "eu.storware.osserver.dto.RegisterRequest" };

        Object value16 = context.getValue("proxykey132");
        Object value17 = context.getValue("proxykey117");
        // AuthController.register takes proxykey117, again permitAll, so it needs no role either.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value16, "eu.storware.osserver.controller.AuthController",
                "register", params8, (io.quarkus.security.spi.runtime.SecurityCheck) value17);

        java.lang.String[] params9 = new java.lang.String[] { "java.lang.String" };

        Object value18 = context.getValue("proxykey132");
        Object value19 = context.getValue("proxykey127");
        // prepare has the same one-String signature and the same AGENT check as release above.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value18, "eu.storware.osserver.controller.MetadataDatabaseController",
                "prepare", params9, (io.quarkus.security.spi.runtime.SecurityCheck) value19);

        java.lang.String[] params10 = new java.lang.String[] { "java.lang.String", "java.util.List" };

        Object value20 = context.getValue("proxykey132");
        Object value21 = context.getValue("proxykey127");
        // backupDirectory has the (String, List) signature of backupMetadata and transferFinished,
        // and like them it requires AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value20,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "backupDirectory", params10, (io.quarkus.security.spi.runtime.SecurityCheck) value21);

        java.lang.String[] params11 = new java.lang.String[] { "java.lang.String", "java.lang.String" };

        Object value22 = context.getValue("proxykey132");
        Object value23 = context.getValue("proxykey127");
        // cancelFileTransfer(String, String) is AGENT-only, like every other
        // ProtectedObjectController entry.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value22,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "cancelFileTransfer", params11, (io.quarkus.security.spi.runtime.SecurityCheck) value23);

        java.lang.String[] params12 = new java.lang.String[0];

        Object value24 = context.getValue("proxykey132");
        Object value25 = context.getValue("proxykey128");
        // TaskController.allFinished, which takes no arguments, is tied to the NODE check.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value24, "eu.storware.osserver.controller.TaskController",
                "allFinished", params12, (io.quarkus.security.spi.runtime.SecurityCheck) value25);

        java.lang.String[] params13 = new java.lang.String[] { "java.lang.String" };

        Object value26 = context.getValue("proxykey132");
        Object value27 = context.getValue("proxykey127");
        // TaskController.next(String) uses the AGENT check, unlike the NODE-checked
        // getTask(String) further down.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value26, "eu.storware.osserver.controller.TaskController",
                "next", params13, (io.quarkus.security.spi.runtime.SecurityCheck) value27);

        java.lang.String[] params14 = new java.lang.String[] { "java.lang.String",
                "eu.storware.osserver.dto.DumpAllStoredPathsRequest" };

        Object value28 = context.getValue("proxykey132");
        Object value29 = context.getValue("proxykey128");
        // Both PurgeController entries in this method, dumpAllStoredPaths and <clinit>, use the
        // NODE key.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value28, "eu.storware.osserver.controller.PurgeController",
                "dumpAllStoredPaths", params14, (io.quarkus.security.spi.runtime.SecurityCheck) value29);

        java.lang.String[] params15 = new java.lang.String[] { "java.lang.String" };

        Object value30 = context.getValue("proxykey132");
        Object value31 = context.getValue("proxykey127");
        // AgentController.heartbeat(String) is limited to callers with the AGENT role.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value30, "eu.storware.osserver.controller.AgentController",
                "heartbeat", params15, (io.quarkus.security.spi.runtime.SecurityCheck) value31);

        java.lang.String[] params16 = new java.lang.String[] { "java.lang.String", "java.util.List" };

        Object value32 = context.getValue("proxykey132");
        Object value33 = context.getValue("proxykey127");
        // transferFinished(String, List) is checked for AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value32,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "transferFinished", params16, (io.quarkus.security.spi.runtime.SecurityCheck) value33);

        java.lang.String[] params17 = new java.lang.String[] { "java.lang.String" };

        Object value34 = context.getValue("proxykey132");
        Object value35 = context.getValue("proxykey127");
        // restoreMetadata(String) is checked for AGENT, the same as backupMetadata.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value34,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "restoreMetadata", params17, (io.quarkus.security.spi.runtime.SecurityCheck) value35);

        java.lang.String[] params18 = new java.lang.String[] { "java.lang.String",
                "eu.storware.osserver.dto.RestoreTaskProgressRequest" };

        Object value36 = context.getValue("proxykey132");
        Object value37 = context.getValue("proxykey127");
        // updateRestoreTaskProgress, like updateBackupTaskProgress, requires AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value36, "eu.storware.osserver.controller.TaskController",
                "updateRestoreTaskProgress", params18, (io.quarkus.security.spi.runtime.SecurityCheck) value37);

        java.lang.String[] params19 = new java.lang.String[] { "java.lang.String",
                "eu.storware.osserver.dto.UpdateFeatureToggleRequest" };

        Object value38 = context.getValue("proxykey132");
        Object value39 = context.getValue("proxykey128");
        // All four FeatureToggleController entries here, <clinit>, update, list and
        // mapToFeatureToggleResponse, use proxykey128, so each needs NODE.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value38,
                "eu.storware.osserver.controller.FeatureToggleController",
                "update", params19, (io.quarkus.security.spi.runtime.SecurityCheck) value39);

        java.lang.String[] params20 = new java.lang.String[] { "java.lang.String" };

        Object value40 = context.getValue("proxykey132");
        Object value41 = context.getValue("proxykey128");
        // getTask(String) takes the NODE check even though its signature matches next(String),
        // which uses AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value40, "eu.storware.osserver.controller.TaskController",
                "getTask", params20, (io.quarkus.security.spi.runtime.SecurityCheck) value41);

        // "long" is the primitive type name, so the last two parameters are long and not
        // java.lang.Long; a boxed signature would be a different method.
        java.lang.String[] params21 = new java.lang.String[] { "java.lang.String", "java.lang.String",
                "eu.storware.osserver.enums.FilterObjects", "long", "long" };

        Object value42 = context.getValue("proxykey132");
        Object value43 = context.getValue("proxykey127");
        // getChildren with five parameters is AGENT-only.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value42,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "getChildren", params21, (io.quarkus.security.spi.runtime.SecurityCheck) value43);

        java.lang.String[] params22 = new java.lang.String[] { "java.lang.String", "java.lang.String", "java.lang.String",
                "java.lang.String" };

        Object value44 = context.getValue("proxykey132");
        Object value45 = context.getValue("proxykey127");
        // restoreTransfer takes four Strings and requires AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value44,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "restoreTransfer", params22, (io.quarkus.security.spi.runtime.SecurityCheck) value45);

        java.lang.String[] params23 = new java.lang.String[] { "java.lang.String", "java.lang.String" };

        Object value46 = context.getValue("proxykey132");
        Object value47 = context.getValue("proxykey127");
        // deleteProtectedObjectAsync(String, String) requires AGENT, the same as
        // deleteProtectedObject(String, String) below.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value46,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "deleteProtectedObjectAsync", params23, (io.quarkus.security.spi.runtime.SecurityCheck) value47);

        java.lang.String[] params24 = new java.lang.String[] { "java.lang.String" };

        Object value48 = context.getValue("proxykey132");
        Object value49 = context.getValue("proxykey127");
        // MetadataDatabaseController.download(String) is checked for AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value48, "eu.storware.osserver.controller.MetadataDatabaseController",
                "download", params24, (io.quarkus.security.spi.runtime.SecurityCheck) value49);

        java.lang.String[] params25 = new java.lang.String[] { "eu.storware.osserver.dto.CreateTaskRequest" };

        Object value50 = context.getValue("proxykey132");
        Object value51 = context.getValue("proxykey128");
        // TaskController.create(CreateTaskRequest) is tied to the NODE check.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value50, "eu.storware.osserver.controller.TaskController",
                "create", params25, (io.quarkus.security.spi.runtime.SecurityCheck) value51);

        java.lang.String[] params26 = new java.lang.String[] { "java.lang.String" };

        Object value52 = context.getValue("proxykey132");
        Object value53 = context.getValue("proxykey127");
        // AsyncController.checkAsyncJob(String) is the only AsyncController entry, and it uses the
        // AGENT check.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value52, "eu.storware.osserver.controller.AsyncController",
                "checkAsyncJob", params26, (io.quarkus.security.spi.runtime.SecurityCheck) value53);

        java.lang.String[] params27 = new java.lang.String[0];

        Object value54 = context.getValue("proxykey132");
        Object value55 = context.getValue("proxykey128");
        // FeatureToggleController.list takes no parameters and needs NODE.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value54,
                "eu.storware.osserver.controller.FeatureToggleController",
                "list", params27, (io.quarkus.security.spi.runtime.SecurityCheck) value55);

        java.lang.String[] params28 = new java.lang.String[] { "java.lang.String", "java.lang.String" };

        Object value56 = context.getValue("proxykey132");
        Object value57 = context.getValue("proxykey127");
        // getObject(String, String) requires AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value56,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "getObject", params28, (io.quarkus.security.spi.runtime.SecurityCheck) value57);

        java.lang.String[] params29 = new java.lang.String[] { "java.lang.String", "java.lang.String" };

        Object value58 = context.getValue("proxykey132");
        Object value59 = context.getValue("proxykey127");
        // deleteProtectedObject(String, String) requires AGENT.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value58,
                "eu.storware.osserver.controller.ProtectedObjectController",
                "deleteProtectedObject", params29, (io.quarkus.security.spi.runtime.SecurityCheck) value59);

        java.lang.String[] params30 = new java.lang.String[0];

        Object value60 = context.getValue("proxykey132");
        Object value61 = context.getValue("proxykey128");
        // PurgeController's <clinit> entry, with an empty parameter list, uses the NODE check.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value60, "eu.storware.osserver.controller.PurgeController",
                "<clinit>", params30, (io.quarkus.security.spi.runtime.SecurityCheck) value61);

        java.lang.String[] params31 = new java.lang.String[] { "eu.storware.osserver.dto.ReRegisterRequest" };

        Object value62 = context.getValue("proxykey132");
        Object value63 = context.getValue("proxykey118");
        // reRegister uses proxykey118, the last of the four permitAll keys, so like login and
        // register it needs no role.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value62, "eu.storware.osserver.controller.AuthController",
                "reRegister", params31, (io.quarkus.security.spi.runtime.SecurityCheck) value63);

        java.lang.String[] params32 = new java.lang.String[] { "eu.storware.osserver.featuretoggle.manager.usecase.FeatureToggle" };

        Object value64 = context.getValue("proxykey132");
        Object value65 = context.getValue("proxykey128");
        // mapToFeatureToggleResponse is registered with a single parameter of type FeatureToggle,
        // under NODE.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value64,
                "eu.storware.osserver.controller.FeatureToggleController",
                "mapToFeatureToggleResponse", params32, (io.quarkus.security.spi.runtime.SecurityCheck) value65);

        java.lang.String[] params33 = new java.lang.String[] { "java.lang.String" };

        Object value66 = context.getValue("proxykey132");
        Object value67 = context.getValue("proxykey128");
        // TaskController.delete(String) is the last registration, and it uses NODE.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) value66, "eu.storware.osserver.controller.TaskController",
                "delete", params33, (io.quarkus.security.spi.runtime.SecurityCheck) value67);

        // recorder.create is called only after all 34 addMethod calls, params0 through params33,
        // have gone through the builder at proxykey132, and the result is stored under
        // proxykey134.
        context.putValue("proxykey134", recorder.create(
                (io.quarkus.runtime.RuntimeValue) context
                        .getValue("proxykey132")));
    }

    public Object[] $quarkus$createArray() {
        // No inputs are supplied, and the empty array only fills deploy_0's second parameter.
        return new Object[0];
    }
}
