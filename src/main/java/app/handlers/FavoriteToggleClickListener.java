/*
 * One button toggles selection. While unselected, it selects every favorite and marks itself
 * selected. While selected, it clears every favorite and leaves selection mode.
 */
package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.FavoriteActivity;

/**
 * Toggles between selecting all favorites and clearing the selection.
 */
public class FavoriteToggleClickListener implements View.OnClickListener {

	public final FavoriteActivity activity;

	public FavoriteToggleClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			activity.adapter.setAllSelected(false);
			activity.adapter.setSelectionMode(false);
		} else {
			activity.adapter.setAllSelected(true);
			v.setSelected(true);
		}
	}
}
