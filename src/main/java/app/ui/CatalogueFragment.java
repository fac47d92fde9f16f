/*
 * Shows one tab of the main screen as a three-column grid built from the catalogue response cached
 * in preferences. The tab number comes from the arguments set by newInstance and picks both the
 * title and the order. show() rebuilds the list from the cache on every call and applies the
 * filter only on tab 1. setFilter stores the filter but rebuilds only once onCreateView has
 * created the adapter, because show() uses it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FaceAdapter;

import app.skin.FaceFilter;
import app.skin.PrefsStore;

import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * One page of the main screen: the cached catalogue, filtered (tab 1), most downloaded first
 * (tab 2) or newest first (tab 3).
 */
public class CatalogueFragment extends BaseFragment {
	/**
	 * Indexed by tab - 1, so tab must be 1, 2 or 3.
	 */
	public static final String[] TITLES = {"All Faces", "Most Downloaded", "Newest"};

	/**
	 * Read from the arguments in onCreateView, so getTitle relies on that having run first.
	 */
	public int tab;
	public FaceFilter filter;
	/**
	 * The adapter holds this same list; show() clears and refills it in place.
	 */
	public ArrayList<Face> faces = new ArrayList<>();
	public FaceAdapter adapter;

	public static CatalogueFragment newInstance(int tab) {
		CatalogueFragment fragment = new CatalogueFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("tab", tab);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override public String getTitle() {
		return TITLES[tab - 1];
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		tab = getArguments().getInt("tab");
		RecyclerView list = new RecyclerView(context);
		list.setLayoutManager(new GridLayoutManager(context, 3));
		adapter = new FaceAdapter(context, faces, navCallback);
		list.setAdapter(adapter);
		show();
		return list;
	}

	public void setFilter(FaceFilter filter) {
		this.filter = filter;
		if (adapter != null) {
			show();
		}
	}

	/**
	 * Fills the list from the cached API_RESPONSE in this tab's order.
	 */
	public void show() {
		PrefsStore prefs = PrefsStore.getInstance();
		// The cached JSON is parsed again on each call; when the response is null the list is left
		// empty.
		ApiResponse response = prefs.getObject(prefs.prefs.getString("API_RESPONSE", null), ApiResponse.class);
		faces.clear();
		if (response != null) {
			for (Face face : response.getResults()) {
				// Tabs 2 and 3 keep every face. Tab 1 drops faces the filter rejects, and keeps
				// all faces while no filter is set.
				if (tab != 1 || filter == null || filter.matches(face)) {
					faces.add(face);
				}
			}
		}
		if (tab == 2) {
			Collections.sort(faces, new Comparator<Face>() {
				@Override public int compare(Face a, Face b) {
					// Sorts in descending order of the download count parsed from its text, so a
					// face with "300" comes before one with "45". Each count must be an integer
					// string.
					return Integer.parseInt(b.getDownloads()) - Integer.parseInt(a.getDownloads());
				}
			});
		} else if (tab == 3) {
			Collections.sort(faces, new Comparator<Face>() {
				@Override public int compare(Face a, Face b) {
					// Sorts in descending natural order of getCreatedAt, so the later value comes
					// first.
					return b.getCreatedAt().compareTo(a.getCreatedAt());
				}
			});
		}
		adapter.notifyDataSetChanged();
	}
}
