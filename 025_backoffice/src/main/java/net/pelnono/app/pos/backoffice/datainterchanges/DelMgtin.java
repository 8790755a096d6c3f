/*
 * Runs a data-interchange job for Mgtin entities on a worker thread, importing or exporting
 * according to getDirection(). On import, init resolves the configuration and opens a JPA entity
 * manager and a smooks handle. run then parses each matching file into entity covers and feeds
 * them through startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction,
 * where the static importMode (here "REMOVE") picks persist, merge or removal. On export, run
 * pages through all Mgtin rows ordered by id and writes each block to its own file. The fields em,
 * smooks, file, out and exportPath are shared across these calls and released in run's finally
 * block, which also returns the export status to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MgtinCover;
import net.pelnono.app.pos.common.entities.Mgtin;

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

public class DelMgtin extends WorkerThreadRunnable {

	/**
	 * Used as the job name, in log messages, in the smooks configuration path, and as the key for
	 * the import block size, superindex and report directory lookups.
	 */
	private static final String DATA_INTERCHANGE_NAME = "DelMgtin";
	/**
	 * Read by doDatabaseTransactionStep and persistAndMarkAsLatestImport to choose the database
	 * operation; a value other than PERSIST, MERGE or REMOVE makes both perform no write for the
	 * entity.
	 */
	private static String importMode = "REMOVE";

	public DelMgtin() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared with incoming event types in reactsToEventType and used as the record label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Mgtin";

	private static final Logger log = LoggerFactory.getLogger(DelMgtin.class);
	/**
	 * Left empty, so persistAndMarkAsLatestImport skips its marker-update step.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened by init and closed at the end of run; every database step of one run uses this single
	 * manager.
	 */
	private EntityManager em;
	/**
	 * file and out come from createExportFileComponents; run's finally closes both whenever file
	 * is set, so a block interrupted by an exception still releases its streams.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file, kept across loop passes so the empty-fetch
	 * branch can still refer to it.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open and passed back to the import, export, report
	 * and close calls.
	 */
	private Object smooks;
	/**
	 * Guards against overlapping runs; run claims it through setExportRunningIfIdle and releases
	 * it through setExportIdle.
	 */
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block: cleared before each block is filled and again when run
	 * finishes.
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

	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Entry point for the worker thread; passes no listener, so every initialization notification
	 * is skipped.
	 */
	public void run() {
		run(null);
	}

	/**
	 * The order of guards matters: with no data interchange service or with another run active, it
	 * returns before init, so no entity manager or smooks handle is opened. If init yields null,
	 * the local finally closes the entity manager, removes the progress bar and resets the status,
	 * because the main finally block further down is never reached in that case.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// The try/finally also cleans up when init throws, for example the RuntimeException for a
		// broken smooks configuration, before the exception leaves run.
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
			if (getDirection() == Direction.IMPORT) {
				File[] files;
				if(importListener != null) {
					importListener.notifyInitializationStep("datainterchange DelMgtin load.", 0.40,
							0.45, 0, 0);
				}
				// The pattern is expanded again here; init only checked that at least one file
				// matches.
				files = getFilesMatchingThePattern(getFileURL());
				//might contain more than one file!
				for (File importFile : files) {
					// Each matched file becomes the current file URL, so openStream, the logs and
					// deleteFile all act on that file.
					setFileURL(Paths.get(importFile.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = null;
					start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() serves only as a size estimate for progress reporting.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// Parses the stream with "MgtinList" as the root element name; the result is
					// cast to an IEntityCover array, and a null result skips the database phase
					// while post functions still run.
					result = dataInterchange.importSource(smooks, contents, "MgtinList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// One transaction per file: begun here, fed cover by cover, and committed
						// by finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);
					// The file is deleted only when getExceptions() is empty and the
					// delete-after-import flag is set.
					if (!(getExceptions().isEmpty())) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Mgtin> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Mgtin.class);
				Root<Mgtin> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Mgtin.class);
				// Ordering by id keeps the paging stable, so the setFirstResult offsets neither
				// skip nor repeat rows between blocks.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Mgtin> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				// accumulate all entities of type Mgtin in this list
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Mgtin> allResults = null;
				// Example: a block size of 500 with 1200 rows fetches at offsets 0, 500 and 1000
				// (500, 500 and 200 rows), then an empty fetch at 1200 ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				while (true) {
					// fetch the entities block by block
					TypedQuery<net.pelnono.app.pos.common.entities.Mgtin> typedQuery = em.<net.pelnono.app.pos.common.entities.Mgtin>createQuery(select);
					// set first record to start with. it changes each loop
					typedQuery.setFirstResult(cnt);
					// set how much records to fetch. it does not change
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if ((allResults != null) && !allResults.isEmpty()) {
						int count = allResults.size();
						// cnt is both the running total and the offset of the next fetch.
						cnt += count;
						// Each non-empty block gets a fresh file, with the array holding the path,
						// the file stream and the writing stream in that order.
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
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// The whole block is rendered into memory first, then written as UTF-8
						// bytes in one call.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// out is closed before file, the same order used in the finally block.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the written file's
						// name; for example, a 12-character name becomes 9 characters. The rename
						// happens only after both streams are closed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the fetch that returns no rows; exportPath still holds the
						// path recorded for the previous block, or is null if no block was
						// written.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					// This is the loop's only exit; both a null and an empty result end the
					// export.
					if ((allResults == null) || (allResults.size() == 0)) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				}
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
			// file is set only once an export block has started, so import runs skip this close
			// step.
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
			removeProgressBar();
			// Status and lists are reset on every path, so a later run can start again.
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
	}

	/**
	 * Returns null when the entity manager cannot be created or when no import file matches, and
	 * run treats null as an abort. An unreadable smooks configuration raises a RuntimeException
	 * instead.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELMGTIN", null);

		// Both base paths default to "", which turns the file URL into "/" followed by the
		// configured file name.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		// short pause before initialization
		try {
			// An interrupt during this pause is ignored and initialization continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// if there are no events to monitor when reading the input source,
			// then we need to set the progress bar for
			// indeterminated progress (without real % value).
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// All reads and writes of the run go through the "businessdata" persistence unit.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == Direction.EXPORT) {
			// Example: base path "/exp" and export file name "m.xml" give "/exp/m.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT){
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] files = getFilesMatchingThePattern(getFileURL());
				if(files == null || files.length == 0 ) {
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
				// Loads "smooks/DelMgtin-import.xml" or "smooks/DelMgtin-export.xml" from this
				// class's bundle, depending on the direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					// Only imports register this worker as the event listener for parsing events.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Reporting is looked up only when debug logging is on; an empty directory
					// means no report is written.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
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

	////////////////////////////////
	// the following methods can be adapted for custom needs
	////////////////////////////////
	
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}
	
	/**
	 * currentNumberOfRecords is zero-based and is shown plus one, so the first failure out of 10
	 * is logged as "Mgtin #1/10". The text depends on the exception kind, and message stays null
	 * when error logging is off, in which case nothing goes to the monitor. The exception is
	 * always remembered.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, exception);
		String message = null;
		if(exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if(exception instanceof MissingReferenceException){
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
				log.error(message);
				monitorError(message);
		}
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing the persistence context before begin keeps entities loaded earlier out of this
	 * transaction. A total of zero is reported as a monitor error, but the transaction is still
	 * opened.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelMgtin", 0.40,
					0.50, counter.current, counter.total);
		}
		return counter;
	}
	
	/**
	 * Commits part-way through when counter.current is a positive multiple of the configured block
	 * size; with a block size of 100, commits happen before the 101st and 201st records. Any
	 * exception for one record is logged and the counter still advances, so one bad record does
	 * not stop the file.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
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
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch(Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// pause briefly every 42 records
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		// feed the user with some information in regular intervals
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when the count hits a multiple of the listener's sub-step size, or
		// when more than 2500 ms have passed since the last notification.
		if(importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange DelMgtin", 0.40,
					0.50, counter.current, counter.total);
		}
	}

	
	/**
	 * Sends a final progress notification, then commits whatever remains since the last part-way
	 * commit.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelMgtin", 0.40,
					0.50, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * A hook called for every record before the write; it performs no checks as shown, so no
	 * record is rejected here.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMgtinCover = entityCover instanceof MgtinCover;
		// do some additional checks to the entity before it gets persisted to the database
	}

	////////////////////////////////
	// do not change code below this line
	////////////////////////////////

	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Runs its own transaction for a single entity. For REMOVE the entity is merged first,
		// because JPA removes only managed instances.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step is skipped for REMOVE and whenever the marker property is empty, as it
		// is here.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// The marker is cleared on all rows before it is set on this entity's id, so at most
			// the latest row keeps the value 1.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " 
			+ markerPropertyForLatestImport +" = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
	 * Expects the id value to be a String; any other type makes the cast throw.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Used for export rows; the entity must be a Mgtin, or the cast throws.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new MgtinCover((net.pelnono.app.pos.common.entities.Mgtin) entity);
	}
	
	/**
	 * Matches only the exact, case-sensitive event type "Mgtin".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
	/**
	 * An empty hook that run calls before each import file is parsed.
	 */
	protected void setLookupCaches(EntityManager em) {
	}
	
}
