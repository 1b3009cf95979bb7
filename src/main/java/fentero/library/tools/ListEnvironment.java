/*
 * Reads the process environment variables, sorts their names alphabetically and prints each name
 * and its value on its own line.
 */
package fentero.library.tools;

import java.util.Collections;
import java.util.Map;
import java.util.Vector;

/*
 * Class used to show the environment variables set.
 */

public class ListEnvironment {
	public static void main(String [] args)
	{
		Map<String, String> env = System.getenv();
		Vector<String> set = new Vector<String>(env.keySet());
		Collections.sort(set);
		for (int i = 0; i < set.size(); i++)
		{
			String key = set.elementAt(i);
			System.out.println(key + " " + env.get(key));
		}
	}
}
