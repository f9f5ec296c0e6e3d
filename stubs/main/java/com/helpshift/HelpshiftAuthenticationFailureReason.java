/*
 * Stand-in for the Helpshift SDK's reason of a failed user authentication, which is not served by any registry.
 */
package com.helpshift;

public enum HelpshiftAuthenticationFailureReason {
    INVALID_AUTH_TOKEN
}
