/*
 * Creates a new Access database file named new.mdb with the Jackcess library, builds a table with
 * an integer column a and a text column b, inserts three rows, then prints the column names and
 * the whole table. Every step runs inside one try block, so any failure prints the exception's
 * class name and message and skips all later steps.
 */
package com.healthmarketscience.jackcess.tests;

import com.healthmarketscience.jackcess.Column;
import com.healthmarketscience.jackcess.ColumnBuilder;
import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.Table;
import com.healthmarketscience.jackcess.TableBuilder;

import java.io.File;
import java.sql.Types;
import java.util.List;

/**
 * This program tests creating a new database file.
 *
 */
public class secondTest {
	public static void main(String[] args) {
		try {
			System.out.println("Starting secondTest");
			Database db = Database.create(new File("new.mdb"));
			Table newTable 
			= new TableBuilder("NewTable")
			.addColumn(new ColumnBuilder("a").setSQLType(Types.INTEGER).toColumn())
			.addColumn(new ColumnBuilder("b").setSQLType(Types.VARCHAR).toColumn())
			.toTable(db);
			// Values are given in column order, so 1 goes to a and "foo" goes to b.
			newTable.addRow(1, "foo");
			newTable.addRow(2, "xyzzy");
			newTable.addRow(3, "abcdef");
			db.flush();
			System.out.println("List names of columns");
			System.out.println("There are "+Integer.toString(newTable.getColumnCount())+" columns");
			List<Column> columnList = newTable.getColumns();
			// The bound is the column count, 2 here, which matches the size of the list from
			// getColumns.
			for (int i=0; i<newTable.getColumnCount(); i++) {
				System.out.println(columnList.get(i).getName());
			}
			System.out.println("Display contents of table");
			System.out.println(newTable.display());
			db.flush();
			// Close is reached only when nothing has thrown, because there is no finally block.
			db.close();
			System.out.println("Ending secondTest");
		} catch (Exception e) {
			System.out.println("Exception "+e.getClass().getName()+" "+e.getMessage());
		}
	}
}
