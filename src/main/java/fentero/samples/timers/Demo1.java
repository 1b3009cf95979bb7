/*
 * Opens a Swing window with two buttons and a java.util.Timer that prints "alarm" after 20
 * seconds. The static fields frame, test and timer are shared by run() and the inner classes, so
 * run() must set them before a click or the timer task uses them. The "trigger" button cancels the
 * timer so the alarm does not print. "closeButton" hides and disposes the window. The task cancels
 * the timer itself after its single firing.
 */
package fentero.samples.timers;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class demonstrates the use of the Java Timer class.
 */
public class Demo1 {
	static JFrame frame = null;
	static panel test = null;
	/**
	 * After printing, the task cancels the timer so its background thread stops, and purge drops
	 * cancelled tasks from its queue.
	 */
	protected class task extends TimerTask {
		@Override
		public void run() {
			System.out.println("alarm");
			timer.cancel();
			timer.purge();
		}
	}
	protected static Timer timer = null;
	protected class panel extends JPanel implements ActionListener {
		private static final long serialVersionUID = 1L;
		public void actionPerformed(ActionEvent e) {
			// Buttons are told apart by the name set with setName, not by their label, and the
			// match ignores case.
			Container source = (Container) e.getSource();
			String name = source.getName();
			System.out.println("Button clicked: "+name);
			if (name.equalsIgnoreCase("closeButton")) {
				frame.setVisible(false);
				frame.dispose();
			} else if (name.equalsIgnoreCase("trigger")) {
				System.out.println("Canceling alarm");
				if (timer == null) {
					System.out.println("timer is null");
				}
				timer.cancel();
				timer.purge();
			}
		}
		public void init() {
			GridBagLayout gridbag = new GridBagLayout();
			GridBagConstraints c = new GridBagConstraints();
			
			setFont(new Font("SansSerif", Font.PLAIN, 14));
			setLayout(gridbag);
			
			// REMAINDER gives each button a row of its own, and fill NONE keeps each button at its
			// preferred size.
			c.fill = GridBagConstraints.NONE;
			c.weightx = 1.0;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.gridheight = 1;
			JButton button = new JButton("trigger");
			button.setName("trigger");
			gridbag.setConstraints(button, c);
			button.addActionListener(this);
			this.add(button);
			JButton closeButton = new JButton("closeButton");
			closeButton.setName("closeButton");
			gridbag.setConstraints(closeButton, c);
			closeButton.addActionListener(this);
			this.add(closeButton);
		}
	}
	
	public void run() {
		test = null;
		frame = null;
		Container contentPanel = null;

		frame = new JFrame("Timer test");
		test = new panel();
		test.init();
		contentPanel = frame.getContentPane();
		contentPanel.add(test);
		// Closing from the title bar ends the program, while closeButton only hides and disposes
		// the frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(200, 200);
		frame.setVisible(true);
		// The timer is created after the window is shown, and the task is scheduled once, 20000 ms
		// later.
		timer = new Timer();
		// Set delay in milliseconds to 20 seconds
		timer.schedule(new task(), 20000);
	}
	
	/**
	 * main program
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		Demo1 instance = new Demo1();
		instance.run();
	}
}
