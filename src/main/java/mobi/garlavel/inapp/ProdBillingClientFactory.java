// Stand-in for the app store's billing service (no billing library is in this build): it always answers unpaid.
package mobi.garlavel.inapp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The store's billing service of a release build. This build carries no store billing library,
 * so the store never gets ready: it reports no prices and every purchase fails in the store,
 * nothing is bought.
 */
public class ProdBillingClientFactory implements BillingClientFactory {

    @NonNull
    @Override
    public StoreBillingClient create(@NonNull Context context) {
        return new UnavailableStoreBillingClient();
    }

    private static final class UnavailableStoreBillingClient implements StoreBillingClient {

        @Override
        public boolean isReady() {
            return false;
        }

        @Nullable
        @Override
        public InAppPrice getPrice(@NonNull String sku) {
            return null;
        }

        @Override
        public void launchPurchase(@NonNull Activity activity, @NonNull String sku, @NonNull PurchaseListener listener) {
            listener.onFailed();
        }
    }
}
