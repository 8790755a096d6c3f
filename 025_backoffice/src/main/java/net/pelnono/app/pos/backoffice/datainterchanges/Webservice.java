/*
 * Runs a data interchange job for WebService entities in one of two directions: importing files
 * into the business database, or exporting database rows to files. run() claims the export status,
 * calls init to load configuration, open an entity manager and open the interchange handle, then
 * branches on getDirection(). Import streams each matching file through the interchange and
 * persists the resulting covers in one transaction per file, via startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction. Export pages through the rows in id
 * order and writes each page to its own renamed file. The finally block in run releases streams,
 * the interchange handle and the entity manager, then resets status for the next run.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.WebServiceCover;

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
 * Worker runnable whose instance fields (em, smooks, export streams, cover list) hold state for a
 * single run, so one instance must not execute two runs at once; run guards this with the export
 * status.
 */
public class Webservice extends WorkerThreadRunnable {
	/**
	 * Reused as the thread name, the log prefix, the block-size lookup key and the base of the
	 * interchange configuration name, so for an import init opens "smooks/Webservice-import.xml".
	 */
	private static final String DATA_INTERCHANGE_NAME = "Webservice";

	/**
	 * instantiates a 'Webservice' instance to be executed as an event callback
	 */
	public Webservice() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Matched exactly against incoming event types in reactsToEventType and used as the record
	 * label in import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "WebService";
	
	/**
	 * Chooses the write strategy in both doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; with "MERGE", covers are merged into existing rows instead of
	 * being inserted. A value other than the three checked names writes nothing, though records
	 * are still counted.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(Webservice.class);
	
	/**
	 * When this marker is empty or null, persistAndMarkAsLatestImport skips its second, marking
	 * transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init for the "businessdata" unit; closed in run's finally, or in run's init guard
	 * when init yields no configuration.
	 */
	private EntityManager em;

	/**
	 * Set per export block from createExportFileComponents together with out and exportPath; run's
	 * finally closes out and file again if a block left them set.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it must be passed to every importSource,
	 * exportSource, setEntityManager and close call for this run.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block: cleared before each block is filled, and again in finalize
	 * and at the end of run.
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

	/**
	 * perform cleanup tasks to avoid memory leaks.
	 */
	@Override
	protected void finalize() {
		// Releases the cover list and the tracked removed entities if the instance is collected
		// without a completed run.
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	/**
	 * triggers the execution of import/export activities for this type
	 */
	public void run() {
		// Entry point for scheduled or event-triggered runs, which have no UI listener to notify.
		run(null);
	}

	/**
	 * triggers the execution of import/export activities for this type
	 * 
	 * @param importListener
	 *            direct feedback for import to ui components
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Checked before the status is claimed, so returning here leaves nothing to reset.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.interchange-vendor.example");
			return;
		}
		// Returns false when another run already holds the status; this call then only removes its
		// progress bar and leaves the running job's state untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// init can return null or throw; in both cases configuration stays null, so this finally
		// closes the entity manager, drops the progress bar and frees the status. A thrown
		// exception then still propagates to the caller.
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
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(this.getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				IEntityCover[] result;
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Webservice load.", 0.4, 0.45, 0, 0);
				}
				// The configured file URL is a pattern. Each match overwrites the file URL with
				// its absolute path, so getFileURL and getFilePath below, and deleteFile, refer to
				// the current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					result = null;
	
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
	
					InputStream in = dataInterchange.openStream(getFileURL());
					// Progress is sized from the stream's available byte count, with an average
					// element size of 10.
					setLength(in.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + in.available() + " Bytes from file " + getFileURL().getPath());
	
					Object nativeExport = null;
					// Parses the stream against the "WebServiceList" root in UTF-8; a non-null
					// result is an array of entity covers.
					nativeExport = dataInterchange.importSource(smooks, in, "WebServiceList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (nativeExport != null) {
						result = (IEntityCover[]) nativeExport;
						int resultLength = result.length;
						// One transaction spans all covers of a file; the step method commits
						// intermediate blocks inside it, and finishDatabaseTransaction makes the
						// last commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, result[j], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Any remembered exception keeps the source file in place, because it is
					// deleted only after an error-free import with DeleteFileAfterImport set.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else { // EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.WebService> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.WebService.class);
				Root<net.pelnono.app.pos.common.entities.WebService> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.WebService.class);
				// Ordering by id keeps the offset paging stable between queries, so a row is not
				// skipped or repeated across blocks while the data is unchanged.
				CriteriaQuery<net.pelnono.app.pos.common.entities.WebService> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				TypedQuery<net.pelnono.app.pos.common.entities.WebService> typedQuery;
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.WebService> allResults = null;
				// Export block size from configuration. With 100, the first query reads rows 0 to
				// 99 and cnt becomes 100, the next starts at offset 100, and the first empty page
				// ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
	
						// Each non-empty block gets a fresh path, a file stream and a writer
						// stream, so every block becomes its own output file.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
	
						entityCoverList.clear();
						
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								 log.trace("prepare record id: \'{}\', domainkey: \'{}\'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
								 
							}
							entityCoverList.add(wrapInCover(entity));
						}
	
						java.io.StringWriter writer;
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// With count 50, the length is 500 at an element size of 1, so progress
						// counts ten units per exported row.
						setLength(count * 10);
						setAvgElementSize(1L);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						writer = new StringWriter();
						if (dataInterchange != null) {
							// The covers are passed as a Vector copy of the shared list, since the
							// list is cleared again for the next block.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList),
									writer);
						}
						// Bytes are written as UTF-8, and both streams are closed before the
						// rename so the file is complete when it gets its final name.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the working file name, so
						// "out.xmlabc" becomes "out.xml".
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
	
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(this.getDirection().name() +" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and flags the execution as failed before
			// cleanup runs.
			log.error(this.getDirection().name() +" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The presence of a file stream means an export block opened files; out is closed
			// before file, and an IOException here is only logged so the rest of the cleanup still
			// runs.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Releases the interchange handle before the entity manager is closed and the status
			// is reset; the status is reset last, so a new run cannot start until cleanup is done.
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null)
				em.close();
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// The execution is marked done on every path, including failures, while the failed
			// flag set above tells failures apart.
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

	/**
	 * Prepares a run. It loads the "WEBSERVICE" configuration and base paths, builds an indenting
	 * UTF-8 XML transformer and opens the entity manager. It then resolves the file URL for the
	 * direction and opens the interchange configuration. It returns null when setup throws or an
	 * import finds no file; IO or SAX errors while opening become a RuntimeException.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("WEBSERVICE",
				null);

		/* retrieve base path variables */
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		// An interrupt during this pause is swallowed and setup continues.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// Attribute set on the factory before the transformer is created, so the transformer
			// indents nested XML elements by four spaces.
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
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the base path plus "/" plus the configured name, e.g. "/data/exp"
			// and "ws.xml" give "/data/exp/ws.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Checks that at least one file matches before the run starts, so run closes the
				// entity manager and frees the status when this returns null.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
	
			} catch (URISyntaxException e) {
				// A malformed import URI is only logged; the configuration is still returned and
				// run goes on to resolve files itself.
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				this.smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable as the interchange's event listener.
					dataInterchange.setEventListener(this);
				}
	
