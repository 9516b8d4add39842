/*
 * Exercises the app's comment requests against the in-process backend from AppBackend. Each test
 * signs a seeded user in, calls the request helpers through app.await, and checks the returned
 * bodies or HTTP statuses. The lazy coffee id is found by a tag search on first use. comment() and
 * comments() then use it as the post every comment belongs to. Tests switch users by calling
 * signIn again, so the same comment can be tried by its writer, another reader and the post's
 * author. The backend is stopped after each test.
 */
package mobi.garlavel.comments

import mobi.garlavel.rest.content.CommentResponse
import mobi.garlavel.rest.content.CommentsFeedImpl
import mobi.garlavel.rest.content.DeleteResponsesList
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest.Comments
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest.Search
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of comments through the app's comment requests (posting, replying, editing and
 * deleting on the comments screen: CommentsScreenJobTest). The arguments are the ones
 * CommentsRestHelper passes (text, attachment, mentions, from, feed source).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class CommentsJobTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which stop()
     * shuts down.
     */
    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    private companion object {
        // Sent as the from argument of every add, edit, delete and abuse request here.
        const val FROM = "comments"
    }

    /**
     * Lazy, so the search first runs after each test's signIn. single() fails the test unless
     * exactly one post carries the coffee tag.
     */
    private val coffee by lazy {
        app.await<GarlaVelFeed> { s, cb -> Search.searchContentByTag(s, "tag", "coffee", 20, null, null, cb) }.ok().getList().single().id
    }

    /**
     * Posts text as a new comment on the coffee post, with no attachment or mentions, and returns
     * the created comment. The tests pass its id to edit, delete, smile, report and multiple
     * delete.
     */
    private fun comment(text: String) =
        app.await<CommentResponse> { s, cb -> Comments.addComment(s, "add", coffee, text, null, null, FROM, null, cb) }.ok().comment

    /**
     * Lists up to 50 comments of the coffee post; the tests check the size to see that deletes
     * took effect.
     */
    private fun comments() =
        app.await<CommentsFeedImpl> { s, cb -> Comments.getComments(s, "list", coffee, 50, null, null, null, null, null, cb) }.ok()

    /** A comment may carry only an attached post, and mention a user; the post's attached posts are listed. */
    @Test
    fun attachAPostAndMentionAUser() {
        app.signIn("lena@example.org", "lena-pass-1")
        // The one post tagged work becomes the attached post; its title is checked at the end
        // through the attached-posts request.
        val monday = app.await<GarlaVelFeed> { s, cb -> Search.searchContentByTag(s, "tag", "work", 20, null, null, cb) }.ok().getList().single()
        // kai's id is taken as the creator of the one post tagged code, so the mention below
        // points at that user.
        val kai = app.await<GarlaVelFeed> { s, cb -> Search.searchContentByTag(s, "tag", "code", 20, null, null, cb) }.ok().getList().single().creator.id
        // The mention covers indices 0 to 3 of a comment with no text; only the mentioned user's
        // nick is checked, not the range.
        val mention = """[{"user_id": "$kai", "start_index": 0, "stop_index": 3}]"""
        // Text is null here: the comment carries only the attached post's id and the mention JSON.
        app.await<CommentResponse> { s, cb -> Comments.addComment(s, "add", coffee, null, monday.id, mention, FROM, null, cb) }.ok()

        // single() fails the test unless this is the coffee post's only comment.
        val attachments = comments().getList().single().attachments
        // content and mentionUser are nullable, so !! fails the test if the backend kept no
        // attachment of that kind.
        assertEquals(listOf(monday.id), attachments.content!!.map { it.id })
        assertEquals(listOf("kai"), attachments.mentionUser!!.map { it.nick })
        // The Rx client's attached-posts request for coffee; blockingFirst waits for its first
        // emission.
        val attached = GarlaVelRestRequestRx.Content.getCommentsContent(coffee, 20).blockingFirst().data
        assertEquals(listOf("Monday again"), attached.getList().map { it.title })
    }

    /** Only the writer edits a comment; the post's author may delete it; smiles and reports count per reader. */
    @Test
    fun whoMayEditOrDeleteAndSmilesAndReports() {
        app.signIn("lena@example.org", "lena-pass-1")
        // lena writes the comment, so the refusals below are for kai, who is neither its writer
        // nor the post's author.
        val mine = comment("Decaf is fine")
        app.signIn("kai@example.org", "kai-pass-1")
        assertEquals(403, app.await<CommentResponse> { s, cb -> Comments.editComment(s, "edit", coffee, mine.id, "No", null, null, FROM, null, cb) }.status)
        assertEquals(403, app.await<Void> { s, cb -> Comments.deleteComment(s, "delete", coffee, mine.id, FROM, null, cb) }.status)
        // kai's smile brings the count from 0 to 1.
        assertEquals(1, app.await<SmilesCounter> { s, cb -> Comments.smileComment(s, "smile", coffee, mine.id, cb) }.ok().numSmiles)
        // The same reader's unsmile moves the vote rather than adding one: smiles go from 1 to 0
        // and unsmiles from 0 to 1.
        val unsmiled = app.await<SmilesCounter> { s, cb -> Comments.unsmileComment(s, "smile", coffee, mine.id, cb) }.ok()
        assertEquals(listOf(0, 1), listOf(unsmiled.numSmiles, unsmiled.numUnsmiles))
        // Reporting with the reason spam is accepted with 200.
        assertEquals(200, app.await<Void> { s, cb -> Comments.abuseComment(s, "abuse", coffee, mine.id, FROM, "spam", null, cb) }.status)

        app.signIn("omar@example.org", "omar-pass-1")
        // The delete refused to kai succeeds for omar, and the comment list is then empty.
        assertEquals(200, app.await<Void> { s, cb -> Comments.deleteComment(s, "delete", coffee, mine.id, FROM, null, cb) }.status)
        assertEquals(0, comments().getList().size)
    }

    /** Comments picked together on the screen are deleted in one request (ids joined by commas). */
    @Test
    fun deleteSeveralAtOnce() {
        app.signIn("lena@example.org", "lena-pass-1")
        // Two comments by lena; their ids are joined as id1,id2 into the single argument the
        // multiple delete takes.
        val ids = listOf(comment("One"), comment("Two")).joinToString(",") { it.id }
        val deleted = app.await<DeleteResponsesList> { s, cb -> Comments.deleteMultipleComment(s, "delete", coffee, ids, FROM, cb) }.ok()
        // One response per id, each with status 200.
        assertEquals(listOf(200, 200), deleted.responses.map { it.status })
        assertEquals(0, comments().getList().size)
    }
}
