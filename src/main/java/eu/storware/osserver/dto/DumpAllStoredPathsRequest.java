package eu.storware.osserver.dto;

import eu.storware.osserver.enums.FilterObjects;
import jakarta.validation.constraints.NotNull;

/** Which stored paths a purge wants: the kinds of object, and only those under a path when one is given. */
public record DumpAllStoredPathsRequest(@NotNull FilterObjects filter, String underPath) {
}
