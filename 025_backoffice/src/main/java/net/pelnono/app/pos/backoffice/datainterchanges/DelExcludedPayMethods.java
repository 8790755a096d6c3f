/*
 * Imports or exports ExcludedPayMethods entities through a data-interchange service that parses
 * and writes files using a smooks configuration chosen by direction. run claims the
 * idle-to-running export state, then calls init, which loads the configuration, opens the entity
 * manager, resolves the file URL and opens the smooks handle; these are kept in instance fields
 * that later steps share. On import, each file matching the configured pattern is parsed into
 * covers, and each cover passes through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction, which here remove the entities. On export, rows are paged by id and
 * each block is written to its own file, which is then renamed. A finally block closes streams,
 * the smooks handle and the entity manager and returns the runnable to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ExcludedPayMethodsCover;
import net.pelnono.app.pos.common.entities.ExcludedPayMethods;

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
 * Worker that performs one import or export run per call to run; a second run while one is active
 * returns immediately.
 */
@SuppressWarnings("restriction")
public class DelExcludedPayMethods extends WorkerThreadRunnable {

	/**
	 * Used as the thread name, as the log prefix, in the smooks file name (for example
	 * "smooks/DelExcludedPayMethods-import.xml"), and as the key for the import block size and the
	 * report directory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "DelExcludedPayMethods";

	public DelExcludedPayMethods() {
		LOG.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared against incoming event types in reactsToEventType and used as the prefix of import
	 * error log lines.
	 */
	private static String MAIN_ENTITY_NAME = "ExcludedPayMethods";

	/*
	 * sets the import mode for this datainterchange. The following modes are
	 * available: PERSIST, MERGE, REMOVE
	 */
	private static String importMode = "REMOVE";

	private static final Logger LOG = LoggerFactory.getLogger(DelExcludedPayMethods.class);

	/**
	 * Both markers are empty, so persistAndMarkAsLatestImport skips its second, marking
	 * transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in the finally block of run; shared by the import steps, the
	 * export queries and the smooks handle.
	 */
	private EntityManager em;
	/**
	 * Output streams and path of the current export block; each block replaces them, and run's
	 * finally closes them if file was ever set.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory;
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; passed to importSource, exportSource and
	 * close, so it is valid only between init and the end of run.
	 */
	private Object smooks;

	/* holds the current run status */
	private Status exportStatus = WorkerThreadRunnable.Status.IDLE;

