/*
 * Wraps a seven-parameter Kotlin function so it can be passed wherever an
 * IntentSenderForResultStarter is expected; the class holds nothing but that function, and each
 * call goes straight to it.
 */
package com.google.android.play.core.ktx

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.play.core.common.IntentSenderForResultStarter

/*
 * Adapts the input block to an [IntentSenderForResultStarter].
 */
internal class BlockIntentSenderForResultStarter(
        private val block: (
                intentSender: IntentSender,
                requestCode: Int,
                fillInIntent: Intent?,
                flagsMask: Int,
                flagsValues: Int,
                extraFlags: Int,
                options: Bundle?
        ) -> Unit
) : IntentSenderForResultStarter {

    override fun startIntentSenderForResult(
            intentSender: IntentSender,
            requestCode: Int,
            fillInIntent: Intent?,
            flagsMask: Int,
            flagsValues: Int,
            extraFlags: Int,
            options: Bundle?
    ) {
        // Arguments are forwarded unchanged and in the same order, so a null fillInIntent or
        // options reaches the block as null.
        block(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }
}
