// Stand-in for Firebase Instance ID's token result (not served here).
package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID's result: the push token.
 */
public interface InstanceIdResult {
    String getToken();
}
