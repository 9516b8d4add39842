/*
 * The kind of upload that a captcha broadcast asks to repeat.
 */
package mobi.garlavel.gallery.broadcastreceiver.uploadtype

enum class UploadContentType {
    VIDEO,
    GIF
}
