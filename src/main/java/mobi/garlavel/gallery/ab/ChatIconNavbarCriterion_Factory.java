/*
 * Builds ChatIconNavbarCriterion from the experiments helper and ChatEnabledCriterion. get()
 * resolves both providers in order and passes them to newInstance, which calls the constructor.
 * The Reusable scope permits an instance to be reused but does not require it, so code should not
 * rely on receiving either the same criterion or a new one.
 */
package mobi.garlavel.gallery.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
public final class ChatIconNavbarCriterion_Factory implements Factory<ChatIconNavbarCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    /**
     * Supplies the chat-enabled check that this criterion receives as a constructor argument.
     */
    private final Provider<ChatEnabledCriterion> chatEnabledCriterionProvider;

    public ChatIconNavbarCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<ChatEnabledCriterion> provider2) {
        this.experimentsHelperProvider = provider;
        this.chatEnabledCriterionProvider = provider2;
    }

    public static ChatIconNavbarCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<ChatEnabledCriterion> provider2) {
        return new ChatIconNavbarCriterion_Factory(provider, provider2);
    }

    public static ChatIconNavbarCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, ChatEnabledCriterion chatEnabledCriterion) {
        return new ChatIconNavbarCriterion(garlaVelAppExperimentsHelper, chatEnabledCriterion);
    }

    @Override // javax.inject.Provider
    public ChatIconNavbarCriterion get() {
        // Both providers are queried on every call; this factory stores no instance.
        return newInstance(this.experimentsHelperProvider.get(), this.chatEnabledCriterionProvider.get());
    }
}
