/*
 * Runs a data interchange for CustomerAssortment entities in the direction returned by
 * getDirection(). On import, each file matching the configured pattern is parsed through a smooks
 * configuration into entity covers, and each cover is removed from the database inside one
 * transaction per file that commits in blocks. On export, all CustomerAssortment rows are read in
 * pages ordered by id, and each page is written to its own file. init prepares the entity manager,
 * file URL and smooks handle that run then shares through fields, and run's finally block releases
 * them and resets the running flag so the next call can start.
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
 * Drives the WorkerThreadRunnable base for direction, file URL, progress monitoring and exception
 * collection. Per-run state (em, smooks, export streams, cover buffer) lives in instance fields
 * that init sets and run's finally block clears.
 */
public class DelCustomerAssortment extends WorkerThreadRunnable {

	/**
	 * Besides logging and the thread name, this builds the smooks resource path as "smooks/" +
	 * name + "-" + lower-case direction + ".xml", so an import loads
	 * "smooks/DelCustomerAssortment-import.xml".
	 */
	private final static String DATA_INTERCHANGE_NAME = "DelCustomerAssortment";

	public DelCustomerAssortment() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Matched exactly in reactsToEventType and used as the prefix of per-record import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerAssortment";
	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport. With
	 * "REMOVE", each imported record deletes its entity instead of persisting or merging it, and
	 * the latest-import marking is skipped.
	 */
	private static String importMode = "REMOVE";

