/*
 * Imports MandatorySupplement entities from files that match a configured pattern, or exports them
 * to files in blocks, running as a worker thread. run() first claims the worker with
 * setExportRunningIfIdle. It then calls init, which loads the configuration, opens the entity
 * manager and the data interchange handle, and sets the file URL. After that run() branches on
 * getDirection(). On import, each matching file is parsed into covers, which pass through
 * startDatabaseTransaction, doDatabaseTransactionStep for each cover, and
 * finishDatabaseTransaction. On export, a query ordered by id is paged, and each page is written
 * to its own file. The entity manager, the handle, the export streams and the cover list are
 * shared fields, released in run's finally block.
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
import java.util.Set;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.MandatorySupplementCover;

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
 * The Class MandatorySupplement - imports and exports MandatorySupplement entities.
 */
public class MandatorySupplement extends WorkerThreadRunnable {

	/**
	 * Passed to setName and used in logs, in the report file name, in the smooks configuration
	 * path and in the per-name block size and superindex lookups.
	 */
	private static final String DATA_INTERCHANGE_NAME = "MandatorySupplement";

	/**
	 * Registers the interchange name with the worker base class at construction time.
	 */
	public MandatorySupplement() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared against incoming event types in reactsToEventType and used as the prefix of
	 * per-record import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "MandatorySupplement";
	/**
	 * Can be set to "PERSIST", "MERGE" or "REMOVE".
	 */
	private static String importMode = "MERGE";
	
	/** The slf4j logger instance. */
	private static final Logger log = LoggerFactory.getLogger(MandatorySupplement.class);
	
	/**
	 * The name of a property marking records of previous imports.
	 * 
	 * To skip marking, clear this property!
	 * @see #getMarkerPropertyForLatestImport()
	 */
	private static String markerPropertyForLatestImport = "";
	
	/**
	 * The name of a property marking records of previous exports.
	 * 
	 * To skip marking, clear this property!
	 * @see #getMarkerPropertyForLatestImport()
	 */
	private static String markerPropertyForLatestExport = "";
		
