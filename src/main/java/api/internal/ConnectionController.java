/*
 * Contract for a connection to a remote service: connect with progress callbacks, report state,
 * features and sign-in needs, fetch the remote service for an account, and disconnect or sign out.
 */
package api.internal;

import callbacks.SignOutCallback;

import client.AccountAccessor;
import client.ProgressCallbacks;

import common.ApiFeature;

import java.util.Set;

public interface ConnectionController {
    boolean isConnected();

    Set getFeatures();

    void disconnect(String reason);

    int getMinApkVersion();

    void getRemoteService(AccountAccessor accessor, Set set);

    boolean requiresSignIn();

    ApiFeature[] getAvailableFeatures();

    void onConnectionLost();

    String getEndpointPackageName();

    void connect(ProgressCallbacks callbacks);

    void checkAvailability();

    boolean providesSignIn();

    void signOut(SignOutCallback callback);
}
