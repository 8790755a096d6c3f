/*
 * Imports or exports MgroupRebate records as a worker task that drives a generic data interchange
 * service. run first claims the idle slot, then init reads the REBATEGROUP configuration, opens a
 * business-data entity manager and loads the direction-specific mapping handle; a null from init
 * ends the run early. Import parses every file matching the configured pattern into covers and
 * stores them in one transaction per file, with intermediate commits. Export pages through the
 * table ordered by id and writes one file per page. The entity manager, the mapping handle and the
 * export streams are instance state shared between init, run and the transaction helpers, and are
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
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.MgroupRebateCover;
import net.pelnono.app.pos.common.entities.MgroupRebate;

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

public class RebateGroup extends WorkerThreadRunnable {
	
	public RebateGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used as the task name, in log lines, in the mapping file name and as the key for the
	 * per-interchange settings fetched from the service.
	 */
	private final static String DATA_INTERCHANGE_NAME = "RebateGroup";
	/**
	 * Compared with incoming event types in reactsToEventType and used as the prefix of import
	 * error lines.
	 */
	private static String MAIN_ENTITY_NAME = "MgroupRebate";
	/**
	 * Selects the storage branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport;
	 * only PERSIST, MERGE and REMOVE match, and any other value stores nothing without an error.
	 */
	private static String importMode = "MERGE";
	private final static Logger log = LoggerFactory.getLogger(RebateGroup.class);
	/**
	 * While empty, the latest-import marker update in persistAndMarkAsLatestImport is skipped.
	 */
	private static String markerPropertyForLatestImport = "";
	@SuppressWarnings("unused")
	private static String markerPropertyForLatestExport = "";
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by the interchange service's open in init; every import, export and
	 * report call passes it back, and run's finally closes it.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: it is cleared before being filled with the covers of the
	 * current page.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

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
		// Runs without an import listener, so no initialization progress steps are reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		// Without the interchange service nothing can be parsed or written, so the run stops
		// before claiming the export slot or opening resources.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Only one run per instance may be active; a second call returns here without touching the
		// entity manager that the active run is using.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// Returns null when setup fails or when no import file matches the configured pattern. The
		// run then ends before the try block, so it does its finally cleanup itself.
		DataInterchangeConfiguration configuration = null;
		try {
			// init can also throw when the mapping file cannot be loaded; the finally below still
			// sees a null configuration, releases the entity manager and resets the state before
			// the exception leaves run.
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
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}." ,DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange RebateGroup load.", 0.4, 0.45, 0, 0);
				}
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Each matching file is handled in turn, and setFileURL rewrites the shared URL so
				// that getFileURL and getFilePath refer to the current file.
				for (File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The bytes available at open time are the size estimate that drives the
					// progress display for this file.
					setLength(contents.available());
					setAvgElementSize(10l);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The result is expected to be an array of covers; it is cast as such below,
					// and a null result skips the database step for this file.
					result = dataInterchange.importSource(smooks, contents, "MgroupRebateList", "UTF-8");
					

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",
								DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						IEntityCover[] entityCoverList = null;
						entityCoverList = (IEntityCover[]) result;
						int entityCoverListSize = entityCoverList.length;
						
						// One transaction per file: it is opened here, committed in blocks by the
						// step method and finally committed by finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, entityCoverListSize, importListener);
						
						for (int i = 0; i < entityCoverListSize; i++) {
							doDatabaseTransactionStep(em, entityCoverList[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The source file is deleted only when no exception has been recorded;
					// otherwise it stays in place and the collected errors are reported.
					if (getExceptions().isEmpty()) {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					} else {
						reportErrors();
					}
				}

			} else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<MgroupRebate> criteriaQuery = criteriaBuilder.createQuery(MgroupRebate.class);
				Root<MgroupRebate> beanRoot = criteriaQuery.from(MgroupRebate.class);
				// Ordering by id keeps the pages stable, so that offset paging neither skips nor
				// repeats rows between queries.
				criteriaQuery = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				TypedQuery<MgroupRebate> tq;
				List<MgroupRebate> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Example with a block size of 100 and 250 rows: queries at offsets 0, 100 and 200
				// return 100, 100 and 50 rows, and the query at offset 250 returns nothing, which
				// ends the loop.
				do {
					tq = em.createQuery(criteriaQuery);
					tq.setFirstResult(cnt);
					tq.setMaxResults(numOfEntries);
					allResults = tq.getResultList();
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {

						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets a fresh path and pair of streams, so every
						// block is written to its own file.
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
						
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);

						// With an average element size of 1 the progress length is ten units per
						// record, for example 1000 for a page of 100 records.
						setLength(count * 10);
						setAvgElementSize(1l);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();
						// The whole page is serialized into memory first and written as UTF-8 in a
						// single call.
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename so the file is complete when
						// it gets its final name.
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the created file name;
						// for example, a 12-character name keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				} while ((allResults != null) && (allResults.size() != 0));
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");

			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (java.lang.Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);

			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
			
		} finally {
			// Streams left open by a page that failed before its own close are closed here; out is
			// closed before file, matching the order on the normal path.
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
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			// Marking the execution done and the export idle lets a later call to run pass the
			// guard again.
			setExecutionDone(true);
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

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Both base paths fall back to an empty string, so an unset base path yields a file URL
		// beginning with a slash.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("REBATEGROUP", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		
		try {
			
			// The transformer is set to write indented, standalone UTF-8 XML with four-space
			// indentation.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// The entity manager opened here is owned by run, which closes it in its finally block
			// or in the early-exit path when init returns null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (java.lang.Exception e) {
			log.error("", e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Returning null here makes run skip the task while still closing the entity
				// manager that was just opened.
				if ((list == null) || (list.length == 0)){
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
					
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping file is chosen by direction, for example
				// smooks/RebateGroup-import.xml or smooks/RebateGroup-export.xml inside this
				// bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this task as the event listener; exports never receive
					// events through it.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// A report file is written only when debug logging is on and the service names
					// a non-empty report directory.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-" + "report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Load or parse errors become an unchecked exception, which escapes init and run
				// after run's cleanup.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * No-op hook called after each imported file and after each exported page.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// Record numbers are shown one-based, for example the first record as 1 of the total.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
	        // Each violation rebuilds the message, so the text logged afterwards is the one built
	        // for the last violation iterated.
	        for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
	            Object value = violation.getInvalidValue();
	            if (log.isErrorEnabled()) {
	            	message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
	            }
	        }
		} else if (exception instanceof MissingReferenceException) {
			// Messages are built only when error logging is enabled; otherwise nothing reaches the
			// monitor, but the exception is still remembered below.
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported."
						+ " Reason: {0}" + System.lineSeparator()
						+"{1}" + System.lineSeparator(),
						exception.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported."
						+ " A possible reason is that the entity appears twice." + System.lineSeparator()
						+"{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered exceptions decide in run whether the source file is deleted or the errors are
		// reported.
		rememberException(exception);
	}

	/**
	 * No-op hook called before each imported cover is stored.
	 */
	protected void addBlobs(IEntityCover entityCover) { }
	
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from the previous file before the new transaction
		// begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty parse result is reported to the monitor, but the transaction still begins and
		// is committed later.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime  = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange RebateGroup", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Example with a block size of 500: intermediate commits happen before storing records
		// 501, 1001 and so on, and the final commit is done by finishDatabaseTransaction.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current%blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase (entityManager, false, counter.current);

			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs (entityCover);
		
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}  else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, (IEntity)entityCover.getEntity());
			}
		} catch (Exception exception) {
			logImportException(entityCover, exception, counter.current, counter.total);
		}
		counter.current++;
		
		// Every 42nd record the thread pauses for 200 ms, for example after records 42 and 84.
		if (counter.current%42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) { }
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified when the count reaches a multiple of its sub-step size, or
			// when more than 2.5 seconds have passed since the last notification.
			if ((counter.current%importListener.getInitializationSubStepNotifySize() == 0)
				|| ((thisStepTime - counter.lastStepTime) > 2500l)) {
				counter.lastStepTime  = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange RebateGroup", 0.4, 0.5, counter.current, counter.total);
			}
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// The last notification reports the final count before the closing commit.
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange RebateGroup", 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase (entityManager, true, counter.current);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export only ever passes MgroupRebate results, which this cast relies on.
		return new MgroupRebateCover((MgroupRebate)entity);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMgroupRebateCover = entityCover instanceof MgroupRebateCover;
	}
	
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity ien,
			IDataInterchange dataInterchange) {
		// Stores the single entity in its own transaction, committed before any marker change.
		em.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if (importMode.equals("PERSIST")) {
			em.persist(ien);
		}  else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, ien);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(ien));
		}
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		em.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		
		// Removal skips the marker step, and so does an empty or null marker property.
		if ((!importMode.equals("REMOVE")) && (markerPropertyForLatestImport != null) 
				&& (!markerPropertyForLatestImport.isEmpty())) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// The marker is first cleared on every row that has it set and then set on this
			// entity's row, both in the same transaction, so that at most this update marks one
			// row.
			em.createQuery("update " + ien.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0"
					+ " WHERE " + markerPropertyForLatestImport + " = 1")
			.executeUpdate();
			
			em.createQuery("update " + ien.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1"
					+ " where id= :id")
					.setParameter("id", getId(ien)).executeUpdate();
			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	protected String getId(IEntity entity) {
		// The id must be a String; any other id type makes the cast throw.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * No-op hook called with the entity manager before each import file is parsed.
	 */
	protected void setLookupCaches(EntityManager em) { }
	
	public boolean reactsToEventType(String eventType){
		// The match is exact and case-sensitive, and a null event type gives false.
		if (MAIN_ENTITY_NAME.equals(eventType)) {
			return true;
		} else {
			return false;
		}
	}
}
