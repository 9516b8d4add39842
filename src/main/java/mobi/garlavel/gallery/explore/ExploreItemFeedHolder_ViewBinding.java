/*
 * Binds the holder's seven icon, text and shadow views, looking them up by id in the row view. It
 * also clears them again on unbind. The constructor calls the base binding first, so the inherited
 * views are bound before these. unbind clears this class's fields before delegating to the base.
 * The binding can be unbound only once.
 */
package mobi.garlavel.gallery.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.gallery.grid.RecyclerViewThumbHolderBase_ViewBinding;

public class ExploreItemFeedHolder_ViewBinding extends RecyclerViewThumbHolderBase_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind. Null here means the bindings were already
     * released.
     */
    private ExploreItemFeedHolder holder;

    @UiThread
    public ExploreItemFeedHolder_ViewBinding(ExploreItemFeedHolder holder, View source) {
        super(holder, source);
        this.holder = holder;
        // Each lookup is required: a missing id or a view of the wrong type makes the binding
        // fail, and the quoted field name appears in the error.
        holder.contentTypeIcon = Utils.findRequiredViewAsType(source, R.id.content_type_icon, "field 'contentTypeIcon'", ImageView.class);
        holder.repubTypeIcon = Utils.findRequiredViewAsType(source, R.id.repub_type_icon, "field 'repubTypeIcon'", ImageView.class);
        holder.imageViewPinContent = Utils.findRequiredViewAsType(source, R.id.image_view_pin_content, "field 'imageViewPinContent'", ImageView.class);
        holder.imageViewBannedContent = Utils.findRequiredViewAsType(source, R.id.image_view_banned_content, "field 'imageViewBannedContent'", ImageView.class);
        holder.mImageViewScheduleContent = Utils.findRequiredViewAsType(source, R.id.image_view_schedule_content, "field 'mImageViewScheduleContent'", ImageView.class);
        holder.textViewCountWatchingVideo = Utils.findRequiredViewAsType(source, R.id.textViewCountWatchingVideo, "field 'textViewCountWatchingVideo'", TextView.class);
        // The shadow only needs visibility changes, so it is looked up as a plain View with no
        // type check.
        holder.bottomContentShadow = Utils.findRequiredView(source, R.id.bottomContentShadow, "field 'bottomContentShadow'");
    }

    @Override
    public void unbind() {
        ExploreItemFeedHolder holder = this.holder;
        // A second unbind finds the field already null and throws instead of silently doing
        // nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared before the views, so a failure in the base unbind still
        // leaves this binding marked as released.
        this.holder = null;
        holder.contentTypeIcon = null;
        holder.repubTypeIcon = null;
        holder.imageViewPinContent = null;
        holder.imageViewBannedContent = null;
        holder.mImageViewScheduleContent = null;
        holder.textViewCountWatchingVideo = null;
        holder.bottomContentShadow = null;
        // The base unbind runs last, after this subclass's fields are nulled.
        super.unbind();
    }
}
