/*
 * Moves CashPaymentMethod records between files and the "businessdata" persistence unit through an
 * IDataInterchange that handles the Smooks configuration, running as a worker thread. run first
 * claims the export-running flag. Then init loads the PAYMENT interchange configuration, opens an
 * entity manager and opens the direction-specific Smooks configuration. On import, each file
 * matching the configured pattern is parsed into entity covers that are stored with block-wise
 * commits; on export, entities are read page by page, ordered by id, and each page goes to its own
 * file. The entity manager, Smooks handle and streams are instance state that init sets up and
 * run's finally block releases.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentMethodCover;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;

import org.eclipse.osbp.core.api.persistence.ICustomEntityManager;
import org.eclipse.osbp.datainterchange.api.DataInterchangeCounter;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction;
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

@SuppressWarnings("restriction")
public class Payment extends WorkerThreadRunnable {

	/**
	 * Entity name used as the prefix of import error lines and as the only event type this
	 * interchange reacts to.
	 */
	private static String MAIN_ENTITY_NAME = "CashPaymentMethod";
	/**
	 * Selects how each imported cover is stored: "PERSIST", "MERGE" or "REMOVE"; any other value
	 * makes the storing steps do nothing for the entity.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(Payment.class);
	/**
	 * Name of an entity property that persistAndMarkAsLatestImport flips to mark the newest
	 * import; marking happens only when this is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened in init and closed in run's finally block (or in run's init guard when init fails),
	 * so it is valid only during one run.
	 */
	private EntityManager em;
	/**
	 * Raw export file stream; run's finally block tests this field, not out, before closing both
	 * streams.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file, before it is renamed.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by IDataInterchange.open; every import, export, report and close call
	 * passes it back.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: cleared, refilled with one cover per entity, then copied into a
	 * Vector for exportSource.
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

	private static final String DATA_INTERCHANGE_NAME = "Payment";

	/**
	 * Names the thread after the interchange so log lines and thread dumps show "Payment".
	 */
	public Payment() {
		log.debug("instantiated");
		// name of thread
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Drops cached covers and the removed-entity bookkeeping when the object is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Run method of datainterchange without import listener
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * Run method of datainterchange, optionally notifying the given import listener
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Nothing can run without the interchange service, so the method returns before touching
		// the running flag or opening resources.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// check if there is already a runner for that item, if not, the status
		// is set running
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// initialize the worker
		DataInterchangeConfiguration configuration = null;
		// The finally block also runs when init throws (for example on a bad Smooks file). The
		// entity manager is closed and the running flag reset before the exception leaves run, so
		// a later run is not blocked.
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
		// A null configuration means init logged the reason; cleanup already happened above.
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

			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				// Each matching file is processed on its own: fileURL is switched to that file's
				// absolute path, so getFileURL and getFilePath inside the loop refer to the
				// current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					// let smooks import from file into entityCover objects
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() gives the byte count used as the progress length; with an
					// average element size of 10, progress is scaled to roughly one unit per ten
					// bytes.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream against the "CashPaymentMethodList" root with UTF-8. A
					// non-null result is expected to be an IEntityCover array, which the next
					// block casts.
					result = dataInterchange.importSource(smooks, contents, "CashPaymentMethodList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						// if there are some objects, store them to the datasource
						// we store into database here
						int resultLength = ((IEntityCover[]) result).length;
						// One transaction is opened for the whole file; doDatabaseTransactionStep
						// commits intermediate blocks, and finishDatabaseTransaction commits the
						// rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						} // end of for-loop

						// commit what's left
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);

					// The source file is deleted only if no exception has been remembered and
					// deletion is configured, so a file with failed records stays in place for
					// another attempt.
					if (!getExceptions().isEmpty()) { // some errors occured
						reportErrors();
					} else { // no errors occured
						// here we delete the import file so that it is not imported again
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				} // for files matching pattern
			} else {
				//
				// EXPORT
				//
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CashPaymentMethod> criteriaQuery = criteriaBuilder.createQuery(CashPaymentMethod.class);
				Root<CashPaymentMethod> beanRoot = criteriaQuery.from(CashPaymentMethod.class);
				// Ordering by id keeps the paging stable: each page starts where the previous one
				// ended.
				criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<CashPaymentMethod> allResults = null;
				// Page size from the configuration. For example, a block size of 100 and 250 rows
				// give pages of 100, 100 and 50, then an empty page that ends the loop with cnt =
				// 250.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<CashPaymentMethod> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// A new set of file components is created for every non-empty page, so
						// each page ends up in its own export file.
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
						// Progress for a page is sized as ten units per record with element size
						// 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole page is rendered into memory first and then written as UTF-8;
						// both streams are closed before the rename so the content is flushed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// cut off the last three characters of the file name
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the file name, which presumably
						// removes a working suffix that createExportFileComponents adds. The page
						// is only published under its final name after it has been written
						// completely.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty page that ends the loop. The file recorded in
						// exportPath by the last page, if any, is passed to deleteFile and the
						// deletion is reported.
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
			} // Direction.EXPORT
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Only file is tested, so out is assumed to be set whenever file is; closing again
			// after a normal page close is harmless for standard streams.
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
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			// Cleanup order matters for callers polling state: the progress bar is removed and
			// done is set before the running flag is released for the next run.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	} // end of run

	/**
	 * Builds the run state: it reads the configuration and base paths, configures the XML
	 * transformer, opens the entity manager, sets fileURL for the direction and opens Smooks. It
	 * returns null after logging when setup fails or no import file matches; a broken Smooks file
	 * throws a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("PAYMENT".toUpperCase(), null);
		// Missing base path settings fall back to "", which yields file URLs starting with "/".
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// short pause before initialization
			try {
				// The half-second pause is the initialization delay; an interrupt just ends it
				// early and is otherwise ignored.
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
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

			// initialization - open an entity manager
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure up to here returns null, leaving em null or open; run's guard closes it
			// if open.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == Direction.EXPORT) {
			// The export file URL is base path, a slash and the configured export filename.
			setFileURL(expBasePath + "/" + (configuration.getExportFilename()));
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + (configuration.getImportFilename()));
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Import is skipped when the pattern matches nothing. The already opened entity
				// manager is closed by run's guard because null is returned.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		// open smooks
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads "smooks/Payment-import.xml" or "smooks/Payment-export.xml" from this
				// class's bundle, chosen by the lower-cased direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Payment-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					// Only imports register this object as the event listener; reactsToEventType
					// then filters events to CashPaymentMethod.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);

				// Reporting is switched on only while debug logging is enabled and a report
				// directory is configured, because report generation slows the run.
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

			} catch (IOException | SAXException e1) {
				log.error("", e1);
				throw new RuntimeException("The smooks configuration file " + "smooks/Payment-"
						+ direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * hook to overwrite possible additional steps after having finished the
	 * transfer
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * writes the occured import exception according to the entity cover
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> v : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = v.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", v.getLeafBean(),
							v.getPropertyPath(), value, v.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. "
						+ "A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}"
						+ System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is disabled, so the monitor only receives it when
		// the log does too.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing the entity manager before begin() detaches anything loaded earlier, for example by
	 * setLookupCaches, so the new transaction starts with an empty persistence context.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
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
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size must be non-zero: the modulo below would throw ArithmeticException, which
		// is outside the try and would abort the whole run.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling the entity whose index is a multiple of the block size. With a
		// block size of 50, commits come before indices 50, 100 and so on, so each intermediate
		// commit covers 50 entities.
		if ((counter.current % blocksize == 0) && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failure on one entity is logged and remembered, but the loop continues and the counter
		// still advances, so one bad record does not stop the file.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, (IEntity) entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// After every 42nd entity the thread sleeps 200 ms; an interrupt only shortens the pause.
		if (counter.current % 42 == 0) {
			// short pause every 42 entities
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its notify size, or when
		// more than 2.5 seconds have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notification and then commits the remaining entities with the final
	 * flag set.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCashPaymentMethodCover = (entityCover instanceof CashPaymentMethodCover);
	}

	/**
	 * Stores one entity in its own transaction. If a marker property is set and the mode is not
	 * REMOVE, a second transaction clears the marker (1 to 0) on every row of the entity's table
	 * and sets it to 1 on this entity's id. After this, exactly that row is marked as the latest
	 * import.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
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
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets the "eclipselink.pessimistic-lock" property before the marker updates, so the
			// two updates run under that locking mode.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0" + " WHERE " + markerPropertyForLatestImport + " = 1")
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
	 * Assumes the entity's id is a String; any other id type would throw ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export only queries CashPaymentMethod, so every entity reaching this cast has that type.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CashPaymentMethodCover((CashPaymentMethod) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * True only for the exact event type "CashPaymentMethod".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
