package net.pelnono.app.se.module;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import net.pelnono.app.se.module.bsi.seapi.SEAPI;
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

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;

/**
 * Every call reads and writes four tables through the lazily created database manager: a parameter
 * table of named values (lifecycle state, description, signature and transaction counters,
 * time-sync second, client and transaction limits), the signed log table, the user table and the
 * open-transactions table. Success is reported as 0 and failures as typed exceptions;
 * authenticateUser, unblockUser and registerNewUser also return negative codes for refused
 * requests.
 */
public class SecureElement implements SEAPI {
	// constant parts
	static String TSEParameterTableName = "TSEV";
	/**
	 * Signed log table: one row per log message, found by SIGNATURE_COUNTER; copies of the same
	 * counter stored by a restore are told apart by RUNNING_NUMBER, and the EXPORTED flag (0 or 1)
	 * decides whether deleteStoredData may run.
	 */
	private static String TSEDataTableName = "TSED";
	/**
	 * User table: one row per USER_ID holding the PIN and PUK bytes, a role string, login and
	 * unblocking counters, an AUTHENTICATED flag stored as 1 or 0, and the AUTHENTICATION_TIME
	 * that checkForTimeout measures idleness from.
	 */
	private static String TSEUserTableName = "TSEU";
	/**
	 * Open-transactions table: one TRANSACTION_COUNTER row per transaction that was started and
	 * not yet finished; its row count is compared with MAX_NUMBER_OF_TRANSACTIONS before each
	 * start.
	 */
	private static String TSEOpenTransactionsTableName = "TSEO";
	/**
	 * User id that is inserted on the fly with the ADMIN role when authenticateUser or
	 * checkAuthenticationState finds no row for it, so an administrator can log in before anyone
	 * has called registerNewUser.
	 */
	private static final String MASTER_ADMIN = "compex";
	/**
	 * Converted with getBytes() in the platform default charset and stored as the PIN of that
	 * automatically inserted administrator; authenticateUser compares the submitted bytes with
	 * exactly these bytes.
	 */
	private static final String MASTER_PIN = "<MASTER_PIN>";
	/**
	 * Stored the same way as the PUK of the automatically inserted administrator and compared by
	 * unblockUser.
	 */
	private static final String MASTER_PUK = "<MASTER_PUK>";
	/**
	 * The login counter is written before the PIN is compared, so with 3 the remaining retries
	 * shown after three wrong PINs are 2, 1 and 0; the fourth call sees a counter of 3 and reports
	 * pinIsBlocked without comparing. A correct PIN resets the counter to 0.
	 */
	private static final int MAX_LOGIN_ATTEMPTS = 3;
	/**
	 * unblockUser refuses only when the stored counter is greater than this value, so counters 0
	 * to 3 still get a PUK comparison; a wrong PUK raises the counter by one and a correct PUK
	 * resets it to 0.
	 */
	private static final int MAX_UNBLOCKING_ATTEMPTS = 3;
	/**
	 * checkForTimeout compares whole minutes from Duration.toMinutes, which truncates: 5 minutes
	 * 59 seconds of idleness gives 5, which is not above the limit, so the logout happens once 6
	 * full minutes have passed.
	 */
	private static final int MINUTES_BEFORE_TIMEOUT = 5;
	/**
	 * Base folder for exports: each export creates a subfolder named Export_ plus a twelve-digit
	 * two-digit-year-to-second Berlin timestamp and a .tar of the same name beside it, so two
	 * exports within the same second share these names.
	 */
	private static String EXPORT_PATH = "C:\\Users\\example\\TSE";
	/**
	 * Base folder for restores: each restore creates Import_ plus a twelve-digit timestamp here;
	 * File.mkdir does not create parent folders, so this folder has to exist already.
	 */
	private static String IMPORT_PATH = "C:\\Users\\example\\TSE";
	/**
	 * File name of the one-line description, manufacturer and version record that
	 * writeInitializationFile puts into every full export folder.
	 */
	private static final String INIT_INFO_FILE = "info.csv";
	/**
	 * Written in quotes as the manufacturer value of the export info file.
	 */
	private static final String MANUFACTURER = "Example Vendor";
	/**
	 * Written in quotes as the version value of the export info file.
	 */
	private static final String VERSION = "1.2";

	// variable parts
	private TSEKeyAndSignatureManager signatureManager;
	/**
	 * Created on first use by getOrCreateDatabaseManager; the getOrCreate...Columns helpers
	 * dereference it without creating it, which is why each database helper calls
	 * getOrCreateDatabaseManager before reading columns.
	 */
	private TSEDatabaseManager databaseManager;
	/**
	 * Column metadata of the data table, fetched once from the database manager and reused for
	 * every later query, insert or update on that table.
	 */
	private TableColumnHashMap TSEDataColumns;
	/**
	 * Column metadata of the parameter table, cached the same way; every parameter read and write
	 * picks its INT_VALUE or STRING_VALUE column from it.
	 */
	private TableColumnHashMap TSEParamColumns;
	/**
	 * Column metadata of the user table, cached after the first lookup and shared by the user
	 * reads and writes.
	 */
	private TableColumnHashMap TSEUserColumns;
	/**
	 * Column metadata of the open-transactions table, cached after the first lookup.
	 */
	private TableColumnHashMap TSEOpenTransactionsColumns;
	/**
	 * Caller identity for the administrative operations, assigned only by setUser after a
	 * registration check; the initialization, time, disable, restore and delete calls read it
	 * instead of taking a user argument, and authenticateUser never changes it.
	 */
	private String currentUser;
	/**
	 * Per-export map from a base log file name to how many files of that name were already
	 * created; exportLogMessages replaces it at the start of each export and getLogMessageFilename
	 * reads and raises its counts.
	 */
	private HashMap<String, Integer> exportedFiles;

	/**
	 * Initialisiert eine neue Instanz dieser TDO-basierten JDBC SE API.
	 */
	public SecureElement() {
		// Storing epoch second 0 as the time-sync value makes checkTimeSynchronisation (value
		// below 1) report the time as not set, so every new instance blocks transactions and
		// disabling until a time update stores a positive second. This write also creates the
		// database manager.
		try {
			writeTimeSyncStateToDB(Instant.ofEpochSecond(0));
		} catch (SQLException e1) {
			// A database failure here is only printed, so the object is still built and later
			// calls meet their own storage errors.
			e1.printStackTrace();
		}
	}

