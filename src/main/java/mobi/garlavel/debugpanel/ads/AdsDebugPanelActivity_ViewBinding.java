/*
 * Finds three views under a root view, stores them on the AdsDebugPanelActivity's fields and
 * routes clicks on the action view to onSave; unbind reverses all of it. Construction fails if any
 * of the three views is missing or has the wrong type.
 */
package mobi.garlavel.debugpanel.ads;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.palaima.debugdrawer.view.DebugView;

import mobi.garlavel.R;

public final class AdsDebugPanelActivity_ViewBinding implements Unbinder {
  private AdsDebugPanelActivity target;

  private View actionView;

  @UiThread
  public AdsDebugPanelActivity_ViewBinding(AdsDebugPanelActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsDebugPanelActivity_ViewBinding(AdsDebugPanelActivity target, View source) {
    this.target = target;

    View view;
    target.debugView = Utils.findRequiredViewAsType(source, R.id.debug_view, "field 'debugView'", DebugView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.action_view, "field 'actionView' and method 'onSave'");
    target.actionView = Utils.castView(view, R.id.action_view, "field 'actionView'", TextView.class);
    // Kept so unbind can still detach the listener after the activity's field has been cleared.
    actionView = view;
    // DebouncingOnClickListener merges rapid repeated taps, so a burst of clicks calls onSave once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    AdsDebugPanelActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debugView = null;
    target.toolbar = null;
    target.actionView = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
