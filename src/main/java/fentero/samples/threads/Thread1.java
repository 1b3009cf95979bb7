/*
 * Shows how Thread.join changes what the main thread sees about a worker thread's life. ThreadA
 * prints seven timestamped lines about one second apart, so it runs for about six seconds.
 * run(boolean) starts a worker and checks isAlive at points a, b and c, with a full join first
 * when the flag is true. run(int) uses a timed join instead. main runs the four scenarios one
 * after another on one instance.
 */
package fentero.samples.threads;

import java.util.Date;

/**
 * This classes demonstrates basic operation of Java threads by 
 * starting threads using an internal class and reporting from
 * the main program whether they are still alive.
 */
public class Thread1 {
	
	protected class ThreadA implements Runnable {
		public void run() {
			// Only i=0 skips the sleep, so the first line prints at once and the seventh about six
			// seconds later.
			for (int i=0; i<7; i++) {
				if (i==0) {
				} else {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				System.out.println("Thread A -- "+Integer.toString(i)+" "+(new Date().toString()));
			}
		}
	}
	
	/**
	 * Prints "alive" or "not alive" after the timestamp, depending on value.
	 */
	public void print1(String loc, boolean value) {
		System.out.print("Main thread -- "+(new Date().toString())+" (Point "+loc+") -- Inner thread is ");
		if (value) {
		} else {
			System.out.print("not ");
		}
		System.out.println("alive");
	}
	
	public void run(boolean flag) {
		System.out.println("*****");
		System.out.println("Runing test with flag = "+Boolean.toString(flag));
		if (flag) {
			System.out.println("join() applied to thread");
		} else {
			System.out.println("No join() method called");
		}
		Thread inner1 = new Thread(new ThreadA());
		inner1.start();
		print1("a",inner1.isAlive());
		if (flag) {
			try {
				// join blocks until ThreadA.run returns, so point b then reports the worker as not
				// alive.
				inner1.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		print1("b",inner1.isAlive());
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		print1("c",inner1.isAlive());
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void run(int value) {
		System.out.println("*****");
		System.out.println("Runing test with join("+Integer.toString(value)+")");
		System.out.println("Main thread -- (point a) "+(new Date().toString()));
		Thread inner1 = new Thread(new ThreadA());
		inner1.start();
		try {
			// join(value) waits at most value milliseconds, and join(0) waits until the thread
			// ends. So run(0) acts like a full join, while run(1500) returns after 1.5 s with the
			// worker still running.
			inner1.join(value);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		print1("b",inner1.isAlive());
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		print1("c",inner1.isAlive());
		// Five more checks, d0 to d4, one second apart, show when the worker ends. With 1500 they
		// fall at about 3.5 to 7.5 s, across the worker's six-second end.
		for (int i=0; i<5; i++) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			print1("d"+Integer.toString(i),inner1.isAlive());
		}
	}
	
	/**
	 * Main program
	 *
	 */
	public static void main(String[] args) {
		Thread1 instance = new Thread1();
		instance.run(true);
		instance.run(false);
		instance.run(0);
		instance.run(1500);
	}
}
