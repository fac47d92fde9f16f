/*
 * Glide loader that serves MediaStore image Uris as InputStreams through ThumbFetcher image
 * thumbnails. handles claims MediaStore Uris whose path has no "video" segment, the complement of
 * VideoUriLoader, and buildLoadData produces a fetcher only for thumbnail-sized requests.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class ImageUriLoader implements ModelLoader<Uri, InputStream> {
	
	public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
		
		public final Context context;
		
		public Factory(Context context) {
			this.context = context;
		}
		
		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new ImageUriLoader(context);
		}

		@Override public void teardown() {
		}
	}
	
	public final Context context;
	
	public ImageUriLoader(Context context) {
		// Keeps the application context rather than the one passed in, so the loader does not hold
		// on to the component that built it.
		this.context = context.getApplicationContext();
	}
	
	@Override public boolean handles(Uri model) {
		boolean media = MediaStoreUtil.isMediaStoreUri(model);
		// Matches a whole path segment equal to "video", not a substring of one.
		boolean video = model.getPathSegments().contains("video");
		
		return media && !video;
	}
	
	@Override
	public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri,
											  int width,
											  int height,
											  Options options) {
		if (MediaStoreUtil.isThumbnailSize(width, height)) {
			
			ObjectKey cache = new ObjectKey(uri);
						ThumbFetcher uriFetcher = ThumbFetcher.buildImageFetcher(context, uri);
			
			return new ModelLoader.LoadData<>(cache, uriFetcher);
		} else {
			// Null tells Glide this loader cannot serve the size, so larger requests fall to other
			// loaders.
			return null;
		}
	}
}
