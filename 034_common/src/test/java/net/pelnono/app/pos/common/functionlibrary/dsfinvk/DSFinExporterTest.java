/*
 * Logs paid slips through DSFinManager as TSE-signed sales turnover, then runs the DSFinV-K export
 * for the register group. It checks the files in the returned zip by counting the lines that hold
 * the client id, a slip reference or a sum. The setup saves, once per class, a chain of store, TSE
 * with its internals, register group, register, cash method, product and 19 percent tax, and every
 * slip references these shared DTOs. The test ends by checking that the export closed the closing
 * it covered, so the next logged slip starts a new one.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.dtos.DSFin_BusinessCase;
import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.dtos.TSEProcessType;
import net.pelnono.app.pos.common.dtos.TSETransactionType;
import net.pelnono.pos.tse.common.resultclasses.FinishTransactionResult;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.junit.BeforeClass;
import org.junit.Test;

/** The slips logged into a register group's closing are exported as the DSFinV-K files. */
public class DSFinExporterTest {
	/** The client id of the register group: its name, customer number and store number. */
	private static final String CLIENT = "G1#1001#12";
	/**
	 * Shared entities saved in start and referenced by every slip; the export is run for this
	 * group.
	 */
	private static RegisterGroupDto group;
	private static CashRegisterDto register;
	private static CashPaymentMethodDto cash;
	private static MproductDto product;
	private static SalesTaxDto vat;
	private static CurrencyDto euro;

	@BeforeClass
	public static void start() {
		TestStateMachine.start("net.pelnono.app.pos.common.functionlibrary");
		euro = new CurrencyDto();
		euro.setName("EUR");
		euro.setSymbol("EUR");
		save(CurrencyDto.class, euro);
		MstoreDto store = new MstoreDto();
		store.setStore_number(12);
		store.setStore_name("Laden");
		store.setCurrency(euro);
		save(MstoreDto.class, store);
		SecurityDeviceInternalsDto internals = new SecurityDeviceInternalsDto();
		internals.setSerialNumber("5e1a");
		internals.setSigAlgo("ecdsa-plain-SHA256");
		internals.setTimeFormat("unixTime");
		internals.setPdEncoding("UTF-8");
		internals.setPublicKey("BAQ=");
		internals.setCertificate("MIIB");
		save(SecurityDeviceInternalsDto.class, internals);
		SecurityDeviceTseDto tse = new SecurityDeviceTseDto();
		tse.setName("tse1");
		tse.setSdNumber(1);
		tse.setSdInternals(internals);
		save(SecurityDeviceTseDto.class, tse);
		group = new RegisterGroupDto();
		group.setGroupName("G1");
		group.setCustomerNumber("1001");
		group.setStore(store);
		save(RegisterGroupDto.class, group);
		register = new CashRegisterDto();
		register.setNum("3");
		register.setStore(store);
		register.setTse(tse);
		register.setRegisterGroup(group);
		save(CashRegisterDto.class, register);
		cash = new CashPaymentMethodDto();
		cash.setName("Bar");
		cash.setDsfinvPaymentType(DSFinV_PaymentTypes.DSFIN_CASH);
		save(CashPaymentMethodDto.class, cash);
		product = new MproductDto();
		product.setSku("4711");
		product.setProduct_name("Kaffee");
		save(MproductDto.class, product);
		vat = new SalesTaxDto();
		vat.setRate(19);
		vat.setIdDSFinvK(1);
		save(SalesTaxDto.class, vat);
	}

	private static <T> void save(Class<T> type, T dto) {
		DtoServiceAccess.getService(type).update(dto);
	}

