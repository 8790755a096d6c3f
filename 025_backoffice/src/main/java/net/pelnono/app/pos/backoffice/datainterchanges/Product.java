/*
 * Moves Mproduct records between files and the "businessdata" persistence unit through an
 * IDataInterchange service, as a worker thread. run() refuses to start while another export is
 * active, then calls init() to read the PRODUCT configuration, open an entity manager and load the
 * smooks configuration for the direction. For an import it parses every file matching the
 * configured pattern into entity covers and writes them in periodically committed transactions.
 * For an export it pages through all Mproduct rows ordered by id and writes each page to its own
 * file. init() must run first, because run() and the transaction helpers share its entity manager,
 * smooks handle and streams through instance fields, and run's finally block closes them and
 * resets the export state.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover;
import net.pelnono.app.pos.common.entities.Mproduct;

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
import org.xml.sax.SAXException;

/**
 * Methods called here without a declaration, such as monitorProgress, setFileURL, commitToDatabase
 * and rememberException, are inherited through WorkerThreadRunnable, since the file has no static
 * imports.
 */
@SuppressWarnings("all")
public class Product extends WorkerThreadRunnable {
	/**
	 * Used as the worker name, as a log prefix, in the smooks and report file names, and as the
	 * key for the service's per-interchange settings such as the import block size.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Product";

	public Product() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * reactsToEventType compares event types against this name, and logImportException uses it as
	 * the prefix of each failed record.
	 */
	private static String MAIN_ENTITY_NAME = "Mproduct";
	/**
	 * Chooses the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport. Only
	 * "PERSIST", "MERGE" and "REMOVE" are matched, so any other value makes those steps write
	 * nothing.
	 */
	private static String importMode = "MERGE";

