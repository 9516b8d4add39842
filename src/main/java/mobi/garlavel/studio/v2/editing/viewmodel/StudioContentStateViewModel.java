package mobi.garlavel.studio.v2.editing.viewmodel;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the content is loaded and ready for editing; it starts not ready.
 */
public class StudioContentStateViewModel extends ViewModel {

    private final BehaviorSubject<Boolean> statusSubject = BehaviorSubject.createDefault(false);

    public boolean getContentReady() {
        return statusSubject.getValue();
    }

    public void setContentReady(boolean contentReady) {
        statusSubject.onNext(contentReady);
    }

    public Observable<Boolean> getStatusChanges() {
        return statusSubject;
    }
}
