package mobi.garlavel.rest.content;

/**
 * Answer of a share count request: how many times it was shared.
 */
public class Shares {
	public int count;
}
