/*
 * Serves three callback roles, each casting the constructor's data differently: a map from id to
 * entry sets for apply, a StoreOperation for execute, and a DetailActivity for onComplete. Any
 * other pairing throws ClassCastException.
 */
package app.handlers;

import android.database.Cursor;

import com.bravovex.mibdsx.ui.activity.DetailActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import store.EventStore;
import store.StoreOperation;
import sync.SyncGuard;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class DetailTaskCallback implements OnCompleteListener, SyncGuard.CriticalSection, EventStore.Function {

	public final Object data;

	public DetailTaskCallback(Object data) {
		this.data = data;
	}

	@Override
	public Object apply(Object result) {
		@SuppressWarnings("unchecked")
		Map<Long, Set<EventStore.Entry>> map = (Map<Long, Set<EventStore.Entry>>) data;

		Cursor cursor = (Cursor) result;
		Set<EventStore.Entry> entries;

		// Groups rows by column 0: rows (5,a,b), (5,c,d) and (7,e,f) put two entries under 5 and
		// one under 7.
		while (cursor.moveToNext()) {
			long id = cursor.getLong(0);
			entries = map.get(id);

			if (entries == null) {
				entries = new HashSet<>();
				map.put(id, entries);
			}
			entries.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2), null));
		}

		return null;
	}

	@Override
	public Object execute() {
		return ((StoreOperation) data).perform();
	}

	@Override
	public void onComplete(Task task) {
		DetailActivity activity = (DetailActivity) data;
		if (task.isSuccessful()) {
			// On failure reviewInfo is left as it was, so while it stays null the review button
			// shows the rating dialog instead.
			activity.reviewInfo = (ReviewInfo) task.getResult();
		}
	}
}
