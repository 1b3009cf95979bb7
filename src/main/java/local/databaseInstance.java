package local;

import fentero.abstracts.databaseProperties;

/**
 * This class provides the database properties for the
 * application.
 */
public class databaseInstance extends databaseProperties {

	/**
	 * Fills in the connection settings inherited from databaseProperties.
	 */
	public databaseInstance() {
		accountName = "sampleuser";
		password = "PASSWORD_PLACEHOLDER";
		portNumber = 1521;
		domainName = "db.example";
		handlerClass = "com.mysql.jdbc.Driver";
		connectionString = "jdbc:mysql://db.example/tomcat";
	}

}
