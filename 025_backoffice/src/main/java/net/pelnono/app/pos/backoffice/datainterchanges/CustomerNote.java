/*
 * Imports customer notes from files into the database and exports them back to files, running as a
 * worker thread. run calls init first, which reads the interchange configuration, opens the entity
 * manager and the smooks handle, and for imports checks that matching files exist. An import reads
 * each matching file through the interchange, then stores the covers it returns in one transaction
 * per file, committing in blocks. An export pages through all entities ordered by id and writes
 * each page to its own file. The running flag, the entity manager, the smooks handle and the
 * export streams are instance state shared by run and init, and run's finally block releases them
 * all.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URI;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerNoteCover;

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
 * A subclass can replace the per-step hooks: lookup caches, blob loading, validation, post
 * functions and cover wrapping.
 */
public class CustomerNote extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "CustomerNote";

	public CustomerNote() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "CustomerNote";
	/**
	 * Read by doDatabaseTransactionStep and persistAndMarkAsLatestImport to choose between
	 * persisting, merging and removing; no other value matches any branch, and nothing in this
	 * class changes it.
	 */
	private static String importMode = "MERGE"; // PERSIST, MERGE or REMOVE
	private static final Logger log = LoggerFactory.getLogger(CustomerNote.class);
	/**
	 * Both markers are empty, so persistAndMarkAsLatestImport skips its marker update unless
	 * getMarkerPropertyForLatestImport is overridden to return a name.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	private EntityManager em;
	private OutputStream file;
	/**
	 * out and file are set for each exported block and closed again in run's finally block
	 * whenever file is not null.
	 */
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every import, export and
	 * report call and closed at the end of run.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;
	/**
	 * Holds the covers of the current export block only; it is cleared before each block and again
	 * at the end of run.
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
		// Drops cover references and the removed-entity records held by the base class.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so no progress steps are sent to one.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		final IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Only one run at a time may hold the running flag; a second call returns at once and
		// clears its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			// The finally block handles both a null result and an exception thrown by init: it
			// closes an open entity manager and resets the flag, so the next call is not blocked.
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
		final Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4,
							0.45, 0, 0);
				}
				// The configured import name is treated as a pattern; each match is imported in
				// turn, with the file URL switched to that file first so that later getFileURL and
				// getFilePath calls refer to it.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					URI uri = f.toURI();
					Path path = Paths.get(uri);
					setFileURL(path.toAbsolutePath().toString());

					setLookupCaches(em); // <- subclass

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count reported as available drives the progress length, with an
					// assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes" + " from file "
							+ getFileURL().getPath());

					result = dataInterchange.importSource(smooks, contents, DATA_INTERCHANGE_NAME + "List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						// importSource returns an array of covers; each one is stored in the
						// shared transaction, and finishDatabaseTransaction commits what remains.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Exceptions recorded for this or an earlier file are reported; the file is
					// deleted only when none have been recorded and deletion is configured.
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
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerNote> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CustomerNote.class);
				Root<net.pelnono.app.pos.common.entities.CustomerNote> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CustomerNote.class);
				// Ordering by id keeps the pages stable between queries, so setFirstResult(cnt)
				// neither skips nor repeats rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerNote> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerNote> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Paging example: block size 100 and 250 rows gives pages of 100, 100 and 50 rows
				// starting at 0, 100 and 200; the fourth query returns an empty list and ends the
				// loop.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerNote> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets fresh export components: the path, the file
						// stream and the stream written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: \'{}\', domainkey: \'{}\'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress is sized as ten units per record with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						// The exporter fills a StringWriter; its text is written to the stream as
						// UTF-8 bytes, after which both streams are closed before renaming.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The written file is renamed to its current name without the last three
						// characters, and the returned path is used in the progress message.
						final Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format(
								"{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
								exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",
					new Object[] { DATA_INTERCHANGE_NAME, getFileURL(), e });
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			// Other exceptions are remembered, reported and mark the execution as failed.
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Streams from the last export block are closed here, so a failure between opening and
			// closing them does not leave them open.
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
			//cleanup persistence
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Resetting the running flag here lets a later call run again, whatever the outcome of
			// this one.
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
		// Configuration is looked up under the key CUSTOMERNOTE; missing base paths default to
		// empty strings.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERNOTE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// An interrupt during this pause is ignored and initialization continues.
			Thread.sleep(500);	// short pause before initialization
		} catch (InterruptedException e1) {
		}
		try {
			// now an output transformer, to make a xml pretty print for exports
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
			// A failure here or while setting up the transformer returns null, which makes run
			// release resources and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception ex) {
			log.error("", ex);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Example: base path /data/out and export file name notes.xml give the file URL
			// /data/out/notes.xml.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				File[] list = getFilesMatchingThePattern(getFileURL());

				// Import stops before opening anything when no file matches the pattern; a
				// URISyntaxException is only logged, and initialization continues.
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
			((ICustomEntityManager) em)
					.setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The configuration file depends on the direction, e.g.
				// smooks/CustomerNote-import.xml for imports and smooks/CustomerNote-export.xml
				// for exports.
				smooks = dataInterchange.open(FrameworkUtil.getBundle((this.getClass())),
						"smooks/CustomerNote-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// An HTML report is enabled only when debug logging is on and a report
					// directory is configured.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// nur wenn report auch genutzt werden soll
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
				// This is thrown from init, which run calls before its try block, so run closes the
				// entity manager and resets the running flag before passing it to its caller.
				throw new RuntimeException("The smooks configuration file smooks/CustomerNote-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction,
			EntityManager entityManager) {
		/*
		 * overload in subclass
		 * 
		 * !!! do not close the entityManager !!!
		 */
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The position is shown counting from one, e.g. current 4 of total 10 logs as #5/10.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// message is overwritten for each violation, so only the last violation in the set is
			// logged below.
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
				// Messages are built only when error logging is enabled; otherwise message stays
				// null and only the exception is remembered.
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(),
						entityCover.getClass().getCanonicalName());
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
		// Every failure is remembered, which makes run report errors and keep the imported file.
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
		/*
		 * overload in subclass
		 */
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		/*
		 * clear the persistence context before starting a new transaction
		 */
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			// An empty result is reported as an error, but the transaction is still opened and
			// later committed.
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		// The counter carries current position, total and last notify time through the steps and
		// into finishDatabaseTransaction.
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Work is committed before each new block of the configured size; with block size 500 the
		// commits happen before the records with zero-based positions 500, 1000 and so on, never
		// before the first.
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
			// Any exception from validation or storage is logged and remembered, and the loop goes
			// on with the next cover.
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
		/*
		 * measure progress and report
		 */
		counter.current++;

		// Every 42nd record pauses for 200 ms; an interrupt only ends the pause early.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);	// short pause every 42 records
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is told when the count reaches a multiple of its notify size or when
			// more than 2500 ms have passed since the last notice.
			if (counter.current % importListener.getInitializationSubStepNotifySize() == 0
					|| thisStepTime - counter.lastStepTime > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
						counter.current, counter.total);
			}
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		// The final commit passes true, unlike the block commits from doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// no mandatory references to check for this cover
		boolean isCustomerNoteCover = entityCover instanceof CustomerNoteCover;
	}

	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {

		// Stores a single entity in its own transaction, committed before the marker update
		// starts.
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
		// now in a separate tx set marker
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker update runs only for non-remove modes and when the getter returns a non-empty
		// property name.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Both updates run in a second transaction under a pessimistic lock: first every row
			// with marker 1 is reset to 0, then the row with this entity's id is set to 1, so only
			// one row stays marked.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			//@formatter:off
			entityManager.createQuery(
				"update " + entity.getClass().getSimpleName() + 
				" set " + markerPropertyForLatestImport + " = 0 WHERE " + 
				markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery(
				"update " + entity.getClass().getSimpleName() + 
				" set " + markerPropertyForLatestImport + " = 1 where id= :id")
				.setParameter("id", getId(entity)).executeUpdate();
			//@formatter:on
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
		// The id value is cast to String, so this requires entities whose id is a string.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Every entity passed in must be a CustomerNote entity, or the cast throws.
		return new CustomerNoteCover((net.pelnono.app.pos.common.entities.CustomerNote) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
		//do nothing - this method is called before the import. It can be used to initialize lookup caches
	}

	public boolean reactsToEventType(String eventType) {
		// Only the event type CustomerNote is handled; the check is case-sensitive and false for
		// null.
		return MAIN_ENTITY_NAME.equals(eventType);
	}	

}
