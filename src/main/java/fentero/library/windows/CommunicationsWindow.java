/*
 * Shows a Swing window for a two-way byte stream. Incoming data goes into a read-only upper panel,
 * and text typed in the lower panel is sent out. The caller builds the window, sets its input and
 * output streams, and calls run, which blocks. run shows the window and polls the input until the
 * volatile terminate flag is set, then closes both streams and disposes the frame. The flag can be
 * set by the Close button, the title-bar close, end of input or a read error; the first two happen
 * on the Swing event thread. A Send press writes the lower panel's text as one line to the output.
 * Any other button command is passed to the one registered listener.
 */
package fentero.library.windows;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;

import javax.swing.BoundedRangeModel;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This structure will be used with other classes/windows to make it 
 * easy to add a window to provide information about the dialog.
 */
public class CommunicationsWindow extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	// inner classes
	protected class TextPanel extends JScrollPane {
		private static final long serialVersionUID = 1L;
		protected JScrollBar scrollbar = null;
		protected BoundedRangeModel model = null;
		protected JTextArea textArea = null;
		public void append(String value)
		{
			textArea.append(value);
			textArea.repaint();
		}
		public void setText(String value)
		{
			textArea.setText(value);
		}
		public String getText()
		{
			return(textArea.getText());
		}
		public void goBottom()
		{
			// The largest reachable scroll value is maximum minus extent; with maximum 1000 and
			// extent 400 it sets 600, so the last 400 units are in view.
			scrollbar.setValue(model.getMaximum()-model.getExtent());
		}
		public TextPanel(int rows,int columns,boolean writable)
		{
			// Uses the outer window's printer; while the upper panel itself is being built,
			// inputPanel is still null, so this message goes to standard output.
			printer(1,"Starting constructor for textPanel");
			scrollbar = this.getVerticalScrollBar();
			model = scrollbar.getModel();
			textArea = new JTextArea(rows,columns);
			textArea.setEditable(writable);
			textArea.setLineWrap(true);
			this.setViewportView(textArea);
		}
		public void init()
		{
			printer(1,"Starting init for TextPanel");
			textArea.setVisible(true);
			this.setVisible(true);
		}
	}
	public class ButtonPanel extends JPanel {
		private static final long serialVersionUID = 1L;
		public ButtonPanel()
		{
			// Zero rows means any number of rows, so buttons fill rows of five.
			this.setLayout(new GridLayout(0,5));
		}
		public void init()
		{
			this.setVisible(true);
		}
	}
	// protected variables
	protected int debugLevel = 0;
	public void setDebugLevel(int item)
	{
		debugLevel = item;
	}
	public int getDebugLevel()
	{
		return(debugLevel);
	}
	protected volatile boolean terminate = false;
	/**
	 * Sets terminate and closes each stream in its own try block, so a failure on one does not
	 * stop the other. Clearing the references means a second call finds both null and only sets
	 * the flag again.
	 */
	public void shutdown()
	{
		if (debugLevel > 0)
			System.out.println("Starting shutdown in CommunicationsWindow");
		this.terminate = true;
		try {
			if (input != null) {
				// Discards the bytes already buffered before closing.
				input.skip(input.available());
				input.close();
			}
		} catch (IOException e) {
			System.out.println("Unble to close input stream");
			System.out.println(e.getClass().getName() + " " + e.getMessage());
		}
		input = null;
		try {
			if (output != null) {
				output.close();
			}
		} catch (IOException e) {
			System.out.println("Unable to close output stream");
			System.out.println(e.getClass().getName() + " " + e.getMessage());
		}
		output = null;
	}
	/**
	 * Prints only messages at or below the current debug level; at level 1, level-1 messages show
	 * and level-2 messages do not. They go to the upper panel once it exists, otherwise to
	 * standard output.
	 */
	protected void printer(int level,String message)
	{
		if ((debugLevel >= level) && (message != null)) {
			if (inputPanel == null)
				System.out.println("inputPanel object is null: " + message + "\n");
			else if ((debugLevel >= level) && (message != null)) {
				inputPanel.append(message + "\n");
			}
		}
	}
	/**
	 * Holds a single listener; addActionListener replaces the previous one instead of adding.
	 */
	protected ActionListener listener = null;
	protected InputStream input = null;
	protected OutputStream output = null;
	protected PrintStream writer = null;
	protected boolean echo = true;
	long startTime = 0;
	public void setStartTime(long value)
	{
		this.startTime = value;
	}
	protected Container contentPane = null;
	protected JRootPane rootPane = null;
	public void addActionListener(ActionListener item)
	{
		listener = item;
	}
	public void actionPerformed(ActionEvent e)
	{
		// Matches commands without regard to case. Close only sets the flag; the streams are
		// closed and the frame disposed later by run after its loop sees the flag.
		Date time = new Date(e.getWhen());
		printer(1,"Message from actionPerformed in CommunicationsWindow:  :" + e.getClass().getName() + " "
				+ e.getSource().getClass().getName() + " button clicked at " + time.toString() 
				+ " - " + e.getActionCommand());
		if (e.getActionCommand().equalsIgnoreCase("close")) {
			printer(1,"Close action");
			terminate = true;
		} else if (e.getActionCommand().equalsIgnoreCase("send")) {
			// The writer exists only after setOutputStream; without it the typed text is still
			// cleared and so lost.
			if (this.writer != null)
				this.writer.println(outputPanel.getText());
			outputPanel.setText("");
		} else if (listener != null) {
			listener.actionPerformed(e);
		}
	}
	public void setInputStream(InputStream item)
	{
		input = item;
	}
	public void setOutputStream(OutputStream item)
	{
		output = item;
		// Println on Send goes through this PrintStream to the stream just set.
		this.writer = new PrintStream(output);
	}
	public void setEcho(boolean item)
	{
		echo = item;
	}
	// Window elements
	protected TextPanel inputPanel = null;
	protected TextPanel outputPanel = null;
	protected ButtonPanel buttons = null;
	public CommunicationsWindow(int item)
	{
		// Sets the level before start so the printer calls during construction already use it.
		debugLevel = item;
		this.start();
	}
	public CommunicationsWindow()
	{
		this.start();
	}
	protected void start()
	{
		this.contentPane = this.getContentPane();
		this.rootPane = this.getRootPane();
		// A vertical BoxLayout stacks the upper panel, the lower panel and the button row,
		// honouring the maximum sizes below. 400 + 100 + 50 gives 550 of the 600-pixel height.
		contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.Y_AXIS));
		inputPanel = new TextPanel(20,40,false);
		outputPanel = new TextPanel(5,40,true);
		buttons = new ButtonPanel();
		contentPane.add(inputPanel);
		contentPane.add(outputPanel);
		contentPane.add(buttons);
		this.addButton("Send","send");
		this.addButton("Close", "close");
		// The upper panel exists by now, so at debug level 1 or more this heading appears in the
		// window.
		printer(1,"Incoming information\n");
		inputPanel.setPreferredSize(new Dimension(500,400));
		inputPanel.setMinimumSize(new Dimension(500,400));
		inputPanel.setMaximumSize(new Dimension(500,400));
		outputPanel.setPreferredSize(new Dimension(500,100));
		outputPanel.setMinimumSize(new Dimension(500,100));
		outputPanel.setMaximumSize(new Dimension(500,100));
		buttons.setPreferredSize(new Dimension(500,50));
		buttons.setMinimumSize(new Dimension(500,50));
		buttons.setMaximumSize(new Dimension(500,50));
		contentPane.setPreferredSize(new Dimension(500,600));
		contentPane.setMinimumSize(new Dimension(500,600));
		// The title-bar close ends the loop in run, as the Close button does.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				terminate = true;
			}
		});
	}
	/**
	 * Blocks the calling thread until terminate is set, so callers run it on a thread of their
	 * own.
	 */
	public void run()
	{
		Dimension size = new Dimension(500,600);
		// Each read takes at most 1024 bytes, so a larger burst arrives over several passes of the
		// loop.
		byte [] readValue = new byte[1024];
		int charRead = 0;
		boolean started = false;
		printer(1,"Starting run for CommunicationsWindow");
		inputPanel.init();
		outputPanel.init();
		buttons.init();
		this.setSize(size);
		this.setVisible(true);
		// The loop polls rather than blocking. It waits one second at a time until an input stream
		// is set, then reads what is available and sleeps 300 ms when nothing is.
		while (!terminate) {
			if (!started) {
				if (input != null) {
					started = true;
				}
			}
			if (started) {
				try {
					// Reads only when available reports data, so the read is not expected to
					// block; a read of -1 marks end of input and ends the loop.
					if (input.available() > 0) {
						charRead = input.read(readValue);
						if (charRead > 0) {
							// The bytes read together are decoded with the platform charset.
							inputPanel.append(new String(readValue, 0, charRead));
						} else if (charRead < 0) {
							printer(1,"EOF on input");
							terminate = true;
						}
					} else {
						try {
							Thread.sleep(300);
						} catch (InterruptedException e1) {
							System.out.println("Sleep interrupted");
						}
					}
				} catch (IOException e) {
					System.out.println("Unexpected error in reading data");
					System.out.println(e.getClass().getName() + " " + e.getMessage());
					e.printStackTrace();
					terminate = true;
				}
			} else {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					System.out.println("Sleep interrupted");
				}
			}
		}
		if (debugLevel > 1)
			System.out.println("CommunicationsWindow.run - loop terminated");
		// Closing the streams, dropping the listener and disposing happen only here, after the
		// loop, whatever set the flag.
		this.shutdown();
		listener = null;
		printer(1,"Ending run for CommunicationsWindow");
		this.setVisible(false);
		this.dispose();
	}
	public void addButton(String label,String name)
	{
		// The label is what the user sees; name becomes the action command that actionPerformed
		// compares.
		JButton newButton = new JButton(label);
		buttons.add(newButton);
		newButton.setActionCommand(name);
		newButton.addActionListener(this);
	}
	/**
	 * Stand-alone test with no streams set, so run waits in one-second sleeps until the window is
	 * closed. A debug argument of 0 or below, or one that does not parse, uses the default
	 * constructor.
	 */
	public static void main(String[] args) {
		int debugLevel = 0;
		CommunicationsWindow testFrame = null;
		if (args.length > 0)
			try {
				debugLevel = Integer.parseInt(args[0]);
			} catch (NumberFormatException e) {
				System.out.println("Unable to parse debug level");
				debugLevel = 0;
			}
		if (debugLevel <= 0)
			testFrame = new CommunicationsWindow();
		else
			testFrame = new CommunicationsWindow(debugLevel);
		testFrame.run();
		testFrame.setEcho(true);
	}

}
