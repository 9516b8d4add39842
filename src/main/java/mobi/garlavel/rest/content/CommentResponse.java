package mobi.garlavel.rest.content;

/**
 * Answer of adding or editing a comment: the comment's id and, when the server sends it, the
 * comment itself.
 */
public class CommentResponse {
	public String id;
	public Comment comment;

	public String getId() {
		return id;
	}

	public Comment getComment() {
		return comment;
	}
}
