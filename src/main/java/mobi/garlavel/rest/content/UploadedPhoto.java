package mobi.garlavel.rest.content;

/**
 * Answer of a profile photo upload: the photo now set.
 */
public class UploadedPhoto {
	public String id;
	public UserPhoto photo;
}
