/*
 * Starts an embedded Jetty server with the web application and checks that Redirect1.do answers
 * with a 302 whose Location ends in the EchoBack.do path of the same context.
 */
package fentero.test.servlets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

class Redirect1Test {

    @Test
    void redirect1AnswersWithARedirectToEchoBack() throws Exception {
        // The web application as jetty:run serves it: src/main/webapp in the context /test.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext context = new WebAppContext("src/main/webapp", "/test");
        // Parent loader priority makes the webapp load classes from the test's classpath first, so
        // the compiled classes are found without a packaged WAR.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        try {
            // The server was created with port 0, so the bound port is only known after start,
            // from the first connector.
            int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            HttpURLConnection connection = (HttpURLConnection)
                    new URL("http://127.0.0.1:" + port + "/test/Redirect1.do").openConnection();
            // Otherwise HttpURLConnection would follow the redirect and report the target's status
            // instead of 302.
            connection.setInstanceFollowRedirects(false);
            assertEquals(302, connection.getResponseCode());
            assertTrue(connection.getHeaderField("Location").endsWith("/test/EchoBack.do"),
                    connection.getHeaderField("Location"));
        } finally {
            // Stopping in finally releases the port and server threads even when an assertion
            // fails.
            server.stop();
        }
    }
}
