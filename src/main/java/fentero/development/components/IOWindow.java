package fentero.development.components;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/** The IOWindow class provides a graphical use interface
 * for input of commands and output of responses and
 * messages.
 */
public class IOWindow implements ActionListener, FocusListener, KeyListener {
    /* State variables */
    protected int debugLevel = 1;
    protected String title = "IOWindow";
    protected java.awt.FlowLayout layout = null;
    protected javax.swing.JFrame frame = null;
    protected javax.swing.JRootPane rootPane = null;
    protected javax.swing.JMenuBar menuBar = null;
    protected java.awt.Container contentPane = null;
    protected javax.swing.JTextArea textArea1 = null;
    protected javax.swing.JScrollPane scrollPane1 = null;
    protected javax.swing.JTextArea textArea2 = null;
    protected javax.swing.JScrollPane scrollPane2 = null;
    /**
     * textArea1 is still null when this initializer runs, so this field stays null until a text
     * area gains focus. Copy, Cut, Paste and Select All rely on that having happened.
     */
    protected javax.swing.text.JTextComponent activeTextComponent = textArea1;
    protected javax.swing.JMenu fileMenu = null;
    protected javax.swing.JMenu editMenu = null;
    protected javax.swing.JMenuItem editCopy = null;
    protected javax.swing.JMenuItem editPaste = null;
    protected javax.swing.JMenuItem editCut = null;
    protected javax.swing.JMenuItem editSelectAll = null;
    protected javax.swing.JMenuItem fileQuit = null;

    /** The fileLogging field contains the "Start Logging" menu item.
     */
    protected javax.swing.JMenuItem fileLogging = null;

    protected boolean loggingEnabled = false;

    /** The fileChooseLog field is the menu item to
     * set which log file output will be written to.
     */
    protected javax.swing.JMenuItem fileChooseLog = null;

    /** The listenerList field contains a Vector
     * of IOWindowListener objects.
     */
    protected Vector<IOWindowListener> listenerList = new Vector<IOWindowListener>();
    /** The logFileName field is returned by getLogFileName(); both
     * fields are set by setLogFile(File).
     */
    protected String logFileName = "IOWindow.txt";
    protected File logFile = new File("IOWindow.txt");

    /** Set the debugging level
     *
     * @param value Debugging level (1 for minimal information)
     */
    public void setDebugLevel(int value) {
        debugLevel = value;
    }

