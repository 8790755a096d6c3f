/*
 * Runs the country and sales-tax DTOs through the DTO service from end to end. One test checks
 * that a country stored with a tax rate can be read back from either side, updated through the
 * country and deleted. The other checks that a stale copy is refused on update.
 */
package net.pelnono.app.pos.backoffice.dtos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.junit.BeforeClass;
import org.junit.Test;

/** The backoffice (FoodMart) model's DTOs stored through the DTO service and the generated mappers. */
public class BackofficeDtoServiceTest {

	/**
	 * Runs once before both tests: it points the data directory at a new temporary directory and
	 * registers the persistence service and mapper access on the platform before any DTO service
	 * is obtained.
	 */
	@BeforeClass
	public static void wire() throws Exception {
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("foodmart").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
	}

	@Test
	public void storesReadsUpdatesAndDeletesACountryWithItsTaxRates() {
		IDTOService<CountryDto> countries = DtoServiceAccess.getService(CountryDto.class);
		IDTOService<SalesTaxDto> taxes = DtoServiceAccess.getService(SalesTaxDto.class);

		CountryDto country = new CountryDto();
		country.setName("Austria");
		SalesTaxDto tax = new SalesTaxDto();
		tax.setRate(20.0);
		country.addToRates(tax);
		// Only the country is stored, yet the read through the taxes service below finds the tax
		// too. update also serves for the first save.
		countries.update(country);

		SalesTaxDto readTax = taxes.get(tax.getId());
		assertEquals(20.0, readTax.getRate(), 0.0);
		assertEquals("Austria", readTax.getCountry().getName());
		CountryDto read = countries.get(country.getId());
		assertEquals(1, read.getRates().size());

		read.setName("Österreich");
		read.getRates().get(0).setRate(10.0);
		// The changed rate is saved through the country, so the tax is updated through its parent.
		countries.update(read);
		assertEquals("Österreich", taxes.get(tax.getId()).getCountry().getName());
		assertEquals(10.0, taxes.get(tax.getId()).getRate(), 0.0);

		// The tax is deleted before its country.
		taxes.delete(taxes.get(tax.getId()));
		countries.delete(read);
		assertNull(countries.get(country.getId()));
		assertNull(taxes.get(tax.getId()));
	}

	@Test(expected = DtoServiceException.class)
	public void refusesToStoreACountryChangedSinceItWasRead() {
		IDTOService<CountryDto> countries = DtoServiceAccess.getService(CountryDto.class);
		CountryDto country = new CountryDto();
		country.setName("Italia");
		countries.update(country);
		// Both reads carry the same version. After the first update stores a new version, the
		// second copy is stale, and its update must throw DtoServiceException.
		CountryDto first = countries.get(country.getId());
		CountryDto second = countries.get(country.getId());
		first.setName("Italy");
		countries.update(first);
		second.setName("Italien");
		countries.update(second);
	}
}
