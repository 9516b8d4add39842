package mobi.garlavel.studio.v2.editing.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the trim range and the current play position of the video; each is -1 until set.
 */
public class StudioTrimViewModel extends ViewModel {

    private static final String START = "trim_start";
    private static final String END = "trim_end";
    private static final String CURRENT = "trim_current";

    private final SavedStateHandle savedStateHandle;
    private final BehaviorSubject<TrimTime> currentSubject;

    public StudioTrimViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        currentSubject = BehaviorSubject.createDefault(read(CURRENT));
    }

    private TrimTime read(String key) {
        TrimTime value = savedStateHandle.get(key);
        return value != null ? value : new TrimTime(-1L, false);
    }

    public TrimTime getStart() {
        return read(START);
    }

    public void setStart(TrimTime start) {
        savedStateHandle.set(START, start);
    }

    public TrimTime getEnd() {
        return read(END);
    }

    public void setEnd(TrimTime end) {
        savedStateHandle.set(END, end);
    }

    public TrimTime getCurrent() {
        return currentSubject.getValue();
    }

    public void setCurrent(TrimTime current) {
        savedStateHandle.set(CURRENT, current);
        currentSubject.onNext(current);
    }

    public Observable<TrimTime> getCurrentChanges() {
        return currentSubject;
    }
}
