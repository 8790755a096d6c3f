/*
 * Tests the DTO services for the IT asset model. It stores a firm, then a device that refers to it
 * and holds one partition. It reads the device back, adds a second partition with an update, and
 * deletes the device. The services are looked up through DtoServiceAccess after wire has
 * registered a persistence service and a mapper access on the shared platform. Each assertion
 * checks what the mapping carries across the round trip.
 */
package net.pelnono.app.it.model.dtos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.util.Collection;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.junit.BeforeClass;
import org.junit.Test;

/** A device of the IT asset model stored with its firm and partitions on the "businessdata" unit. */
public class ItDtoServiceTest {

	@BeforeClass
	public static void wire() throws Exception {
		// A new temporary data directory gives each run an empty database.
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("it").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
	}

	@Test
	public void storesReadsUpdatesAndDeletesADeviceWithItsFirmAndPartitions() {
		IDTOService<FirmDto> firms = DtoServiceAccess.getService(FirmDto.class);
		IDTOService<DevicesDto> devices = DtoServiceAccess.getService(DevicesDto.class);
		IDTOService<PartitionsDto> partitions = DtoServiceAccess.getService(PartitionsDto.class);

		FirmDto firm = new FirmDto();
		firm.setFirmName("Procie");
		// update also inserts a new DTO, and the firm is stored first so the device can refer to
		// an existing row.
		firms.update(firm);

		DevicesDto device = new DevicesDto();
		device.setDeviceName("srv01");
		device.setIpAddress("10.0.0.1");
		device.setCheckSpace(true);
		device.setFirm(firm);
		PartitionsDto root = new PartitionsDto();
		root.setPartitionName("/dev/sda1");
		root.setMountedOn("/");
		root.setUsedSpaceLimit(90);
		// The partition is added on the DTO and saved together with the device in the single
		// update below.
		device.addToPartitions(root);
		devices.update(device);

		// The device is loaded by the id its DTO already had before it was saved.
		DevicesDto read = devices.get(device.getId());
		assertEquals("srv01", read.getDeviceName());
		assertEquals(true, read.getCheckSpace());
		assertEquals("Procie", read.getFirm().getFirmName());
		assertEquals(1, read.getPartitions().size());
		assertEquals("/", read.getPartitions().get(0).getMountedOn());

		read.setStatus("up");
		PartitionsDto data = new PartitionsDto();
		data.setPartitionName("/dev/sdb1");
		data.setMountedOn("/data");
		read.addToPartitions(data);
		// The device read back still holds the first partition, so after this update two
		// partitions belong to it.
		devices.update(read);
		// The filter follows the device relation's id path, so it counts the partitions stored for
		// this device.
		Collection<PartitionsDto> stored = partitions.find(new Query(new LCompare.Equal("device.id", device.getId())));
		assertEquals(2, stored.size());
		assertEquals("up", devices.get(device.getId()).getStatus());

		// A freshly read DTO is passed to delete, not the one updated above.
		devices.delete(devices.get(device.getId()));
		assertNull(devices.get(device.getId()));
		// the partitions belong to the device and go with it; the firm stays
		assertNull(partitions.get(data.getId()));
		assertNotNull(firms.get(firm.getId()));
	}
}