    /** Get the debugging level
     *
     * @return Internal debugging level setting
     */
    public int getDebugLevel() {
        return debugLevel;
    }
    /** Logs a message.
     *
     * @param value message to be logged
     */
    protected void logMessage(String value) {
        int Ix1;
        // The size is read once, so a listener added or removed by a callback during this loop is
        // not seen until the next message. Null entries are skipped, and delivery follows
        // registration order.
        int theSize = listenerList.size();
        for (Ix1 = 0; Ix1 < theSize; Ix1++) {
            IOWindowListener theListener = listenerList.elementAt(Ix1);
            if (theListener != null) {
                theListener.logMessage(value);
            }
        }
    }
    /** Outputs an error message
     *
     * @param value error message
     */
    protected void errorMessage(String value) {
        int Ix1;
        // Same delivery rules as logMessage: registration order, size read once, null entries
        // skipped.
        int theSize = listenerList.size();
        for (Ix1 = 0; Ix1 < theSize; Ix1++) {
            IOWindowListener theListener = listenerList.elementAt(Ix1);
            if (theListener != null) {
                theListener.errorMessage(value);
            }
        }

    }
    /** Adds a listener to the list which receives messages
     *
     * @param value Object which implements IOWindowListener
     */
    public void addIOWindowListener(IOWindowListener value) {
        // Duplicates and null are accepted. A listener added twice receives each message twice.
        listenerList.add(value);
    }
    /** Removes a listener from the list which receives messages
     *
     * @param value Object which implements IOWindowListener
     */
    public void removeIOWindowListener(IOWindowListener value) {
        int Ix1;
        int theSize = listenerList.size();
        // Only the first entry identical to value is removed, and matching is by reference, not
        // equals(). The break is needed because removal shifts later entries down while theSize
        // keeps the old count.
        for (Ix1 = 0; Ix1 < theSize; Ix1++) {
            IOWindowListener theListener = listenerList.elementAt(Ix1);
            if (theListener != null) {
                if (theListener == value) {
                    listenerList.remove(Ix1);
                    break;
                }
            }
        }
    }
    /** Implements java.awt.event.ActionListener.actionPerformed(ActionEvent)
     *
     * @param e Action event passed to the actionPerformed callback
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        // Items without setActionCommand send their label as the command, so "Copy" arrives here
        // as "COPY", and renaming a label changes its command. "Logging" matches only because the
        // comparison ignores case.
        String command = e.getActionCommand().toUpperCase();
        if (debugLevel > 5) {
            logMessage("Button pushed " + e.getActionCommand());
            logMessage("Active text item is " + select(activeTextComponent));
        }
        if (command.equalsIgnoreCase("QUIT")) {
            int Ix1;
            int theSize = listenerList.size();
            // Listeners hear windowClosed before the frame is disposed, so they can still reach
            // the window while handling it.
            for (Ix1 = 0; Ix1 < theSize; Ix1++) {
                IOWindowListener theListener = listenerList.elementAt(Ix1);
                if (theListener != null) {
                    theListener.windowClosed();
                }
            }
            this.close();
        } else if (command.equalsIgnoreCase("COPY")) {
            // Unlike the other edit commands, this prints at the default level of 1.
            if (debugLevel > 0) {
                System.out.println("COPY menu item selected - active text area is " +
                        this.select(activeTextComponent));
            }
            activeTextComponent.copy();
        } else if (command.equalsIgnoreCase("PASTE")) {
            if (debugLevel > 5) {
                System.out.println("PASTE menu item selected - active text area is " +
                        this.select(activeTextComponent));
            }
            activeTextComponent.paste();
        } else if (command.equalsIgnoreCase("CUT")) {
            if (debugLevel > 5) {
                System.out.println("CUT menu item selected - active text area is " +
                        this.select(activeTextComponent));
            }
            activeTextComponent.cut();
        } else if (command.equalsIgnoreCase("SELECTALL")) {
            if (debugLevel > 5) {
                System.out.println("SELECTALL menu item selected - active text area is " +
                        this.select(activeTextComponent));
            }
            activeTextComponent.selectAll();
        } else if (command.equalsIgnoreCase("Logging")) {
            System.out.println("LOGGING menu item selected");
        } else if (command.equalsIgnoreCase("CHOOSELOG")) {
            // showSaveDialog is modal and returns only after the user approves or cancels, so the
            // helper frame can be disposed right after it.
            JFrame theFrame = new JFrame();
            JFileChooser theChooser = new JFileChooser();
            theFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            theFrame.setSize(400, 700);
            theFrame.setVisible(true);
            int returnVal = theChooser.showSaveDialog(theFrame);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                try {
                    // An IOException from a listener is reported here and not rethrown. By then
                    // logFile has already changed.
                    this.setLogFile(theChooser.getSelectedFile());
                } catch (IOException e1) {
                    logMessage("Error setting log file");
                }
            } else {
                logMessage("Setting of log file canceled");
            }
            theChooser.removeAll();
            theFrame.setVisible(false);
            theFrame.dispose();

            if (debugLevel > 5) {
                logMessage("CHOOSELOG menu item selected");
            }
        } else {
            errorMessage("Unrecognized command " + command);
        }
        return;
    }

    /** Gets the name of the log file for logging messages
     *
     * @return Name of log file.
     */
    String getLogFileName() {
        return logFileName;
    }
    /** Sets the log file for logging messages and passes it to the listeners
     *
     * @param value Log file.
     */
    void setLogFile(File value) throws IOException {
        /* Set up to reference log file directly */
        logFile = value;
        logFileName = value.getPath();
        // The field is updated before any listener runs. If one listener throws, the listeners
        // after it are not told of the new file.
        int theSize = listenerList.size();
        if (theSize > 0) {
            for (int Ix1 = 0; Ix1 < theSize; Ix1++) {
                IOWindowListener theListener = listenerList.elementAt(Ix1);
                if (theListener != null) {
                    theListener.setLogFile(value);
                }
            }
        }
    }
    /** Opens the frame and makes the display visible
     */
    public void open() {
        System.out.println("Running IOWindow#open()");
        // Each call builds a new frame and new menus, replacing the references left by an earlier
        // call.
        frame = new JFrame();
        /* Ensure that clicking on X closes application */
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        rootPane = frame.getRootPane();
        contentPane = frame.getContentPane();
        layout = new FlowLayout();
        contentPane.setLayout(layout);

        menuBar = new javax.swing.JMenuBar();
        editMenu = new javax.swing.JMenu("Edit");
        editCopy = new javax.swing.JMenuItem("Copy");
        editPaste = new javax.swing.JMenuItem("Paste");
        editCut = new javax.swing.JMenuItem("Cut");
        editSelectAll = new javax.swing.JMenuItem();
        editSelectAll.setText("Select All");
        editSelectAll.setActionCommand("SELECTALL");

        fileMenu = new javax.swing.JMenu("File");
        fileQuit = new javax.swing.JMenuItem("Quit");
        fileLogging = new javax.swing.JMenuItem();
        fileLogging.setText("Start Logging");
        fileLogging.setActionCommand("Logging");

        fileChooseLog = new javax.swing.JMenuItem();
        fileChooseLog.setText("Select Log File");
        fileChooseLog.setActionCommand("CHOOSELOG");

        fileMenu.add(fileLogging);
        fileMenu.add(fileChooseLog);
        fileMenu.add(fileQuit);
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        editMenu.add(editCut);
        editMenu.add(editCopy);
        editMenu.add(editPaste);
        editMenu.add(editSelectAll);
        // Every item reports to actionPerformed, which tells them apart only by action command.
        editCopy.addActionListener(this);
        editPaste.addActionListener(this);
        editCut.addActionListener(this);
        editSelectAll.addActionListener(this);
        fileLogging.addActionListener(this);
        fileChooseLog.addActionListener(this);
        fileQuit.addActionListener(this);

        textArea1 = new javax.swing.JTextArea(new String(), 30, 60);
        scrollPane1 = new JScrollPane(textArea1);
        textArea2 = new javax.swing.JTextArea(new String(), 10, 60);
        scrollPane2 = new JScrollPane(textArea2);
        // Both areas report focus so the edit menu knows its target. Only textArea2 reports keys,
        // so Enter is detected only there.
        textArea1.addFocusListener(this);
        textArea2.addFocusListener(this);
        textArea2.addKeyListener(this);
        contentPane.add(scrollPane1);
        contentPane.add(scrollPane2);
        layout.setHgap(0);
        layout.setVgap(0);
        frame.setSize(new java.awt.Dimension(600, 600));
        // The menu bar is set before setVisible so the first layout includes it. validate then
        // lays out the two scroll panes.
        frame.setJMenuBar(menuBar);
        frame.setVisible(true);
        frame.validate();

    }

