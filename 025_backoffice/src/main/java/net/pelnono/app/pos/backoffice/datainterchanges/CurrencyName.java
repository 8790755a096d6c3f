/*
 * Imports and exports McurrencyNames records between files and the "businessdata" database as one
 * data interchange task. The task runs on a worker thread. run guards against concurrent runs,
 * then calls init, which loads the configuration, opens the entity manager held in em and opens
 * the mapping session held in smooks. On import, each matching file is mapped to an array of
 * covers that are written in blocks of transactions. On export, entities are read page by page in
 * id order, wrapped in covers and mapped into one file per page. Both paths share em, smooks, the
 * export streams and entityCoverList, and the finally block of run closes them and returns the
 * task to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.McurrencyNamesCover;
import net.pelnono.app.pos.common.entities.McurrencyNames;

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

/** Import/Export for the entity McurrencyNames.
*/
@SuppressWarnings("all")
public class CurrencyName extends WorkerThreadRunnable {

	/**
	 * Passed to setName and to the data interchange service as the key for per-interchange
	 * settings such as import block size, superindex handling and report directory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CurrencyName";

	/** the entity of the datainterchange is McurrencyNames.
	 */
	private static String MAIN_ENTITY_NAME = "McurrencyNames";

	/** How imported records are written to the database: PERSIST, MERGE or REMOVE.
	*/
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(CurrencyName.class);
	
	/** Name of the property used to flag the records of the latest import; an empty value disables the marking.*/
	private static String markerPropertyForLatestImport ="";
	/**
	 * Kept alongside the import marker; the shown code never reads it.
	 */
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened in init and closed in the finally block of run, so it lives for exactly one run; it
	 * is also handed to smooks for lookups during mapping.
	 */
	private EntityManager em;
	/**
	 * Set per export block and nulled after that block is written, so a non-null value in the
	 * finally block of run means a block failed mid-write.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open in init and released by dataInterchange.close
	 * at the end of run; every importSource and exportSource call needs it.
	 */
	private Object smooks;

