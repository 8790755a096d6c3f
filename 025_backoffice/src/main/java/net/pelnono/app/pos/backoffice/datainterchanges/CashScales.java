/*
 * Moves cash-scale records between the business-data store and files, in the direction returned by
 * getDirection. run first needs a data interchange service and a successful
 * setExportRunningIfIdle, then calls init to read the interchange configuration, open an entity
 * manager and open the mapping handle for that direction. On import, each file matching the
 * configured pattern is converted into entity covers, which are written in one transaction that
 * commits in blocks. On export, entities are read a page at a time in id order, and each page is
 * wrapped in covers and written to its own file. The entity manager, mapping handle and export
 * streams are instance fields that init sets, run uses, and the finally block of run closes.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashScalesCover;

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
 * Runs as a worker thread; the no-argument run delegates to run(null), so no import initialization
 * listener is notified in that case.
 */
public class CashScales extends WorkerThreadRunnable {

	/**
	 * Also used as the worker's name, which is set in the constructor.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CashScales";

	public CashScales() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Keys everything per entity: log prefixes, the mapping resource path, the report file name,
	 * the superindex and block-size lookups on the interchange, and the event type accepted by
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "CashScales";

	/**
	 * Matched by exact string in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a
	 * value other than PERSIST, MERGE or REMOVE makes those methods write nothing for a record.
	 */
	private static String importMode = "MERGE"; // PERSIST, MERGE; REMOVE;

	private static final Logger log = LoggerFactory.getLogger(CashScales.class);

	/**
	 * While empty, persistAndMarkAsLatestImport skips its second transaction that moves the
	 * latest-import marker.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init, used by both directions, and closed in the finally block of run, or by run
	 * directly when init returns null.
	 */
	private EntityManager em;


