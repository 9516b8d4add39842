/*
 * Lets a plain function act as an IntentSenderForResultStarter: the function is stored at
 * construction and invoked on each startIntentSenderForResult call, with no state or checks in
 * between.
 */
package com.google.android.play.core.ktx

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.play.core.common.IntentSenderForResultStarter

internal class FunctionIntentSenderForResultStarter(
    private val function: (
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
        // All seven arguments pass through unchanged and in order, and nothing is done after the
        // call returns.
        function(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }
}