	private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(Product.class);
	/**
	 * persistAndMarkAsLatestImport updates the marker column only when this is non-null and
	 * non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened in init and closed in run's finally block, or in the earlier finally block when init
	 * yields no configuration.
	 */
	private EntityManager em;
	/**
	 * The raw file stream of the current export block. run's finally block closes it again only
	 * when it is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recent export block file, set from createExportFileComponents.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * init configures it for indented UTF-8 standalone XML output with an indent of 4.
	 */
	private Transformer transformer;
	/**
	 * The handle returned by dataInterchange.open in init. It is passed to importSource,
	 * exportSource and setEntityManager, and released by close in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Holds the covers of one export page. It is cleared before each page, after each run and on
	 * finalization.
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

	/**
	 * Releases the cover list and the record of removed entities when the object is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Same as run(listener) with no progress listener, so the listener notifications are skipped.
	 */
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// A false result means another run holds the export state, so this run returns before init
		// and only removes its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// Called outside the main try block, so an exception thrown by init leaves run.
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// configuration stays null both when init returns null and when it throws. This block
			// closes an open entity manager and resets the state, because the main try and finally
			// below are never reached in that case.
			if (configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		// Null comes from a failed transformer or entity manager setup, or from an import pattern
		// that matches no file.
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

			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Product load.", 0.40, 0.45, 0, 0);
				}
				// The URL set in init may be a pattern, so each matching file is processed in
				// turn. setFileURL then overwrites it with the exact path, which means getFileURL
				// names the file currently being imported.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					// update from pattern with exact name
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// An empty hook here, called once per file before parsing.
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() is the stream's estimate of the bytes readable without blocking,
					// and it becomes the progress length.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// "MproductList" names the root bean to extract. The result is cast to
					// IEntityCover[] below.
					result = dataInterchange.importSource(smooks, contents, "MproductList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					// A null result skips the database work but still runs the post functions and
					// the error or delete check for this file.
					if (result != null) {
						DataInterchangeCounter counter;
						int resultLength = ((IEntityCover[]) result).length;
						// With 250 covers and an import block size of 100, the steps commit before
						// covers 100 and 200, and finishDatabaseTransaction commits the last 50.
						counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);

					// Exceptions remembered so far, for example by logImportException, make the
					// run report them and keep the file. The file is deleted only when there are
					// none and the delete flag is set.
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
				CriteriaQuery<Mproduct> criteriaQuery = criteriaBuilder.createQuery(Mproduct.class);
				Root<Mproduct> beanRoot = criteriaQuery.from(Mproduct.class);
				// Ordering by id keeps the offset paging below stable between queries.
				CriteriaQuery<Mproduct> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<Mproduct> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// export job runs in blocks - memory consumption is maximum the
				// blocksize
				do {
					// The query is rebuilt for every page with offset cnt. With a block size of
					// 500 and 1200 rows, the pages at 0, 500 and 1000 return 500, 500 and 200
					// rows, and the query at 1200 returns nothing, which ends the loop.
					TypedQuery<Mproduct> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if ((allResults != null) && (!allResults.isEmpty())) {
						int count = allResults.size();
						cnt += count;
						// The array holds the target path, the raw file stream and the output
						// stream, in that order.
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
						// The progress length is count times 10 with an average element size of 1.
						// For example, 200 rows give a length of 2000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME,
									Integer.toString(count));
						}
						// smooks in pipe
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The cover list is copied into a new Vector for exportSource, and the
							// XML is collected in memory before it is written.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// pipe to file
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the file is renamed.
						out.close();
						file.close();
						// rename the exported file, dropping the last three
						// characters of its name
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						// Post functions run once per exported block, whereas an import runs them
						// once per file.
						executePostFunctions(Direction.EXPORT, em);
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

		} catch (FileNotFoundException e1) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e1);
			monitorError(e1);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file serves as the marker for both streams. Closing them here also covers an
			// exception thrown between createExportFileComponents and the close calls inside the
			// loop.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e1) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e1);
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
			// This cleanup runs on every exit once init has succeeded, so the export state always
			// returns to idle for the next run.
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

	/**
	 * Returns null when the transformer or entity manager cannot be set up, or when an import
	 * pattern matches no file. A broken smooks configuration throws a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("PRODUCT", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses for 500 ms. An interruption is ignored and the method continues.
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
			// An exception here returns null before em is assigned. run then finds em null and
			// closes nothing.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == Direction.EXPORT) {
			// The export target is the base path, a slash and the configured export filename, with
			// no existence check.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Returning null here stops the import before the smooks configuration is opened.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed URL is only logged, and init goes on to open smooks with the URL as
				// set.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The resource path is built from the direction's lowercased string form, for
				// example smooks/Product-import.xml when that form is IMPORT.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					// Only imports register this object as the event listener, and
					// reactsToEventType filters the events it receives.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// A report file is enabled only when debug logging is on and the service
					// returns a non-empty report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					{
						if (!directory.equals("")) {
							log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
							String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
									+ direction.toString().toLowerCase() + "-report.html";
							dataInterchange.enableReport(smooks, filename);
							log.debug("Reportfile:" + filename);
						}
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// init is called before the try block in run, so this exception leaves run()
				// without passing through its catch.
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
								+ ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	// getters/setters
	public Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * An empty hook here, called after each imported file and after each exported block.
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}

	// ###### IMPORT - functions #########################
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown 1-based, so current 0 out of 250 logs as #1/250. Messages are
		// built only when error logging is enabled. For constraint violations the message is
		// reassigned for each violation, so the last one is what gets logged.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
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
				message = MessageFormat.format(
						new StringBuilder().append("The following entity could not be imported. Reason: {0}")
								.append(System.lineSeparator()).append("{1}").append(System.lineSeparator()).toString(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						new StringBuilder()
								.append("The following entity could not be imported. A possible reason is that the entity appears twice.")
								.append(System.lineSeparator()).append("{0}").append(System.lineSeparator()).toString(),
						entityCover.getClass().getCanonicalName());
			}
		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// The exception is remembered even when no message was built, so run's check of
		// getExceptions still sees it.
		rememberException(exception);
	}

	/**
	 * An empty hook here, called before each cover is written.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left managed by an earlier file before the new transaction
		// begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the counter is still returned and the
		// later commit still runs.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Product", 0.40, 0.50, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The block size is read again for every record. It must be non-zero, because the modulo
		// below would otherwise throw ArithmeticException, which is not caught here and fails the
		// whole run.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// The commit happens before the record whose index is a multiple of the block size. With a
		// size of 100, that is before records 100, 200 and so on, never before record 0.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failing record is logged and skipped, so the rest of the file still gets written. The
		// counter is incremented either way.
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
		// Every 42nd record pauses for 200 ms. An interruption is ignored.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Product", 0.40, 0.50, counter.current,
					counter.total);
		}

	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Product", 0.40, 0.50, counter.current,
					counter.total);
		}
		// The final commit receives true, whereas the commits inside the steps receive false.
		commitToDatabase(entityManager, true, counter.current);

	}

	/**
	 * This is called inside the step's try block, so a MissingReferenceException thrown here
	 * reaches logImportException rather than run.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean res;
		res = (entityCover instanceof MproductCover);
	}

	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// The entity is written and committed in its own transaction. The marker update, when it
		// applies, follows in a second transaction.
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
		if (!(importMode.equals("REMOVE"))) {
			// the latest-import marker is written in a separate transaction
			if ((markerPropertyForLatestImport != null) && (!markerPropertyForLatestImport.isEmpty())) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}
				// The pessimistic-lock property is set before the marker transaction begins.
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				// First every row whose marker is 1 is set to 0, then only the row with this
				// entity's id is set to 1, so at most one row ends up marked. The statement text
				// is built from the entity's simple class name and the marker property name.
				entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
						+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
						.executeUpdate();
				entityManager
						.createQuery(
								"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
										+ " = 1 where " + ("id") + "= :id")
						.setParameter("id", getId(entity)).executeUpdate();
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				}
				entityManager.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// The id must be a String. Any other id type throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Export passes only Mproduct results here. Any other entity would fail the cast.
		return new MproductCover((Mproduct) entity);
	}

	/**
	 * An empty hook here, called once per import file before parsing.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// True only for the exact event type "Mproduct", and false for a null event type.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
