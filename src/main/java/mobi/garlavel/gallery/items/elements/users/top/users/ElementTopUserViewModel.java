package mobi.garlavel.gallery.items.elements.users.top.users;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus;

/**
 * Shared by the top users element and the account promotion sheets of one activity: the current
 * user's promotion status and whether the element should show the current user on top of the
 * list (just promoted) or leave them out (promotion pending). Each change is also emitted, so the
 * element rebuilds its list.
 */
public class ElementTopUserViewModel extends ViewModel {

    @Nullable
    private PromoteAccountStatus promotionStatus;
    private boolean shouldInsertCurrentUser;
    private boolean shouldRemoveCurrentUser;

    private final PublishSubject<Boolean> promotionStatusChanges = PublishSubject.create();
    private final PublishSubject<Boolean> shouldInsertCurrentUserChanges = PublishSubject.create();
    private final PublishSubject<Boolean> shouldRemoveCurrentUserChanges = PublishSubject.create();

    /**
     * Null while the current user has no promotion.
     */
    @Nullable
    public PromoteAccountStatus getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(@Nullable PromoteAccountStatus promotionStatus) {
        this.promotionStatus = promotionStatus;
        promotionStatusChanges.onNext(promotionStatus != null);
    }

    public boolean getShouldInsertCurrentUser() {
        return shouldInsertCurrentUser;
    }

    public void setShouldInsertCurrentUser(boolean shouldInsertCurrentUser) {
        this.shouldInsertCurrentUser = shouldInsertCurrentUser;
        shouldInsertCurrentUserChanges.onNext(shouldInsertCurrentUser);
    }

    public boolean getShouldRemoveCurrentUser() {
        return shouldRemoveCurrentUser;
    }

    public void setShouldRemoveCurrentUser(boolean shouldRemoveCurrentUser) {
        this.shouldRemoveCurrentUser = shouldRemoveCurrentUser;
        shouldRemoveCurrentUserChanges.onNext(shouldRemoveCurrentUser);
    }

    /**
     * Emits whether a status is set, on every change; nothing on subscribe.
     */
    public Observable<Boolean> getPromotionStatusChanges() {
        return promotionStatusChanges;
    }

    public Observable<Boolean> getShouldInsertCurrentUserChanges() {
        return shouldInsertCurrentUserChanges;
    }

    public Observable<Boolean> getShouldRemoveCurrentUserChanges() {
        return shouldRemoveCurrentUserChanges;
    }
}
