/*
 * Fills NewOverlayController's two bottom panel views and the panel height from the given source
 * view, and clears the view references on unbind.
 */
package mobi.garlavel.gallery_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class NewOverlayController_ViewBinding implements Unbinder {
	private NewOverlayController target;

	@UiThread
	public NewOverlayController_ViewBinding(NewOverlayController target, View source) {
		this.target = target;

		// findRequiredView fails with the field name in its message if the id is missing from
		// source.
		target.mBottomPanel = Utils.findRequiredView(source, R.id.bottomPanel, "field 'mBottomPanel'");
		target.mBottomPanelLayout = Utils.findRequiredView(source, R.id.bottomPanelLayout, "field 'mBottomPanelLayout'");
		target.mBottomPanelSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.gallery_bottom_panel_height);
	}

	@CallSuper
	@Override
	public void unbind() {
		NewOverlayController target = this.target;
		if (target == null) {
			// A second unbind throws, because target was cleared by the first.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Only the view references are cleared; the int panel size keeps its value.
		target.mBottomPanel = null;
		target.mBottomPanelLayout = null;
	}
}
