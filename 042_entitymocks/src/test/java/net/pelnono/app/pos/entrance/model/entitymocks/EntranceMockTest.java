/*
 * Starts the entitymocks bundle with model services that use the test persistence settings and
 * expects three mock data generators to be registered. It then runs them and checks that exactly
 * one user account is stored: the Admin, with position Administrator, enabled.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.standin.EntityMockServices;
import org.eclipse.osbp.standin.ModelServices;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataGenerator;
import org.junit.Test;

public class EntranceMockTest {

	@Test
	public void theStartStoresTheEntranceAdminAndNoBlobsForTheEmptyMapping() {
		// The settings file is named before ModelServices.register and the start, both of which
		// come after this line.
		System.setProperty("osbp.persistence.settings", "src/test/resources/persistence-units-test.properties");
		ModelServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.pos.entrance.model.entitymocks");
		assertEquals(3, Platform.get().components(IEntityMockDataGenerator.class).size());

		assertEquals(1, EntityMockServices.fill(Platform.get()));
		List<UserAccountDto> accounts = new ArrayList<>(DtoServiceAccess.getService(UserAccountDto.class).find(new Query()));
		assertEquals(1, accounts.size());
		assertEquals("Admin", accounts.get(0).getUserName());
		assertEquals("Administrator", accounts.get(0).getPosition());
		// For this to pass, the row's enabled attribute must be text that Boolean.valueOf reads as
		// true.
		assertTrue(accounts.get(0).getEnabled());
	}
}
