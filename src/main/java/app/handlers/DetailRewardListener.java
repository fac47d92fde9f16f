package app.handlers;

import com.bravovex.mibdsx.ui.activity.DetailActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Marks the rewarded ad as earned and continues with the storage request.
 */
public class DetailRewardListener implements OnUserEarnedRewardListener {

	public final DetailActivity activity;

	public DetailRewardListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserEarnedReward(RewardItem rewardItem) {
		activity.pendingAction = 1;
		activity.startStorageRequest(activity);
	}
}
