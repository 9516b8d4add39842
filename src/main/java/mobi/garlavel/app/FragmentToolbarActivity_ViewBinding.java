/*
 * ButterKnife binding that finds the toolbar by id inside the activity's decor view, assigns it to
 * the activity's field and clears it again on unbind.
 */
package mobi.garlavel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class FragmentToolbarActivity_ViewBinding implements Unbinder {
  private FragmentToolbarActivity target;

  @UiThread
  public FragmentToolbarActivity_ViewBinding(FragmentToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentToolbarActivity_ViewBinding(FragmentToolbarActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentToolbarActivity target = this.target;
    // Because target is nulled on the first unbind, any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
