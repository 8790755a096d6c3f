/*
 * Starts the entity mocks bundle against the persistence settings under the test resources, fills
 * the mock data and reads every stored UserAccountDto back. It expects the two resource rows,
 * Admin and User, with Admin's attribute values.
 */
package net.pelnono.app.bdi.ex.model.entitymocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.standin.EntityMockServices;
import org.eclipse.osbp.standin.ModelServices;
import org.eclipse.osbp.standin.Platform;
import org.junit.Test;

public class UserAccountMockTest {

	@Test
	public void theStartStoresOneAccountPerResourceRow() {
		System.setProperty("osbp.persistence.settings", "src/test/resources/persistence-units-test.properties");
		ModelServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.bdi.ex.model.entitymocks");

		assertEquals(2, EntityMockServices.fill(Platform.get()));
		// The TreeMap sorts accounts by user name, so the key list compares as a fixed string
		// whatever order find returns.
		Map<String, UserAccountDto> accounts = new TreeMap<>();
		for (UserAccountDto account : DtoServiceAccess.getService(UserAccountDto.class).find(new Query())) {
			accounts.put(account.getUserName(), account);
		}
		assertEquals("[Admin, User]", accounts.keySet().toString());
		UserAccountDto admin = accounts.get("Admin");
		assertEquals("admin@test.local", admin.getEmail());
		assertEquals("Administrator", admin.getPosition());
		assertEquals("en-US", admin.getLocaleTag());
		// getEnabled is unboxed here, so a null value would fail the test with an exception rather
		// than an assertion message.
		assertTrue(admin.getEnabled());
	}
}
