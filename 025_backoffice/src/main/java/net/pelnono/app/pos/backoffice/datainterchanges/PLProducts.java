/*
 * Runs the PLProducts data interchange, either importing Mproduct records from files through a
 * smooks configuration or exporting them in id-ordered blocks to XML files. run claims the
 * idle-to-running flag, calls init to load configuration, open an entity manager and open the
 * direction-specific smooks resource, then branches on getDirection(). Import parses each matching
 * file into IEntityCover arrays. It then drives startDatabaseTransaction, one
 * doDatabaseTransactionStep per cover and finishDatabaseTransaction. Export pages through the
 * table and writes one file per page. The entity manager, smooks handle, streams and cover list
 * are instance state that init fills and run's finally block releases.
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

import net.pelnono.app.pos.common.entities.Mproduct;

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

/**
 * Imports or exports Mproduct entities via smooks, depending on the configured
 * direction.
 */
public class PLProducts extends WorkerThreadRunnable {

	{
		// Instance initializer, run before any constructor body; log and the constant name are
		// static, so both are already set here.
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME = "PLProducts";
	/**
	 * Event type accepted by reactsToEventType and the entity label used in import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Mproduct";
	/**
	 * Selects the write operation in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * PERSIST, MERGE or REMOVE; any other value writes nothing.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(PLProducts.class);
	/**
	 * Marking in persistAndMarkAsLatestImport runs only when this is neither null nor empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init and closed in run's finally block, so each run gets a new one.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	/**
	 * Configured in init with an indent of 4 and UTF-8 standalone XML output.
	 */
	private javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory
			.newInstance();

