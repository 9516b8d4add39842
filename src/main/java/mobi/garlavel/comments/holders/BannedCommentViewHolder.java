/*
 * Finds the views of one banned comment inside the ban popup's container and exposes them through
 * getters. A BannedCommentBinder decides what each view shows. The holder only looks views up, and
 * it offers no way to bind again.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder;
import mobi.garlavel.bans.user.BanInfo;
import mobi.garlavel.bans.user.BanCommentViewModel;
import mobi.garlavel.comments.binders.ban.BannedCommentBinder;
import mobi.garlavel.messenger.ui.ViewModelContainer;

/**
 * The banned comment shown in the ban popup, bound once when the holder is made.
 */
public class BannedCommentViewHolder extends BaseControllerViewHolder {

    @BindView(R.id.commentAvatar)
    ImageView commentAvatarImageView;
    @BindView(R.id.commentText)
    TextView commentTextView;
    @BindView(R.id.content_layout_stub)
    ViewStub contentLayoutStub;
    @BindView(R.id.thumb)
    ImageView thumbImageView;
    @BindView(R.id.repubIcon)
    View repubIconView;
    @BindView(R.id.topCommentIcon)
    View hotCommentIconView;
    @BindView(R.id.commentNickTextView)
    TextView nicknameTextView;
    @BindView(R.id.verifiedUser)
    View confirmedUserIconView;
    @BindView(R.id.commentDateTextView)
    TextView commentTimeTextView;
    @BindView(R.id.commentEdited)
    View commentEditedIconView;
    @BindView(R.id.ban_text)
    TextView banText;
    @BindView(R.id.ban_comment_container)
    View commentContainer;

    /**
     * The fragment, the view model and the ban info are passed straight to the binder. The holder
     * keeps no reference to any of them.
     */
    public BannedCommentViewHolder(Fragment fragment, ViewModelContainer<BanCommentViewModel> container,
                                   BanCommentViewModel viewModel, BannedCommentBinder binder, BanInfo banInfo) {
        // The holder's item view is the container's view, so the holder and the container share
        // one view tree.
        super(container.getView());
        // This runs after super returns. Every field the binder reads through the getters must
        // already hold its view at this point, during construction.
        binder.bind(fragment, this, viewModel.getComment(), banInfo);
    }

    public ImageView getCommentAvatarImageView() {
        return commentAvatarImageView;
    }

    public TextView getCommentTextView() {
        return commentTextView;
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    public View getRepubIconView() {
        return repubIconView;
    }

    /**
     * The view returned here is the one with the topCommentIcon id.
     */
    public View getHotCommentIconView() {
        return hotCommentIconView;
    }

    public TextView getNicknameTextView() {
        return nicknameTextView;
    }

    /**
     * The view returned here is the one with the verifiedUser id.
     */
    public View getConfirmedUserIconView() {
        return confirmedUserIconView;
    }

    public TextView getCommentTimeTextView() {
        return commentTimeTextView;
    }

    public View getCommentEditedIconView() {
        return commentEditedIconView;
    }

    /**
     * The binder fills this view from the ban info it was given.
     */
    public TextView getBanText() {
        return banText;
    }

    /**
     * This returns the ban_comment_container view, which wraps the banned comment.
     */
    public View getCommentContainer() {
        return commentContainer;
    }
}
