/*
 * Takes the h2memory company and person DTOs through the DTO service from store to delete, using
 * the persistence service and mapper access registered once in wire. A company with one person is
 * saved in a single update and read back from both sides. It is then renamed, given a second
 * person, queried by company id, and finally deleted while its people remain.
 */
package net.pelnono.app.tester.model.dtos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collection;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.junit.BeforeClass;
import org.junit.Test;

/** The tester model's DTOs stored through the DTO service and the generated mappers, on the h2memory unit. */
public class TesterDtoServiceTest {

	@BeforeClass
	public static void wire() {
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
	}

	@Test
	public void storesReadsUpdatesAndDeletesACompanyWithItsPeople() {
		IDTOService<H2memoryCompanyDto> companies = DtoServiceAccess.getService(H2memoryCompanyDto.class);
		IDTOService<H2memoryPersonDto> people = DtoServiceAccess.getService(H2memoryPersonDto.class);

		H2memoryCompanyDto company = new H2memoryCompanyDto();
		company.setCname("Acme");
		company.setSubTitle("Ltd");
		company.setStringLen1Attribute("c");
		H2memoryPersonDto person = new H2memoryPersonDto();
		person.setFirstName("Ada");
		person.setLastName("Lovelace");
		person.setStringLen1Attribute("p");
		company.addToPeople(person);
		// Only the company is passed to update. The reads below expect the person added with
		// addToPeople to be stored along with it and to have received an ID.
		companies.update(company);

		H2memoryPersonDto readPerson = people.get(person.getId());
		assertEquals("Lovelace", readPerson.getLastName());
		assertEquals(company.getId(), readPerson.getCompany().getId());
		H2memoryCompanyDto read = companies.get(company.getId());
		// The expected domain key is cname and subTitle joined by a space: "Acme" and "Ltd" give
		// "Acme Ltd".
		assertEquals("Acme Ltd", read.getDomkey());
		assertEquals(1, read.getPeople().size());
		assertEquals("Ada", read.getPeople().get(0).getFirstName());

		read.setCname("Acme Corp");
		H2memoryPersonDto second = new H2memoryPersonDto();
		second.setFirstName("Grace");
		second.setStringLen1Attribute("p");
		read.addToPeople(second);
		// Updating the read copy both renames the company and stores Grace, which is why the query
		// below expects two people.
		companies.update(read);
		// Filters people by the path company.id, matched against the stored company's ID.
		Collection<H2memoryPersonDto> staff = people.find(new Query(new LCompare.Equal("company.id", company.getId())));
		assertEquals(2, staff.size());
		assertEquals("Acme Corp", companies.get(company.getId()).getCname());

		// Delete is given a freshly read DTO. Afterwards get returns null for the company, while
		// Grace remains stored with a null company reference.
		companies.delete(companies.get(company.getId()));
		assertNull(companies.get(company.getId()));
		H2memoryPersonDto orphan = people.get(second.getId());
		assertNotNull(orphan);
		assertNull(orphan.getCompany());
	}
}
