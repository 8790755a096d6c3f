/*
 * Runs the TSE service in the test JVM and signs slips through it as the POS does. Each register
 * gets its own register group and its own TSE entry, pointed at the service's local port. A
 * machine is set up past the group's licence check, and each slip is saved, started at the TSE,
 * saved, logged and saved again. The first test checks the ids, counters and process data the
 * slips receive, then finds the first slip's finish log in the TSE export inside the DSFinV-K zip
 * and verifies the slip's signature over it with the device certificate.
 */
package net.pelnono.app.pos.common.posbase.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.RegisterGroupDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceInternalsDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinExporter;
import net.pelnono.app.se.service.TseService;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.junit.BeforeClass;
import org.junit.Test;

/** The POS signs its slips through the project's TSE service, started in this JVM as its command line does. */
public class PosBaseTseTest {
	/**
	 * Admin PIN given to every TSE entry; TIME_PIN is the time PIN of the registers expected to
	 * sign.
	 */
	private static final String ADMIN_PIN = "<MASTER_PIN>";
	private static final String TIME_PIN = "12345678";
	private static int port;
	private static McustomerDto customer;
	private static CashPaymentMethodDto cash;
	private static CurrencyDto euro;
	private static MstoreDto store;

	@BeforeClass
	public static void start() throws Exception {
		TestStateMachine.start("net.pelnono.app.pos.common.functionlibrary");
		// Starts the service and keeps the port it listens on; every TSE entry is set to this port
		// with host localhost.
		port = TseService.start();
		McurrencyNamesDto euroCode = new McurrencyNamesDto();
		euroCode.setIsoCode("EUR");
		euroCode.setName("Euro");
		euroCode = save(McurrencyNamesDto.class, euroCode);
		euro = new CurrencyDto();
		euro.setName("EUR");
		euro.setOfficial(euroCode);
		euro = save(CurrencyDto.class, euro);
		McompanyDto company = new McompanyDto();
		company.setCompanyName("Laden GmbH");
		company = save(McompanyDto.class, company);
		store = new MstoreDto();
		store.setStore_number(14);
		store.setCurrency(euro);
		store.setCompany(company);
		store = save(MstoreDto.class, store);
		customer = new McustomerDto();
		customer.setGrossflag(true);
		customer = save(McustomerDto.class, customer);
		cash = new CashPaymentMethodDto();
		cash.setNum("6");
		cash.setName("Bar");
		cash = save(CashPaymentMethodDto.class, cash);
	}

	/**
	 * Returns the reloaded DTO; callers keep that return value, so later references carry the
	 * stored state.
	 */
	private static <T> T save(Class<T> type, T dto) {
		return DtoServiceAccess.getService(type).updateAndReload(dto);
	}

	/** A register of its own group whose TSE is the service, logged in with the admin and time PINs. */
	private static CashRegisterDto register(String group, int tseNumber, String timePin) {
		SecurityDeviceTseDto tse = new SecurityDeviceTseDto();
		tse.setName("tse" + tseNumber);
		tse.setSdNumber(tseNumber);
		tse.setWebserviceHost("localhost");
		tse.setWebservicePort(port);
		tse.setAdminPin(ADMIN_PIN);
		tse.setTimePin(timePin);
		tse.setTimePuk("1234567890");
		tse = save(SecurityDeviceTseDto.class, tse);
		RegisterGroupDto registerGroup = new RegisterGroupDto();
		registerGroup.setGroupName(group);
		registerGroup.setCustomerNumber("1001");
		registerGroup.setStore(store);
		// read back with the client id that the group's mapper makes
		registerGroup = save(RegisterGroupDto.class, registerGroup);
		CashRegisterDto register = new CashRegisterDto();
		// The register number equals the TSE number, and each call creates a new group, so no two
		// registers in these tests share a group or a TSE entry.
		register.setNum(Integer.toString(tseNumber));
		register.setStore(store);
		register.setTse(tse);
		register.setRegisterGroup(registerGroup);
		return save(CashRegisterDto.class, register);
	}

	/**
	 * A machine of the register that has passed the licence check of its register group (DSFinManager.checkSerial
	 * refuses without a key, so the test begins behind it), with the host's context.
	 */
	private static TestStateMachine machine(CashRegisterDto register) {
		// Each machine gets its own Eclipse context, created once and returned on every call.
		TestStateMachine sm = new TestStateMachine() {
			private final IEclipseContext context = EclipseContextFactory.create();

			@Override
			public IEclipseContext getEclipseContext() {
				return context;
			}
		};
		sm.putStorage("tse", register.getRegisterGroup().getId(), true);
		return sm;
	}

