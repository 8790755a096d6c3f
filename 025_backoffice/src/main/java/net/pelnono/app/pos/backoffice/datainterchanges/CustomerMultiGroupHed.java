/*
 * Runs one import or export of CustomerMultiGroup entities as a worker thread, with the direction
 * chosen by getDirection(). run(listener) first claims the export slot and calls init, which loads
 * the interchange configuration, opens the entity manager and opens the direction-specific smooks
 * configuration. An import then reads each file matching the configured pattern and persists the
 * resulting covers through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. An export pages through the entities in id order and writes one file
 * per block. The fields em, smooks, the stream fields and entityCoverList are set during a run and
 * released in run's finally block, and protected hooks such as executePostFunctions, addBlobs and
 * setLookupCaches let subclasses add work.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.time.Duration;
import java.time.Instant;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.criteria.CriteriaBuilder;
import javax.validation.ConstraintViolationException;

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
 * The CustomerMultiGroupHed class implements a {@link WorkerThreadRunnable} that
 * imports or exports CustomerMultiGroup entities, depending on the configured direction.
 */
public class CustomerMultiGroupHed extends WorkerThreadRunnable {

	/**
	 * Used as the thread name, the configuration key (upper-cased), part of the smooks
	 * configuration and report file names, and the prefix of log messages.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerMultiGroupHed";

	/**
	 * instantiates a new data interchange CustomerMultiGroupHed.
	 */
	public CustomerMultiGroupHed () {
		super();
		if (log.isDebugEnabled()) {
			log.debug("instantiated");
		}
		// The worker is named after the interchange so log lines that print the thread name can be
		// traced to it.
		this.setName(DATA_INTERCHANGE_NAME);
	}

	
	private static String MAIN_ENTITY_NAME = "CustomerMultiGroup";
	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a value
	 * other than PERSIST, MERGE or REMOVE makes both skip the write.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(CustomerMultiGroupHed.class);
	/**
	 * While this stays empty, persistAndMarkAsLatestImport skips its marker-update transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's finally block, so a run owns it from init until the end
	 * of run.
	 */
	private javax.persistence.EntityManager em;
	private OutputStream fileStream;
	private OutputStream outStream;
	private Path exportPath;
	private javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory.newInstance();
	private javax.xml.transform.Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it is handed back to importSource,
	 * exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export block: it is cleared before each block is filled and again when the
	 * run ends.
	 */
	private java.util.List<IEntityCover> entityCoverList = new java.util.ArrayList<IEntityCover>();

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
	 * Finalise must free memory
	 */
	@Override
	protected void finalize() {
		// Drops the cover references and the removed-entity bookkeeping so they do not outlive the
		// runnable.
		entityCoverList.clear();
		clearRemovedEntities();
		if (log.isDebugEnabled()) {
			log.debug("finalize called");
		}
	}

	@Override
	public void run() {
		// Delegates with a null listener, so no initialization-step notifications are sent.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		// Checked before the export slot is claimed, so a missing interchange service leaves the
		// slot untouched.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-vendor.example");
			return;
		}
		
