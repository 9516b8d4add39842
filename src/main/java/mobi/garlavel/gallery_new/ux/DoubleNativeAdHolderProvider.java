package mobi.garlavel.gallery_new.ux;

import android.view.View;

import androidx.annotation.NonNull;

import mobi.garlavel.gallery_new.items.recycleview.holder.DoubleNativeAdViewHolder;

/**
 * Finds the list's view holder that owns a double native ad item's view.
 */
public interface DoubleNativeAdHolderProvider {

	@NonNull
	DoubleNativeAdViewHolder getNativeAdHolderByView(@NonNull View view);
}
