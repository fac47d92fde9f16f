/*
 * Shows one watch face from a JSON string passed in the launching intent, loads its native,
 * interstitial and, for tagged faces, rewarded ads, and lets the user download, delete or favorite
 * it. onCreate rebuilds the Face through PrefsStore and publishes it on the view model, which the
 * tab fragments, the download task and runPendingAction then read back. runPendingAction either
 * starts WatchFaceDownloadTask or deletes the stored copy, choosing by pendingAction. A successful
 * download raises the face's download count in the cached API response and in favorites, appends
 * it to the DOWNLOADS list and swaps the download button for the downloaded layout.
 */
package com.bravovex.mibdsx.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.bravovex.mibdsx.util.CustomTypefaceSpan;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import app.handlers.DetailAdListener;
import app.handlers.DetailAuthorClickListener;
import app.handlers.DetailBackClickListener;
import app.handlers.DetailDeleteClickListener;
import app.handlers.DetailFavoriteClickListener;
import app.handlers.DetailInterstitialLoader;
import app.handlers.DetailRemoveBorderClickListener;
import app.handlers.DetailReviewClickListener;
import app.handlers.DetailRewardListener;
import app.handlers.DetailTaskCallback;
import app.handlers.NativeAdLoadedListener;
import app.handlers.StorageAccessActivity;

import app.skin.AdHolder;
import app.skin.DownloadTask;
import app.skin.PrefsStore;
import app.skin.RewardAdPreloader;
import app.skin.SkinInfoWriter;

import databinding.ActivityDetailBinding;

import app.ui.DetailFragment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import listener.DetailView;

import viewmodel.DetailViewModel;
import viewmodel.UpdateDownloadCallback;

public class DetailActivity extends StorageAccessActivity implements DetailView {
    public static final int DEFAULT_MODE = 0;

