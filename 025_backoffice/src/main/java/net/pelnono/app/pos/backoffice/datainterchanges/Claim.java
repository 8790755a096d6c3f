/*
 * Imports Claim records from files or exports all Claim entities to files, running as a worker
 * task. run() first claims the running state so two runs cannot overlap, then init() loads the
 * configuration, opens an entity manager and opens the per-direction mapping through
 * IDataInterchange. An import streams each file that matches the configured pattern through
 * importSource and persists the resulting covers in one transaction per file. An export pages
 * through the database ordered by id and writes each page to its own file through exportSource.
 * The entity manager, export streams, export path and cover list are instance state shared by
 * these steps and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimCover;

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
 * Progress, monitoring, file URL and exception-collection helpers called without a definition here
 * are inherited from WorkerThreadRunnable.
 */
public class Claim extends WorkerThreadRunnable {

	/**
	 * Used in every log line and, uppercased, as the key for looking up the interchange
	 * configuration in init.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Claim";

	/**
	 * Registers the interchange name with the base class through setName.
	 */
	public Claim() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Passed to isOmitSuperindex and getNumberOfEntriesToImport, and compared against incoming
	 * event types in reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "Claim";

	/**
	 * how to handle the import. possible values are: PERSIST: persist the entity
	 * (insert) MERGE: merge the entity (insert or update) REMOVE: remove the entity
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(Claim.class);

	/**
	 * Left empty, so persistAndMarkAsLatestImport skips its second, marker-updating transaction.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Created in init and closed in run's finally; every transaction helper receives it from run.
	 */
	private EntityManager em;

	/**
	 * Set for each export block from createExportFileComponents, closed after that block, and
	 * closed again in run's finally.
	 */
	private OutputStream file;

	private OutputStream out;

