/*
 * Sends one mail message over SMTP, taking server, recipients, sender, subject, body and MIME type
 * from the command line or from built-in sample values. main picks the values and calls send,
 * which puts the server into the system properties, builds a MimeMessage on the default session
 * and hands it to Transport. Success ends with exit status 0.
 */
package fentero.samples;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Simple example of sending an html message
 * using JavaMail API.
 * 
 *
 */
public class JavaMailDemo {

    /**
     * @param args [0] SMTP server [1] to [2] from [3]
     * subject [4] body [5] mimeType
     */
    public static void main(String[] args) {
        String smtpServer = null;
        String to = null;
        String from = null;
        String subject = null;
        String body = null;
        String mimeType = null;
        
        
        // Six or more arguments supply the first six values in order; with fewer, every given
        // argument is ignored and the sample values below are used.
        if (args.length > 5) {
           smtpServer = args[0];
           to = args[1];
           from = args[2];
           subject = args[3];
           body = args[4];
           mimeType = args[5];
        }
        else {
          smtpServer = "smtp.mailhost.example";
          // The recipient string may hold several comma-separated addresses, which send parses
          // into a list.
          to = "sender@mailhost.example, recipient@othermail.example";
          from = "sender@mailhost.example";
          subject = "Test";
          body = "<html><head></head><body><p>This is a test</p></body></html>";
          mimeType = "text/html";
        } 
        
        // send prints the stack trace of a failure and passes it on, so the program ends with
        // status 1.
        try {
            send(smtpServer, to, from, subject, body, mimeType);
        }
        catch (Exception ex) {
            System.out.println("Usage: java  om.lotontech.mail.SimpleSender smtpServer toAddress fromAddress subjectText bodyText");
            System.exit(1);
        }
        System.exit(0);
 
    }
    /**
     * Read-only DataSource that serves the body text as bytes in the platform default charset and
     * reports the stored MIME type.
     */
    class MimeDataSource implements DataSource {
        protected String mimeType = null;
        protected String body = null;
        public MimeDataSource (String type, String bodyText) {
            mimeType = type;
            body = bodyText;
        }
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(body.getBytes());
        }
        public OutputStream  getOutputStream() throws IOException {
            throw new IOException("Read only");
        }
        public String getContentType() {
            return mimeType;
        }
        public String getName() {
            return "Test for mail handler";
        }
    }
    /**
     * Example of how to send a mail message
     * @param smtpServer SMTP server
     * @param to Recipient
     * @param from Sender
     * @param subject Subject
     * @param body Body
     * @param mimeType MIME type of body
     */
    public static void send(String smtpServer, String to, String from, String subject, String body, String mimeType) {
        try
        {        
           // System.getProperties returns the JVM-wide property set, so the SMTP host written here
           // stays set for the rest of the process.
           Properties props = System.getProperties();
           props.put("mail.smtp.host", smtpServer);

           // getDefaultInstance shares one session across the JVM, and the properties only take
           // effect when that session is first created.
           Session session = Session.getDefaultInstance(props, null);

           Message msg = new MimeMessage(session);
           msg.setFrom(new InternetAddress(from, "Sample Sender"));
           // Passing false parses the recipient list with non-strict address rules.
           msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));
           msg.setSubject(subject);
           // Sets both the body and its Content-Type, for example text/html with the sample
           // values.
           msg.setContent(body, mimeType);

           msg.setHeader("X-Mailer", "LOTONtechEmail");
           msg.setSentDate(new Date());
           // Throws on any delivery failure, so the success line below prints only after the
           // message has been handed off.
           Transport.send(msg);
           System.out.println("Message sent OK");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
}