	private final static Logger log = LoggerFactory.getLogger(DelCustomerAssortment.class);
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init from the "businessdata" factory, used by both directions, and closed in run's
	 * finally block or in the init-failure path.
	 */
	private EntityManager em;
	/**
	 * Set together with out from createExportFileComponents for the current export page; the
	 * finally block closes both when file is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the page file's path before renaming; an empty page later checks it to decide whether
	 * to delete a file.
	 */
	private Path exportPath; // file name of the export file
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open. It is passed to importSource, exportSource and
	 * enableReport, and closed in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused buffer for the current export page's covers; it is cleared before each page and again
	 * when run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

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
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runnable entry point. It passes no listener, so no initialization steps are reported.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * If given, the listener receives progress fractions in the 0.4 to 0.5 range while files are
	 * loaded and records persisted.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the running flag is set, so nothing needs resetting here.
		if (dataInterchange == null) { // data interchange is not installed -
										// skip
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// The check-and-set happens before init, so a concurrent second call leaves here without
		// opening an entity manager.
		if (!setExportRunningIfIdle()) { // export is already running
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// The main try/finally below has not been entered yet. This finally therefore cleans up
		// when init returns null or throws (for example on a bad smooks file), closing em and
		// resetting the running flag.
		DataInterchangeConfiguration configuration = null;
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

		// Paired with monitorEnd in the finally block.
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep(
							"datainterchange DelCustomerAssortment load.", 0.4, 0.45, 0, 0);

				File[] files;
				// Re-resolves the pattern; init has already returned null if nothing matched.
				files = getFilesMatchingThePattern(getFileURL());

				for (File f : files) {

					// prepare sub
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// Called once per file before parsing; it is a no-op hook in this class.
					setLookupCaches(em);
					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());

					InputStream contents = dataInterchange.openStream(getFileURL());
					// The progress estimate uses the stream's available byte count with an average
					// element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream as UTF-8 with "CustomerAssortmentList" as the root,
					// yielding the IEntityCover array cast below.
					result = dataInterchange.importSource(smooks, contents, "CustomerAssortmentList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					// A null result skips all database work, but post functions and error
					// reporting still run for the file.
					if (result != null) {

						// we start with creating a transaction and at the end
						// we
						// commit the transaction and end this transaction
						// persisting all relations and their root entity
						int total = ((IEntityCover[]) result).length;
						// One transaction spans the whole file. doDatabaseTransactionStep commits
						// intermediate blocks, and finishDatabaseTransaction makes the final
						// commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, total, importListener);

						for (int j = 0; j < total; j++) { // iterate over all
															// main entity
															// instances
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions remembered by logImportException end up here. A file with errors
					// is reported and kept; only an error-free file is deleted, and only when that
					// option is set.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else { // Direction=EXPORT

				// prepare export query
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				// maybe we should add some domain keys and/or date range to
				// restrict to a
				// subset (default = all)
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				// Ascending id order keeps the offset-based paging below stable from one query to
				// the next.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerAssortment> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CustomerAssortment.class);
				Root<net.pelnono.app.pos.common.entities.CustomerAssortment> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CustomerAssortment.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerAssortment> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				TypedQuery<net.pelnono.app.pos.common.entities.CustomerAssortment> typedQuery;
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerAssortment> allResults = null;
				// Page size comes from the interchange configuration.
				int numOfEntries = configuration.getExportBlocksize();
				int count;
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Each pass fetches up to numOfEntries rows starting at offset cnt and stops at
				// the first empty page. With 250 rows and a block size of 100, offsets 0, 100 and
				// 200 return 100, 100 and 50 rows, and offset 250 returns none, so three files are
				// written.
				while (true) {

					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						count = allResults.size();
						cnt += count;
						// The returned array holds the file path, the file stream and the output
						// stream, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}

						// count entities to report progress
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress length is ten units per record, so a page of 100 records sets a
						// length of 1000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// exportSource receives a Vector copy of the buffer and serialises the
							// covers into the in-memory writer.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}

						// The whole page is written as UTF-8 bytes, and both streams are closed
						// before the file is renamed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The new name drops the last three characters of the current file name,
						// so a 12-character name becomes 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on an empty page. exportPath then holds what the last non-empty
						// page set, or nothing when no page had rows, in which case no file is
						// deleted.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

					if (allResults == null || allResults.size() == 0)
						break;
				}
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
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
			// The streams are those of the last export page. On import, file stays unset and
			// nothing is closed here.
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

			if (em != null) {
				em.close();
			}

			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			// The flags are reset after all resources are closed, so a new run cannot start while
			// this one still holds em or smooks.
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
	 * Loads the configuration under "DELCUSTOMERASSORTMENT" and the base paths, then prepares the
	 * transformer, entity manager, file URL and smooks handle. It returns null when set-up fails
	 * or an import finds no file, and throws RuntimeException when the smooks file cannot be read;
	 * run's early finally cleans up in both cases.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTOMERASSORTMENT", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// ensure proper initialization order (database table creation) if this
		// import/export has been started immediately on startup of application
		try {
			Thread.sleep(500L);
		} catch (InterruptedException e) {
			// quiet return
		}

		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// If this or the transformer set-up throws, init returns null. em may already be open
			// then, and run closes it.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// check runtime environment
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the base path, a slash and the configured file name, so
			// "/data/out" with "ca.xml" gives "/data/out/ca.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import file name may be a pattern matching several files. When none match,
				// init returns null so run stops after cleanup.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length == 0) { // no file present -
															// skip
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				log.error("", e1);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runner as event listener; reactsToEventType
					// limits it to CustomerAssortment events.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						// With directory "/r" and IMPORT, the report goes to
						// "/r/DelCustomerAssortment-import-report.html". Reporting only happens
						// when debug logging is enabled.
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Wrapping in an unchecked exception lets run's early finally close em and reset
				// the running flag.
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}

		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and after each exported page, with the same entity
	 * manager; empty here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// -----------------------------
		// write back post function here
		// -----------------------------
	}

	/**
	 * Logs a failed record with its 1-based position, so index 0 of 40 appears as "#1/40". It then
	 * builds a message by exception type and sends it to the monitor. Remembering the exception
	 * makes run report errors and keep the import file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentIndex, int total) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentIndex + 1, total, e);
		
		String msg = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) e;
			// Each violation overwrites msg, so only the last one in iteration order reaches the
			// log and monitor.
			for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled())
					msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), 
							violation.getPropertyPath(), value, violation.getMessage());
			}
		} else {
			if (e instanceof MissingReferenceException) {
				if (log.isErrorEnabled()) 
					msg = MessageFormat.format(
							"The following entity could not be imported. Reason: {0}" + System.lineSeparator()
							+ "{1}" + System.lineSeparator()
							+ "",
									e.getMessage(), entityCover.getClass().getCanonicalName());
			} else {
				if (log.isErrorEnabled()) 
					msg = MessageFormat.format(
							"The following entity could not be imported. A possible reason is that the entity appears twice."
									+ System.lineSeparator() + "{0}" + System.lineSeparator() + "",
									entityCover.getClass().getCanonicalName());
			}
		}
		// msg stays null when error logging is disabled, and then only the exception is
		// remembered.
		if (msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		rememberException(e);
	}

	/**
	 * Hook called for each cover before validation; empty here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing the persistence context first drops entities left from an earlier file before the
	 * new transaction begins. A total of zero is reported as a monitor error, but the transaction
	 * still begins and is later committed.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {

		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		// use the DataInterchangeCounter to show percentage of persisting work
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelCustomerAssortment",
					0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Handles one cover within the file's transaction. A failing cover is logged and skipped, so
	 * the rest of the file still runs, and the counter advances either way.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// Block size comes from the interchange. With 100, an intermediate commit happens before
		// the covers at indices 100, 200 and so on, never before index 0.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// we can persist a block of data to stabilize memory consumption
		if (((counter.current % blocksize) == 0) && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			// The false flag marks an intermediate commit; finishDatabaseTransaction passes true
			// for the final one.
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}

		addBlobs(entityCover);

		try {

			// validate cover for required fields that should be present
			validateEntity(entityCover);

			// With importMode set to "REMOVE", the cover's entity goes to removeEntity in the base
			// class.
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

		// Incremented after the attempt regardless of success, so positions in error logs match
		// the cover order.
		counter.current++;
		// slow down on production environment to prevent saturation of the
		// database
		if ((counter.current % 42) == 0) {
			try {
				// Pauses 200 ms after every 42nd cover, so a file of 420 covers pauses ten times.
				Thread.sleep(200L); // wait a short moment to let others
									// work
									// (less priority)
			} catch (InterruptedException e) {
				// no reaction on waking up - just start to work
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified every sub-step-size covers, or when more than 2.5 seconds have
		// passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500L)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange DelCustomerAssortment",
					0.4, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelCustomerAssortment",
					0.4, 0.5, counter.current, counter.total);
		}
		// The final commit covers whatever remains after the last block boundary.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * checks if the import contains the requested data
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException 
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {

		// the result of this check is not evaluated
		boolean isCustomerAssortmentCover = entityCover instanceof CustomerAssortmentCover;
	}

	/**
	 * Applies one entity in its own committed transaction. For "REMOVE", the entity is merged
	 * before removal so a detached instance can be deleted. For the other modes, a non-empty
	 * marker property is then moved to this entity in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();

		// This local variable shadows the static field and is read through the getter.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {

			// ensure, that this entity is the only one which we flag as latest
			// import
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);

			// The lock property is set before the bulk updates that clear the old marker and set
			// the new one.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Two JPQL bulk updates run in this order: every row flagged 1 is reset to 0, then
			// only this entity's id is set to 1, so exactly one row keeps the flag.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}

		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	/**
	 * The id value must be a String; otherwise the cast throws.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export pages hold only CustomerAssortment results, which this cast relies on.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomerAssortmentCover((net.pelnono.app.pos.common.entities.CustomerAssortment) entity);
	}

	/**
	 * Hook called before each import file is parsed; empty here.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		//-----------------------------
		// Get data from caches if present and initialize optional values for delayed caches here
		//-----------------------------
	}

	/**
	 * Matches the type name exactly against "CustomerAssortment"; a null name yields false.
	 */
	public boolean reactsToEventType(String typeName) {
		return MAIN_ENTITY_NAME.equals(typeName);
	}

}
