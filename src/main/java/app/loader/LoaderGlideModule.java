/*
 * Plugs the app's model loaders into Glide's registry when Glide starts; applyOptions leaves the
 * builder unchanged.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.net.URL;

/**
 * Registers the app's loaders with Glide; named in the manifest as a GlideModule.
 */
public class LoaderGlideModule implements GlideModule {

	@Override public void applyOptions(Context context, GlideBuilder builder) {
	}

	@Override public void registerComponents(Context context, Glide glide, Registry registry) {
		// replace swaps out Glide's own loaders for GlideUrl and URL. Each prepend goes in front
		// of the loaders already there, so for Uri the VideoUriLoader is tried first, then
		// ImageUriLoader, then UriLoader.
		registry.replace(GlideUrl.class, InputStream.class, new CachedUrlLoader.Factory());
		registry.replace(URL.class, InputStream.class, new UrlLoader.Factory());
		registry.prepend(Uri.class, InputStream.class, new UriLoader.Factory());
		registry.prepend(Uri.class, InputStream.class, new ImageUriLoader.Factory(context));
		registry.prepend(Uri.class, InputStream.class, new VideoUriLoader.Factory(context));
	}
}
