/*
 * Moves Maddress records between files and the "businessdata" persistence unit, in the import or
 * the export direction, as a worker-thread task. run first claims the running state, then calls
 * init to load the interchange configuration, open an entity manager and open the mapping handle
 * for the direction. It then either parses each matching import file into covers and stores them
 * in block-committed transactions, or pages through all Maddress rows in id order and writes each
 * page to its own file. The entity manager, mapping handle, export streams and cover list are
 * instance fields shared by init, run and the transaction helpers, so init must succeed before run
 * uses them, and run's finally block releases them. The empty protected hooks are extension points
 * for subclasses.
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
import java.util.Set;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MaddressCover;
import net.pelnono.app.pos.common.entities.Maddress;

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

public class CompanyAddress extends WorkerThreadRunnable {
	
	
	/**
	 * Sets the worker name to the interchange name; run and init depend on it when they look up
	 * the mapping file and the per-interchange settings.
	 */
	public CompanyAddress() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	private static final String DATA_INTERCHANGE_NAME = "CompanyAddress";
	/**
	 * Used by reactsToEventType and as the record label in import error messages.
	 */
	private static String MAIN_ENTITY_NAME = "Maddress";
	/**
	 * Chooses the per-record action in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * PERSIST, MERGE or REMOVE. Any other value stores nothing, but records are still counted. The
	 * field is static, so every instance shares it.
	 */
	private static String importMode = "MERGE";
	private final static Logger log = LoggerFactory.getLogger(CompanyAddress.class);

	/**
	 * Opened by init and closed in run's finally block, or in the guard around init when init
	 * returns null. Each run opens a fresh one.
	 */
	private EntityManager em;

	// member vars for export
	private OutputStream file;
	private OutputStream out;
	/**
	 * The last path returned by createExportFileComponents. When a fetched page comes back empty,
	 * run deletes the file at this path if the field is set.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init. It is passed to importSource, exportSource
	 * and enableReport, and is closed in run's finally block.
	 */
	private Object smooks;
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
	
	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Reused for each export page: it is cleared before filling and also cleared in run's finally
	 * block and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Empty, so getMarkerPropertyForLatestImport returns "" and persistAndMarkAsLatestImport skips
	 * its marker update.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	
	/**
	 * Drops the cover references and the removed-entity bookkeeping when the object is collected.
	 */
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runs without an import listener, so no initialization-step notifications are sent.
	 */
	public void run() {
		run(null);
	}


	/**
	 * Drives one whole execution: it claims the running state, initializes, imports or exports
	 * depending on getDirection(), and always resets state in finally. Failures are logged and
	 * monitored instead of being thrown, apart from a RuntimeException from init.
	 */
	public void run(final IEntityImportInitializationListener importListener) {
		// get datainterchange service for processing
		final IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		
		// Only one execution may be active at a time; a second call returns at once without
		// touching em or the files.
		if ( ! setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// The finally block also runs when init throws (for example on a broken mapping file). It
		// closes em and returns to idle before the exception propagates, so a later run can start.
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
		if (configuration == null) {
			// Datainterchange can not be executed
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug(
						"{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CompanyAddress load.", 0.4d, 0.45d, 0, 0);
				}

				// Each file matching the configured pattern is processed in turn. setFileURL is
				// updated first, so later getFileURL and getFilePath calls refer to the current
				// file.
				File list[] = getFilesMatchingThePattern(getFileURL());
				for (File f: list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object entityCoverListTemp = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The stream's available byte count is the progress length, with an assumed
					// average element size of 10 bytes.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// Parses the stream with the element name "MaddressList" as the root and
					// returns an IEntityCover array. If nothing comes back, the database
					// transaction is skipped.
					entityCoverListTemp = dataInterchange.importSource(smooks, contents, "MaddressList", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (entityCoverListTemp != null) {
				
						int importElements = ((IEntityCover[]) entityCoverListTemp).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, importElements, importListener);
						for (int i = 0; i < importElements; ++i) {
							// Records are stored inside one transaction per file, which
							// doDatabaseTransactionStep commits in blocks and
							// finishDatabaseTransaction completes.
							doDatabaseTransactionStep(em, ((IEntityCover[]) entityCoverListTemp)[i], counter, importListener, dataInterchange);
							
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// The post hook runs for every file, even one that produced no covers.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// The source file is deleted only if no exceptions were remembered and
					// deletion after import is enabled; otherwise the errors are reported and the
					// file stays.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if ( isDeleteFileAfterImport() ) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
				
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Maddress> criteriaQuery = criteriaBuilder.createQuery(Maddress.class);
				Root<Maddress> beanRoot = criteriaQuery.from(Maddress.class);
				// Ordering by id keeps the offset paging below stable, so no row is skipped or
				// repeated between pages.
				CriteriaQuery<Maddress> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				TypedQuery<Maddress> typedQuery;
				int cnt = 0;
				int count;
				List<Maddress> allResults = null; 
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				
				// Each pass fetches the next page at offset cnt. For example, with a block size of
				// 1000 and 2500 rows, the offsets are 0, 1000 and 2000 (returning 1000, 1000 and
				// 500 rows), then 2500 returns nothing and the loop stops. Each non-empty page
				// gets its own file.
				do {
					// fetch the next block of records
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if ( allResults == null || allResults.isEmpty() ) {
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						 count = allResults.size();
						 cnt+=count;
						 // Index 0 holds the file path, 1 the underlying file stream and 2 the
						 // stream written to. All three are kept in fields so finally can close
						 // them after a failure.
						 Object exportObjects[] = createExportFileComponents();
						 exportPath = (Path) exportObjects[0];
						 file =  (OutputStream) exportObjects[1];
						 out  =  (OutputStream) exportObjects[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if ( log.isTraceEnabled() ) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for a page is sized as ten units per record, each counting as
						// one.
						setLength(count*10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// The whole page is rendered into memory first and then written as UTF-8
						// bytes in one write.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
		
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename, so the renamed file is
						// complete.
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString(); 
						// strip the three-character temporary suffix from the export file name
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						// The post hook runs once per exported page, not once per export.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}

				} while ( allResults != null && allResults.size() != 0 );
				
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}
			
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));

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
			// file is only set by the export branch, so an import never enters this close.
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
			removeProgressBar();
			// Marking done and idle here is what lets the next run pass setExportRunningIfIdle.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",
						
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), 
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Prepares one execution. It returns the configuration on success, or null when the entity
	 * manager cannot be created or no import file matches the pattern, and it throws
	 * RuntimeException when the mapping file cannot be opened.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		final String dataInterchangeUri = "COMPANYADDRESS";
		final DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(dataInterchangeUri, null);

		String 	expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", ""), 
				impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// wait a while
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// Not required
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
			// Opened inside the try, so any failure here makes init return null and run close up
			// without work.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The file URL is the base path from configuration, a slash, and the configured export
			// file name; with an empty base path it starts with "/".
			setFileURL(expBasePath + "/" +configuration.getExportFilename());
			
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// A URISyntaxException is only logged, and init carries on as if files had been found.
			try {
				setFileURL(impBasePath + "/" +configuration.getImportFilename());
				File[] list =  getFilesMatchingThePattern(getFileURL());
				if ( list == null ||  list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)this.em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping resource name comes from the interchange name and the lower-cased
				// direction, for example "smooks/CompanyAddress-import.xml" for IMPORT.
				smooks = dataInterchange
						.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only the import registers this object as event listener; reactsToEventType
					// decides which events apply.
					dataInterchange.setEventListener(this);	
				}
				dataInterchange.setEntityManager(smooks, this.em);
				// HTML reporting is enabled only when debug logging is on and a report directory
				// is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml" + " seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	
	
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// override this method for special functions
	}
	
		
	/**
	 * Logs a failed record with its 1-based position, builds a message for the exception type, and
	 * remembers the exception so run reports it and keeps the source file. For constraint
	 * violations, message is reassigned in each loop pass, so the last violation is the one sent
	 * to the monitor.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		
		if (exception instanceof ConstraintViolationException) { 
			Set<?> errors = ((ConstraintViolationException) exception).getConstraintViolations();
	        for (ConstraintViolation<?> cv : (Set<ConstraintViolation<?>>) errors) {
	        	Object value = cv.getInvalidValue();
	        	if (log.isErrorEnabled()) {
		        	message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
		        	
	        	}
	        }
	        
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator()
								+ "{1}"
								+ System.lineSeparator(),
								exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
			
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator()
								+ "{0}"
								+ System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// override this method for special functions, e.g. retrieving streams for Blob'ed fields
	}
	
	
	/**
	 * Clears the persistence context so earlier entities are detached, then begins the transaction
	 * that the steps and finishDatabaseTransaction commit. A total of zero is reported as an
	 * error, but the transaction is still begun.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CompanyAddress", 0.4d, 0.5d, counter.current,
					counter.total);
		}
		return counter;
	}
	
	/**
	 * Handles one cover. Every time blocksize records have been processed, it commits before this
	 * one; with a block size of 500, it commits at counts 500, 1000 and so on, and
	 * finishDatabaseTransaction commits the rest. The block size must be positive, or the modulo
	 * throws ArithmeticException.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		final int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
	
		if (counter.current % blocksize == 0 && counter.current>0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			
			if(log.isInfoEnabled()){
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		
		// Blob content is attached before validation, so validation sees the complete entity.
		addBlobs(entityCover);
		
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}
			else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} 
			else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		}
		catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
			
		counter.current++;
		// Pauses 200 ms after every 42 records.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// No action required
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null
				&& (((counter.current % importListener
						.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CompanyAddress", 0.4d, 0.5d, counter.current,
					counter.total);
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CompanyAddress", 0.4d, 0.5d, counter.current,
					counter.total);
		}
		// The final commit passes true, unlike the intermediate block commits.
		commitToDatabase(entityManager, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if(entityCover instanceof MaddressCover) {
			// no reference checks for this entity
		}
	}
	
	/**
	 * Stores a single entity in its own committed transaction. If a marker property is set and the
	 * mode isn't REMOVE, a second transaction clears the marker on every row and sets it on this
	 * entity. For example, marker "latest" gives "update Maddress set latest = 0 WHERE latest = 1"
	 * and then sets it to 1 by id.
	 */
	protected void persistAndMarkAsLatestImport (EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		}
		else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} 
		else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}	
		
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Asks EclipseLink to lock pessimistically, so the clear-and-set of the marker runs
			// under row locks.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
	 * The id value is cast to String, so an entity whose id has another type makes this throw
	 * ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export pages contain only Maddress rows, so the cast holds for entities that come from run's
	 * query.
	 */
	protected IEntityCover wrapInCover (IEntity entity) {
		return new MaddressCover((Maddress) entity);
	}
	
	protected void setLookupCaches(EntityManager entityManager) {
		// override as needed
	}
	
	/**
	 * Accepts only events whose type equals "Maddress".
	 */
	public boolean reactsToEventType (String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
