/*
 * Calls setVisible(false) when the lifecycle starts or resumes and setVisible(true) once it is
 * destroyed, through three separate subscriptions.
 */
package mobi.garlavel.common.extensions

import com.arkivanov.essenty.lifecycle.Lifecycle

fun Lifecycle.attachBannerCallbacks(setVisible: (isVisible: Boolean) -> Unit) {
    subscribe(
        object : Lifecycle.Callbacks {
            override fun onStart() {
                setVisible(false)
            }
        }
    )
    subscribe(
        object : Lifecycle.Callbacks {
            override fun onResume() {
                setVisible(false)
            }
        }
    )
    subscribe(
        object : Lifecycle.Callbacks {
            override fun onDestroy() {
                setVisible(true)
            }
        }
    )
}
