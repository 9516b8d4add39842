package mobi.garlavel.config.exception

import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import io.reactivex.Observable
import mobi.garlavel.config.Project

/**
 * Stands where a project has no initializer for an ad SDK: the initialization fails.
 */
class ProjectInvalidInitializer : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> =
        Observable.error(ProjectInvalidException("No ad initializer for the project: ${Project.current}"))
}
