package net.pelnono.app.bdi.ex.webservice;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.ws.rs.DefaultValue;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;
import javax.xml.datatype.XMLGregorianCalendar;

import net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.EXRechnungUploadMode;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;

import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;

public interface IBusinessDataInterchange {

	// === ZUGRIFFSDATEN =====================================================================

	// Push und FTP
	public void loadGarmebexAccessData();

	/**
	 * Push and FTP access settings. The V2 group has separate download, upload and error-feedback
	 * directories, while V3 has only a download directory.
	 */
	public String getGarmebexCustomerGLN();
	public String getGarmebexPushUsername();
	public String getGarmebexFTPUsername();
	public String getGarmebexFTPPassword();
	public String getGarmebexFTPURL();
	public String getGarmebexFTPV2Down();
	public String getGarmebexFTPV2Up();
	public String getGarmebexFTPV2ErrorFB();
	public String getGarmebexFTPV3Down();
	public String getGarmebexPassword();
	public String getGarmebexPushWebServiceURL();

	// XRechnung
	public void loadXRechnungAccessData();
	/**
	 * The upload mode is the only enum in this group. The same enum type also serves as the export
	 * XML upload mode, so a new constant affects both.
	 */
	public EXRechnungUploadMode getXRechnungModeUp();
	public String getXRechnungFTPURL();
	public String getXRechnungFTPUsername();
	public String getXRechnungFTPPassword();
	public String getXRechnungFTPDown();
	public String getXRechnungFTPUp();
	public String getXRechnungLocalDown();
	public String getXRechnungLocalUp();
	public String getXRechnungEmailAddressUp();

	// ExportXML
	public void loadExportXMLAccessData();
	/**
	 * Export XML settings are all plain strings apart from the upload mode, so their format is
	 * checked only where they are used.
	 */
	public String getExportXMLXsdLocation();
	public String getExportXMLMappingLocation();
	public String getExportXMLUsedDto();
	public String getExportXMLUsedField();
	public String getExportXMLUploadDir();
	public String getExportXMLFilenamePattern();
	public String getExportXMLResultType();
	public String getExportXMLRootElementName();
	public String getExportXMLRootElementType();
	public EXRechnungUploadMode getExportXMLUploadMode();

	// === WRAPPERS / HILFSMETHODEN ==========================================================

	// BigDecimal in Long umwandeln
	public long bigDecimalToLong(BigDecimal value);

	// Läuft ein Java-Prozess bereits (z. B. "Simulation")?
	public boolean isProcessRunning(String processName);
	
	// Markiert einen Prozess als beendet
	public void processFinished(String processName);

	// Läuft ein FTP-Prozess bereits?
	public boolean isFTPProcessRunning();
	
	// Markiert einen FTP-Prozess als beendet
	public void FTPProcessFinished();

	// Fehlermeldung im Log sichtbar machen
	public String logStacktrace(Exception t);

	// Mail verschicken
	public void sendSuccessMail(String resultType, ERequestType requestType, EInterchangeStatus status);

	/**
	 * Same arguments as sendSuccessMail, plus the error text.
	 */
	public void sendErrorMail(String resultType, ERequestType requestType, EInterchangeStatus status, String errorMessage);

	// XRechnung-Mail verschicken
	public void sendXRechnungMail(String requestType, String filename);

	// === DATUM UND UHRZEIT UMWANDELN =======================================================

	// Datum in Jave.XML umwandeln
	public XMLGregorianCalendar dateToXMLCalendar(Date date);

	// Uhrzeit in Jave.XML umwandeln
	public XMLGregorianCalendar timeToXMLCalendar(Date time);

	// Datum/Uhrzeit in Jave.XML umwandeln
	public XMLGregorianCalendar dateTimeToXMLCalendar(Date datetime);

	// Sekunden in Jave.XML umwandeln
	public XMLGregorianCalendar secondsToXMLCalendar(int seconds);

	// Jave.XML in Datum und/oder Uhrzeit umwandeln
	public Date XMLCalendarToDate(XMLGregorianCalendar calendar);

	// === FTP ===============================================================================

	// Anmelden an FTP-Server
	public void loginFTP(String url, String username, String password) throws IOException;

	// Abmelden von FTP-Server
	public void logoutFTP() throws IOException;

	// FTP-Verzeichnis wechseln (kann relativ sein)
	public void setFTPDirectory(String newDir) throws IOException;

	// Ein FTP-Verzeichnis nach oben wechseln
	public void setFTPParentDirectory() throws IOException;

	// Alle Dateien auf FTP-Server auflisten (aktuelles Verzeichnis)
	public List<String> listFTPFiles() throws IOException;

	// Inhalt (und Name) einer Datei auf dem FTP-Server einlesen
	public byte[] downloadFTPFile(String filename) throws IOException;

	// Eine Datei auf den FTP-Server schreiben (Inhalt und Name)
	public void uploadFTPFile(String filename, byte[] data) throws IOException;

	// Eine Datei auf dem FTP-Server löschen
	public void deleteFTPFile(String filename) throws IOException;

