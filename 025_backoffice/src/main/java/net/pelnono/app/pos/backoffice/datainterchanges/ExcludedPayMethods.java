/*
 * Imports and exports ExcludedPayMethods records between files and the businessdata database,
 * using a handle opened from a per-direction XML configuration through IDataInterchange. run
 * refuses to start while another run is active, calls init to load settings, open the entity
 * manager and open that handle, and then branches. Import parses each file that matches the
 * configured pattern into covers and stores them through the start, step and finish transaction
 * methods. Export pages through entities ordered by id and writes one file per page. The entity
 * manager, stream, export path and cover list fields carry state between run, init and the
 * transaction helpers, so each instance handles one run at a time.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ExcludedPayMethodsCover;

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
 * Runs as a worker whose progress, error and export-state helpers come from WorkerThreadRunnable.
 */
public class ExcludedPayMethods extends WorkerThreadRunnable {

	private final static String DATA_INTERCHANGE_NAME = "ExcludedPayMethods";

	public ExcludedPayMethods() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "ExcludedPayMethods";
	/**
	 * Chooses how doDatabaseTransactionStep and persistAndMarkAsLatestImport store each record:
	 * PERSIST, MERGE or REMOVE; any other value stores nothing.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(ExcludedPayMethods.class);

	/**
	 * The latest-import marking in persistAndMarkAsLatestImport runs only when this property is
	 * non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Created in init and closed in the finally block of run, so each run opens its own entity
	 * manager.
	 */
	private EntityManager em;
	/**
	 * file is the raw output stream and out is the stream written to; both are closed after each
	 * exported page and again in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Keeps the path of the last export page after run ends, and getExportPath returns it.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * The handle returned by dataMgr.open in init; it is passed to every import, export and close
	 * call on the data interchange.
	 */
	private Object smooks;
	/**
	 * Starts IDLE; run sets it to running through setExportRunningIfIdle and back to idle when it
	 * finishes.
	 */
	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export page: it is cleared before each page is filled and again in run's
	 * finally block.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status s) {
		exportStatus = s;
	}
 
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Clears the cover list and the removed entities when the object is finalized.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an import listener, so no initialization steps are reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataMgr = getDataInterchange();
		if (dataMgr == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// Only one run may be active at a time; a second call returns at once without touching the
		// running one.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// If init returns null or throws, the finally block closes the entity manager and sets the
		// state back to idle before anything else runs; an exception still propagates afterwards.
		DataInterchangeConfiguration config = null;
		try {
			config = init(getDirection());
		} finally {
			if (config == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if (config == null) {
			return;
		}

		Instant startTask = Instant.now();
		monitorStart();

		try {

			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			// Any direction other than IMPORT takes the export branch.
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange ExcludedPayMethods load.", 0.4, 0.45, 0, 0);
				}

				// The pattern set by init can match several files; each one gets its own parse and
				// transaction.
				File[] filenames = getFilesMatchingThePattern(getFileURL());
				for (File absoluteFilename : filenames) {
					// Points the file URL at the current matching file, so later getFileURL and
					// getFilePath calls refer to it.
					setFileURL(Paths.get(absoluteFilename.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);

					Object result = null;
					Instant startFiltering = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream input = dataMgr.openStream(getFileURL());
					// available() supplies the byte length used for progress; together with an
					// average element size of 10 it scales the progress bar.
					setLength(input.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + input.available() + " Bytes from file " + getFileURL().getPath());
					// The result is read as an array of IEntityCover built by the configured
					// parser from the ExcludedPayMethodsList element.
					result = dataMgr.importSource(smooks, input, "ExcludedPayMethodsList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant endFiltering = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), //$NON-NLS-2$
								Duration.between(startFiltering, endFiltering));
					}

					if (result != null) {
						// Every cover in the result is stored through one start-step-finish
						// sequence, which commits in blocks and then once at the end.
						int listSize = ((IEntityCover[]) result).length;
						DataInterchangeCounter cnt = startDatabaseTransaction(em, listSize, importListener);
						for (int i = 0; i < listSize; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], cnt, importListener, dataMgr);
						}
						finishDatabaseTransaction(em, cnt, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);
					// A file is deleted after import only if no exception has been recorded;
					// recorded errors are reported and the file is kept.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else { // EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// Orders by id so that the offset paging below returns each row once, as long as
				// the table does not change during the export.
				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.ExcludedPayMethods> cq = cb
						.createQuery(net.pelnono.app.pos.common.entities.ExcludedPayMethods.class);
				Root<net.pelnono.app.pos.common.entities.ExcludedPayMethods> bean = cq
						.from(net.pelnono.app.pos.common.entities.ExcludedPayMethods.class);
				cq.select(bean).orderBy(cb.asc(bean.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.ExcludedPayMethods> jpaResultList = null;
				// The page size from the configuration; each non-empty page becomes its own export
				// file.
				int numOfEntries = config.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Pages by offset, for example with a block size of 100: offsets 0, 100, 200 and
				// so on, until a page comes back empty and ends the loop.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.ExcludedPayMethods> q = em.createQuery(cq);
					q.setFirstResult(cnt);
					q.setMaxResults(numOfEntries);
					jpaResultList = q.getResultList();
					// An empty page removes the file at the recorded export path, if a path has
					// been recorded.
					if (jpaResultList == null || jpaResultList.isEmpty()) {
						if (this.exportPath != null) {
							//no entities found, so delete generated file
							deleteFile(this.exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int size = jpaResultList.size();
						cnt += size;
						// Each page gets new file components: the path, the raw stream and the
						// stream to write to.
						Object[] components = createExportFileComponents();
						this.exportPath = (Path) components[0];
						this.file = (OutputStream) components[1];
						this.out = (OutputStream) components[2];

						// The cover list is cleared first so that a page holds only the entities
						// of that page.
						entityCoverList.clear();
						for (IEntity jpaEntity : jpaResultList) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(jpaEntity), EntityUtils.getDomainKeyValue(jpaEntity));
							}
							entityCoverList.add(wrapInCover(jpaEntity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						//TODO setLength(size) could be used, if a progress bar with a real value range is required
						setLength(size * 10);
						// With setLength(size * 10) and an average element size of 1, the progress
						// bar is scaled to the page size.
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(size));
						}

						// The page is serialized to a string first and then written as UTF-8 bytes
						// in one write.
						StringWriter stringWriter = new StringWriter();
						if (dataMgr != null) {
							dataMgr.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), stringWriter);
						}

						// Both streams must be closed before renaming, so that the file is
						// complete on disk under its final name.
						out.write(stringWriter.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = this.exportPath.getFileName().toString();
						// The final name drops the last three characters of the written name; for
						// example a 12-character name keeps its first 9.
						Path targetExportPath = renameFile(this.exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(size);
					}
				} while (jpaResultList != null && jpaResultList.size() != 0);

				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask)); // $NON-NLS-2$

		} catch (FileNotFoundException fnf) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), fnf);
			monitorError(fnf);
		} catch (Exception ex) {
			// Other failures are recorded as an exception, reported, and flag the run as failed; a
			// missing file is only logged and sent to the monitor.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, ex);
			monitorError(ex);
			rememberException(ex);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams are closed again here so that an export that fails while writing does
			// not leave them open.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch(IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// The handle is closed and the entity manager released on success and on failure.
			if (dataMgr != null)
				dataMgr.close(smooks);
			if (em != null)
				em.close();

			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			removeProgressBar();
			setExecutionDone(true);
			// Returning to idle here lets the next run start, whatever the outcome of this one.
			setExportIdle();

			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();

			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when setup fails or when an import finds no matching file, which makes run
	 * stop; a parser configuration error is thrown as a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {

		// Export and import base paths default to an empty string, which gives file URLs that
		// start with a slash.
		DataInterchangeConfiguration config = ConfigurationServiceBinder.getInterchangeConfiguration("EXCLUDEDPAYMETHODS", null);
		String exportBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String importBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// Waits half a second before setup; an interruption is ignored.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		// Sets up the XML transformer with four-space indentation, UTF-8, standalone and text/xml.
		try {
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

			// Failing to open the entity manager is logged and ends the run through a null return.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// For export the URL is a single file name; for import it is a pattern that can match
		// several files.
		if (direction == Direction.EXPORT) {
			setFileURL(exportBasePath + "/" + config.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(importBasePath + "/" + config.getImportFilename());
				File[] filenames = getFilesMatchingThePattern(getFileURL());
				// An import with no matching file is skipped, and run receives null.
				if (filenames == null || filenames.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		// Without a data interchange service, init returns the configuration without opening a
		// handle; run has already checked for it.
		IDataInterchange dataMgr = getDataInterchange();

		if (dataMgr != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataMgr.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			// The configuration file name depends on the direction, such as
			// smooks/ExcludedPayMethods-import.xml for import.
			try {
				smooks = dataMgr.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/ExcludedPayMethods-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this object as the event listener for the interchange.
				if (direction == Direction.IMPORT) {
					dataMgr.setEventListener(this);
				}

				// Gives the handle the same entity manager that the transaction methods use.
				dataMgr.setEntityManager(smooks, em);
				// A report file is enabled only when debug logging is on and a report directory is
				// configured; it is named after the interchange and the direction.
				if (log.isDebugEnabled()) {
					String directory = dataMgr.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataMgr.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/ExcludedPayMethods-" + direction.toString().toLowerCase()
						+ ".xml seems to contain an error.");
			}
		}
		return config;

	}

	public Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * Called after each imported file and each exported page; it does nothing here and subclasses
	 * can override it.
	 */
	protected void executePostFunctions(Direction direction, EntityManager cem) {
	}

	/**
	 * Logs a record that failed to store, with a 1-based position, for example "#5/20" for index
	 * 4, then records the exception so that run reports it.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumOfRecords,
			int totalNumOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumOfRecords + 1, totalNumOfRecords, exception);

		String msg = null;

		// For validation failures the message names the bean, the property path, the invalid value
		// and the message of each violation.
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> violations = ((ConstraintViolationException) exception).getConstraintViolations();
			for (ConstraintViolation<?> item : violations) {
				Object value = item.getInvalidValue();
				if (log.isErrorEnabled()) {
					msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", item.getLeafBean(), item.getPropertyPath(),
							value, item.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			// Any exception that is neither a constraint violation nor a missing reference is
			// reported as a possible duplicate entity.
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}

		// No message is set while error logging is disabled, but the exception is still recorded
		// below.
		if (msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		rememberException(exception);
	}

	/**
	 * Called on every import step before validation; it does nothing here and subclasses can
	 * override it.
	 */
	protected void addBlobs(IEntityCover entityCover) {

	}

	/**
	 * Clears the persistence context and opens the transaction that later steps write into; the
	 * caller must end it with finishDatabaseTransaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int size,
			IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", MAIN_ENTITY_NAME); //$NON-NLS-1$
		}

		DataInterchangeCounter dataInterchangeCnt = new DataInterchangeCounter();
		dataInterchangeCnt.total = size;

		// A file that yields zero covers is sent to the monitor as an error, but the transaction
		// still starts and is finished normally.
		if (dataInterchangeCnt.total == 0) {
			monitorError("no data found after import!");
		}

		dataInterchangeCnt.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + dataInterchangeCnt.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, dataInterchangeCnt.current,
					dataInterchangeCnt.total);
		}

		return dataInterchangeCnt;
	}

	/**
	 * Stores one cover inside the open transaction, commits in blocks, pauses and reports
	 * progress; a failed record is logged and skipped, not rethrown.
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter cnt,
			IEntityImportInitializationListener importListener, IDataInterchange dataMgr) {
		final int blocksize = dataMgr.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits before the record at each multiple of the block size; with a block size of 50,
		// the first 50 records are committed when record 51 arrives. A block size of zero makes
		// the modulo throw an ArithmeticException.
		if ((cnt.current % blocksize) == 0 && cnt.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", MAIN_ENTITY_NAME);
			}

			commitToDatabase(em, false, cnt.current);

			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", MAIN_ENTITY_NAME, cnt.current); //$NON-NLS-1$
			}
		}

		// add BLOB information
		addBlobs(entityCover);

		try {

			// Validation runs before the store; a MissingReferenceException is handled like any
			// other store failure.
			validateEntity(entityCover);

			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataMgr.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}

		} catch (Exception e) {
			logImportException(entityCover, e, cnt.current, cnt.total);
		}
		// The counter advances for failed records too, so current always counts the records
		// processed.
		cnt.current++;

		// Pauses for 200 ms after every 42 records; an interruption is ignored.
		if (cnt.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long now = System.currentTimeMillis();
		// Progress is reported on every multiple of the listener's sub-step size, or when more
		// than 2.5 seconds have passed since the last report.
		if (importListener != null
				&& ((cnt.current % importListener.getInitializationSubStepNotifySize()) == 0 || now - cnt.lastStepTime > 2500)) {
			cnt.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, cnt.current, cnt.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter cnt,
			IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, cnt.current, cnt.total);
		}

		// The final commit stores the records processed since the last block commit.
		commitToDatabase(em, true, cnt.current);
	}

	/**
	 * Only checks the cover type and throws nothing, so no cover is rejected here.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof ExcludedPayMethodsCover) {

		}

	}

	/**
	 * Stores a single entity in its own transaction, then may mark it as the latest import in a
	 * second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataMgr) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", MAIN_ENTITY_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataMgr.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", MAIN_ENTITY_NAME);
		}
		// The entity is committed before the marking step, so it stays stored even if marking
		// fails.
		em.getTransaction().commit();

		/**
		 * Mark this entry as the latest import
		 */
		final String latestImportProperty = getMarkerPropertyForLatestImport();
		// Removed entities are never marked, and marking needs a non-empty marker property.
		if (!importMode.equals("REMOVE") && (latestImportProperty != null) && !latestImportProperty.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", MAIN_ENTITY_NAME);
			}

			// Sets the EclipseLink pessimistic-lock property on the entity manager before the two
			// marking updates.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");

			// First resets the marker on every row that has it set, then sets it on this entity's
			// id, so at most one row carries the marker after the commit.
			em.getTransaction().begin();
			// reset all
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + latestImportProperty + " = 0" + " WHERE "
					+ latestImportProperty + " = 1").executeUpdate();
			// set to latest import
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + latestImportProperty + " = 1" + " where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", MAIN_ENTITY_NAME);
			}
			em.getTransaction().commit();
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", MAIN_ENTITY_NAME);
		}
	}

	/**
	 * Casts the id to String, so an entity whose id is not a String throws a ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export uses this to wrap each ExcludedPayMethods entity in the cover type that the export
	 * handle expects.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new ExcludedPayMethodsCover((net.pelnono.app.pos.common.entities.ExcludedPayMethods) entity);
	}

	/**
	 * Called before each import file is parsed; it does nothing here and subclasses can override
	 * it.
	 */
	protected void setLookupCaches(EntityManager em) {

	}

	/**
	 * Matches only the event type "ExcludedPayMethods".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