	/**
	 * Empties the cover list and the removed-entity bookkeeping so their references are dropped
	 * when the object is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	/**
	 * Opened in init and closed either in run's init-failure path or in run's final finally block.
	 */
	private EntityManager em;
	/**
	 * Set for each export block from createExportFileComponents together with out; both are closed
	 * after the block is written and again in run's finally.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file; it stays set after its block, so a later
	 * empty page deletes it.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Configured in init with 4-space indentation, UTF-8, standalone output and text/xml media
	 * type.
	 */
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; passed to setEntityManager, enableReport,
	 * importSource and exportSource, and closed in run's finally.
	 */
	private Object smooks;
	/**
	 * Starts as IDLE; read and written only through the getter and setter below.
	 */
	private Status exportStatus =  Status.IDLE;
	/**
	 * Covers for the current export block; cleared before each block and at the end of run.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Returns the static marker name, which is empty by default, so persistAndMarkAsLatestImport
	 * skips its marking step.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}


	/* 
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// Delegates with a null listener, so every initialization-step notification below is
		// skipped.
		run(null);
	}

	/**
	 * Runs one complete import or export, reporting to the optional listener during import.
	 * Whatever happens, this method ends with resources closed and the worker back to idle.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		final IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Allows only one active run; a second caller just removes its progress bar and returns
		// without touching shared state.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		

		// configuration stays null when init returns null or throws. In that case this finally
		// closes the entity manager and resets to idle, because the main finally below is never
		// reached. A RuntimeException from init then propagates out of run.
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
		
		// Start time for the duration logged on success and at debug level in the finally.
		final Instant startTask = Instant.now();
		monitorStart();
		
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info("{} - Start of {}.", getDirection().name(), DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);

				// init has already checked that at least one file matches. setFileURL makes each
				// file current in turn, so getFileURL and getFilePath below refer to it.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);
					
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// The byte count available on the opened stream and an average element size of
					// 10 are handed to the base class before parsing.
					setLength(contents.available());
					setAvgElementSize(10);
			
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					
					// Parses the stream as UTF-8 with root element "MandatorySupplementList"; a
					// non-null result is used below as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "MandatorySupplementList", "UTF-8");

						
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
			
					// A null result skips all database work, but post functions and error handling
					// for the file still run.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						
						// One transaction per file; doDatabaseTransactionStep commits intermediate
						// blocks within it.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
									
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// The file is deleted only when no exception has been remembered; otherwise
					// the errors are reported and the file stays in place.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							// move or delete the imported file
							deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
						}
					}

				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// All entities ordered ascending by id, so paging with setFirstResult returns
				// consecutive, non-overlapping pages.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.MandatorySupplement> criteriaQuery = criteriaBuilder
					.createQuery(net.pelnono.app.pos.common.entities.MandatorySupplement.class);

				Root<net.pelnono.app.pos.common.entities.MandatorySupplement> beanRoot = criteriaQuery
					.from(net.pelnono.app.pos.common.entities.MandatorySupplement.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.MandatorySupplement> select = criteriaQuery
					.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				

				List<net.pelnono.app.pos.common.entities.MandatorySupplement> allResults = null;
				int cnt = 0;
				// Page size from the configuration. Example: with 100 and 250 rows, queries at
				// offsets 0, 100 and 200 return 100, 100 and 50 rows, and the query at offset 250
				// returns nothing and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.MandatorySupplement> typedQuery = em
						.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					
					// An empty page deletes the file at exportPath if one was created before; the
					// break below then ends the loop.
					if (allResults == null || allResults.isEmpty()){
						// if the export is empty then delete the created file
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt = cnt + count;
					
						// Each non-empty page gets fresh file components: index 0 is the path, 1
						// is the file stream and 2 is the output stream written below.
						Object[] data = createExportFileComponents();
						this.exportPath = (Path) data[0];
						this.file = (OutputStream) data[1];
						this.out = (OutputStream) data[2];
						
						entityCoverList.clear();
						
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						// write to the file
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
			
						// Progress is sized as count*10 with an average element size of 1; for
						// example, 50 records give a length of 500.
						setLength(count*10);
						setAvgElementSize(1);
			
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						
						// The whole page is rendered into memory first, then encoded as UTF-8 and
						// written in one call.
						StringWriter writer = new StringWriter();
				
						if (dataInterchange != null) dataInterchange.exportSource(
							smooks,
							new Vector<>(entityCoverList),
							writer);
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = this.exportPath.getFileName().toString(); 
						// Strips the last three characters of the file name, so the file receives
						// its final name only after it is written and closed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
	
					}
					
					// The loop ends at the first empty or null page; the while condition below
					// repeats the same test.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
					
				} while (allResults != null && allResults.size() > 0);
				
			}
			final Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error("{} Execution of {}: failed due missing file {}", getDirection().name(), DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error("{} Execution of {}: failed due to: ", getDirection().name(), DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			try {
				// Streams exist only after at least one export block has been created; an import
				// never sets them.
				if (file != null) {
					out.close();
					file.close();
				}
			} catch (IOException e) {
				
				log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
			}
			if (dataInterchange != null) dataInterchange.close(smooks);
			if (em != null) em.close();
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
				final Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}
	
	/**
	 * @return the interchange configuration, or null if initialization failed
	 * @see WorkerThreadRunnable
	 */
	protected DataInterchangeConfiguration init(final IDataInterchange.Direction direction) {
		// Reads the interchange configuration under "MANDATORYSUPPLEMENT" and both base paths from
		// the "DATAINTERCHANGE" section, with the empty string as the default path.
		final DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("MANDATORYSUPPLEMENT", null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		// Pauses 500 ms before setup; an interruption is ignored and setup continues.
		try {Thread.sleep(500);} catch (InterruptedException e) {}
		
		// Any failure while configuring the transformer or opening the entity manager makes init
		// return null, which run treats as "do nothing".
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
			
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			
			// The entity manager comes from the persistence unit "businessdata" and is owned by
			// this instance until run closes it.
			this.em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export target is base path, slash, file name; for example, base "/out" and name
			// "ms.xml" give "/out/ms.xml".
			setFileURL(new StringBuilder(String.valueOf(expBasePath)).append("/").append(configuration.getExportFilename()).toString());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(new StringBuilder(String.valueOf(impBasePath)).append("/").append(configuration.getImportFilename()).toString());
				// The configured import name is matched as a pattern; zero matches aborts init
				// with null, while a URISyntaxException is only logged and init continues.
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
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			String smooksName = "";
			try {
				// For an IMPORT this builds "smooks/MandatorySupplement-import.xml", loaded from
				// this class's bundle.
				smooksName = "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml";
				
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), smooksName);
				// Only imports register this object as the event listener; reactsToEventType then
				// filters the events it gets.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A report file is enabled only when debug logging is on and the report directory
				// is non-empty.
				if (log.isDebugEnabled()) {
					// define the report output in text or html
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = new StringBuilder(directory + "/" + DATA_INTERCHANGE_NAME)
							.append("-").append(direction.toString().toLowerCase())
							.append("-report.html").toString();
						dataInterchange.enableReport(smooks, filename);
						log.debug(new StringBuilder("Reportfile:").append(filename).toString()); 
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// The cause is logged above; the thrown exception carries only the message naming
				// the configuration file.
				throw new RuntimeException(new StringBuilder("The smooks configuration file ").append(smooksName).append(" seems to contain an error.").toString());
			}
		}
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after an import or export step; does nothing by default.
	 *
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// Both branches are empty, so subclasses can override this to act after each imported file
		// or exported block.
		switch (direction) {
		case IMPORT:
		
			break;
		case EXPORT:
			
			break;
		}
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {

		// The record number is shown 1-based; for example, current 0 of 20 is logged as "#1/20".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
	
		String message = null;
		
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) exception;
			Set<ConstraintViolation<?>> violations = constraintViolationException.getConstraintViolations();
			// message is reassigned for each violation, so only the text of the last violation
			// iterated is logged below.
			for (ConstraintViolation<?> violation : violations) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), 
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// The exception is always remembered, so run reports errors and keeps the import file.
		rememberException(exception);
	}

	/**
	 * Add blobs from path.
	 *
	 * @param entityCover
	 */
	@SuppressWarnings("unused")
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context so entities from an earlier file are no longer managed, then
	 * begins the transaction for this file.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the counter is still returned and the
		// transaction still gets committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		
		monitorProgress(new StringBuilder("found ").append(counter.total).append(" entries to persist..").toString());
		
		if (importListener != null) importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME , 0.4, 0.5, counter.current, counter.total);
		
		return counter;
	}

	/**
	 * Persist in blocks.
	 *
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener 
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Block size is looked up for every record. Example: with 100, commits happen before
		// records 100, 200 and so on are processed; the current > 0 check prevents a commit before
		// the first record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		
		if ((counter.current % blocksize == 0) && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			// Intermediate commits pass false; finishDatabaseTransaction passes true for the last
			// one.
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// Dispatches on importMode; any other value leaves the record untouched.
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
		// The counter advances even after a failure, so block boundaries count attempted records,
		// not stored ones.
		counter.current++;
		
		// Pauses 200 ms after every 42nd record; an interruption is ignored.
		if (counter.current % 42 ==   0) {
			try {Thread.sleep(200);} catch (InterruptedException e) {} // let the other tasks work, too
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when the count reaches a multiple of its sub-step size, or when
		// more than 2.5 seconds have passed since the last notification.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0 || (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME , 0.4, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// Sends one last notification with the final count before the closing commit.
		if (importListener != null) importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME , 0.4, 0.5, counter.current, counter.total);
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Validate entity. Has to be done here, because it can come from different import definitions with different cover classes
	 *
	 * @param entityCover the entity cover 
	 * @throws MissingReferenceException 
	 */
	@SuppressWarnings("unused")
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Both branches are empty; subclasses can add per-cover checks here and throw
		// MissingReferenceException.
		if (entityCover instanceof MandatorySupplementCover) {
		} else {
			// if additional entity afterburner steps are required, those can be added to IEntityCover interface and overridden here
		}
	}

	/**
	 * Persist and commit to database with special treatment to condition.
	 *
	 * @param entity the entity
	 * @param dataInterchange 
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		
		// step 1 -- persist the entity
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		// Same dispatch as doDatabaseTransactionStep, except REMOVE merges the entity first so a
		// detached instance can be removed.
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
		// The entity is committed before marking, so the update statements below act on the stored
		// row.
		entityManager.getTransaction().commit();
		
		// step 2 -- mark the just created entity with markerPropertyForLatestImport flag. All others will be unset
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking is skipped for REMOVE and whenever the marker name is empty or null, which is
		// the default.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets the eclipselink.pessimistic-lock property on the entity manager before the
			// marking transaction begins.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Clears the marker on every row currently set to 1; the update below then sets it on
			// this entity's id, so within one transaction at most the latest import stays marked.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() 
				+ " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
				.executeUpdate();
			Query entityQuery = entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id");
			entityQuery.setParameter("id", getId(entity));
			entityQuery.executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// Expects the id value to be a String; the cast fails for any other id type.
		String id = (String) EntityUtils.getIdValue(entity);
		return id;
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Used during export to wrap each queried entity; the argument must be a
		// MandatorySupplement entity for the cast to succeed.
		return new MandatorySupplementCover((net.pelnono.app.pos.common.entities.MandatorySupplement)entity); 
	}

	/**
	 * Set internal cache entries.
	 *
	 * @param entityManager EntityManager 
	 */
	@SuppressWarnings("unused")
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * @see IEntityImportInitializationListener
	 */
	public boolean reactsToEventType(String eventType) {
		// True only for the event type "MandatorySupplement"; every other type, including null,
		// gives false.
		return (MAIN_ENTITY_NAME.equals(eventType));
	}
}
