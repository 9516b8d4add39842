package mobi.garlavel.messenger2.models

import androidx.annotation.IntDef

/**
 * Status of a chat message as the chat screen shows it: 0 delivered, 1 read, 2 failed to send,
 * 3 being sent.
 */
@IntDef(0, 1, 2, 3)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class MessageStatus
