package mobi.garlavel.main.menu.navigation.fragments;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Makes the fragment of a navigation screen key. The root navigation asks each creator in turn and
 * uses the first one that supports the key.
 */
public interface FragmentCreator {

    /**
     * @param screenKey the screen key
     * @param data      what the caller passed with the key (a Bundle, an Intent or a parameters
     *                  object), may be null
     * @param intent    the intent of the activity that shows the screen
     */
    @Nullable
    Fragment getFragment(String screenKey, Object data, Intent intent);

    boolean supports(String screenKey);
}
