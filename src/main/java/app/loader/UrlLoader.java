/*
 * Wraps a java.net.URL in a GlideUrl and delegates the load to the GlideUrl-to-InputStream loader
 * built by the MultiModelLoaderFactory, passing size and options through unchanged.
 */
package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * For the standard java.net.URL
 */

public class UrlLoader implements ModelLoader<URL, InputStream> {
	
	/**
	 * The delegated loader
	 */
	
	public final ModelLoader<GlideUrl, InputStream> delegate;
	
	public static class Factory implements ModelLoaderFactory<URL, InputStream> {
		
		@Override
		public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
		}

		@Override public void teardown() {
		}
	}
	
	public UrlLoader(ModelLoader<GlideUrl, InputStream> delegate) {
		this.delegate = delegate;
	}
	
	@Override public boolean handles(URL model) {
		// Accepts every URL; whether it can actually be fetched is left to the delegate.
		return true;
	}
	
	@Override
	public ModelLoader.LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
		// The URL object is wrapped directly rather than re-parsed from a string.
		return delegate.buildLoadData(new GlideUrl(model), width, height, options);
	}
}
