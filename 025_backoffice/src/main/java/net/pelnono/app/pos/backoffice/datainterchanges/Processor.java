/*
 * Moves Processor entity records between the business database and files, in the import or export
 * direction, as a worker runnable. run() first claims the export status. init() then reads the
 * interchange configuration, opens an entity manager and the smooks object for the chosen
 * direction; a null configuration ends the run early. On import, each file matching the configured
 * pattern is parsed into entity covers, which are applied inside one transaction with
 * commitToDatabase called at each multiple of the blocksize. On export, rows are read in id order
 * page by page, each page goes to its own file that is renamed once written, and the finally block
 * of run() releases streams, smooks and the entity manager and resets the status.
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
import javax.persistence.EntityTransaction;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProcessorCover;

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

public class Processor extends WorkerThreadRunnable {

	/**
	 * Used as the runnable's name, as the log prefix, and as the key when asking the data
	 * interchange for per-interchange settings such as blocksize, superindex handling and report
	 * directory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Processor";

	/**
	 * Gives the runnable the interchange name, so it can be told apart from other interchanges.
	 */
	public Processor() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	/*** some class variables ********************/
	private static String MAIN_ENTITY_NAME = "Processor"; // Used to identify the entity import event
	/**
	 * Chooses the branch taken in doDatabaseTransactionStep and persistAndMarkAsLatestImport; any
	 * value other than the three names skips the database call, but the record is still counted.
	 */
	private static String importMode = "MERGE"; // can be MERGE, PERSIST and REMOVE
	/** logger instance */
	private final static Logger log = LoggerFactory.getLogger(Processor.class);
	/** Marker property for latest element import **/
	private static String markerPropertyForLatestImport = "";
	/** Marker property for latest element export **/
	private static String markerPropertyForLatestExport = "";
	/*********************************************/
	private EntityManager   em;
	/**
	 * Raw stream of the current export block's file; run's finally block checks it for null before
	 * closing it together with out.
	 */
	private OutputStream    file;
	/**
	 * Stream the block's exported text is written to; it is closed before file so buffered bytes
	 * reach the file before the rename.
	 */
	private OutputStream    out;
	/**
	 * Path of the most recently created export file; it is kept after the run and exposed through
	 * getExportPath.
	 */
	private Path			exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer     transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every import, export and
	 * report call and released by dataInterchange.close at the end of run.
	 */
	private Object			smooks;
	/**
	 * Starts IDLE; run moves it to running through setExportRunningIfIdle and back to idle through
	 * setExportIdle in its finally block.
	 */
	private Status			exportStatus = Status.IDLE;
	// contains the entites to be processed to the output file
	private List<IEntityCover>	entityCoverList = new ArrayList<IEntityCover>();
	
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
	 * Empties the cover list and the removed-entity tracking when the object is collected; run's
	 * finally block performs the same two steps.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	
	/**
	 * Plain thread entry point, running without an import listener, so no initialization progress
	 * is reported.
	 */
	@Override
	public void run() {
		this.run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {
		// Fetched before anything else, because a missing interchange service leaves nothing that
		// could run.
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		} 		
		// A second call while a run is active only removes the progress bar and leaves, without
		// touching the export status the active run owns.
		if(!setExportRunningIfIdle())  
		{
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// There is no catch here: a RuntimeException from init still runs this finally block,
		// which closes the entity manager and resets the status, and then leaves run.
		try {
			configuration = init(getDirection());
		} finally {
			// A null configuration means init failed or found no import file, so the resources it
			// may have opened are released here, since the main try block is never entered.
			if(configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if(configuration == null) {
			return;
		}
		Instant startTask = Instant.now();
		this.monitorStart();
		try {	
			if(log.isDebugEnabled()) { log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(),getFilePath()); }		
			log.info(getDirection().name() + " - Start of {}.",DATA_INTERCHANGE_NAME);
			if(getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener != null ) {
					importListener.notifyInitializationStep("datainterchange Processor load.",0.4D,0.45D,0,0);
				}
				// Process all the files coming per URL
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Each matched file is handled on its own: the file URL is switched to that file's
				// absolute path, so openStream, deletion and error messages all refer to the
				// current file.
				for(File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();	
					if(log.isDebugEnabled()) { log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME, getFileURL()); }
					InputStream contents = dataInterchange.openStream(getFileURL());	
					// available() gives the number of bytes readable without blocking; together
					// with an average element size of 10 it seeds the progress estimate.
					this.setLength(contents.available());
					this.setAvgElementSize(10);
					this.monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// The smooks mapping parses the stream as UTF-8 and returns the covers found
					// under the ProcessorList element, handled below as an IEntityCover array.
					result = dataInterchange.importSource(smooks,contents,"ProcessorList","UTF-8");
					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",DATA_INTERCHANGE_NAME, getFileURL(),Duration.between(start, end));
					}
					// A null result skips the transaction but still runs the post functions and
					// the error check for this file.
					if(result != null ) {
						int resultLength = ((IEntityCover[])result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for(int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em,((IEntityCover[])result)[j],counter,importListener,dataInterchange);
						}
						finishDatabaseTransaction(em,counter,importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception has been recorded and deletion
					// after import is enabled, so a failed file stays in place to be examined.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					}
					else if(this.isDeleteFileAfterImport()) {
						deleteFile(Paths.get(this.getFilePath()),"DeleteFileAfterImport -");
					}
				}
			}else {
				if(log.isDebugEnabled()) { log.debug("{}: prepare export", DATA_INTERCHANGE_NAME); }	
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				final CriteriaQuery<net.pelnono.app.pos.common.entities.Processor> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Processor.class);
				final Root<net.pelnono.app.pos.common.entities.Processor> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Processor.class);
				// Ordering by id keeps the pages stable between queries, so setFirstResult never
				// skips or repeats a row.
				final CriteriaQuery<net.pelnono.app.pos.common.entities.Processor> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Processor> allResults = null;
				// Worked example: with a blocksize of 100 and 250 rows, the queries start at 0,
				// 100, 200 and 250; the third returns 50 rows and the fourth returns none, which
				// ends the loop after three files.
				int numOfEntries = configuration.getExportBlocksize();
				this.monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Processor> typedQuery = em.createQuery(select);typedQuery.setFirstResult(cnt);typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if(allResults != null && !allResults.isEmpty()){
						int count = allResults.size();
						cnt+=count;
						// Each non-empty page gets a fresh file, path and stream triple, so one
						// export run can produce several files.
						Object[] data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
						// Cleared per page so each file holds only the rows of its own page.
						entityCoverList.clear();
						for(IEntity entity : allResults) {
							if(log.isTraceEnabled()) { log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity),EntityUtils.getDomainKeyValue(entity)); }	
							entityCoverList.add(this.wrapInCover(entity));
						}
						if(log.isDebugEnabled()) { log.debug("{}: evaluate root entity count",DATA_INTERCHANGE_NAME); }
						// Progress is measured in tenths of a record: length count*10 with element
						// size 1.
						this.setLength(count*10);
						this.setAvgElementSize(1);
						if(log.isDebugEnabled()) { log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME,Integer.toString(count)); }
						StringWriter writer = new StringWriter();
						if(dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// The name is cut by its last three characters, so a twelve-character
						// temporary name becomes the nine-character final name; the file is
						// renamed only after both streams are closed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));					
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						this.monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty page that ends the loop; exportPath still holds the
						// path set for the last written block, or null when the first page was
						// already empty.
						if(exportPath != null) {
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,exportPath.getFileName());
							log.info(msg);
							this.monitorProgress(msg);
						}
					}
				}while(allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				this.monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME,getDirection().name(),Duration.between(startTask, endTask));
		}catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",DATA_INTERCHANGE_NAME,getFileURL(),e);
			this.monitorError(e);
		}catch(Exception localException) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME,localException);
			this.monitorError(localException);
			rememberException(localException);
			reportErrors();
			setExecutionFailed(true);
		}
		finally {
			// Streams are closed again here, so a block that failed between opening and closing
			// its file does not leave it open.
			if(file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n",DATA_INTERCHANGE_NAME,e);
				}
			}
			if(dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if(em != null) {
				em.close();
			}
			if(log.isDebugEnabled()) { log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME); }
			removeProgressBar();
			setExecutionDone(true);
			// Resetting the status here, after every path through the try block, is what allows
			// the next call to pass setExportRunningIfIdle.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) { 
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(),getFilePath(),Duration.between(startTask, endTask));
			}	
		}
	}
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration for the PROCESSOR key supplies the file names and the export
		// blocksize; the base paths default to empty strings when the DATAINTERCHANGE settings are
		// absent.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PROCESSOR",null);		
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses half a second before setup; an interrupt is ignored and setup continues at
			// once.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// Four-space indentation and UTF-8, standalone, text/xml output are set on the
			// transformer before it is kept in the field.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			this.setProgressIndeterminated(true); 
			// init entitymanager:
			if (log.isDebugEnabled()) { log.debug("initializing datainterchange factory"); }
			// open the entity manager
			if (log.isDebugEnabled()) { log.debug("opening entity manager to persist results"); }
			// The entity manager comes from the businessdata persistence unit; it is used both by
			// the export query and by the import transaction, and run closes it in every case.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		}	
		catch (Exception localException) {
			// Any setup failure returns null, which run treats as "do not start", after closing
			// the entity manager if it was already opened.
			log.error("",localException);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				File[] list;
				list = getFilesMatchingThePattern(getFileURL());
				// Returning null when no file matches makes run end quietly instead of opening
				// smooks for nothing.
				if((list == null) || (list.length == 0)) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}",getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		
		// instantiate a new smooks 
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));	
			try {				
				// The mapping file name is built from the direction's lowercased string, so import
				// and export each use their own smooks configuration inside this bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),"smooks/Processor-"+direction.toString().toLowerCase()+".xml");
				// Only import registers this object as event listener; reactsToEventType then
				// accepts only events named after the main entity.
				if(direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
				// reporting impacts the performance
				if(log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// The HTML report is produced only at debug level and only when a report
					// directory is configured.
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()+ "-" + "report.html";
						dataInterchange.enableReport(smooks,filename);
						log.debug("Reportfile:" + filename);
					}
				}			
			} catch (IOException | SAXException e) {
				log.error("",e);
				// The configuration error is turned into an unchecked exception, which leaves run
				// through the finally block around init.
				throw new RuntimeException("The smooks configuration file smooks/Processor-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}
		return configuration;
	}
	
	/**
	 * @return the exportPath
	 */
	public Path getExportPath() {
		return exportPath;
	}
	
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}
	
	/**
	 * The record number is logged one-based: a failure on the first record, with current 0,
	 * appears as #1 of the total.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, exception);
		String message = null;
		// Constraint violations are described by bean, property path, invalid value and message;
		// missing references by the exception message and the cover class; any other error is
		// assumed to be a duplicate entity.
		if (exception instanceof javax.validation.ConstraintViolationException) {
			javax.validation.ConstraintViolationException cve = (javax.validation.ConstraintViolationException)exception;
			for (javax.validation.ConstraintViolation<?> violation : cve.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
		    	if(log.isErrorEnabled()) { 
		    		message = MessageFormat.format(
		    				"- Property: {0}.{1}; Value: {2}; Violation: {3}", 
		    				violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage()); 
			    }
			}
		} else if (exception instanceof MissingReferenceException) {
	    	if(log.isErrorEnabled()) 
	    	{ 
	    		message = MessageFormat.format(
	    				"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + 
	    				"{1}" + System.lineSeparator(), 
	    				exception.getMessage(),
	    				entityCover.getClass().getCanonicalName()); 
		    }
		} else {
	    	if(log.isErrorEnabled()) 
	    	{ 
	    		message = MessageFormat.format(
	    				"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + 
	    				"{0}" + System.lineSeparator(), 
	    				entityCover.getClass().getCanonicalName()); 
		    }
		}
		if (message != null) {
			log.error(message);
			this.monitorError(message);
		}
		// The exception is always remembered, whether or not error logging is enabled, so run
		// still skips file deletion and reports the errors.
		rememberException(exception);
	}
	
	protected void addBlobs(IEntityCover iEntityCover) {
	}

	/**
	 * Clearing first drops entities left over from the previous file, so the new transaction
	 * starts with an empty persistence context.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// clear the entityManager!
		entityManager.clear();
		// open a transaction
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) { log.debug("{}: persisting results",DATA_INTERCHANGE_NAME); }
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor as an error, but a transaction is still
		// opened and committed.
		if(counter.total == 0) this.monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		this.monitorProgress("found "+counter.total+" entries to persist..");
		if(importListener != null ) {
			importListener.notifyInitializationStep("datainterchange Processor",0.4D,0.5D,counter.current,counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager entityManager,IEntityCover entityCover,DataInterchangeCounter counter,IEntityImportInitializationListener importListener,IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Worked example: with a blocksize of 50, commitToDatabase is called before records 50,
		// 100 and so on are handled; the first record, with current 0, never triggers it.
		if((counter.current % blocksize) == 0 && counter.current > 0) {
			if ((log.isDebugEnabled())) { log.debug("{}: going to store next results.",DATA_INTERCHANGE_NAME); }
			commitToDatabase(entityManager,false,counter.current);
			if ((log.isInfoEnabled())) { log.info("{}: Up to {} stored now",DATA_INTERCHANGE_NAME,counter.current); }
		}
		// add images
		addBlobs(entityCover);
		try {
			// Validation, the database call and its failure share one try block, so a bad record
			// is logged and skipped while the loop goes on with the next one.
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager,entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);			
		}
		// The counter advances for failed records as well, so progress and block commits count
		// attempts, not successes.
		counter.current++;
		// After every 42nd record the thread sleeps 200 ms; an interrupt is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if(importListener != null ) {
			// The listener is notified every getInitializationSubStepNotifySize records, or when
			// more than 2.5 seconds have passed since the last notice.
			if(((counter.current % importListener.getInitializationSubStepNotifySize()) == 0) || 
					((thisStepTime - counter.lastStepTime) > 2500)){
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange Processor",0.4D,0.5D,counter.current,counter.total);					
			}
		}
	}

	/**
	 * A last progress notice is sent before the final commit, whose true flag sets it apart from
	 * the interim commits made with false.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if(importListener != null ) {
			importListener.notifyInitializationStep("datainterchange Processor",0.4D,0.5D,counter.current,counter.total);
		}
		commitToDatabase(entityManager,true,counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof ProcessorCover) {
			// Depending on your requirements, add custom validation code that throws a MissingReferenceException
		}
	}
	
	/**
	 * Persists the given entity in its own transaction and, if a marker
	 * property for the latest import is provided through
	 * getMarkerPropertyForLatestImport, resets that marker on all entities
	 * of the same type and sets it on this entity.
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// The entity is written in a transaction of its own; a second transaction that moves the
		// marker starts only after the first has committed.
		EntityTransaction entityTransaction = entityManager.getTransaction();
		
		entityTransaction.begin();
		if(log.isDebugEnabled()) { log.debug("{}: storing results",DATA_INTERCHANGE_NAME); }
		// Persist the entity
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		}else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		}else if(importMode.equals("REMOVE")) {				
			entityManager.remove(entityManager.merge(entity));
		}

		if(log.isDebugEnabled()) { log.debug("{}: committing results",DATA_INTERCHANGE_NAME); }
		// Commit the entity to the database
		entityTransaction.commit();
		
		// Additionally update the marker property for the latest import
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step is skipped for REMOVE and runs only when the getter yields a non-null,
		// non-empty property name.
		if(!importMode.equals("REMOVE")) { 
			if(markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) { 
				if(log.isDebugEnabled()) { log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME); }
				// Enforce a pessimistic lock
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityTransaction.begin();
				// Clear property on all elements and
				entityManager
					.createQuery(
						"update " + entity.getClass().getSimpleName() + " " +
							"set " + markerPropertyForLatestImport + " = 0 " +
							"WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
				// Update this entity and set the marker 
				entityManager
					.createQuery(
						"update " + entity.getClass().getSimpleName() + " " +
						"set " + markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity))
					.executeUpdate();
				if(log.isDebugEnabled()) { log.debug("{}: committing mark",DATA_INTERCHANGE_NAME); }
				entityTransaction.commit();
			}
		}
		
		if(log.isDebugEnabled()) { log.debug("{}: results persisted",DATA_INTERCHANGE_NAME); }
	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so this only works for entities whose id is a string.
		return (String)EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast needs a Processor entity; the export query only returns those.
		return new ProcessorCover((net.pelnono.app.pos.common.entities.Processor)entity);
	}
	
	/**
	 * Sets the lookup caches used by the import.
	 * 
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {
	};

	/**
	 * A match by exact, case-sensitive string against the main entity name decides whether an
	 * import event concerns this interchange.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
