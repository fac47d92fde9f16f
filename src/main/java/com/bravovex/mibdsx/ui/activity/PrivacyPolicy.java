/*
 * Shows the privacy-policy screen. onCreate inflates the view binding, sets its root as content,
 * queues PrivacyPolicyTask on the ad container, and routes the back view to the normal back
 * handling.
 */
package com.bravovex.mibdsx.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.handlers.PrivacyPolicyTask;

import databinding.ActivityPrivacyBinding;

/**
 * The privacy policy, with a banner below it.
 */
public class PrivacyPolicy extends BaseActivity {
    public ActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // View.post runs the task later on the UI thread's queue, once the container is attached,
        // instead of inside onCreate.
        binding.adContainer.post(new PrivacyPolicyTask(this, 0));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
