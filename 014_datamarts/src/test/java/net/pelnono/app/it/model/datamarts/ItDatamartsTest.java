/*
 * Checks the IT model's datamarts against rows written straight into the businessdata persistence
 * unit. start brings up the platform with persistence and metadata services, binds a task client
 * backed by two static lists, and creates the device and partition tables. Each test then builds a
 * datamart, renders its filters, calls getResults and reads columns through column. The task lists
 * are returned by reference, so tasks added between calls appear in the next result.
 */
package net.pelnono.app.it.model.datamarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.osbp.bpm.api.BPMServiceBinder;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.standin.BpmEngine;
import org.eclipse.osbp.standin.DSLMetadataService;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.user.User;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.junit.BeforeClass;
import org.junit.Test;

/** The IT model's datamarts as its tables run them: the partitions of a device, and the user's tasks. */
public class ItDatamartsTest {

	/** The IT model has no processes of its own: the tasks the BPM engine holds for the user are stored here. */
	private static final List<BPMTaskSummary> OWNED = new ArrayList<>();
	/**
	 * Second list the task client can return; the task test puts task 7 here and expects it as the
	 * only row.
	 */
	private static final List<BPMTaskSummary> CLAIMABLE = new ArrayList<>();

	/**
	 * The data directory property and both service registrations come before Platform.start; the
	 * tables are made only afterwards, through the persistence service that the datamarts' binder
	 * hands out.
	 */
	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("osbp.data.dir", Files.createTempDirectory("itdatamarts").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IDSLMetadataService.class, new DSLMetadataService());
		Platform.get().start("net.pelnono.app.it.model.datamarts");
		// Only the task list is overridden: the owned flag picks one of the two static lists.
		new BPMServiceBinder().bindTaskClient(new BpmEngine() {
			@Override
			public List<BPMTaskSummary> getUserTaskList(IUser user, boolean owned) {
				return owned ? CLAIMABLE : OWNED;
			}
		});
		try (Connection connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			statement.execute("create table DEVICES (ID varchar(36) primary key, DEVICE_NAME varchar(40))");
			statement.execute("create table PARTITIONS (ID varchar(36) primary key, PARTITION_NAME varchar(40), MOUNTED_ON varchar(40),"
					+ " USED_SPACE_LIMIT double, HOURS_TO_LIMIT int, DEVICE_ID varchar(36))");
			statement.execute("insert into DEVICES values ('d1', 'fileserver'), ('d2', 'printer')");
			// Partitions p1 and p2 sit on d1 (fileserver) and p3 on d2 (printer); the device
			// filter test relies on this split.
			statement.execute("insert into PARTITIONS values ('p1', 'sda1', '/', 90, 100, 'd1'), ('p2', 'sda2', '/home', 80, 20, 'd1'),"
					+ " ('p3', 'mmc0', '/spool', 95, 5, 'd2')");
		}
	}

	/**
	 * Takes the ordinal of the column whose first member caption equals name, then reads that cell
	 * for every row on axis 1. The loop does not stop at a match, so a duplicate caption resolves
	 * to the last one. Values are sorted, so the row order from the query does not matter.
	 */
	private static List<String> column(DerivedCellSet cellSet, String name) {
		int index = -1;
		for (DerivedPosition position : cellSet.getAxes().get(0).getPositions()) {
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

	@Test
	public void partitionsOfAllDevicesOrOfTheChosenOne() {
		PartitionsDatamart datamart = new PartitionsDatamart();
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		assertEquals(Arrays.asList("*", "fileserver", "printer"), new ArrayList<>(datamart.getFilters().get(0).getItems().keySet()));
		assertEquals(Arrays.asList("mmc0", "sda1", "sda2"), column(datamart.getResults(true, null, null), "partitionName"));

		// Selecting fileserver keeps only p1 and p2, so mountedOn gives / and /home and Device
		// repeats fileserver twice.
		datamart.getFilters().get(0).setSelectedData(Arrays.asList("fileserver"));
		DerivedCellSet cellSet = datamart.getResults(true, null, null);
		assertEquals(Arrays.asList("/", "/home"), column(cellSet, "mountedOn"));
		assertEquals(Arrays.asList("fileserver", "fileserver"), column(cellSet, "Device"));
	}

	/**
	 * Neither datamart gets setUser and both still return rows: both measures, and the one
	 * measurement, whose 42 in a double column reads back as 42.0.
	 */
	@Test
	public void measuresAndTheirValuesWithNoUserSet() throws Exception {
		try (Connection connection = DatamartsServiceBinder.getPersistenceService().getPersistenceUnitConnection("businessdata");
				Statement statement = connection.createStatement()) {
			statement.execute("create table MEASURE (ID varchar(36) primary key, MEASURE_NAME varchar(40), UNIT varchar(10), LIMITS double)");
			statement.execute("create table TIMELINE (ID varchar(36) primary key, TIMELINE timestamp)");
			statement.execute("create table MEASUREMENT (ID varchar(36) primary key, MEASURED_VALUE double, DEVICE_ID varchar(36),"
					+ " TIMELINE_ID varchar(36), MEASURE_NAME_ID varchar(36), PARTITIONS_ID varchar(36))");
			statement.execute("insert into MEASURE values ('m1', 'used', '%', 90), ('m2', 'load', '%', 80)");
			statement.execute("insert into MEASUREMENT values ('v1', 42, 'd1', null, 'm1', 'p1')");
		}
		// as the datamarts' own tests run them: no setUser
		MeasureDatamart measures = new MeasureDatamart();
		measures.renderFilters();
		assertEquals(Arrays.asList("load", "used"), column(measures.getResults(true, null, null), "measureName"));

		ProcieTableDatamart values = new ProcieTableDatamart();
		values.renderFilters();
		assertEquals(Arrays.asList("42.0"), column(values.getResults(true, null, null), "measuredValue"));
	}

	@Test
	public void tasksOfTheUserOrThoseTheUserMayClaim() {
		TaskMenuDatamart datamart = new TaskMenuDatamart();
		// Without a user the result is null, not an empty cell set.
		assertNull(datamart.getResults());
		datamart.setUser(new User("Administrator"));
		datamart.renderFilters();
		CLAIMABLE.add(new BPMTaskSummary(7, "cashup", 1, null, "Count drawer", "Drawer 01", "Ready", new Date()));
		DerivedCellSet cellSet = datamart.getResults();
		assertEquals(Arrays.asList("7"), column(cellSet, "TaskId"));

		// Once OWNED holds tasks 8 and 9, the same datamart returns exactly those two, with its
		// seven columns in the order asserted below.
		OWNED.add(new BPMTaskSummary(8, "cashup", 2, "Administrator", "Close day", "Store 7", "InProgress", new Date()));
		OWNED.add(new BPMTaskSummary(9, "order", 3, "Administrator", "Order goods", "Supplier", "Reserved", new Date()));
		cellSet = datamart.getResults();
		List<String> captions = new ArrayList<>();
		cellSet.getAxes().get(0).getPositions().forEach(p -> captions.add(p.getMembers().get(0).getCaption()));
		assertEquals(Arrays.asList("TaskId", "Priority", "Name", "Status", "Subject", "ProcessId", "CreatedOn"), captions);
		assertEquals(Arrays.asList("Close day", "Order goods"), column(cellSet, "Name"));
		assertEquals(Arrays.asList("InProgress", "Reserved"), column(cellSet, "Status"));
	}
}
