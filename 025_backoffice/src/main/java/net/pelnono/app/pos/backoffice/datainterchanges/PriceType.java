/*
 * Moves price type records between files and the database in either direction, depending on
 * getDirection(). On import, each file matching the configured pattern is parsed through the data
 * interchange service into entity covers, which are then written into one transaction with
 * intermediate commits. On export, all price type entities are read in id order, one page at a
 * time, and each page goes to its own file. run() claims the running flag, calls init() to load
 * configuration, open an entity manager and open the direction's mapping configuration, and then
 * branches by direction. Its finally block releases the streams, the mapping handle and the entity
 * manager, and returns the worker to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.PriceTypeCover;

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
 * Runs as a worker thread. The entity manager, streams, transformer and mapping handle are
 * instance fields: init fills them and run's finally block releases them, so one instance carries
 * one run at a time.
 */
public class PriceType extends WorkerThreadRunnable {
	public PriceType() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used both as the entity label in import error logs and as the only event type
	 * reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "PriceType";
	/**
	 * Chooses how each imported record is written: PERSIST inserts, MERGE merges into existing
	 * rows, REMOVE deletes. Any other value writes nothing, but the record counter still advances.
	 */
	private static String importMode = "MERGE";
	private static final String DATA_INTERCHANGE_NAME = "PriceType";

	private static final Logger log = LoggerFactory.getLogger(PriceType.class);

