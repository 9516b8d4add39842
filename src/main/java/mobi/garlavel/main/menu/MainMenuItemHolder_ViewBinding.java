/*
 * Wires a MainMenuItemHolder to its layout. The constructor looks up the container, title, counter
 * and root layout in the source view, stores the first three on the holder and installs click
 * listeners that call the holder's two click methods. unbind reverses this by clearing the
 * holder's fields and both listeners, and it may run only once.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.LowerCaseTextView;

public class MainMenuItemHolder_ViewBinding implements Unbinder {
  private MainMenuItemHolder target;

  private View itemContainerView;

  private View rootLayoutView;

  @UiThread
  public MainMenuItemHolder_ViewBinding(final MainMenuItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.itemContainer, "field 'itemContainer' and method 'onItemContainerClicked'");
    target.itemContainer = Utils.castView(view, R.id.itemContainer, "field 'itemContainer'", ViewGroup.class);
    itemContainerView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps call
    // onItemContainerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemContainerClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LowerCaseTextView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notificationCount, "field 'notificationCount'", TextView.class);
    // The root layout is kept only here and not on the holder, since no field is bound to it.
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onRootLayoutClicked'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuItemHolder target = this.target;
    // A second unbind throws rather than passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.title = null;
    target.notificationCount = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
