/*
 * Checks CommunicationsWindow both under PortViewer, where text passes between a socket client and
 * the window's panels, and started alone, and checks FirstJFrameDemo's close button. Buttons are
 * found by their action command in the window's buttons panel, and waitUntil polls conditions that
 * other threads make true, failing after about 10 seconds.
 */
package fentero.library.windows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Gui;
import fentero.Output;
import fentero.library.tools.PortViewer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CommunicationsWindowTest {

    @AfterEach
    void dispose() throws Exception {
        Gui.disposeAll();
    }

    static JButton button(CommunicationsWindow window, String command) {
        // Every child of the buttons panel is cast to JButton, so the panel must hold buttons
        // only; no match fails with the command as its message.
        for (java.awt.Component c : window.buttons.getComponents()) {
            if (((JButton) c).getActionCommand().equals(command)) {
                return (JButton) c;
            }
        }
        throw new AssertionError(command);
    }

    static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries 100 ms apart; the condition is tested once more after the loop so the
        // assertion reports its final state.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void portViewerShowsWhatArrivesAndSendsTheTypedLine() throws Exception {
        int port;
        // Binding port 0 and closing the socket yields a port that was free a moment ago, which is
        // then passed to PortViewer as text.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        String[] args = {Integer.toString(port)};
        Thread server = new Thread(() -> PortViewer.main(args));
        server.setDaemon(true);
        try (Output out = new Output()) {
            server.start();
            // Connecting before the listening line appears could be refused, so the test waits for
            // it first.
            out.waitFor("Listening on port " + port);
            try (Socket client = new Socket("127.0.0.1", port)) {
                client.getOutputStream().write("hello viewer\n".getBytes());
                CommunicationsWindow window = Gui.find(CommunicationsWindow.class, w -> true);
                // Text from the socket reaches the panel from another thread, so the panel is
                // polled instead of read once.
                waitUntil(() -> window.inputPanel.getText().contains("hello viewer\n"));

                // Setting the text and pressing send in one event-thread task lets no other event
                // run between them.
                Gui.edt(() -> {
                    window.outputPanel.setText("reply line");
                    button(window, "send").doClick();
                });
                BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // send writes the output panel's text to the client as one line and then empties
                // the panel, as the next assertion checks.
                assertEquals("reply line", reader.readLine());
                assertEquals("", window.outputPanel.getText());

                Gui.edt(button(window, "close")::doClick);
                // -1 is end of stream, so close must shut the socket; the window goes away
                // afterwards, hence the polling wait.
                assertEquals(-1, reader.read(), "Close ends the connection");
                waitUntil(() -> !window.isDisplayable());
            }
        }
    }

    @Test
    void communicationsWindowAloneClosesOnClose() throws Exception {
        // main runs on its own thread because it does not return until the window is closed, which
        // the join with its 5 second limit then checks.
        Thread program = new Thread(() -> CommunicationsWindow.main(new String[] {"1"}));
        program.start();
        CommunicationsWindow window = Gui.find(CommunicationsWindow.class, w -> true);
        waitUntil(() -> window.inputPanel.getText().contains("Starting run for CommunicationsWindow"));
        Gui.edt(button(window, "close")::doClick);
        program.join(5000);
        assertFalse(program.isAlive());
        assertFalse(window.isDisplayable());
    }

    @Test
    void firstJFrameDemoCloseButtonClosesTheFrame() throws Exception {
        try (Output out = new Output()) {
            // main is called on the test thread, and the frame is then found among the showing
            // windows.
            FirstJFrameDemo.main(new String[0]);
            FirstJFrameDemo frame = Gui.find(FirstJFrameDemo.class, w -> true);
            Gui.edt(frame.closeButton::doClick);
            assertTrue(out.toString().contains("Button pushed was close"), out.toString());
            assertFalse(frame.isDisplayable());
        }
    }
}