	/** A slip of the register paid in cash, started and logged as the POS does it. */
	private static CashSlipDto signedSlip(TestStateMachine sm, CashRegisterDto register, long serial, double amount) {
		CashSlipDto slip = new CashSlipDto();
		slip.setRegister(register);
		slip.setCustomer(customer);
		slip.setSerial(serial);
		slip.setNow(new Date());
		slip.setTotal(amount);
		CashPaymentDto payment = new CashPaymentDto();
		payment.setMethodOfPayment(cash);
		payment.setCurency(euro);
		payment.setAmount(amount);
		payment.setNow(new Date());
		slip.addToPayments(payment);
		// Saved before the start so the slip exists in storage. Each later save reloads it, so the
		// next step sees what the previous one set.
		slip = save(CashSlipDto.class, slip);
		PosBase.securityDeviceStartSlip(sm, slip);
		slip = save(CashSlipDto.class, slip);
		PosBase.makeSecurityDeviceLogReceipt(sm, slip);
		return save(CashSlipDto.class, slip);
	}

	@Test
	public void slipsAreSignedByTheTseAndTheExportHoldsTheSignedLogs() throws Exception {
		CashRegisterDto register = register("S1", 1, TIME_PIN);
		TestStateMachine sm = machine(register);
		assertTrue(PosBase.checkSecurityDeviceAvailability(sm, register));
		CashSlipDto first = signedSlip(sm, register, 1, 10.00);
		CashSlipDto second = signedSlip(sm, register, 2, 5.50);
		assertTrue(Long.parseLong(second.getSdId()) > Long.parseLong(first.getSdId()));
		assertTrue(Long.parseLong(second.getSdCounter()) > Long.parseLong(first.getSdCounter()));
		// The first slip's process data holds the client id of group, customer number and store,
		// then five amounts of which only the last holds the 10.00, then the payment as amount and
		// method name.
		assertEquals("V0;S1#1001#14;Kassenbeleg-V1;Beleg^0.00_0.00_0.00_0.00_10.00^10.00:Bar;", first.getSdData());

		// the TSE's master data, certificate included, was stored with the slip's device
		SecurityDeviceInternalsDto internals = first.getSecurityDevice();
		X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(internals.getCertificate())));

		// the DSFinV-K export holds the TSE's export of the slips' transactions; the finish log of the first slip
		// (Base64 in its file) carries the signature the slip got, over everything between its header and its own
		// signature
		String tar = "TSE_Export_" + internals.getSerialNumber() + "_T" + first.getSdId() + "-" + second.getSdId() + ".tar";
		byte[] log = null;
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(
				new DSFinExporter().runDSFinVKExport(null, register.getRegisterGroup(), 1, 1)))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				if (entry.getName().equals(tar)) {
					// The tar is read straight from the zip stream, which at this point yields
					// only the current entry's bytes.
					TarArchiveInputStream logs = new TarArchiveInputStream(zip);
					for (TarArchiveEntry file; (file = logs.getNextTarEntry()) != null;) {
						if (file.getName().contains("_Log-Tra_No-" + first.getSdId() + "_Finish_")) {
							// Reads exactly the entry's size. The MIME decoder accepts line breaks
							// in the Base64 text, and a later matching file would replace an
							// earlier one.
							log = Base64.getMimeDecoder().decode(logs.readNBytes((int) file.getSize()));
						}
					}
				}
			}
		}
		assertNotNull(tar, log);
		ASN1Sequence parts = ASN1Sequence.getInstance(log);
		// Length of the outer DER sequence header. If the length byte is below 0x80 it is the
		// length itself, so the header is 2 bytes of tag and length. Otherwise its low seven bits
		// count the length bytes that follow, so 0x82 gives a header of 4.
		int header = (log[1] & 0x80) == 0 ? 2 : 2 + (log[1] & 0x7f);
		// The last element of the sequence is the signature. Its full encoding is cut off the end,
		// so the signed bytes run from after the header up to it.
		int signatureLength = parts.getObjectAt(parts.size() - 1).toASN1Primitive().getEncoded().length;
		Signature signature = Signature.getInstance(internals.getSigAlgo());
		signature.initVerify(certificate.getPublicKey());
		signature.update(Arrays.copyOfRange(log, header, log.length - signatureLength));
		// Verifies with the algorithm named in the device's master data, against the Base64
		// signature stored as the first slip's sdCode.
		assertTrue(signature.verify(Base64.getDecoder().decode(first.getSdCode())));
	}

	@Test
	public void aWrongTimePinIsRefusedAndTheSlipStaysUnsigned() {
		// the TSE knows the time admin with its PIN
		CashRegisterDto register = register("S2", 2, TIME_PIN);
		assertTrue(PosBase.checkSecurityDeviceAvailability(machine(register), register));

		// Same service and admin PIN but a different time PIN, on TSE number 3.
		CashRegisterDto wrong = register("S3", 3, "87654321");
		CashSlipDto slip = signedSlip(machine(wrong), wrong, 1, 3.00);
		// The slip is still saved and returned, but with an empty transaction id and no signature.
		assertEquals("", slip.getSdId());
		assertEquals(null, slip.getSdCode());
	}
}
