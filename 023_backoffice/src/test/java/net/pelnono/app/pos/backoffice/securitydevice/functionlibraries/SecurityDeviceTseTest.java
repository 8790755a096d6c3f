/*
 * Drives the security device dialog functions against a TSE service started in this JVM on its own
 * port. device builds a DTO pointing at that port, and dialog wraps a bean in the view context
 * those functions read. posLogsIn asks PosBase for a client and reports whether one was stored.
 * The TSE keeps its state between calls, so a time PIN blocked in one step stays blocked until an
 * unlock.
 */
package net.pelnono.app.pos.backoffice.securitydevice.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Base64;

import net.pelnono.app.pos.common.TestStateMachine;
import net.pelnono.app.pos.common.dtos.DSFin_ExportsDto;
import net.pelnono.app.pos.common.dtos.SecurityDeviceTseDto;
import net.pelnono.app.pos.common.functionlibrary.dsfinvk.DSFinManager;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.se.service.TseService;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.standin.DSLMetadataService;
import org.eclipse.osbp.standin.EcviewServices;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.user.User;
import org.junit.BeforeClass;
import org.junit.Test;

/** The security device dialog's status check and unlock ask the project's TSE service, started in this JVM. */
public class SecurityDeviceTseTest {
	/**
	 * Client ID that every login in this class uses.
	 */
	private static final String CLIENT = "B1#1001#14";
	private static int port;

	/**
	 * Starts the state machine for this package, gives DSFinManager its metadata service and keeps
	 * the port the TSE service returns.
	 */
	@BeforeClass
	public static void start() throws Exception {
		TestStateMachine.start("net.pelnono.app.pos.backoffice.securitydevice");
		new DSFinManager().bindMetadataService(new DSLMetadataService());
		port = TseService.start();
	}

	/**
	 * Only the admin PIN and the time PIN and PUK vary; the admin PUK is the same for every device
	 * built here.
	 */
	private static SecurityDeviceTseDto device(String adminPin, String timePin, String timePuk) {
		SecurityDeviceTseDto tse = new SecurityDeviceTseDto();
		tse.setWebserviceHost("localhost");
		tse.setWebservicePort(port);
		tse.setAdminPin(adminPin);
		tse.setAdminPuk("<MASTER_PUK>");
		tse.setTimePin(timePin);
		tse.setTimePuk(timePuk);
		return tse;
	}

	/** The dialog's context with the device or export as its main bean. */
	private static IEclipseContext dialog(Object bean) {
		EcviewServices.ViewContext view = new EcviewServices.ViewContext();
		view.registerService(IUser.class.getName(), new User("backoffice"));
		view.setBean("main", bean);
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IViewContext.class, view);
		return context;
	}

	/** Whether the POS gets a client logged in with the device's PINs. */
	private static boolean posLogsIn(SecurityDeviceTseDto tse) {
		TestStateMachine sm = new TestStateMachine();
		PosBase.getSecurityDeviceClient(sm, tse, CLIENT);
		// A refused login leaves no client under tse/client, so null means the login failed.
		return sm.getStorage("tse", "client") != null;
	}

	@Test
	public void theStatusComesFromTheTseAndAWrongAdminPinIsRefused() {
		SecurityDeviceTseDto tse = device("<MASTER_PIN>", "12345678", "1234567890");
		assertTrue(posLogsIn(tse));
		assertTrue(SecurityDeviceStatusCheck.securityDeviceStatusCheck(dialog(tse)));
		// The status arrives Base64-encoded; decoded, it must name a 64-hex-digit serial, plus
		// client and open transaction counts out of 100 and 500.
		String status = new String(Base64.getDecoder().decode(tse.getStatusInformation()));
		assertTrue(status, status.matches("serial number: [0-9a-f]{64}<br/>clients: \\d+ of 100<br/>open transactions: \\d+ of 500"));

		// A different admin PIN leaves the status unset.
		SecurityDeviceTseDto wrong = device("00000000", "12345678", "1234567890");
		SecurityDeviceStatusCheck.securityDeviceStatusCheck(dialog(wrong));
		assertNull(wrong.getStatusInformation());
	}

	@Test
	public void aBlockedTimePinIsUnlockedWithItsPukOnly() {
		SecurityDeviceTseDto tse = device("<MASTER_PIN>", "12345678", "1234567890");
		assertTrue(posLogsIn(tse));
		// three wrong time PINs block it, so that the right one is refused too
		SecurityDeviceTseDto wrongPin = device("<MASTER_PIN>", "87654321", "1234567890");
		for (int i = 0; i < 3; i++) {
			assertEquals(false, posLogsIn(wrongPin));
		}
		assertEquals(false, posLogsIn(tse));

		// Unlocking with another PUK keeps the time PIN blocked; only the PUK of the first device
		// frees it.
		SecurityDeviceUnlock.unlockSecurityDevice(dialog(device("<MASTER_PIN>", "12345678", "0000000000")));
		assertEquals(false, posLogsIn(tse));
		SecurityDeviceUnlock.unlockSecurityDevice(dialog(tse));
		assertTrue(posLogsIn(tse));
	}

	@Test
	public void aFailedExportStopsItsProgressMessage() throws Exception {
		// no register group is chosen, so the export fails after its progress message has started
		DSFin_ExportsDto export = new DSFin_ExportsDto();
		export.setClosingNumberEnd(3);
		try {
			DSFinExportDialog.exportDialogPreSave(null, dialog(export));
		} catch (RuntimeException e) {
			// the failure itself is the dialog's to show
		}
		// Waits 2.5 seconds for the progress message to wind down, then checks that no live thread
		// still has a ProgressMessage frame on its stack.
		Thread.sleep(2500);
		assertFalse(Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
				.anyMatch(frame -> frame.getClassName().endsWith(".ProgressMessage")));
	}
}
