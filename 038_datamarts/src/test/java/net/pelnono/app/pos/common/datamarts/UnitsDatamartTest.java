/*
 * Checks two datamarts against a small database that start() builds once before any test runs.
 * start() registers the persistence and metadata services, starts the datamarts bundle, and then
 * creates and fills the CURRENCY and CURRENCY_UNIT tables through the businessdata connection.
 * Each test, or the currencies helper, makes a datamart, gives it a user, renders its filters and
 * fetches limited results. The assertions read the cells and the primary keys collected for the ID
 * column. The user's in- and not-filters are passed in through an anonymous User, so the same map
 * can be tried both ways.
 */
package net.pelnono.app.pos.common.datamarts;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.DSLMetadataService;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.UserFilter;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.junit.BeforeClass;
import org.junit.Test;

/** The units and currencies tables' datamarts: the coins and bills of every currency, and the currencies, as the tables run them. */
public class UnitsDatamartTest {

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("osbp.data.dir", Files.createTempDirectory("units").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IDSLMetadataService.class, new DSLMetadataService());
		// The platform starts only after both services are registered, and the connection below is
		// taken through DatamartsServiceBinder after that start.
		Platform.get().start("net.pelnono.app.pos.common.datamarts");
		try (Connection connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			statement.execute("create table CURRENCY (ID varchar(36) primary key, NAME varchar(20))");
			statement.execute("create table CURRENCY_UNIT (ID varchar(36) primary key, CURRENCY_ID varchar(36), NAME varchar(20),"
					+ " FACTOR double, ORDERING int, TYPE int, CONTENT_OF_ROLL int)");
			statement.execute("insert into CURRENCY values ('eur', 'EUR'), ('usd', 'USD')");
			// The two euro units are inserted with u2 at ORDERING 2 before u3 at ORDERING 1, and
			// the test expects u3 first, so rows follow ORDERING within a currency rather than
			// insert order.
			statement.execute("insert into CURRENCY_UNIT values ('u1', 'usd', '1 $', 1, 1, 1, 0), ('u2', 'eur', '10 EUR', 10, 2, 1, 0),"
					+ " ('u3', 'eur', '50 ct', 0.5, 1, 0, 40)");
		}
	}

	@Test
	public void unitsOfEachCurrencyInTheirOrder() {
		UnitsDatamart datamart = new UnitsDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		DerivedCellSet cellSet = datamart.getResults(true, null, null);

		List<String> rows = new ArrayList<>();
		for (int row = 0; row < cellSet.getFetchedRows(); row++) {
			// Each row is written as currency, unit name and factor; FACTOR is a double column, so
			// 10 prints as 10.0 and 0.5 prints as 0.5.
			rows.add(cellSet.getCell(0, row).getValue() + " " + cellSet.getCell(1, row).getValue() + " x" + cellSet.getCell(2, row).getValue());
		}
		assertEquals(Arrays.asList("EUR 50 ct x0.5", "EUR 10 EUR x10.0", "USD 1 $ x1.0"), rows);
		// The ID keys come back in the same order as the rows: u3, u2, u1.
		assertEquals(Arrays.asList("u3", "u2", "u1"), datamart.getPrimaryListKeys("__CurrencyUnit__ID__"));
	}

	/**
	 * Runs a CurrencyDatamart for a user whose getUserFilter returns the two given maps, either of
	 * which may be null, and returns the currency ids gathered for the ID column once the query
	 * has run.
	 */
	private static List<Object> currencies(Map<String, List<String>> inFilter, Map<String, List<String>> notFilter) {
		CurrencyDatamart datamart = new CurrencyDatamart();
		datamart.setUser(new User("clerk") {
			@Override
			public UserFilter getUserFilter() {
				return new UserFilter(inFilter, notFilter);
			}
		});
		datamart.renderFilters();
		datamart.getResults(true, null, null);
		return datamart.getPrimaryListKeys("__Currency__ID__");
	}

	@Test
	public void aUserSeesTheCurrenciesHisFilterNames() {
		Map<String, List<String>> inFilter = new HashMap<>();
		inFilter.put("net.pelnono.app.pos.common.entities.CashDrawerCurrency", Arrays.asList("d1"));
		inFilter.put("net.pelnono.app.pos.common.entities.CurrencyUnit", Arrays.asList("u1"));
		// filters on the drawers' currencies and on the units leave the currencies unrestricted
		assertEquals(Arrays.asList("eur", "usd"), currencies(inFilter, null));
		inFilter.put("net.pelnono.app.pos.common.entities.Currency", Arrays.asList("usd", "chf"));
		// Adding a Currency key narrows the result to usd; chf has no row, so it adds nothing to
		// the result.
		assertEquals(Arrays.asList("usd"), currencies(inFilter, null));
		// the ids of every key the entity's name is found in make one list
		assertEquals(Arrays.asList("eur"), currencies(null, inFilter));
	}
}
