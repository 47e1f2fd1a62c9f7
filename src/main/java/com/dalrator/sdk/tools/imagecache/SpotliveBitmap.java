package com.dalrator.sdk.tools.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalrator.sdk.engine.SpotLiveEngine;

import java.io.File;

/**
 * An image cache: files in a folder of the app's cache, named from the image's URL or from the id
 * of its item. A miss gives null.
 */
public class SpotliveBitmap {
	/** The cache of the images loaded from the web. */
	public static final SpotliveBitmap webImageCache = new SpotliveBitmap("web_images");
	private final String folder;

	public SpotliveBitmap(String folder) {
		this.folder = folder;
	}

	public String getFilePath(String url) {
		return file("url_" + Integer.toHexString(url.hashCode())).getPath();
	}

	public Bitmap get(String url) {
		return decode(new File(getFilePath(url)));
	}

	public Bitmap getBitmapWithItemId(Long itemId) {
		return decode(file("item_" + itemId));
	}

	private static Bitmap decode(File file) {
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	private File file(String name) {
		return new File(new File(SpotLiveEngine.instance.context.getCacheDir(), folder), name);
	}
}
