/*
 * Runs one import or export pass for ProductGroupHead entities as a worker thread, driving the
 * IDataInterchange from the base class with a Smooks configuration loaded from this bundle. run
 * refuses to start while another pass is marked running, then calls init to read the
 * PRODUCTGROUPHEAD interchange configuration, open an entity manager on the businessdata unit and
 * open the Smooks handle. On import it reads every file matching the configured pattern, one
 * transaction per file; on export it pages through all entities ordered by id and writes each page
 * to its own file. The protected helpers supply per-record persistence steps, namely
 * counter-driven commits, required-reference checks and error logging into the remembered
 * exception list. run's finally block closes streams, the Smooks handle and the entity manager and
 * puts the status back to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductGroupHeadCover;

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
 * The DataInterchange class ProductGroupHead.
 */
public class ProductGroupHead extends WorkerThreadRunnable {
	/**
	 * Serves as the thread name, as MAIN_ENTITY_NAME in every log message and as the event type
	 * this instance reacts to, and forms the Smooks configuration and report file names.
	 */
	private static final String DATA_INTERCHANGE_NAME = "ProductGroupHead";

	public ProductGroupHead() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	// ----------------- declaration & initialization -----------------------

	private static String MAIN_ENTITY_NAME = DATA_INTERCHANGE_NAME;

	/**
	 * Chooses what doDatabaseTransactionStep and persistAndMarkAsLatestImport do with each entity:
	 * PERSIST, MERGE or REMOVE. Any other value leaves the entity untouched. The field is static,
	 * so every instance shares it.
	 */
	private static String importMode = "PERSIST";

	private static final Logger log = LoggerFactory.getLogger(ProductGroupHead.class);

	/**
	 * An empty value turns off the latest-import marking in persistAndMarkAsLatestImport. A
	 * non-empty value names a 0/1 property that is reset on the entity table and set on the newest
	 * entity.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	// data handling
	private EntityManager em;
	/**
	 * file is the underlying export file stream and out the stream actually written. Both come
	 * from createExportFileComponents for each exported block and are closed after that block.
	 * run's finally block closes them again whenever file is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the temporary path of the most recently created export file, before it is renamed.
	 */
	private Path exportPath;
	// transforming
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Holds the handle returned by dataInterchange.open in init; every later importSource,
	 * exportSource, setEntityManager, enableReport and close call passes it back.
	 */
	private Object smooks;

	// status
	private Status exportStatus = Status.IDLE;

	// export content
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
		// Empties the export covers and the base class's removed-entity list, the same cleanup run
		// performs in its finally block.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	// ----------------- interface implementation -----------------------

	@Override
	public void run() {
		// Runs without an initialization listener, so import progress notifications are skipped.
		run(null);
	}

