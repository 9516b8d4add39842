/*
 * Holds the app's internal cache dir and an external one, which falls back to the internal dir
 * when external storage is not mounted or looking it up throws. initCacheDirs must run before
 * either getter, because both read lateinit fields.
 */
package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.os.Environment
import androidx.annotation.WorkerThread
import java.io.File

/**
 * Provides cache internal and external dirs.
 * */
object CacheDirProvider {

    private lateinit var internalCacheDir: File
    private lateinit var externalCacheDir: File

    @JvmStatic
    @WorkerThread
    fun initCacheDirs(context: Context) {
        internalCacheDir = context.cacheDir
        externalCacheDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                // If externalCacheDir is null, the !! throws, and the catch below turns that into
                // the internal fallback.
                context.externalCacheDir!!
            } catch (e: Exception) {
                internalCacheDir
            }
        } else {
            internalCacheDir
        }
    }

    @JvmStatic
    fun getInternalCacheDir(): File = internalCacheDir

    @JvmStatic
    fun getExternalCacheDir(): File = externalCacheDir
}
