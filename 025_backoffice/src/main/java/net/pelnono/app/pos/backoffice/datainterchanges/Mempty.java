/*
 * Runs one data interchange job for the Mempty entity on a worker thread. It either imports
 * records from every file that matches a configured pattern, or exports all stored records to XML
 * files, one file per block. run first claims the running flag, then init loads the interchange
 * configuration, opens an entity manager and opens the mapping configuration for the chosen
 * direction. Import parses each file into entity covers and stores them through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction. Export pages
 * through the records by id. The entity manager, the mapping handle, the export streams and the
 * cover list are instance fields, and run's finally block releases them.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MemptyCover;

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
 *  This process reads and writes xml content from/to internal data. 
 *
 * The process needs the smooks file smooks/Mempty-&lt;direction&gt;.xml to configure the datainterchange process. 
 */  
@SuppressWarnings("unused")
public class Mempty extends WorkerThreadRunnable {
	
	/**
	 * Used as the thread name, in log messages, in the mapping file path
	 * smooks/Mempty-<direction>.xml, and as the key for the interchange's per-name settings
	 * (superindex omission, import block size, report directory).
	 */
	private static final String DATA_INTERCHANGE_NAME = "Mempty";

	/**
	 * Naming the thread after the interchange makes the thread names that run prints in its debug
	 * logs identify this job.
	 */
	public Mempty() {
		super();
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
		
	}
	
	/**
	 * Compared with incoming event types in reactsToEventType, and used as the prefix of
	 * per-record import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Mempty";

	/**
	 * Selects the per-record action in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * "PERSIST" inserts, "MERGE" merges into existing rows, "REMOVE" deletes; any other value
	 * writes nothing. Being static, it is shared by every instance.
	 */
	private static String importMode = "MERGE";
	
	private static final Logger log = LoggerFactory.getLogger(Mempty.class);
	
	/**
	 * While this is empty, persistAndMarkAsLatestImport skips the second transaction that moves
	 * the latest-import flag.
	 */
	private static String markerPropertyForLatestImport = "";
	
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init, handed to the mapping engine through setEntityManager, and closed either in
	 * run's early-exit path or in its finally block.
	 */
	private EntityManager em;
	
	/**
	 * The raw stream and the wrapping stream of the export file being written; both are closed
	 * after each block and closed again in run's finally block. Closeable's contract makes the
	 * second close have no effect.
	 */
	private OutputStream file;

	private OutputStream out;

	/**
	 * Path of the most recently created export file, before the rename that drops its last three
	 * characters.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();

	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open; only the interchange service interprets it.
	 * It is passed to importSource, exportSource, setEntityManager and enableReport, and released
	 * with dataInterchange.close in run's finally block.
	 */
	private Object smooks;
	
	private WorkerThreadRunnable.Status exportStatus = Status.IDLE;
	