    /** Closes the window and removes it from the display
     */
    public void close() {
        System.out.println("Running IOWindow#close()");
        // open() must have run first, otherwise frame is null. Listeners are not notified here;
        // only the Quit command does that.
        frame.setVisible(false);
        frame.removeAll();
        frame.removeNotify();
        frame.dispose();
    }

    /** Implements FocusListener.focusGained(e)
     *
     * @param e FocusEvent passed to callback
     */
    public void focusGained(java.awt.event.FocusEvent e) {
        if (e == null) {
            logMessage("FocusEvent object was null");
            return;
        }
        Object theSource = e.getSource();
        if (theSource == null) {
            logMessage("Source of FocusEvent object was null");
            return;
        }
        // Only text components become the edit target. Other sources leave the previous target in
        // place.
        if (javax.swing.text.JTextComponent.class.isAssignableFrom(theSource.getClass())) {
            activeTextComponent = (javax.swing.text.JTextComponent) theSource;
        }
        if (debugLevel > 5) {
            logMessage("Log message: " + select(theSource) + ":" +
                    theSource.getClass().getName() + " gained focus");
        }
    }

    /** Implements FocusListener.focusLost(e)
     *
     * @param e FocusEvent passed to callback
     */
    public void focusLost(java.awt.event.FocusEvent e) {
        // Focus moving to the menu bar must not clear the target. That way the last text area that
        // had focus stays the one Copy or Paste acts on.
        return;
    }

    /** Translates object from actionPerformed and focusGained to textual form
     * for diagnostic or debugging messages.
     *
     * @param e Object to select name for
     * @return Name of element
     */
    protected String select(Object e) {
        // Comparison is by identity. Any other object, including null, yields an empty string.
        if (e == scrollPane1) {
            return "scrollPane1";
        } else if (e == scrollPane2) {
            return "scrollPane2";
        } else if (e == textArea1) {
            return "textArea1";
        } else if (e == textArea2) {
            return "textArea2";
        } else {
            return new String();
        }
    }

    /** Implements KeyListener.keyPressed(e)
     *
     * @param e Object used to pass information 
     */
    public void keyPressed(java.awt.event.KeyEvent e) {
        Object theSource = e.getSource();
        if (theSource != textArea2) {
            return;
        }
        int keyCode;
        keyCode = e.getKeyCode();
        // Only Enter is reported, and no text is passed. Listeners get a bare notification for
        // each press, including key repeats while the key is held.
        if (keyCode == java.awt.event.KeyEvent.VK_ENTER) {
            int Ix1;
            int theSize = listenerList.size();
            for (Ix1 = 0; Ix1 < theSize; Ix1++) {
                IOWindowListener theListener = listenerList.elementAt(Ix1);
                if (theListener != null) {
                    theListener.enterKey();
                }
            }
        }
    }

    /** Implements KeyListener.keyReleased(e)
     *
     * @param e Object used to pass information 
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        return;
    }

    /** Implements KeyListener.keyTyped(e)
     *
     * @param e Object used to pass information 
     */
    public void keyTyped(java.awt.event.KeyEvent e) {
        return;
    }
} // End of Class IOWindow()
