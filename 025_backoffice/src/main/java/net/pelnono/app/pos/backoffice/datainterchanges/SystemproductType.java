/*
 * Moves SystemproductType entities between the "businessdata" persistence unit and files, in
 * either direction, as a worker runnable. run() first takes a single-run guard and then calls
 * init(), which loads the interchange configuration, opens the shared entity manager and opens the
 * mapping held in smooks for the chosen direction. On import, each matching file is passed through
 * importSource, and the covers it returns are stored through startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction. On export, entities are paged by id in
 * configured blocks, each wrapped in a cover, and each block is written to its own file, which is
 * then renamed. The finally block of run() closes the streams, the mapping and the entity manager,
 * and returns the status to idle so that a later run can start.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductTypeCover;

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
public class SystemproductType extends WorkerThreadRunnable {

	/**
	 * Passed to setName in the constructor and used as the prefix of every log and progress
	 * message.
	 */
	private static final String DATA_INTERCHANGE_NAME = "SystemproductType";

	public SystemproductType() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Key for the per-entity settings asked of the data interchange (superindex omission, report
	 * directory, import block size), and the only event type that reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "SystemproductType";
	/**
	 * Decides what happens to each imported record. "PERSIST" inserts it, "MERGE" merges it into
	 * existing rows and "REMOVE" deletes it. Any other value stores nothing for that record. The
	 * field is static, so all instances share it.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory
			.getLogger(SystemproductType.class);

	/**
	 * Read through getMarkerPropertyForLatestImport. persistAndMarkAsLatestImport runs its marking
	 * step only when this value is non-null and not empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	public SystemproductType.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(SystemproductType.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Runs the same cover and removed-entity cleanup that the finally block of run() performs, in
	 * case the object is collected without finishing a run.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Opened in init and shared by the import and export paths. The finally block of run() closes
	 * it, and so does the early exit when init returns null.
	 */
	private EntityManager em;
	/**
	 * The file stream and the output stream returned by createExportFileComponents for the current
	 * export block. They are closed after each block is written, and closed again in the finally
	 * block of run() if file was set.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file. It is exposed through getExportPath and kept
	 * as an instance field between blocks.
	 */
	private Path exportPath;

	/**
	 * In init the transformer is set to indent by 4, with UTF-8 encoding, standalone output and
	 * the text/xml media type.
	 */
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open for the direction's mapping file. It is passed to
	 * importSource, exportSource and setEntityManager, and released by dataInterchange.close at
	 * the end of run().
	 */
	private Object smooks;

	/**
	 * Starts as IDLE. setExportRunningIfIdle and setExportIdle use it to keep runs of this
	 * instance from overlapping.
	 */
	private Status exportStatus = Status.IDLE;

	/**
	 * Holds the covers of the export block being written. It is cleared before each block and
	 * again when the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	/**
	 * Entry point for the worker thread. It runs without an initialization listener, so no step
	 * notifications are sent.
	 */
	@Override
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second call while a run is active leaves the status, the entity manager and the files
		// untouched, and only removes its own progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// init the configuration and concrete exports file, if there is one
		DataInterchangeConfiguration configuration = null;
		// The finally block also covers init throwing a RuntimeException for a broken mapping
		// file. The entity manager is closed and the status reset before the exception propagates,
		// so later runs are not locked out.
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
		// Returns before the try block, so this exit does the finally block's cleanup itself.
		if (configuration == null) {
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
					importListener.notifyInitializationStep("datainterchange SystemproductType load.", 0.40, 0.45, 0, 0);
				}
				// Each file matching the configured pattern is handled separately: lookup caches,
				// stream, import, one transaction, post functions, and then the error check or
				// deletion.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// work on fully qualified filename
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					// Get a stream to be imported.
					InputStream contents = null;
					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					contents = dataInterchange.openStream(getFileURL());
					// available() reports the bytes readable without blocking. It serves here as
					// the total length for progress, with an average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);

					monitorProgress("going to import "
							+ contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream as UTF-8 using the root name "SystemproductTypeList". The
					// result is an array of covers, or null.
					result = dataInterchange.importSource(smooks, contents, "SystemproductTypeList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					// A null result skips the database transaction for this file, but post
					// functions and the error check still run.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					//executePostFunctions for import
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions remembered by logImportException count here. Any of them keeps
					// the file and triggers reportErrors, so a file is deleted only after an
					// import with no recorded exceptions and the delete-after-import flag set.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// now select entities to export
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.SystemproductType> criteriaQuery = 
						criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.SystemproductType.class);
				Root<net.pelnono.app.pos.common.entities.SystemproductType> beanRoot = 
						criteriaQuery.from(net.pelnono.app.pos.common.entities.SystemproductType.class);

				// Ordering by id keeps the pages stable, so the offset-based setFirstResult paging
				// neither skips rows nor repeats them between blocks.
				CriteriaQuery<net.pelnono.app.pos.common.entities.SystemproductType> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				List<net.pelnono.app.pos.common.entities.SystemproductType> allResults = null;
				int cnt = 0;
				// For example, with a block size of 100 and 250 rows, the queries run at offsets
				// 0, 100, 200 and 250. The third query returns 50 rows, and the empty fourth query
				// ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.SystemproductType> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// create the export file streams
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// prepare entitycovers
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
						// Progress length for this block, for example 100 rows gives 1000 with an
						// average element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// export data
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// rename the written file, dropping the last three characters of its name
						String newname = exportPath.getFileName().toString();
						// The file name must have at least three characters, or substring throws.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						// Post functions run once per exported block, not once per export.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() > 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e1) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e1);
			monitorError(e1);
		} catch (Exception e2) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e2);
			monitorError(e2);
			rememberException(e2);
			reportErrors();
			setExecutionFailed(true);
		} finally {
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
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			
			removeProgressBar();
			
			// Marks execution as done and returns the status to idle on every path out of the main
			// try block, including failures.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask,endTask));
			}
		}
	}

	/**
	 * Reads the "SYSTEMPRODUCTTYPE" interchange configuration and the import and export base
	 * paths, prepares the transformer, opens the entity manager and opens the mapping. It returns
	 * null when the transformer or the entity manager cannot be created, or when no import file
	 * matches. It throws RuntimeException when the mapping file cannot be read or parsed. In
	 * either case run() closes any entity manager already opened.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("SYSTEMPRODUCTTYPE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// short pause before initializing
		try {
			// Fixed half-second wait before setup. An interruption during it is ignored, and setup
			// continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		
		try {
			// configure the XML transformer
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);
			// start datainterchange
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e1) {
			log.error("", e1);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The file URL is built as base plus "/" plus file name, for example "/data/out" and
			// "types.xml" give "/data/out/types.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// With no matching file the import is abandoned here. A URISyntaxException is only
				// logged, and init carries on to open the mapping.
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
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
			try {
				// The mapping file name follows the direction, for example IMPORT opens
				// "smooks/SystemproductType-import.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/SystemproductType-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable for events. reactsToEventType then
					// narrows them to the main entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A per-run HTML report is enabled only with debug logging on and a report
				// directory that is not empty. For example, a directory of "/tmp/r" on export
				// gives "/tmp/r/SystemproductType-export-report.html".
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/SystemproductType-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/SystemproductType-" + direction.toString().toLowerCase()
						+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Override to run post-processing after an import or export.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Logs the record position counting from 1, so current 0 of 250 appears as "#1/250". It then
	 * builds a message according to the exception kind, logs it and reports it to the monitor. The
	 * exception is always remembered, which later makes run() report errors and keep the imported
	 * file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {

		String message = null;
		log.error("{} #{}/{}: ", new Object[] {MAIN_ENTITY_NAME,(currentNumberOfRecords + 1), totalNumberOfRecords,exception});
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) exception)
					.getConstraintViolations();

			for (ConstraintViolation<?> constraintViolation : constraintViolations) {
				Object value = constraintViolation.getInvalidValue();

				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
						"- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(),
						constraintViolation.getPropertyPath(), value,
						constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
					"The following entity could not be imported. Reason: {0}"
							+ System.lineSeparator() + "{1}"
							+ System.lineSeparator(), exception.getMessage(),
					entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
					"The following entity could not be imported. A possible reason is that the entity appears twice."
							+ System.lineSeparator()
							+ "{0}"
							+ System.lineSeparator(),
					entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Override and add set blob-,clob- or file values
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing first detaches entities left from earlier files, and the whole file is then stored
	 * in one transaction that is committed in blocks. A total of zero is reported as an error, but
	 * the transaction is still begun, and finishDatabaseTransaction still commits it.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(
			EntityManager entityManager, int entityCoverListSize,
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
		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep(
				"datainterchange SystemproductType", 0.40, 0.50,
				counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Stores one cover according to importMode. For example, with a block size of 500 an
	 * intermediate commit runs before the records at positions 500, 1000 and so on, but never
	 * before the first. The block size must be nonzero for the modulo test.
	 */
	protected void doDatabaseTransactionStep(
		EntityManager entityManager, 
		IEntityCover entityCover,
		DataInterchangeCounter counter, 
		IEntityImportInitializationListener importListener, 
		IDataInterchange dataInterchange) {

		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			// commit every blocksize entries
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME,
						counter.current);
			}
		}

		addBlobs(entityCover);
		// Failures of a single record are caught and logged, so the remaining records are still
		// stored and the counter still advances.
		try {
			validateEntity(entityCover);

			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager,
						entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}

		} catch (Exception e1) {
			logImportException(entityCover, e1, counter.current, counter.total);
		}
		counter.current++;
		
		// pause briefly every 42 entries
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified whenever the count reaches a multiple of its sub-step size, or
		// when more than 2500 ms have passed since the last notification.
		if (importListener != null && 
				(counter.current % importListener.getInitializationSubStepNotifySize() == 0 || 
						thisStepTime - counter.lastStepTime > 2500
				)
		) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
				"datainterchange SystemproductType", 0.40, 0.50,
				counter.current, counter.total);
		}
		
	}

	/**
	 * Sends the final count to the listener, then makes the last commit with the final flag set to
	 * true, which closes the transaction opened in startDatabaseTransaction.
	 */
	protected void finishDatabaseTransaction(
			EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
				"datainterchange SystemproductType", 0.40, 0.50,
				counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Override and add empty-ness and bounds checks of fields.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover)
			throws MissingReferenceException {
		boolean isCover = entityCover instanceof SystemproductTypeCover;
	}

	/**
	 * Stores the entity and, if a marker property is configured, resets all
	 * marked entries before marking this one as the latest import.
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
			// JPA remove needs a managed instance, so the entity is merged first and the merged
			// copy is removed.
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			// in an extra transaction all lines are set to 0 and the imported one is marked as 1
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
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
	 * The id value must be a String, or the cast throws ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String)EntityUtils.getIdValue(entity);
	}

	/**
	 * wrap the entity in the generated cover class each implementing
	 * IEntityCover
	 * 
	 * @param entity
	 *            an entity implementing IEntity
	 * @return IEntityCover a cover for the entity
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be the common SystemproductType entity, or the cast throws
		// ClassCastException.
		return new SystemproductTypeCover((net.pelnono.app.pos.common.entities.SystemproductType) entity);
	}

	/**
	 * cache lookup collections or other preload relations
	 * 
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	/**
	 * Accepts only the exact event type "SystemproductType".
	 */
	@Override
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
