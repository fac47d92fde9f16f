package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.MainActivity;

/**
 * Click listener for a main tab (selects tab 1 and shows the tab extras).
 */
public class MainTab1Listener implements View.OnClickListener {

	public final MainActivity activity;

	public MainTab1Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected())
			return;

		activity.binding.tabFirst.setSelected(false);
		activity.binding.tabSecond.setSelected(false);
		activity.binding.tabThird.setSelected(false);

		activity.tabFragment.selectTab(1);
		activity.binding.tabExtras.setVisibility(View.VISIBLE);
		v.setSelected(true);
	}
}
