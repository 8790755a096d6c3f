/*
 * Moves CustomerAssortment entities between files and the "businessdata" persistence unit through
 * the IDataInterchange service, importing or exporting depending on getDirection(). run(listener)
 * first claims the running flag, then calls init, which reads the interchange configuration, opens
 * the entity manager, resolves the file URL and opens the smooks handle. On import, each file
 * matching the configured pattern is parsed into entity covers, which pass through
 * startDatabaseTransaction, doDatabaseTransactionStep once per record, and
 * finishDatabaseTransaction. On export, entities are read page by page in id order, wrapped in
 * covers, serialized and written to one file per page, which is then renamed. The fields em,
 * smooks, file, out, exportPath and entityCoverList carry state from init into run, and run's
 * finally block closes them and resets the running state.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerAssortmentCover;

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

/**
 * Each run keeps its working state in instance fields, so run refuses to start while
 * setExportRunningIfIdle reports that a run is already active.
 */
public class CustomerAssortment extends WorkerThreadRunnable {

	/**
	 * Serves as the log prefix and the registered name, and is part of the smooks configuration
	 * path and the report file name built in init.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerAssortment";

	public CustomerAssortment() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Key passed to the data interchange for per-entity settings (superindex handling, import
	 * block size) and matched against event types in reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerAssortment";

	/**
	 * Selects the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; with
	 * "MERGE" every record goes through mergeIntoExistingEntities, and a value other than the
	 * three tested ones leaves records unwritten.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(CustomerAssortment.class);

	/**
	 * Empty, so the isEmpty check in persistAndMarkAsLatestImport skips the second, marker-setting
	 * transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's finally block; it is shared by every import step and
	 * every export page.
	 */
	private EntityManager em;
	/**
	 * Stream pair and path for the export page currently being written, taken from
	 * createExportFileComponents; run's finally block closes the pair when file is set.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every import, export and
	 * report call and released in run's finally block.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: cleared before the page is filled, and cleared again when run
	 * ends and in finalize.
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
		// Empties the cover list and the inherited removed-entity record when the object is
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so no notifyInitializationStep calls are made.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}
		// A second concurrent call only removes its progress bar and returns, leaving the active
		// run untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init returns null when the entity manager cannot be created or no import file matches,
		// and it throws on a broken smooks configuration; in each case configuration stays null,
		// so this finally block closes the entity manager, removes the progress bar and clears the
		// running flag before run returns or the exception propagates.
		try {
			configuration = init(getDirection());
		} finally {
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
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}

				// The configured import name may be a pattern; each matching file is handled in
				// turn, and the file URL is overwritten with that file's absolute path so later
				// reads and the deletion refer to the current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) { // 1...n
																			// files
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em); // call lookups to prevent multiple
											// look
											// ups during filtering
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress is estimated from the stream's available byte count and an assumed
					// 10 bytes per element, so 5,000 bytes count as about 500 elements.
					setLength(contents.available());
					setAvgElementSize(10); // about 10 byte per element to import
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// The parse result is an array of entity covers whose root element is
					// "CustomerAssortmentList"; when it is null nothing is written, but post
					// functions and the error check still run.
					result = dataInterchange.importSource(smooks, contents, "CustomerAssortmentList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					// For 250 covers this opens one transaction, makes 250 step calls (with
					// intermediate commits decided per step) and ends with one final commit.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int resultIndex = 0; resultIndex < resultLength; resultIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[resultIndex], counter,
									importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions gathered by rememberException during parsing or persisting make
					// the errors get reported and keep the file in place; only an error-free file
					// can be deleted, and only when DeleteFileAfterImport is set.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport())
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else { // EXPORT

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerAssortment> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CustomerAssortment.class);
				Root<net.pelnono.app.pos.common.entities.CustomerAssortment> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CustomerAssortment.class);
				// Ordering by id keeps the offset paging below stable, so consecutive pages
				// neither overlap nor skip rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerAssortment> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerAssortment> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// With a block size of 1000 and 2500 rows, pages at offsets 0, 1000 and 2000
				// return 1000, 1000 and 500 entities, each written to its own file; the query at
				// offset 2500 returns nothing and ends the loop.
				while (true) {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerAssortment> typedQuery = em
							.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// On an empty page, when exportPath holds a path from an earlier page or run,
					// the file at that path is deleted and the deletion is logged and reported to
					// the monitor.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt = cnt + count;
						// Reads the returned array by position: the target path, the file stream,
						// then the output stream that the serialized text is written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// For export, progress counts 10 units per record at 1 unit per element,
						// so 500 records give a length of 5000.
						setLength(10 * count);
						setAvgElementSize(1); // 1 byte per element to export
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// The whole page is serialized into memory first, from a Vector copy of
						// the cover list, and then written to the stream as UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// The renamed file keeps all but the last three characters of the written
						// name, so a 15-character name becomes its first 12 characters.
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath,
								newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
					// Only an empty or null page ends the loop, so a final page shorter than the
					// block size still triggers one more query.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} // while full result
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Runs on every exit path: it releases the streams, the smooks handle and the entity
			// manager, marks the run done and idle, and clears the cover list.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null)
				em.close();
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Prepares everything run needs and returns the configuration, or null when run should stop
	 * quietly; a smooks configuration that cannot be read is raised as a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// read configuration by symbolic location
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("CUSTOMERASSORTMENT", null);
		// Both base paths fall back to an empty string when the DATAINTERCHANGE configuration
		// lacks them.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// Pauses 500 ms before setup; an interruption only ends the pause early.
			Thread.sleep(500);
		} catch (InterruptedException dummy) {
			// ignore
		}

		// A failure while building the transformer or the entity manager is logged and turns into
		// a null return, which makes run clean up and stop.
		try {
			// Use the TransformerFactory to instantiate a Transformer
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true); // indeterminated progress
			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// Entity manager for the "businessdata" unit; run and the transaction methods use it,
			// and run closes it when it finishes.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// Export writes to one fixed path; import treats the name as a pattern, and init returns
		// null when nothing matches it.
		if (direction == IDataInterchange.Direction.EXPORT) {
			// EXPORT
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// IMPORT
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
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
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
			try {
				// The configuration file depends on the direction, for example
				// "smooks/CustomerAssortment-import.xml" for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for events, which reactsToEventType then
					// filters.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Reporting is enabled only at debug level and with a non-empty directory,
					// writing a file such as "CustomerAssortment-export-report.html" in that
					// directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report"
								+ ".html";

						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook with an empty body, called after each imported file and after each exported page with
	 * the shared entity manager.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Logs the record number counted from one, so index 0 of 300 appears as "#1/300", builds a
	 * message for constraint violations, missing references or other failures, and always
	 * remembers the exception so run reports errors and keeps the file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());

				}

			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator()
								+ "{1}" + System.lineSeparator(), exception.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
								entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Hook with an empty body, called for each record before validation and the write.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing the entity manager detaches entities from earlier files before the transaction
	 * opens; the open transaction is then used by the steps and committed by
	 * finishDatabaseTransaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The block size comes from the data interchange for this entity; with 500, intermediate
		// commits happen before the records at indexes 500, 1000 and so on, never before the first
		// one.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		// A failing record is logged and remembered but does not stop the batch, and the counter
		// still advances past it.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) { // Catch exception if any
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42nd record, so 420 records add about 2 seconds.
		if (counter.current % 42 == 0) {
			// short pause every 42 records
			try {
				Thread.sleep(200);
			} catch (InterruptedException dummy) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener hears about progress when the count reaches a multiple of its substep
			// size or when more than 2.5 seconds have passed since the last notice.
			if (counter.current % importListener.getInitializationSubStepNotifySize() == 0
					|| (thisStepTime - counter.lastStepTime) > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
						counter.total);
			}
		}
	}

	/**
	 * Sends a last progress notice with the final count and then commits with the final flag set,
	 * closing the transaction opened by startDatabaseTransaction.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCustomerAssortmentCover = entityCover instanceof CustomerAssortmentCover;

		// check here whether external references are still valid/available, in
		// case the mains are stored in a different bundle
	}

	/**
	 * Writes one entity in its own transaction; afterwards, unless the mode is REMOVE and only
	 * when a marker property is set, a second transaction sets the marker to 0 on every row where
	 * it is 1 and then sets it to 1 on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit(); // import
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set before the marker transaction starts, so it
			// applies to both update statements.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			// 2nd commit to database - latestImport
			entityManager.getTransaction().begin();
			// reset all entities, which have importMarker set including
			// current
			// one
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			// set latest id entity as latest
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit(); // latest
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * Casts the id value to String, so an entity whose id is of another type makes this throw a
	 * ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Used by export for each entity of a page; the argument must be a CustomerAssortment entity
	 * for the cast to succeed.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomerAssortmentCover((net.pelnono.app.pos.common.entities.CustomerAssortment) entity);
	}

	/**
	 * Hook with an empty body, called once per import file before parsing starts.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// place caching of references here - they will be called once before any entry will be imported
	}

	/**
	 * Returns true only for the event type "CustomerAssortment"; all other types, and null, give
	 * false.
	 */
	public boolean reactsToEventType(String eventType) {
		if (MAIN_ENTITY_NAME.equals(eventType)) {
			return true;
		} else {
			return false;
		}
	}
}
