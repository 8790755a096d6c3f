/*
 * Imports GroupLicence records from files into the "businessdata" database, or exports them from
 * it into files, on a worker thread; getDirection() picks which. run(...) claims the shared export
 * flag, calls init(...) to read the configuration, open an entity manager and the
 * direction-specific smooks configuration, then does the chosen direction and releases everything
 * in its finally block. On import, each matching file goes through
 * dataInterchange.importSource(...). The resulting covers then pass through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction, in that
 * order. On export, id-ordered pages of entities are wrapped in covers and each page is written to
 * its own file.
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
import java.util.Iterator;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.GroupLicenceCover;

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
 * provides import/export functionality for datainterchanges. <br>
 * 
 * import in general: <br>
 * - imports all files matching the configured pattern <br>
 * - removes an import file after the import if configured and no errors occurred <br>
 * 
 * export in general: <br>
 * - gathers all records in blocks <br>
 * - exports the records of each block to an xml-file <br>
 * 
 */
public class GroupLicence extends WorkerThreadRunnable {

	/**
	 * Passed to the logger, the progress calls and the dataInterchange lookups that take a name,
	 * such as the import block size and the report directory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "GroupLicence";

	public GroupLicence() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared with incoming event types in reactsToEventType and used as the label in import
	 * error logs.
	 */
	private static String MAIN_ENTITY_NAME = "GroupLicence";

	/**
	 * Chooses the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; any value
	 * other than the three listed makes those branches do nothing.
	 */
	private static String importMode = "MERGE"; // PERSIST, MERGE or REMOVE

	private static final Logger log = LoggerFactory.getLogger(GroupLicence.class);

	/**
	 * A non-empty value names the property that persistAndMarkAsLatestImport resets to 0 on all
	 * rows and sets to 1 on the stored row.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened anew by each init(...) call and closed in run's finally block, so a run must not
	 * reuse it after it ends.
	 */
	private EntityManager em;

	/**
	 * Set per export block from createExportFileComponents(); out writes the XML, and both are
	 * closed after each block and again in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open(...) in init and passed back to every
	 * importSource, exportSource and close call.
	 */
	private Object smooks;

	/**
	 * Only reachable through these accessors here; the run guard itself uses
	 * setExportRunningIfIdle and setExportIdle.
	 */
	private Status exportStatus = Status.IDLE;
	
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Reused for each export block: cleared before it is filled and copied into a Vector for
	 * exportSource, so only the current page is held.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Releases the cover list and removed-entity bookkeeping if the object is collected without
	 * run having cleared them.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * The plain Runnable entry point runs without an initialization listener, so every
	 * importListener notification is skipped.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * executes the import or export
	 * <ul>
	 * <li>opens the smooks configuration for the current direction</li>
	 * <li>on import: reads all matching files and persists the resulting entities</li>
	 * <li>on export: gathers all entities in blocks and writes each block to a file</li>
	 * </ul>
	 */
	public void run(IEntityImportInitializationListener importListener) {

		// check preconditions
		IDataInterchange dataInterchange = getDataInterchange();
		// Nothing can be read or written without the data interchange service, so the run ends
		// before taking the export flag or opening resources.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}
		// Claims the running state only if idle, so a second concurrent call returns here and
		// leaves the active run untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// If init returns null or throws, configuration stays null and the finally block closes
		// the entity manager and resets the flag; a thrown exception still leaves run.
		DataInterchangeConfiguration configuration = null;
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

		// init has already logged why it failed, for example no import file matching the pattern.
		if (configuration == null) {
			// error has already been reported, so return immediately
			return;
		}

		Instant startTask = Instant.now();
		
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange GroupLicence load.", 0.4, 0.45, 0, 0);
				}

				// The configured file URL is a pattern, and every matching file is imported in
				// turn by the loop below.
				File[] files = getFilesMatchingThePattern(getFileURL());
				
				for (File f : files) {
					// Makes getFileURL() and getFilePath() refer to the current file, which
					// openStream, the logs and the deletion below rely on.
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);

					// --- IMPORT -----------------------------------
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

                    final InputStream contents = dataInterchange.openStream(getFileURL());
					
