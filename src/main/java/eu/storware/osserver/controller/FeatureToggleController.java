/*
 * Lets the node, the only role the class admits, list the feature toggles sorted by name and
 * switch one on or off. FeatureToggleManager stores them, and each result is mapped to the
 * response record.
 */
package eu.storware.osserver.controller;

import eu.storware.osserver.dto.FeatureToggleResponse;
import eu.storware.osserver.dto.UpdateFeatureToggleRequest;
import eu.storware.osserver.featuretoggle.manager.usecase.FeatureToggle;
import eu.storware.osserver.featuretoggle.manager.usecase.FeatureToggleManager;
import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import java.util.List;
import org.jboss.logging.Logger;

@Path("/api/feature-toggles")
@RolesAllowed("NODE")
public class FeatureToggleController {

    private static final Logger LOG = Logger.getLogger(FeatureToggleController.class);

    @Inject
    FeatureToggleManager toggles;

    @GET
    public List<FeatureToggleResponse> list() {
        return toggles.list().stream().map(this::mapToFeatureToggleResponse).toList();
    }

    @PUT
    @Path("/{name}")
    public FeatureToggleResponse update(@PathParam("name") String name,
            @Valid @NotNull UpdateFeatureToggleRequest request) {
        // request.enabled() is a Boolean that validation has already made non-null, so unboxing it
        // here and below does not fail.
        LOG.infof("Feature toggle %s switched %s", name, request.enabled() ? "on" : "off");
        // The answer echoes the requested state, and an unknown name is created rather than
        // rejected.
        return mapToFeatureToggleResponse(toggles.update(name, request.enabled()));
    }

    private FeatureToggleResponse mapToFeatureToggleResponse(FeatureToggle toggle) {
        return new FeatureToggleResponse(toggle.name(), toggle.enabled());
    }
}
