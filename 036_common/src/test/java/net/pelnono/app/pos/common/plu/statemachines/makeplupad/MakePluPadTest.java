/*
 * Checks that the MakePluPad state machine puts a stored product on a pad key. One product is
 * saved once for the class; the test opens the machine, triggers onSwip3, sets the product,
 * confirms its SKU appears, triggers onOk and reloads the product to read its PLU.
 */
package net.pelnono.app.pos.common.plu.statemachines.makeplupad;

import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static net.pelnono.app.pos.common.Machines.trigger;
import static net.pelnono.app.pos.common.Machines.set;
import static org.junit.Assert.assertEquals;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.MproductDto;

import org.junit.BeforeClass;
import org.junit.Test;

/** Putting a product on a key of the PLU pad: the product keeps the key for the next load. */
public class MakePluPadTest {
	/**
	 * Saved once in start() and shared by every test; the value returned by save replaces the
	 * unsaved object, so later reloads start from the stored one.
	 */
	private static MproductDto product;

	@BeforeClass
	public static void start() {
		Machines.start();
		product = new MproductDto();
		product.setSku("4711");
		product.setProduct_name("Eau de Cologne");
		product.setPluLabel("Cologne");
		product = save(product);
	}

	@Test
	public void theProductOfTheSkuIsPutOnTheChosenKey() {
		MakePluPad machine = open(new MakePluPad());
		trigger(machine, "onSwip3");
		// the product is chosen in the product list
		set(machine, "productset", product);
		// Setting productset fills prodsku from the product, so this reads back the SKU set in
		// start().
		assertEquals("4711", machine.get("prodsku"));
		trigger(machine, "onOk");

		// The reloaded product is checked, not the local object, so the assertion sees the PLU
		// that onOk wrote.
		assertEquals("b3", reload(product).getPlu());
	}
}
