package mobi.garlavel.studio.v2.importing.presenter

import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.importing.StudioImportFragment
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.interactions.ParseContentUrlInteractions
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.network.interactions.MediaContentFetchInteractions

/**
 * Brings content shared from another app into the studio: a shared link is parsed by the backend
 * and its media fetched, a shared file is checked against the studio limits; either is then copied
 * for editing and the editing screen opens as the new root. On failure the error is tracked and
 * the content choice screen opens instead.
 */
internal class StudioImportPresenter @Inject constructor(
    private val context: Context,
    private val studioOpenInteractions: StudioOpenInteractions,
    private val parseContentUrlInteractions: ParseContentUrlInteractions,
    private val mediaContentFetchInteractions: MediaContentFetchInteractions,
    private val studioContentChoiceInteractions: StudioContentChoiceInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioRestrictionsController: StudioRestrictionsController,
    private val studioAnalyticsManager: StudioAnalyticsManager
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val content = args.get(StudioImportFragment.CONTENT_TO_IMPORT_KEY) as StudioMediaContent
        contentProgressDialogController.attach()
        contentProgressDialogController.show()
        addDisposable(
            importContent(content)
                .switchMap { studioContentChoiceInteractions.copyContentForEditing(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    contentProgressDialogController.hide(true)
                    studioContentChoiceInteractions.goToEditing(it, false)
                }, {
                    contentProgressDialogController.hide(true)
                    onImportError(content, it)
                })
        )
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        contentProgressDialogController.detach()
    }

    private fun importContent(content: StudioMediaContent): Observable<StudioMediaContent> =
        if (MimeTypeUtils.isText(content.mimeType)) {
            parseContentUrlInteractions.parse(content.id)
                .switchMap { url -> mediaContentFetchInteractions.fetchMediaContent(url, true) }
        } else {
            studioRestrictionsController.proceedContent(content, true)
        }

    private fun onImportError(content: StudioMediaContent, error: Throwable) {
        studioAnalyticsManager.trackStudioErrorViewed(
            StudioAnalyticsManager.mapTypeForAnalytics(content.mimeType),
            "import",
            "unexpected_error",
            error.message ?: context.getString(R.string.studio_file_error),
            StudioErrorConsumer.getCode(error),
            StudioErrorConsumer.getUrl(error)
        )
        studioOpenInteractions.startStudio()
    }
}
