package mobi.garlavel.rest.retrofit;

/**
 * The status and error of one item of a batch request.
 */
public class RestErrorBody {
	public int status;
	public String error;
	public String error_description;
}
