/*
 * Runs one import or export pass for customer group entities on a worker thread. run() first
 * claims the export-running flag so passes cannot overlap, then calls init(), which reads the
 * interchange configuration and base paths, opens a "businessdata" entity manager and opens the
 * smooks configuration for the chosen direction; a null configuration aborts the pass. Import
 * turns each file matching the configured pattern into an array of covers and writes them in one
 * transaction per file, committing in blocks. Export pages through all entities ordered by id and
 * writes each page to its own file, which is renamed once written. Protected hooks let subclasses
 * add post-processing, blob handling, validation and lookup caches.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupCover;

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
 * Imports and exports CustomerGroup entities through the datainterchange
 * service.<br>
 * <br>
 * The datainterchange service calls the run() method.
 */
public class CustomerGroup extends WorkerThreadRunnable {

	/**
	 * Passed to setName and used as the log prefix and as the key for per-interchange lookups such
	 * as isOmitSuperindex, getReportfileDirectory and getNumberOfEntriesToImport.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerGroup";

	private static final Logger log = LoggerFactory.getLogger(CustomerGroup.class);

	/**
	 * Compared with incoming event types in reactsToEventType, and used as the record label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerGroup";
	/**
	 * init appends "-" plus the lower-cased direction and ".xml", so an export opens
	 * "smooks/CustomerGroup-export.xml".
	 */
	private static final String SMOOKS_CONFIG = "smooks/CustomerGroup";

	/**
	 * Selects how each imported entity is written: "PERSIST", "MERGE" or "REMOVE". Any other value
	 * matches no branch, and nothing is written.
	 */
	private static String importMode = "MERGE";

