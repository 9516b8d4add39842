/*
 * Switches the colour screen between four fixed layouts by setting the visibility of five groups
 * on UserColorViewHolder: explanation text, ToS links, price buttons, payment info and the renew
 * button. Each method sets all five groups, so the result never depends on the previous state or
 * on call order.
 */
package mobi.garlavel.inapp.nicks

import android.view.View

class UserColorStateController(private val viewHolder: UserColorViewHolder) {

    fun showPurchaseOptions(text: String) {
        viewHolder.run {
            updateExplanationText(text)
            setTosTextVisibility(View.VISIBLE)
            setExplainTextVisibility(View.VISIBLE)
            setPriceButtonsVisibility(View.VISIBLE)
            setPaymentInfoTextVisibility(View.VISIBLE)
            setRenewVisibility(View.GONE)
        }
    }

    fun hideExplanation() {
        viewHolder.run {
            setTosTextVisibility(View.GONE)
            // INVISIBLE rather than GONE keeps the explanation's space reserved, and the old text
            // stays in place.
            setExplainTextVisibility(View.INVISIBLE)
            setPriceButtonsVisibility(View.GONE)
            setPaymentInfoTextVisibility(View.GONE)
            setRenewVisibility(View.GONE)
        }
    }

    fun showPlainExplanation(text: String) {
        viewHolder.run {
            updateExplanationText(text)
            setTosTextVisibility(View.GONE)
            setExplainTextVisibility(View.VISIBLE)
            setPriceButtonsVisibility(View.GONE)
            setPaymentInfoTextVisibility(View.GONE)
            setRenewVisibility(View.GONE)
        }
    }

    fun showRenewPrompt(text: String) {
        viewHolder.run {
            updateExplanationText(text)
            setTosTextVisibility(View.VISIBLE)
            setExplainTextVisibility(View.VISIBLE)
            setPriceButtonsVisibility(View.GONE)
            setPaymentInfoTextVisibility(View.GONE)
            setRenewVisibility(View.VISIBLE)
        }
    }
}
