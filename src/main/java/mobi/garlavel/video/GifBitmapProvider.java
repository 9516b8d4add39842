/*
 * Hands the Glide gif decoder a new bitmap or array on every request and keeps no pool, so each
 * obtain costs a fresh allocation.
 */
package mobi.garlavel.video;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

/**
 * Frames for the gif decoder, allocated on demand; released frames are recycled.
 */
class GifBitmapProvider implements GifDecoder.BitmapProvider {

	@Override
	public Bitmap obtain(int width, int height, Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public void release(Bitmap bitmap) {
		bitmap.recycle();
	}

	@Override
	public byte[] obtainByteArray(int size) {
		return new byte[size];
	}

	/**
	 * Released arrays are simply dropped and left to the garbage collector.
	 */
	@Override
	public void release(byte[] bytes) {
	}

	@Override
	public int[] obtainIntArray(int size) {
		return new int[size];
	}

	@Override
	public void release(int[] array) {
	}
}
