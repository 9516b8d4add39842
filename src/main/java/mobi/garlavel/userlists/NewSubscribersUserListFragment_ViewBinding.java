/*
 * Binds the subscribers list's empty-list message after the parent binding has run, reading the
 * string through the source view's context.
 */
package mobi.garlavel.userlists;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;

import mobi.garlavel.R;
import mobi.garlavel.gallery.RefreshableFeedFragment_ViewBinding;

public class NewSubscribersUserListFragment_ViewBinding extends RefreshableFeedFragment_ViewBinding {
  @UiThread
  public NewSubscribersUserListFragment_ViewBinding(NewSubscribersUserListFragment target,
      View source) {
    super(target, source);

    Context context = source.getContext();
    target.noSubscribersString = context.getResources().getString(R.string.users_list_subscribers_empty);
  }
}
