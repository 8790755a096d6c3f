/*
 * Declares the operations of a service endpoint over the SEAPI module: initialization, time
 * updates, a start, update and finish transaction sequence, data, certificate and serial number
 * export, log and counter queries, deletion of stored data, and user authentication, logout,
 * unblocking and registration. Each method either returns a bare short status or an Output holder
 * that carries such a status next to its results, and each declares the exception types it may
 * throw. The interface enforces no order of calls; the only link visible in the types is that
 * StartTransactionOutput carries a long transactionNumber matching the parameter of
 * updateTransaction and finishTransaction.
 */
package net.pelnono.app.se.service;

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

/**
 * Every method here declares ErrorUserIdNotManaged; all but six also declare
 * ErrorSeApiNotInitialized.
 */
public interface SEAPI_ServiceEndpointInterface {
	/**
	 * Differs from initialize by the productDescription argument and by declaring
	 * ErrorStoringInitDataFailed and ErrorDescriptionSetByManufacturer, where initialize declares
	 * ErrorDescriptionNotSetByManufacturer instead.
	 */
	InitializeOutput initializeWithDescription(String userId, String productDescription) throws ErrorSigningSystemOperationDataFailed,ErrorStoringInitDataFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserNotAuthorized,ErrorUserNotAuthenticated,ErrorDescriptionSetByManufacturer,ErrorUserIdNotManaged;
	/**
	 * Neither initialize variant declares ErrorSeApiNotInitialized, unlike most methods below.
	 */
	InitializeOutput initialize(String userId) throws ErrorSigningSystemOperationDataFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserNotAuthorized,ErrorUserNotAuthenticated,ErrorDescriptionNotSetByManufacturer,ErrorUserIdNotManaged;
	/**
	 * Takes the new time as a String whose format this signature does not fix; updateTime below is
	 * the same call without timeValue and declares exactly the same exceptions.
	 */
	short updateTimeToGivenTime(String userId, String timeValue) throws ErrorUpdateTimeFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorSeApiNotInitialized,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserNotAuthorized,ErrorUserNotAuthenticated,ErrorUserIdNotManaged;
	short updateTime(String userId) throws ErrorUpdateTimeFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorSeApiNotInitialized,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserNotAuthorized,ErrorUserNotAuthenticated,ErrorUserIdNotManaged;
	/**
	 * Returns only a short status, and is the one method outside the transaction calls that
	 * declares ErrorTimeNotSet.
	 */
	short disableSecureElement(String userId) throws ErrorDisableSecureElementFailed,ErrorTimeNotSet,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserNotAuthorized,ErrorUserNotAuthenticated,ErrorUserIdNotManaged,ErrorSeApiNotInitialized;
	/**
	 * Takes no transaction number, unlike updateTransaction and finishTransaction; a number comes
	 * back in StartTransactionOutput, next to the log time, serial number and signature data.
	 */
	StartTransactionOutput startTransaction(String userId, String clientId, byte[] transactionHash, String applicationData, byte[] timeFromApplication) throws ErrorStartTransactionFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorSeApiNotInitialized,ErrorTimeNotSet,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	/**
	 * Takes transactionNumber as a long and alone declares ErrorNoTransaction; unlike
	 * startTransaction and finishTransaction it has no timeFromApplication parameter.
	 */
	UpdateTransactionOutput updateTransaction(String userId, String clientId, long transactionNumber, byte[] transactionHash, String applicationData) throws ErrorUpdateTransactionFailed,ErrorStorageFailure,ErrorRetrieveLogMessageFailed,ErrorNoTransaction,ErrorSeApiNotInitialized,ErrorTimeNotSet,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	/**
	 * Takes the same arguments as updateTransaction plus timeFromApplication, and its result has
	 * the same fields as UpdateTransactionOutput.
	 */
	FinishTransactionOutput finishTransaction(String userId, String clientId, long transactionNumber, byte[] transactionHash, String applicationData, byte[] timeFromApplication) throws ErrorFinishTransactionFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorSeApiNotInitialized,ErrorTimeNotSet,ErrorCertificateExpired,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	/**
	 * Filters by both transactionNumber and clientId, and declares ErrorIdNotFound on top of the
	 * exception list of exportDataForTransaction.
	 */
	ExportDataOutput exportDataForClientAndTransaction(String userId, long transactionNumber, String clientId) throws ErrorTransactionNumberNotFound,ErrorIdNotFound,ErrorSeApiNotInitialized,ErrorUserIdNotManaged,ErrorStorageFailure;
	ExportDataOutput exportDataForTransaction(String userId, long transactionNumber) throws ErrorTransactionNumberNotFound,ErrorSeApiNotInitialized,ErrorUserIdNotManaged,ErrorStorageFailure;
	/**
	 * Takes the range ends as longs and maxNumberExport as an int; this method and the other three
	 * range or timeframe exports all declare ErrorParameterMismatch and ErrorTooManyRecords.
	 */
	ExportDataOutput exportDataInTransactionRange(String userId, long firstTransactionNumber, long lastTransactionNumber, int maxNumberExport) throws ErrorParameterMismatch,ErrorTransactionNumberNotFound,ErrorTooManyRecords,ErrorSeApiNotInitialized,ErrorUserIdNotManaged,ErrorStorageFailure;
	ExportDataOutput exportDataForClientInTransactionRange(String userId, long firstTransactionNumber, long lastTransactionNumber, String clientId, int maxNumberExport) throws ErrorParameterMismatch,ErrorTransactionNumberNotFound,ErrorIdNotFound,ErrorTooManyRecords,ErrorSeApiNotInitialized,ErrorUserIdNotManaged,ErrorStorageFailure;
	/**
	 * The timeframe variants take startTime and endTime as Strings and declare
	 * ErrorNoDataAvailable where the transaction-range variants declare
	 * ErrorTransactionNumberNotFound.
	 */
	ExportDataOutput exportDataInTimeframe(String userId, String startTime, String endTime, int maxNumberExport) throws ErrorParameterMismatch,ErrorNoDataAvailable,ErrorTooManyRecords,ErrorSeApiNotInitialized,ErrorUserIdNotManaged,ErrorStorageFailure;
	ExportDataOutput exportDataForClientInTimeframe(String userId, String startTime, String endTime, String clientId, int maxNumberExport) throws ErrorParameterMismatch,ErrorNoDataAvailable,ErrorIdNotFound,ErrorTooManyRecords,ErrorSeApiNotInitialized,ErrorUserIdNotManaged,ErrorStorageFailure;
	/**
	 * Its only filter is maxNumberExport, and ErrorTooManyRecords is the sole export-specific
	 * exception it declares.
	 */
	ExportDataOutput exportData(String userId, int maxNumberExport) throws ErrorTooManyRecords,ErrorSeApiNotInitialized,ErrorUserIdNotManaged,ErrorStorageFailure;
	/**
	 * Unlike the data exports it declares neither ErrorStorageFailure nor a record limit, and it
	 * returns ExportCertificatesOutput.
	 */
	ExportCertificatesOutput exportCertificates(String userId) throws ErrorExportCertFailed,ErrorSeApiNotInitialized,ErrorUserIdNotManaged;
	/**
	 * Takes the backup as one saveData byte array and returns only a short status.
	 */
	short restoreFromBackup(String userId, byte[] saveData) throws ErrorRestoreFailed,ErrorSeApiNotInitialized,ErrorUserNotAuthorized,ErrorUserNotAuthenticated,ErrorUserIdNotManaged;
	/**
	 * Declares both ErrorNoLogMessage and ErrorReadingLogMessage; the message itself arrives as
	 * bytes in ReadLogMessageOutput.
	 */
	ReadLogMessageOutput readLogMessage(String userId) throws ErrorNoLogMessage,ErrorReadingLogMessage,ErrorSeApiNotInitialized,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	ExportSerialNumbersOutput exportSerialNumbers(String userId) throws ErrorExportSerialNumbersFailed,ErrorSeApiNotInitialized,ErrorUserIdNotManaged;
	/**
	 * The two client-count queries share GetNumberOfClientsOutput and the two transaction-count
	 * queries share GetNumberOfTransactionsOutput, so the caller must keep track of which call
	 * produced a given holder.
	 */
	GetNumberOfClientsOutput getMaxNumberOfClients(String userId) throws ErrorGetMaxNumberOfClientsFailed,ErrorSeApiNotInitialized,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	GetNumberOfClientsOutput getCurrentNumberOfClients(String userId) throws ErrorGetCurrentNumberOfClientsFailed,ErrorSeApiNotInitialized,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	GetNumberOfTransactionsOutput getMaxNumberOfTransactions(String userId) throws ErrorGetMaxNumberTransactionsFailed,ErrorSeApiNotInitialized,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	GetNumberOfTransactionsOutput getCurrentNumberOfTransactions(String userId) throws ErrorGetCurrentNumberOfTransactionsFailed,ErrorSeApiNotInitialized,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	GetSupportedTransactionUpdateVariantsOutput getSupportedTransactionUpdateVariants(String userId) throws ErrorGetSupportedUpdateVariantsFailed,ErrorSeApiNotInitialized,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	/**
	 * The only method that declares ErrorUnexportedStoredData; it returns only a short status.
	 */
	short deleteStoredData(String userId) throws ErrorDeleteStoredDataFailed,ErrorUnexportedStoredData,ErrorSeApiNotInitialized,ErrorUserNotAuthorized,ErrorUserNotAuthenticated,ErrorUserIdNotManaged;
	/**
	 * Takes pin as a byte array and reports through AuthenticateUserOutput; this method, logOut,
	 * unblockUser and registerNewUser do not declare ErrorSeApiNotInitialized.
	 */
	AuthenticateUserOutput authenticateUser(String userId, byte[] pin) throws ErrorSigningSystemOperationDataFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	/**
	 * The only method that declares ErrorUserIdNotAuthenticated, a type separate from the
	 * ErrorUserNotAuthenticated declared elsewhere.
	 */
	short logOut(String userId) throws ErrorUserIdNotManaged,ErrorSigningSystemOperationDataFailed,ErrorUserIdNotAuthenticated,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorSecureElementDisabled;
	/**
	 * Takes unblockData and challenge as byte arrays and reports through UnblockUserOutput.
	 */
	UnblockUserOutput unblockUser(String userId, byte[] unblockData, byte[] challenge) throws ErrorSigningSystemOperationDataFailed,ErrorRetrieveLogMessageFailed,ErrorStorageFailure,ErrorSecureElementDisabled,ErrorUserIdNotManaged;
	/**
	 * The only method whose first parameter is not userId: nativeUserId comes first, followed by
	 * userId, pin, certificate and signatureAlgorithm.
	 */
	short registerNewUser(String nativeUserId, String userId, byte[] pin, byte[] certificate, String signatureAlgorithm) throws ErrorStorageFailure,ErrorUserNotAuthenticated,ErrorUserNotAuthorized,ErrorUserIdNotManaged;
}
