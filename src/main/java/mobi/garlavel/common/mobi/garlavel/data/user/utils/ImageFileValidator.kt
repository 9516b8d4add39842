/*
 * Checks a picked image URI before use and reports the result as an RxJava Observable. The
 * Observable either emits the URI once and completes, or fails with an IllegalArgumentException
 * whose message is a localized error string. observeImageValidation is the entry point: a null URI
 * fails at once, and otherwise emitImageValidation runs on subscription. It checks, in order, that
 * a file path resolves, that the byte size is within the limit and, when checkImageSize is set,
 * that the decoded bounds lie between the minimum and maximum Size. getImageSize reads only the
 * image header for those bounds.
 */
package mobi.garlavel.common.mobi.garlavel.data.user.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.annotation.StringRes

import co.`milavia`.bricks.extras.utils.Size
import co.`milavia`.bricks.extras.utils.UriUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import mobi.garlavel.R
import mobi.garlavel.storage.getFileSize

object ImageFileValidator {

    /**
     * The exception message is the resolved string, so a subscriber can show the error text as it
     * is.
     */
    private fun createError(context: Context, @StringRes errorRes: Int): Throwable {
        return IllegalArgumentException(context.getString(errorRes))
    }

    private fun emitImageValidation(
        context: Context,
        uri: Uri,
        localFileLimit: Long,
        minImageSize: Size,
        checkImageSize: Boolean,
        maxImageSize: Size,
        emitter: ObservableEmitter<Uri>
    ) {
        // Each failed check sends its error and returns at once, so only the first failing rule is
        // reported.
        if (UriUtils.getFilePath(context, uri) == null) {
            emitter.tryOnError(
                createError(context, R.string.profile_wizard_error_dialog_get_image_error)
            )
            return
        }
        // The limit is inclusive: a file of exactly localFileLimit bytes passes.
        if (context.getFileSize(uri) > localFileLimit) {
            emitter.tryOnError(
                createError(context, R.string.profile_wizard_error_dialog_big_file_size_error)
            )
            return
        }
        val size = getImageSize(context, uri)
        // Width and height are compared separately, so with a 200x200 minimum a 300x150 image
        // fails as too small. The too-small branch is tested first, so an image below the minimum
        // on one side and above the maximum on the other reports too small. With checkImageSize
        // false both branches are skipped and the URI is emitted whatever its size.
        when {
            (size.width < minImageSize.width ||
                    size.height < minImageSize.height) &&
                    checkImageSize -> emitter.tryOnError(
                createError(context, R.string.profile_wizard_error_dialog_small_size_error)
            )
            (size.width > maxImageSize.width ||
                    size.height > maxImageSize.height) &&
                    checkImageSize -> emitter.tryOnError(
                createError(context, R.string.profile_wizard_error_dialog_big_size_error)
            )
            else -> {
                emitter.onNext(uri)
                emitter.onComplete()
            }
        }
    }

    fun getImageSize(context: Context, uri: Uri): Size {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // will load only image size without creating bitmap
        context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, options)
        }
        return Size(options.outWidth, options.outHeight)
    }

    /**
     * Validate Image and `emit` `onError` if size or memory not enough
     */
    fun observeImageValidation(
        context: Context,
        uri: Uri?,
        maxFileSize: Long,
        minSize: Size,
        maxSize: Size,
        checkImageSize: Boolean = true
    ): Observable<Uri> {
        // A null URI fails before any subscription, with the same message as a path that cannot be
        // resolved.
        return if (uri == null) {
            Observable.error(
                createError(context, R.string.profile_wizard_error_dialog_get_image_error)
            )
        } else {
            // Observable.create defers the file and decode work until subscription, so the caller
            // picks its thread with subscribeOn.
            Observable.create<Uri> {
                emitImageValidation(
                    context,
                    uri,
                    maxFileSize,
                    minSize,
                    checkImageSize,
                    maxSize,
                    it
                )
            }
        }
    }
}
