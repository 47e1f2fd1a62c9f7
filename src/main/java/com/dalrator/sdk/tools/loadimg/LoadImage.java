package com.dalrator.sdk.tools.loadimg;

import android.graphics.Bitmap;

import com.dalrator.sdk.tools.imagecache.SpotliveBitmap;

import java.io.File;

/**
 * The cache of the images that the app loaded itself, and the look-up in both caches.
 */
public class LoadImage {
	private static final SpotliveBitmap cache = new SpotliveBitmap("loaded_images");

	/** The image from the web cache, else from this cache, else null. */
	public static Bitmap getImageFromAllCache(String url) {
		Bitmap bitmap = SpotliveBitmap.webImageCache.get(url);
		return bitmap != null ? bitmap : getImageFromCache(url);
	}

	public static Bitmap getImageFromCache(String url) {
		return cache.get(url);
	}

	/** The path of the cached file, or null when the image is not cached. */
	public static String getImageFromCacheUrl(String url) {
		String path = getImageCacheUrl(url);
		return new File(path).exists() ? path : null;
	}

	/** The path at which the image is cached. */
	public static String getImageCacheUrl(String url) {
		return cache.getFilePath(url);
	}
}
