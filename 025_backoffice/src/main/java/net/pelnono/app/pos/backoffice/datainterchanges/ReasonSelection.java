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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ReasonSelectionCover;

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
 * A Datainterchange Runnable Class for filtering and persisting data.
 *
 */
public class ReasonSelection extends WorkerThreadRunnable {
	/**
	 * The Datainterchange name for this class
	 */
	private static final String DATA_INTERCHANGE_NAME = "ReasonSelection";

	/**
	 * Constructor - sets the thread name to the name of the datainterchange
	 */
	public ReasonSelection() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * These static fields are shared by every instance of this class.
	 */
	private static String MAIN_ENTITY_NAME = "ReasonSelection";
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(ReasonSelection.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	// a list of IEntityCovers corresponding to the list of IEntity typed beans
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
		// clear Lists in case of premature cancellation..
        entityCoverList.clear();			
		
		clearRemovedEntities();
		
		log.debug("finalize called");
	}

	@Override
	public void run() {
		run(null);
	}

	/***
	 * 
	 * @param importListener The listener informed on the initialization progress.
	 * 
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// do nothing if the underlying interchange service is missing
		 IDataInterchange dataInterchange = getDataInterchange();
		 if (dataInterchange==null) {
			 log.error("dataInterchange is not present - download from www.pelnono.org");
			 return;
		 }

		// do nothing if the datainterchange is already running..
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// initialize and access configuration
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init (getDirection());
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
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

//--------------------
// IMPORTING entities
//--------------------			
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				// load file and process into objects
				if (importListener!=null) {
					importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME+" load.", 0.4, 0.45, 0, 0);
				}
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// The file URL is reset for each matching file, so getFileURL and getFilePath
					// in the loop body refer to the current file.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());

					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() only estimates the readable bytes, so the length is used just
					// for progress display.
					setLength(contents.available());
					setAvgElementSize(10);
		
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
		
					result = dataInterchange.importSource(smooks, contents, "ReasonSelectionList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						// persist objects and check for exceptions
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength,importListener);
						
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						} // for
						
						finishDatabaseTransaction(em, counter, importListener);
					}

					// Runs even when importSource returned null.
					executePostFunctions (IDataInterchange.Direction.IMPORT,em);
					
					// The source file is deleted only when no exceptions have been remembered, so
					// a file with failed records stays on disk.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				} // for
			} 
//--------------------
// EXPORTING  entities
//--------------------			
			else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				// get entity manager and query all records
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.ReasonSelection> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.ReasonSelection.class);
				Root<net.pelnono.app.pos.common.entities.ReasonSelection> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.ReasonSelection.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.ReasonSelection> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.ReasonSelection> allResults = null; 
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				// Pages through all rows in blocks of the configured size and writes each
				// non-empty page to its own export file. With 250 rows and a block size of 100,
				// the pages start at 0, 100 and 200 and hold 100, 100 and 50 rows. The query at
				// 250 comes back empty, which ends the loop.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.ReasonSelection> typedQuery = em.createQuery(select);
					// setting pagination settings
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
		
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						
						for (IEntity e : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(e),
										EntityUtils.getDomainKeyValue(e));
	
							entityCoverList.add(wrapInCover(e));
						}
	
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
	
						// guess 10 bytes for each record
						setLength(count * 10);
						setAvgElementSize(1);
	
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
	
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The covers are copied into a Vector, so exportSource works on a
							// snapshot of entityCoverList.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The bytes are written in UTF-8, matching the encoding set on the
						// transformer.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
	
						// adapt name of export file, strip the last three characters
						String newname = exportPath.getFileName().toString();
						// A name of n characters is renamed to its first n-3 characters. A name
						// shorter than three characters makes substring throw.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
	
						executePostFunctions (IDataInterchange.Direction.EXPORT,em);
						
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());

						// update progress
						updateProgressBar(count);
					} else {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					
					// continue if there might be more entities to export
				} while (allResults!=null && allResults.size()!=0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {	
			// The streams exist only after at least one export block was written. out is closed
			// before file.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null)
				dataInterchange.close(smooks);
			if (em != null) em.close();
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			
			removeProgressBar();
			
			setExecutionDone(true);
			setExportIdle();
			
			// clear Lists in case of premature cancellation..
			entityCoverList.clear();			
		
			clearRemovedEntities();
			
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));			
			}
		}
	}
	
	/**
	 * prepares configuration and definitions values
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration=ConfigurationServiceBinder.getInterchangeConfiguration("REASONSELECTION",
				null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		// prepare output for xml -> indented and tabulated
		try {
			// Output is indented by four spaces per level, in UTF-8, with the standalone flag set.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			
			setProgressIndeterminated(true);
			
			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

//--------------------------------
// create the entity manager to be
// used to persist new entities 
//--------------------------------
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");

			// Any failure while building the transformer or opening the entity manager makes init
			// return null, and run then stops.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
		} catch (Exception ex) {
			log.error("",ex);
			return null;
		}

		// set import/export file
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				File[] list=getFilesMatchingThePattern(getFileURL());
				// Returning null makes run end without importing when no file matches the
				// configured pattern.
				if (list==null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}

		// open smooks configuration for the given direction
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange!=null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only the import registers this class as event listener. reactsToEventType
					// then matches events named after the main entity.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// generate report on demand
				if (log.isDebugEnabled()) {
					// The report is written only when debug logging is on and a report directory
					// is configured. It slows the run down.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException ex) {
				log.error("",ex);
				// A broken smooks configuration is rethrown as a RuntimeException naming the file,
				// instead of returning null like the other init failures.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
					+ direction.toString().toLowerCase() + ".xml seems to contain an error.");				
			} 
		}
		return configuration;
	}
	
	/**
	 * get the path of the current export file
	 * 
	 * @return Path of the current export file
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Post processing after an import or export run.
	 * 
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * log import exception with debugging information if log switch is set to debug 
	 * 
	 * @param entityCover the cover object that failed
	 * @param x the exception
	 * @param currentNumberOfRecords the current number of imported records (used for display)
	 * @param totalNumberOfRecords the total number of records to import (used for display)
	 */
	protected void logImportException(IEntityCover entityCover, Exception x, int currentNumberOfRecords, int totalNumberOfRecords) {
		// log basic exception information
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1,totalNumberOfRecords, x);
		