	/**
	 * Initialize the initial state of the Secure Element, wherein a description
	 * of the Secure Element is set and a log for the initialization is
	 * generated. The state var can be set to INITIALIZED only when this API
	 * function was executed successfully.
	 *
	 * @param description
	 *            Description of the Secure Element. Must not be empty.
	 * @return Value 0 if the initialization was successful.
	 * @throws ErrorSigningSystemOperationDataFailed
	 *             In case SystemOperationData generation or signature
	 *             generation fails.
	 * @throws ErrorStoringInitDataFailed
	 *             In case the description is empty, the Secure Element has
	 *             already been initialized or the initialization data cannot
	 *             be stored.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorUserNotAuthorized
	 *             In case the committed user has not enough rights.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the committed user has not been authenticated.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 * @throws ErrorDescriptionSetByManufacturer
	 *             In case the Secure Element manufacturer has already set a
	 *             description.
	 */
	@Override
	public short initializeWithDescription(String description)
			throws ErrorSigningSystemOperationDataFailed, ErrorStoringInitDataFailed,
			ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorCertificateExpired,
			ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated,
			ErrorDescriptionSetByManufacturer {
		// Checks run in a fixed order: logged in, ADMIN role, non-empty description, not disabled,
		// still NOT_INITIALIZED, no stored description. Any SQLException raised by these reads or
		// the writes below ends in ErrorStorageFailure.
		try {
			// Check for user authentication and authorization
			String userID = currentUser;
			// checkAuthenticationState reads the AUTHENTICATED flag of the currentUser row; for
			// the automatically provisioned administrator id with no row it inserts the row but
			// still answers false, so authenticateUser has to succeed first.
			if (!checkAuthenticationState(userID)) {
				throw new ErrorUserNotAuthenticated(
						"ErrorUserNotAuthenticated: User " + currentUser + " is not logged in!");
			}
			// Passing the authentication check means a user row exists, so getUserInformation
			// returns a non-null record here.
			if (getUserInformation(userID).getRole() != UserRoles.ADMIN) {
				throw new ErrorUserNotAuthorized(
						"ErrorUserNotAuthorized: User " + userID
								+ " must have admin rights to initialize the Secure Element!");
			}
			// If entered description is empty: Throw error
			if (description == null || description.equals("")) {
				throw new ErrorStoringInitDataFailed(
						"ErrorStoringInitDataFailed: Description must not be empty!");
			}
			// If Secure Element has been permanently disabled: Throw error
			if (getLifecycleState() == LifeCycleStates.DISABLED) {
				throw new ErrorSecureElementDisabled(
						"ErrorSecureElementDisabled: The Secure Element has been deactivated!");
			}
			// If Secure Element already has been initialized, throw an error
			// message
			if (getLifecycleState() != LifeCycleStates.NOT_INITIALIZED) {
				// Only INITIALIZED reaches this throw, since DISABLED was refused just above and
				// NOT_INITIALIZED passes the test.
				throw new ErrorStoringInitDataFailed(
						"ErrorStoringInitDataFailed: The Secure Element has already been initialized!");
			}
			// If a description already has been set by the manufacturer: Throw
			// error
			if (!getDescription().equals("")) {
				// getDescription returns an empty string when the DESCRIPTION parameter row is
				// missing, so a missing row and a stored empty text both count as no description
				// from the manufacturer.
				throw new ErrorDescriptionSetByManufacturer(
						"ErrorDescriptionSetByManufacturer: The description has "
								+ "been set by the manufacturer of the Secure Element!");
			}
			// Save description and change lifecycle state to "Initialized"
			writeDescriptionToDB(description);
			// The description has already been written at this point; if the state write fails,
			// ErrorStoringInitDataFailed reaches the caller with the description stored.
			writeLifecycleStateToDB(LifeCycleStates.INITIALIZED);

			// Generate log for initialization
			logInitialization(description);
			// Rewriting the user row while AUTHENTICATED is true stamps AUTHENTICATION_TIME with
			// the current time, which restarts the idle period that checkForTimeout measures; the
			// same call follows each administrative operation below.
			refreshAuthenticationTime(userID);
			// Runs after the state change and the signed log are stored, so an expired certificate
			// raises ErrorCertificateExpired although the initialization itself has been
			// persisted.
			checkCertificateExpiration();
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Initialize the initial state of the Secure Element using the description
	 * set by the manufacturer, and generate a log for the initialization. The
	 * state var can be set to INITIALIZED only when this API function was
	 * executed successfully.
	 *
	 * @return Value 0 if the initialization was successful.
	 * @throws ErrorSigningSystemOperationDataFailed
	 *             In case SystemOperationData generation or signature
	 *             generation fails.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or the Secure Element
	 *             has already been initialized.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorUserNotAuthorized
	 *             In case the committed user has not enough rights.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the committed user has not been authenticated.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 * @throws ErrorDescriptionNotSetByManufacturer
	 *             In case the manufacturer of the Secure Element has not set a
	 *             description of the Secure Element.
	 */
	@Override
	public short initialize() throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure,
			ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated,
			ErrorDescriptionNotSetByManufacturer {
		// Same flow as initializeWithDescription, except that a stored description is required
		// instead of forbidden, an already initialized element is reported as ErrorStorageFailure,
		// and only the lifecycle state and the log are written.
		try {
			// Check for user authentication and authorization
			String userID = currentUser;
			if (!checkAuthenticationState(userID)) {
				throw new ErrorUserNotAuthenticated(
						"ErrorUserNotAuthenticated: User " + userID + " is not logged in!");
			}
			if (getUserInformation(userID).getRole() != UserRoles.ADMIN) {
				throw new ErrorUserNotAuthorized(
						"ErrorUserNotAuthorized: User " + userID
								+ " must have admin rights to initialize the Secure Element!");
			}
			// If Secure Element has been permanently disabled: Throw error
			if (getLifecycleState() == LifeCycleStates.DISABLED) {
				throw new ErrorSecureElementDisabled(
						"ErrorSecureElementDisabled: The Secure Element has been deactivated!");
			}
			// If Secure Element already has been initialized, throw an error
			// message
			if (getLifecycleState() != LifeCycleStates.NOT_INITIALIZED) {
				throw new ErrorStorageFailure(
						"ErrorStorageFailure: The Secure Element has already been initialized!");
			}
			// If no description has been set by the manufacturer: Throw error
			if (getDescription().equals("")) {
				// getDescription gives an empty string for a missing row as well as for a stored
				// empty value, and both end here.
				throw new ErrorDescriptionNotSetByManufacturer(
						"ErrorDescriptionNotSetByManufacturer: A description of the"
								+ " Secure Element must be set!");
			}
			// Change lifecycle state to "Initialized" and generate log for
			// initialization
			try {
				writeLifecycleStateToDB(LifeCycleStates.INITIALIZED);
			} catch (ErrorStoringInitDataFailed e1) {
				// ErrorStoringInitDataFailed is not among the exceptions this method declares, so
				// the failed state write is rethrown as ErrorStorageFailure with the same message.
				throw new ErrorStorageFailure(e1.getMessage());
			}
			// The initialization log carries an empty printable string; the stored manufacturer
			// description is not copied into it.
			logInitialization("");
			refreshAuthenticationTime(userID);
			checkCertificateExpiration();
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Sets the system time to the given time and generates an audit log.
	 * 
	 * @param newDateTime
	 *            The new date and time to which the time admin sets the time.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorUpdateTimeFailed
	 *             In case no new time has been committed.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorUserNotAuthorized
	 *             In case the committed user has not enough rights.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the committed user has not been authenticated.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short updateTimeToGivenTime(ZonedDateTime newDateTime)
			throws ErrorUpdateTimeFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSeApiNotInitialized,
			ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated {
		// The role rule is wider than for initialization: ADMIN or TIME_ADMIN may set the time.
		// Checks run as login, role, active state, non-null time.
		String userID = currentUser;
		try {
			// Check of user authentication and authorization
			if (!checkAuthenticationState(userID)) {
				throw new ErrorUserNotAuthenticated(
						"ErrorUserNotAuthenticated: User " + userID + " is not logged in!");
			}
			// getUserInformation is queried once per role compared, so a TIME_ADMIN causes two
			// lookups of the same row.
			if (getUserInformation(userID).getRole() != UserRoles.ADMIN
					&& getUserInformation(userID).getRole() != UserRoles.TIME_ADMIN) {
				throw new ErrorUserNotAuthorized(
						"ErrorUserNotAuthorized: User " + userID + " must have time admin rights to change the time of"
								+ " the Secure Element!");
			}
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// A new time must have been committed
			if (newDateTime == null) {
				// Only null is rejected; a ZonedDateTime in any zone is accepted and reduced to an
				// instant below.
				throw new ErrorUpdateTimeFailed("ErrorUpdateTimeFailed: The new time must be committed as UTC time in the "
						+ "format YYMMDDhhmmssZ");
			}
			// Set new (system) time
			Instant timeBefore = Instant.now();
			Instant timeAfter = newDateTime.toInstant();
			try {
				// Runs the Windows command interpreter's date command and then its time command,
				// each value rendered in the Europe/Berlin zone, so a UTC input is shifted to
				// Berlin wall-clock time first. Runtime.exec only starts the processes; this code
				// neither waits for them nor reads their exit status.
				Runtime.getRuntime().exec("cmd /C date " + newDateTime.format(DateTimeFormatter.ofPattern("dd-MM-yy")
						.withZone(ZoneId.of("Europe/Berlin"))));
				Runtime.getRuntime().exec("cmd /C time " + newDateTime.format(DateTimeFormatter.ofPattern("HH:mm:ss")
						.withZone(ZoneId.of("Europe/Berlin"))));
			} catch (IOException e1) {
				// A failure to start the commands is only printed; the sync state and the log
				// below are still written with the requested time.
				e1.printStackTrace();
			}
			// Stores the requested instant as epoch seconds; any value of 1 or more lets
			// checkTimeSynchronisation pass for later calls.
			writeTimeSyncStateToDB(timeAfter);
			// Generate log for time update
			try {
				// The log, the authentication refresh and the certificate check run in this order,
				// and all after the new time has been stored.
				logUpdateTime(timeBefore, timeAfter);
				refreshAuthenticationTime(userID);
				// The expiration test uses the requested time, not the JVM clock, so setting a
				// time past the certificate's end raises ErrorCertificateExpired after the time
				// has been stored and logged.
				checkCertificateExpiration(timeAfter);
			} catch (ErrorSigningSystemOperationDataFailed e) {
				// Signing failures are not declared by this method and are reported as
				// ErrorStorageFailure carrying the original message.
				throw new ErrorStorageFailure(e.getMessage());
			}
		} catch (SQLException e) {
			// Database errors from the permission and state checks as well as from storing the
			// sync state end here.
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		// Return the operation kind result
		return 0;
	}

	/**
	 * Logs the current system time as time update and generates an audit log.
	 * 
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorUpdateTimeFailed
	 *             In case the time cannot be updated.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorUserNotAuthorized
	 *             In case the committed user has not enough rights.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the committed user has not been authenticated.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short updateTime() throws ErrorUpdateTimeFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure,
			ErrorSeApiNotInitialized, ErrorCertificateExpired, ErrorSecureElementDisabled, ErrorUserNotAuthorized,
			ErrorUserNotAuthenticated {
		// Permission and state checks match updateTimeToGivenTime; afterwards the JVM clock is
		// recorded as the synchronised time and nothing on the host system is changed.
		String userID = currentUser;
		try {
			// Check of user authentication and authorization
			if (!checkAuthenticationState(userID)) {
				throw new ErrorUserNotAuthenticated(
						"ErrorUserNotAuthenticated: User " + userID + " is not logged in!");
			}
			if (getUserInformation(userID).getRole() != UserRoles.ADMIN
					&& getUserInformation(userID).getRole() != UserRoles.TIME_ADMIN) {
				throw new ErrorUserNotAuthorized(
						"ErrorUserNotAuthorized: User " + userID + " must have time admin rights to change the time of"
								+ " the Secure Element!");
			}
			// Check if Secure Element is in initialized state
			checkForActiveState();
		} catch (SQLException e) {
			// Only the checks above are covered by this handler; the writes below have their own.
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		Instant timeBefore = Instant.now();
		// A second Instant.now call, so it can lie slightly after timeBefore; both values end up
		// in the time-update log.
		Instant timeAfter = Instant.now();
		try {
			// Writing the current epoch second, far above 0, is what marks the clock as
			// synchronised for the transaction calls and disableSecureElement.
			writeTimeSyncStateToDB(timeAfter);
			logUpdateTime(timeBefore, timeAfter);
			refreshAuthenticationTime(userID);
			checkCertificateExpiration(timeAfter);
		} catch (ErrorSigningSystemOperationDataFailed e) {
			// Signing failures are reported as storage failures, as in updateTimeToGivenTime.
			throw new ErrorStorageFailure(e.getMessage());
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}

		// Return the operation kind result
		return 0;
	}

	/**
	 * Sets the Secure Element to a state from which it cannot be used anymore
	 * and generates an audit log for the disabling. The call fails in case the
	 * time is not synchronized.
	 * 
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorDisableSecureElementFailed
	 *             In case the disabling of the Secure Element fails.
	 * @throws ErrorTimeNotSet
	 *             In case the time is not set.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating exportedData fails.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorUserNotAuthorized
	 *             In case the committed user has not enough rights.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the committed user has not been authenticated.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short disableSecureElement() throws ErrorDisableSecureElementFailed, ErrorTimeNotSet,
			ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorCertificateExpired,
			ErrorSecureElementDisabled, ErrorUserNotAuthorized, ErrorUserNotAuthenticated, ErrorSeApiNotInitialized {
		// Requires a logged-in ADMIN, an initialized and not yet disabled element, and a time set
		// since this instance was created; the lifecycle state then becomes DISABLED, which every
		// later state check refuses.
		String userID = currentUser;
		try {
			// Check of user authentication and authorization
			if (!checkAuthenticationState(userID)) {
				throw new ErrorUserNotAuthenticated(
						"ErrorUserNotAuthenticated: User " + userID + " is not logged in!");
			}
			if (getUserInformation(userID).getRole() != UserRoles.ADMIN) {
				throw new ErrorUserNotAuthorized(
						"ErrorUserNotAuthorized: User " + userID + " must have admin rights to disable the Secure Element!");
			}
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Check if time has been set since last boot
			checkTimeSynchronisation();
			// Disable Secure Element and log this event
			try {
				// Console trace lines between the steps; they do not affect the result.
				System.out.println("Vor writeLifecycleStateToDB");
				// The state is written before the log; logSystemFunction does not look at the
				// lifecycle state, so the disabling log can still be signed and stored afterwards.
				writeLifecycleStateToDB(LifeCycleStates.DISABLED);
				System.out.println("Vor logDisabling");
				// The disabling log carries only a timestamp taken while its payload is built.
				logDisabling();
				System.out.println("Vor checkExpiration");
				refreshAuthenticationTime(userID);
				checkCertificateExpiration();
			} catch (ErrorStoringInitDataFailed e) {
				// A failed state write is reported as a failed disable, keeping its message.
				throw new ErrorDisableSecureElementFailed(e.getMessage());
			} catch (ErrorSigningSystemOperationDataFailed e) {
				// Signing failures of the disabling log are reported as storage failures.
				throw new ErrorStorageFailure(e.getMessage());
			}
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		// Return the operation kind result
		return 0;
	}

	/**
	 * Starts a transaction by generating the next transaction number and
	 * signature number and adding a transaction log (first step of
	 * transaction, signed with a signature). If any (sub) procedure aborts due
	 * to failures (e.g. no update of the database), the transaction is removed
	 * from the open transactions again.
	 *
	 * @param clientId
	 *            the client ID associated with this client. It might also be
	 *            the client's pseudonym.
	 * @param processData
	 *            the process data (e.g. in the case of the KassenSichV the
	 *            financial transaction).
	 * @param processType
	 *            the process type (e.g. in the case of the KassenSichV the
	 *            process type of the financial transaction).
	 * @param additionalData
	 *            this container is reserved for optional additional data.
	 * @param transactionNumber
	 *            transaction number given by SE.
	 * @param logTime
	 *            the current state of the internal clock of SE.
	 * @param serialNumber
	 *            the serial number of the TSE.
	 * @param signatureCounter
	 *            a number counting the successful signatures.
	 * @param signatureValue
	 *            encoded (in BER TLV) signature over logMessage part of this
	 *            API-call with the signing private key.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorStartTransactionFailed
	 *             In case the transaction cannot be started.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorTimeNotSet
	 *             In case the time is not set.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short startTransaction(String clientId, byte[] processData, String processType, byte[] additionalData,
			LongHolder transactionNumber, ZonedDateTimeHolder logTime, ByteArrayHolder serialNumber,
			LongHolder signatureCounter, ByteArrayHolder signatureValue)
			throws ErrorStartTransactionFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure,
			ErrorSeApiNotInitialized, ErrorTimeNotSet, ErrorCertificateExpired, ErrorSecureElementDisabled {
		// Transaction calls need no user login; they depend on an initialized, enabled element, a
		// synchronised time and a free slot in the open-transactions table. SQLExceptions from
		// these checks become ErrorStorageFailure.
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Check if time has been set since last boot
			checkTimeSynchronisation();
			// Check if current number of open transactions is less than maximal
			// number
			checkCurrentNumberOfTransactions();
			// Generate new transaction number = last transaction number + 1
			long newTransactionNumber = getNewTransactionNumber();
			// getNewTransactionNumber stores and returns the stored counter plus one, so a
			// negative value arises only if the stored counter itself is below -1.
			if (newTransactionNumber < 0) {
				throw new ErrorStartTransactionFailed(
						"ErrorStartTransactionFailed: No transaction number could be generated!");
			}
			OperationType startTransaction = OperationType.START_TRANSACTION;
			try {
				// Add new transaction number to open transactions table
				if (!addOpenTransaction(newTransactionNumber)) {
					// addOpenTransaction gives false both for an insert reported as unsuccessful
					// and for an SQLException; TRANSACTION_COUNT has already been raised, so with
					// a stored 41 this attempt used 42 and the next start receives 43.
					throw new ErrorStartTransactionFailed(
							"ErrorStartTransactionFailed: Transaction could not be added to the open transactions table!");
				} else {
					try {
						// Execute transaction start (= Log call)
						short result = executeTransactionStep(clientId, newTransactionNumber, processData, processType,
								null, startTransaction, transactionNumber, logTime, serialNumber, signatureCounter,
								signatureValue);
						// executeTransactionStep returns 0 whenever it does not throw, so this is
						// 0 on every normal return.
						return result;
					} catch (Exception e) {
						// Any failure of the logging step, including ErrorCertificateExpired
						// raised after the log row was stored, removes the open-transactions row
						// again so it stops counting toward the limit.
						deleteOpenTransaction(newTransactionNumber);
						// Rethrowing the caught Exception compiles because Java's precise rethrow
						// narrows it to the checked types the try block can throw; the original
						// type reaches the caller or the handler below.
						throw e;
					}
				}
			} catch (ErrorUpdateTransactionFailed | ErrorFinishTransactionFailed e) {
				// executeTransactionStep also declares update and finish failures; for a start
				// they are renamed ErrorStartTransactionFailed.
				throw new ErrorStartTransactionFailed(e.getMessage());
			}
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
	}

	/**
	 * Both getters run checkForActiveState again and read the database; their failures collapse
	 * into ErrorStorageFailure. With a limit of 10, 10 open rows refuse the start, while 9 let it
	 * pass and the new row makes 10.
	 */
	private void checkCurrentNumberOfTransactions()
			throws ErrorSeApiNotInitialized, ErrorSecureElementDisabled, ErrorStorageFailure, ErrorStartTransactionFailed {
		LongHolder currentNumberOfTransactions = new LongHolder();
		LongHolder maxNumberOfTransactions = new LongHolder();
		// Get current number of transactions
		try {
			// Counts the rows of the open-transactions table.
			getCurrentNumberOfTransactions(currentNumberOfTransactions);
		} catch (ErrorGetCurrentNumberOfTransactionsFailed e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The current number of open transactions "
							+ "could not be determined!");
		}
		// Get max number of transactions
		try {
			// Reads the MAX_NUMBER_OF_TRANSACTIONS parameter; a missing row is an error rather
			// than unlimited.
			getMaxNumberOfTransactions(maxNumberOfTransactions);
		} catch (ErrorGetMaxNumberTransactionsFailed e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The maximum number of open transactions "
							+ "could not be determined!");
		}
		// Check if current number of open transactions + 1 > max number of
		// transactions
		if (currentNumberOfTransactions.getValue() >= maxNumberOfTransactions.getValue()) {
			throw new ErrorStartTransactionFailed("ErrorStartTransactionFailed: Too many open transactions!");
		}
	}

	/**
	 * Updates a transaction by creating a transaction log (intermediate step of
	 * transaction, signed with a signature). In case the signature creation
	 * fails for any reason, the transaction is updated not and may be retried
	 * later with the same parameters.
	 *
	 * @param clientId
	 *            the client ID associated with this client. It might also be
	 *            the client's pseudonym.
	 * @param transactionNumber
	 *            transaction number given by SE.
	 * @param processData
	 *            the process data (e.g. in the case of the KassenSichV the
	 *            financial transaction).
	 * @param processType
	 *            the process type (e.g. in the case of the KassenSichV the
	 *            process type of the financial transaction).
	 * @param logTime
	 *            the current state of the internal clock of SE.
	 * @param signatureValue
	 *            encoded (in BER TLV) signature over logMessage part of this
	 *            API-call with the signing private key.
	 * @param signatureCounter
	 *            a number counting the successful signatures.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorUpdateTransactionFailed
	 *             In case the update of the transaction cannot be done.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorNoTransaction
	 *             In case the transaction number is unknown.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorTimeNotSet
	 *             In case the time is not set.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short updateTransaction(String clientId, long transactionNumber, byte[] processData, String processType,
			ZonedDateTimeHolder logTime, ByteArrayHolder signatureValue, LongHolder signatureCounter)
			throws ErrorUpdateTransactionFailed, ErrorStorageFailure, ErrorRetrieveLogMessageFailed, ErrorNoTransaction,
			ErrorSeApiNotInitialized, ErrorTimeNotSet, ErrorCertificateExpired, ErrorSecureElementDisabled {
		// The transaction number must still be in the open-transactions table; finished or never
		// started numbers give ErrorNoTransaction. No open row is added or removed by an update.
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Check if time has been set since last boot
			checkTimeSynchronisation();
			// Check whether required transaction number exists in table of open
			// transactions
			if (!checkForOpenTransaction(transactionNumber)) {
				// Raised both for a number that was never started and for one whose finish already
				// removed its row.
				throw new ErrorNoTransaction("ErrorNoTransaction: The transaction " + transactionNumber
						+ " does not exist or has already been finished!");
			}
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		// The update call has no outputs for the transaction number or serial number, so these
		// holders only receive executeTransactionStep's writes and are then dropped.
		LongHolder transactionNumberOutput = new LongHolder();
		ByteArrayHolder serialNumber = new ByteArrayHolder();
		try {
			// Execute transaction update (= Log call)
			return executeTransactionStep(clientId, transactionNumber, processData, processType, null,
					OperationType.UPDATE_TRANSACTION, transactionNumberOutput, logTime, serialNumber, signatureCounter,
					signatureValue);
		} catch (ErrorFinishTransactionFailed | ErrorStartTransactionFailed e) {
			// Start and finish variants thrown by the shared step are renamed for the update call.
			throw new ErrorUpdateTransactionFailed(e.getMessage());
		}
	}

	/**
	 * Finishes a transaction by creating a transaction log (final step of
	 * transaction, signed with a signature) on an existing transaction number.
	 * In case the signature creation fails for any reason, the transaction is
	 * not finished and may be retried later with the same parameters.
	 *
	 * @param clientId
	 *            the client ID associated with this client. It might also be
	 *            the client's pseudonym.
	 * @param transactionNumber
	 *            transaction number given by SE.
	 * @param processData
	 *            the process data (e.g. in the case of the KassenSichV the
	 *            financial transaction).
	 * @param processType
	 *            the process type (e.g. in the case of the KassenSichV the
	 *            process type of the financial transaction).
	 * @param additionalData
	 *            this container is reserved for optional additional data.
	 * @param logTime
	 *            the current state of the internal clock of SE.
	 * @param signatureValue
	 *            encoded (in BER TLV) signature over logMessage part of this
	 *            API-call with the signing private key.
	 * @param signatureCounter
	 *            a number counting the successful signatures.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorFinishTransactionFailed
	 *             In case the transaction cannot be finished.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorTimeNotSet
	 *             In case the time is not set.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short finishTransaction(String clientId, long transactionNumber, byte[] processData, String processType,
			byte[] additionalData, ZonedDateTimeHolder logTime, ByteArrayHolder signatureValue,
			LongHolder signatureCounter) throws ErrorFinishTransactionFailed, ErrorRetrieveLogMessageFailed,
			ErrorStorageFailure, ErrorSeApiNotInitialized, ErrorTimeNotSet, ErrorCertificateExpired,
			ErrorSecureElementDisabled {
		// Same preconditions as updateTransaction, but an unknown or already finished number is
		// reported as ErrorFinishTransactionFailed, and the open row is removed after a successful
		// finish log.
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Check if time has been set since last boot
			checkTimeSynchronisation();
			// Check whether required transaction number exists in table of open
			// transactions
			if (!checkForOpenTransaction(transactionNumber)) {
				throw new ErrorFinishTransactionFailed("ErrorFinishTransactionFailed: The transaction "
						+ transactionNumber + " does not exist or has already been finished!");
			}
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		// Throwaway holders, as in updateTransaction; only logTime, signatureValue and
		// signatureCounter reach the caller.
		LongHolder transactionNumberOutput = new LongHolder();
		ByteArrayHolder serialNumber = new ByteArrayHolder();
		try {
			// Execute transaction finish (= Log call)
			short result = executeTransactionStep(clientId, transactionNumber, processData, processType, additionalData,
					OperationType.FINISH_TRANSACTION, transactionNumberOutput, logTime, serialNumber, signatureCounter,
					signatureValue);
			// If everything went smoothly, then delete the transaction from the
			// open transactions table
			if (result == 0) {
				// The row is removed only after the finish log has been stored; if removal fails
				// it is only reported on stderr, the number stays in the open table and keeps
				// counting toward the limit.
				if (!deleteOpenTransaction(transactionNumber)) {
					System.err.println(
							"Transaction " + transactionNumber + " could not be removed from the open transactions table!");
				}
			}
			return result;
		} catch (ErrorUpdateTransactionFailed | ErrorStartTransactionFailed e) {
			// Start and update variants from the shared step are renamed for the finish call.
			throw new ErrorFinishTransactionFailed(e.getMessage());
		}
	}

	/**
	 * Executes the Log() function of one update step of a transaction by
	 * creating a signature of the supplied data and storing it in an internal
	 * database, and by sending the signature value and serial number back.
	 *
	 * @param clientId
	 *            the client ID associated with this client. It might also be
	 *            the client's pseudonym.
	 * @param transactionNumber
	 *            transaction number given by SE.
	 * @param processData
	 *            the process data (e.g. in the case of the KassenSichV the
	 *            financial transaction).
	 * @param processType
	 *            the process type (e.g. in the case of the KassenSichV the
	 *            process type of the financial transaction).
	 * @param additionalData
	 *            this container is reserved for optional additional data.
	 * @param operationType
	 *            The type of transaction step (Start, Update, Finish)
	 * @param transactionNumberOutput
	 *            receives the transaction number.
	 * @param logTime
	 *            the current state of the internal clock of SE.
	 * @param serialNumber
	 *            the serial number of the TSE.
	 * @param signatureCounter
	 *            a number counting the successful signatures.
	 * @param signatureValue
	 *            encoded (in BER TLV) signature over logMessage part of this
	 *            API-call with the signing private key.
	 * @return Returns 0 if the log procedure finished successfully.
	 * @throws ErrorStartTransactionFailed
	 *             In case the transaction cannot be started.
	 * @throws ErrorUpdateTransactionFailed
	 *             In case the update of the transaction cannot be done.
	 * @throws ErrorFinishTransactionFailed
	 *             In case the transaction cannot be finished.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the exportedData fails.
	 * @throws ErrorCertificateExpired
	 *             In case the certificate of the TSE is expired.
	 */
	private short executeTransactionStep(String clientId, long transactionNumber, byte[] processData,
			String processType, byte[] additionalData, OperationType operationType,
			LongHolder transactionNumberOutput, ZonedDateTimeHolder logTime, ByteArrayHolder serialNumber,
			LongHolder signatureCounter, ByteArrayHolder signatureValue)
					throws ErrorStartTransactionFailed, ErrorUpdateTransactionFailed, ErrorFinishTransactionFailed,
					ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorCertificateExpired {
		// Create signature manager
		getOrCreateSignatureManager();
		// Steps run in a fixed order: prepare key material, take serial and time, take a signature
		// number, build, sign and verify the log, store it, check the certificate, and only then
		// fill the output holders, so after any exception the holders keep their previous values.
		try {
			// Retrieve key and cert from database or create new ones
			if (!signatureManager.prepare()) {
				// Error occured
				switch (operationType) {
				// prepare() reports through its boolean whether key and certificate are ready; the
				// exception type raised for a failure follows the step being logged.
				case START_TRANSACTION:
					throw new ErrorStartTransactionFailed(
							"ErrorStartTransactionFailed: Error occured during signature manager creation!");
				case UPDATE_TRANSACTION:
					throw new ErrorUpdateTransactionFailed(
							"ErrorUpdateTransactionFailed: Error occured during signature manager creation!");
				case FINISH_TRANSACTION:
					throw new ErrorFinishTransactionFailed(
							"ErrorFinishTransactionFailed: Error occured during signature manager creation!");
				default:
					break;
				}
			}
			// Read TSE serial number
			byte[] TSESerialNumber = signatureManager.hashPublicKey();
			// Generate log time
			Instant timestamp = Instant.now();
			// Create new signature number
			long signatureNumber = getNewSignatureNumber();
			// getNewSignatureNumber has already stored the new count at this point, so any failure
			// from here on leaves that number without a log row.
			if (signatureNumber < 0) {
				throw new ErrorRetrieveLogMessageFailed(
						"ErrorRetrieveLogMessageFailed: No signature number could be generated!");
			}

			// The log below is built as a transaction log with format version 2, a fixed algorithm
			// identifier string, no audit data, the given additional data, no internal data and
			// running number 0.
			byte[] additionalInternalData = null;
			// Create log message
			TSELogMessageData logMessageData = new TSELogMessageData(LogType.TRANSACTION_LOG, clientId, 2,
					"0.4.0.127.0.7.1.1.4.1.4", TSESerialNumber, operationType, processType, processData, null,
					additionalData, additionalInternalData, transactionNumber, signatureNumber, timestamp, 0);
			// Sign log message
			signLogMessageData(logMessageData);
			// Save the signed data in the database
			saveSignedDataToDatabase(logMessageData, false);
			// Check certificate expiration on every command call
			checkCertificateExpiration();
			// Write signature and audit data to signature and transactionNumber
			ZonedDateTime zonedDateTime = timestamp.atZone(java.time.ZoneId.of("Europe/Berlin"));
			// The time given back is the same instant that was signed, formatted as yyyyMMddHHmmss
			// in the Europe/Berlin zone.
			logTime.setValue(GermanDateTimeToString(zonedDateTime));
			// The serial number is the public-key hash from hashPublicKey, the same value
			// exportSerialNumbers encodes and the export names the certificate file after.
			serialNumber.setValue(TSESerialNumber);
			// Echoes the transaction number the step was logged under, which for a start is the
			// freshly taken one.
			transactionNumberOutput.setValue(transactionNumber);
			signatureCounter.setValue(signatureNumber);
			// The signature handed back is the one signLogMessageData attached and
			// saveSignedDataToDatabase stored in SIGNATURE_VALUE.
			signatureValue.setValue(logMessageData.getSignatureValueASN1());

		} catch (SQLException e) {
			// Column lookups, number allocation and the insert all report database problems here.
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}

		// Return the operation kind result
		return 0;
	}

	/**
	 * Checks whether a transaction number is part of an open transaction in the
	 * transactions table.
	 *
	 * @param transactionNumber
	 *            Number of the transaction to be checked as long
	 * @return Boolean, tells whether transaction number could have been found
	 * @throws SQLException
	 */
	private Boolean checkForOpenTransaction(long transactionNumber) throws SQLException {
		// Prepare query for database selection
		getOrCreateDatabaseManager();
		// Any row carrying the counter means the transaction is open; the number is a long, so the
		// condition text needs no quoting.
		TableColumnHashMap openTransactionsColumns = getOrCreateTSEOpenTransactionsColumns();
		TableColumnData transCounterColumn = openTransactionsColumns.get("TRANSACTION_COUNTER");
		TableColumnData[] columns = new TableColumnData[] { (transCounterColumn) };
		// Execute query
		ArrayList<TableFieldValueAssignment> result = databaseManager.selectFromDB(TSEOpenTransactionsTableName,
				columns, "Transaction_Counter = " + transactionNumber);
		// A single match is enough; duplicates of the same number are not told apart.
		if (result.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds a number to the table of open transactions which has not been logged
	 * yet.
	 *
	 * @param transactionNumber
	 *            Number of the transaction to be added as long
	 * @return Boolean, tells whether transaction number could have been added
	 *         successfully
	 * @throws SQLException
	 */
	private Boolean addOpenTransaction(long transactionNumber) throws SQLException {
		// Insert errors are folded into false so startTransaction can report them as
		// ErrorStartTransactionFailed; an SQLException from the column lookup above the insert
		// still propagates.
		Boolean result = true;
		// Prepare values for data table insertion
		getOrCreateDatabaseManager();
		TableColumnHashMap paramColumns = getOrCreateTSEOpenTransactionsColumns();
		TableFieldValueAssignment fieldValueMapping = new TableFieldValueAssignment();
		fieldValueMapping.put(paramColumns.get("TRANSACTION_COUNTER"), new TableFieldValue(transactionNumber));
		// Write new database entry
		try {
			// The only column written is the counter; nothing else is recorded for an open
			// transaction.
			Boolean insertResult = databaseManager.insertInDB(TSEOpenTransactionsTableName, fieldValueMapping);
			if (!insertResult) {
				result = false;
			}
		} catch (SQLException e) {
			result = false;
		}
		return result;
	}

	/**
	 * Deletes a number from the table of open transactions.
	 *
	 * @param transactionNumber
	 *            Number of the transaction to be deleted as long
	 * @return Boolean, tells whether transaction number could have been deleted
	 *         successfully
	 */
	private Boolean deleteOpenTransaction(long transactionNumber) {
		// Reports failure as false instead of throwing, so the cleanup path in startTransaction
		// can call it and still rethrow the original exception.
		Boolean result = true;
		// Prepare values for data table deletion
		getOrCreateDatabaseManager();
		// Delete database entry
		try {
			// The condition removes every open row with this number.
			Boolean deletionResult = databaseManager.deleteFromDB(TSEOpenTransactionsTableName,
					"TRANSACTION_COUNTER = " + transactionNumber);
			if (!deletionResult) {
				result = false;
			}
		} catch (SQLException e) {
			result = false;
		}
		return result;
	}

	/**
	 * Exports all data according to [TR-03153] from the TSE, which is specific
	 * for particular client ID and transaction number. A transaction number
	 * might be associated with log messages (identified by log type =
	 * transactionNumber log) from several clients. In order to better
	 * understand which part of the exportedData is for which client, the
	 * information in the clientId is needed to filter out unwanted
	 * information.
	 *
	 * @param transactionNumber
	 *            Number of the transaction to be exported.
	 * @param clientId
	 *            Client ID which shall be associated with a transaction.
	 * @param exportedData
	 *            Returned as TAR archive containing the initialization file,
	 *            the log messages in *.log files and the certificate in a *.cer
	 *            file.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorTransactionNumberNotFound
	 *             In case no data included in the record for the selected
	 *             transaction number is present.
	 * @throws ErrorIdNotFound
	 *             In case no data included in the record for the selected
	 *             transaction number and client Id is present.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportDataForClientAndTransaction(long transactionNumber, String clientId,
			ByteArrayHolder exportedData)
			throws ErrorTransactionNumberNotFound, ErrorIdNotFound, ErrorSeApiNotInitialized {
		// Only NOT_INITIALIZED is refused, so a disabled element can still export. Database
		// problems are reported as ErrorIdNotFound.
		try {
			// Check if Secure Element already has been initialized, throw an
			// error message
			if (getLifecycleState() == LifeCycleStates.NOT_INITIALIZED) {
				throw new ErrorSeApiNotInitialized(
						"ErrorSeApiNotInitialized: The Secure Element has not been initialized!");
			}
			// Get least signature number for the transaction number
			long leastSignatureNumber = getSignatureNumberBorder(transactionNumber, transactionNumber, false, "");
			// Get greatest signature number for the transaction number
			long greatestSignatureNumber = getSignatureNumberBorder(transactionNumber, transactionNumber, true, "");
			// The two borders are the smallest and largest signature counters carrying this
			// transaction number over all clients; either is -1 when no row has the number.
			if (leastSignatureNumber < 0 || greatestSignatureNumber < 0) {
				throw new ErrorTransactionNumberNotFound(
						"ErrorTransactionNumberNotFound: No transaction " + transactionNumber + " found!");
			} else {
				// The client test is skipped for an empty id; a non-empty id must appear on at
				// least one row of the transaction, otherwise ErrorIdNotFound.
				if (!clientId.equals("")) {
					if (getSignatureNumberBorder(transactionNumber, transactionNumber, false, clientId) < 0) {
						throw new ErrorIdNotFound("ErrorIdNotFound: No transaction " + transactionNumber
								+ " found for client ID " + clientId + "!");
					}
				}
			}
			// Generate condition for selection of the suiting log entries,
			// including the client ID
			String condition = "(Log_Type = '" + LogType.TRANSACTION_LOG.getObjectIdentifier() + "' "
					+ "AND Transaction_Counter = " + transactionNumber + " AND " + getSQLClientIDCondition(clientId)
					+ ") " + " OR " + " (Log_Type <> '" + LogType.TRANSACTION_LOG.getObjectIdentifier() + "' "
					+ "AND Signature_Counter >= " + leastSignatureNumber + " AND Signature_Counter <= "
					+ greatestSignatureNumber + ")     ";
			// The condition above selects the transaction's own transaction-log rows for the
			// client plus every other log type whose signature counter lies between the
			// transaction's first and last signature; a transaction signed at 100 and 104 also
			// brings a system log signed at 102.
			try {
				// Execute exporting the data specified by the condition
				doExportData(condition, Integer.MAX_VALUE, false, exportedData);
				// Return the operation kind result
				return 0;
			} catch (ErrorNoDataAvailable | ErrorTooManyRecords e) {
				// No data or too many records is only printed; the method then returns 0 with
				// exportedData left as it was.
				e.printStackTrace();
			}
		} catch (SQLException e) {
			// SQL errors, including those from the border queries, end as ErrorIdNotFound.
			throw new ErrorIdNotFound(
					"ErrorIdNotFound: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Exports all data according to [TR-03153] from the TSE, which is specific
	 * for particular transaction number. A transaction number might be
	 * associated with log messages (identified by log type = transactionNumber
	 * log) from several clients.
	 *
	 * @param transactionNumber
	 *            Number of the transaction to be exported.
	 * @param exportedData
	 *            Returned as TAR archive containing the initialization file,
	 *            the log messages in *.log files and the certificate in a *.cer
	 *            file.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorTransactionNumberNotFound
	 *             In case no data included in the record for the selected
	 *             transaction number is present.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportDataForTransaction(long transactionNumber, ByteArrayHolder exportedData)
			throws ErrorTransactionNumberNotFound, ErrorSeApiNotInitialized {
		short result = 0;
		try {
			// With an empty client id both the client check and the client filter are skipped, so
			// ErrorIdNotFound can come only from a database problem; it is printed and 0 is
			// returned.
			result = exportDataForClientAndTransaction(transactionNumber, "", exportedData);
		} catch (ErrorIdNotFound e) {
			// In case client ID is not set this error should normally not occur
			// unless there is a database problem
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Exports all data according to [TR-03153] from the TSE, which is specific
	 * for particular client ID and lies between the transaction numbers
	 * startTransactionNumber and endTransactionNumber. A transaction number
	 * might be associated with log messages (identified by the TR-03153 log
	 * type = transactionNumber log) from several clients. In order to better
	 * understand which part of the exportedData is for which client, the
	 * information in the clientId is needed to filter out unwanted
	 * information.
	 *
	 * @param startTransactionNumber
	 *            Lower limit of transaction number.
	 * @param endTransactionNumber
	 *            Upper limit of transaction number.
	 * @param clientId
	 *            Client ID which shall be associated with a transaction.
	 * @param maximumNumberRecords
	 *            Number specifying the maximum number of temporal and/or
	 *            transaction related filtered log message exportedData. If this
	 *            number is exceeded an error of type ErrorTooManyRecords is
	 *            returned. (If no restriction is wished, one uses the value 0.
	 *            In this case, the number of returned records is unlimited.)
	 * @param exportedData
	 *            Returned as TAR archive containing the initialization file,
	 *            the log messages in *.log files and the certificate in a *.cer
	 *            file.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorParameterMismatch
	 *             In case the parameter are not valid.
	 * @throws ErrorTransactionNumberNotFound
	 *             In case no transaction number is found between
	 *             startTransactionNumber and endTransactionNumber.
	 * @throws ErrorIdNotFound
	 *             In case no transaction is found for the client ID.
	 * @throws ErrorTooManyRecords
	 *             In case the number of found records exceeds
	 *             maximumNumberRecords (if this number is > 0).
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportDataForClientInTransactionRange(long startTransactionNumber, long endTransactionNumber,
			String clientId, int maximumNumberRecords, ByteArrayHolder exportedData) throws ErrorParameterMismatch,
					ErrorTransactionNumberNotFound, ErrorIdNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized {
		// Like the single-transaction export, but the signature window spans all transactions from
		// the start to the end number, both inclusive, and the record limit is passed on.
		try {
			// Check if Secure Element already has been initialized, throw an
			// error message
			if (getLifecycleState() == LifeCycleStates.NOT_INITIALIZED) {
				throw new ErrorSeApiNotInitialized(
						"ErrorSeApiNotInitialized: The Secure Element has not been initialized!");
			}
			// Get least signature number for the transaction number
			long leastSignatureNumber = getSignatureNumberBorder(startTransactionNumber, endTransactionNumber, false,
					"");
			// Get greatest signature number for the transaction number
			long greatestSignatureNumber = getSignatureNumberBorder(startTransactionNumber, endTransactionNumber, true,
					"");
			// Both borders come from rows whose transaction counter lies in the range; rows (tx 5,
			// sig 20), (tx 5, sig 23) and (tx 6, sig 25) give 20 and 25 for the range 5 to 6.
			if (leastSignatureNumber < 0 || greatestSignatureNumber < 0) {
				throw new ErrorTransactionNumberNotFound(
						"ErrorTransactionNumberNotFound: No transactions found beween transactions numbers "
								+ startTransactionNumber + " and " + endTransactionNumber + "!");
			} else if (getSignatureNumberBorder(startTransactionNumber, endTransactionNumber, false, clientId) < 0) {
				// For an empty client id getSQLClientIDCondition yields 1=1, so this repeats the
				// least-border query and passes whenever the range has data.
				throw new ErrorIdNotFound("ErrorIdNotFound: No transactions found beween transactions numbers "
						+ startTransactionNumber + " and " + endTransactionNumber + " for client ID " + clientId + "!");
			}
			// Generate condition for selection of the suiting log entries,
			// including the client ID
			String condition = "Signature_Counter >= " + leastSignatureNumber + " AND Signature_Counter <= "
					+ greatestSignatureNumber + " AND " + "(Log_Type <> '" + LogType.TRANSACTION_LOG.getObjectIdentifier()
					+ "' " + "OR " + getSQLClientIDCondition(clientId) + ")";
			// The condition above keeps every non-transaction log inside the signature window and
			// keeps transaction logs only for the given client when one is set.
			try {
				// Execute exporting the data specified by the condition
				doExportData(condition, maximumNumberRecords, false, exportedData);
				// Return the operation kind result
				return 0;
			} catch (ErrorNoDataAvailable e) {
				// Only ErrorNoDataAvailable is caught and printed; ErrorTooManyRecords from a
				// positive limit reaches the caller.
				e.printStackTrace();
			}
		} catch (SQLException e) {
			// Database problems are reported as ErrorIdNotFound.
			throw new ErrorIdNotFound(
					"ErrorIdNotFound: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Exports all data according to [TR-03153] from the TSE, which lies
	 * between the transaction numbers startTransactionNumber and
	 * endTransactionNumber. A transaction number might be associated with log
	 * messages (identified by the TR-03153 log type = transactionNumber log)
	 * from several clients.
	 *
	 * @param startTransactionNumber
	 *            Lower limit of transaction number.
	 * @param endTransactionNumber
	 *            Upper limit of transaction number.
	 * @param maximumNumberRecords
	 *            Number specifying the maximum number of temporal and/or
	 *            transaction related filtered log message exportedData. If this
	 *            number is exceeded an error of type ErrorTooManyRecords is
	 *            returned. (If no restriction is wished, one uses the value 0.
	 *            In this case, the number of returned records is unlimited.)
	 * @param exportedData
	 *            Returned as TAR archive containing the initialization file,
	 *            the log messages in *.log files and the certificate in a *.cer
	 *            file.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorParameterMismatch
	 *             In case the parameter are not valid.
	 * @throws ErrorTransactionNumberNotFound
	 *             In case no transaction number is found between
	 *             startTransactionNumber and endTransactionNumber.
	 * @throws ErrorTooManyRecords
	 *             In case the number of found records exceeds
	 *             maximumNumberRecords (if this number is > 0).
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportDataInTransactionRange(long startTransactionNumber, long endTransactionNumber,
			int maximumNumberRecords, ByteArrayHolder exportedData) throws ErrorParameterMismatch,
					ErrorTransactionNumberNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized {
		short result = 0;
		try {
			// The empty client id makes the client filter 1=1, so every log in the window is
			// exported.
			result = exportDataForClientInTransactionRange(startTransactionNumber, endTransactionNumber, "",
					maximumNumberRecords, exportedData);
		} catch (ErrorIdNotFound e) {
			// In case client ID is not set this error should normally not occur
			// unless there is a database problem
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Exports all data according to [TR-03153] from the TSE, which is specific
	 * for a particular client ID and with a time between the startDate and the
	 * endDate. A transaction number might be associated with log messages
	 * (identified by the TR-03153 log type = transactionNumber log) from
	 * several clients. In order to better understand which part of the
	 * exportedData is for which client, the information in the clientId is
	 * needed to filter out unwanted information.
	 *
	 * @param startDateYYYYMMDDhhmmss
	 *            Lower limit of database timestamp. If not defined it has the
	 *            value NULL. In this case 01-01-2019 00:00:00 is used.
	 * @param endDateYYYYMMDDhhmmss
	 *            Upper limit of database timestamp. If not defined it has the
	 *            value NULL. In this case the current date and time is used.
	 * @param clientId
	 *            Client ID which shall be associated with a transaction.
	 * @param maximumNumberRecords
	 *            Number specifying the maximum number of temporal and/or
	 *            transaction related filtered log message exportedData. If this
	 *            number is exceeded an error of type ErrorTooManyRecords is
	 *            returned. (If no restriction is wished, one uses the value 0.
	 *            In this case, the number of returned records is unlimited.)
	 * @param exportedData
	 *            Returned as TAR archive containing the initialization file,
	 *            the log messages in *.log files and the certificate in a *.cer
	 *            file.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorParameterMismatch
	 *             In case the parameter are not valid (e.g. startTime is larger
	 *             than endTime).
	 * @throws ErrorNoDataAvailable
	 *             In case no signed data record in the given time range is
	 *             present.
	 * @throws ErrorIdNotFound
	 *             In case the client ID is unknown.
	 * @throws ErrorTooManyRecords
	 *             In case the number of found records exceeds
	 *             maximumNumberRecords (if this number is > 0).
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportDataForClientInTimeframe(String startDateYYYYMMDDhhmmss, String endDateYYYYMMDDhhmmss,
			String clientId, int maximumNumberRecords, ByteArrayHolder exportedData) throws ErrorParameterMismatch,
					ErrorNoDataAvailable, ErrorIdNotFound, ErrorTooManyRecords, ErrorSeApiNotInitialized {
		// Dates are read as Europe/Berlin local times; one of them may be left out and is then
		// filled in, but not both.
		try {
			// Check if Secure Element already has been initialized, throw an
			// error message
			if (getLifecycleState() == LifeCycleStates.NOT_INITIALIZED) {
				throw new ErrorSeApiNotInitialized(
						"ErrorSeApiNotInitialized: The Secure Element has not been initialized!");
			}

			// Convert strings to DateTimeFormats
			ZonedDateTime startDate = null;
			ZonedDateTime endDate = null;
			Boolean datesDefined = false;
			try {
				// An empty string counts as null; a string that does not match yyyyMMddHHmmss
				// leaves stringToGermanDateTime with DateTimeParseException, reported as
				// ErrorParameterMismatch.
				startDate = stringToGermanDateTime(startDateYYYYMMDDhhmmss);
				endDate = stringToGermanDateTime(endDateYYYYMMDDhhmmss);
				// True only when the caller gave both dates; the order check below is skipped when
				// one was filled in.
				datesDefined = (endDate != null && startDate != null);
			} catch (DateTimeParseException e) {
				throw new ErrorParameterMismatch("ErrorParameterMismatch: Start date and end date "
						+ "must be null or have the format YYYYMMDDhhmmss!");
			}
			if (endDate == null && startDate == null) {
				throw new ErrorParameterMismatch(
						"ErrorParameterMismatch: Start date and end date " + "must not both be null!");
			} else if (endDate == null) {
				// A missing end becomes the current time in the Berlin zone.
				endDate = Instant.now().atZone(java.time.ZoneId.of("Europe/Berlin"));
			} else if (startDate == null) {
				// A missing start becomes a fixed earliest date at midnight Berlin time.
				startDate = ZonedDateTime.of(2019, 1, 1, 0, 0, 0, 0, java.time.ZoneId.of("Europe/Berlin"));
			}

			// Convert dates to strings
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
			// Seconds precision; the same text is placed inside to_timestamp calls whose mask
			// matches the day.month.year hour:minute:second layout, and both bounds are inclusive.
			String startDateString = startDate.format(formatter);
			String endDateString = endDate.format(formatter);

			// Build complete SQL dates
			String startDateAsSQLTimeframe = String.format("to_timestamp('%s', 'dd.mm.yyyy hh24:mi:ss')",
					startDateString);
			String endDateAsSQLTimeframe = String.format("to_timestamp('%s', 'dd.mm.yyyy hh24:mi:ss')", endDateString);

			// Check whether start date is smaller than end date
			if (datesDefined && startDate.compareTo(endDate) > 0) {
				// Equal dates pass; only a start strictly after the end fails.
				throw new ErrorParameterMismatch("ErrorParameterMismatch: The start date " + startDateString
						+ " must be smaller than the end date " + endDateString + "!");
			}
			// Check whether any data is in timeframe
			if (!dataAvailableForTimeframe(startDateAsSQLTimeframe, endDateAsSQLTimeframe)) {
				// This check ignores the client, so a timeframe with any rows passes; an export
				// that then finds nothing for the client becomes ErrorIdNotFound below.
				throw new ErrorNoDataAvailable("ErrorNoDataAvailable: No data " + "found in the timeframe "
						+ startDateString + " to " + endDateString + "!");
			}
			try {
				// Generate condition for selection of the suiting log entries,
				// including the client ID
				String condition = "logging_time >= " + startDateAsSQLTimeframe + " AND logging_time <= "
						+ endDateAsSQLTimeframe + " AND " + "(Log_Type <> '" + LogType.TRANSACTION_LOG.getObjectIdentifier()
						+ "' " + "OR " + getSQLClientIDCondition(clientId) + ")";
				// Execute exporting the data specified by the condition
				doExportData(condition, maximumNumberRecords, false, exportedData);
				// ErrorTooManyRecords from a positive limit leaves the method uncaught.
				return 0;
			} catch (ErrorNoDataAvailable e) {
				// Without a client id the condition covers every row already found by the
				// availability check, so this path needs a client filter that excludes all rows in
				// the window.
				throw new ErrorIdNotFound(
						"ErrorIdNotFound: No data found for the client ID " + clientId + " in the timeframe "
								+ startDateString + " to " + endDateString + "!");
			}
		} catch (SQLException e) {
			// Database problems are reported as ErrorNoDataAvailable.
			throw new ErrorNoDataAvailable(
					"ErrorNoDataAvailable: The Secure Element discovered a problem with the database connection!");
		}
	}

	/**
	 * Exports all data according to [TR-03153] from the TSE, which is between
	 * the startTime and endTime timestamp. A transaction number might be
	 * associated with log messages (identified by the TR-03153 log type =
	 * transactionNumber log) from several clients.
	 *
	 * @param startDateYYYYMMDDhhmmss
	 *            Lower limit of database timestamp. If not defined it has the
	 *            value NULL. In this case 01-01-2019 00:00:00 is used.
	 * @param endDateYYYYMMDDhhmmss
	 *            Upper limit of database timestamp. If not defined it has the
	 *            value NULL. In this case the current date and time is used.
	 * @param maximumNumberRecords
	 *            Number specifying the maximum number of temporal and/or
	 *            transaction related filtered log message exportedData. If this
	 *            number is exceeded an error of type ErrorTooManyRecords is
	 *            returned. (If no restriction is wished, one uses the value 0.
	 *            In this case, the number of returned records is unlimited.)
	 * @param exportedData
	 *            Returned as TAR archive containing the initialization file,
	 *            the log messages in *.log files and the certificate in a *.cer
	 *            file.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorParameterMismatch
	 *             In case the parameter are not valid (e.g. startTime is larger
	 *             than endTime).
	 * @throws ErrorNoDataAvailable
	 *             In case no signed data record in the given time range is
	 *             present.
	 * @throws ErrorTooManyRecords
	 *             In case the number of found records exceeds
	 *             maximumNumberRecords (if this number is > 0).
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportDataInTimeframe(String startDateYYYYMMDDhhmmss, String endDateYYYYMMDDhhmmss,
			int maximumNumberRecords, ByteArrayHolder exportedData) throws ErrorParameterMismatch,
					ErrorNoDataAvailable, ErrorTooManyRecords, ErrorSeApiNotInitialized {
		short result = 0;
		try {
			// The empty client id turns the client filter into 1=1, so ErrorIdNotFound is only
			// expected from an unexpected empty export.
			result = exportDataForClientInTimeframe(startDateYYYYMMDDhhmmss, endDateYYYYMMDDhhmmss, "",
					maximumNumberRecords, exportedData);
		} catch (ErrorIdNotFound e) {
			// In case client ID is not set this error should normally not occur
			// unless there is a database problem
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Exports all data stored in the TSE according to [TR-03153].
	 *
	 * @param maximumNumberRecords
	 *            Maximum number of log messages to export (0 means
	 *            unlimited).
	 * @param exportedData
	 *            Returned as TAR archive containing the initialization file,
	 *            the log messages in *.log files and the certificate in a *.cer
	 *            file. Set to null if no data is available.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorTooManyRecords
	 *             In case the number of found records exceeds
	 *             maximumNumberRecords (if this number is > 0).
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportData(int maximumNumberRecords, ByteArrayHolder exportedData)
			throws ErrorTooManyRecords, ErrorSeApiNotInitialized {
		// The condition 1=1 selects every row of the data table; a disabled element can still
		// export, and an empty table leaves a null holder value with result 0.
		try {
			// Check if Secure Element already has been initialized, throw an
			// error message
			if (getLifecycleState() == LifeCycleStates.NOT_INITIALIZED) {
				throw new ErrorSeApiNotInitialized(
						"ErrorSeApiNotInitialized: The Secure Element has not been initialized!");
			}
			try {
				// Execute exporting the data specified by the condition
				doExportData("1=1", maximumNumberRecords, false, exportedData);
				// Return the operation kind result
				return 0;
			} catch (ErrorNoDataAvailable e) {
				// There is no data --> return no exported data
				exportedData.setValue(null);
			}
		} catch (SQLException e) {
			// Database problems are reported as ErrorSeApiNotInitialized.
			throw new ErrorSeApiNotInitialized(
					"ErrorSeApiNotInitialized: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	private String getSQLClientIDCondition(String clientID) {
		// The always-true condition 1=1 lets callers AND this fragment in even when no client is
		// given.
		String clientIDCondition = "1=1";
		if (clientID != null && !clientID.equals("")) {
			// Single quotes in the id are doubled, so ab'c becomes Client_ID = 'ab''c'.
			clientIDCondition = String.format("Client_ID = '%s'", escapeSQLString(clientID));
		}
		return clientIDCondition;
	}

	// Doubles single quotes so that the value can be used inside an SQL string
	// literal
	private static String escapeSQLString(String value) {
		// A null is returned unchanged; concatenating it into a query then yields the text null.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * True when any row, whatever its log type or client, has a logging_time within both inclusive
	 * bounds.
	 */
	private Boolean dataAvailableForTimeframe(String startDateAsSQLTimeframe, String endDateAsSQLTimeframe)
			throws SQLException {
		// Prepare condition for database selection
		getOrCreateDatabaseManager();
		TableColumnHashMap dataTableColumns = getOrCreateTSEDataColumns();
		TableColumnData sigCounterColumn = dataTableColumns.get("SIGNATURE_COUNTER");
		TableColumnData[] dataColumnsAsArray = new TableColumnData[] { (sigCounterColumn) };
		// The bounds arrive as complete to_timestamp expressions and are inserted as they are.
		String condition = String.format("logging_time >= %s AND logging_time <= %s", startDateAsSQLTimeframe,
				endDateAsSQLTimeframe);
		// Execute query
		ArrayList<TableFieldValueAssignment> dataSQLResults = databaseManager.selectFromDB(TSEDataTableName,
				dataColumnsAsArray, condition);
		if (dataSQLResults.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gives the smallest (upperBorder false) or largest signature counter among data rows whose
	 * transaction counter lies in the inclusive range and that match the client, or -1 when there
	 * is none. The outer query keeps rows equal to that aggregate; with no matches the aggregate
	 * is NULL and nothing comes back.
	 */
	private long getSignatureNumberBorder(long startTransactionNumber, long endTransactionNumber, Boolean upperBorder,
			String clientID) throws SQLException {
		long result = -1;
		// Prepare condition for database selection
		getOrCreateDatabaseManager();
		TableColumnHashMap dataTableColumns = getOrCreateTSEDataColumns();
		TableColumnData sigCounterColumn = dataTableColumns.get("SIGNATURE_COUNTER");
		TableColumnData[] dataColumnsAsArray = new TableColumnData[] { (sigCounterColumn) };
		String border;
		if (upperBorder) {
			border = "MAX";
		} else {
			border = "MIN";
		}
		// System logs are stored with transaction counter 0, so a range that starts at 0 lets them
		// set the border.
		String condition = String.format(
				"Signature_Counter IN (SELECT %s(Signature_Counter) "
						+ "from %s WHERE Transaction_Counter >= %d AND Transaction_Counter <= %d AND %s)",
				border, TSEDataTableName, startTransactionNumber, endTransactionNumber, getSQLClientIDCondition(clientID));
		// Execute query
		ArrayList<TableFieldValueAssignment> dataSQLResults = databaseManager.selectFromDB(TSEDataTableName,
				dataColumnsAsArray, condition);
		// Read result (including check for correctness of result)
		if (dataSQLResults.size() > 0) {
			// Copies stored by a restore share a counter, so several rows may come back; they
			// carry the same value and the first is taken.
			result = dataSQLResults.get(0).get(sigCounterColumn).getLongValue();
		}
		return result;
	}

	/**
	 * Can be called at any time in order to extract certificates to support the
	 * verifier, e.g. the certificates containing public keys for verification
	 * (e.g. from which also the serial number can be derived).
	 *
	 * @param certificates
	 *            Returned as TAR archive containing the certificate in a *.cer
	 *            file.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorExportCertFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment, a database connection
	 *             error occurred, or the Secure Element has been disabled.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportCertificates(ByteArrayHolder certificates)
			throws ErrorExportCertFailed, ErrorSeApiNotInitialized {
		// Errors thrown from "doExportData" are converted to
		// ErrorExportCertFailed
		try {
			// NOT_INITIALIZED passes through as ErrorSeApiNotInitialized, while DISABLED becomes
			// ErrorExportCertFailed.
			try {
				// Check if Secure Element is in initialized state and not
				// disabled
				checkForActiveState();
			} catch (ErrorSecureElementDisabled e) {
				throw new ErrorExportCertFailed("ErrorExportCertFailed: The Secure Element has been deactivated!");
			}
			// certificatesOnly true makes doExportData skip the info file, the log files and the
			// exported flags; the empty condition and zero limit are not used in that mode.
			try {
				// Execute exporting the specified and associated certificate
				// files
				doExportData("", 0, true, certificates);
				// Return the operation kind result
				return 0;
			} catch (ErrorNoDataAvailable | ErrorTooManyRecords e) {
				// Both log-related errors are renamed, although the certificate-only pipeline does
				// not collect logs.
				throw new ErrorExportCertFailed("ErrorExportCertFailed: The certificates could not be exported!");
			}
		} catch (SQLException e) {
			throw new ErrorExportCertFailed(
					"ErrorExportCertFailed: The Secure Element discovered a problem with the database connection!");
		}
	}

	/**
	 * Restores log messages and certificates from a backup. The backup is
	 * committed as TAR archive; the contained log messages (*.log) are stored
	 * in the database and the contained certificates (*.cer) are imported.
	 *
	 * @param restoreData
	 *            The TAR archive containing the restore files (*.log, *.cer).
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorRestoreFailed
	 *             In case the Secure Element could not able to restore the
	 *             supplied data.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorUserNotAuthorized
	 *             In case the committed user has not enough rights.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the committed user has not been authenticated.
	 */
	@Override
	public short restoreFromBackup(byte[] restoreData)
			throws ErrorRestoreFailed, ErrorSeApiNotInitialized, ErrorUserNotAuthorized, ErrorUserNotAuthenticated {
		// The lifecycle check runs before authentication, so an uninitialized or disabled element
		// is reported before any user check.
		String userID = currentUser;
		try {
			// Check if Secure Element has been initialized before restoring /
			// importing data
			try {
				System.out.println("Check whether Secure Element has been initialised ...");
				checkForActiveState();
				System.out.println("Secure Element has been initialised ...");
			} catch (ErrorSecureElementDisabled e) {
				throw new ErrorRestoreFailed("ErrorRestoreFailed: The Secure Element has been deactivated!");
			}
			// Check of user authentication and authorization
			if (!checkAuthenticationState(userID)) {
				// Login and ADMIN role are checked after the state check, against currentUser.
				throw new ErrorUserNotAuthenticated(
						"ErrorUserNotAuthenticated: User " + userID + " is not logged in!");
			}
			if (getUserInformation(userID).getRole() != UserRoles.ADMIN) {
				throw new ErrorUserNotAuthorized(
						"ErrorUserNotAuthorized: User " + userID + " must have admin rights to restore the Secure"
								+ " Element from a backup!");
			}
			// The authentication time is refreshed before unpacking, so it moves even if the
			// archive is later rejected.
			refreshAuthenticationTime(userID);
			// Convert binary data in form of a TAR archive into a list of files
			List<File> extractedFiles = TARArchiveToFileList(restoreData);
			// Files are handled in archive order; anything that is neither .log nor .cer, such as
			// the info file of an export, is unpacked but not imported.
			for (File file : extractedFiles) {
				String filename = file.getName();
				// The length test keeps the substring start at 0 or more: a four-character name
				// like .log starts at 0 and a.log at 1. The test is case-sensitive.
				if (filename.length() > 3 && filename.substring(filename.length() - 4).equals(".log")) {
					importLogsFromFile(file);
				} else if (filename.length() > 3 && filename.substring(filename.length() - 4).equals(".cer")) {
					importCertificatesFromFile(file);
				}
			}
		} catch (SQLException e) {
			// Database problems from the checks end as ErrorRestoreFailed.
			throw new ErrorRestoreFailed(
					"ErrorRestoreFailed: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	private List<File> TARArchiveToFileList(byte[] restoreData) throws ErrorRestoreFailed {
		// Generate archive input stream from byte array
		try (TarArchiveInputStream tarInputStream = convertByteArrayToTARArchive(restoreData)) {
			// A fresh folder per restore keeps the unpacked files of different restores apart.
			File outputDir = getImportDirectory();
			List<File> untaredFiles = unpackTARArchive(tarInputStream, outputDir);
			// The try-with-resources closes the archive stream after unpacking; files written so
			// far stay in the import folder when an IOException ends the loop.
			return untaredFiles;
		} catch (final IOException e) {
			throw new ErrorRestoreFailed(
					"ErrorRestoreFailed: The committed data from the TAR archive could not be unpacked!");
		}
	}

	private TarArchiveInputStream convertByteArrayToTARArchive(byte[] restoreData) throws ErrorRestoreFailed {
		TarArchiveInputStream tarInputStream = null;
		try {
			// createArchiveInputStream with the TAR name returns a TAR input stream, and the cast
			// gives access to TarArchiveEntry; an unreadable format surfaces as ArchiveException.
			tarInputStream = (TarArchiveInputStream) new ArchiveStreamFactory()
					.createArchiveInputStream(ArchiveStreamFactory.TAR, new ByteArrayInputStream(restoreData));
			if (tarInputStream == null) {
				throw new ErrorRestoreFailed(
						"ErrorRestoreFailed: The committed data could not be read as a TAR archive!");
			}
		} catch (final ArchiveException e) {
			throw new ErrorRestoreFailed("ErrorRestoreFailed: The committed data could not be read as a TAR archive!");
		}
		return tarInputStream;
	}

	private File getImportDirectory() throws ErrorRestoreFailed {
		// uu is the year with two digits, so names carry twelve digits from year to second, in
		// Berlin time.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("uuMMddHHmmss");
		String importTimeString = LocalDateTime.ofInstant(Instant.now(), java.time.ZoneId.of("Europe/Berlin"))
				.format(formatter);
		File outputDir = new File(IMPORT_PATH, "Import_" + importTimeString);
		// Create a directory for the import
		if (!outputDir.mkdir()) {
			// mkdir fails when the folder already exists, for instance on a second restore in the
			// same second, or when IMPORT_PATH is missing.
			throw new ErrorRestoreFailed(
					"Error: Directory " + outputDir.toString() + " could not be created!");
		}
		return outputDir;
	}

	/**
	 * Entries are written below outputDir under their archive names; the returned list holds every
	 * entry in archive order, directory entries included.
	 */
	private List<File> unpackTARArchive(final TarArchiveInputStream tarInputStream, File outputDir)
			throws ErrorRestoreFailed {
		List<File> untaredFiles = new LinkedList<File>();
		TarArchiveEntry entry = null;
		try {
			// The canonical form resolves . and .. and symbolic links, so the prefix test below
			// compares real locations.
			String outputDirPath = outputDir.getCanonicalPath();
			// Extract all archive entries
			while ((entry = (TarArchiveEntry) tarInputStream.getNextEntry()) != null) {
				final File outputFile = new File(outputDir, entry.getName());
				// Reject entries that would be written outside of the import
				// directory
				String outputFilePath = outputFile.getCanonicalPath();
				// An entry is accepted only if it is the folder itself or lies beneath it; ../x
				// resolves to the parent and ends the restore. Appending File.separator keeps a
				// sibling such as Import_1x from passing as a child of Import_1.
				if (!outputFilePath.equals(outputDirPath)
						&& !outputFilePath.startsWith(outputDirPath + File.separator)) {
					throw new ErrorRestoreFailed("ErrorRestoreFailed: The TAR archive contains an invalid entry!");
				}
				// Nothing is written for directory entries; they only appear in the list.
				if (!entry.isDirectory()) {
					OutputStream outputFileStream = new FileOutputStream(outputFile);
					// IOUtils.copy reads the tar stream until the end of the current entry, which
					// is why each entry is copied right after getNextEntry.
					IOUtils.copy(tarInputStream, outputFileStream);
					outputFileStream.close();
				}
				untaredFiles.add(outputFile);
			}
		} catch (IOException e) {
			// Any IOException, including one from the canonical-path lookups, stops the restore
			// here.
			throw new ErrorRestoreFailed("ErrorRestoreFailed: The TAR archive could not be unpacked!");
		}
		return untaredFiles;
	}

	/**
	 * Each line holds one base64 encoding of a log message, the form exportLogMessages writes;
	 * every decoded log is stored with duplicates allowed, so one already present gets the next
	 * running number instead of being rejected.
	 */
	private void importLogsFromFile(File file) throws ErrorRestoreFailed {
		if (!file.canRead() || !file.isFile()) {
			throw new ErrorRestoreFailed("ErrorRestoreFailed: The file " + file + " could not be read!");
		}
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(file));
			// Read all base64 encodings
			String nextLine = null;
			while ((nextLine = in.readLine()) != null) {
				// Decode the encoding to obtain a TSELogMessageData object
				byte[] nextEncodedLog = Base64.getDecoder().decode(nextLine);
				// A parse failure surfaces as ASN1ParsingException and ends the file with
				// ErrorRestoreFailed; logs from earlier lines of the same file stay stored.
				TSELogMessageData logMessageData = TSELogMessageData.getMessageDataFromEncoding(nextEncodedLog);
				// Save the signed data
				try {
					saveSignedDataToDatabase(logMessageData, true);
				} catch (ErrorStorageFailure e) {
					// A storage failure stops the restore at this line; earlier lines stay stored.
					throw new ErrorRestoreFailed("ErrorRestoreFailed: The log data could not be saved!");
				}
			}
		} catch (IOException e) {
			throw new ErrorRestoreFailed("ErrorRestoreFailed: Error while reading the file " + file + "!");
		} catch (ASN1ParsingException e) {
			throw new ErrorRestoreFailed(
					"ErrorRestoreFailed: The log message from the file " + file + " could not be parsed!");
		} finally {
			// Closes the reader on every path; a failure while closing is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// Do nothing
				}
			}
		}
	}

	/**
	 * Hands the extracted file's absolute path to the signature manager together with two empty
	 * strings; any exception, checked or unchecked, becomes ErrorRestoreFailed naming the file.
	 */
	private void importCertificatesFromFile(File file) throws ErrorRestoreFailed {
		try {
			getOrCreateSignatureManager();
			signatureManager.importKeysAndVerify("", "", file.getAbsolutePath());
		} catch (Exception e) {
			throw new ErrorRestoreFailed(
					"ErrorRestoreFailed: The certificate from the file " + file + " could not be read!");
		}
	}

	/**
	 * Reads the last log message generated by the Secure Element.
	 *
	 * @param logMessage
	 *            Returns the formatted log message.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorNoLogMessage
	 *             In case no log message is present.
	 * @throws ErrorReadingLogMessage
	 *             In case the log message cannot be read.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short readLogMessage(ByteArrayHolder logMessage)
			throws ErrorNoLogMessage, ErrorReadingLogMessage, ErrorSeApiNotInitialized, ErrorSecureElementDisabled {
		// Returns the log with the highest signature number handed out so far, which is the
		// SIGNATURE_COUNT parameter, not a search over the stored rows.
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			long lastSignatureNumber = 0;
			try {
				// ErrorRetrieveLogMessageFailed here means the SIGNATURE_COUNT row is missing and
				// is reported as ErrorNoLogMessage.
				lastSignatureNumber = getLastSignatureNumber();
				// Return byte array of newly generated log message
				ExportLogData logData = getLogMessageData(lastSignatureNumber);
				if (logData == null) {
					throw new ErrorReadingLogMessage("ErrorReadingLogMessage: The log message parts for log "
							+ lastSignatureNumber + " could not be retrieved!");
				}
				// The bytes are the ASN.1 encoding built by convertToASN1Encodable in
				// collectLogMessages, stored signature included; where restored copies exist, the
				// one with the highest running number is returned.
				logMessage.setValue(logData.getLogBytes().toByteArray());
			} catch (ErrorRetrieveLogMessageFailed e) {
				throw new ErrorNoLogMessage("ErrorNoLogMessage: No log message could be determined!");
			}
		} catch (SQLException e) {
			// Database problems from the state check or the lookups are reported as
			// ErrorReadingLogMessage.
			throw new ErrorReadingLogMessage(
					"ErrorReadingLogMessage: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Up to 5 rows with the same signature number are accepted, the original plus restored copies;
	 * more rows give ErrorTooManyRecords and no rows give ErrorNoDataAvailable, and both become
	 * ErrorReadingLogMessage. saveSignedDataToDatabase relies on that exception to tell that a
	 * counter is still free.
	 */
	private ExportLogData getLogMessageData(long signatureNumber) throws ErrorReadingLogMessage {
		try {
			// Get The records for the log message
			String condition = String.format("Signature_Counter = %d", signatureNumber);
			// At most 5 records are accepted
			ArrayList<ExportLogData> logData = collectLogMessages(condition, 5, new File(""));
			// The File built from an empty string has an empty name, so collectLogMessages
			// computes no export file names and exportedFiles is left alone.
			if (logData.size() > 0) {
				// Starting from 0 and index 0, the row with the largest running number wins:
				// running numbers 0, 2, 1 select the second row, and all zeros select the first.
				long maxRunningNumber = 0;
				int maxRunningNumberIndex = 0;
				// Returns the log where the running number is max
				for (int i = 0; i < logData.size(); i++) {
					if (logData.get(i).getLog().getRunningNumber() > maxRunningNumber) {
						maxRunningNumber = logData.get(i).getLog().getRunningNumber();
						maxRunningNumberIndex = i;
					}
				}
				return logData.get(maxRunningNumberIndex);
			}
		} catch (ErrorNoDataAvailable | ErrorTooManyRecords e) {
			// No rows and too many rows are reported alike.
			throw new ErrorReadingLogMessage(
					"ErrorReadingLogMessage: The log message parts for log " + signatureNumber + " could not be retrieved!");
		} catch (SQLException e) {
			throw new ErrorReadingLogMessage(
					"ErrorReadingLogMessage: The Secure Element discovered a problem with the database connection!");
		}
		return null;
	}

	/**
	 * Exports the ASN.1 encoded serial number of the TSE.
	 *
	 * @param serialNumbers
	 *            Receives the encoded serial number.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorExportSerialNumbersFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment or a database
	 *             connection error occurred, or the Secure Element has been
	 *             disabled.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 */
	@Override
	public short exportSerialNumbers(ByteArrayHolder serialNumbers)
			throws ErrorExportSerialNumbersFailed, ErrorSeApiNotInitialized {
		try {
			try {
				// Check if Secure Element is in initialized state
				checkForActiveState();
			} catch (ErrorSecureElementDisabled e) {
				// A disabled element is reported as a failed serial export, while an uninitialized
				// one passes through as ErrorSeApiNotInitialized.
				throw new ErrorExportSerialNumbersFailed(
						"ErrorExportSerialNumbersFailed: The Secure Element has been deactivated!");
			}
			// Create signature manager (if not yet done)
			// The implementation returns only one serial number
			getOrCreateSignatureManager();
			signatureManager.prepare();
			// Only one serial is returned: the public-key hash wrapped by TSESerialNumber and
			// encoded in ASN.1.
			byte[] encodedSerialNumber = new TSESerialNumber(signatureManager.hashPublicKey()).encodeInASN1();
			serialNumbers.setValue(encodedSerialNumber);
		} catch (SQLException e) {
			throw new ErrorExportSerialNumbersFailed(
					"ErrorExportSerialNumbersFailed: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Returns the maximal number of clients of this Secure Element.
	 *
	 * @param maxNumberClients
	 *            The maximal number of clients allowed for the Secure Element.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned. Otherwise, error: GetMaxNumberOfClientsFailed
	 * @throws ErrorGetMaxNumberOfClientsFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short getMaxNumberOfClients(LongHolder maxNumberClients)
			throws ErrorGetMaxNumberOfClientsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled {
		// Reads the MAX_NUMBER_OF_CLIENTS parameter from its INT_VALUE column; a missing row is an
		// error rather than 0.
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Use database manager class to get number of clients
			getOrCreateDatabaseManager();
			TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
			TableColumnData intParamColumn = paramColumns.get("INT_VALUE");
			TableColumnData[] intParamColumnAsArray = new TableColumnData[] { (intParamColumn) };
			ArrayList<TableFieldValueAssignment> maxClientsSQLResults = databaseManager.selectFromDB(TSEParameterTableName,
					intParamColumnAsArray, "param_name = 'MAX_NUMBER_OF_CLIENTS'");
			if (maxClientsSQLResults.size() > 0) {
				maxNumberClients.setValue(maxClientsSQLResults.get(0).get(intParamColumn).getLongValue());
			} else {
				// A missing limit row is reported, not treated as unlimited.
				throw new ErrorGetMaxNumberOfClientsFailed(
						"ErrorGetMaxNumberOfClientsFailed: No maximal number of clients could be found!");
			}
		} catch (SQLException e) {
			throw new ErrorGetMaxNumberOfClientsFailed(
					"ErrorGetMaxNumberOfClientsFailed: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Returns the current number of clients registered to this Secure Element.
	 *
	 * @param currentNumberClients
	 *            The number of users registered with the client role.
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned. Otherwise, error: ErrorGetCurrentNumberOfClientsFailed
	 * @throws ErrorGetCurrentNumberOfClientsFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short getCurrentNumberOfClients(LongHolder currentNumberClients)
			throws ErrorGetCurrentNumberOfClientsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled {
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Use database manager class to get number of clients
			getOrCreateDatabaseManager();
			TableColumnHashMap clientColumns = getOrCreateTSEUserColumns();
			TableColumnData clientIDColumn = clientColumns.get("USER_ID");
			TableColumnData[] clientIDColumnArray = new TableColumnData[] { (clientIDColumn) };
			// Only users whose stored role string equals the CLIENT role string are counted;
			// administrators and time administrators are not.
			String condition = String.format("Role = '%s'", UserRoles.CLIENT.getRoleString());
			ArrayList<TableFieldValueAssignment> currentClientsSQLResults = databaseManager.selectFromDB(TSEUserTableName,
					clientIDColumnArray, condition);
			// The row count is the number of clients, cast to long.
			currentNumberClients.setValue((long) currentClientsSQLResults.size());
		} catch (SQLException e) {
			throw new ErrorGetCurrentNumberOfClientsFailed(
					"ErrorGetCurrentNumberOfClientsFailed: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Returns the maximal number of open transactions that can have this Secure
	 * Element.
	 *
	 * @param maxNumberTransactions
	 *            The maximal number of open transactions, i.e. transactions
	 *            with the status OPEN (see [TR-03153]).
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned. Otherwise, error: ErrorGetMaxNumberTransactionsFailed
	 * @throws ErrorGetMaxNumberTransactionsFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short getMaxNumberOfTransactions(LongHolder maxNumberTransactions)
			throws ErrorGetMaxNumberTransactionsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled {
		// Same lookup as getMaxNumberOfClients for the MAX_NUMBER_OF_TRANSACTIONS parameter.
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Use database manager class to get number of transactions
			getOrCreateDatabaseManager();
			TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
			TableColumnData intParamColumn = paramColumns.get("INT_VALUE");
			TableColumnData[] intParamColumnAsArray = new TableColumnData[] { (intParamColumn) };
			ArrayList<TableFieldValueAssignment> maxTransactionsSQLResults = databaseManager
					.selectFromDB(TSEParameterTableName, intParamColumnAsArray, "param_name = 'MAX_NUMBER_OF_TRANSACTIONS'");
			if (maxTransactionsSQLResults.size() > 0) {
				maxNumberTransactions.setValue(maxTransactionsSQLResults.get(0).get(intParamColumn).getLongValue());
			} else {
				throw new ErrorGetMaxNumberTransactionsFailed(
						"ErrorGetMaxNumberTransactionsFailed: No maximal number of transactions could be found!");
			}
		} catch (SQLException e) {
			throw new ErrorGetMaxNumberTransactionsFailed(
					"ErrorGetMaxNumberTransactionsFailed: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Returns the current number of open transactions in this Secure Element.
	 *
	 * @param currentNumberTransactions
	 *            The current number of open transactions, i.e. of transactions
	 *            with the state OPEN (see [TR-03153]).
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned. Otherwise, error:
	 *         ErrorGetCurrentNumberOfTransactionsFailed
	 * @throws ErrorGetCurrentNumberOfTransactionsFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short getCurrentNumberOfTransactions(LongHolder currentNumberTransactions)
			throws ErrorGetCurrentNumberOfTransactionsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled {
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// Use database manager class to get number of open transactions
			getOrCreateDatabaseManager();
			TableColumnHashMap openTransactionColumns = getOrCreateTSEOpenTransactionsColumns();
			TableColumnData transNumberColumn = openTransactionColumns.get("TRANSACTION_COUNTER");
			TableColumnData[] transNumberColumnsArray = new TableColumnData[] { (transNumberColumn) };
			// An empty condition is passed, and the number of returned open rows is taken as the
			// current count.
			ArrayList<TableFieldValueAssignment> openTransactionsSQLResults = databaseManager
					.selectFromDB(TSEOpenTransactionsTableName, transNumberColumnsArray, "");
			currentNumberTransactions.setValue((long) openTransactionsSQLResults.size());
		} catch (SQLException e) {
			throw new ErrorGetCurrentNumberOfTransactionsFailed(
					"ErrorGetCurrentNumberOfTransactionsFailed: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Returns the supported transaction update variants, i.e the variants of
	 * transaction update with signature or without signature.
	 *
	 * @param supportedUpdateVariants
	 *            The supported update variants as defined in table of SEAPI
	 *            parameter.
	 * @return Returns an SEAPI operation kind result.
	 * @throws ErrorGetSupportedUpdateVariantsFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short getSupportedTransactionUpdateVariants(UpdateVariantsHolder supportedUpdateVariants)
			throws ErrorGetSupportedUpdateVariantsFailed, ErrorSeApiNotInitialized, ErrorSecureElementDisabled {
		// Only the state check touches the database; the reported variant is fixed.
		try {
			// Check if Secure Element is in initialized state
			checkForActiveState();
			// The implementation returns only the value "signedUpdate"
			supportedUpdateVariants.setValue(UpdateVariants.signedUpdate);
		} catch (SQLException e) {
			throw new ErrorGetSupportedUpdateVariantsFailed(
					"ErrorGetSupportedUpdateVariantsFailed: The Secure Element discovered a "
							+ "problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Deletes all log data and open transactions stored in the Secure Element.
	 * This function can only be executed after all data were exported.
	 *
	 * @return If this operation is executed successfully, the value 0 is
	 *         returned.
	 * @throws ErrorDeleteStoredDataFailed
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorUnexportedStoredData
	 *             In case not all data has been exported before.
	 * @throws ErrorSeApiNotInitialized
	 *             In case the Secure Element has not been initialized yet.
	 * @throws ErrorUserNotAuthorized
	 *             In case the committed user has not enough rights.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the committed user has not been authenticated.
	 */
	@Override
	public short deleteStoredData() throws ErrorDeleteStoredDataFailed, ErrorUnexportedStoredData,
			ErrorSeApiNotInitialized, ErrorUserNotAuthorized, ErrorUserNotAuthenticated {
		// Requires a logged-in ADMIN and an initialized element; a disabled element is accepted.
		String userID = currentUser;
		try {
			// Check of user authentication and authorization
			if (!checkAuthenticationState(userID)) {
				throw new ErrorUserNotAuthenticated(
						"ErrorUserNotAuthenticated: User " + userID + " is not logged in!");
			}
			// The role is read for currentUser, the same id that passed the login check.
			if (getUserInformation(currentUser).getRole() != UserRoles.ADMIN) {
				throw new ErrorUserNotAuthorized(
						"ErrorUserNotAuthorized: User " + userID + " must have admin rights to delete date from the Secure"
								+ " Element!");
			}
			// The authentication time is refreshed before the state and export checks, so it moves
			// even if deletion is then refused.
			refreshAuthenticationTime(userID);
			// Check if SE has been initialized (otherwise no data can be
			// deleted)
			if (getLifecycleState() == LifeCycleStates.NOT_INITIALIZED) {
				throw new ErrorSeApiNotInitialized(
						"ErrorSeApiNotInitialized: The Secure Element has not been initialized!");
			}
			// Check if all data is exported
			if (unexportedDataExists()) {
				// A single row with exported = 0 blocks deletion; doExportData sets the flag only
				// after a whole export, TAR bytes included, succeeded.
				throw new ErrorUnexportedStoredData("ErrorUnexportedStoredData: Data cannot be deleted, because not "
						+ "all logs have been exported!");
			}
			// Delete all data and open transactions from the respective tables
			getOrCreateDatabaseManager();
			// Only the data and open-transaction tables are emptied; users and parameters,
			// including SIGNATURE_COUNT and TRANSACTION_COUNT, are kept, so numbering continues
			// after the deletion.
			databaseManager.truncateTable(TSEDataTableName);
			databaseManager.truncateTable(TSEOpenTransactionsTableName);
			// Return the operation kind result
			return 0;
		} catch (SQLException e) {
			// Database problems end as ErrorDeleteStoredDataFailed.
			throw new ErrorDeleteStoredDataFailed(
					"ErrorGetSupportedUpdateVariantsFailed: The Secure Element discovered a problem with the database connection!");
		}
	}

	/**
	 * Registers a new user to the Secure Element. Each user gets an initial PIN
	 * and a PUK.
	 *
	 * @param activeUserID
	 *            The ID of the authenticated user that initiated the user
	 *            registration.
	 * @param newUserID
	 *            The user ID of the new user.
	 * @param newUserPIN
	 *            The user PIN of the new user for authentication.
	 * @param newUserPUK
	 *            The initial PUK for unblocking the PIN.
	 * @param newUserRolename
	 *            The role of the new user, i.e. the role after registration.
	 * @return Returns 0 if the user has been registered, -1 if a user with the
	 *         given ID already exists.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorUserNotAuthenticated
	 *             In case the active user is not logged in.
	 * @throws ErrorUserNotAuthorized
	 *             In case the active user has no admin privileges.
	 */
	@Override
	public short registerNewUser(String activeUserID, String newUserID, byte[] newUserPIN, byte[] newUserPUK,
			String newUserRolename) throws ErrorStorageFailure, ErrorUserNotAuthenticated, ErrorUserNotAuthorized {
		// Starts at -1 so an existing newUserID leaves the method with -1 and no exception.
		short result = -1;
		try {
			// Check of user authentication and authorization
			if (!checkAuthenticationState(activeUserID)) {
				throw new ErrorUserNotAuthenticated("ErrorUserNotAuthenticated: The user " + activeUserID
						+ " must be authenticated to register new users!");
			}
			// Authorization uses the activeUserID argument, not currentUser.
			TSEUserData userInfo = getUserInformation(activeUserID);
			if (userInfo == null || userInfo.getRole() != UserRoles.ADMIN) {
				throw new ErrorUserNotAuthorized("ErrorUserNotAuthorized: The user " + activeUserID
						+ " must have admin rights to register new users!");
			}
			// Register new client
			refreshAuthenticationTime(activeUserID);
			if (getUserInformation(newUserID) == null) {
				// The client limit is checked for every new user whatever its role, while the
				// count includes only CLIENT users.
				checkIfMaxNumberOfClientsIsReached();
				try {
					// The new user starts with both counters at 0 and not logged in; the role name
					// is mapped by UserRoles.fromString and the PIN and PUK bytes are stored as
					// given.
					writeUserToDatabase(newUserID, newUserPIN, newUserPUK, UserRoles.fromString(newUserRolename), 0, 0,
							false, SQLChangeMode.SQL_INSERT);
					result = 0;
				} catch (ErrorStorageFailure e) {
					System.err.println("Error: New user could not be registered!");
					throw new ErrorStorageFailure("ErrorStorageFailure: New user could not be registered!");
				}
			}
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		// Only an existing user id leaves result at -1 and reaches this message.
		if (result != 0) {
			System.err.println("Error: New user could not be registered! "
					+ "Please check whether you have sufficient rights.");
		}
		return result;
	}

	/**
	 * Both getters run checkForActiveState, so before initialization or after disabling their
	 * errors become ErrorStorageFailure and no user can be registered. With a limit of 5, five
	 * clients refuse the sixth, while four allow it.
	 */
	private void checkIfMaxNumberOfClientsIsReached() throws ErrorStorageFailure {
		LongHolder currentNumberOfClients = new LongHolder();
		LongHolder maximumNumberOfClients = new LongHolder();
		try {
			// Both getters return 0 unless they throw, so the comparison is reached whenever both
			// reads succeed.
			if (getCurrentNumberOfClients(currentNumberOfClients) == 0
					&& getMaxNumberOfClients(maximumNumberOfClients) == 0
					&& currentNumberOfClients.getValue() >= maximumNumberOfClients.getValue()) {
				throw new ErrorStorageFailure("ErrorStorageFailure: The maximum number of registered clients has already been reached! "
						+ "No further clients allowed!");

			}
		} catch (ErrorGetCurrentNumberOfClientsFailed | ErrorSeApiNotInitialized | ErrorSecureElementDisabled
				| ErrorGetMaxNumberOfClientsFailed e) {
			System.err.println(e.getMessage());
			throw new ErrorStorageFailure("ErrorStorageFailure: The current number of registered clients or "
					+ "the maximum number of allowed clients could not be read!");
		}
	}

	/**
	 * Authenticates a given user provided a correct PIN.
	 *
	 * @param userID
	 *            The ID of the user as defined during registration (see
	 *            function registerNewUser).
	 * @param PIN
	 *            The PIN of the user to be checked.
	 * @param authenticationResult
	 *            AuthenticationResult that specifies the success and failure of
	 *            the authentication.
	 * @param remainingRetries
	 *            A number of attempts that are remaining before the PIN will be
	 *            blocked operation.
	 * @return Returns 0 on success. Otherwise, in case of no success the
	 *         authenticationResult and the ErrorCode -4000 are returned and
	 *         the number of remaining retries.
	 * @throws ErrorSigningSystemOperationDataFailed
	 *             In case creating the signed data fails due to data signature
	 *             calculation.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the signed data fails for any other reason.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short authenticateUser(String userID, byte[] PIN, AuthenticationResultHolder authenticationResult,
			ShortHolder remainingRetries) throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed,
					ErrorStorageFailure, ErrorSecureElementDisabled {
		// Result is -4000 for an unknown user, a blocked PIN and a wrong PIN, and 0 on success;
		// each outcome calls logAuthenticationAttempt. currentUser is not changed here; setUser
		// does that.
		short result = 0;
		try {
			// Set authentication result to failed until proven otherwise
			authenticationResult.setValue(AuthenticationResult.failed);
			// If Secure Element is in state "Disabled": Throw Error
			if (getLifecycleState() == LifeCycleStates.DISABLED) {
				// Only DISABLED is refused, so authentication also works before initialization.
				throw new ErrorSecureElementDisabled(
						"ErrorSecureElementDisabled: The Secure Element has been deactivated!");
			}
			// Get user information
			TSEUserData userData = getUserInformation(userID);
			// The master admin is registered automatically on first use
			if (userData == null && MASTER_ADMIN.equals(userID)) {
				// Inserts the fixed administrator row with the configured PIN and PUK, then reads
				// it back; if the insert failed, userData stays null and the unknown-user branch
				// follows.
				registerMasterAdmin();
				userData = getUserInformation(userID);
			}
			// If user has not been registered to the Secure Element: Return
			// error code
			if (userData == null) {
				// Set AuthenticationResult
				authenticationResult.setValue(AuthenticationResult.unknownUserId);
				// Set remaining retries
				remainingRetries.setValue((short) -1);
				// Write log message
				logAuthenticationAttempt(userID, UserRoles.ADMIN, false);
				// Unknown ids get -1 as remaining retries, and their log records the role ADMIN
				// because no stored role exists.
				result = -4000;
				// If too many failed authentication attempts have been
				// reached: Return error code
			} else if (userData.getLoginAttempts() >= MAX_LOGIN_ATTEMPTS) {
				// Set AuthenticationResult
				authenticationResult.setValue(AuthenticationResult.pinIsBlocked);
				// Set remaining retries
				remainingRetries.setValue((short) 0);
				// Write log message
				logAuthenticationAttempt(userID, userData.getRole(), false);
				// A blocked PIN is not compared at all, so even the right PIN is refused until
				// unblockUser succeeds.
				result = -4000;
			} else {
				// Increase login attempt counter
				long failedLoginAttempts = userData.getLoginAttempts() + 1;
				// The raised counter is written before the comparison and with AUTHENTICATED
				// false, so a wrong PIN also logs out a user who was logged in.
				writeUserToDatabase(userID, userData.getPIN(), userData.getPUK(), userData.getRole(), failedLoginAttempts,
						userData.getUnblockingAttempts(), false, SQLChangeMode.SQL_UPDATE);
				// If committed PIN is not the correct one
				if (!Arrays.equals(PIN, userData.getPIN())) {
					// Set remaining retries
					remainingRetries.setValue((short) (MAX_LOGIN_ATTEMPTS - failedLoginAttempts));
					// Write log message
					logAuthenticationAttempt(userID, userData.getRole(), false);
					// Remaining retries equal the limit minus the new counter, 3 - 1 = 2 after the
					// first wrong PIN.
					result = -4000;
				} else {
					// The committed PIN is correct
					writeUserToDatabase(userID, userData.getPIN(), userData.getPUK(), userData.getRole(), 0,
							userData.getUnblockingAttempts(), true, SQLChangeMode.SQL_UPDATE);
					// Set remaining retries
					remainingRetries.setValue((short) MAX_LOGIN_ATTEMPTS);
					// Set AuthenticationResult
					authenticationResult.setValue(AuthenticationResult.ok);
					// Write log message
					logAuthenticationAttempt(userID, userData.getRole(), true);
				}
			}
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		// Result stays 0 only on a matching PIN; that branch resets the counter to 0, sets
		// AUTHENTICATED true (which stamps AUTHENTICATION_TIME) and reports the full limit as
		// remaining retries.
		return result;
	}

	/**
	 * Logs out the user represented by the committed userID. The user of the
	 * Secure API calls this function for a valid Id.
	 *
	 * @param userID
	 *            The ID of the user as defined during registration (see
	 *            function registerNewUser) or another function.
	 * @return Returns an SEAPI operation kind result. See Errors description.
	 * @throws ErrorUserIdNotManaged
	 *             In case the user is unknown to the SE.
	 * @throws ErrorSigningSystemOperationDataFailed
	 *             In case creating the signed data fails due to data signature
	 *             calculation.
	 * @throws ErrorUserIdNotAuthenticated
	 *             In case the user is currently not authenticated.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the signed data fails for any other reason.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short logOut(String userID) throws ErrorUserIdNotManaged, ErrorSigningSystemOperationDataFailed,
			ErrorUserIdNotAuthenticated, ErrorRetrieveLogMessageFailed, ErrorStorageFailure, ErrorSecureElementDisabled {
		// The public logout records the user as the cause; checkForTimeout uses the private
		// overload with TIMEOUT.
		return logOut(userID, LogoutCauses.USER);
	}

	/**
	 * Refuses a disabled element, unknown ids and users not logged in; otherwise rewrites the row
	 * with AUTHENTICATED false, which also clears AUTHENTICATION_TIME, and logs the cause. Login
	 * and unblocking counters are kept.
	 */
	private short logOut(String userID, LogoutCauses reason) throws ErrorUserIdNotManaged,
			ErrorSigningSystemOperationDataFailed, ErrorUserIdNotAuthenticated, ErrorRetrieveLogMessageFailed,
			ErrorStorageFailure, ErrorSecureElementDisabled {
		try {
			// If Secure Element is in state "Disabled": Throw Error
			if (getLifecycleState() == LifeCycleStates.DISABLED) {
				throw new ErrorSecureElementDisabled(
						"ErrorSecureElementDisabled: The Secure Element has been deactivated!");

			}
			// Get user information
			TSEUserData userData = getUserInformation(userID);
			// If user has not been registered to the Secure Element: Throw
			// Error
			if (userData == null) {
				// An unknown id is an exception here, unlike authenticateUser, which answers with
				// a result code.
				throw new ErrorUserIdNotManaged("User " + userID + " does not exist!");
			} else if (!userData.getAuthenticated()) {
				throw new ErrorUserIdNotAuthenticated("User " + userID + " is not logged in!");
			}
			// Change user information to logged out state and write it to the
			// database
			writeUserToDatabase(userID, userData.getPIN(), userData.getPUK(), userData.getRole(),
					userData.getLoginAttempts(), userData.getUnblockingAttempts(), false, SQLChangeMode.SQL_UPDATE);
			// The logout is stored after the row changed, so a signing failure leaves the user
			// logged out without a log.
			logLogout(userID, reason);
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		return 0;
	}

	/**
	 * Unblocks the PIN of the given user if the correct PUK is entered.
	 * Unblocking means that the user’s failed login attempts are reset to the
	 * initial value of 0 and the new PIN is stored.
	 *
	 * @param userID
	 *            The ID of the user as defined during registration (see
	 *            function registerNewUser).
	 * @param PUK
	 *            The PUK of the user to be checked.
	 * @param newPIN
	 *            Is the new PIN for the case the PUK is correct.
	 * @param unblockResult
	 *            UnblockResult that shows whether the unblocking was
	 *            successful, especially in case of an invalid userId.
	 * @return Returns 0 on success, otherwise the ErrorCode -4001.
	 * @throws ErrorSigningSystemOperationDataFailed
	 *             In case creating the signed data fails due to data signature
	 *             calculation.
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case creating the signed data fails for any other reason.
	 * @throws ErrorStorageFailure
	 *             In case the operation cannot be executed because of a broken
	 *             Secure Element processing environment.
	 * @throws ErrorSecureElementDisabled
	 *             In case a request is issued, and the Secure Element is
	 *             permanently disabled currently.
	 */
	@Override
	public short unblockUser(String userID, byte[] PUK, byte[] newPIN, UnblockResultHolder unblockResult)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure,
			ErrorSecureElementDisabled {
		// Returns 0 only when the PUK matched and the new PIN was stored; every other path returns
		// -4001, and each path calls logUnblocking with the result value at that moment.
		short result = 0;
		try {
			// Set result to failed until proven otherwise
			unblockResult.setValue(UnblockResult.failed);
			// If Secure Element is in state "Disabled": Throw Error
			if (getLifecycleState() == LifeCycleStates.DISABLED) {
				throw new ErrorSecureElementDisabled(
						"ErrorSecureElementDisabled: The Secure Element has been deactivated!");
			}
			// Get user information
			TSEUserData userData = getUserInformation(userID);
			// If user has not been registered to the Secure Element: Return
			// error code
			if (userData == null) {
				// Unknown ids are reported through the result holder and a log entry, not an
				// exception.
				unblockResult.setValue(UnblockResult.unknownUserId);
				logUnblocking(userID, unblockResult.getValue());
				result = -4001;
			} else if (userData.getUnblockingAttempts() > MAX_UNBLOCKING_ATTEMPTS) {
				// If too many failed unblocking attempts have been reached:
				// Return error code
				logUnblocking(userID, unblockResult.getValue());
				// A refused unblocking leaves the result at failed and does not change the
				// counter.
				result = -4001;
			} else if (!Arrays.equals(PUK, userData.getPUK())) {
				// If committed PUK is not the correct one
				// Increase unblocking attempt counter
				long failedUnblockingAttempts = userData.getUnblockingAttempts() + 1;
				// A wrong PUK keeps the PIN, the login counter and the login state and only raises
				// the unblocking counter.
				writeUserToDatabase(userID, userData.getPIN(), userData.getPUK(), userData.getRole(),
						userData.getLoginAttempts(), failedUnblockingAttempts, userData.getAuthenticated(),
						SQLChangeMode.SQL_UPDATE);
				logUnblocking(userID, unblockResult.getValue());
				result = -4001;
			} else {
				// The committed PUK is correct
				try {
					// Reset loginAttempts and set new PIN in database
					writeUserToDatabase(userID, newPIN, userData.getPUK(), userData.getRole(), 0, 0, false,
							SQLChangeMode.SQL_UPDATE);
					// After success the new PIN is stored, both counters are 0 and AUTHENTICATED
					// is false, so the user has to authenticate again with the new PIN.
					unblockResult.setValue(UnblockResult.ok);
					logUnblocking(userID, unblockResult.getValue());
				} catch (ErrorStorageFailure e) {
					// A failed write is reported as UnblockResult.error with -4001; the log entry
					// is still attempted.
					unblockResult.setValue(UnblockResult.error);
					logUnblocking(userID, unblockResult.getValue());
					result = -4001;
				}
			}
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
		return result;
	}

	/*
	 * NON-SEAPI FUNCTION
	 */

	/**
	 * Verifies the stored signature of the log message with the given
	 * signature number and prints the result.
	 *
	 * @param signatureNumber
	 *            The signature number of the log message to be verified.
	 * @return Returns 0.
	 * @throws ErrorStorageFailure
	 *             In case a database connection error occurred.
	 */
	public short validateSignature(long signatureNumber) throws ErrorStorageFailure {
		// Reloads the stored log with that signature number, recomputes its bytes for signing and
		// checks the stored signature with the current key; the outcome is only printed and 0 is
		// returned either way. Nothing is checked when prepare() fails.
		short result = 0;
		try {
			getOrCreateSignatureManager();
			if (signatureManager.prepare()) {
				try {
					// A limit of 1 means that restored copies of the number lead to the
					// more-than-one-record message instead of a verification.
					ExportLogData logMessage = collectLogMessages("SIGNATURE_COUNTER = " + signatureNumber, 1,
							new File("")).get(0);
					byte[] oldSignature = logMessage.getSignatureValue();
					// convertToBytesForSigning is the same conversion signLogMessageData signs, so
					// a row unchanged since it was stored verifies.
					ByteArrayOutputStream dataToSign = logMessage.log.convertToBytesForSigning();
					if (signatureManager.verifyData(dataToSign, oldSignature)) {
						System.out.println("Log " + signatureNumber + " is correct!");
					} else {
						System.out.println("Log " + signatureNumber + " seems to be corrupt!");
					}
				} catch (ErrorNoDataAvailable e) {
					System.err.println("There are no records with signature number " + signatureNumber);
				} catch (ErrorTooManyRecords e) {
					System.err.println("There is more than one record with signature number " + signatureNumber);
				}
			}
			return result;
		} catch (SQLException e) {
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: The Secure Element discovered a problem with the database connection!");
		}
	}

	private TSEDatabaseManager getOrCreateDatabaseManager() {
		// Created once per instance and reused by every later call.
		if (databaseManager == null) {
			databaseManager = new TSEDatabaseManager();
		}
		return databaseManager;
	}

	private TSEKeyAndSignatureManager getOrCreateSignatureManager() {
		if (signatureManager == null) {
			signatureManager = new TSEKeyAndSignatureManager();
			// The signature manager shares this instance's database manager.
			signatureManager.setDatabaseManager(getOrCreateDatabaseManager());
		}
		return signatureManager;
	}

	/**
	 * Sets the current user if the user has been registered to the Secure
	 * Element.
	 *
	 * @param user
	 *            The user ID as String.
	 * @throws ErrorUserIdNotManaged
	 *             In case the user is not registered to the Secure Element.
	 * @throws ErrorStorageFailure
	 *             In case a database connection error occurred.
	 */
	public void setUser(String user) throws ErrorUserIdNotManaged, ErrorStorageFailure {
		// Only registration is checked, not login; the administrative calls test the AUTHENTICATED
		// flag themselves. currentUser changes only after the check has passed.
		try {
			if (getUserInformation(user) != null) {
				// Nothing to do
			} else {
				throw new ErrorUserIdNotManaged("The client / user " + user + " has not been registered to the Secure Element!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorStorageFailure("ErrorStorageFailure: It could not be determined whether the client / user "
					+ user + " has been registered to the Secure Element!");
		}
		currentUser = user;
	}

	/**
	 * Goes through all authenticated users in the database, calculates the time
	 * between the last operation by the user and the current time and calls
	 * logOut for all users where this is greater than MINUTES_BEFORE_TIMEOUT
	 */
	void checkForTimeout() {
		// Sweeps every user with Authenticated = 1 and logs out those idle longer than the limit,
		// recording TIMEOUT; a logout failure for one user is printed and the sweep goes on, while
		// a database error ends the sweep without a report.
		getOrCreateDatabaseManager();
		try {
			// Read all authenticated users from database
			TableColumnHashMap userColumns = getOrCreateTSEUserColumns();
			TableColumnData userIDColumn = userColumns.get("USER_ID");
			TableColumnData loginTimeColumn = userColumns.get("AUTHENTICATION_TIME");
			TableColumnData[] userTableFields = new TableColumnData[] { userIDColumn, loginTimeColumn };
			ArrayList<TableFieldValueAssignment> authenticatedUsers = databaseManager.selectFromDB(TSEUserTableName,
					userTableFields, "Authenticated = 1");
			for (TableFieldValueAssignment user : authenticatedUsers) {
				Instant lastAction = user.get(loginTimeColumn).getInstantValue();
				// Users without a stored time are skipped; Duration.between(lastAction,
				// now).toMinutes() truncates, as described at MINUTES_BEFORE_TIMEOUT.
				if (lastAction != null && Duration.between(lastAction, Instant.now()).toMinutes() > MINUTES_BEFORE_TIMEOUT) {
					try {
						// Goes through the private logOut, which checks lifecycle state, existence
						// and login again before writing.
						logOut(user.get(userIDColumn).getStringValue(), LogoutCauses.TIMEOUT);
					} catch (ErrorUserIdNotManaged | ErrorSigningSystemOperationDataFailed
							| ErrorUserIdNotAuthenticated | ErrorRetrieveLogMessageFailed | ErrorStorageFailure
							| ErrorSecureElementDisabled e) {
						e.printStackTrace();
					}
				}

			}
		} catch (SQLException e) {

		}
	}

	/**
	 * Rewrites the user row with its own values; since writeUserToDatabase stamps the current time
	 * whenever AUTHENTICATED is true, a logged-in user's idle period restarts, and a logged-out
	 * user keeps a null time.
	 */
	private void refreshAuthenticationTime(String userID) {
		try {
			TSEUserData userData = getUserInformation(userID);
			if (userData != null) {
				writeUserToDatabase(userID, userData.getPIN(), userData.getPUK(), userData.getRole(),
						userData.getLoginAttempts(), userData.getUnblockingAttempts(), userData.getAuthenticated(),
						SQLChangeMode.SQL_UPDATE);
			}
		} catch (ErrorStorageFailure | SQLException e) {
			// Failures are only printed, so they never fail the calling operation.
			e.printStackTrace();
		}
	}

	/**
	 * Checks if the user / client represented by the committed string is a
	 * valid user / client registered to the Secure Element.
	 *
	 * @param clientID
	 *            The user / client ID as String that needs to be checked.
	 * @throws ErrorUserIdNotManaged
	 *             In case the user / client is not registered to the Secure
	 *             Element.
	 */
	public void checkClient(String clientID) throws ErrorUserIdNotManaged {
		// Works like setUser without changing currentUser; a database failure is reported as
		// ErrorUserIdNotManaged with a storage message.
		try {
			if (getUserInformation(clientID) != null) {
				// Nothing to do
			} else {
				throw new ErrorUserIdNotManaged(
						"The client " + clientID + " has not been registered to the Secure Element!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorUserIdNotManaged("ErrorStorageFailure: It could not be determined whether the client "
					+ clientID + " has been registered to the Secure Element!");
		}
	}

	/**
	 * Generates the next signature number and stores it in the database.
	 * 
	 * @return The new signature number.
	 * @throws ErrorRetrieveLogMessageFailed
	 */
	private long getNewSignatureNumber() throws ErrorRetrieveLogMessageFailed, SQLException {
		// Reads SIGNATURE_COUNT, adds one and stores it back before anything is signed: 99 becomes
		// 100 and 100 is returned, and the number stays used even if signing later fails.
		long newSignatureNumber = getLastSignatureNumber() + 1;
		// Write new current signature number to the database
		writeSignatureNumberToDB(newSignatureNumber);
		return newSignatureNumber;
	}

	private long getLastSignatureNumber() throws ErrorRetrieveLogMessageFailed, SQLException {
		getOrCreateDatabaseManager();
		TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
		TableColumnData intParamColumn = paramColumns.get("INT_VALUE");
		TableColumnData[] intParamColumnAsArray = new TableColumnData[] { (intParamColumn) };
		ArrayList<TableFieldValueAssignment> signatureCountSQLResults = databaseManager.selectFromDB(TSEParameterTableName,
				intParamColumnAsArray, "param_name = 'SIGNATURE_COUNT'");
		if (signatureCountSQLResults.size() > 0) {
			long signatureNumber = signatureCountSQLResults.get(0).get(intParamColumn).getLongValue();
			return signatureNumber;
		} else {
			// A missing SIGNATURE_COUNT row is an error rather than a start at 0.
			throw new ErrorRetrieveLogMessageFailed(
					"ErrorRetrieveLogMessageFailed: No current highest signature number could be found!");
		}
	}

	private void writeSignatureNumberToDB(long signatureNumber) throws ErrorRetrieveLogMessageFailed {
		try {
			// Stored in the INT_VALUE column of the SIGNATURE_COUNT row; a failed update becomes
			// ErrorRetrieveLogMessageFailed.
			writeParameterToDB("SIGNATURE_COUNT", "INT_VALUE", null, null, signatureNumber);
		} catch (SQLException e) {
			throw new ErrorRetrieveLogMessageFailed(
					"ErrorRetrieveLogMessageFailed: New signature number could not be stored in the database!");
		}
	}

	/**
	 * Generates the next transaction number and stores it in the database.
	 * 
	 * @return The new transaction number.
	 * @throws ErrorStartTransactionFailed
	 */
	private long getNewTransactionNumber() throws ErrorStartTransactionFailed, SQLException {
		// Get transaction number from database
		getOrCreateDatabaseManager();
		// Reads TRANSACTION_COUNT from the parameter table; a missing row is
		// ErrorStartTransactionFailed.
		TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
		TableColumnData intParamColumn = paramColumns.get("INT_VALUE");
		TableColumnData[] intParamColumnAsArray = new TableColumnData[] { (intParamColumn) };
		ArrayList<TableFieldValueAssignment> transactionCountSQLResults = databaseManager.selectFromDB(TSEParameterTableName,
				intParamColumnAsArray, "param_name = 'TRANSACTION_COUNT'");
		if (transactionCountSQLResults.size() > 0) {
			// Stored value plus one: 41 read gives 42, which is written back and returned.
			long transactionNumber = transactionCountSQLResults.get(0).get(intParamColumn).getLongValue() + 1;
			// New transaction number can be generated
			writeTransactionNumberToDB(transactionNumber);
			return transactionNumber;
		} else {
			throw new ErrorStartTransactionFailed(
					"ErrorStartTransactionFailed: No current highest transaction number could be found!");
		}
	}

	private void writeTransactionNumberToDB(long transactionNumber) throws ErrorStartTransactionFailed {
		try {
			// Stored in the INT_VALUE column of the TRANSACTION_COUNT row; a failed update becomes
			// ErrorStartTransactionFailed.
			writeParameterToDB("TRANSACTION_COUNT", "INT_VALUE", null, null, transactionNumber);
		} catch (SQLException e) {
			throw new ErrorStartTransactionFailed(
					"ErrorStartTransactionFailed: New transaction number could be not be saved in database!");
		}
	}

	private String getDescription() throws SQLException {
		// Stays empty when the DESCRIPTION row is missing; both initialize methods test for this
		// empty string.
		String description = "";
		// Get description from database
		getOrCreateDatabaseManager();
		TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
		TableColumnData stringParamColumn = paramColumns.get("STRING_VALUE");
		TableColumnData[] stringParamColumnAsArray = new TableColumnData[] { (stringParamColumn) };
		ArrayList<TableFieldValueAssignment> descriptionSQLResults = databaseManager.selectFromDB(TSEParameterTableName,
				stringParamColumnAsArray, "param_name = 'DESCRIPTION'");
		if (descriptionSQLResults.size() > 0) {
			description = descriptionSQLResults.get(0).get(stringParamColumn).getStringValue();
		}
		return description;
	}

	private void writeDescriptionToDB(String description) throws ErrorStoringInitDataFailed {
		try {
			// Written to the STRING_VALUE column of the DESCRIPTION row.
			writeParameterToDB("DESCRIPTION", "STRING_VALUE", description, null, 0);
		} catch (SQLException e) {
			throw new ErrorStoringInitDataFailed(
					"ErrorStoringInitDataFailed: Description could be not be saved in database!");
		}
	}

	private LifeCycleStates getLifecycleState() throws SQLException {
		// Stays NOT_INITIALIZED when the LIFECYCLE_STATE row is missing, so a fresh parameter
		// table counts as uninitialized.
		LifeCycleStates state = LifeCycleStates.NOT_INITIALIZED;
		// Get lifecycle state from database
		getOrCreateDatabaseManager();
		TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
		TableColumnData stringParamColumn = paramColumns.get("STRING_VALUE");
		TableColumnData[] stringParamColumnAsArray = new TableColumnData[] { (stringParamColumn) };
		ArrayList<TableFieldValueAssignment> lifecycleSQLResults = databaseManager.selectFromDB(TSEParameterTableName,
				stringParamColumnAsArray, "param_name = 'LIFECYCLE_STATE'");
		if (lifecycleSQLResults.size() > 0) {
			// The stored STRING_VALUE is an abbreviation turned back into a state by
			// LifeCycleStates.fromAbbreviation; writeLifecycleStateToDB stores getAbbreviation.
			state = LifeCycleStates
					.fromAbbreviation(lifecycleSQLResults.get(0).get(stringParamColumn).getStringValue());
		}
		return state;
	}

	private void writeLifecycleStateToDB(LifeCycleStates state) throws ErrorStoringInitDataFailed {
		try {
			// Failures become ErrorStoringInitDataFailed, which the initialize, disable and other
			// callers rename.
			writeParameterToDB("LIFECYCLE_STATE", "STRING_VALUE", state.getAbbreviation(), null, 0);
		} catch (SQLException e) {
			throw new ErrorStoringInitDataFailed(
					"ErrorStoringInitDataFailed: Initialization/disabling could be not be saved in database!");
		}
	}

	private long getTimeSyncState() throws SQLException {
		// Get time synchronization state from database
		getOrCreateDatabaseManager();
		TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
		TableColumnData intParamColumn = paramColumns.get("INT_VALUE");
		TableColumnData[] intParamColumnAsArray = new TableColumnData[] { (intParamColumn) };
		ArrayList<TableFieldValueAssignment> timeSyncSQLResults = databaseManager.selectFromDB(TSEParameterTableName,
				intParamColumnAsArray, "param_name = 'TIME_SYNCHRONIZED'");
		if (timeSyncSQLResults.size() > 0) {
			return timeSyncSQLResults.get(0).get(intParamColumn).getLongValue();
		} else {
			// A missing TIME_SYNCHRONIZED row gives 0, which checkTimeSynchronisation reads as
			// time not set.
			return 0;
		}
	}

	private void writeTimeSyncStateToDB(Instant time) throws SQLException {
		// Epoch seconds of the instant; the constructor writes 0 here, later time updates a
		// positive value.
		writeParameterToDB("TIME_SYNCHRONIZED", "INT_VALUE", null, null, time.getEpochSecond());
	}

	/**
	 * Writes one value column of the parameter row named paramName. The value is the string if
	 * non-null, else the bytes if non-null, else the long, so passing two nulls writes the long
	 * even when it is 0.
	 */
	private void writeParameterToDB(String paramName, String paramColumn, String paramValueString, byte[] paramValueBytes,
			long paramValueInt) throws SQLException {
		getOrCreateDatabaseManager();
		TableColumnHashMap paramColumns = getOrCreateTSEParameterColumns();
		// Store parameter in database
		TableFieldValueAssignment fieldValueMapping = new TableFieldValueAssignment();
		if (paramValueString != null) {
			fieldValueMapping.put(paramColumns.get(paramColumn), new TableFieldValue(paramValueString));
		} else if (paramValueBytes != null) {
			fieldValueMapping.put(paramColumns.get(paramColumn), new TableFieldValue(paramValueBytes));
		} else {
			fieldValueMapping.put(paramColumns.get(paramColumn), new TableFieldValue(paramValueInt));
		}
		try {
			// Only an update is issued and no row is inserted here. A false result and any
			// SQLException both become a new SQLException with a fixed message.
			Boolean updateResult = databaseManager.updateDB(TSEParameterTableName, fieldValueMapping,
					"param_name = '" + paramName + "'");
			if (!updateResult) {
				throw new SQLException("Initialization could be not be saved in database!");
			}
		} catch (SQLException e) {
			throw new SQLException("Initialization could be not be saved in database!");
		}
	}

	/**
	 * True when any data row still has exported = 0; an empty table gives false.
	 */
	private Boolean unexportedDataExists() throws SQLException {
		Boolean result = true;
		// Prepare condition for database selection
		getOrCreateDatabaseManager();
		TableColumnHashMap logColumns = getOrCreateTSEDataColumns();
		TableColumnData logExportedColumn = logColumns.get("EXPORTED");
		TableColumnData[] logExportedColumnAsArray = new TableColumnData[] { (logExportedColumn) };
		ArrayList<TableFieldValueAssignment> unexportedSQLResults = databaseManager.selectFromDB(TSEDataTableName,
				logExportedColumnAsArray, "exported = 0");
		result = (unexportedSQLResults.size() > 0);
		return result;
	}

	/**
	 * Maps the log into one data row: transaction logs fill client, process type, process data and
	 * transaction number, while system logs put their system data into PROCESS_DATA and keep
	 * transaction counter 0 and empty client and process type. Result is true whenever no
	 * exception leaves the method.
	 */
	private Boolean saveSignedDataToDatabase(TSELogMessageData data, Boolean allowDuplicates) throws ErrorStorageFailure {
		Boolean result = true;
		TSELogMessageDataBody dataBody = data.getCertifiedDataWithType();
		String logType = "";
		String operationType = "";
		String processType = "";
		String clientID = "";
		long transactionCounter = 0;
		byte[] processData = null;
		if (data.getLogType().equals(LogType.TRANSACTION_LOG)) {
			logType = ((TSELogMessageDataBodyTransaction) dataBody).getLogTypeObjectIdentifier();
			operationType = ((TSELogMessageDataBodyTransaction) dataBody).getOperationType().getName();
			clientID = ((TSELogMessageDataBodyTransaction) dataBody).getClientID();
			processType = ((TSELogMessageDataBodyTransaction) dataBody).getProcessType();
			processData = ((TSELogMessageDataBodyTransaction) dataBody).getProcessData();
			transactionCounter = ((TSELogMessageDataBodyTransaction) dataBody).getTransactionNumber();
		} else if (data.getLogType().equals(LogType.SYSTEM_LOG)) {
			logType = ((TSELogMessageDataBodySystem) dataBody).getLogTypeObjectIdentifier();
			operationType = ((TSELogMessageDataBodySystem) dataBody).getOperationType().getName();
			processData = ((TSELogMessageDataBodySystem) dataBody).getSystemOperationData();
		}

		// Put all data from the LogMessageData into the database
		try {
			TableColumnHashMap dataColumns = getOrCreateTSEDataColumns();
			TableFieldValueAssignment fieldValueMapping = new TableFieldValueAssignment();
			fieldValueMapping.put(dataColumns.get("SIGNATURE_COUNTER"), new TableFieldValue(data.getSignatureCounter()));
			fieldValueMapping.put(dataColumns.get("TRANSACTION_COUNTER"), new TableFieldValue(transactionCounter));
			fieldValueMapping.put(dataColumns.get("FORMAT_VERSION"), new TableFieldValue(data.getLoggingFormatVersion()));
			fieldValueMapping.put(dataColumns.get("LOG_TYPE"), new TableFieldValue(logType));
			fieldValueMapping.put(dataColumns.get("OPERATION_TYPE"), new TableFieldValue(operationType));
			fieldValueMapping.put(dataColumns.get("CLIENT_ID"), new TableFieldValue(clientID));
			fieldValueMapping.put(dataColumns.get("PROCESS_TYPE"), new TableFieldValue(processType));
			fieldValueMapping.put(dataColumns.get("PROCESS_DATA"), new TableFieldValue(processData));
			fieldValueMapping.put(dataColumns.get("SIGNATURE_ALGORITHM"),
					new TableFieldValue(data.getAlgorithmObjectIdenitifier()));
			fieldValueMapping.put(dataColumns.get("TSE_SERIAL_NUMBER"), new TableFieldValue(data.getTSESerialNumber()));
			fieldValueMapping.put(dataColumns.get("LOGGING_TIME"), new TableFieldValue(data.getLogTime()));
			fieldValueMapping.put(dataColumns.get("SIGNATURE_VALUE"), new TableFieldValue(data.getSignatureValueASN1()));
			fieldValueMapping.put(dataColumns.get("AUDIT_DATA"), new TableFieldValue(data.getAuditData()));
			// Get the running number to include if this entry is a duplicate
			try {
				// Finding a row for this signature counter means the number is already stored.
				ExportLogData duplicateLogData = getLogMessageData(data.getSignatureCounter());
				if (!allowDuplicates) {
					// With duplicates forbidden, as for newly signed logs, an existing row is an
					// error; this ErrorStorageFailure is not caught by the SQLException handler
					// below.
					throw new ErrorStorageFailure("ErrorStorageFailure: A log message for signature number "
							+ data.getSignatureCounter() + " does already exist!");
				} else {
					// The copy gets the highest stored running number plus one, 1 becoming 2; when
					// no row exists getLogMessageData throws ErrorReadingLogMessage, which is
					// ignored, and RUNNING_NUMBER is left out of the insert.
					fieldValueMapping.put(dataColumns.get("RUNNING_NUMBER"),
							new TableFieldValue((duplicateLogData.getLog().getRunningNumber()) + 1));
				}
			} catch (ErrorReadingLogMessage e) {
				// Do nothing
			}
			// Write data to database
			databaseManager.insertInDB(TSEDataTableName, fieldValueMapping);
		} catch (SQLException e) {
			// SQLExceptions from the column lookup, the duplicate lookup's database layer or the
			// insert become ErrorStorageFailure.
			e.printStackTrace();
			throw new ErrorStorageFailure("ErrorStorageFailure: Storing the signed data failed!");
		}
		return result;
	}

	private TableColumnHashMap getOrCreateTSEDataColumns() throws SQLException {
		// Relies on databaseManager already being created by the caller; the same holds for the
		// three helpers below.
		if (TSEDataColumns == null) {
			TSEDataColumns = databaseManager.getColumns(TSEDataTableName);
		}
		return TSEDataColumns;
	}

	private TableColumnHashMap getOrCreateTSEParameterColumns() throws SQLException {
		if (TSEParamColumns == null) {
			TSEParamColumns = databaseManager.getColumns(TSEParameterTableName);
		}
		return TSEParamColumns;
	}

	private TableColumnHashMap getOrCreateTSEUserColumns() throws SQLException {
		if (TSEUserColumns == null) {
			TSEUserColumns = databaseManager.getColumns(TSEUserTableName);
		}
		return TSEUserColumns;
	}

	private TableColumnHashMap getOrCreateTSEOpenTransactionsColumns() throws SQLException {
		if (TSEOpenTransactionsColumns == null) {
			TSEOpenTransactionsColumns = databaseManager.getColumns(TSEOpenTransactionsTableName);
		}
		return TSEOpenTransactionsColumns;
	}

	/**
	 * Signs the log message data, verifies the generated signature and stores
	 * it in the log message data.
	 * 
	 * @throws ErrorRetrieveLogMessageFailed
	 *             In case the verification of the generated signature fails.
	 */
	private void signLogMessageData(TSELogMessageData logMessageData) throws ErrorRetrieveLogMessageFailed {
		// Signs the bytes built for signing, checks them at once with the same manager and
		// attaches the signature only after the check passes, so a signature that fails
		// verification is never stored. signatureManager must already exist.
		ByteArrayOutputStream dataToSign = logMessageData.convertToBytesForSigning();
		byte[] signedData = signatureManager.signData(dataToSign);
		// Validate the signature to make sure it can be used
		if (!signatureManager.verifyData(dataToSign, signedData)) {
			throw new ErrorRetrieveLogMessageFailed(
					"ErrorRetrieveLogMessageFailed: Verification of the generated signature failed! "
							+ "Signature can not be used.");
		}
		logMessageData.setSignatureValueASN1(signedData);
	}

	private TSEUserData getUserInformation(String userID) throws SQLException {
		// Console trace of each user lookup; it has no effect on the result.
		System.out.println("Get user information for user " + userID);
		getOrCreateDatabaseManager();
		TableColumnHashMap userTableColumns = getOrCreateTSEUserColumns();
		TableColumnData pinColumn = userTableColumns.get("PIN");
		TableColumnData pukColumn = userTableColumns.get("PUK");
		TableColumnData loginAttemptsColumn = userTableColumns.get("LOGIN_ATTEMPTS");
		TableColumnData unblockAttemptsColumn = userTableColumns.get("UNBLOCKING_ATTEMPTS");
		TableColumnData roleColumn = userTableColumns.get("ROLE");
		TableColumnData authenticatedColumn = userTableColumns.get("AUTHENTICATED");
		TableColumnData authenticationTimeColumn = userTableColumns.get("AUTHENTICATION_TIME");
		TableColumnData[] userColumnAsArray = new TableColumnData[] { (pinColumn), (pukColumn), (loginAttemptsColumn),
				(unblockAttemptsColumn), (roleColumn), (authenticatedColumn), (authenticationTimeColumn) };
		ArrayList<TableFieldValueAssignment> userSQLResults = databaseManager.selectFromDB(TSEUserTableName,
				userColumnAsArray, "user_id = '" + escapeSQLString(userID) + "'");
		TSEUserData userData = null;
		// null is returned when no row has this id; otherwise the first row is read.
		if (userSQLResults.size() > 0) {
			System.out.println("User information found.");
			TableFieldValueAssignment userSQLData = userSQLResults.get(0);
			userData = new TSEUserData();
			userData.setUserID(userID);
			userData.setPIN(userSQLData.get(pinColumn).getRawValue());
			userData.setPUK(userSQLData.get(pukColumn).getRawValue());
			userData.setLoginAttempts(userSQLData.get(loginAttemptsColumn).getLongValue());
			userData.setUnblockingAttempts(userSQLData.get(unblockAttemptsColumn).getLongValue());
			userData.setRole(userSQLData.get(roleColumn).getStringValue());
			// AUTHENTICATED is stored as 1 or 0; any other value reads as false.
			userData.setAuthenticated(userSQLData.get(authenticatedColumn).getLongValue() == 1);
			userData.setAuthenticationTime(userSQLData.get(authenticationTimeColumn).getInstantValue());
		}
		return userData;
	}

	/**
	 * Reads only the AUTHENTICATED flag; 1 means logged in, any other value or a missing row means
	 * not.
	 */
	private Boolean checkAuthenticationState(String userID) throws SQLException {
		// Prepare condition for database selection
		getOrCreateDatabaseManager();
		TableColumnHashMap userTableColumns = getOrCreateTSEUserColumns();
		TableColumnData statusColumn = userTableColumns.get("AUTHENTICATED");
		TableColumnData[] statusColumnAsArray = new TableColumnData[] { (statusColumn) };
		ArrayList<TableFieldValueAssignment> userSQLResults = databaseManager.selectFromDB(TSEUserTableName,
				statusColumnAsArray, "user_id = '" + escapeSQLString(userID) + "'");
		Boolean userAuthenticated = false;
		if (userSQLResults.size() > 0) {
			userAuthenticated = (userSQLResults.get(0).get(statusColumn).getLongValue() == 1);
		} else if (userID.equals(MASTER_ADMIN)) {
			// The master admin is registered automatically and has to
			// authenticate with its PIN
			registerMasterAdmin();
		}
		// For the fixed administrator id with no row, the row is inserted above but false is still
		// returned.
		return userAuthenticated;
	}

	/**
	 * Inserts the fixed administrator with both counters 0 and not logged in; failures are only
	 * printed, so callers read the row again to learn whether it exists.
	 */
	private void registerMasterAdmin() {
		try {
			writeUserToDatabase(MASTER_ADMIN, MASTER_PIN.getBytes(), MASTER_PUK.getBytes(), UserRoles.ADMIN, 0, 0,
					false, SQLChangeMode.SQL_INSERT);
		} catch (ErrorStorageFailure | SQLException e) {
			System.err.println("Master user could not be registered!");
		}
	}

	/**
	 * Writes the complete row every time from the passed values rather than from the database, so
	 * callers pass unchanged fields through from getUserInformation. insertUpdateMode selects
	 * insert or update.
	 */
	private void writeUserToDatabase(String userID, byte[] PIN, byte[] PUK, UserRoles role, long loginAttempts,
			long unblockingAttempts, Boolean authenticated, SQLChangeMode insertUpdateMode)
					throws ErrorStorageFailure, SQLException {
		// Prepare condition for database selection
		getOrCreateDatabaseManager();
		TableColumnHashMap userColumns = getOrCreateTSEUserColumns();
		// Store user data in database
		TableFieldValueAssignment fieldValueMapping = new TableFieldValueAssignment();
		fieldValueMapping.put(userColumns.get("USER_ID"), new TableFieldValue(userID));
		fieldValueMapping.put(userColumns.get("PIN"), new TableFieldValue(PIN));
		fieldValueMapping.put(userColumns.get("PUK"), new TableFieldValue(PUK));
		fieldValueMapping.put(userColumns.get("ROLE"), new TableFieldValue(role.getRoleString()));
		fieldValueMapping.put(userColumns.get("LOGIN_ATTEMPTS"), new TableFieldValue(loginAttempts));
		fieldValueMapping.put(userColumns.get("UNBLOCKING_ATTEMPTS"), new TableFieldValue(unblockingAttempts));
		fieldValueMapping.put(userColumns.get("AUTHENTICATED"), new TableFieldValue((authenticated ? 1 : 0)));
		// When authenticated is true the time is always the current instant, so every write for a
		// logged-in user counts as activity; otherwise the time column is mapped to null.
		if (authenticated) {
			fieldValueMapping.put(userColumns.get("AUTHENTICATION_TIME"), new TableFieldValue(Instant.now()));
		} else {
			fieldValueMapping.put(userColumns.get("AUTHENTICATION_TIME"), null);
		}
		try {
			if (insertUpdateMode == SQLChangeMode.SQL_INSERT) {
				databaseManager.insertInDB(TSEUserTableName, fieldValueMapping);
			} else if (insertUpdateMode == SQLChangeMode.SQL_UPDATE) {
				// The update targets the row with this user id, quotes doubled.
				databaseManager.updateDB(TSEUserTableName, fieldValueMapping,
						"User_ID = '" + escapeSQLString(userID) + "'");
			}
		} catch (SQLException e) {
			// Insert and update failures become ErrorStorageFailure; an SQLException from the
			// column lookup passes through as declared.
			throw new ErrorStorageFailure(
					"ErrorStorageFailure: Storing new data for the user " + userID + " in the database failed!");
		}
	}

	private void logAuthenticationAttempt(String userID, UserRoles role, Boolean success)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure {
		// Encodes the user id, role and outcome and stores them as a signed AUTHENTICATE_USER
		// system log.
		byte[] systemData = buildAuthenticationSystemData(userID, role, success);
		logSystemFunction(OperationType.AUTHENTICATE_USER, systemData);
	}

	private byte[] buildAuthenticationSystemData(String userID, UserRoles role, Boolean success)
			throws ErrorSigningSystemOperationDataFailed {
		// Three parts in fixed order: the id as printable string, the role's number, the success
		// flag; their second constructor arguments are 1, 2 and 3 in that order, and the parts are
		// wrapped in one sequence.
		ArrayList<ASN1Encodable> encodedASN1SystemDataParts = new ArrayList<ASN1Encodable>();
		encodedASN1SystemDataParts.add(new ASN1EncodablePrintableString(userID, 1));
		encodedASN1SystemDataParts.add(new ASN1EncodableEnum(role.toNumber(), 2));
		encodedASN1SystemDataParts.add(new ASN1EncodableBoolean(success, 3));
		ASN1EncodableSequence encoded;
		encoded = new ASN1EncodableSequence(encodedASN1SystemDataParts);
		ByteArrayOutputStream systemData = encoded.encode();
		return systemData.toByteArray();
	}

	private void logLogout(String userID, LogoutCauses reason)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure {
		// Encodes the user id and the logout cause and stores them as a signed LOG_OUT system log.
		byte[] systemData = buildLogoutSystemData(userID, reason);
		logSystemFunction(OperationType.LOG_OUT, systemData);
	}

	private byte[] buildLogoutSystemData(String userID, LogoutCauses cause)
			throws ErrorSigningSystemOperationDataFailed {
		// Two parts in order: the id as printable string and the cause's number, numbered 1 and 2.
		ArrayList<ASN1Encodable> encodedASN1SystemDataParts = new ArrayList<ASN1Encodable>();
		encodedASN1SystemDataParts.add(new ASN1EncodablePrintableString(userID, 1));
		encodedASN1SystemDataParts.add(new ASN1EncodableEnum(cause.toNumber(), 2));
		ASN1EncodableSequence encoded;
		encoded = new ASN1EncodableSequence(encodedASN1SystemDataParts);
		ByteArrayOutputStream systemData = encoded.encode();
		return systemData.toByteArray();
	}

	private void logUnblocking(String userID, UnblockResult unblockResult)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure {
		// Encodes the user id and the unblock result and stores them as a signed UNBLOCK_USER
		// system log.
		byte[] systemData = buildUnblockingSystemData(userID, unblockResult);
		logSystemFunction(OperationType.UNBLOCK_USER, systemData);
	}

	private byte[] buildUnblockingSystemData(String userID, UnblockResult unblockResult)
			throws ErrorSigningSystemOperationDataFailed {
		// Two parts in order: the id as printable string and the result's number, numbered 1 and
		// 2.
		ArrayList<ASN1Encodable> encodedASN1SystemDataParts = new ArrayList<ASN1Encodable>();
		encodedASN1SystemDataParts.add(new ASN1EncodablePrintableString(userID, 1));
		encodedASN1SystemDataParts.add(new ASN1EncodableEnum(unblockResult.toNumber(), 2));
		ASN1EncodableSequence encoded;
		encoded = new ASN1EncodableSequence(encodedASN1SystemDataParts);
		ByteArrayOutputStream systemData = encoded.encode();
		return systemData.toByteArray();
	}

	private void logInitialization(String description)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure {
		// Encodes the description and stores it as a signed INITIALIZE system log.
		byte[] systemData = buildInitializationSystemData(description);
		logSystemFunction(OperationType.INITIALIZE, systemData);
	}

	private byte[] buildInitializationSystemData(String description) {
		// The description is encoded alone as one printable string, not wrapped in a sequence.
		ASN1EncodablePrintableString ASN1EncodableDescription = new ASN1EncodablePrintableString(description, 1);
		ByteArrayOutputStream systemData = ASN1EncodableDescription.encode();
		return systemData.toByteArray();
	}

	private void logUpdateTime(Instant oldTime, Instant newTime)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure {
		// Encodes the old and new time and stores them as a signed UPDATE_TIME system log.
		byte[] systemData = buildTimeUpdateSystemData(oldTime, newTime);
		logSystemFunction(OperationType.UPDATE_TIME, systemData);
	}

	private byte[] buildTimeUpdateSystemData(Instant oldTime, Instant newTime) {
		ArrayList<ASN1Encodable> encodedASN1SystemDataParts = new ArrayList<ASN1Encodable>();
		// Old time first, new time second, numbered 1 and 2, wrapped in one sequence.
		encodedASN1SystemDataParts.add(new ASN1EncodableTimestamp(oldTime, 1));
		encodedASN1SystemDataParts.add(new ASN1EncodableTimestamp(newTime, 2));
		ASN1EncodableSequence encoded;
		encoded = new ASN1EncodableSequence(encodedASN1SystemDataParts);
		ByteArrayOutputStream systemData = encoded.encode();
		return systemData.toByteArray();
	}

	private void logDisabling() throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed,
	ErrorStorageFailure {
		// Stores a signed DISABLE_SECURE_ELEMENT system log.
		byte[] systemData = buildDisablingSystemData();
		logSystemFunction(OperationType.DISABLE_SECURE_ELEMENT, systemData);
	}

	private byte[] buildDisablingSystemData() {
		// The payload is a single timestamp taken while it is built.
		ASN1EncodableTimestamp timestamp = new ASN1EncodableTimestamp(Instant.now(), 1);
		ByteArrayOutputStream systemData = timestamp.encode();
		return systemData.toByteArray();
	}

	/**
	 * Shared path for every system log: take a signature number, build a SYSTEM_LOG message with
	 * empty client and process type, transaction number 0 and running number 0, sign, verify and
	 * store it with duplicates forbidden. When prepare() returns false nothing is logged and no
	 * exception is raised. No lifecycle or certificate test happens here.
	 */
	private void logSystemFunction(OperationType operationType, byte[] systemData)
			throws ErrorSigningSystemOperationDataFailed, ErrorRetrieveLogMessageFailed, ErrorStorageFailure {
		// Create signature manager
		getOrCreateSignatureManager();
		try {
			// Retrieve key and cert from database or create new ones
			if (signatureManager.prepare()) {
				// Read TSE serial number
				byte[] TSESerialNumber = signatureManager.hashPublicKey();
				// Generate log time
				Instant timestamp = Instant.now();
				// Create new signature number
				long signatureNumber = getNewSignatureNumber();
				// As in executeTransactionStep, the new count is already stored, so a failure from
				// here on leaves the number without a row.
				if (signatureNumber < 0) {
					throw new ErrorRetrieveLogMessageFailed("ErrorRetrieveLogMessageFailed: No signature number could be generated!");
				}
				byte[] additionalInternalData = null;
				// Create log message
				TSELogMessageData logMessageData = new TSELogMessageData(LogType.SYSTEM_LOG, "", 2,
						"0.4.0.127.0.7.1.1.4.1.4", TSESerialNumber, operationType, "", systemData, null, null,
						additionalInternalData, 0, signatureNumber, timestamp, 0);
				// Sign log message
				signLogMessageData(logMessageData);
				// Save the signed data in the database
				saveSignedDataToDatabase(logMessageData, false);
			}
		} catch (SQLException e) {
			// Database problems become ErrorStorageFailure with the original message.
			throw new ErrorStorageFailure(e.getMessage());
		}
	}

	/**
	 * Only INITIALIZED passes; the transaction, query, export-certificate and restore calls use it
	 * as their state precondition.
	 */
	private void checkForActiveState() throws ErrorSeApiNotInitialized, ErrorSecureElementDisabled, SQLException {
		LifeCycleStates currentState = getLifecycleState();
		if (currentState == LifeCycleStates.NOT_INITIALIZED) {
			throw new ErrorSeApiNotInitialized("ErrorSeApiNotInitialized: The Secure Element has not been initialised!");
		} else if (currentState == LifeCycleStates.DISABLED) {
			throw new ErrorSecureElementDisabled("ErrorSecureElementDisabled: The Secure Element has been deactivated!");
		}
	}

	/**
	 * Writes one comma-separated line of three quoted tag and value pairs for description,
	 * manufacturer and version; false is returned when the write fails, and doExportData then
	 * stops.
	 */
	private Boolean writeInitializationFile(File directory) throws SQLException {
		Boolean result = true;
		// Concatenate initialization string and save data in file
		// "descriptionTag,description,manufacturerTag,manufacturer,versionTag,version"
		String descriptionTag = "\"description:\"";
		String manufacturerTag = "\"manufacturer:\"";
		String versionTag = "\"version:\"";
		// The pattern matches CRLF, CR or LF, and in the replacement the backslash escapes the
		// newline, so each line break becomes a single LF: a CRLF b becomes a LF b.
		String description = String.format("\"%s\"", getDescription().replaceAll("\\r\\n|\\r|\\n", "\\\n"));
		String manufacturer = String.format("\"%s\"", MANUFACTURER);
		String version = String.format("\"%s\"", VERSION);
		String initString = descriptionTag + "," + description + "," + manufacturerTag + "," + manufacturer + ","
				+ versionTag + "," + version;
		Path file = Paths.get(directory.getAbsolutePath(), INIT_INFO_FILE);
		try {
			// Files.write creates or truncates the file; getBytes uses the platform default
			// charset.
			Files.write(file, initString.getBytes());
		} catch (IOException e) {
			System.err.println("Error: File " + Paths.get(EXPORT_PATH, INIT_INFO_FILE) + " could not be generated!");
			System.err.println(e);
			result = false;
		}
		return result;
	}

	/**
	 * Export pipeline, each stage only after the previous succeeded: timestamped folder, info
	 * file, one file per log, certificate file, TAR of the folder, TAR bytes into the holder, then
	 * EXPORTED set to 1 on the exported rows. certificatesOnly keeps only the certificate, TAR and
	 * holder stages; no-data and too-many-records errors from the log stage propagate.
	 */
	private Boolean doExportData(String condition, int maximumNumberOfRecords, Boolean certificatesOnly,
			ByteArrayHolder exportedData) throws ErrorNoDataAvailable, ErrorTooManyRecords, SQLException {
		// Create the export sub directory named by the export time
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("uuMMddHHmmss");
		String exportTimeString = LocalDateTime.ofInstant(Instant.now(), java.time.ZoneId.of("Europe/Berlin"))
				.format(formatter);
		File subdirectory = new File(EXPORT_PATH, "Export_" + exportTimeString);
		// Create a directory for the export in EXPORT_PATH
		if (!subdirectory.mkdir()) {
			// A failed mkdir is only printed and the pipeline continues; a folder of the same name
			// that already exists is written into.
			System.err.println("Error: Directory " + subdirectory.toString() + " could not be created!");
		}
		Boolean result = true;
		ArrayList<Long> exportedSignatures = new ArrayList<Long>();
		if (result && !certificatesOnly) {
			// Write init info to system specific initialization file
			result = writeInitializationFile(subdirectory);
		}
		if (result && !certificatesOnly) {
			// Generate file paths and create the files for every log message
			// and
			// store the log message in the file
			result = exportLogMessages(condition, maximumNumberOfRecords, subdirectory, exportedSignatures);
		}
		if (result) {
			// Generate the certificate file and its path and export the
			// certificate to the file
			getOrCreateSignatureManager();
			// When the key material cannot be prepared, no certificate file is written and the
			// result stays true.
			if (signatureManager.prepare()) {
				byte[] serialNumber = signatureManager.hashPublicKey();
				// The certificate file is named by the hex form of the public-key hash, the serial
				// number, plus _X509.cer.
				String serialNumberInHex = TSEKeyAndSignatureManager.bytesToHex(serialNumber);
				File certFile = new File(subdirectory,
						serialNumberInHex + "_X509" + "." + "cer");
				result = signatureManager.exportCertificate(certFile);
			}
		}
		if (result) {
			// The TAR sits next to the folder with the same base name plus .tar and is read back
			// whole into memory below.
			File tarFile = new File(EXPORT_PATH, "Export_" + exportTimeString + ".tar");
			// Create TAR archive
			TarArchiveOutputStream tarStream = createTARArchive(tarFile);
			// Put all files from the subdirectory in the archive
			putDirectoryInTARArchive(subdirectory, tarStream);
			try {
				// putDirectoryInTARArchive closed the stream, which finishes the archive, so the
				// file is complete before it is read here.
				exportedData.setValue(Files.readAllBytes(tarFile.toPath()));
			} catch (IOException e) {
				System.out.println(
						"Error: TAR Archive " + tarFile.getAbsolutePath() + "could not be read!");
				e.printStackTrace();
				result = false;
			}
		}
		// Rows are flagged only after the holder was filled, so an export that fails earlier
		// leaves them unexported and deleteStoredData keeps refusing.
		if (result && !certificatesOnly) {
			// Mark exported logs as "exported" in the database
			result = markLogsAsExported(condition, exportedSignatures);
		}
		return result;
	}

	/**
	 * BIGNUMBER_STAR lets numeric header fields exceed the classic TAR limits and LONGFILE_GNU
	 * allows names longer than 100 characters; a file that cannot be opened yields null.
	 */
	private TarArchiveOutputStream createTARArchive(File archivePath) {
		TarArchiveOutputStream result = null;
		try {
			result = new TarArchiveOutputStream(new FileOutputStream(archivePath));
			result.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_STAR);
			result.setLongFileMode(TarArchiveOutputStream.LONGFILE_GNU);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Adds each direct child of the folder as an entry named by its bare file name, copies its
	 * bytes and closes the entry, then closes the archive; IO failures are only printed.
	 */
	private void putDirectoryInTARArchive(File directory, TarArchiveOutputStream tarStream) {
		File[] files = directory.listFiles();
		try {
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				TarArchiveEntry entry = new TarArchiveEntry(file, file.getName());
				tarStream.putArchiveEntry(entry);
				FileInputStream in = new FileInputStream(file);
				IOUtils.copy(in, tarStream);
				in.close();
				// closeArchiveEntry must follow each copy so the entry is padded and finished
				// before the next one starts.
				tarStream.closeArchiveEntry();
			}
			tarStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Boolean exportLogMessages(String condition, int maximumNumberOfRecords, File directory,
			List<Long> exportedSignatures) throws ErrorNoDataAvailable, ErrorTooManyRecords, SQLException {
		Boolean result = true;
		// A fresh map per export, so the _Fc- counters restart at each export.
		exportedFiles = new HashMap<String, Integer>();
		// Collect all log data together with the according file name for this
		// log
		ArrayList<ExportLogData> logMessages = collectLogMessages(condition, maximumNumberOfRecords, directory);
		// Go through all log messages and write the base64 encodings to the
		// correct files
		for (ExportLogData message : logMessages) {
			File filename = message.getFilename();
			// Each log goes into its own file as one base64 line without a trailing newline, the
			// form importLogsFromFile reads back line by line.
			try (FileWriter filewriter = new FileWriter(filename)) {
				// Get the base64 encoded export from the exportLogData object
				// and
				// write it to the file
				String base64Output = Base64.getEncoder().encodeToString(message.getLogBytes().toByteArray());
				filewriter.write(base64Output);
			} catch (IOException e) {
				System.err.println(e.getMessage());
				// A failed write makes the result false, and doExportData then skips marking even
				// though the signature is collected below.
				result = false;
			}
			exportedSignatures.add(message.getSignatureCounter());
		}
		return result;
	}

	/**
	 * Runs one query with the caller's condition and rebuilds each row as a TSELogMessageData with
	 * its stored signature and ASN.1 encoding; a named directory also yields the export file name
	 * for each row.
	 */
	private ArrayList<ExportLogData> collectLogMessages(String condition, int maximumNumberOfRecords, File directoryForExport)
			throws ErrorNoDataAvailable, ErrorTooManyRecords, SQLException {
		ArrayList<ExportLogData> result = new ArrayList<ExportLogData>();
		getOrCreateDatabaseManager();
		TableColumnHashMap dataTableColumns = getOrCreateTSEDataColumns();
		TableColumnData sigCounterColumn = dataTableColumns.get("SIGNATURE_COUNTER");
		TableColumnData transCounterColumn = dataTableColumns.get("TRANSACTION_COUNTER");
		TableColumnData formatVersionColumn = dataTableColumns.get("FORMAT_VERSION");
		TableColumnData logTypeColumn = dataTableColumns.get("LOG_TYPE");
		TableColumnData operationTypeColumn = dataTableColumns.get("OPERATION_TYPE");
		TableColumnData processTypeColumn = dataTableColumns.get("PROCESS_TYPE");
		TableColumnData processDataColumn = dataTableColumns.get("PROCESS_DATA");
		TableColumnData auditDataColumn = dataTableColumns.get("AUDIT_DATA");
		TableColumnData serialNumberColumn = dataTableColumns.get("TSE_SERIAL_NUMBER");
		TableColumnData signatureAlgoColumn = dataTableColumns.get("SIGNATURE_ALGORITHM");
		TableColumnData signatureParamsColumn = dataTableColumns.get("SIGNATURE_PARAMETERS");
		TableColumnData timestampColumn = dataTableColumns.get("LOGGING_TIME");
		TableColumnData clientIDColumn = dataTableColumns.get("CLIENT_ID");
		TableColumnData signatureValueColumn = dataTableColumns.get("SIGNATURE_VALUE");
		TableColumnData runningNumberColumn = dataTableColumns.get("RUNNING_NUMBER");
		TableColumnData[] dataColumnsAsArray = new TableColumnData[] { (sigCounterColumn), (transCounterColumn),
				(formatVersionColumn), (logTypeColumn), (operationTypeColumn), (processTypeColumn), (processDataColumn),
				(auditDataColumn), (serialNumberColumn), (signatureAlgoColumn), (signatureParamsColumn),
				(timestampColumn), (clientIDColumn), (signatureValueColumn), (runningNumberColumn) };
		ArrayList<TableFieldValueAssignment> dataSQLResults = databaseManager.selectFromDB(TSEDataTableName,
				dataColumnsAsArray, condition);
		// Zero rows give ErrorNoDataAvailable; a positive limit that is exceeded gives
		// ErrorTooManyRecords before any row is converted, while a limit of 0 or below means no
		// limit. Limit 5 with 6 rows throws.
		if (dataSQLResults.size() < 1) {
			throw new ErrorNoDataAvailable("ErrorNoDataAvailable: No data found for export!");
		} else if (maximumNumberOfRecords > 0 && dataSQLResults.size() > maximumNumberOfRecords) {
			throw new ErrorTooManyRecords(
					"ErrorTooManyRecords: The number of records found (" + dataSQLResults.size()
					+ ") exceeds the maximum number of records passed (" + maximumNumberOfRecords + ")!");
		}
		for (TableFieldValueAssignment row : dataSQLResults) {
			// Optional columns fall back to TableFieldValue.defaultValues() when missing from the
			// row; log type, serial number, signature counter, time and running number are read
			// with get and must be present. The two nulls stand for additional and internal data,
			// which the table does not hold.
			TSELogMessageData rowData = new TSELogMessageData(
					LogType.fromObjectIdentifier(row.get(logTypeColumn).getStringValue()),
					row.getOrDefault(clientIDColumn, TableFieldValue.defaultValues()).getStringValue(),
					row.getOrDefault(formatVersionColumn, TableFieldValue.defaultValues()).getLongValue(),
					row.getOrDefault(signatureAlgoColumn, TableFieldValue.defaultValues()).getStringValue(),
					row.get(serialNumberColumn).getRawValue(),
					OperationType.fromName(
							row.getOrDefault(operationTypeColumn, TableFieldValue.defaultValues()).getStringValue()),
					row.getOrDefault(processTypeColumn, TableFieldValue.defaultValues()).getStringValue(),
					row.getOrDefault(processDataColumn, TableFieldValue.defaultValues()).getRawValue(),
					row.getOrDefault(auditDataColumn, TableFieldValue.defaultValues()).getRawValue(), null, null,
					row.getOrDefault(transCounterColumn, TableFieldValue.defaultValues()).getLongValue(),
					row.get(sigCounterColumn).getLongValue(), row.get(timestampColumn).getInstantValue(),
					row.get(runningNumberColumn).getLongValue());
			// Console trace per row; it has no effect on the result.
			System.out.println("Signature for " + row.get(sigCounterColumn).getLongValue());
			byte[] signatureValue = row.get(signatureValueColumn).getRawValue();
			// The stored signature is attached before encoding, so the ASN.1 bytes below include
			// it.
			rowData.setSignatureValueASN1(signatureValue);
			ByteArrayOutputStream rowDataBytes = rowData.convertToASN1Encodable();
			long rowSignatureNumber = row.get(sigCounterColumn).getLongValue();
			// Export file names are computed only for a named folder; lookups by signature number
			// pass a File built from an empty string and keep this empty name.
			File filename = new File("");
			if (!directoryForExport.getName().equals("")) {
				filename = getLogMessageFilename(rowData, directoryForExport);
			}
			result.add(new ExportLogData(rowSignatureNumber, rowData, signatureValue, rowDataBytes, filename));
		}
		return result;
	}

	/**
	 * Sets EXPORTED to 1 for every row with each exported signature counter, copies included; a
	 * failed update is printed and the others continue, and true is returned in every case.
	 */
	private Boolean markLogsAsExported(String condition, ArrayList<Long> exportedSignatures) throws SQLException {
		Boolean result = true;
		// Prepare condition for database selection
		getOrCreateDatabaseManager();
		TableColumnHashMap dataTableColumns = getOrCreateTSEDataColumns();
		TableColumnData exportedCounterColumn = dataTableColumns.get("EXPORTED");
		TableFieldValueAssignment newData = new TableFieldValueAssignment();
		newData.put(exportedCounterColumn, new TableFieldValue(1));
		for (Long l : exportedSignatures) {
			try {
				// One update per signature counter, with the counter formatted into the condition
				// as a plain number.
				databaseManager.updateDB(TSEDataTableName, newData, String.format("SIGNATURE_COUNTER = %d", l));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Within one export, the first log with a given base name gets base.log, the second
	 * base_Fc-1.log and the third base_Fc-2.log, counted in exportedFiles.
	 */
	private File getLogMessageFilename(TSELogMessageData log, File subdir) {
		String basic_filename = log.getExportFilename(log);
		String file_counter_part = "";
		int file_counter = exportedFiles.getOrDefault(basic_filename, 0);
		if (file_counter > 0) {
			// Add a counter for every file besides the first
			file_counter_part = "_Fc-" + Integer.toString(file_counter);
		}
		exportedFiles.put(basic_filename, file_counter + 1);
		String extension = "log";
		File filename = new File(subdir,
				basic_filename + file_counter_part + "." + extension);
		return filename;
	}

	private void checkCertificateExpiration() throws ErrorCertificateExpired {
		// Uses the JVM clock; the time-update calls pass the time they stored instead.
		checkCertificateExpiration(Instant.now());
	}

	private void checkCertificateExpiration(Instant currentTime) throws ErrorCertificateExpired {
		// Strictly before: a certificate that ends exactly at currentTime still passes.
		// signatureManager must already exist.
		if (signatureManager.getCertificateExpirationDate().toInstant().isBefore(currentTime)) {
			throw new ErrorCertificateExpired(
					"ErrorCertificateExpired: The certificate has expired on " + signatureManager.getCertificateExpirationDate());
		}
	}

	private void checkTimeSynchronisation() throws SQLException, ErrorTimeNotSet {
		// Any stored value below 1, the 0 written by the constructor or the 0 for a missing row,
		// means the time is not set.
		if (getTimeSyncState() < 1) {
			throw new ErrorTimeNotSet(
					"ErrorTimeNotSet: The time has not been set since the last start of the Secure Element! "
							+ "Please set the time and retry.");
		}
	}

	/**
	 * Converts a date-time String in the format YYYYMMDDhhmmss to a
	 * Java-compatible date-time object. If the parameter string is empty or
	 * null, the method returns null.
	 *
	 * @param dateTimeYYYYMMDDhhmmss
	 *            Date-time as text in the format YYYYMMDDhhmmss
	 * @return ZonedDateTime containing the given date and time
	 * @throws DateTimeParseException
	 */
	private ZonedDateTime stringToGermanDateTime(String dateTimeYYYYMMDDhhmmss) throws DateTimeParseException {
		// The text is read as a local time in Europe/Berlin; in the spring-forward gap
		// ZonedDateTime.of moves it later by the gap length, and in the autumn overlap it keeps
		// the earlier offset.
		ZonedDateTime result = null;
		if (dateTimeYYYYMMDDhhmmss != null && !dateTimeYYYYMMDDhhmmss.equals("")) {
			// Change format for date text to data time format
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
			// LocalDateTime.parse throws DateTimeParseException for anything that does not match
			// the fourteen-digit pattern, which the timeframe export maps to
			// ErrorParameterMismatch.
			LocalDateTime dateTime = LocalDateTime.parse(dateTimeYYYYMMDDhhmmss, formatter);
			// Generate German date time format object based on date text
			result = ZonedDateTime.of(dateTime, java.time.ZoneId.of("Europe/Berlin"));
		}
		return result;
	}

	/**
	 * Converts a date-time object to a String in the format YYYYMMDDhhmmss.
	 *
	 * @param time
	 *            The date-time to be converted
	 * @return String containing the given date and time in the format
	 *         YYYYMMDDhhmmss
	 */
	private String GermanDateTimeToString(ZonedDateTime time) {
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
		// Formats in the zone the value already carries; executeTransactionStep converts to
		// Europe/Berlin before calling it.
		String formattedString = time.format(formatter);
		return formattedString;
	}
}
