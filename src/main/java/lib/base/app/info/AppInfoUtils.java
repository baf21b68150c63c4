/*
 * Reads the package name from the application that Utils was initialised with.
 */
package lib.base.app.info;

import com.blankj.utilcode.util.Utils;

public final class AppInfoUtils {

    /**
     * This app's package name.
     */
    public static String getPackageName() {
        return Utils.getApp().getPackageName();
    }
}
