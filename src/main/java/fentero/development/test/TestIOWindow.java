/*
 * Opens an IOWindow with this object registered as a listener, so the window's callbacks show up
 * on standard output. start() registers the listener before calling open(), so it is in place when
 * the menus and text areas go live. Only enterKey, logMessage, setLogFile and setLogging print
 * anything; the rest return at once, so error messages and the Quit notice produce no output here.
 */
package fentero.development.test;

import fentero.development.components.IOWindow;
import fentero.development.components.IOWindowListener;

import java.io.File;
import java.io.IOException;

public class TestIOWindow implements IOWindowListener {

    protected IOWindow window = null;

    public void start() {
        window = new IOWindow();
        window.addIOWindowListener(this);
        window.open();
        System.out.println("window.open complete");
    }

    public static void main(String[] args) {
        TestIOWindow theObject = new TestIOWindow();
        theObject.start();
    }

    public void enterKey() {
        System.out.println("Enter key typed");
    }

    public void logMessage(String value) {
        System.out.println("Log message: " + value);
    }

    /**
     * getCanonicalFile can throw IOException, which IOWindow's log-file chooser catches and
     * reports back here as a log message.
     */
    public void setLogFile(File value) throws IOException {
        System.out.println("Log file name changed to: " + value.getCanonicalFile());
    }

    public void setLogging(boolean value) {
        System.out.println("Logging changed to " + Boolean.toString(value));
    }

    public void textReceived(String value) {
        return;
    }

    public void textSent(String value) {
        return;
    }

    public void errorMessage(String value) {
        return;
    }

    public void socketClosed() {
        return;
    }

    public void windowClosed() {
        return;
    }
}
