package mobi.garlavel.rest.content;

/**
 * Answer of a cover upload: the cover now set.
 */
public class UploadedCover {
	public String id;
	public String url;
}
