package mobi.garlavel.gallery_new.items.controllers.nativead;

import android.view.View;

import androidx.annotation.NonNull;

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder;

/**
 * Finds the list's ad view holder that owns a native ad item's view.
 */
public interface NativeAdHolderProvider {

	@NonNull
	AdViewHolder getNativeAdHolderByView(@NonNull View view);
}
