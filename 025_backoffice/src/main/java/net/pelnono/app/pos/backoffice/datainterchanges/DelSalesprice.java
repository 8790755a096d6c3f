/*
 * Runs one data-interchange job for McustomerPrice records on a worker thread: it either reads
 * files through a smooks mapping and removes the matching database entities, or writes every
 * record out to files in blocks. run(listener) first claims the job with setExportRunningIfIdle,
 * then calls init to load the configuration, open the entity manager and the smooks handle, and
 * then branches on getDirection(). Import walks each file that matches the configured pattern,
 * maps it to cover objects and passes them through startDatabaseTransaction, one
 * doDatabaseTransactionStep per cover, and finishDatabaseTransaction. The entity manager, smooks
 * handle and export streams are instance fields shared by init, run and the finally block that
 * closes them and returns the job to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerPriceCover;
import net.pelnono.app.pos.common.entities.McustomerPrice;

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
public class DelSalesprice extends WorkerThreadRunnable {

	/**
	 * Serves as the thread name and log prefix, and as the key under which dataInterchange is
	 * asked for the commit block size, the report directory and the superindex setting.
	 */
	private static final String DATA_INTERCHANGE_NAME = "DelSalesprice";

	/**
	 * Names the worker thread after the interchange so its log lines and thread listings can be
	 * told apart.
	 */
	public DelSalesprice() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared by reactsToEventType and used as the prefix of per-record import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "McustomerPrice";
	/**
	 * Picks the branch taken in doDatabaseTransactionStep and persistAndMarkAsLatestImport; with
	 * REMOVE the latest-import marker update is skipped.
	 */
	private static String importMode = "REMOVE"; // PERSIST or MERGE or REMOVE
	private static final Logger log = LoggerFactory.getLogger(DelSalesprice.class);
	/**
	 * Returned by getMarkerPropertyForLatestImport; persistAndMarkAsLatestImport runs its marker
	 * updates only when this value is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened fresh in each init call and closed in run's cleanup, so no persistence context is
	 * carried from one run to the next.
	 */
	private EntityManager em;
	/**
	 * Set together with out and exportPath for each export block; the cleanup in run closes both
	 * streams whenever this is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	/**
	 * The transformer is configured in init for indented, standalone UTF-8 XML output.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it is passed to every import, export,
	 * entity-manager and report call and released by dataInterchange.close during cleanup.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block: cleared before each block is filled, and cleared again in
	 * cleanup and finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status status) {
		this.exportStatus = status;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Drops the cover references and the removed-entity records still held when the object is
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Passing null means no initialization-step notifications are sent during this run.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		// Returns before the job is marked running, so there is nothing to undo.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Guards against overlapping runs; a second caller only removes its own progress bar and
		// leaves the active run's state alone.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init returns null on setup failure or throws a RuntimeException on a bad smooks file; in
		// both cases this finally closes the entity manager and resets the idle state, because the
		// main cleanup block below has not been entered yet.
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

			/*
			 * the import section
			 */
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}

				// Each matching file is handled on its own; setFileURL replaces the pattern with
				// that file's absolute path, so openStream, the log lines and deleteFile all refer
				// to the concrete file.
				File entityFilesMatchingPattern[] = getFilesMatchingThePattern(getFileURL());
				for (File entry : entityFilesMatchingPattern) {
					setFileURL(Paths.get(entry.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					/*
					 * Here the filtering/mapping starts
					 */
					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress length is estimated from the byte count the stream reports as
					// available.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// The smooks mapping starts at the McustomerPriceList element and decodes as
					// UTF-8; the result is an array of IEntityCover.
					result = dataInterchange.importSource(smooks, contents, "McustomerPriceList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					// A null result skips the database work, but the post functions and error
					// reporting below still run for this file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// The counter created here carries the current and total counts and the
						// time of the last notification through every step and into the final
						// commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Errors remembered by logImportException land in getExceptions; the source
					// file is deleted only when there are none and deletion is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}

				}
			} 
			/*
			 * here the export starts
			 */
			else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// build a criteria to access the root elements...
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<McustomerPrice> criteriaQuery = criteriaBuilder.createQuery(McustomerPrice.class);
				Root<McustomerPrice> beanRoot = criteriaQuery.from(McustomerPrice.class);
				// Ordering by id gives the offset-based paging below a stable row order, so
				// consecutive blocks neither skip nor repeat rows while the table is unchanged.
				CriteriaQuery<McustomerPrice> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				TypedQuery<McustomerPrice> typedQuery;
				List<McustomerPrice> allResults = null;

				// prepare counter
				int cnt = 0;

				// execute query blockwise...
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				while (true) {

					// create query
					typedQuery = em.createQuery(select);
					// cnt grows by the rows actually fetched, so it is both the next offset and
					// the running total.
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					// execute query and fetch resultlist
					allResults = typedQuery.getResultList();

					if (allResults == null || allResults.isEmpty()) {
						// nothing to export -> delete already created file
						if (this.exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						// OK - export any records
						int count = allResults.size();
						cnt += count;

						// create export file for this interval
						Object[] data = createExportFileComponents();
						this.exportPath = (Path) data[0];
						this.file = (OutputStream) data[1];
						this.out = (OutputStream) data[2];

						// add all entries that shall be exported to the cover
						// list
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						// evaluate the root nodes count --> we have a progress
						// bar
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// create monitor entries
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// do the export to file
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The covers are copied into a Vector for exportSource; output is
							// buffered in the StringWriter and written as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename so the renamed file is
						// complete.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The new name drops the last three characters; for a twelve-character
						// name, the first nine are kept.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress(
								"exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}

					// Only an empty or null block ends the loop, so a row count that is an exact
					// multiple of the block size still costs one more query; for example, 1000
					// rows with a block size of 500 take three queries.
					if (allResults == null || allResults.size() == 0) {
						// end of work -> leave loop
						break;
					}
				}
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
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
			// close export file
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Cleanup runs in every outcome: it releases smooks, closes the entity manager, marks
			// the job done and idle, and empties the cover and removed-entity lists.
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

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Both base paths fall back to an empty string when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("DELSALESPRICE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {
			// Any failure while configuring the transformer or creating the entity manager is
			// logged and turns into a null return, which makes run stop and clean up.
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
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// Export writes to base path plus file name; import needs at least one file matching the
		// pattern, otherwise init returns null before smooks is opened.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] patternHittingFiles = getFilesMatchingThePattern(getFileURL());
				if (patternHittingFiles == null || patternHittingFiles.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed URI is only logged; init goes on and returns the configuration.
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping resource depends on direction: smooks/DelSalesprice-import.xml or
				// smooks/DelSalesprice-export.xml.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/DelSalesprice-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as the event listener; reactsToEventType
					// then filters the events it handles.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A smooks report is enabled only while debug logging is on and the report
				// directory is non-empty; it is written to that directory as
				// DelSalesprice-import-report.html or DelSalesprice-export-report.html.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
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
				// This exception leaves init while configuration is still null, so run's first
				// finally closes the entity manager and resets the idle state before it
				// propagates.
				throw new RuntimeException("The smooks configuration file smooks/DelSalesprice-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and after each exported block; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	};

	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record position is shown one-based: with current 0 and total 10 the log reads #1/10.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			// Each violation overwrites message, so the last one formatted is the one logged and
			// sent to the monitor.
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException) e)
					.getConstraintViolations()) {
				Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), invalidValue,
							constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}

		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, which makes run report errors and keep the source file.
		rememberException(e);
	}

	/**
	 * Hook called for each cover before validation; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing first detaches entities left from an earlier file before the new transaction
		// begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the transaction is still begun and later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.5, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The block size is read on every step. With a block size of 100, commits happen just
		// before the 101st and 201st covers are handled, and finishDatabaseTransaction commits the
		// rest; a block size of 0 makes the modulo throw ArithmeticException outside the try
		// below.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			/*
			 * commit after each block of entries
			 */
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// Any failure in validation, persist, merge or remove is logged and remembered, and the
		// loop moves on to the next cover.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}
			else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}
			else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42nd record; 420 records add ten pauses, about two seconds.
		if (counter.current % 42 == 0) {
			// need some resting time
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener hears about progress every getInitializationSubStepNotifySize records, or
		// when more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.5, counter.current,
					counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.5, counter.current,
					counter.total);
		}
		// The true flag marks this as the closing commit for the records still pending after the
		// last block commit.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// this entity has no references to check
		boolean isCustomerPriceCover = entityCover instanceof McustomerPriceCover;
	}

	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// Each call commits the single entity in its own transaction before any marker update.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		}
		else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		}
		else if (importMode.equals("REMOVE")) {
			// The entity is merged first because JPA can only remove a managed instance.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String mark = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && mark != null && !mark.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The marker is moved in a second transaction under the pessimistic-lock property:
			// every row flagged 1 is reset to 0, then only the row with this entity's id is set to
			// 1.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager
					.createQuery(
							"update " + entity.getClass().getSimpleName() + " set " + mark + " = 0 WHERE " + mark + " = 1")
					.executeUpdate();
			entityManager
					.createQuery(
							"update " + entity.getClass().getSimpleName() + " set " + mark + " = 1 where id= :id")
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
		// Assumes the id value is a String; another id type makes the cast throw
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast holds for export because the criteria query selects McustomerPrice only.
		return new McustomerPriceCover((McustomerPrice) entity);
	}

	protected void setLookupCaches(EntityManager em) {
	}

	public boolean reactsToEventType(String eventName) {
		// Exact, case-sensitive match against McustomerPrice.
		return MAIN_ENTITY_NAME.equals(eventName);
	}
}
