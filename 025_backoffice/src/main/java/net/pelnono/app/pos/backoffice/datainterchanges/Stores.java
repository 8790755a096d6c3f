/*
 * Imports and exports Mstore records between the business database and files, using a configured
 * transformation handle and running as a worker thread. The run method calls init first, which
 * reads the interchange configuration, opens the entity manager, sets the file location and opens
 * the transformation handle; the em, smooks and stream fields carry these to the rest of the run.
 * For import, each matching file is transformed into an array of entity covers, which are then
 * stored in one transaction with periodic intermediate commits. For export, records are read in id
 * order, one page per block, and each page is written to its own file that is renamed when
 * complete. The export status flag keeps two runs from overlapping, and the finally block always
 * closes resources and resets that flag.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MstoreCover;
import net.pelnono.app.pos.common.entities.Mstore;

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

public class Stores extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "Stores";

	/**
	 * Entity name used to build the import result key ("MstoreList") and to match event types in
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "Mstore";
	/**
	 * Chooses how each imported entity is stored: PERSIST inserts, MERGE merges into existing
	 * rows, REMOVE deletes; any other value stores nothing.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(Stores.class);

	/**
	 * Name of the property that persistAndMarkAsLatestImport flags on the newest row; the flagging
	 * only happens when this is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init and closed in run's finally block, so it lives exactly for one run.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Transformation handle opened by init for the current direction; it is passed to every
	 * import, export and close call on the data interchange.
	 */
	private Object smooks;
	/**
	 * Set by setExportRunningIfIdle and setExportIdle; it guards both import and export runs, not
	 * just exports.
	 */
	private Status exportStatus = Status.IDLE;

	/**
	 * Holds the covers of the current export page only; it is cleared before each page is filled
	 * and again when the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public Stores() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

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
	 * Releases the cover list and any entities recorded as removed when the object is
	 * garbage-collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		run(null);
	}

	/**
	 * A null listener is allowed; every progress notification checks for it first.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// If another run holds the running state, this call only removes its progress bar and
		// returns without touching that run's resources.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// init can return null (setup error or no import file) or throw; in both cases the finally
		// block closes the entity manager and resets the running state, and only the null case
		// returns quietly.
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
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Stores load.", 0.4, 0.45, 0, 0);
				}

				// The configured URL can be a pattern matching several files; each one is
				// processed in turn and replaces the current file URL.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);

					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());

					// The available byte count sets the progress length, with an average element
					// size of 10 bytes per step.
					setLength(contents.available());
					setAvgElementSize(10);

					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());

					// The result is expected to be an array of IEntityCover; a null result skips
					// the database phase but still runs the post functions.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					// All covers from one file go into a single transaction;
					// doDatabaseTransactionStep commits in between at the configured block size,
					// and finishDatabaseTransaction does the final commit.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Errors from single records are collected rather than thrown, so the file is
					// deleted after import only when no exception was remembered.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mstore> criteriaQuery = criteriaBuilder.createQuery(Mstore.class);
				Root<Mstore> beanRoot = criteriaQuery.from(Mstore.class);

				// Ordering by id keeps the pages stable, so setFirstResult with the running count
				// never skips or repeats a record between blocks.
				CriteriaQuery<Mstore> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<Mstore> allResults = null;

				// Page size and records per export file; with a block size of 500 and 1200 rows,
				// pages hold 500, 500 and 200 rows, followed by an empty page that ends the loop.
				final int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					TypedQuery<Mstore> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					if ((allResults != null) && !allResults.isEmpty()) {
						final int count = allResults.size();
						cnt += count;

						// Each page gets fresh file components: the target path, the underlying
						// file stream and the stream that is written to.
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

						// Progress is counted as 10 units per record with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();

						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}

						// The whole page is rendered into memory first and then written as UTF-8
						// bytes, and both streams are closed before the rename.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// drop the last three characters of the file name
						String newname = exportPath.getFileName().toString();
						// For example, a 14-character name keeps its first 11 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the number of records in this page.
						updateProgressBar(count);

					} else {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat
									.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
											DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

				} while ((allResults != null) && (allResults.size() != 0));

				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (final FileNotFoundException e) {
			// A missing file is only logged and reported to the monitor; it does not mark the
			// execution as failed.
			log.error(
					getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (final Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed; since
			// the catch is outside the file loop, the remaining files are not processed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams are closed again here so that they are released when writing fails
			// partway through a page.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (final IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Runs on every path after init succeeded, so the running state is always reset and
			// the next run can start.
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
	 * Returns null when the entity manager cannot be opened or no import file matches; throws a
	 * RuntimeException when the transformation configuration cannot be read.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("STORES", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");
		try {
			// Waits half a second before setup; an interrupt only ends the wait early.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// ignore
		}

		try {
			// Output is indented by 4 spaces and declared as standalone UTF-8 text/xml.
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

			// Opened against the "businessdata" persistence unit; every later query, merge and
			// commit in this run uses it.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (final Exception e) {
			log.error("", e);
			return null;
		}

		// The file URL is base path plus "/" plus the configured file name, so an empty base path
		// yields a name starting with "/".
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import is skipped (null returned) when the pattern matches no files; a
				// URISyntaxException is only logged and setup continues.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if ((list == null) || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		// The cast to ICustomEntityManager assumes the persistence service returns that type.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// For an import the configuration is loaded from the bundle path
				// "smooks/Stores-import.xml", and for an export from "smooks/Stores-export.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");

				// Only imports register this object as event listener, so reactsToEventType is
				// consulted only during imports.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// Reports are written only when debug logging is on and a report directory is
				// configured, e.g. "<dir>/Stores-import-report.html".
				if (log.isDebugEnabled()) {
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
	 * Hook run after each import file and after each export page; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Logs the failed record as a 1-based position, for example "Mstore #5/20" for current index 4
	 * of 20, then builds a message that depends on the exception type.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;

		// Constraint violations are turned into property, value and message text; the message is
		// built only when error logging is enabled.
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// Remembering the exception is what makes run call reportErrors and keep the import file.
		rememberException(exception);
	}

	/**
	 * Hook called before each entity is validated and stored; it adds nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches entities loaded earlier (for example by the lookup caches) before the
		// transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter result = new DataInterchangeCounter();

		result.total = entityCoverListSize;

		// An empty result still opens a transaction, so finishDatabaseTransaction must be called
		// to commit it.
		if (result.total == 0) {
			monitorError("no data found after import!");
		}

		result.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + result.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Stores", 0.4, 0.5, result.current, result.total);
		}
		return result;
	}

	/**
	 * Stores one cover and advances the counter; it must run between startDatabaseTransaction and
	 * finishDatabaseTransaction.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The block size is used as a divisor, so it must be positive.
		final int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before the next record whenever the count reaches a multiple of the block size;
		// with a block size of 100, records 1 to 100 are committed just before record 101 is
		// stored.
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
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
			// A failure in validation or storage is logged and remembered, and the counter still
			// advances, so one bad record does not stop the rest.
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

		// After every 42nd record the thread pauses for 200 ms; an interrupt only ends the pause
		// early.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// ignore
			}
		}

		// The listener is notified when the count is a multiple of its sub-step size or when more
		// than 2500 ms have passed since the last notification.
		long thisStepTime = System.currentTimeMillis();
		if ((importListener != null)
				&& ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
						|| ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Stores", 0.4, 0.5, counter.current, counter.total);

		}
	}
	
	/**
	 * Sends a last progress update with the final count, then commits the remaining records.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Stores", 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Called before each record is stored; a MissingReferenceException thrown here is logged by
	 * logImportException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMstoreCover = entityCover instanceof MstoreCover;
	}

	/**
	 * Stores a single entity in its own committed transaction, then optionally flags it as the
	 * latest import in a second transaction.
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
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		// Removals are never flagged; the marker is reset to 0 on every row currently set to 1,
		// then set to 1 on this entity's id.
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null)
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets a pessimistic lock hint for the marker updates that follow.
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
	 * Assumes the entity's id value is a String; any other id type fails on the cast.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export always wraps entities as MstoreCover, so the list passed in must hold Mstore
	 * instances.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new MstoreCover((Mstore) entity);
	}

	/**
	 * Hook called before each import file is read; it loads nothing here.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	/**
	 * Returns true only for the exact event type "Mstore".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
