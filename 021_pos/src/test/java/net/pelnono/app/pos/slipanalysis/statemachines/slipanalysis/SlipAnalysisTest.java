/*
 * Checks the SlipAnalysis machine on one paid cash slip. The setup saves register 12, drawer 12
 * and a shift on the shared business day, then a slip of 17.5 paid fully in cash. After the
 * analysis for that day has run, the test expects an analysed record for the slip with its cash
 * amount and with the slip's serial and drawer number as strings.
 */
package net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis;

import static net.pelnono.app.pos.Machines.key;
import static net.pelnono.app.pos.Machines.open;
import static net.pelnono.app.pos.Machines.save;
import static net.pelnono.app.pos.Machines.set;
import static org.junit.Assert.assertEquals;

import java.util.Date;

import net.pelnono.app.pos.Machines;
import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.junit.BeforeClass;
import org.junit.Test;

/** Analysing the paid slips of the store's business day by their kinds of payment. */
public class SlipAnalysisTest {
	private static CashSlipDto slip;

	@BeforeClass
	public static void start() {
		Machines.start();
		Machines.backoffice();
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("12");
		register.setStore(Machines.store());
		// Reassigned to the saved register, which the shift and the slip then link.
		register = save(register);
		CashDrawerDto drawer = new CashDrawerDto();
		drawer.setDrawerNumber("12");
		drawer.setStore(Machines.store());
		CashRegisterDrawersDto shift = new CashRegisterDrawersDto();
		shift.setRegister(register);
		shift.setDrawer(save(drawer));
		shift.setBusinessDay(Machines.DAY);
		// The shift is dated 8 × 3 600 000 ms, that is 8 hours, after DAY, and the slip 10 hours
		// after it.
		shift.setNow(new Date(Machines.DAY.getTime() + 8 * 3600000L));
		shift = save(shift);
		// Finds the payment method saved by Machines.store through its num "6"; backoffice() has
		// already called store(), so it exists.
		CashPaymentMethodDto cash = DtoServiceAccess.getService(CashPaymentMethodDto.class)
				.getFirst(new Query(new LCompare.Equal("num", "6")));
		slip = new CashSlipDto();
		slip.setRegister(register);
		slip.setDrawer(shift);
		slip.setNow(new Date(Machines.DAY.getTime() + 10 * 3600000L));
		slip.setSerial(4242);
		slip.setPayed(true);
		// Total and payment amount are both 17.5, so the slip is paid fully in cash.
		slip.setTotal(17.5);
		CashPaymentDto payment = new CashPaymentDto();
		payment.setMethodOfPayment(cash);
		payment.setAmount(17.5);
		slip.addToPayments(payment);
		slip = save(slip);
	}

	@Test
	public void thePaidSlipIsAnalysedWithItsCashPayment() {
		SlipAnalysis machine = open(new SlipAnalysis(), "backoffice1");
		set(machine, "valCrit2", Machines.DAY);
		// F9 runs the analysis for the day set as valCrit2; the query right after relies on key
		// having settled the machine.
		key(machine, "F9");

		AnalizedSlipDto analysed = DtoServiceAccess.getService(AnalizedSlipDto.class)
				.getFirst(new Query(new LCompare.Equal("slip.id", slip.getId())));
		assertEquals(17.5, analysed.getCash(), 1e-9);
		// Serial 4242 and drawer number 12 come back as strings.
		assertEquals("4242", analysed.getVwSerial());
		assertEquals("12", analysed.getVwDrawer());
	}
}
