package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remembers that a user was blocked or unblocked elsewhere, so the blocked users list reloads.
 */
@Singleton
public class BlockedListChangeHelper {

    private volatile boolean blockListChanged;

    @Inject
    public BlockedListChangeHelper() {
    }

    public boolean isBlockListChanged() {
        return blockListChanged;
    }

    public void setBlockListChanged(boolean blockListChanged) {
        this.blockListChanged = blockListChanged;
    }
}
