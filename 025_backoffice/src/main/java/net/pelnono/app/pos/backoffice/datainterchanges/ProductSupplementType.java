/*
 * Imports or exports ProductSupplementType entities in one worker run, with the direction taken
 * from getDirection. run first claims the export slot. init then reads the interchange
 * configuration and opens an entity manager and a smooks handle for that direction. On import,
 * each file matching the configured pattern is streamed through dataInterchange.importSource
 * inside one transaction. On export, entities are paged in id order in blocks of the configured
 * size, and each block is wrapped in covers and written to its own file. startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction form a begin/step/commit sequence, and
 * run's finally block releases streams, the smooks handle and the entity manager and returns the
 * status to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementTypeCover;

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
  * A worker runnable whose instance fields (entity manager, streams, smooks handle, covers) hold
  * the state of the current run, while the static configuration fields are shared by every
  * instance.
  */
 public class ProductSupplementType extends WorkerThreadRunnable {
	
	/**
	 * Serves as the thread name and log prefix, as the configuration key once upper-cased, and as
	 * part of the smooks file name and report file name.
	 */
	private static final	String		DATA_INTERCHANGE_NAME = "ProductSupplementType";
	
	 public ProductSupplementType() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	// Configuration properties
	static private		String		MAIN_ENTITY_NAME = "ProductSupplementType";
	/**
	 * Chooses how doDatabaseTransactionStep and persistAndMarkAsLatestImport store an entity:
	 * "PERSIST", "MERGE" or "REMOVE"; with any other value no store call is made.
	 */
	static private		String		importMode = "PERSIST";
	private final static Logger log	= LoggerFactory.getLogger(ProductSupplementType.class);
	/**
	 * While this is empty, persistAndMarkAsLatestImport skips the second transaction that moves
	 * the latest-import marker.
	 */
	static private		String		markerPropertyForLatestImport = "";
	static private		String		markerPropertyForLatestExport = "";


	/**
	 * Opened in init and closed in run's finally; it stays null until init reaches the factory
	 * call.
	 */
	private EntityManager em;

	
	/**
	 * Assigned together with out from the same createExportFileComponents result, so a non-null
	 * file means out was set too, which the finally block relies on.
	 */
	private OutputStream file;
	
	private OutputStream out;
	
	/**
	 * Holds the path of the most recent export file created, and getExportPath exposes it.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	
	private Transformer transformer;
	

	/**
	 * Opaque handle returned by dataInterchange.open; it is passed to importSource, exportSource,
	 * setEntityManager and enableReport, and handed back to dataInterchange.close at the end of
	 * run.
	 */
	private Object smooks;
	
	private Status exportStatus = Status.IDLE;
	
	/**
	 * Holds the covers of the current export block only; it is cleared before each block and again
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

	/**
	 * Clears the cover list and the removed entities when the object is finalized, the same
	 * cleanup run performs in its finally block.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}


	// STEP 1 : execute a basic query on your main entity and fill a list of covers

	
	@Override
	public void run() {
		// Delegates with no listener, so no initialization steps are reported.
		run(null);
	}
	
	/**
	 * Gives up early when no interchange service is present or another run holds the export slot;
	 * otherwise it initializes, performs the import or export, and always cleans up in the finally
	 * block.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// This run has not claimed the slot, so only the progress bar is removed and setExportIdle
		// is not called here.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		
		// entity specific initialization, logging and constants
		//	
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw a RuntimeException for a bad smooks file; in both cases
		// configuration stays null, so the finally block closes the entity manager and frees the
		// slot before the exception propagates.
		try {
			configuration = init(this.getDirection());
		} finally {
			if (configuration==null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if (configuration==null) {
			return;
		}
		
	    Instant startTask = Instant.now();

	    // Paired with monitorEnd in the finally block below.
	    monitorStart();
	    
	    try	{	    
		    if(log.isDebugEnabled())
		    	log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
	
						
			if (this.getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange ProductSupplementType load.", 0.4, 0.45, 0, 0);
				
				// Each match is handled in turn, and the file URL is overwritten with the match's
				// absolute path so that later getFileURL and getFilePath calls refer to the
				// current file.
				final File[] list = getFilesMatchingThePattern(getFileURL());
				for (final File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());	
					
					// execute cache lookups
					// that means that for each POJO which has a reference on this type
					// a global cache has to be built 
					setLookupCaches(em);
									
					Instant start = Instant.now();
			
					if(log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
		
					InputStream inputStream = dataInterchange.openStream(getFileURL());
	
					// The progress length is the byte count reported by available(), with an
					// assumed element size of 10 bytes.
					setLength(inputStream.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + inputStream.available() + " Bytes from file " + getFileURL().getPath());
		
					// One transaction covers the whole file; if importSource throws, commit is
					// skipped and control passes to the catch blocks.
					em.getTransaction().begin();
					
					dataInterchange.importSource(smooks, inputStream, null, "UTF-8");
					
					em.getTransaction().commit();
					
					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
							
					// Errors remembered during this file keep it on disk; only an error-free
					// import deletes the file, and only when deletion is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					}
					else if (isDeleteFileAfterImport())	{
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			}
			else {
		   	
				if(log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
					
			    CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
			    CriteriaQuery<net.pelnono.app.pos.common.entities.ProductSupplementType> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.ProductSupplementType.class); // edit this if you want to filter the output
			    Root<net.pelnono.app.pos.common.entities.ProductSupplementType> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.ProductSupplementType.class);
		    
			    // Ordering by id keeps the offset paging stable, so each row lands in exactly one
			    // block.
			    CriteriaQuery<net.pelnono.app.pos.common.entities.ProductSupplementType> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
			    
			    
			    int cnt = 0;
			    List<net.pelnono.app.pos.common.entities.ProductSupplementType> allResults = null;

			    // For example, a block size of 1000 over 2500 rows reads offsets 0, 1000 and 2000,
			    // writing 1000, 1000 and 500 rows; the read at 2500 is empty and ends the loop,
			    // giving three files.
			    int numOfEntries = configuration.getExportBlocksize();	// Hint:avoid tooo large blocks - database volumes are hungriger than memory needs
			    
			    monitorProgress("going to export in blocks of "+numOfEntries+" records");
			    
			    do {
			    	TypedQuery<net.pelnono.app.pos.common.entities.ProductSupplementType> typedQuery = em.createQuery(select);
			    	typedQuery.setFirstResult(cnt);
			    	typedQuery.setMaxResults(numOfEntries);
			    	allResults = typedQuery.getResultList();
				    // An empty page deletes the file at exportPath when one exists; if the very
				    // first page is empty, exportPath is still null and nothing is deleted.
				    if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
				    }
				    else {
				    	int count = allResults.size();
				    	cnt += count;
							
						// Every non-empty block gets a fresh path and pair of streams, so each
						// block is written to a separate file.
						Object[]data = createExportFileComponents();
						exportPath = (Path) data[0] ;
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];								
							
				    	entityCoverList.clear();
				    	for (IEntity entity : allResults) {
				    		if (log.isTraceEnabled())
				    			log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
				    		entityCoverList.add(wrapInCover((IEntity) entity));
				    	}
				    	
				    	if(log.isDebugEnabled())
				    		log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
		
						// Progress for a block is counted as ten units per entity, each of size 1.
						setLength(count * 10);
						setAvgElementSize(1L);
		
						if(log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));

						// here it takes: smooks transform all into the output file
						StringWriter writer = new StringWriter();
						// The block is rendered into memory first and then written to the file as
						// UTF-8 bytes in one write.
						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the file name, e.g. a 12-character
						// name becomes its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));	// cut off the unsuccessful tag
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the size of this block.
						updateProgressBar(count);
				    	
			    	}				    
			    } while (allResults != null && allResults.size()>0);
				    
			    log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			} // export
			    
			Instant endTask = Instant.now();
			
			// log ending and duration of this run
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
	    }
    catch (FileNotFoundException e) {	    	
			// A file-not-found failure is logged and monitored but is neither remembered nor
			// marked as a failed execution.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
    }
    catch (Exception e) {	    	
			// Any other failure is remembered, reported and marks the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
    }
    finally
	    {
		    // Closes both streams when a block was opened; an IOException here is logged so that
		    // the remaining cleanup still runs.
		    if (file != null) {
			  	try {
			  		out.close();
			  		file.close();
			    } catch (IOException e) {
			      log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
			    }
		    }
		    
			// Releases the smooks handle in both directions.
			if (dataInterchange != null)
				dataInterchange.close(smooks);	// big garbage smooks clean up afterwards

			if (em != null)
			    em.close();
			
		    if(log.isDebugEnabled()) 
		    	log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);	//$NON-NLS-1$
		    removeProgressBar();
		    // Marks the run done and frees the export slot regardless of the outcome, so a later
		    // run can start.
		    setExecutionDone(true);
		    setExportIdle();
		    
			// Clears the per-run state so that a reused instance starts its next run empty.
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
		    if(log.isDebugEnabled()) {
			    Instant endTask = Instant.now();
		    	log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
		    }
	    }
	    
	} // run
	

	/**
	 * Returns null when the transformer or entity manager cannot be set up or when no import file
	 * matches, and throws a RuntimeException when the smooks file cannot be read or parsed;
	 * otherwise it returns the configuration looked up under "PRODUCTSUPPLEMENTTYPE".
	 */
	protected DataInterchangeConfiguration init(final IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);

	    // Both base paths default to an empty string, which turns a file name "x" into the path
	    // "/x".
	    String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
	    String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// brief pause before initializing
			try {
				// Waits 500 ms before setting up; an interruption is ignored and setup continues.
				Thread.sleep(500);
			} catch (InterruptedException e1) {	}
			
	    try	{	    	
		    	transformerFactory.setAttribute("indent-number", 4);
		        transformer = transformerFactory.newTransformer();
		        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	    		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
	    		transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
	    		transformer.setOutputProperty(OutputKeys.MEDIA_TYPE,  "text/xml");
			
				setProgressIndeterminated(true);
	
				if(log.isDebugEnabled())
					log.debug("initializing datainterchange factory");
	
				if(log.isDebugEnabled())
					log.debug("opening entity manager to persist results");
				// Every run uses a new entity manager from the "businessdata" persistence unit;
				// run closes it.
				em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();		    	
	    }
	    catch (Exception e)
	    {
	      log.error("", e);
	      return null;
	    }

	    if (direction == IDataInterchange.Direction.EXPORT) {
	    	setFileURL(expBasePath + "/" + configuration.getExportFilename());
	    }
	    else if (direction == IDataInterchange.Direction.IMPORT) {
	    	try {				    
				// A URISyntaxException from the pattern lookup is only logged, and init continues
				// with the URL already set.
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
		    	final File[] list = getFilesMatchingThePattern(getFileURL());
		    	if (list == null || list.length == 0) {
				      log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
				      return null;
		    	}
			} catch (URISyntaxException e) {
				log.error("", e);
			}			
	    }

		// this flag causes to omit some optional but expensive superindex fields
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
		
			try {
				
				// open the smooks configuration file for this export or import. It depends on BundleScope
				// export direction for each type has a different smooks file
				// import direction for each type has always the same smooks file ProductSupplementType-import.xml
				
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only an import registers this object as an event listener; reactsToEventType
					// filters those events by entity name.
					dataInterchange.setEventListener(this);
				}
		 	    
				dataInterchange.setEntityManager(smooks, em);
					
				// smooks reporting
				if (log.isDebugEnabled()) {
					// A report is written only when debug logging is on and the report directory
					// is non-empty.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						final String filename = directory + "/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
				    }
				}					
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}
	    return configuration;
	} // init
 
	public Path getExportPath() {
		return exportPath;
	}
        
	// STEP 5: execute all functions like reexporting or back printing of ids etc.
	//         this could be done for each export/import step or outside
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	
	}	// executePostFunctions

	// Logging configuration of Import Problems
	// could be enhanced here for other import objects too
	protected void logImportException(IEntityCover entityCover, Exception e,
			int currentNumberOfRecords, int totalNumberOfRecords) {

		// The record number is logged one-based, e.g. a current count of 0 out of 5 appears as
		// "#1/5".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);

		String message = null;

		// For a constraint violation, message keeps the text of the last violation iterated.
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) e;

			for (ConstraintViolation<?> constraintViolation : constraintViolationException
					.getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();

				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), // here the
																	// constraint Violation was triggered
							constraintViolation.getPropertyPath(),
							value,
							constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			// A missing reference, such as the selType check in validateEntity, is reported with
			// the exception text and the cover class name.
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator()
								+ "{1}"
								+ System.lineSeparator(), e.getMessage(),
								entityCover.getClass().getCanonicalName());
			}

		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator()
								+ "{0}"
								+ System.lineSeparator(), entityCover.getClass()
								.getCanonicalName());
			}
		}

		// message stays null when error logging is disabled, so nothing is sent to the monitor
		// either.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		
		// Every exception is remembered, which later makes the import keep its source file and
		// call reportErrors.
		rememberException(e);
		
	} // logImportException
	

	// stub for resources to store in blob database fields
	protected void addBlobs(IEntityCover entityCover) {
	}	// addBlobs

	// stub for building lookup caches of referenced entities
	protected void setLookupCaches(EntityManager em) {
	
	} // setLookupCaches

	// Helper
	protected DataInterchangeCounter startDatabaseTransaction(final EntityManager entityManager, int lastEntityCoverListSize, IEntityImportInitializationListener importListener) {
	
		// Detaching every managed entity first keeps the persistence context from growing with
		// entities left over from earlier work.
		entityManager.clear(); // clear the persistence context
		
		// from now on we have a fresh empty cache
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
	
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = lastEntityCoverListSize;
		
		// A total of zero is reported as an error, but the transaction is still begun and the
		// counter returned.
		if(counter.total == 0)
			monitorError("no data found after import!");
		
		counter.lastStepTime = System.currentTimeMillis();
	
		monitorProgress("found "+counter.total+" entries to persist..");
	
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange ProductSupplementType", 0.4, 0.5, counter.current, counter.total);
			
		return counter;

	} // startDatabaseTransaction


	protected void doDatabaseTransactionStep(
			final EntityManager entityManager,
			IEntityCover entityCover,
			DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {

		// With a block size of 100, the commit happens when current is 100, 200 and so on, before
		// that entity is handled; the check current > 0 skips a commit when nothing has been
		// stored yet.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if(log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if(log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}

		// Blob resources are attached before validation; the hook is empty in this class.
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			
			// The mode is compared by exact string, so a mode outside the three known values
			// leaves the entity unstored without any error.
			if (importMode.equals("PERSIST"))	{
				entityManager.persist(entityCover.getEntity());
			}
			else if (importMode.equals("MERGE")) {
			    dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}
			else if (importMode.equals("REMOVE"))	{
				removeEntity(entityManager, entityCover.getEntity());
			}
   		} 
    	catch (Exception e) {
			// A failing entity is logged and remembered, and the loop goes on; the counter still
			// advances past it.
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;
		
		// Pauses 200 ms after every 42nd entity, e.g. 420 entities add ten pauses, two seconds in
		// all.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified at each multiple of its sub-step size, or when more than 2500
		// ms have passed since the last notification, whichever comes first.
		if (importListener != null && 
				(counter.current % importListener.getInitializationSubStepNotifySize() == 0 
					|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange ProductSupplementType", 0.4, 0.5, counter.current, counter.total);
		}
	}	// doDatabaseTransactionStep

	protected void finishDatabaseTransaction(final EntityManager entityManager,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange ProductSupplementType", 0.4, 0.5, counter.current, counter.total);

		// Commits whatever remains after the last full block, with the true flag marking this as
		// the final commit.
		commitToDatabase(entityManager, true, counter.current);

	}	// finishDatabaseTransaction


	/**
	 * Only ProductSupplementTypeCover is checked, and it must have a selType; any other cover type
	 * passes.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if(entityCover instanceof ProductSupplementTypeCover)	{
			if((((ProductSupplementTypeCover)entityCover).getSelType() == null)) {
				String message = "The reference ProductSupplementType.selType is required, but could not be found.";
				throw new MissingReferenceException(message);
			}
		}
	}

	// helper
	protected void persistAndMarkAsLatestImport(final EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Stores the entity in one transaction; the marker update, when configured, runs in a
		// second transaction after the first commits.
		entityManager.getTransaction().begin();
	
		if (log.isDebugEnabled())
	    	log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
	
		if (importMode.equals("PERSIST"))
			entityManager.persist(entity);
		else if (importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);		
		else if (importMode.equals("REMOVE"))
			entityManager.remove(entityManager.merge(entity));
	
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();
				
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		// Removed entities get no marker, and without a marker property name the marking is
		// skipped.
		if (importMode.equals("REMOVE") || markerPropertyForLatestImport == null || markerPropertyForLatestImport.isEmpty())	{
		}
		else	{
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
		
			// mark for latest entries 
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Clears the flag on every row that has it and then sets it on this entity's id, so
			// only the latest import keeps the flag; the query uses the simple class name as the
			// entity name.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}

		if (log.isDebugEnabled())
	    	log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		
	} // persistAndMarkAsLatestImport

	
	protected String getId(IEntity entity) {
		// The cast requires the id value to be a String; any other id type fails with a
		// ClassCastException.
		return (String)EntityUtils.getIdValue(entity);
	}	// getId


	protected IEntityCover wrapInCover(IEntity entity) {
		
		// The cast requires a ProductSupplementType entity; any other entity type fails with a
		// ClassCastException.
		return new ProductSupplementTypeCover((net.pelnono.app.pos.common.entities.ProductSupplementType)entity);
	}	// wrapInCover

	public boolean reactsToEventType(String eventType) {
		// Matches only the exact entity name "ProductSupplementType", case-sensitive.
		return (MAIN_ENTITY_NAME.equals(eventType));	
	}

}
