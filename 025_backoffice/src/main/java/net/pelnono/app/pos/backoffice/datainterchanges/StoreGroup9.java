/*
 * Moves StoreGroup entities between the "businessdata" persistence unit and files through a data
 * interchange service, in the direction given by getDirection(). run first claims the running
 * slot, then init loads the STOREGROUP9 configuration, opens an entity manager and opens the
 * smooks configuration for that direction; the work goes on only if init returns a configuration.
 * An import parses each matching file into an array of covers and feeds them through
 * startDatabaseTransaction, one doDatabaseTransactionStep per cover and finishDatabaseTransaction.
 * An export pages through StoreGroup rows ordered by id and writes one file per page, and the
 * finally block of run closes streams, smooks and the entity manager and resets the running state.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.StoreGroupCover;
import net.pelnono.app.pos.common.entities.StoreGroup;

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
 * Fields em, smooks, file, out, exportPath and entityCoverList hold per-run state set by init and
 * the export loop. run returns early when setExportRunningIfIdle reports false, so one instance
 * does not start a second task over that state.
 */
public class StoreGroup9 extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "StoreGroup9";

	public StoreGroup9() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used as the entity label in import error logs and as the only event type reactsToEventType
	 * accepts.
	 */
	private static String MAIN_ENTITY_NAME = "StoreGroup";

	/**
	 * Empty, so persistAndMarkAsLatestImport skips its marking block because it requires a
	 * non-empty property name.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport: PERSIST,
	 * MERGE or REMOVE; any other string makes both write nothing.
	 */
	private static String importMode = "MERGE";

	private final static Logger log = LoggerFactory.getLogger(StoreGroup9.class);

	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private java.nio.file.Path exportPath;
	/**
	 * Configured in init to indent by 4 and emit UTF-8 standalone XML.
	 */
	private javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory
			.newInstance();
	private javax.xml.transform.Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open in init and passed back to importSource,
	 * exportSource, setEntityManager and close; null until init reaches that step.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;
	/**
	 * Holds the covers of the current export page only; cleared before each page, at the end of
	 * run and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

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
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	public void run() {
		// Same run without an import listener, so no initialization steps are reported.
		run(null);
	}

	/**
	 * Runs the import or the export, depending on getDirection(). An import
	 * reads all files matching the configured file mask, an export writes the
	 * entities in blocks to export files.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// The same service is fetched again inside init; when it is absent nothing is claimed or
		// opened, so no cleanup is needed.
		IDataInterchange dataInterchange = getDataInterchange();

		// abandon export, if the dataInterchange service is missing in the runtime!
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}
		// check, if an export is already running
		if (!setExportRunningIfIdle()) {
			// Another run holds the slot; this call leaves without changing shared state, only
			// removing its progress bar.
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration configuration = null;
		// init may return null or throw; in both cases the finally closes the entity manager and
		// releases the slot, and a thrown exception then leaves run after that cleanup.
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

		// cancel, if the initialization failed
		if (configuration == null) {
			// Cleanup was already done by the finally above, so nothing more is released here.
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

			/* importing from file */
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4,
							0.45, 0, 0);
				}

				// init has already checked that the mask matches files; each match becomes the
				// current file URL in turn, so getFileURL and getFilePath refer to that file
				// inside the loop.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Hook called once per file, before parsing, with the run's entity manager.
					setLookupCaches(em);
					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() serves as the total length for progress, with an assumed average
					// of 10 bytes per element.
					setLength(contents.available());
					setAvgElementSize(10l);

					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// Parses the stream with the smooks handle; a non-null result is treated as an
					// IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "StoreGroupList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						// Example: 3 covers give a counter with total 3, three transaction steps
						// and one final commit in finishDatabaseTransaction.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions remembered during the steps block the delete, so a file is
					// removed only after an import without errors and only when deletion is
					// configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}

			} else {

				/* exporting to file */

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// fetch the resultset page by page and create an export file
				// per page with pagesize = getExportBlocksize()
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<StoreGroup> criteriaQuery = criteriaBuilder.createQuery(StoreGroup.class);
				Root<StoreGroup> beanRoot = criteriaQuery.from(StoreGroup.class);
				// Ordering by id keeps the offset paging below stable across the separate queries.
				final CriteriaQuery<StoreGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<StoreGroup> allResults = null;

				// Example: block size 100 and 250 rows give queries at offsets 0, 100, 200 and
				// 250, pages of 100, 100 and 50 rows, three files, and an empty fourth page that
				// ends the loop.
				int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<StoreGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Array slots are the file path, the file stream and the stream written
						// to, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (java.nio.file.Path) data[0];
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
						// Progress length is ten units per record, with an element size of one.
						setLength(count * 10);
						setAvgElementSize(1l);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();

						// write selected elements collection
						if (dataInterchange != null) {
							// Exports a copy of the page's covers as a Vector; the text lands in
							// the StringWriter and is written to the file as UTF-8 below.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the written file's
						// name; for example, a 12-character name becomes its first 9 characters.
						java.nio.file.Path targetExportPath = renameFile(exportPath,
								newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty page that ends the loop; deletes the path kept in
						// exportPath when one is set and reports it.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and sent to the monitor; unlike the branch below, it
			// is not remembered and the run is not marked failed.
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
			// file is set once an export page has begun, so this closes the last page's streams,
			// including a page cut short by an exception.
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
			// The entity manager opened by init is closed here on every path that got past init.
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			removeProgressBar();
			setExecutionDone(true);
			// Releases the slot claimed by setExportRunningIfIdle so the next run can start.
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
		// Base paths default to empty, which yields file URLs such as "/a.xml" for a configured
		// file name "a.xml".
		DataInterchangeConfiguration conf = ConfigurationServiceBinder.getInterchangeConfiguration("STOREGROUP9",
				null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Pauses half a second before setup; an interruption is caught and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty("media-type", "text/xml");

			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any exception in this block, including failure to create the entity manager, is
			// logged and makes init return null, so run aborts.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// set filemask for this new extracting
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + conf.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// expand filemask for this new extracting
				setFileURL(impBasePath + "/" + conf.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// With no matching file init returns null, and run releases the entity manager and
				// the slot and does nothing else.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed URI is only logged; init goes on and still returns the
				// configuration.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				/* setup smooks */
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for events; reactsToEventType then filters
					// them by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// The HTML report is enabled only with debug logging on and a non-empty report
					// directory.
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
				// IO and parse errors become an unchecked exception; the finally in run then
				// closes the entity manager and releases the slot.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return conf;
	}

	public java.nio.file.Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// hook for subclasses
	}

	protected void logImportException(IEntityCover dto, Exception e, int current, int total) {
		// current is zero-based, so the first cover is logged as #1.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, total, e);

		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException cvx = (ConstraintViolationException) e;
			// message is reassigned for each violation, so the last violation's text is what gets
			// logged below.
			for (ConstraintViolation<?> viol : cvx.getConstraintViolations()) {
				Object value = viol.getInvalidValue();
				// Messages are built only when error logging is enabled; otherwise message stays
				// null and nothing goes to the monitor, but the exception is still remembered.
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", viol.getLeafBean(),
							viol.getPropertyPath(), value, viol.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						new StringBuilder("The following entity could not be imported. Reason: {0}")
								.append(System.lineSeparator()).append("{1}").append(System.lineSeparator())
								.toString(),
						e.getMessage(), dto.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(new StringBuilder(
						"The following entity could not be imported. A possible reason is that the entity appears twice.")
								.append(System.lineSeparator()).append("{0}").append(System.lineSeparator())
								.toString(),
						dto.getClass().getCanonicalName());
			}
		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// Remembered exceptions make run report errors and keep the imported file.
		rememberException(e);
	}

	protected void addBlobs(IEntityCover dto) {
		// hook for subclasses
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Detaches entities loaded earlier so the new transaction starts from an empty persistence
		// context.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;

		// An empty result is reported as an error, but the transaction is still begun and later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover dto, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size must be positive, since it is used as a modulus just below.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Example: block size 100 and 250 covers cause intermediate commits before covers 100 and
		// 200, and the last 50 are committed by finishDatabaseTransaction.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(dto);
		// A failure on one cover is logged and remembered, and the loop continues with the next
		// cover.
		try {
			validateEntity(dto);
			if (importMode.equals("PERSIST")) {
				em.persist(dto.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, dto);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, dto.getEntity());
			}
		} catch (Exception e) {
			logImportException(dto, e, counter.current, counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42 covers.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();

		// The listener hears about progress on every sub-step multiple, or when more than 2.5
		// seconds have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		// Final commit of whatever the intermediate commits left pending, flagged as the last one.
		commitToDatabase(em, true, counter.current);
	}

	protected void validateEntity(IEntityCover dto) throws MissingReferenceException {
		boolean isStoreGroupCover = dto instanceof StoreGroupCover;
	}

	/**
	 * Persists, merges or removes the entity depending on the import mode
	 * (PERSIST, REMOVE, MERGE), commits to the database and marks the most
	 * recent import.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity object, IDataInterchange dataInterchange) {
		// Runs in its own transaction, separate from the batched path used by run.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			em.persist(object);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, object);
		} else if (importMode.equals("REMOVE")) {
			// Merging first gives a managed instance, which JPA requires for remove.
			em.remove(em.merge(object));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}

		em.getTransaction().commit();

		String markerPropertyForLatestImport1 = getMarkerPropertyForLatestImport();

		// Marking applies only to non-REMOVE modes with a non-empty marker property; with the
		// current empty marker it never runs.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport1 != null
				&& !markerPropertyForLatestImport1.isEmpty()) {

			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// Sets the EclipseLink pessimistic-lock property on the entity manager before the
			// marking transaction.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();

			// Clears the flag on every row of this entity type that has it, then sets it on this
			// object's id, in one committed transaction.
			em.createQuery(new StringBuilder().append("update ").append(object.getClass().getSimpleName())
					.append(" set ").append(markerPropertyForLatestImport1).append(" = 0 WHERE ")
					.append(markerPropertyForLatestImport1).append(" = 1").toString()).executeUpdate();

			em.createQuery(new StringBuilder().append("update ").append(object.getClass().getSimpleName())
					.append(" set ").append(markerPropertyForLatestImport1).append(" = 1 where id= :id").toString())
					.setParameter("id", getId(object)).executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}

			em.getTransaction().commit();

		}

		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}

	}

	protected String getId(IEntity object) {
		// The entity's id value must be a String, or the cast throws.
		return (String) EntityUtils.getIdValue(object);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a StoreGroup, or the cast throws.
		return new StoreGroupCover((StoreGroup) entity);
	}

	protected void setLookupCaches(EntityManager em2) {
		// hook for subclasses
	}

	public boolean reactsToEventType(String eventType) {
		// Only events named exactly "StoreGroup" are handled.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
