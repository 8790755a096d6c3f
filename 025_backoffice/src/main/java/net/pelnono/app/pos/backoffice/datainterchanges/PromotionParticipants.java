/*
 * Runs one import or one export of PromotionParticipants entities as a worker task, with the
 * direction taken from the inherited getDirection(). run claims the export-running flag, then init
 * opens a "businessdata" entity manager and a data-interchange session from a direction-specific
 * smooks file, both kept in fields that the later steps share. On import, each file matching the
 * configured pattern is streamed into importSource inside a transaction, and this object is
 * registered as the interchange's event listener; the protected hooks below then validate each
 * cover and persist, merge or remove it. On export, entities are read in pages ordered by id, and
 * each non-empty page is written to its own file. run's final cleanup closes the entity manager
 * and interchange session and sets the export status back to idle.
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
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.PromotionParticipantsCover;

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
 * Import the {@link net.pelnono.app.pos.common.entities.PromotionParticipants} [PromotionParticipants] entities.
 *
 */
@SuppressWarnings("all")
public class PromotionParticipants extends WorkerThreadRunnable {

	/**
	 * Used in log messages, in the report file name and by reactsToEventType to match incoming
	 * event types.
	 */
	private static  String MAIN_ENTITY_NAME = "PromotionParticipants";
	/**
	 * Selects PERSIST, MERGE or REMOVE in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; with any other value both store nothing for the entity.
	 */
	private static  String importMode = "PERSIST";
	
	private static final Logger log = LoggerFactory.getLogger(PromotionParticipants.class);
	private static final String DATA_INTERCHANGE_NAME = "PromotionParticipants";
	/**
	 * While empty, persistAndMarkAsLatestImport skips both marker updates.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened in init and closed by run in both of its cleanup paths; every import and export step
	 * in run works through it.
	 */
	private EntityManager em;
	/**
	 * Streams of the export page being written; run's finally closes them again if they are still
	 * set.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file before it is renamed; returned by
	 * getExportPath and checked by the empty-page branch.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Session handle returned by dataInterchange.open in init; every importSource, exportSource
	 * and close call passes it back.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Covers for the current export page only; cleared before each page and again in run's
	 * finally.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Returns the current export runtime status.
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * Sets the new export runtime status.
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Return markerProperty of latest imports.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	
	/**
	 * Instantiates a new {@link PromotionParticipants}.
	 */
	public PromotionParticipants() {
		log.debug("instantiated");
		// Registers the interchange name with the worker base class when the object is built.
		setName(DATA_INTERCHANGE_NAME);
	}