	/**
	 * Reused for every export block: cleared before each block is filled, and again when run ends
	 * and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	
	{
		// The factory is created once per instance; init sets its indent attribute and builds a
		// fresh transformer on each run.
		transformerFactory = TransformerFactory.newInstance();
	}


	/**
	 * Drops the held covers and the removed-entity bookkeeping if the instance is collected
	 * without a finished run.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		LOG.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without a progress listener, so the listener notifications in the import path are
		// skipped.
		run(null);
	}

	/**
	 * Order matters: the running state must be claimed before init, and every exit after that
	 * point must reach setExportIdle, or later runs would always see the export as active.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			LOG.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Atomically moves from idle to running; a false return means another run holds the state,
		// so only the progress bar is removed and the state is left untouched.
		if (!setExportRunningIfIdle()) {
			LOG.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// init may return null or throw; this finally releases the entity manager, progress bar
		// and running state in both cases, and a thrown exception then leaves run.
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
			if (LOG.isDebugEnabled()) {
				LOG.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			LOG.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == Direction.IMPORT) {
				/*
				 * IMPORT -------------------------------------- resolve file,
				 * get stream transform stream to collection merge with data
				 * base
				 */
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}

				// The configured import name is treated as a pattern; each matching file is
				// handled in turn, and setFileURL points getFileURL at the current file.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					/* the file matching the pattern to be imported */
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// No-op here; it runs before each file so lookup caches can be rebuilt against
					// the shared entity manager.
					setLookupCaches(em);

					IEntityCover[] result = null;
					Instant start = Instant.now();
					if (LOG.isDebugEnabled()) {
						LOG.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					final InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count available at open is stored as the length before parsing
					// starts.
					setLength(contents.available());
					setAvgElementSize(10l);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the whole file in UTF-8 into an array of covers, using
					// "ExcludedPayMethodsList" as the list name.
					result = (IEntityCover[]) dataInterchange.importSource(smooks, contents, "ExcludedPayMethodsList", "UTF-8");
					if (LOG.isDebugEnabled()) {
						Instant end = Instant.now();
						LOG.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								java.time.Duration.between(start, end));
					}

					// A null result skips the database work, but post functions and error
					// reporting still run for that file.
					if (result != null) {
						int resultLength = result.length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, result[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);
					// A file is deleted only when no exception has been remembered; errors are
					// reported instead and the file stays.
					if (!(getExceptions().isEmpty())) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				/*
				 * EXPORT ---------------------------------- read part of data
				 * from db write it to stream merge streams to one file
				 */
				if (LOG.isDebugEnabled()) {
					LOG.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				/* criteria API to find blocks ----------------------------- */
				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<ExcludedPayMethods> cq = cb.createQuery(ExcludedPayMethods.class);
				Root<ExcludedPayMethods> bean = cq.from(ExcludedPayMethods.class);
				// Ordering by id keeps the offsets stable between queries; without a fixed order,
				// the setFirstResult paging could skip or repeat rows.
				CriteriaQuery<ExcludedPayMethods> select = cq.select(bean).orderBy(cb.asc(bean.get("id")));
				int cnt = 0; /* counter for full export */
				List<ExcludedPayMethods> allResults = null;
				int numOfEntries = 0;
				/*
				 * get max. number of entries to export in one block from
				 * configuration
				 */
				numOfEntries = configuration.getExportBlocksize();
				// Example: with 250 rows and a block size of 100, queries start at offsets 0, 100
				// and 200 and return 100, 100 and 50 rows; the fourth query, at offset 250,
				// returns nothing and ends the loop.
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				/* block wise export processing loop ----------------------- */
				do {
					TypedQuery<ExcludedPayMethods> typedQuery = em.createQuery(select);
					// cnt is the running total of exported rows, so it doubles as the offset of
					// the next block.
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt = cnt + count;

						// File name
						Object[] data = createExportFileComponents();
						// createExportFileComponents yields the temporary path, the underlying
						// file stream and the stream written to, in that order.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						// data to be exported
						entityCoverList.clear();
						/* flow through data */
						for (IEntity entity : allResults) {
							if (LOG.isTraceEnabled()) {
								LOG.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (LOG.isDebugEnabled()) {
							LOG.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						/*
						 * evaluate entities count, assume that 10 times the
						 * rootentity count has to be inspected to find all
						 */
						setLength(count * 10);
						// The length is set to ten times the block's row count, with an element
						// size of 1.
						setAvgElementSize(1l);
						if (LOG.isDebugEnabled()) {
							LOG.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						final StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The covers are copied into a Vector so the exporter gets a separate
							// collection from the reused entityCoverList.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole block is buffered in the StringWriter, then written once as
						// UTF-8 bytes; both streams are closed before the rename.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The block file gets its final name only after it is written, by dropping
						// the last three characters; for example, a 20-character name becomes the
						// first 17 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// On an empty block, the path last stored in exportPath, if any, is passed
						// to deleteFile and the deletion is logged and shown.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							LOG.info(msg);
							monitorProgress(msg);
						}
					}
					// This is the only way out of the do-while loop: the first empty or null page
					// ends the export.
					if (allResults == null || allResults.size() == 0) {
						LOG.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} while (true);
			}
			Instant endTask = Instant.now();
			LOG.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					java.time.Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			// A missing file is only logged and shown; unlike the general branch, it is not
			// remembered, reported or marked as a failed execution.
			LOG.error(getDirection().name() + " Execution of {}: failed due missing file {}",
					new Object[] { DATA_INTERCHANGE_NAME, getFileURL(), e });
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and flags the execution as failed before
			// the finally cleanup runs.
			LOG.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Runs on success and on failure; it closes the last block's streams, the smooks
			// handle and the entity manager, then marks the run done and idle so the next call can
			// claim it.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					LOG.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}

			if (em != null) {
				em.close();
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (LOG.isDebugEnabled()) {
				Instant endTask = Instant.now();
				LOG.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						java.time.Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the transformer or entity manager cannot be set up, or when an import
	 * finds no matching file; a broken smooks configuration throws a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration;
		String expBasePath;
		String impBasePath;
		// The configuration is looked up under the upper-case key, and the base paths come from
		// the shared DATAINTERCHANGE section, defaulting to an empty string.
		configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELEXCLUDEDPAYMETHODS", null);
		expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		// short pause before initializing
		try {
			// Waits 500 ms before initializing; an interrupt only shortens the wait and is
			// ignored.
			Thread.sleep(500l);			
		} catch (InterruptedException e) {
		}

		try {

			/* configure the transformer for indented UTF-8 xml output */
			transformerFactory.setAttribute("indent-number", 4);
			// The transformer produces indented, standalone UTF-8 XML with media type text/xml.
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			if (LOG.isDebugEnabled()) {
				LOG.debug("initializing datainterchange factory");
			}

			if (LOG.isDebugEnabled()) {
				LOG.debug("opening entity manager to persist results");
			}
			// The entity manager is created from the "businessdata" unit; run closes it in its
			// finally block.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			LOG.error("", e);
			return null;
		}

		/* set the file name for import and export separately */
		if (direction == Direction.EXPORT) {
			// Export writes under export-Basepath, for example "exp/" followed by the configured
			// export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			/* other base path for import than for export */
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// get files from the import directory that are matching the
				// pattern
				File[] list = getFilesMatchingThePattern(getFileURL());
				// An import with no matching file returns null, so run skips all work; a
				// URISyntaxException is only logged and lets init go on.
				if(list == null || list.length == 0) {
					LOG.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				LOG.error("", e);
			}
		}

		// open the smooks configuration and enable the report file if a
		// report directory is configured
		IDataInterchange dataInterchange = getDataInterchange();
		// The entity manager is cast to ICustomEntityManager so superindex updating can follow the
		// interchange's omit setting.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(
					dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The smooks file is picked by direction, for example
				// "smooks/DelExcludedPayMethods-export.xml" for an export.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					// Only imports register this runnable as the event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// The report is enabled only when debug logging is on and a report directory is
				// configured.
				if (LOG.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!"".equals(directory)) {
						LOG.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						LOG.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				LOG.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook run after each imported file and after each export block; empty here.
	 */
	protected void executePostFunctions(Direction direction, EntityManager em) {

	}

	/**
	 * Logs a failed record with a 1-based position (current + 1) and remembers the exception so
	 * run reports errors and keeps the import file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		LOG.error("{} #{}/{}: ",
				new Object[] { MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception });
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) exception;
			// message is overwritten for each violation, so only the last violation is logged and
			// shown.
			for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (LOG.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (LOG.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (LOG.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			LOG.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Hook called for each cover before validation; empty here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context and opens the transaction that doDatabaseTransactionStep
	 * fills and finishDatabaseTransaction commits.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		
		em.clear();

		em.getTransaction().begin();
		if (LOG.isDebugEnabled()) {
			LOG.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// Zero entries are reported as an error, but the transaction is still opened and later
		// committed.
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
		
		// Example: with a block size of 100, intermediate commits happen when current reaches 100,
		// 200 and so on, never before the first record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current%blocksize == 0 && counter.current > 0) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (LOG.isInfoEnabled()) {
				LOG.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);

		/* validate with definitions in datainterchange */
		try {
			validateEntity(entityCover);
			// importMode is fixed to "REMOVE", so each cover's entity goes to removeEntity.
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			// Failures are caught per record, so one bad record is logged and the remaining
			// records still run; the counter advances either way.
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current = counter.current + 1;

		// After every 42nd record the loop pauses for 200 ms.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200l);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the counter reaches a multiple of its notify size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();

			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
	}

	/**
	 * Sends the last progress notification, then makes the final commit with the flag set to true.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Runs before each entity is written; it throws nothing here, so every cover goes on to the
	 * import-mode branch.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCover = entityCover instanceof ExcludedPayMethodsCover;
	}

	/**
	 * Writes a single entity in its own committed transaction, then, unless removing or when no
	 * marker property is set, runs a second transaction that moves the marker flag to this entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {

		// ------------------------------------------
		// persist new code in existing data structure
		// within an own transaction

		em.getTransaction().begin();
		if (LOG.isDebugEnabled()) {
			LOG.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// merge first returns a managed copy, so a detached entity can still be removed.
			em.remove(em.merge(entity));
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}

		em.getTransaction().commit();

		// ------------------------------------------
		// mark as latest import in existing data structure
		// within an own transaction

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")
				&& (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty())) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// The two updates first reset every row with the flag set to 1, then set it to 1 for
			// this entity's id, leaving at most that one row marked.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (LOG.isDebugEnabled()) {
				LOG.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/* generic helper methods */

	protected String getId(IEntity entity) {
		// Assumes the entity's id value is a String; any other type fails the cast.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Only ExcludedPayMethods entities can be wrapped; the cast fails for any other entity
		// type.
		return new ExcludedPayMethodsCover((ExcludedPayMethods) entity);
	}
	
	
	

	protected void setLookupCaches(EntityManager em) {
		/*
		 * override this method and set all your lookup caches together with
		 * accompanying lookup converter.
		 */
	}

	/*
	 * returns true if the given eventName identifies this datainterchange
	 */
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact string "ExcludedPayMethods"; null or any other value returns
		// false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
