/*
 * Supplies the UiEventToIntentTransformer binding, which takes no inputs. A single shared factory
 * instance is handed out by create, and each get call asks ChallengesModule.Companion for a
 * transformer and null-checks it.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.challenges.impl.challenge.transformers.UiEventToIntentTransformer;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
public final class ChallengesModule_Companion_ProvideUiEventToIntentTransformerFactory implements Factory<UiEventToIntentTransformer> {
    @Override
    public UiEventToIntentTransformer get() {
        return provideUiEventToIntentTransformer();
    }

    public static ChallengesModule_Companion_ProvideUiEventToIntentTransformerFactory create() {
        // Every call returns the same factory object, since the factory has no state that would
        // differ between callers.
        return InstanceHolder.INSTANCE;
    }

    public static UiEventToIntentTransformer provideUiEventToIntentTransformer() {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(ChallengesModule.Companion.provideUiEventToIntentTransformer());
    }

    /**
     * Nested holder class: the JVM initializes it only on the first access to INSTANCE, so the
     * shared factory is created lazily and exactly once, even when several threads call create.
     */
    private static final class InstanceHolder {
        private static final ChallengesModule_Companion_ProvideUiEventToIntentTransformerFactory INSTANCE = new ChallengesModule_Companion_ProvideUiEventToIntentTransformerFactory();
    }
}
