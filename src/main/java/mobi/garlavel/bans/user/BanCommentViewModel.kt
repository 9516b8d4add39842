package mobi.garlavel.bans.user

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.rest.content.MyCommented

/**
 * The comment a comment ban refers to, shown in the ban popup.
 */
class BanCommentViewModel @Inject constructor() : ViewModel() {

    var comment: MyCommented.CommentedContent? = null
}
