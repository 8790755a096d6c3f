/*
 * Exposes the secure element operations as a SOAP web service over HTTPS and starts that service
 * from the command line. Each web method first sets the calling user on one shared SecureElement.
 * It then creates holder objects that the SecureElement fills as output parameters, and copies the
 * return code and the holder values into an output bean for the response. Where a method's throws
 * clause lacks ErrorStorageFailure, a storage failure raised by setUser is rethrown as that
 * operation's own error type. main reads the port and database flags, passes the database settings
 * to TSEDatabaseManager, publishes a new wrapper under the /tse context on a TLS server, then runs
 * the timeout checker and redirects console output to files.
 */
package net.pelnono.app.se.service;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.sql.SQLException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;

import net.pelnono.app.se.module.SecureElement;
import net.pelnono.app.se.module.TSEDatabaseManager;
import net.pelnono.app.se.module.TSEKeyAndSignatureManager;
import net.pelnono.app.se.module.TSETimeoutChecker;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorCertificateExpired;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorDeleteStoredDataFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorDescriptionNotSetByManufacturer;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorDescriptionSetByManufacturer;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorDisableSecureElementFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorExportCertFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorExportSerialNumbersFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorFinishTransactionFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorGetCurrentNumberOfClientsFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorGetCurrentNumberOfTransactionsFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorGetMaxNumberOfClientsFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorGetMaxNumberTransactionsFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorGetSupportedUpdateVariantsFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorIdNotFound;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorNoDataAvailable;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorNoLogMessage;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorNoTransaction;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorParameterMismatch;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorReadingLogMessage;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorRestoreFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorRetrieveLogMessageFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorSeApiNotInitialized;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorSecureElementDisabled;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorSigningSystemOperationDataFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorStartTransactionFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorStorageFailure;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorStoringInitDataFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorTimeNotSet;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorTooManyRecords;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorTransactionNumberNotFound;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorUnexportedStoredData;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorUpdateTimeFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorUpdateTransactionFailed;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorUserIdNotAuthenticated;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorUserIdNotManaged;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorUserNotAuthenticated;
import net.pelnono.app.se.module.bsi.seapi.exceptions.ErrorUserNotAuthorized;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.AuthenticationResultHolder;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.ByteArrayHolder;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.LongHolder;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.ShortHolder;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.UnblockResultHolder;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.UpdateVariantsHolder;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.ZonedDateTimeHolder;

//TODO: LOGGING (define)

@WebService
public class SecureElementWSWrapper implements SEAPI_ServiceEndpointInterface {

