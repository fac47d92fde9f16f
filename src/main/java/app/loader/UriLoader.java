/*
 * Adapts http and https android Uris to Glide's GlideUrl pipeline. handles filters by scheme, and
 * buildLoadData rebuilds the Uri as a GlideUrl from its string form. It passes that url, with the
 * same size and options, to whatever GlideUrl-to-InputStream loader the MultiModelLoaderFactory
 * returns.
 */
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * For http and https Uris
 */

public class UriLoader implements ModelLoader<Uri, InputStream> {
	
	public static final Set<String> HTTP_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
	
	/**
	 * The delegated loader
	 */
	
	public final ModelLoader<GlideUrl, InputStream> delegate;
	
	public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
		
		@Override
		public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new UriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
		}

		@Override public void teardown() {
		}
	}
	
	public UriLoader(ModelLoader<GlideUrl, InputStream> delegate) {
		this.delegate = delegate;
	}
	
	@Override public boolean handles(Uri model) {
		// The comparison is exact and case-sensitive, so "HTTP" is rejected; a Uri without a
		// scheme yields null, which the set does not contain.
		return HTTP_SCHEMES.contains(model.getScheme());
	}
	
	@Override
	public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
		return delegate.buildLoadData(new GlideUrl(model.toString()), width, height, options);
	}
}
