/*
 * Butter Knife binding whose constructor looks up five required views of a NewGalleryFragment
 * layout, stores them in the fragment's fields and reads the platform's long animation time into
 * the fragment's keyboard delay. unbind clears those view fields and then defers to the toolbar
 * binding's unbind; calling it a second time throws.
 */
package mobi.garlavel.gallery_new;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.RelativeLayoutEx;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class NewGalleryFragment_ViewBinding extends ToolbarFragment_ViewBinding {

	private NewGalleryFragment target;

	@UiThread
	public NewGalleryFragment_ViewBinding(NewGalleryFragment target, View source) {
		super(target, source);

		this.target = target;

		// findRequiredViewAsType throws an exception naming the field when the id is missing or
		// the view has another type, so a layout without these ids cannot be bound.
		target.mContentCoordinator = Utils.findRequiredViewAsType(source, R.id.contentCoordinator, "field 'mContentCoordinator'", CoordinatorLayout.class);
		target.mOverlayAnimationSubtitleText = Utils.findRequiredViewAsType(source, R.id.overlay_animation_subtitle, "field 'mOverlayAnimationSubtitleText'", TextView.class);
		target.mBottomSlidingLayout =Utils.findRequiredViewAsType(source, R.id.slidingLayoutUp, "field 'mBottomSlidingLayout'", SlidingUpPanelLayout.class);
		target.mGalleryLoader =Utils.findRequiredViewAsType(source, R.id.galleryLoader, "field 'mGalleryLoader'", DelayedProgressBar.class);
		target.mBottomPanel =Utils.findRequiredViewAsType(source, R.id.bottomPanel, "field 'mBottomPanel'", RelativeLayoutEx.class);
		Context context = source.getContext();
		Resources res = context.getResources();
		// Read once at bind time from the platform's config_longAnimTime; it is a plain value and
		// unbind does not reset it.
		target.mCommentsKeyboardDelay = res.getInteger(android.R.integer.config_longAnimTime);
	}

	@Override
	public void unbind() {
		NewGalleryFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a repeated unbind fail on the check above instead of
		// touching the fragment again.
		this.target = null;

		target.mContentCoordinator = null;
		target.mOverlayAnimationSubtitleText = null;
		target.mBottomSlidingLayout = null;
		target.mGalleryLoader = null;
		target.mBottomPanel = null;

		super.unbind();
	}
}
