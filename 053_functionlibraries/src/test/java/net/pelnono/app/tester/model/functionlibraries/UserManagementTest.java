/*
 * Calls the UserManagement steps of the user enabling process directly with a process context, as
 * the BPM engine would, and checks the stored accounts, runtime records, protocol lines and mails.
 * wire points the data directory and the mail outbox at new temporary directories, and every mail
 * written lands as one file in the outbox. Accounts are saved as not registered. Releasing them is
 * expected to enable them, copy settings from a template user of the same mail domain, or fall
 * back to Guest.
 */
package net.pelnono.app.tester.model.functionlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.pelnono.app.tester.model.manual.dtos.UserWorkloadDto;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.authentication.account.dtos.UserAccountRuntimeDto;
import org.eclipse.osbp.bpm.BlipBPMStartInfo;
import org.eclipse.osbp.bpm.BlipProcessContext;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.junit.BeforeClass;
import org.junit.Test;

/** The steps of the user enabling process, called with the process context as the BPM engine calls them. */
public class UserManagementTest {
	/**
	 * Listed by the test to read the mail files written by releasing.
	 */
	private static Path outbox;

	@BeforeClass
	public static void wire() throws Exception {
		// Both directories are new for each run, so the two runtimes and the two mails counted
		// below can only come from this run.
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("users").toString());
		outbox = Files.createTempDirectory("outbox");
		System.setProperty("org.eclipse.osbp.utils.email.outbox", outbox.toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
	}

	/**
	 * Builds context 1 for process "EnableUsers", naming UserManagement as the function class and
	 * UserWorkloadDto as the workload type. The workload may be null, as the guard test uses it.
	 */
	private static BlipProcessContext context(IDto workload) {
		BlipBPMStartInfo startInfo = new BlipBPMStartInfo("EnableUsers", "enableUsers", null, null, null, true,
				UserManagement.class, UserWorkloadDto.class, null);
		return new BlipProcessContext(1, startInfo, workload);
	}

	/**
	 * Saves an account marked not registered, the state the release step is expected to change.
	 * The DTO is returned so tests can read its ID.
	 */
	private static UserAccountDto account(String name, String email, String position) {
		UserAccountDto account = new UserAccountDto();
		account.setUserName(name);
		account.setEmail(email);
		account.setPosition(position);
		account.setNotRegistered(true);
		DtoServiceAccess.getService(UserAccountDto.class).update(account);
		return account;
	}

	@Test
	public void releasedAccountsAreEnabledWithTheSettingsOfTheirDomainsTemplateAndMailed() throws Exception {
		IDTOService<UserAccountDto> accounts = DtoServiceAccess.getService(UserAccountDto.class);
		// The template is in shop.test, anna's domain, and is saved again once its theme and print
		// service are set. It is not in the workload, so it is not released and gets no runtime
		// record.
		UserAccountDto template = account("template", "template@shop.test", "Cashier");
		template.setTheme("dark");
		template.setPrintService("printer1");
		accounts.update(template);
		UserAccountDto anna = account("anna", "anna@shop.test", null);
		// no template user for this domain: the account is enabled as a guest
		UserAccountDto bob = account("bob", "bob@other.test", null);
		UserWorkloadDto workload = new UserWorkloadDto();
		workload.addToUserAccounts(anna);
		workload.addToUserAccounts(bob);
		BlipProcessContext context = context(workload);

		assertTrue(UserManagement.UsersSelected(context));
		// accounts that wait to be enabled give the workflow something to do
		assertTrue(UserManagement.somethingToDo(context));
		UserManagement.releaseUsers(context);

		UserAccountDto released = accounts.get(anna.getId());
		assertTrue(released.getEnabled());
		assertFalse(released.getNotRegistered());
		assertEquals("Cashier", released.getPosition());
		assertEquals("dark", released.getTheme());
		assertEquals("printer1", released.getPrintService());
		UserAccountDto guest = accounts.get(bob.getId());
		assertTrue(guest.getEnabled());
		assertEquals("Guest", guest.getPosition());
		assertTrue(context.getProtocol().contains("no unique template user with 'template@other.test' found!"));
		Collection<UserAccountRuntimeDto> runtimes = DtoServiceAccess.getService(UserAccountRuntimeDto.class).find(new Query());
		// One runtime record per released account: anna and bob.
		assertEquals(2, runtimes.size());
		for (UserAccountRuntimeDto runtime : runtimes) {
			assertFalse(runtime.getLocked());
			assertNotNull(runtime.getUserAccount());
		}
		List<String> mails;
		try (Stream<Path> files = Files.list(outbox)) {
			// Files.readString throws the checked IOException, which a Function lambda cannot
			// throw, so it is rethrown unchecked.
			mails = files.map(file -> {
				try {
					return Files.readString(file, StandardCharsets.UTF_8);
				} catch (java.io.IOException e) {
					throw new IllegalStateException(e);
				}
			}).collect(Collectors.toList());
		}
		// One mail per released account; only anna's is checked for recipient and text.
		assertEquals(2, mails.size());
		assertTrue(mails.stream().anyMatch(mail -> mail.contains("To: anna@shop.test") && mail.contains("Your account <b>anna</b> is enabled!")));
	}

	@Test
	public void theSelectionGuardsTellAnEmptyWorkloadFromASelection() {
		UserWorkloadDto workload = new UserWorkloadDto();
		// An empty workload counts as no selection. A null workload is both unselected and
		// reported by workloadIsNull.
		assertFalse(UserManagement.UsersSelected(context(workload)));
		assertTrue(UserManagement.noUsersSelected(context(workload)));
		// without a workload no user is selected either
		assertTrue(UserManagement.noUsersSelected(context(null)));
		assertTrue(UserManagement.workloadIsNull(context(null)));
		workload.addToUserAccounts(new UserAccountDto());
		assertTrue(UserManagement.UsersSelected(context(workload)));
		assertFalse(UserManagement.noUsersSelected(context(workload)));
	}
}
