/*
 * Runs one import or export of BonusPoints records between the "businessdata" database and files,
 * on a worker thread, through an IDataInterchange service opened with a per-direction
 * configuration resource. run first claims the running state, then init loads the interchange
 * configuration, opens the entity manager and the interchange handle. An import streams each file
 * matching the configured name pattern inside its own transaction. An export pages through all
 * records ordered by id and writes one file per block. startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction form a begin, step and commit sequence
 * that shares the entity manager, a DataInterchangeCounter and the static import mode.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.BonusPointsCover;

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

@SuppressWarnings("all")
public class BonusPoints
		extends
			WorkerThreadRunnable {

	/**
	 * Key passed to the interchange for per-interchange settings (superindex, import block size,
	 * report directory), and part of the resource name, e.g. "smooks/BonusPoints-export.xml" for
	 * an export.
	 */
	private static final String DATA_INTERCHANGE_NAME = "BonusPoints";

	public BonusPoints() {
		super();
		if (log.isDebugEnabled())
			log.debug("instantiated");
		setName("BonusPoints");
	}

	/**
	 * Prefix of each import error log line and the only event type reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "BonusPoints";
	/**
	 * "PERSIST" inserts, "MERGE" hands the record to the interchange and "REMOVE" deletes it; any
	 * other value makes the write steps do nothing. Being static, it is shared by every instance.
	 */
	private static String importMode = "PERSIST";

	private static final Logger log = LoggerFactory.getLogger(BonusPoints.class);

	/**
	 * Holds the value getMarkerPropertyForLatestImport returns; while empty,
	 * persistAndMarkAsLatestImport runs no marker updates.
	 */
	private static String markerPropertyForLatestImport = ""; // empty means no
	// marking

	private static String markerPropertyForLatestExport = ""; // empty means no
	// marking

	private javax.persistence.EntityManager em;
	/**
	 * Streams of the export block being written; a non-null file tells the finally block in run
	 * that they are still open.
	 */
	private java.io.OutputStream file;
	private java.io.OutputStream out;
	private java.nio.file.Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; importSource, exportSource, setEntityManager,
	 * enableReport and close all take it.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;
	/**
	 * Buffer of covers for one export block; cleared before each block, at the end of run and in
	 * finalize.
	 */
	private java.util.List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return this.exportStatus;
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
		if (log.isDebugEnabled())
			log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so no initialization-step notifications are
		// sent.
		this.run(null);
	}

	/**
	 * Returns early, without touching the status, when no interchange service is present.
	 * Otherwise every outcome after init ends in the finally block, which closes the streams, the
	 * handle and the entity manager and restores the idle state.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// A false return means another run holds the running state; the status is left as it is.
		if (!setExportRunningIfIdle()) {
			// this datainterchange is already running
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			this.removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init returns null when transformer or entity manager setup fails or no import file
		// matches. init can also throw for a faulty configuration resource. In either case
		// configuration stays null, so the entity manager is closed and the idle state restored
		// here; a thrown exception then leaves run.
		try {
			configuration = init(this.getDirection());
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
			this.log.info(this.getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			// Importing from file
			if (this.getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange BonusPoints load.", 0.4, 0.45, 0, 0);
				// Each matching file replaces the file URL with its absolute path, so openStream,
				// the logs and the later delete all refer to that file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() serves only as a size estimate for progress, with an assumed 10
					// bytes per element.
					this.setLength(contents.available());
					this.setAvgElementSize(10);
					this.monitorProgress(
							"going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Process
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					this.executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Error case?
					if (!this.getExceptions().isEmpty()) {
						this.reportErrors();
					} else {
						if (isDeleteFileAfterImport())
							deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				// Preparing Exports
				javax.persistence.criteria.CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.pos.common.entities.BonusPoints> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.BonusPoints.class);
				javax.persistence.criteria.Root<net.pelnono.app.pos.common.entities.BonusPoints> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.BonusPoints.class);
				// Ordering by id keeps the page boundaries stable between the offset queries
				// below.
				criteriaQuery = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				java.util.List<net.pelnono.app.pos.common.entities.BonusPoints> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				this.monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Pages until a query returns nothing. With 250 rows and a block size of 100,
				// offsets 0, 100 and 200 return 100, 100 and 50 rows; offset 250 returns none and
				// ends the loop. Each non-empty page gets its own file.
				do {
					javax.persistence.TypedQuery<net.pelnono.app.pos.common.entities.BonusPoints> typedQuery = em
							.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if ((allResults != null) && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Element 0 is the target path, element 1 the file stream and element 2
						// the stream written to.
						Object[] data = createExportFileComponents();
						exportPath = (java.nio.file.Path) data[0];
						file = (java.io.OutputStream) data[1];
						out = (java.io.OutputStream) data[2];

						// Invoke marshaller
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress for this block counts 10 units per record, each element
						// weighing 1.
						this.setLength(count * 10);
						this.setAvgElementSize(1);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<Object>(entityCoverList), writer);
						}
						// The whole block is serialized into memory first, then written as UTF-8
						// bytes.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Cleared so the finally block does not close the streams a second time.
						file = null;
						String newname = exportPath.getFileName().toString();
						// The written file is renamed to its name without the last three
						// characters, so a name shorter than three characters makes substring
						// throw.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						this.executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						this.monitorProgress(
								"exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath());
						updateProgressBar(count);

					} else {
						// On the empty page, exportPath still holds the path from the last written
						// block, or null if this instance never wrote one.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							this.monitorProgress(msg);
						}

					}
				} while ((allResults != null) && (allResults.size() != 0));

				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(this.getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is logged, remembered, reported and marks the run as failed before
			// the cleanup in finally.
			log.error(this.getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Only true when a block failed between opening and closing its streams.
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
			this.removeProgressBar();
			// Marks execution done and idle, so a new run can claim the running state.
			setExecutionDone(true);
			setExportIdle();
			this.entityCoverList.clear();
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
	 * Returns null on failed setup or, for an import, when no file matches the pattern. Base paths
	 * default to "", so an unset export base with filename "bp.xml" yields "/bp.xml".
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("BONUSPOINTS", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");
		try {
			// Fixed 500 ms pause before setup; an interrupt is ignored and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// The transformer is configured for four-space indented, standalone UTF-8 XML; any
			// failure here or while opening the entity manager returns null.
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
			em = getPersistenceService().getEntityManagerFactory("businessdata")
					.createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// A URISyntaxException from the pattern lookup is only logged, and init goes on with
			// the URL already set.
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
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(
					dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Only an import registers this object as event listener; an export just binds the
				// entity manager to the handle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);

				dataInterchange.setEntityManager(smooks, em);
				// A report is written only with debug logging on and a non-empty report directory,
				// e.g. "<dir>/BonusPoints-import-report.html".
				if (log.isDebugEnabled()) {
					String directory = dataInterchange
							.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Parse or read failures of the configuration resource become an unchecked
				// exception, which leaves init and run.
				throw new RuntimeException("The smooks configuration file " + "smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public java.nio.file.Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * Empty hook, called after each imported file and after each exported block with the same
	 * entity manager.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, javax.persistence.EntityManager entityManager) {
	}

	/**
	 * The position is logged one-based: current 4 of total 10 appears as "#5/10". Messages are
	 * built only when error logging is enabled, but the exception is always remembered, which
	 * later blocks deletion of the import file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(),
						entityCover.getClass().getCanonicalName());
		} else if (log.isErrorEnabled()) {
			// Any exception that is neither a constraint violation nor a missing reference gets
			// this generic text naming the cover class.
			message = MessageFormat.format(
					"The following entity could not be imported. A possible reason is that the entity appears twice."
							+ System.lineSeparator() + "{0}" + System.lineSeparator(),
					entityCover.getClass().getCanonicalName());
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Clearing the persistence context before begin drops entities managed earlier. A total of
	 * zero is reported as an error, yet the counter is still returned.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if(importListener != null)
			importListener.notifyInitializationStep("datainterchange BonusPoints", 0.4, 0.5, counter.current,
					counter.total);
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// Store every configured number of entities
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling the next record whenever the count is a non-zero multiple of the
		// block size; with 100, the commit runs just before the 101st record. A block size of 0
		// makes the modulo throw ArithmeticException.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		// A failing record is logged and remembered rather than rethrown, so the remaining records
		// still go through and the counter still advances.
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
		// Pauses 200 ms after every 42nd record; an interrupt is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener on every sub-step multiple, or when more than 2500 ms have passed
		// since the last notification.
		if (importListener != null
				&& (counter.current % importListener.getInitializationSubStepNotifySize() == 0
						|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange BonusPoints", 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange BonusPoints", 0.4, 0.5, counter.current,
					counter.total);
		// The final commit, passing true together with the number of records processed.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Only BonusPointsCover instances are checked; customer, product and store are required in
	 * that order, and the first missing one throws.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.BonusPointsCover) {
			if (((BonusPointsCover) entityCover).getCustomer() == null) {
				throw new MissingReferenceException(
						"The reference BonusPoints.customer is required, but could not be found.");
			}

			if (((BonusPointsCover) entityCover).getProduct() == null) {
				throw new MissingReferenceException(
						"The reference BonusPoints.product is required, but could not be found.");
			}

			if (((BonusPointsCover) entityCover).getStore() == null) {
				throw new MissingReferenceException(
						"The reference BonusPoints.store is required, but could not be found.");
			}

		}
	}

	/**
	 * Writes one entity in its own committed transaction. Unless the mode is REMOVE and when a
	 * marker property is set, a second locked transaction sets the marker from 1 to 0 on all rows,
	 * then to 1 on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(javax.persistence.EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// Persist
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if (this.importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (this.importMode.equals("MERGE")) {

			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (this.importMode.equals("REMOVE")) {
			// Merging first gives a managed instance that remove accepts even when the passed
			// entity is detached.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();
		// reset "latest" marker
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled())
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				entityManager
						.createQuery(
								"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
										+ " = 0 " + "WHERE " + markerPropertyForLatestImport + " = 1")
						.executeUpdate();
				// set "latest" marker
				entityManager.createQuery(
						"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
								+ " = 1 " + "where id= :id")
						.setParameter("id", getId(entity)).executeUpdate();
				if (log.isDebugEnabled())
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				entityManager.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Throws ClassCastException when the entity's id is not a String.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Only BonusPoints entities are accepted; any other type fails the cast.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.BonusPointsCover(
				(net.pelnono.app.pos.common.entities.BonusPoints) entity);
	}

	/**
	 * Hook called before each import file is read; does nothing here.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// do nothing
	}

	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
