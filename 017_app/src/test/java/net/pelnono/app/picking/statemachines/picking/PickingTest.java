/*
 * Drives the picking state machine, opened for the host "picking", with a scanner's digits
 * followed by Enter. Each test opens a new machine after the shared platform has started, checks
 * the slip it loaded and the number of positions still to pick in storage, and then sees either
 * one position picked or the input refused with a message.
 */
package net.pelnono.app.picking.statemachines.picking;

import static net.pelnono.app.Machines.key;
import static net.pelnono.app.Machines.open;
import static net.pelnono.app.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.pelnono.app.Machines;

import org.junit.BeforeClass;
import org.junit.Test;

/** Picking the positions of an order slip by scanning the products' GTINs. */
public class PickingTest {

	@BeforeClass
	public static void start() {
		Machines.start();
	}

	@Test
	public void aScannedGtinPicksItsPositionOfTheSlip() {
		// Opening waits until the machine has loaded the slip: order number 115027 with four
		// positions to do.
		Picking picking = open(new Picking(), "picking");
		assertEquals("115027", picking.get("orderno"));
		assertEquals(4, picking.getStorage("picking", "todo"));

		// A 13-digit code, sent digit by digit as a scanner would, then confirmed with Enter.
		type(picking, "4001242000656");
		key(picking, "ENTER");

		assertEquals("EIMI Pearl Styler XXL 150 ml", picking.get("product"));
		assertEquals(1.0, ((Number) picking.get("quantity")).doubleValue(), 0.0);
		// One picked position lowers the count to do from 4 to 3.
		assertEquals(3, picking.getStorage("picking", "todo"));
		// the scan is taken: the field is empty for the next one
		assertEquals("", picking.get("gtin"));
	}

	@Test
	public void aShortCodeIsRefusedWithAMessage() {
		Picking picking = open(new Picking(), "picking");
		// Three digits are too short for a GTIN.
		type(picking, "123");
		key(picking, "ENTER");

		assertTrue(String.valueOf(picking.get("message")).contains("Eingabe ungültig"));
		// The refused input stays in the field and the count to do is unchanged at 4.
		assertEquals("123", picking.get("gtin"));
		assertEquals(4, picking.getStorage("picking", "todo"));
	}
}
