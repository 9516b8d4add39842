/*
 * Wraps Glide requests that load a URL as a bitmap into an ImageView. The bitmap is either loaded
 * at a fixed target size, loaded at that size with a blur and a tinted color filter, or cropped to
 * a circle with a placeholder. The blurred variant derives its blur radius from the view's
 * measured size before it starts the request.
 */
package mobi.garlavel.messenger.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.extras.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import mobi.garlavel.R;
import mobi.garlavel.util.glide.BlurTransformation;
import mobi.garlavel.util.glide.ColorFilterTransformation;

public class ImageLoaderUtils {
	public static void loadImage(Context context, String url, Size size, ImageView imageView,
								 RequestListener<Bitmap> listener) {
		// AT_LEAST downsampling keeps the decoded bitmap at least as large as the requested size.
		// The listener sees load success or failure before the image is set.
		Glide.with(context)
				.asBitmap()
				.apply(new RequestOptions().override(size.width, size.height).downsample(DownsampleStrategy.AT_LEAST))
				.load(url)
				.listener(listener)
				.into(imageView);
	}

	public static void loadBluredImage(Context context, String url, Size size, ImageView imageView,
									   RequestListener<Bitmap> listener) {
		int filterColor = context.getResources().getColor(R.color.darkBlue_alpha30, context.getTheme());
		Point viewSize = ViewUtils.getViewSize(imageView);
		// blur radius scales with the larger view side, 40 at 780px
		int width = viewSize.x <= 0 ? 780 : viewSize.x;
		// An unmeasured view side (zero or negative) falls back to 780, which gives the base
		// radius.
		int height = viewSize.y > 0 ? viewSize.y : 780;
		int blurRadius = (int) (Math.max(height, width) * 40.0F / 780.0F);
		// Only tiny views reach zero: a largest side of 10px gives 10 * 40 / 780 ≈ 0.5, truncated
		// to 0, which is then replaced by 40.
		if (blurRadius == 0) {
			blurRadius = 40;
		}

		Glide.with(context)
				.asBitmap()
				.apply(new RequestOptions().override(size.width, size.height).downsample(DownsampleStrategy.AT_LEAST).
						transforms(
								new BlurTransformation(blurRadius, 2),
								new ColorFilterTransformation(filterColor))
						)
				.load(url)
				.listener(listener)
				.into(imageView);
	}

	public static void loadRoundedImage(Context context, String url, ImageView imageView, Drawable placeholder) {
		Glide
				.with(context).asBitmap()
				.load(url)
				.apply(RequestOptions
						.circleCropTransform()
						.placeholder(placeholder))
				.into(imageView);
	}

	/**
	 * Bound to the fragment, so Glide ties this request to the fragment's lifecycle instead of a
	 * context's.
	 */
	public static void loadRoundedImage(Fragment fragment, String url, ImageView imageView, Drawable placeholder) {
		Glide
				.with(fragment).asBitmap()
				.load(url)
				.apply(RequestOptions
						.circleCropTransform()
						.placeholder(placeholder))
				.into(imageView);
	}

	private ImageLoaderUtils() {
	}
}
