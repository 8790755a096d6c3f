/*
 * Imports and exports CustomerGroup records between files and the "businessdata" database through
 * the data-interchange service, as a worker job. run first claims the export-running flag and
 * calls init, which loads the job configuration, opens the entity manager and opens the
 * Smooks-style handle that run then uses for parsing or writing. On import, each file matching the
 * configured pattern is parsed into covers, which startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction store in one transaction with
 * intermediate commits. On export, the table is read in id-ordered pages and each page is written
 * to its own file. The finally block of run always releases the handle and the entity manager and
 * returns the job to idle.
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
import java.util.Iterator;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupCover;
import net.pelnono.app.pos.common.entities.CustomerGroup;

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
 * Datainterchange job for CustomerGroup<->List
 *
 */
public class CustomerGroupAll extends WorkerThreadRunnable {

	/**
	 * Used as the job name, in log text, to build the Smooks config and report file names, and to
	 * look up the per-job import block size and superindex setting.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerGroupAll";

	/**
	 * Default constructor.
	 */
	public CustomerGroupAll() {
		// The logger is static, so it is already initialised when the constructor logs.
		super();
		log.debug("instantiated");
		// Sets the thread name to the job name.
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Entity name used for the import result root ("CustomerGroupList") and matched in
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerGroup";

	/**
	 * import mode. PERSIST, MERGE, REMOVE. Default: MERGE
	 *
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(CustomerGroupAll.class);
	/**
	 * Thread friendly property - all threads will update latest imported entries
	 * to this DB-property.
	 */
	private static String markerPropertyForLatestImport = "";

	/**
	 * Thread friendly property - all threads will update latest exported entries
	 * to this DB-property.
	 */
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in the finally block of run, so it lives for exactly one run.
	 */
	private EntityManager em;
	/**
	 * Export stream pair from createExportFileComponents; both are non-null only while a block is
	 * being written, which lets the finally block in run tell whether a write was interrupted.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open and passed back to every import, export and
	 * close call.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export block; cleared before filling so each file holds only its own page.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	/**
	 * Reads the exportStatus field, which this class itself never changes from IDLE.
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Clears the cached covers and removed entities when the object is finalized, the same cleanup
	 * the end of run performs.
	 */
	@Override
	protected void finalize() {
		// cleanup cached entities
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an import listener, so no initialization progress is reported.
		run(null);
	}

	/**
	 * Runs one import or export in the direction returned by getDirection.
	 */
	public void run(IEntityImportInitializationListener importListener) {

		// Without the interchange service there is nothing to parse or write with, so the job
		// returns before touching the running flag.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange.example");
			return;
		}

		// Only one run at a time: if the flag is already set, this call backs off and leaves the
		// active run untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		try {
			// init may return null or throw; in both cases the finally below closes the entity
			// manager and resets the running flag, so a failed setup never leaves the job blocked.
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
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerGroupAll load.", 0.4, 0.45, 0, 0);
				}

