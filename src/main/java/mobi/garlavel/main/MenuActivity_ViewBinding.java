/*
 * ButterKnife binding that assigns MenuActivity's adFrame and mRoot from the window's decor view
 * and clears both on unbind().
 */
package mobi.garlavel.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.FrameLayoutEx;

public final class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity activity;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view has the wrong
    // type. The string names the field in that error.
    target.adFrame = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'adFrame'", FrameLayoutEx.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MenuActivity target = this.activity;
    // A second unbind() fails here because the first call nulled activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.adFrame = null;
    target.mRoot = null;
  }
}
