/*
 * Checks the backoffice datamarts as a table drives them, on rows written through the businessdata
 * persistence unit. start brings up the platform and creates every base table once, filling the
 * lookup, store, drawer and slip tables. The beeper table starts empty, and each beeper test
 * clears and refills it. sql runs statements on one connection, and column reads one column by
 * caption in row order. Tables and rows persist across tests, so one test's schema changes remain
 * for the tests that run after it.
 */
package net.pelnono.app.pos.backoffice.datamarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.DSLMetadataService;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.UserFilter;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.junit.BeforeClass;
import org.junit.Test;

/** The backoffice datamarts as a table runs them: setUser, renderFilters, getResults, on rows stored here. */
public class BackofficeDatamartsTest {

	/**
	 * Sets the data directory and registers both services before Platform.start; the tables come
	 * after, through the datamarts' binder.
	 */
	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("osbp.data.dir", Files.createTempDirectory("datamarts").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IDSLMetadataService.class, new DSLMetadataService());
		Platform.get().start("net.pelnono.app.pos.backoffice");
		// Four slips sit on register r1 in store s1, drawer 01: c1 (anna, 10) and c2 (ben, 20) are
		// paid, c3 (anna, 30) falls in the later month, and c4 (ben, 40) is unpaid. The date range
		// test picks among these.
		sql("create table BEEPER (ID varchar(36) primary key, NAME varchar(40), TYPE int, LENGTH int, FREQUENCY int)",
				"create table SELECTION_TYPE (ID varchar(36) primary key, DESCRIPTION varchar(40))",
				"create table CHANGE_REASON (ID varchar(36) primary key, REASON varchar(40), SEL_TYPE_ID varchar(36))",
				"create table MSTORE (ID varchar(36) primary key, STORE_NUMBER int, STORE_NAME varchar(40), STORE_LOGO blob)",
				"create table CASH_REGISTER (ID varchar(36) primary key, STORE_ID varchar(36))",
				"create table CASH_DRAWER (ID varchar(36) primary key, DRAWER_NUMBER varchar(10), DRAWER_DESCRIPTION varchar(40))",
				"create table CASH_REGISTER_DRAWERS (ID varchar(36) primary key, DRAWER_ID varchar(36))",
				"create table CASH_SLIP (ID varchar(36) primary key, REGISTER_ID varchar(36), DRAWER_ID varchar(36), TAX_DATE date,"
						+ " CASHIER varchar(20), SALES double, CLAIMS double, TOTAL double, CURRENT_DAY int, PRINTED boolean,"
						+ " EXPORTED boolean, ACCOUNTING boolean, TAX_INCLUDED boolean, CHARGE_LICENCES boolean, STATUS int, PAYED boolean)",
				"insert into SELECTION_TYPE values ('st1', 'price'), ('st2', 'return')",
				"insert into CHANGE_REASON values ('cr1', 'damaged', 'st1'), ('cr2', 'promotion', 'st1'), ('cr3', 'wrong size', 'st2')",
				"insert into MSTORE values ('s1', 7, 'Main street', null)", "insert into CASH_REGISTER values ('r1', 's1')",
				"insert into CASH_DRAWER values ('d1', '01', 'front')", "insert into CASH_REGISTER_DRAWERS values ('rd1', 'd1')",
				"insert into CASH_SLIP values ('c1', 'r1', 'rd1', DATE '2024-03-01', 'anna', 10, 0, 10, 1, true, false, false, true, false, 0, true),"
						+ " ('c2', 'r1', 'rd1', DATE '2024-03-02', 'ben', 20, 0, 20, 1, true, false, false, true, false, 5, true),"
						+ " ('c3', 'r1', 'rd1', DATE '2024-04-01', 'anna', 30, 0, 30, 1, true, false, false, true, false, 0, true),"
						+ " ('c4', 'r1', 'rd1', DATE '2024-03-03', 'ben', 40, 0, 40, 1, true, false, false, true, false, 0, false)");
	}

	/**
	 * Runs the statements in order on a single statement object and closes both statement and
	 * connection, even when one fails; a failing statement stops those after it.
	 */
	private static void sql(String... statements) throws Exception {
		try (Connection connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/**
	 * Same lookup as in the column reads: the last position whose first caption equals name gives
	 * the index, or -1 if none does. Values are not sorted, so assertions follow the row order the
	 * query returns.
	 */
	private static List<String> column(DerivedCellSet cellSet, String name) {
		List<DerivedPosition> columns = cellSet.getAxes().get(0).getPositions();
		int index = -1;
		for (DerivedPosition position : columns) {
			if (position.getMembers().get(0).getCaption().equals(name)) {
				index = position.getOrdinal();
			}
		}
		List<String> values = new ArrayList<>();
		for (int row = 0; row < cellSet.getAxes().get(1).getPositions().size(); row++) {
			values.add(String.valueOf(cellSet.getCell(index, row).getValue()));
		}
		return values;
	}

	/**
	 * Two beepers inserted in this order give two rows, and frequency lists 440 then 880.
	 */
	@Test
	public void plainDatamartReadsEveryRowAndThenAnEmptyTable() throws Exception {
		sql("delete from BEEPER", "insert into BEEPER values ('b1', 'short', 1, 100, 440), ('b2', 'long', 2, 900, 880)");
		BeeperDatamart datamart = new BeeperDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		DerivedCellSet cellSet = datamart.getResults(true, null, null);

		List<String> captions = new ArrayList<>();
		cellSet.getAxes().get(0).getPositions().forEach(p -> captions.add(p.getMembers().get(0).getCaption()));
		// The ID column comes last in captions and is the one getPrimaryListKeys is asked for.
		assertEquals(Arrays.asList("name", "type", "length", "frequency", "__Beeper__ID__"), captions);
		assertEquals(2, cellSet.getAxes().get(1).getPositions().size());
		assertEquals(Arrays.asList("440", "880"), column(cellSet, "frequency"));
		assertEquals(Arrays.asList("b1", "b2"), datamart.getPrimaryListKeys("__Beeper__ID__"));
		assertTrue(datamart.contains("b2"));

		// The same datamart instance queries again: with the table empty, the row axis has no
		// positions and the key list is empty rather than holding the earlier b1 and b2.
		sql("delete from BEEPER");
		cellSet = datamart.getResults(true, null, null);
		assertEquals(0, cellSet.getAxes().get(1).getPositions().size());
		assertTrue(datamart.getPrimaryListKeys("__Beeper__ID__").isEmpty());
	}

	@Test
	public void userWithARowFilterSeesOnlyItsRowsAndAMissingTableGivesNoResult() throws Exception {
		sql("delete from BEEPER", "insert into BEEPER values ('b3', 'mid', 1, 300, 660), ('b4', 'high', 1, 300, 990)");
		BeeperDatamart datamart = new BeeperDatamart();
		datamart.setUser(new User("clerk") {
			@Override
			public UserFilter getUserFilter() {
				// The row filter maps the Beeper entity name to the IDs the user may see; with
				// only b4 allowed, b3 (660) drops out and frequency gives 990.
				return new UserFilter(Collections.singletonMap("net.pelnono.app.pos.common.entities.Beeper", Arrays.asList("b4")), null);
			}
		});
		datamart.renderFilters();
		assertEquals(Arrays.asList("990"), column(datamart.getResults(true, null, null), "frequency"));
		assertEquals(Arrays.asList("b4"), datamart.getPrimaryListKeys("__Beeper__ID__"));

		// no table of tares was ever stored: the query fails and the table shows nothing
		TareDatamart tares = new TareDatamart();
		tares.setUser(new User("Administrator"));
		tares.renderFilters();
		assertNull(tares.getResults(true, null, null));
	}

	@Test
	public void detailDatamartKeepsTheRowsOfTheSelectedMaster() {
		ChangeReasonDatamart datamart = new ChangeReasonDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		// No master row is selected yet, so all three change reasons are fetched.
		assertEquals(3, datamart.getResults().getFetchedRows());

		// the table puts the id selected in the master table into the filter that selects by id
		DatamartFilter byId = datamart.getFilters().get(0);
		assertTrue(byId.isSelectbyid());
		// The value goes into the statement as written, quotes included; st1 owns cr1 and cr2,
		// while cr3 belongs to st2 and drops out.
		byId.setSql("'st1'");
		DerivedCellSet cellSet = datamart.getResults(true, null, null);
		assertEquals(Arrays.asList("damaged", "promotion"), column(cellSet, "reason"));
		assertEquals(Arrays.asList("cr1", "cr2"), datamart.getPrimaryListKeys("__ChangeReason__ID__"));
	}

	@Test
	public void dateRangeDatamartKeepsTheDaysInTheRangeAndNeedsOne() {
		SalesPaymentsDatamart datamart = new SalesPaymentsDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		// The third filter lists drawers: "*" first, then drawer number 01 from CASH_DRAWER.
		DatamartFilter drawers = datamart.getFilters().get(2);
		assertEquals(Arrays.asList("*", "01"), new ArrayList<>(drawers.getItems().keySet()));
		// without a range the statement has no condition for its date placeholder: no result
		assertNull(datamart.getResults(true, null, null));

		DatamartFilter days = datamart.getFilters().get(0);
		// The first filter takes the range as two dates, start then end.
		days.setSelectedData(Arrays.asList(java.sql.Date.valueOf("2024-03-01"), java.sql.Date.valueOf("2024-03-31")));
		DerivedCellSet cellSet = datamart.getResults(true, null, null);
		// the unpaid slip and the one of April stay out
		assertEquals(Arrays.asList("anna", "ben"), column(cellSet, "cashier"));
		assertEquals(Arrays.asList("2024-03-01", "2024-03-02"), column(cellSet, "businessDay"));

		// With drawer 01 chosen and the range moved to the later month, only c3 is left; its 30
		// prints as 30.0.
		drawers.setSelectedData(Arrays.asList("01"));
		days.setSelectedData(Arrays.asList(java.sql.Date.valueOf("2024-04-01"), java.sql.Date.valueOf("2024-04-30")));
		assertEquals(Arrays.asList("30.0"), column(datamart.getResults(true, null, null), "amount"));
	}

	@Test
	public void xReportShowsTheSlipsOfTheStoreWithItsName() throws Exception {
		// Adds columns and tables beyond those of start, plus one cash payment of 10 for slip c1
		// by method Cash; these changes stay for every test that runs later.
		sql("alter table CASH_SLIP add NOW timestamp", "alter table CASH_SLIP add SERIAL bigint", "alter table CASH_REGISTER add NUM varchar(10)",
				"create table CASH_PAYMENT_METHOD (ID varchar(36) primary key, NAME varchar(40))",
				"create table CASH_DRAWER_SUM (ID varchar(36) primary key, NAME varchar(40), ORDERING int, AMOUNT double, LOCKED boolean)",
				"create table CASH_PAYMENT (ID varchar(36) primary key, SIGNATURE_BITMAP varchar(40), AMOUNT double, SLIP_ID varchar(36),"
						+ " METHOD_OF_PAYMENT_ID varchar(36), CLOSE_ID varchar(36))",
				"insert into CASH_PAYMENT_METHOD values ('pm1', 'Cash')", "insert into CASH_PAYMENT values ('p1', null, 10, 'c1', 'pm1', null)");
		XReportDatamart datamart = new XReportDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		DerivedCellSet cellSet = datamart.getResults(true, null, null);
		// All four slips belong to register r1 of store s1, so each row carries that store's name.
		assertEquals(Collections.nCopies(4, "Main street"), column(cellSet, "store_name"));
		assertTrue(column(cellSet, "payArt").contains("Cash"));
	}

	@Test
	public void cashCloseOfTheDayOffersEveryDrawerToChooseFrom() {
		TotalCashPaymentCloseDayDatamart datamart = new TotalCashPaymentCloseDayDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		// The drawer filter is found by its SQL type, not by position, and offers "*" and 01.
		DatamartFilter drawers = datamart.getFilters().stream().filter(f -> f.getType() == DatamartFilter.FilterType.SQL).findFirst().get();
		assertEquals(Arrays.asList("*", "01"), new ArrayList<>(drawers.getItems().keySet()));
	}
}
