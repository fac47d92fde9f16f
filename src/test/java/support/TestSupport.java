package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.bravovex.miband6faceapp.R;

import faceapi.FaceApiServer;

import java.time.Duration;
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
