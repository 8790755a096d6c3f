/*
 * Checks the Transfer machine end to end. A confirmed order is chosen at the back office and
 * transferred, and it must then be marked exported with its serial in orders.xml in the exports
 * folder. That output is then read back through the Address and Orders data interchanges, and the
 * imported copy must keep the customer, store, status, address and position of the original. The
 * class setup saves the order with its status, customer, product bundle and address once.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import static net.pelnono.app.pos.Machines.open;
import static net.pelnono.app.pos.Machines.reload;
import static net.pelnono.app.pos.Machines.save;
import static net.pelnono.app.pos.Machines.set;
import static net.pelnono.app.pos.Machines.trigger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;

import net.pelnono.app.pos.Machines;
import net.pelnono.app.pos.backoffice.datainterchanges.Address;
import net.pelnono.app.pos.backoffice.datainterchanges.Orders;
import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Transferring the confirmed orders chosen at the back office to the partner. */
public class TransferTest {
	private static COrderDto order;

	@BeforeClass
	public static void start() {
		Machines.start();
		Machines.backoffice();
		SelectionTypeDto status = new SelectionTypeDto();
		// A selection type named COrder.status, whose item CONFIRMED becomes the order's status.
		status.setName("COrder.status");
		SelectionTypeItemDto confirmed = new SelectionTypeItemDto();
		confirmed.setDescription("CONFIRMED");
		confirmed.setSelType(save(status));
		McustomerDto customer = new McustomerDto();
		customer.setAccount_num(4711);
		MproductDto product = new MproductDto();
		product.setSku("T815");
		MbundleDto bundle = new MbundleDto();
		bundle.setContent(6);
		bundle.setProduct(save(product));
		OrderPosDto position = new OrderPosDto();
		// One position of quantity 2.0 at price 3.5, checked again on the imported order.
		position.setNum(1);
		position.setQuantity(2.0);
		position.setPrice(3.5);
		position.setBundle(save(bundle));
		MaddressDto address = new MaddressDto();
		address.setName("Weber Moebel Lager");
		address.setCity("Regensburg");
		order = new COrderDto();
		order.setSerial(815);
		order.setDeliveryAddress(save(address));
		order.setStore(Machines.store());
		order.setCustomer(save(customer));
		order.setStatus(save(confirmed));
		// The position is added unsaved and goes to the service together with the order.
		order.addToPositions(position);
		// Reassigned to the saved order, whose id is used to tell it from the imported copy.
		order = save(order);
	}

	@Test
	public void theChosenOrderIsMarkedAsExportedAndItsFileReadsBackWithItsPositions() throws Exception {
		Transfer machine = open(new Transfer(), "backoffice1");
		set(machine, "ordersel", order);
		trigger(machine, "onTransfer");
		// the transfer starts a moment later
		long end = System.currentTimeMillis() + 10000;
		// Spins on the last trigger, because settle right after onTransfer could return before the
		// transfer has begun; a timeout falls through to the assertions.
		while (!"onEnter".equals(machine.getLastTrigger()) && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		Machines.settle(machine);

		assertTrue(reload(order).getExported());
		// The exported orders.xml is read as UTF-8 text and must contain the serial 815.
		String file = new String(Files.readAllBytes(Machines.exports.resolve("orders.xml")), StandardCharsets.UTF_8);
		assertTrue(file.contains("<serial>815</serial>"));

		// the Address import stores the address again under its file's key, as in a new data folder
		Files.write(Machines.exports.resolve("address.xml"), ("<MaddressList><Maddress><name>Weber Moebel Lager</name><city>Regensburg</city>"
				+ "<dkname>WEBER-REGENSBURG</dkname><id>" + order.getDeliveryAddress().getId() + "</id></Maddress></MaddressList>").getBytes(StandardCharsets.UTF_8));
		// Address runs as an import of the address.xml written just above, which carries the saved
		// address's id.
		Address addresses = new Address();
		addresses.setDirection(IDataInterchange.Direction.IMPORT);
		addresses.run();
		// the Orders import reads the file back as a new order with the same links and positions
		Orders orders = new Orders();
		orders.setDirection(IDataInterchange.Direction.IMPORT);
		// Orders runs as an import after the Address import has finished.
		orders.run();
		// The serial is compared as the long 815L, although it was set from an int.
		Collection<COrderDto> found = DtoServiceAccess.getService(COrderDto.class).find(new Query(new LCompare.Equal("serial", 815L)));
		// The original order also has serial 815, so it is filtered out by id; if no other order
		// is found, the AssertionError carries the exported file's text.
		COrderDto imported = found.stream().filter(o -> !o.getId().equals(order.getId())).findFirst().orElseThrow(() -> new AssertionError(file));
		assertEquals(4711, imported.getCustomer().getAccount_num());
		// Links are compared by id, so the imported order must point to the same store, status and
		// address as the original.
		assertEquals(order.getStore().getId(), imported.getStore().getId());
		assertEquals(order.getStatus().getId(), imported.getStatus().getId());
		assertEquals(order.getDeliveryAddress().getId(), imported.getDeliveryAddress().getId());
		assertEquals(1, imported.getPositions().size());
		OrderPosDto position = imported.getPositions().get(0);
		assertEquals("T815", position.getBundle().getProduct().getSku());
		// A delta of 0.0 requires quantity and price to come back exactly.
		assertEquals(2.0, position.getQuantity(), 0.0);
		assertEquals(3.5, position.getPrice(), 0.0);
	}
}
