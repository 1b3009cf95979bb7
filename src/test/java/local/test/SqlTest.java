/*
 * Exercises the testSql and testSql2 programs against the ACTIONS table, which knownRows empties
 * and refills with rows 1 to 3 (open, read, close) before each test. Each test runs a program's
 * main and compares the text from an Output instance, or a written file, with exact expected
 * strings.
 */
package local.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fentero.Output;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs against the MariaDB database of src/main/sql/tomcat.sql, reached as db.example.
 */
class SqlTest {

    static Connection connect() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://db.example/tomcat", "sampleuser", "PASSWORD_PLACEHOLDER");
    }

    @BeforeEach
    void knownRows() throws Exception {
        try (Connection connection = connect()) {
            // Emptying the table first keeps the count at 3 whatever earlier runs left behind.
            connection.createStatement().executeUpdate("DELETE FROM ACTIONS");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO ACTIONS (ID, NAME) VALUES (?, ?)");
            String[] names = {"open", "read", "close"};
            for (int i = 0; i < names.length; i++) {
                // IDs start at 1, so names[0] becomes row 1, 'open'.
                insert.setInt(1, i + 1);
                insert.setString(2, names[i]);
                insert.executeUpdate();
            }
        }
    }

    @Test
    void testSqlPrintsTheRowCount() {
        try (Output out = new Output()) {
            testSql.main(new String[0]);
            assertEquals("Database connection has been opened\nSELECT COUNT(*) FROM ACTIONS\n3\n"
                    + "Database connection has been closed\n", out.toString());
        }
    }

    @Test
    void testSql2WritesEveryRowToTheNamedFile() throws Exception {
        Path file = Path.of("target/actions.txt");
        // Removing any old file makes the assertion check only this run's output.
        Files.deleteIfExists(file);
        testSql2.main(new String[] {file.toString()});
        assertEquals("ID\tNAME\n1\topen\n2\tread\n3\tclose\n", Files.readString(file));
    }

    @Test
    void aFailingQueryReachesTheErrorReport() throws Exception {
        try (Connection connection = connect(); Output out = new Output()) {
            connection.createStatement().executeUpdate("RENAME TABLE ACTIONS TO ACTIONS_AWAY");
            try {
                testSql.main(new String[0]);
            } finally {
                // Renaming back in finally keeps later tests' knownRows working even if main
                // throws.
                connection.createStatement().executeUpdate("RENAME TABLE ACTIONS_AWAY TO ACTIONS");
            }
            // Only the error header and the database message are matched, so contains is used
            // instead of equals.
            assertTrue(out.toString().contains("*** Error in testSql\nTable 'tomcat.ACTIONS' doesn't exist"), out.toString());
        }
    }
}
