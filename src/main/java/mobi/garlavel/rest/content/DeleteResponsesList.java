package mobi.garlavel.rest.content;

import java.util.ArrayList;

import mobi.garlavel.rest.retrofit.RestErrorBody;

/**
 * Answer of a batch comment deletion: one entry per comment, in the order they were sent.
 */
public class DeleteResponsesList {
	public ArrayList<RestErrorBody> responses = new ArrayList<>();
}
