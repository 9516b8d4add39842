package mobi.garlavel.gallery.items;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Told of each activity result that reaches its ActivityResultManager.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
