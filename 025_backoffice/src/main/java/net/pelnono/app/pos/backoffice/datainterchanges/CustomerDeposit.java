/*
 * Imports CustomerDeposit entities from files into the business database, or exports them to
 * files, as a worker thread. run first claims the busy flag, then init opens an entity manager and
 * a mapping handle for the chosen direction. On import, every file that matches the configured
 * pattern is parsed into covers, which are persisted, merged or removed in one transaction that
 * commits in blocks. On export, entities are read in id order one page at a time, and each page is
 * written to its own file, which is then renamed. The entity manager, mapping handle, streams and
 * export path are instance fields that run, init and the transaction helpers share, so init must
 * succeed before any of them is used.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerDepositCover;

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
 * Each call to run performs one whole interchange, in the direction given by getDirection. When
 * setExportRunningIfIdle returns false, a call that overlaps an active one returns without doing
 * any work.
 */
public class CustomerDeposit extends WorkerThreadRunnable {
	
	/**
	 * Used as the thread name and in log text, and as the key passed to the per-interchange
	 * lookups getNumberOfEntriesToImport, isOmitSuperindex and getReportfileDirectory.
	 */
	private final static String DATA_INTERCHANGE_NAME = "CustomerDeposit";
	
	public CustomerDeposit() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Compared with incoming event types in reactsToEventType, and used as the record label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerDeposit";

	/**
	 * Read on every entity by doDatabaseTransactionStep and persistAndMarkAsLatestImport. Any
	 * value other than the three named ones leaves the entity untouched, though the record is
	 * still counted.
	 */
	private static String importMode = "MERGE";
	// possible values Import: MERGE, PERSIST, REMOVE
	
	private static final Logger log = LoggerFactory.getLogger(CustomerDeposit.class);
	/**
	 * While this is empty, persistAndMarkAsLatestImport commits the entity but skips both marker
	 * update queries.
	 */
	private static String markerPropertyForLatestImport = "";
	// optional override to set a marker property that indicates that the entity was the latest import

	private static String markerPropertyForLatestExport = "";
	// optional override to set a marker property that indicates that the entity was the latest export
	
	private Status exportStatus = Status.IDLE;
	/**
	 * Holds the covers of the current export page only. It is cleared before each page is filled
	 * and again in run's finally block.
	 */
	private List<IEntityCover> entityCoverList =  new ArrayList<IEntityCover>();
	
	/**
	 * Opened by init and closed either by run's finally block or, when init returns null, by the
	 * setup-failure path in run.
	 */
	private EntityManager em;
	
