/*
 * Moves cash register records between the database and files, importing or exporting according to
 * the direction held in the inherited worker state. run() refuses to start while another run of
 * this worker is active, and init() loads the interchange configuration, opens an entity manager
 * and the smooks handle, and fixes the file URL. On import, each matching file is parsed into
 * entity covers and persisted inside one transaction per file, with intermediate commits in
 * blocks. On export, the table is read in pages ordered by id, and each page goes to its own file.
 * The entity manager, streams, export path, smooks handle and cover list are instance fields that
 * init and run fill and that run's finally block releases, so one instance serves one run at a
 * time.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashRegisterCover;
import net.pelnono.app.pos.common.entities.CashRegister;

import org.eclipse.osbp.core.api.persistence.ICustomEntityManager;
import org.eclipse.osbp.datainterchange.api.DataInterchangeCounter;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.entities.EntityUtils;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration;
import org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class Register extends WorkerThreadRunnable {
	public Register() {
		super();
		log.debug("instantiated");
		setName("Register");
	}
	/**
	 * Used in log lines, in the smooks configuration path and report file name, and as the key for
	 * the per-interchange block size and superindex settings.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Register";

	/**
	 * Compared with incoming event types in reactsToEventType and printed as the record label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "CashRegister";

	/**
	 * Picks the write strategy in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * "PERSIST", "MERGE" or "REMOVE"; any other value leaves the entity unwritten. It is static,
	 * so all instances share it.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(Register.class);

	/**
	 * Kept empty, so persistAndMarkAsLatestImport skips its marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/** The em. */
	private EntityManager em;

	/** The file. */
	private OutputStream file;

	/** The out. */
	private OutputStream out;

	/** The export path. */
	private Path exportPath;

	/** The transformer factory. */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/** The transformer. */
	private Transformer transformer;

	/** The smooks. */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for each export page: cleared before a page is filled, again at the end of run, and
	 * in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Drops the cover references and the removed-entities record when the worker is garbage
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an import listener, so no initialization progress steps are reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the running state is claimed, so nothing needs resetting here.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Leaves an active run untouched; only this caller's progress bar is removed.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		/*
		 * Get the DataInterchangeConfiguration of the REGISTER data
		 * interchange, e.g. for the export/import filenames.
		 */
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// A null configuration means init failed or found no import file. The entity manager
			// is closed and the state is set back to idle, so later runs are not blocked. This
			// also happens when init throws, and that exception then propagates out of run.
			if (configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if (configuration == null) {
			return;
		}
		// Also read by the finally block's closing debug line.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Register load.", 0.4, 0.45, 0, 0);
				}
				// file location to import due to pattern
				File[] list = getFilesMatchingThePattern(getFileURL());

				// Each file gets its own parse and transaction. The file URL is replaced with the
				// file's absolute path, so later getFileURL and getFilePath calls refer to the
				// current file.
				for (File importFile : list) {
					// preparing for matching imports

					setFileURL(Paths.get(importFile.toURI()).toAbsolutePath().toString());

					// A hook that does nothing here; subclasses can preload lookups against the
					// open entity manager.
					setLookupCaches(em);

					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					// Together with the byte count from available(), this feeds the progress
					// estimate for the parse.
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());

					// Parses the stream as UTF-8 with the import smooks handle, starting at the
					// "CashRegisterList" element; a non-null result is used as an IEntityCover
					// array.
					result = dataInterchange.importSource(smooks, contents, "CashRegisterList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;

						// Clears the entity manager and opens a transaction. The steps persist
						// each cover and commit every block, and finishDatabaseTransaction makes
						// the final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int i = 0; i < resultLength; i++) {

							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Runs whether or not the parse produced a result.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// The imported file is deleted only when no exceptions are recorded and
					// deletion is configured; otherwise the errors are reported and the file
					// stays.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				// EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();

				CriteriaQuery<CashRegister> criteriaQuery = criteriaBuilder.createQuery(CashRegister.class);

				Root<CashRegister> beanRoot = criteriaQuery.from(CashRegister.class);

				// Ordering by id keeps the offset paging stable, so pages neither overlap nor skip
				// rows between queries.
				CriteriaQuery<CashRegister> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<CashRegister> allResults = null;
				// Page size from the configuration. With 500 and 1200 rows, the pages hold 500,
				// 500 and 200 rows, and a fourth, empty page ends the loop; each non-empty page
				// becomes its own file.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<CashRegister> typedQuery = em.createQuery(select);

					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {

						int count = allResults.size();
						cnt = cnt + count;
						// Element 0 is the target path, 1 the file stream and 2 the stream written
						// to; each page opens a new trio.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
		
						entityCoverList.clear();
						
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for a page is sized at ten units per record.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole page is serialized into memory first, then written as UTF-8
						// bytes, and both streams are closed before the rename.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The new name drops the last three characters of the written file name,
						// so a 12-character name becomes 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty page that ends the loop, and acts only when some
						// page of this or an earlier run set an export path.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");

							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (java.io.FileNotFoundException e) {
			// A missing file is logged and sent to the monitor only; unlike the general case
			// below, it is not recorded, reported or flagged as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is recorded and reported, and the execution is flagged failed,
			// before the finally block resets the state.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams if an export page was ever opened; on the normal path they are
			// already closed at the end of each page.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			} // file

			// Releases the smooks handle and the entity manager and sets the state back to idle,
			// whatever the outcome.
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			} // smooks
			if (em != null) {
				em.close();
			} // em
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	} // run

	/**
	 * Execute some initializations.
	 *
	 * @param direction
	 *            the direction
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		/*
		 * The definition of this datainterchange, e.g. the blocksize, the
		 * import/export filenames, ...
		 */
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(
				"REGISTER", null);
		/* The configuration for the base-paths for export and import. */
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"import-Basepath", "");

		// short pause before initializing
		try {
			// A fixed half-second pause before setup; an interruption only shortens it.
			Thread.sleep(500L);
		} catch (InterruptedException e) {
		}

		try {
			// XML output is indented by four spaces, encoded as UTF-8 and marked standalone.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Opens the entity manager on the "businessdata" unit. Any exception in this block is
			// logged and turned into a null return, which makes run clean up and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export target is base path, slash, configured name: base "/data/out" and name
			// "reg.xml" give "/data/out/reg.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import name is treated as a pattern. When nothing matches, init returns null
				// and run ends without importing.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em)
					.setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads "smooks/Register-import.xml" or "smooks/Register-export.xml" from this
				// class's bundle, depending on the direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this worker for events; see reactsToEventType.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A report is produced only with debug logging on and a non-empty report
					// directory, as e.g. "dir/Register-export-report.html".
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				// A configuration that fails to open becomes an unchecked exception, which reaches
				// the caller through run's cleanup block.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	/**
	 * Gets the export path.
	 *
	 * @return the export path
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * The functionality executed at several points during EXPORT or after IMPORT.
	 * 
	 * @param direction
	 *            the direction of the ongoing datainterchange
	 * @param entityManager
	 *            the opened EntityManager maybe used for additional db-access
	 * 
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {

	}

	protected void logImportException(IEntityCover entityCover, Exception pException, int currentNumberOfRecords, int totalNumberOfRecords) {

		String message = null;
		// The position is printed 1-based: current 0 with total 20 logs "#1/20".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, pException);

		// The follow-up message depends on the exception type: constraint violations list
		// property, value and violation, a missing reference gives its reason, and anything else
		// suggests a duplicate entity.
		if (pException instanceof ConstraintViolationException) {

			ConstraintViolationException constraintViolationException = (ConstraintViolationException) pException;
			for (ConstraintViolation<?> violation : constraintViolationException.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value,
							violation.getMessage());
				}
			}
		} else if (pException instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), pException.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}

		// The message stays null only when error logging is off; the exception is still recorded
		// below.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(pException);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Detaching previously managed entities before the transaction keeps memory bounded across
		// files.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the transaction is still opened and
		// later committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Register", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Do database transaction step.
	 *
	 * @param entityManager
	 *            the entity manager
	 * @param entityCover
	 *            the entity cover
	 * @param counter
	 *            the datainterchange counter
	 * @param importListener
	 *            the listener for progress bar
	 * @param dataInterchange
	 *            the used dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size comes from the data interchange settings. With 100, commits happen before
		// the entries at positions 100, 200 and so on, never before the first.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			// commit the block collected so far
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);
		// A failing entity is logged and recorded, and the loop goes on to the next one within the
		// same transaction.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42nd entity: with 100 entities, after the 42nd and the 84th.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				// sleeping aborted!
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener hears of progress when the count reaches a multiple of its notify size, or
		// when more than 2.5 seconds have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Register", 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Finish database transaction.
	 *
	 * @param entityManager
	 *            the entity manager
	 * @param counter
	 *            the datainterchange counter
	 * @param importListener
	 *            the import listener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Register", 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit passes true, while the block commits in doDatabaseTransactionStep pass
		// false.
		commitToDatabase(entityManager, true, counter.current);

	}

	/**
	 * Do some checks on databaseposition, relationsships, values, etc - which
	 * CANNOT be done at marshall phase.
	 * 
	 * @param entityCover
	 *            the entityCover on which some checks should be made
	 * @throws MissingReferenceException
	 *             if any check fails
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCashRegisterCover = entityCover instanceof CashRegisterCover;
	}

	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {

		// Writes a single entity in its own transaction, separate from the block import path.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// The entity is merged first because JPA can only remove a managed instance.
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		// set the result as latest imported result
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Runs only when a marker property is configured and the mode is not REMOVE. The first
		// update clears the flag on every row that holds it, and the second sets it on this
		// entity's id, so at most one row ends up flagged.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Asks EclipseLink for pessimistic locking during the marker transaction.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			// invalidate the current latest imported result
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();

			// remember the new result as the latest imported
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
					.executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * Gets the id.
	 *
	 * @param entity
	 *            the entity
	 * @return the id
	 */
	protected String getId(IEntity entity) {
		// Requires a String id; any other id type fails the cast.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Export reads only CashRegister rows, so the cast holds for each entity passed in from
		// run.
		return new CashRegisterCover((CashRegister) entity);
	}

	protected void setLookupCaches(EntityManager em) {

	}

	public boolean reactsToEventType(String eventType) {
		// True only for the exact event type "CashRegister".
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
