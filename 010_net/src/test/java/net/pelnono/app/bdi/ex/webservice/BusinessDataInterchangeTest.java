/*
 * Tests the business data interchange service end to end against a local partner server that
 * serves HTTP resources and an FTP root on disk. All tests share one database under a temporary
 * folder, one partner and one service instance, all set up once by wire. Each test reads rows back
 * through find and checks them, together with the journal heads that every interchange writes and,
 * for uploads, the files that land in the partner's FTP root. Because rows outlive each test,
 * tests use their own ccids and document numbers, and any test that changes the shared XRechnung
 * config restores it in a finally block.
 */
package net.pelnono.app.bdi.ex.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import net.pelnono.app.bdi.ex.model.dtos.BID_Config_GarmebexDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_Config_XMLExportDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_Config_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_CustomerDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_DESADVMessageDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_PricelistAvailabilityEntryDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_ProductDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemReferencedDocumentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemTotalAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungIncludedNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungLogisticsServiceChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxSubtotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementPaymentDto;
import net.pelnono.app.bdi.ex.model.dtos.EXRechnungUploadMode;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.PDPage;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.BdiServices;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.Platform;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.garmebex.partner.PartnerServer;

/** The partner interchange, joined as the start joins it, against the stand-in partner on this machine. */
public class BusinessDataInterchangeTest {
	/**
	 * Started in wire and stopped in stop. Tests add resources to it or write files straight into
	 * its FTP root to shape what the service reads.
	 */
	private static PartnerServer partner;
	/**
	 * Temporary root that holds the database, the FTP root and the XRechnung folders.
	 */
	private static Path work;
	/**
	 * Service taken from the BID manager after the platform starts, so these calls go through the
	 * registered instance and its shared state.
	 */
	private static IBusinessDataInterchange bdi;

	/**
	 * Runs once before all tests. The data-dir property is set before any platform service is
	 * registered, so the database is created in the temporary folder. The partner is loaded and
	 * started before the config rows are written, because those rows take its web service and FTP
	 * URLs.
	 */
	@BeforeClass
	public static void wire() throws Exception {
		work = Files.createTempDirectory("bdi");
		System.setProperty("osbp.data.dir", work.resolve("db").toString());
		partner = new PartnerServer("shop", "secret", work.resolve("ftp"));
		partner.load(Path.of("../stubs/partner/data"));
		partner.start(0, 0);

		// Persistence and mapper services are registered before the BDI services and the
		// interchange itself, and the platform is started only after all of them, so the service
		// fetched below finds its dependencies.
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
		BdiServices.register(Platform.get());
		Platform.get().register(IBusinessDataInterchange.class, new BusinessDataInterchange());
		Platform.get().start("net.pelnono.app.bdi.ex.webservice");
		bdi = BIDManager.getService();

		// One active config row for the partner, holding the web service, push and FTP access data
		// that the download and upload calls read.
		BID_Config_GarmebexDto access = new BID_Config_GarmebexDto();
		access.setActive(true);
		access.setPartner("Garmebex");
		access.setGarmebexWebserviceURL(partner.getWebServiceURL());
		access.setGarmebexUsername("shop");
		access.setGarmebexPassword("secret");
		access.setGarmebexPushWebserviceURL(partner.getWebServiceURL());
		access.setGarmebexPushUsername("shop");
		access.setGarmebexFtpURL(partner.getFTPURL());
		access.setGarmebexFtpUsername("shop");
		access.setGarmebexFtpPassword("secret");
		DtoServiceAccess.getService(BID_Config_GarmebexDto.class).update(access);

		// In FILE mode the export is written to a local folder. Up and down point to the same
		// folder, so an invoice written by postXRechnung can be read back by getXRechnungLocal.
		BID_Config_XRechnungDto xRechnung = new BID_Config_XRechnungDto();
		xRechnung.setActive(true);
		xRechnung.setPartner("XRechnung");
		xRechnung.setXrechnungUploadMode(EXRechnungUploadMode.FILE);
		xRechnung.setXrechnungLocalUp(Files.createDirectories(work.resolve("xrechnung")).toString());
		xRechnung.setXrechnungLocalDown(work.resolve("xrechnung").toString());
		DtoServiceAccess.getService(BID_Config_XRechnungDto.class).update(xRechnung);
	}

	/**
	 * Shuts the partner down once all tests have run.
	 */
	@AfterClass
	public static void stop() {
		partner.stop();
	}

	/**
	 * Builds an equality query on one property and copies the result into a list, so tests can
	 * count it and index it with get(0).
	 */
	private static <D> List<D> find(Class<D> dtoClass, String property, Object value) {
		return new ArrayList<>(DtoServiceAccess.getService(dtoClass).find(new Query(new LCompare.Equal(property, value))));
	}

