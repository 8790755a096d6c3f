/*
 * Imports CashTerminal records from files into the database, or exports them from the database to
 * files, through an IDataInterchange service and the Smooks-driven engine it opens. run() first
 * claims the running flag and then calls init(), which loads the "TERMINAL" configuration, opens
 * the entity manager, resolves the file URL and opens the engine from a bundle resource. It then
 * branches on the inherited direction. On import, each file matching the configured name is parsed
 * into an IEntityCover array, which then goes through startDatabaseTransaction, one
 * doDatabaseTransactionStep per cover and finishDatabaseTransaction. On export, records are read
 * in id order, one page of the configured block size at a time, and each page is written to its
 * own file and renamed. The fields em, file, out, exportPath and smooks are set by init() or the
 * export loop and are released in run()'s finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashTerminalCover;
import net.pelnono.app.pos.common.entities.CashTerminal;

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
 * 
 * The datainterchange, import and export tool for entity CashTerminal
 *
 */
public class Terminal extends WorkerThreadRunnable {

	/**
	 * Used as the worker name, as the log prefix and as the key passed to the service. It also
	 * forms the engine resource name, so an import loads "smooks/Terminal-import.xml".
	 */
	private static final String DATA_INTERCHANGE_NAME = "Terminal";

    /**
     * The thread name set here is what the START/END debug lines in run() print in upper case.
     */
    public Terminal() {
        super();
        log.debug("instantiated");
        this.setName(DATA_INTERCHANGE_NAME);
    }

	/**
	 * Prefixes import error logs, and is the only event type reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "CashTerminal";
	/**
	 * Selects the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport. Any
	 * value other than the three listed writes nothing, but the covers are still counted.
	 */
	private static String importMode = "MERGE"; /* import options: PERSIST, MERGE, REMOVE */
	
	private static final Logger log = LoggerFactory.getLogger(Terminal.class);
	
	/**
	 * if not empty, the property in the entity that is used to mark the data of the latest import
	 */ 
	private static String markerPropertyForLatestImport = "";
	/**
	 * if not empty, the property in the entity that is used to mark the data of the latest export
	 */
	private static String markerPropertyForLatestExport = "";


	/**
	 * Created in init() and closed in run()'s finally block, so each run needs a fresh init().
	 */
	private EntityManager em;

	/**
	 * Assigned together with out from createExportFileComponents for each export page, so a
	 * non-null file implies out is set as well.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the export file most recently created, before its rename. It is kept after run()
	 * ends and returned by getExportPath.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open. It must be passed back to importSource,
	 * exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks; /* the smooks instance has intentionally no type */
	
	private Status exportStatus = Status.IDLE;
	
	/**
	 * Rebuilt for each export page, so every file holds only the covers of its own page.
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
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	/**
	 * Runs without a progress listener, so the notifyInitializationStep calls are skipped.
	 */
	public void run() {
		run(null);
	}
	