	/** A paid slip of one position for the amount, logged as the TSE signed it. */
	private static CashSlipDto loggedSlip(long serial, double amount, boolean withCancelledPosition) {
		CashSlipDto slip = new CashSlipDto();
		slip.setRegister(register);
		slip.setSerial(serial);
		slip.setNow(new Date());
		slip.setTotal(amount);
		slip.setPayed(true);
		// Every slip has the same start time, and its end time is the start plus its serial, so
		// each slip ends at a different time: 4711 ends 4711 seconds later.
		slip.setTimestampStartUnixTime(1773484200L);
		slip.setTimestampEndUnixTime(1773484200L + serial);
		slip.addToPositions(position(1, amount));
		if (withCancelledPosition) {
			// A position numbered 0 and priced 99.0, which the test expects to be left out of
			// lines.csv; the slip total and payment stay at the paid amount.
			slip.addToPositions(position(0, 99.0));
		}
		CashSlipTaxDto tax = new CashSlipTaxDto();
		tax.setSalestax(vat);
		// The net is the gross over 1.19 rounded to cents, and the tax is the remainder. So 11.90
		// gives 10.00 net and 1.90 tax, and 5.00 gives 4.20 net and 0.80 tax.
		tax.setAmount(Math.round(amount / 1.19 * 100) / 100.0);
		tax.setTax(amount - tax.getAmount());
		slip.addToTaxes(tax);
		CashPaymentDto payment = new CashPaymentDto();
		payment.setMethodOfPayment(cash);
		payment.setCurency(euro);
		payment.setAmount(amount);
		payment.setNow(new Date());
		slip.addToPayments(payment);
		save(CashSlipDto.class, slip);
		FinishTransactionResult signed = new FinishTransactionResult();
		// The serial doubles as the TSE signature counter of the logged transaction.
		signed.signatureCounter = serial;
		DSFinManager.saveDSFinVKData(new TestStateMachine(), slip, null, TSETransactionType.TSE_TRANSACTION_RECEIPT,
				TSEProcessType.TSE_PROCESS_SALES_RECEIPT, DSFin_BusinessCase.turnover, signed);
		return slip;
	}

	private static CashPositionDto position(int num, double amount) {
		CashPositionDto position = new CashPositionDto();
		position.setNum(num);
		position.setNow(new Date());
		position.setProduct(product);
		position.setSalestax(vat);
		position.setQuantity(1.0);
		position.setPrice(amount);
		position.setAmount(amount);
		return position;
	}

	/**
	 * Reads every zip entry into a map from its name to its text, decoded as UTF-8; if an entry
	 * name appears twice, the later text is kept.
	 */
	private static Map<String, String> unzip(byte[] zip) throws Exception {
		Map<String, String> files = new HashMap<>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				files.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		return files;
	}

	/**
	 * Counts the lines that contain the text anywhere, so a part may also match inside a longer
	 * value.
	 */
	private static long lines(String text, String part) {
		return text.lines().filter(line -> line.contains(part)).count();
	}

	@Test
	public void aClosingIsExportedWithItsSlipsPositionsAndSums() throws Exception {
		loggedSlip(4711, 11.90, true);
		loggedSlip(4712, 5.00, false);
		DSFin_CloseDto closing = DSFinManager.getLastClosing(group);
		// Both slips went into the group's first closing.
		assertEquals(1, closing.getClosingNumber());

		Map<String, String> files = unzip(new DSFinExporter().runDSFinVKExport(null, group, 1, 1));

		// One transaction line per slip carries the client id. Only the first slip's line holds
		// its reference of store 12, register 3 and serial 4711.
		assertEquals(2, lines(files.get("transactions.csv"), CLIENT));
		assertEquals(1, lines(files.get("transactions.csv"), "12-3-4711"));
		// the cancelled position of the first slip is left out
		assertEquals(2, lines(files.get("lines.csv"), CLIENT));
		// The cash per currency sums both payments: 11.90 + 5.00 = 16.90.
		assertEquals(1, lines(files.get("cash_per_currency.csv"), "16.90"));
		assertEquals(1, lines(files.get("cashpointclosing.csv"), CLIENT));
		assertEquals(1, lines(files.get("location.csv"), CLIENT));
		// the exported closing is closed: the next slip opens closing 2
		assertTrue(DSFinManager.getClosing(closing.getId()).getClosingTime() != null);
		// Closing 1 is closed, so this slip cannot join it and opens closing 2.
		loggedSlip(4713, 1.00, false);
		assertEquals(2, DSFinManager.getLastClosing(group).getClosingNumber());
	}
}
