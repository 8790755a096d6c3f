/*
 * Runs one import or export of Department entities on a worker thread, using a data interchange
 * service and a Smooks-style configuration loaded from this bundle. An import reads every file
 * that matches the configured pattern and turns each file into an array of entity covers. Those
 * covers are persisted, merged or removed inside one transaction that is committed in blocks. An
 * export pages through the Department table ordered by id and writes each page to its own file.
 * The run method must call init first, because init fills the shared entity manager, the smooks
 * handle and the file URL; an export-status lock keeps two runs from overlapping, and run's
 * finally block releases everything.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.DepartmentCover;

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
 * Extends the worker base class, which supplies the direction, file handling, progress monitoring,
 * exception collection and the IDLE/RUNNING status helpers used below.
 */
public class Department extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "Department";

	public Department() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Entity name used to match events, to look up the import block size, the superindex setting
	 * and the report directory, and to label logged import errors.
	 */
	private static String MAIN_ENTITY_NAME = "Department";
	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport: PERSIST
	 * inserts, MERGE merges through the data interchange service and REMOVE deletes. Any other
	 * value makes both methods skip the write.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(Department.class);
/**
 * Returned by getMarkerPropertyForLatestImport; while it is empty, persistAndMarkAsLatestImport
 * skips its marking transaction.
 */
