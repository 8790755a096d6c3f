/*
 * Moves CustomerGroupMember entities between files and the "businessdata" database, as a
 * worker-thread task. run claims the running slot, calls init to load the interchange
 * configuration, open an entity manager and open the smooks mapping for the current direction. It
 * then either imports each file that matches the configured pattern, one transaction per file, or
 * pages through all entities by ascending id and writes one export file per block. The protected
 * per-record methods handle persisting with periodic commits, error logging and marking the latest
 * import. The entity manager, smooks handle, streams and cover list are instance state that run's
 * finally block releases before returning the status to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupMemberCover;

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
 * Worker task for one entity type; the name set in the constructor and MAIN_ENTITY_NAME tag every
 * log line, monitor message and event match for this interchange.
 */
public class CustomerGroupMember extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "CustomerGroupMember";

	public CustomerGroupMember() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "CustomerGroupMember";
	/**
	 * Selects what each imported record does in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport: "PERSIST" inserts, "MERGE" merges into existing rows, "REMOVE"
	 * deletes; any other value makes those steps do nothing with the record.
	 */
	private static String importMode = "PERSIST";

	/**
	 * The {@link Logger} instance for this class.
	 */
	private static final Logger log = LoggerFactory.getLogger(CustomerGroupMember.class);

	/**
	 * Name of the entity property flagged as latest import; when it is null or empty,
	 * persistAndMarkAsLatestImport skips its marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and used by import, export and the per-record steps; run's finally block
	 * closes it, and a failed init closes it before returning.
	 */
	private EntityManager em;

	/**
	 * Raw file stream and the stream actually written for the current export block, both from
	 * createExportFileComponents and both closed after each block and again in run's finally
	 * block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recent export block file, before it is renamed; also exposed by
	 * getExportPath.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Built in init with 4-space indentation, UTF-8, standalone and text/xml output properties.
	 */
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open for the direction's mapping file; it is passed to
	 * every import, export and report call and closed in run's finally block.
	 */
	private Object smooks;

	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;

	/**
	 * Covers for the current export block only; cleared before each block is filled and again when
	 * the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * @param export_status
	 */
	public void setExportStatus(WorkerThreadRunnable.Status export_status) {
		this.exportStatus = export_status;
	}

	/**
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Drops cover references and removed-entity bookkeeping if the object is collected without
		// a finished run.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * (non-Javadoc)
	 *
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Plain Runnable entry point; no import listener, so no initialization steps are reported.
		run(null);
	}

	/**
	 * start the import/export
	 *
	 * @param importListener
	 */
	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.posvendor.example");
			return;
		}
		// Only one run at a time: a second call while one is active returns at once after removing
		// its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", MAIN_ENTITY_NAME);
			removeProgressBar();
			return;
		}

		// Initialize configuration values
		DataInterchangeConfiguration configuration = null;
		// try/finally instead of catch: whether init returns null or throws, for example the
		// RuntimeException for a broken mapping file, the entity manager is closed and the status
		// goes back to idle; a thrown exception still propagates afterwards.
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
		Instant start_task = Instant.now();

		monitorStart();
		int cnt = 0;
		int numOfEntries = 0;
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", MAIN_ENTITY_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", MAIN_ENTITY_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerGroupMember load.", 0.40, 0.45, 0,
							0);
				} // importListener
				// Each file matching the pattern is imported separately; the file URL is replaced
				// by the file's absolute path so later getFileURL and getFilePath calls refer to
				// this file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// Per-file hook, empty here, called before parsing so lookups start fresh for
					// each file.
					setLookupCaches(em);

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", MAIN_ENTITY_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// Bytes still available on the stream are used as the length for progress,
					// with 10 as the assumed element size.
					setLength(contents.available());
					setAvgElementSize(10);

					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// The whole file is parsed inside one transaction on the shared entity
					// manager, committed only after importSource returns.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", MAIN_ENTITY_NAME, getFileURL(),
								Duration.between(start, end));
					}

					// post import custom functions
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted after import only when no exception was recorded;
					// otherwise the recorded errors are reported and the file stays.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				} // for
			} else {

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", MAIN_ENTITY_NAME);
				}

				TypedQuery<net.pelnono.app.pos.common.entities.CustomerGroupMember> allQuery;

				CriteriaBuilder qb = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroupMember> cq = qb.createQuery(
						net.pelnono.app.pos.common.entities.CustomerGroupMember.class);

				Root<net.pelnono.app.pos.common.entities.CustomerGroupMember> bean = cq
						.from(net.pelnono.app.pos.common.entities.CustomerGroupMember.class);
				// Ordering by id keeps the paging stable: each block starts where the previous one
				// ended.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroupMember> all = cq.select(bean).orderBy(qb.asc(bean.get("id")));

				List<net.pelnono.app.pos.common.entities.CustomerGroupMember> allResults = null;
				// do the blockwise export
				numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					allQuery = em.createQuery(all);
					allQuery.setFirstResult(cnt);
					allQuery.setMaxResults(numOfEntries);
					allResults = allQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Each non-empty block gets new export components: element 0 is the target
						// path, 1 the file stream, 2 the stream written to.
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
							log.debug("{}: evaluate root entity count", MAIN_ENTITY_NAME);
						}

						// Progress length counts 10 units per record with an element size of 1 for
						// this block.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", MAIN_ENTITY_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The block is rendered through the smooks mapping into memory first,
							// then written to the block file as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector<Object>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The finished block file is renamed to its name minus the last three
						// characters, so a 12-character name becomes its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());

						updateProgressBar(count);

					} else {
						// An empty result ends the loop; if a block path was set earlier, that
						// path is deleted and the deletion is logged and reported.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat
									.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
											MAIN_ENTITY_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", MAIN_ENTITY_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant end_task = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", MAIN_ENTITY_NAME, getDirection().name(),
					Duration.between(start_task, end_task));

		} catch (FileNotFoundException e) {
			// A missing file is logged and sent to the monitor but, unlike other exceptions, not
			// recorded or marked as a failed execution.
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
			// Streams are closed again here so an exception in the middle of a block does not
			// leave the file open; the task is then marked done and idle so a later run can start.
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
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			// inform progress monitor
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant end_task = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", MAIN_ENTITY_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(start_task, end_task));
			}
		}
	}

	/**
	 * initialize data transformer
	 *
	 * @param direction
	 * @return the configuration, or null if initialization failed
	 */
	protected DataInterchangeConfiguration init(final IDataInterchange.Direction direction) {

		// Configuration for this interchange comes from the "CUSTOMERGROUPMEMBER" key; both base
		// paths default to an empty string when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("CUSTOMERGROUPMEMBER", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// Waits half a second before building the transformer; an interrupt is ignored and
			// setup goes on.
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

			// Any failure while building the transformer or opening the entity manager returns
			// null, which makes run clean up and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export writes to the export base path plus the configured filename; import builds
			// the pattern the same way from the import settings.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] flist = getFilesMatchingThePattern(getFileURL());
				// No matching import file means nothing to do: null is returned and run ends
				// without starting the task.
				if (flist == null || flist.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed import URI is only logged; setup continues and the configuration is
				// still returned.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();

		// configure whether the entity manager updates superindexes
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));

			try {
				// The mapping file is chosen by direction, using the direction's lowercased string
				// form in the file name.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/CustomerGroupMember-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this object as event listener, so import events can reach
				// this class.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Report files are produced only when debug logging is on and a report directory
				// is configured, since reporting slows the run.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", MAIN_ENTITY_NAME);
						String filename = directory + "/CustomerGroupMember-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/CustomerGroupMember-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * Getter for exportPath
	 *
	 * @return the export path
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * @param direction
	 * @param em
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	/**
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown 1-based: current 0 with total 50 logs "#1/50".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// For constraint violations the message is rebuilt on each pass, so only the last
			// violation's text is logged and sent to the monitor.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			} // for
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			} // if (log.isErrorEnabled())
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			} // if (log.isErrorEnabled())
		} // if (exception instanceof ConstraintViolationException)

		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every exception is recorded, whatever its type; run checks these after an import to
		// decide between reporting errors and deleting the file.
		rememberException(exception);
	}

	/**
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 * @return the counter for the started transaction
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing the persistence context first detaches earlier entities before the import
		// transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", MAIN_ENTITY_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;

		// An empty import is reported to the monitor, but a counter is still returned and the
		// transaction stays open.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerGroupMember", 0.4, 0.5, counter.current,
					counter.total);
		} // importListener

		return counter;
	}

	/**
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		// Commits every blocksize records, before handling the next one: with blocksize 100 the
		// commits happen when current is 100, 200 and so on, and never at 0.
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", MAIN_ENTITY_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);

			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", MAIN_ENTITY_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failing record is logged and recorded without aborting; the counter still advances, so
		// later records are processed.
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
		// pause briefly every 42 records
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified every getInitializationSubStepNotifySize records, or when
			// more than 2.5 seconds have passed since the last notification.
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
					|| (thisStepTime - counter.lastStepTime > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange CustomerGroupMember", 0.4, 0.5, counter.current,
						counter.total);
			}
		} // if (importListener != null)
	}

	/**
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerGroupMember", 0.4, 0.5, counter.current,
					counter.total);
		} // importListener
		// Final commit, with the flag set to true, after the listener has seen the end count.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof CustomerGroupMemberCover) {
		}
	}

	/**
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// Stores one entity in its own transaction, committed before any marking starts.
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

		String propertyName = getMarkerPropertyForLatestImport();
		// REMOVE mode never marks. Otherwise one transaction resets every row flagged 1 to 0 and
		// then sets this entity's row to 1, so the new mark replaces the old ones.
		if (!importMode.equals("REMOVE") && (propertyName != null) && (!propertyName.isEmpty())) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", MAIN_ENTITY_NAME);
			}
			// The EclipseLink pessimistic-lock property is set on the entity manager before the
			// two marking updates run.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + propertyName + " = 0 "
					+ "WHERE " + propertyName + " = 1").executeUpdate();
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + propertyName + " = 1 where id= :id")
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

	/**
	 * @param entity
	 * @return the id of the entity
	 */
	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with an id of another type throws
		// ClassCastException here.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * @param entity
	 * @return the entity wrapped in its cover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only CustomerGroupMember entities can be wrapped; any other entity type throws
		// ClassCastException at the cast.
		return new CustomerGroupMemberCover((net.pelnono.app.pos.common.entities.CustomerGroupMember) entity);
	}

	/**
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Checks if handler reacts to an incoming event
	 *
	 * @param eventType
	 *            type of event {@link String}
	 * @return the boolean
	 */
	public boolean reactsToEventType(String eventType) {
		// Reacts only to the exact, case-sensitive event type "CustomerGroupMember".
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
