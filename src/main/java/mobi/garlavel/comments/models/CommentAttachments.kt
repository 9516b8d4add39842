package mobi.garlavel.comments.models

import co.`milavia`.bricks.DontObfuscate
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What a comment carries besides its text: the posts attached to it and the users it mentions.
 */
@DontObfuscate
@Parcelize
data class CommentAttachments(
    @SerializedName("content") val content: List<CommentContent>? = null,
    @SerializedName("mention_user") val mentionUser: List<Mention>? = null
) : Parcelable
