/*
 * Moves customer multi-group records between files and the business database, in the direction the
 * run is set to. run claims the running flag and calls init, which loads the interchange
 * configuration, builds the XML transformer, opens an entity manager and opens the mapping handle
 * for that direction. em, smooks and the export file fields are then shared by run and the
 * transaction helpers. On import, every file matching the configured pattern is parsed into entity
 * covers, which are stored through startDatabaseTransaction, then doDatabaseTransactionStep once
 * per cover, then finishDatabaseTransaction. On export, the table is read in id order one block at
 * a time, and each block is written to its own file.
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
 * Runs as a worker thread, and the instance fields below hold per-run state, so two runs on one
 * instance are kept apart by the running flag claimed in run.
 */
public class CustomerMultiGroup extends WorkerThreadRunnable {

	public CustomerMultiGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	private static final String DATA_INTERCHANGE_NAME = "CustomerMultiGroup";
	private static String MAIN_ENTITY_NAME = "CustomerMultiGroup";
	/**
	 * Chooses how each imported record is stored in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport: PERSIST, MERGE or REMOVE, and any other value stores nothing.
	 */
	private static String importMode = "MERGE";
	

	private static final Logger log = LoggerFactory.getLogger(CustomerMultiGroup.class);
	/**
	 * Name of a property that persistAndMarkAsLatestImport sets to 1 on the newest imported row;
	 * the marking is skipped while this is null or empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	

	/**
	 * Opened by init and closed in run's final block; run and every transaction helper work
	 * through this one manager.
	 */
	private EntityManager em;
	/**
	 * Streams of the export block being written; run closes both after each block and again in its
	 * final block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the latest export file before its rename; it lives on the instance, so it outlives a
	 * single run.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by the interchange's open call for the direction's mapping file, passed back
	 * for import, export, reporting and close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export block: cleared, then filled with one cover per fetched entity.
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
	
  	/**
  	 * Empties the cover list and the removed-entity record when the object is collected; run's
  	 * final block does the same after each run.
  	 */
  	@Override
	protected void finalize() {
		//clear the lists
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so no progress steps are reported to one.
		run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {
		// validate the data interchange
		IDataInterchange dataInterchange = getDataInterchange();
		// Without an interchange service nothing can be parsed or written, so the run stops before
		// claiming the running flag.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		
		// Only one run at a time may use this instance's shared fields; a second call gives up
		// after removing its progress bar.
		if (! setExportRunningIfIdle()){
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		// initialize the data interchange
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// configuration stays null both when init returns null and when it throws, so this
			// block closes the manager and releases the running flag in either case.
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

		// Taken after init, so the logged duration covers only the transfer.
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase() ,this.getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			
			// check if import or export
			if (getDirection() ==IDataInterchange.Direction.IMPORT) {
				if (importListener!=null) importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME+" load.", 0.4, 0.45, 0,0);
				
				// The configured file URL may be a pattern; each matching file is imported in
				// turn, and the file URL is repointed at it so that opening, logging and deletion
				// use that file.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File importFile : list) {

					// import the data
					setFileURL(Paths.get(importFile.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The progress length is the byte count the stream reports as available, with
					// an average of 10 per element.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+ contents.available() +" Bytes from file "+ getFileURL().getPath());
					result = dataInterchange.importSource(smooks, contents, "CustomerMultiGroupList","UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), 
								Duration.between(start, end));
					}

					// store results in the database
					if (result != null) {
	
						// The interchange returns the parsed covers as an array; all of them go
						// through one transaction that is committed in blocks.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int resultIndex = 0; resultIndex < resultLength; resultIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[resultIndex], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Post functions run for each file, even when parsing produced nothing.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted only when no exception has been remembered, so a file with
					// failing records stays in place.
					if (!getExceptions().isEmpty()){
						reportErrors();
					} else {
						if (this.isDeleteFileAfterImport()) this.deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerMultiGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomerMultiGroup.class);
				Root<net.pelnono.app.pos.common.entities.CustomerMultiGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerMultiGroup.class);
				// Ordering by id keeps the pages stable, so consecutive offsets neither skip nor
				// repeat rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerMultiGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				TypedQuery<net.pelnono.app.pos.common.entities.CustomerMultiGroup> typedQuery = null;
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerMultiGroup> allResults = null;
				
				// Paging example: with a block size of 100 and 250 rows, the queries start at 0,
				// 100 and 200 and return 100, 100 and 50 rows; cnt reaches 250, the query at 250
				// returns nothing and the loop ends.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+ numOfEntries + " records");
				do {
					//verwende limits lt. Konfiguration
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
						
					// An empty page ends the export; if exportPath was set, the file at that path
					// is deleted and the deletion is reported.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
						
					}else {
						int count = allResults.size();
						// cnt is both the offset of the next page and the running total shown in
						// progress messages.
						cnt = cnt + count;
						

						
						// Each block gets a new file; the returned array holds the path, the file
						// stream and the stream written to, in that order.
						Object[] data = createExportFileComponents();
						
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
						
						
						
						entityCoverList.clear();
						for(IEntity entity: allResults) {
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						
						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						
						// Export progress counts 10 units per record with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						
						// The mapping renders the whole block into memory first; the result is
						// then written as UTF-8 bytes, and both streams are closed before the
						// rename.
						final StringWriter writer = new StringWriter(); 
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// The last three characters of the name are dropped, so a 12-character
						// name becomes its first 9, and the file is renamed to that.
						newname = newname.substring(0, newname.length()-3);
						
						Path targetExportPath = this.renameFile(exportPath, newname);
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported "+ cnt +" records so far to file " +targetExportPath.toAbsolutePath().toString());
						
						updateProgressBar(count);
						
					}
					
					
				} while (allResults != null && allResults.size()!=0);
				
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+ cnt +" records");
				
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
			
			
		} catch (FileNotFoundException e) {
			// A missing file is only logged and passed to the monitor; unlike the general branch,
			// it is not remembered and the run is not marked failed.
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, this.getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			// Any other failure is remembered, reported and marks the execution as failed.
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams of the last export block, including when an exception left them
			// open; the check looks only at file, and out is always assigned together with it.
			if (file!=null){
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error (DATA_INTERCHANGE_NAME+ " exception:\n", e);
				}
			}
			if (dataInterchange != null) {
				// Releases the mapping handle and then the entity manager opened by init.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			// The running flag is released only after the mapping handle and manager are closed
			// and the progress bar is removed.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Prepares a run for the given direction and returns the interchange configuration, or null
	 * when the manager cannot be opened or no import file matches, which run treats as a reason to
	 * stop. It first pauses half a second and ignores interruption, then sets the file URL from
	 * the configured base path and file name.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		
		DataInterchangeConfiguration configuration = 
				org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder.
				getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try{
			Thread.sleep(500);
		}catch(InterruptedException e){
			// Thread wurde im Sleep unterbrochen
		}
		try{
			// The transformer indents by 4 spaces and declares standalone UTF-8 XML.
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
			// A failure up to here returns null before the file URL is set, and run then cleans
			// up.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT){
			
			setFileURL(expBasePath +"/"+ configuration.getExportFilename());
		}
		
		else if (direction == IDataInterchange.Direction.IMPORT){
			// check if the import file is there
			try {
				// The import name may match several files, and none matching ends init with null;
				// a malformed URI is only logged, and init goes on.
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = this.getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping file is chosen by the direction's lowercase text, and the handle is
				// given the same manager that run uses.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/CustomerMultiGroup-" +direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType
					// filters those events by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				
				// An HTML report is written only when debug logging is on and a report directory
				// is configured, and it slows the run.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")){
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/"+ DATA_INTERCHANGE_NAME+ "-" + direction.toString().toLowerCase() + "-report.html"; 
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+ filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				// init runs before the try block in run, so run closes the entity manager and resets
				// the running flag itself before passing this exception on.
				throw new RuntimeException("The smooks configuration file smooks/CustomerMultiGroup-" +direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}


	public Path getExportPath() {
		return exportPath;
	}


	// overridable methods
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Logs a failed record with its 1-based position, so counter 4 of 10 appears as #5/10, adds a
	 * message that depends on the exception kind, sends it to the monitor and remembers the
	 * exception, which keeps run from deleting the file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		
		if(exception instanceof ConstraintViolationException) {
			ConstraintViolationException c = (ConstraintViolationException)exception;
			// With several violations, each one overwrites message, so the violation iterated last
			// is the one logged.
			for (ConstraintViolation<?> violation : c.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
						violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}

		} else if(exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" 
					+ System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}

		} else {
			if (log.isErrorEnabled()) {
				// Any other exception is reported with a hint that the record may be a duplicate.
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." 
					+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		
		rememberException(exception);
	}

	/**
	 * Hook called before each record is stored; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Starts one transaction for a file's covers after clearing the manager, so no entities from
	 * earlier work stay managed; a total of 0 is reported to the monitor as an error.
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
		if (counter.total==0) monitorError("no data found after import!");
		
		// lastStepTime starts the 2.5-second listener timer used by doDatabaseTransactionStep.
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener!=null) importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);

		return counter;
	}

	/**
	 * Stores one cover inside the transaction opened by startDatabaseTransaction, committing
	 * intermediate blocks as it goes.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The block size is read again for every record; a value of 0 makes the modulo throw
		// ArithmeticException, which run's general catch handles.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// A commit happens before the record at a block boundary: with a block size of 500, the
		// first 500 records are committed when current is 500, just before the 501st is stored,
		// and current > 0 keeps the start from committing nothing.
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
		// A failure in validation or storing affects only this record: it is logged and
		// remembered, and the loop goes on.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}else if(importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}else if(importMode.equals("REMOVE")){
				removeEntity(entityManager, entityCover.getEntity());
			}

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		// current counts every attempted record, failed ones included.
		counter.current++;
		
		// Every 42nd record pauses for 200 ms, and interruption is ignored.
		if ((counter.current%42)==0){
			try{
				Thread.sleep(200);
			}catch(InterruptedException e){
				// Thread wurde im Sleep unterbrochen
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified at its own step size or after more than 2.5 seconds without a
		// notice, whichever comes first.
		if (importListener!=null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500)){
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notice, then commits what is left after the last block boundary.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener!=null) importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);

		// store remaining results
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Hook that may throw MissingReferenceException to reject a cover; it does nothing here.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
	}

	/**
	 * Stores a single entity in its own committed transaction, then, unless removing, moves the
	 * latest-import marker onto it.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange){
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		}else if(importMode.equals("MERGE")){
			dataInterchange.mergeIntoExistingEntities(entityManager, entity); 
		}else if(importMode.equals("REMOVE")){
			entityManager.remove(entityManager.merge(entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")){
			if (markerPropertyForLatestImport!= null && !markerPropertyForLatestImport.isEmpty()){
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				// The first update clears the marker on every row that has it, and the second sets
				// it on this entity by id, so at most one row carries 1 after the commit; the
				// entity's simple class name serves as the query's entity name.
				entityManager.createQuery(new StringBuilder("update ").append(entity.getClass().getSimpleName()).append(" set ")
						.append(markerPropertyForLatestImport).append(" = 0 WHERE ").append(markerPropertyForLatestImport).append(" = 1").toString())
						.executeUpdate();
				entityManager.createQuery(new StringBuilder("update ").append(entity.getClass().getSimpleName()).append(" set ")
						.append(markerPropertyForLatestImport).append(" = 1 where id= :id").toString())
						.setParameter("id", this.getId(entity)).executeUpdate();
				
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				}
				entityManager.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * The id value is cast to String for the :id parameter.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Casts to the customer multi-group entity, so any other entity type throws
		// ClassCastException.
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerMultiGroupCover((net.pelnono.app.pos.common.entities.CustomerMultiGroup) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Import events are accepted only when their type equals the main entity name.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
