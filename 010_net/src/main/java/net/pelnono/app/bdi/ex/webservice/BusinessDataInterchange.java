/*
 * Connects the application with the partner's systems and journals every exchange as an
 * interchange head that moves through statuses. For a pull, getDataForResultType loads the active
 * access data and builds the address, adding a since-date for delta runs. It then creates a head
 * under a new ccid, fetches JSON with basic authentication, unpacks gzip and stores the raw
 * payload. Finally it parses the data with Gson and persists the converted DTOs in blocks; on
 * failure the running step is mapped to an error status that is journaled, monitored and mailed.
 * Files read from FTP or disk go through processFile to a caller-supplied procedure, and orders
 * are pushed over SOAP. Shared state: the per-instance set of running processes, the loaded
 * settings objects, the single FTP connection between loginFTP and logoutFTP, and a static ccid
 * counter.
 */
package net.pelnono.app.bdi.ex.webservice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import javax.persistence.LockModeType;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.eclipse.jetty.util.security.Password;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.system.configuration.api.EmailTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.Gson;

import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderItemCT;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementReply;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.OrderPlacementRequest;
import de.garmebex.vss.ws.schemas._3_0.orderplacement.extern.ReplyItemCT;
import net.pelnono.app.bdi.ex.model.dtos.BID_Config_GarmebexDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_Config_XMLExportDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_Config_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestItemDto;
import net.pelnono.app.bdi.ex.model.dtos.EHTTPVerb;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.EOriginFormat;
import net.pelnono.app.bdi.ex.model.dtos.ERequestType;
import net.pelnono.app.bdi.ex.model.dtos.EXRechnungUploadMode;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeRequestPayloadDto;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;
import net.pelnono.app.bdi.ex.webservice.resulttypes.*;

/**
 * The business data interchange with the partner: master data over REST (gzipped JSON), reports
 * and documents over FTP, orders over SOAP, each run journaled as an interchange head with its raw
 * payload. Base URLs, hosts and credentials come from the active access-data settings.
 */
@Path("bdi")
public class BusinessDataInterchange implements IBusinessDataInterchange {
	private static Logger log = LoggerFactory.getLogger(BusinessDataInterchange.class.getName());

	/**
	 * Pattern of the since-date appended to delta requests: local time to whole seconds, with no
	 * zone.
	 */
	private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * Key under which FTP runs claim themselves in the same running-process set as the result
	 * types.
	 */
	private static final String FTP_PROCESS = "FTP";

	/**
	 * Names of the runs in progress on this instance. It is a concurrent set, so the add in
	 * isProcessRunning is an atomic test-and-claim even when endpoints are called from several
	 * threads.
	 */
	private final Set<String> runningProcesses = ConcurrentHashMap.newKeySet();
	/**
	 * The one FTP connection of this instance. loginFTP replaces it and logoutFTP clears it, and
	 * every file operation goes through ftp(), which refuses when it is null or disconnected.
	 */
	private FTPClient ftp;
	/** The server and user of the last FTP login, named in the journal rows of the files read there. */
	private String ftpURL, ftpUser;

	/**
	 * Starts as an empty settings object, so getters called before loadGarmebexAccessData read
	 * unset values instead of failing on null.
	 */
	private BID_Config_GarmebexDto garmebex = new BID_Config_GarmebexDto();
	/**
	 * Filled by loadXRechnungAccessData, and also by loadExportXMLAccessData.
	 */
	private BID_Config_XRechnungDto xRechnung = new BID_Config_XRechnungDto();
	/**
	 * Filled by loadExportXMLAccessData only.
	 */
	private BID_Config_XMLExportDto exportXML = new BID_Config_XMLExportDto();

	// === ZUGRIFFSDATEN =====================================================================

	private static <T> T activeAccessData(Class<T> dtoClass, T fallback) {
		// Uses the first row flagged active. With no such row, or when the service throws
		// (logged), the caller's fallback is returned; every caller here passes a new empty DTO.
		// If several rows are active, whichever the query yields first wins.
		try {
			Collection<T> found = DtoServiceAccess.getService(dtoClass).find(new Query(new LCompare.Equal("active", true)));
			return found.isEmpty() ? fallback : found.iterator().next();
		} catch (DtoServiceException e) {
			log.error("Access data {} can't be read", dtoClass.getSimpleName(), e);
			return fallback;
		}
	}

	/** The stored passwords are obfuscated. */
	private static String plain(String password) {
		return password != null && password.startsWith("OBF:") ? Password.deobfuscate(password) : password;
	}

	@Override
	public void loadGarmebexAccessData() {
		// Replaces the whole object, so values from an earlier load do not survive when the active
		// row changes or disappears.
		garmebex = activeAccessData(BID_Config_GarmebexDto.class, new BID_Config_GarmebexDto());
	}

	@Override
	public String getGarmebexCustomerGLN() {
		return garmebex.getGarmebexCustomerGLN();
	}

	@Override
	public String getGarmebexPushUsername() {
		return garmebex.getGarmebexPushUsername();
	}

	@Override
	public String getGarmebexFTPUsername() {
		return garmebex.getGarmebexFtpUsername();
	}

	@Override
	public String getGarmebexFTPPassword() {
		return plain(garmebex.getGarmebexFtpPassword());
	}

	@Override
	public String getGarmebexFTPURL() {
		// Stripped of trailing slashes like the other base addresses.
		return withoutTrailingSlash(garmebex.getGarmebexFtpURL());
	}

	@Override
	public String getGarmebexFTPV2Down() {
		return garmebex.getGarmebexFtpV2Down();
	}

	@Override
	public String getGarmebexFTPV2Up() {
		return garmebex.getGarmebexFtpV2Up();
	}

	@Override
	public String getGarmebexFTPV2ErrorFB() {
		return garmebex.getGarmebexFtpV2ErrorFb();
	}

	@Override
	public String getGarmebexFTPV3Down() {
		return garmebex.getGarmebexFtpV3Down();
	}

	@Override
	public String getGarmebexPassword() {
		return plain(garmebex.getGarmebexPassword());
	}

	@Override
	public String getGarmebexPushWebServiceURL() {
		// placeOrder appends /OrderPlacement, so stripping the slash keeps exactly one separator.
		return withoutTrailingSlash(garmebex.getGarmebexPushWebserviceURL());
	}

	@Override
	public void loadXRechnungAccessData() {
		xRechnung = activeAccessData(BID_Config_XRechnungDto.class, new BID_Config_XRechnungDto());
	}

	@Override
	public EXRechnungUploadMode getXRechnungModeUp() {
		return xRechnung.getXrechnungUploadMode();
	}

	@Override
	public String getXRechnungFTPURL() {
		return xRechnung.getXrechnungFtpURL();
	}

	@Override
	public String getXRechnungFTPUsername() {
		return xRechnung.getXrechnungFtpUsername();
	}

