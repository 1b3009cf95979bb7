package local.test;

import fentero.abstracts.databaseProperties;

import local.databaseInstance;

public class testSql {

	public static void main(String[] args) {
		databaseProperties data=new databaseInstance();

		try (data) {
			data.connect();
			System.out.println("Database connection has been opened");
			System.out.println("SELECT COUNT(*) FROM ACTIONS");
			// COUNT(*) returns a single value, the number of rows in ACTIONS.
			System.out.println(data.executeSimpleQuery("SELECT COUNT(*) FROM ACTIONS"));
			data.close();
			System.out.println("Database connection has been closed");

		} catch (Exception e) {
			// Any failure in connecting, querying or closing ends up here. The connection is closed
			// in any case.
			System.out.println("*** Error in testSql");
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

}