		// Both import and export claim the same slot, so a second run of this instance while one
		// is active returns at once.
		if (setExportRunningIfIdle() == false) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		};
		
		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, the finally block closes the entity manager, removes the
		// progress bar and frees the slot; an exception from init still propagates out of run
		// after that cleanup.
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
			return;
		}
		
		// Taken before the try so the finally block can log the total duration of the task.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerMultiGroupHed load.", 0.4, 0.45, 0, 0);
				}
				// getFilesMatchingThePattern can throw URISyntaxException, which ends the whole
				// import through the generic catch below.
				for (File file : getFilesMatchingThePattern(getFileURL())) {
	
					// From here on, getFileURL and getFilePath refer to the current file, which
					// the delete step after the import relies on.
					setFileURL(java.nio.file.Paths.get(file.toURI()).toAbsolutePath().toString());
	
					// Called once per file so any lookup caches are rebuilt against the same
					// entity manager before each file is parsed.
					setLookupCaches(em);	
					
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
											
					// we can assume the input is UTF-8 we can recalculate the length
					setLength(contents.available());
					// give a first feedback to user BEFORE filtering!
					// total length is from file size
					// except it is in single byte code then double the number of bytes.
					// single byte coded chars get increased to double because of expansion to UTF-16 within JVM
					setAvgElementSize(10); // Bytes per Entity should be a usage profile, provided by business analyst!
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
	
					// The parsed result is expected to be an IEntityCover array; a null result
					// skips persisting but still runs the post functions.
					result = dataInterchange.importSource(smooks, contents, "CustomerMultiGroupList", "UTF-8");
	
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),	Duration.between(start, end));
					}
							
					if (result != null) {
						int resultLength = ((IEntityCover[])result).length;
						// Example: 250 covers and an import block size of 100 give intermediate
						// commits at entries 100 and 200, and the remaining 50 are committed by
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int entryIndex=0; entryIndex < resultLength; entryIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[entryIndex], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// The source file is deleted only when no exception has been remembered;
					// otherwise it is kept and the errors are reported.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					}
					else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			}
			else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerMultiGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomerMultiGroup.class);
				javax.persistence.criteria.Root<net.pelnono.app.pos.common.entities.CustomerMultiGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerMultiGroup.class);
				// Ordering by id keeps the paging below stable, so setFirstResult never skips or
				// repeats rows between blocks.
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerMultiGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;

				java.util.List<net.pelnono.app.pos.common.entities.CustomerMultiGroup> allResults = null;
				// export may run into an out of memory if there is no maxresult configured. So we set an upper bound to get to be able to export it in pieces
				// we aim to create an exportfile per block of the configured export blocksize
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				// Example: a block size of 1000 and 2500 rows give pages at offsets 0, 1000 and
				// 2000 returning 1000, 1000 and 500 rows; the query at offset 2500 returns nothing
				// and ends the loop.
				do {
					javax.persistence.TypedQuery<net.pelnono.app.pos.common.entities.CustomerMultiGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					if ((allResults != null) && (!allResults.isEmpty())) {
						int count = allResults.size();
						cnt += count;

						// Returns the temporary export path, the underlying file stream and the
						// stream written to, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						fileStream = (OutputStream) data[1];
						outStream = (OutputStream) data[2];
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
						// Example: 1000 rows give a length of 10000 with an average element size
						// of 1.
						setLength(count*10);
						setAvgElementSize(1); // set total length to 1 this will make the progress bar indicating max length, when window is closed!
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						java.io.StringWriter writer = new java.io.StringWriter();
						
						if (dataInterchange != null) {
							// The covers are copied into a Vector, so the export works on a
							// snapshot of the block rather than on the shared list.
							dataInterchange.exportSource(smooks, new java.util.Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole serialized block is held in the StringWriter and written in
						// one call as UTF-8 bytes.
						outStream.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename so the file is complete when
						// it gets its final name.
						outStream.close();
						fileStream.close();
						
						// rename filename because done with processing
						String newname = exportPath.getFileName().toString();
						// The last three characters are dropped from the file name; for example, a
						// 12-character name becomes 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt +" records so far to file " + targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the number of rows in this block.
						updateProgressBar(count);
						
						
					}
					else if (exportPath != null){
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				}
				while ((allResults != null) && (allResults.size() != 0));
				
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt +" records");

			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name()	+ " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()	+ " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);

			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally { 
			// Closes the streams when a block failed after its file was created but before the
			// normal close.
			if (fileStream != null) {
				try {
					outStream.close();
					fileStream.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			};
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			// Freeing the slot here lets the next run start, whatever the outcome of this one.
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

	/*
	 * initializes the thread
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Looked up by the upper-cased interchange name; the base paths below fall back to empty
		// strings when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
					
		try {
			// Waits half a second before setup; an interruption is ignored and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// Sets up an XML transformer that indents by four spaces and declares UTF-8,
			// standalone output and text/xml.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
	
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.MEDIA_TYPE, "text/xml");
			
			// init progress bar or just a waiting cursor while expensive init is done
			setProgressIndeterminated(true);
	
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure up to here makes init return null, which run treats as "do not execute"
			// and cleans up.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			// For an export, the URL is the configured export base path plus the export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// An import with no matching file stops here with null; a URISyntaxException is
				// only logged and init carries on.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				};
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads a direction-specific configuration, e.g.
				// smooks/CustomerMultiGroupHed-import.xml for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),"smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable as the event listener; reactsToEventType
					// decides which events it accepts.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A report is written only when debug logging is on and the interchange
					// returns a non-empty report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Thrown while run is still inside its init try/finally, so cleanup happens and
				// the exception leaves run.
				throw new RuntimeException("The smooks configuration file "
						+ "smooks/" + DATA_INTERCHANGE_NAME + "-"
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
	 * This method can be overriden to execute functions on data during im-/export processing, or to do any other tasks
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, javax.persistence.EntityManager em) {
		// do whatever you want without return, so everything must happen here
		// finally there should be nothing left to do
	}	


	/**
	 * The record index is shown 1-based; for example, current 0 of 250 is logged as #1/250.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", 										
									MAIN_ENTITY_NAME, 										
									currentNumberOfRecords+1,										
									totalNumberOfRecords,									
									exception);

		String message = null;

		if (exception instanceof ConstraintViolationException) {
			// The message is overwritten on each pass, so only the last constraint violation ends
			// up in the monitor.
			for (javax.validation.ConstraintViolation<?> violation : ((ConstraintViolationException)exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
								"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + 
								"{1}" + System.lineSeparator(), 
								exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
								"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + 
								"{0}" + System.lineSeparator(), 
								entityCover.getClass().getCanonicalName());
			}
		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		
		// remember exceptions to be able to report them after the import is finished.
		rememberException(exception);
	}

	/**
	 * addBlobs is to be overwritten in derived class that
	 * will make sure to retrieve the BLOBs from the DB and add them to the entity
	 * 
	 */
	protected void addBlobs(IEntityCover entityCover) {};
	
	/**
	 * clears the entity manager, begins a db transaction and creates the counter
	 * used by the following transaction steps
	 * 
	 * @param em
	 * @param entityCoverListSize
	 * @param importListener
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Detaches every entity the manager still tracks, so a new file starts with an empty
		// persistence context.
		em.clear();
		
		EntityTransaction tx = em.getTransaction();
		tx.begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		
		DataInterchangeCounter counter = new DataInterchangeCounter();
		
		counter.total = entityCoverListSize;
		// An empty result still opens the transaction; the monitor is only told that nothing was
		// found.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}

		// Baseline for the 2.5-second notification rule in doDatabaseTransactionStep.
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerMultiGroupHed", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}


	/**
	 * doDatabaseTransactionStep
	 * 
	 * this single step does the transaction work
	 * 
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {			
		// commit every time the configured number of entries to import has been processed
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// The commit happens before the entry at each multiple is handled; with a block size of
		// 100, entries 0 to 99 are committed when current reaches 100. A block size of 0 makes the
		// modulo throw ArithmeticException.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
		    commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// if there are blobcolumns, add blobs only during persisting
		// they are added to the entityCover
		addBlobs(entityCover);

		// A failure on one entry is logged and remembered, and the loop goes on with the next
		// entry; the counter still advances.
		try {					
			validateEntity(entityCover);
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
		
		counter.current++;
		
		// just a little pause to slow down
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// Notifies when the count reaches a multiple of the listener's sub-step size or when
			// more than 2500 ms have passed since the last notification.
			if (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange CustomerMultiGroupHed", 0.4, 0.5, counter.current, counter.total);
			}
		}
	}
		
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerMultiGroupHed", 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit uses true instead of the false passed by the intermediate commits and
		// covers entries after the last block boundary.
		commitToDatabase(entityManager, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// This entity has no validation rules, so validateEntity never throws for it.
		if (entityCover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerMultiGroupCover) {
			// no validation rules defined for this entity
		}
	}
	

	/**
	 * persist entity within new transaction and 
	 * mark it as the latest version if markerPropertyForLatestImport is available.
	 *
	 * @param em
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// Writes the entity in its own committed transaction, then, when a marker property is set,
		// uses a second transaction to clear every marker that is 1 and set the marker of this
		// entity's id to 1, so only one row carries it.
		EntityTransaction tx = em.getTransaction();
		tx.begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")){ 
				dataInterchange.mergeIntoExistingEntities(em, entity);
			} else if (importMode.equals("REMOVE")){ 
				em.remove(em.merge(entity));
			} 
				
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		tx.commit();

		// Read through the getter, so a subclass that overrides it can turn marking on.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Asks EclipseLink for pessimistic locking for the marker update.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			tx = em.getTransaction();
			tx.begin();

			// and finally remove old markers. 
			// because entity can be of any type we have to have two queries
			em.createQuery("update " 
							+ entity.getClass().getSimpleName() 
							+ " set " + markerPropertyForLatestImport + " = 0" 
							+ " WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " 
							+ entity.getClass().getSimpleName() 
							+ " set " + markerPropertyForLatestImport + " = 1" 
							+ " where id= :id").setParameter("id", getId(entity)).executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			tx.commit();
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}
	
	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a non-String id makes this throw
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a CustomerMultiGroup; any other type makes the cast fail.
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerMultiGroupCover((net.pelnono.app.pos.common.entities.CustomerMultiGroup) entity);
	}
    
	protected void setLookupCaches(EntityManager em) {
		// nothing by default
	}


	@Override
    public boolean reactsToEventType(String eventType) {
    	// Accepts only events named exactly after the main entity.
    	return MAIN_ENTITY_NAME.equals(eventType);
    }
}
