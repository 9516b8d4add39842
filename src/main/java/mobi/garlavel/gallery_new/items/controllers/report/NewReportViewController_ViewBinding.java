/*
 * Connects a NewReportViewController to its inflated report layout. The constructor finds each
 * required view by id, casts it and assigns it to the controller's fields, and it routes clicks on
 * the retry view to tryAgain(). unbind() reverses this by nulling those fields and removing the
 * click listener, and a binding can be unbound only once.
 */
package mobi.garlavel.gallery_new.items.controllers.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class NewReportViewController_ViewBinding implements Unbinder {
  private NewReportViewController target;

  /**
   * Kept apart from target.tryAgain so unbind can still remove the listener after it has nulled
   * the controller's field.
   */
  private View tryAgainView;

  @UiThread
  public NewReportViewController_ViewBinding(final NewReportViewController target, View source) {
    this.target = target;

    View view;
    target.reportLayout = Utils.findRequiredView(source, R.id.reportLayout, "field 'reportLayout'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.reportText, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tryAgain, "field 'tryAgain' and method 'tryAgain'");
    target.tryAgain = Utils.castView(view, R.id.tryAgain, "field 'tryAgain'", ImageView.class);
    tryAgainView = view;
    // The debouncing listener drops further clicks until the main thread has processed the first,
    // so a quick double tap starts only one feed reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tryAgain();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressBar'", DelayedProgressBar.class);
    target.mReportEmodji = Utils.findRequiredViewAsType(source, R.id.reportEmodji, "field 'mReportEmodji'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReportViewController target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportLayout = null;
    target.emptyView = null;
    target.tryAgain = null;
    target.progressBar = null;
    target.mReportEmodji = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
