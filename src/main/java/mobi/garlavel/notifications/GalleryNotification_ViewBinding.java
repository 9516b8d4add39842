/*
 * ButterKnife binding for GalleryNotification. The constructor looks up each required child view,
 * assigns it to the target's fields and hooks a debounced click on the circle area to
 * onCloseClick. unbind() clears those fields and the click listener, and it may run only once.
 */
package mobi.garlavel.notifications;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class GalleryNotification_ViewBinding implements Unbinder {
  private GalleryNotification target;

  /**
   * Kept only so that unbind() can remove the click listener it installed.
   */
  private View viewNotificationCircleArea;

  @UiThread
  public GalleryNotification_ViewBinding(GalleryNotification target) {
    this(target, target);
  }

  @UiThread
  public GalleryNotification_ViewBinding(final GalleryNotification target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the inflated layout lacks the id, so a layout without these
    // views fails at bind time.
    target.notificationLayout = Utils.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout'");
    target.notificationHeaderView = Utils.findRequiredViewAsType(source, R.id.notification_header, "field 'notificationHeaderView'", TextView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationTextView'", TextView.class);
    target.notificationCircle = Utils.findRequiredViewAsType(source, R.id.notification_circle, "field 'notificationCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.notification_circle_area, "field 'notificationCircleArea' and method 'onCloseClick'");
    target.notificationCircleArea = Utils.castView(view, R.id.notification_circle_area, "field 'notificationCircleArea'", FrameLayout.class);
    viewNotificationCircleArea = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so repeated
    // taps do not call onCloseClick more than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryNotification target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationLayout = null;
    target.notificationHeaderView = null;
    target.notificationTextView = null;
    target.notificationCircle = null;
    target.notificationCircleArea = null;

    viewNotificationCircleArea.setOnClickListener(null);
    viewNotificationCircleArea = null;
  }
}
