/*
 * Runs one data interchange job for the ProcessingType entity, either importing files into the
 * database or exporting table rows to files. run(listener) first claims the job through
 * setExportRunningIfIdle, then calls init, which reads the configuration, opens the entity
 * manager, resolves the file path and opens the smooks configuration. On import, each matching
 * file becomes an array of covers that startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction persist in committed blocks. On export, rows are paged by id into one
 * file per block. The shared fields em, smooks, file, out and exportPath are set by init or the
 * export loop and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProcessingTypeCover;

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

@SuppressWarnings("restriction")
public class ProcessingType extends WorkerThreadRunnable {

	// constructor
	public ProcessingType() {
        super();
        log.debug("instantiated");
		// The same name is used as the log prefix, as the root element name passed to
		// importSource, and inside the smooks configuration path built in init.
		this.setName(DATA_INTERCHANGE_NAME);
	}

	// configure
	private final static String DATA_INTERCHANGE_NAME = "ProcessingType";

	/**
	 * Compared with incoming event types in reactsToEventType and used as the record prefix in
	 * logImportException.
	 */
	private static String MAIN_ENTITY_NAME = "ProcessingType";
	/**
	 * Selects the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport. The
	 * branches are PERSIST, MERGE and REMOVE. Any other value writes nothing, yet the record is
	 * still counted.
	 */
	private static String importMode = "MERGE";
	private final static Logger log = LoggerFactory.getLogger(ProcessingType.class);

	/**
	 * persistAndMarkAsLatestImport runs its marker transaction only when this holds a non-empty
	 * property name.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init. It is closed either by run's cleanup after a failed init or by run's final
	 * finally block.
	 */
	private EntityManager em;

	/**
	 * A fresh pair of streams is created for every export block by createExportFileComponents. out
	 * writes into file, and run's finally closes both whenever file is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the file created for the latest export block. After writing, that file is renamed by
	 * dropping the last three characters of its name, so a 12-character name becomes its first 9.
	 */
	private Path exportPath;

	/**
	 * Configured in init with an indent of 4, UTF-8 encoding, standalone output and the text/xml
	 * media type.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init. It is passed to every import and export
	 * call and closed in run's finally.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;

	/**
	 * Refilled for each export block. It is cleared again in run's finally and in finalize so no
	 * entity references are kept.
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
		this.entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// The plain thread entry point runs without an initialization listener, so no progress
		// steps are reported to a listener.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Only one run may be active at a time. A second caller removes its progress bar and
		// returns without touching the running job's state.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// The finally block cleans up when init returns null or throws, for example the
		// RuntimeException for a broken smooks file. It closes the entity manager and resets the
		// idle state so a later run can start. A thrown exception still propagates out of run.
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			if(configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		// init returns null when the entity manager cannot be opened or no import file matches.
		// This return happens before the main try; the cleanup above has been done.
		if(configuration == null) {
			return;
		}
		
		// Measured before the main try so both the success log and the final debug log can report
		// the total duration.
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if (log.isDebugEnabled()) { 
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
				
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}
				// read data and import them
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Each file matching the configured pattern is processed in turn. setFileURL is
				// rewritten to the file's absolute path, so getFileURL and getFilePath refer to
				// the current file for the rest of the loop.
				for (File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
			        Instant start = Instant.now();
					if (log.isDebugEnabled()) { 
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME,  getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count available on the freshly opened stream sets the progress
					// length, with an assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The smooks filter parses the stream as UTF-8. The root name is
					// DATA_INTERCHANGE_NAME plus "List", and a non-null result is treated as an
					// IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, DATA_INTERCHANGE_NAME+"List", "UTF-8");		
					if (log.isDebugEnabled()) { 
					    Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME,  getFileURL(), Duration.between(start,end));
					}

					// A null result skips all database work, but the post functions and the error
					// or delete handling below still run for this file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);

					// The file is deleted only if no exception has been remembered and deletion
					// after import is configured. Otherwise the collected errors are reported and
					// the file stays.
					if(!getExceptions().isEmpty()){
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}

			} else {
				// export data
				if (log.isDebugEnabled()) { 
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();

				CriteriaQuery<net.pelnono.app.pos.common.entities.ProcessingType> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.ProcessingType.class);
				Root<net.pelnono.app.pos.common.entities.ProcessingType> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.ProcessingType.class);
				// Ordering by id keeps the pages fetched with setFirstResult stable from one query
				// to the next.
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProcessingType> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.ProcessingType> allResults = null;

				// The export reads rows in pages of this size. For example, with 250 rows and a
				// block size of 100, the offsets 0, 100 and 200 return 100, 100 and 50 rows.
				// Offset 250 returns nothing and ends the loop. That makes three files.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.ProcessingType> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page is the loop's end signal. If a file path has been recorded,
					// that path is deleted and the deletion is reported.
					if (allResults == null || allResults.isEmpty()) {
						// file has no data
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
								"{0}: no data in resultset -> created file [{1}] has been deleted!",
								DATA_INTERCHANGE_NAME, exportPath.getFileName());		
							log.info(msg);
							monitorProgress(msg);							
						}
					} else {
						int count = allResults.size();
						// cnt is both the offset of the next page and the running total shown in
						// the progress messages.
						cnt += count;
						
						// Each non-empty page gets its own file. The returned array holds the
						// path, the file stream and the output stream, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) { 
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
	
						if (log.isDebugEnabled()) { 
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						
						// Progress is measured in units of 10 per record with an element size of
						// 1, so a page of 100 records sets a length of 1000.
						setLength(count*10);
						setAvgElementSize(1*1);
						if (log.isDebugEnabled()) { 
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// polish the list
						Vector<IEntityCover> covers = new Vector<>(entityCoverList);
						
						StringWriter writer = new StringWriter();
						// dataInterchange was checked for null at the start of run, so this
						// condition holds here.
						if (dataInterchange != null) {
							// export the data
							dataInterchange.exportSource(smooks, covers, writer);
						}
						// The whole block is serialized into memory first and then written as
						// UTF-8 bytes before both streams are closed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
	
						// clean up
						String newname = exportPath.getFileName().toString();
						// The finished file is published under its name minus the last three
						// characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length()-3));
						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),  Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams of an export block that failed before closing them are closed here.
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
			
			// These resets run on both success and failure, which makes the job claimable again
			// through setExportRunningIfIdle.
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
	}

	/**
	 * Checks the configuration
	 * 
	 * @param direction
	 * @return {@link DataInterchangeConfiguration}
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		// Reads the interchange settings stored under the key PROCESSINGTYPE.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PROCESSINGTYPE", null);
		
		// Both base paths default to an empty string. In that case the file URL becomes "/"
		// followed by the configured filename.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try {
			// Waits 500 ms before setting up. An interruption is ignored and setup continues.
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

			if (log.isDebugEnabled()) { 
				log.debug("initializing datainterchange factory");
			}
			
			if (log.isDebugEnabled()) { 
				log.debug("opening entity manager to persist results");
			}
			// Opens a new entity manager on the businessdata persistence unit. Any exception in
			// this block returns null, which triggers run's cleanup.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e1) {
			log.error("", e1);
			return null;
		}

		// set file names
		if (direction == Direction.EXPORT) {
			// For export, the URL is the base path plus the configured export filename. For
			// import, the filename is used as a pattern, and init returns null when no file
			// matches.
			setFileURL(expBasePath+ "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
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
		if (dataInterchange != null) {
			// check superindex
			ICustomEntityManager cem = (ICustomEntityManager) em;
			cem.setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			// initialize - prepare smooks
			try {
				// The smooks configuration is loaded from this class's bundle as
				// smooks/ProcessingType-import.xml or smooks/ProcessingType-export.xml, depending
				// on direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					// Only imports register this object as the event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A report is produced only when debug logging is on and a report directory is
				// configured. It is written to the directory as ProcessingType-import-report.html
				// or ProcessingType-export-report.html.
				if (log.isDebugEnabled()) { 
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-" + "report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Parse and read errors surface as an unchecked exception. The entity manager
				// opened earlier is then closed by run's cleanup.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook that is empty here and is called after each imported file and each exported block.
	 */
	protected void executePostFunctions(Direction direction, EntityManager em) {
	}

	protected void logImportException(IEntityCover entityCover, Exception ex, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown one-based, so current 0 of total 10 is logged as #1/10.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, ex);
		
		String message = null;
		
		if (ex instanceof ConstraintViolationException) {
			// Each iteration replaces message, so the last violation in the set is the one logged
			// and monitored.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) ex).getConstraintViolations()) {

				Object value = violation.getInvalidValue();

				// The messages are built only when error logging is enabled. Otherwise only the
				// exception is remembered.
				if (log.isErrorEnabled()) {
					message =  MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
	 					violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (ex instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {				
				message =  MessageFormat.format(
					"The following entity could not be imported. Reason: {0}"+System.lineSeparator()+
					"{1}"+System.lineSeparator(),
					ex.getMessage(),
					entityCover.getClass().getCanonicalName());
			}
		} else if (log.isErrorEnabled()) {
			message = MessageFormat.format(
				"The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+
				"{0}"+System.lineSeparator(),
				entityCover.getClass().getCanonicalName());
		}
		if(message != null){
			log.error(message);
			monitorError(message);
		}
		// Every failed record is remembered, which later blocks file deletion and triggers
		// reportErrors in run.
		rememberException(ex);
	}

	/**
	 * Hook that is empty here and is called before each record is validated and written.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// perform the import
		entityManager.clear();
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) { 
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the counter is still returned and the
		// transaction stays open for finishDatabaseTransaction to commit.
		if (counter.total == 0) {
			// give an error no element was imported!
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
		
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {		
		// The intermediate commit happens before a record is written. With a block size of 100,
		// commits occur when current reaches 100, 200 and so on, meaning before the 101st, 201st
		// and later records.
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
		// A failing record is logged and remembered and the loop moves on. The counter is still
		// incremented, so block commits stay aligned with record positions.
		try {
			validateEntity(entityCover);			
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception ex) {
			logImportException(entityCover, ex, counter.current, counter.total);			
		}
		counter.current += 1;

		// pause briefly every 42 records
		if(counter.current % 42 == 0){
	        try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		// notify the import listener every sub step or after 2.5 seconds at the latest
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			// The timer resets on every notification. The 2.5-second rule is therefore measured
			// from the last notification, not from the start.
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current,
					counter.total);
		}
		// The final commit passes true, which marks it as the last commit after the intermediate
		// ones made in doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);	
	}

	protected void validateEntity(IEntityCover entityCover)throws MissingReferenceException {
		if ((entityCover instanceof ProcessingTypeCover)){
		}
	}

	/**
	 * Writes one entity in its own transaction using importMode. When a marker property is set and
	 * the mode is not REMOVE, it then clears the marker on all rows and sets it on this entity in
	 * a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// perform import sync
		entityManager.getTransaction().begin();
		// persist the entity
		
		if (log.isDebugEnabled()) { 
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
	
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entity);
			} else if (importMode.equals("REMOVE")) {
				// need remove to managed entity because last merge!
				IEntity entityInManagedState = entityManager.merge(entity);
				entityManager.remove(entityInManagedState);
		}			
	
		if (log.isDebugEnabled()) { 
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		// commit all persisted entities
		entityManager.getTransaction().commit();
	
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) { 
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// set the marker that this entity object was latest loaded by import
			// lock the complete table here
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// remove prior set marker
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			// set marker for this instance
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) { 
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) { 
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}

	}

	@SuppressWarnings("static-access")
	protected String getId(IEntity entity) {
		// The id value is cast to String, so this works only for entities whose id is a String.
		Object idValue = EntityUtils.getIdValue(entity);
		return (String) idValue;
	}

	protected IEntityCover wrapInCover(IEntity	entity) {
		// Every IEntity passed here must be the ProcessingType entity. Any other type causes a
		// ClassCastException.
		return new ProcessingTypeCover((net.pelnono.app.pos.common.entities.ProcessingType) entity);
	}

	/**
	 * Hook that is empty here and is called once per import file before it is parsed.
	 */
	protected void setLookupCaches(EntityManager em2) {
	}
	
	/**
	 * Is assigned to this DataInterchange class.
	 * @return true if so.
	 */
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact string ProcessingType. A null event type gives false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
