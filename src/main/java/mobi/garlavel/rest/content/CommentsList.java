package mobi.garlavel.rest.content;

/**
 * One page of comments.
 */
public class CommentsList extends PagingList<Comment> {
}
