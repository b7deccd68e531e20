/*
 * Plain record of one news item, with a title, text, URL and two flags.
 */
package ch.tkl.rw.types;

public class SDNewsItem
{
	private String  title;
	private String  text;
	private String  URL;
	private boolean engineDriver;
	private boolean read;
}
