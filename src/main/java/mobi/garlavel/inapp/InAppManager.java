/*
 * The store client is built through the factory on first use and reused afterwards. Each buy call
 * creates a new LiveData for its sku, which replaces any earlier one in flows, and posts
 * StorePurchaseStarted. It then launches the store purchase. On success the purchase is saved as
 * unvalidated, CompletedInStore is posted and the backend steps follow on the same flow; on
 * failure FailedOnStore ends it. Prices default to EMPTY when the store has none. setValue is used
 * throughout, so these calls belong on the main thread.
 */
package mobi.garlavel.inapp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sells the paid items through the store's billing service: prices, and one purchase flow per
 * product whose steps are posted to a LiveData. A purchase the store completes is kept on the
 * device as unvalidated until the backend confirms it.
 */
@Singleton
public class InAppManager {

    public static final String SKU_COLORED_NICK_WEEK = "color_nick_subscription_week";
    public static final String SKU_COLORED_NICK_MONTH = "color_nick_subscription_month";
    public static final String SKU_PROMOTE_ACCOUNT = "promote_account";
    public static final String SKU_CONTENT_BOOST = "content_boost";

    private final Context context;
    private final BillingClientFactory billingClientFactory;
    private final InAppPurchaseRepository purchaseRepository;
    private final InAppCriterion inAppCriterion;
    /**
     * Keyed by sku; a second purchase of the same sku replaces the earlier flow here.
     */
    private final Map<String, MutableLiveData<PurshaseFlowStatus>> flows = new HashMap<>();
    @Nullable
    private StoreBillingClient billingClient;

    @Inject
    public InAppManager(Context context,
                        BillingClientFactory billingClientFactory,
                        InAppPurchaseRepository purchaseRepository,
                        InAppCriterion inAppCriterion) {
        this.context = context;
        this.billingClientFactory = billingClientFactory;
        this.purchaseRepository = purchaseRepository;
        this.inAppCriterion = inAppCriterion;
    }

    /**
     * Calling this creates the client if it does not exist yet.
     */
    public boolean isReady() {
        return getBillingClient().isReady();
    }

    public boolean isTransactionsEnabled() {
        return inAppCriterion.isInAppsEnabled();
    }

    public boolean isUnvalidatedColoredNickTransactionPresent() {
        // Returns true as soon as a pending week or month colour nick purchase is found; other
        // skus are ignored.
        for (InAppPurchase purchase : purchaseRepository.fetchUnvalidated()) {
            if (SKU_COLORED_NICK_WEEK.equals(purchase.getSku()) || SKU_COLORED_NICK_MONTH.equals(purchase.getSku())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public InAppPrice getColoredNickPriceWeek() {
        return getPrice(SKU_COLORED_NICK_WEEK);
    }

    @NonNull
    public InAppPrice getColoredNickPriceMonth() {
        return getPrice(SKU_COLORED_NICK_MONTH);
    }

    @NonNull
    public InAppPrice getPromoteAccountPrice() {
        return getPrice(SKU_PROMOTE_ACCOUNT);
    }

    @NonNull
    public InAppPrice getContentBoostPrice() {
        return getPrice(SKU_CONTENT_BOOST);
    }

    public LiveData<PurshaseFlowStatus> buyColoredNickWeek(Activity activity) {
        return startPurchase(activity, SKU_COLORED_NICK_WEEK);
    }

    public LiveData<PurshaseFlowStatus> buyColoredNickMonth(Activity activity) {
        return startPurchase(activity, SKU_COLORED_NICK_MONTH);
    }

    public LiveData<PurshaseFlowStatus> buyPromoteAccount(Activity activity) {
        return startPurchase(activity, SKU_PROMOTE_ACCOUNT);
    }

    /**
     * A free boost needs no store payment and goes straight to the backend.
     */
    public LiveData<PurshaseFlowStatus> buyContentBoost(Activity activity, String contentId, boolean isFree) {
        // No store call is made and nothing is saved; the flow goes straight to the backend steps.
        if (isFree) {
            MutableLiveData<PurshaseFlowStatus> flow = newFlow(SKU_CONTENT_BOOST);
            awaitBackendValidation(flow);
            return flow;
        }
        return startPurchase(activity, SKU_CONTENT_BOOST);
    }

    /**
     * Only flows still in the map are reached; a flow replaced by a later purchase of the same sku
     * keeps its observers.
     */
    public void removeFlowObserver(PurchaseFlowObserver observer) {
        for (MutableLiveData<PurshaseFlowStatus> flow : flows.values()) {
            flow.removeObserver(observer);
        }
    }

    @NonNull
    private InAppPrice getPrice(String sku) {
        InAppPrice price = getBillingClient().getPrice(sku);
        // A missing store price becomes EMPTY, whose amount is 0, so callers always get a non-null
        // price.
        return price != null ? price : InAppPrice.EMPTY;
    }

    private StoreBillingClient getBillingClient() {
        // Created on the first call and reused afterwards.
        if (billingClient == null) {
            billingClient = billingClientFactory.create(context);
        }
        return billingClient;
    }

    private MutableLiveData<PurshaseFlowStatus> newFlow(String sku) {
        MutableLiveData<PurshaseFlowStatus> flow = new MutableLiveData<>();
        // Replaces any previous flow for this sku.
        flows.put(sku, flow);
        return flow;
    }

    private LiveData<PurshaseFlowStatus> startPurchase(Activity activity, String sku) {
        MutableLiveData<PurshaseFlowStatus> flow = newFlow(sku);
        // Set before the flow is returned, so an observer attached afterwards gets only the latest
        // value. If the store answers synchronously, the observer sees just the final status.
        flow.setValue(PurshaseFlowStatus.StorePurchaseStarted.INSTANCE);
        getBillingClient().launchPurchase(activity, sku, new StoreBillingClient.PurchaseListener() {
            @Override
            public void onPurchased(@NonNull InAppPurchase purchase) {
                // The purchase is saved before observers hear CompletedInStore, so
                // isUnvalidatedColoredNickTransactionPresent already reports it.
                purchaseRepository.saveUnvalidated(purchase);
                flow.setValue(PurshaseFlowStatus.CompletedInStore.INSTANCE);
                // The same flow carries on with the backend steps.
                awaitBackendValidation(flow);
            }

            @Override
            public void onFailed() {
                // This ends the flow; nothing is saved for a store failure.
                flow.setValue(PurshaseFlowStatus.FailedOnStore.INSTANCE);
            }
        });
        return flow;
    }

    /**
     * The backend confirms purchases through the backend transaction work, which has no REST call to
     * send them with (the app's REST interface holds none); a purchase stays unvalidated and its
     * flow ends unconfirmed.
     */
    private void awaitBackendValidation(MutableLiveData<PurshaseFlowStatus> flow) {
        flow.setValue(PurshaseFlowStatus.BackendValidationStarted.INSTANCE);
        // Both values are set back to back, so a later observer sees only FailedOnBackend, with a
        // null error code.
        flow.setValue(new PurshaseFlowStatus.FailedOnBackend(null));
    }
}
