/*
 * Runs one import or export pass that moves Mproduct_class records between files and the
 * "businessdata" persistence unit, as a named worker task. run claims the export-status flag, then
 * init loads the configuration, opens an entity manager and opens the mapping for the chosen
 * direction. On import, each file matching the configured pattern is parsed into entity covers and
 * stored through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. On export, records are paged in id order, wrapped in covers and
 * written one file per block. The fields em, file, out, exportPath, smooks and entityCoverList are
 * shared across these calls within a run, and run's finally block releases them and resets the
 * status.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.Mproduct_classCover;
import net.pelnono.app.pos.common.entities.Mproduct_class;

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
 * Methods called here but not defined in this class, such as getFileURL, monitorProgress and
 * setExportIdle, come from WorkerThreadRunnable or its ancestors.
 */
public class ProductClass extends WorkerThreadRunnable {

	/**
	 * Doubles as the key for per-task settings in the data interchange service and as part of the
	 * mapping and report file names, e.g. "smooks/ProductClass-import.xml".
	 */
	private static final String DATA_INTERCHANGE_NAME = "ProductClass";

	public ProductClass() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared exactly against incoming event types in reactsToEventType and used as the label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Mproduct_class";
	/**
	 * Chooses how each imported entity is stored: "PERSIST", "MERGE" or "REMOVE"; with any other
	 * value the storing branches do nothing. It is static, so every instance shares it.
	 */
	private static String importMode = "MERGE";
	
	private static final Logger log = LoggerFactory.getLogger(ProductClass.class);
	
	/**
	 * A non-empty value names a 0/1 column that persistAndMarkAsLatestImport moves to the newest
	 * imported row; null or empty skips that second transaction.
	 */
	private static String markerPropertyForLatestImport = ""; //An example "imported_latest"
	private static String markerPropertyForLatestExport = ""; //An example "exported".

	/**
	 * Opened by init and closed in run's finally block, so it lives for exactly one run.
	 */
	private EntityManager em;
	/**
	 * The raw stream and the wrapping output stream of the current export block; both are closed
	 * after each block and closed again in run's finally when file is set.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the temporary file of the latest export block; the empty-block branch of the export
	 * loop passes this path to deleteFile.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Configured in init with 4-space indentation, UTF-8, standalone and text/xml output
	 * properties.
	 */
	private Transformer transformer;

	// smooks
	private Object smooks;

	/**
	 * Starts as IDLE; read and written through getExportStatus and setExportStatus.
	 */
	private Status exportStatus = Status.IDLE;
	