	/**
	 * <p>Getter for the field <code>exportStatus</code>.</p>
	 *
	 * @return a {@link net.pelnono.app.pos.backoffice.datainterchanges.CurrencyName.Status} object.
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * <p>Setter for the field <code>exportStatus</code>.</p>
	 *
	 * @param exportStatus a {@link net.pelnono.app.pos.backoffice.datainterchanges.CurrencyName.Status} object.
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	/**
	 * Guards against overlapping runs through setExportRunningIfIdle and setExportIdle; each exit
	 * path of run after the guard returns it to idle.
	 */
	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export block; it is cleared before each block is filled and again when the
	 * run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * <p>Constructor for CurrencyName.</p>
	 */
	public CurrencyName() {
		log.debug("instantiated");
		// Registers this task under the interchange name with the worker thread base class.
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * <p>Getter for the field <code>markerPropertyForLatestImport</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	@SuppressWarnings("static-access")
	public String getMarkerPropertyForLatestImport() {
		return this.markerPropertyForLatestImport;
	}

	/**
	 * <p>finalize.</p>
	 */
	@Override
	protected void finalize() {
		// Drops the cover references and any removal bookkeeping still held when the object is
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * <p>run.</p>
	 */
	@Override
	public void run() {
		// With a null listener, every initialization step notification in the import path is
		// skipped.
		run(null);
	}
	
	/** This is the DataInterchangeThread run method (see {@link WorkerThreadRunnable}).
	 * It gets the xml mapping file from the resources and uses the inherited datainterchange instance to create
	 * the export list and persist the import list.
	 * For message outputs a logger is used.
	 * The IO is managed here.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Without the service nothing can be mapped, so the run ends before it claims the running
		// state.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor-downloads.example");
			return;
		}
		// Only one run of this interchange may be active; a second caller only removes its
		// progress bar and returns.
		if (! setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init may return null or throw; in both cases the finally block closes em, removes the
		// progress bar and resets the running state before run returns or the exception
		// propagates.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
		
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				Object result;
				// The configured file URL may be a pattern; each matching file is imported in
				// turn, with the URL reset to that file's absolute path so that later logging,
				// opening and deletion refer to it.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Hook, empty here, for subclasses to prefill lookup data from the entity
					// manager before each file is mapped.
					setLookupCaches(em);
					result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// available() gives the byte count readable without blocking, which serves
					// only as a size estimate for progress reporting.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					
					// Maps the whole stream through the smooks session; a non-null result is used
					// as an array of IEntityCover, one per record.
					result = dataInterchange.importSource(smooks, contents, "McurrencyNamesList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int nCount = ((IEntityCover[]) result).length;
						
						// All covers of one file share a counter and a transaction sequence: start
						// opens it, each step may commit intermediate blocks, and finish commits
						// the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, nCount, importListener);
						for (int i = 0; i < nCount; i++) {
							doDatabaseTransactionStep(
								em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange
							);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Runs once per imported file, whether or not the mapping produced any
					// records.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// check exceptions and report
					if (!getExceptions().isEmpty()) {
						// The source file is deleted only when no exception has been recorded and
						// deletion is configured, so failed input stays on disk.
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				// EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<McurrencyNames> criteriaQuery = criteriaBuilder.createQuery(McurrencyNames.class);
				Root<McurrencyNames> beanRoot = criteriaQuery.from(McurrencyNames.class);
				// Ordering by id keeps page boundaries stable between the successive offset
				// queries below.
				criteriaQuery = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				List<McurrencyNames> allResults = null;
				TypedQuery<McurrencyNames> typedQuery;
				int count;
				Object[] data;
				StringWriter writer;
				int cnt = 0;
				// Each page of this size becomes one export file; for example, 1200 rows with a
				// block size of 500 give pages of 500, 500 and 200, then an empty query at offset
				// 1200 ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page ends the loop; if an earlier step recorded an export path,
					// that file is deleted.
					if(allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",DATA_INTERCHANGE_NAME,exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						count = allResults.size();
						// cnt is both the running total and the offset of the next page.
						cnt += count;
							
						// Element 0 is the target path, element 1 the underlying file stream and
						// element 2 the stream written to; both streams are closed after this
						// block.
						data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
						
							
						// create line objects from resulting entities
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) { // only if tracing
								log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							// Each entity is wrapped so that the mapping session sees the same
							// cover type the import produces.
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress length is estimated as ten units per record, with one unit per
						// element.
						setLength(count * 10); // rough estimate of the export size
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
							
						writer = new StringWriter();
						if (dataInterchange != null) {
							// The mapping output is collected in memory and written to the file in
							// one step.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The mapped text is encoded as UTF-8, matching the encoding used for
						// import.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						out = null;
						file = null;
						String newname = exportPath.getFileName().toString();
						// The finished file is renamed to its name minus the last three
						// characters, so the final name only appears once the content is fully
						// written.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						
						executePostFunctions(IDataInterchange.Direction.EXPORT,em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				} while (allResults != null && (allResults.size() != 0));
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams of a block interrupted by an exception; after a normal block both
			// are already null.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Releases the mapping session and the entity manager opened in init, on success and
			// on failure alike.
			if(dataInterchange != null) {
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
			// Returning to idle lets the next call of run pass the guard at its start.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * <p>init.</p>
	 *
	 * @param direction a {@link org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction} object.
	 * @return a {@link org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration} object.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The interchange configuration supplies file names and the export block size; base paths
		// come from general settings and default to an empty string.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CURRENCYNAME", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		// Waits half a second after reading the configuration; an interruption is ignored and
		// initialization continues.
		try {
			// short pause after reading the configuration
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// ignore
		}
		try {
			// Configures the XML transformer for indented, standalone UTF-8 output with four
			// spaces per level.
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
			// Any failure up to here makes init return null, which run treats as a signal to clean
			// up and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		// Export writes to a single file under the export base path, while import resolves a
		// possibly wildcarded name under the import base path.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Returning null here makes run clean up and stop without treating the missing
				// input as a failure.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		
		// The entity manager is cast to ICustomEntityManager, so the persistence service must
		// supply one of that type.
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				// The mapping file is chosen by direction, for example
				// "smooks/CurrencyName-import.xml" for IMPORT, and loaded from this class's
				// bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/CurrencyName-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this task as event listener of the service.
					dataInterchange.setEventListener(this);
				}
				// Gives the mapping session the same entity manager that run uses for paging and
				// persisting.
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// HTML reports are written only while debug logging is on and the service
					// names a non-empty report directory for this interchange.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Thrown out of init, which run calls before its try block, so run resets the
				// running state itself before passing it on.
				throw new RuntimeException("The smooks configuration file smooks/CurrencyName-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * <p>Getter for the field <code>exportPath</code>.</p>
	 *
	 * @return a {@link java.nio.file.Path} object.
	 */
	public Path getExportPath() {
		return this.exportPath;
	}

	/** Hook called after each imported file and each exported block; override to add post processing.
	*/
	protected void executePostFunctions(IDataInterchange.Direction direction,EntityManager entityManager) {
	}

	/**
	 * <p>logImportException.</p>
	 *
	 * @param entityCover a {@link org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover} object.
	 * @param exception a {@link java.lang.Exception} object.
	 * @param currentNumberOfRecords a int.
	 * @param totalNumberOfRecords a int.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is logged 1-based, so a failure at counter index 0 is reported as #1.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;

		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException e = (ConstraintViolationException) exception;
			// Each pass overwrites message, so the text logged below describes the last violation
			// in the set.
			for (ConstraintViolation<?> cv : e.getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(),
							cv.getPropertyPath(), value, cv.getMessage());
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
		// message stays null when error logging is disabled; the exception is still remembered for
		// the final report.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Add exception to collection for reporting.
		rememberException(exception);
	}

	/** On import- adds Blobs to be persisted on DB
	 * @param entityCover the entity cover in which to be added the  blobs.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/** When importing into database, the import may have multiple entities per DB transaction. <br>
	Here the first transaction is started and the counter for the import is created.
	*/
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Detaches entities left from an earlier file so that this import starts with an empty
		// persistence context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty import is reported, but a counter and an open transaction are still returned so
		// that finishDatabaseTransaction can commit.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,counter.current, counter.total);
		}
		return counter;
	}
	
