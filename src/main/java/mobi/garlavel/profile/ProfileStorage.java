package mobi.garlavel.profile;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.milavia.bricks.extras.utils.ThreadsUtils;

import javax.inject.Inject;

import mobi.garlavel.data.dao.UserDao;
import mobi.garlavel.data.orm.room.users.UserCacheOrmRepository;
import mobi.garlavel.di.scope.FragmentScope;
import mobi.garlavel.rest.content.User;

/**
 * Fragment-scoped profile holder. It keeps the current profile in LiveData and a snapshot in the
 * user cache, keyed by persistent id.
 */
@FragmentScope
public class ProfileStorage {
    private final MutableLiveData<User> profileLiveData = new MutableLiveData<>();
    private final UserCacheOrmRepository cacheRepository;

    @Inject
    public ProfileStorage( @NonNull UserDao dao) {
        this.cacheRepository = new UserCacheOrmRepository(  dao);
    }

    private void updateUserCache(User user, String uid){
        // A null profile deletes the cache instead of saving, so a later restore finds no
        // snapshot.
        if(user == null) {
            cacheRepository.deleteUserCache();
        } else {
            cacheRepository.save(user, uid);
        }
    }

    /**
     * Restore snapshot of saved profile.
     * Must be called from onViewStateRestored. This will notify
     * profile observers
     */
    public void onRestore(String persistId) {
        User cachedUser = cacheRepository.fetch(persistId);
        setProfile(cachedUser);
    }

    /**
     * Save snapshot of a profile on a worker thread.
     * Must be called from onSaveInstanceState
     */
    public void onSave(final String persistId) {
        // The profile is read on the calling thread, and only the write moves to the worker
        // thread.
        User profile = getProfile();
        ThreadsUtils.runOnWorkerThread(() ->
                persistProfile(profile, persistId));
    }

    /**
     * Store user data to orm
     * Should not be called from UI-thread
     */
    private void persistProfile(User user, String persistId) {
        updateUserCache(user, persistId);
    }

    /**
     * Get user's profile data
     */
    @Nullable
    public User getProfile() {
        return profileLiveData.getValue();
    }

    @NonNull
    public LiveData<User> getProfileLiveData() {
        return profileLiveData;
    }

    /**
     * Store user's profile data to memory storage
     */
    @CallSuper
    @MainThread
    public void setProfile(@Nullable User profile) {
        // A copy is stored, so later changes to the passed User do not reach observers. Null
        // clears the profile. setValue requires the main thread.
        profileLiveData.setValue(profile == null ? null : new User(profile));
    }
}
