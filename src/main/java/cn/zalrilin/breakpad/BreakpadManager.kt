package cn.zalrilin.breakpad

import co.`milavia`.bricks.extras.utils.CacheDirProvider
import co.`milavia`.bricks.extras.utils.LogTags
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Installs the native (Breakpad) crash handler once: native crashes are then written as minidumps
 * to [dumpDirectory]. Without the native library on the device, native crashes stay unrecorded.
 */
@Singleton
class BreakpadManager @Inject constructor() {

    @Volatile
    private var isSetUp = false

    val dumpDirectory: File
        get() = File(CacheDirProvider.getInternalCacheDir(), DUMP_FOLDER)

    @Synchronized
    fun setup() {
        if (isSetUp) return
        try {
            System.loadLibrary(LIBRARY_NAME)
            val directory = dumpDirectory
            directory.mkdirs()
            nativeSetUp(directory.absolutePath)
            isSetUp = true
        } catch (e: UnsatisfiedLinkError) {
            Timber.tag(LogTags.BREAKPAD).w(e, "Native crash handler is not available")
        }
    }

    private external fun nativeSetUp(dumpPath: String)

    private companion object {
        const val LIBRARY_NAME = "breakpad-core"
        const val DUMP_FOLDER = "breakpad"
    }
}
