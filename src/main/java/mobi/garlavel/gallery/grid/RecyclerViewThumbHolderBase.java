/*
 * Grid cell holder that shows a rounded placeholder in the content's proportions while Glide loads
 * a bitmap into a rounded target, then fades the image in and hides the placeholder. bind either
 * takes a cheap path when the same item is bound again or resets the views and starts a new load.
 * onRecycle cancels the load and clears currentItem, which the target callback checks so late
 * results are dropped. Subclasses change behaviour through the bind hooks, getImageAlpha and
 * loadThumb/loadUrl.
 */
package mobi.garlavel.gallery.grid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.gallery.thumb.ThumbProvider;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.DynamicHeightImageView;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.drawable.RoundRectDrawable;

/**
 * T is taken from AdapterItem.data with an unchecked cast, so an item holding some other type
 * fails only where T's methods are used.
 */
public class RecyclerViewThumbHolderBase<T extends ThumbProvider> extends RecyclerViewBaseHolder<AdapterItem> {
    @BindView(R.id.background)
    protected DynamicHeightImageView background;
    @BindView(R.id.thumbContainer)
    protected FrameLayout container;
    @BindDimen(R.dimen.grid_corner_radius)
    protected int cornerRadius;
    /**
     * Null before the first bind and after onRecycle; it drives both the cached-bind check and the
     * guard in onResourceReady.
     */
    protected T currentItem;
    @BindView(R.id.thumb)
    protected DynamicHeightImageView image;
    @BindInt(R.integer.animation_duration_150)
    protected int mAnimationDuration;
    @BindDimen(R.dimen.default_thumb_size)
    protected int mDefaultSize;
    /**
     * Square fallback used when an item reports no size; it is built from mDefaultSize after
     * binding.
     */
    private final Point defaultThumbSize;
    protected final HideBackgroundListener hideBackgroundListener;
    protected final Target<Bitmap> imageTarget;
    protected final Fragment fragment;
    protected final Context context;
    private final RoundRectDrawable roundRectDrawable;

    /**
     * At the end of the fade-in, makes the placeholder invisible so only the loaded image shows.
     */
    private class HideBackgroundListener extends AnimatorListenerAdapter {
        private HideBackgroundListener() {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // INVISIBLE, not GONE, so the placeholder keeps its layout space after the fade ends.
            background.setVisibility(View.INVISIBLE);
        }
    }

    public RecyclerViewThumbHolderBase(Fragment fragment, View itemView, RecyclerOnHolderClickListener holderClickListener) {
        super(itemView, holderClickListener);
        this.fragment = fragment;
        // Keeps the application context rather than the view's context; it is used only to resolve
        // placeholder colours.
        this.context = itemView.getContext().getApplicationContext();
        // Must run before the lines below, because cornerRadius, mDefaultSize and image are filled
        // only by this call and would otherwise be 0 or null.
        ButterKnife.bind(this, itemView);
        this.roundRectDrawable = new RoundRectDrawable();
        this.roundRectDrawable.setRadius(this.cornerRadius);
        this.hideBackgroundListener = new HideBackgroundListener();
        this.defaultThumbSize = new Point(this.mDefaultSize, this.mDefaultSize);
        this.imageTarget = new RoundedImageTarget(this.image) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                background.setVisibility(View.VISIBLE);
                image.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null currentItem means the holder was recycled after the request began, so the
                // bitmap is ignored.
                if (currentItem != null) {
                    super.onResourceReady(resource, transition);
                    image.setVisibility(View.VISIBLE);
                    // While isAnimating() is true the placeholder is hidden at once. Otherwise the
                    // image fades from 0.1 to getImageAlpha(), and the listener hides the
                    // placeholder when the fade ends.
                    if (isAnimating()) {
                        background.setVisibility(View.INVISIBLE);
                    } else {
                        AnimationUtils.animateFadeIn(image, mAnimationDuration, hideBackgroundListener, 0.1f, getImageAlpha());
                    }
                }
            }
        }.withCornerRadius(this.cornerRadius);
    }

    /**
     * Stops any fade, restores the alpha, drops the bitmap, cancels the Glide request, then clears
     * currentItem, so the next bind always takes the full path.
     */
    public void onRecycle() {
        AnimationUtils.clearViewAnimation(this.image);
        this.image.setAlpha(getImageAlpha());
        this.image.setImageDrawable(null);
        Glide.with(this.fragment).clear(this.imageTarget);
        this.currentItem = null;
    }

    @Override
    public void bind(AdapterItem item, int position) {
        T thumbProvider = (T) item.data;
        // Uses equals, so a different but equal provider also counts as cached; then the load,
        // sizing and onBeforeBind are all skipped.
        boolean cachedBind = this.currentItem != null && this.currentItem.equals(thumbProvider);
        if (cachedBind) {
            onCachedBind(thumbProvider);
            onAfterBind(thumbProvider);
            this.image.setAlpha(getImageAlpha());
            return;
        }
        this.currentItem = thumbProvider;
        onBeforeBind(thumbProvider);
        onAfterBind(thumbProvider);
        // Size priority: proportional thumb size, then content size, then the default square. For
        // example, 300x450 gives a height ratio of 450/300 = 1.5. A zero width gives an infinite
        // or NaN ratio rather than an exception.
        Point thumbSize = thumbProvider.getProportionalThumbSize() == null ? thumbProvider.getContentSize() == null ? this.defaultThumbSize : thumbProvider.getContentSize() : thumbProvider.getProportionalThumbSize();
        float heightRatio = (((float) thumbSize.y) * 1.0f) / ((float) thumbSize.x);
        // The same drawable instance is reused and updated on every full bind, not created again.
        this.roundRectDrawable.setColor(resolvePlaceholderColor(this.context, thumbProvider.getThumbPlaceholderColor()));
        this.roundRectDrawable.setSize(thumbSize.x, thumbSize.y);
        this.background.setImageDrawable(this.roundRectDrawable);
        this.background.setHeightRatio(heightRatio);
        this.image.setHeightRatio(heightRatio);
        // A leftover fade from a previous item is cleared before the alpha is reset, so it cannot
        // overwrite the new value.
        AnimationUtils.clearViewAnimation(this.image);
        this.image.setAlpha(getImageAlpha());
        loadThumb(thumbProvider);
    }

    protected float getImageAlpha() {
        return 1.0f;
    }

    protected void onCachedBind(T thumbProvider) {
    }

    protected void onBeforeBind(T thumbProvider) {
    }

    protected void onAfterBind(T thumbProvider) {
    }

    /**
     * Loads into the single shared target, so Glide replaces any request still running for this
     * holder.
     */
    protected void loadUrl(String sourceUrl) {
        Glide.with(this.fragment).asBitmap().load(sourceUrl).into(this.imageTarget);
    }

    protected void loadThumb(@NonNull T thumbProvider) {
        // Uses the proportional URL when there is one, otherwise getThumbUrl(true).
        String thumbUrl = thumbProvider.getProportionalThumbUrl() == null ? thumbProvider.getThumbUrl(true) : thumbProvider.getProportionalThumbUrl();
        loadUrl(thumbUrl);
    }

    @ColorInt
    protected static int resolvePlaceholderColor(Context context, @ColorInt int placeholderColor) {
        // 0 counts as "no colour" and is replaced by a random background colour on each full bind,
        // so fully transparent black can never be asked for.
        if (placeholderColor == 0) {
            return GarlaVelUtils.getRandomThumbBackgroundColor(context);
        }
        return placeholderColor;
    }
}