	/**
	 * A complete download stores suppliers from the loaded partner data, and a delta then adds
	 * supplier 1003. For products, a delta request gets a status asking for a complete download.
	 */
	@Test
	public void downloadsSuppliersAndProductsIntoTheBIDUnit() {
		assertEquals(200, bdi.getSuppliers(true).getStatus());
		List<BID_SupplierDto> suppliers = find(BID_SupplierDto.class, "supplierId", 1002L);
		assertEquals(1, suppliers.size());
		assertEquals("Spielwaren Sued", suppliers.get(0).getName1());
		assertEquals(4012345000016L, suppliers.get(0).getSupplierGLN());
		// a delta asks for the rows changed since that download
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L));
		// The Changed value lies one day ahead (86400000 ms), later than any time the complete
		// download before it could have recorded.
		partner.putResource("/api/v1.0/SupplierDelta", "{\"Since\":\"2026-01-01T00:00:00\",\"BID_Supplier_Delta\":[{\"Changed\":\"" + tomorrow
				+ "\",\"ChangeType\":\"I/U\",\"SupplierId\":1003,\"SupplierGLN\":4011110957063,\"Name1\":\"Papeterie West\"}]}");
		assertEquals(200, bdi.getSuppliers(false).getStatus());
		assertEquals(4011110957063L, find(BID_SupplierDto.class, "supplierId", 1003L).get(0).getSupplierGLN());

		// The complete product download keeps a row whose change type is DELETE and journals one
		// head with a single payload.
		assertEquals(200, bdi.getProducts(true).getStatus());
		List<BID_ProductDto> deleted = find(BID_ProductDto.class, "cpc", "100200301");
		assertEquals(1, deleted.size());
		assertEquals(EChangeType.DELETE, deleted.get(0).getChangeType());
		OSInterchangeHeadDto head = bdi.getLastSuccessfulJournalEntry("PRODUCT", null);
		assertEquals(EInterchangeStatus.dataPersisted, head.getStatus());
		assertEquals(1, head.getPayloads().size());
		// the partner keeps no product history: the delta is refused and a complete download follows
		assertEquals(200, bdi.getProducts(false).getStatus());
		// Searches all product heads for the one whose status asks for a complete download.
		assertTrue(find(OSInterchangeHeadDto.class, "resultType", "PRODUCT").stream().anyMatch(h -> h.getStatus() == EInterchangeStatus.needsCompleteDownload));
	}

	/**
	 * Both GLNs have 13 digits. 4099999000001 is far above the int maximum of 2147483647, so the
	 * assertions show the value survives as a long in both the customer and the pricelist row.
	 */
	@Test
	public void downloadsCustomersAndPricelistAvailabilitiesWithTheirWholeGLN() {
		partner.putResource("/api/v1.0/Customer", "{\"BID_Customer\":[{\"ChangeType\":\"I/U\",\"CustomerId\":2001,\"CustomerGLN\":4099999000001,\"Name1\":\"Buchhandlung Nord\"}]}");
		partner.putResource("/api/v1.0/PricelistAvailability", "{\"BID_PricelistAvailability\":[{\"CustomerId\":2001,\"CustomerGLN\":4099999000001,\"SupplierId\":1002}]}");
		assertEquals(200, bdi.getCustomers(true).getStatus());
		assertEquals(4099999000001L, find(BID_CustomerDto.class, "customerId", 2001L).get(0).getCustomerGLN());
		assertEquals(200, bdi.getPricelistAvailabilities().getStatus());
		assertEquals(4099999000001L, find(BID_PricelistAvailabilityEntryDto.class, "customerId", 2001L).get(0).getCustomerGLN());
	}

	/**
	 * The partner has no brand resource, so the request gets a 404. The call answers 500, and
	 * exactly one BRAND head records errorOnRawDataReceive, with 404 in its message, which is also
	 * the assertion text.
	 */
	@Test
	public void aDownloadThePartnerRefusesEndsAsAReceiveError() {
		assertEquals(500, bdi.getBrands().getStatus());
		List<OSInterchangeHeadDto> heads = find(OSInterchangeHeadDto.class, "resultType", "BRAND");
		assertEquals(1, heads.size());
		assertEquals(EInterchangeStatus.errorOnRawDataReceive, heads.get(0).getStatus());
		assertTrue(heads.get(0).getErrorMessage(), heads.get(0).getErrorMessage().contains("404"));
	}

	/**
	 * The request and its item share ccid 4711. Posting writes an XML envelope into the partner's
	 * V2_UP folder, named from the ccid and message type, and marks the request processed.
	 */
	@Test
	public void sendsASalesReportAsAnEnvelopeByFTP() throws IOException {
		IDTOService<BID_SalesReportRequestDto> requests = DtoServiceAccess.getService(BID_SalesReportRequestDto.class);
		BID_SalesReportRequestDto request = new BID_SalesReportRequestDto();
		request.setCcid(4711);
		request.setSenderILN(4099999000001L);
		request.setReceiverILN(4012345000009L);
		request.setCustomerILN(4099999000001L);
		BID_SalesReportRequestItemDto item = new BID_SalesReportRequestItemDto();
		item.setCcid(4711);
		item.setItemNumber(1L);
		item.setCpc("100200300");
		item.setSalesQuantity(2L);
		item.setSalesDate(new Date());
		// 3723 seconds is 1 h, 2 min and 3 s, which the envelope must show as 01:02:03.
		item.setSalesTime(3723);
		item.setSalesPrice(19.99f);
		request.addToRequestItems(item);
		requests.update(request);

		assertEquals(200, bdi.postSalesReport("4711").getStatus());
		String sent = Files.readString(partner.getFtpRoot().resolve("V2_UP/4711SLSRPT.xml"));
		assertTrue(sent, sent.contains("MessageType>SLSRPT<") && sent.contains("CPC>100200300<") && sent.contains("SalesTime>01:02:03<"));
		assertTrue(find(BID_SalesReportRequestDto.class, "ccid", 4711L).get(0).getProcessed());
		// A second post of the now processed request answers 500.
		assertEquals(500, bdi.postSalesReport("4711").getStatus());
	}

	/**
	 * While the FTP process flag is set, posting a goods receipt report answers 500. The session
	 * opened by loginFTP still works afterwards and can list the root.
	 */
	@Test
	public void aReportPostedWhileAnotherFTPProcessRunsLeavesItsSessionOpen() throws IOException {
		// the running process marks itself and logs in
		bdi.isFTPProcessRunning();
		try {
			bdi.loginFTP(partner.getFTPURL(), "shop", "secret");
			assertEquals(500, bdi.postGoodsReceiptReport("4712").getStatus());
			assertTrue(bdi.listFTPFiles().contains("V2_DOWN"));
		} finally {
			// Clearing the flag and logging out in finally lets later FTP tests log in and post,
			// even when an assertion fails.
			bdi.FTPProcessFinished();
			bdi.logoutFTP();
		}
	}

	@Test
	public void renamesAFileOnTheFTPServer() throws IOException {
		// The file is written straight into the partner's FTP root, so it is visible to the FTP
		// session without an upload.
		Files.writeString(partner.getFtpRoot().resolve("V2_ErrorFB/4713ERR.xml"), "<Feedback/>");
		bdi.loginFTP(partner.getFTPURL(), "shop", "secret");
		// Both listings come after the rename, so the new name is present and the old one gone.
		try {
			bdi.setFTPDirectory("V2_ErrorFB");
			bdi.renameFTPFile("4713ERR.xml", "4713ERR.done");
			assertTrue(bdi.listFTPFiles().contains("4713ERR.done"));
			assertFalse(bdi.listFTPFiles().contains("4713ERR.xml"));
		} finally {
			bdi.logoutFTP();
		}
	}

	/**
	 * The order and its single item are saved as separate rows linked by ccid 5001 and order
	 * number B-5001. Posting them by SOAP stores one reply with the confirmed quantity and marks
	 * the request processed.
	 */
	@Test
	public void placesAnOrderBySOAP() {
		BID_OrderPlacementRequestDto order = new BID_OrderPlacementRequestDto();
		order.setCcid(5001);
		order.setCustomerGLN(4099999000001L);
		order.setSupplierId(1001);
		order.setCustomerOrderNumber("B-5001");
		DtoServiceAccess.getService(BID_OrderPlacementRequestDto.class).update(order);
		BID_OrderPlacementRequestItemDto item = new BID_OrderPlacementRequestItemDto();
		item.setCcid(5001);
		item.setCustomerOrderNumber("B-5001");
		item.setCustomerItemNumber(1);
		item.setSupplierProductId("P-1");
		item.setOrderQuantity(new BigDecimal("4"));
		DtoServiceAccess.getService(BID_OrderPlacementRequestItemDto.class).update(item);

		assertEquals(200, bdi.postOrderPlacement("5001").getStatus());
		List<BID_OrderPlacementReplyDto> confirmed = find(BID_OrderPlacementReplyDto.class, "ccid", 5001L);
		assertEquals(1, confirmed.size());
		// compareTo ignores scale, so a confirmed quantity of 4.00 also matches 4.
		assertEquals(0, new BigDecimal("4").compareTo(confirmed.get(0).getConfirmedQuantity()));
		assertTrue(find(BID_OrderPlacementRequestDto.class, "ccid", 5001L).get(0).getProcessed());
	}

	/**
	 * The despatch advice LS-0815 and the invoice RE-0816 come from the download folder of the
	 * partner data loaded in wire.
	 */
	@Test
	public void importsDespatchAdviceAndInvoiceFromTheDownloadFolder() {
		assertEquals(200, bdi.getDESADVFTP().getStatus());
		assertEquals(1, find(BID_DESADVMessageDto.class, "documentNumber", "LS-0815").size());

		assertEquals(200, bdi.getInvoicesFTP().getStatus());
		Collection<BID_InvoiceDto> invoices = find(BID_InvoiceDto.class, "documentNumber", "RE-0816");
		assertEquals(1, invoices.size());
		assertEquals(0, new BigDecimal("40.13").compareTo(invoices.iterator().next().getTotalMonetaryAmount()));
		// a second run finds the documents already stored
		assertEquals(200, bdi.getDESADVFTP().getStatus());
		// The count stays at one, so the second run adds no duplicate advice.
		assertEquals(1, find(BID_DESADVMessageDto.class, "documentNumber", "LS-0815").size());
	}

	/**
	 * Exports invoice 9001 to the local up folder, validates the file against the UBL 2.1 invoice
	 * schema, then imports it from the same folder.
	 */
	@Test
	public void exportsAnXRechnungAndImportsItAgain() throws Exception {
		storeInvoice(9001, "R-17");

		assertEquals(200, bdi.postXRechnung("9001").getStatus());
		// The UBL invoice schema is compiled together with the module schemas listed before it,
		// all loaded from /schemas on the test classpath.
		Source[] ubl = Stream.of("CCTS_CCT_SchemaModule", "xmldsig-core-schema", "XAdES01903v132-201601", "XAdES01903v141-201601", "ubl21/maindoc/UBL-Invoice-2.1")
				.map(name -> new StreamSource(getClass().getResource("/schemas/" + name + ".xsd").toString())).toArray(Source[]::new);
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(ubl).newValidator()
				.validate(new StreamSource(work.resolve("xrechnung/XRechnungR-17.xml").toFile()));
		assertEquals(200, bdi.getXRechnungLocal("XRechnungR-17.xml").getStatus());

		// The export and the import each give a row with number R-17. The imported one is the row
		// whose ccid is not 9001.
		List<BID_XRechnungDto> both = find(BID_XRechnungDto.class, "xrNumber", "R-17");
		assertEquals(2, both.size());
		BID_XRechnungDto imported = both.get(0).getCcid() == 9001 ? both.get(1) : both.get(0);
		assertEquals(0, new BigDecimal("40.13").compareTo(imported.getPayableAmount()));
		assertEquals("30 Tage netto", imported.getPaymentTermDescription());
		assertEquals("B-R-17", imported.getOrderReferenceId());
		assertEquals("Buchgrosso", imported.getReceipient().getName());
		// Child rows are found through their link to the imported invoice id, not through a ccid.
		List<BID_XRechnungExportableItemDto> lines = find(BID_XRechnungExportableItemDto.class, "xRechnung.id", imported.getId());
		assertEquals(1, lines.size());
		assertEquals("Atlas der Meere", lines.get(0).getProductName());
		assertEquals(0, new BigDecimal("3").compareTo(lines.get(0).getQuantity()));
		assertEquals("DE02120300000000202051", find(BID_XRechnungTradeSettlementPaymentDto.class, "xRechnung.id", imported.getId()).get(0).getOwnIBAN());
		BID_XRechnungTradeSettlementDto settlement = find(BID_XRechnungTradeSettlementDto.class, "xRechnung.id", imported.getId()).get(0);
		// Besides the IBAN row, the settlement keeps the raw settlement and payment XML as UTF-8
		// bytes, which must still hold the IBAN and the payment terms.
		assertTrue(new String(settlement.getSettlementXml(), StandardCharsets.UTF_8).contains(">DE02120300000000202051<"));
		assertTrue(new String(settlement.getPaymentXml(), StandardCharsets.UTF_8).contains(">30 Tage netto<"));
	}

	/**
	 * Imports a hand-written UBL invoice and checks where each part ends up. The header charge
	 * with code FC becomes a logistics service charge. The note #ADU#text splits into subject code
	 * and content. The line's OrderLineReference LineID gives the referenced line id 4.
	 */
	@Test
	public void readsTheChargesAndReferencesOfAnXRechnung() throws IOException {
		Files.writeString(work.resolve("xrechnung/XRechnungR-18.xml"), """
				<Invoice xmlns="urn:oasis:names:specification:ubl:schema:xsd:Invoice-2"
				    xmlns:cac="urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2"
				    xmlns:cbc="urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2">
				  <cbc:ID>R-18</cbc:ID><cbc:Note>#ADU#Lieferung frei Haus</cbc:Note>
				  <cac:AllowanceCharge><cbc:ChargeIndicator>true</cbc:ChargeIndicator><cbc:AllowanceChargeReasonCode>FC</cbc:AllowanceChargeReasonCode>
				    <cbc:Amount currencyID="EUR">4.90</cbc:Amount></cac:AllowanceCharge>
				  <cac:InvoiceLine>
				    <cbc:ID>1</cbc:ID><cbc:InvoicedQuantity unitCode="C62">2</cbc:InvoicedQuantity><cac:OrderLineReference><cbc:LineID>4</cbc:LineID></cac:OrderLineReference>
				    <cac:DocumentReference><cbc:ID schemeID="AUN">LS-0815</cbc:ID><cbc:DocumentTypeCode>130</cbc:DocumentTypeCode></cac:DocumentReference>
				    <cac:AllowanceCharge><cbc:ChargeIndicator>false</cbc:ChargeIndicator><cbc:AllowanceChargeReason>Menge</cbc:AllowanceChargeReason>
				      <cbc:MultiplierFactorNumeric>10</cbc:MultiplierFactorNumeric><cbc:Amount currencyID="EUR">2.50</cbc:Amount></cac:AllowanceCharge>
				    <cac:AllowanceCharge><cbc:ChargeIndicator>true</cbc:ChargeIndicator><cbc:AllowanceChargeReason>Verpackung</cbc:AllowanceChargeReason>
				      <cbc:Amount currencyID="EUR">1.00</cbc:Amount></cac:AllowanceCharge>
				    <cac:Item><cbc:Name>Atlas der Meere</cbc:Name><cac:ClassifiedTaxCategory><cbc:ID>E</cbc:ID>
				      <cbc:TaxExemptionReason>Steuerfreie Lieferung</cbc:TaxExemptionReason></cac:ClassifiedTaxCategory></cac:Item>
				    <cac:Price><cbc:PriceAmount currencyID="EUR">12.50</cbc:PriceAmount>
				      <cac:AllowanceCharge><cbc:ChargeIndicator>false</cbc:ChargeIndicator><cbc:AllowanceChargeReason>Rabatt</cbc:AllowanceChargeReason>
				        <cbc:Amount currencyID="EUR">0.50</cbc:Amount></cac:AllowanceCharge></cac:Price>
				  </cac:InvoiceLine>
				</Invoice>
				""");
		// The line's charge with MultiplierFactorNumeric 10 is stored as a total allowance of 10
		// percent. The Price-level allowance becomes an item allowance, and the line charge with
		// indicator true becomes an item charge.
		assertEquals(200, bdi.getXRechnungLocal("XRechnungR-18.xml").getStatus());

		BID_XRechnungDto invoice = find(BID_XRechnungDto.class, "xrNumber", "R-18").get(0);
		assertEquals(1, find(BID_XRechnungLogisticsServiceChargeDto.class, "xRechnung.id", invoice.getId()).size());
		BID_XRechnungIncludedNoteDto note = find(BID_XRechnungIncludedNoteDto.class, "xRechnung.id", invoice.getId()).get(0);
		assertEquals("ADU Lieferung frei Haus", note.getSubjectCode() + " " + new String(note.getContent(), StandardCharsets.UTF_8));
		BID_XRechnungExportableItemDto item = find(BID_XRechnungExportableItemDto.class, "xRechnung.id", invoice.getId()).get(0);
		assertEquals("4 E Steuerfreie Lieferung", item.getBoReferencedDocumentLineId() + " " + item.getProductTaxCategoryCode() + " " + item.getProductTaxExemptionReason());
		String itemId = item.getId();
		BID_XRechnungExportableItemTotalAllowanceDto onTotal = find(BID_XRechnungExportableItemTotalAllowanceDto.class, "exportableItem.id", itemId).get(0);
		assertEquals("Menge", onTotal.getReason());
		assertEquals(0, BigDecimal.TEN.compareTo(onTotal.getPercent()));
		assertEquals("Rabatt", find(BID_XRechnungExportableItemAllowanceDto.class, "exportableItem.id", itemId).get(0).getReason());
		assertEquals("Verpackung", find(BID_XRechnungExportableItemChargeDto.class, "exportableItem.id", itemId).get(0).getReason());
		BID_XRechnungExportableItemReferencedDocumentDto document = find(BID_XRechnungExportableItemReferencedDocumentDto.class, "exportableItem.id", itemId).get(0);
		// The DocumentReference ID, DocumentTypeCode and schemeID map to issuer id, type code and
		// reference type code.
		assertEquals("LS-0815 130 AUN", document.getIssuerAssignedId() + " " + document.getTypeCode() + " " + document.getReferenceTypeCode());
	}

	/**
	 * A blank one-page PDF is saved under the name the export looks for. postZUGFeRD must attach
	 * the invoice XML to it as the embedded file named ZUGFeRD.
	 */
	@Test
	public void embedsAZUGFeRDInvoiceInItsPDF() throws Exception {
		storeInvoice(9100, "Z-1");
		Path pdf = work.resolve("xrechnung/ZUGFeRDZ-1.pdf");
		try (PDDocument blank = new PDDocument()) {
			blank.addPage(new PDPage());
			blank.save(pdf.toFile());
		}

		assertEquals(200, bdi.postZUGFeRD("9100").getStatus());
		try (PDDocument document = PDDocument.load(pdf.toFile())) {
			PDEmbeddedFilesNameTreeNode files = document.getDocumentCatalog().getNames().getEmbeddedFiles();
			String xml = new String(files.getNames().get("ZUGFeRD").getEmbeddedFile().toByteArray(), StandardCharsets.UTF_8);
			// 37.50 is the line total from storeInvoice. The XML must name the EN 16931 guideline
			// and write its dates in format 102.
			assertTrue(xml, xml.contains("CrossIndustryInvoice") && xml.contains(">Z-1<") && xml.contains(">37.50<")
					&& xml.contains(">urn:cen.eu:en16931:2017<") && xml.contains("format=\"102\""));
			// This schema is loaded from /resources/schemas on the classpath, the same file the
			// XML export test below reads from src/main/resources.
			SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(getClass().getResource("/resources/schemas/Factur-X_1.07.2_EN16931.xsd"))
					.newValidator().validate(new StreamSource(new StringReader(xml)));
			// Payment means code 58 and the account from storeInvoice must appear, and the due
			// date set there must be written as a format 102 date string.
			assertTrue(xml, xml.contains("TypeCode>58<") && xml.contains("IBANID>DE02120300000000202051<") && xml.contains("AccountName>Laden am Markt<")
					&& xml.matches("(?s).*DueDateDateTime>\\s*<udt:DateTimeString format=\"102\">20270115<.*"));
		}
	}

	/**
	 * Switches the shared config to FTP upload with a wrong password, so the first post fails with
	 * 500. After the password is corrected, the second post uploads into UP.
	 */
	@Test
	public void postsAnInvoiceAgainOnceTheAccessDataOfItsFailedUploadAreCorrected() {
		storeInvoice(9200, "R-19");
		IDTOService<BID_Config_XRechnungDto> configs = DtoServiceAccess.getService(BID_Config_XRechnungDto.class);
		BID_Config_XRechnungDto xRechnung = find(BID_Config_XRechnungDto.class, "active", true).get(0);
		xRechnung.setXrechnungUploadMode(EXRechnungUploadMode.FTP);
		xRechnung.setXrechnungFtpURL(partner.getFTPURL());
		xRechnung.setXrechnungFtpUsername("shop");
		xRechnung.setXrechnungFtpPassword("wrong");
		xRechnung.setXrechnungFtpUp("UP");
		xRechnung = configs.updateAndReload(xRechnung);
		try {
			assertEquals(500, bdi.postXRechnung("9200").getStatus());
			xRechnung.setXrechnungFtpPassword("secret");
			xRechnung = configs.updateAndReload(xRechnung);
			assertEquals(200, bdi.postXRechnung("9200").getStatus());
			assertTrue(Files.exists(partner.getFtpRoot().resolve("UP/XRechnungR-19.xml")));
			// Exactly one head for ccid 9200, processed and persisted, shows that the retry
			// completes the same journal entry instead of adding a second one.
			List<OSInterchangeHeadDto> heads = find(OSInterchangeHeadDto.class, "ccid", 9200L);
			assertEquals(1, heads.size());
			assertTrue(heads.get(0).getProcessed() && heads.get(0).getStatus() == EInterchangeStatus.dataPersisted);
		} finally {
			// Back to FILE mode, so the other tests that export to the local folder keep working.
			xRechnung.setXrechnungUploadMode(EXRechnungUploadMode.FILE);
			configs.update(xRechnung);
		}
	}

	/**
	 * Creates a head, then sets its status and saves a payload inside one transaction that is
	 * rolled back. The head itself was created before the transaction, so it can still be read
	 * afterwards.
	 */
	@Test
	public void savesThePayloadInTheTransactionThatHoldsTheHeadsNewerStatus() throws Exception {
		IDTOService<OSInterchangeHeadDto> heads = DtoServiceAccess.getService(OSInterchangeHeadDto.class);
		OSInterchangeHeadDto head = bdi.createOSInterchangeHeadAutoCCID("XRechnungR-20.xml", ERequestType.COMPLETE, EHTTPVerb.FILEGET,
				EOriginFormat.PLAIN, "XRECHNUNG_DOWN", "shop", null);
		// Any object can serve as the transaction key, and a random UUID keeps it apart from other
		// transactions.
		Object transaction = UUID.randomUUID();
		heads.transactionBegin(transaction);
		try {
			head = bdi.setOSInterchangeHeadStatus(head, EInterchangeStatus.rawDataPersisting, transaction);
			assertTrue(bdi.createPayload("<Invoice/>".getBytes(StandardCharsets.UTF_8), head, transaction));
		} finally {
			heads.transactionRollback(transaction);
		}
		// saved on its own, the payload would outlive the rollback or wait on the head's lock until it times out
		assertEquals(0, heads.get(head.getId()).getPayloads().size());
	}

	/**
	 * Points the down folder at a fresh directory with three minimal invoices and makes the
	 * database refuse the payload of one of them. The run must journal that file's error and still
	 * import the other two.
	 */
	@Test
	public void journalsTheErrorOfAFileWhosePayloadCantBeSavedAndImportsTheOthers() throws Exception {
		IDTOService<BID_Config_XRechnungDto> configs = DtoServiceAccess.getService(BID_Config_XRechnungDto.class);
		BID_Config_XRechnungDto xRechnung = find(BID_Config_XRechnungDto.class, "active", true).get(0);
		String down = xRechnung.getXrechnungLocalDown();
		xRechnung.setXrechnungLocalDown(Files.createDirectories(work.resolve("down")).toString());
		xRechnung = configs.updateAndReload(xRechnung);
		for (String number : new String[] { "R-21", "R-22", "R-23" }) {
			Files.writeString(work.resolve("down/" + number + ".xml"), "<Invoice xmlns=\"urn:oasis:names:specification:ubl:schema:xsd:Invoice-2\""
					+ " xmlns:cbc=\"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2\"><cbc:ID>" + number + "</cbc:ID></Invoice>");
		}
		// the database refuses the payload of the file that the run takes first
		File refused = work.resolve("down").toFile().listFiles()[0];
		// An entity manager is opened and closed first, so the BID unit is set up before its raw
		// JDBC connection alters the payload table.
		IPersistenceService persistence = Platform.get().service(IPersistenceService.class);
		persistence.getEntityManagerFactory("BID").createEntityManager().close();
		try (Connection bid = persistence.getPersistenceUnitConnection("BID")) {
			// For R-21.xml the replace gives R-21<, so the check refuses any payload containing
			// >R-21<, which is exactly that file's cbc:ID element.
			bid.createStatement().execute("ALTER TABLE WSJP ADD CONSTRAINT REFUSED CHECK (UTF8TOSTRING(CAST(PAYLOAD AS VARBINARY)) NOT LIKE '%>"
					+ refused.getName().replace(".xml", "<") + "%')");
			try {
				// One failed file makes the run answer 500. The constraint is dropped in finally,
				// so later tests can save payloads again.
				assertEquals(500, bdi.getXRechnungLocal("").getStatus());
			} finally {
				bid.createStatement().execute("ALTER TABLE WSJP DROP CONSTRAINT REFUSED");
			}
		} finally {
			// Restores the original down folder, which the other XRechnung tests still read from.
			xRechnung.setXrechnungLocalDown(down);
			configs.update(xRechnung);
		}
		// Heads are found by the file path stored as their request URL. The refused file's head
		// carries errorOnRawDataPersist with a DatabaseException message, and each other file has
		// a persisted head and one invoice row.
		for (String number : new String[] { "R-21", "R-22", "R-23" }) {
			OSInterchangeHeadDto head = find(OSInterchangeHeadDto.class, "requestURL", work.resolve("down/" + number + ".xml").toString()).get(0);
			if (refused.getName().startsWith(number)) {
				assertEquals(EInterchangeStatus.errorOnRawDataPersist, head.getStatus());
				assertTrue(head.getErrorMessage(), head.getErrorMessage().contains("DatabaseException"));
			} else {
				assertEquals(EInterchangeStatus.dataPersisted, head.getStatus());
				assertEquals(1, find(BID_XRechnungDto.class, "xrNumber", number).size());
			}
		}
	}

	@Test
	public void postsXMLByFTPWithTheXRechnungFTPDataOnAFreshInterchange() throws IOException {
		// The XRechnung FTP access data is stored, but the upload mode stays FILE. The XML export
		// config below selects FTP for itself.
		storeInvoice(9300, "X-1");
		BID_Config_XRechnungDto xRechnung = find(BID_Config_XRechnungDto.class, "active", true).get(0);
		xRechnung.setXrechnungFtpURL(partner.getFTPURL());
		xRechnung.setXrechnungFtpUsername("shop");
		xRechnung.setXrechnungFtpPassword("secret");
		xRechnung.setXrechnungFtpUp("UP");
		DtoServiceAccess.getService(BID_Config_XRechnungDto.class).update(xRechnung);
		// The export reads BID_XRechnungDto rows by ccid, maps them with the JSON mapping and
		// checks them against the Factur-X schema. Both paths are resolved from the module's
		// working directory.
		BID_Config_XMLExportDto export = new BID_Config_XMLExportDto();
		export.setActive(true);
		export.setPartner("XMLExport");
		export.setExportXMLXsdLocation(Path.of("src/main/resources/resources/schemas/Factur-X_1.07.2_EN16931.xsd").toAbsolutePath().toString());
		export.setExportXMLMappingLocation(Path.of("src/main/resources/resources/mapping.json").toAbsolutePath().toString());
		export.setExportXMLUsedDto(BID_XRechnungDto.class.getName());
		export.setExportXMLUsedField("ccid");
		export.setExportXMLFilenamePattern("Export9300_");
		export.setExportXMLResultType("XMLEXPORT");
		export.setExportXMLRootElementName("CrossIndustryInvoice");
		export.setExportXMLRootElementType("CrossIndustryInvoiceType");
		export.setExportXMLUploadMode(EXRechnungUploadMode.FTP);
		DtoServiceAccess.getService(BID_Config_XMLExportDto.class).update(export);

		// no XRechnung job has loaded the FTP data on this interchange before
		assertEquals(200, new BusinessDataInterchange().postXML("9300").getStatus());
		// The export file name begins with the configured prefix Export9300_, so the first file in
		// UP with that prefix is the one sent.
		try (Stream<Path> up = Files.list(partner.getFtpRoot().resolve("UP"))) {
			String sent = Files.readString(up.filter(f -> f.getFileName().toString().startsWith("Export9300_")).findFirst().get());
			assertTrue(sent, sent.contains("CrossIndustryInvoice") && sent.contains(">X-1<"));
		}
	}

	/** An invoice of one line, 3 x 12.50 at 7 %, from the shop to the supplier. */
	private static void storeInvoice(long ccid, String number) {
		// Amounts are consistent. The line is 3 x 12.50 = 37.50, and 7 percent of that is 2.625,
		// stored as 2.63, which gives 37.50 + 2.63 = 40.13 tax inclusive and payable. Every child
		// row takes the same ccid as the invoice.
		BID_XRechnungDto invoice = new BID_XRechnungDto();
		invoice.setCcid(ccid);
		invoice.setXrNumber(number);
		invoice.setInvoiceTypeCode("380");
		invoice.setCurrency("EUR");
		invoice.setIssueDate(new Date());
		invoice.setPaymentTermDescription("30 Tage netto");
		invoice.setDueDate(new GregorianCalendar(2027, Calendar.JANUARY, 15).getTime());
		invoice.setOrderReferenceId("B-" + number);
		invoice.setLineExtensionAmount(new BigDecimal("37.50"));
		invoice.setTaxExclusiveAmount(new BigDecimal("37.50"));
		invoice.setTaxInclusiveAmount(new BigDecimal("40.13"));
		invoice.setPayableAmount(new BigDecimal("40.13"));
		invoice.setSender(party(ccid, "Laden am Markt", "20095"));
		invoice.setReceipient(party(ccid, "Buchgrosso", "20457"));
		BID_XRechnungPaymentMeansDto transfer = new BID_XRechnungPaymentMeansDto();
		transfer.setCcid(ccid);
		transfer.setPaymentMeansCode("58");
		transfer.setPayeeFinancialAccountId("DE02120300000000202051");
		transfer.setAccountName("Laden am Markt");
		invoice.addToPaymentMeans(transfer);
		BID_XRechnungExportableItemDto item = new BID_XRechnungExportableItemDto();
		item.setCcid(ccid);
		item.setEntryNumber(1);
		item.setItemId("1");
		item.setProductName("Atlas der Meere");
		item.setProductUnit("C62");
		item.setProductVATPercent(new BigDecimal("7"));
		item.setPrice(new BigDecimal("12.50"));
		item.setQuantity(new BigDecimal("3"));
		invoice.addToExportableItems(item);
		BID_XRechnungTaxTotalDto tax = new BID_XRechnungTaxTotalDto();
		tax.setCcid(ccid);
		tax.setTaxAmount(new BigDecimal("2.63"));
		tax.setCurrencyId("EUR");
		BID_XRechnungTaxSubtotalDto subtotal = new BID_XRechnungTaxSubtotalDto();
		subtotal.setCcid(ccid);
		subtotal.setTaxableAmount(new BigDecimal("37.50"));
		subtotal.setTaxAmount(new BigDecimal("2.63"));
		subtotal.setPercent(new BigDecimal("7"));
		subtotal.setTaxCategoryId("S");
		tax.addToTaxSubtotals(subtotal);
		invoice.addToTaxTotals(tax);
		// One update saves the invoice with its parties, payment means, item and tax rows attached
		// through the add methods.
		DtoServiceAccess.getService(BID_XRechnungDto.class).update(invoice);
	}

	/**
	 * Builds a trade party with the given ccid, name and postal code, and a fixed street, place
	 * and country.
	 */
	private static BID_XRechnungTradePartyDto party(long ccid, String name, String zip) {
		BID_XRechnungTradePartyDto party = new BID_XRechnungTradePartyDto();
		party.setCcid(ccid);
		party.setName(name);
		party.setStreet("Markt 1");
		party.setZip(zip);
		party.setLocation("Hamburg");
		party.setCountry("DE");
		return party;
	}
}