	/**
	 * Underlying stream of the current export page. It is set to null once closed, so the finally
	 * block in run only closes streams left open by a page that failed partway.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	
	/**
	 * Configured in init to indent by 4 and to declare UTF-8, standalone text/xml output.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open. It must be passed back unchanged to
	 * importSource, exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks;
	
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
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	@Override
	public void run() {
		run(null);
	}
	
	/**
	 * A null listener is allowed, because every notification is guarded. The listener only
	 * receives progress fractions between 0.40 and 0.50 for this interchange.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		
		IDataInterchange dataInterchange = getDataInterchange();
				
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// Claims the busy flag before init, so a concurrent call never opens a second entity
		// manager on this instance.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// A null result means setup failed or no import file matched. The run then ends before
		// monitorStart, so the finally block below does not run and the cleanup is done here.
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			if (configuration == null) {
				if (em != null && em.isOpen())
					em.close();
				removeProgressBar();
				setExportIdle();
			}
		}
		if (configuration == null) 
			return;

		// Marks the start time for both the success log and the debug END log in the finally
		// block.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(""+getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
				
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
			
				if (importListener!=null) importListener.notifyInitializationStep("datainterchange CustomerDeposit load.", 0.40, 0.45, 0, 0);
				
				// init already checked this pattern, but the match is repeated here, so files that
				// appeared in between are imported too.
				File files[] = getFilesMatchingThePattern(getFileURL());
				for (File f : files) {
					
					// Points the file URL at the current file, so getFileURL, getFilePath and the
					// deletion step below all refer to the file being processed.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					
					setLookupCaches(em);
					Object result = null;
					
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
						
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// The number of bytes available without blocking serves as the progress length
					// estimate, with an assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// The result is expected to be an IEntityCover array built by the import
					// mapping for the CustomerDepositList element. A null result skips the
					// database step but still runs the post functions.
					result = dataInterchange.importSource(smooks, contents, "CustomerDepositList", "UTF-8");
					
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// The whole file is written in one transaction that is begun here,
						// committed in blocks by the step method, and committed finally by
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file whose import recorded exceptions is reported and kept. It is deleted
					// only after an import with no errors, and only when deletion is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
				
			} else { // Export

				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
			    CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerDeposit> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomerDeposit.class);
			    Root<net.pelnono.app.pos.common.entities.CustomerDeposit> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerDeposit.class);
			    // Sorting by id gives every query the same row order, which the offset paging
			    // below depends on so that no row is skipped or repeated.
			    CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerDeposit> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt=0;
			    List<net.pelnono.app.pos.common.entities.CustomerDeposit> allResults = null;
			    
			    int numOfEntries =  configuration.getExportBlocksize();
			    monitorProgress("going to export in blocks of "+numOfEntries+" records");
	
				// Worked example: with a block size of 500 and 1200 rows, the pages cover offsets
				// 0, 500 and 1000 (the last holds 200 rows). The query at offset 1200 then returns
				// nothing, so three files are written before the loop ends.
				do {
			        TypedQuery<net.pelnono.app.pos.common.entities.CustomerDeposit> typedQuery = em.createQuery(select);
			        
	                typedQuery.setFirstResult(cnt);;
	                typedQuery.setMaxResults(numOfEntries);
	                allResults = typedQuery.getResultList();
	                if (allResults != null && !allResults.isEmpty()) {
	                	int count = allResults.size();
	                	cnt = cnt + count;
	                	// Returns the target path, the file stream and the output stream for this
	                	// page, which fill slots 0 to 2 of the array.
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
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress is measured as ten units per record, with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						// The whole page is serialized into memory first and then written in one
						// step as UTF-8 bytes.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Clearing the field tells the finally block that this page's streams are
						// already closed.
						file = null;
						String newname = exportPath.getFileName().toString();
						// The written file is renamed to its current name without the last three
						// characters, and the renamed path is reported in the progress message.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
	                } else {
	                	if (exportPath!=null) {
	                		// file has been created but not filled for this range
	                		deleteFile(exportPath, "EXPORT - ");
		                	final String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
		                	log.info(msg);
		                	monitorProgress(msg);
	                	}
	                }
	                
	                // An empty or null page ends the export. The count of exported records is
	                // reported before the loop exits.
	                if(allResults==null || allResults.size()==0) {
				  		log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				  		monitorProgress("finally exported "+cnt+" records");
				  		break;
	                }
	                
				} while (true);
				
			} 
	
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", 
					DATA_INTERCHANGE_NAME, 
					getDirection().name(),
					Duration.between(startTask, endTask));
		
		} catch (FileNotFoundException e) {
			log.error(""+getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(),e);
			monitorError(e);
		} catch (Exception e) {
			// Any other exception ends the whole run and marks it failed, so the remaining import
			// files or export pages are not processed.
			log.error(""+getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// A non-null file means an export page failed before its streams were closed.
			if (this.file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null)
				dataInterchange.close(smooks);
			// Closing here releases the entity manager that init opened, whatever the outcome of
			// the run.
			if (em != null)
				em.close();
			
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);
			// Releases the busy flag so a later run can start. This is done after the resources
			// are closed.
			setExportIdle();
			entityCoverList.clear();
			
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the transformer or entity manager cannot be set up, or when no import file
	 * matches. It throws a RuntimeException when the mapping file cannot be read or parsed.
	 * Otherwise it returns the configuration and leaves em and smooks ready for use.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		
		// The interchange configuration is looked up under the key CUSTOMERDEPOSIT. Both base
		// paths fall back to the empty string when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERDEPOSIT", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try {
			// Waits half a second before setup. An interruption during the wait is swallowed and
			// setup continues.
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

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");
			
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// The entity manager comes from the businessdata persistence unit and is used for both
			// directions.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
		} catch (Exception e) {
			log.error("",e);
			return null;
		}	

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export file name is appended to the export base path. The per-page files are
			// created later through createExportFileComponents.
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				// The import file name may be a pattern. When no file matches, the run is skipped,
				// and run then closes the entity manager.
				File files[] = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping resource depends on the direction. For example, IMPORT loads
				// smooks/CustomerDeposit-import.xml from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/CustomerDeposit-"+direction.toString().toLowerCase()+".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as the event listener; reactsToEventType
					// then filters the events by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks,em);
				// The HTML report is only enabled while debug logging is on and a report directory
				// is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory+ "/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				throw new RuntimeException("The smooks configuration file smooks/CustomerDeposit-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}

		
	/*
	 * Dummy holders
	 */

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}
		
	/**
	 * The record number is logged 1-based: for currentNumberOfRecords 0 and a total of 5, the
	 * label reads #1/5. The exception is always remembered, even when no message is built.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords +1, totalNumberOfRecords, exception);
		String message = null;
		Object object = exception;
		if (object instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) object;
			// The message is overwritten on each pass, so only the last violation reaches the
			// monitor.
			for (ConstraintViolation<?> violation : constraintViolationException.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"+System.lineSeparator()+"{1}"+System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+"{0}"+System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}
	
	protected void addBlobs(IEntityCover entityCover) {
		// not necessary
	}
	
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager , int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing the entity manager detaches entities left from an earlier file before the new
		// transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result still opens the transaction, and finishDatabaseTransaction commits it
		// afterwards.
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener != null) importListener.notifyInitializationStep("datainterchange CustomerDeposit", 0.40, 0.50, counter.current, counter.total);
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// The block size must be positive, because the modulo below throws ArithmeticException
		// when it is zero.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		
		// Intermediate commit before the entry that crosses each block boundary. With a block size
		// of 100, commits happen when current reaches 100, 200 and so on, never at 0.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
			log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		
		addBlobs(entityCover);
		
		// A failure on one entity is logged and remembered, and the loop moves on to the next
		// entity. The counter still advances for the failed record.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}

		} catch (Exception exception) {
			logImportException(entityCover, exception, counter.current, counter.total);
		}
		
		// periodically sleep to give other processes processing time
		counter.current++;
		// After every 42nd entry the thread sleeps for 200 ms. An interruption during the sleep is
		// ignored.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified either at each multiple of its sub-step size or when more than
		// 2.5 seconds have passed since the last notification.
		if (importListener != null)
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) ||
					(thisStepTime - counter.lastStepTime > 2500)){
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CustomerDeposit", 0.40, 0.50, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) importListener.notifyInitializationStep("datainterchange CustomerDeposit", 0.40, 0.50, counter.current, counter.total);
		// The final commit is flagged true, unlike the intermediate block commits in the step
		// method.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isDepositCover = entityCover instanceof CustomerDepositCover;
	}

	/**
	 * The entity is written and committed in one transaction. When a marker property is set, a
	 * second transaction resets the marker from 1 to 0 on every row of the entity's table, then
	 * sets it to 1 on this entity's id.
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
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();

		// mark latest import
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			// Applies EclipseLink's pessimistic lock hint to the entity manager before the marker
			// updates.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE "
					+ markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();

		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	//***********************************************************

	protected String getId(IEntity entity) {
		// The entity's id value must be a String, or the cast throws ClassCastException.
		return (String)EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a CustomerDeposit, or the cast throws ClassCastException.
		return new CustomerDepositCover((net.pelnono.app.pos.common.entities.CustomerDeposit)entity);
	}
	
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	public boolean reactsToEventType(String eventType) {
		// Only events whose type equals the entity name are handled. A null event type yields
		// false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
