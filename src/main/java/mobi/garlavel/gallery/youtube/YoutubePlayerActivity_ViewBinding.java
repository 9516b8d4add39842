/*
 * Connects YoutubePlayerActivity to its layout by looking up the player view into mPlayerView and
 * routing clicks on the coordinator view to onRootClick. The constructor does the binding and
 * unbind undoes it, and it may run only once per binding.
 */
package mobi.garlavel.gallery.youtube;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;

import mobi.garlavel.R;

public class YoutubePlayerActivity_ViewBinding implements Unbinder {
  private YoutubePlayerActivity target;

  private View coordinatorView;

  @UiThread
  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target) {
    // Uses the window's decor view as the root for view lookups, so both ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubePlayerActivity_ViewBinding(final YoutubePlayerActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field if the id is missing or the view is not a
    // YouTubePlayerView.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.youtubePlayerView, "field 'mPlayerView'", YouTubePlayerView.class);
    view = Utils.findRequiredView(source, R.id.coordinator, "method 'onRootClick'");
    coordinatorView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls onRootClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRootClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubePlayerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;

    // Removing the listener stops later clicks from reaching an activity that is being torn down.
    coordinatorView.setOnClickListener(null);
    coordinatorView = null;
  }
}
