package mobi.garlavel.studio.v2.editing.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the video's sound is off; it starts on.
 */
public class StudioMuteViewModel extends ViewModel {

    private static final String IS_MUTED = "is_muted";

    private final SavedStateHandle savedStateHandle;
    private final BehaviorSubject<Boolean> muteSubject;

    public StudioMuteViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        Boolean isMuted = savedStateHandle.get(IS_MUTED);
        muteSubject = BehaviorSubject.createDefault(isMuted != null && isMuted);
    }

    public boolean isMuted() {
        return muteSubject.getValue();
    }

    public void setMuted(boolean isMuted) {
        savedStateHandle.set(IS_MUTED, isMuted);
        muteSubject.onNext(isMuted);
    }

    public Observable<Boolean> getMuteStateChanges() {
        return muteSubject;
    }
}
