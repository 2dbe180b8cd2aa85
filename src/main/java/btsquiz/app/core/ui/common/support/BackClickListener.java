/*
 * Sends a click on any view to the held activity's onBackPressed, so the icon and the Back key run
 * the same code.
 */
package btsquiz.app.core.ui.common.support;

import android.app.Activity;
import android.view.View;

/**
 * A back icon: a click does what Back does on that screen.
 */
public class BackClickListener implements View.OnClickListener {
    public Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
