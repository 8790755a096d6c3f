/*
 * Exercises the DTO services end to end against a temporary data directory. A one-time setup
 * registers the persistence and mapper services on the platform. Each test then stores DTO graphs
 * through IDTOService, reads them back, and checks that fields, references and contained children
 * survive the round trip. All tests run against that one directory and those registrations.
 */
package net.pelnono.app.bdi.ex.model.dtos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collection;

import org.eclipse.jetty.util.security.Password;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.junit.BeforeClass;
import org.junit.Test;

/** The B2B interchange's data stored through the DTO services and the generated mappers, as the start wires them. */
public class BdiDtoServiceTest {

	/**
	 * Runs once before any test. It sets the data directory property before the persistence
	 * service is created and registered, and then registers the mapper access.
	 */
	@BeforeClass
	public static void wire() throws Exception {
		System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("bid").toString());
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
	}

	@Test
	public void storesReadsUpdatesAndDeletesAProductFlagWithItsHeadAndProducts() {
		// The products service is used only to query and check product rows directly; the product
		// rows themselves are written through the flag.
		IDTOService<OSInterchangeHeadDto> heads = DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		IDTOService<BID_ProductFlagDto> flags = DtoServiceAccess.getService(BID_ProductFlagDto.class);
		IDTOService<BID_ProductFlagProductDto> products = DtoServiceAccess.getService(BID_ProductFlagProductDto.class);

		OSInterchangeHeadDto head = new OSInterchangeHeadDto();
		head.setCcid(7);
		head.setResultType("PRODUCTFLAG");
		// The head is stored first so that the flag's reference points at a persisted head when
		// the flag is saved.
		heads.update(head);

		BID_ProductFlagDto flag = new BID_ProductFlagDto();
		flag.setHeadEntry(head);
		flag.setCcid(7);
		flag.setChangeType(EChangeType.INSERTORUPDATE);
		flag.setCustomerGLN("4012345000009");
		flag.setCustomerId(42);
		BID_ProductFlagProductDto product = new BID_ProductFlagProductDto();
		product.setCpc("100200");
		// Only the flag is passed to update afterwards, so the product reaches storage solely
		// through this link to the flag.
		flag.addToProductFlagProducts(product);
		flags.update(flag);

		BID_ProductFlagDto read = flags.get(flag.getId());
		assertEquals("4012345000009", read.getCustomerGLN());
		assertEquals(42, read.getCustomerId());
		assertEquals(head.getId(), read.getHeadEntry().getId());
		assertEquals(1, read.getProductFlagProducts().size());
		assertEquals("100200", read.getProductFlagProducts().get(0).getCpc());
		// the entity stamps the creation time and resets processed on the first persist
		assertTrue(read.getCreationDate() != null);

		read.setCustomerGLN("4012345000016");
		BID_ProductFlagProductDto second = new BID_ProductFlagProductDto();
		second.setCpc("100300");
		read.addToProductFlagProducts(second);
		flags.update(read);
		// Queries the product rows by the flag id path. A count of 2 shows that the second
		// product, added to the read copy, was stored through the flag.
		Collection<BID_ProductFlagProductDto> stored = products.find(new Query(new LCompare.Equal("productFlag.id", flag.getId())));
		assertEquals(2, stored.size());
		assertEquals("4012345000016", flags.get(flag.getId()).getCustomerGLN());

		flags.delete(flags.get(flag.getId()));
		assertNull(flags.get(flag.getId()));
		// the products are contained in the flag and go with it
		assertNull(products.get(second.getId()));
		// The head survives the flag's deletion, so removing a flag does not cascade to the head
		// it references.
		assertEquals(head.getId(), heads.get(head.getId()).getId());
	}

	@Test
	public void storesAnXRechnungWithItsSenderNotesAndAllowances() {
		IDTOService<BID_XRechnungDto> invoices = DtoServiceAccess.getService(BID_XRechnungDto.class);
		BID_XRechnungTradePartyDto sender = new BID_XRechnungTradePartyDto();
		sender.setName("Pelnono GmbH");
		sender.setVatId("DE123456789");
		BID_XRechnungDto invoice = new BID_XRechnungDto();
		invoice.setCurrency("EUR");
		invoice.setSender(sender);
		BID_XRechnungNoteDto note = new BID_XRechnungNoteDto();
		note.setEntryNumber(1);
		invoice.addToNotes(note);
		BID_XRechnungAllowanceDto allowance = new BID_XRechnungAllowanceDto();
		allowance.setAmount(new BigDecimal("2.50"));
		allowance.setReason("discount");
		invoice.addToAllowances(allowance);
		invoices.update(invoice);

		BID_XRechnungDto read = invoices.get(invoice.getId());
		assertEquals("EUR", read.getCurrency());
		assertEquals("DE123456789", read.getSender().getVatId());
		assertEquals(1, read.getNotes().size());
		assertEquals(1, read.getAllowances().size());
		// compareTo is used because BigDecimal.equals also compares scale; for example, 2.50 and
		// 2.5 are not equal under equals but compare as 0.
		assertEquals(0, new BigDecimal("2.50").compareTo(read.getAllowances().get(0).getAmount()));
		// No charge was added, so the list must come back empty rather than null; a null list
		// would throw here.
		assertTrue(read.getCharges().isEmpty());
	}

	@Test
	public void findsTheActiveGarmebexAccessDataWithObfuscatedPasswordsAndFolderDefaults() {
		IDTOService<BID_Config_GarmebexDto> configs = DtoServiceAccess.getService(BID_Config_GarmebexDto.class);
		BID_Config_GarmebexDto inactive = new BID_Config_GarmebexDto();
		inactive.setPartner("old");
		// This config is saved without setActive, so only the second one should match the active
		// query below.
		configs.update(inactive);
		BID_Config_GarmebexDto config = new BID_Config_GarmebexDto();
		config.setActive(true);
		config.setPartner("garmebex");
		config.setGarmebexPassword("secret");
		config.setGarmebexFtpPassword("ftp-secret");
		configs.update(config);

		// the query by which the interchange loads its access data
		Collection<BID_Config_GarmebexDto> active = configs.find(new Query(new LCompare.Equal("active", true)));
		assertEquals(1, active.size());
		BID_Config_GarmebexDto read = active.iterator().next();
		assertEquals("garmebex", read.getPartner());
		// The stored value is Jetty's Password encoded form of the input, and decoding it must
		// give back the original text.
		assertEquals(Password.obfuscate("secret"), read.getGarmebexPassword());
		assertEquals("secret", Password.deobfuscate(read.getGarmebexPassword()));
		assertEquals(Password.obfuscate("ftp-secret"), read.getGarmebexFtpPassword());
		// This folder was never set, so the value read back is a default filled in by the stored
		// config.
		assertEquals("V2_DOWN", read.getGarmebexFtpV2Down());

		// a stored password is not obfuscated a second time; a folder that is set is stored
		read.setGarmebexUsername("user");
		read.setGarmebexFtpV2Up("outbox");
		configs.update(read);
		assertEquals("secret", Password.deobfuscate(configs.get(config.getId()).getGarmebexPassword()));
		assertEquals("outbox", configs.get(config.getId()).getGarmebexFtpV2Up());
	}
}