	// Eine Datei auf dem FTP-Server umbenennen oder verschieben
	public void renameFTPFile(String oldFilename, String newFilename) throws IOException;
	
	// === JOURNAL-EINTRAEGE =================================================================

	// Einen neuen Head-Eintrag erstellen (Tricky: man braucht den Head, um die ID vor dem Speichern zu bekommen)
	public OSInterchangeHeadDto createOSInterchangeHead(long ccid, String resultType, ERequestType requestType, EHTTPVerb httpVerb, EOriginFormat originFormat,
			String url, String user, Object dtoService) throws DtoServiceException;

	// Einen neuen Head-Eintrag mit automatischem Aufsteigenden Counter-ID-Code erstellen (Tricky: man braucht den Head, um die ID vor dem Speichern zu bekommen)
	public OSInterchangeHeadDto createOSInterchangeHeadAutoCCID(String resultType, ERequestType requestType, EHTTPVerb httpVerb, EOriginFormat originFormat,
			String url, String user, Object dtoService) throws DtoServiceException;
	
	// Einen bestehenden Head-Eintrag neu initialisieren (wir können auch noch keine CCID vergeben)
	public OSInterchangeHeadDto setOSInterchangeHeadValues(OSInterchangeHeadDto headDto, EInterchangeStatus status, String resultType, ERequestType requestType, EHTTPVerb httpVerb,
			EOriginFormat originFormat, String url, String user, Object dtoService) throws DtoServiceException;
	
	// Status eines bestehenden Head-Eintrags setzen
	public OSInterchangeHeadDto setOSInterchangeHeadStatus(OSInterchangeHeadDto headDto, EInterchangeStatus status, Object dtoService) throws DtoServiceException;

	// Status und Fehlermeldung eines bestehenden Head-Eintrags setzen
	public OSInterchangeHeadDto setOSInterchangeHeadError(OSInterchangeHeadDto headDto, EInterchangeStatus status, String errorMessage, Object dtoService) throws DtoServiceException;

	// === DATEN VON DER API HOLEN ===========================================================

	// Daten wie beschrieben von der API holen und Bearbeitungsstatus zurückgeben
	public <T, D> EInterchangeStatus getDataForResultType(String resultType, ERequestType requestType, EOriginFormat originFormat, String baseURL, Class<T> dataClass, IDTOService<D> dataDtoService, ConvertFunction addPayloadToDto);

	// === DATEN VIA FTP ABHOLEN =============================================================

	// FTP-Daten wie beschrieben abholen und Bearbeitungsstatus zurückgeben
	public EInterchangeStatus getFTPDataForResultType(Object dataDtoService, String resultType, String namePattern, FTPProcessFunction customProcedure);

	// Lokale Daten wie beschrieben abholen und Bearbeitungsstatus zurückgeben
	public EInterchangeStatus getLocalDataForResultType(Object dataDtoService, String resultType, String namePattern, FTPProcessFunction customProcedure);

	// === ALLGEMEINE HILFSMETHODEN ==========================================================

	// Rückgabe des letzten erfolgreichen Journal-Eintrags, null wenn keiner vorhanden ist
	public OSInterchangeHeadDto getLastSuccessfulJournalEntry(String resultType, Object dtoService);

	// Daten in Funkionsparameter verarbeiten und in Datenbank speichern
	public boolean createPayload(byte[] content, OSInterchangeHeadDto headEntryDto, Object payloadService) throws Exception;

	// Einen Eintrag von der Datenbank löschen (Payload mit kaskadiert)
	public void deleteEntryInBackground(OSInterchangeHeadDto payloadService);

	// Alte Einträge von der Datenbank entfernen anhand 'aufbewahren'-Wert in Konfigurationseintrag
	public void deleteOldEntries(String resultType, Object payloadService);

	// === WEBSERVICE-ENDPOINTS ==============================================================

	// Garmebex-API: Alle Daten abfragen
	public Response getAllData(@QueryParam(value = "date") String dateStr);

	// Garmebex-API: Abfrage von Entitäten (ISO-Country)
	public Response getCountryISOs();