	/**
	 * Covers for the current export block only; cleared before each block, at the end of run and
	 * in finalize, so covers never carry over between runs.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * return the status of active export runs
	 * 
	 * @return Status (IDLE, RUNNING, STOPPING)
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * set the status 
	 * 
	 * @param exportStatus IDLE,	RUNNING, STOPPING
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize()  {
		// Releases the cover list and the removed-entity bookkeeping when the object is collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");	
	}

	@Override
	public void run() {
		// Runs without an import listener, so no UI initialization steps are reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		// Returns before claiming the export flag, so a missing service leaves the status
		// untouched.
		IDataInterchange dataInterchange = getDataInterchange();
		if( dataInterchange==null ){
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		
		// When the run cannot be marked running, another run on this instance is still active;
		// this call only removes its own progress bar and leaves the shared fields alone.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		// The direction is a configurable property
		DataInterchangeConfiguration configuration = null;
		// init returns null on failure and may throw when the mapping cannot be loaded; in both
		// cases configuration stays null, so the finally block closes any entity manager init
		// opened and resets the status before the exception propagates.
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
		// The finally block cannot return, so the null check is repeated here to stop the run.
		if (configuration == null) {
			// an error occured - no need to flood the log - init does this
			return;
		}
		
		//monitoring
		Instant startTask = Instant.now();
		monitorStart();
		
		try {

			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
	
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
	
				if( importListener!=null )
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				
				// init has already checked that the pattern matches at least one file; each match
				// is handled in turn, with the file URL switched to it so later getFileURL and
				// getFilePath calls refer to that file.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
	
					// Refreshed per file, so every file sees the database state left by the
					// previous one.
					setLookupCaches(em);
					
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// The bytes available serve as the progress length, with an assumed 10 bytes
					// per element.
					setLength(contents.available());
					setAvgElementSize(10);
					
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
	
					// Parses the stream with the opened mapping; the result is read from the bean
					// id "Mproduct_classList" as an array of covers, and null means nothing is
					// stored.
					result = dataInterchange.importSource(smooks, contents, "Mproduct_classList", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
	
					int resultLength = 0;
					// persist imported results
					if (result != null) {
	
						// Example: 250 covers with an import block size of 100 give intermediate
						// commits before the 101st and 201st cover, and finishDatabaseTransaction
						// commits the last 50.
						resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
	
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
	
						finishDatabaseTransaction(em, counter, importListener);
	
					} // if results != null
					
					// post functions
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
	
					// A file is deleted only when no exception has been collected; otherwise
					// errors are reported and the file stays for another attempt.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
	
			} else {
				
				// prepare export
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// Ordering by id keeps the order the same across the paged queries below, so the
				// offset windows neither overlap nor skip rows.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mproduct_class> criteriaQuery = criteriaBuilder.createQuery(Mproduct_class.class);
				Root<Mproduct_class> beanRoot = criteriaQuery.from(Mproduct_class.class);
				CriteriaQuery<Mproduct_class> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				List<Mproduct_class> allResults = null;
				
				// export all the records
				int cnt = 0;
				// Each pass reads up to this many rows from offset cnt. Example: 500 per block and
				// 1200 rows give blocks 0–499, 500–999 and 1000–1199, three files, then an empty
				// query ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
							
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				do {
					TypedQuery<Mproduct_class> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
	
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						
						int count = allResults.size();
						cnt += count;

						// prepare needed objects
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						
						for (IEntity entity : allResults) {
							
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));

							// create the cover for an entity
							entityCoverList.add(wrapInCover(entity));
						}
						
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						
						// Progress is measured as 10 units per record with an element size of 1.
						setLength(count*10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// The whole block is serialized into memory first, then written once as
						// UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if( dataInterchange != null )
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);

						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// drop the last three characters of the temporary file name
						String newname = exportPath.getFileName().toString();
						// The final name keeps all but the last three characters, e.g. a
						// 15-character temporary name becomes its first 12 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);

					} else {
						// Reached only for an empty or null page; exportPath is null here only
						// when no block has been written in this run.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					
					// are we finished?
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
	
				} while (true);
			}
			
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
			
		} catch (FileNotFoundException ex) {
			// A missing file is only logged and monitored; unlike other failures it is neither
			// remembered nor marked as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), ex);
			monitorError(ex);
			
		} catch (Exception ex) {
			// Any other failure is recorded, reported and flags the execution as failed before
			// cleanup.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, ex);
			monitorError(ex);
			rememberException(ex);
			reportErrors();
			setExecutionFailed(true);
			
		} finally {
			
			// close all
			if (file != null) {
				// Closes the streams of the last export block, including streams left open when
				// writing failed midway.
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
	
			// Releases the mapping handle opened in init.
			if (dataInterchange != null)
				dataInterchange.close(smooks);
			
			if (em != null)
				em.close();
			
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
						
			// Resets shared state so the same instance can run again: progress bar removed, status
			// idle, covers and removed entities cleared.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}

	} // run()

	/**
	 * Returns null when the entity manager cannot be opened or no import file matches; throws
	 * RuntimeException when the mapping file fails to load; otherwise returns the configuration
	 * stored under "PRODUCTCLASS".
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTCLASS", null);

		//base paths
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		// Both base paths default to an empty string when they are not configured.
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {
			
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			// inititalize datainterchange
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
	
			// get entity manager
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			
			// Opened before the endpoint checks, so a later null return leaves it open for run's
			// finally block to close.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
	
		} catch (Exception e) {
			log.error("", e);
			return null; 
		}
		
		// check endpoint
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export target is the export base path, "/" and the configured export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// A URISyntaxException is only logged and the configuration is still returned, so run
			// continues.
			try {
				// the import file name may be a pattern matching several files
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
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
		// The entity manager must be an ICustomEntityManager for the superindex setting below to
		// apply.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
	
				// Loads the mapping matching the direction from this bundle, e.g.
				// "smooks/ProductClass-export.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this task as an event listener; reactsToEventType filters
				// the events it accepts.
				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);
	
				// associate the entitymanager
				dataInterchange.setEntityManager(smooks, em);
	
				// An HTML report is written only when debug logging is on and the service returns
				// a non-empty report directory.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
	
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file " + "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}	
		return configuration;
	}

	public Path getExportPath() { return exportPath; }
	
	/**
	 * Add code to be executed after the filtering process on the specified direction.
	 * This is an entry point to correct/complete the results of a datainterchange
	 * 
	 * @param direction The direction of import/export
	 * @param sessionEM The EntityManager, which can be used to persist data
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager sessionEM) {
	}
	
	/**
	 * Logs the record with a 1-based position, e.g. current 0 of 250 prints "#1/250".
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		String message = null;
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		if (exception instanceof ConstraintViolationException) {
			// Each violation overwrites message, so the separate log line carries the last
			// violation.
			for (ConstraintViolation<?> cvio : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object invalidValue = cvio.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cvio.getLeafBean(), cvio.getPropertyPath(), invalidValue, cvio.getMessage());
				}
			}
		} else if (exception instanceof org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered so run reports errors and keeps the import file instead of deleting it.
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}	

	/**
	 * persist in database
	 * 
	 * @param entityManager used to access the database
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// ATTENTION!
		// DO NOT CHANGE THE ORDER OF THE FOLLOWING CALLS!!!
		entityManager.clear();
		// open a transaction, which will be committed in doDatabaseTransactionStep or finishDatabaseTransaction
		entityManager.getTransaction().begin();
		
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
			
		// The counter carries the current position, the total and the time of the last UI
		// notification for the throttle in doDatabaseTransactionStep.
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
			
		// With zero entries the transaction is still open, and finishDatabaseTransaction commits
		// it.
		if( counter.total == 0)
			monitorError("no data found after import!");
			
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
			
		if( importListener != null )
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		
		return counter;
	}

	/**
	 * persist a multiple of <CODE>dataInterchange.getNumberOfEntriesToImport()</CODE>
	 * 
	 * @param entityManager used to access the database
	 * @param entityCover just one line of the import result 
	 * @param counter counting and housekeeping
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// persist in blocks of the configured number of entries
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling the next cover whenever the count reaches a multiple of the
		// block size, never at position zero; e.g. block size 100 commits at 100, 200 and so on.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}

			commitToDatabase(entityManager, false, counter.current);			
			
			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);

		// A failing cover is logged and remembered and the loop moves on; the counter advances
		// either way, so positions stay aligned with the input array.
		try {
			
			validateEntity(entityCover);

			if (importMode.equals("PERSIST"))
				entityManager.persist(entityCover.getEntity());
			else if (importMode.equals("MERGE"))
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			else if (importMode.equals("REMOVE"))
			 	removeEntity(entityManager, entityCover.getEntity());

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;
		// Every 42nd record pauses for 200 ms; an interrupt only ends the pause early.
		if((counter.current % 42) == 0) {
			// force thread switch
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		// controlled notification to a UI to show the progress of the importing thread
		// notifyInitializationStep is fired at least every 2,5 seconds
		// we do not want to flood the GUI with notifications so we add a throttle valve -
		long thisStepTime = System.currentTimeMillis();
		// Notifies when the count hits a multiple of the listener's sub-step size, or when more
		// than 2500 ms have passed since the last notification.
		if( importListener != null && ( (counter.current % importListener.getInitializationSubStepNotifySize() == 0 ) || 
				(thisStepTime-counter.lastStepTime)>5000/2) ) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}
	
	/**
	 * persist the remaining data 
	 * 
	 * @param entityManager used to access the database
	 * @param counter counting and housekeeping
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// ALWAYS inform the UI that the import ended
		if( importListener!=null ) {
			// The listener always gets a final step before the last commit, even when the throttle
			// skipped recent counts.
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		
		commitToDatabase(entityManager, true, counter.current);
	}	
	
	/**
	 * check the integrity of the entity to import
	 * 
	 * @param entityCover the entity to work on
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
	
		// Returns normally for every cover, so no cover is rejected here.
		boolean isMproductClassCover = entityCover instanceof Mproduct_classCover;
	}
	
	/**
	 * Persist the entity according to the import mode in its own transaction and,
	 * if a marker property is configured, mark it as latest import in a new transaction.
	 *  
	 * @param entityManager used to access the database
	 * @param entity an entity to be imported
	 * @param dataInterchange used to merge into existing entities
	 */	
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Stores the entity in one transaction; when a marker property is set and the mode is not
		// REMOVE, a second transaction moves the marker to this row.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST"))
			entityManager.persist(entity);
		else if (importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		else if (importMode.equals("REMOVE"))
			entityManager.remove(entityManager.merge(entity));
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		//If the import mode is REMOVE, then don't bother to mark in a seperate transaction
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && ! markerPropertyForLatestImport.isEmpty()){
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set before the marker transaction begins, so it
			// covers both update queries.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Clears the marker on every row of the entity's table, then sets it on this entity's
			// id; e.g. row A marked 1 and newly imported B end as A 0 and B 1.
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set "+markerPropertyForLatestImport+" = 0 WHERE "+markerPropertyForLatestImport+" = 1").executeUpdate();
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set "+markerPropertyForLatestImport+" = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
	 * 
	 * @param entity to get the primary key of
	 * @return the value as string
	 */
	protected String getId(IEntity entity) {
		Object pk = EntityUtils.getIdValue(entity);
		// The cast requires a String primary key; any other id type throws ClassCastException.
		return (String) pk;
	}
	
	/**
	 * 
	 * @param entity the entity to wrap
	 * @return the cover for the entity
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast requires the entity to be an Mproduct_class, which holds for every entity the
		// export query in run returns.
		return new Mproduct_classCover((Mproduct_class)entity);
	}
	
	protected void setLookupCaches(EntityManager entityManager) {
	}
	

	public boolean reactsToEventType(String eventType) {
		// Matches only the exact main entity name, so events for other entities are ignored.
		return MAIN_ENTITY_NAME.equals(eventType);	
	}

} // Task class
