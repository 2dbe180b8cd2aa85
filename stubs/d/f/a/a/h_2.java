/*
 * Stand-in for the install referrer client under its obfuscated name, written for this project:
 * it hands on to the real InstallReferrerClient.
 */
package d.f.a.a;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public class h_2 {
    public final InstallReferrerClient client;

    public h_2(InstallReferrerClient client) {
        this.client = client;
    }

    public static h_2 a(Context context) {
        return new h_2(InstallReferrerClient.newBuilder(context).build());
    }

    public void a(InstallReferrerStateListener listener) {
        client.startConnection(listener);
    }
}
