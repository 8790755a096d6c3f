/*
 * Moves CustomerMultiGroup records between the business database and files through a data
 * interchange service driven by smooks mapping files, in whichever direction the inherited
 * getDirection reports. run first claims a running flag, then calls init to read the
 * configuration, open an entity manager, set the file path and open the smooks mapping. It then
 * either imports every file matching the configured pattern or exports the whole table in blocks
 * ordered by id. Import turns each file into entity covers and feeds them through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction, which commit
 * in batches. The entity manager, smooks handle, output streams and cover list are instance state,
 * released in run's finally block.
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
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerMultiGroupCover;
import net.pelnono.app.pos.common.entities.CustomerMultiGroup;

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

/**
 * Runs as a WorkerThreadRunnable task; the no-argument run delegates to run(listener) with a null
 * listener, so no initialization progress is reported in that case.
 */
public class CustomerMultiGroupAll extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "CustomerMultiGroupAll";
	
	public CustomerMultiGroupAll() {
		super();
		log.debug("instantiated");
		setName(CustomerMultiGroupAll.DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared against event types in reactsToEventType and used as the record label in import
	 * error logs.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerMultiGroup";
	
	// this import mode is only used for import
	// behavior is: if entity does not exist in DB persist entity
	// if entity already exists in DB only update its values
	private static String importMode = "MERGE";

	// Initialize root entity logger
	private static final Logger log = LoggerFactory.getLogger(CustomerMultiGroupAll.class);

	// Returns empty string if property is not annotated with the corresponding
	// annotation
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init for the "businessdata" persistence unit and shared by import, export and the
	 * transaction helpers; run closes it either in the init-failure path or in its final finally
	 * block.
	 */
	private EntityManager em;
	/**
	 * The file stream and output stream are both taken from createExportFileComponents for each
	 * export block; they are closed after each block and closed again in run's finally.
	 */
	private OutputStream file;
	private OutputStream out;
	
	// pfad für den Export. Der Wert wird für jeden exportierten Block gesetzt.
	private Path exportPath;

	/**
	 * Configured in init with an indent of 4 to produce the transformer.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; every later importSource, exportSource,
	 * setEntityManager, enableReport and close call must receive this same handle.
	 */
	private Object smooks;
	
	// Status implies management of synchronization between multiple running
	// instances
	private Status exportStatus = Status.IDLE;
	/**
	 * Refilled with one cover per entity for each export block and handed to exportSource as a
	 * Vector copy; cleared again in run's finally and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
	
	
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	// Returns empty string if property is not annotated with the corresponding
	// annotation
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
	 * Progress for import is reported to the listener within the 0.40 to 0.50 range; a null
	 * listener simply skips every notification.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Keeps a second execution from running while one is active; the early return happens
		// before init, so no entity manager is opened in that case.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			// Whether init returns null or throws, configuration stays null here, so the finally
			// block closes the entity manager, removes the progress bar and releases the running
			// flag.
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
		// Checked again because the finally above runs on success too; only a non-null
		// configuration means init completed.
		if(configuration == null) {
			// initialization failed or there is no file to import
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();			
		try {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerMultiGroupAll load.", 0.40, 0.45, 0, 0);
				}
				
				// we have to import all files matching pattern
				for(File matchingFile:getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(matchingFile.toURI()).toAbsolutePath().toString());				
					setLookupCaches(em);
					Object result = null;
					InputStream contents;
					Instant start = Instant.now();
					if(log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					contents = dataInterchange.openStream(getFileURL());
					// The bytes available on the stream serve as the progress length estimate,
					// with an assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);							
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// The result is an array of IEntityCover (cast below); a null result skips the
					// database transaction, but post functions and error handling still run for
					// this file.
					result = dataInterchange.importSource(smooks, contents, "CustomerMultiGroupList", "UTF-8");

					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
	
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
	
						// Each file gets its own transaction: start, one step per cover, then a
						// final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							// transfer result into database							
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
	
					// execute post functions after the root entity
					executePostFunctions(Direction.IMPORT, em);
					
					// Exceptions collected by rememberException, for example from
					// logImportException, keep the file in place and are reported; only an
					// error-free import may delete the source file.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else if(isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CustomerMultiGroup> criteriaQuery = criteriaBuilder.createQuery(CustomerMultiGroup.class);
				Root<CustomerMultiGroup> beanRoot = criteriaQuery.from(CustomerMultiGroup.class);

				// Ordering by id gives the offset-based pages a stable sequence. With a block size
				// of 100 and 250 rows, the queries run at offsets 0, 100, 200 and 250, and the
				// fourth, empty result ends the loop.
				CriteriaQuery<CustomerMultiGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<CustomerMultiGroup> allResults = null;
				final int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<CustomerMultiGroup> typedQuery = em.createQuery(select);					
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if(allResults!=null && !allResults.isEmpty()) {
						final int count = allResults.size();
						cnt+=count;
						// Returns the temporary path, the file stream and the output stream for
						// this block, in that order, as elements 0, 1 and 2.
						Object[] data = createExportFileComponents();
						exportPath=(Path)data[0];
						file=(OutputStream)data[1];
						out=(OutputStream)data[2];
						
						entityCoverList.clear();
						
						for(IEntity entity : allResults) {
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						
						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress length is ten units per entity with an element size of 1.
						setLength(count*10);
						setAvgElementSize(1);
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}					
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the temporary file
						// name; a name of 12 characters keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						// Execute post functions after the root entity.
						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						
						updateProgressBar(count);

					} else {
						// exportPath still names the last written block's pre-rename path, and it
						// is null when the very first query returned nothing, in which case
						// nothing is deleted.
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size()>0);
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
			// we are finished so report errors!
			reportErrors();
			// signal that something has gone wrong
			setExecutionFailed(true);
		} finally {
			// file is non-null only when at least one export block was opened; the streams are
			// closed again even though the block loop already closed them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the smooks handle opened in init; the entity manager is closed right
				// after.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if(log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);	
			}
			removeProgressBar();
			setExecutionDone(true);
			// Releases the flag claimed by setExportRunningIfIdle so a later run can start.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}

	}

	/**
	 * Reads the CUSTOMERMULTIGROUPALL interchange configuration and the import and export base
	 * paths, which default to empty strings. It returns null when transformer or entity manager
	 * setup fails or when no import file matches, and it throws a RuntimeException when the smooks
	 * mapping cannot be opened.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERMULTIGROUPALL", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Fixed 500 ms pause before setup; an interruption is swallowed and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException ignoreIt) {
		}
		try {
			
			this.transformerFactory.setAttribute("indent-number", 4);
			transformer = this.transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if(log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if(log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager is created before the file checks, so the later null returns
			// leave it open for run to close.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			// signal error to the caller
			return null;
		} 
		// nun noch den dateizugriff/export-dateinamen setzen
		if (direction == Direction.EXPORT) {
			// The path is the base path plus "/" plus the configured name; for example,
			// "/data/out" and "groups.xml" give "/data/out/groups.xml", while an empty base path
			// yields "/groups.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());						
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import name may match several files; finding none returns null, so run ends
				// without an error state.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if(list==null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				log.error("", e1);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads smooks/CustomerMultiGroupAll-import.xml or
				// smooks/CustomerMultiGroupAll-export.xml from this class's bundle, depending on
				// direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if(direction == Direction.IMPORT) {
					// Only import registers this object as event listener; reactsToEventType
					// decides which events apply.
					dataInterchange.setEventListener(this);					
				}
				dataInterchange.setEntityManager(smooks, em);
				if(log.isDebugEnabled()) {
					// Report files are written only when debug logging is on and the interchange
					// names a non-empty report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);					
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// init is called outside run's try block, so run closes the entity manager and resets
				// the running flag itself before passing this RuntimeException on.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	// Use this method to get the path of created files in post functions
	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Hook called after each imported file and after each exported block; it does nothing here.
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
		// no post functions defined
	}
	
	/**
	 * Logs the record with a 1-based position, so current 0 of total 5 prints "#1/5". For
	 * constraint violations, message ends up holding the text of the last violation in the loop.
	 * The exception is always remembered, which makes run report errors and keep the import file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value, constraintViolation.getMessage());
				}
			}
		}
		else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName()
				);
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName()
				);
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Hook called for every cover before validation and persistence; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {

	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from an earlier file before the new transaction begins;
		// commitToDatabase later ends the transaction.
		entityManager.clear();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		DataInterchangeCounter counter = null;
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);	
		}
		counter=new DataInterchangeCounter();
		counter.total=entityCoverListSize;
		// An empty result is flagged to the monitor, but the counter is still returned and the
		// transaction is still committed by finishDatabaseTransaction.
		if(counter.total==0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime=System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling a record whenever current is a positive multiple of the block
		// size; with a block size of 100, this happens before the 101st and 201st records. These
		// intermediate commits pass false, while finishDatabaseTransaction passes true.
		if(counter.current%blocksize==0 && counter.current>0) {
			// we have to commit to database
			// store all entries up to now
			if(log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);

			// distinguish persist mode
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());				
			} else if (importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);														
			} else if (importMode.equals("REMOVE")){
				removeEntity(entityManager, entityCover.getEntity());	
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		// Incremented after the try block so that failed records still advance the batch and
		// progress counts.
		counter.current++; // due exception handling it has to be here
		// Pauses 200 ms after every 42nd record, for example after records 42 and 84.
		if( (counter.current%42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException ignoreIt) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// Notifies when the count reaches a multiple of the listener's sub-step size, or when
			// more than 2500 ms have passed since the last notification.
			if(counter.current%importListener.getInitializationSubStepNotifySize()==0 || (thisStepTime-counter.lastStepTime)>2500) {
				counter.lastStepTime = System.currentTimeMillis();			
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current,
					counter.total);
			}
		}		
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// Sends a last progress update with the final count before the closing commit.
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current,
					counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Any exception thrown here is caught in doDatabaseTransactionStep and routed to
	 * logImportException, which gives MissingReferenceException its own message.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		
		if (entityCover instanceof CustomerMultiGroupCover) {
			CustomerMultiGroupCover customerMultiGroupCover = (CustomerMultiGroupCover) entityCover;
		}
	}

	/**
	 * This method is used to update the "latest import" marker. 
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// The first transaction stores the entity according to importMode. A second transaction,
		// with EclipseLink's pessimistic-lock property set, sets the marker column from 1 to 0 on
		// every row of the entity's class and then sets it to 1 on this entity's id. With the
		// marker property empty, as it is here, only the first transaction runs.
		EntityTransaction transaction;
		
		// commit regular results
		transaction = entityManager.getTransaction();
		transaction.begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);	
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);				
		} else if (importMode.equals("MERGE")){
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);														
		} else if (importMode.equals("REMOVE")){
			entityManager.remove(entityManager.merge(entity));
		}

		if(log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);	
		}
		transaction.commit();
		
		// mark results as latest import in a second transaction
		// with a pessimistic lock
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if(log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);	
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			transaction = entityManager.getTransaction();
			transaction.begin();
			entityManager
				.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
				.executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
				.setParameter("id", getId(entity)).executeUpdate();
			if(log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);	
			}
			transaction.commit();
		}
		if(log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);	
		}

	}
	
	protected String getId(IEntity entity) {
		// Assumes a String id; an id of another type raises ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast succeeds for the export query's results, since that query selects
		// CustomerMultiGroup only.
		return new CustomerMultiGroupCover((CustomerMultiGroup) entity);
	}
	
	/**
	 * Hook run with the entity manager before each import file is parsed; it does nothing here.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	
	/*
	 * answer true if dataInterchange root entity is belonging to the entityClass
	 * given as parameter: 
	 */
	public boolean reactsToEventType(String eventType) {
		// Exact, case-sensitive comparison with the root entity name; a null event type returns
		// false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
