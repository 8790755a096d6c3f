/*
 * Declares the SE-API contract that a Secure Element implementation fulfils. Each operation
 * returns a short status and reports failures through its own checked exceptions, and results come
 * back through holder objects that the caller creates and then reads once the call returns. The
 * throws clauses set the order of calls: a user authenticates first, then the element is
 * initialized, and its time is set before any transaction is started. After that, a transaction
 * moves from start through optional updates to finish. Export, counting and user-management
 * operations can then be called on the element.
 */
package net.pelnono.app.se.module.bsi.seapi;

import java.time.ZonedDateTime;

import net.pelnono.app.se.module.bsi.seapi.exceptions.*;
import net.pelnono.app.se.module.bsi.seapi.holdertypes.*;

/**
 * The functions of the SE-API that a Secure Element offers to the application. Every function
 * returns 0 on success; outputs are handed back through the holder types.
 */
public interface SEAPI {

	/**
	 * Result of a user authentication.
	 */
	enum AuthenticationResult {
		/**
		 * The outcome of authenticateUser is written into an AuthenticationResultHolder. A blocked
		 * PIN is reported as pinIsBlocked, and the caller also reads the remaining retries from
		 * the separate ShortHolder.
		 */
		ok, failed, pinIsBlocked, unknownUserId
	}

	/**
	 * Result of unblocking a user; the number is the value logged in the system log.
	 */
	enum UnblockResult {
		/**
		 * The numbers are fixed explicitly rather than taken from ordinal(), so reordering the
		 * constants keeps the logged values. Changing a number changes what is recorded.
		 */
		ok(0), failed(1), unknownUserId(2), error(3);

		private final int number;

		UnblockResult(int number) {
			this.number = number;
		}

		public int toNumber() {
			return number;
		}
	}

	/**
	 * Variants of transaction updates a Secure Element supports.
	 */
	enum UpdateVariants {
		/**
		 * This is the only variant, so getSupportedTransactionUpdateVariants can only report
		 * signedUpdate.
		 */
		signedUpdate
	}

	/**
	 * This initialize variant is for an element whose description was not set by the manufacturer,
	 * and it stores the description given by the caller. Its throws clause includes
	 * ErrorDescriptionSetByManufacturer, while initialize() throws the opposite error, so exactly
	 * one of the two fits a given element.
	 */
	short initializeWithDescription(String description)
			throws ErrorSigningSystemOperationDataFailed, ErrorStoringInitDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated, ErrorDescriptionSetByManufacturer;

	short initialize()
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated, ErrorDescriptionNotSetByManufacturer;

	/**
	 * This sets the element's clock to the given time. startTransaction, updateTransaction,
	 * finishTransaction and disableSecureElement can all throw ErrorTimeNotSet, so one of the two
	 * updateTime calls must succeed before those calls work.
	 */
	short updateTimeToGivenTime(ZonedDateTime newDateTime)
			throws ErrorUpdateTimeFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSeApiNotInitialized, ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated;

	short updateTime()
			throws ErrorUpdateTimeFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSeApiNotInitialized, ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated;

	/**
	 * Its throws clause includes ErrorSecureElementDisabled and requires an authenticated,
	 * authorized user.
	 */
	short disableSecureElement()
			throws ErrorDisableSecureElementFailed, ErrorTimeNotSet, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated, ErrorSeApiNotInitialized;

	/**
	 * This opens a transaction. The returned transactionNumber must be passed to updateTransaction
	 * and finishTransaction, and every step fills its own log time, signature value and signature
	 * counter.
	 */
	short startTransaction(String clientId, byte[] processData, String processType, byte[] additionalData, LongHolder transactionNumber, ZonedDateTimeHolder logTime, ByteArrayHolder serialNumber, LongHolder signatureCounter, ByteArrayHolder signatureValue)
			throws ErrorStartTransactionFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSeApiNotInitialized, ErrorTimeNotSet, ErrorCertificateExpired, ErrorSecureElementDisabled;

	/**
	 * updateTransaction is the only call here that declares ErrorNoTransaction, which applies when
	 * the transaction number does not name an open transaction.
	 */
	short updateTransaction(String clientId, long transactionNumber, byte[] processData, String processType, ZonedDateTimeHolder logTime, ByteArrayHolder signatureValue, LongHolder signatureCounter)
			throws ErrorUpdateTransactionFailed, ErrorStorageFailure, ErrorRetrieveLogMessageFailed, ErrorNoTransaction, ErrorSeApiNotInitialized, ErrorTimeNotSet, ErrorCertificateExpired, ErrorSecureElementDisabled;

	/**
	 * This closes the transaction named by transactionNumber. It takes additionalData like
	 * startTransaction does, and it reports its own signature and counter.
	 */
	short finishTransaction(String clientId, long transactionNumber, byte[] processData, String processType, byte[] additionalData, ZonedDateTimeHolder logTime, ByteArrayHolder signatureValue, LongHolder signatureCounter)
			throws ErrorFinishTransactionFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSeApiNotInitialized, ErrorTimeNotSet, ErrorCertificateExpired, ErrorSecureElementDisabled;

	short exportDataForClientAndTransaction(long transactionNumber, String clientId, ByteArrayHolder exportedData)
			throws ErrorTransactionNumberNotFound, ErrorIdNotFound, ErrorSeApiNotInitialized;

