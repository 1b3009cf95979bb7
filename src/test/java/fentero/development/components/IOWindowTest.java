/*
 * Drives a TestIOWindow through Enter key handling, menu logging, edit menu copy, cut and paste,
 * the log file chooser and quitting, checking both printed messages and window state. The
 * anonymous subclass copies the IOWindow created in start() into this test's field, and @AfterEach
 * disposes every window whatever the outcome.
 */
package fentero.development.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Gui;
import fentero.Output;
import fentero.development.test.TestIOWindow;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class IOWindowTest {
    IOWindow window;

    @AfterEach
    void dispose() throws Exception {
        Gui.disposeAll();
    }

    @Test
    void testIOWindowAnswersEnterMenusAndEditing() throws Exception {
        try (Output out = new Output()) {
            // The override copies the program's window only after super.start() has created it,
            // since the test reaches the menus and text areas through that instance.
            TestIOWindow program = new TestIOWindow() {
                @Override
                public void start() {
                    super.start();
                    IOWindowTest.this.window = window;
                }
            };
            // start() runs on the event thread, and the test waits until the window exists.
            Gui.edt(program::start);

            // Only a KEY_PRESSED event is dispatched; the later paste check shows it also leaves a
            // line break in textArea2.
            Gui.edt(() -> window.textArea2.dispatchEvent(new KeyEvent(window.textArea2, KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
            assertTrue(out.toString().contains("Enter key typed"), out.toString());

            Gui.edt(window.fileLogging::doClick);
            assertTrue(out.toString().contains("LOGGING menu item selected"), out.toString());

            // The edit menu acts on the area that last gained focus.
            Gui.edt(() -> {
                window.textArea1.setText("hello world");
                // A synthetic FOCUS_GAINED marks textArea1 as the target without the window
                // needing real keyboard focus.
                window.textArea1.dispatchEvent(new FocusEvent(window.textArea1, FocusEvent.FOCUS_GAINED));
                window.editSelectAll.doClick();
                window.editCopy.doClick();
                window.textArea2.dispatchEvent(new FocusEvent(window.textArea2, FocusEvent.FOCUS_GAINED));
                window.editPaste.doClick();
            });
            assertEquals("hello world", window.textArea1.getSelectedText());
            // The paste lands after the newline that the earlier Enter press left in textArea2,
            // hence the leading \n.
            assertEquals("\nhello world", window.textArea2.getText(), "Enter left a line break");
            Gui.edt(() -> {
                window.textArea2.dispatchEvent(new FocusEvent(window.textArea2, FocusEvent.FOCUS_GAINED));
                window.editSelectAll.doClick();
                window.editCut.doClick();
            });
            assertEquals("", window.textArea2.getText());
            // textArea1 is untouched, which shows that the cut followed the later focus event on
            // textArea2.
            assertEquals("hello world", window.textArea1.getText());

            File chosen = new File("target/chosen.log");
            // The chooser dialog is modal, so invokeAndWait would block until it closed;
            // invokeLater queues the click while the test goes on to find and answer the dialog.
            SwingUtilities.invokeLater(window.fileChooseLog::doClick);
            JFileChooser chooser = Gui.find(JFileChooser.class, c -> true);
            Gui.edt(() -> {
                chooser.setSelectedFile(chosen);
                chooser.approveSelection();
            });
            // The message is printed only after the modal dialog returns, so the test polls the
            // output instead of reading it at once.
            assertTrue(out.waitFor("Log file name changed to: " + chosen.getCanonicalPath())
                    .contains(chosen.getCanonicalPath()), out.toString());
            assertEquals(chosen, window.logFile);

            Gui.edt(window.fileQuit::doClick);
            assertTrue(out.toString().contains("Running IOWindow#close()"), out.toString());
            // Not displayable means the frame was disposed, not just hidden.
            assertFalse(window.frame.isDisplayable());
        }
    }
}
