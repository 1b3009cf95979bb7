/*
 * Writes a JDBC ResultSet as tab-separated text: a header line built from the metadata column
 * names, then one line for each row, advancing the cursor until next() returns false.
 */
package fentero.common;

import java.io.OutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Routines for handling SQL results.
 */
public class sqlHelper {

	/**
	 * Writes a line of column names, then one line per row, with the values separated by tabs.
	 * The stream is flushed but left open for the caller to close.
	 * @param results results to be written, read from their current position to the end
	 * @param output stream to which the lines are written
	 */
	public void printResultSet(ResultSet results, OutputStream output) throws SQLException {
		// The PrintStream is flushed but never closed, because closing it would also close the
		// caller's output stream.
		PrintStream writer = new PrintStream(output);
		ResultSetMetaData metaData = results.getMetaData();
		int columns = metaData.getColumnCount();
		for (int i = 1; i <= columns; i++) {
			// The tab goes before every column but the first, so three columns a, b and c print as
			// a, tab, b, tab, c with no trailing tab.
			writer.print((i > 1 ? "\t" : "") + metaData.getColumnName(i));
		}
		writer.println();
		while (results.next()) {
			for (int i = 1; i <= columns; i++) {
				// getString gives null for an SQL NULL, which string concatenation prints as the
				// word null.
				writer.print((i > 1 ? "\t" : "") + results.getString(i));
			}
			writer.println();
		}
		writer.flush();
	}
}
