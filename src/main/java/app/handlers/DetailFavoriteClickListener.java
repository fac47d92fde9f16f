/*
 * Flips the current face between favorited and not. It edits the list stored under the FAVS key in
 * PrefsStore and writes it back. It then pushes the new state to the view model's favorite value
 * for observers.
 */
package app.handlers;

import android.view.View;

import app.skin.PrefsStore;
import viewmodel.DetailViewModel;

import com.bravovex.mibdsx.repository.data.model.Face;
import com.bravovex.mibdsx.ui.activity.DetailActivity;

import java.util.ArrayList;

/**
 * Toggles the favorited state for the current face and updates the local liveData, persisting the
 * updated favorite list in prefs.
 */
public class DetailFavoriteClickListener implements View.OnClickListener {

	public final DetailActivity activity;

	public DetailFavoriteClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DetailViewModel viewModel = activity.viewModel;
		PrefsStore prefs = PrefsStore.getInstance();
		Face face = activity.viewModel.face.getValue();
		ArrayList<Face> favorites = prefs.getList("FAVS", Face.class);
		// No stored list yet means nothing is favorited, so it starts empty and the face gets
		// added.
		if (favorites == null) {
			favorites = new ArrayList<>();
		}
		boolean isFavorite;
		// contains and remove match by Face.equals, so a stored face counts as this one whenever
		// equals says so.
		if (favorites.contains(face)) {
			favorites.remove(face);
			prefs.putList("FAVS", favorites);
			isFavorite = false;
		} else {
			favorites.add(face);
			prefs.putList("FAVS", favorites);
			isFavorite = true;
		}
		viewModel.favorite.setValue(isFavorite);
	}
}
