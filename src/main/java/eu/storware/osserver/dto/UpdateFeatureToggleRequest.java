/*
 * enabled is boxed, so a missing value fails validation instead of reading as false.
 */
package eu.storware.osserver.dto;

import jakarta.validation.constraints.NotNull;

public record UpdateFeatureToggleRequest(@NotNull Boolean enabled) {
}
