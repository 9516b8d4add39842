/*
 * Gives the comment screens their colours, margin, separator drawable, progress delay and texts
 * through getters. The constructor has a ButterKnife binding set each annotated field from the
 * given context's resources, so each getter returns the value read at construction. Only the two
 * update intervals are fixed constants rather than resources.
 */
package mobi.garlavel.comments.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindString;
import mobi.garlavel.R;

/**
 * The colours, sizes and texts of the comments screen, read once from the activity's resources.
 */
public class CommentsResourceHelper {

    /**
     * Fixed at 5 and 15 seconds, the same for every instance, unlike the bound fields.
     */
    private static final long COMMENTS_UPDATE_FIRST_TIME_MS = 5000L;
    private static final long COMMENTS_UPDATE_OTHER_TIMES_MS = 15000L;

    /**
     * The bound fields are not private because ButterKnife's binding assigns them directly; making
     * one private breaks the binding.
     */
    @BindColor(R.color.darkBlue)
    int commentBackgroundColor;
    @BindColor(R.color.white_05)
    int mOpenedCommentColor;
    @BindColor(R.color.comment_fade_color)
    int commentFadeColor;
    @BindColor(R.color.commenting_header)
    int commentingHeader;
    @BindColor(R.color.white_40)
    int tintSmileColor;
    @BindColor(R.color.yellow)
    int ownCommentNickColor;
    @BindColor(R.color.blue)
    int contentCreatorNickColor;
    @BindColor(R.color.red)
    int mDeleteButtonTextActiveColor;
    @BindColor(R.color.white_50)
    int mDeleteButtonTextInctiveColor;
    @BindColor(R.color.white_20)
    int mContentNotAvailableColor;
    @BindColor(R.color.white_85)
    int mNormalTextColor;
    /**
     * Read as a size in pixels from a dimension resource.
     */
    @BindDimen(R.dimen.comments_default_left_margin)
    int mDefaultLeftMargin;
    @BindDrawable(R.drawable.wave)
    Drawable mWaveSeparatorDrawable;
    @BindInt(R.integer.progressViewDelay)
    int progressDelay;
    @BindString(R.string.comments_comment_create_placeholder)
    String commentCreatePlaceholder;
    @BindString(R.string.comments_unavailable_content)
    String mContentNotAvailableMoreText;
    @BindString(R.string.comments_inappropriate_content)
    String mInappropriateContentText;

    public CommentsResourceHelper(Context context) {
        // The binding fills every field here, before any getter can be called, and the binding
        // object itself is not kept.
        new CommentsResourceHelper_ViewBinding(this, context);
    }

    /**
     * Returns the constant, whatever context built this instance.
     */
    public long getCommentsUpdateFirstTimeMs() {
        return COMMENTS_UPDATE_FIRST_TIME_MS;
    }

    public long getCommentsUpdateOtherTimesMs() {
        return COMMENTS_UPDATE_OTHER_TIMES_MS;
    }

    public int getCommentBackgroundColor() {
        return commentBackgroundColor;
    }

    public int getOpenedCommentColor() {
        return mOpenedCommentColor;
    }

    public int getCommentFadeColor() {
        return commentFadeColor;
    }

    public int getCommentingHeader() {
        return commentingHeader;
    }

    public int getTintSmileColor() {
        return tintSmileColor;
    }

    public int getOwnCommentNickColor() {
        return ownCommentNickColor;
    }

    public int getContentCreatorNickColor() {
        return contentCreatorNickColor;
    }

    public int getDeleteButtonActiveColor() {
        return mDeleteButtonTextActiveColor;
    }

    /**
     * The inactive counterpart of getDeleteButtonActiveColor, read from the white_50 colour.
     */
    public int getDeleteButtonInactiveColor() {
        return mDeleteButtonTextInctiveColor;
    }

    public int getContentNotAvailableColor() {
        return mContentNotAvailableColor;
    }

    public int getNormalTextColor() {
        return mNormalTextColor;
    }

    public int getDefaultLeftMargin() {
        return mDefaultLeftMargin;
    }

    public Drawable getWaveSeparatorDrawable() {
        return mWaveSeparatorDrawable;
    }

    public int getProgressDelay() {
        return progressDelay;
    }

    public String getCommentCreatePlaceholder() {
        return commentCreatePlaceholder;
    }

    public String getContentNotAvailableMoreText() {
        return mContentNotAvailableMoreText;
    }

    public String getInappropriateContentText() {
        return mInappropriateContentText;
    }
}
