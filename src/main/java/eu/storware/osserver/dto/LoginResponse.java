/*
 * Builds the Basic header value: for id "a1" and secret "s", the UTF-8 bytes of "a1:s"
 * Base64-encode to give "Basic YTE6cw==".
 */
package eu.storware.osserver.dto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The value of the Authorization header that the caller sends on every further call. */
public record LoginResponse(String authorization) {

    public static LoginResponse basic(String id, String secret) {
        return new LoginResponse("Basic " + Base64.getEncoder()
                .encodeToString((id + ":" + secret).getBytes(StandardCharsets.UTF_8)));
    }
}
