/*
 * Checks the customer mock data generator twice, once called directly and once through the
 * platform. The direct run records every step name reported with addSteps equal to 1, then checks
 * that count and the values of every generated McustomerDto. The platform run starts the common
 * and entitymock bundles on a test persistence file and fills the store through
 * EntityMockServices. It then expects a second fill to store nothing.
 */
package net.pelnono.app.pos.backoffice.entitymock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.standin.EntityMockServices;
import org.eclipse.osbp.standin.ModelServices;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataGenerator;
import org.junit.Test;

public class CustomerMockTest {

	@Test
	public void individualsAndCustomersAreGeneratedByTheirRules() {
		List<String> steps = new ArrayList<>();
		entitymodelMock generator = new entitymodelMock();
		// Only callbacks with addSteps 1 are recorded, and their count must match
		// getEntityMockSteps; the other two arguments of getMockData are null.
		Map<?, ?> generated = generator.getMockData((step, addSteps, progress) -> {
			if (addSteps == 1) {
				steps.add(step);
			}
		}, null, null);

		assertEquals(generator.getEntityMockSteps(), steps.size());
		// The result is keyed by DTO class, and the McustomerDto entry holds all generated
		// customers.
		List<?> customers = (List<?>) generated.get(McustomerDto.class);
		// 5 to 10 individuals and 20 to 50 customers
		assertTrue(customers.size() + " customers", customers.size() >= 25 && customers.size() <= 60);
		Map<String, List<String>> cities = new HashMap<>();
		cities.put("Deutschland", Arrays.asList("Berlin", "Buxtehude", "Darmstadt", "Karlsruhe", "München"));
		cities.put("France", Arrays.asList("Paris"));
		cities.put("USA", Arrays.asList("New York", "Los Angeles"));
		// A country missing from the cities map makes cities.get return null, so that check fails
		// with a NullPointerException rather than an assertion message.
		for (Object row : customers) {
			McustomerDto customer = (McustomerDto) row;
			assertTrue(customer.getPostal_code(), customer.getPostal_code().matches("\\d{5}"));
			assertTrue(customer.getCountry() + " " + customer.getCity(), cities.get(customer.getCountry()).contains(customer.getCity()));
			assertTrue(customer.getLname(), Arrays.asList("Abbott", "Collins", "Hammond", "Maynard", "Schultz", "Swanson", "Watson", "Zimmerman")
					.contains(customer.getLname()));
			assertFalse(customer.getFname().isEmpty());
		}
	}

	@Test
	public void theStartStoresTheCustomersOnlyIntoAnEmptyTable() {
		// Set before any bundle starts, so the persistence settings come from the test file.
		System.setProperty("osbp.persistence.settings", "src/test/resources/persistence-units-test.properties");
		ModelServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.pos.common");
		Platform.get().start("net.pelnono.app.pos.backoffice.entitymock");
		assertEquals(1, Platform.get().components(IEntityMockDataGenerator.class).size());

		int stored = EntityMockServices.fill(Platform.get());
		assertTrue(stored > 0);
		assertEquals(stored, DtoServiceAccess.getService(McustomerDto.class).find(new Query()).size());
		// The table now holds rows, so a second fill stores 0.
		assertEquals(0, EntityMockServices.fill(Platform.get()));
	}
}
