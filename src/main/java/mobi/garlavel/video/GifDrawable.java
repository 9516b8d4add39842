package mobi.garlavel.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Plays a gif file. The optional reverse crop rect holds the margins cut off each side of the
 * frame (left, top, right, bottom); only the rest is drawn and counts for the intrinsic size.
 * The file is decoded in the constructor, which throws when it cannot be read or decoded.
 */
public class GifDrawable extends VideoDrawable implements Runnable {

	private static final int MIN_FRAME_DELAY_MS = 20;

	private final StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider());
	private final Rect source;
	private Bitmap frame;
	private boolean running;

	public GifDrawable(File file) throws IOException {
		this(file, null);
	}

	public GifDrawable(File file, @Nullable Rect reverseCropRect) throws IOException {
		super(file);
		int status = decoder.read(Files.readAllBytes(file.toPath()));
		if (status != GifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
			decoder.clear();
			throw new IOException("gif decode failed, status " + status + ": " + file);
		}
		int width = decoder.getWidth();
		int height = decoder.getHeight();
		source = reverseCropRect == null
				? new Rect(0, 0, width, height)
				: new Rect(reverseCropRect.left, reverseCropRect.top,
				width - reverseCropRect.right, height - reverseCropRect.bottom);
		decoder.advance();
		frame = decoder.getNextFrame();
	}

	@Override
	public int getIntrinsicWidth() {
		return source.width();
	}

	@Override
	public int getIntrinsicHeight() {
		return source.height();
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		Bitmap current = frame;
		if (current != null && !current.isRecycled()) {
			canvas.drawBitmap(current, source, getBounds(), paint);
		}
	}

	@Override
	public void start() {
		if (running || frame == null) {
			return;
		}
		running = true;
		scheduleNextFrame();
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	/**
	 * Stops on the frame shown now; resume goes on from it.
	 */
	public void pause() {
		stop();
	}

	public void resume() {
		start();
	}

	@Override
	public void run() {
		if (!running || frame == null) {
			return;
		}
		decoder.advance();
		Bitmap next = decoder.getNextFrame();
		if (next != null) {
			Bitmap previous = frame;
			frame = next;
			if (previous != next) {
				previous.recycle();
			}
			invalidateSelf();
		}
		scheduleNextFrame();
	}

	private void scheduleNextFrame() {
		if (decoder.getFrameCount() > 1) {
			int delay = Math.max(decoder.getNextDelay(), MIN_FRAME_DELAY_MS);
			scheduleSelf(this, SystemClock.uptimeMillis() + delay);
		}
	}

	@Override
	protected void release() {
		Bitmap current = frame;
		frame = null;
		decoder.clear();
		if (current != null) {
			current.recycle();
		}
	}
}
