package eu.storware.osserver.dto;

import jakarta.validation.constraints.NotBlank;

/** An agent's first registration: the name it goes by, usually its host name. */
public record RegisterRequest(@NotBlank String name) {
}
