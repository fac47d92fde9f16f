package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.MainActivity;

/**
 * Click listener for a main tab (selects tab 3 and hides the tab extras).
 */
public class MainTab3Listener implements View.OnClickListener {

	public final MainActivity activity;

	public MainTab3Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			return;
		}

		activity.binding.tabFirst.setSelected(false);
		activity.binding.tabSecond.setSelected(false);
		activity.binding.tabThird.setSelected(false);

		activity.tabFragment.selectTab(3);
		activity.binding.tabExtras.setVisibility(View.GONE);
		v.setSelected(true);
	}
}
