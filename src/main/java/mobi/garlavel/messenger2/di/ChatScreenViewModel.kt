package mobi.garlavel.messenger2.di

import androidx.lifecycle.ViewModel

/**
 * What the chat screen keeps across its view being rebuilt: the message that was at the top of the
 * screen, so the list opens there again.
 */
class ChatScreenViewModel : ViewModel() {

    var savedMessageId: String? = null

    fun reset() {
        savedMessageId = null
    }
}
