/*
 * Creates ShopInnerEventsTracker objects for Dagger by taking an InnerStat from the provider and
 * passing it to the tracker's constructor, producing one new tracker per get call.
 */
package mobi.garlavel.common.mobi.garlavel.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerStat;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class ShopInnerEventsTracker_Factory implements Factory<ShopInnerEventsTracker> {
    private final Provider<InnerStat> innerStatProvider;

    public ShopInnerEventsTracker_Factory(Provider<InnerStat> provider) {
        this.innerStatProvider = provider;
    }

    @Override // javax.inject.Provider
    public ShopInnerEventsTracker get() {
        return newInstance(this.innerStatProvider.get());
    }

    /**
     * Returns a new factory on each call; the component that holds it decides how often get runs
     * and whether the Reusable metadata leads to caching.
     */
    public static ShopInnerEventsTracker_Factory create(Provider<InnerStat> provider) {
        return new ShopInnerEventsTracker_Factory(provider);
    }

    public static ShopInnerEventsTracker newInstance(InnerStat innerStat) {
        return new ShopInnerEventsTracker(innerStat);
    }
}