					// tell the progress bar what to expect
                    setLength(contents.available());
            		// Progress length is the stream's available byte count, with an assumed
            		// average of 10 bytes per element.
            		setAvgElementSize(10); // importFileSize is in bytes
            		monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					
                    // The result is cast below to an IEntityCover array; a null result skips the
                    // database step but still runs the post functions.
                    result = dataInterchange.importSource(smooks, contents, "GroupLicenceList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					if (result != null) {
						// One transaction covers the whole file: start, one step per cover, then a
						// final commit in finishDatabaseTransaction.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					// Runs once per imported file, after its entities are committed.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// Any remembered exception, including per-entity errors caught in
					// doDatabaseTransactionStep, blocks deletion of the file so it can be imported
					// again.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					}else if (isDeleteFileAfterImport()) {
						deleteFile(java.nio.file.Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}

				// ----------------------------------------------

			} else { // Direction.EXPORT

				// --- EXPORT -----------------------------------
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// Entities are read ordered ascending by id, so the first-result offsets below
				// page through them in a stable order.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.GroupLicence> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.GroupLicence.class);
				Root<net.pelnono.app.pos.common.entities.GroupLicence> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.GroupLicence.class);

				// assemble full query
				CriteriaQuery<net.pelnono.app.pos.common.entities.GroupLicence> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				// cnt is both the offset of the next page and the running total of exported
				// records.
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.GroupLicence> allResults = null;
				// Page size from configuration; each non-empty page becomes its own export file.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Example with a block size of 100 and 250 rows: pages start at offsets 0, 100,
				// 200 and 250, returning 100, 100, 50 and 0 rows; the empty fourth page ends the
				// loop.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.GroupLicence> typedQuery = em.createQuery(select);

					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();

					// An empty page also occurs right after the last full page; deleteFile is then
					// called on exportPath if a block has already set it.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg =  MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}else {
						// Advancing cnt here, before writing, sets the offset for the next query.
						int count = allResults.size();
						cnt += count;

