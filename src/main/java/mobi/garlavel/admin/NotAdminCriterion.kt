/*
 * Answers whether the current user counts as admin: when the config turns admin-rule checking off,
 * every user passes; otherwise the isAdmin extension on UserManager decides.
 */
package mobi.garlavel.admin

import android.os.UserManager

import javax.inject.Inject

import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.common.extensions.isAdmin
import mobi.garlavel.config.Config

class NotAdminCriterion @Inject constructor(
        private val userManager: UserManager,
        private val config: Config
) : Criterion {

    fun isAdmin(): Boolean =
        if (!config.isNeedCheckAdminRules) {
            true
        } else userManager.isAdmin
}
