package support;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.bravovex.mibdsx.ui.activity.App;

/**
 * The app as the tests start it (robolectric.properties). Robolectric runs none of the manifest's
 * providers, so this does what WorkManager's start-up provider does on a device before
 * App.onCreate, with a fresh WorkManager for each test's application.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Configuration config = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        super.onCreate();
    }
}
