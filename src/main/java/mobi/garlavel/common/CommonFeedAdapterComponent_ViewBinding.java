/*
 * Binds CommonFeedAdapterComponent's progress view and two strings after ToolbarFragment's
 * bindings are made by the super constructor. Only the view reference is cleared on unbind. The
 * strings stay on the target, and a second unbind call throws.
 */
package mobi.garlavel.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class CommonFeedAdapterComponent_ViewBinding extends ToolbarFragment_ViewBinding {
  private CommonFeedAdapterComponent target;

  @UiThread
  public CommonFeedAdapterComponent_ViewBinding(CommonFeedAdapterComponent target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no progressView of type DelayedProgressBar, so every subclass
    // layout must include one.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", DelayedProgressBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read from the source view's Context resources once, at bind time.
    target.noInternetString = res.getString(R.string.feed_no_internet_error);
    target.stopWordString = res.getString(R.string.feed_tag_stop_word);

  }

  @Override
  public void unbind() {
    CommonFeedAdapterComponent target = this.target;
    // A cleared target marks bindings as already released, so a repeated unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;

    // The superclass bindings are released last, after this class's own view field is cleared.
    super.unbind();
  }
}
