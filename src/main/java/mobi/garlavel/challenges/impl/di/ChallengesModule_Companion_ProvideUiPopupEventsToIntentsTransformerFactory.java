/*
 * Supplies the UiPopupEventsToIntentsTransformer binding, which needs no inputs. create always
 * returns one shared factory instance, while get calls ChallengesModule.Companion for a
 * transformer each time and null-checks the result.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.challenges.impl.popup.transformers.UiPopupEventsToIntentsTransformer;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideUiPopupEventsToIntentsTransformerFactory implements Factory<UiPopupEventsToIntentsTransformer> {
    /**
     * The factory object is shared, but the transformer is not cached here, because every get call
     * goes through to the module method.
     */
    @Override
    public UiPopupEventsToIntentsTransformer get() {
        return provideUiPopupEventsToIntentsTransformer();
    }

    public static ChallengesModule_Companion_ProvideUiPopupEventsToIntentsTransformerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UiPopupEventsToIntentsTransformer provideUiPopupEventsToIntentsTransformer() {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideUiPopupEventsToIntentsTransformer());
    }

    /**
     * The JVM runs this holder's static initializer only when INSTANCE is first read, which gives
     * one lazily created factory without explicit locking.
     */
    private static final class InstanceHolder {
        private static final ChallengesModule_Companion_ProvideUiPopupEventsToIntentsTransformerFactory INSTANCE = new ChallengesModule_Companion_ProvideUiPopupEventsToIntentsTransformerFactory();
    }
}
