/*
 * Drives the Order machine through its StateMachineForm and checks what the form's components and
 * the machine hold. Each test calls Machines.start itself, since there is no class setup. The
 * first saves what an order needs: a company and a cash customer on the store, a country with a
 * food tax, the order status selection, a customer, and four products with bundles. It then types
 * a name prefix that two products share and picks one from the product table. The second selects a
 * customer whose address has only a name and a city, and checks that the phone and country values
 * come out as empty strings.
 */
package net.pelnono.app.pos.common.order.statemachines.order;

import static net.pelnono.app.pos.common.Machines.component;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.standin.StateMachineForm;
import org.junit.Test;

import com.vaadin.event.FieldEvents.FocusEvent;
import com.vaadin.event.FieldEvents.FocusListener;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Table;

/**
 * A product typed by a name prefix that two products share is picked in the form's product selection, which offers just
 * those two, for the position.
 */
public class OrderFormTest {

	@Test
	public void theProductSelectionOffersTheTwoMatchesAndThePickedOneGoesOntoThePosition() {
		Machines.start();
		MstoreDto store = reload(Machines.store());
		// A company is made only if the shared store has none yet, so running the tests again does
		// not replace it.
		if (store.getCompany() == null) {
			McompanyDto company = new McompanyDto();
			company.setNum("1");
			store.setCompany(save(company));
		}
		McustomerDto cash = new McustomerDto();
		cash.setAccount_num(4100);
		cash.setFullname("cash customer");
		store.setCash_customer(save(cash));
		// The store's country is matched by name with the saved CountryDto that the tax and the
		// address use.
		store.setStore_country("Deutschland");
		save(store);
		CountryDto country = new CountryDto();
		country.setName("Deutschland");
		country = save(country);
		SalesTaxCodeDto food = new SalesTaxCodeDto();
		food.setName("food");
		SalesTaxDto tax = new SalesTaxDto();
		tax.setCountry(country);
		tax.setCode(food = save(food));
		tax.setRate(7.0);
		// The 7 food tax is valid from epoch zero, so it applies at any order date.
		tax.setValid_from(new Date(0));
		save(tax);
		SelectionTypeDto status = new SelectionTypeDto();
		status.setName("COrder.status");
		status = save(status);
		// The status selection named COrder.status gets two items, OPEN and TRANSFERED.
		for (String description : new String[] { "OPEN", "TRANSFERED" }) {
			SelectionTypeItemDto item = new SelectionTypeItemDto();
			item.setSelType(status);
			item.setDescription(description);
			save(item);
		}
		MaddressDto address = new MaddressDto();
		address.setName("Beekeeper");
		address.setCountry(country);
		// The phone is an empty string, not null.
		address.setPhone1("");
		McustomerDto customer = new McustomerDto();
		customer.setAccount_num(4101);
		customer.setFullname("Beekeeper");
		customer.setAddress(save(address));
		customer = save(customer);
		// Only Honigmelone and Honigtau start with Honig; the other two must not be offered.
		for (String name : new String[] { "Honigmelone", "Apfel", "Honigtau", "Birne" }) {
			MproductDto product = new MproductDto();
			// The sku is the upper-cased name, and each product gets a bundle of content 1,
			// through which the position reaches its product.
			product.setSku(name.toUpperCase());
			product.setProduct_name(name);
			product.setTaxcode(food);
			MbundleDto bundle = new MbundleDto();
			bundle.setProduct(save(product));
			bundle.setContent(1.0);
			save(bundle);
		}

		StateMachineForm form = Machines.form(Order.class, "KEYTBL");
		AbstractStateMachine machine = form.getMachine();
		Table customers = component(form, Table.class, "customersel");
		for (Object row : customers.getItemIds()) {
			if (customer.getId().equals(((McustomerDto) row).getId())) {
				// Selecting the customer's row moves the machine from KEYTBL to DATTBL.
				customers.setValue(row);
			}
		}
		Machines.settle(machine);
		assertEquals("DATTBL", machine.getCurrentState());
		// onFocussku puts the input on the sku, so the typed text goes there.
		component(form, Button.class, "onFocussku").click();
		Machines.settle(machine);
		Machines.type(machine, "Honig");
		Machines.key(machine, "ENTER");
		// The prefix matches two products, so the machine waits in PRODUCT for a pick.
		assertEquals("PRODUCT", machine.getCurrentState());
		// the form reads the rows anew on what the user does next (a trigger that PRODUCT ignores)
		component(form, Button.class, "onFocussku").click();
		Table products = component(form, Table.class, "productsel");
		// A TreeSet sorts the names, so the check does not depend on row order.
		Set<String> offered = new TreeSet<>();
		Object picked = null;
		for (Object row : products.getItemIds()) {
			offered.add(((MproductDto) row).getProduct_name());
			// The Honigtau row is kept for the pick below.
			picked = "Honigtau".equals(((MproductDto) row).getProduct_name()) ? row : picked;
		}
		assertEquals("[Honigmelone, Honigtau]", offered.toString());
		// the set that the machine keeps in memory is offered as it is, read from no store
		ComboBox sets = component(form, ComboBox.class, "productset");
		// The focus listeners are called by hand, which is what fills the combo box.
		for (Object listener : sets.getListeners(FocusEvent.class)) {
			((FocusListener) listener).focus(new FocusEvent(sets));
		}
		// The combo box holds exactly one item, the machine's own productset.
		assertEquals(Collections.singletonList(machine.get("productset")), new ArrayList<>(sets.getItemIds()));
		products.setValue(picked);
		component(form, Button.class, "onProductSel").click();
		// the machine takes the picked product's sku as typed a moment later
		long end = System.currentTimeMillis() + 5000;
		// The loop polls for up to 5000 ms, settling the machine until the position appears.
		while (machine.get("orderpos") == null && System.currentTimeMillis() < end) {
			Machines.settle(machine);
		}
		assertEquals("DATTBL", machine.getCurrentState());
		OrderPosDto position = (OrderPosDto) machine.get("orderpos");
		assertNotNull(position);
		// The position's bundle leads to the picked product, not to the other match.
		assertEquals("Honigtau", position.getBundle().getProduct().getProduct_name());
	}

	@Test
	public void aCustomerWhoseAddressHasNeitherPhoneNorCountryIsSelected() {
		Machines.start();
		// Machines.store() is called only for its effect of making the store before the form
		// opens.
		Machines.store();
		MaddressDto address = new MaddressDto();
		address.setName("Miller");
		// The address has a name and a city only, with neither phone nor country.
		address.setCity("Bremen");
		McustomerDto customer = new McustomerDto();
		customer.setAccount_num(4102);
		customer.setFullname("Miller");
		customer.setAddress(save(address));
		customer = save(customer);

		StateMachineForm form = Machines.form(Order.class, "KEYTBL");
		AbstractStateMachine machine = form.getMachine();
		Table customers = component(form, Table.class, "customersel");
		for (Object row : customers.getItemIds()) {
			if (customer.getId().equals(((McustomerDto) row).getId())) {
				customers.setValue(row);
			}
		}
		Machines.settle(machine);
		assertEquals("DATTBL", machine.getCurrentState());
		assertEquals("", machine.get("valphone"));
		// A missing phone and country come out as empty strings, not null.
		assertEquals("", machine.get("valcountry"));
	}
}
