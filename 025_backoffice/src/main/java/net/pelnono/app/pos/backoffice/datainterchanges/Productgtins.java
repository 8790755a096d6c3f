/*
 * Imports and exports Mgtin entities between files and the "businessdata" persistence unit, using
 * a Smooks configuration opened through the data interchange service. run first calls init, which
 * reads the configuration, opens the entity manager and Smooks, and resolves the file URL. An
 * import converts each matching file into an array of entity covers and stores them in one
 * transaction per file. An export pages through the entities ordered by id and writes one file per
 * block. The entity manager, the Smooks handle, the export streams and the cover list are instance
 * state shared by these steps, and the finally block of run releases them.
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

import net.pelnono.app.pos.backoffice.datainterchange.ProductsGtinAction;
import net.pelnono.app.pos.backoffice.datainterchange.covers.MgtinCover;
import net.pelnono.app.pos.common.entities.Mgtin;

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
 * Worker that imports or exports {@link Mgtin} entities through a Smooks
 * based datainterchange.
 */
public class Productgtins extends WorkerThreadRunnable {

	/**
	 * Sets the worker's name to the interchange name, which also appears in every log line and
	 * progress message.
	 */
	public Productgtins() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME = "Productgtins";
	/**
	 * Name used both in import error logs and in reactsToEventType, so it must match the event
	 * type the interchange emits for this entity.
	 */
	private static String MAIN_ENTITY_NAME = "Mgtin";
	/**
	 * Selects how each imported cover is stored; doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport compare it to exactly PERSIST, MERGE or REMOVE, and any other
	 * value stores nothing.
	 */
	private static String importMode = "MERGE"; // PERSIST, MERGE, REMOVE
	private static final Logger log = LoggerFactory.getLogger(Productgtins.class);
	/**
	 * An empty value makes persistAndMarkAsLatestImport skip the marker transaction entirely.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Created in init and closed in the finally block of run, so each run works with its own
	 * entity manager.
	 */
	private EntityManager em;

	/**
	 * Raw and wrapping streams of the current export file; the finally block of run closes them if
	 * an export block failed before closing them itself.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory;

	private Transformer transformer;
	/**
	 * Opaque Smooks handle returned by the interchange's open call; every importSource,
	 * exportSource and close call receives it back.
	 */
	private Object smooks;

	{
		transformerFactory = TransformerFactory.newInstance();
	}

	private Status exportStatus;
	{
		// Starts idle; run switches it to running and back so that two runs of the same worker
		// cannot overlap.
		exportStatus = Status.IDLE;
	}

	/**
	 * Reused across export blocks: cleared before each block is filled and again when run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Returns the property used to mark the latest import, or the empty
	 * String if there is none.
	 *
	 * @return markerPropertyForLatestImport or the empty String
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Releases covers and removed-entity bookkeeping still held if the worker is collected
		// without a completed run.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#run()
	 */
	@Override
	public void run() {
		// Runs without a progress listener, so import progress reaches only the monitor and the
		// log.
		run(null);
	}

	/**
	 * Runs the import or export according to the direction set before.
	 * Imports read all files matching the configured pattern and persist the
	 * results; exports write the entities in blocks to export files.
	 *
	 * @param importListener
	 *            the listener that is informed about the import progress, may
	 *            be null
	 */
	public void run(IEntityImportInitializationListener importListener) {

		// Without the interchange service nothing can be parsed or written, so the run ends before
		// any state changes.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.download.example");
			return;
		}
		// If another run already holds the running state, this call only removes its progress bar
		// and returns, leaving the active run's entity manager and streams untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// abort if the initialization fails
		DataInterchangeConfiguration configuration = null;
		// The finally block covers both a null result and an exception from init, which throws on
		// a broken Smooks file; either way the entity manager is closed and the state reset to
		// idle, and any exception still propagates.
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
		// A null configuration means init logged the reason, for example no import file matched
		// the pattern.
		if (configuration == null) {
			return;
		}

