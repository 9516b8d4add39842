package mobi.garlavel.messenger2.converters

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide converter of the chat socket's messages; the app graph hands it out.
 */
@Singleton
class ChatSocketMessagesConverter @Inject constructor()