	/**
	 * Aborts early when the service is missing, when another run holds the flag, or when init()
	 * yields no configuration. Otherwise it imports or exports, and its finally block releases
	 * every resource and resets the flags.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// This flag is checked for both directions, so a second call while one is active only
		// removes its progress bar and returns.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init() can return null or throw a RuntimeException. In both cases configuration stays
		// null, so the finally block closes em and resets the flag, and then the exception
		// propagates or the next check returns.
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
		// Start time used for the duration logged at the end, both on success and in the finally
		// block.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				{
					// The file URL set by init() may be a pattern. Matches are resolved once, and
					// each file then overwrites the URL with its absolute path, so later calls see
					// the concrete file.
					File[] files = getFilesMatchingThePattern(getFileURL());
					for (File f: files) {
						setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
						// Called again for each file so lookups see rows stored from earlier
						// files. It does nothing in this class.
						setLookupCaches(em);
						Object result = null;
						Instant start = Instant.now();
						if (log.isDebugEnabled()) log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
						{
							InputStream contents = dataInterchange.openStream(getFileURL());
							// The progress length is the number of bytes the stream reports as
							// available, with 10 as the average element size.
							setLength(contents.available());setAvgElementSize(10);
							monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
							// The engine returns an IEntityCover array (cast below), or null.
							result = dataInterchange.importSource(smooks, contents, "CashTerminalList", "UTF-8");
						}
						if (log.isDebugEnabled()) {
							Instant end = Instant.now();
							log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
						}
						// A null result skips the database work, but post functions and the
						// error/delete handling still run for that file.
						if (result != null) {
							int resultLength = ((IEntityCover[]) result).length;
							DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
							for (int i = 0; i < resultLength; i++) {
								doDatabaseTransactionStep(em,((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
							}
							finishDatabaseTransaction(em, counter, importListener);
						}
						executePostFunctions(IDataInterchange.Direction.IMPORT, em);
						// Exceptions remembered by logImportException cause an error report and
						// keep the source file. Only a run without errors deletes it, and only
						// when configured to.
						if (!getExceptions().isEmpty()) {
							reportErrors();
						} else if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else { // Direction.EXPORT:
				if (log.isDebugEnabled()) log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CashTerminal> criteriaQuery = criteriaBuilder.createQuery(CashTerminal.class);
				Root<CashTerminal> beanRoot = criteriaQuery.from(CashTerminal.class);
				// Ordering by id keeps offset paging stable. With block size 100, the second query
				// starts at offset 100 and returns the next 100 ids.
				CriteriaQuery<CashTerminal> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));


				int cnt = 0;
				int numOfEntries;
				List<CashTerminal> allResults = null;
				// Block size from the configuration; it is both the page size and the number of
				// records per export file.
				numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Example: 250 records and block size 100 give pages of 100, 100 and 50 and three
				// files, then an empty page ends the loop with cnt at 250.
				do {
					TypedQuery<CashTerminal> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if ((allResults != null) && (!allResults.isEmpty())) {
						int count = allResults.size();
						cnt = cnt + count;
						// Positions 0, 1 and 2 hold the target path, the file stream and the
						// stream that is written.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity: allResults) {
							if (log.isTraceEnabled()) log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity),EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Export progress counts blocks, not bytes: a length of count*10 with
						// element size 1, advanced by updateProgressBar(count) once the file is
						// written.
						setLength(count * 10);setAvgElementSize(1); // for export updateprogressbar is called on a  block base.
						if (log.isDebugEnabled()) log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The engine receives a Vector copy of the covers and writes its
							// output into the StringWriter.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The file is renamed to its name without the last three characters; a
						// name of length 15 keeps its first 12. The new path is reported in the
						// progress message.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached when a page is empty; the file is deleted only if exportPath has
						// been set.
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
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME,e);
			monitorError(e);rememberException(e);reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams are closed here too, so a failure in the middle of a page still releases
			// them.
			if (file != null) {
				try {out.close();file.close();} catch (IOException e) {log.error("{} exception:\n",DATA_INTERCHANGE_NAME,e);}
			}
			// Releases the engine handle and the entity manager, then resets the flags so a later
			// run can pass setExportRunningIfIdle.
			if (dataInterchange != null) {dataInterchange.close(smooks);}
			if (em != null) em.close();
			if (log.isDebugEnabled()) log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);setExportIdle();entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}
	
	/**
	 * Performs a default initialization of needed resources:
	 * <ul>
	 * <li>creates a transformer instance</li>
	 * <li>handles the direction dependent framework configuration</li>
	 * <li>creates an entity manager to be used later</li>
	 * <li>initializes the smooks driven engine</li>
	 * <li>optionally activates the smooks report generation</li>
	 * </ul>
	 *
	 * @param direction
	 * @return loaded configuration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is keyed "TERMINAL". Both base paths default to an empty string when
		// unset.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("TERMINAL", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses 500 ms before setup; an interrupt is ignored and setup goes on.
			Thread.sleep(500);
		} catch (InterruptedException e1) { /* nothing todo */
		}
		try {
			// Sets the output indentation to four spaces for transformers created by this factory.
			transformerFactory.setAttribute("indent-number", 4);

			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) log.debug("initializing datainterchange factory");

			if (log.isDebugEnabled()) log.debug("opening entity manager to persist results");
			// Opens an entity manager on the "businessdata" unit. A failure anywhere in this block
			// returns null, which run() treats as an abort.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}
		// For example, base path "/data/out" and export file name "terminal.xml" give the URL
		// "/data/out/terminal.xml".
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import name may match several files. With no match, init() returns null so
				// run() skips the import; a URISyntaxException is only logged and setup continues.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		// The entity manager is cast to ICustomEntityManager, and its superindex updating follows
		// the service's omit setting for this interchange.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {				
				// Loads the engine configuration from this class's bundle, as
				// "smooks/Terminal-import.xml" or "smooks/Terminal-export.xml".
				smooks = dataInterchange.open(
						// bundle from which the smooks configuration is loaded
						FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// This instance receives engine events only on import.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A report is produced only when debug logging is on and the service returns a
				// non-empty directory, for example "<dir>/Terminal-export-report.html".
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/"+DATA_INTERCHANGE_NAME+"-" + direction.toString().toLowerCase()+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				// Rethrown unchecked; run()'s finally block sees a null configuration and cleans
				// up before the exception propagates.
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/"+DATA_INTERCHANGE_NAME+"-" + direction.toString().toLowerCase()+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * call the post functions after an import or export; does nothing by default
	 * 
	 * @param direction
	 * @param entityManager
	 * 
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}
	
	/**
	 * logs the exception during import and remembers them in the source -> monitor at later time and deletion of source or display to user
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record index is logged 1-based: current 0 of 12 appears as "#1/12".
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME,currentNumberOfRecords + 1,totalNumberOfRecords,exception);
		String message = null;
		// The message is reassigned on each loop pass, so the message logged and monitored below
		// is the one built for the last violation.
		if (exception instanceof ConstraintViolationException) {
			// collect constraint violations for logging
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
		} else {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
		}
		// The message is null when error logging is disabled; then only the exception is
		// remembered.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered exceptions make run() report errors and keep the import file.
		rememberException(exception);
	}
	
	/**
	 * If needed a datainterchange adds a blob to a table. The entityCover to be imported gets through the registered Blob entity. 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// Hook called before each cover is validated; it does nothing here.
		return;
	}

	/**
	 * Initializes and starts the transaction.
	 * 
	 * @param entityCoverListSize
	 * @param importListener ... report progress ...
	 * 
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left managed by an earlier file before the new transaction
		// begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported, but the transaction still starts and is committed by
		// finishDatabaseTransaction.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		// Seeds the timer that limits listener notifications to about one every 2.5 seconds.
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		return counter;
	}

	/**
	 * Persists the actual selected persistence entry. Depending on the
	 * importMode the entity is persisted, merged or removed from the database.
	 * Before that the actual object is validated.
	 * 
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size must not be zero, or the modulo below throws ArithmeticException. With
		// 500, the commit runs before covers 501, 1001 and so on.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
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
			// A failing cover is logged and remembered, and the loop goes on with the next one;
			// the counter still advances.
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
		/* update database processing counter */
		counter.current++;
		// After every 42nd cover the thread pauses 200 ms; an interrupt is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {/* nothing to do */}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified at each multiple of its sub-step size, or when more than 2500
		// ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}
	
	/**
	 * The transaction is handled:<br/>
	 * updates importlistener,<br/>
	 * commit remaining not persisted entries
	 * 
	 * @param counter
	 * @param importListener
	 *
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// Sends the final count to the listener, then commits whatever the block commits left
		// pending, passing true as the final-commit flag.
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4,
					0.5, counter.current, counter.total);
		
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * validates the entity
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// CashTerminal covers need no reference checks, so this never throws for them.
		if (entityCover instanceof CashTerminalCover) {
			// no reference checks for this entity
		}
	}

	/**
	 * Persists the actual selected persistence entry.
	 * Depending on the importMode the entity is persisted, merged or removed from the database.
	 * 
	 * If a property for marking the latest import is defined, the mark is set in a second transaction.
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 *
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
			// Writes the entity in its own transaction. If a marker property is set and the mode
			// is not REMOVE, a second transaction moves the marker to this entity.
			entityManager.getTransaction().begin();
			if (log.isDebugEnabled()) {
				log.debug("{}: storing results",DATA_INTERCHANGE_NAME);
			}
			if (importMode.equals("PERSIST")) {				
				entityManager.persist(entity);
			} else if (importMode.equals("MERGE")) {					
				dataInterchange.mergeIntoExistingEntities(entityManager, entity);
			} else if (importMode.equals("REMOVE")) {				
				// The entity is merged first so that remove gets a managed instance.
				entityManager.remove(entityManager.merge(entity));
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: committing results",DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
			
			// mark the entity as latest import, 
			String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
			if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME);
				}				
				// Sets the EclipseLink pessimistic-lock property on this entity manager before the
				// two marker updates.
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");						
				entityManager.getTransaction().begin();						
				// The JPQL entity name is the class's simple name. If row A holds 1 and B was just
				// stored, the first update resets A and the second sets B, leaving only B marked.
				entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
				entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();						
				
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark",DATA_INTERCHANGE_NAME);
				}
				entityManager.getTransaction().commit();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: results persisted",DATA_INTERCHANGE_NAME);
			}				
	}
			
	/**
	 * returns the technical id of an entity
	 * 
	 * @param entity
	 *
	 */
	protected String getId(IEntity entity) {
		// The id is cast to String, so an entity with a non-String id throws ClassCastException
		// here.
		return (String) EntityUtils.getIdValue(entity);		
	}
	
	/**
	 * creates a cover for a given entity
	 * 
	 * @param entity
	 * @return result
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast holds for export, since the query selects only CashTerminal.
		return new CashTerminalCover((CashTerminal)entity);
	}
	
	/**
	 * sets the caches for lookups for this entity
	 * 
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * returns true, when this datainterchange is active to react to the event.
	 * 
	 * @param eventType
	 * @return boolean result
	 * 
	 */
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact text "CashTerminal"; a null event type gives false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