	/**
	 * Covers for the current export page only; cleared before each page is filled, and again when
	 * the run ends or the object is finalized.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();
	
	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	/**
	 * Getter for the markerPropertyForLatestImport field.
	 *
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Releases the cover list and the removed-entity bookkeeping if the object is
	 * garbage-collected without run's cleanup having cleared them.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
    	// Runs without an initialization listener, so every progress notification guarded by a
    	// null check is skipped.
    	run(null);
	}  
	
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange==null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// If the running flag cannot be claimed, this call leaves the active run alone and only
		// removes its own progress bar.
		if(!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// A null configuration means init failed or found no import file. The finally block then
		// closes the entity manager init may have opened and releases the running flag. Because it
		// is a finally block, this cleanup also runs when init throws for a faulty mapping file,
		// before the exception leaves run.
		try {
			configuration = init(getDirection());
		} finally {
			if(configuration==null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if(configuration==null) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if(log.isDebugEnabled()) log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
					importListener
							.notifyInitializationStep(
									"datainterchange Mempty load.",
									(0.4d),
									(0.45d),
									0,
									0);
				}
				// At this point getFileURL holds the pattern that init built; each matching file
				// is imported in turn with the same entity manager and mapping handle.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					// overwrite the URL with the concrete file 
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
	
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(
						getFileURL());
					
	 				// determine total length of import file
					setLength(contents.available());
					setAvgElementSize(10);
	 				monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					
					// The parse result is expected to be an IEntityCover array. Any other type
					// throws ClassCastException at the cast below, which the generic catch reports
					// as a failed run.
					result = dataInterchange.importSource(
							smooks,
							contents,
							"MemptyList");
	 				
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						// store collection data in the database
						int resultLength = ((IEntityCover[]) result).length;
						// Opens one transaction per file; each cover is written by a step, and
						// finishDatabaseTransaction makes the final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(
								em,
								resultLength,
								importListener);
						for (int cntResult = 0; cntResult < resultLength; cntResult++) {
								doDatabaseTransactionStep(
									em,
									((IEntityCover[]) result)[cntResult],
									counter,
									importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(
								em,
								counter,
								importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Every failed record calls rememberException, so a file with failed records
					// is reported and left in place; only a file imported without errors is
					// deleted.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else if(isDeleteFileAfterImport()) {
						// delete the imported file
						deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
					}
				}
			} else {
				
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export",DATA_INTERCHANGE_NAME);
				}
				
				// Ordering by id gives every page a stable position, so setFirstResult can
				// continue exactly where the previous page ended.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Mempty> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Mempty.class);
				Root<net.pelnono.app.pos.common.entities.Mempty> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Mempty.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.Mempty> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				
				List<net.pelnono.app.pos.common.entities.Mempty> allResults = null;
				// Each page of this size becomes its own file. For example, 250 records with a
				// block size of 100 give pages of 100, 100 and 50, with cnt going 100, 200, 250. A
				// fourth, empty page then ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {

					TypedQuery<net.pelnono.app.pos.common.entities.Mempty> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					
					// Reached on the last query of every export. If an earlier block set
					// exportPath, that path is handed to deleteFile.
					if(allResults==null || allResults.isEmpty()) {
						if(exportPath!=null) {
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg); 
							monitorProgress(msg); 
						}
					} else {
						// create next export file
						int count = allResults.size();
						cnt += count;
						
						// createExportFileComponents returns the path, the raw stream and the
						// wrapping stream, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
					
						entityCoverList.clear();
						
						for(IEntity entity : allResults) {
							if(log.isTraceEnabled()) log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
										
						}
						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// set worse case length information for progressbar
						setLength(count*10);
						setAvgElementSize(1);
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						} 
						StringWriter writer = new StringWriter();
						if(dataInterchange!=null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						// The whole page is serialized into memory first, then written as UTF-8.
						// Both streams are closed before the rename so the content is complete on
						// disk.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// rename file by dropping the last three characters of its name
						String newname = exportPath.getFileName().toString();
						// For example, a 12-character file name is cut to its first 9 characters.
						// A name shorter than three characters would make substring throw.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length()-3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				} while(allResults != null && allResults.size() != 0);
				log.info("{}: export finished",DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// the file is not found
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Runs on every path after init succeeded: it releases the mapping handle and the
			// entity manager, and setExportIdle frees the running flag claimed at the start.
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * initializes the smooks process 
	 * 
	 * @param direction
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Reads the interchange settings stored under MEMPTY, plus the export and import base
		// directories from the DATAINTERCHANGE section.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("MEMPTY",null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		// Waits half a second before setup; an interrupt ends the wait early and is otherwise
		// ignored.
		try{Thread.sleep(500);} catch(InterruptedException e) { }
		
		try {
			// Prepares an XML transformer with four-space indentation, UTF-8 encoding, standalone
			// output and the text/xml media type. Any failure here or while creating the entity
			// manager makes init return null.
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
			// Opens the entity manager on the businessdata persistence unit; it is shared by the
			// import, the export and the mapping engine.
			em = getPersistenceService().getEntityManagerFactory("businessdata")
					.createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}
		if(direction==IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if(direction==IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				// An import needs at least one file matching the pattern. Otherwise init returns
				// null, and run cleans up and stops without starting the monitor.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if(list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		
		if(dataInterchange!=null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads the mapping from this class's own bundle, for example
				// smooks/Mempty-import.xml for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), 
						"smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml");
				// Only imports register this object for events; reactsToEventType then filters the
				// events by entity name.
				if(direction==IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if(log.isDebugEnabled()) {
					// Reporting is set up only when debug logging is on and a report directory is
					// configured, for example <dir>/Mempty-export-report.html.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if(!directory.equals("")) {
						log.debug( "{}: Reporting is on - impacting performance!" , DATA_INTERCHANGE_NAME);
						String filename = directory+ "/"+ DATA_INTERCHANGE_NAME+"-"+ direction.toString().toLowerCase()+ "-report.html";
						dataInterchange.enableReport(
								smooks,
								filename);
						log.debug( "Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				// A faulty mapping file is turned into a RuntimeException, and run's early-exit
				// finally releases the entity manager and the running flag.
				log.error("",e);
				throw new RuntimeException(
						"The smooks configuration file smooks/"
								+ DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase()
								+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Empty extension point, called after each imported file and after each exported block.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction,
			EntityManager em) {
		// nothing in the default generated import stub
	}

	
	protected void logImportException(IEntityCover entityCover, Exception ex, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The position is shown 1-based: a counter value of 0 with 40 records logs #1/40.
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, ex);
		String message = null;
		if (ex instanceof ConstraintViolationException) {
			
			// Formats each violation into message, so only the last one formatted is logged after
			// the loop.
			for (ConstraintViolation<?> cv : ((ConstraintViolationException)ex).getConstraintViolations()) {
				Object value= cv.getInvalidValue();
				if (log.isErrorEnabled())
					message =MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							cv.getLeafBean(),
							cv.getPropertyPath(),
							value,
							cv.getMessage());
			}
		} else if (ex instanceof MissingReferenceException) {
			//Concrete cause is already shown above
			if (log.isErrorEnabled())
				message =MessageFormat.format(
				"The following entity could not be imported. Reason: {0}" + System.lineSeparator() 
				+ "{1}" + System.lineSeparator(),
				ex.getMessage(),	
				entityCover.getClass().getCanonicalName());
		} else {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
					"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() 
					+ "{0}" + System.lineSeparator(),
					entityCover.getClass().getCanonicalName());
		}
		if(message!=null) {
			log.error(message);
			monitorError(message);
		}
		// Always remembered, even when error logging is off, so that run later reports the failure
		// and keeps the import file.
		rememberException(ex);
		
	}

	/**
	 * Empty extension point, called for each record before it is validated and stored.
	 */
	protected void addBlobs(IEntityCover entityCover) {

	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em,
			int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing the persistence context detaches entities left from earlier files before the
		// new transaction begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results",DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still opened and
		// committed later by finishDatabaseTransaction.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+ counter.total + " entries to persist..");
		if (importListener != null) {
			importListener
					.notifyInitializationStep(
							"datainterchange " + DATA_INTERCHANGE_NAME, (0.4d),
							(0.5d), counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em,
			IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// Intermediate commits happen before the record whose counter value is a multiple of the
		// block size, never before the first record. With a block size of 100, commits happen at
		// counter values 100, 200 and so on. A block size of 0 makes the modulo throw
		// ArithmeticException.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug( "{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			// import mode REMOVE deletes the entities
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current,
					counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42nd record.
		if(counter.current%42 ==0) {
			try{Thread.sleep(200);} catch(InterruptedException e) { }
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the counter reaches a multiple of its sub-step size, or
		// when more than 2.5 seconds have passed since the last notification.
		if (importListener != null
				&& (counter.current
						% importListener.getInitializationSubStepNotifySize() == 0 || ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener
					.notifyInitializationStep(
							"datainterchange " + DATA_INTERCHANGE_NAME,
							(0.4d),
							(0.5d),
							counter.current,
							counter.total);
		}

	}

	protected void finishDatabaseTransaction(EntityManager em,
			DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener
					.notifyInitializationStep(
							"datainterchange " + DATA_INTERCHANGE_NAME,
							(0.4d),
							(0.5d),
							counter.current,
							counter.total);
		}
		// The true flag marks this commit as the closing one for the transaction opened in
		// startDatabaseTransaction.
		commitToDatabase(em, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMemptyCover = (entityCover instanceof MemptyCover);
		
	}

	/**
	 * Stores one entity in its own committed transaction. Then, unless the mode is REMOVE or no
	 * marker property is set, a second transaction moves the marker flag onto this entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em,
			IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		String markerProperty = getMarkerPropertyForLatestImport();
		
		if (!importMode.equals("REMOVE")
				&& markerProperty != null && !markerProperty.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty(
					"eclipselink.pessimistic-lock",
					"Lock");
			em.getTransaction().begin();
			// Clears the flag on every row that has it, then sets it on this entity's id, so
			// afterwards only this row carries 1. For example, rows A=1 and B=0 become A=0 and B=1
			// when B is stored.
			em.createQuery(
					"update "
							+ entity.getClass()
									.getSimpleName()
							+ " set "
							+ markerProperty
							+ " = 0 WHERE "
							+ markerProperty
							+ " = 1")
					.executeUpdate();
			em.createQuery(
					"update "
							+ entity.getClass()
									.getSimpleName()
							+ " set "
							+ markerProperty
							+ " = 1 where id= :id")
					.setParameter("id",
							getId(entity))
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

	protected String getId(IEntity entity) {
		// The cast assumes string ids; any other id type throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast holds for export, whose query yields only Mempty entities.
		return new MemptyCover((net.pelnono.app.pos.common.entities.Mempty) entity);
	}

	/**
	 * Empty extension point, called once per import file before it is parsed.
	 */
	protected void setLookupCaches(EntityManager em) {
		// hook to fill lookup caches for the import filters
	}
	
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact name Mempty; a null event type yields false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
