/*
 * Frees memory held by a shared bitmap pool at three points: when the UI lifecycle owner pauses,
 * when the system reports low or trimmed memory, and when fragment creation switches between the
 * gallery fragment and other fragments. onAppCreated sets up the lifecycle and memory
 * subscriptions once. attachActivity has to be called for each activity whose fragment creation
 * should be tracked. The gallery flag is shared state between the controller and its fragment
 * callbacks.
 */
package mobi.garlavel.app.controllers

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.system.memory.IMemoryEventsObserver
import mobi.garlavel.analytics.system.memory.OnMemoryEventsListener
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.gallery_new.NewGalleryFragment

@Singleton
class BitmapPoolMemoryController @Inject constructor(
        private val appServiceLocator: AppServiceLocator,
        private val bitmapPoolProvider: BitmapPoolProvider,
        private val memoryEventsObserver: IMemoryEventsObserver
) {

    private val memoryListener = BitmapPoolMemoryListener(bitmapPoolProvider)
    private val fragmentCallbacks = FragmentCallbacks(this)
    /**
     * Starts as true, so the first non-gallery fragment created clears the pool.
     */
    private var isGalleryFragmentShown = true

    fun onAppCreated() {
        appServiceLocator.uiAppLifecycleOwner.subscribeOnLifecycleEvents(createLifecycleObserver())
        memoryEventsObserver.subscribe(memoryListener)
    }

    private fun createLifecycleObserver(): DefaultLifecycleObserver =
            object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    bitmapPoolProvider.bitmapPool.clearMemory()
                }
            }

    /**
     * The false argument limits tracking to fragments of this manager. Nested child fragments are
     * not seen.
     */
    fun attachActivity(activity: FragmentActivity) {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    private class BitmapPoolMemoryListener(
            private val bitmapPoolProvider: BitmapPoolProvider
    ) : OnMemoryEventsListener {

        override fun onLowMemory() {
            bitmapPoolProvider.bitmapPool.clearMemory()
        }

        /**
         * The system trim level is passed through unchanged, so the pool decides how much to drop.
         */
        override fun onTrimMemory(level: Int) {
            bitmapPoolProvider.bitmapPool.trimMemory(level)
        }
    }

    private class FragmentCallbacks(private val controller: BitmapPoolMemoryController) :
            FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            val isGalleryFragment = f is NewGalleryFragment
            // The pool is cleared only on a switch. Going from gallery to a non-gallery fragment
            // clears it, while two non-gallery fragments in a row do not.
            if (isGalleryFragment != controller.isGalleryFragmentShown) {
                controller.bitmapPoolProvider.bitmapPool.clearMemory()
            }
            controller.isGalleryFragmentShown = isGalleryFragment
        }
    }
}
