/*
 * Reflection helper run once at start-up. It finds the running ActivityThread and sets one boolean
 * field on it.
 */
package btsquiz.app.core.ui.common.support.sdk;

import java.lang.reflect.Field;

/**
 * Start-up step for Android 9 and lower.
 */
public class AppSdkHelper {
    /**
     * Marks the hidden-API warning as already shown, so that Android 9 shows no warning dialog.
     * Whatever the reflection throws is passed on to the caller.
     */
    public static void initLegacySupport() throws Exception {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        // currentActivityThread is static, so it is invoked with a null receiver.
        Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
        Field warningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
        // setAccessible lets the write go through whatever the field's declared access is.
        warningShown.setAccessible(true);
        warningShown.setBoolean(activityThread, true);
    }
}