	@Override
	protected void finalize() {
		// Releases the cached covers and the entities collected for removal when the object is
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	@Override
	public void run() {
		// Runs without an initialization listener, so no startup progress steps are reported.
		run(null);
	}
	
	/**
	 * The main task body: the guard, then init, then the import or export branch, with a single
	 * cleanup at the end.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange==null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second call made while a run is active returns here without opening an entity manager
		// or touching any file.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);	
			removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration configuration = null;
		// init runs inside try/finally so that a null result or a thrown RuntimeException, such as
		// a broken smooks file, still closes the entity manager and resets the status before run
		// returns or the exception leaves run.
		try {
			configuration = init(getDirection());
		} finally {
			if(configuration==null) {
				// no basepath/filename given
				// error is already shown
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
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.",DATA_INTERCHANGE_NAME);
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.",
							0.4, 0.45, 0, 0);

				// Each matching file is handled in turn; setFileURL is rewritten first so that
				// getFileURL and getFilePath refer to the current file in the logs and in
				// deleteFile.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Lookup caches are set again for every file; the hook is empty in this class.
					setLookupCaches(em);
					Instant start = Instant.now();
					if (log.isDebugEnabled()){
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					java.io.InputStream contents = dataInterchange.openStream(getFileURL());
	
					// The stream's available byte count becomes the progress length, with an
					// average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					
					// One transaction encloses the whole importSource call for this file and is
					// committed only if that call returns normally.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8"); 
					em.getTransaction().commit();
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					
					executePostFunctions(Direction.IMPORT, em);
					
					// If any exception has been remembered, the errors are reported and the file
					// is kept; a file is deleted only when no exceptions were recorded and
					// deletion is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.PromotionParticipants> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.PromotionParticipants.class);
				Root<net.pelnono.app.pos.common.entities.PromotionParticipants> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.PromotionParticipants.class);
				// Ordering by id keeps the paging stable, so consecutive setFirstResult offsets
				// neither skip nor repeat rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.PromotionParticipants> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				// now create the select query to export all results (paged flat)
				TypedQuery<net.pelnono.app.pos.common.entities.PromotionParticipants> typedQuery2 = null;
				// submit query and create output generator 
				int cnt=0;
				List<net.pelnono.app.pos.common.entities.PromotionParticipants> allResults = null;				
				// Page size taken from configuration. Example: block size 1000 and 2500 rows give
				// pages at offsets 0, 1000 and 2000 with 1000, 1000 and 500 rows, three files,
				// then an empty page at 2500 that ends the loop.
				int numOfEntries=configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					typedQuery2 = em.createQuery(select);
					typedQuery2.setFirstResult(cnt);
					typedQuery2.setMaxResults(numOfEntries);
					allResults = typedQuery2.getResultList();
					// evaluate if something was found
					if (allResults == null || allResults.isEmpty()) {
						// empty -> delete file
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",DATA_INTERCHANGE_NAME,exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						// cnt is both the running total and the offset used for the next page.
						cnt += count;
		
						// create export file here this prevents generation of "empty" files
						Object[] data = createExportFileComponents();
						// createExportFileComponents returns the path, the file stream and the
						// output stream in slots 0, 1 and 2.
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
						// Progress length is ten units per record, each counted as size 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						// now create the export
						if (dataInterchange != null) {
							// A new Vector holding the current covers is handed to exportSource,
							// which writes the whole page into the in-memory writer.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer); 
						}
						// The page is written as UTF-8 bytes, and both streams are closed before
						// the rename.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// we need to rename to the defined target file here
						String filename = exportPath.getFileName().toString();
						// strip the three-character temporary suffix from the filename
						String newname = filename.substring(0, filename.length() - 3);
						// renameFile returns the final path, which is used only in the progress
						// message.
						Path targetExportPath = renameFile(exportPath, newname);
	
						executePostFunctions(Direction.EXPORT, em);
						
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the number of records in this page.
						updateProgressBar(count);
					}
				} while(allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);					
				monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// This branch only logs and reports to the monitor; it neither remembers the exception
			// nor marks the run as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e); 
		} catch (Exception e) {
			// Any other failure is logged, remembered, reported and marks the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME, e);
			monitorError(e); 
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Only the streams of a page that failed before closing them are still open here. Both
			// are closed only when a file was created.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Resources are released and the flags are reset whether the run succeeded or failed.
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
			setExecutionDone(true);
			// Sets the status back to idle so that a later call can pass setExportRunningIfIdle.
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
	 * Returns the configuration, or null when transformer or entity-manager setup fails or no
	 * import file matches. Throws RuntimeException when the smooks file cannot be read or parsed.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PROMOTIONPARTICIPANTS", null); 
		
		// Both base paths default to an empty string when the setting is absent.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", ""); 
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// wait briefly before initializing
		try {
			// Sleeps 500 ms; an interruption is ignored and initialization continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			;
		}
		
		
		// create basic stuff
		try {
			// Output of the transformer built here is indented by four spaces and declared
			// standalone UTF-8 text/xml.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();

			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// mark the progress bar as indeterminate
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			// we do need an open connection to store the results
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager is created last in this block, so a failure in any step above
			// returns null before it exists.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == Direction.EXPORT) {
			// The export URL is the base path, a slash and the configured file name; for example
			// "/data/out" and "pp.xml" give "/data/out/pp.xml".
			setFileURL(expBasePath+"/"+configuration.getExportFilename());

		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				
				// The import file name is treated as a pattern; when it matches no file, init
				// returns null and run cleans up.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}

			} catch (URISyntaxException e) {
				// A malformed URI is only logged; init goes on and returns the configuration.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange(); 
		// Without an interchange no session is opened, but the configuration is still returned.
		if(dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex("PromotionParticipants"));
	
			try {
				// The smooks resource depends on the direction, for example
				// smooks/PromotionParticipants-import.xml or
				// smooks/PromotionParticipants-export.xml.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/PromotionParticipants-" + direction.toString().toLowerCase() + ".xml"); 
				
				// on import we use our one listener - on export we have no events!
				if (direction == Direction.IMPORT) {
					// Only imports register this object for events; exports receive none.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
	
				if (log.isDebugEnabled()) {
					// An HTML report is enabled only when debug logging is on and a non-empty
					// report directory is configured.
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// The cause is logged above; the message thrown here names only the smooks file.
				throw new RuntimeException("The smooks configuration file smooks/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase()
				+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	
	public Path getExportPath() {
		return exportPath;
	}
	/**
	 * Hook with an empty body here, called after each imported file and after each exported page.
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager){
		
	}
	
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The position is shown 1-based, so counter.current 0 with 12 records logs "#1/12".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) exception)
					.getConstraintViolations();
			// Each pass replaces message, so only the last violation is sent to the monitor; the
			// full exception is already in the log line above.
			for (ConstraintViolation<?> constraintViolation : constraintViolations) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is disabled, but the exception is still remembered
		// for reportErrors.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * The root entity has no blobs to attach, so this hook has an empty body.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// nothing to be done on root level
	}

	/**
	 * Clears the persistence context, begins a transaction and returns a counter whose total is
	 * the number of covers.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// clear the persistence context before starting
		entityManager.clear();
		
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty cover list is reported as a monitor error, but a counter is still returned.
		if(counter.total==0)
			monitorError("no data found after import!");
		
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		return counter;
	}

	/**
	 * Handles one cover: a periodic commit, validation, storage by importMode, the counter
	 * increment, throttling and listener notification.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// commit data to database in blocks
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// With blocksize 500, commits run before entities 500, 1000 and so on, never at 0.
		// blocksize must be positive, because zero makes the modulo throw.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")){
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failure on one entity is logged and remembered, and the counter still advances, so
			// the remaining entities continue.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		
		// pause briefly every 42 entries
		if(counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				;
			}
		}
		
		// notify the listener periodically
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when current is a multiple of its sub-step size or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
	}

	/**
	 * Sends a last progress step, then commits the remaining entities with the final flag set.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);

		// commit final data to database
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * The references are checked in the order promotion, product, store, and the first missing one
	 * throws; covers of other types pass unchecked.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof PromotionParticipantsCover) {
			if (((PromotionParticipantsCover) entityCover).getPromotion() == null)
				throw new MissingReferenceException("The reference PromotionParticipants.promotion is required, but could not be found.");
			if (((PromotionParticipantsCover) entityCover).getProduct() == null)
				throw new MissingReferenceException("The reference PromotionParticipants.product is required, but could not be found.");
			if (((PromotionParticipantsCover) entityCover).getStore() == null)
				throw new MissingReferenceException("The reference PromotionParticipants.store is required, but could not be found.");
		}
	}
	
	/**
	 * Stores one entity in its own transaction, then, unless removing, moves the latest-import
	 * marker to it in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if(importMode.equals("MERGE")){
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")){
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
			// The pessimistic-lock property is set on the entity manager before the marker
			// transaction begins.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			
			// The first update clears the marker on every row that has it set to 1; the second
			// sets it to 1 on the row whose id matches this entity.
			String query = "update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1";
			Query query2 = entityManager.createQuery(query);
			query2.executeUpdate();
			
			query = "update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id";
			query2 = entityManager.createQuery(query);
			query2.setParameter("id", getId(entity));
			query2.executeUpdate();
			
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
	 * The id value is cast to String, so the entity's id must be a String.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * The cast requires the given entity to be a PromotionParticipants instance.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new PromotionParticipantsCover((net.pelnono.app.pos.common.entities.PromotionParticipants)entity);
	}

	/**
	 * Implement to set the cache elements of the lookup caches of the given
	 * entity manager.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Reacts only to events whose type equals "PromotionParticipants".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
