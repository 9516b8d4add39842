/*
 * Performs the ButterKnife binding for SearchItemHolder. The constructor looks up the title and
 * caption views inside the row view and writes them into the holder's fields, and unbind clears
 * those fields again.
 */
package mobi.garlavel.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class SearchItemHolder_ViewBinding implements Unbinder {
    private SearchItemHolder target;

    @UiThread
    public SearchItemHolder_ViewBinding(SearchItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView, and the
        // quoted field name is used in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.captionView = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchItemHolder target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.captionView = null;
    }
}
