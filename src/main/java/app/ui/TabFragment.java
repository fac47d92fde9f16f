package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.views.NonSwipeableViewPager;

/**
 * Holds the main screen's three pages in a pager that only code moves.
 */
public class TabFragment extends Fragment {
	public NonSwipeableViewPager pager;
	public CatalogueFragment[] pages = {
			CatalogueFragment.newInstance(1), CatalogueFragment.newInstance(2), CatalogueFragment.newInstance(3)};

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tabs, container, false);
		pager = view.findViewById(R.id.pager);
		pager.setOffscreenPageLimit(pages.length);
		// only the shown page is resumed, so it is the one that reports its title
		pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@Override public Fragment getItem(int position) {
				return pages[position];
			}

			@Override public int getCount() {
				return pages.length;
			}
		});
		return view;
	}

	/**
	 * Shows tab n (1 to 3).
	 */
	public void selectTab(int n) {
		pager.setCurrentItem(n - 1);
	}
}
