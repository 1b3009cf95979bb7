package fentero.samples;

import javax.mail.internet.ContentType;

/**
 * This class provides a simple example of using
 * the ContentType class.
 */

public class ContentTypeDemo {

	/**
	 * @param args Standard argument with no arguments needed
	 */
	public static void main(String[] args)  {
		ContentType type = new ContentType();
		type.setPrimaryType("text");
		type.setSubType("html");
		type.setParameter("charset", "iso-8859-1");
		// Prints the assembled header value, such as text/html; charset=iso-8859-1.
		System.out.println(type.toString());
		

	}

}