				// hint the smooks interchanger to use the main persistence unit
				dataInterchange.setEntityManager(smooks, em);
	
				// Reporting runs only at debug level with a non-empty report directory, writing
				// e.g. "<dir>/Webservice-export-report.html".
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		
	}

	/**
	 * Logs the failed record with a 1-based position, so current 4 of total 10 appears as "#5/10".
	 * It builds a message by exception type, sends it to the log and monitor, and remembers the
	 * exception so run reports errors and keeps the source file.
	 */
	protected void logImportException(IEntityCover currentCoverEntry, Exception e, int currentRecord, int totalRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentRecord + 1), totalRecords, e);
		String violation = null;
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> v : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object value = v.getInvalidValue();
				if (log.isErrorEnabled()) {
					violation = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", v.getLeafBean(),
							v.getPropertyPath(), value, v.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				violation = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), currentCoverEntry.getClass().getCanonicalName());
			}
			
		} else {
			if (log.isErrorEnabled()) {
				violation = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						currentCoverEntry.getClass().getCanonicalName());
			}
		}
		if (violation != null) {
			log.error(violation);
			monitorError(violation);
		}
		rememberException(e);
	}

	protected void addBlobs(IEntityCover currentCoverEntry) {
	}

	/**
	 * Clears the persistence context and opens the transaction that spans the whole file; a total
	 * of zero is reported to the monitor as an empty import, but the transaction is still opened
	 * and later committed.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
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
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Webservice", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// Read for every record. With a block size of 500, commits happen before processing
		// records 500, 1000 and so on, never before the first one.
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
		// A failing record is logged and remembered, but processing continues with the next cover
		// in the same transaction.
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
		// After every 42nd record, the thread pauses 200 ms.
		if (counter.current % 42 == 0) { // little resting moment for others
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notice, whichever comes first.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Webservice", 0.4, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Webservice", 0.4, 0.5, counter.current, counter.total);
		}
		// Makes the final commit for the file's transaction, after the listener has received the
		// last count.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof WebServiceCover) {

		}
	}

	/**
	 * Writes one entity in its own committed transaction, then optionally marks it as the latest
	 * import in a second transaction. In that transaction, pessimistic locking is requested, the
	 * marker is reset from 1 to 0 on every row of the entity's class, and then set to 1 for this
	 * id only.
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
		// This local copy shadows the static field; the marking step runs only when it is
		// non-empty and the mode is not REMOVE.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		if (importMode.equals("REMOVE") == false && markerPropertyForLatestImport != null && markerPropertyForLatestImport.isEmpty() == false) {
			// mark entry as the latest import
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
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

	/**
	 * Casts the id value to String, so an entity with an id of another type raises a
	 * ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Accepts only WebService entities; any other IEntity fails the cast.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new WebServiceCover((net.pelnono.app.pos.common.entities.WebService) entity);
	}


	protected void setLookupCaches(EntityManager em) {
		// add references
	}


	/**
	 * True only for the exact event type "WebService", as the comparison is case-sensitive.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
