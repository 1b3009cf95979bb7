package fentero.test.servlets;

import fentero.library.servlets.Servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * This class is used for testing purposes to verify that the program
 * can handle situations where the session ID has to be decoded from the
 * URL.
 * 
 */
public class Redirect1 extends Servlet {
	private static final long serialVersionUID = 1L;

	/**
	 * Redirects to the echo page, encoding the session ID in the URL if needed.
	 */
	@Override
	protected void processor(ThisPage thisPage)
			throws IOException {
		HttpServletResponse response = thisPage.getResponse();
		// encodeRedirectURL adds the session ID to the URL when the container needs it, for
		// example when cookies are unavailable.
		response.sendRedirect(response.encodeRedirectURL("/test/EchoBack.do"));
	}

}
