package mobi.garlavel.inapp;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Connects the app to a store's billing service. AppModule provides the production one; a test
 * module may provide another.
 */
public interface BillingClientFactory {

    @NonNull
    StoreBillingClient create(@NonNull Context context);
}
