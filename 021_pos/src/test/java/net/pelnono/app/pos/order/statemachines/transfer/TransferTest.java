package net.pelnono.app.pos.order.statemachines.transfer;

import static net.pelnono.app.pos.Machines.open;
import static net.pelnono.app.pos.Machines.reload;
import static net.pelnono.app.pos.Machines.save;
import static net.pelnono.app.pos.Machines.set;
import static net.pelnono.app.pos.Machines.trigger;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.pelnono.app.pos.Machines;
import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;

import org.junit.BeforeClass;
import org.junit.Test;

/** Transferring the confirmed orders chosen at the back office to the partner. */
public class TransferTest {
	private static COrderDto order;

	@BeforeClass
	public static void start() {
		Machines.start();
		Machines.backoffice();
		SelectionTypeItemDto confirmed = new SelectionTypeItemDto();
		confirmed.setDescription("CONFIRMED");
		order = new COrderDto();
		order.setSerial(815);
		order.setStore(Machines.store());
		order.setStatus(save(confirmed));
		order = save(order);
	}

	@Test
	public void theChosenOrderIsMarkedAsExported() throws Exception {
		Transfer machine = open(new Transfer(), "backoffice1");
		set(machine, "ordersel", order);
		trigger(machine, "onTransfer");
		// the transfer starts a moment later
		long end = System.currentTimeMillis() + 10000;
		while (!"onEnter".equals(machine.getLastTrigger()) && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		Machines.settle(machine);

		assertTrue(reload(order).getExported());
		assertTrue(new String(Files.readAllBytes(Machines.exports.resolve("orders.xml")), StandardCharsets.UTF_8).contains("<serial>815</serial>"));
	}
}
