/*
 * Runs one FeeGroup data interchange job, either importing files into the business database or
 * exporting every stored FeeGroup row to files, depending on getDirection(). run first claims the
 * export-running flag, then init reads the interchange configuration, opens an entity manager and
 * opens the smooks handle for the chosen direction; a null configuration ends the job after
 * cleanup. Import loops over each file matching the configured pattern, parses it into covers and
 * feeds them through startDatabaseTransaction, one doDatabaseTransactionStep per cover and
 * finishDatabaseTransaction. Export pages through the entities ordered by id and writes each page
 * to its own file, which is then renamed. The entity manager, smooks handle, export streams and
 * cover list are instance state shared by these methods and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.FeeGroupCover;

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
 * DataInterchange worker for the FeeGroup entities.
 *
 */

public class FeeGroup extends WorkerThreadRunnable {

	/**
	 * Used as the thread name, the log prefix, part of the smooks and report file names, and the
	 * key for the omit-superindex and import blocksize lookups.
	 */
	private static final String DATA_INTERCHANGE_NAME = "FeeGroup";

	public FeeGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
    }
	
	private static String MAIN_ENTITY_NAME = "FeeGroup";
	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; only
	 * "PERSIST", "MERGE" and "REMOVE" are acted on, and any other value makes each record a no-op.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(FeeGroup.class);

	/**
	 * While this stays empty, persistAndMarkAsLatestImport skips its marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init for each run, shared with the transaction helpers, and closed in run's
	 * finally block or in the cleanup after a failed init.
	 */
	private EntityManager em;
	/**
	 * file and out come from createExportFileComponents for each export block; out is always
	 * closed before file.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recent export block's file; on an empty page it is the path passed to
	 * deleteFile.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open and passed back to importSource,
	 * exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for each export block: cleared before the block is filled and again during cleanup.
	 */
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
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs the job without an initialization listener, so every listener notification is
		// skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		final IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the running flag is claimed, so there is nothing to reset.
		if(dataInterchange == null){
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// Only one run may be active; the early return leaves the flag alone because the active
		// run owns it and resets it in its own finally block.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// DataInterchange configuration
		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, the finally block closes the entity manager, removes the
		// progress bar and resets the flag; a thrown exception then still leaves run after that
		// cleanup.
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

		// Used both by the success log and by the END debug log in the finally block.
		Instant startTask = Instant.now();
		monitorStart();
		try {

			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				
				if(importListener != null){
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45,0,0);
				}
				
				
				File[] matchingFiles;
				int fileCount = (matchingFiles = getFilesMatchingThePattern(getFileURL())).length;
				for (int i = 0; i < fileCount; i++) {
					File f = matchingFiles[i];
					// Replaces the pattern URL with the absolute path of the current file, so
					// getFileURL and getFilePath refer to that file for the rest of the iteration.
					setFileURL( Paths.get( f.toURI() ).toAbsolutePath().toString());
					
					setLookupCaches(em);
					
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The available byte count and a guessed element size of 10 drive the progress
					// calculation.
					setLength(contents.available());
					setAvgElementSize(10l);	// just a guess

					// smooks import starts here 
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream with the direction's smooks configuration, taking the bean
					// "FeeGroupList"; a non-null result is treated as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME+"List", "UTF-8");

					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					// With a null result nothing is persisted, but the post functions and the
					// error check still run for this file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i1 = 0; i1 < resultLength; i1++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i1], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					// Hook that does nothing here; subclasses may override it.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// handle exceptions and unclean setConfigurations
					if (!getExceptions().isEmpty()) {
						// The file is kept whenever any exception has been remembered, for example
						// by logImportException; otherwise it is deleted only when deletion after
						// import is configured.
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

				// establish criteria query to load the data
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.FeeGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.FeeGroup.class);
				Root<net.pelnono.app.pos.common.entities.FeeGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.FeeGroup.class);
				// Ascending id order keeps the pages stable, so setFirstResult and setMaxResults
				// walk the table without skipping or repeating rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.FeeGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				// cnt is both the next page offset and the running total. Example: blocksize 100
				// and 250 rows gives pages of 100, 100 and 50 at offsets 0, 100 and 200, then an
				// empty page at 250 ends the loop with cnt 250 and three files.
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.FeeGroup> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.FeeGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					// An empty page ends the loop; if an export path has been set, deleteFile is
					// called on it and the deletion is logged and reported.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						
						final int count = allResults.size();
						cnt += count;
						// Each non-empty block gets a new path and pair of streams, held in the
						// array slots 0, 1 and 2.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()){
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						// formats and sends entity to a file
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress length is count times 10 with an element size of 1, e.g. 100
						// records give a length of 1000.
						setLength(count * 10);
						setAvgElementSize(1l);	// just a guess
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole block is formatted into memory first, then written as UTF-8
						// bytes and both streams are closed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The new name drops the last three characters, e.g. a 12-character name
						// keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);	
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(	getDirection().name()+" Execution of {}: failed due missing file {}",
									DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The export streams are closed here, out before file, when a block failed before
			// closing them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the smooks handle opened in init; the entity manager is closed after
				// it.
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
			// Releases the flag claimed by setExportRunningIfIdle so the next run can start.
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
	 * Reads the "FEEGROUP" configuration and base paths, which default to empty strings, prepares
	 * the transformer and entity manager, sets the file URL for the direction and opens smooks;
	 * null means run must stop.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		
		// read the interchange configuration
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("FEEGROUP", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Waits 500 ms before setup; an interruption is ignored and setup continues.
			Thread.sleep(500l);
		} catch (InterruptedException e1) {
		}

		// generic setup
		try {
			transformerFactory.setAttribute("indent-number", 4);
			this.transformer = transformerFactory.newTransformer();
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
			// Opens a new entity manager on the "businessdata" unit; any exception in this setup
			// returns null so run performs its cleanup.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}
		// direction specific setup
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// An import with no matching file returns null; a URISyntaxException is only
				// logged and the configuration is still returned.
				File[] pathNames = getFilesMatchingThePattern(getFileURL());
				if (pathNames == null || pathNames.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}",
							getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}

		// open the datainterchange
		// Sometimes the dataInterchange is not present.
		final IDataInterchange dataInterchange = getDataInterchange();
		// Without a data interchange the configuration is returned with no smooks handle opened.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The file name is built from the direction's toString lowercased, e.g. a
				// direction printing as IMPORT loads smooks/FeeGroup-import.xml from this bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// Reporting is enabled only when debug logging is on and the directory is
					// non-empty.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				// The RuntimeException leaves init, so run's finally block performs the
				// failed-init cleanup before it propagates.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Use this function to update additional tables in database.
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords){
		// The record number is shown 1-based, e.g. current 0 of 7 logs as #1/7.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// message holds the text of the last violation iterated; each one is formatted only
			// when error logging is enabled.
			Set<ConstraintViolation<?>> violations = ((ConstraintViolationException) exception).getConstraintViolations();
			for (ConstraintViolation<?> violation : violations) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(),
							value, violation.getMessage());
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
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Always remembered, even when no message was built, so run keeps the imported file.
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// no blobs to handle for this cover
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities managed while processing earlier files before the new
		// transaction begins.
		entityManager.clear(); // wipe out session data		
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();

		counter.total = entityCoverListSize;
		// An empty result is reported as an error but the transaction still proceeds.
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Read on every record. Example with 500: commits happen before records 500, 1000 and so
		// on, never before the first; a value of 0 makes the modulo throw ArithmeticException.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		
		addBlobs(entityCover);
		
		// A failing record is logged and remembered but the counter still advances, so the
		// remaining records are processed.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Sleeps 200 ms after the 42nd, 84th and each further multiple of 42; an interruption is
		// ignored.
		if (counter.current%42 == 0){ // short pause every 42 records
			try {
				Thread.sleep(200l);
			} catch (InterruptedException e) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		// Notifies when the count hits a multiple of the listener's sub-step size or more than
		// 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current%importListener.getInitializationSubStepNotifySize() == 0 
				|| (thisStepTime - counter.lastStepTime) > 2500l)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit covers records since the last block commit, flagged true as the last
		// one.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Only computes the type test and returns; it never throws.
		boolean isFeeGroupCover = (entityCover instanceof FeeGroupCover);
	}

	/**
	 * Stores one entity in its own transaction and, when a marker property is set and the mode is
	 * not REMOVE, moves the marker in a second transaction: all rows with marker 1 become 0, then
	 * this entity's row becomes 1.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		
		if ((!importMode.equals("REMOVE")) && ((markerPropertyForLatestImport != null) && (!markerPropertyForLatestImport.isEmpty()))) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets the pessimistic-lock property on the entity manager before the two marker
			// updates run.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
					.executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	} 

	protected String getId(IEntity entity) {
		// The id value must be a String, otherwise the cast throws ClassCastException.
		return (String)EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Any entity other than a FeeGroup makes the cast throw ClassCastException.
		return new FeeGroupCover((net.pelnono.app.pos.common.entities.FeeGroup) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
		// no lookup caches are used
	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Only events named exactly "FeeGroup" are handled.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

	
}
