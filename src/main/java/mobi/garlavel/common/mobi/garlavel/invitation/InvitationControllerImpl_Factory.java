/*
 * Builds InvitationControllerImpl objects for Dagger from four providers. The link generator and
 * auth session manager are wrapped as Lazy handles, so their providers are not asked for an
 * instance until the controller first calls get on a handle. The context and prefs are fetched
 * right away on every get call. Each get call yields a new controller, and any caching per scope
 * is left to the component that holds this factory.
 */
package mobi.garlavel.common.mobi.garlavel.invitation;

import android.content.Context;

import com.appsflyer.share.LinkGenerator;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InvitationControllerImpl_Factory implements Factory<InvitationControllerImpl> {
    private final Provider<LinkGenerator> linkGeneratorProvider;
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Prefs> prefsProvider;

    public InvitationControllerImpl_Factory(Provider<LinkGenerator> provider, Provider<AuthSessionManager> provider2, Provider<Context> provider3, Provider<Prefs> provider4) {
        this.linkGeneratorProvider = provider;
        this.authSessionManagerProvider = provider2;
        this.contextProvider = provider3;
        this.prefsProvider = provider4;
    }

    @Override // javax.inject.Provider
    public InvitationControllerImpl get() {
        // DoubleCheck.lazy caches the first value it obtains, so each controller sees one
        // LinkGenerator and one AuthSessionManager however often it reads them.
        return newInstance(DoubleCheck.lazy(this.linkGeneratorProvider), DoubleCheck.lazy(this.authSessionManagerProvider), this.contextProvider.get(), this.prefsProvider.get());
    }

    public static InvitationControllerImpl_Factory create(Provider<LinkGenerator> provider, Provider<AuthSessionManager> provider2, Provider<Context> provider3, Provider<Prefs> provider4) {
        return new InvitationControllerImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static InvitationControllerImpl newInstance(Lazy<LinkGenerator> lazy, Lazy<AuthSessionManager> lazy2, Context context, Prefs prefs) {
        return new InvitationControllerImpl(lazy, lazy2, context, prefs);
    }
}
