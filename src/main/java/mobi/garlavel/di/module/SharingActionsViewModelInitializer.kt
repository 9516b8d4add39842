/*
 * Captures everything SharingActionsViewModel needs and builds it on invoke. NewGalleryModule
 * passes an instance to ViewModelHelper.ProviderBaseFactory, and ViewModelProvider calls it only
 * when the gallery fragment's store holds no SharingActionsViewModel. On later requests the stored
 * view model keeps the dependencies from its first creation, so values captured by a newer
 * initializer go unused.
 */
package mobi.garlavel.di.module

import android.content.Context

import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.social.share.actions.delete.DeleteContentInteractions
import mobi.garlavel.social.share.actions.pin.DeletePinInteractions
import mobi.garlavel.social.share.actions.pin.PutPinInteractions
import mobi.garlavel.social.share.actions.report.ReportContentInteractions
import mobi.garlavel.social.share.actions.republish.DeleteRepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishedIdCriterion
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel

class SharingActionsViewModelInitializer(
    private val context: Context,
    private val republishedIdCriterion: RepublishedIdCriterion,
    private val republishInteraction: RepublishInteraction,
    private val deleteRepublishInteraction: DeleteRepublishInteraction,
    private val putPinInteractions: PutPinInteractions,
    private val deletePinInteractions: DeletePinInteractions,
    private val deleteContentInteractions: DeleteContentInteractions,
    private val trackingValueProvider: TrackingValueProvider,
    private val reportContentInteractions: ReportContentInteractions,
    private val profileUpdateHelper: ProfileUpdateHelper
) : () -> SharingActionsViewModel {

    override fun invoke(): SharingActionsViewModel {
        // The view model gets context.applicationContext rather than the injected Context. A
        // ViewModel can outlive the Activity it was created for, and holding that Activity's
        // context would keep it alive past a configuration change.
        return SharingActionsViewModel(
            context.applicationContext,
            republishedIdCriterion,
            republishInteraction,
            deleteRepublishInteraction,
            putPinInteractions,
            deletePinInteractions,
            deleteContentInteractions,
            trackingValueProvider,
            reportContentInteractions,
            profileUpdateHelper
        )
    }
}
