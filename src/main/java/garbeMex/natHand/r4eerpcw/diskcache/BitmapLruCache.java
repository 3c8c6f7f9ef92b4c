/*
 * Bitmap memory cache keyed by strings, where each entry's weight is computed from the bitmap's
 * pixel data.
 */
package garbeMex.natHand.r4eerpcw.diskcache;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import garbeMex.natHand.crypto.DeviceUtils;

class BitmapLruCache extends LruCache2<String, Bitmap> {
	final ImageCache owner;

	BitmapLruCache(ImageCache owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@SuppressLint("NewApi")
	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		super.sizeOf(key, bitmap);
		// Below SDK 11 the weight is row bytes times height; from SDK 11 on it is getByteCount
		// divided by 1024, so a 40000-byte bitmap weighs 39.
		if (DeviceUtils.sdkVersion() < 11)
			return bitmap.getRowBytes() * bitmap.getHeight();
		else
			return bitmap.getByteCount() / 1024;
	}
}