	@Override
	public String getXRechnungFTPPassword() {
		return plain(xRechnung.getXrechnungFtpPassword());
	}

	@Override
	public String getXRechnungFTPDown() {
		return xRechnung.getXrechnungFtpDown();
	}

	@Override
	public String getXRechnungFTPUp() {
		return xRechnung.getXrechnungFtpUp();
	}

	@Override
	public String getXRechnungLocalDown() {
		return xRechnung.getXrechnungLocalDown();
	}

	@Override
	public String getXRechnungLocalUp() {
		return xRechnung.getXrechnungLocalUp();
	}

	@Override
	public String getXRechnungEmailAddressUp() {
		return xRechnung.getXrechnungEmailAddressUp();
	}

	@Override
	public void loadExportXMLAccessData() {
		exportXML = activeAccessData(BID_Config_XMLExportDto.class, new BID_Config_XMLExportDto());
		// the XML export uploads by FTP with the XRechnung FTP data
		loadXRechnungAccessData();
	}

	@Override
	public String getExportXMLXsdLocation() {
		return exportXML.getExportXMLXsdLocation();
	}

	@Override
	public String getExportXMLMappingLocation() {
		return exportXML.getExportXMLMappingLocation();
	}

	@Override
	public String getExportXMLUsedDto() {
		return exportXML.getExportXMLUsedDto();
	}

	@Override
	public String getExportXMLUsedField() {
		return exportXML.getExportXMLUsedField();
	}

	@Override
	public String getExportXMLUploadDir() {
		return exportXML.getExportXMLUploadDir();
	}

	@Override
	public String getExportXMLFilenamePattern() {
		return exportXML.getExportXMLFilenamePattern();
	}

	@Override
	public String getExportXMLResultType() {
		return exportXML.getExportXMLResultType();
	}

	@Override
	public String getExportXMLRootElementName() {
		return exportXML.getExportXMLRootElementName();
	}

	@Override
	public String getExportXMLRootElementType() {
		return exportXML.getExportXMLRootElementType();
	}

	@Override
	public EXRechnungUploadMode getExportXMLUploadMode() {
		return exportXML.getExportXMLUploadMode();
	}

	// === WRAPPERS / HILFSMETHODEN ==========================================================

	@Override
	public long bigDecimalToLong(BigDecimal value) {
		// Null counts as zero; longValue drops any fraction, so 12.9 gives 12 and -12.9 gives -12.
		return value == null ? 0L : value.longValue();
	}

	/** Marks the process as running and tells whether it already was; processFinished ends it. */
	@Override
	public boolean isProcessRunning(String processName) {
		// Set.add returns false when the name is already there, so true means another run holds it
		// and nothing changes. False means this call has just claimed the name, and it must
		// release it with processFinished or the name stays blocked on this instance.
		return !runningProcesses.add(processName);
	}

	@Override
	public void processFinished(String processName) {
		// Removing an absent name does nothing, so release can sit in finally blocks.
		runningProcesses.remove(processName);
	}

	@Override
	public boolean isFTPProcessRunning() {
		// Same claim-and-release contract as isProcessRunning, under the fixed FTP key.
		return isProcessRunning(FTP_PROCESS);
	}

	@Override
	public void FTPProcessFinished() {
		processFinished(FTP_PROCESS);
	}

	@Override
	public String logStacktrace(Exception t) {
		StringWriter sw = new StringWriter();
		// The trace is both logged at error level and returned, so callers can also store it, for
		// example as a head's error text.
		t.printStackTrace(new PrintWriter(sw));
		log.error(sw.toString());
		return sw.toString();
	}

	@Override
	public void sendSuccessMail(String resultType, ERequestType requestType, EInterchangeStatus status) {
		// The subject joins result type, request type and status with spaces; success mails carry
		// an empty body.
		sendMail("BIDSuccess", resultType + " " + requestType + " " + status, "");
	}

	@Override
	public void sendErrorMail(String resultType, ERequestType requestType, EInterchangeStatus status, String errorMessage) {
		sendMail("BIDError", resultType + " " + requestType + " " + status, errorMessage);
	}

	@Override
	public void sendXRechnungMail(String requestType, String filename) {
		sendMail("XRechnung", requestType, filename);
	}

	/** Mail goes through the host's mail service, which this program has not got: it is logged. */
	private void sendMail(String templateName, String subject, String body) {
		// The German template is requested with the built subject and body; only those two are
		// logged.
		EmailTemplate template = SystemService.getEmailTemplateConfiguration(templateName, "de", subject, body);
		log.info("mail {}: {} {}", templateName, template.getSubject(), template.getBody());
	}

	// === DATUM UND UHRZEIT UMWANDELN =======================================================

	private static DatatypeFactory datatypeFactory() {
		try {
			// A configuration failure is rethrown unchecked, so the converters below need no
			// checked exception.
			return DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static GregorianCalendar calendar(Date date) {
		// Uses the JVM's default zone, so the fields read from it are local wall-clock values.
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		return c;
	}

	@Override
	public XMLGregorianCalendar dateToXMLCalendar(Date date) {
		if (date == null) {
			return null;
		}
		GregorianCalendar c = calendar(date);
		// Calendar.MONTH counts from zero, hence the +1. The zone is left undefined, so the XML
		// value is a bare date with no offset.
		return datatypeFactory().newXMLGregorianCalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				DatatypeConstants.FIELD_UNDEFINED);
	}

	@Override
	public XMLGregorianCalendar timeToXMLCalendar(Date time) {
		if (time == null) {
			return null;
		}
		GregorianCalendar c = calendar(time);
		// Hour, minute and second only; milliseconds and zone stay undefined, giving a time of day
		// with no date or offset.
		return datatypeFactory().newXMLGregorianCalendarTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
				DatatypeConstants.FIELD_UNDEFINED);
	}

	@Override
	public XMLGregorianCalendar dateTimeToXMLCalendar(Date datetime) {
		if (datetime == null) {
			return null;
		}
		// Zone and milliseconds are cleared next, so the serialized dateTime is local time to
		// whole seconds.
		XMLGregorianCalendar x = datatypeFactory().newXMLGregorianCalendar(calendar(datetime));
		x.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		x.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
		return x;
	}

	@Override
	public XMLGregorianCalendar secondsToXMLCalendar(int seconds) {
		// Splits a count of seconds since midnight: 3725 gives 3725 / 3600 = 1 hour, (3725 / 60) %
		// 60 = 2 minutes and 3725 % 60 = 5 seconds, which is 01:02:05. It is the inverse of
		// secondsOfDay.
		return datatypeFactory().newXMLGregorianCalendarTime(seconds / 3600, (seconds / 60) % 60, seconds % 60, DatatypeConstants.FIELD_UNDEFINED);
	}

	@Override
	public Date XMLCalendarToDate(XMLGregorianCalendar calendar) {
		// Null passes through as null.
		return calendar == null ? null : calendar.toGregorianCalendar().getTime();
	}

