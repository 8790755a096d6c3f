/*
 * Removes SelectionTypeItem records listed in import files, or writes all of them to export files,
 * depending on the direction the worker is given. run takes a lock through setExportRunningIfIdle,
 * calls init to load the configuration, entity manager and Smooks handle, then branches on
 * direction. On import, each matching file is parsed into covers, and each cover passes through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction inside one
 * transaction per file. On export, rows are read page by page in id order and each page goes to
 * its own file. The finally block of run releases the Smooks handle, the entity manager and the
 * running flag so that a later call can start.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeItemCover;
import net.pelnono.app.pos.common.entities.SelectionTypeItem;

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
 * Worker that runs the SelectionTypeItem exchange, using importMode to decide what an import does
 * with each parsed record.
 */
public class DelSelTypeItem extends WorkerThreadRunnable {
	/**
	 * Names the worker after DATA_INTERCHANGE_NAME so that its log lines and thread can be
	 * identified.
	 */
	public DelSelTypeItem() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	private static final String DATA_INTERCHANGE_NAME = "DelSelTypeItem";

	private static String MAIN_ENTITY_NAME = "SelectionTypeItem";
	/**
	 * Static and shared by all instances. With "REMOVE", doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport delete the matching entities instead of persisting or merging
	 * them.
	 */
	private static String importMode = "REMOVE";
	private static final Logger log = LoggerFactory.getLogger(DelSelTypeItem.class);
	/**
	 * Because this is empty, persistAndMarkAsLatestImport never runs its marker updates. REMOVE
	 * mode skips them as well.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened in init and closed in the finally block of run, so each run gets a fresh entity
	 * manager.
	 */
	private EntityManager em;
	/**
	 * file and out are set again for every export block and are closed after that block is
	 * written.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init. It is passed to importSource and
	 * exportSource and released with close in run.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block and cleared before each one, so a file holds only the covers
	 * of its own page.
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

	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	public void run() {
		// Entry point used when no initialization listener is involved. The null listener turns
		// off every progress notification.
		this.run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = this.getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}
		// Stops a second concurrent call. That call only removes its progress bar and leaves the
		// active run's state alone.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// ***** some preparation
		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, the finally block closes the entity manager and resets
		// the idle flag, so the worker does not stay marked as running. An exception from init
		// still propagates after this cleanup.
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
		// start task
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), this.getFilePath());
			}
			log.info(this.getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4,
							0.45, 0, 0);
				}
				// Handles each file that matches the pattern in turn. The file URL is replaced
				// with the absolute path, so later getFileURL and getFilePath calls refer to the
				// current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// ***** clear look up caches
					setLookupCaches(em);
					// ***** data transfer
					IEntityCover[] result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
					}
					InputStream contents = dataInterchange.openStream(this.getFileURL());
					// The available byte count and an average element size of 10 are the inputs
					// for progress tracking of this file.
					this.setLength(contents.available());
					this.setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ this.getFileURL().getPath());
					// Parses the stream with the Smooks configuration into an array of covers,
					// using the "SelectionTypeItemList" bean and UTF-8 decoding.
					result = (IEntityCover[]) dataInterchange.importSource(smooks, contents, "SelectionTypeItemList",
							"UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, this.getFileURL(),
								Duration.between(start, end));
					}
					// ***** storing results
					if (result != null) {
						int resultLength = result.length;
						// One transaction spans the whole file. doDatabaseTransactionStep commits
						// at each block boundary and finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, result[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// ***** post transfer function
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions collected by rememberException block the deletion of the file.
					// The errors are reported and the file stays where it is.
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
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<SelectionTypeItem> criteriaQuery = criteriaBuilder
						.createQuery(SelectionTypeItem.class);
				Root<SelectionTypeItem> beanRoot = criteriaQuery.from(SelectionTypeItem.class);
				// Ordering by id keeps the setFirstResult paging stable between queries.
				CriteriaQuery<SelectionTypeItem> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				// using paging for reading DB, cause whole table or query result
				// maybe bigger than available heap.
				int cnt = 0;
				List<SelectionTypeItem> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// With a block size of 1000 and 2500 rows, the queries at offsets 0, 1000 and 2000
				// return 1000, 1000 and 500 rows, each written to its own file. The query at 2500
				// is empty and ends the loop.
				do {
					TypedQuery<SelectionTypeItem> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// createExportFileComponents returns the path, the file stream and the
						// output stream at indexes 0, 1 and 2 of the array.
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
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for an export block is measured as ten units per record, with
						// an element size of 1.
						this.setLength(count * 10);
						this.setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME,
									Integer.toString(count));
						}
						// Serializes the whole block into memory first, then writes it to the
						// output stream as UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// The streams are closed before the rename so that the written data is
						// complete under the new name.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The new name drops the last three characters of the current name, so a
						// 12-character name becomes its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format(
								"{0}: no data in resultset -> created file [{1}] has been deleted!",
								DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			// datainterchange ends
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(this.getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					this.getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed.
			log.error(this.getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// finally dispose all resources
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
			// Resets the progress bar, the done and idle flags and the cover lists, so the next
			// run starts from a clean state.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug(
						"{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread
								.currentThread().getName().toUpperCase(), this.getFilePath(), Duration.between(startTask,
										endTask));
			}
		}
	}

	/**
	 * Returns null to abort the run when the transformer or entity manager cannot be created, or
	 * when an import finds no matching file. run treats null as the signal to clean up and stop.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("DELSELTYPEITEM", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");
		try {
			Thread.sleep(500);
		} catch (InterruptedException e2) {
		}
		try {
			// Sets up an XML transformer that indents by 4 spaces and writes UTF-8, standalone,
			// text/xml output.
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
			// Opens a new entity manager on the "businessdata" persistence unit for this run.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export file name is appended to the export base path. Each block file is later
			// derived from this URL.
			this.setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// For import the configured name is treated as a pattern, and at least one file
				// must match it. A URISyntaxException is only logged, and init continues.
				File[] list = getFilesMatchingThePattern(this.getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				log.error("", e1);
			}
		}

		IDataInterchange dataInterchange = this.getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex("DelSelTypeItem"));
			// load the smooks configuration file.
			try {
				// Loads the Smooks configuration for the current direction, for example
				// "smooks/DelSelTypeItem-import.xml" for IMPORT.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/DelSelTypeItem-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only an import registers this worker as the event listener of the exchange.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// An HTML report file is configured only when debug logging is on and a report
					// directory is set.
					String directory = dataInterchange.getReportfileDirectory("DelSelTypeItem");
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/DelSelTypeItem-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);

				// A broken Smooks configuration is turned into an unchecked exception, which the
				// finally block in run handles.
				throw new RuntimeException("The smooks configuration file smooks/DelSelTypeItem-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return this.exportPath;
	}
	/**
	 * Hook that does nothing here. It is called after each imported file and after each exported
	 * block.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// implement further functions executed after datainterchange has
		// finished successfully
	}

	/**
	 * Logs one failed record, builds a readable message and always passes the exception to
	 * rememberException so run reports it. The record index is shown counting from one, so current
	 * 0 of total 50 is logged as "#1/50".
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) exception;
			// message is overwritten on each pass, so only the text of the last violation reaches
			// the monitor.
			for (ConstraintViolation<?> constraintViolation : constraintViolationException.getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = java.text.MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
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

	/**
	 * Hook for attaching binary content to a cover before it is stored. It does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// BLOBs
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Detaches anything loaded earlier from the entity manager before the transaction for the
		// new file begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the counter is still returned and the
		// transaction stays open until finishDatabaseTransaction.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + (counter.total) + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The block size must be positive for the modulo. With 100, a commit happens just before
		// the entries at positions 100, 200 and so on, and counter.current > 0 skips a commit
		// before the first entry.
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
		// The counter advances even for failed records, so it counts the records processed, not
		// the records stored.
		counter.current++;
		// this blocks the thread for a while to not overload the UI size
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its notify size, or when
		// more than 2.5 s have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		// Reports the final count to the listener, then commits the remaining records with the
		// final flag set.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Has an empty body, so it never throws MissingReferenceException here.
		if (entityCover instanceof SelectionTypeItemCover) {
		}
	}

	/**
	 * Stores a single entity in its own transaction, outside the block-wise import path.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// The entity is merged first so that a detached instance can be removed.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		// mark task in own transaction
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step first clears the flag on all rows of this entity type, then sets it for
		// this entity's id, in a second transaction.
		if (!(importMode.equals("REMOVE")) && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// Requires the id value to be a String.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Fails with a ClassCastException if the entity is not a SelectionTypeItem.
		return new SelectionTypeItemCover((SelectionTypeItem) entity);
	}

	protected void setLookupCaches(EntityManager em) {
		// LookupCache clear
	}

	public boolean reactsToEventType(String eventType) {
		// Reacts only to the event type "SelectionTypeItem".
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
