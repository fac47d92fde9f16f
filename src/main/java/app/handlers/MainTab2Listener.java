package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.MainActivity;

/**
 * Click listener for a main tab (selects tab 2 and hides the tab extras).
 */
public class MainTab2Listener implements View.OnClickListener {

	public final MainActivity activity;

	public MainTab2Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected())
			return;

		activity.binding.tabFirst.setSelected(false);
		activity.binding.tabSecond.setSelected(false);
		activity.binding.tabThird.setSelected(false);

		activity.tabFragment.selectTab(2);
		activity.binding.tabExtras.setVisibility(View.GONE);
		v.setSelected(true);
	}
}
