/*
 * Connects a country list row holder to its layout: the constructor finds the title, code and
 * letter text views by id and stores them in the holder, and clicks on the container view are
 * forwarded to the holder's onItemClicked. unbind reverses this by clearing the holder's view
 * fields and the click listener, and can run only once per binding.
 */
package mobi.garlavel.messenger.ui.registration.country;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class CountrySourcesAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private CountrySourcesAdapter.CountryViewHolder target;

  private View containerView;

  @UiThread
  public CountrySourcesAdapter$CountryViewHolder_ViewBinding(
      final CountrySourcesAdapter.CountryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView, and the quoted field name appears in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTitle'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetter'", TextView.class);
    containerView = Utils.findRequiredView(source, R.id.container, "method 'onItemClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap normally reaches
    // onItemClicked only once.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySourcesAdapter.CountryViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCode = null;
    target.mLetter = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