	/**
	 * Every request served by this wrapper instance goes through this one SecureElement. setUser
	 * changes its state at the start of each call, and the operation that follows runs with that
	 * user. The instance that actually answers requests is the one built inside
	 * publishHTTPSEndpoint, not the one created in main.
	 */
	SecureElement secureElement = new SecureElement();

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#initializeWithDescription(java.lang.String, java.lang.String)
	 */
	@Override
	@WebMethod
	public InitializeOutput initializeWithDescription(String user, String description) throws ErrorSigningSystemOperationDataFailed, 
													ErrorStoringInitDataFailed, 
													ErrorRetrieveLogMessageFailed, 
													ErrorStorageFailure, 
													ErrorCertificateExpired, 
													ErrorSecureElementDisabled, 
													ErrorUserNotAuthorized, 
													ErrorUserNotAuthenticated, 
													ErrorDescriptionSetByManufacturer, 
													ErrorUserIdNotManaged {
		// setUser has to run before the operation so the SecureElement acts for the caller. This
		// method declares ErrorStorageFailure, so a storage failure from setUser passes straight
		// to the client without translation.
		secureElement.setUser(user);
		// The returned short is the only result of initialization. It is copied into
		// InitializeOutput, so both initialize variants share one response type.
		short returnCode = secureElement.initializeWithDescription(description);
		InitializeOutput result = new InitializeOutput();
		result.setReturnCode(returnCode);
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#initialize(java.lang.String)
	 */
	@Override
	@WebMethod
	public InitializeOutput initialize(String user) throws ErrorSigningSystemOperationDataFailed,
													ErrorRetrieveLogMessageFailed,
													ErrorStorageFailure,
													ErrorCertificateExpired,
													ErrorSecureElementDisabled,
													ErrorUserNotAuthorized,
													ErrorUserNotAuthenticated,
													ErrorDescriptionNotSetByManufacturer,
													ErrorUserIdNotManaged {
		// This follows the same flow as initializeWithDescription but sends no description. That
		// is why it declares ErrorDescriptionNotSetByManufacturer instead of
		// ErrorDescriptionSetByManufacturer.
		secureElement.setUser(user);
		short returnCode = secureElement.initialize();
		InitializeOutput result = new InitializeOutput();
		result.setReturnCode(returnCode);
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#updateTimeToGivenTime(java.lang.String, java.lang.String)
	 */
	@Override
	@WebMethod
	public short updateTimeToGivenTime(String user, String newUTCDateTimeYYMMDDhhmmss) throws ErrorUpdateTimeFailed, 
												ErrorRetrieveLogMessageFailed, 
												ErrorStorageFailure, 
												ErrorSeApiNotInitialized, 
												ErrorCertificateExpired, 
												ErrorSecureElementDisabled, 
												ErrorUserNotAuthorized, 
												ErrorUserNotAuthenticated, 
												ErrorUserIdNotManaged {
		secureElement.setUser(user);
		// Stays null unless the input ends with an upper-case Z. If there is no Z, null is the
		// value passed to SecureElement.updateTimeToGivenTime.
		ZonedDateTime newDateTime = null;
		// Only the last character is checked. An empty string makes substring(-1) throw
		// StringIndexOutOfBoundsException, and a null string throws NullPointerException, both
		// before any parsing. A trailing lower-case z does not match, so the time stays null.
		if (newUTCDateTimeYYMMDDhhmmss.substring(newUTCDateTimeYYMMDDhhmmss.length()-1).equals("Z")) {
			String timeStringWithoutZ = newUTCDateTimeYYMMDDhhmmss.substring(0,  newUTCDateTimeYYMMDDhhmmss.length()-1);
			// With the Z removed the text must be exactly twelve digits, two each for year, month,
			// day, hour, minute and second: 13 characters in gives 12 to parse. The yy field is
			// read with the formatter's default base, so the two-digit year falls in 2000 to 2099.
			// The formatter carries the UTC zone, so the result is always a UTC ZonedDateTime.
			// Malformed text throws the unchecked DateTimeParseException, which is not in the
			// throws clause.
			newDateTime = ZonedDateTime.parse(timeStringWithoutZ, DateTimeFormatter.ofPattern("yyMMddHHmmss").withZone(ZoneId.of("UTC")));
		}
		return secureElement.updateTimeToGivenTime(newDateTime);
	}
	
	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#updateTime(java.lang.String)
	 */
	@Override
	@WebMethod
	public short updateTime(String user) throws ErrorUpdateTimeFailed, 
												ErrorRetrieveLogMessageFailed, 
												ErrorStorageFailure, 
												ErrorSeApiNotInitialized, 
												ErrorCertificateExpired, 
												ErrorSecureElementDisabled, 
												ErrorUserNotAuthorized, 
												ErrorUserNotAuthenticated, 
												ErrorUserIdNotManaged {
		// Unlike updateTimeToGivenTime, no time argument is passed on. The value applied is left
		// entirely to SecureElement.updateTime.
		secureElement.setUser(user);
		return secureElement.updateTime();
	}
	
	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#disableSecureElement(java.lang.String)
	 */
	@Override
	@WebMethod
	public short disableSecureElement(String user) throws ErrorDisableSecureElementFailed, 
												ErrorTimeNotSet, 
												ErrorRetrieveLogMessageFailed, 
												ErrorStorageFailure, 
												ErrorCertificateExpired, 
												ErrorSecureElementDisabled, 
												ErrorUserNotAuthorized, 
												ErrorUserNotAuthenticated, 
												ErrorUserIdNotManaged,
												ErrorSeApiNotInitialized {
		// Only the return code goes back to the client, so this operation has no output bean.
		secureElement.setUser(user);
		return secureElement.disableSecureElement();
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#startTransaction(java.lang.String, java.lang.String, byte[], java.lang.String, byte[])
	 */
	@Override
	@WebMethod
	public StartTransactionOutput startTransaction(String user, String clientId, byte[] processData, String processType,byte[] additionalData) throws ErrorStartTransactionFailed, 
														ErrorRetrieveLogMessageFailed, 
														ErrorStorageFailure, 
														ErrorSeApiNotInitialized, 
														ErrorTimeNotSet, 
														ErrorCertificateExpired, 
														ErrorSecureElementDisabled, 
														ErrorUserIdNotManaged {
		
		// The user is set first, then the client id is checked. If either call throws,
		// startTransaction is never reached and no holders are created.
		secureElement.setUser(user);
		secureElement.checkClient(clientId);
		
		// These five holders are output parameters. startTransaction fills them and they are read
		// back below. They are created fresh for each call, so values from one request never carry
		// into the next response.
		LongHolder transactionNumber = new LongHolder();
		ZonedDateTimeHolder logTime = new ZonedDateTimeHolder();
		ByteArrayHolder serialNumber = new ByteArrayHolder();
		LongHolder signatureCounter = new LongHolder();
		ByteArrayHolder signatureValue = new ByteArrayHolder();
		
		short returnCode = secureElement.startTransaction(clientId, processData, processType, additionalData, transactionNumber, logTime, serialNumber, signatureCounter, signatureValue);
		
		// Every holder value is copied into the response whatever returnCode is. If the
		// SecureElement left a holder unset, whatever that holder's getValue returns is sent.
		StartTransactionOutput result = new StartTransactionOutput();
		result.setLogTime(logTime.getValue());
		result.setReturnCode(returnCode);
		result.setSerialNumber(serialNumber.getValue());
		result.setSignatureCounter(signatureCounter.getValue());
		result.setSignatureValue(signatureValue.getValue());
		result.setTransactionNumber(transactionNumber.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#updateTransaction(java.lang.String, java.lang.String, long, byte[], java.lang.String)
	 */
	@Override
	@WebMethod
	public UpdateTransactionOutput updateTransaction(String user, String clientId, long transactionNumber, byte[] processData, String processType) throws ErrorUpdateTransactionFailed, 
													ErrorStorageFailure, 
													ErrorRetrieveLogMessageFailed, 
													ErrorNoTransaction, 
													ErrorSeApiNotInitialized, 
													ErrorTimeNotSet, 
													ErrorCertificateExpired, 
													ErrorSecureElementDisabled, 
													ErrorUserIdNotManaged {
		
		// Same order as startTransaction: set the user, check the client, then update.
		secureElement.setUser(user);
		secureElement.checkClient(clientId);
		
		ZonedDateTimeHolder logTime = new ZonedDateTimeHolder();
		LongHolder signatureCounter = new LongHolder();
		ByteArrayHolder signatureValue = new ByteArrayHolder();
		
		// The SecureElement takes signatureValue before signatureCounter here, the reverse of the
		// order in which they are declared above. Swapping them would not compile, because the
		// holder types differ.
		short returnCode = secureElement.updateTransaction(clientId, transactionNumber, processData, processType, logTime, signatureValue, signatureCounter);
		
		// This response has no serial number or transaction number fields. The client already
		// supplied transactionNumber as an argument.
		UpdateTransactionOutput result = new UpdateTransactionOutput();
		result.setLogTime(logTime.getValue());
		result.setReturnCode(returnCode);
		result.setSignatureCounter(signatureCounter.getValue());
		result.setSignatureValue(signatureValue.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#finishTransaction(java.lang.String, java.lang.String, long, byte[], java.lang.String, byte[])
	 */
	@Override
	@WebMethod
	public FinishTransactionOutput finishTransaction(String user, String clientId, long transactionNumber, byte[] processData, String processType, byte[] additionalData) throws ErrorFinishTransactionFailed, 
													ErrorRetrieveLogMessageFailed, 
													ErrorStorageFailure, 
													ErrorSeApiNotInitialized, 
													ErrorTimeNotSet, 
													ErrorCertificateExpired, 
													ErrorSecureElementDisabled, 
													ErrorUserIdNotManaged {
		// Finishing repeats the update pattern and adds additionalData. The same user setting and
		// client check run first, in the same order.
		secureElement.setUser(user);
		secureElement.checkClient(clientId);
		
		ZonedDateTimeHolder logTime = new ZonedDateTimeHolder();
		LongHolder signatureCounter = new LongHolder();
		ByteArrayHolder signatureValue = new ByteArrayHolder();
		
		// As in updateTransaction, signatureValue is passed before signatureCounter, matching the
		// SecureElement's parameter order.
		short returnCode = secureElement.finishTransaction(clientId, transactionNumber, processData, processType, additionalData, logTime, signatureValue, signatureCounter);
		FinishTransactionOutput result = new FinishTransactionOutput();
		
		result.setLogTime(logTime.getValue());
		result.setReturnCode(returnCode);
		result.setSignatureCounter(signatureCounter.getValue());
		result.setSignatureValue(signatureValue.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportDataForClientAndTransaction(java.lang.String, long, java.lang.String)
	 */
	@Override
	@WebMethod
	public ExportDataOutput exportDataForClientAndTransaction(String user, long transactionNumber, String clientId) throws ErrorTransactionNumberNotFound, ErrorIdNotFound, ErrorSeApiNotInitialized, ErrorUserIdNotManaged, ErrorStorageFailure {
		// Export methods only set the user and never call checkClient. Here clientId is handed to
		// the export call as a plain argument.
		secureElement.setUser(user);
		
		// A single output holder is used. The exported bytes and the return code make up the whole
		// ExportDataOutput, a shape shared by all seven export methods.
		ByteArrayHolder exportedData = new ByteArrayHolder();
		
		short returnCode = secureElement.exportDataForClientAndTransaction(transactionNumber, clientId, exportedData);
		
		ExportDataOutput result = new ExportDataOutput();
		result.setExportedData(exportedData.getValue());
		result.setReturnCode(returnCode);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportDataForTransaction(java.lang.String, long)
	 */
	@Override
	@WebMethod
	public ExportDataOutput exportDataForTransaction(String user, long transactionNumber) throws ErrorTransactionNumberNotFound, ErrorSeApiNotInitialized, ErrorUserIdNotManaged, ErrorStorageFailure {
		// Same flow as the client variant but without a client id, which is why ErrorIdNotFound is
		// not declared here.
		secureElement.setUser(user);
		
		ByteArrayHolder exportedData = new ByteArrayHolder();
		
		short returnCode = secureElement.exportDataForTransaction(transactionNumber, exportedData);
		
		ExportDataOutput result = new ExportDataOutput();
		result.setExportedData(exportedData.getValue());
		result.setReturnCode(returnCode);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportDataForClientInTransactionRange(java.lang.String, long, long, java.lang.String, int)
	 */
	@Override
	@WebMethod
	public ExportDataOutput exportDataForClientInTransactionRange(String user, long startTransactionNumber, long endTransactionNumber, String clientId, int maximumNumberRecords) throws ErrorParameterMismatch, ErrorTransactionNumberNotFound, ErrorIdNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized, ErrorUserIdNotManaged, ErrorStorageFailure {
		// The range bounds and maximumNumberRecords are passed on exactly as received. No checking
		// happens in this wrapper, so the declared ErrorParameterMismatch and ErrorTooManyRecords
		// can only come from the SecureElement call.
		secureElement.setUser(user);
		
		ByteArrayHolder exportedData = new ByteArrayHolder();
		
		short returnCode = secureElement.exportDataForClientInTransactionRange(startTransactionNumber, endTransactionNumber, clientId, maximumNumberRecords, exportedData);
		
		ExportDataOutput result = new ExportDataOutput();
		result.setExportedData(exportedData.getValue());
		result.setReturnCode(returnCode);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportDataInTransactionRange(java.lang.String, long, long, int)
	 */
	@Override
	@WebMethod
	public ExportDataOutput exportDataInTransactionRange(String user, long startTransactionNumber, long endTransactionNumber, int maximumNumberRecords) throws ErrorParameterMismatch, ErrorTransactionNumberNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized, ErrorUserIdNotManaged, ErrorStorageFailure {
		// Same as the client range export without a client id. The bounds and the record limit are
		// again forwarded unchanged.
		secureElement.setUser(user);
		
		ByteArrayHolder exportedData = new ByteArrayHolder();
		
		short returnCode = secureElement.exportDataInTransactionRange(startTransactionNumber, endTransactionNumber, maximumNumberRecords, exportedData);
		
		ExportDataOutput result = new ExportDataOutput();
		result.setExportedData(exportedData.getValue());
		result.setReturnCode(returnCode);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportDataForClientInTimeframe(java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)
	 */
	@Override
	@WebMethod
	public ExportDataOutput exportDataForClientInTimeframe(String user, String startDateYYYYMMDDhhmmss, String endDateYYYYMMDDhhmmss, String clientId, int maximumNumberRecords) throws ErrorParameterMismatch, ErrorNoDataAvailable, ErrorIdNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized, ErrorUserIdNotManaged, ErrorStorageFailure {
		// The date strings are forwarded as raw text, unlike updateTimeToGivenTime, which parses
		// its time here. Their format is therefore interpreted only by the SecureElement.
		secureElement.setUser(user);
		
		ByteArrayHolder exportedData = new ByteArrayHolder();
		
		short returnCode = secureElement.exportDataForClientInTimeframe(startDateYYYYMMDDhhmmss, endDateYYYYMMDDhhmmss, clientId, maximumNumberRecords, exportedData);
		
		ExportDataOutput result = new ExportDataOutput();
		result.setExportedData(exportedData.getValue());
		result.setReturnCode(returnCode);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportDataInTimeframe(java.lang.String, java.lang.String, java.lang.String, int)
	 */
	@Override
	@WebMethod
	public ExportDataOutput exportDataInTimeframe(String user, String startDateYYYYMMDDhhmmss, String endDateYYYYMMDDhhmmss, int maximumNumberRecords) throws ErrorParameterMismatch, ErrorNoDataAvailable, ErrorTooManyRecords, ErrorSeApiNotInitialized, ErrorUserIdNotManaged, ErrorStorageFailure {
		// Timeframe export over all clients. Like the other exports, it sets the user and wraps a
		// single byte-array result.
		secureElement.setUser(user);
		
		ByteArrayHolder exportedData = new ByteArrayHolder();
		
		short returnCode = secureElement.exportDataInTimeframe(startDateYYYYMMDDhhmmss, endDateYYYYMMDDhhmmss, maximumNumberRecords, exportedData);
		
		ExportDataOutput result = new ExportDataOutput();
		result.setExportedData(exportedData.getValue());
		result.setReturnCode(returnCode);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportData(java.lang.String, int)
	 */
	@Override
	@WebMethod
	public ExportDataOutput exportData(String user, int maximumNumberRecords) throws ErrorTooManyRecords, ErrorSeApiNotInitialized, ErrorUserIdNotManaged, ErrorStorageFailure {
		// maximumNumberRecords is the only limit here, with no range, timeframe or client
		// argument. ErrorTooManyRecords is the only selection-related error declared.
		secureElement.setUser(user);
		
		ByteArrayHolder exportedData = new ByteArrayHolder();
		
		short returnCode = secureElement.exportData(maximumNumberRecords, exportedData);
		
		ExportDataOutput result = new ExportDataOutput();
		result.setExportedData(exportedData.getValue());
		result.setReturnCode(returnCode);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportCertificates(java.lang.String)
	 */
	@Override
	@WebMethod
	public ExportCertificatesOutput exportCertificates(String user) throws ErrorExportCertFailed, ErrorSeApiNotInitialized, ErrorUserIdNotManaged {
		// setUser is wrapped because this method's throws clause has no ErrorStorageFailure. The
		// storage failure is rethrown as ErrorExportCertFailed, and the caught exception is
		// discarded, so only the fixed message reaches the client.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorExportCertFailed("ErrorExportCertFailed: A problem with the database connection occured!");
		}
		
		ByteArrayHolder certificates = new ByteArrayHolder();
		
		// The SecureElement fills certificates with a single byte array, which is copied into the
		// response below.
		short returnCode = secureElement.exportCertificates(certificates);
		
		ExportCertificatesOutput result = new ExportCertificatesOutput();
		result.setReturnCode(returnCode);
		result.setCertificates(certificates.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#restoreFromBackup(java.lang.String, byte[])
	 */
	@Override
	@WebMethod
	public short restoreFromBackup(String user, byte[] restoreData) throws ErrorRestoreFailed, ErrorSeApiNotInitialized, ErrorUserNotAuthorized, ErrorUserNotAuthenticated, ErrorUserIdNotManaged {
	 	// Same translation pattern: a storage failure during setUser becomes ErrorRestoreFailed
	 	// with a fixed message.
	 	try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorRestoreFailed("ErrorRestoreFailed: A problem with the database connection occured!");
		}
		
		// The restore result is a bare return code. restoreData is passed through by this wrapper
		// without inspection.
		return secureElement.restoreFromBackup(restoreData);
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#readLogMessage(java.lang.String)
	 */
	@Override
	@WebMethod
	public ReadLogMessageOutput readLogMessage(String user) throws ErrorNoLogMessage, ErrorReadingLogMessage, ErrorSeApiNotInitialized, ErrorSecureElementDisabled, ErrorUserIdNotManaged {
		// A database problem while setting the user is reported as ErrorReadingLogMessage, since
		// that is the read error this method declares.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorReadingLogMessage("ErrorReadingLogMessage: A problem with the database connection occured!");
		}
		
		ByteArrayHolder logMessage = new ByteArrayHolder();
		
		// logMessage is filled by the SecureElement. Its bytes are returned together with the code
		// even when ErrorNoLogMessage is not thrown.
		short returnCode = secureElement.readLogMessage(logMessage);
		
		ReadLogMessageOutput result = new ReadLogMessageOutput();
		result.setReturnCode(returnCode);
		result.setLogMessage(logMessage.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#exportSerialNumbers(java.lang.String)
	 */
	@Override
	@WebMethod
	public ExportSerialNumbersOutput exportSerialNumbers(String user) throws ErrorExportSerialNumbersFailed, ErrorSeApiNotInitialized, ErrorUserIdNotManaged {
		// A storage failure while setting the user becomes ErrorExportSerialNumbersFailed with a
		// fixed message.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorExportSerialNumbersFailed("ErrorExportSerialNumbersFailed: A problem with the database connection occured!");
		}
		
		ByteArrayHolder serialNumbers = new ByteArrayHolder();
		
		short returnCode = secureElement.exportSerialNumbers(serialNumbers);
		
		ExportSerialNumbersOutput result = new ExportSerialNumbersOutput();
		result.setReturnCode(returnCode);
		result.setSerialNumbers(serialNumbers.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#getMaxNumberOfClients(java.lang.String)
	 */
	@Override
	@WebMethod
	public GetNumberOfClientsOutput getMaxNumberOfClients(String user) throws ErrorGetMaxNumberOfClientsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled, ErrorUserIdNotManaged {
		// Each of the four count queries maps a storage failure from setUser to its own failure
		// type. The result bean is created before the call but filled only afterwards.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorGetMaxNumberOfClientsFailed("ErrorGetMaxNumberOfClientsFailed: A problem with the database connection occured!");
		}
		
		GetNumberOfClientsOutput result = new GetNumberOfClientsOutput();
		// maxNumberOfClients receives the count. It is copied into GetNumberOfClientsOutput, the
		// same bean type getCurrentNumberOfClients returns.
		LongHolder maxNumberOfClients = new LongHolder();
		
		short returnCode = secureElement.getMaxNumberOfClients(maxNumberOfClients);
		
		result.setReturnCode(returnCode);
		result.setNumberOfClients(maxNumberOfClients.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#getCurrentNumberOfClients(java.lang.String)
	 */
	@Override
	@WebMethod
	public GetNumberOfClientsOutput getCurrentNumberOfClients(String user) throws ErrorGetCurrentNumberOfClientsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled, ErrorUserIdNotManaged {
		// Same pattern as getMaxNumberOfClients, with the storage failure mapped to
		// ErrorGetCurrentNumberOfClientsFailed.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorGetCurrentNumberOfClientsFailed("ErrorGetCurrentNumberOfClientsFailed: A problem with the database connection occured!");
		}
		
		GetNumberOfClientsOutput result = new GetNumberOfClientsOutput();
		LongHolder currentNumberOfClients = new LongHolder();
		
		short returnCode = secureElement.getCurrentNumberOfClients(currentNumberOfClients);
		
		result.setReturnCode(returnCode);
		result.setNumberOfClients(currentNumberOfClients.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#getMaxNumberOfTransactions(java.lang.String)
	 */
	@Override
	@WebMethod
	public GetNumberOfTransactionsOutput getMaxNumberOfTransactions(String user) throws ErrorGetMaxNumberTransactionsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled, ErrorUserIdNotManaged {
		// Transaction counts use GetNumberOfTransactionsOutput. A storage failure here becomes
		// ErrorGetMaxNumberTransactionsFailed.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorGetMaxNumberTransactionsFailed("ErrorGetMaxNumberTransactionsFailed: A problem with the database connection occured!");
		}
		
		GetNumberOfTransactionsOutput result = new GetNumberOfTransactionsOutput();
		LongHolder maxNumberOfTransactions = new LongHolder();
		
		short returnCode = secureElement.getMaxNumberOfTransactions(maxNumberOfTransactions);
		
		result.setReturnCode(returnCode);
		result.setNumberOfTransactions(maxNumberOfTransactions.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#getCurrentNumberOfTransactions(java.lang.String)
	 */
	@Override
	@WebMethod
	public GetNumberOfTransactionsOutput getCurrentNumberOfTransactions(String user) throws ErrorGetCurrentNumberOfTransactionsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled, ErrorUserIdNotManaged {
		// The current transaction count follows the same steps, mapping storage failures to
		// ErrorGetCurrentNumberOfTransactionsFailed.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorGetCurrentNumberOfTransactionsFailed("ErrorGetCurrentNumberOfTransactionsFailed: A problem with the database connection occured!");
		}
		
		GetNumberOfTransactionsOutput result = new GetNumberOfTransactionsOutput();
		LongHolder currentNumberOfTransactions = new LongHolder();
		
		short returnCode = secureElement.getCurrentNumberOfTransactions(currentNumberOfTransactions);
		
		result.setReturnCode(returnCode);
		result.setNumberOfTransactions(currentNumberOfTransactions.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#getSupportedTransactionUpdateVariants(java.lang.String)
	 */
	@Override
	@WebMethod
	public GetSupportedTransactionUpdateVariantsOutput getSupportedTransactionUpdateVariants(String user) throws ErrorGetSupportedUpdateVariantsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled, ErrorUserIdNotManaged {
		// A storage failure while setting the user becomes ErrorGetSupportedUpdateVariantsFailed.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorGetSupportedUpdateVariantsFailed("ErrorGetSupportedUpdateVariantsFailed: A problem with the database connection occured!");
		}
		
		GetSupportedTransactionUpdateVariantsOutput result = new GetSupportedTransactionUpdateVariantsOutput();
		// UpdateVariantsHolder carries the supported variants back from the SecureElement. They
		// are returned through setUpdateVariants together with the return code.
		UpdateVariantsHolder supportedUpdateVariants = new UpdateVariantsHolder();
		
		short returnCode = secureElement.getSupportedTransactionUpdateVariants(supportedUpdateVariants);
		
		result.setReturnCode(returnCode);
		result.setUpdateVariants(supportedUpdateVariants.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#deleteStoredData(java.lang.String)
	 */
	@Override
	@WebMethod
	public short deleteStoredData(String user) throws ErrorDeleteStoredDataFailed, ErrorUnexportedStoredData, ErrorSeApiNotInitialized, ErrorUserNotAuthorized, ErrorUserNotAuthenticated, ErrorUserIdNotManaged {
		// A storage failure while setting the user becomes ErrorDeleteStoredDataFailed.
		// ErrorUnexportedStoredData and the authorization errors can only come from the
		// SecureElement call below.
		try {
			secureElement.setUser(user);
		} catch (ErrorStorageFailure e) {
			throw new ErrorDeleteStoredDataFailed("ErrorDeleteStoredDataFailed: A problem with the database connection occured!");
		}
		
		return secureElement.deleteStoredData();
	}
	
	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#authenticateUser(java.lang.String, byte[])
	 */
	@Override
	@WebMethod
	public AuthenticateUserOutput authenticateUser(String userID, byte[] PIN) throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSecureElementDisabled {
		// There is no setUser call here. The user id and PIN go straight to authenticateUser, so
		// this wrapper leaves the user set by earlier calls unchanged. Because setUser is not
		// called, ErrorUserIdNotManaged is also not declared.
		AuthenticateUserOutput result = new AuthenticateUserOutput();
		AuthenticationResultHolder authenticationResult = new AuthenticationResultHolder();
		// remainingRetries is filled by the SecureElement and returned alongside the
		// authentication result and the return code.
		ShortHolder remainingRetries = new ShortHolder();
		
		short returnCode = secureElement.authenticateUser(userID, PIN, authenticationResult, remainingRetries);
		
		result.setReturnCode(returnCode);
		result.setAuthenticationResult(authenticationResult.getValue());
		result.setRemainingRetries(remainingRetries.getValue());
		
		return result;
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#logOut(java.lang.String)
	 */
	@Override
	@WebMethod
	public short logOut(String userID) throws ErrorUserIdNotManaged, ErrorSigningSystemOperationDataFailed, ErrorUserIdNotAuthenticated, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSecureElementDisabled {
		// The id is set as the current user and also passed to logOut explicitly. A storage
		// failure from setUser is declared and propagates unchanged.
		secureElement.setUser(userID);
		return secureElement.logOut(userID);
	}

	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#unblockUser(java.lang.String, byte[], byte[])
	 */
	@Override
	@WebMethod
	public UnblockUserOutput unblockUser(String userID, byte[] PUK, byte[] newPIN) throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSecureElementDisabled, ErrorUserIdNotManaged {

		// Like authenticateUser, no setUser call comes first. The PUK and the new PIN go straight
		// to unblockUser, and only unblockResult and the code come back.
		UnblockUserOutput result = new UnblockUserOutput();
		UnblockResultHolder unblockResult = new UnblockResultHolder();
		
		short returnCode = secureElement.unblockUser(userID, PUK, newPIN, unblockResult);
		
		result.setReturnCode(returnCode);
		result.setUnblockResult(unblockResult.getValue());
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see net.pelnono.app.se.service.SEAPI_ServiceEndpointInterface#registerNewUser(java.lang.String, java.lang.String, byte[], byte[], java.lang.String)
	 */
	@Override
	@WebMethod
	public short registerNewUser(String activeUserID, String newUserID, byte[] newUserPIN, byte[] newUserPUK,
			String newUserRolename) throws ErrorStorageFailure, ErrorUserNotAuthenticated, ErrorUserNotAuthorized, ErrorUserIdNotManaged {
		
		// The active user, not the new one, is set on the SecureElement. Both ids, the new user's
		// PIN and PUK, and the role name are then forwarded.
		secureElement.setUser(activeUserID);
		return secureElement.registerNewUser(activeUserID, newUserID, newUserPIN, newUserPUK, newUserRolename);
	}
	
	public short validateSignature(long signatureNumber) throws ErrorStorageFailure {
		return secureElement.validateSignature(signatureNumber);
	}
	
	/**
	 * Publishes a new {@link SecureElementWSWrapper} endpoint on the specified port number. 
	 * This endpoint can be reached under "https://localhost:<port>/tse" and is encrypted with SSL.
	 * 
	 * @param port the port number the endpoint should be published on
	 */
	private void publishHTTPSEndpoint(int port) {
		//TODO: BETTER EXCEPTION HANDLING (define exceptions!)
		
		try {
			// Create key and trust manager factories
			KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// Both factories use the platform's default algorithm and stay uninitialised until
			// initSSLFactories is called on them.
			TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// TSEKeyAndSignatureManager supplies the key and trust material by initialising both
			// factories passed to it.
			TSEKeyAndSignatureManager keyManager = new TSEKeyAndSignatureManager();
			
			try {
				// If this throws SQLException, only the stack trace is printed. Setup then
				// continues to ssl.init with the factories in whatever state initSSLFactories left
				// them.
				keyManager.initSSLFactories(keyFactory, trustFactory);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			// Create SSL context
			SSLContext ssl = SSLContext.getInstance("TLS");
			
			// Create a configurator that configures all remaining parameters to their default value
			ssl.init(keyFactory.getKeyManagers(), trustFactory.getTrustManagers(), new SecureRandom());
			HttpsConfigurator configurator = new HttpsConfigurator(ssl);
			
			// Create a server that listens on the given port
			int maxConnections = 50;
			// The second argument of HttpsServer.create is the socket backlog, so 50 limits
			// connections waiting to be accepted, not requests being served. A port of 0, which
			// main uses when -wsport is missing, binds to an ephemeral port chosen by the system.
			HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress(port), maxConnections);
			
			// Assign the configuration
			httpsServer.setHttpsConfigurator(configurator);
			
			// Create the context for the service path. An authenticator can be added to the returned context.
			HttpContext httpContext = httpsServer.createContext("/tse");
			
			// Start listening
			httpsServer.start();
			
			// Create the web service and publish it on the context of the new HTTPS server
			Endpoint endpoint = Endpoint.create(new SecureElementWSWrapper());
			// A fresh SecureElementWSWrapper, and with it a fresh SecureElement, serves the
			// requests. The instance this method runs on is not the one published. The server is
			// already started, and publishing to its HttpContext attaches the SOAP handler under
			// /tse.
			endpoint.publish(httpContext);
			
		} catch (NoSuchAlgorithmException | CertificateException | IOException | UnrecoverableKeyException | KeyStoreException | KeyManagementException e) {
			// Any of these failures is only printed. The method returns normally, and main goes on
			// to the timeout checker even if nothing was published.
			e.printStackTrace();
		}
		
	}

	public static void main(String[] args) {
		// Defaults are service port 0 and empty strings for every database setting. Each default
		// is used unchanged when its flag is absent.
		int serviceport = 0;
        String dbport = "" ;
        String dbip = "";
        String dbsid = "";
        String dbuser = "";
        String dbpw = "";
		

		// Each recognised flag reads the next element as its value. The loop still visits that
		// value afterwards, but it matches no flag unless it equals one. A flag given last with no
		// value makes args[i + 1] throw ArrayIndexOutOfBoundsException. A non-numeric -wsport
		// value makes parseInt throw NumberFormatException. For a repeated flag, the last value
		// wins.
		for(int i = 0; i < args.length; i++) {

			if(args[i].equals("-wsport")) {
				serviceport = Integer.parseInt(args[i + 1]);
			} else if(args[i].equals("-dbip")) {
				dbip = args[i+1];
			} else if(args[i].equals("-dbport")) {
				dbport = args[i+1];
			}else if(args[i].equals("-dbsid")) {
				dbsid = args[i+1];
			}else if(args[i].equals("-dbuser")) {
				dbuser = args[i+1];
			}else if(args[i].equals("-dbpw")) {
				dbpw = args[i+1];
			}
		}
		
		// setParameters is called first, so the database settings are in place before any wrapper
		// or SecureElement is created and before publishing.
		TSEDatabaseManager.setParameters(dbip, dbport, dbsid, dbuser, dbpw);
		 
		// This instance is only used to call publishHTTPSEndpoint, which creates another wrapper
		// to serve the requests.
		SecureElementWSWrapper secureElementWrapper = new SecureElementWSWrapper();
		secureElementWrapper.publishHTTPSEndpoint(serviceport);
		
		TSETimeoutChecker timeoutChecker = new TSETimeoutChecker();
		// run is called directly on the main thread, not through Thread.start. The statements
		// below therefore execute only after it returns.
		timeoutChecker.run();
		
	    // write log and error messages in file
	        try {
	            // System.out and System.err are redirected to files. Anything printed earlier,
	            // including stack traces from publishing, has already gone to the original console
	            // streams. If either file cannot be opened, the FileNotFoundException trace goes
	            // to whatever System.err is at that moment.
	            System.setOut(new PrintStream(new FileOutputStream("C:\\TSE\\log.txt")));
	            System.setErr(new PrintStream(new FileOutputStream("C:\\TSE\\err.txt")));
	        } catch (FileNotFoundException e1) {
	            e1.printStackTrace();
	        }
	}

}