	/**
	 * The listener, when given, receives progress notifications during import only; export ignores
	 * it.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}

		// When a pass is already marked running, this call only removes its progress bar and
		// leaves the running flag to the other pass.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", MAIN_ENTITY_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// A try/finally without catch: if init returns null or throws, this block closes any
		// entity manager init opened, removes the progress bar and resets the status to idle, so a
		// failed setup never leaves the running flag set.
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
		// Taken before monitorStart, so the durations logged at the end cover the whole task.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", MAIN_ENTITY_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", MAIN_ENTITY_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange " + MAIN_ENTITY_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				// Each matching file is imported on its own. The file URL is reset to that file's
				// absolute path and lookup caches are reloaded before its single transaction
				// begins and commits.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// load existing lookup data
					setLookupCaches(em);
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", MAIN_ENTITY_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10); // AVG bytes per node
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					em.getTransaction().begin();
					// The Smooks transformation reads the whole stream as UTF-8 between begin and
					// commit on em. Records it produces are therefore committed together with this
					// file's transaction.
					dataInterchange.importSource(smooks, contents, null, "UTF-8");

					em.getTransaction().commit();

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", MAIN_ENTITY_NAME, getFileURL(),
								Duration.between(start, end));
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions remembered while importing, for example by logImportException,
					// keep the file on disk and trigger a report. Only a file without errors can
					// be deleted.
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
					log.debug("{}: prepare export", MAIN_ENTITY_NAME);
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductGroupHead> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.ProductGroupHead.class);
				Root<net.pelnono.app.pos.common.entities.ProductGroupHead> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.ProductGroupHead.class);
				// Ordering by id keeps paging with setFirstResult/setMaxResults stable, so
				// consecutive blocks neither overlap nor skip rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductGroupHead> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.ProductGroupHead> allResults = null;
				// Taken from the configuration. With 600 rows and a block size of 250, the queries
				// start at 0, 250, 500 and 600. They return 250, 250, 100 and 0 rows, giving three
				// files, and the empty fourth page ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.ProductGroupHead> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if ((allResults != null) && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets new components: data[0] is the temporary path,
						// data[1] the file stream and data[2] the output stream.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// prepare the dataset to export
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", MAIN_ENTITY_NAME);
						}
						// The progress length is estimated at 10 per record, so a page of 250
						// records gives 2500.
						setLength(count * 10); // AVG bytes per node
						setAvgElementSize(1); // one record
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", MAIN_ENTITY_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}

						// The whole block is rendered into memory first and then written as UTF-8
						// bytes in a single write before both streams are closed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// The rename drops the last three characters of the temporary name; a
						// 12-character name keeps its first 9.
						String newname = exportPath.getFileName().toString();
						// strip the temporary file extension
						Path targetExportPath = renameFile(exportPath,
								newname.substring(0, newname.length() - 3));
						// Post functions run once per exported block, after that block's file is
						// renamed.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									MAIN_ENTITY_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (!((allResults == null) || (allResults.size() == 0)));
				log.info("{}: export finished", MAIN_ENTITY_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			// Reached only when no exception occurred, so the success line is logged just for
			// completed passes.
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", MAIN_ENTITY_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and sent to the monitor. Unlike other exceptions, it
			// is not remembered or reported and does not mark the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", MAIN_ENTITY_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", MAIN_ENTITY_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Covers an export that failed between creating the file components and closing them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", MAIN_ENTITY_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", MAIN_ENTITY_NAME);
			}
			removeProgressBar();
			// The done flag, idle status and cleared cover and removed-entity lists let the same
			// instance start a new pass afterwards.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", MAIN_ENTITY_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}

	}

	/**
	 * Reads the PRODUCTGROUPHEAD configuration and both base paths, which default to empty, then
	 * builds an indenting UTF-8 XML transformer and opens the entity manager. Any exception in
	 * that part returns null, and run then stops quietly.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("PRODUCTGROUPHEAD", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// An interrupt during this pause is swallowed and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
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
			// create an EntityManager
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is base path, slash and file name. For example, base /data/out with
			// pgh.xml gives /data/out/pgh.xml.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// No matching import file returns null, so run closes the entity manager and goes
				// idle without starting the monitor. A URISyntaxException here is only logged and
				// setup continues.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException ex) {
				log.error("", ex);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType then
					// filters events by name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Reporting is enabled only when debug logging is on and a report directory is
				// configured. For example, directory /tmp/r on import writes
				// /tmp/r/ProductGroupHead-import-report.html.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", MAIN_ENTITY_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// This is thrown from init, which run calls before its try block. The exception
				// therefore propagates out of run once run has cleaned up around the init call.
				throw new RuntimeException("The smooks configuration file " + "smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * An empty hook that run calls after each imported file and after each exported block, with
	 * the still-open entity manager.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Writes an import exception to the log and the monitor, and adds it to the list of exceptions.
	 *
	 * @param entityCover
	 * @param exception
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown 1-based, so current 0 of 20 logs as #1/20.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;

		// The detailed message is built only when error logging is enabled. Otherwise nothing
		// reaches the monitor, but the exception is still remembered below.
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
								entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembering the exception makes run report errors and keep the import file instead of
		// deleting it.
		rememberException(exception);
	}

	/**
	 * If there are referenced images to set, overwrite this method to read them into the referenced entities.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing the persistence context before the transaction begins detaches entities loaded
		// earlier.
		entityManager.clear();
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", MAIN_ENTITY_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty list is reported as an error, but the counter is still returned and the
		// transaction stays open.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		// notify listener
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// A block size of zero makes the modulo below throw ArithmeticException.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// With a block size of 100, the first commit happens when current is 100, before the 101st
		// record is handled, then again at 200 and so on. A count of 0 never commits.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", MAIN_ENTITY_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", MAIN_ENTITY_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A validation or persistence failure is logged and remembered, but the counter still
		// advances, so one bad record does not stop the import.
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
		// Pauses 200 ms after every 42nd record.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies when the count reaches a multiple of the listener's sub-step size or more than
		// 2500 ms have passed. For example, with size 50 it notifies at 50, 100 and so on, plus
		// any step that comes later than 2.5 s after the last notice.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	/**
	 * Sends a final progress notice and then commits the remaining records through
	 * commitToDatabase with true.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Covers of other types pass unchecked. For a ProductGroupHeadCover, type, product and pgroup
	 * are checked in that order, and the first missing one throws.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof ProductGroupHeadCover) {
			if (((ProductGroupHeadCover)entityCover).getType() == null) {
				throw new MissingReferenceException(
						"The reference ProductGroupHead.type is required, but could not be found.");
			}
			if (((ProductGroupHeadCover)entityCover).getProduct() == null) {
				throw new MissingReferenceException(
						"The reference ProductGroupHead.product is required, but could not be found.");
			}
			if (((ProductGroupHeadCover)entityCover).getPgroup() == null) {
				throw new MissingReferenceException(
						"The reference ProductGroupHead.pgroup is required, but could not be found.");
			}
		}
	}

	/**
	 * Stores the entity in its own committed transaction, then optionally marks it in a second
	 * one. Both transactions are begun here, so no transaction may already be active on the entity
	 * manager.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", MAIN_ENTITY_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", MAIN_ENTITY_NAME);
		}
		entityManager.getTransaction().commit();

		// This local shadows the static field and is read through the getter.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", MAIN_ENTITY_NAME);
			}
			// The second transaction first resets every row whose marker is 1 to 0 and then sets
			// the marker on this entity's id. After commit, this entity is one of the rows flagged
			// 1.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", MAIN_ENTITY_NAME);
			}
			entityManager.getTransaction().commit();
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", MAIN_ENTITY_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// The id must be a String; any other id type makes the cast throw ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Only the common ProductGroupHead entity can be wrapped; any other IEntity makes the cast
		// throw ClassCastException.
		return new ProductGroupHeadCover((net.pelnono.app.pos.common.entities.ProductGroupHead) entity);
	}

	/**
	 * Overwrite this method to store lookup data into local caches if necessary.
	 * 
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	// ----------------- listener used to receive
	// information---------------------------

	public boolean reactsToEventType(String eventType) {
		// Matches only the exact event type "ProductGroupHead"; a null type returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
