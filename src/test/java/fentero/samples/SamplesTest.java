/*
 * Sends a mail through JavaMailDemo to an in-process GreenMail SMTP server on a free local port
 * and checks every header and the body; it also shows TestAppletViewer's frame and checks the
 * applet starts with no components. The mail test passes the port through the mail.smtp.port
 * system property, which finally removes again together with stopping the server.
 */
package fentero.samples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import fentero.Gui;

import java.net.ServerSocket;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class SamplesTest {

    @Test
    void javaMailDemoDeliversOneMessageToBothRecipients() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // ServerSetup binds GreenMail to the loopback address and the probed port, for SMTP only.
        GreenMail server = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        server.start();
        // send takes only a host, so the port reaches the mail session through this system
        // property.
        System.setProperty("mail.smtp.port", Integer.toString(port));
        try {
            JavaMailDemo.send("127.0.0.1", "first@one.example, second@two.example", "sender@one.example",
                    "Greeting", "<p>Hello</p>", "text/html");
            MimeMessage[] received = server.getReceivedMessages();
            // GreenMail stores one copy per recipient mailbox, so the two addresses in the
            // comma-separated list give two messages.
            assertEquals(2, received.length, "one copy for each recipient");
            MimeMessage message = received[0];
            assertEquals("Greeting", message.getSubject());
            InternetAddress from = (InternetAddress) message.getFrom()[0];
            assertEquals("sender@one.example", from.getAddress());
            assertEquals("Sample Sender", from.getPersonal());
            assertEquals("first@one.example", ((InternetAddress) message.getRecipients(Message.RecipientType.TO)[0]).getAddress());
            assertEquals("second@two.example", ((InternetAddress) message.getRecipients(Message.RecipientType.TO)[1]).getAddress());
            assertEquals("LOTONtechEmail", message.getHeader("X-Mailer")[0]);
            assertTrue(message.getContentType().startsWith("text/html"), message.getContentType());
            // trim() drops any line endings the MIME encoding adds around the body.
            assertEquals("<p>Hello</p>", message.getContent().toString().trim());
        } finally {
            System.clearProperty("mail.smtp.port");
            server.stop();
        }
    }

    @Test
    void testAppletViewerShowsTheEmptyApplet() throws Exception {
        // main builds Swing components, so it runs on the event thread, and it returns once the
        // frame is visible.
        Gui.edt(() -> TestAppletViewer.main(new String[0]));
        TestApplet applet = Gui.find(TestApplet.class, a -> true);
        assertEquals(0, applet.getContentPane().getComponentCount());
        // This class has no @AfterEach cleanup, so the frame is disposed here.
        Gui.disposeAll();
    }
}
