/*
 * Moves PointScore records between files and the business database as a worker task. run first
 * marks the export status as running, so a call made while another run is active returns at once.
 * It then calls init, which opens the entity manager, resolves the file path and loads the mapping
 * configuration for the direction. For import, each file matching the configured pattern is parsed
 * into entity covers, which are validated and written in one transaction committed in blocks. For
 * export, entities are read in pages ordered by id, and each page is written to its own file and
 * renamed. The entity manager, mapping handle and streams set up in init and run are released in
 * run's finally block.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import net.pelnono.app.pos.backoffice.datainterchange.covers.PointScoreCover;
import net.pelnono.app.pos.common.entities.PointScore;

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
 * Datainterchange Pointscore.
 * 
 */

@SuppressWarnings("all")
public class Pointscore extends WorkerThreadRunnable {

	/**
	 * Task name used in log lines, in the mapping configuration path, in the report file name and
	 * in per-interchange settings lookups on the data-interchange service.
	 */
	private final static String DATA_INTERCHANGE_NAME = "Pointscore";

	public Pointscore() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Matched against event types in reactsToEventType and used as the prefix in import error
	 * logs.
	 */
	private static String MAIN_ENTITY_NAME = "PointScore";

	/**
	 * Chooses the write operation in doDatabaseTransactionStep and persistAndMarkAsLatestImport;
	 * with a value other than the three listed, records are counted but nothing is written.
	 */
	private static String importMode = "MERGE"; // PERSIST, MERGE or REMOVE 

	private static final Logger log = LoggerFactory.getLogger(Pointscore.class);

    /**
     * While empty, persistAndMarkAsLatestImport skips the marker update.
     */
    private static String markerPropertyForLatestImport = "";
    private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's finally block, so it lives for exactly one run.
	 */
	private EntityManager em;
	/**
	 * Set per export block together with out; run's finally closes both when file is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory.newInstance();
	private javax.xml.transform.Transformer transformer;

	/**
	 * Mapping handle returned by dataInterchange.open in init and released through
	 * dataInterchange.close in run's finally.
	 */
	private Object smooks;
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
	/**
	 * Holds the covers of the current export block only; it is cleared before each block and again
	 * after the run.
	 */
	private java.util.List<IEntityCover> entityCoverList = new java.util.ArrayList<IEntityCover>();

