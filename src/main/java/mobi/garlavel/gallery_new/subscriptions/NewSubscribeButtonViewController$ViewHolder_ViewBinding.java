/*
 * Connects a NewSubscribeButtonViewController.ViewHolder to its layout. The constructor finds the
 * subscribe button and its tap zone under the source view, routes tap-zone clicks to the holder's
 * onSubscribeClick, and loads the follow and following strings. unbind() later reverses the view
 * and listener wiring.
 */
package mobi.garlavel.gallery_new.subscriptions;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class NewSubscribeButtonViewController$ViewHolder_ViewBinding implements Unbinder {
  private NewSubscribeButtonViewController.ViewHolder holder;

  private View tapZoneClickListener;

  @UiThread
  public NewSubscribeButtonViewController$ViewHolder_ViewBinding(final NewSubscribeButtonViewController.ViewHolder target,
      View source) {
    holder = target;

    target.mSubscribeButton = Utils.findRequiredViewAsType(source, R.id.subscribeButton, "field 'mSubscribeButton'", TextView.class);
    // The required lookups throw if either id is missing from the layout, so the holder never gets
    // a null view from here.
    View view = Utils.findRequiredView(source, R.id.subscribeButtonTapZone, "field 'mSubscribeButtonTapZone' and method 'onSubscribeClick'");
    target.mSubscribeButtonTapZone = Utils.castView(view, R.id.subscribeButtonTapZone, "field 'mSubscribeButtonTapZone'", ViewGroup.class);
    tapZoneClickListener = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap gives one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubscribeClick();
      }
    });
    Resources res = source.getContext().getResources();
    target.mProfileActionFollowingString = res.getString(R.string.profile_action_following);
    target.mProfileActionFollowString = res.getString(R.string.profile_action_follow);

  }

  @Override
  @CallSuper
  public void unbind() {
    NewSubscribeButtonViewController.ViewHolder target = holder;
    // A second unbind() fails here, because the first call set holder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    // Only the views are cleared; the two strings stay on the holder.
    target.mSubscribeButton = null;
    target.mSubscribeButtonTapZone = null;

    tapZoneClickListener.setOnClickListener(null);
    tapZoneClickListener = null;
  }
}
