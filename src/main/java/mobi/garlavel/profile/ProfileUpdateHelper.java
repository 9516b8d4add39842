package mobi.garlavel.profile;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remembers, for the whole app, which parts of the own profile went stale (a post was published or
 * removed, a comment was written, a post was smiled, a subscription changed), so the profile
 * reloads them the next time it is shown.
 */
@Singleton
public class ProfileUpdateHelper {

    private volatile boolean needToRefreshMyActivity;
    private volatile boolean needToRefreshMyComments;
    private volatile boolean needToRefreshMySmiles;
    private volatile boolean needToRefreshMyViewed;
    private volatile boolean needToRefreshProfileGrid;
    private volatile boolean needToUpdateSubscribeButtonState;

    @Inject
    public ProfileUpdateHelper() {
    }

    /**
     * The profile itself reloads when any of its tabs went stale, so its counters follow.
     */
    public boolean isProfileHasChanges() {
        return needToRefreshMyActivity || needToRefreshMyComments || needToRefreshMySmiles
                || needToRefreshMyViewed || needToRefreshProfileGrid;
    }

    public boolean isNeedToRefreshMyActivity() {
        return needToRefreshMyActivity;
    }

    public void setNeedToRefreshMyActivity(boolean needToRefreshMyActivity) {
        this.needToRefreshMyActivity = needToRefreshMyActivity;
    }

    public boolean isNeedToRefreshMyComments() {
        return needToRefreshMyComments;
    }

    public void setNeedToRefreshMyComments(boolean needToRefreshMyComments) {
        this.needToRefreshMyComments = needToRefreshMyComments;
    }

    public boolean isNeedToRefreshMySmiles() {
        return needToRefreshMySmiles;
    }

    public void setNeedToRefreshMySmiles(boolean needToRefreshMySmiles) {
        this.needToRefreshMySmiles = needToRefreshMySmiles;
    }

    public boolean isNeedToRefreshMyViewed() {
        return needToRefreshMyViewed;
    }

    public void setNeedToRefreshMyViewed(boolean needToRefreshMyViewed) {
        this.needToRefreshMyViewed = needToRefreshMyViewed;
    }

    public boolean isNeedToRefreshProfileGrid() {
        return needToRefreshProfileGrid;
    }

    /**
     * For Kotlin callers, which use the property form needToRefreshProfileGrid.
     */
    public boolean getNeedToRefreshProfileGrid() {
        return needToRefreshProfileGrid;
    }

    public void setNeedToRefreshProfileGrid(boolean needToRefreshProfileGrid) {
        this.needToRefreshProfileGrid = needToRefreshProfileGrid;
    }

    public boolean isNeedToUpdateSubscribeButtonState() {
        return needToUpdateSubscribeButtonState;
    }

    public void setNeedToUpdateSubscribeButtonState(boolean needToUpdateSubscribeButtonState) {
        this.needToUpdateSubscribeButtonState = needToUpdateSubscribeButtonState;
    }
}
