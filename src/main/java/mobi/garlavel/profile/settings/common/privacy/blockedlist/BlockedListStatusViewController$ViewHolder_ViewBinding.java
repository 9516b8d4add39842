/*
 * Binds the blocked-list status view holder's fields to views found by id in a given root view,
 * and routes clicks on the retry view to its handler. The constructor does all the lookups and
 * wiring; unbind() reverses them and may be called only once.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class BlockedListStatusViewController$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind() to mark the binding as cleared.
   */
  private BlockedListStatusViewController.ViewHolder target;

  /**
   * Kept apart from the holder's own field so unbind() can still detach the click listener after
   * the holder fields are nulled.
   */
  private View tryAgainView;

  @UiThread
  public BlockedListStatusViewController$ViewHolder_ViewBinding(
      BlockedListStatusViewController.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, with the
    // quoted text naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.blocked_users_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.progressView, "field 'mProgressView'");
    target.mReportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'mReportLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tryAgain, "field 'mTryAgainButton' and method 'onTryAgainClicked'");
    target.mTryAgainButton = view;
    tryAgainView = view;
    // The debouncing listener drops clicks that arrive straight after one it has already handled,
    // so a quick double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
    target.mReportEmoji = Utils.findRequiredViewAsType(source, R.id.reportEmodji, "field 'mReportEmoji'", TextView.class);
    target.mReportText = Utils.findRequiredViewAsType(source, R.id.reportText, "field 'mReportText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedListStatusViewController.ViewHolder target = this.target;
    // A second unbind() fails fast here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mReportLayout = null;
    target.mTryAgainButton = null;
    target.mReportEmoji = null;
    target.mReportText = null;

    // Removing the listener drops the anonymous class's reference to the holder through the
    // clicked view.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
