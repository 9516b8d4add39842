/*
 * ButterKnife-generated binder for the email action screen. The constructor looks up four required
 * views, assigns them to the activity's fields, and routes clicks on the action view to
 * onContinueClick. unbind clears those fields and the click listener, and works only once.
 */
package mobi.garlavel.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.MultifunctionalEditText;

public class EmailActionActivity_ViewBinding implements Unbinder {
  private EmailActionActivity activity;

  private View actionViewRef;

  @UiThread
  public EmailActionActivity_ViewBinding(EmailActionActivity activity) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EmailActionActivity_ViewBinding(final EmailActionActivity target, View source) {
    this.activity = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailEdit'", MultifunctionalEditText.class);
    View view;
    // This throws if the id is missing, and the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'actionView' and method 'onContinueClick'");
    target.actionView = Utils.castView(view, R.id.action_view, "field 'actionView'", TextView.class);
    actionViewRef = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // double tap calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailActionActivity target = this.activity;
    // A second unbind finds the activity reference already cleared and throws.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.coordinator = null;
    target.toolbar = null;
    target.mEmailEdit = null;
    target.actionView = null;

    // Clearing the listener removes the view's reference back to the activity.
    actionViewRef.setOnClickListener(null);
    this.actionViewRef = null;
  }
}
