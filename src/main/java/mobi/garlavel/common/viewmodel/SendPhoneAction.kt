/*
 * Sending this message to this phone, replayed after verification.
 */
package mobi.garlavel.common.viewmodel

import kotlinx.parcelize.Parcelize

@Parcelize
data class SendPhoneAction(val phone: String, val message: String) : LastAction()