	/**
	 * Export streams for the current block; file stays non-null only while a block's streams are
	 * open, which tells the finally block in run to close them.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	/**
	 * Configured in init for indented UTF-8 standalone XML output with an indent of 4.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open; it is passed back to importSource,
	 * exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: it is cleared before the page is filled, and cleared again
	 * after the run and on finalize.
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
		// Releases covers and removed-entity bookkeeping if the object is collected without a
		// finished run.
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	@Override
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}

		// A run that finds the flag already set leaves without touching configuration, entity
		// manager or files; it only removes its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", MAIN_ENTITY_NAME);
			removeProgressBar();
			return;
		}

		// If init returns null or throws, configuration stays null, so this finally closes the
		// entity manager, removes the progress bar and resets the flag before returning or
		// propagating the exception.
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
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", MAIN_ENTITY_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", MAIN_ENTITY_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME + " load.", 0.4,
							0.45, 0, 0);

				// Each matching file is processed in turn; the file URL is replaced with the
				// absolute path so later getFileURL and getFilePath calls refer to the current
				// file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {

					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// Hook that is empty here; it runs once per file, before parsing.
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", MAIN_ENTITY_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress sizing uses the stream's available byte count, with 10 bytes
					// assumed per element.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// Parses the stream as UTF-8 with CashScalesList as the root name; a non-null
					// result is treated as an array of entity covers.
					result = dataInterchange.importSource(smooks, contents, "CashScalesList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", MAIN_ENTITY_NAME, getFileURL(),
								Duration.between(start, end));
					}

					// A null result skips the database work, but post functions and error
					// reporting still run for this file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Exceptions remembered by logImportException prevent the file from being
					// deleted, even when the delete-after-import option is on.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport())
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else { // EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", MAIN_ENTITY_NAME);
				}

				// Ordering by id keeps the pages stable between the setFirstResult and
				// setMaxResults calls below.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CashScales> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CashScales.class);
				Root<net.pelnono.app.pos.common.entities.CashScales> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CashScales.class);

				CriteriaQuery<net.pelnono.app.pos.common.entities.CashScales> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CashScales> allResults = null;
				// Example: a block size of 100 with 250 rows reads offsets 0, 100 and 200 (100,
				// 100 and 50 rows), then an empty page at 250 ends the loop, leaving cnt at 250.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CashScales> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt = cnt + count;
						// Each non-empty page gets new export components: the path, the raw file
						// stream and the stream that is written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", MAIN_ENTITY_NAME);
						}
						// Progress for a page is sized as ten units per record, one unit per
						// element.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", MAIN_ENTITY_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<Object>(entityCoverList), writer);
						}

						// The exported text is encoded as UTF-8 and both streams are closed; file
						// is set to null so the finally block does not close them again.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						file = null;

						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the written name, e.g.
						// a 12-character name becomes its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);

					} else {
						// The empty page that ends the loop deletes the path still recorded in
						// exportPath, if there is one, and reports the deletion.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", MAIN_ENTITY_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", MAIN_ENTITY_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", MAIN_ENTITY_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			// A missing file is only logged and reported to the monitor; unlike other exceptions,
			// it is not remembered and the run is not marked failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", MAIN_ENTITY_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed; the
			// cleanup below still runs.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", MAIN_ENTITY_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Reached with open streams only when an export page failed after its streams were
			// created and before they were closed.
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

			// Whatever the outcome, the run is marked done and the flag is returned to idle, so
			// the next call can start.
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
	 * Returns null, making run abort after cleanup, when setup throws or when no import file
	 * matches; a mapping configuration error is rethrown as a RuntimeException.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("CASHSCALES", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// Pauses half a second before setup; an interrupt ends the pause and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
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

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}

			// Entity manager for the businessdata persistence unit, which the rest of the run uses
			// through the field.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		// Export writes to the export base path plus the configured export filename; the base path
		// defaults to an empty string when it is not configured.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// A URISyntaxException while resolving the pattern is only logged, and init goes on to
			// open the mapping.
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
		// Without an interchange service, the mapping handle stays unset; run checks for the
		// service before calling init.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));

			try {
				// Loads the direction-specific mapping resource from this bundle, e.g.
				// smooks/CashScales-import.xml for import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + MAIN_ENTITY_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml");
				// Only imports register this object as the event listener.
				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// The HTML report is enabled only when debug logging is on and a non-empty
					// report directory is configured.
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", MAIN_ENTITY_NAME);
						String filename = directory + "/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Because this exception leaves configuration null in run, the cleanup there still
				// closes the entity manager and resets the flag.
				throw new RuntimeException("The smooks configuration file smooks/" + MAIN_ENTITY_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}

		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	// may be overridden in subclasses
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	/**
	 * Shows the record position 1-based, e.g. index 4 of 10 is logged as #5/10. For constraint
	 * violations, each violation overwrites the message, so only the last one is sent to the
	 * monitor. Messages are built only when error logging is enabled, but the exception is always
	 * remembered.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {

		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> violations = ((ConstraintViolationException) exception)
					.getConstraintViolations();
			for (ConstraintViolation<?> violation : violations) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass()
								.getCanonicalName());
			}
		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		rememberException(exception);

	}

	// may be overridden in subclasses
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing the entity manager detaches earlier state before the transaction opens. A total of
	 * zero is reported to the monitor, but a counter is still returned so the steps and the final
	 * commit run as usual.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", MAIN_ENTITY_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;

		if (counter.total == 0) {
			monitorError("no data found after import!");
		}

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}

		return counter;
	}

	/**
	 * When current is a positive multiple of the block size, earlier work is committed first; e.g.
	 * with a block size of 500, that happens just before the 501st record. A failure on one record
	 * is logged and remembered, and processing continues with the next record.
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", MAIN_ENTITY_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", MAIN_ENTITY_NAME, counter.current);
			}
		}
		addBlobs(entityCover);

		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST"))
				em.persist(entityCover.getEntity());
			else if (importMode.equals("MERGE"))
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			else if (importMode.equals("REMOVE"))
				removeEntity(em, entityCover.getEntity());
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;

		// Every 42nd record is followed by a 200 ms pause.
		if (counter.current % 42 == 0)
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified at each multiple of its sub-step size, or when more than 2.5
		// seconds have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500)) {

			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current,
					counter.total);

		// Final commit, with the flag set to true, after the listener has received the final
		// count.
		commitToDatabase(em, true, counter.current);

	}

	/**
	 * The cover type is checked, but no validation is done here, so no MissingReferenceException
	 * comes from this method.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof CashScalesCover) {
			// do entity based validation
		}
	}

	/**
	 * Writes the entity in its own transaction. Then, unless removing or the marker is empty, it
	 * takes a second transaction with the pessimistic-lock property set: it sets the marker to 0
	 * on every row where it is 1, then sets it to 1 on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", MAIN_ENTITY_NAME);
		}
		if (importMode.equals("PERSIST"))
			em.persist(entity);
		else if (importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(em, entity);
		else if (importMode.equals("REMOVE"))
			em.remove(em.merge(entity));

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", MAIN_ENTITY_NAME);
		}
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", MAIN_ENTITY_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", MAIN_ENTITY_NAME);
			}
			em.getTransaction().commit();

		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", MAIN_ENTITY_NAME);
		}
	}

	// may be overridden in subclasses
	protected String getId(IEntity entity) {
		// Casts the id to String; an entity whose id is not a String throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Expects the concrete CashScales entity; any other entity type throws ClassCastException.
		return new CashScalesCover((net.pelnono.app.pos.common.entities.CashScales) entity);
	}

	protected void setLookupCaches(EntityManager em) {
	}

	public boolean reactsToEventType(String eventType) {
		// Only the exact event type CashScales is accepted.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
