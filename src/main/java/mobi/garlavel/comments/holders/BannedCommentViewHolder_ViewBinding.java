/*
 * Connects the views of a banned-comment item layout to fields of a BannedCommentViewHolder, and
 * later clears them. The constructor finds each view by id inside the given source view and stores
 * it on the target, checking the type where a concrete widget class is needed. unbind nulls the
 * same fields and drops the target, so it can run only once per binding. Construction is marked
 * for the UI thread and must finish before the holder reads any of these fields.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class BannedCommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards means the bindings are
     * already cleared.
     */
    private BannedCommentViewHolder target;

    @UiThread
    public BannedCommentViewHolder_ViewBinding(BannedCommentViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain each id listed here. A missing id,
        // or a view of the wrong class, makes the Butterknife utility throw, and the quoted field
        // name appears in the message.
        target.commentAvatarImageView = Utils.findRequiredViewAsType(source, R.id.commentAvatar, "field 'commentAvatarImageView'", ImageView.class);
        target.commentTextView = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentTextView'", TextView.class);
        target.contentLayoutStub = Utils.findRequiredViewAsType(source, R.id.content_layout_stub, "field 'contentLayoutStub'", ViewStub.class);
        target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumbImageView'", ImageView.class);
        // These plain lookups do no cast, so these fields only need to be a View, not a specific
        // widget.
        target.repubIconView = Utils.findRequiredView(source, R.id.repubIcon, "field 'repubIconView'");
        target.hotCommentIconView = Utils.findRequiredView(source, R.id.topCommentIcon, "field 'hotCommentIconView'");
        target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.commentNickTextView, "field 'nicknameTextView'", TextView.class);
        target.confirmedUserIconView = Utils.findRequiredView(source, R.id.verifiedUser, "field 'confirmedUserIconView'");
        target.commentTimeTextView = Utils.findRequiredViewAsType(source, R.id.commentDateTextView, "field 'commentTimeTextView'", TextView.class);
        target.commentEditedIconView = Utils.findRequiredView(source, R.id.commentEdited, "field 'commentEditedIconView'");
        target.banText = Utils.findRequiredViewAsType(source, R.id.ban_text, "field 'banText'", TextView.class);
        target.commentContainer = Utils.findRequiredView(source, R.id.ban_comment_container, "field 'commentContainer'");
    }

    @Override
    public void unbind() {
        BannedCommentViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the view tree. Any field added in
        // the constructor needs a matching line here.
        target.commentAvatarImageView = null;
        target.commentTextView = null;
        target.contentLayoutStub = null;
        target.thumbImageView = null;
        target.repubIconView = null;
        target.hotCommentIconView = null;
        target.nicknameTextView = null;
        target.confirmedUserIconView = null;
        target.commentTimeTextView = null;
        target.commentEditedIconView = null;
        target.banText = null;
        target.commentContainer = null;
    }
}
