package mobi.garlavel.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads a gif file frame by frame. The reverse crop rect holds the margins cut off each side; the
 * size and the frames given out are those of the rest. Call openFile first, then readFrame and
 * decodeCurrentFrame for each frame, and destroyCodec at the end.
 */
public class GifVideo {

	private final String path;
	@Nullable
	private final Rect reverseCrop;
	private final StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider());
	private final Rect source = new Rect();
	private Bitmap currentFrame;

	public GifVideo(String path, @Nullable Rect reverseCrop) {
		this.path = path;
		this.reverseCrop = reverseCrop;
	}

	/**
	 * Returns false when the file cannot be read or is no gif.
	 */
	public boolean openFile() {
		byte[] data;
		try {
			data = Files.readAllBytes(new File(path).toPath());
		} catch (IOException e) {
			return false;
		}
		if (decoder.read(data) != GifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
			return false;
		}
		int width = decoder.getWidth();
		int height = decoder.getHeight();
		if (reverseCrop == null) {
			source.set(0, 0, width, height);
		} else {
			source.set(reverseCrop.left, reverseCrop.top, width - reverseCrop.right, height - reverseCrop.bottom);
		}
		return true;
	}

	public int getWidth() {
		return source.width();
	}

	public int getHeight() {
		return source.height();
	}

	public int getFrameCount() {
		return decoder.getFrameCount();
	}

	public Bitmap allocBitmap() {
		return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
	}

	/**
	 * Moves to the next frame; false once every frame has been read.
	 */
	public boolean readFrame() {
		if (decoder.getCurrentFrameIndex() + 1 >= decoder.getFrameCount()) {
			return false;
		}
		decoder.advance();
		return true;
	}

	public void decodeCurrentFrame(int flags) {
		Bitmap next = decoder.getNextFrame();
		if (currentFrame != null && currentFrame != next) {
			currentFrame.recycle();
		}
		currentFrame = next;
	}

	/**
	 * Copies the cropped part of the decoded frame into the bitmap (of allocBitmap's size).
	 */
	public void getBuffer(Bitmap bitmap) {
		bitmap.eraseColor(0);
		if (currentFrame != null) {
			new Canvas(bitmap).drawBitmap(currentFrame, source, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
		}
	}

	/**
	 * Colours used in the cropped part of the decoded frame, at most 256.
	 */
	public int getCurrentFrameColorsCount() {
		if (currentFrame == null) {
			return 0;
		}
		int[] pixels = new int[source.width() * source.height()];
		currentFrame.getPixels(pixels, 0, source.width(), source.left, source.top, source.width(), source.height());
		Set<Integer> colors = new HashSet<>();
		for (int pixel : pixels) {
			colors.add(pixel);
			if (colors.size() >= 256) {
				break;
			}
		}
		return colors.size();
	}

	/**
	 * Display time of the current frame in milliseconds.
	 */
	public long getCurrentFrameDuration() {
		return decoder.getDelay(decoder.getCurrentFrameIndex());
	}

	public void destroyCodec() {
		decoder.clear();
		if (currentFrame != null) {
			currentFrame.recycle();
			currentFrame = null;
		}
	}
}
