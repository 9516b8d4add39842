/*
 * Sets the commentEditCriterion field of a NewCommentsBottomSheetDialog from a Provider that is
 * stored at construction. injectMembers takes one value from that provider and hands it to the
 * static setter, which writes the field directly.
 */
package mobi.garlavel.comments.dialogs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.comments.CommentEditCriterion;

@QualifierMetadata
@DaggerGenerated
public final class NewCommentsBottomSheetDialog_MembersInjector implements MembersInjector<NewCommentsBottomSheetDialog> {
    private final Provider<CommentEditCriterion> commentEditCriterionProvider;

    public NewCommentsBottomSheetDialog_MembersInjector(Provider<CommentEditCriterion> commentEditCriterionProvider) {
        this.commentEditCriterionProvider = commentEditCriterionProvider;
    }

    @Override
    public void injectMembers(NewCommentsBottomSheetDialog instance) {
        // The provider is asked on every injection, not once in the constructor, so each dialog
        // gets whatever the provider returns at that moment.
        injectCommentEditCriterion(instance, commentEditCriterionProvider.get());
    }

    public static MembersInjector<NewCommentsBottomSheetDialog> create(Provider<CommentEditCriterion> commentEditCriterionProvider) {
        return new NewCommentsBottomSheetDialog_MembersInjector(commentEditCriterionProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog.commentEditCriterion")
    public static void injectCommentEditCriterion(NewCommentsBottomSheetDialog instance, CommentEditCriterion commentEditCriterion) {
        // This direct assignment works only while the field stays non-private and visible from
        // this package.
        instance.commentEditCriterion = commentEditCriterion;
    }
}
