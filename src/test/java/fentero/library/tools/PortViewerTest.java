/*
 * Starts PortViewer on a background thread, lets the system choose its port, connects a client and
 * checks that closing the viewer's window from its title bar closes the socket.
 */
package fentero.library.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Gui;
import fentero.Output;
import fentero.library.windows.CommunicationsWindow;

import java.awt.event.WindowEvent;
import java.net.Socket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PortViewerTest {

    @AfterEach
    void dispose() throws Exception {
        Gui.disposeAll();
    }

    @Test
    void withoutArgumentsItListensOnAFreePortAndTheTitleBarCloseEndsTheConnection() throws Exception {
        // The static port field is set before main runs; 0 asks the operating system for any free
        // port, which the test then reads back from the static serverSocket.
        PortViewer.portNumber = 0;
        Thread server = new Thread(() -> PortViewer.main(new String[0]));
        // Being a daemon, a server thread still blocked on its socket cannot keep the JVM alive
        // after the test.
        server.setDaemon(true);
        try (Output out = new Output()) {
            server.start();
            // The first wait ensures serverSocket is bound before its port is read; the second
            // waits for the end of that line so the whole port number is printed.
            out.waitFor("Listening on port ");
            int port = PortViewer.serverSocket.getLocalPort();
            assertTrue(port > 0 && out.waitFor("\n").contains("Listening on port " + port + "\n"), out.toString());
            try (Socket client = new Socket("127.0.0.1", port)) {
                client.setSoTimeout(10000);
                CommunicationsWindow window = Gui.find(CommunicationsWindow.class, w -> true);
                Gui.edt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
                // read gives -1 at end of stream, and the 10 second timeout turns a connection
                // left open into a failure rather than a hang.
                assertEquals(-1, client.getInputStream().read(), "closing the window ends the connection");
            }
        }
    }
}
