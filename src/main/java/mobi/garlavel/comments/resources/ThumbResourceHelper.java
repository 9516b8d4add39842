/*
 * Loads the comment thumb placeholder drawable from the activity on the first bind and keeps it
 * until unbind. getThumbPlaceholder binds first, so a read after unbind loads it again.
 */
package mobi.garlavel.comments.resources;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.FragmentScope;

/**
 * The placeholder of the post thumbs in a comments list, held while the list is bound.
 */
@FragmentScope
public class ThumbResourceHelper {

    private final Activity activity;
    @Nullable
    private Drawable thumbPlaceholder;

    @Inject
    public ThumbResourceHelper(Activity activity) {
        this.activity = activity;
    }

    public void bind() {
        // getDrawable's result is nullable. A null result leaves the field empty, so the next bind
        // tries again.
        if (thumbPlaceholder == null) {
            thumbPlaceholder = ContextCompat.getDrawable(activity, R.drawable.comment_thumb_placeholder);
        }
    }

    public void unbind() {
        thumbPlaceholder = null;
    }

    public Drawable getThumbPlaceholder() {
        bind();
        return thumbPlaceholder;
    }
}
