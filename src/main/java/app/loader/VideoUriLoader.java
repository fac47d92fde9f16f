/*
 * Glide loader for MediaStore video Uris that returns the video's thumbnail stream from
 * ThumbFetcher. handles accepts MediaStore Uris with a "video" path segment, the opposite split to
 * ImageUriLoader. buildLoadData yields a fetcher only when the size is thumbnail-sized and the
 * requested frame is -1.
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
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
	
	public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
		
		public final Context context;
		
		public Factory(Context context) {
			this.context = context;
		}
		
		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new VideoUriLoader(context);
		}

		@Override public void teardown() {
		}
	}
	
	public final Context context;
	
	public VideoUriLoader(Context context) {
		this.context = context.getApplicationContext();
	}
	
	@Override public boolean handles(Uri model) {
		boolean media = MediaStoreUtil.isMediaStoreUri(model);
		boolean video = model.getPathSegments().contains("video");
		
		return media && video;
	}
	
	@Override
	public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri,
											  int width,
											  int height,
											  Options options) {
		if (MediaStoreUtil.isThumbnailSize(width, height)) {
			// The frame comes from VideoDecoder's option; any specific frame, or no value at all,
			// falls through to null so another loader handles the request.
			Long frame = options.get(VideoDecoder.TARGET_FRAME);
			
			// The null check comes first because comparing to -1L unboxes the Long.
			if (frame != null && frame == -1L) {
				ObjectKey cache = new ObjectKey(uri);
								ThumbFetcher uriFetcher = ThumbFetcher.buildVideoFetcher(context, uri);
				
				return new ModelLoader.LoadData<>(cache, uriFetcher);
			}
		}
		
		return null;
	}
}
