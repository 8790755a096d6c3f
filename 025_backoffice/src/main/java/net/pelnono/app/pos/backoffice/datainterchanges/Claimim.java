/*
 * Imports and exports Claim entities between files and the business database, running as a worker
 * thread. The no-argument run delegates to run(listener). That method claims the idle/running
 * flag, calls init to open an entity manager and a transform handle for the chosen direction, and
 * then takes one of two paths. On import, it parses each matching file into covers and stores them
 * in batched transactions through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. On export, it pages Claim rows by id into one file per block. The
 * entity manager, the output streams and the handle are instance state shared by these methods,
 * and run's finally block closes and resets them.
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

@SuppressWarnings("restriction")
public class Claimim extends WorkerThreadRunnable {

	/**
	 * Sets the thread name to the interchange name, which the log lines also use to tell runs
	 * apart.
	 */
	public Claimim() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "Claim";
	/**
	 * Read on each import step to choose between persist, merge-into-existing and remove; any
	 * other value makes a step do nothing but validate and count.
	 */
	private static String importMode = "MERGE";		// can be: PERSIST, MERGE, REMOVE - PERSIST and MERGE just feed the db
	// markerPropertyForLatestImport is database field that can be maintained to indicate that these data are new
	// e.g. boolean
	// when empty this field will be left untouched 
	private static String markerPropertyForLatestImport = "";
	private static final Logger log = LoggerFactory.getLogger(Claimim.class);

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Also forms the smooks configuration file name in init, e.g. "smooks/Claimim-import.xml", and
	 * is the key for the per-interchange batch size and report directory lookups.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Claimim";
	private static String markerPropertyForLatestExport = "";
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	/**
	 * Configured in init to write indented, standalone UTF-8 XML with an indent of 4.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init for the direction's configuration file;
	 * import and export pass it back on every call, and run's finally block closes it.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Refilled for each export block so that only that block's covers are handed to exportSource;
	 * run's finally block and finalize clear it.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Drops the cover references and the removed-entity bookkeeping held by this instance.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// A null listener means no initialization-step notifications are sent, only monitor
		// progress.
		run(null);
	}

	/**
	 * Runs one import or export. A guard rejects a second run while one is active; after the guard
	 * succeeds, the setExportIdle calls in the finally blocks put the instance back in the idle
	 * state.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// The flag is shared by both directions, so an import also blocks a concurrent export on
		// this instance.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// A RuntimeException from init (a broken transform configuration) leaves configuration
		// null, so this finally block still closes the entity manager and resets the state before
		// the exception reaches the caller.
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
				log.debug("{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME, 
						Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) { // === IMPORT ===
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4d, 0.45d,
							0, 0);
				}
				// filename can have wildcard
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The stream's available byte count becomes the progress length, with an
					// average element size of 10 controlling how far each step moves the bar.
					setLength(contents.available());
					setAvgElementSize(10); // important for stepsize
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						// The import source returns an array of covers, one per parsed Claim; its
						// length sets the counter total, so a file with no records gives total 0
						// and a "no data found" monitor error.
						int length = ((IEntityCover[])result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, length, importListener);

						for (int i = 0; i < length; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);

					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Any exception remembered during the steps (see logImportException) keeps the
					// source file; it is deleted only after an error-free import when deletion is
					// configured.
					if(!getExceptions().isEmpty()){
						reportErrors();
					} else {
						// no errors to report - delete the file now if requested
						if (isDeleteFileAfterImport()) {
							deleteFile(java.nio.file.Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}

				} // for each file matching pattern

			} else { // === EXPORT ===

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Claim> cq = cb.createQuery(net.pelnono.app.pos.common.entities.Claim.class);
				Root<net.pelnono.app.pos.common.entities.Claim> bean = cq.from(net.pelnono.app.pos.common.entities.Claim.class);
				// Ordering by id gives each offset/limit page a stable position, so blocks neither
				// overlap nor skip rows between queries.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Claim> theQuery = cq.select(bean).orderBy(cb.asc(bean.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Claim> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Pages until a query returns no rows. For example, with a block size of 500 and
				// 1200 rows, the offsets are 0, 500, 1000 and 1200, returning 500, 500, 200 and 0
				// rows; three files are written, and the empty fourth page ends the loop.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Claim> allQuery = em.createQuery(theQuery);
					allQuery.setFirstResult(cnt);  // offset
					allQuery.setMaxResults(numOfEntries); // blocksize
					allResults = allQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Each non-empty block gets its own freshly created export file, output
						// stream and path.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// prepare entitycoverlist
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
															EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// approximate length for progression
						setLength(count * 10);
						setAvgElementSize(1); // important for stepsize

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();

						// The block is rendered into memory first and then written as UTF-8 bytes;
						// both streams are closed before the rename so that the renamed file is
						// complete.
						if (dataInterchange!=null) dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// rename the file, dropping the last three characters of its name
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);

					} else {
						// An empty page with a path already recorded from this run deletes that
						// path and reports it as an empty file.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

				} while (allResults != null && (allResults.size() > 0));
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(),
					e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The out stream is assigned together with file, so a non-null file means both streams
			// exist; closing them again here covers a failure between opening and the normal
			// close.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}

			if (dataInterchange != null) dataInterchange.close(smooks);
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Always runs, on success or failure, so the instance is marked done and idle and is
			// ready for another run.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, 
						Thread.currentThread().getName().toUpperCase(),
						getFilePath(), 
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns the configuration, or null when the entity manager cannot be created or no import
	 * file matches; run treats null as "stop and clean up". Base paths default to empty strings,
	 * giving file URLs such as "/claims.xml".
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CLAIMIM", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// short delay before initializing
		try {
			// An interrupt during the pause is ignored, and initialization continues.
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
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			// create the persistence context
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager is opened before the direction checks, so run must close it even
			// when this method returns null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// is there a file to import?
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
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex("Claimim"));
			try {
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this runnable as the event listener, which is what
				// reactsToEventType is matched against.
				if(direction==IDataInterchange.Direction.IMPORT){
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Report files are written only when debug logging is on and a report
					// directory is configured, e.g. "<dir>/Claimim-import-report.html".
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename );
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and after each exported block; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager){
	}

	/**
	 * Logs the stack trace with a one-based record number, e.g. current 0 of total 5 logs "Claim
	 * #1/5". The exception is always remembered, which stops the source file from being deleted; a
	 * readable message is built only when error logging is enabled.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords){
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException e = (ConstraintViolationException) exception;
			for (ConstraintViolation<?> cv : e.getConstraintViolations()) {
				Object fieldValue = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), fieldValue, cv.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(new StringBuilder()
					.append("The following entity could not be imported. Reason: {0}").append(System.lineSeparator())
					.append("{1}").append(System.lineSeparator())
					.toString(),
				exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(new StringBuilder()
						.append("The following entity could not be imported. A possible reason is that the entity appears twice.").append(System.lineSeparator())
						.append("{0}").append(System.lineSeparator())
						.toString(), 
						entityCover.getClass().getCanonicalName());
				}
		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover){
	}

	/**
	 * Clears the persistence context and opens the one transaction that the steps write into; the
	 * caller must pair this with finishDatabaseTransaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener){
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total =  entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d,
			counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		long thisStepTime;
		int blocksize =  dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits at each batch boundary before handling the next cover. For example, with a batch
		// size of 100, commits happen when current is 100, 200 and so on, and the final partial
		// batch is committed by finishDatabaseTransaction. The batch size must be positive for the
		// modulo.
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
		// A failure on one cover is logged and remembered, and the loop continues; the counter
		// still advances, so the totals and the batch boundaries count skipped records too.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// pause briefly every 42 entries
		if ((counter.current % 42) == 0) {
			try {
			Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		thisStepTime = System.currentTimeMillis();
		// Notifies the listener every substep-size records, or when more than 2500 ms have passed
		// since the last notification, whichever comes first.
		if (importListener != null
			&& (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0)
				|| ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "
				+ DATA_INTERCHANGE_NAME, 0.4d, 0.5d,
			counter.current, counter.total);
		}
	}

	/**
	 * Sends a last progress notice with the final counts, then commits the remainder with the
	 * final flag set.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener){
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "
				+ DATA_INTERCHANGE_NAME, 0.4d, 0.5d,
			counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Covers of other types pass unchecked. A Claim cover needs both a customer and a slip; the
	 * first one missing raises MissingReferenceException, which the step catches, so that record
	 * is skipped.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimCover) {
			if (((net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimCover)entityCover).getCustomer() == null) {
				throw new MissingReferenceException("The reference Claim.customer is required, but could not be found.");
			}
			if (((net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimCover)entityCover).getSlip() == null) {
				throw new MissingReferenceException("The reference Claim.slip is required, but could not be found.");
			}
		}
	}

	/**
	 * Stores a single entity in its own transaction. Then, in a second transaction, it clears the
	 * marker on every row that has it set to 1 and sets it to 1 on this entity's row, so at most
	 * that row carries the mark. The marker step is skipped for REMOVE and when the marker name is
	 * null or empty.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {

		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if(importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if(importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null) && ( !markerPropertyForLatestImport.isEmpty())) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName()
							+" set "+markerPropertyForLatestImport+" = 0 "
							+ "WHERE "+markerPropertyForLatestImport+" = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName()
							+ " set "+markerPropertyForLatestImport+" = 1 "
							+ "where id= :id")
							.setParameter("id",getId(entity))
							.executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}

	}

	/**
	 * Assumes the entity's id value is a String; any other id type fails the cast.
	 */
	protected String getId(IEntity entity) {
		return (String)EntityUtils.getIdValue(entity);
	}

	/**
	 * Expects a Claim entity, which is what the export query yields.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimCover((net.pelnono.app.pos.common.entities.Claim)entity);
	}

	/**
	 * Hook run before each import file is parsed; it does nothing here.
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Returns true if the given event type is the main entity name of this interchange.
	 */ 
	public boolean reactsToEventType(String eventType) {
		// For example, "Claim" returns true, while "claim" or null returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
