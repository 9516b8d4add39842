package mobi.garlavel.social.share.link.payload

import kotlinx.parcelize.Parcelize

/**
 * A link to an explore compilation.
 */
@Parcelize
data class CompilationPayload(val compilationId: String) : LinkSharePayload