						// Element 0 is the file path, element 1 the file stream and element 2 the
						// stream written to; the casts depend on that order.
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

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// tell the progress bar what to expect
						setLength(count*10);
						// Progress length is ten units per record with element size one, so
						// updateProgressBar(count) below advances by the record count.
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// Write to file
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole block is built in memory by the StringWriter and written in
						// one call as UTF-8 bytes.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						
						// Drops the last three characters of the file name; for example, a
						// twelve-character name is renamed to its first nine characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
						
					}
					
				} while (allResults != null && allResults.size() > 0);

				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
				// ----------------------------------------------
			}

			Instant endTask = Instant.now();

			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// This branch only logs and reports to the monitor; unlike the general branch it
			// neither remembers the exception nor marks execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure, from either direction, is reported and marks the execution as
			// failed before the cleanup in finally.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the last export streams if an exception left them open; on a normal path they
			// were already closed after the block.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e1) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e1);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}

			// Closes the manager opened by init, so the next run must call init again.
			if (em != null) {
				em.close();
			}

			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			removeProgressBar();
			
			setExecutionDone(true);
			// Releases the running state taken at the start, letting a later run proceed.
			setExportIdle();
			
			// clear the list so it does not keep the entities in memory
			entityCoverList.clear();
			// Cleared on every exit path so the last export block's entities are not kept in
			// memory.
			clearRemovedEntities();
			
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Initializes the import/export by getting the needed configuration information.
	 * 
	 * @param direction
	 * @return configuration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Configuration is looked up under the "GROUPLICENCE" key; the base paths come from the
		// shared "DATAINTERCHANGE" section and default to "".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("GROUPLICENCE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		// short pause before initializing
		try {
			// Waits 500 ms before initializing; an interruption only shortens the wait.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// ok !
		}
		
		try {
			// Builds an XML transformer that indents by four spaces and writes standalone UTF-8
			// text/xml.
			transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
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
			// Any failure up to here is logged and turns into a null configuration, which run
			// treats as "already reported".
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// remember the file path depending on the direction
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Joins base path and file name with "/", e.g. base "/data/out" and name "gl.xml" give
			// "/data/out/gl.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// The import name may be a pattern; no matching file ends initialization with null
				// so nothing is opened for the import.
				File[] files = getFilesMatchingThePattern(getFileURL());

				if (files == null || files.length == 0 ) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}

			} catch (URISyntaxException e) {
				// A malformed file URL is only logged, and initialization continues with the URL
				// already set.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads "smooks/GroupLicence-import.xml" or "smooks/GroupLicence-export.xml" from
				// this class's bundle, chosen by the lowercased direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/GroupLicence-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener, whose reactsToEventType
					// filters events by entity name.
					dataInterchange.setEventListener(this);
				}

				// Binds the entity manager opened above to the smooks handle, so both use the same
				// persistence context.
				dataInterchange.setEntityManager(smooks, em);

				// enable reporting only in debug mode
				if (log.isDebugEnabled()) {
					// A report file is only written when debug logging is on and a non-empty
					// report directory is configured.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/GroupLicence-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/GroupLicence-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		
		return configuration;
	}

	public Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * Post functions must be overridden here to do some more work after the import/export.
	 * @param direction 
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// override here to do some more work after the import/export.
	}

	/**
	 * Logging the exception and an info where it happened.
	 * 
	 * @param entityCover
	 * @param e
	 * @param current
	 * @param total
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int current, int total) {
		// current is zero-based, so the log shows it plus one, e.g. the first entity of 20 is
		// logged as #1/20.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, total, e);

		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) e;
			
			// message is overwritten on each violation, so only the last one's text reaches the
			// log and monitor below.
			Iterator<?> iter = cve.getConstraintViolations().iterator();
			while (iter.hasNext()) {
				ConstraintViolation<?> constraintViolation = (ConstraintViolation<?>) iter.next();
				Object value = constraintViolation.getInvalidValue();

				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(),
							value,
							constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
								entityCover.getClass().getCanonicalName());
			}
		}

		// message stays null when error logging is disabled, so nothing is sent to the monitor in
		// that case.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		
		// Remembered exceptions make run report errors and keep the import file.
		rememberException(e);
	}

	/**
	 * Can be overridden to pre-persist blobs of the entity. Does nothing by default.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Override here to configure and persist the import results to the database in case of direction = IMPORT.
	 * 
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 * @return
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from a previous file before the transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();	
			
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();


		// A total of zero is reported as an error, but the empty counter is still returned and the
		// final commit still runs.
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		
		// Starting time for the 2500 ms notification check in doDatabaseTransactionStep.
		counter.lastStepTime = System.currentTimeMillis();
		
		monitorProgress("found " + counter.total + " entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange GroupLicence", 0.4, 0.5, counter.current, counter.total);
		}
		
		return counter;
	}

	/**
	 * Override here to configure the import to the database in case of direction = IMPORT.
	 * 
	 * @param entityManager
	 * @param entityCover 
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size must be positive, since the modulo below throws ArithmeticException on
		// zero.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		
		// Commits before handling an entry whose zero-based index is a positive multiple of the
		// block size; with 500, commits happen before entries 500, 1000 and so on.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}

			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// Runs before validation, so any blobs are added even for entities that then fail.
		addBlobs(entityCover);

		// Per-entity failures are caught and logged so the remaining entities of the file are
		// still handled.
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

		// Counted whether or not the entity succeeded, so current always ends equal to total.
		++counter.current;
		
		// After every 42nd entity the thread pauses 200 ms.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// ok
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		// The listener is told when current is a multiple of its sub-step size or more than 2500
		// ms have passed since the last notice.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange GroupLicence", 0.4, 0.5, counter.current, counter.total);
		}
		
	}
	
	/**
	 * Override here to finish the configuration of the import to the database in case of direction = IMPORT.
	 * 
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// Sends the final count before the last commit.
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange GroupLicence", 0.4, 0.5, counter.current, counter.total);
		}
		// Commits whatever remains after the last block-size commit.
		commitToDatabase(entityManager, true, counter.current);
	}

	/** 
	 * This method can be overridden to validate the current entity before storing it in database.
	 * @param entityCover
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Default does nothing; throwing MissingReferenceException here would route the entity to
		// logImportException instead of storing it.
		if (entityCover instanceof GroupLicenceCover) {
			// no validation by default
		}
	}

	/**
	 * merges a none referenced type to the corresponding table
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	@SuppressWarnings("unused")
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Storing runs in its own transaction, committed before the marker update begins a second
		// one.
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// Merging first attaches the entity, since remove needs a managed instance.
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking is skipped for removals and when no marker property is set.
		if (importMode.equals("REMOVE") == false && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {

			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// start new transaction
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");

			// Resets every marked row to 0, then sets 1 on the stored entity's id, leaving that
			// row as the marked one after commit.
			entityManager.getTransaction().begin();
			// reset all
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			// set marker for this entity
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
	 * Returns the id of the entity.
	 * 
	 * @param entity
	 * @return
	 */
	protected String getId(IEntity entity) {
		// The id value is cast to String, so a non-String id throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Returns the wrapper for the entity.
	 * 
	 * @param entity
	 * @return
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only GroupLicence entities can be wrapped; any other IEntity fails the cast.
		return new GroupLicenceCover((net.pelnono.app.pos.common.entities.GroupLicence) entity);
	}

	/**
	 * This can be overridden in order to set up the lookup caches.
	 * 
	 * @param entityManager
	 */
	protected void  setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Is true only when the reported event type concurs with the main entity name.
	 */
	public boolean reactsToEventType(String eventType) {
		// A null event type returns false, since equals is called on the constant.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
 
}
