/*
 * Inflates the user activity info view, choosing the updated or the classic layout from a config
 * flag. The flag is read once, when the factory is built.
 */
package mobi.garlavel.profile.userinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.config.NewConfigProvider

class UserInfoDefaultViewFactory @Inject constructor(
    configProvider: NewConfigProvider
) {
    private val updatedDesignProfile =
        configProvider.selectConfig().isUpdatedDesignProfile

    fun createView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup
    ): View =
        inflater.inflate(
            if (isUpdatedDesignProfile) R.layout.updated_user_activity_info
            else R.layout.user_activity_info,
            viewGroup,
            false
        )

    val isUpdatedDesignProfile get() = updatedDesignProfile
}