	private javax.xml.transform.Transformer transformer;
	/**
	 * Opaque smooks handle from IDataInterchange.open; every import, export and close call on the
	 * interchange passes it back.
	 */
	private Object smooks;
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
	/**
	 * Reused for each export block and cleared before it is filled, so only the current page's
	 * covers are handed to exportSource.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Drops cover references and removed-entity bookkeeping when the object is finalized.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		this.run(null);
	}

	/**
	 * The listener may be null; every progress notification is guarded for that.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Guards against overlapping runs on the same instance; a second caller returns without
		// touching the running one's state.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, this finally closes the entity manager and resets the
		// idle flag before run returns or the exception propagates.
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
		java.time.Instant startTask = java.time.Instant.now();

		monitorStart();
		try {

			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange PLProducts load.", 0.4, 0.45, 0, 0);
				}
				// The pattern set in init can match several files; each one is parsed, persisted
				// and optionally deleted in turn.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// Replaces the pattern with the concrete file's absolute path, so getFileURL
					// and getFilePath below refer to this file.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);

					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());

					InputStream contents = dataInterchange.openStream(getFileURL());
					// The bytes available on the stream serve as the progress length, with an
					// average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// Parses the stream as UTF-8 with MproductList as the root, yielding an
					// IEntityCover array or null.
					result = dataInterchange.importSource(smooks, contents, "MproductList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					// A null result skips the database phase but still runs post functions and
					// error reporting for this file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// The file is deleted after import only when no exceptions were collected and
					// the option is on.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport())
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {

				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mproduct> criteriaQuery = criteriaBuilder.createQuery(Mproduct.class);
				Root<Mproduct> beanRoot = criteriaQuery.from(Mproduct.class);
				// Ordering by id keeps the offset paging below stable between blocks.
				CriteriaQuery<Mproduct> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<Mproduct> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Each pass fetches the next page at offset cnt; e.g. block size 100 reads rows
				// 0–99, then 100–199, until a page comes back empty.
				do {
					TypedQuery<Mproduct> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					if (allResults == null || allResults.isEmpty()) {
						// On an empty page, a file at the last export path is deleted and the
						// deletion is logged and reported.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt += count;

						// Each non-empty page gets its own output file; the returned array holds
						// the path, the file stream and the writer stream.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'",
										EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);

						// With an average element size of 1, progress length is ten units per
						// record; 50 records give a length of 500.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME,
									Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}

						// The XML is built in memory first, then written as UTF-8 bytes; both
						// streams are closed before the rename.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The new name drops the last three characters of the name from
						// createExportFileComponents; a 12-character name becomes its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						/* execute post functions if defined */
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);

					}

				} while (allResults != null && allResults.size() != 0);
				log.info(DATA_INTERCHANGE_NAME + ": export finished");
				monitorProgress("finally exported " + cnt + " records");
			}
			java.time.Instant endTask = java.time.Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			this.rememberException(e);
			this.reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes streams still open if the export failed between opening and closing a block.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the smooks handle opened in init, for both directions.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);
			// The run returns to idle here, which lets the next run pass
			// setExportRunningIfIdle.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				java.time.Instant endTask = java.time.Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null, telling run to stop, when the entity manager cannot be opened or no import
	 * file matches the pattern. The file URL is set from the base path and configured file name.
	 * The smooks resource smooks/PLProducts-import.xml or -export.xml is opened from this bundle.
	 * An IOException or SAXException while opening it becomes a RuntimeException.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		final DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("PLPRODUCTS", null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"export-Basepath", "");

		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// Entities are read and written through the businessdata persistence unit.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// A URISyntaxException here is only logged, and init goes on to open smooks.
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
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(this.getClass()),
						"smooks/PLProducts-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType then
					// filters events to Mproduct.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Report output is enabled only when debug logging is on and a report directory is
				// set, writing e.g. <dir>/PLProducts-import-report.html.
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
			} catch (java.io.IOException | org.xml.sax.SAXException e) {
				log.error("", e);
				throw new RuntimeException(
						"The smooks configuration file smooks/PLProducts-" + direction.toString().toLowerCase()
								+ ".xml" + " seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
		// no post functions defined
	}

	/**
	 * Logs the failing record as one-based, so intCurrent 0 of 10 prints #1/10. It builds a reason
	 * message per exception type only when error logging is enabled. The exception is always kept
	 * via rememberException so run reports it afterwards.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int intCurrent, int totalRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, intCurrent + 1, totalRecords, e);
		String message = null;
		if (e instanceof javax.validation.ConstraintViolationException) {
			// Each violation overwrites message, so only the last one's text is logged and sent to
			// the monitor.
			for (javax.validation.ConstraintViolation<?> cv : ((javax.validation.ConstraintViolationException) e)
					.getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(),
							cv.getPropertyPath(), value, cv.getMessage());
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), entityCover.getClass().getCanonicalName());
		} else {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		this.rememberException(e);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// put here code to include blobs for specific entities
	}

	/**
	 * Clears the persistence context so entities from an earlier file are detached, then opens the
	 * transaction the steps write into. A total of zero is reported as an error, but the counter
	 * is still returned and the later commit still runs.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int resultLength,
			IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();

		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = resultLength;
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Writes one cover using importMode, counting it whether or not it failed. A failure is logged
	 * and remembered instead of aborting the loop.
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Used as a divisor, so the configured number of entries must be positive.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling the next record once a full block is pending; with block size
		// 100, commits happen when current reaches 100, 200 and so on, never at 0.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;

		// Pauses 200 ms after every 42nd record, e.g. after records 42 and 84.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when current is a multiple of its sub-step size or more than 2.5
		// seconds have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}

	}

	/**
	 * Sends a final progress update, then commits the records left over since the last block
	 * commit.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		commitToDatabase(em, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover) {
			// add your optional validation code in this section
		}
	}

	/**
	 * Writes one entity in its own committed transaction. When a marker property is set and the
	 * mode is not REMOVE, a second transaction takes a pessimistic lock and resets the marker from
	 * 1 to 0 on every row of the entity's class. It then sets the marker to 1 on this entity's id,
	 * leaving it as the only marked row.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}

		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1" + " where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);

	}

	/**
	 * Assumes the entity's id value is a String; another id type fails the cast.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Every exported entity must be an Mproduct, or the cast fails.
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover((Mproduct) entity);
	}

	protected void setLookupCaches(EntityManager em) {
		// hook to prepare lookup caches before the import of a file
	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Only the Mproduct event type is accepted; the comparison is case-sensitive and null
		// yields false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
