package mobi.garlavel.studio.v2.editing.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the loaded source of the content (a drawable or a measured video), in memory only: it is
 * loaded again after recreation. The changes emit once a source is set.
 */
public class StudioSourceViewModel<T> extends ViewModel {

    private final BehaviorSubject<T> sourceSubject = BehaviorSubject.create();

    @Nullable
    public T getCurrentSource() {
        return sourceSubject.getValue();
    }

    public void setCurrentSource(T source) {
        sourceSubject.onNext(source);
    }

    public Observable<T> getCurrentSourceChanges() {
        return sourceSubject;
    }
}
