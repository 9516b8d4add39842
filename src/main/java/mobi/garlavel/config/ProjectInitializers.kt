/*
 * Declares default factory methods that each build one Initializer for an ad network or social
 * SDK, from the Application and, for most networks, an Observable of GdprState. Callers choose
 * which factory to call. An implementing object may override any method for its project, and the
 * defaults here apply otherwise. myTargetInitializer and yandexInitializer have no working
 * default: they report through Assert.fail and return ProjectInvalidInitializer, so a project that
 * needs either must override it. The methods keep no state, and every call constructs a new
 * initializer.
 */
package mobi.garlavel.config

import android.app.Application
import app.keys.OkAuthConfig
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.network.MiteZaConnectionInfoProvider
import co.`milavia`.bricks.ads.util.init.global.MiteZaInitializer
import co.`milavia`.bricks.ads.util.init.global.MaxInitializer
import co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer
import co.`milavia`.bricks.ads.util.init.lazy.AppodealInitializer
import co.`milavia`.bricks.ads.util.init.lazy.FacebookBiddingInitializer
import co.`milavia`.bricks.ads.util.init.lazy.FacebookInitializer
import co.`milavia`.bricks.ads.util.init.lazy.InneractiveInitializer
import co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer
import co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer
import co.`milavia`.bricks.ads.util.init.lazy.VerizonInitializer
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.social.init.TwitterInitializer
import com.common.interfaces.SoundStateProvider
import com.miteza.impression.ImpressionListener
import io.reactivex.Observable
import mobi.garlavel.analytics.logs.MiteZaTechEventsLogger
import mobi.garlavel.config.exception.ProjectInvalidInitializer

interface ProjectInitializers {

    fun amazonInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        isInHouseMediationEnabled: Boolean
    ): Initializer {
        return AmazonInitializer(application, gdprObservable)
    }

    fun applovinInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer {
        return MaxInitializer(application, gdprObservable)
    }

    fun appodealInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer {
        return AppodealInitializer(application, gdprObservable)
    }

    fun facebookBiddingInitializer(application: Application): Initializer {
        return FacebookBiddingInitializer(application)
    }

    fun facebookInitializer(application: Application): Initializer {
        return FacebookInitializer(application)
    }

    fun miteZaInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        impressionListener: ImpressionListener,
        soundStateProvider: SoundStateProvider,
        techEventsLogger: MiteZaTechEventsLogger,
        connectionInfoProvider: MiteZaConnectionInfoProvider
    ): Initializer {
        // Forwards all six dependencies in the order they were received, so their order must match
        // the MiteZaInitializer constructor.
        return MiteZaInitializer(
            application,
            gdprObservable,
            impressionListener,
            soundStateProvider,
            techEventsLogger,
            connectionInfoProvider
        )
    }

    fun inneractiveInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer {
        return InneractiveInitializer(application, gdprObservable)
    }

    fun myTargetInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        isCcpaApplicable: Boolean
    ): Initializer {
        // The message includes Project.current so the failure names the project that reached this
        // default.
        Assert.fail("My Target is't ad initializer for the project: ${Project.current}")
        return ProjectInvalidInitializer()
    }

    fun prebidInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        isUserAgentMatchFs: Boolean
    ): Initializer {
        // isUserAgentMatchFs is passed through unchanged, and the fourth constructor argument is
        // always false in this default.
        return PrebidInitializer(application, gdprObservable, isUserAgentMatchFs, false)
    }

    fun smaatoInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer {
        return SmaatoInitializer(application, gdprObservable)
    }

    fun twitterInitializer(application: Application, secretKeeper: OkAuthConfig): Initializer {
        // Only redirect and scope are read from OkAuthConfig and passed to TwitterInitializer.
        return TwitterInitializer(
            application,
            secretKeeper.redirect,
            secretKeeper.scope
        )
    }

    fun verizonInitializer(application: Application, gdprObservable: Observable<GdprState>): Initializer {
        // The third VerizonInitializer argument is always null in this default.
        return VerizonInitializer(application, gdprObservable, null)
    }

    fun yandexInitializer(
        application: Application,
        gdprObservable: Observable<GdprState>,
        isCcpaApplicable: Boolean
    ): Initializer {
        // A project needing Yandex must override this method, because the default only reports
        // failure and returns a ProjectInvalidInitializer.
        Assert.fail("There is no ad initializer for the project: ${Project.current}")
        return ProjectInvalidInitializer()
    }
}
