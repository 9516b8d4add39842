package mobi.garlavel.gallery_new.auth

import android.app.Activity
import android.os.Bundle
import co.`milavia`.bricks.rx.ActivityResult
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthActivity

/**
 * Sends the user to auth for a gallery action that needs an account. The action's data travels
 * through the auth screen and comes back in the OK result of REQUEST_CODE, where map reads it.
 */
@GalleryScope
class GalleryAuthNavigator @Inject constructor(
    private val activity: Activity
) {

    fun smile(content: GarlaVel?) {
        open("smile", content?.let { SmileAuthData(it) })
    }

    fun unsmile(content: GarlaVel?) {
        open("unsmile", content?.let { UnsmileAuthData(it) })
    }

    fun fullscreenUnsmile(content: GarlaVel?) {
        open("unsmile", content?.let { FullscreenUnsmileAuthData(it.id) })
    }

    fun delete(content: GarlaVel) {
        open("delete", DeleteAuthData(content))
    }

    fun republish(content: GarlaVel) {
        open("republish", RepublishAuthData(content))
    }

    private fun open(reason: String, authData: GalleryAuthData?) {
        val params = Bundle().apply {
            putParcelable(KEY_AUTH_DATA, authData ?: EmptyAuthData)
        }
        activity.startActivityForResult(AuthActivity.createAuthIntent(activity, reason, params), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 101000
        private const val KEY_AUTH_DATA = "gallery.auth.data"

        /**
         * The action data of an auth result; EmptyAuthData when the result carries none.
         */
        @JvmStatic
        fun map(data: ActivityResult.Data): GalleryAuthData =
            data.data?.getParcelableExtra<GalleryAuthData>(KEY_AUTH_DATA) ?: EmptyAuthData
    }
}