	/**
	 * Temporary path of the most recently created export file; an empty result page deletes the
	 * file at this path.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open; it must be passed to importSource or
	 * exportSource and released through close.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Refilled for each export block so that exportSource sees only that block's records.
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

	/**
	 * Releases cover references and removed-entity bookkeeping if the object is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// A plain run has no initialization listener, so every listener notification below is
		// skipped.
		run(null);
	}

	public void run(final IEntityImportInitializationListener importListener) {
		// Returning here happens before the running state is claimed, so nothing needs resetting.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Acts as a mutual-exclusion guard; a second concurrent call leaves without opening an
		// entity manager.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, this finally closes any opened entity manager and resets
		// the idle state, so later runs are not blocked; an exception from init then propagates
		// out of run.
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

		// Read by both the success log and the debug log in the finally block.
		final Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Claim load.", 0.4, 0.45, 0, 0);
				}

				// Each matching file is processed in turn; the file URL is overwritten with the
				// file's absolute path so that getFileURL and getFilePath refer to the current
				// file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;

					final Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());

					// estimate import duration
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());

					// The result is treated as an array of IEntityCover, one per record found
					// under the ClaimList element.
					result = dataInterchange.importSource(smooks, contents, "ClaimList", "UTF-8");

					if (log.isDebugEnabled()) {
						final  Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					// A null result skips persisting, but post functions and the error or delete
					// handling still run for the file.
					if (result != null) {

						int resultLength = ((IEntityCover[]) result).length;

						// One transaction spans the whole file; doDatabaseTransactionStep commits
						// intermediate blocks and finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);

					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// The file is deleted only when no exception has been remembered so far;
					// otherwise errors are reported and the file stays.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}

			} else { // EXPORT

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();

				CriteriaQuery<net.pelnono.app.pos.common.entities.Claim> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.Claim.class);

				Root<net.pelnono.app.pos.common.entities.Claim> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.Claim.class);

				// Ordering by id gives the offset paging below a stable sequence, so each row
				// lands in exactly one block.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Claim> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Claim> allResults = null;

				// With a block size of 1000 and 2500 rows, the pages start at 0, 1000 and 2000 and
				// return 1000, 1000 and 500 rows; the page at 2500 is empty and ends the loop.
				int numOfEntries = configuration.getExportBlocksize(); // export blocksize

				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Claim> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					// An empty page ends the loop; if an export path has been set, the file at
					// that path is deleted and the deletion is logged.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
									exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}

					} else {

						int count = allResults.size();
						cnt += count;

						// Returns the temporary path, the underlying file stream and the stream to
						// write to, in that order; each block gets its own file.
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

						// The progress length is ten units per record with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();

						if (dataInterchange != null) {

							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);

						}

						// The whole block is buffered in the StringWriter and written as UTF-8
						// bytes at once, then both streams are closed before the rename.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// set final filename
						String newname = exportPath.getFileName().toString();
						// The final file name is the temporary name with its last three characters
						// removed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						// Post functions run once for each exported block, not once per run.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}

				} while (allResults != null && allResults.size() > 0);

				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");

			}

			final Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, 
					getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(),
					e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {

			// The file field keeps the streams of the last export block, so they are closed again
			// here; an IOException is only logged.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}

			if (dataInterchange != null) {

				// Releases the mapping handle opened in init.
				dataInterchange.close(smooks);
			}

			if (em != null) {
				em.close();
			}

			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			removeProgressBar();
			// Marking the run done and idle lets the next call pass the guard in run.
			setExecutionDone(true);

			setExportIdle();

			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				final  Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						 Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when setup fails or no import file matches; run treats null as an abort and
	 * cleans up.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction p_direction) {
		// The configuration is looked up under the uppercased name CLAIM.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Waits 500 ms before setup; Thread.sleep clears the interrupt status when it throws,
			// so an interrupt here is lost.
			Thread.sleep(500);
		} catch (InterruptedException ex) {
		}

		try {

			// Sets up the XML transformer to indent by four spaces and to write standalone UTF-8
			// text/xml output.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			// special properties you can set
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

			// The entity manager comes from the businessdata persistence unit; any exception up to
			// this point makes init return null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (p_direction == IDataInterchange.Direction.EXPORT) {

			// The export URL is the export base path joined with the configured export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());

		} else if (p_direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import is skipped when no file matches the pattern; a URISyntaxException is
				// only logged, and setup continues.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}

			} catch (URISyntaxException ue) {
				log.error("", ue);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
			try {
				// The mapping file name is built from the lowercased direction, so import and
				// export use separate configurations.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Claim-" + p_direction.toString().toLowerCase() + ".xml");

				// register this instance as event listener for the import
				if (p_direction == IDataInterchange.Direction.IMPORT) {
					// Registered only for import; reactsToEventType filters the events to Claim.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);

				// A report is produced only when debug logging is on and the report directory is
				// non-empty; its file name is Claim-<direction>-report.html.
				if (log.isDebugEnabled()) {
					// enable Smooks report
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);

					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + "Claim" + "-"
								+ p_direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}

				}

			} catch (IOException | SAXException ex) {
				log.error("", ex);
				// Mapping errors become a RuntimeException; the finally block in run then closes
				// the entity manager and resets the idle state.
				throw new RuntimeException("The smooks configuration file smooks/Claim-"
						+ p_direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook for post-processing after an import or export.
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {

	}

	/**
	 * Logs a failed record with a 1-based position: current 0 with total 50 logs Claim #1/50. Each
	 * constraint violation overwrites the message, so only the last one is logged and sent to the
	 * monitor. The exception is remembered in every case, which later blocks deletion of the
	 * import file.
	 */
	protected void logImportException(IEntityCover aEntityCover, Exception aException, int aCurrentRecord,
			int aTotalRecord) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, aCurrentRecord + 1, aTotalRecord, aException);
		String message = null;
		if (aException instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) aException;
			for (ConstraintViolation<?> constraintViolation : cve.getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();

				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}
			}
		} else if (aException instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						aException.getMessage(), aEntityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(), aEntityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(aException);
	}

	/**
	 * Per-record hook called before validation; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {

	}

	/**
	 * Clearing the persistence context first detaches entities left from a previous file. A total
	 * of zero reports an error but still begins the transaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverArraySize,
			IEntityImportInitializationListener importListener) {
		entityManager.clear();

		// persist the results
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverArraySize;

		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Claim", 0.4, 0.5, counter.current, counter.total);
		}

		return counter;
	}

	/**
	 * With a block size of 100, commits happen before the records at index 100, 200 and so on; the
	 * remainder is committed by finishDatabaseTransaction. A failing record is logged and counted,
	 * and the loop continues.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {

		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);

		// save only every blocksize times
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);

			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);

		try {

			validateEntity(entityCover);

			// The mode is fixed to MERGE here, so records are merged into existing entities.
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

		// After every 42nd record, for example the 42nd and the 84th, the step pauses for 200 ms;
		// interrupts are ignored.
		if (counter.current % 42 == 0) {
			// pause briefly every 42 records
			try {
				Thread.sleep(200);
			} catch (InterruptedException ex) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Claim", 0.4, 0.5, counter.current, counter.total);
		}

	}

	/**
	 * Sends a final progress notification, then commits the remaining records through
	 * commitToDatabase with the flag set to true.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Claim", 0.4, 0.5, counter.current, counter.total);

		}

		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Validation hook; for a ClaimCover it performs no checks, so nothing is thrown.
	 */
	protected void validateEntity(IEntityCover aEntityCover) throws MissingReferenceException {
		if (aEntityCover instanceof ClaimCover) {
			ClaimCover entityCover = (ClaimCover) aEntityCover;
			// TODO: Write customized validations here and use
			// throwMissingReferenceException

		}
	}

	/**
	 * Stores a single entity in its own transaction according to importMode. When a marker
	 * property is set and the mode is not REMOVE, a second transaction resets the marker from 1 to
	 * 0 on all rows and sets it to 1 on this entity's id, leaving exactly that row marked.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// persist the results in a first transaction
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
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// (re-) set the latest import marker of instances using a second
			// transaction
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");

			entityManager.getTransaction().begin();

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();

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
	 * The cast throws ClassCastException if the entity's id is not a String.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Only Claim entities can be wrapped; any other entity type fails the cast.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new ClaimCover((net.pelnono.app.pos.common.entities.Claim) entity);
	}

	/**
	 * Hook called before each import file is read; it does nothing here.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Accepts only events whose type equals the main entity name, Claim.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