	// === FTP ===============================================================================

	@Override
	public void loginFTP(String url, String username, String password) throws IOException {
		URI uri = URI.create(url.contains("://") ? url : "ftp://" + url);
		ftp = new FTPClient();
		ftp.connect(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : FTP.DEFAULT_PORT);
		// After connect, the reply code holds the server's greeting. A negative greeting or a
		// refused login closes the connection and raises IOException with the server's reply.
		if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login(username, password)) {
			// Read before logoutFTP, which sets the field to null.
			String reply = ftp.getReplyString();
			logoutFTP();
			throw new IOException("FTP login to " + url + " refused: " + reply);
		}
		// Passive mode and binary type, so files are transferred byte for byte without line-ending
		// conversion.
		ftp.enterLocalPassiveMode();
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		// Kept so that getFTPDataForResultType can journal files as this address plus / plus the
		// file name.
		ftpURL = withoutTrailingSlash(url);
		ftpUser = username;
		// A path in the address becomes the working directory; an empty path or the root leaves
		// the server's default directory.
		if (uri.getPath() != null && !uri.getPath().isEmpty() && !"/".equals(uri.getPath())) {
			setFTPDirectory(uri.getPath());
		}
	}

	@Override
	public void logoutFTP() throws IOException {
		// Only an open connection is logged out, and disconnect runs even when logout throws.
		if (ftp != null && ftp.isConnected()) {
			try {
				ftp.logout();
			} finally {
				ftp.disconnect();
			}
		}
		// Cleared in every case, so ftp() refuses until the next login.
		ftp = null;
	}

	private FTPClient ftp() throws IOException {
		// Common guard for all file operations: it throws IOException instead of using a missing
		// or dropped connection.
		if (ftp == null || !ftp.isConnected()) {
			throw new IOException("Not logged in to an FTP server");
		}
		return ftp;
	}

	@Override
	public void setFTPDirectory(String newDir) throws IOException {
		// A null or empty directory is a no-op; a refused change throws with the server's reply.
		if (newDir != null && !newDir.isEmpty() && !ftp().changeWorkingDirectory(newDir)) {
			throw new IOException("FTP directory " + newDir + " not found: " + ftp.getReplyString());
		}
	}

	@Override
	public void setFTPParentDirectory() throws IOException {
		ftp().changeToParentDirectory();
	}

	@Override
	public List<String> listFTPFiles() throws IOException {
		String[] names = ftp().listNames();
		// Null from listNames is passed on as null; otherwise a modifiable copy that callers can
		// filter.
		return names == null ? null : new ArrayList<>(Arrays.asList(names));
	}

	@Override
	public byte[] downloadFTPFile(String filename) throws IOException {
		// The whole file is buffered in memory; if retrieveFile reports false, IOException is
		// thrown with the reply text.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		if (!ftp().retrieveFile(filename, os)) {
			throw new IOException("FTP download of " + filename + " failed: " + ftp.getReplyString());
		}
		return os.toByteArray();
	}

	@Override
	public void uploadFTPFile(String filename, byte[] data) throws IOException {
		// Sends the whole array; if the server refuses, IOException is thrown with its reply.
		if (!ftp().storeFile(filename, new ByteArrayInputStream(data))) {
			throw new IOException("FTP upload of " + filename + " failed: " + ftp.getReplyString());
		}
	}

	@Override
	public void deleteFTPFile(String filename) throws IOException {
		if (!ftp().deleteFile(filename)) {
			throw new IOException("FTP delete of " + filename + " failed: " + ftp.getReplyString());
		}
	}

	@Override
	public void renameFTPFile(String oldFilename, String newFilename) throws IOException {
		if (!ftp().rename(oldFilename, newFilename)) {
			throw new IOException("FTP rename of " + oldFilename + " to " + newFilename + " failed: " + ftp.getReplyString());
		}
	}

	// === JOURNAL-EINTRAEGE =================================================================

	private static IDTOService<OSInterchangeHeadDto> headService() {
		return DtoServiceAccess.getService(OSInterchangeHeadDto.class);
	}

	/**
	 * Seconds since local midnight: 13:05:09 gives 46800 + 300 + 9 = 47109. The journal stores a
	 * date together with this count.
	 */
	private static int secondsOfDay(Date date) {
		GregorianCalendar c = calendar(date);
		return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
	}

	@Override
	public OSInterchangeHeadDto createOSInterchangeHead(long ccid, String url, ERequestType requestType, EHTTPVerb httpVerb,
			EOriginFormat originFormat, String resultType, String user, Object transaction) throws DtoServiceException {
		// Processed starts false, and the head is written twice: first as headEntryCreating with
		// the request values, then with its ccid as headEntryCreated. Each write goes through
		// setOSInterchangeHeadStatus, so the returned head is the stored row.
		OSInterchangeHeadDto head = new OSInterchangeHeadDto();
		Date now = new Date();
		head.setCreationDate(now);
		head.setCreationTime(secondsOfDay(now));
		head.setProcessed(false);
		head = setOSInterchangeHeadValues(head, EInterchangeStatus.headEntryCreating, url, requestType, httpVerb, originFormat, resultType, user, transaction);
		head.setCcid(ccid);
		return setOSInterchangeHeadStatus(head, EInterchangeStatus.headEntryCreated, transaction);
	}

	@Override
	public OSInterchangeHeadDto createOSInterchangeHeadAutoCCID(String url, ERequestType requestType, EHTTPVerb httpVerb,
			EOriginFormat originFormat, String resultType, String user, Object transaction) throws DtoServiceException {
		// Takes the ccid from the shared counter, so heads created here never repeat a number
		// handed out by this JVM.
		return createOSInterchangeHead(nextCCID(), url, requestType, httpVerb, originFormat, resultType, user, transaction);
	}

	/** The highest ccid handed out here, which may not be stored yet. */
	private static long lastCCID;

	/**
	 * Returns one more than both the highest stored ccid and the last one handed out. For example,
	 * a stored maximum of 41 with lastCCID 42 (a head not yet written) gives 43. Being static and
	 * synchronized, every call returns a larger number than the one before; an empty journal
	 * starts at 1.
	 */
	private static synchronized long nextCCID() throws DtoServiceException {
		OSInterchangeHeadDto last = headService().getFirst(new Query(null, new SortOrder(new SortBy("ccid", false))));
		long next = last == null ? 1 : last.getCcid() + 1;
		if (next <= lastCCID) {
			next = lastCCID + 1;
		}
		lastCCID = next;
		return next;
	}

	@Override
	public OSInterchangeHeadDto setOSInterchangeHeadValues(OSInterchangeHeadDto headDto, EInterchangeStatus status, String url,
			ERequestType requestType, EHTTPVerb httpVerb, EOriginFormat originFormat, String resultType, String user, Object transaction)
			throws DtoServiceException {
		headDto.setRequestURL(url);
		headDto.setRequestType(requestType);
		headDto.setHttpVerb(httpVerb);
		headDto.setOriginFormat(originFormat);
		headDto.setResultType(resultType);
		headDto.setCallingUser(user);
		// Every head records this class's simple name as its program.
		headDto.setProgram(BusinessDataInterchange.class.getSimpleName());
		return setOSInterchangeHeadStatus(headDto, status, transaction);
	}

	@Override
	public OSInterchangeHeadDto setOSInterchangeHeadStatus(OSInterchangeHeadDto headDto, EInterchangeStatus status, Object transaction)
			throws DtoServiceException {
		// Each status change is stamped with its date and its seconds since midnight.
		Date now = new Date();
		headDto.setStatus(status);
		headDto.setStatusChangeDate(now);
		headDto.setStatusChangeTime(secondsOfDay(now));
		IDTOService<OSInterchangeHeadDto> service = headService();
		// the caller's copy may predate a commit that stored the head with its entries
		OSInterchangeHeadDto stored = service.get(headDto.getId(), transaction, LockModeType.NONE);
		// A head with no stored row yet keeps its own version.
		if (stored != null) {
			headDto.setVersion(stored.getVersion());
		}
		service.update(headDto, transaction, LockModeType.NONE);
		// Re-read after the update, so the caller continues with the values as stored.
		return service.get(headDto.getId(), transaction, LockModeType.NONE);
	}

	@Override
	public OSInterchangeHeadDto setOSInterchangeHeadError(OSInterchangeHeadDto headDto, EInterchangeStatus status, String errorMessage,
			Object transaction) throws DtoServiceException {
		// Messages over 255 characters are cut to their first 255, so a 300-character message
		// loses its last 45; null clears the field.
		headDto.setErrorMessage(errorMessage == null || errorMessage.length() <= 255 ? errorMessage : errorMessage.substring(0, 255));
		return setOSInterchangeHeadStatus(headDto, status, transaction);
	}

	// === DATEN VON DER API HOLEN ===========================================================

	@Override
	public <T, D> EInterchangeStatus getDataForResultType(String requestPath, ERequestType requestType, EOriginFormat originFormat,
			String resultType, Class<T> dataClass, IDTOService<D> dataDtoService, ConvertFunction addPayloadToDto) {
		// Claims the result type. A concurrent call for the same type gets alreadyRunning with
		// only a monitor entry and no head; this return comes before the try, so the other run's
		// claim is not released.
		if (isProcessRunning(resultType)) {
			SystemService.writeMonitorEntry(resultType, requestType, EInterchangeStatus.alreadyRunning, "process already running");
			return EInterchangeStatus.alreadyRunning;
		}
		// A random UUID serves as the transaction key for every service call of this run.
		Object transaction = UUID.randomUUID();
		OSInterchangeHeadDto head = null;
		// Names the step under way; the catch maps it to the matching error status through
		// errorOf.
		EInterchangeStatus status = EInterchangeStatus.headEntryCreating;
		try {
			// Settings are reloaded on every run, so edits to the active access data apply from
			// the next run.
			loadGarmebexAccessData();
			String url = getGarmebexWebServiceURL() + requestPath;
			// Non-COMPLETE requests ask only for changes since the newest dataPersisted head of
			// this result type. With no such head, the plain address is sent.
			if (requestType != ERequestType.COMPLETE) {
				OSInterchangeHeadDto last = getLastSuccessfulJournalEntry(resultType, transaction);
				if (last != null) {
					// Rebuilds the moment of that head from its date and seconds since midnight:
					// 45296 gives 12 hours (45296 / 3600), 34 minutes (2096 / 60) and 56 seconds,
					// with milliseconds set to zero.
					GregorianCalendar day = calendar(last.getCreationDate());
					int seconds = last.getCreationTime();
					day.set(Calendar.HOUR_OF_DAY, seconds / 3600);
					day.set(Calendar.MINUTE, (seconds / 60) % 60);
					day.set(Calendar.SECOND, seconds % 60);
					day.set(Calendar.MILLISECOND, 0);
					Date since = day.getTime();
					// Formatted in local time with TIME_FORMAT and URL-encoded, so the colons are
					// sent as %3A.
					url += "?date=" + URLEncoder.encode(new SimpleDateFormat(TIME_FORMAT).format(since), "UTF-8");
				}
			}
			SystemService.writeMonitorEntry(resultType, requestType, status, url);
			// If creating the head fails, head stays null and the catch reports errorOnHeadCreate
			// without a journal row.
			head = createOSInterchangeHeadAutoCCID(url, requestType, EHTTPVerb.GET, originFormat, resultType, garmebex.getGarmebexUsername(), transaction);

			status = EInterchangeStatus.rawDataReceiving;
			head = setOSInterchangeHeadStatus(head, status, transaction);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestProperty("Accept", "application/json");
			connection.setRequestProperty("Accept-Encoding", "gzip");
			// Basic authentication: user:password encoded as UTF-8 bytes, then Base64.
			String credentials = garmebex.getGarmebexUsername() + ":" + getGarmebexPassword();
			connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
			int code = connection.getResponseCode();
			// Only a DELTA request answered with 410 Gone becomes needsCompleteDownload. The head
			// is marked accordingly and no body is read.
			if (requestType == ERequestType.DELTA && code == HttpURLConnection.HTTP_GONE) {
				head = setOSInterchangeHeadStatus(head, EInterchangeStatus.needsCompleteDownload, transaction);
				SystemService.writeMonitorEntry(resultType, requestType, EInterchangeStatus.needsCompleteDownload, url);
				return EInterchangeStatus.needsCompleteDownload;
			}
			// Codes of 400 and above read the error stream, so the server's text can go into the
			// error message; a null stream is read as empty.
			InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
			byte[] raw = in == null ? new byte[0] : in.readAllBytes();
			// && binds tighter than ||, so the data is unpacked when the server declares gzip, or
			// when the GZIP origin format is set and the bytes begin with the gzip signature.
			if ("gzip".equalsIgnoreCase(connection.getContentEncoding()) || originFormat == EOriginFormat.GZIP && isGzip(raw)) {
				raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
			}
			// Any code other than 200 ends in errorOnRawDataReceive, with the code and the
			// unpacked body as the message.
			if (code != HttpURLConnection.HTTP_OK) {
				return fail(head, resultType, requestType, EInterchangeStatus.errorOnRawDataReceive,
						"HTTP " + code + ": " + new String(raw, StandardCharsets.UTF_8), transaction);
			}
			status = EInterchangeStatus.rawDataReceived;
			head = setOSInterchangeHeadStatus(head, status, transaction);
			// Integer division, so 3000 bytes are reported as 2 kBytes.
			SystemService.writeMonitorEntry(resultType, requestType, status, raw.length / 1024 + " kBytes received");

			status = EInterchangeStatus.rawDataPersisting;
			head = setOSInterchangeHeadStatus(head, status, transaction);
			// The raw answer is stored before parsing, so it survives a conversion failure. The
			// boolean result is not checked, so an answer over the size limit continues without a
			// payload row.
			createPayload(raw, head, transaction);
			status = EInterchangeStatus.rawDataPersisted;
			head = setOSInterchangeHeadStatus(head, status, transaction);

			status = EInterchangeStatus.dataConverting;
			head = setOSInterchangeHeadStatus(head, status, transaction);
			T data = new Gson().fromJson(new String(raw, StandardCharsets.UTF_8), dataClass);
			// Partner feedback with a non-zero code turns a 200 answer into errorOnRawDataReceive.
			if (data instanceof FeedbackBase && ((FeedbackBase) data).BID_Feedback != null && ((FeedbackBase) data).BID_Feedback.Code != 0) {
				return fail(head, resultType, requestType, EInterchangeStatus.errorOnRawDataReceive,
						((FeedbackBase) data).BID_Feedback.Code + ": " + ((FeedbackBase) data).BID_Feedback.Message, transaction);
			}
			List<BIDBaseEntry> entries = new ArrayList<>();
			// Entries come from the result array, or else from the single result. Other data
			// types, or empty results, persist nothing and still end as dataPersisted.
			if (data instanceof BIDBase) {
				BIDBase base = (BIDBase) data;
				if (base.getResultArray() != null) {
					entries.addAll(Arrays.asList(base.getResultArray()));
				} else if (base.getResult() != null) {
					entries.add(base.getResult());
				}
			}
			status = EInterchangeStatus.dataConverted;
			head = setOSInterchangeHeadStatus(head, status, transaction);

			status = EInterchangeStatus.dataPersisting;
			head = setOSInterchangeHeadStatus(head, status, transaction);
			int blockSize = SystemService.getPersistBlockSize();
			// Each block commits in its own transaction. With 2500 entries and a block size of
			// 1000, the blocks are 0–999, 1000–1999 and 2000–2499. A failure rolls back only the
			// current block, leaves earlier blocks committed, and rethrows with status
			// dataPersisting, which becomes errorOnDataPersist.
			for (int from = 0; from < entries.size(); from += blockSize) {
				dataDtoService.transactionBegin(transaction);
				try {
					for (BIDBaseEntry entry : entries.subList(from, Math.min(from + blockSize, entries.size()))) {
						@SuppressWarnings("unchecked")
						D dto = (D) addPayloadToDto.convert2DTO(entry, head, transaction);
						// A converter may return null to skip an entry.
						if (dto != null) {
							dataDtoService.persist(dto, transaction, LockModeType.NONE);
						}
					}
					dataDtoService.transactionCommit(transaction);
				} catch (Exception e) {
					dataDtoService.transactionRollback(transaction);
					throw e;
				}
			}
			status = EInterchangeStatus.dataPersisted;
			head = setOSInterchangeHeadStatus(head, status, transaction);
			SystemService.writeMonitorEntry(resultType, requestType, status, entries.size() + " entries persisted");
			// Old heads of this result type are pruned only after a successful run.
			deleteOldEntries(resultType, transaction);
			sendSuccessMail(resultType, requestType, status);
			return status;
		} catch (Exception e) {
			logStacktrace(e);
			// The status still names the last step reached, so for example a parse exception
			// during dataConverting is journaled as errorOnDataConvert.
			EInterchangeStatus error = errorOf(status);
			// Without a head there is nothing to journal, so only the monitor entry and the mail
			// report the error.
			if (head == null) {
				SystemService.writeMonitorEntry(resultType, requestType, error, e);
				sendErrorMail(resultType, requestType, error, e.getMessage());
				return error;
			}
			return fail(head, resultType, requestType, error, e.toString(), transaction);
		} finally {
			// Releases the claim on every path out of the try, including the needsCompleteDownload
			// and failure returns.
			processFinished(resultType);
		}
	}

	private String getGarmebexWebServiceURL() {
		return withoutTrailingSlash(garmebex.getGarmebexWebserviceURL());
	}

	/** The address as typed, without its trailing slashes, so that a path joins it with one slash. */
	private static String withoutTrailingSlash(String url) {
		return String.valueOf(url).replaceFirst("/+$", "");
	}

	private static boolean isGzip(byte[] raw) {
		// Checks the two-byte gzip header; arrays shorter than two bytes are never treated as
		// gzip.
		return raw.length > 1 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b;
	}

	/** The error status that belongs to the step that was running. */
	private static EInterchangeStatus errorOf(EInterchangeStatus step) {
		// A step's running and finished statuses map to the same error; any status past
		// conversion, including dataPersisting, gives errorOnDataPersist.
		switch (step) {
		case headEntryCreating:
			return EInterchangeStatus.errorOnHeadCreate;
		case rawDataReceiving:
		case rawDataReceived:
			return EInterchangeStatus.errorOnRawDataReceive;
		case rawDataPersisting:
		case rawDataPersisted:
			return EInterchangeStatus.errorOnRawDataPersist;
		case dataConverting:
		case dataConverted:
			return EInterchangeStatus.errorOnDataConvert;
		default:
			return EInterchangeStatus.errorOnDataPersist;
		}
	}

	private EInterchangeStatus fail(OSInterchangeHeadDto head, String resultType, ERequestType requestType, EInterchangeStatus error, String message,
			Object transaction) {
		try {
			// A failure to journal the error is only logged, so the monitor entry, the mail and
			// the returned error status still happen.
			setOSInterchangeHeadError(head, error, message, transaction);
		} catch (DtoServiceException e) {
			logStacktrace(e);
		}
		SystemService.writeMonitorEntry(resultType, requestType, error, message);
		sendErrorMail(resultType, requestType, error, message);
		return error;
	}

	// === DATEN VIA FTP ABHOLEN =============================================================

	@Override
	public EInterchangeStatus getFTPDataForResultType(Object transaction, String resultType, String filename, FTPProcessFunction customProcedure) {
		byte[] content;
		try {
			// The download happens before the process claim; a failed download gets only a monitor
			// entry and no head.
			content = downloadFTPFile(filename);
		} catch (IOException e) {
			SystemService.writeMonitorEntry(resultType, ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return EInterchangeStatus.errorOnRawDataReceive;
		}
		// Journaled under the last login's address plus the file name and the login user, with
		// verb FTPGET.
		return processFile(transaction, resultType, ftpURL + "/" + filename, EHTTPVerb.FTPGET, ftpUser, content, filename,
				customProcedure);
	}

	@Override
	public EInterchangeStatus getLocalDataForResultType(Object transaction, String resultType, String filename, FTPProcessFunction customProcedure) {
		byte[] content;
		try {
			// The file is read whole. The journal user is the operating-system account from
			// user.name, and the procedure receives only the bare file name.
			content = Files.readAllBytes(Paths.get(filename));
		} catch (IOException e) {
			SystemService.writeMonitorEntry(resultType, ERequestType.COMPLETE, EInterchangeStatus.errorOnRawDataReceive, e);
			return EInterchangeStatus.errorOnRawDataReceive;
		}
		return processFile(transaction, resultType, filename, EHTTPVerb.FILEGET, System.getProperty("user.name"), content,
				Paths.get(filename).getFileName().toString(), customProcedure);
	}

	private EInterchangeStatus processFile(Object transaction, String resultType, String url, EHTTPVerb verb, String user, byte[] content, String filename,
			FTPProcessFunction customProcedure) {
		// Same claim as getDataForResultType; the claim is released on every later path, both when
		// creating the head fails and after the procedure in the finally.
		if (isProcessRunning(resultType)) {
			SystemService.writeMonitorEntry(resultType, ERequestType.COMPLETE, EInterchangeStatus.alreadyRunning, "process already running");
			return EInterchangeStatus.alreadyRunning;
		}
		OSInterchangeHeadDto head;
		try {
			// File runs always journal as COMPLETE requests in PLAIN origin format.
			head = createOSInterchangeHeadAutoCCID(url, ERequestType.COMPLETE, verb, EOriginFormat.PLAIN, resultType, user, transaction);
		} catch (Exception e) {
			processFinished(resultType);
			SystemService.writeMonitorEntry(resultType, ERequestType.COMPLETE, EInterchangeStatus.errorOnHeadCreate, e);
			return EInterchangeStatus.errorOnHeadCreate;
		}
		try {
			// The custom procedure receives the new head and its ccid and decides the resulting
			// status itself.
			return customProcedure.process(head.getCcid(), head, transaction, content, filename);
		} finally {
			processFinished(resultType);
		}
	}

	// === ALLGEMEINE HILFSMETHODEN ==========================================================

	@Override
	public OSInterchangeHeadDto getLastSuccessfulJournalEntry(String resultType, Object transaction) {
		try {
			// Walks this result type's heads newest first by ccid and returns the first
			// dataPersisted one, skipping failed runs. A service error gives null, which makes a
			// delta run send no since-date.
			for (OSInterchangeHeadDto head : headService().find(new Query(new LCompare.Equal("resultType", resultType), new SortOrder(new SortBy("ccid", false))))) {
				if (head.getStatus() == EInterchangeStatus.dataPersisted) {
					return head;
				}
			}
			return null;
		} catch (DtoServiceException e) {
			logStacktrace(e);
			return null;
		}
	}

	@Override
	public boolean createPayload(byte[] content, OSInterchangeHeadDto headEntryDto, Object transaction) throws Exception {
		// A maximum of zero or less means no limit; larger content returns false and stores
		// nothing.
		int max = SystemService.getMaxPayloadSize();
		if (max > 0 && content.length > max) {
			return false;
		}
		OSInterchangeRequestPayloadDto payload = new OSInterchangeRequestPayloadDto();
		Date now = new Date();
		payload.setCreationDate(now);
		payload.setCreationTime(secondsOfDay(now));
		payload.setPayload(content);
		payload.setProcessed(false);
		payload.setHead(headEntryDto);
		try {
			DtoServiceAccess.getService(OSInterchangeRequestPayloadDto.class).persist(payload, transaction, LockModeType.NONE);
		} catch (RuntimeException e) {
			// the head, on which the caller journals the error, keeps no payload that wasn't saved
			payload.setHead(null);
			throw e;
		}
		return true;
	}

	@Override
	public void deleteEntryInBackground(OSInterchangeHeadDto head) {
		// Returns at once. The delete runs on its own thread named after the head's ccid, and its
		// failure is only logged.
		new Thread(() -> {
			try {
				headService().delete(head);
			} catch (DtoServiceException e) {
				logStacktrace(e);
			}
		}, "BID delete " + head.getCcid()).start();
	}

	@Override
	public void deleteOldEntries(String resultType, Object transaction) {
		// A keep time of zero or less keeps every head.
		int days = SystemService.getKeepTime(resultType);
		if (days <= 0) {
			return;
		}
		// Long arithmetic is needed here: 30 days are 2,592,000,000 ms, which exceeds the int
		// maximum of 2,147,483,647.
		Date before = new Date(System.currentTimeMillis() - days * 86400000L);
		try {
			IDTOService<OSInterchangeHeadDto> service = headService();
			// Deletes only heads of this result type created strictly before the cutoff; a service
			// error is logged and stops the loop.
			for (OSInterchangeHeadDto old : service.find(new Query(new LAnd(new LCompare.Equal("resultType", resultType),
					new LCompare.Less("creationDate", before))))) {
				service.delete(old);
			}
		} catch (DtoServiceException e) {
			logStacktrace(e);
		}
	}

	// === WEBSERVICE-ENDPOINTS ==============================================================

	private static Response answer(boolean done) {
		// Maps success to 200 with body true and failure to 500 with body false.
		return Response.status(done ? Response.Status.OK : Response.Status.INTERNAL_SERVER_ERROR).entity(String.valueOf(done)).build();
	}

	@Override
	@GET
	@Path("getAllData")
	public Response getAllData(@QueryParam(value = "date") String dateStr) {
		// The non-short-circuit & makes every import run, in the written order, even after one
		// fails; the answer is true only if all succeeded. The false arguments are the
		// alwaysComplete flag of the single endpoints.
		boolean done = GetCountryISO.getCountryISOs(this) & GetUnitISO.getUnitISOs(this) & GetVAT.getVATs(this) & GetBrands.getBrands(this)
				& GetGoodsSectors.getGoodsSectors(this) & GetProductGroups.getProductGroups(this) & GetFlagTypes.getFlagTypes(this)
				& GetSuppliers.getSuppliers(false, this) & GetProducts.getProducts(false, this) & GetProductUnits.getProductUnits(false, this)
				& GetProductUnitEANs.getProductUnitEANs(false, this) & GetProductPrices.getProductPrices(false, this)
				& GetSupplierProducts.getSupplierProducts(false, this) & GetSupplierProductPrices.getSupplierProductPrices(false, this)
				& GetCustomers.getCustomers(false, this);
		return answer(done);
	}

	@Override
	public Response getCountryISOs() {
		return answer(GetCountryISO.getCountryISOs(this));
	}

	@Override
	@GET
	@Path("getProducts")
	public Response getProducts(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		// alwaysComplete defaults to false when the query parameter is absent, as on the other
		// endpoints that take it.
		return answer(GetProducts.getProducts(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getProductPrices")
	public Response getProductPrices(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetProductPrices.getProductPrices(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getProductAgeRatings")
	public Response getProductAgeRatings(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetProductAgeRatings.getProductAgeRatings(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getProductComponents")
	public Response getProductComponents(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetProductComponents.getProductComponents(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getProductUnits")
	public Response getProductUnits(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetProductUnits.getProductUnits(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getProductUnitEANs")
	public Response getProductUnitEANs(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetProductUnitEANs.getProductUnitEANs(alwaysComplete, this));
	}

	@Override
	public Response getProductFlags() {
		return answer(GetProductFlags.getProductFlags(this));
	}

	@Override
	@GET
	@Path("getSupplierProducts")
	public Response getSupplierProducts(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetSupplierProducts.getSupplierProducts(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getSupplierProductFlags")
	public Response getSupplierProductFlags(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetSupplierProductFlags.getSupplierProductFlags(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getSupplierProductsOrderable")
	public Response getSupplierProductsOrderable(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetSupplierProductsOrderable.getSupplierProductsOrderable(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getSupplierProductPrices")
	public Response getSupplierProductPrices(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetSupplierProductPrices.getSupplierProductPrices(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getCustomers")
	public Response getCustomers(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetCustomers.getCustomers(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getCustomerPartyRoles")
	public Response getCustomerPartyRoles(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetCustomerPartyRoles.getCustomerPartyRoles(alwaysComplete, this));
	}

	@Override
	@GET
	@Path("getSuppliers")
	public Response getSuppliers(@QueryParam(value = "alwaysComplete") @DefaultValue("false") Boolean alwaysComplete) {
		return answer(GetSuppliers.getSuppliers(alwaysComplete, this));
	}

	@Override
	public Response getActiveShopProductsForCustomer() {
		return answer(GetActiveShopProducts.getActiveShopProducts(true, this));
	}

	@Override
	public Response getActiveShopProducts() {
		return answer(GetActiveShopProducts.getActiveShopProducts(false, this));
	}

	@Override
	public Response getEbayBlacklist() {
		return answer(GetEbayBlacklist.getEbayBlacklist(this));
	}

	@Override
	@GET
	@Path("getMasitconClickCost")
	public Response getMasitconClickCost(@QueryParam(value = "date") String dateStr) {
		return answer(GetMasitconClickCost.getMasitconClickCost(dateStr, this));
	}

	@Override
	public Response getPricelistAvailabilities() {
		return answer(GetPricelistAvailability.getPricelistAvailabilities(this));
	}

	@Override
	public Response getAgeRatingSchemas() {
		return answer(GetAgeRatingSchema.getAgeRatingSchemas(this));
	}

	@Override
	public Response getBoni() {
		return answer(GetBoni.getBoni(this));
	}

	@Override
	public Response getBrands() {
		return answer(GetBrands.getBrands(this));
	}

	@Override
	public Response getBusinessCases() {
		return answer(GetBusinessCases.getBusinessCases(this));
	}

	@Override
	public Response getConditions() {
		return answer(GetConditions.getConditions(this));
	}

	@Override
	public Response getFlagTypes() {
		return answer(GetFlagTypes.getFlagTypes(this));
	}

	@Override
	public Response getGoodsSectors() {
		return answer(GetGoodsSectors.getGoodsSectors(this));
	}

	@Override
	public Response getPricelistTypes() {
		return answer(GetPricelistTypes.getPricelistTypes(this));
	}

	@Override
	public Response getProductGroups() {
		return answer(GetProductGroups.getProductGroups(this));
	}

	@Override
	public Response getTableChanges() {
		return answer(GetTableChanges.getTableChanges(this));
	}

	@Override
	public Response getUnitISOs() {
		return answer(GetUnitISO.getUnitISOs(this));
	}

	@Override
	public Response getVATs() {
		return answer(GetVAT.getVATs(this));
	}

	@Override
	public Response getSupplierFlags() {
		return answer(GetSupplierFlags.getSupplierFlags(this));
	}

	@Override
	public Response getSupplierFlagAuthorisations() {
		return answer(GetSupplierFlagAutorisations.getSupplierFlagAuthorisations(this));
	}

	@Override
	public Response getSupplierHandlingCharges() {
		return answer(GetSupplierHandlingCharges.getSupplierHandlingCharges(this));
	}

	@Override
	public Response getSupplierPricelists() {
		return answer(GetSupplierPricelists.getSupplierPricelists(this));
	}

	@Override
	public Response getHello() {
		// Answers without touching the partner or the settings.
		return Response.ok("Hello").build();
	}

	// === GARMEBEX PULL =====================================================================

	@Override
	public Response getTestAuthentication() {
		loadGarmebexAccessData();
		try {
			// Calls the partner's Hello path with the same basic-auth credentials as the pulls.
			HttpURLConnection connection = (HttpURLConnection) new URL(getGarmebexWebServiceURL() + "/api/v1.0/Hello").openConnection();
			String credentials = garmebex.getGarmebexUsername() + ":" + getGarmebexPassword();
			connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
			// The partner's status code is passed back unchanged, and no body is read.
			return Response.status(connection.getResponseCode()).build();
		} catch (IOException e) {
			// An I/O failure becomes a 500 with the exception's message.
			return Response.serverError().entity(e.getMessage()).build();
		}
	}

	// === GARMEBEX PUSH =====================================================================

	@Override
	@POST
	@Path("postOrderPlacement")
	public Response postOrderPlacement(@QueryParam(value = "ccid") String ccid) {
		// parseLong throws for a missing or non-numeric ccid before any work. Only dataPersisted
		// answers 200, so an already processed order answers 500.
		return answer(placeOrder(Long.parseLong(ccid)) == EInterchangeStatus.dataPersisted);
	}

	/** Sends the order request of the ccid to the partner's SOAP endpoint and stores the confirmed quantities. */
	private EInterchangeStatus placeOrder(long ccid) {
		Object transaction = UUID.randomUUID();
		OSInterchangeHeadDto head = null;
		try {
			loadGarmebexAccessData();
			IDTOService<BID_OrderPlacementRequestDto> requestService = DtoServiceAccess.getService(BID_OrderPlacementRequestDto.class);
			Collection<BID_OrderPlacementRequestDto> found = requestService.find(new Query(new LCompare.Equal("ccid", ccid)));
			// A missing request or one already processed returns alreadyPersisted without a head,
			// so repeated posts of a ccid do not resend the order.
			if (found.isEmpty() || found.iterator().next().getProcessed()) {
				return EInterchangeStatus.alreadyPersisted;
			}
			BID_OrderPlacementRequestDto order = found.iterator().next();
			String url = getGarmebexPushWebServiceURL() + "/OrderPlacement";
			// The head takes the order's own ccid instead of a new one, so the journal and the
			// order rows share the number.
			head = createOSInterchangeHead(ccid, url, ERequestType.COMPLETE, EHTTPVerb.SOAPPUT, EOriginFormat.PLAIN, "ORDERPLACEMENT",
					getGarmebexPushUsername(), transaction);
			OrderPlacementRequest request = new OrderPlacementRequest();
			request.setCustomerGLN(BigDecimal.valueOf(order.getCustomerGLN()));
			request.setSupplierId(BigDecimal.valueOf(order.getSupplierId()));
			request.setCustomerOrderNumber(order.getCustomerOrderNumber());
			// Items are selected by the same ccid as the order head row.
			for (BID_OrderPlacementRequestItemDto item : DtoServiceAccess.getService(BID_OrderPlacementRequestItemDto.class)
					.find(new Query(new LCompare.Equal("ccid", ccid)))) {
				OrderItemCT orderItem = new OrderItemCT();
				orderItem.setCustomerItemNumber(BigDecimal.valueOf(item.getCustomerItemNumber()));
				orderItem.setSupplierProductId(item.getSupplierProductId());
				orderItem.setOrderQuantity(item.getOrderQuantity());
				request.getOrderItem().add(orderItem);
			}
			head = setOSInterchangeHeadStatus(head, EInterchangeStatus.dataUploading, transaction);
			// The SOAP client is built from the WSDL at the push address with ?wsdl appended.
			BizTalkServiceInstance service = new BizTalkServiceInstance("http://bt.b2b.garmebex.de", new URL(url + "?wsdl"));
			OrderPlacementExternV3 port = service.getBasicHttpBindingITwoWayAsync("BasicHttpBinding_ITwoWayAsync");
			OrderPlacementReply reply = port.operation(request);
			// The reply is kept as JSON in the payload table before its items are stored.
			createPayload(new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8), head, transaction);
			IDTOService<BID_OrderPlacementReplyDto> replyService = DtoServiceAccess.getService(BID_OrderPlacementReplyDto.class);
			// One row per reply item. Each row takes the GLN and supplier from the order and the
			// order number and quantities from the reply.
			for (ReplyItemCT replyItem : reply.getReplyItem()) {
				BID_OrderPlacementReplyDto confirmed = new BID_OrderPlacementReplyDto();
				confirmed.setCcid(ccid);
				confirmed.setProcessed(false);
				confirmed.setCustomerGLN(order.getCustomerGLN());
				confirmed.setSupplierId(order.getSupplierId());
				confirmed.setCustomerOrderNumber(reply.getCustomerOrderNumber());
				confirmed.setCustomerItemNumber(bigDecimalToLong(replyItem.getCustomerItemNumber()));
				confirmed.setSupplierProductId(replyItem.getSupplierProductId());
				confirmed.setOrderQuantity(replyItem.getOrderQuantity());
				confirmed.setConfirmedQuantity(replyItem.getConfirmedQuantity());
				confirmed.setHeadEntry(head);
				replyService.persist(confirmed);
			}
			// The order is marked processed only after all reply rows are stored, so a failure
			// before this point leaves it open for a later post.
			order.setProcessed(true);
			order.setHeadEntry(head);
			requestService.update(order);
			return setOSInterchangeHeadStatus(head, EInterchangeStatus.dataPersisted, transaction).getStatus();
		} catch (Exception e) {
			logStacktrace(e);
			// A failure before the head exists reports errorOnHeadCreate, even if the lookup
			// itself failed; later failures are journaled as errorOnDataUpload.
			return head == null ? EInterchangeStatus.errorOnHeadCreate
					: fail(head, "ORDERPLACEMENT", ERequestType.COMPLETE, EInterchangeStatus.errorOnDataUpload, e.toString(), transaction);
		}
	}

	@Override
	@POST
	@Path("postInventoryReport")
	public Response postInventoryReport(@QueryParam(value = "ccid") String ccid) {
		// Like the other post endpoints, the ccid is parsed as a long and the export class decides
		// success.
		return answer(PostInventoryReport.postInventoryReport(Long.parseLong(ccid), this));
	}

	@Override
	@POST
	@Path("postSalesReport")
	public Response postSalesReport(@QueryParam(value = "ccid") String ccid) {
		return answer(PostSalesReport.postSalesReport(Long.parseLong(ccid), this));
	}

	@Override
	@POST
	@Path("postGoodsReceiptReport")
	public Response postGoodsReceiptReport(@QueryParam(value = "ccid") String ccid) {
		return answer(PostGoodsReceiptReport.postGoodsReceiptReport(Long.parseLong(ccid), this));
	}

	// === GARMEBEX FTP ======================================================================

	@Override
	public Response getDESADVFTP() {
		// The FTP variants read from the partner's server and the Local variants from disk; both
		// answer true or false through answer.
		return answer(GetDESADV.getDESADVFTPFiles(this));
	}

	@Override
	public Response getDESADVLocal() {
		return answer(GetDESADV.getDESADVLocalFiles(this));
	}

	@Override
	public Response getInvoicesFTP() {
		return answer(GetInvoices.getInvoiceFTPFiles(this));
	}

	@Override
	public Response getInvoicesLocal() {
		return answer(GetInvoices.getInvoiceLocalFiles(this));
	}

	@Override
	public Response getCRDATAFTP() {
		return answer(GetCRDATA.getCRDATAFTPFiles(this));
	}

	@Override
	public Response getCRDATALocal() {
		return answer(GetCRDATA.getCRDATALocalFiles(this));
	}

	@Override
	public Response getReportErrorMessagesFTP() {
		return answer(GetReportErrors.getReportErrorsFTPFiles(this));
	}

	// === XRECHNUNG =========================================================================

	@Override
	public Response getXRechnungLocal(String xml) {
		// The given XML text is handed to the local import unchanged.
		return answer(GetXRechnung.getXRechnungLocalFiles(xml, this));
	}

	@Override
	public Response getXRechnungFTP() {
		return answer(GetXRechnung.getXRechnungFTPFiles(this));
	}

	@Override
	@POST
	@Path("postXRechnung")
	public Response postXRechnung(@QueryParam(value = "ccid") String ccid) {
		return answer(PostXRechnung.postXRechnung(Long.parseLong(ccid), this));
	}

	@Override
	@POST
	@Path("postZUGFeRD")
	public Response postZUGFeRD(@QueryParam(value = "ccid") String ccid) {
		return answer(PostZUGFeRD.postZUGFeRD(Long.parseLong(ccid), this));
	}

	// === SONSTIGES =========================================================================

	@Override
	public Response getNextCCID() {
		try {
			// Uses the same counter as head creation, so the returned number will not be handed
			// out again in this JVM.
			return Response.ok(String.valueOf(nextCCID())).build();
		} catch (DtoServiceException e) {
			return Response.serverError().entity(e.getMessage()).build();
		}
	}

	@Override
	@POST
	@Path("postXML")
	public Response postXML(@QueryParam(value = "value") String value) {
		// The value parameter is parsed as a ccid for the XML export.
		return answer(PostXML.postXML(Long.parseLong(value), this));
	}
}
