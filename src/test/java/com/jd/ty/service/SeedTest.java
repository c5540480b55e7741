/*
 * Checks that starting the Spring context twice against one database leaves each seeded table
 * holding its rows exactly once.
 */
package com.jd.ty.service;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SeedTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void seedRowsAreThereOnceAfterTwoStarts() throws Exception {
		// A file database in a fresh temporary folder keeps the first context's data for the
		// second start, and is empty at the start of every run.
		String url = "jdbc:h2:file:" + folder.getRoot() + "/crm";
		String previous = System.getProperty("jdbc.url");
		// The contexts are built while jdbc.url points at this database; the old value is restored
		// afterwards.
		System.setProperty("jdbc.url", url);
		try {
			for (int start = 0; start < 2; start++) {
				new ClassPathXmlApplicationContext("Hbm-Context.xml", "DAO-Context.xml", "Service-Context.xml").close();
			}
		} finally {
			System.setProperty("jdbc.url", previous);
		}
		Connection connection = DriverManager.getConnection(url, "sa", "");
		try {
			ResultSet rs = connection.createStatement().executeQuery("select (select count(*) from DICTIONARY), (select count(*) from PROJECT_ATTRIBUTE),"
					+ " (select count(*) from FUNCTIONS), (select count(*) from ROLE), (select count(*) from PERMISSION),"
					+ " (select count(*) from USERS), (select count(*) from EMPLOYEE), (select count(*) from POSITIONS)");
			rs.next();
			// Each entry matches the count in the same position of the select above, from
			// DICTIONARY through POSITIONS.
			int[] expected = { 20, 6, 5, 2, 1, 2, 1, 1 };
			for (int i = 0; i < expected.length; i++) {
				assertEquals(expected[i], rs.getInt(i + 1));
			}
		} finally {
			connection.close();
		}
	}
}
