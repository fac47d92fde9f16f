/*
 * Holds an activity and its private PREF_MASTER preferences, shared by the rate, later and
 * never-ask button listeners.
 */
package app.skin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class RatePrefs {
    public SharedPreferences prefs;
    public Activity activity;

    public RatePrefs(Activity act) {
        this.activity = act;
        this.prefs = activity.getSharedPreferences("PREF_MASTER", Context.MODE_PRIVATE);
    }
}
