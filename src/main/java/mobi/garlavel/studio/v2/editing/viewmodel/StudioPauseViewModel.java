package mobi.garlavel.studio.v2.editing.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the video is paused by the user; it starts playing.
 */
public class StudioPauseViewModel extends ViewModel {

    private static final String IS_PAUSED = "is_paused";

    private final SavedStateHandle savedStateHandle;
    private final BehaviorSubject<Boolean> pausedSubject;

    public StudioPauseViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        Boolean isPaused = savedStateHandle.get(IS_PAUSED);
        pausedSubject = BehaviorSubject.createDefault(isPaused != null && isPaused);
    }

    public boolean isPaused() {
        return pausedSubject.getValue();
    }

    public void setPaused(boolean isPaused) {
        savedStateHandle.set(IS_PAUSED, isPaused);
        pausedSubject.onNext(isPaused);
    }

    public Observable<Boolean> getPausedStateChanges() {
        return pausedSubject;
    }
}
