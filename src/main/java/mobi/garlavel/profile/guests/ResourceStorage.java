/*
 * Fragment-scoped source of the empty text and avatar placeholder for the guests tab. Each getter
 * looks its value up from the injected activity on every call.
 */
package mobi.garlavel.profile.guests;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.FragmentScope;

/**
 * The texts and drawables of the guests tab, read once from the activity.
 */
@FragmentScope
public class ResourceStorage {

    private final Activity activity;

    @Inject
    public ResourceStorage(Activity activity) {
        this.activity = activity;
    }

    public String getEmptyText() {
        return activity.getString(R.string.profile_guests_empty);
    }

    public Drawable getAvatarPlaceholder() {
        // Each call resolves the drawable again from the activity's resources through
        // ContextCompat.
        return ContextCompat.getDrawable(activity, R.drawable.profile);
    }
}
