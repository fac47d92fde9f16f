/*
 * Shows one property of a stored Face as a row of read-only chips. onCreateView inflates the
 * layout and wraps it in a DetailItemBinding. onViewCreated reads the "detailsAbout" label and a
 * face id from the arguments, loads the Face from PrefsStore, turns the matching field into
 * strings and renders one chip per string. It relies on onAttach having stored context first,
 * which the fragment lifecycle ensures by attaching before any view is created.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.skin.PrefsStore;

import color.ColorStateListBuilder;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Arrays;

import databinding.DetailItemBinding;

public class DetailFragment extends Fragment {
	
	public String detailType = "";
	public ArrayList<String> items = new ArrayList<>();
	public Context context;
	public Face face;
	public DetailItemBinding binding;
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detail_item, container, false);
		int id = R.id.chip_group;
		// Looks up the chip group by id; a missing view throws with the resource name instead of
		// failing later on a null binding field.
		ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
		if (chipGroup == null) {
			String resourceName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// The layout root must be a RelativeLayout or this cast throws ClassCastException.
		binding = new DetailItemBinding((RelativeLayout) view, chipGroup);
		return view;
	}
	
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		// When the arguments are null, detailType stays "", which matches no case below, so face is never read.
		if (getArguments() != null) {
			this.detailType = getArguments().getString("detailsAbout");
			String id = getArguments().getString("face");
			face = PrefsStore.getInstance().getObject(id, Face.class);
		}
		
		// A fresh list on every view creation keeps items from an earlier view from being added
		// again.
		items = new ArrayList<>();
		switch (detailType) {
			case "Watch Type": {
				items.add(face.getType());
				break;
			}
			
			case "Displays": {
				// Splits on bare commas without trimming, so "AMOLED, LCD" becomes the chips
				// "AMOLED" and " LCD".
				items.addAll(Arrays.asList(face.getSpecification().split(",")));
				break;
			}
			
			case "Language": {
				items.add(face.getLanguage());
				break;
			}
			
			case "Time Format": {
				items.add(face.getTimeformat());
				break;
			}
		}
		
		// Clears any chips already in the group before adding the new ones.
		binding.chipGroup.removeAllViews();
		for (String item : items) {
			int textColor = Color.parseColor("#AABDD6");
			int bgColor = Color.parseColor("#1A1A22");
			
			// getDimensionPixelSize returns pixels, so setTextSize below uses COMPLEX_UNIT_PX to
			// avoid scaling the value twice.
			float textSize = context.getResources().getDimensionPixelSize(R.dimen._12ssp);
			Chip chip = new Chip(context, null, R.style.Widget_MaterialComponents_Chip_Action);
			chip.setText(item);
			chip.setTextColor(textColor);
			chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			chip.setChipStartPadding(context.getResources().getDimensionPixelSize(R.dimen._5ssp));
			chip.setChipEndPadding(context.getResources().getDimensionPixelSize(R.dimen._5ssp));
			int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen._5ssp);
			chip.setShapeAppearanceModel(chip.getShapeAppearanceModel()
				.withCornerSize(cornerRadius));
			chip.setChipStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen._1ssp));
			
			// Checked and unchecked states get the same color, so stroke, background and ripple
			// look identical whatever the state.
			ColorStateListBuilder strokeBuilder = new ColorStateListBuilder(2);
			strokeBuilder.addState(new int[] { android.R.attr.state_checked }, Color.parseColor("#484C5B"));
			strokeBuilder.addState(new int[] { -android.R.attr.state_checked }, Color.parseColor("#484C5B"));
			ColorStateList colorStateList1 = strokeBuilder.build();
			chip.setChipStrokeColor(colorStateList1);
			
			ColorStateListBuilder backgroundBuilder = new ColorStateListBuilder(2);
			backgroundBuilder.addState(new int[] { android.R.attr.state_checked }, bgColor);
			backgroundBuilder.addState(new int[] { -android.R.attr.state_checked }, bgColor);
			ColorStateList colorStateList = backgroundBuilder.build();
			
			chip.setChipBackgroundColor(colorStateList);
			// Chips are display-only: they take no clicks or focus, and a ripple matching the
			// background leaves no visible press effect.
			chip.setClickable(false);
			chip.setFocusable(false);
			ColorStateListBuilder rippleBuilder = new ColorStateListBuilder(2);
			rippleBuilder.addState(new int[] { android.R.attr.state_checked }, bgColor);
			rippleBuilder.addState(new int[] { -android.R.attr.state_checked }, bgColor);
			ColorStateList stateList = rippleBuilder.build();
			chip.setRippleColor(stateList);
			binding.chipGroup.addView(chip);
		}
	}
	
	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// The context stored here is what onViewCreated uses to build the chips.
		this.context = getContext();
		// Throws IllegalStateException if the fragment is not attached to an activity.
		requireActivity();
	}
}
