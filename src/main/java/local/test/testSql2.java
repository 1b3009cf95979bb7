package local.test;

import fentero.abstracts.databaseProperties;
import fentero.common.sqlHelper;

import java.io.FileOutputStream;
import java.sql.ResultSet;

import local.databaseInstance;

public class testSql2 {

	/**
	 * @param args optional name of the output file
	 */
	public static void main(String[] args) {
		// The output defaults to testSql2.txt in the working directory. The first argument
		// overrides it, and any further arguments are ignored.
		String outputFileName = "testSql2.txt";
		if (args.length > 0) {
			outputFileName = args[0];
		}
		databaseProperties data=new databaseInstance();
		sqlHelper helper = new sqlHelper();

		// Opening the file first means an unwritable path fails before any database connection
		// is made. The file and the connection are closed in any case.
		try (FileOutputStream outputFile = new FileOutputStream(outputFileName); data) {
			data.connect();
			System.out.println("Database connection has been opened");
			System.out.println("SELECT * FROM ACTIONS");
			ResultSet results= data.executeQuery("SELECT * FROM ACTIONS");
			// The result set is read here, before data.close(), while its connection is still
			// open.
			helper.printResultSet(results, outputFile);
			data.close();
			System.out.println("Database connection has been closed");
			outputFile.close();

		} catch (Exception e) {
			System.out.println("*** Error in testSql");
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

}
