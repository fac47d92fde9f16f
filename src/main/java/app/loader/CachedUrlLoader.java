/*
 * Glide model loader that turns a GlideUrl into an InputStream through HttpUrlFetcher. Before
 * fetching, it swaps the url for an equal instance held in a shared ModelCache. The Factory owns
 * one cache of up to 500 entries and hands it to every loader it builds, so equal urls from all
 * those loaders resolve to one object.
 */
package app.loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class CachedUrlLoader implements ModelLoader<GlideUrl, InputStream> {
	
	/**
	 * Timeout passed to HttpUrlFetcher, 2500 when the request sets none; as a memory option it
	 * does not alter the disk cache key.
	 */
	public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
	
	/**
	 * In-memory cache of urls, so that equal urls share one instance
	 */
	
	public final ModelCache<GlideUrl, GlideUrl> cache;
	
	public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
		
		public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);
		
		@Override public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new CachedUrlLoader(cache);
		}

		@Override public void teardown() {
		}
	}
	
	public CachedUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
		this.cache = cache;
	}
	
	@Override public boolean handles(GlideUrl model) {
		return true;
	}
	
	@Override
	public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
		
		/**
		 * Reuse an equal cached url, or cache this one
		 */
		
		GlideUrl cachedModel = model;
		if (cache != null) {
			// Width and height are fixed at 0 so the lookup depends on the url alone; for example,
			// a second equal url gets back the instance stored on the first miss.
			cachedModel = cache.get(model, 0, 0);
			if (cachedModel == null) {
				cache.put(model, 0, 0, model);
				cachedModel = model;
			}
		}
		
		Integer timeout = options.get(TIMEOUT);
		return new ModelLoader.LoadData<>(cachedModel, new HttpUrlFetcher(cachedModel, timeout));
	}
}
