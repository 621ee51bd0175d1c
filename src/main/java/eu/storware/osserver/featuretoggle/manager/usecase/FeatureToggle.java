/*
 * A toggle as stored: its unique name and whether it is on.
 */
package eu.storware.osserver.featuretoggle.manager.usecase;

public record FeatureToggle(String name, boolean enabled) {
}
