/*
 * Checks image loading under Robolectric. ImageLoader.load leaves an ImageView empty for an empty
 * address. The app's Glide registry puts UriLoader first for an https Uri under the configured API
 * base, and a real fetch of that address ends with a drawable in the view. A second test probes
 * each loader's handles() by scheme and by media path.
 */
package app.skin;

import static org.junit.Assert.*;

import android.app.Application;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.loader.ImageUriLoader;
import app.loader.UriLoader;
import app.loader.UrlLoader;
import app.loader.VideoUriLoader;

import com.bravovex.miband6faceapp.R;
import com.bumptech.glide.Glide;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadsAFaceImageThroughTheRegisteredLoaders() throws Exception {
        // The image address is built from api_base_url, so the served API must be running before
        // the fetch.
        TestSupport.startApi();
        ImageView view = new ImageView(app);
        // A fixed 64x64 size gives Glide's view target a size to load at, instead of waiting for a
        // layout pass that a bare test view never gets.
        view.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        ImageLoader.load(view, "");
        assertNull(view.getDrawable());
        String url = app.getString(R.string.api_base_url) + "files/sakura.png";
        // Only the first loader registered for this model is checked, so the test fails if another
        // loader is placed ahead of UriLoader.
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(Uri.parse(url)).get(0) instanceof UriLoader);
        ImageLoader.load(view, url);
        // Loading is asynchronous, so the test polls until the drawable appears.
        TestSupport.waitFor(() -> view.getDrawable() != null);
    }

    @Test
    public void loadersHandleTheirModels() throws Exception {
        // A file Uri is refused while https is accepted, and UrlLoader accepts even an ftp URL;
        // handles() works here with a null constructor argument.
        assertFalse(new UriLoader(null).handles(Uri.parse("file:///a")));
        assertTrue(new UriLoader(null).handles(Uri.parse("https://h/a")) && new UrlLoader(null).handles(new URL("ftp://h/a")));
        Uri image = Uri.parse("content://media/external/images/media/1");
        Uri video = Uri.parse("content://media/external/video/media/1");
        ImageUriLoader images = new ImageUriLoader(app);
        VideoUriLoader videos = new VideoUriLoader(app);
        // The two content loaders split MediaStore URIs by path, so each accepts only its own
        // images or video Uri.
        assertTrue(images.handles(image) && !images.handles(video) && videos.handles(video) && !videos.handles(image));
    }
}
