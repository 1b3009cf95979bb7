/*
 * Opens a 300 by 300 frame holding one Close button. Pressing it prints the button's action
 * command, then hides and disposes the frame.
 */
package fentero.library.windows;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

public class FirstJFrameDemo extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	JButton closeButton = null;
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("Button pushed was " + e.getActionCommand());
		this.setVisible(false);
		this.dispose();
	}
	public FirstJFrameDemo()
	{
		closeButton = new JButton("Close");
		closeButton.setActionCommand("close");
		closeButton.addActionListener(this);
		// A JFrame adds to its content pane's centre by default, so the single button fills the
		// whole frame.
		this.add(closeButton);
	}
	public static void main(String[] args) {
		FirstJFrameDemo frame = new FirstJFrameDemo();
		frame.setSize(new Dimension(300,300));
		frame.setVisible(true);
	}

}
