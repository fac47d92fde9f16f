package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.bravovex.mibdsx.ui.activity.MainActivity;
import com.bravovex.mibdsx.ui.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app here (not part of the test suite): the API stand-in, then SplashActivity in
 * Robolectric, through to the main screen, whose catalogue it loads with the Start button; prints
 * what the screen shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startApi();
        TestSupport.freshWorkManager();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.start).performClick();
        TestSupport.waitFor(() -> main.tabFragment != null && main.tabFragment.pages[0].adapter != null);
        System.out.println("Main screen: " + main.binding.title.getText() + " | tabs: " + main.binding.tabFirst.getText()
                + ", " + main.binding.tabSecond.getText() + ", " + main.binding.tabThird.getText());
        for (Face face : main.tabFragment.pages[0].faces) {
            System.out.println("  " + face.getTitle() + " by " + face.getAuthor() + " (" + face.getLanguage() + ", "
                    + face.getType() + ", " + face.getCategory() + ", " + face.getDownloads() + " downloads)");
        }
    }
}
