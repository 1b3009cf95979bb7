/*
 * Opens a 300x300 frame whose menu bar has two menus; each item prints its own label, except
 * Close, which shuts the program down. All state lives in static fields shared by main and the
 * anonymous listeners: the frame exists from class load, and main fills in the root pane and the
 * menu bar before wiring the items. decodeEvent turns window event ids into readable names.
 */
package fentero.samples.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRootPane;

public class SwingTest {

    protected static JPanel panel = null;
    /**
     * The frame is created at class load, before main runs, so the listeners and main always see
     * the same instance.
     */
    protected final static JFrame frame = new JFrame();
    protected static JMenuBar menuBar = null;
    protected static JRootPane rootPane = null;

    /**
     * Returns the constant's name for six window event ids and "UNKNOWN" for any other id. For
     * example, WINDOW_ICONIFIED and the focus and state events all give "UNKNOWN".
     */
    protected static String decodeEvent(int value) {
        if (value == WindowEvent.WINDOW_ACTIVATED) {
            return "WINDOW_ACTIVATED";
        } else if (value == WindowEvent.WINDOW_CLOSED) {
            return "WINDOW_CLOSED";
        } else if (value == WindowEvent.WINDOW_CLOSING) {
            return "WINDOW_CLOSING";
        } else if (value == WindowEvent.WINDOW_DEACTIVATED) {
            return "WINDOW_DEACTIVATED";
        } else if (value == WindowEvent.WINDOW_DEICONIFIED) {
            return "WINDOW_DEICONIFIED";
        } else if (value == WindowEvent.WINDOW_OPENED) {
            return "WINDOW_OPENED";
        } else {
            return "UNKNOWN";
        }
    }

    protected static void closeAction() {
        System.out.println("aaa");
    }

    public static void main(String[] args) {
	rootPane = frame.getRootPane();
	// A new JFrame has no menu bar, so the null branch normally runs; the else branch covers a bar
	// that was already set.
	menuBar = frame.getJMenuBar();
	if (menuBar == null) {
	    menuBar = new JMenuBar();
	    frame.setJMenuBar(menuBar);
	    System.out.println("Creating JMenuBar object");
	} else {
	    System.out.println("JMenuBar object exists");
	}
	JMenu menu1 = new JMenu("menu1");
	JMenu menu2 = new JMenu("menu2");
	JMenuItem item11 = new JMenuItem("item11");
	JMenuItem item12 = new JMenuItem("item12");
	JMenuItem item21 = new JMenuItem("item21");
	JMenuItem item22 = new JMenuItem("item22");
	JMenuItem closeItem = new JMenuItem("Close");
	item11.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		System.out.println("item11");
	    }
	});
	item12.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		System.out.println("item12");
	    }
	});
	item21.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		System.out.println("item21");
	    }
	});
	item22.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		System.out.println("item22");
	    }
	});
	closeItem.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		// Detaches the root pane captured in main and hides the frame, then System.exit ends the
		// JVM.
		frame.remove(rootPane);
		System.out.println("Closing");
		frame.setVisible(false);
		System.exit(0);
	    }
	});
	menu1.add(item11);
	menu1.add(item12);
	menu1.add(closeItem);
	menu2.add(item21);
	menu2.add(item22);
	menuBar.add(menu1);
	menuBar.add(menu2);
	// item21 shows greyed out, and its listener cannot fire from the menu while it is disabled.
	item21.setEnabled(false);
	// EXIT_ON_CLOSE makes the window's own close button end the program as well, separately from
	// the Close item.
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(300, 300);
        frame.setVisible(true);
    }

}
