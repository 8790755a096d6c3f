/*
 * Checks the entrance state machine at gate "gate1": start saves a store whose customer service
 * points at a port where nothing listens, a gate entry of that store with openDrawer set, and one
 * customer card valid for thirty days. Each test opens a new machine for the gate, types a card
 * number, confirms it with Enter, and then looks at what the PeripheralControl bean sent: the
 * valid card opens the gate and the unknown one does not.
 */
package net.pelnono.app.pos.entrance.model.statemachines.entrance;

import static net.pelnono.app.Machines.key;
import static net.pelnono.app.Machines.open;
import static net.pelnono.app.Machines.save;
import static net.pelnono.app.Machines.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Date;

import net.pelnono.app.Machines;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.EntranceDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checking in at the gate of the entrance: while the store's customer service does not answer, a
 * card is checked against the customer cards held here, and a valid one opens the gate.
 */
public class EntranceTest {

	@BeforeClass
	public static void start() throws IOException {
		Machines.start();
		MstoreDto store = new MstoreDto();
		store.setStore_number(12);
		store.setStore_name("Main street");
		store.setWs_Host("localhost");
		// a port of this machine where no customer service listens
		try (ServerSocket socket = new ServerSocket(0)) {
			// The system picks a free port, and the socket is closed on leaving the block, before
			// any machine runs.
			store.setWs_Port(socket.getLocalPort());
		}
		store.setWs_Service("/cgi-bin/customer");
		store.setWs_Separator("/");
		// The reloaded store is kept so that the gate refers to the saved entry.
		store = save(store);
		EntranceDto gate = new EntranceDto();
		gate.setIp("gate1");
		gate.setStore(store);
		gate.setOpenDrawer(true);
		save(gate);
		CustomerIDDto card = new CustomerIDDto();
		card.setCharseq("4000123");
		// 86400000 ms is one day, so the card stays valid for 30 days from now.
		card.setValid_through(new Date(System.currentTimeMillis() + 86400000L * 30));
		save(card);
	}

	private static PeripheralControl gate(Entrance entrance) {
		// The machine keeps its beans by name; the test reads what this one has sent.
		return (PeripheralControl) entrance.getBeanMap().get("PeripheralControl");
	}

	@Test
	public void aValidCardOpensTheGate() {
		// The host name "gate1" matches the ip saved for the gate entry, which ties the machine to
		// that gate and its store.
		Entrance entrance = open(new Entrance(), "gate1");
		type(entrance, "4000123");
		key(entrance, "ENTER");

		assertTrue(gate(entrance).getSent().contains("CashDrawer.openDrawer=0"));
	}

	@Test
	public void anUnknownCardKeepsTheGateShut() {
		Entrance entrance = open(new Entrance(), "gate1");
		// No card with this number was saved, so the gate must not receive the open command.
		type(entrance, "4000999");
		key(entrance, "ENTER");

		assertFalse(gate(entrance).getSent().contains("CashDrawer.openDrawer=0"));
	}
}