    /**
     * Log tag for this class; showInterstitialAd uses it when no interstitial is loaded yet.
     */
    public String tag = getClass().getSimpleName();
    public OnUserEarnedRewardListener rewardListener;
    public AdManagerInterstitialAd interstitialAd;
    public AdManagerAdRequest adRequest;
    /**
     * Read by runPendingAction: 1 starts a download, and any other value deletes the local copy.
     */
    public int pendingAction;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public NativeAd nativeAd;
    public Face face;
    public ProgressDialog progressDialog;
    public ActivityDetailBinding binding;
    public DetailViewModel viewModel;
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted from
     * onPostExecute run there.
     */
    public Handler handler = new Handler();
    /**
     * Each entry is both a tab label and the "detailsAbout" argument given to that tab's fragment;
     * its length also sets the tab count and the offscreen page limit.
     */
    public String[] tabTitles = {"Displays", "Watch Type", "Time Format", "Language"};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The native ad loader gets its own request, while adRequest built below is kept in a
        // field and reused for the interstitial.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(
                R.string.ad_manager_native));

        builder.forNativeAd(new NativeAdLoadedListener(this));

        // Native video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // Sets the ad listener, to report status changes to the ad loader.
        AdLoader adLoader = builder.withAdListener(new DetailAdListener(this))
                .build();

        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        adLoader.loadAd(request);
        adRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAd.load(this,getString(R.string.ad_manager_interstitial), adRequest,
                new DetailInterstitialLoader(this));

        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        // The face is read before the extras are cleared, because clearing afterwards leaves
        // nothing under "face".
        String stringFace = getIntent().getStringExtra("face");
        Bundle bundle = getIntent().getExtras();
        bundle.clear();
        face = PrefsStore.getInstance().getObject(stringFace, Face.class);
        // Only tagged faces preload a rewarded ad, with the request kept in AdHolder.request and
        // the reward listener held in rewardListener.
        if (face.isTagged()) {
            rewardListener = new DetailRewardListener(this);
            AdHolder.request = new AdManagerAdRequest.Builder().build();
            RewardedAd.load(this, getString(R.string.ad_manager_rewarded ),
                    AdHolder.request, new RewardAdPreloader()
            );
        }
        binding.setLifecycleOwner(this);
        // The face must be on the view model before binding and before the tabs are built, because
        // the pager adapter and the download task read it from there.
        viewModel.face.setValue(face);
        binding.setViewModel(viewModel);
        boolean found;
        // Storage is prepared only when permission is granted, but the existence check below runs
        // in both cases.
        if (currentStorage().hasPermission()) {
            currentStorage().prepare();
        }
        found = currentStorage().exists(face.getTitle());
        // Exactly one of the two controls shows: a face already in storage hides the download
        // button and shows the downloaded layout.
        binding.downloadButton.setVisibility(found ? View.GONE : View.VISIBLE);

        binding.downloadedLayout.setVisibility(found ? View.VISIBLE : View.GONE);


        PrefsStore prefs = PrefsStore.getInstance();
        Face current = viewModel.face.getValue();
        ArrayList<Face> favorites = prefs.getList("FAVS", Face.class);
        // A missing FAVS list counts as empty, so the face is then not a favorite; contains relies
        // on Face equality.
        boolean favorited = (favorites == null ? new ArrayList<Face>() : favorites).contains(current);
        viewModel.favorite.setValue(favorited);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager());

        binding.viewPager.setAdapter(tabPagerAdapter);
        // With the limit equal to the four tabs, every tab page stays alive while the user swipes.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Set Click Listeners
        binding.back.setOnClickListener(new DetailBackClickListener(this));
        binding.favorite.setOnClickListener(new DetailFavoriteClickListener(this));
        binding.author.setOnClickListener(new DetailAuthorClickListener(this));
        binding.removeBorder.setOnClickListener(new DetailRemoveBorderClickListener(this));
        binding.review.setOnClickListener(new DetailReviewClickListener(this));
        binding.delete.setOnClickListener(new DetailDeleteClickListener(this));

        // InApp Review
        Context context = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        if (context == null)
            context = this;

        reviewManager = ReviewManagerFactory.create(context);
        // Without the Play Store the task fails, and DetailTaskCallback is attached either way.
        Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
        reviewTask.addOnCompleteListener(new DetailTaskCallback(this));
    }

    @Override
    public void onDestroy() {
        // The native ad is destroyed only if the loader delivered one.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();

    }

    /**
     * Downloads the face file, writes its info file and then downloads the dial image, showing a
     * horizontal progress dialog on the main thread while the work runs in the background.
     */
    public class WatchFaceDownloadTask extends AsyncTask<Void,
            Float, Boolean> implements DownloadTask.ProgressListener{

        /**
         * Selects which half of the 0–100 bar publishPercentage fills: 0 maps into 0–50 and 1 into
         * 50–100.
         */
        public int progressIndex = 0;
        public DetailActivity activity = DetailActivity.this;
        public WatchFaceDownloadTask() {
            super();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog((DetailActivity.this), R.style.MyProgressDialog);
            // The dialog can't be dismissed by back or by an outside touch while the download
            // runs.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(0);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            SpannableString s = new SpannableString("Downloading watch face...");
            Typeface font = ResourcesCompat.getFont(DetailActivity.this,R.font.arial_bold);
            // A relative size of 1 keeps the message at its normal size; only the bold font
            // changes its look.
            s.setSpan(new RelativeSizeSpan(1f), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new CustomTypefaceSpan("", font), 0, s.length(), 0);
            progressDialog.setMessage(s);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            Face face = viewModel.face.getValue();
            // The storage name is set to the face title before any stream is opened.
            currentStorage().setName(face.getTitle());

            try {
                String faceUrl = face.getUrl();
                String faceImage = face.getImage();
                // Keeps the dot with the extension, so "dial.png" gives ".png" for the image
                // stream.
                String imageExtension = faceImage.substring(faceImage.lastIndexOf("."));

                //Download the watch face file first
                new DownloadTask(faceUrl,
                        currentStorage().openBinStream(), this)
                        .download();
                //Write the face info
                SkinInfoWriter writer = SkinInfoWriter.instance;
                if (writer == null) {
                    throw new RuntimeException("Please initialize first by calling init()");
                }
                writer.writeInfo(face.getTitle(), currentStorage().openInfoStream());
                //Download the dial image file now
                new DownloadTask(faceImage,
                        currentStorage().openStream(imageExtension), this)
                        .download();
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A FileNotFoundException or IOException in any of the three steps ends the task with
            // false.
            return Boolean.FALSE;
        }


        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // A failed download only posts the result runnable; nothing below this point runs.
            if (!success) {
                // A failed download is neither counted nor recorded; only its result is shown.
                handler.postDelayed(new ThemeDownloadRunnable(this, success), 500);
                return;
            }
            // Reports the download to the server, and the result is handled on the main executor.
            HashMap<String, String> params = new HashMap<>();
            params.put("tag", "updatedownload");
            params.put("themeid", viewModel.face.getValue().getId());
            ListenableFuture<ApiResponse> call = viewModel.api.updateDownload(params);
            call.addListener(new UpdateDownloadCallback(viewModel, call), ContextCompat.getMainExecutor(DetailActivity.this));
            PrefsStore prefs = PrefsStore.getInstance();
            Face downloaded = viewModel.face.getValue();
            // Rebuilds the cached API response from its JSON in preferences so the list screens
            // can be updated without a new request.
            ApiResponse response = prefs.getObject(prefs.prefs.getString("API_RESPONSE", ""),
                    ApiResponse.class);
            ArrayList<Face> faces = new ArrayList<>(response.getResults());
            // indexOf relies on Face equality to find the cached copy of this face.
            int index = faces.indexOf(downloaded);
            // The count is kept as a string, so "41" is parsed, increased and stored back as "42";
            // this changes the very object held by the view model.
            downloaded.setDownloads("" + (Integer.parseInt(downloaded.getDownloads()) + 1));
            faces.set(index, downloaded);
            response.setResults(faces);
            // The updated response is saved and then posted to responseLiveData so observers see
            // the new count.
            prefs.prefs.edit().putString("API_RESPONSE", prefs.gson.toJson(response)).apply();
            PrefsStore.responseLiveData.postValue(response);
            ArrayList<Face> favorites = prefs.getList("FAVS", Face.class);
            if (favorites == null) {
                favorites = new ArrayList<>();
            }
            // A favorited face is replaced by the updated instance so the favorites entry shows
            // the new download count.
            if (favorites.contains(downloaded)) {
                favorites.set(favorites.indexOf(downloaded), downloaded);
                prefs.putList("FAVS", favorites);
            }
            Log.e("prog", progressDialog.getProgress() + "Unknown");
            ArrayList<Face> downloads = prefs.getList("DOWNLOADS", Face.class);
            if (downloads == null) {
                downloads = new ArrayList<>();
            }
            // Appended at the end, so the newest download is last in the stored list.
            downloads.add(downloaded);
            prefs.putList("DOWNLOADS", downloads);
            binding.downloadedLayout.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.INVISIBLE);
            // The same result runnable as the failure path runs after 500 ms.
            handler.postDelayed(new ThemeDownloadRunnable(this,
                    success), 500);
        }

        @Override
        public void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            // The dialog takes whole numbers, so 42.7 shows as 42.
            progressDialog.setProgress(values[0].intValue());
        }

        @Override
        public void publishPercentage(float percentage) {
            // Each download reports 0–100, which is halved and shifted by progressIndex: 80 at
            // index 0 gives 40, and 80 at index 1 gives 90.
            float half = percentage / 2;
            Log.e("percentage", percentage+"," + (progressIndex*50+half));
            publishProgress(half+progressIndex*50);
        }
    }

    public void runPendingAction() {
        if (pendingAction == 1) {
            new WatchFaceDownloadTask().execute();
        } else {
            // The delete branch removes the face from DOWNLOADS, where remove relies on Face
            // equality, deletes its storage entry by title and restores the download button.
            Face item = viewModel.face.getValue();
            PrefsStore prefs = PrefsStore.getInstance();
            ArrayList<Face> downloads = prefs.getList("DOWNLOADS", Face.class);
            if (downloads == null) {
                downloads = new ArrayList<>();
            }
            downloads.remove(item);
            prefs.putList("DOWNLOADS", downloads);
            String currentTitle = item.getTitle();
            currentStorage().deleteEntry(currentTitle);
            binding.downloadButton.setVisibility(View.VISIBLE);
            binding.downloadedLayout.setVisibility(View.GONE);
        }
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            // Only the visible tab's fragment is moved to the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment that receives its tab title and the face serialized
            // to JSON.
            String title = tabTitles[position];
            Face face = viewModel.face.getValue();
            Fragment fragment = new DetailFragment();
            Bundle arguments = new Bundle();
            arguments.putString("detailsAbout", title);
            arguments.putString("face", PrefsStore.getInstance().gson.toJson(face));
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown, if one is loaded, before the normal back handling closes the
        // screen.
        showInterstitialAd();
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d("TAG", "The ad failed to show.");
                }
            });
        } else {
            Log.d(tag, "The interstitial ad wasn't ready yet.");
        }

    }
}
