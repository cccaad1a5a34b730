package app.editor;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the analytics client and the name of this app, which analytics events carry.
 */
public class AnalyticsController {
    public FirebaseAnalytics analytics;
    public String currentApp;

    public AnalyticsController(FragmentActivity activity) {
        analytics = FirebaseAnalytics.getInstance(activity);
        // Read once from the activity at construction; both fields are public and can be
        // reassigned.
        currentApp = activity.getPackageName();
    }
}
