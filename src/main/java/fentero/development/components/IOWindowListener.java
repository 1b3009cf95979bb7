package fentero.development.components;

import java.io.File;
import java.io.IOException;

/** The IOWindowListener interface is the interface for objects
 * which listen to status messages from the IOWindow object.
 */

public interface IOWindowListener {
    /**
     * IOWindow calls this for each registered listener in order when a log file is set. Throwing
     * IOException keeps the file from the listeners after this one and is reported as a log
     * message.
     */
    public void setLogFile(File  fileName) throws IOException;
    /** Gives logging commands
     *
     * @param value Set logging on or off
     */
    public void setLogging(boolean value);
    /** Callback for receiving text which has been transmitted
     *
     * @param value Text which has been transmitted
     */
    public void textSent(String value);
    /** Callback for receiving text which has been received
     *
     * @param value Text which has been received
     */
    public void textReceived(String value);
    /** Callback for receiving logging messages
     *
     * @param value message to be logged in the log file
     */
    public void logMessage(String value);
    /** Callback for error messages
     *
     * @param value message to be handled as an error
     */
    public void errorMessage(String value);
    /** Callback for Enter key pressed
     *
     */
    public void enterKey();
    /** Callback for closing window
     */
    public void windowClosed();
    /** Callback for closing socket
     */
    public void socketClosed();
}