		// log additional detailed information
		String message=null;

		// generate message
		if(x instanceof ConstraintViolationException){
			for(ConstraintViolation<?> cv : ((ConstraintViolationException)x).getConstraintViolations()) {
				final Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message=MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(),value, cv.getMessage());
				}
			}
		} else if(x instanceof MissingReferenceException){
			if (log.isErrorEnabled()) {
				message=MessageFormat.format("The following entity could not be imported. Reason: {0}"+System.lineSeparator()+"{1}"+System.lineSeparator(), x.getMessage(),entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message=MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+"{0}"+System.lineSeparator(),entityCover.getClass().getCanonicalName());
			}
		}
			
		// send message both to file, stdout and frontend
		if (message!=null) {
			log.error(message);
			monitorError(message);
		}
		
		// store exception to be displayed later				
		rememberException(x);
	}
	
	/**
	 * prepare adding subentities that are represented by BLOBs
	 * @param entityCover a IEntityCover whose entity has BLOB properties
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	/**
	 * start persisting
	 * 
	 * @param entityManager 
	 * @param entityCoverListSize the number of entity objects to be persisted
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,IEntityImportInitializationListener importListener){
		// Clears the persistence context before the transaction starts, so entities from an
		// earlier file are no longer tracked.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		//
		DataInterchangeCounter counter=new DataInterchangeCounter();
		counter.total=entityCoverListSize;
		// A file with no records is reported to the monitor, but the transaction is still begun
		// and later committed.
		if (counter.total==0) monitorError("no data found after import!");
		counter.lastStepTime=System.currentTimeMillis();
		
		monitorProgress("found "+counter.total+" entries to persist..");

		if (importListener!=null) {
			// low parcel
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4,0.5,counter.current, counter.total);
		}
		return counter;
	}
	
	/**
	 * persist a single IEntityCover 
	 * 
	 * @param entityManager 
	 * @param entityCover the cover object to be persisted
	 * @param counter current iteration
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange){
		int blocksize=dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits every blocksize records, before the record that starts the next block. The
		// counter.current>0 guard keeps the first record from triggering an empty commit. With
		// blocksize 100, commits run before records 100, 200 and so on, and
		// finishDatabaseTransaction commits the rest. blocksize must be non-zero, or the modulo
		// throws ArithmeticException, which is not caught in this method.
		if (counter.current%blocksize==0 && counter.current>0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);

			commitToDatabase(entityManager, false,counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		// add subentities represented by BLOBs if needed
		addBlobs(entityCover);
		
		// persist entity
		try {
			validateEntity(entityCover);

			// The shown mode is MERGE. A value other than PERSIST, MERGE or REMOVE skips the
			// record without an error.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception x) {
			// send message to file, stdout and frontend
			logImportException(entityCover,x, counter.current, counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42nd record, so 420 records add about 2 seconds of sleep. An
		// interrupt during the pause is swallowed and the import goes on.
		if (counter.current%42==0) {
			try {
				Thread.sleep(200);			/// give CPU to others (e.g. GUI)
			} catch (InterruptedException e) {
			}					
		}
		long thisStepTime=System.currentTimeMillis();

		if (importListener!=null) {
			// Notifies the listener when the count reaches a multiple of the listener's sub-step
			// size, or when more than 2500 ms have passed since the last notification. Either
			// condition alone is enough.
			if (counter.current%importListener.getInitializationSubStepNotifySize()==0 || (thisStepTime-counter.lastStepTime)>2500) {
				counter.lastStepTime=System.currentTimeMillis();
				// low parcel
				importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4,0.5,counter.current, counter.total);
			}
		}	
	}
	
	/**
	 * finish persisting
	 * 
	 * @param entityManager 
	 * @param counter the counter of the current transaction
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener){
		if (importListener!=null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4,0.5,counter.current, counter.total);
		}
		// commit the latest changes to database
		commitToDatabase(entityManager,true, counter.current);						
	}
	
	/**
	 * validate the entity (and/or its datenkranz elements) - throw a MissingReferenceException if something is missing
	 * @param entityCover the cover object to test
	 * @throws MissingReferenceException the exception occurring when something (a referenced value) is missing
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// no datenkranz checks for this entity
		if (entityCover instanceof ReasonSelectionCover) {
		}
	}
	
	/**
	 * persist an entity
	 * @param entityManager
	 * @param entity the entity to persist/merge/remove
	 * @param dataInterchange the datainterchange object to be used for/during import/export 
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// remove needs a managed instance, so the entity is merged first and the managed copy
			// is removed.
			entityManager.remove(entityManager.merge(entity));					
		}
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);

		entityManager.getTransaction().commit();
		// mark this object if its class implements this special property
		String markerPropertyForLatestImport=getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport!=null && !markerPropertyForLatestImport.isEmpty())) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);

			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			// Runs in a second transaction after the entity itself is committed. It first resets
			// the marker from 1 to 0 on every row, then sets it to 1 for this entity's id, so
			// afterwards only this row carries the marker.
			entityManager.getTransaction().begin();
			// reset marker property in database for all entries 
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set " 
					+ markerPropertyForLatestImport 
					+ " = 0"
					+ " WHERE "
					+ markerPropertyForLatestImport 
					+ " = 1").executeUpdate();

			// set marker property for object just created
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set " 
					+ markerPropertyForLatestImport 
					+ " = 1"
					+ " where id= :id")
			.setParameter("id", getId((IEntity) entity)).executeUpdate();

			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);

			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}			
	
	public boolean reactsToEventType(String eventType) {
		return (MAIN_ENTITY_NAME.equals(eventType));
	}
	
	protected String getId(IEntity entity) {
		// The id value must be a String, or this cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}
	protected IEntityCover wrapInCover(IEntity entity) {
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.ReasonSelectionCover((net.pelnono.app.pos.common.entities.ReasonSelection)entity);
	}
}
