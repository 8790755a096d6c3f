/*
 * Runs the MariaDB and PostgreSQL person datamarts against rows inserted directly through JDBC,
 * then checks what their filters let through. start registers the persistence and metadata
 * services, opens one entity manager per unit so the tables exist, and only then starts the
 * platform. Each test calls store to reset that unit's tables and insert one company and three
 * persons under its table prefix. Then check sets the birthdate range and the other-date filter,
 * runs the query and compares sorted columns of the resulting cell set.
 */
package net.pelnono.app.tester.model.datamarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.DSLMetadataService;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.xtext.datamart.common.AEntityDatamart;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tester's person datamarts on their database servers (MariaDB and PostgreSQL on this machine),
 * as a table runs them, on rows stored here with birthdates no other test uses.
 */
public class TesterDatamartsTest {

	/**
	 * Runs once for the class, so both tests share the registered services and the started
	 * platform; the platform is started last, after both services are registered.
	 */
	@BeforeClass
	public static void start() {
		PersistenceService persistence = new PersistenceService();
		Platform.get().register(IPersistenceService.class, persistence);
		// the units create the tables of their entities, as at the start
		persistence.getEntityManagerFactory("mariadb").createEntityManager().close();
		persistence.getEntityManagerFactory("PostgreSQL").createEntityManager().close();
		Platform.get().register(IDSLMetadataService.class, new DSLMetadataService());
		Platform.get().start("net.pelnono.app.tester.model.datamarts");
	}

	/**
	 * Runs the statements in order through one statement on a fresh connection for the unit. The
	 * first statement that throws stops the rest, and the try block closes the statement and the
	 * connection either way.
	 */
	private static void sql(String unit, String... statements) throws SQLException {
		try (Connection connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection(unit);
				Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/**
	 * Puts the unit's tables, named by prefix (for example MARIADB_PERSON), into a known state.
	 * Earlier dmtest rows are deleted first so reruns do not duplicate them, and persons are
	 * deleted before the company because they point at it through COMPANY_ID.
	 */
	private static void store(String unit, String prefix) throws SQLException {
		String company = prefix + "_COMPANY";
		String person = prefix + "_PERSON";
		// The company insert sets no ID, so Lovelace's insert reads the company's ID back by
		// CNAME; Turing and Hopper get no company. Birthdates 02-03 and 03-04 fall in the first
		// half of 1901 and Hopper's 12-09 does not; the other dates are 06-01, 07-01 and 08-01.
		sql(unit, "delete from " + person + " where ID like 'dmtest-%'", "delete from " + company + " where CNAME = 'dmtest works'",
				"insert into " + company + " (CNAME, SUB_TITLE) values ('dmtest works', 'ltd')",
				"insert into " + person + " (ID, STRING_LEN1_ATTRIBUTE, FIRST_NAME, LAST_NAME, BIRTHDATE, ANOTHER_DATE, COMPANY_ID) select 'dmtest-1', 'p', 'Ada', 'Lovelace',"
						+ " DATE '1901-02-03', DATE '1901-06-01', ID from " + company + " where CNAME = 'dmtest works'",
				"insert into " + person + " (ID, STRING_LEN1_ATTRIBUTE, FIRST_NAME, LAST_NAME, BIRTHDATE, ANOTHER_DATE, COMPANY_ID) values ('dmtest-2', 'p', 'Alan', 'Turing',"
						+ " DATE '1901-03-04', DATE '1901-07-01', null)",
				"insert into " + person + " (ID, STRING_LEN1_ATTRIBUTE, FIRST_NAME, LAST_NAME, BIRTHDATE, ANOTHER_DATE, COMPANY_ID) values ('dmtest-3', 'p', 'Grace', 'Hopper',"
						+ " DATE '1901-12-09', DATE '1901-08-01', null)");
	}

	/**
	 * Finds the column whose first member caption on axis 0 equals name, then reads that column's
	 * cell in every row of axis 1. String.valueOf turns a null cell into "null", and sorting
	 * removes any dependence on row order; for example, the companies of Lovelace and Turing give
	 * ["dmtest works", "null"].
	 */
	private static List<String> column(DerivedCellSet cellSet, String name) {
		int index = -1;
		for (DerivedPosition position : cellSet.getAxes().get(0).getPositions()) {
			// There is no break, so if several captions match, the last one's ordinal is used.
			if (position.getMembers().get(0).getCaption().equals(name)) {
				index = position.getOrdinal();
			}
		}
		List<String> values = new ArrayList<>();
		for (int row = 0; row < cellSet.getAxes().get(1).getPositions().size(); row++) {
			values.add(String.valueOf(cellSet.getCell(index, row).getValue()));
		}
		Collections.sort(values);
		return values;
	}

	/** Picks the item of the filter whose SQL value is the given one, as the user picks it in the filter's box. */
	private static void select(DatamartFilter filter, String sqlValue) {
		// Compares against the item's SQL value, but selects by its key. When several items match,
		// the last one is selected; when none matches, the previous selection stays.
		for (Map.Entry<String, DatamartFilter.Item> item : filter.getItems().entrySet()) {
			if (item.getValue().getValue().equals(sqlValue)) {
				filter.setSelectedData(Arrays.asList(item.getKey()));
			}
		}
	}

	/** The birthdates in the first half of 1901, whose other date is from the first of July on. */
	private static void check(AEntityDatamart datamart, String personId) {
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		// Filter 0 takes a from/to date pair. Filter 1 takes a single item, chosen by the
		// vendor-specific SQL date text that the datamart itself produces.
		datamart.getFilters().get(0).setSelectedData(Arrays.asList(java.sql.Date.valueOf("1901-01-01"), java.sql.Date.valueOf("1901-06-30")));
		// With 1901-06-01 chosen, the expected result keeps other dates on or after it: Lovelace
		// (06-01) and Turing (07-01). Hopper is already excluded by birthdate.
		select(datamart.getFilters().get(1), datamart.vendorConvertToDateSQL(java.sql.Date.valueOf("1901-06-01")));
		DerivedCellSet cellSet = datamart.getResults(true, null, null);
		assertEquals(Arrays.asList("Lovelace", "Turing"), column(cellSet, "lastName"));
		assertEquals(Arrays.asList("dmtest works", "null"), column(cellSet, "companyName"));

		// Moving the other date to 1901-07-01 drops Lovelace, whose 06-01 is earlier, and leaves
		// only Turing.
		select(datamart.getFilters().get(1), datamart.vendorConvertToDateSQL(java.sql.Date.valueOf("1901-07-01")));
		cellSet = datamart.getResults(true, null, null);
		assertNotNull(cellSet);
		assertEquals(Arrays.asList("Turing"), column(cellSet, "lastName"));
		// The primary keys come from the last results, read by the ID column name passed in.
		assertEquals(Arrays.asList("dmtest-2"), datamart.getPrimaryListKeys(personId));
	}

	@Test
	public void mariadbPersonsOfTheDateRange() throws SQLException {
		store("mariadb", "MARIADB");
		check(new MariadbPersonDatamart(), "__MariadbPerson__ID__");
	}

	@Test
	public void postgreSQLPersonsOfTheDateRange() throws SQLException {
		store("PostgreSQL", "POSTGRESQL");
		check(new PostgreSQLPersonDatamart(), "__PostgreSQLPerson__ID__");
	}
}
