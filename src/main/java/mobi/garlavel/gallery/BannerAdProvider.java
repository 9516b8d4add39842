/*
 * Chooses the banner ad's visibility for the gallery and hands it to BannerAdController. Without a
 * gallery item the request maps straight to VISIBLE or GONE. With an item, showing always means
 * VISIBLE, while hiding picks GONE or INVISIBLE from the double-native setting for ad items or
 * from the keyboard state for all others.
 */
package mobi.garlavel.gallery;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.main.ad.BannerAdController;

@GalleryScope
public class BannerAdProvider {
	private final BannerAdController bannerAdController;
	private final KeyboardController keyboardController;
	private final DoubleNativeConfig doubleNativeConfig;

	@Inject
	public BannerAdProvider(BannerAdController bannerAdController,
							KeyboardController keyboardController,
							DoubleNativeConfig doubleNativeConfig) {
		this.bannerAdController = bannerAdController;
		this.keyboardController = keyboardController;
		this.doubleNativeConfig = doubleNativeConfig;
	}

	public void showAd(boolean visible, @Nullable GalleryAdapterItem galleryItem) {
		if (galleryItem == null) {
			bannerAdController.setAdVisible(visible ? View.VISIBLE : View.GONE);
			return;
		}

		final boolean isAdItem = TextUtils.equals(galleryItem.type, "TYPE_AD");
		int visibility = View.VISIBLE;
		if (!visible) {
			// Example: hiding on a non-ad item with the keyboard open gives GONE, and with it
			// closed gives INVISIBLE, which keeps the banner's layout space.
			visibility = (isAdItem ? doubleNativeConfig.isDoubleNativeEnabled() : keyboardController.isKeyboardOpened()) ?
					View.GONE : View.INVISIBLE;
		}
		bannerAdController.setAdVisible(visibility);
	}
}
