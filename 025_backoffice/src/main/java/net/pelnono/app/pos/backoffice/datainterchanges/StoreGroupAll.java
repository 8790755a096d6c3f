/*
 * Moves StoreGroup records between the business database and files, in the direction reported by
 * getDirection(). run first checks that a data interchange service is present and that no export
 * is already active. init then reads the configuration, opens the entity manager and opens the
 * smooks mapping for that direction. An import reads every file matching the configured pattern,
 * turns each into an array of covers and stores them through startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction. An export pages through all rows
 * ordered by id and writes one file per page. The fields em, smooks, file, out and exportPath are
 * set by init or the export loop and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.StoreGroupCover;
import net.pelnono.app.pos.common.entities.StoreGroup;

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
 * WorkerThread to execute a Importer for all Data as Runnable
 */
@SuppressWarnings("all")
public class StoreGroupAll extends WorkerThreadRunnable {
	/**
	 * Sets the thread name to the interchange name, so log lines that print the current thread
	 * name show which runnable they belong to.
	 */
	public StoreGroupAll() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Used as the thread name and log prefix, and passed to the data interchange service to look
	 * up per-interchange settings such as block size, superindex handling and the report
	 * directory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "StoreGroupAll";
	/**
	 * Compared with incoming event types in reactsToEventType and printed in import error lines.
	 */
	private static String MAIN_ENTITY_NAME = "StoreGroup";
	/**
	 * Selects the branch taken in doDatabaseTransactionStep and persistAndMarkAsLatestImport; no
	 * shown code assigns it, so the MERGE branch is the one taken.
	 */
	private static String importMode = "MERGE";
	
	private static final Logger log = LoggerFactory.getLogger(StoreGroupAll.class);
	/**
	 * Name of the entity property that persistAndMarkAsLatestImport flips to mark the newest
	 * import; the marking step only runs when this is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	
	// wirings
	private EntityManager em;
	/**
	 * Outer stream of the current export file; it is closed after out and also checked in run's
	 * finally block to decide whether streams are still open.
	 */
	private OutputStream file;
	/**
	 * Stream the exported text is written to, as element 2 of the array from
	 * createExportFileComponents.
	 */
	private OutputStream out;
	/**
	 * Path of the most recent export file as first created, before it is renamed; also read by the
	 * empty-page branch and getExportPath.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Configured in init to indent by 4 and write standalone UTF-8 text/xml; run never uses it.
	 */
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it must be passed back to importSource,
	 * exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks;


	/**
	 * this Thread can simultaneously run only one time
	 */
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;

	/**
	 * Reused buffer of covers for one export page; it is cleared before each page, after run
	 * finishes and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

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
	 * Drops the cached covers and removed entities when the object is garbage collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Entry point for the plain Runnable contract; runs without an import listener, so no
	 * initialization steps are reported.
	 */
	public void run() {
		run(null);
	}
	