private static String markerPropertyForLatestImport = "";
private static String markerPropertyForLatestExport = "";
	/**
	 * Opened by init from the "businessdata" persistence unit and closed in run's finally block,
	 * or in run itself when init returns null.
	 */
	private EntityManager em;
	/**
	 * The export file stream and the stream written through for each block; both are closed after
	 * each block and again in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path returned by createExportFileComponents for the latest export block, before that file is
	 * renamed.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it must be passed back to importSource,
	 * exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export block: cleared, filled with covers for the current page, then copied
	 * into a Vector for exportSource.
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


	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Releases the covers and the tracked removed entities if the object is garbage-collected
		// without a completed run.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// Delegates with a null listener, so no initialization-step notifications are sent.
		this.run(null);
	}

	/**
	 * Runs the import or export and reports the progress during entity
	 * initialization at application start to the given listener.
	 * 
	 * @param importListener
	 *            - the listener to pipe the status to
	 */
	public void run(IEntityImportInitializationListener importListener) {
		
		// Without the service no smooks handle can be opened, so the run stops before taking the
		// status lock.
		IDataInterchange dataInterchange = getDataInterchange();
		
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			// without dataInterchange service we cannot run
			return;
		}
		
		// lock current run state otherwise return
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// A null configuration means init failed or found no import file. The cleanup sits in this
		// finally because the main try/finally below has not been entered yet, and it also runs if
		// init throws for a bad smooks configuration.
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
		if (configuration == null) {
			return;
		}

		// Timing and monitoring start only after a successful init, so monitorStart is always
		// paired with the monitorEnd in the finally block.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			
			if(getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Department load.", 0.4, 0.45, 0, 0);
				}
				// Each matching file is handled in turn; setFileURL switches getFileURL and
				// getFilePath to the current file's absolute path before it is opened.
				for (File importFile : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(importFile.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
	
					Object result = null;
	
					Instant start = Instant.now();
					if (log.isDebugEnabled()) { 
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The available byte count, with an average element size of 10, only feeds the
					// progress estimate.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream with the handle from init; "DepartmentList" names the root
					// list, and a non-null result is treated as an array of covers.
					result = dataInterchange.importSource(smooks, contents, "DepartmentList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}						
		
					if (result != null) {
						int entityCoverListSize = ((IEntityCover[]) result).length;
						// One transaction covers the whole file: the start call begins it, each
						// step may commit in blocks, and the finish call commits the remainder.
						DataInterchangeCounter counter = startDatabaseTransaction(em, entityCoverListSize, importListener);
						for (int index = 0; index < entityCoverListSize; index++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[index], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Per-record failures are collected by logImportException through
					// rememberException; the file is deleted only when none were collected and
					// deletion is configured.
					if (!getExceptions().isEmpty()) {
						// error - no delete of file
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						// successful operation - we can delete the file
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				} 
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Department> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Department.class);
				Root<net.pelnono.app.pos.common.entities.Department> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Department.class);
				// Ordering by id keeps the offset-based paging stable between queries.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Department> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Department> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Paging loop: cnt is both the offset and the running total. Example with 250 rows
				// and a block size of 100: offsets 0, 100 and 200 return 100, 100 and 50 rows, cnt
				// reaches 250, and the query at 250 returns nothing, which ends the loop.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Department> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets its own set of export file components, so a
						// multi-page export produces several files.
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
						// Progress is sized as ten units per record with an element size of 1, and
						// updateProgressBar advances it by the page count.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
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
						// The final three characters of the written file's name are removed to
						// form the target name, and the renamed path is reported to the monitor.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty page that ends the loop; exportPath is non-null
						// only if an earlier block, or an earlier run on this instance, set it.
						if (exportPath != null) {
							// we made no export but a file was created before
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
		
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is logged and reported to the monitor but is neither remembered as an
			// exception nor flagged as an execution failure.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure, including one thrown mid-transaction, is logged, remembered,
			// reported, and marks the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the export streams again in case the block loop was interrupted between
			// opening and closing them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException ioex) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, ioex);
				}
			}
			// The smooks handle and the entity manager are closed before the status is reset, so
			// the next run can only start after they are released.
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
			// unlock current export - set state back to IDLE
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




	/**
	 * Reads the configuration, prepares the XML transformer, opens the entity manager, resolves
	 * the file URL and opens the smooks handle. It returns null when setup of the transformer or
	 * entity manager fails, or when an import finds no matching file.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up by the upper-cased interchange name; the import and
		// export base paths default to empty strings.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"import-Basepath", "");
		
		try {
			Thread.sleep(500); // short pause before initializing
		} catch (InterruptedException e1) {
			// ignore
		}

		try {
			// Any failure while configuring the transformer or creating the entity manager returns
			// null, and run then closes whatever was opened.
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

			// create the bean entity manager
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null; // failed ...
		}

		// An export names one file under the export base path; an import path may be a pattern
		// that matches several files.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// A URISyntaxException is only logged, so the configuration is still returned even
			// though no match was checked.
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}


		IDataInterchange dataInterchange = getDataInterchange();

		// The cast requires the entity manager from the persistence service to be an
		// ICustomEntityManager; superindex updates follow the service's omit setting for this
		// entity.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));

			try {
				// Create the Smooks instance.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Department-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as an event listener; reactsToEventType
					// then filters the events by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// Report files are written only when debug logging is on and the service returns a
				// non-empty report directory.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/Department-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (java.io.IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/Department-" + direction.toString().toLowerCase()
				+ ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	/**
	 * Returns the {@link Path} to the export that has been done.
	 * 
	 * @return
	 */
	public Path getExportPath() {
		// After an export this is the path recorded for the last block before its rename, not the
		// renamed target path.
		return exportPath;
	}

	/**
	 * May be overridden in subclass
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Method to log import exception. May be overridden.
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is logged one-based, so the first record (index 0) appears as #1.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		// Each constraint violation overwrites message, so only the last violation's text reaches
		// the log and the monitor.
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> cvex : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = cvex.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cvex.getLeafBean(), cvex.getPropertyPath(), value,
							cvex.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
								exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}"
								+ System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		// The message stays null when error logging is disabled; the exception is still
		// remembered, which later prevents the file from being deleted.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Default method used during import to load blob data. May be overridden.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Default method to start a transaction. May be overridden.
	 * 
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing first detaches previously managed entities before the new transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as a monitor error, but a counter is still returned so the
		// caller's loop and finish step run normally.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Department", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Default method for the steps inside a transaction. May be overridden.
	 * 
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// Block commit: with a block size of 100, the commit at current = 100 stores records 0–99
		// before record 100 is processed; the finish step commits the remainder.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);

		// Failures from validation or the write are caught per record, so one bad record is logged
		// and counted without stopping the rest of the file.
		try {
			//validate entity
			validateEntity(entityCover);

			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				//merge entity
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances even for failed records, so progress always reaches the total.
		counter.current++;
		// Pauses 200 ms after every 42nd record.
		if (counter.current%42 == 0) {
			// pause periodically
			try { Thread.sleep(200); } catch (InterruptedException e) {}
		}

		// notify listener
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count hits a multiple of its sub-step size or when
		// more than 2.5 seconds have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Department", 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Default method to finish a transaction. May be overridden.
	 * 
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Department", 0.4, 0.5, counter.current, counter.total);
		}

		// The final commit covers whatever remains after the last block commit, including all
		// records when there were fewer than one block.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Default method to validate in import mode. May be overridden.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Performs no checks; an override may throw MissingReferenceException, which
		// doDatabaseTransactionStep passes to logImportException.
		boolean isDepartmentCover = entityCover instanceof DepartmentCover; //just to avoid warnings that methodparameter isn't used
	}

	/**
	 * Default method to persist in import and mark as latest import.
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Writes one entity in its own transaction, then optionally starts a second transaction to
		// flag it as the latest import.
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
		// Runs only when the mode is not REMOVE and the marker name is non-empty. The first update
		// clears every row flagged 1, and the second flags this entity by id, leaving it as the
		// one flagged row.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();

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
	 * Default method to get the entity id. May be overridden.
	 * 
	 * @param entity
	 * @return
	 */
	protected String getId(IEntity entity) {
		// Requires the entity's id value to be a String, because it is cast directly.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Default method to wrap an entity inside a cover. May be overridden.
	 * 
	 * @param entity
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Used for each exported row; the entity must be a Department entity for the cast to
		// succeed.
		return new DepartmentCover((net.pelnono.app.pos.common.entities.Department) entity);
	}

	/**
	 * Default method to set caches for lookups while importing. May be
	 * overridden.
	 * 
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/** {@inheritDoc} */
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact entity name, so this listener, registered by init for imports,
		// ignores events for other entities.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
