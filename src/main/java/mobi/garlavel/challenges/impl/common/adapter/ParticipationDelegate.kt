/*
 * Builds the list adapter delegate that renders a ParticipationItem row, switching between a join
 * prompt and a participant view with place and earned coins. The views are looked up once per
 * holder and reused on every bind, so each bind sets the visibility of the button, terms text,
 * divider and place. The two callbacks are invoked from the apply button and from the clickable
 * part of the terms text.
 */
package mobi.garlavel.challenges.impl.common.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.common.model.ParticipationItem
import mobi.garlavel.challenges.impl.common.toStringWithSpacesBetweenDigits
import mobi.garlavel.common.adapterdelegates.AdapterDelegate
import mobi.garlavel.common.adapterdelegates.dsl.DslListAdapterDelegate
import mobi.garlavel.common.ui.utils.setProgressOrDefaultState
import mobi.garlavel.util.span.getBoldString
import mobi.garlavel.util.span.getSpanWithClickablePart

fun ParticipationDelegate(
    onApplyButtonClick: () -> Unit,
    onTosClick: () -> Unit
): AdapterDelegate<ParticipationItem> {
    val itemLayout = R.layout.item_participation
    return DslListAdapterDelegate(
        itemLayout,
        { item, _ -> item is ParticipationItem },
        {
            // These lookups run once when the holder is created. Each bind then only updates these
            // cached views.
            val icon = findViewById<ImageView>(R.id.participationIcon)
            val applyButton = findViewById<MaterialButton>(R.id.apply)
            val participationText = findViewById<TextView>(R.id.participation)
            val divider = findViewById<View>(R.id.divider)
            val placeText = findViewById<TextView>(R.id.place)
            val tosText = findViewById<TextView>(R.id.tosText)
            // Without a link movement method, the clickable span set on this text would not
            // receive taps.
            tosText.movementMethod = LinkMovementMethod.getInstance()

            bind {
                val place = item.currentPlace
                val coins = item.coins
                val participant = item.isParticipant

                // Non-participants see the button and terms. The divider and place show only for a
                // participant whose place is known. For example, a participant with a null place
                // has all four views hidden.
                applyButton.isVisible = !participant
                tosText.isVisible = !participant
                divider.isVisible = participant && place != null
                placeText.isVisible = participant && place != null
                if (participant && place != null) {
                    // The same formatted string is bolded inside the localized sentence, so it
                    // must match the text inserted into it.
                    val placeString = place.toStringWithSpacesBetweenDigits()
                    placeText.text = getBoldString(context.getString(R.string.challenge_place, placeString), placeString)
                }

                if (participant && coins != null) {
                    // Clearing the listener stops a holder reused from a join row from still
                    // calling onApplyButtonClick.
                    applyButton.setOnClickListener(null)
                    icon.setImageDrawable(context.getDrawable(R.drawable.icon_coin_with_border))
                    val coinsText = coins.toStringWithSpacesBetweenDigits()
                    participationText.text = getBoldString(context.getString(R.string.challenge_earned_coins, coinsText), coinsText)
                } else {
                    applyButton.setOnClickListener { onApplyButtonClick() }
                    // The item's loading flag decides whether the button shows progress or its
                    // default icon.
                    applyButton.setProgressOrDefaultState(item.isLoading, R.drawable.ic_challenge_hot)
                    icon.setImageDrawable(context.getDrawable(R.drawable.icon_hand))
                    participationText.text = context.getString(R.string.challenge_take_part)
                    // Only the terms substring is clickable, in the link colour, and a tap calls
                    // onTosClick.
                    tosText.text =
                        getSpanWithClickablePart(context.getString(R.string.challenge_tos), context.getString(R.string.challenge_tos_substring), context.getColor(R.color.blue_link), onTosClick)
                }
            }
        },
        { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
    )
}
