/*
 * Pairs fragment_detail_item's root with its chip group. Unlike the other bindings it looks
 * nothing up, so the caller passes both views.
 */
package databinding;

import android.widget.RelativeLayout;

import com.google.android.material.chip.ChipGroup;

/**
 * View binding of fragment_detail_item.
 */
public class DetailItemBinding {
    public final RelativeLayout rootView;
    public final ChipGroup chipGroup;

    public DetailItemBinding(RelativeLayout rootView, ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }
}
