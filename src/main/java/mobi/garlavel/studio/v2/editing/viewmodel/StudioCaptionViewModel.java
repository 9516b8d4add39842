package mobi.garlavel.studio.v2.editing.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the caption shown on the content, the one being edited in caption mode, and whether caption
 * mode is on. The values live in the saved state, so they outlive process recreation.
 */
public class StudioCaptionViewModel extends ViewModel {

    private static final String CURRENT_CAPTION = "current_caption";
    private static final String EDITABLE_CAPTION = "editable_caption";
    private static final String IS_IN_CAPTION_MODE = "is_in_caption_mode";

    private final SavedStateHandle savedStateHandle;
    private final BehaviorSubject<StudioCaption> currentCaptionSubject;
    private final BehaviorSubject<StudioCaption> editableCaptionSubject;
    private final BehaviorSubject<Boolean> captionModeSubject;

    public StudioCaptionViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        StudioCaption current = savedStateHandle.get(CURRENT_CAPTION);
        StudioCaption editable = savedStateHandle.get(EDITABLE_CAPTION);
        Boolean isInCaptionMode = savedStateHandle.get(IS_IN_CAPTION_MODE);
        currentCaptionSubject = BehaviorSubject.createDefault(current != null ? current : new StudioCaption());
        editableCaptionSubject = BehaviorSubject.createDefault(editable != null ? editable : new StudioCaption());
        captionModeSubject = BehaviorSubject.createDefault(isInCaptionMode != null && isInCaptionMode);
    }

    public StudioCaption getCurrentCaption() {
        return currentCaptionSubject.getValue();
    }

    public void setCurrentCaption(StudioCaption caption) {
        savedStateHandle.set(CURRENT_CAPTION, caption);
        currentCaptionSubject.onNext(caption);
    }

    public StudioCaption getEditableCaption() {
        return editableCaptionSubject.getValue();
    }

    public void setEditableCaption(StudioCaption caption) {
        savedStateHandle.set(EDITABLE_CAPTION, caption);
        editableCaptionSubject.onNext(caption);
    }

    public boolean isInCaptionMode() {
        return captionModeSubject.getValue();
    }

    public void setInCaptionMode(boolean isInCaptionMode) {
        savedStateHandle.set(IS_IN_CAPTION_MODE, isInCaptionMode);
        captionModeSubject.onNext(isInCaptionMode);
    }

    /**
     * The current value first, then every change.
     */
    public Observable<StudioCaption> getCurrentCaptionChanges() {
        return currentCaptionSubject;
    }

    public Observable<StudioCaption> getEditableCaptionChanges() {
        return editableCaptionSubject;
    }

    public Observable<Boolean> getCaptionModeChanges() {
        return captionModeSubject;
    }
}