		// runs our export or import.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			Object result = null;
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}
				// Each matching file is processed in turn with its own transaction; the file URL
				// is overwritten per file, so getFileURL and getFilePath refer to the current file
				// inside the loop.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() serves only as a size estimate for the progress monitor, not as
					// an exact length.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress(
							"going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The Smooks import is expected to yield an array of IEntityCover; a null
					// result skips the database step but post functions still run.
					result = dataInterchange.importSource(smooks, contents, "MgtinList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						// All covers of one file go into a single transaction, with intermediate
						// commits every blocksize records inside doDatabaseTransactionStep.
						int size = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, size, importListener);
						for (int j = 0; j < size; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions gathered while storing are reported; the source file is deleted
					// only when none were collected and deletion after import is configured.
					if (!getExceptions().isEmpty()) {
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
				// initialize a criteria query
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mgtin> criteriaQuery = criteriaBuilder.createQuery(Mgtin.class);
				Root<Mgtin> beanRoot = criteriaQuery.from(Mgtin.class);
				// Ordering by id keeps the offset paging stable, so no record is skipped or
				// repeated between blocks.
				CriteriaQuery<Mgtin> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<Mgtin> allResults = null;
				// E.g. a blocksize of 500 with 1200 rows reads offsets 0, 500 and 1000 (500, 500
				// and 200 rows), writes three files, and stops when offset 1500 returns nothing.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// read in chunks from the database
				while (true) {
					TypedQuery<Mgtin> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page ends the loop; if an earlier block set exportPath, that path
					// is passed to deleteFile.
					if (allResults == null || allResults.isEmpty()) {
						// check if there was some data at all and delete
						// unused file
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
						// cnt is both the running total of exported rows and the offset of the
						// next page.
						cnt = cnt + count;
						// one file per chunk
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover((IEntity) entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// evaluate size
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						// The Smooks output is buffered in memory as a String and written as UTF-8
						// in one call, so the whole block must fit in memory.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the written file's name, e.g. a
						// 12-character name keeps its first 9; the file is only renamed after both
						// streams are closed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress(
								"exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
					// Only a non-empty page continues the loop, so the loop always ends on the
					// first empty page.
					if (allResults != null && allResults.size() != 0) {
						continue;
					}
					log.info("{}: export finished", DATA_INTERCHANGE_NAME);
					monitorProgress("finally exported " + cnt + " records");
					break;
				}
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException fnf) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), fnf);
			monitorError(fnf);
		} catch (Exception e) {
			// Any other exception ends the whole run, including the remaining import files, and
			// marks the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Streams of a block that failed before closing them are closed here; closing an
			// already closed stream is harmless for standard output streams.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}

			// Releases the Smooks handle and then the entity manager, then resets the flags so the
			// worker can be started again.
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
	 * Init.
	 *
	 * @param direction the direction
	 * @return DataInterchangeConfiguration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Reads the configuration stored under PRODUCTGTINS; the base paths default to empty,
		// giving a file URL of "/" plus the configured name.
		DataInterchangeConfiguration config = ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGTINS",
				null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses half a second before setup; an interrupt during the pause is ignored and
			// setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// The indent width of 4 is a factory attribute and must be set before newTransformer
			// is called to take effect.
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
			// Any failure up to here, including creating the entity manager, makes init return
			// null so run aborts before opening Smooks.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e1) {
			log.error("", e1);
			return null;
		}
		// build the file url from the base path and the configured filename
		if (direction == IDataInterchange.Direction.EXPORT) {
			this.setFileURL(expBasePath + "/" + config.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath + "/" + config.getImportFilename());
				// With no matching file the import is skipped by returning null; a
				// URISyntaxException is only logged and the configuration is still returned.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		// do the smooks based preparation work
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The resource name combines the worker name and the lowercased direction, e.g. a
				// direction printing as IMPORT loads smooks/Productgtins-import.xml from this
				// bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Productgtins" + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this worker for entity events, which reactsToEventType
					// then filters.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Report generation is only considered with debug logging on, and only when a
					// report directory is configured.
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
				throw new RuntimeException(
						"The smooks configuration file smooks/Productgtins" + "-"
								+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return config;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Runs after each imported file, even when Smooks returned no result; for exports nothing is
	 * done.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
		// do your postfix work on all results
		if (direction == IDataInterchange.Direction.IMPORT) {
			log.info("{}: post interchange function execution started ... >>> " + "net.pelnono.app.pos.backoffice.datainterchange.ProductsGtinAction.removeDuplicates" ,  DATA_INTERCHANGE_NAME);
			// Duplicate removal works on the same entity manager after the file's transaction has
			// been committed.
			ProductsGtinAction.removeDuplicates(em);
			log.info("{}: post interchange function execution done ... >>> " + "net.pelnono.app.pos.backoffice.datainterchange.ProductsGtinAction.removeDuplicates" ,  DATA_INTERCHANGE_NAME);
		}
	}

	protected void logImportException(IEntityCover entityCover, Exception e, int current, int total) {
		// current is zero-based, so the log shows a one-based position such as 1/250 for the first
		// record.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, total, e);
		// The detailed text is built only when error logging is enabled; the exception itself is
		// always remembered for the final report.
		String message = null;
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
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
				message = MessageFormat.format("The following entity could not be imported. A possible reason is "
						+ "that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * Adds the blobs.
	 *
	 * @param entityCover the entity cover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing detaches entities left from a previous file, so each file starts with an empty
	 * persistence context in a fresh transaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int size,
			IEntityImportInitializationListener importListener) {
		em.clear();

		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = size;
		// An empty result is reported as an error but the counter is still returned and the
		// transaction still runs.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The blocksize must be positive; a value of zero would make the modulo below throw
		// ArithmeticException.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);;
		// Commits before storing every blocksize-th record, e.g. with 100 it commits after records
		// 100, 200 and so on, but never before the first.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failure on one entity is logged and remembered, and the counter still advances, so the
		// rest of the file is processed.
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
		// Sleeps 200 ms after every 42 records, e.g. 420 records add ten pauses or about two
		// seconds.
		if ((counter.current % 42) == 0) {
			try {
				// pause briefly every 42 records
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified each time the count reaches a multiple of its sub-step size, or
		// when more than 2.5 seconds passed since the last notification.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
		// The final commit is flagged true, unlike the intermediate commits made every blocksize
		// records.
		this.commitToDatabase(em, true, counter.current);
	}

	/**
	 * Validates an entity cover before it is stored.
	 *
	 * @param entityCover the entity cover
	 * @throws MissingReferenceException if a required reference is missing
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// No checks are made, so every cover passes validation.
		boolean isMgtinCover = entityCover instanceof MgtinCover;
		// put your checks here
	}

	/**
	 * Stores one entity in its own transaction and, when a marker property is set and the mode is
	 * not REMOVE, marks it as the latest import in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// Merging first attaches a detached entity, since remove needs a managed instance.
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// reset the previous mark
			em.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 " + "WHERE "
							+ markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			// mark this entity
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * Gets the id of an entity
	 * 
	 * @param entity the entity
	 * @return the id as String
	 */
	protected String getId(IEntity entity) {
		// The cast requires the entity's id to be a String; any other id type raises
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Wraps an entity in the correct cover
	 *
	 * @param entity the entity
	 * @return the entity cover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast assumes only Mgtin entities reach this method, which holds for the export query
		// in run.
		return new MgtinCover((Mgtin) entity);
	}

	/**
	 * Called before each imported file to load lookup tables.
	 * 
	 * @param em the entity manager
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.entitymock.common.IEntityImportEventListener#reactsToEventType(java.lang.String)
	 */
	@Override
	public boolean reactsToEventType(String p) {
		// filter away all events except what we're interested in
		return MAIN_ENTITY_NAME.equals(p);
	}

}
