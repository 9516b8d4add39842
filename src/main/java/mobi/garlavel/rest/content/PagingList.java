package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list as the server sends it: the items and the paging.
 */
public class PagingList<T> {
	@SerializedName("items")
	public List<T> items = new ArrayList<>();

	@SerializedName("paging")
	public Paging paging = new Paging();
}
