/*
 * Exposes SocialLoginModule.provideSocialLoginView as a Dagger Factory with no dependencies. get()
 * asks the stored module for the view each time and throws a NullPointerException if the module
 * returns null.
 */
package mobi.garlavel.social.auth.injection.social;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.social.auth.login.social.ISocialLoginView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLoginModule_ProvideSocialLoginViewFactory implements Factory<ISocialLoginView> {
    private final SocialLoginModule module;

    public SocialLoginModule_ProvideSocialLoginViewFactory(SocialLoginModule module) {
        this.module = module;
    }

    @Override
    public ISocialLoginView get() {
        // The binding is unscoped, so each call returns whatever a fresh module call produces, not
        // a cached view.
        return provideSocialLoginView(module);
    }

    public static SocialLoginModule_ProvideSocialLoginViewFactory create(
            SocialLoginModule module) {
        return new SocialLoginModule_ProvideSocialLoginViewFactory(module);
    }

    public static ISocialLoginView provideSocialLoginView(SocialLoginModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSocialLoginView());
    }
}
