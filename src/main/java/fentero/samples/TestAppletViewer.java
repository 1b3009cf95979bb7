/*
 * Runs TestApplet without a browser by calling init() and then start() itself, in that order,
 * before placing it in a 300 by 300 frame whose closing ends the program.
 */
package fentero.samples;

import javax.swing.JFrame;

/**
 * Stand-in for an applet host, which is not to be had here: it does the host's part for
 * TestApplet and no more. It creates the applet, calls init() and start(), and shows it in a frame.
 */
public class TestAppletViewer {

	public static void main(String[] args) {
		TestApplet applet = new TestApplet();
		applet.init();
		applet.start();
		JFrame frame = new JFrame("TestApplet");
		frame.getContentPane().add(applet);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(300, 300);
		frame.setVisible(true);
	}
}
