package mobi.garlavel.comments.smile

import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.SmilesCounter

/**
 * One smile or unsmile request on a comment, applied to the comment before the server answers.
 * [set] is what the request asks for: true to smile (or unsmile), false to take it back. The
 * comment's smile state at creation is kept, so a refused request can be rolled back.
 */
class CommentSmileState(comment: Comment, private val set: Boolean) {

    private val wasSmiled = comment.is_smiled
    private val wasUnsmiled = comment.is_unsmiled
    private val smiles = comment.num?.smiles ?: 0
    private val unsmiles = comment.num?.unsmiles ?: 0

    /**
     * A smile takes back an unsmile, since a comment cannot have both.
     */
    fun startSmile(comment: Comment) {
        comment.is_smiled = set
        comment.num?.smiles = (smiles + if (set == wasSmiled) 0 else if (set) 1 else -1).coerceAtLeast(0)
        if (set && wasUnsmiled) {
            comment.is_unsmiled = false
            comment.num?.unsmiles = (unsmiles - 1).coerceAtLeast(0)
        }
    }

    fun startUnsmile(comment: Comment) {
        comment.is_unsmiled = set
        comment.num?.unsmiles = (unsmiles + if (set == wasUnsmiled) 0 else if (set) 1 else -1).coerceAtLeast(0)
        if (set && wasSmiled) {
            comment.is_smiled = false
            comment.num?.smiles = (smiles - 1).coerceAtLeast(0)
        }
    }

    /**
     * The server already had the state asked for: the flag stays as asked, the counters as they
     * were.
     */
    fun cancelSmile(comment: Comment) {
        restoreCounters(comment)
        comment.is_smiled = set
    }

    fun cancelUnsmile(comment: Comment) {
        restoreCounters(comment)
        comment.is_unsmiled = set
    }

    /**
     * The server refused: the comment goes back to the state it had before the request.
     */
    fun undoSmile(comment: Comment) {
        restoreCounters(comment)
        comment.is_smiled = wasSmiled
        comment.is_unsmiled = wasUnsmiled
    }

    fun undoUnsmile(comment: Comment) {
        undoSmile(comment)
    }

    /**
     * The server's counters replace the ones counted locally.
     */
    fun smileSuccess(comment: Comment, counter: SmilesCounter?) {
        counter?.let { applyCounter(comment, it) }
    }

    fun unsmileSuccess(comment: Comment, counter: SmilesCounter?) {
        counter?.let { applyCounter(comment, it) }
    }

    private fun applyCounter(comment: Comment, counter: SmilesCounter) {
        comment.num?.smiles = counter.numSmiles
        comment.num?.unsmiles = counter.numUnsmiles
    }

    private fun restoreCounters(comment: Comment) {
        comment.num?.smiles = smiles
        comment.num?.unsmiles = unsmiles
    }
}
