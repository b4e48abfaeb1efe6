package feed.reader.app.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Class containing methods about the device the app runs on.
 */
public class AppUtils {

    /**
     * Only static helpers, so no instances.
     */
    private AppUtils() {
    }

    /**
     * Method to tell whether the device is a tablet: a large screen or bigger.
     *
     * @param context the instance of {@link Context}
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
