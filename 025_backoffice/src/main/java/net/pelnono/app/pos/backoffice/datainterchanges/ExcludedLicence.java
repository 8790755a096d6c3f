/*
 * Moves ExcludedLicence entity records between files and the "businessdata" database through an
 * IDataInterchange service, running as a worker thread. run first claims the running flag, then
 * init reads the configuration, opens an entity manager and loads the direction-specific mapping
 * configuration into the smooks handle. On import, each file matching the configured pattern is
 * parsed into an array of entity covers, and these are written in one transaction through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction. On export,
 * entities are read page by page in id order, and each page goes to its own file, which is renamed
 * once written. The entity manager, the smooks handle, the export streams and the cover list are
 * instance state shared by these steps and released in run's final cleanup.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ExcludedLicenceCover;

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
 * One instance handles one transfer at a time. A second run call made while the running flag is
 * set returns at once without touching the database or files.
 */
@SuppressWarnings("all")
public class ExcludedLicence
 	extends WorkerThreadRunnable
{
	/**
	 * The worker's name is the interchange name, so threads and monitor output can be told apart
	 * per interchange.
	 */
	public ExcludedLicence() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}
	/**
	 * Upper-cased, this name selects the interchange configuration. It also forms the mapping file
	 * name "smooks/ExcludedLicence-<direction>.xml" and the report file name.
	 */
	private final static String DATA_INTERCHANGE_NAME = "ExcludedLicence";

	// the name of the main entity. this is used to report the entity name
	// during failure etc.
	private static String MAIN_ENTITY_NAME = "ExcludedLicence";

	// the operation to be done on data import: PERSIST, MERGE or REMOVE
	private static String importMode = "MERGE";

	private final static Logger log = LoggerFactory.getLogger(ExcludedLicence.class);
	/**
	 * Marking is done only when the import marker is non-null and non-empty. The export marker is
	 * not read by any code here.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's cleanup, or right after init if it fails. The same
	 * manager serves the import transaction and the export queries.
	 */
	private EntityManager em;

	/**
	 * file and out hold the streams of the export block being written. Each block closes them, and
	 * run's cleanup closes them again if file was ever set.
	 */
	private java.io.OutputStream file;
	private java.io.OutputStream out;
	/**
	 * Path of the most recently created export file, returned by getExportPath. The empty-page
	 * branch of the export loop deletes the file at this path.
	 */
	private java.nio.file.Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open. It is passed to importSource, exportSource and
	 * enableReport, and released by dataInterchange.close in the cleanup.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export block: it is cleared before being refilled, and again in cleanup and
	 * finalize, so covers never carry over between blocks.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

  	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}
  	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
  		this.exportStatus = exportStatus;
	}

 	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Drops the cover references and the removed-entity bookkeeping if the object is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		this.clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Thread entry point, which runs without an initialization listener.
	 */
	@Override
	public void run() {
		run(null);
 	}

 	/**
 	 * The listener may be null. When it is given, it receives progress fractions between 0.4 and
 	 * 0.5 during the import.
 	 */
 	public void run(IEntityImportInitializationListener importListener) {
 		IDataInterchange dataInterchange = this.getDataInterchange();
 		
  		// Without an interchange service nothing can be parsed or written. The method returns
  		// before the running flag is claimed, so the flag is left untouched.
  		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor-site.example");
  			return;
  		}

    	// Claiming the running flag here stops two overlapping runs on the same instance from
    	// sharing the entity manager and streams.
    	if (!this.setExportRunningIfIdle()) {
    		log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
    		removeProgressBar();
    		return;
    	}

 		// A null configuration means init failed. The finally block also runs when init throws, so
 		// the entity manager is closed, the progress bar is removed and the idle state is restored
 		// before the exception leaves run.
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
 		if(configuration == null) {
 			return;
 		}

 		Instant startTask = Instant.now();
 		
 		monitorStart();
 		
 		try {
   			if(log.isDebugEnabled()) {
 	  			log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath() );
  			}
 			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

 			// Any direction other than IMPORT is handled as an export.
 			if(getDirection() == IDataInterchange.Direction.IMPORT) {
 				 				
 			 				if (importListener != null)
 			 					importListener.notifyInitializationStep("datainterchange ExcludedLicence load.", 0.4, 0.45, 0, 0);

 			 				// The file list is computed once from the pattern. setFileURL then
 			 				// points at each matched file in turn, so getFileURL and getFilePath
 			 				// below refer to the current file.
 			 				for (File f : getFilesMatchingThePattern(getFileURL())) {
			 					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
							
			 					setLookupCaches(em);
			 					Object result = null;
			 					
			 					Instant start = Instant.now();
			 					
			 					if(log.isDebugEnabled()) {
			 			  			log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
			 		  			}
			 					InputStream contents = dataInterchange.openStream(getFileURL());
			 					
			 					// The stream's available byte count with an average element size
			 					// of 10 sets the scale that progress is measured against.
			 					setLength(contents.available());
			 					setAvgElementSize(10);
			 					monitorProgress("going to import "+ contents.available() + " Bytes from file " + getFileURL().getPath());
			 					
			 					// The parser returns an array of covers for the
			 					// "ExcludedLicenceList" root. When it returns null, the database
			 					// steps are skipped, but post functions and error handling still
			 					// run.
			 					result = dataInterchange.importSource(smooks, contents, "ExcludedLicenceList", "UTF-8");
								if(log.isDebugEnabled()) {
					 				Instant end = Instant.now();
				 					log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
				  				}
								
								if (result != null) {
		 			 				int resultLength = ((IEntityCover[]) result).length;
		 			 				DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
		 			 				for (int j = 0; j < resultLength; j++) {
		 		 						doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
			 			 			}
		 			 				finishDatabaseTransaction(em, counter, importListener);
		 			 			}
			  				
			 					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					  				 
				  				// Exceptions are collected through rememberException during the
				  				// steps. The source file is deleted only when none were recorded
				  				// and the configuration asks for deletion.
				  				if (!this.getExceptions().isEmpty()) {
				  					reportErrors();
				  				} else if (this.isDeleteFileAfterImport()) {
				  					deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
				  				}
		  				
	 			 			}
 			} else {
				if(log.isDebugEnabled()) {
		  			log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
	  			}
   	    		// Ordering by id keeps the setFirstResult/setMaxResults paging stable between
   	    		// queries.
   	    		CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();  
   	    		CriteriaQuery<net.pelnono.app.pos.common.entities.ExcludedLicence> criteriaQuery
   	    			= criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.ExcludedLicence.class);

   	    		// from
   	    		Root<net.pelnono.app.pos.common.entities.ExcludedLicence> beanRoot = 
   	    				criteriaQuery.from(net.pelnono.app.pos.common.entities.ExcludedLicence.class);
   	    		CriteriaQuery<net.pelnono.app.pos.common.entities.ExcludedLicence> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

   	    		int cnt = 0;
   	    		List<net.pelnono.app.pos.common.entities.ExcludedLicence> allResults = null;
   	    		// Each page of up to this many records becomes one export file.
   	    		int numOfEntries = configuration.getExportBlocksize();
   	    		monitorProgress("going to export in blocks of "+ (numOfEntries) + " records");
   	    		// Example: with 250 rows and a block size of 100, the pages at offsets 0, 100 and
   	    		// 200 return 100, 100 and 50 rows, and the query at 250 returns nothing and ends
   	    		// the loop. That gives three files and cnt 250.
   	    		do {
   	    	   	    TypedQuery<net.pelnono.app.pos.common.entities.ExcludedLicence> typedQuery = em.createQuery(select);
   	    			typedQuery.setFirstResult(cnt);
   	    			typedQuery.setMaxResults(numOfEntries);
   	    			allResults = typedQuery.getResultList();

   	    			if(allResults != null && !allResults.isEmpty()) {
   	    				int count = allResults.size();
   	    				cnt += count;

   	    				// The returned array holds, in order, the new file's path, its file stream
   	    				// and the stream that is written to.
   	    				Object[] data = createExportFileComponents();
   	    				exportPath = (java.nio.file.Path) data[0];
   	    				file = (java.io.OutputStream) data[1];
   	    				out = (java.io.OutputStream) data[2];

   	    				entityCoverList.clear();
   	    				for (IEntity entity : allResults) {
		  					if(log.isTraceEnabled()) {
		  						log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
		  					}
		  					entityCoverList.add(wrapInCover((IEntity) entity));
		  				}
 	  					
		  					if(log.isDebugEnabled()) {
			  					log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
		  					}

		  					// For export, progress is scaled as ten units per record at one unit
		  					// per element.
		  					setLength(count * 10);
		  					setAvgElementSize(1);
		  					
		  					if(log.isDebugEnabled()) {
			  					log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
		  					}

		  					StringWriter writer = new StringWriter();
		  					if(dataInterchange != null) {
		  						dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
		  					}
		  					// The whole block is rendered into memory first, then written as UTF-8
		  					// and closed before the rename.
		  					out.write(writer.toString().getBytes("UTF-8"));
		  					out.close();
		  					file.close();
		  					
		  					// rename the file when ready for transfer !
		  					String newname = exportPath.getFileName().toString();
		  					// The final name is the created name without its last three
		  					// characters. Readers therefore see the file under its final name only
		  					// after it is complete.
		  					java.nio.file.Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
  			  				
		  					executePostFunctions(IDataInterchange.Direction.EXPORT, em);
					  				
		  					monitorProgress("exported "+ (cnt) + " records so far to file " + targetExportPath.toAbsolutePath().toString());

		  					updateProgressBar(count);
  		 			   } else if ( exportPath != null) {
  	  					deleteFile(exportPath, "EXPORT - ");
	  					String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
	  					log.info(msg);
	  					monitorProgress(msg);
  	  				}
   	    			
   	    		} while (allResults != null && allResults.size() != 0);

   	    		log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+ (cnt) + " records");
 			}
 			Instant endTask = Instant.now();
 			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(), Duration.between(startTask, endTask));
 			
 		} catch (java.io.FileNotFoundException e) {
 			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", new Object[]{DATA_INTERCHANGE_NAME, getFileURL(), e});
			monitorError(e);
 		} catch (Exception e) {
 			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
 			monitorError(e);
 			rememberException(e);
 			reportErrors();
 			setExecutionFailed(true);
 		} finally {
 			if(file != null) {
 				try {
 					out.close();
 					file.close();
 				} catch (IOException e) {
 					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
 				}	
 			}
 			if(dataInterchange != null) {
 				dataInterchange.close(smooks);
 			}
 			if (em != null) {
 				em.close();
 			}
 			if(log.isDebugEnabled()) {
 	 			log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
 			}
 			removeProgressBar();
 			this.setExecutionDone(true);
 			this.setExportIdle();
 			entityCoverList.clear();
 			this.clearRemovedEntities();
 			
 			monitorEnd();
 	   		if(log.isDebugEnabled()) {
	 			Instant endTask = Instant.now();
	 			log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath(), Duration.between(startTask, endTask));
	  		}
 		}
 	}
 	
 	/**
 	 * Returns null when the transformer or the entity manager cannot be set up, or when an import
 	 * finds no matching file. run treats null as a failure.
 	 */
 	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) { // the direction to be passed from the using context
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
  		// A 500 ms pause before setup; an interruption is ignored and setup continues.
  		try {
			// short delay before initialization
			Thread.sleep(500);
		} catch (InterruptedException e1) {}
 		
 		try {
 			// The transformer is set to indent by 4, UTF-8, standalone, "text/xml". It is built
 			// here but not read by other code in this class.
 			transformerFactory.setAttribute("indent-number", 4);
 			transformer = transformerFactory.newTransformer();
 			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
 			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
 			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
 			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
 			this.setProgressIndeterminated(true);
 			if(log.isDebugEnabled()) {
 	 			log.debug("initializing datainterchange factory");	
  			}
 	
 			if(log.isDebugEnabled()) {
 	 			log.debug("opening entity manager to persist results");
  			}
 			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
 		} catch (Exception e) {
 			log.error("", e);
 			return null;
 		}

 		if(direction == IDataInterchange.Direction.EXPORT) {
 			// The export file is placed under the configured export base path, joined with "/".
 			setFileURL(expBasePath + "/" + configuration.getExportFilename());
 		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
 				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// A missing import file ends init early with null. A URISyntaxException is only
				// logged, and setup goes on with the unchecked path.
				File[] list = getFilesMatchingThePattern(this.getFileURL());
				if (list == null || (list != null && list.length == 0)) {
					log.error( "datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}

 			} catch (URISyntaxException e) {
 				log.error("", e);
			}
 		}

 		IDataInterchange dataInterchange = this.getDataInterchange();
 		if(dataInterchange != null) {
 			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
 			// read and initialize a configuration of the new Smooks to use...
 			try {
 				// Loads the mapping from this class's bundle, for example
 				// "smooks/ExcludedLicence-import.xml" on import.
 				smooks = dataInterchange.open(
 						FrameworkUtil.getBundle(this.getClass()),
 						"smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml");
 				if(direction == IDataInterchange.Direction.IMPORT) {
 					// Only imports register this object as event listener; reactsToEventType
 					// filters the events by entity name.
 					dataInterchange.setEventListener(this);
 				}
 				dataInterchange.setEntityManager(smooks, em);

 		 		// A report is written only when debug logging is on and a report directory is
 		 		// configured.
 		 		if(log.isDebugEnabled()) {
	 		 		// set reportfile directory with a value to enable
	 				String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
	 				if(!directory.equals("")) {
			 			log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
	 		 			String filename = directory+"/"+DATA_INTERCHANGE_NAME+"-"+ direction.toString().toLowerCase() +"-report.html";
	 					dataInterchange.enableReport(smooks, filename);
	 		 			log.debug("Reportfile:" + filename);
	 				}
		 		}
			} catch (IOException | SAXException e) {
 				log.error("", e);
				// A broken mapping file becomes an unchecked exception. It passes out through
				// run's first finally block, which restores the idle state.
				throw new RuntimeException("The smooks configuration file smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
 		}
 		return configuration;
 	}

 	public Path getExportPath() {
		return exportPath;
	}

  	/**
  	 * Called after each imported file and after each exported block, inside run's try block, so
  	 * exceptions here count as run failures.
  	 */
  	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
 		// hook for post-processing after import or export
 	}
 	
	/**
	 * counter is zero-based and is logged as counter+1. For constraint violations, msg keeps the
	 * text of the last violation visited. The exception is remembered in every case, which later
	 * blocks deleting the imported file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int counter, int cnt) {
		log.error("{} #{}/{}: ", new Object[]{MAIN_ENTITY_NAME, counter+1, cnt, e});
		String msg = null;
	 	if(e instanceof ConstraintViolationException) {
			ConstraintViolationException ce = (ConstraintViolationException)e;
			Set<ConstraintViolation<?>> cv = ce.getConstraintViolations();
			for (ConstraintViolation<?> constraintViolation : cv) {
				Object invalidValue = constraintViolation.getInvalidValue();
				if(log.isErrorEnabled()) {
					msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), invalidValue, constraintViolation.getMessage());			 		
				}
			} 
		} else if(e instanceof MissingReferenceException) {
			if(log.isErrorEnabled()) {
				msg = MessageFormat.format("The following entity could not be imported. Reason: {0}"+System.lineSeparator()+"{1}"+System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			}
	 	} else {
			if(log.isErrorEnabled()) {
				msg = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+"{0}"+System.lineSeparator(),entityCover.getClass().getCanonicalName());
			}
	 	}

		if(msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		rememberException(e);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// place blob handling here
	}
	
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int cnt, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from a previous file before the transaction for this
		// file begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {
  			log.debug("{}: persisting results", MAIN_ENTITY_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = cnt;
 		// An empty result is reported to the monitor, but a counter and an open transaction are
 		// still returned.
 		if(counter.total == 0) {
			monitorError("no data found after import!");
		} 

		counter.lastStepTime = System.currentTimeMillis();
 		monitorProgress("found "+(counter.total) + " entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange "+MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total );
		
		return counter;
	}

	/**
	 * Called once per cover, in array order, between startDatabaseTransaction and
	 * finishDatabaseTransaction. counter.current is its only progress state.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
 		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

 		
 		// Commits every blocksize records. With a blocksize of 100, the commit happens as record
 		// 101 (counter.current 100) starts. A blocksize of zero makes the modulo throw
 		// ArithmeticException.
 		if (counter.current % blocksize == 0 && counter.current > 0) {

			if(log.isDebugEnabled()) {
 	  			log.debug("{}: going to store next results.", MAIN_ENTITY_NAME);
  			}
			commitToDatabase(entityManager, false, counter.current);

 			if(log.isInfoEnabled()) {
				log.info( "{}: Up to {} stored now", MAIN_ENTITY_NAME, Integer.valueOf(counter.current) );
 			}
		}
		addBlobs(entityCover);
		// A failure on one record is logged and remembered without stopping the loop, and the
		// counter still advances.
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
 		// After every 42nd record, the thread pauses for 200 ms.
 		if (counter.current % 42 == 0)
			try {
				// short pause every 42 records
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
 		long thisStepTime = System.currentTimeMillis(); 
 		// The listener is notified when the count reaches a multiple of its sub-step size, or when
 		// more than 2500 ms have passed since the last notification.
 		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500L)) {
 			counter.lastStepTime = System.currentTimeMillis(); 
 			importListener.notifyInitializationStep("datainterchange "+MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total );
		}
	}

 	/**
 	 * Sends the final counts to the listener, then makes the closing commit, with true marking it
 	 * as the last one.
 	 */
 	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange "+MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total );

		commitToDatabase(entityManager, true, counter.current);
	}
	
	// place validation of the entityCover content here
	// throw a MissingReferenceException or a ConstraintViolationException
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isExcludedLicenceCover = entityCover instanceof ExcludedLicenceCover;
	}

	/**
	 * Stores one entity in its own transaction according to importMode. When a marker property is
	 * set and the mode is not REMOVE, a second transaction moves the marker.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em2, IEntity entity, IDataInterchange dataInterchange) {
		Query q;

		em2.getTransaction().begin();
		if(log.isDebugEnabled()) {
  			log.debug("{}: storing results", MAIN_ENTITY_NAME);
		}
	 	if(importMode.equals("PERSIST")) {
	 		em2.persist(entity);
	 	} else if(importMode.equals("MERGE")) {
	 		dataInterchange.mergeIntoExistingEntities(em2, entity);
	 	} else if(importMode.equals("REMOVE")) {
	 		// reload the instance in this context ...
	 		Object merge = em2.merge(entity);
	 		em2.remove(merge);
	 	}
		if(log.isDebugEnabled()) {
  			log.debug("{}: committing results", MAIN_ENTITY_NAME);
		}
 		em2.getTransaction().commit();

 		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
 		if(!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
 			if(log.isDebugEnabled()) {
 	 			log.debug("{}: mark results as latest import in a new transaction", MAIN_ENTITY_NAME);
 			}
 			// EclipseLink's pessimistic-lock property is set so the marker updates run under
 			// locking.
 			em2.setProperty("eclipselink.pessimistic-lock", "Lock"); 
 			em2.getTransaction().begin();
 			// First clears the marker on every row that has it, then sets it on this entity's id.
 			// This leaves at most this entity marked, provided both updates commit together.
 			q = em2.createQuery(
 					"update " + entity.getClass().getSimpleName() + " set "+markerPropertyForLatestImport+" = 0 WHERE "+markerPropertyForLatestImport+" = 1");
 			int rc = q.executeUpdate();
 			
 			q = em2.createQuery(
 						"update " + entity.getClass().getSimpleName() + " set "+markerPropertyForLatestImport+" = 1 where id= :id");
 			q.setParameter("id", this.getId(entity));
 			rc = q.executeUpdate();
 			
 			if(log.isDebugEnabled()) {
 	 			log.debug("{}: committing mark", MAIN_ENTITY_NAME); 	 			
 			}
 			em2.getTransaction().commit();
 		}
		if(log.isDebugEnabled()) {
  			log.debug("{}: results persisted", MAIN_ENTITY_NAME);
		}

	}

	/**
	 * Assumes the entity's id value is a String; the cast throws ClassCastException otherwise.
	 */
	protected String getId(IEntity entity) {
 		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * The entity must be an ExcludedLicence entity, because the cast fails for any other type.
	 */
	protected IEntityCover wrapInCover(IEntity i) {
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.ExcludedLicenceCover((net.pelnono.app.pos.common.entities.ExcludedLicence)i);
	}
	
	protected void setLookupCaches(EntityManager em2) {
		// nothing to do here
	}

	 /**
	  * Matches only the exact, case-sensitive main entity name.
	  */
	 public boolean reactsToEventType(String entityType) {
	 		return MAIN_ENTITY_NAME.equals(entityType);
	 	}

}
