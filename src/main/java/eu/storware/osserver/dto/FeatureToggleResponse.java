/*
 * A feature toggle's name and whether it is on, as the node sees it.
 */
package eu.storware.osserver.dto;

public record FeatureToggleResponse(String name, boolean enabled) {
}
