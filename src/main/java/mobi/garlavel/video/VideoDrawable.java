package mobi.garlavel.video;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * A drawable that plays the frames of a media file. The file is deleted on destroy unless
 * setDeleteFileOnDestroy(false) was called before.
 */
public abstract class VideoDrawable extends Drawable implements Animatable {

	protected final File file;
	protected final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
	private boolean deleteFileOnDestroy = true;

	protected VideoDrawable(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	public boolean isDeleteFileOnDestroy() {
		return deleteFileOnDestroy;
	}

	public void setDeleteFileOnDestroy(boolean deleteFileOnDestroy) {
		this.deleteFileOnDestroy = deleteFileOnDestroy;
	}

	/**
	 * Stops playback and frees the decoded frames; the drawable draws nothing afterwards.
	 */
	public void destroy() {
		stop();
		release();
		if (deleteFileOnDestroy) {
			//noinspection ResultOfMethodCallIgnored
			file.delete();
		}
	}

	protected abstract void release();

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