	/**
	 * Read and written by the base class's running/idle checks.
	 */
	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
	    return markerPropertyForLatestImport;
	}

	/**
	 * Drops the held covers and removed entities if the object is collected without run's cleanup
	 * having cleared them.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runs without a listener, so no initialization-step notifications are sent.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * The listener may be null; every notification is guarded.
	 */
	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// Checked before init so that a second concurrent call neither opens an entity manager nor
		// touches the shared fields of the active run.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration configuration = null;
		// The finally block also runs when init throws, for example on a broken mapping
		// configuration, so the entity manager is closed and the status reset before the exception
		// propagates.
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
		// A null configuration means init already logged the reason and the cleanup above has run.
		if (configuration == null) {
			return;
		}

		java.time.Instant start_task = java.time.Instant.now();
		monitorStart();
		try {

			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Pointscore load.", 0.40, 0.45, 0, 0);
					}

				
				// Each matching file becomes the current file URL in turn, so getFileURL and
				// getFilePath refer to it for the rest of the iteration.
				for (java.io.File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
				
					Object result = null;

					// Called once per file, before parsing, so subclasses can refill lookups with
					// the same entity manager.
					setLookupCaches(em);
					
					java.time.Instant start = java.time.Instant.now();
					if (log.isDebugEnabled()) {log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());}

					InputStream contents = dataInterchange.openStream(getFileURL());

					// The stream's available byte count serves as the progress length; it is an
					// estimate and may be smaller than the file.
					this.setLength(contents.available());
					this.setAvgElementSize(10L);

					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());

					// "PointScoreList" is the root element of the XML being processed, and the
					// file is read as ISO-8859-1.
					result = dataInterchange.importSource(smooks, contents, "PointScoreList", "ISO-8859-1"); // root element of the XML to process
					
					if (log.isDebugEnabled()) {
						java.time.Instant end = java.time.Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), java.time.Duration.between(start, end));
					}

					if (result != null) {
						// The service returns the parsed covers as an array; all of them go
						// through one transaction that commits in blocks.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int entryIndex = 0; entryIndex < resultLength; entryIndex++) {
								doDatabaseTransactionStep(em, ((IEntityCover[]) result)[entryIndex],
									counter, importListener, dataInterchange);
							}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Runs for every file, even when parsing returned null.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					     // if error occurred, exceptions is not empty
							if (!(getExceptions().isEmpty())) {
								// Keeps the file in place when any record failed; it is deleted
								// only after an error-free import with the delete option set.
								reportErrors();
							} else {
								if (isDeleteFileAfterImport()) {
									deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
								}
							}
			    }
				
			} else { // export

				if (log.isDebugEnabled()) {log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);}
				
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<PointScore> criteriaQuery = criteriaBuilder.createQuery(PointScore.class);
				Root<PointScore> beanRoot = criteriaQuery.from(PointScore.class);
				// Ascending id order keeps the pages stable. With block size 500 and 1200 rows,
				// the pages start at 0, 500 and 1000 and hold 500, 500 and 200 rows; the fourth
				// query, at 1200, comes back empty and ends the loop.
				criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<PointScore> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");

				do {
					TypedQuery<PointScore> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = (List<PointScore>) typedQuery.getResultList();
	
					if (allResults != null && !allResults.isEmpty()) {
						int cntchunk = allResults.size();
						cnt += cntchunk;
	
						// Each non-empty page gets its own file components: element 0 is the path,
						// 1 the file stream and 2 the stream written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
	
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));}
							entityCoverList.add(wrapInCover(entity));
						}
	
						if (log.isDebugEnabled()) {log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);}
						
						// Ten length units per record with element size 1 drive the progress
						// calculation for this block.
						this.setLength(cntchunk * 10);
						this.setAvgElementSize(1L);

						if (log.isDebugEnabled()) {log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(cntchunk));}
						
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The export receives a copy of the cover list, so clearing the list
							// for the next block does not affect data already handed over.
							dataInterchange.exportSource(smooks, new java.util.Vector<IEntityCover>(entityCoverList), writer);
						}
						// Both streams are closed before the rename so the file is complete when
						// it receives its final name.
						out.write(writer.toString().getBytes("ISO-8859-1"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the written file's name; a
						// 12-character name becomes its first 9 characters.
						newname = newname.substring(0, newname.length() - 3);
						Path targetExportPath = renameFile(exportPath, newname);
	
						// Runs once per exported block, after that block's file has been renamed.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
	
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());

						updateProgressBar(cntchunk);
	
					} else {
						// Reached only by the query that ends the loop; exportPath still holds the
						// path recorded for the last written block, or null when nothing was
						// exported.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = 
								java.text.MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
	
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				
				monitorProgress("finally exported "+cnt+" records");
			}

			java.time.Instant end_task = java.time.Instant.now();
      log.info("{}:{} successfully ended! Duration: {}", new Object[] {DATA_INTERCHANGE_NAME, getDirection().name(), java.time.Duration.between(start_task, end_task)});

		} catch (FileNotFoundException fnfe) {
			// A missing file is logged and reported to the monitor only; unlike the general case
			// it is not remembered and does not mark the run as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", new Object[] {DATA_INTERCHANGE_NAME, getFileURL(), fnfe});
			monitorError(fnfe);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", new Object[] {DATA_INTERCHANGE_NAME, e});
			monitorError(e);
			rememberException(e);
			reportErrors();
			// Marks the run as failed; the finally block still performs the full cleanup.
			setExecutionFailed(true);
		} finally {

			// out is closed before file because it writes into the file stream.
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

			// Status reset and list clearing happen on every path, so a later run can start.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();

			if (log.isDebugEnabled()) {
				java.time.Instant end_task = java.time.Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), java.time.Duration.between(start_task, end_task));
			}
		}
	}

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Interchange settings are looked up under the key "POINTSCORE"; the base paths default to
		// an empty string, which yields paths such as "/name".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("POINTSCORE", null);

	    String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
	    String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try { 
			// Waits half a second before setup; an interruption is ignored and setup continues.
			Thread.sleep(500); 
		} catch (InterruptedException e) { 
		}

		try {
			// Prepares an indenting XML transformer with four-space indentation and UTF-8 output.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.MEDIA_TYPE, "text/xml");
			
			setProgressIndeterminated(true);
			
			if (log.isDebugEnabled()) {log.debug("initializing datainterchange factory");}
			if (log.isDebugEnabled()) {log.debug("opening entity manager to persist results");}
			// Any failure in the setup above or in opening the "businessdata" entity manager makes
			// init return null, and run stops.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null; // leave now!
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// The configured import file name is a pattern; with no matching file, init
				// returns null and the run is skipped.
				setFileURL(impBasePath+"/"+configuration.getImportFilename());

				java.io.File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null; // leave now!
				}
			} catch (URISyntaxException e) {
				// A malformed path is only logged; init then goes on with the URL as set.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((org.eclipse.osbp.core.api.persistence.ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads "smooks/Pointscore-import.xml" or "smooks/Pointscore-export.xml" from this
				// class's bundle, depending on the direction.
				smooks = dataInterchange.open(
					FrameworkUtil.getBundle(this.getClass()),
					"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml"
				);
				// Only imports register this task as the event listener.
				if (direction == IDataInterchange.Direction.IMPORT) dataInterchange.setEventListener(this);

				dataInterchange.setEntityManager(smooks, em);
				
				// A report is produced only when debug logging is on and the service returns a
				// non-empty report directory.
				if (log.isDebugEnabled()) {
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
				// A broken mapping file aborts the run; run's finally block in the caller cleans
				// up.
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
								+ ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	/**
	 * After an export, this is the path the last block was written to before its rename.
	 */
	public Path getExportPath() {
		return exportPath;
	}

	// hook for filling lookup caches before an import file is processed
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Override this method to run post-processing after an import file or an export block has been handled.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	/**
	 * Positions are shown 1-based: record index 4 of 10 is logged as "#5/10".
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", new Object[] {MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception });

		String message = null;

		if (exception instanceof javax.validation.ConstraintViolationException) {
                        
			// The message is rebuilt for each violation, so only the last violation of the
			// exception is logged and sent to the monitor.
			for (javax.validation.ConstraintViolation<?> violation : ((javax.validation.ConstraintViolationException)exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) message = java.text.MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
			}

		} else if (exception instanceof org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException) {

			if (log.isErrorEnabled()) message = java.text.MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());

		} else {

			if (log.isErrorEnabled()) message = java.text.MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());

		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// Every failed record is remembered, so the import file is kept and the errors are
		// reported after the file.
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	protected org.eclipse.osbp.datainterchange.api.DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {

		// Detaches previously loaded entities so the new transaction starts from an empty
		// persistence context.
		em.clear();

		em.getTransaction().begin();
		if (log.isDebugEnabled()) {log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the transaction is still begun and later
		// committed by finishDatabaseTransaction.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found "+counter.total+" entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}

		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The block size comes from the service per interchange name and is read again for each
		// record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits the work so far before handling each multiple of the block size. With a block
		// size of 100, commits happen before records 100 and 200, and the final commit comes from
		// finishDatabaseTransaction.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);}
		}

		addBlobs(entityCover);

		// Validation and write failures are caught per record, so one bad record is logged and
		// remembered while the rest are still processed.
		try {

            validateEntity(entityCover);
            if (importMode.equals("PERSIST"))       em.persist(entityCover.getEntity());
            else if (importMode.equals("MERGE"))    dataInterchange.mergeIntoExistingEntities(em, entityCover); 
            else if (importMode.equals("REMOVE"))   removeEntity(em, entityCover.getEntity()); 

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		// The counter advances for failed records too, so the block commits and progress still
		// count every record.
		counter.current++;

		// With 420 records this sleeps ten times, adding about two seconds.
		if ( counter.current % 42 == 0 ) {
			// pause briefly every 42 records
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size or when
		// more than 2.5 seconds have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500L)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}

	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}

		// The final commit covers the records after the last block boundary; true marks it as the
		// last one.
		commitToDatabase(em, true, counter.current);

	}

	/**
	* customizing for required references
	*/
	protected void validateEntity(IEntityCover entityCover) throws
		MissingReferenceException {

		// Only PointScore covers are checked. A missing customer throws MissingReferenceException,
		// which logImportException turns into a message naming the reference.
		if (entityCover instanceof PointScoreCover) {

			if (((PointScoreCover)entityCover).getCustomer() == null) {
				throw new MissingReferenceException("The reference " + MAIN_ENTITY_NAME + ".customer is required, but could not be found.");
			}

		}

	}

	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
	    
		// Writes a single entity in its own transaction, independent of the block-wise import.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {log.debug("{}: storing results", DATA_INTERCHANGE_NAME);}
		if (importMode.equals("PERSIST"))       em.persist(entity);
		else if (importMode.equals("MERGE"))    dataInterchange.mergeIntoExistingEntities(em, entity); 
		else if (importMode.equals("REMOVE"))   em.remove(em.merge(entity)); 
		if (log.isDebugEnabled()) {log.debug("{}: committing results", DATA_INTERCHANGE_NAME);}
		em.getTransaction().commit();

	    String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
	    // The marker step runs only for PERSIST and MERGE and only when a marker property name is
	    // set.
	    if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
                if (log.isDebugEnabled()) {log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);}
                // In a second transaction, every row whose marker is 1 is reset to 0, and then the
                // marker of the written entity's row is set to 1, so at most that row is left
                // marked.
                em.setProperty("eclipselink.pessimistic-lock", "Lock");
                em.getTransaction().begin();
                em.createQuery(
                    "update " + entity.getClass().getSimpleName() +
                    " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1"
                ).executeUpdate();
                em.createQuery(
                    "update " + entity.getClass().getSimpleName() +
                    " set " + markerPropertyForLatestImport + " = 1 where id= :id"
                ).setParameter("id", getId(entity)).executeUpdate();
                if (log.isDebugEnabled()) {log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);}
                em.getTransaction().commit();
	    }

		if (log.isDebugEnabled()) {log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);}
	}

	/**
	* override in one of the subclasses for possible inheritance
	*/
	protected String getId(IEntity entity) {
		// Assumes the id value is a String; the cast fails for other id types.
		return (String) EntityUtils.getIdValue(entity);	
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Assumes the entity is a PointScore; export hands in only PointScore results.
		return new PointScoreCover((PointScore) entity);
	}

	public boolean reactsToEventType(String eventType) {
		// True only for the event type "PointScore".
		return (MAIN_ENTITY_NAME.equals(eventType));
	}

}
