/*
 * Maps each DataDeletionStore.State into the CreateDataDeletionView.Model for the deletion request
 * screen. Title and description strings are read lazily from resources once, while the email
 * format error is read on every call. The other fields are boolean combinations of the login,
 * email-validity and without-auth flags.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.transformers

import mobi.garlavel.R
import mobi.garlavel.support.datadeletion.mvi.domain.store.DataDeletionStore
import mobi.garlavel.support.datadeletion.mvi.ui.view.CreateDataDeletionView
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.resources.ResourcesProvider
import mobi.garlavel.view.MultifunctionalEditText
import javax.inject.Inject

class StateToViewModelTransformer @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) : Function1<DataDeletionStore.State, CreateDataDeletionView.Model> {

    /**
     * Each lazy string is resolved on first access and cached for the lifetime of this
     * transformer, so later calls reuse the same string.
     */
    private val titleLazy = fastLazy { resourcesProvider.getString(R.string.request_data_deletion_title) }
    private val titleWithoutAuthLazy =
        fastLazy { resourcesProvider.getString(R.string.request_data_deletion_title_without_auth) }
    private val descriptionAuthorizedLazy =
        fastLazy { resourcesProvider.getString(R.string.request_data_deletion_description_authorized) }
    private val descriptionWithoutAuthLazy =
        fastLazy { resourcesProvider.getString(R.string.request_data_deletion_description_without_auth) }

    /**
     * The description follows isUserLoggedIn, while the title below follows
     * isDdrRequestWithoutAuth, so the two can come from different branches.
     */
    private fun selectDescription(state: DataDeletionStore.State) =
        if (!state.isUserLoggedIn) getDescriptionWithoutAuth() else getDescriptionAuthorized()

    private fun selectTitle(state: DataDeletionStore.State) =
        if (state.isDdrRequestWithoutAuth) getTitleWithoutAuth() else getTitle()

    override fun invoke(state: DataDeletionStore.State) = CreateDataDeletionView.Model(
        selectTitle(state),
        selectDescription(state),
        isEmailFieldVisible(state),
        isSignUpVisible(state),
        if (state.isEmailValid) "" else {
            resourcesProvider.getString(R.string.sign_up_email_format_error)
        },
        !state.isUserLoggedIn,
        when {
            state.isEmailValid -> MultifunctionalEditText.State.MESSAGE
            state.email.isNullOrEmpty() -> MultifunctionalEditText.State.MESSAGE
            else -> MultifunctionalEditText.State.ERROR
        }
    )

    private fun getDescriptionAuthorized() = descriptionAuthorizedLazy.value
    private fun getDescriptionWithoutAuth() = descriptionWithoutAuthLazy.value
    private fun getTitle() = titleLazy.value
    private fun getTitleWithoutAuth() = titleWithoutAuthLazy.value
    /**
     * Sign-up shows when the user is logged in or has a valid email, so a logged-out user with an
     * invalid email does not see it.
     */
    private fun isSignUpVisible(state: DataDeletionStore.State) =
        state.isUserLoggedIn || state.isEmailValid

    /**
     * The email field shows only for a logged-out user outside the without-auth request.
     */
    private fun isEmailFieldVisible(state: DataDeletionStore.State) =
        !state.isUserLoggedIn && !state.isDdrRequestWithoutAuth
}
