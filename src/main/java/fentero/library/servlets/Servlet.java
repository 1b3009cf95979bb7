/*
 * Routes every HTTP request, whatever its method, to the subclass's processor by overriding
 * service, wrapping only the response in a ThisPage; the request object is not handed on.
 */
package fentero.library.servlets;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base class for servlets. Each request is handed to the subclass's processor
 * as a ThisPage object.
 */
public abstract class Servlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * The request being served.
	 */
	protected class ThisPage {
		protected HttpServletResponse response = null;
		public ThisPage(HttpServletResponse responseIn) {
			response = responseIn;
		}
		public HttpServletResponse getResponse() {
			return response;
		}
	}

	/**
	 * Handles one request.
	 * @param thisPage the request being served
	 */
	protected abstract void processor(ThisPage thisPage) throws IOException;

	/**
	 * Overriding service bypasses HttpServlet's dispatch to doGet, doPost and the others, so GET,
	 * POST and every other method reach processor the same way.
	 */
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		processor(new ThisPage(response));
	}
}
