package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.skin.PrefsStore;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.ApiClient;
import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.bravovex.mibdsx.ui.activity.App;

import documents.FolderDocumentsProvider;

import faceapi.FaceApiServer;

import java.io.File;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: the face API stand-in, and waiting for work that ends on the main thread. */
public final class TestSupport {
    private static FaceApiServer server;

    /** Starts the API stand-in once per test JVM, on the port the app's api_base_url names. */
    public static synchronized void startApi() throws Exception {
        if (server == null) {
            String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
            server = FaceApiServer.start(Uri.parse(base).getPort());
        }
    }

    /** Fetches the catalogue from the API stand-in and caches it as the app's loading does. */
    public static List<Face> cacheCatalogue() throws Exception {
        startApi();
        ApiResponse response = ApiClient.api.getAllFaces(new HashMap<>()).get();
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.prefs.edit().putString("API_RESPONSE", prefs.gson.toJson(response)).commit();
        return response.getResults();
    }

    /** Serves root as the phone's shared storage; returns the companion app's skin folder in it. */
    public static File phoneStorage(File root) {
        new File(root, "Android/data").mkdirs();
        FolderDocumentsProvider.register(root);
        return new File(root, "Android/data/com.xiaomi.hm.health/files/watch_skin_local");
    }

    /**
     * Gives this test's application a WorkManager of its own, as a new process has: the library
     * keeps its instance in a static, which outlives the test that made it.
     */
    public static void freshWorkManager() {
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = ((App) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        App.workManager = WorkManager.getInstance(app);
    }

    /** Runs the main looper, its clock 20 ms a step, until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
