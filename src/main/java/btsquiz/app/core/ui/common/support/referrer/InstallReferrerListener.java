/*
 * Both callbacks are empty. Connecting with this listener starts no further work, whatever the
 * response code and on a later disconnect.
 */
package btsquiz.app.core.ui.common.support.referrer;

import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Listens to the install referrer connection. Nothing in the app reads a referrer.
 */
public class InstallReferrerListener implements InstallReferrerStateListener {
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