	/**
	 * <p>doDatabaseTransactionStep.</p>
	 *
	 * @param entityCover a {@link org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover} object.
	 * @param counter a {@link org.eclipse.osbp.datainterchange.api.DataInterchangeCounter} object.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is used as a divisor below, so the service must return a positive number
		// for this interchange.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits an intermediate block before each multiple of the block size; with a block size
		// of 100, commits happen before records 101, 201 and so on, and never before the first
		// record.
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager,false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// Hook, empty here, for subclasses to attach binary data before the cover is validated and
		// stored.
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// importMode selects the write operation; any value other than the three listed writes
			// nothing, but still counts the record.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failing record is logged and remembered, and the loop goes on with the next one
			// instead of aborting the file.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances even for failed records, so block commits and progress stay aligned
		// with the position in the file.
		counter.current++;
		// After every 42nd record the thread pauses for 200 ms; an interruption only shortens that
		// pause.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified at each multiple of its sub-step size, or when more than 2500
		// ms have passed since the last notification.
		if (importListener != null
				&& (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				    || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, counter.total);
		}
	}

	/** Stops the first/only or last chunk of entities flowing into db.
	*/
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// The listener receives the final counts before the last commit, even when no record was
		// processed.
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// The true flag marks this as the final commit of the transaction sequence opened by
		// startDatabaseTransaction.
		commitToDatabase(entityManager, true, counter.current);
	}

	/** Inner validation of entity integrity. Override this validation functions to e.g. fill missing references or to throw {@see MissingReferenceException}.
	*/
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Every cover passes as is; subclasses override this to add checks that throw
		// MissingReferenceException.
		if (entityCover instanceof McurrencyNamesCover) {
		}
	}

	/**
	 * Stores one entity in its own committed transaction and, when a marker property is set, moves
	 * the latest-import flag onto that entity in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		// Unlike the batch path, REMOVE here merges the entity first so that a detached instance
		// can be removed.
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
		
		// The marker property's value decides whether the marking transaction runs at all.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		
		// mark successfully imported data as latest import
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null)
				&& !(markerPropertyForLatestImport.isEmpty())) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME);
			}
			// Sets the EclipseLink pessimistic lock property on the entity manager before the two
			// marker updates.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Clears the flag on every row of the entity's table that currently has it set, using
			// the class's simple name as entity name in the query.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			// Then sets the flag only on the stored entity, so at most one row is marked after the
			// commit.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport + " = 1 where id= :id")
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

	/**
	 * <p>getId.</p>
	 *
	 * @param entity a {@link org.eclipse.osbp.dsl.common.datatypes.IEntity} object.
	 * @return a {@link java.lang.String} object.
	 */
	protected String getId(IEntity entity) {
		// Casts the id to String, so this works only for entities whose id value is a String.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * <p>wrapInCover.</p>
	 *
	 * @param entity a {@link org.eclipse.osbp.dsl.common.datatypes.IEntity} object.
	 * @return a {@link org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover} object.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export passes only McurrencyNames results here, so the cast matches the export query.
		return new McurrencyNamesCover((McurrencyNames) entity);
	}

	/**
	 * <p>setLookupCaches.</p>
	 *
	 * @param entityManager a {@link javax.persistence.EntityManager} object.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	/**
	 * <p>reactsToEventType.</p>
	 *
	 * @param eventType a {@link java.lang.String} object.
	 * @return a boolean.
	 */
	public boolean reactsToEventType(String eventType) {
		// Only events for the main entity type trigger this interchange; any other type, or null,
		// returns false.
		if (MAIN_ENTITY_NAME.equals(eventType)) {
			return true;
		}
		return false;
	}
}
