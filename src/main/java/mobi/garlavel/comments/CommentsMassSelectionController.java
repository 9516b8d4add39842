/*
 * Tracks which comments are picked while mass selection is on, and keeps an updater and the
 * adapter in step with that list. Adding or removing a comment records the change, passes the
 * comment to the CommentUpdater and asks the adapter to redraw its row. switchSelectionState
 * toggles between ON and OFF, clearing the selection on the way out and reporting each new state
 * to the SelectionStateListener. detach forces the state to OFF.
 */
package mobi.garlavel.comments;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.comments.adapters.NewCommentsAdapter;
import mobi.garlavel.rest.content.Comment;

public class CommentsMassSelectionController {
    /**
     * Allows duplicates: addSelectedCommentId does not check whether the comment is already
     * present.
     */
    private ArrayList<Comment> selectedComments = new ArrayList<>();
    @MassSelectionState
    private int state;

    @NonNull
    private SelectionStateListener stateListener;
    @NonNull
    private CommentUpdater commentUpdater;
    @NonNull
    private OnRemovedCommentsListener removedCommentsListener;
    @NonNull
    private NewCommentsAdapter adapter;

    public CommentsMassSelectionController(@NonNull SelectionStateListener stateListener, @NonNull CommentUpdater commentUpdater,
            @NonNull OnRemovedCommentsListener removedCommentsListener, @NonNull NewCommentsAdapter adapter) {
        this.stateListener = stateListener;
        this.commentUpdater = commentUpdater;
        this.removedCommentsListener = removedCommentsListener;
        this.adapter = adapter;
        state = MassSelectionState.OFF;
    }

    private void refreshComment(Comment comment) {
        commentUpdater.updateComment(comment);
        adapter.notifyItemChanged(adapter.findPosition(comment));
    }

    public void addSelectedCommentId(Comment comment) {
        if (comment != null) {
            selectedComments.add(comment);
            refreshComment(comment);
        }
    }

    /**
     * The listener is told every time, even if none of the given comments were selected.
     */
    public void clearRemovedComments(List<Comment> removedComments) {
        selectedComments.removeAll(removedComments);
        removedCommentsListener.onCommentsRemoved();
    }

    public void detach() {
        if (state == MassSelectionState.ON) {
            switchSelectionState();
        }
    }

    //returns comments id as a string separated by ','
    public String getSelectedCommentsIdAsString() {
        // For ids a, b and c the result is "a,b,c"; an empty selection yields an empty string.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < selectedComments.size(); i++) {
            s.append(selectedComments.get(i).id);
            if (i < (selectedComments.size() - 1)) {
                s.append(",");
            }
        }
        return s.toString();
    }

    public void removeUnSelectedCommentId(Comment comment) {
        if (comment != null) {
            selectedComments.remove(comment);
            refreshComment(comment);
        }
    }

    public void switchSelectionState() {
        switch (state) {
            case MassSelectionState.ON: {
                state = MassSelectionState.OFF;
                // Unselecting must happen before clearSelection, because getSelectedComments
                // returns this same live list; clearing first would hand the adapter nothing to
                // unselect.
                adapter.unSelectComments(getSelectedComments());
                clearSelection();
                break;
            }

            case MassSelectionState.OFF: {
                state = MassSelectionState.ON;
                break;
            }
        }
        // Runs for both transitions, so the listener also sees OFF when detach turns selection
        // off.
        stateListener.onStateChanged(state);
    }

    public void clearSelection() {
        selectedComments.clear();
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter the selection.
     */
    public ArrayList<Comment> getSelectedComments() {
        return selectedComments;
    }

    @MassSelectionState
    public int getState() {
        return state;
    }

    public boolean isCommentSelected(Comment comment) {
        return comment != null && selectedComments.contains(comment);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MassSelectionState {
        int ON = 1;
        int OFF = 2;
    }

    interface SelectionStateListener {
        void onStateChanged(@MassSelectionState int state);
    }

    interface CommentUpdater {
        void updateComment(Comment comment);
    }

    interface OnRemovedCommentsListener {
        void onCommentsRemoved();
    }
}