	/**
	 * An empty or null value makes persistAndMarkAsLatestImport skip the second transaction that
	 * flags the latest import.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Created in init and closed in run's finally block, so each pass gets a fresh entity manager.
	 */
	private EntityManager em;
	/**
	 * Set for each export block. After a clean close it is reset to null, so run's finally block
	 * only closes streams left open by a failure.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open. It is passed back for import, export, reporting and
	 * close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export block: it is cleared before the block is filled and again when run
	 * ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public CustomerGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	@Override
	protected void finalize() {
		// Releases the held covers and the removed-entity bookkeeping if the instance is collected
		// without run having cleaned up.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Scheduled runs have no initialization listener, so progress is reported only through the
		// monitor.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = this.getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// Only one pass may be active per instance; a second caller leaves at once without
		// touching the entity manager or files.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		try {
			// If init returns null or throws, the finally block closes any opened entity manager
			// and resets the progress bar and running flag. A thrown exception still propagates
			// out of run.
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

		// Start time used both for the success log and for the duration logged in the finally
		// block.
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), this.getFilePath());

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange CustomerGroup load.", 0.40, 0.45, 0, 0);

				// Each matching file is processed in turn. setFileURL switches the current file,
				// so later getFileURL and getFilePath calls refer to it.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// initialize caches
					setLookupCaches(em);

					Object result = null;
					// Here all entities will be imported
					{
						Instant start = Instant.now();

						if (log.isDebugEnabled())
							log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
						InputStream contents = dataInterchange.openStream(getFileURL());
						// The stream's available byte count is used as the progress length, with
						// an assumed element size of 10.
						setLength(contents.available());
						setAvgElementSize(10);
						monitorProgress("going to import " + contents.available() + " Bytes from file "
								+ getFileURL().getPath());
						// Parses the stream with the import configuration, starting at the
						// "CustomerGroupList" element. A non-null result is expected to be an
						// IEntityCover array.
						result = dataInterchange.importSource(smooks, contents, "CustomerGroupList", "UTF-8");

						if (log.isDebugEnabled()) {
							Instant end = Instant.now();
							log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
									Duration.between(start, end));
						}
					}
					// A null result skips the database work, but post functions and error
					// reporting still run for the file.
					if (result != null) { // lists
						final int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file share a single transaction and counter.
						// doDatabaseTransactionStep commits intermediate blocks, and
						// finishDatabaseTransaction makes the final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					// call all functions which shall be performed after
					// import
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// report errors, or delete source file after successful import
					if (!getExceptions().isEmpty()) {
						// The source file is kept whenever exceptions have been remembered, so it
						// is available for another attempt.
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				// create the filter for the result set using criteria queries
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroup> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CustomerGroup.class);
				Root<net.pelnono.app.pos.common.entities.CustomerGroup> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CustomerGroup.class);
				// Ordering by id keeps the offset-based paging below stable, so consecutive blocks
				// neither overlap nor skip rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				// Set the limit and offset for the query

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerGroup> allResults = null;
				// With a block size of 500, the queries use offsets 0, 500, 1000 and so on until
				// one returns no rows.
				int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Get the top level entries in blocks
				do {
					// A new typed query is built per block from the same select, with the running
					// count as offset.
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						// cnt becomes the offset of the next block and also the total reported at
						// the end.
						cnt += count;

						// create export file components
						Object[] data = createExportFileComponents();
						// createExportFileComponents returns the target path, the file stream and
						// the output stream at indexes 0, 1 and 2.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						// wrap all entities in covers and store them
						for (IEntity domainObject : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(domainObject),
										EntityUtils.getDomainKeyValue(domainObject));
							entityCoverList.add(wrapInCover(domainObject));
						}

						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// The progress length is ten units per row with element size 1; for
						// example, 200 rows give a length of 2000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));

						// write the data to the file with all entities ...
						StringWriter writer = new StringWriter();
						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						// The whole block is rendered into memory first, then written once as
						// UTF-8 bytes.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Marks the streams as closed, so the finally block does not close them
						// again.
						file = null;

						// strip the last three characters from the export file name
						String newname = exportPath.getFileName().toString();
						// The written file gets its name without the last three characters; for
						// example, "abcdefg" becomes "abcd".
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						// On export, post functions run once per written block; on import, they
						// run once per file.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far" + " to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// delete the empty export file
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());

							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);

				// write the completion message into the logger if any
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
			// file is non-null only when a failure happened between creating the export streams
			// and closing them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null)
				dataInterchange.close(smooks);
			if (em != null)
				em.close();
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);

			// Clears the running flag taken at the start, so the next pass can begin.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();

			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), this.getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Interchange settings are looked up under "CUSTOMERGROUP". Both base paths default to an
		// empty string, so an unset path yields a filename starting with "/".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUP", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"import-Basepath", "");

		try {
			// Waits half a second before setting up. An interruption is ignored and setup
			// continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// ignore
		}
		try {
			// Indentation of 4 combined with INDENT "yes" makes the transformer produce
			// pretty-printed UTF-8 XML.
			transformerFactory.setAttribute("indent-number", 4); // pretty
																	// printed
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// no progress bar on yet
			setProgressIndeterminated(true);

			// create a new smooks and initialize the datainterchange instance
			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			// create entity manager
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");

			// Any failure while building the transformer or the entity manager returns null, which
			// makes run abort and clean up.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// input or output file?
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export target is the base path plus "/" plus the filename; for example,
			// "/data/out" and "cg.xml" give "/data/out/cg.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// The import filename may be a pattern. If nothing matches, init returns null and
				// the pass is skipped. A URISyntaxException is only logged, and setup continues.
				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// check if file exists - if not, cancel run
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
			try {
				((ICustomEntityManager) em)
						.setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						SMOOKS_CONFIG + "-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this instance as event listener; it then receives events
				// filtered through reactsToEventType.
				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);

				dataInterchange.setEntityManager(smooks, em);

				// Reports are written only with debug logging on and a non-empty report directory,
				// to a file such as "<dir>/CustomerGroup-import-report.html".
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
				// Configuration parse errors become a RuntimeException out of init, so run's
				// cleanup path handles them.
				throw new RuntimeException(
						"The smooks configuration file " + SMOOKS_CONFIG + "-"
								+ direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * To be overwritten to execute final tasks after import or export.<br>
	 * <br>
	 * The entity manager may be used.
	 *
	 * @param direction
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Logs the failing record one-based; for example, current 0 of 120 is shown as #1/120. The
	 * message is built only when error logging is on, but the exception is remembered in every
	 * case.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> cv : ((ConstraintViolationException) e).getConstraintViolations()) {

				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(),
							cv.getPropertyPath(), value, cv.getMessage());
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), entityCover.getClass().getCanonicalName());
		} else {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		rememberException(e);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// do nothing by default.
		// You should override this for blob handling
	}

	/**
	 * em.clear() detaches whatever an earlier file left in the persistence context before the new
	 * transaction begins. A total of 0 is reported as an error, but the counter is still returned
	 * and used.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {

		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;

		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The commit interval is looked up from the interchange settings on every call.
		final int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits before handling the entity at each multiple of blocksize. With 100, commits
		// happen before the 101st and 201st entities, so 100 and then 200 are stored.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}

		addBlobs(entityCover);

		// Per-entity failures are caught and logged, so one bad record does not stop the rest of
		// the file.
		try {
			validateEntity(entityCover);
			// persist import or merge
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
		// After every 42nd entity the thread pauses for 200 ms. An interruption ends the pause
		// early and processing continues.
		if ((counter.current) % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// no reaction
			}
		}

		// after 2.5 seconds or every notify-size steps we update the importListener again
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified whenever the count reaches a multiple of its notify size or
		// more than 2.5 seconds have passed since the last notification.
		if (importListener != null && ((counter.current) % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		// The final commit passes true, unlike the intermediate block commits, which pass false.
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * You may override this method for runtime checks.<br>
	 * 
	 * In case of serious problems, an MissingReferenceException may be thrown.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Returns normally for every cover, so by default no entity is rejected here.
		if (entityCover instanceof CustomerGroupCover) {
			return;
		}
	}

	/**
	 * Writes one entity in its own transaction. When a marker property is set and the mode is not
	 * REMOVE, a second transaction makes this entity the latest import.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {

		em.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		// persist import or merge
		if (importMode.equals("PERSIST"))
			em.persist(entity);
		else if (importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(em, entity);
		else if (importMode.equals("REMOVE"))
			em.remove(em.merge(entity));

		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		em.getTransaction().commit();

		// mark the actual import in a separate transaction
		String markerProperty = this.getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerProperty != null && !markerProperty.isEmpty()) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			// Sets the EclipseLink pessimistic-lock hint before the marker updates in this entity
			// manager.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();

			// reset all latest imports
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 0 WHERE "
					+ markerProperty + " = 1").executeUpdate();

			// set my entity as current latest import
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();

			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			em.getTransaction().commit();
		}

		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a non-string id makes this throw
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity domainObject) {
		// The domain object is cast to the customer group entity type before it is wrapped for
		// export.
		return new CustomerGroupCover((net.pelnono.app.pos.common.entities.CustomerGroup) domainObject);
	}

	/**
	 * Hook to set up the caches needed for the import.
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	public boolean reactsToEventType(String eventType) {
		// Matches only the exact event type "CustomerGroup", comparing case-sensitively.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
