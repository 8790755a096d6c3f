/*
 * Checks that the units datamart, run against CURRENCY and CURRENCY_UNIT tables created and filled
 * in a fresh temporary data directory, returns one row per unit sorted by currency name and then
 * by ORDERING, and that its primary keys come in that same order. The platform services are
 * registered and the bundle started before the tables are made, because the connection is taken
 * through the persistence service that DatamartsServiceBinder holds after the start.
 */
package net.pelnono.app.pos.common.datamarts;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.DSLMetadataService;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.junit.Test;

/** The units table's datamart: the coins and bills of every currency, as the table runs it. */
public class UnitsDatamartTest {

	@Test
	public void unitsOfEachCurrencyInTheirOrder() throws Exception {
		// A new directory for every run, so this run's CREATE TABLE statements never meet tables
		// left over from an earlier one.
		System.setProperty("osbp.data.dir", Files.createTempDirectory("units").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IDSLMetadataService.class, new DSLMetadataService());
		Platform.get().start("net.pelnono.app.pos.common.datamarts");
		try (Connection connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			statement.execute("create table CURRENCY (ID varchar(36) primary key, NAME varchar(20))");
			statement.execute("create table CURRENCY_UNIT (ID varchar(36) primary key, CURRENCY_ID varchar(36), NAME varchar(20),"
					+ " FACTOR double, ORDERING int, TYPE int, CONTENT_OF_ROLL int)");
			statement.execute("insert into CURRENCY values ('eur', 'EUR'), ('usd', 'USD')");
			// The insert order differs from the expected order. EUR sorts before USD, so u1 comes
			// last even though it is inserted first. Within EUR, '50 ct' has ORDERING 1 and '10
			// EUR' has 2, so u3 comes before u2.
			statement.execute("insert into CURRENCY_UNIT values ('u1', 'usd', '1 $', 1, 1, 1, 0), ('u2', 'eur', '10 EUR', 10, 2, 1, 0),"
					+ " ('u3', 'eur', '50 ct', 0.5, 1, 0, 40)");
		}
		UnitsDatamart datamart = new UnitsDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		DerivedCellSet cellSet = datamart.getResults(true, null, null);

		List<String> rows = new ArrayList<>();
		for (int row = 0; row < cellSet.getFetchedRows(); row++) {
			// Each row is joined as currency name, unit name, "x" and factor. FACTOR is a double
			// column, so 10 comes back as "10.0" and 0.5 as "0.5".
			rows.add(cellSet.getCell(0, row).getValue() + " " + cellSet.getCell(1, row).getValue() + " x" + cellSet.getCell(2, row).getValue());
		}
		assertEquals(Arrays.asList("EUR 50 ct x0.5", "EUR 10 EUR x10.0", "USD 1 $ x1.0"), rows);
		// The keys under the ID column follow the same row order, u3, u2, u1, and not the insert
		// order.
		assertEquals(Arrays.asList("u3", "u2", "u1"), datamart.getPrimaryListKeys("__CurrencyUnit__ID__"));
	}
}
