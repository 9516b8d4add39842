/*
 * A smile on the content with this id, replayed after verification.
 */
package mobi.garlavel.common.viewmodel

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewSmileAction(val contentId: String) : LastAction()
