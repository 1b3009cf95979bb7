/*
 * Holds JDBC connection settings that a subclass must fill in before connect(), then runs queries
 * over the one Connection that connect() opens. Calls must go connect(), then any number of
 * queries, then close(); a query before connect() or after close() finds connection null and
 * throws. executeSimpleQuery reads one value and releases its own Statement, while the ResultSet
 * from executeQuery lives on until close().
 */
package fentero.abstracts;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Connection settings and simple query methods for a JDBC database.
 * A subclass such as local.databaseInstance fills in the settings.
 */
public abstract class databaseProperties implements AutoCloseable {
	protected String accountName = null;
	protected String password = null;
	protected int portNumber = 0;
	protected String domainName = null;
	protected String handlerClass = null;
	protected String connectionString = null;
	protected Connection connection = null;

	/**
	 * Loads the driver named by handlerClass and opens a connection on connectionString.
	 */
	public void connect() throws ClassNotFoundException, SQLException {
		// Class.forName loads the driver class so that it can register with DriverManager; a null
		// handlerClass makes it throw before any connection is tried.
		Class.forName(handlerClass);
		connection = DriverManager.getConnection(connectionString, accountName, password);
	}

	/**
	 * Runs a query that gives a single value, such as SELECT COUNT(*).
	 * @param sql query text
	 * @return first column of the first row as text, or null when there is no row
	 */
	public String executeSimpleQuery(String sql) throws SQLException {
		Statement statement = connection.createStatement();
		try {
			ResultSet results = statement.executeQuery(sql);
			// Only the first row is read and only its first column, JDBC columns being numbered
			// from 1; any further rows or columns are ignored.
			if (results.next()) {
				return results.getString(1);
			}
			return null;
		} finally {
			// Runs after the return, the null return or an SQLException alike, so the Statement is
			// released however the method ends; closing a Statement also closes its ResultSet.
			statement.close();
		}
	}

	/**
	 * Runs a query. The results can be read until close() is called.
	 * @param sql query text
	 * @return results of the query
	 */
	public ResultSet executeQuery(String sql) throws SQLException {
		return connection.createStatement().executeQuery(sql);
	}

	/**
	 * Closes the connection together with any open results.
	 */
	public void close() throws SQLException {
		if (connection != null) {
			connection.close();
			// Clearing the field makes a second close() do nothing and leaves the object ready for
			// another connect().
			connection = null;
		}
	}
}