	/**
	 * do Export only if not already running, if running tries to restart
	 * datainterchange calls are filtered for absolute path
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Reused for several log and monitor messages; only the empty-page branch and the final
		// success line set it.
		String msg = "";
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}
		
		// Claims the running state atomically from idle; a second call while one is active returns
		// after removing its progress bar, without touching the shared fields.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration configuration = null;
		// The finally block also runs when init throws, for example on a broken smooks file, so
		// the entity manager is closed and the state returns to idle before the exception leaves
		// run.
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
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(),getFilePath());
			}
			log.info(getDirection().name()+ " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == Direction.IMPORT) {
				if(importListener != null) {
					importListener.notifyInitializationStep("datainterchange StoreGroupAll load.",0.40d, 0.45d, 0,0);
				}
				// The configured file URL may be a pattern; each matching file is imported in
				// turn, and init has already returned null when none matched.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (final File fileEntry : files) {
					// Narrows the file URL to this one file's absolute path, because openStream,
					// the progress messages and the delete step below all read it back through
					// getFileURL.
					setFileURL(Paths.get(fileEntry.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Object result = null;
					{
						Instant start = Instant.now();
						if(log.isDebugEnabled()) {
							log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME, getFileURL());
						}
						// filter file and open results in memory
						InputStream contents = dataInterchange.openStream(getFileURL());
						
						// The byte count still available from the fresh stream serves as total
						// length for progress; with an average element size of 10, a 5000-byte
						// file counts as about 500 steps.
						setLength(contents.available());
						setAvgElementSize(10);
						monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
						
						// The smooks handle parses the stream starting at the StoreGroupList
						// element; a non-null result is treated below as an array of entity
						// covers.
						result = dataInterchange.importSource(smooks, contents, "StoreGroupList", "UTF-8");
						if(log.isDebugEnabled()) {
							Instant end = Instant.now();
							log.debug("{}: filtering finished for {}. Duration: {}",DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
						}
					}
					if(result != null) {
						int totalNumberOfRecords = ((IEntityCover[])result).length;
						// All covers of one file share a single counter and transaction; commits
						// happen in blocks inside the step method and once more when finishing.
						DataInterchangeCounter counter = startDatabaseTransaction(em, totalNumberOfRecords, importListener);
						for (IEntityCover entityCover : (IEntityCover[])result) {
							doDatabaseTransactionStep(em, entityCover, counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					
					// Runs once per file, after that file's records are committed.
					executePostFunctions(Direction.IMPORT, em);
					
					// finally handle each file: report errors or delete it
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport() == true) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else { // EXPORT
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export",DATA_INTERCHANGE_NAME);
				}
				// retrieve firstly all root entities
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.StoreGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.StoreGroup.class);
				Root<net.pelnono.app.pos.common.entities.StoreGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.StoreGroup.class); 
				CriteriaQuery<net.pelnono.app.pos.common.entities.StoreGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				TypedQuery<net.pelnono.app.pos.common.entities.StoreGroup> typedQuery;
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.StoreGroup> allResults = null;
				// Page size from configuration; e.g. with 500 and 1200 rows the queries start at
				// offsets 0, 500 and 1000, returning 500, 500 and 200 rows, and a fourth query at
				// 1200 returns nothing and ends the loop, leaving three files.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// create new file for this block
				do {
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt = cnt + count;
						
						// Each non-empty page gets a fresh file: element 0 is its path, element 1
						// the outer stream and element 2 the stream written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover((IEntity)entity));
						}

						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count",DATA_INTERCHANGE_NAME);
						}
						// Length counts ten units per record while each record counts as one unit,
						// so 500 records give 5000 units of progress.
						setLength(count*10); // this is a rough estimation finally!
						setAvgElementSize(1); // count each record is OK
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
	
						// export and return result into Writer
						StringWriter writer = new StringWriter();
						if(dataInterchange != null) {
							// The serializer receives a Vector copy of the page's covers and
							// writes into the StringWriter, which is then encoded as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before renaming, so the file is complete under
						// its final name.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name is the created name without its last three characters;
						// e.g. a 14-character name keeps its first 11.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						executePostFunctions(Direction.EXPORT, em);
					
						// report in monitor progress, error or warning
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached only when a query returns no rows; it deletes the path of the
						// last file created, if any page produced one.
						if(exportPath != null) { // maybe there was earlier a file created, but the resultset is empty. Lets remove this file
							deleteFile(exportPath, "EXPORT - ");
							msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					// The loop has no other exit: it ends on the first empty or null page, and
					// only an exception leaves it earlier.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished",DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} while (true);
				
			}
			Instant endTask = Instant.now();
			
			msg = "{}:{} successfully ended! Duration: {}";
			log.info(msg, DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch(FileNotFoundException e) {
			// A missing file is logged and shown in the monitor, but unlike the general handler
			// this branch neither remembers the exception nor marks the execution failed.
			msg = getDirection().name()+" Execution of {}: failed due missing file {}";
			log.error(msg, DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			msg = getDirection().name()+" Execution of {}: failed due to: ";
			log.error(msg, DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			// Stores the exception so reportErrors can show it together with record-level errors,
			// then marks the run failed.
			rememberException(e);  // store any exception to report the errors in panel OK
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Streams left open by an exception during an export page are closed here; file
			// non-null is taken as the sign that out is open too.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Releases the smooks handle and the entity manager whatever the outcome, then returns
			// to idle so a later call can run.
			if(dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if(log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	
	/**
	 * Initialize Datainterchange and EventAdmin
	 * @return
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		// Loads the settings for this interchange; base paths default to empty strings when not
		// configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("STOREGROUPALL", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try {
			// Pauses half a second before setup; an interruption is ignored and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// ignored
		}
		try {
			// Any failure from here up to the entity manager makes init return null, which run
			// treats as a reason to abort and clean up.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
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
			// The entity manager comes from the businessdata unit and is owned by this runnable:
			// run closes it in its finally block, or straight away if init returns null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		if (direction == Direction.EXPORT) {
			// The export file name is joined to the export base path with a slash; for import the
			// same joining uses the import name, which may be a pattern.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// in case of import check existence of source File
				// url can be multiple pattern and valid to any number of existing files
				// so continue to check result-array itself
				File[] files = getFilesMatchingThePattern(getFileURL());
				// A pattern that matches no file skips the whole import by returning null.
				if(files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		// The entity manager is cast to the custom type so superindex updates can be turned off
		// when the service says to omit them for this interchange.
		if(dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping is loaded from this bundle at smooks/StoreGroupAll-import.xml or
				// smooks/StoreGroupAll-export.xml, the direction name lower-cased.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if(direction == Direction.IMPORT) {
					// Only imports register this object as event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if(log.isDebugEnabled()) {
					// Reporting needs debug logging and a non-empty report directory; the report
					// goes to <directory>/StoreGroupAll-<direction>-report.html.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// Only if there is a directory to write reports on
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						StringBuilder filename = new StringBuilder();
						filename.append(directory).append("/").append(DATA_INTERCHANGE_NAME).append("-").append(direction.toString().toLowerCase()).append("-report.html");
						dataInterchange.enableReport(smooks, filename.toString());
						log.debug("Reportfile:"+filename.toString());
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Read and parse errors of the mapping file become an unchecked exception; run's
				// finally around init still closes the entity manager and resets the state.
				throw new RuntimeException("The smooks configuration file smooks/"+DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	
	/**
	 * helper to have a methodname for calling with target entity manager
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}

	public Path getExportPath() {
		return exportPath;
	}

	// -----------------------------------------------------------------------------------------
	// overridden methods from WorkerThreadRunnable are used to provide additional functionality
	// -----------------------------------------------------------------------------------------

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The index is shown starting at one, so the record at counter value 0 of 120 is logged as
		// #1/120.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;
		// Each exception type gets its own message text; every exception is stored for the later
		// report, whether or not a message was built.
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?>violation : ((ConstraintViolationException)exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				String errormsg = "The following entity could not be imported. Reason: {0}"+System.lineSeparator()+"{1}"+System.lineSeparator();
				message = MessageFormat.format(errormsg, exception.getMessage(), entityCover.getClass().getCanonicalName());
				
			}
		} else {
			if (log.isErrorEnabled()) {
				String errormsg = "The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+"{0}"+System.lineSeparator();
				message = MessageFormat.format(errormsg, entityCover.getClass().getCanonicalName());
			}
		}
		
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception); // store any for later report error
	}

	protected void addBlobs(IEntityCover entityCover) {
	}
	
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left over from earlier work before the transaction for this
		// file begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results",DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor as an error, but a counter is still returned,
		// so the finish step still commits.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange StoreGroupAll", 0.40d, 0.50d, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Before storing each record, the work done so far is committed once the counter reaches a
		// multiple of the service's block size; e.g. with 100 this happens before the 101st and
		// 201st records, never before the first.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ( (counter.current % blocksize) == 0 && counter.current > 0) {
			if(log.isDebugEnabled()) {
				log.debug("{}: going to store next results.",DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);				
			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);
		// A failing record is logged and remembered, and the loop goes on with the next one, so
		// one bad record does not stop the file.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter grows even when storing failed, so it counts records attempted, not records
		// stored.
		counter.current++;

		// small wait time for the progress bar to show up
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// ignored
			}
		}
		// inform subscriber about the current state
		long thisStepTime = System.currentTimeMillis();
		// The listener hears about progress on each multiple of its sub-step size, or when more
		// than 2.5 seconds passed since the last notice.
		if(importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange StoreGroupAll", 0.40d, 0.50d, counter.current, counter.total);
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange StoreGroupAll", 0.40d, 0.50d, counter.current, counter.total);
		}
		// The last commit takes the records after the last block boundary, e.g. records 201 to 250
		// with a block size of 100 and 250 records.
		commitToDatabase(entityManager, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if ((entityCover instanceof StoreGroupCover)) {
		}
	}
	
	/**
	 * Uses two transactions: the first stores the entity and commits; the second, run only outside
	 * REMOVE mode and with a marker property set, moves the marker to this entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// start new transaction for entity
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: storing results",DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// Merging first attaches a possibly detached entity, so remove can act on the managed
			// copy.
			entityManager.remove(entityManager.merge(entity));
		}

		if(log.isDebugEnabled()) {
			log.debug("{}: committing results",DATA_INTERCHANGE_NAME);
		}
		
		// commit transaction to get all entities stored into database
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty())) {
			// start new transaction to mark the latest imported entity
			if(log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME);
			}
			// Requests pessimistic locking for the marking transaction, so the reset and the new
			// mark can be applied as one step.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();	
			// mark all database entries as outdated
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + 
					" set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			// mark latest imported entry as true
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + 
					" set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if(log.isDebugEnabled()) {
				log.debug("{}: committing mark",DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if(log.isDebugEnabled()) {
			log.debug("{}: results persisted",DATA_INTERCHANGE_NAME);
		}		
	}
	
	protected String getId(IEntity entity) {
		// The id value is cast to String and bound to the :id parameter of the marking update.
		return (String)EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export wraps each loaded entity in a StoreGroupCover, the shape the serializer expects.
		return new StoreGroupCover((net.pelnono.app.pos.common.entities.StoreGroup)entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// True only for the exact event type StoreGroup; the comparison is case-sensitive.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
