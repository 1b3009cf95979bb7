/*
 * Builds an 800x300 window with three rows, each a button followed by a text area, all laid out by
 * one GridBagLayout. Clicking a button prints its component name, for example "First_button". The
 * inner section class only creates a row's two components. addSection places them straight into
 * the enclosing panel with that panel's shared constraints, c1 and c2. debugLevel keeps its value
 * of 0, and main prints it once the window is built.
 */
package fentero.samples.timers;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Demo3 {
	public int getDebugLevel() {
		return debugLevel;
	}
	protected int debugLevel = 0;
	public JFrame frame = null;
	protected Container contentPane = null;
	protected class panel extends JPanel implements ActionListener {
		GridBagLayout gridbag = null;
		GridBagConstraints c1 = null;
		GridBagConstraints c2 = null;
		private static final long serialVersionUID = 1L;
		/**
		 * Holds the outer panel so that section objects can register it as the listener for their
		 * buttons.
		 */
		protected panel thisPanel;
		protected class section extends JPanel {
			private static final long serialVersionUID = 1L;
			protected JButton button = null;
			protected JTextArea text = null;
			protected String name=null;
			public JComponent getButton() {
				return button;
			}
			public JComponent getText() {
				return text;
			}
			public section(String nameIn) {
				name=nameIn;
				button = new JButton(name);
				button.setSize(new Dimension(100, 100));
				button.setName(name+"_button");
				// The text area gets a preferred size of 3 rows by 50 columns.
				text = new JTextArea(3, 50);
				text.setName(name+"_text");
			}
			public void addSection(Container container) {
				// c1 spans one cell, so the button comes first. c2 is REMAINDER, so the text area
				// ends the row. Each call therefore adds one row. GridBagLayout copies the
				// constraints it is given, so reusing c1 and c2 is safe.
				container.add(button, c1);
				button.addActionListener(thisPanel);
				container.add(text, c2);
			}
		}
		public void actionPerformed(ActionEvent e) {
			// The cast holds because only section buttons, which are JComponents, register this
			// listener.
			JComponent source = (JComponent) e.getSource();
			String name = source.getName();
			System.out.println(name);
		}
		
		public panel() {
			super();
			
			c1 = new GridBagConstraints();
			c2 = new GridBagConstraints();

			c1.gridwidth = 1;
			c1.gridheight = 1;
			c2.gridwidth = GridBagConstraints.REMAINDER;
			c2.gridheight = 1;
			c1.fill = GridBagConstraints.NONE;
			c2.fill = GridBagConstraints.NONE;
			
			// This must be assigned before the addSection calls below, which register thisPanel as
			// a listener.
			thisPanel = this;
			gridbag = new GridBagLayout();
			this.setLayout(gridbag);
			section row1=null;
			section row2=null;
			section row3=null;
			row1 = new section("First");
			row1.addSection(this);
			row2 = new section("Second");
			row2.addSection(this);
			row3 = new section("Third");
			row3.addSection(this);
		}
	}
	public Demo3() {
		frame = new JFrame("test");
		contentPane = frame.getContentPane();
		contentPane.add(new panel());
		frame.setSize(new Dimension(800,300));
		// The minimum size stops the window from shrinking below 800x300, so all three rows stay
		// visible.
		frame.setMinimumSize(new Dimension(800,300));
		contentPane.setVisible(true);
		frame.setVisible(true);
	}
	public static void main(String[] args) {
		Demo3 instance;
		instance = new Demo3();
		// getDebugLevel returns an int, which widens to long for Long.toString.
		System.out.println("Debug level is "+Long.toString(instance.getDebugLevel()));
	}
}
