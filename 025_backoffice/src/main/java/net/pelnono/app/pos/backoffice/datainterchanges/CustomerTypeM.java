/*
 * Runs one import or export of CustomerType records between files and the "businessdata"
 * persistence unit on a worker thread. run first claims the export-running flag, then init reads
 * the interchange configuration, opens an entity manager and opens a mapping configuration for the
 * chosen direction through the data interchange service; if init returns null, run releases the
 * flag and stops. Import parses each file that matches the configured pattern into an array of
 * covers and writes them in one transaction, with intermediate commits, through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction. Export pages
 * through the table ordered by id and writes each page to its own file. The entity manager, the
 * streams and the mapping handle are instance fields shared by init, run and run's final cleanup.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerTypeCover;
import net.pelnono.app.pos.common.entities.CustomerType;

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
 * Datainterchange for CustomerType entity, imports and exports CustomerType data via smooks.
 */
@SuppressWarnings("unused")
public class CustomerTypeM extends WorkerThreadRunnable {
	
	/**
	 * Used in log lines, as the thread name, as the key for per-interchange service settings such
	 * as the import block size, and to build the mapping resource path "smooks/" + name + "-" +
	 * lowercased direction + ".xml" and the report file name.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerTypeM";
	{
	    // Instance initializer that runs for every new instance before any constructor body; log
	    // is static, so it is already set when this runs.
	    log.debug("instantiated");
	    setName(DATA_INTERCHANGE_NAME);
	}
	/**
	 * reactsToEventType compares against this, so only events whose type equals "CustomerType" are
	 * accepted; it also prefixes each import error line.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerType";
	/**
	 * Chooses the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a
	 * value other than PERSIST, MERGE or REMOVE makes both methods write nothing. Being static, it
	 * is shared by all instances.
	 */
	private static String importMode = "MERGE"; //MERGE, PERSIST, REMOVE...
	private static final Logger log = LoggerFactory.getLogger(CustomerTypeM.class);
	/**
	 * While this is empty, persistAndMarkAsLatestImport skips the second transaction that moves
	 * the latest-import marker.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init for each run and closed either in the cleanup after a failed init or in run's
	 * finally block.
	 */
	private EntityManager em;
	/**
	 * Replaced for every non-empty export page by createExportFileComponents; closed after each
	 * page and again in run's finally block if it is set.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Temporary path of the most recent export page; the empty-page branch passes it to
	 * deleteFile.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory  = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; importSource, exportSource, setEntityManager and
	 * enableReport all receive it, and run's finally block hands it back to close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Covers for the current export page only; cleared before each page and at the end of run so
	 * they do not keep entities reachable.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	@Override
	public Status getExportStatus() {
		return exportStatus;
	}

	@Override
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	@Override
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Does the same list and removed-entity cleanup as the end of run, for when the instance
		// is garbage-collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run(){
		// Runs without a progress listener; every call to the listener is guarded by a null check.
		run(null);
	}

	@Override
	public void run(IEntityImportInitializationListener importListener){
		IDataInterchange dataInterchange = getDataInterchange();
		// Without the service nothing starts, and the running flag is not claimed.
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// The flag is claimed before init, so a second call made during a run returns here without
		// opening an entity manager.
		if(!setExportRunningIfIdle()){
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init runs inside try/finally so that when it returns null or throws, the entity manager
		// is closed, the progress bar is removed and the flag is released; an exception from init
		// still leaves run.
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
		// Leaves after that cleanup, so the monitor is never started and the main finally block
		// does not run.
		if(configuration == null) {
			return;
		}
		
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());

			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			if(getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerTypeM load.", 0.40, 0.45, 0, 0);
				}
				// Each matching file is handled in turn, and setFileURL makes it the current file,
				// so getFileURL and getFilePath refer to it for the rest of the loop body.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream is = dataInterchange.openStream(getFileURL());
					// available() is the stream's estimate of readable bytes and serves only as
					// the progress length.
					setLength(is.available());
					setAvgElementSize(10l);
					monitorProgress("going to import " +is.available()+" Bytes from file "+getFileURL().getPath());
					// "CustomerTypeList" is the root name passed to the mapping; a non-null result
					// is cast to an IEntityCover array below.
					result = dataInterchange.importSource(smooks, is, "CustomerTypeList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}	

					// A null result skips the database writes, but post functions and error
					// reporting still run for the file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// All covers from one file share one transaction that is opened here,
						// committed in blocks inside the step and committed finally at the end.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						} 
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is kept when any exception has been remembered; it is deleted only
					// when no exception is recorded and delete-after-import is on.
					if (!getExceptions().isEmpty()) reportErrors();
					else if (isDeleteFileAfterImport()) deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
				}
			} else {
				if (log.isDebugEnabled()) log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CustomerType> criteriaQuery = criteriaBuilder.createQuery(CustomerType.class);
				Root<CustomerType> beanRoot = criteriaQuery.from(CustomerType.class);
				// Sorting by id keeps the setFirstResult offsets stable from one page to the next.
				CriteriaQuery<CustomerType> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<CustomerType> allResults = null;
				// Example: block size 100 and 250 rows give pages of 100, 100 and 50 with cnt
				// going 0, 100, 200, 250; the fourth query is empty and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " +numOfEntries+" records");
				do {
					TypedQuery<CustomerType> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets its own file: element 0 is the temporary path,
						// 1 the file stream and 2 the stream that is written.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						setLength(count * 10); //besser wäre progress determinated (muss noch iwie gehen)
						setAvgElementSize(1);  //besser wäre progress determinated (muss noch iwie gehen)
						if (log.isDebugEnabled()) log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The Vector copies the cover list, so the export gets its own list.
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
				
						// The whole page is built in memory as a string first and then written as
						// UTF-8 bytes.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
				
						// drop the last three characters of the temporary export file name
						String newname = exportPath.getFileName().toString();
						// The rename comes after both streams are closed, so the shorter final
						// name only appears on complete files; a temporary name of 12 characters
						// becomes its first 9.
						Path targetExportPath = renameFile(exportPath,newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
						
					} else { // no (more) results
						// exportPath is still null when this instance has never written a page,
						// and then nothing is deleted.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// A non-null file means some export page opened streams; closing them again covers an
			// exception thrown part-way through a page.
			if(file != null) {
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
			if (log.isDebugEnabled()) log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			// Once init has succeeded, every path through run ends here: done is set and the
			// export flag is released.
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
	 * Returns null when the transformer or entity manager cannot be created, or when no import
	 * file matches; run treats null as abort. It throws a RuntimeException when the mapping
	 * configuration cannot be loaded.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERTYPEM", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		// short pause before initializing
		try {Thread.sleep(500);} catch (InterruptedException e1) {};
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
	        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
	        transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
	        transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
	        setProgressIndeterminated(true);
			if (log.isDebugEnabled()) log.debug("initializing datainterchange factory");
			if (log.isDebugEnabled()) log.debug("opening entity manager to persist results");
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if(direction == IDataInterchange.Direction.EXPORT) {
			// The file URL is the base path, a slash and the configured name; base "/data/out" and
			// name "ct.xml" give "/data/out/ct.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if(direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Returning null here stops the import before the monitor starts, so an import
				// with no input file never begins.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed URL is only logged, and init goes on to return the configuration.
				log.error("", e);
			} 
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml");
				// register as event listener on import
				if(direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as an event listener; reactsToEventType
					// then filters which events it handles.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);					
				// Reporting is set up only while debug logging is on and the report directory is
				// non-empty, giving for example directory + "/CustomerTypeM-export-report.html".
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME+ "-"+direction.toString().toLowerCase()+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// I/O and parse errors become an unchecked exception; run's try/finally around
				// init then closes em and releases the flag.
				throw new RuntimeException("The smooks configuration file smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	@Override
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and after each exported page; this class adds no work
	 * to it.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {  
		// no post functions defined
	}

	/**
	 * Logs the record position one-based, so current 0 of 5 appears as "#1/5". Detail messages are
	 * built only while error logging is enabled, but the exception is always remembered.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int current, int total) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, total, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			for(ConstraintViolation<?> violation : ((ConstraintViolationException)e).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + 
						"{1}" + System.lineSeparator(), 
						e.getMessage(),
						entityCover.getClass().getCanonicalName()
				);
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + 
						"{0}" + System.lineSeparator(), 
						entityCover.getClass().getCanonicalName()
				);
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}
	
	/**
	 * Hook called before each record is validated and written; it does nothing in this class.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// no blobs defined
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from an earlier file; the transaction begun next stays
		// open until commitToDatabase ends it.
		entityManager.clear();
        entityManager.getTransaction().begin();
        if (log.isDebugEnabled()) log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
        DataInterchangeCounter counter = new DataInterchangeCounter();
        counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still begun and is later
		// closed by finishDatabaseTransaction.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerTypeM", 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, 
			IEntityCover entityCover, 
			DataInterchangeCounter counter, 
			IEntityImportInitializationListener importListener, 
			IDataInterchange dataInterchange
	) {
		// The block size must be positive, since zero makes the modulo throw ArithmeticException.
		// With 500, an intermediate commit happens before the 501st and the 1001st record, never
		// before the first.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);

		}
		addBlobs(entityCover); // conditional assign blobs
		// A failing record is logged and remembered, and the loop goes on; the counter below
		// advances either way.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")){
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")){
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch(Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		if((counter.current % 42) == 0) {
			// pause briefly every 42 records
			try {Thread.sleep(200);} catch (InterruptedException e) {}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is told when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notice.
		if(importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CustomerTypeM", 0.40, 0.50, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// A final notice reports the full count before the closing commit, which is passed true to
		// mark it as the last.
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerTypeM", 0.40, 0.50, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Hook for reference checks before each write; it accepts every cover in this class.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
	}

	/**
	 * Writes one entity in its own committed transaction. If a marker property is set and the mode
	 * is not REMOVE, a second transaction resets the marker from 1 to 0 on every row and sets it
	 * to 1 on this entity's id. The pessimistic-lock property stays set on the entity manager
	 * afterwards.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if(importMode.equals("PERSIST")){
			entityManager.persist(entity);
		} else if(importMode.equals("MERGE")){
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")){
			entityManager.remove(entityManager.merge(entity));
		}
		
		if (log.isDebugEnabled()) log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();
		String markerProperty = getMarkerPropertyForLatestImport();
		if( !importMode.equals("REMOVE") && markerProperty != null && !markerProperty.isEmpty()) {
			//switch lock on
			if (log.isDebugEnabled()) log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 0 WHERE " + markerProperty + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 1 where id= :id")
			.setParameter("id", getId(entity))
			.executeUpdate();
			if (log.isDebugEnabled()) log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);

	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity whose id has another type throws
		// ClassCastException here.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a CustomerType, or the cast throws.
		return new CustomerTypeCover((CustomerType) entity);
	}

	protected void setLookupCaches(EntityManager entityManager){
		// no lookup caches defined
	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Calling equals on the constant means a null event type yields false rather than
		// throwing.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
