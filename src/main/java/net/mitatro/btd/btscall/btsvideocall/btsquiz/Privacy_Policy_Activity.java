/*
 * Displays the app's bundled privacy policy HTML in a WebView. The back icon's click is handed to
 * a BackClickListener built with this activity.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import btsquiz.app.core.ui.common.support.BackClickListener;

public class Privacy_Policy_Activity extends Activity {
    public WebView policyWebView;
    public ImageView backIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy__policy_);
        backIcon= findViewById(R.id.ic_back);
        //access webview
        policyWebView= findViewById(R.id.txtInformtation);
        policyWebView.loadUrl("file:///android_asset/privacyPolicyMitatro.html");


        //Back Click Listener
        backIcon.setOnClickListener(new BackClickListener(this));
    }


}
