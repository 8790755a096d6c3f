/*
 * Moves CashDrawer records between the business database and files through a data interchange
 * handler, in the direction reported by getDirection. run first claims the running flag, then init
 * reads the DRAWERS configuration, opens an entity manager and the smooks handler for that
 * direction, and sets the file path; a null configuration ends the run after cleanup. Import feeds
 * each file matching the pattern to the handler inside one transaction, with this object
 * registered as the handler's event listener. Export pages through all drawers ordered by id and
 * writes each page to its own file. The finally block of run closes streams, handler and entity
 * manager and resets the running state.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerCover;
import net.pelnono.app.pos.common.entities.CashDrawer;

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

@SuppressWarnings("all")
public class Drawers extends WorkerThreadRunnable {
	
	/**
	 * Used as the thread name, as the key for the handler's per-interchange settings, and as the
	 * prefix of every log line.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Drawers";
	
	public Drawers() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared against incoming event types in reactsToEventType and used as the record label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "CashDrawer";

	/**
	 * Selects the branch taken when an imported entity is stored; with the value PERSIST each
	 * entity goes through EntityManager.persist.
	 */
	private static String importMode = "PERSIST"; // MERGE | PERSIST | REMOVE
	
	private final static Logger log = LoggerFactory.getLogger(Drawers.class);
	
	/**
	 * An empty value turns off the latest-import marking in persistAndMarkAsLatestImport, because
	 * that step runs only when the getter returns a non-empty name.
	 */
	private static String markerPropertyForLatestImport = "";
	
	private static String markerPropertyForLatestExport = "";


	
	/**
	 * Created in init and closed in run's cleanup, so it lives for one run only.
	 */
	private EntityManager em; //Entity manager to execute the data import
	private OutputStream file; //file stream of the export file
	private OutputStream out; //output stream where the data is written
	/**
	 * Set from the components created for each export block; it is the name before renaming, not
	 * the final file.
	 */
	private Path exportPath; //the path to the result file while export - the file is renamed after the transformation
	
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
    private Object smooks; //this is the smooks data interchange handler 
	/**
	 * Read and written through the accessors; the running guard in run works through
	 * setExportRunningIfIdle and setExportIdle.
	 */
	private Status exportStatus = Status.IDLE; //initial status for thread just created
	/**
	 * Refilled for each export block, cleared before reuse, and cleared again when the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * To be overridden in subclass if you want to mark newly imported entities but not exported entities
	 * @see #persistAndMarkAsLatestImport(EntityManager, IEntity, IDataInterchange)
	 * @category datachange dynamics
	 * @return set the database property containing the mark for the latest import
	 */
	
	public String getMarkerPropertyForLatestImport() {
		// Returns the static field, which is empty unless it is changed, so marking stays off by
		// default.
		return markerPropertyForLatestImport;
	}

	
	/**
	 * Print a message on the garbage collection
	 * @category thread control
	 */
    @Override
	protected void finalize(){
    	// Drops the covers and the removed-entity bookkeeping so nothing stays referenced after
    	// collection.
    	entityCoverList.clear();
    	clearRemovedEntities();
		log.debug("finalize called");
    }
    

	
	/**
	 * Execution of the data interchange without a listener for initializing steps - will call run(IEntityImportInitializationListener importListener)
	 * @category thread control
	 */
	public void run() {
		// A null listener is allowed; every use of the listener below is guarded by a null check.
		run(null);
	}
	
	
	/**
	 * Execution of the data interchange according to direction
	 * @param importListener the initialization listener for GUI control of the initialization
	 * @category thread control
	 */
	public void run(IEntityImportInitializationListener importListener) {
		
		// Without a handler nothing can be read or written, so the run ends before claiming the
		// running flag.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange==null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Only one run at a time: a second call while one is active removes its own progress bar
		// and returns without touching the current run.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw; in either case the finally block below closes the entity
		// manager, removes the progress bar and releases the running flag, and a thrown exception
		// then leaves run.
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
		// Reached only when init returned null, after the cleanup above has already been done.
		if (configuration == null) {
			return;
		}
		Instant startTask = Instant.now(); 
		
		monitorStart();

		try {
			
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, 
				Thread.currentThread().getName().toUpperCase(), 
				getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			
			// Any direction other than IMPORT takes the export branch.
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener!=null) {
					importListener.notifyInitializationStep("datainterchange Drawers load.", 0.40, 0.45, 0,
							0);
				}
				// A pattern can match several files; each one is imported in turn with the file
				// URL switched to that file first, so later calls see the current file.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f: list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", 
								DATA_INTERCHANGE_NAME, 
								getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count available on the opened stream becomes the progress length,
					// with an assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(1 * 10);
					
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
								
					// One transaction covers the whole file: it is committed only after
					// importSource returns, and an exception skips the commit and goes to the
					// catch blocks.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					em.getTransaction().commit();

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", 
								DATA_INTERCHANGE_NAME, 
								getFileURL(), 
								Duration.between(start, end));						
					}

					// The post-function hook runs once per imported file, after the commit.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Any remembered exception, for example from logImportException, gets reported
					// and keeps the source file; only an error-free import may delete it.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}					
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// Selects every CashDrawer ordered ascending by id, so paging with first-result
				// offsets gives stable, non-overlapping blocks.
				CriteriaBuilder criteriaBuilder = em
						.getCriteriaBuilder();
				CriteriaQuery<CashDrawer> criteriaQuery = criteriaBuilder
						.createQuery(CashDrawer.class);
				Root<CashDrawer> beanRoot = criteriaQuery
						.from(CashDrawer.class);
				CriteriaQuery<CashDrawer> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<CashDrawer> allResults = null;
				
				// stream out in steps of n records
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<CashDrawer> typedQuery = em
							.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page ends the export; if an export path was set earlier, deleteFile
					// is called on it and the event is logged.
					if (allResults==null || allResults.isEmpty()) {
						if (exportPath!=null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						// cnt is both the running total and the offset for the next page.
						cnt += count;

						{
							// Each non-empty block gets fresh export components: the temporary
							// path, the file stream and the output stream written to.
							Object[] data = createExportFileComponents();
							exportPath = (Path) data[0];
							file = (OutputStream) data[1];
							out = (OutputStream) data[2];
						}

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							// Each entity is wrapped in a CashDrawerCover, which is the form the
							// handler's export takes.
							entityCoverList.add( wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count",
									DATA_INTERCHANGE_NAME);
						}
						// Progress for a block is set to ten units per record with an element size
						// of one.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug(
									"{}: root entity count is {}",
									DATA_INTERCHANGE_NAME,
									Integer.toString(count));
						}

						java.io.StringWriter writer = new java.io.StringWriter();
						if (dataInterchange != null) {
							// The handler renders the covers into the writer; a copy of the list
							// is passed as a Vector.
							dataInterchange.exportSource(smooks,  new Vector<IEntityCover>(entityCoverList), writer);
						}	
						// The rendered text is written as UTF-8 bytes, then the output and file
						// streams are closed before the file is renamed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The renamed file drops the final three characters of the temporary name;
						// a 15-character name becomes its first 12 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file " + targetExportPath.toAbsolutePath().toString());
						// The progress bar advances by the number of records in this block.
						updateProgressBar(count);
					}
				} while (allResults != null && allResults.size() > 0);
				
				log.info("{}: export finished",
						DATA_INTERCHANGE_NAME);					
				monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now(); 
			log.info("{}:{} successfully ended! Duration: {}", 
					DATA_INTERCHANGE_NAME,
					getDirection().name(), 
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is logged and reported to the monitor only; unlike the general case
			// it does not mark the execution as failed.
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is logged, remembered, reported and marks the execution as failed.
			log.error(getDirection().name()+" Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The file stream is set only in export, so this close step applies only to runs that
			// created an export file.
			if (file!=null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Releases the smooks handler opened in init, for both directions and after failures
			// too.
			if (dataInterchange!=null) {
				dataInterchange.close(smooks);
			}
			if (em!=null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Marks the run done and frees the running flag so a later call can start a new run.
			setExecutionDone(true);
			setExportIdle();
			
			entityCoverList.clear();
			clearRemovedEntities();
			
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now(); 
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", 
					DATA_INTERCHANGE_NAME, 
					Thread.currentThread().getName().toUpperCase(), 
					getFilePath(),
					Duration.between(startTask, endTask));
			}
		}
	}

	
	/**
	 * Initialize neccessary resources for the given direction
	 * @param direction the data interchange direction
	 * @return the interchange configuration to be used
	 * @category initialization
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the key DRAWERS; the base paths default to empty
		// strings when not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DRAWERS", null);
		
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath","");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath","");
		
		// short delay before the transformation is set up
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		
		try {
			// The transformer writes indented output with four spaces, UTF-8 encoding, standalone
			// yes and media type text/xml.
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
			// The entity manager comes from the businessdata persistence unit; any failure in this
			// block makes init return null, which run treats as an abort.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) { 
			log.error("", e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export location is the base path plus a slash plus the configured name, e.g.
			// base /data/exp and name drawers.xml give /data/exp/drawers.xml.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			//check if the import file exists
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// No matching import file makes init return null, so run ends after its cleanup
				// without opening the handler.
				if (list==null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange!=null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				// The handler setup is loaded from the bundle as smooks/Drawers-import.xml or
				// smooks/Drawers-export.xml, from the lowercased direction name.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),"smooks/Drawers-"+direction.toString().toLowerCase()+".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as the event listener of the handler.
					dataInterchange.setEventListener(this);
				}
				
				// The handler is bound to the same entity manager whose transaction run opens and
				// commits.
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A report file is produced only when debug logging is on and the handler
					// returns a non-empty report directory for this interchange.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",
								DATA_INTERCHANGE_NAME);
						String filename = directory+"/Drawers-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks,filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// init is called before run's try block, so run closes the entity manager and resets
				// the running flag itself before passing this exception on.
				throw new RuntimeException("The smooks configuration file smooks/Drawers-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}						
		}
		return configuration;	
	}
	
	
	/**
	 * Get the path to clean up the resulting export file
	 * @return the path or null
	 */
	
	public Path getExportPath() {
		return exportPath;
	}


	/**
	 * May be implemented to check datamodel or execute business functions
	 * The post function is executed at the end of an import transaction
	 * @param direction the direction of the call - import of export
	 * @param entityManager the entity manager used for the import
	 * @category datainterchange
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		//override to add package methods
	}

	/**
	 * As exception messages may contain languagespecific texts, this part has been externalized 
	 * @param entityCover the actual entity 
	 * @param exception the occured exception
	 * @param currentNumberOfRecords the current number of handled records
	 * @param totalNumberOfRecords the total number to be processed
	 * @category exception handling
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown one-based: with current 0 and total 20 the line reads #1/20.
		log.error("{} #{}/{}: ", 
				MAIN_ENTITY_NAME,
				currentNumberOfRecords + 1,
				totalNumberOfRecords, 
				exception);
		String message = null;
		
		if (exception instanceof ConstraintViolationException) {
			// message is overwritten on each pass, so only the text of the last violation is
			// logged and sent to the monitor.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value,
							violation.getMessage());
				}
			}			
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is off; the exception is remembered in every case,
		// so run still reports it.
		if (message!=null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}
	
	protected void addBlobs(IEntityCover entityCover) {
		// override, if your entity has blobs to add
	}		

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing the entity manager before the transaction starts detaches entities it already
		// manages, so the new transaction begins with an empty context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}	
		DataInterchangeCounter counter = new DataInterchangeCounter();
		
		counter.total = entityCoverListSize;
		
		// An empty cover list is reported to the monitor as an error, but the transaction is still
		// opened and the counter returned.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener!=null) {
			importListener.notifyInitializationStep("datainterchange Drawers", 0.40, 0.50, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Intermediate commits happen when the count is a positive multiple of the block size;
		// with 100 they run before the 101st and 201st records, never before the first.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}	
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now",
						DATA_INTERCHANGE_NAME, 
						Integer.valueOf(counter.current));
			}
		}
		/**
		 * Attention: All new or changed entities will be registered to the
		 * entity manager
		 */
		addBlobs(entityCover);
		// an error within the following persist operations will be logged and remembered
		try {
			// Validation and storing share one try block, so a failure from either is logged
			// through logImportException and the loop goes on with the next record.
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
		// The counter advances even for records that failed, so it counts handled records, not
		// stored ones.
		counter.current++;
		// Every 42nd handled record the thread pauses for 200 ms.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count is a multiple of its sub-step size, or when more
		// than 2500 ms have passed since the last notification.
		if (importListener!=null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || ((thisStepTime - counter.lastStepTime)>2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Drawers", 0.40, 0.50, counter.current,
					counter.total);
		}

	}	

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener!=null) {
			importListener.notifyInitializationStep("datainterchange Drawers", 0.40, 0.50, counter.current,
					counter.total);
		}
		// The final commit is made with the last flag true and the number of records handled.
		commitToDatabase(entityManager, true, counter.current);
	}	
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException{
		if (entityCover instanceof CashDrawerCover) {
		}
	}

	/**
	 * @param entityManager the needed entity manager
	 * @param entity the entity
	 * @param dataInterchange the dataInterchange handler for missing reference checking
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// The entity is stored and committed in its own transaction before any marking, so a
		// failing mark does not undo the stored entity.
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
		// Marking is skipped for REMOVE and when the marker property name is null or empty.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport!=null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}	
			// The marker update runs in a second transaction with the entity manager's
			// pessimistic-lock property set to Lock.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			// remove the marker in other records
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set "+markerPropertyForLatestImport+" = 0 WHERE "+markerPropertyForLatestImport+" = 1").executeUpdate();
			//set the marker in the actual record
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
	 * May be implemented to use non standard identification 
	 * @param entity the entity to be handled
	 * @return the entities identifier
	 * @category datainterchange
	 */
	protected String getId(IEntity entity) {
		// The id value is cast to String, so this form works only for entities whose id is a
		// string.
		return (String)EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export passes only CashDrawer results here, so the cast matches the query's result type.
		return new CashDrawerCover((CashDrawer)entity);
	}	

	protected void setLookupCaches(EntityManager entityManager) {
		// override if you need to set a set of records as lookup caches
	}		


	@Override
	public boolean reactsToEventType(String eventType) {
		// Only events of the type CashDrawer are handled.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