	// Garmebex-API: Abfrage von Produkten (Product)
	public Response getProducts(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Produktpreisen (Productprice)
	public Response getProductPrices(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Produkt-Altersbeschränkungen (Agerating)
	public Response getProductAgeRatings(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Produktkomponenten (Component)
	public Response getProductComponents(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Produktvariationen/Unit (Version)
	public Response getProductUnits(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Produktvariations-EANs (Unitean)
	public Response getProductUnitEANs(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Produk-Eigenschaften (Flag List)
	public Response getProductFlags();

	// Garmebex-API: Abfrage von Lieferanten-Produkten (Supplier Product)
	public Response getSupplierProducts(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Lieferanten-Produkt-Eigenschaften (Supplier Product Flags)
	public Response getSupplierProductFlags(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von bestellbaren Lieferanten-Produkten (Supplier Order)
	public Response getSupplierProductsOrderable(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Lieferantenpreisen für Produkte (Supplierproductprice)
	public Response getSupplierProductPrices(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Kunden (Customer)
	public Response getCustomers(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Partnern (Collaborator)
	public Response getCustomerPartyRoles(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von Lieferanten (Supplierattribute)
	public Response getSuppliers(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete);

	// Garmebex-API: Abfrage von im Shop verfügbaren Produkten für einen Kunden (Customersupplierpricelistproductspecific)
	public Response getActiveShopProductsForCustomer();

	// Garmebex-API: Abfrage von im Shop verfügbaren Produkten allgemein (Pricelistproduct)
	public Response getActiveShopProducts();

	// Garmebex-API: Abfrage der eBay-Blacklist
	public Response getEbayBlacklist();

	// Garmebex-API: Abfrage von Klickkosten
	public Response getMasitconClickCost(@QueryParam(value = "date") String dateStr);

	// Garmebex-API: Abfrage von Preisbereichsregionen (Pricelist availabilities)
	public Response getPricelistAvailabilities();

	// Garmebex-API: Abfrage von Altersbeschränkungstypen (Agerating List)
	public Response getAgeRatingSchemas();

	// Garmebex-API: Abfrage von Bonifikationen
	public Response getBoni();

	// Garmebex-API: Abfrage von Produktmarken
	public Response getBrands();

	// Garmebex-API: Abfrage von Usecodes (Businesstypes)
	public Response getBusinessCases();

	// Garmebex-API: Abfrage von Konditionen (Conditions)
	public Response getConditions();

	// Garmebex-API: Abfrage von Artikel- bzw. Bestelleigenschaften (Flagtypes)
	public Response getFlagTypes();

	// Garmebex-API: Abfrage von Produktkategorienbereichen (Sector)
	public Response getGoodsSectors();

	// Garmebex-API: Abfrage von Einkaufspreislisten (Pricelisttypes)
	public Response getPricelistTypes();

	// Garmebex-API: Abfrage von Warengruppen (Vssgoodsgroup)
	public Response getProductGroups();

	// Garmebex-API: Übertragung von Datenänderungen (Synchronisationstabelle)
	public Response getTableChanges();

	// Garmebex-API: Abfrage von Mengeneinheiteniso (Unitiso)
	public Response getUnitISOs();

	// Garmebex-API: Abfrage von Steuergruppen (VAT-List), Symbole
	public Response getVATs();

	// Garmebex-API: Abfrage von Lieferanten-Eigenschaften (Supplierflags)
	public Response getSupplierFlags();

	/**
	 * Takes no query parameters, so every call makes the same request.
	 */
	public Response getSupplierFlagAuthorisations();

	// Garmebex-API: Abfrage von Lieferanten Nebenkosten
	public Response getSupplierHandlingCharges();

	/**
	 * Takes no query parameters, so every call makes the same request.
	 */
	public Response getSupplierPricelists();

	// Garmebex-API: Web-Service-Verbindungstest
	public Response getHello();

	// === GARMEBEX PULL =====================================================================

	// Garmebex-Pull: Test
	public Response getTestAuthentication();

	// === GARMEBEX PUSH =====================================================================

	// Garmebex-Push: Bestellung
	public Response postOrderPlacement(@QueryParam(value = "ccid") String ccid);

	// Garmebex-Push: Lagerbericht
	public Response postInventoryReport(@QueryParam(value = "ccid") String ccid);

	// Garmebex-Push: Abverkaufsbericht / Sell-Out-Report
	public Response postSalesReport(@QueryParam(value = "ccid") String ccid);

	// Garmebex-Push: WE-Bericht
	public Response postGoodsReceiptReport(@QueryParam(value = "ccid") String ccid);

	// === GARMEBEX FTP ======================================================================

	// Garmebex-FTP: DESADV-Daten verarbeiten
	public Response getDESADVFTP();

	// Garmebex-FTP: DESADV-Daten direkt als XML verarbeiten
	public Response getDESADVLocal();

	// Garmebex-FTP: Invoices-Daten verarbeiten
	public Response getInvoicesFTP();

	// Garmebex-FTP: Invoices-Daten direkt als XML verarbeiten
	public Response getInvoicesLocal();

	// Garmebex-FTP: CRDATA-Daten verarbeiten
	public Response getCRDATAFTP();

	// Garmebex-FTP: CRDATA-Daten direkt als XML verarbeiten
	public Response getCRDATALocal();

	// Garmebex-FTP: Fehlermeldungen verarbeiten
	public Response getReportErrorMessagesFTP();
	
	// === XRECHNUNG =========================================================================

	// XRechnung: XRechnung direkt als XML verarbeiten
	public Response getXRechnungLocal(String xml);

	// XRechnung: XRechnung von FTP verarbeiten
	public Response getXRechnungFTP();

	// XRechnung: HTTP POST von XRechnung
	public Response postXRechnung(@QueryParam(value = "ccid") String ccid);

	// ZUGFeRD: HTTP POST von ZUGFeRD
	public Response postZUGFeRD(@QueryParam(value = "ccid") String ccid);

	// === SONSTIGES =========================================================================

	// CCID-Generator
	public Response getNextCCID();

	public Response postXML(@QueryParam(value = "value") String value);

}
