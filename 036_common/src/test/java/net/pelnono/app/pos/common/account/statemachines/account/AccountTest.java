package net.pelnono.app.pos.common.account.statemachines.account;

import static net.pelnono.app.pos.common.Machines.open;
import static net.pelnono.app.pos.common.Machines.reload;
import static net.pelnono.app.pos.common.Machines.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import net.pelnono.app.pos.common.Machines;
import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Collecting the paid slips of the store into accounting records. */
public class AccountTest {
	private static CashSlipDto slip;

	@BeforeClass
	public static void start() {
		Machines.start();
		MstoreDto store = reload(Machines.store());
		if (store.getCompany() == null) {
			McompanyDto company = new McompanyDto();
			company.setNum("1");
			store.setCompany(save(company));
			save(store);
		}
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("81");
		register.setStore(store);
		SalesTaxDto tax = new SalesTaxDto();
		tax.setRate(19.0);
		tax.setIdRateIn("9");
		SystemproductTypeDto type = new SystemproductTypeDto();
		type.setName("price");
		SystemproductDto priceChange = new SystemproductDto();
		priceChange.setDeclaration("Preisänderung");
		priceChange.setSalestax(save(tax));
		type.addToSystemproduct(priceChange);
		save(type);
		ChangeReasonDto reason = new ChangeReasonDto();
		reason.setReason("damaged");
		reason = save(reason);
		slip = Machines.paidSlip(register);
		for (double amount : new double[] { 11.9, 23.8 }) {
			CashPositionDto position = new CashPositionDto();
			position.setNow(new Date());
			position.setQuantity(1.0);
			position.setAmount(amount);
			position.setTaxIncluded(true);
			position.setSystem(priceChange);
			position.setPricechange(reason);
			slip.addToPositions(position);
		}
		slip = save(slip);
	}

	@Test
	public void aSlipWithTwoPriceChangesIsCollectedIntoOneCounterRecord() {
		Account machine = open(new Account());
		// the start collects the records a moment later
		long end = System.currentTimeMillis() + 10000;
		while (!"KEYTBL".equals(machine.getCurrentState()) && System.currentTimeMillis() < end) {
			Thread.yield();
		}

		assertTrue(reload(slip).getAccounting());
		double counter = 0;
		int records = 0;
		for (AccountingRecordDto record : DtoServiceAccess.getService(AccountingRecordDto.class)
				.find(new Query(new LCompare.Equal("slip.id", slip.getId())))) {
			counter += "110".equals(record.getBuchungsschluessel()) ? record.getBetrag() : 0;
			records++;
		}
		// each price change has its record, both booked against one counter record of their sum
		assertEquals(3, records);
		assertEquals(35.7, counter, 1e-9);
	}
}
