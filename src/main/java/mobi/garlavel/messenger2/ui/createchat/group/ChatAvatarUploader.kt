/*
 * Uploads a picture chosen as a chat cover and returns the cover URL from the server. upload runs
 * the uri through image validation, wraps each emitted uri as a multipart part named cover_file,
 * and posts it through the chat cover endpoint. Each step is chained with concatMap, so uploads
 * happen one at a time in emission order.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.content.Context
import android.net.Uri

import co.`milavia`.bricks.extras.utils.InformationUnit
import co.`milavia`.bricks.extras.utils.Size
import co.`milavia`.bricks.extras.utils.UriUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import mobi.garlavel.common.mobi.garlavel.data.user.utils.ImageFileValidator
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ChatAvatarUploader @Inject constructor(private val context: Context) {

    private fun createPartFromUri(uri: Uri, name: String) = Observable.create<MultipartBody.Part> { emitter ->
        val contentType = UriUtils.getMimeType(context, uri)
        val file = File(uri.path)
        // When no mime type is found or it cannot be parsed, toMediaTypeOrNull yields null and the
        // body carries no media type.
        val requestBody = file.asRequestBody(contentType?.toMediaTypeOrNull())
        emitter.onNext(MultipartBody.Part.createFormData(name, file.name, requestBody))
        emitter.onComplete()
    }

    /**
     * Results reach the caller on the thread the upload observable emits on, because the
     * main-thread hop comes before both concatMap steps.
     */
    fun upload(uri: Uri?): Observable<String> {
        return ImageFileValidator.observeImageValidation(
            context,
            uri,
            maxFileSize,
            Size(0, 0),
            Size(0, 0),
            false
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap { cropUri ->
                createPartFromUri(cropUri, "cover_file").subscribeOn(Schedulers.io())
            }
            .concatMap { filePart ->
                GarlaVelRestRequestRx.NewChats.uploadCover(filePart)
                    .subscribeOn(Schedulers.io())
            }
            .map { it.data.coverUrl }
    }

    private companion object {
        @Deprecated("Wait API implementation")
        private val maxFileSize = InformationUnit.MB.toBytes(5)
    }
}