	short exportDataForTransaction(long transactionNumber, ByteArrayHolder exportedData)
			throws ErrorTransactionNumberNotFound, ErrorSeApiNotInitialized;

	/**
	 * The range exports declare ErrorParameterMismatch for an inconsistent start and end, and
	 * ErrorTooManyRecords when the result would exceed maximumNumberRecords.
	 */
	short exportDataForClientInTransactionRange(long startTransactionNumber, long endTransactionNumber, String clientId, int maximumNumberRecords, ByteArrayHolder exportedData)
			throws ErrorParameterMismatch, ErrorTransactionNumberNotFound, ErrorIdNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized;

	short exportDataInTransactionRange(long startTransactionNumber, long endTransactionNumber, int maximumNumberRecords, ByteArrayHolder exportedData)
			throws ErrorParameterMismatch, ErrorTransactionNumberNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized;

	/**
	 * The timeframe bounds are passed as text in the form the parameter names give, not as
	 * ZonedDateTime. A timeframe with no records ends in ErrorNoDataAvailable.
	 */
	short exportDataForClientInTimeframe(String startDateYYYYMMDDhhmmss, String endDateYYYYMMDDhhmmss, String clientId, int maximumNumberRecords, ByteArrayHolder exportedData)
			throws ErrorParameterMismatch, ErrorNoDataAvailable, ErrorIdNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized;

	short exportDataInTimeframe(String startDateYYYYMMDDhhmmss, String endDateYYYYMMDDhhmmss, int maximumNumberRecords, ByteArrayHolder exportedData)
			throws ErrorParameterMismatch, ErrorNoDataAvailable, ErrorTooManyRecords, ErrorSeApiNotInitialized;

	/**
	 * This exports everything up to maximumNumberRecords. Like the other exports, it needs an
	 * initialized element but no authenticated user.
	 */
	short exportData(int maximumNumberRecords, ByteArrayHolder exportedData)
			throws ErrorTooManyRecords, ErrorSeApiNotInitialized;

	short exportCertificates(ByteArrayHolder certificates)
			throws ErrorExportCertFailed, ErrorSeApiNotInitialized;

	/**
	 * This needs an authenticated and authorized user, but unlike most calls it does not declare
	 * ErrorSecureElementDisabled.
	 */
	short restoreFromBackup(byte[] restoreData)
			throws ErrorRestoreFailed, ErrorSeApiNotInitialized, ErrorUserNotAuthorized, ErrorUserNotAuthenticated;

	/**
	 * This returns the most recent log message. It fails with ErrorNoLogMessage when none exists
	 * yet.
	 */
	short readLogMessage(ByteArrayHolder logMessage)
			throws ErrorNoLogMessage, ErrorReadingLogMessage, ErrorSeApiNotInitialized, ErrorSecureElementDisabled;

	short exportSerialNumbers(ByteArrayHolder serialNumbers)
			throws ErrorExportSerialNumbersFailed, ErrorSeApiNotInitialized;

	short getMaxNumberOfClients(LongHolder maxNumberClients)
			throws ErrorGetMaxNumberOfClientsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled;

	short getCurrentNumberOfClients(LongHolder currentNumberClients)
			throws ErrorGetCurrentNumberOfClientsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled;

	short getMaxNumberOfTransactions(LongHolder maxNumberTransactions)
			throws ErrorGetMaxNumberTransactionsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled;

	short getCurrentNumberOfTransactions(LongHolder currentNumberTransactions)
			throws ErrorGetCurrentNumberOfTransactionsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled;

	short getSupportedTransactionUpdateVariants(UpdateVariantsHolder supportedUpdateVariants)
			throws ErrorGetSupportedUpdateVariantsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled;

	/**
	 * deleteStoredData declares ErrorUnexportedStoredData, so data that has not been exported
	 * blocks deletion, and the exports should run first.
	 */
	short deleteStoredData()
			throws ErrorDeleteStoredDataFailed, ErrorUnexportedStoredData, ErrorSeApiNotInitialized, ErrorUserNotAuthorized, ErrorUserNotAuthenticated;

	/**
	 * The user named by activeUserID must be authenticated and authorized to register others. The
	 * new user gets a PIN for authenticateUser and a PUK for unblockUser.
	 */
	short registerNewUser(String activeUserID, String newUserID, byte[] newUserPIN, byte[] newUserPUK, String newUserRolename)
			throws ErrorStorageFailure, ErrorUserNotAuthenticated, ErrorUserNotAuthorized;

	/**
	 * A wrong PIN is not thrown as an exception. It is reported through the result holder together
	 * with the remaining retries.
	 */
	short authenticateUser(String userID, byte[] PIN, AuthenticationResultHolder authenticationResult, ShortHolder remainingRetries)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSecureElementDisabled;

	short logOut(String userID)
			throws ErrorUserIdNotManaged, ErrorSigningSystemOperationDataFailed, ErrorUserIdNotAuthenticated, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSecureElementDisabled;

	/**
	 * This unblocks a blocked user with the PUK and sets newPIN. The outcome lands in the holder
	 * as an UnblockResult.
	 */
	short unblockUser(String userID, byte[] PUK, byte[] newPIN, UnblockResultHolder unblockResult)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSecureElementDisabled;

}
