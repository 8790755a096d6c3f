/*
 * Imports and exports AdvertisingSlide records between files and the "businessdata" database, and
 * runs as a worker thread whose direction the base class supplies. A run guards against overlap,
 * calls init to load the "ADVERTISING" configuration, open an entity manager and open the
 * interchange handle, and then branches. An import parses each matching file into covers and sends
 * them through startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction.
 * An export pages through the table ordered by id and writes one file per block. The finally block
 * of run closes the streams, the handle and the entity manager, and resets the export status.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.AdvertisingSlideCover;
import net.pelnono.app.pos.common.entities.AdvertisingSlide;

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

public class Advertising extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "Advertising";
	/**
	 * Simple class name "AdvertisingSlide", used as the entity label in import error logs and as
	 * the only event type this runner reacts to.
	 */
	private static String MAIN_ENTITY_NAME = AdvertisingSlide.class.getSimpleName();
	/**
	 * Picks the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; it is
	 * private and set only here, so the MERGE branch is the one taken.
	 */
	private static String importMode = "MERGE"; // possible values are
												// PERSIST,MERGE, REMOVE

	private static final Logger log = LoggerFactory.getLogger(Advertising.class);

	/**
	 * Both markers are empty and never reassigned, so the marker update in
	 * persistAndMarkAsLatestImport is skipped.
	 */
	private static String markerPropertyForLatestImport = ""; // sets the given
																// property once
																// to one, when
																// the entity
																// was the last
																// one
																// imported.

	private static String markerPropertyForLatestExport = ""; // sets the given
																// property once
																// to one, when
																// the entity
																// was the last
																// one
																// exported.

	private EntityManager em;
	/**
	 * Raw stream of the current export block's file; when non-null it is closed together with out
	 * before the next block's file is created and again in the finally of run.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path the current block was first written to; the export renames it after writing, and it is
	 * also what getExportPath returns.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open in init; every import, export, report and
	 * close call passes it back.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused buffer of covers for one export block: it is cleared before each block and again when
	 * a run ends.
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

	public Advertising() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	@Override
	protected void finalize() {
		// Drops the covers and any removed-entity references so a collected runner does not keep
		// entities alive.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// A plain thread start has no startup listener, so every progress callback in
		// run(listener) is skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		// Without an interchange service nothing can be parsed or written, so the run returns
		// before it claims the export slot.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		
		// Claims the running state atomically; a second concurrent call only removes its progress
		// bar and returns, leaving the running export untouched.
		if(!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, the finally closes the half-opened entity manager and
		// resets the status so later runs can start; a thrown exception still leaves run.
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

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange Advertising load.", 0.40, 0.45, 0, 0);
				// Each file matching the configured pattern is imported in turn, and its absolute
				// path replaces the file URL, which getFilePath and the delete step then use.
				for (File importFile : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(importFile.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();

					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());

					// available() gives only an estimate of the stream size; together with an
					// assumed 10 bytes per element it sizes the progress bar.
					setLength(contents.available());
					setAvgElementSize(10L);

					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath() );
					
					// The parser starts from the "AdvertisingSlideList" element and returns an
					// array of covers, or null when nothing was produced, in which case no
					// transaction is opened.
					result = dataInterchange.importSource(smooks, contents, "AdvertisingSlideList","UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted only when none of its records failed; otherwise the
					// collected exceptions are reported and the file stays.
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
				CriteriaQuery<AdvertisingSlide> criteriaQuery = criteriaBuilder.createQuery(AdvertisingSlide.class);
				Root<AdvertisingSlide> beanRoot = criteriaQuery.from(AdvertisingSlide.class);
				// Ordering by id keeps the offset paging stable between blocks, so no row is
				// skipped or exported twice.
				CriteriaQuery<AdvertisingSlide> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
					
				int cnt = 0;
				List<AdvertisingSlide> allResults = null;
				
				// export is split in blocks of the configured size
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// With a block size of 100 and 250 rows the offsets are 0, 100, 200 and 250; the
				// fourth query comes back empty and ends the loop after three files of 100, 100
				// and 50 records.
				do {
					TypedQuery<AdvertisingSlide> typedQuery = em.createQuery(select);

					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (!(allResults == null || allResults.isEmpty())) {

						int count = allResults.size();
						
						cnt += count;

						// Each block gets its own output file, so the previous block's streams are
						// closed before new ones are made.
						if (file != null) {
							out.close();
							file.close();
						}
						// The returned array holds the target path at index 0, the raw file stream
						// at 1 and the stream written to at 2.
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

						// Ten progress units per record, at one unit each, so progress follows the
						// record count of the block.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();

						if (dataInterchange != null) {

							// The interchange receives a copy of the cover list, so clearing
							// entityCoverList for the next block does not affect it.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);

						}
						out.write(writer.toString().getBytes("UTF-8"));

						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the written file's name; a
						// 12-character name becomes its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty query that ends the loop, or straight away when the
						// table has no rows; exportPath is non-null only if an earlier block made
						// a file.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

				} while (!(allResults == null || allResults.size() == 0));

				log.info("{}: export finished",DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");

			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// out is set in the same block as file, so checking file alone covers both streams.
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
			setExecutionDone(true);
			// Frees the export slot that setExportRunningIfIdle claimed, whether the run succeeded
			// or failed.
			setExportIdle();
			// release data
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
	 * Returns null to stop a run when the transformer or entity manager cannot be set up, or when
	 * an import finds no matching file; an error in the interchange configuration file is thrown
	 * instead.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Both base paths default to the empty string, which makes the file URL start with "/"
		// followed by the configured file name.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("ADVERTISING", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");

		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// Fixed half-second pause before setup; an interrupt only shortens it and the flag is
			// not restored.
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

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = this.getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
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
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The configuration file is chosen by direction, for example
				// "smooks/Advertising-import.xml" for an import, and is read from this class's own
				// bundle.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// On import this runner becomes the event listener; reactsToEventType decides
					// which events it handles.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// The HTML report is written only when debug logging is on and a report directory
				// is configured, because it slows the run.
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
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	@Override
	public Path getExportPath() {
		return exportPath;
	}

	/** Hook for subclasses; does nothing by default. */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	@Override
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// Record positions are printed one-based, so the first failing record shows as #1/total.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;
		// Messages are built only when error logging is on; otherwise message stays null and
		// nothing is logged or monitored, but the exception is always remembered for reportErrors.
		if (exception instanceof javax.validation.ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) exception;
			for (ConstraintViolation<?> constraintViolation : constraintViolationException.getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);

	}

	protected void addBlobs(IEntityCover entityCover) {
		// get entity and store blob data if needed
	}

	@Override
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {

		// Clearing the persistence context first detaches entities left from the previous file
		// before the new transaction starts.
		entityManager.clear();
		entityManager.getTransaction().begin();
		// persist

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;

		// An empty result still opens a transaction and is committed by finishDatabaseTransaction;
		// the monitor only gets an error note.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange Advertising", 0.40, 0.50, counter.current,
					counter.total);
		return counter;
	}

	@Override
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits every configured block; with a block size of 500 the commit comes when
		// counter.current is 500, before the 501st record, and never at the first record.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		// A failure on one record is logged and remembered, and the loop carries on with the next
		// record inside the same transaction.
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
		// After every 42nd record the thread pauses for 200 ms; an interrupt only cuts the pause
		// short.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		final long thisStepTime = System.currentTimeMillis();
		// The listener is told every configured number of records, or sooner when more than 2.5
		// seconds have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Advertising", 0.40, 0.50, counter.current,
					counter.total);
		}
	}

	@Override
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange Advertising", 0.40, 0.50, counter.current,
					counter.total);
	
		// The final commit passes true, unlike the commits made every block in
		// doDatabaseTransactionStep, and covers the records since the last one.
		commitToDatabase(entityManager, true, counter.current);
	}

	@Override
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isSlideCover = entityCover instanceof AdvertisingSlideCover;
	}
	
	
	@Override
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// Works on one entity in its own transaction, which is committed before any marker update.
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
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The marker is moved in a second transaction: first every row marked 1 is reset to 0,
			// then only this entity's row is set to 1, so at most one row carries the mark.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 0 WHERE " + 
					markerPropertyForLatestImport + " = 1")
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

	@Override
	protected String getId(IEntity entity) {
		// The id is cast to String, so this works only for entities whose id value is a string.
		return (String) EntityUtils.getIdValue(entity);
	}

	@Override
	protected IEntityCover wrapInCover(IEntity entity) {
		// The export loop wraps each queried entity here; the cast needs an AdvertisingSlide.
		return new AdvertisingSlideCover((AdvertisingSlide) entity);
	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Only events named "AdvertisingSlide" are handled; any other name, including null, gives
		// false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
	
	@Override
	protected void setLookupCaches(EntityManager entityManager) {
	}
}
