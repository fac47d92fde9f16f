/*
 * One button toggles selection. While unselected, it selects every item and marks itself selected.
 * While selected, it clears every item and leaves selection mode.
 */
package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.DownloadActivity;

/**
 * Toggles between selecting all downloads and clearing the selection.
 */
public class DownloadToggleClickListener implements View.OnClickListener {

	public final DownloadActivity activity;

	public DownloadToggleClickListener(DownloadActivity activity) {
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
