/*
 * Hosts the main screen. When no catalogue response is cached it shows LoadingFragment, and it
 * swaps to TabFragment once one is cached, either at once or when responseLiveData emits. While
 * building the tabs it adds one chip for each distinct language, type and category in the cached
 * response. Checking a chip edits the lists in filterBuilder and hands a newly built filter to the
 * first page. onItemClick opens DetailActivity with the face serialised to JSON.
 */
package com.bravovex.mibdsx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import app.dialogs.MainDialog;
import app.handlers.MainDialogClickListener;
import app.handlers.MainTab1Listener;
import app.handlers.MainTab2Listener;
import app.handlers.MainTab3Listener;
import app.skin.FaceFilter;
import app.skin.PrefsStore;
import app.ui.LoadingFragment;
import app.ui.TabFragment;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import databinding.ActivityMainBinding;
import listener.FaceClickListener;
import listener.TitleCallback;

/**
 * The main screen: the loading page until a catalogue is cached, then the three tabs, with the
 * filter bar for tab 1 and the menu.
 */
public class MainActivity extends BaseActivity implements TitleCallback, FaceClickListener {
    public ActivityMainBinding binding;
    public TabFragment tabFragment;
    public MainDialog mainDialog;
    /**
     * Holds the live allowed lists; chip listeners add and remove values here, and a new filter is
     * built from it on every change.
     */
    public FaceFilter.FaceFilterBuilder filterBuilder = new FaceFilter.FaceFilterBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mainDialog = new MainDialog(this);
        binding.menu.setOnClickListener(new MainDialogClickListener(this));
        binding.tabFirst.setOnClickListener(new MainTab1Listener(this));
        binding.tabSecond.setOnClickListener(new MainTab2Listener(this));
        binding.tabThird.setOnClickListener(new MainTab3Listener(this));
        // Tab 1 starts selected, to match the pager opening on its first page.
        binding.tabFirst.setSelected(true);
        if (PrefsStore.getInstance().prefs.contains("API_RESPONSE")) {
            showCatalogue();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoadingFragment()).commit();
            // The emitted value is ignored, and showCatalogue reads the response back from
            // preferences, so the cache must be written before the emit. showCatalogue returns
            // early after its first run, so repeat emits build nothing.
            PrefsStore.responseLiveData.observe(this, new Observer<ApiResponse>() {
                @Override
                public void onChanged(ApiResponse response) {
                    showCatalogue();
                }
            });
        }
    }

    public void showCatalogue() {
        if (tabFragment != null) {
            return;
        }
        tabFragment = new TabFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tabFragment).commit();
        PrefsStore prefs = PrefsStore.getInstance();
        ApiResponse response = prefs.getObject(prefs.prefs.getString("API_RESPONSE", null), ApiResponse.class);
        // Each face offers its language, type and category. addChoice skips values that already
        // have a chip, so three faces sharing one language yield one language chip.
        for (Face face : response.getResults()) {
            addChoice(binding.languages, face.getLanguage(), filterBuilder.allowedLanguages);
            addChoice(binding.types, face.getType(), filterBuilder.allowedTypes);
            addChoice(binding.categories, face.getCategory(), filterBuilder.allowedCategories);
        }
    }

    /**
     * Adds a chip for value, once; checking it adds the value to the filter's list.
     */
    public void addChoice(ChipGroup group, final String value, final ArrayList<String> allowed) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((Chip) group.getChildAt(i)).getText().toString().equals(value)) {
                return;
            }
        }
        Chip chip = new Chip(this);
        chip.setText(value);
        chip.setCheckable(true);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    allowed.add(value);
                } else {
                    // remove(Object) drops one equal entry, matching the single add made when the
                    // chip was checked.
                    allowed.remove(value);
                }
                // A new builder is made from filterBuilder and built. The result goes to page 0,
                // the only tab whose show() applies a filter.
                tabFragment.pages[0].setFilter(new FaceFilter.FaceFilterBuilder(filterBuilder).build());
            }
        });
        group.addView(chip);
    }

    @Override
    public void updateTitle(String title) {
        binding.title.setText(title);
    }

    @Override
    public void onItemClick(int position, Face face) {
        Intent intent = new Intent(this, DetailActivity.class);
        // The face is passed as JSON made with the shared Gson, so DetailActivity has to parse
        // that same form.
        intent.putExtra("face", PrefsStore.getInstance().gson.toJson(face));
        startActivity(intent);
    }
}
