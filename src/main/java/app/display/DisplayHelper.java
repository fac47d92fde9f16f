/*
 * Fills a fresh DisplayMetrics from the given display and returns it.
 */
package app.display;

import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayHelper {
	public static DisplayMetrics getMetrics(Display display) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		return outMetrics;
	}
}
