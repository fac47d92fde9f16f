/*
 * Holds the main screen's views: the title and menu, three vertical tab labels, a container for
 * extra tab content, and the language, type and category chip groups. The constructor finds each
 * one by id on the given root. inflate builds the binding from activity_main with no parent,
 * leaving the caller to attach getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.views.VerticalTextView;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding of activity_main.
 */
public class ActivityMainBinding {
    public final View root;
    public final TextView title;
    public final TextView menu;
    public final VerticalTextView tabFirst;
    public final VerticalTextView tabSecond;
    public final VerticalTextView tabThird;
    public final LinearLayout tabExtras;
    public final ChipGroup languages;
    public final ChipGroup types;
    public final ChipGroup categories;

    /**
     * Public, so a root inflated elsewhere can be bound too; any id the root lacks leaves its
     * field null.
     */
    public ActivityMainBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        menu = root.findViewById(R.id.menu);
        tabFirst = root.findViewById(R.id.tabFirst);
        tabSecond = root.findViewById(R.id.tabSecond);
        tabThird = root.findViewById(R.id.tabThird);
        tabExtras = root.findViewById(R.id.tabExtras);
        languages = root.findViewById(R.id.languages);
        types = root.findViewById(R.id.types);
        categories = root.findViewById(R.id.categories);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container here.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return root;
    }
}
