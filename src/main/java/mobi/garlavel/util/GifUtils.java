/*
 * Re-encodes a GIF, optionally cropped, frame by frame through the native GifVideo decoder and
 * GifEncoder, reporting progress through GifCaptionCallback. cropGif opens the source, creates an
 * encoder at the width and height the decoder reports, and hands both to encodeFrames.
 * encodeFrames copies each frame's colour count and delay into the encoder before adding the
 * frame. cropGif returns -1 on success and otherwise a string resource id describing the failure.
 */
package mobi.garlavel.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import mobi.garlavel.R;
import mobi.garlavel.video.GifVideo;
import mobi.garlavel.video.encode.GifEncoder;

public class GifUtils {

	private static void encodeFrames(GifVideo video, GifCaptionCallback callback, GifEncoder encoder, Bitmap overlay) {
		int frameCount = video.getFrameCount();
		Bitmap videoBitmap = video.allocBitmap();

		// The loop runs while readFrame succeeds, numbering frames from 1, so progress is reported
		// as 1..n out of getFrameCount.
		for (int frameIndex = 1; video.readFrame(); frameIndex++) {
			video.decodeCurrentFrame(0);
			video.getBuffer(videoBitmap);

			int colorsCount = video.getCurrentFrameColorsCount();
			long duration = video.getCurrentFrameDuration();

			encoder.setColorsCount(colorsCount);
			encoder.setDelay(duration);

			if (overlay == null) {
				encoder.addFrame(videoBitmap);
			} else {
				encoder.addFrameWithCaption(overlay, videoBitmap);
			}
			if (callback != null) {
				callback.onFrameProcessed(frameIndex, frameCount);
			}
		}
		encoder.finish(true);
	}

	public static int cropGif(String fromPath,
							  String toPath,
							  Rect crop,
							  GifCaptionCallback callback) {
		// Open source gif file
		GifVideo video;
		boolean opened;
		try {
			video = new GifVideo(fromPath, crop);
			opened = video.openFile();
		} catch (UnsatisfiedLinkError e) {
			return R.string.error_native_lib_not_found;
		}

		if (!opened) {
			return R.string.studio_gif_caption_editor_decode_error;
		}

		try {
			GifEncoder encoder;
			try {
				int width = video.getWidth();
				int height = video.getHeight();

				encoder = new GifEncoder(toPath, width, height, 70);
			} catch (UnsatisfiedLinkError e) {
				return R.string.studio_gif_caption_editor_encode_lib_error;
			} catch (Exception e) {
				return R.string.studio_gif_caption_editor_save_file_error;
			}

			if (callback != null) {
				callback.onEncoderCreated();
			}

			// Encode new gif file
			try {
				encodeFrames(video, callback, encoder, null);
			} catch (UnsatisfiedLinkError e) {
				// A failed encode closes the encoder with false before returning. The finally
				// block releases the decoder on every path after a successful open.
				encoder.finish(false);
				return R.string.studio_gif_caption_editor_encode_lib_error;
			} catch (Exception e) {
				encoder.finish(false);
				return R.string.studio_gif_caption_editor_decode_error;
			}
		} finally {
			video.destroyCodec();
		}

		return -1;
	}

	public interface GifCaptionCallback {

		void onEncoderCreated();

		void onFrameProcessed(int frameIndex, int totalFrames);
	}
}
