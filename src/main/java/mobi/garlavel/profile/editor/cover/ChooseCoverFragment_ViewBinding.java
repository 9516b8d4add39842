/*
 * Binds ChooseCoverFragment's toolbar and grid column count on top of the base fragment's
 * bindings, and clears the toolbar binding on unbind.
 */
package mobi.garlavel.profile.editor.cover;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.gallery.AbstractContentFragment_ViewBinding;

public class ChooseCoverFragment_ViewBinding extends AbstractContentFragment_ViewBinding {
    private ChooseCoverFragment target;

    @UiThread
    public ChooseCoverFragment_ViewBinding(ChooseCoverFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no R.id.toolbar view of type Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.columnCount = source.getContext().getResources().getInteger(R.integer.grid_columns);
    }

    @Override
    public void unbind() {
        ChooseCoverFragment target = this.target;
        // A second unbind throws. columnCount keeps its value because it does not refer to a view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}
