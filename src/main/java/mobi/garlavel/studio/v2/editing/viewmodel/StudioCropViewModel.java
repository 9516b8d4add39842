package mobi.garlavel.studio.v2.editing.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the committed crop (null until one is made) and whether crop mode is on.
 */
public class StudioCropViewModel extends ViewModel {

    private static final String CROP = "crop";
    private static final String IS_IN_CROP_MODE = "is_in_crop_mode";

    private final SavedStateHandle savedStateHandle;
    private final BehaviorSubject<Boolean> cropModeSubject;

    public StudioCropViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        Boolean isInCropMode = savedStateHandle.get(IS_IN_CROP_MODE);
        cropModeSubject = BehaviorSubject.createDefault(isInCropMode != null && isInCropMode);
    }

    @Nullable
    public StudioCrop getCrop() {
        return savedStateHandle.get(CROP);
    }

    public void setCrop(@Nullable StudioCrop crop) {
        savedStateHandle.set(CROP, crop);
    }

    public boolean isInCropMode() {
        return cropModeSubject.getValue();
    }

    public void setInCropMode(boolean isInCropMode) {
        savedStateHandle.set(IS_IN_CROP_MODE, isInCropMode);
        cropModeSubject.onNext(isInCropMode);
    }

    public Observable<Boolean> getCropModeChanges() {
        return cropModeSubject;
    }
}
