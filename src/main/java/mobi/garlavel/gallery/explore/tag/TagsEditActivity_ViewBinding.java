/*
 * Finds the activity's toolbar, tag group, counter, recent-tag list and suggestion container by
 * id, stores them in its fields, and wires a click on the tag group and item clicks on the list.
 * unbind undoes every assignment and listener, and a second call to it throws.
 */
package mobi.garlavel.gallery.explore.tag;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.garlavel.imort.taggroup.TagViewGroup;

import mobi.garlavel.R;

public class TagsEditActivity_ViewBinding implements Unbinder {
    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * own fields have been cleared.
     */
    private View tagsClickView;
    private View recentListItemView;
    private TagsEditActivity target;

    @UiThread
    public TagsEditActivity_ViewBinding(TagsEditActivity tagsEditActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups fail.
        this(tagsEditActivity, tagsEditActivity.getWindow().getDecorView());
    }

    @UiThread
    public TagsEditActivity_ViewBinding(final TagsEditActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tags, "field 'tags' and method 'onTagsClick'");
        target.tags = Utils.castView(findRequiredView, R.id.tags, "field 'tags'", TagViewGroup.class);
        this.tagsClickView = findRequiredView;
        // Butterknife's debouncing listener folds rapid repeated clicks into one call to
        // onTagsClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTagsClick(Utils.castParam(view, "doClick", 0, "onTagsClick", 0, TagViewGroup.class));
            }
        });
        target.tagsCounter = Utils.findRequiredViewAsType(view, R.id.tags_counter, "field 'tagsCounter'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.recentListView, "field 'recentListView' and method 'onRecentItemClick'");
        target.recentListView = Utils.castView(findRequiredView2, R.id.recentListView, "field 'recentListView'", ListView.class);
        this.recentListItemView = findRequiredView2;
        ((AdapterView) findRequiredView2).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                target.onRecentItemClick(i);
            }
        });
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.suggestTagsContainer = Utils.findRequiredView(view, R.id.suggestTagsContainer, "field 'suggestTagsContainer'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TagsEditActivity tagsEditActivity = this.target;
        // A null target means the bindings were already released, and that case goes to the
        // exception at the end.
        if (tagsEditActivity != null) {
            this.target = null;
            tagsEditActivity.toolbar = null;
            tagsEditActivity.tags = null;
            tagsEditActivity.tagsCounter = null;
            tagsEditActivity.recentListView = null;
            tagsEditActivity.suggestTagsContainer = null;
            // Listeners are detached as well, so the views no longer keep references to the
            // activity through the anonymous handlers.
            this.tagsClickView.setOnClickListener(null);
            this.tagsClickView = null;
            ((AdapterView) this.recentListItemView).setOnItemClickListener(null);
            this.recentListItemView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
