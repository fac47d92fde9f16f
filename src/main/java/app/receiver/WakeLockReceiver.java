/*
 * Base broadcast receiver offering a static, shared table of wake locks keyed by int ids, numbered
 * from 1.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated public abstract class WakeLockReceiver extends BroadcastReceiver {
	
	public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
	public static int nextId = 1;
	
}