	/**
	 * An empty marker makes persistAndMarkAsLatestImport skip its second transaction that flags
	 * the latest row.
	 */
	private static String markerPropertyForLatestImport = "";

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	private static String markerPropertyForLatestExport = "";

	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init. It is passed to importSource/exportSource
	 * and closed in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export page: cleared before each page is filled and again when run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Drops held covers and removed-entity records when the worker is garbage collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Without a listener, run skips every initialization-step notification.
		run(null);
	}

	@SuppressWarnings("resource")
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second run that starts while one is active leaves without touching configuration or
		// the entity manager, and only removes its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// The finally block also runs when init throws for a broken mapping file. The entity
		// manager is then closed and the worker set idle before the exception leaves run.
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
			log.info(this.getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange PriceType load.", 0.40, 0.45, 0, 0);
				}

				// setFileURL is overwritten with each file's absolute path. Later calls to
				// getFileURL/getFilePath inside the loop therefore refer to the file currently
				// being processed.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);

					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count only estimates progress: a 5,000-byte file counts as about
					// 500 elements.
					setLength((int) contents.available());
					setAvgElementSize(10); // estimate elementcount =
											// length/10 then
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());

					// The result is an array of covers built under the root name PriceTypeList. A
					// null result skips the database steps, but post functions and the file
					// handling below still run.
					result = dataInterchange.importSource(smooks, contents, "PriceTypeList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						// Any non-array result would throw ClassCastException here, which the
						// generic catch below records as a failed execution.
						int resultLength = ((org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover[]) result)[i], counter,
									importListener, dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Exceptions remembered by logImportException keep the file on disk and are
					// reported. The file is deleted only when none were remembered and deletion is
					// configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else // export
			{
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.PriceType> cq = cb
						.createQuery(net.pelnono.app.pos.common.entities.PriceType.class);
				Root<net.pelnono.app.pos.common.entities.PriceType> bean = cq.from(net.pelnono.app.pos.common.entities.PriceType.class);
				// Ordering by id keeps offset paging stable, so no row is skipped or repeated
				// between pages.
				CriteriaQuery<net.pelnono.app.pos.common.entities.PriceType> select = cq.select(bean).orderBy(cb.asc(bean.get("id")));
				TypedQuery<net.pelnono.app.pos.common.entities.PriceType> typedQuery;
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.PriceType> allResults = null;
				// Example: a block size of 1000 with 2,500 rows fetches offsets 0, 1000 and 2000,
				// writes three files, and stops when the fetch at 2500 is empty.
				final int numOfEntries = (int) configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if ((allResults != null) && (!allResults.isEmpty())) {
						int count = allResults.size();
						cnt += count;
						// The returned array holds the temporary path, the file stream and the
						// output stream, in that order.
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

						// simple estim
						setLength(count * 10);
						// The progress estimate takes ten units per record at element size 1; for
						// example, 300 records give a length of 3000.
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The whole page is serialized into memory first and only then written
							// to the file as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						final String newname = exportPath.getFileName().toString();
						// The file name loses its last three characters, so the file appears under
						// its final name only after it has been fully written and closed.
						Path targetExportPath = renameFile(exportPath,
								newname.substring(0, newname.length() - 3));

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

				} while ((allResults != null) && (allResults.size() != 0));

				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");

			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(this.getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(this.getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file stays set after the last export page, so its streams are closed here. This also
			// covers an exception thrown between opening and closing them.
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
			// The entity manager is closed on every outcome, so each run needs init to open a new
			// one.
			if (em != null) {
				em.close();
			}

			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);

			removeProgressBar();
			setExecutionDone(true);
			this.setExportIdle();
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
	 * Returns null to make run stop quietly: when opening the transformer or entity manager fails,
	 * or when no import file matches. Throws RuntimeException when the mapping configuration
	 * cannot be read.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String exportBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String importBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// Pauses for half a second; an interrupt during the pause is ignored and init
			// continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// The indent amount, UTF-8 encoding, standalone flag and text/xml media type are
			// applied to every transform made with this transformer.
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
			// Entities are read and written through the businessdata persistence unit. Any
			// exception up to this point returns null, and run then closes this manager.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export target is the export base path, a slash and the configured export
			// filename.
			setFileURL(exportBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {

			try {
				setFileURL(importBasePath + "/" + configuration.getImportFilename());

				// An import with no matching file ends here with null. A URISyntaxException, by
				// contrast, is only logged and init continues.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if ((files == null) || (files.length == 0)) {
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
				// Opens smooks/PriceType-import.xml or smooks/PriceType-export.xml, according to
				// the direction's lower-cased name.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
				"smooks/PriceType-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Registers this worker for import events only, which reactsToEventType then
					// filters to PriceType.
					dataInterchange.setEventListener(this);
				}

				// set entitymanager
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// A report file is enabled only when debug logging is on and the service
					// returns a non-empty report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);

						// activate report - impacts performance
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// This is thrown from init before run's try block, so it propagates out of run.
				throw new RuntimeException("The smooks configuration file smooks/PriceType-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Called after each imported file and after each exported page, while the entity manager is
	 * still open; its body here is empty.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {

	}

	/**
	 * The record number in the log is 1-based: a cnt of 0 with 40 records prints #1/40. For a
	 * ConstraintViolationException, msg holds the text of the last violation iterated.
	 */
	protected void logImportException(IEntityCover cover, Exception e, int cnt, int totalNumOfRecords) {

		String msg = null;
		if (log.isErrorEnabled()) {
			log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, ((int) cnt) + 1, totalNumOfRecords, e);
		}

		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) e;
			for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
				Object invalidValue = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), invalidValue, violation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), cover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						cover.getClass().getCanonicalName());
			}
		}
		if (msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		// Every failure is remembered whatever its type, and this is what makes run report errors
		// and keep the import file.
		rememberException(e);

	}

	protected void addBlobs(IEntityCover cover) {
	}

	/**
	 * Clearing detaches previously loaded entities before one transaction is opened for the whole
	 * file. The returned counter starts at current 0 with total set to the cover count.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange PriceType", 0.40, 0.50, counter.current,
					counter.total);
		}
		return counter;
	}

	/**
	 * Commits in blocks: with a block size of 100, the commit happens just before the 101st cover
	 * (current 100), then before the 201st, and never at 0. A block size of 0 makes the modulo
	 * throw ArithmeticException.
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover cover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		final int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (((counter.current % blocksize) == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(cover);

		// A failing record is logged and remembered, and the loop continues with the next cover.
		try {
			validateEntity(cover);

			if (importMode.equals("PERSIST")) {
				em.persist(cover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, cover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, cover.getEntity());
			}
		} catch (Exception e) {
			logImportException(cover, e, counter.current, counter.total);
		}

		counter.current++;
		// Pauses for 200 ms after every 42nd record; an interrupt during the pause is ignored.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// Notifies either on multiples of the listener's sub-step size or when more than 2.5
			// seconds have passed since the last notification. Either case resets the timer.
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
					|| (thisStepTime - counter.lastStepTime) > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange PriceType", 0.40, 0.50, counter.current,
						counter.total);

			}
		}
	}

	/**
	 * Sends a final progress notification, then commits the records after the last intermediate
	 * commit, passing true as the finishing flag.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange PriceType", 0.40, 0.50, counter.current,
					counter.total);
		}

		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Performs no checks on a PriceTypeCover, so it lets every cover through.
	 */
	protected void validateEntity(IEntityCover cover) throws MissingReferenceException {
		if (cover instanceof PriceTypeCover) {

		}

	}

	/**
	 * Stores a single entity in its own transaction using the same importMode choice. When a
	 * marker property is set, a second transaction then moves that marker to this row.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity t, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			em.persist(t);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, t);
		} else if (importMode.equals("REMOVE")) {
			IEntity attached = em.merge(t);
			em.remove(attached);
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		String prop = getMarkerPropertyForLatestImport();
		// Skipped for REMOVE, and whenever the marker property is null or empty.
		if (!importMode.equals("REMOVE") && (prop != null) && !prop.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// Clears the marker on every row that had it set to 1 before setting it on the row
			// with this id, so at most one row stays marked.
			em.createQuery("update " + t.getClass().getSimpleName() + " set " + prop + " = 0 WHERE " + prop + " = 1")
					.executeUpdate();
			em.createQuery("update " + t.getClass().getSimpleName() + " set " + prop + " = 1 where id= :id")
					.setParameter("id", getId(t)).executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * Requires the entity's id value to be a String; any other id type throws ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Only net.pelnono.app.pos.common.entities.PriceType instances can be wrapped. Other
		// entities fail the cast.
		return new PriceTypeCover((net.pelnono.app.pos.common.entities.PriceType) entity);
	}

	@SuppressWarnings("unchecked")
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Matches only the exact string PriceType, case-sensitively.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
