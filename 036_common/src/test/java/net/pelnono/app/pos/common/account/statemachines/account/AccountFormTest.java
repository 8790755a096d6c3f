/*
 * Runs the Account machine through its form. A stored slip has a locked accounting record whose
 * cost centre is "X"; the test picks it in the records combo box, clears the lock and stores
 * twice. The first store, still with "X", must leave the record locked. The second, after the cost
 * centre is typed as "4711", must unlock it and keep "4711". Widgets are found by their captions
 * through Machines.component.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import static net.pelnono.app.pos.common.Machines.component;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.standin.StateMachineForm;
import org.junit.Test;

import com.vaadin.event.FieldEvents.FocusEvent;
import com.vaadin.event.FieldEvents.FocusListener;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.TextField;

/** A record that collect locked for its missing cost centre is completed and unlocked in the machine's form. */
public class AccountFormTest {

	@Test
	public void aLockedRecordGetsItsTypedCostCentreAndIsStoredUnlocked() {
		Machines.start();
		// Register 82 keeps this slip apart from the registers 81 and 83 that AccountTest creates
		// in the same JVM.
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("82");
		register.setStore(Machines.store());
		CashSlipDto slip = Machines.paidSlip(register);
		// of today, in the period that the machine lists, and collected already
		slip.setTaxDate(new Date());
		// The record is saved against the stored slip, and record is replaced by the stored copy
		// so its id can be matched later.
		slip.setAccounting(true);
		AccountingRecordDto record = new AccountingRecordDto();
		record.setSlip(save(slip));
		record.setKontonummer("4400");
		record.setKostenart("4400");
		record.setKostenstelle("X");
		record.setLocked(true);
		record = save(record);
		// form waits until the machine has reached KEYTBL.
		StateMachineForm form = Machines.form(Account.class, "KEYTBL");
		ComboBox records = component(form, ComboBox.class, "accountrec");
		// The test fires the combo box's focus listeners by hand, as a user's focus would, before
		// reading its items.
		for (Object listener : records.getListeners(FocusEvent.class)) {
			((FocusListener) listener).focus(new FocusEvent(records));
		}
		// The combo box holds record objects loaded by the machine, not the one saved here, so the
		// row is found by comparing ids.
		for (Object row : records.getItemIds()) {
			if (record.getId().equals(((AccountingRecordDto) row).getId())) {
				records.setValue(row);
			}
		}
		Machines.settle(form.getMachine());
		// Picking a record must move the machine from KEYTBL to DATTBL.
		assertEquals("DATTBL", form.getMachine().getCurrentState());
		component(form, TextField.class, "valLocked").setValue("false");
		component(form, Button.class, "onStore").click();
		Machines.settle(form.getMachine());
		// The stored record is reloaded each time because the machine writes through its own
		// objects. The local record stays as first saved.
		assertTrue("refused while the cost centre is X", reload(record).getLocked());

		component(form, TextField.class, "accountrecKostenstelle").setValue("4711");
		component(form, Button.class, "onStore").click();
		Machines.settle(form.getMachine());
		// With the cost centre now "4711", the same store succeeds, so the lock is cleared and the
		// typed value is kept.
		assertFalse(reload(record).getLocked());
		assertEquals("4711", reload(record).getKostenstelle());
	}
}