				// Each matching file is handled in turn with its own parse and transaction.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// Stores the absolute path so getFileURL and getFilePath refer to the current
					// file for the rest of this iteration.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress is estimated from the bytes available on the stream, with an
					// assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The import root is named after the main entity plus "List"; the result, when
					// present, is an array of covers.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file go through one transaction;
						// doDatabaseTransactionStep may commit part of it along the way.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted after import only when no exception has been remembered;
					// otherwise the errors are reported and the file is kept.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()){
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {

				// export
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// use a criteria to iterate through whole resultset.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CustomerGroup> criteriaQuery = criteriaBuilder.createQuery(CustomerGroup.class);
				Root<CustomerGroup> beanRoot = criteriaQuery.from(CustomerGroup.class);
				// Ordering by id keeps the paging below stable, so consecutive pages neither
				// overlap nor skip rows.
				CriteriaQuery<CustomerGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<CustomerGroup> allResults = null;
				// Page size for the export. For example, with 500 and 1200 rows the pages start at
				// 0, 500 and 1000, with sizes 500, 500 and 200; the fourth query comes back empty
				// and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<CustomerGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						// cnt is both the running total and the offset of the next page.
						cnt += count;

						// Each non-empty page gets a fresh file: index 0 is its path, 1 and 2 are
						// the streams to close after writing.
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
						// Progress for a block is scaled as 10 units per record with an element
						// size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The whole block is rendered into memory first and then written in
							// one call as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Nulling the streams after closing tells the finally block there is
						// nothing left open.
						file = null;
						out = null;
						String newname = exportPath.getFileName().toString();
						// Renames the written file to its name without the last three characters;
						// for example, a 12-character name becomes its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Runs on the empty page that ends the loop; if a file path was recorded,
						// that file is deleted.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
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
			
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			// Other failures are remembered, reported and flag the execution as failed.
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams only when an exception came between opening and closing a block
			// file.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the interchange handle opened in init.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			removeProgressBar();
			// Marks the job done and clears the running flag so the next run can start.
			setExecutionDone(true);
			setExportIdle();

			// cleanup cached entities
			entityCoverList.clear();

			// Drops cached entities so they are not kept until the next run.
			clearRemovedEntities();

			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}

		}

	}

	/**
	 * Prepares one run: returns the configuration on success, or null when the entity manager
	 * cannot be opened or no import file matches, which run treats as skip-and-clean-up.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Job configuration is looked up under the upper-case key "CUSTOMERGROUPALL".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUPALL", null);

		// Base paths default to an empty string, so file names then resolve as "/" plus the
		// configured name.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Waits 500 ms before setup; an interrupt only ends the wait early.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// nothing to do.
		}
		try {
			// XML output is indented by 4 spaces and declared as standalone UTF-8 text/xml.
			transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			// install the transformerFactory and configure
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any exception up to here, including failure to open the entity manager, returns
			// null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export target is the export base path joined with the configured export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// With no matching file the import is skipped: null makes run close the entity
				// manager and go idle.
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
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Config path is "smooks/", the job name, "-" and the lower-cased direction, plus
				// ".xml", for example smooks/CustomerGroupAll-import.xml when the direction prints
				// as IMPORT.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(this.getClass()),
						new StringBuilder("smooks/").append(DATA_INTERCHANGE_NAME).append("-").append(direction.toString().toLowerCase()).append(".xml")
								.toString());
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this job as event listener; reactsToEventType then
					// filters events by entity name.
					dataInterchange.setEventListener(this);
				}
				// Binds the entity manager to the handle so parsing can use it.
				dataInterchange.setEntityManager(smooks, em);

				// Reporting is set up only at debug level and only when a report directory is
				// configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug(new StringBuilder("Reportfile:").append(filename).toString());
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A broken configuration is rethrown unchecked; it leaves run through the setup
				// finally block, which has already reset the job.
				throw new RuntimeException(new StringBuilder("The smooks configuration file smooks/").append(DATA_INTERCHANGE_NAME).append("-")
						.append(direction.toString().toLowerCase()).append(".xml seems to contain an error.").toString());
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Hook called after each imported file and after each exported block; empty here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	};

	/**
	 * Logs one failed record without stopping the import: the record is numbered from 1, so
	 * current 0 of 250 prints as "#1/250".
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {

		log.error("{} #{}/{}: ", new Object[] {MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception});

		String message = null;

		// Validation failures get a message built from a violation's bean, property path, invalid
		// value and text.
		if (exception instanceof javax.validation.ConstraintViolationException) {
			for (final Iterator<?> iterator = ((ConstraintViolationException) exception).getConstraintViolations().iterator(); iterator.hasNext();) {
				final ConstraintViolation<?> constraintViolation = (ConstraintViolation<?>) iterator.next();
				final Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(), value, constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			// Any other exception is reported with the cover's class name and a hint about
			// duplicates.
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// Remembering the exception makes run report errors and keep the import file.
		rememberException(exception);
	}

	/**
	 * Does nothing...
	 *
	 * @param entityCover
	 *            the cover that contains the entity
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// do nothing
	}

	/**
	 * Clears the persistence context so entities from an earlier file are not reused, then opens
	 * the transaction that the step and finish methods continue.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction still starts and finish
		// still commits.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerGroupAll", 0.4, 0.5, counter.current, counter.total);
		}

		return counter;
	}

	/**
	 * Stores one cover inside the open transaction and advances the counter.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The job's block size must be positive for the modulo below.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits in blocks before the record that starts a new block: with a block size of 100,
		// commits happen before records 100, 200 and so on, never before the first.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}

			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// Blobs are attached before validation; the hook is empty here.
		addBlobs(entityCover);
		try {
			// Validation and storing share one catch, so a failing record is logged and the loop
			// goes on with the next.
			validateEntity(entityCover);

			// now persist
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

		// The counter advances even for failed records, so the commit and progress cadence follows
		// input positions.
		counter.current = counter.current + 1;

		// Sleeps 200 ms after every 42nd record; an interrupt only ends the sleep.
		if (counter.current % 42 == 0) {
			// short pause every 42 records
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// nothing to do.
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Reports progress when the count hits a multiple of the listener's sub-step size or more
		// than 2500 ms have passed since the last report.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500L)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CustomerGroupAll", 0.4, 0.5, counter.current, counter.total);
		}

	}

	/**
	 * Sends a final progress report, then commits the rest of the open transaction with the final
	 * flag set.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerGroupAll", 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Hook for checking references of a cover; it throws nothing for CustomerGroupCover here.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof CustomerGroupCover) {
			// validate import references here
		}
	}

	/**
	 * Persist the entity in a transaction in the database and, if a marker
	 * property for the latest import is set, mark only this entity with
	 * flag = 1.
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// firstly persist the results

		entityManager.getTransaction().begin();

		// Stores a single entity in its own transaction and commits it before any marking.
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
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step runs only for non-removing modes with a non-empty marker property; with
		// the empty value it holds in this class, it is skipped.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			// secondly mark the latest import

			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The marker update runs in a second transaction with a pessimistic lock property set
			// on the entity manager.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			// first reset all other that have been marked before
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();

			// second set only current entity marked

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity))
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
	 * Requires the entity's id value to be a String; another type fails the cast.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Requires a CustomerGroup; any other entity fails the cast.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomerGroupCover((CustomerGroup) entity);
	}

	/**
	 * Hook for jobs that use lookup caches. It is called once from the import
	 * method before parsing each import file.
	 *
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// default - does nothing.
	}

	/**
	 * Reacts only to events whose type equals "CustomerGroup".
	 */
	@Override
	public boolean reactsToEventType(final String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
