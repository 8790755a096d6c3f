/*
 * Moves product records between files and the business database, in either direction, as a worker
 * thread. run() checks that the interchange service is there and that no other run is active, then
 * calls init() to load the configuration, open an entity manager and open the mapping engine for
 * the chosen direction. On import it parses every file that matches the configured pattern into
 * covers and passes them through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. On export it reads products page by page, ordered by id, and writes
 * each page to its own file. The fields em, smooks, file, out and exportPath are set by init() or
 * the export loop and are released by run()'s finally block.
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
import java.text.MessageFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover;
import net.pelnono.app.pos.common.entities.Mproduct;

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

public class Products extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "Products";

	public Products() {
		this.log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "Mproduct";
	/**
	 * Chooses how doDatabaseTransactionStep and persistAndMarkAsLatestImport store each record:
	 * PERSIST inserts, MERGE merges into existing entities, REMOVE deletes; any other value stores
	 * nothing.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(Products.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	/**
	 * With the transformer below, configured in init() to indent by 4 and write standalone UTF-8
	 * XML.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Engine handle returned by dataInterchange.open in init(); run() passes it to
	 * importSource/exportSource and closes it in its finally block.
	 */
	private Object smooks;
	/**
	 * Read and written through the accessors and the running/idle helpers; run() leaves it idle
	 * again when it ends.
	 */
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: cleared before the page is wrapped, copied into a Vector for
	 * exportSource, and cleared again when the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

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
	 * Releases the cover list and the record of removed entities if the object is collected
	 * without run() reaching its own cleanup.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		run(null);
	}

	/**
	 * Drives one whole import or export. The listener may be null, and every progress notification
	 * is skipped in that case; run() with no arguments passes null.
	 */
	public void run(org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Guards against two runs at once. The running flag set here is cleared again by
		// setExportIdle in the finally block below, or in the init failure path.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		};
		DataInterchangeConfiguration configuration = null;
		// If init() returns null or throws, configuration is still null here, so the open entity
		// manager is closed, the progress bar removed and the running flag cleared. A thrown
		// exception then passes out of run() without reaching the main try.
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
				if (importListener != null) {
					//trigger progress display
					importListener.notifyInitializationStep("datainterchange Products load.", 0.4, 0.45, 0, 0);
				}
				// init() has already checked that at least one file matches. Each match becomes
				// the current file URL in turn, so getFileURL() and getFilePath() below refer to
				// that file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// evaluate filesize
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Returns an array of IEntityCover, or null. When it is null, no transaction
					// is started for this file, but post functions and error reporting still run.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME,
								getFileURL(), java.time.Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter dataInterchangeCounter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], dataInterchangeCounter,
									importListener, dataInterchange);
						}
						// Commits what is left after the last block commit made by
						// doDatabaseTransactionStep.
						finishDatabaseTransaction(em, dataInterchangeCounter, importListener);
					}
					// call post function if present
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Errors collected while storing records are reported instead of deleting the
					// file, so a source file is deleted only after an import with no remembered
					// exceptions.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(java.nio.file.Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<Mproduct> c = cb.createQuery(Mproduct.class);
				Root<Mproduct> myObjectRoot = c.from(Mproduct.class);
				// Ordering by id keeps the paging in the loop below stable. Without it,
				// setFirstResult could skip or repeat rows between pages.
				CriteriaQuery<Mproduct> select = c.select(myObjectRoot).orderBy(cb.asc(myObjectRoot.get("id")));
				List<Mproduct> allResults = null;
				int cnt = 0;
				// Page size for export. With a block size of 500 and 1200 products, the loop reads
				// 500, 500 and 200 rows, writes three files, then gets an empty fourth page and
				// stops.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<Mproduct> q = em.createQuery(select);
					q.setFirstResult(cnt);
					q.setMaxResults(numOfEntries);
					allResults = q.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page opens new output streams and a new temporary path,
						// so every page becomes a separate file.
						Object[] data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
						entityCoverList.clear();
						// extract all data for given Cover
						for(IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// evaluate filesize
						setLength((count * 10));
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole page is rendered into memory first and then written as UTF-8.
						// Both streams are closed before the rename, so the file is complete when
						// it gets its final name.
						out.write((writer.toString()).getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name is the temporary name without its last three characters.
						// For example, a 12-character name keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
	
						// call post function if present
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// remove empty file
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					// The loop ends only on a null or empty page, so an export whose last page is
					// full still runs one more query, which returns nothing.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} while (true);
			}
			final java.time.Instant endTask = java.time.Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					java.time.Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);

		} finally {
			// Streams left open by a failed export page are closed here. file and out are always
			// assigned together in the loop, so checking file also covers out.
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
			// Clears the running flag set by setExportRunningIfIdle, on success and on failure
			// alike, so a later run() can start.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				final java.time.Instant endTask = java.time.Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						java.time.Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Prepares a run and returns its configuration, or null to tell run() to stop. Any failure
	 * while building the transformer or opening the entity manager returns null. A broken mapping
	 * file throws a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTS", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");		
		try {
			// Pauses for half a second before setting up; an interruption is ignored and setup
			// continues.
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
			// The entity manager comes from the "businessdata" unit and is shared with the engine
			// and the transaction methods. run()'s finally block closes it.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		// The file URL is the base path joined with the configured filename by "/". For imports,
		// the filename may be a pattern that getFilesMatchingThePattern expands.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// check pattern for missing file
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
		// The engine reports whether to omit superindex updates for this interchange, and the
		// entity manager is switched to match. This requires em to be an ICustomEntityManager.
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping file is chosen by name and direction. For example, an IMPORT uses
				// "smooks/Products-import.xml" from this class's bundle.
				smooks = dataInterchange.open(
					    FrameworkUtil.getBundle(getClass()),
					    "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this object as event listener. reactsToEventType then
				// decides which events it accepts.
				if (direction == IDataInterchange.Direction.IMPORT) {
					// register this as event listener during import
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// An HTML report is written only when debug logging is on and a report
					// directory is configured, because report generation slows the run.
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
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public java.nio.file.Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	/**
	 * recordNo is zero-based and is logged one-based. The text sent to the monitor depends on the
	 * exception type, and every exception is remembered, so run() reports errors and keeps the
	 * source file.
	 */
	protected void logImportException(IEntityCover cover,
			Exception e, int recordNo, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, recordNo + 1, totalNumberOfRecords, e);
		String error = null;
		if (e instanceof javax.validation.ConstraintViolationException) {
			Set<ConstraintViolation<?>> violations = ((javax.validation.ConstraintViolationException) e)
					.getConstraintViolations();
			// error is replaced on each pass, so the monitor receives only the last violation's
			// text. The log line above already holds the full exception.
			for (ConstraintViolation<?> cv : violations) {
				final Object invalidValue = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					String trace = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							cv.getLeafBean(), cv.getPropertyPath(), invalidValue, cv.getMessage());
					error = trace;
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				String trace = MessageFormat
						.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(), cover.getClass().getCanonicalName());
				error = trace;
			}
		} else {
			if (log.isErrorEnabled()) {
				String trace = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(), cover.getClass().getCanonicalName());
				error = trace;
			}
		}
		// error stays null when error logging is disabled, so the monitor is then not told
		// anything either.
		if (error != null) {
			log.error(error);
			monitorError(error);
		}
		rememberException(e);
	}

	protected void addBlobs(IEntityCover cover) {
		// here we have the option to delegate the blobs of the cover into the entity
	}
	
	/**
	 * Clears the persistence context and opens the transaction that doDatabaseTransactionStep adds
	 * to and finishDatabaseTransaction commits. The returned counter tracks the position (current)
	 * and the size (total) for both.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter dataInterchangeCounter = new DataInterchangeCounter();
		dataInterchangeCounter.total = entityCoverListSize;
		// An empty parse is reported as an error, but the transaction still starts and is
		// committed empty.
		if (dataInterchangeCounter.total == 0) {
			monitorError("no data found after import!");
		}
		dataInterchangeCounter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + dataInterchangeCounter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					dataInterchangeCounter.current, dataInterchangeCounter.total);
		}
		return dataInterchangeCounter;
	}
	
	/**
	 * Stores one cover in the open transaction. A failure on a single record is logged and
	 * remembered instead of thrown, so the remaining records are still processed.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover cover,
			DataInterchangeCounter dataInterchangeCounter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before the record whose index is a multiple of the block size. For example, with
		// a block size of 100, commits happen before records 100, 200 and so on. The block size
		// must be positive, because zero makes the remainder throw ArithmeticException.
		if (dataInterchangeCounter.current % blocksize == 0 && dataInterchangeCounter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, dataInterchangeCounter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, dataInterchangeCounter.current);
			}
		}

		addBlobs(cover);
		try {
			validateEntity(cover);
			// With importMode at its initial MERGE, the interchange service merges each cover into
			// existing entities.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(cover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, cover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, cover.getEntity());
			}
		} catch (Exception e) {
			logImportException(cover, e, dataInterchangeCounter.current, dataInterchangeCounter.total);
		}
		// The counter advances even for a failed record, so positions in later error messages
		// still match the source order.
		dataInterchangeCounter.current++;
		// give some time relief
		if (dataInterchangeCounter.current % 42 == 0) {
			// Pauses for 200 ms after every 42nd record, for example after records 42, 84 and 126.
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		// Progress is sent when current is a multiple of the listener's sub-step size, or when
		// more than 2500 ms have passed since the last notice.
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// notify progress every sub step size or after more than 2.5 seconds
			if (dataInterchangeCounter.current % importListener.getInitializationSubStepNotifySize() == 0
					|| thisStepTime - dataInterchangeCounter.lastStepTime > 2500) {
				dataInterchangeCounter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
						dataInterchangeCounter.current, dataInterchangeCounter.total);
			}
		}
	}
	
	/**
	 * Sends a last progress notice with the final count, then passes true to commitToDatabase to
	 * close the import.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter dataInterchangeCounter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					dataInterchangeCounter.current, dataInterchangeCounter.total);

		}
		commitToDatabase(entityManager, true, dataInterchangeCounter.current);
	}

	protected void validateEntity(IEntityCover cover) throws MissingReferenceException {
		boolean isMproductCover = (boolean)(cover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover);
	}

	/**
	 * Stores a single entity in its own transaction. When a marker property name is set and the
	 * mode is not REMOVE, a second transaction moves that marker flag to this entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (importMode.equals("REMOVE") || markerPropertyForLatestImport == null
				|| markerPropertyForLatestImport.isEmpty()) {
		} else {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The marker update asks for a pessimistic lock. It clears the flag on every row
			// holding 1, then sets it on the row with this entity's id, so at most one row keeps
			// the flag.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 0 WHERE "
					+ markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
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
	 * The id value is cast to String, so a different id type makes this throw ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) org.eclipse.osbp.runtime.common.entities.EntityUtils.getIdValue(entity);
	}

	/**
	 * Used on the export path. Every entity passed in must be an Mproduct, or the cast fails.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new MproductCover((Mproduct) entity);
	}

	protected void setLookupCaches(EntityManager em) {}

	/**
	 * Matches only the exact main entity name "Mproduct". A string with anything appended fails
	 * the equality test.
	 */
	public boolean reactsToEventType(String classAndOptionalOperation) {
		return MAIN_ENTITY_NAME.equals(classAndOptionalOperation);
	}

}
