/*
 * Imports UserAccount records from files into the "authentication" persistence unit, or exports
 * them to files, through an IDataInterchange service and a smooks configuration chosen by
 * direction. run() takes the running flag, calls init to read the configuration, open the entity
 * manager and open the smooks handle, and then takes one of two branches. The import branch parses
 * each matching file into covers and writes them through startDatabaseTransaction,
 * doDatabaseTransactionStep per cover and finishDatabaseTransaction. The export branch reads
 * accounts in id-ordered pages and writes one file per page. The fields em, smooks, file, out,
 * exportPath and entityCoverList are set by init or run and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.UserAccountCover;

import org.eclipse.osbp.authentication.account.entities.UserAccount;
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

// @formatter:off
/**
 * this class provides the import/export run routine - needed for EntityTasks,
 * etc. 
 */
//@formatter:on
@SuppressWarnings("all")
public class Users extends WorkerThreadRunnable  {

	/**
	 * Names the runnable "Users", the same key used for the configuration lookup, the smooks file
	 * names and the log messages.
	 */
	public Users() {
		log.debug("instantiated");
		this.setName(Users.DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Used as the entity label in import error logs and as the only event type accepted by
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "UserAccount";

	/**
	 * Chooses between persist, merge and remove in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; with any other value those methods write nothing for the
	 * entity.
	 */
	private static String importMode = "MERGE";

		private final static Logger log = LoggerFactory.getLogger(Users.class);

	private static final String DATA_INTERCHANGE_NAME = "Users";

	/**
	 * Name of a property set to 1 on the latest imported entity and reset to 0 on the others;
	 * persistAndMarkAsLatestImport uses it only when it is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";	
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init and used by both directions; closed in run's finally, or right after init
	 * when init yields no configuration.
	 */
	private EntityManager em;

	
	/**
	 * Set anew for each non-empty export page from createExportFileComponents, closed after the
	 * page is written and closed again in run's finally if a file was opened.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	
	/**
	 * init configures the transformer for indented, standalone UTF-8 XML output.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();;
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open in init; passed to importSource or exportSource and
	 * released by dataInterchange.close in run's finally.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;

	/**
	 * Rebuilt for each export page; exportSource receives a Vector copy of it.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
	
	/**
	 * return the current export status in order to see on the UI
	 * 
	 * @return
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * @param exportStatus
	 *            the exportStatus to set
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Clears the same state that run's finally clears after every run.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
		
	/**
	 * runs the configured import or export without an initialization listener
	 */
	@Override
	public void run() {
		// Passing null skips every import listener notification.
		run(null);
	}

	// @formatter:off
	/**
	 * This method encapsulates the export and import process in similar way. This means, that finalize() works well in both cases.
	 * This routine is also called from export services with the help of the WorkerThreadRunnable messaging system
	 * after this run is complete, every problem has to be documented in log and message targets!
	 */
	// @formatter:on
	public void run(IEntityImportInitializationListener importListener) {
		

		
		// Returns before the running flag is taken, so nothing has to be released here.
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null){
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}
		// simulation of a begin critical section
		if (!(setExportRunningIfIdle())){
			// Another run holds the flag, so only the progress bar is removed; the entity manager
			// and flag stay with that run.
			log.info("{}: export is already active - restart when current call has finished!",Users.DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		// configuration stays null when init returns null or throws; the finally then closes the
		// entity manager and releases the flag and progress bar, and an exception from init still
		// propagates to the caller.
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

		// Taken after init, so the logged durations leave out init's half-second pause.
		Instant startTask = Instant.now();
		monitorStart();
	    try {

			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", Users.DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", Users.DATA_INTERCHANGE_NAME);

			// IMPORT
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				// The listener reports this load as the 0.4 to 0.45 share of the initialization
				// progress.
				if(importListener != null) {
					importListener.notifyInitializationStep("datainterchange Users load.", 0.4, 0.45, 0,0);	
				}
				
				// The pattern in the file URL is resolved once before the loop, so replacing the
				// URL with each concrete file's absolute path does not change which files are
				// visited; later openStream, logging and deleteFile calls address that file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// import of the Users
					setLookupCaches(em);
					Object result = null ; 

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", Users.DATA_INTERCHANGE_NAME,getFileURL());
					}
					
					// The progress base is the byte count from available(), with an average
					// element size of 10.
					InputStream contents = dataInterchange.openStream(this.getFileURL());
                    this.setLength(contents.available());
                    this.setAvgElementSize(10);

					monitorProgress("going to import "+contents.available()+ " Bytes from file "+this.getFileURL().getPath());

					// Parses the stream with the smooks handle, using "UserAccountList" as the
					// result name and UTF-8; a non-null result is treated as an IEntityCover
					// array.
					result = dataInterchange.importSource(smooks, contents  , "UserAccountList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", Users.DATA_INTERCHANGE_NAME,getFileURL(), Duration.between(start, end));
					}

					// persist the imported covers
					if (result != null) {
						// All covers of one file pass through one start/finish pair;
						// doDatabaseTransactionStep also commits in between, every blocksize
						// covers.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
							
					// Post hook, run once per imported file whether or not parsing produced a
					// result.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// A file is deleted only if no exception has been remembered; otherwise the
					// errors are reported and the file is kept.
					if (!(getExceptions().isEmpty())){
						reportErrors();
					} else if (isDeleteFileAfterImport()){
						deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
					}
				}

			} else {
				// EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", Users.DATA_INTERCHANGE_NAME);
				}
				
		        // Orders all UserAccounts by ascending id so that the offset paging below walks a
		        // stable sequence.
		        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
		        CriteriaQuery<UserAccount> criteriaQuery = criteriaBuilder.createQuery(UserAccount.class);
		    
		        Root<UserAccount> beanRoot = criteriaQuery.from(UserAccount.class);
		        CriteriaQuery<UserAccount> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

		        int cnt = 0;
				List<UserAccount> allResults = null;   

				// Each pass reads up to numOfEntries rows from offset cnt; with a block size of
				// 100 and 250 accounts the pages hold 100, 100 and 50 rows, and the fourth query,
				// at offset 250, is empty and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+ " records");

				do {
					// execute the criterion
					TypedQuery<UserAccount> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults  = typedQuery.getResultList();
					
						if (allResults != null && !allResults.isEmpty()){
							// cnt is both the running total and the offset of the next page.
							int count = allResults.size(); // evaluate count in order to evaluate progress 
							cnt += count;
							// Each non-empty page gets its own file: element 0 is its path, 1 the
							// file stream and 2 the stream written to.
							Object[] data = createExportFileComponents();
							exportPath = (Path) data[0];
							file = (OutputStream) data[1];
							out = (OutputStream) data[2];

							entityCoverList.clear();
							for (IEntity entity : allResults) {
								if (log.isTraceEnabled()) {
									log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
								}
								IEntityCover entityCover = wrapInCover(entity);
								entityCoverList.add(entityCover);
							}
							
			                if (log.isDebugEnabled()) {
			                    log.debug("{}: evaluate root entity count", Users.DATA_INTERCHANGE_NAME);
			                }
			                // Page progress is counted as count*10 with an element size of 1.
			                this.setLength(count*10);
			                this.setAvgElementSize(1);
			                if (log.isDebugEnabled()) {
			                    log.debug("{}: root entity count is {}", Users.DATA_INTERCHANGE_NAME, Integer.toString(count));
			                }

							// write data
			                StringWriter writer = new StringWriter();
							if(dataInterchange != null){
								dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
							}
							// The whole page is serialized into memory first and then written as
							// UTF-8 bytes in one call.
							out.write(writer.toString().getBytes("UTF-8"));
							out.close();
							file.close();

							// The rename drops the last three characters of the file name, and it
							// happens only after both streams are closed.
							String newname = exportPath.getFileName().toString();
							Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
							
							executePostFunctions(IDataInterchange.Direction.EXPORT, em);
							monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
							// Advances the progress bar by the number of rows in this page.
							updateProgressBar(count);
						} else {
							if (exportPath != null){
								deleteFile(exportPath, "EXPORT - ");
								String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", Users.DATA_INTERCHANGE_NAME, exportPath.getFileName());
								log.info(msg);
								monitorProgress(msg);
							}
						}
				        // stop condition
					if(allResults == null || allResults.size() == 0){
						log.info("{}: export finished",Users.DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported "+cnt+" records");
						break;
					}
				} while (true);
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", Users.DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
			
		} catch (FileNotFoundException e) {
			// A missing file is only logged and monitored; unlike other failures, it is not
			// remembered and does not mark the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", Users.DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed before
			// the finally cleanup.
			log.error(getDirection().name() + " Execution of {}: failed due to: ",Users.DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// out is closed before file, which it writes to; both are closed here so that a page
			// interrupted by an exception still releases its streams.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", Users.DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}						
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", Users.DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// The run counts as done even after a failure, and releasing the flag lets the next
			// run start.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();	
			monitorEnd();

			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", Users.DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * init data base and variables 
	 * 
	 * @return the interchange configuration, or null if initialization failed
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		//read the configuration File
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(Users.DATA_INTERCHANGE_NAME.toUpperCase(),null);

		// Base directories from the DATAINTERCHANGE section; the configured file names are
		// appended to them with a "/".
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","export-Basepath","");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","import-Basepath","");
		
		// short pause before initializing
		try { Thread.sleep(500); } catch (InterruptedException e){}

		// Any exception while setting up the transformer or the entity manager makes init return
		// null, and run then cleans up and stops.
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
		    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		    transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
		    transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
		    transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

		    // Progress stays indeterminate until the length is known.
		    setProgressIndeterminated(true);
			
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			// prepare persisting
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("authentication").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;

		}
		// set the file URL for the direction
        if( direction == IDataInterchange.Direction.EXPORT){
	        // Export URL: export base path, "/", configured export filename.
	        setFileURL(new StringBuilder(expBasePath).append("/").append(configuration.getExportFilename()).toString());
        } else if( direction == IDataInterchange.Direction.IMPORT){
			try {
				
				// The import filename may match several files; with none, init returns null and
				// run stops before importing. A URISyntaxException is only logged and init
				// continues.
				setFileURL(new StringBuilder(impBasePath).append("/").append(configuration.getImportFilename()).toString());
				
				File[] list = getFilesMatchingThePattern(getFileURL());
				
				if((list == null) || (list.length == 0)){
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(Users.DATA_INTERCHANGE_NAME));
			try {
				// The config path is built from the direction's lowercased string, e.g.
				// "smooks/Users-import.xml" for an IMPORT direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + Users.DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable for events, which reactsToEventType then
					// filters.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// The smooks report is enabled only in debug mode and only when a report directory
				// is configured.
				if(log.isDebugEnabled()){
					String directory = dataInterchange.getReportfileDirectory(Users.DATA_INTERCHANGE_NAME);
					if(!directory.equals("")){
						log.debug("{}: Reporting is on - impacting performance!", Users.DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + Users.DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
				
			} catch (IOException | SAXException e) {
				// The error is rethrown unchecked, so it leaves init and run's cleanup around init
				// handles the state.
				log.error("",e);
				throw new RuntimeException("The smooks configuration file smooks/" + Users.DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
        }
        return configuration;
	}

	/**
	 * return internal data about the export path
	 * @return
	 */
	public Path getExportPath() {
		return exportPath;		
	}	

	// @formatter:off
	/**
	 * Hook for post-processing after an import or export; does nothing here.
	 * 
	 * @param direction
	 */
	// @formatter:on
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The position is shown 1-based, so current 0 of total 5 logs as "#1/5".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		// Each violation's text replaces the previous one, so the message describes the last
		// violation; messages are built only when error logging is on, but the exception is
		// remembered in every case.
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator() , entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Hook called before each cover is validated and written; it adds nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// no blobs at this point
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing the context first detaches entities from earlier files before the new
		// transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", Users.DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but a counter is still returned and the
		// finish step still commits.
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + Users.DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// commit in blocks
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling the next cover once current is a positive multiple of the block
		// size; with a block size of 100, commits happen before covers 101, 201, and so on.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", Users.DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", Users.DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// add Blobs
		addBlobs(entityCover);
		// A failing cover is logged and remembered, and the loop continues with the next one, so
		// one bad record does not stop the file.
		try {
			// check all references
			validateEntity(entityCover);
			// persist
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			// log exception and remember
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// next counter position
		counter.current++;
		// Pauses 200 ms after every 42nd cover.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified every getInitializationSubStepNotifySize covers, or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0 || (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + Users.DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * A final notification reports the reached count before the closing commit with the finishing
	 * flag set.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + Users.DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	// hook for reference checks of the main entity; no checks are done here
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof UserAccountCover) {
		}
	}

	// store the entity and mark it as the latest import
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Begins its own transaction, so the entity manager must not already have one active, as
		// JPA rejects a second begin.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", Users.DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// A detached entity is merged first, because JPA can only remove a managed instance.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", Users.DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		// Reads the marker property through the getter, which shadows the field.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")  && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", Users.DATA_INTERCHANGE_NAME);
			}
			// Under a pessimistic lock, every row flagged 1 is reset to 0 and then this entity's
			// id is set to 1; with rows A=1 and B=0, importing B leaves A=0 and B=1.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			// activate this one as latest import
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", Users.DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", Users.DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a non-String id fails here with a
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Export wraps each result row this way; the cast assumes the query returned UserAccount
		// entities.
		return new UserAccountCover((UserAccount) entity);
	}

	/**
	 * Empty hook, called before each import file is parsed.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// Comparing against the constant gives false for a null event type.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
