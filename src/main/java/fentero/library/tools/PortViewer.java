/*
 * Runs a TCP listener that opens one CommunicationsWindow per accepted connection. The main method
 * parses its arguments and binds a ServerSocket. It then loops on accept and starts a new thread
 * for each socket, each running its own PortViewer. That thread's run method hands the socket's
 * streams to a fresh window and blocks in the window's run until the window ends, then closes the
 * socket. The debug level is a static field, so every PortViewer and connection shares one value.
 */
package fentero.library.tools;

import fentero.library.windows.CommunicationsWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

public class PortViewer implements ActionListener, Runnable {
	/**
	 * Static, so setDebugLevel or the two-argument constructor changes the level for every
	 * instance and for windows created afterwards.
	 */
	protected static int debugLevel = 0;
	public int getDebugLevel() {
		return(debugLevel);
	}
	public void setDebugLevel(int value) { 
		debugLevel = value;
	}
	/**
	 * Set once by main and shared by the accept loop; they are not tied to any one connection.
	 */
	static ServerSocket serverSocket = null;
	static int portNumber = 0;
	static int maxConnections = 10;
	Socket socket = null;
	long startTime = 0;
	InputStream input = null;
	OutputStream output = null;
	CommunicationsWindow window = null;
	PrintStream writer = null;
	InputStream getInputStream()
	{
		return(input);
	}
	OutputStream getOutputStream()
	{
		return(output);
	}
	/**
	 * Records when the connection was accepted and caches its streams; if getting a stream fails,
	 * the error is printed and that field stays null.
	 */
	PortViewer(Socket in)
	{
		socket = in;
		startTime = System.currentTimeMillis();
		try {
			input = socket.getInputStream();
			output = socket.getOutputStream();
		} catch (IOException e) {
			System.out.println("Error constructing new PortViewer object");
			System.out.println(e.getClass().getName() + " " + e.getMessage() + " " + new Date().toString());
			e.printStackTrace();
		}
	}
	/**
	 * Same as the one-argument constructor, but it first stores the debug level that run later
	 * passes on to the window.
	 */
	PortViewer(Socket in,int value)
	{
		socket = in;
		debugLevel = value;
		startTime = System.currentTimeMillis();
		try {
			input = socket.getInputStream();
			output = socket.getOutputStream();
		} catch (IOException e) {
			System.out.println("Error constructing new PortViewer object");
			System.out.println(e.getClass().getName() + " " + e.getMessage() + " " + new Date().toString());
			e.printStackTrace();
		}
	} 
	/**
	 * Runs on the per-connection thread; window.run blocks until the window's loop ends, so the
	 * socket is closed only after the window has shut down.
	 */
	public void run()
	{
		try {
			// Levels above 1 use the window's debug constructor; levels 0 and 1 get the default
			// window, whose own level stays 0.
			if (debugLevel > 1)
				window = new CommunicationsWindow(debugLevel);
			else
				window = new CommunicationsWindow();
			window.setInputStream(socket.getInputStream());
			window.setOutputStream(socket.getOutputStream());
			window.setStartTime(startTime);
			window.addActionListener(this);
			window.run();
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Receives the events the window forwards; on "close", in any letter case, it closes the
	 * socket and then releases the window.
	 */
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("actionPerformed triggered in PortViewer");
		String type = e.getActionCommand();
		if (type.equalsIgnoreCase("close")) {
			System.out.println("Close ActionEvent received from Communications Window");
			try {
				socket.close();
				window.shutdown();
				window.dispose();
			} catch (IOException e1) {
				System.out.println("Unexpected error in PortViewer when closing socket");
				System.out.println(e1.getClass().getName() + " " + e1.getMessage());
				e1.printStackTrace();
			}
		}
	}
	/**
	 * The arguments are port, backlog and debug level. A missing or non-numeric port leaves 0, which
	 * lets the system choose any free port.
	 */
	public static void main(String[] args) {
		Socket socket; 
		int debugParameter = 0;
		try {
			portNumber = Integer.parseInt(args[0]);
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
		{
			// portNumber = 0 - integer attempt failed; 
		}
		// The backlog defaults to 10 and falls back to 10 when its argument is not a number; a
		// missing or bad debug argument leaves 0.
		if (args.length > 1) {
			try {
				maxConnections = Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				maxConnections = 10;
			}
		}
		if (args.length > 2) {
			try {
				debugParameter = Integer.parseInt(args[2]);
			} catch (NumberFormatException e)
			{
				debugParameter = 0;
			}
		}
		try {
			// A failed bind ends main at once, so no accept loop starts.
			serverSocket = new ServerSocket(portNumber,maxConnections);
		} catch (IOException e) {
			System.out.println("Error while setting up application");
			System.out.println(e.getClass().getName() + " " + e.getMessage());
			e.printStackTrace();
			return;
		}
		// Prints the bound port, which is how the chosen port becomes known when 0 was requested.
		System.out.println("Listening on port " + Integer.toString(serverSocket.getLocalPort()));
		// Never exits on its own; an IOException from accept is printed and the loop keeps
		// accepting.
		while (true) {
			try {
				socket = serverSocket.accept();
				Thread instance = new Thread(new PortViewer(socket,debugParameter));
				instance.start();
				System.out.println("Creating new connection");
			} catch (IOException e) { 
				System.out.println(e.getClass().getName() + " " + e.getMessage());
			}
		}
	}

}
