/*
 * Moves SystemproductReason entities between the "businessdata" persistence unit and files through
 * an IDataInterchange service, running as a worker thread task. Each run first calls init, which
 * reads the interchange configuration, opens an entity manager, resolves the file path and loads a
 * direction-specific smooks configuration. Run then either imports every matching file inside its
 * own transaction or exports the entities in id-ordered blocks, writing one file per block. The
 * entity manager, smooks handle, streams and export path are instance fields set during a run and
 * released in its finally block, and the export status flag keeps a second run from starting while
 * one is active. A separate set of protected methods forms a start, per-entity step and finish
 * sequence that shares one DataInterchangeCounter.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductReasonCover;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class SystemproductReason extends WorkerThreadRunnable  {

/**
 * Used as the task name, as the log prefix, and as the key passed to the interchange when looking
 * up the report directory, the superindex setting and the import block size.
 */
private static final String DATA_INTERCHANGE_NAME = "SystemproductReason";

	public SystemproductReason() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared with incoming event types in reactsToEventType and printed in front of each import
	 * error.
	 */
	private static String MAIN_ENTITY_NAME = "SystemproductReason";
	
	/**
	 * Selects the action in doDatabaseTransactionStep and persistAndMarkAsLatestImport: PERSIST,
	 * MERGE or REMOVE. Any other value performs no action and raises no error. The field is
	 * static, so all instances share it.
	 */
	private static String importMode = "PERSIST";
	
	/** The logger instance. */
	private static final Logger log = LoggerFactory.getLogger(SystemproductReason.class);
	

	/**
	 * Static and returned by getMarkerPropertyForLatestImport. Latest-import marking runs only
	 * when this is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	
	private static String markerPropertyForLatestExport = "";
	 
	/**
	 * Opened in init, then used by run for transactions and queries. Run closes it in its finally
	 * block, and closes it earlier if init returns null or throws.
	 */
	private EntityManager em;

	/**
	 * The raw file stream and the stream that wraps it, taken from createExportFileComponents for
	 * each export block. The finally block in run closes both whenever file is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the latest block's file as returned by createExportFileComponents. It persists
	 * across loop iterations and is exposed through getExportPath.
	 */
	private Path exportPath;
	/**
	 * The transformer built from this factory is set in init to indent by 4, write UTF-8 and
	 * declare standalone text/xml.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open for the current direction. It is passed to
	 * importSource and exportSource, and the finally block in run passes it to close.
	 */
	private Object smooks;

	/**
	 * Starts idle. It is switched through setExportRunningIfIdle and setExportIdle, which run uses
	 * to refuse overlapping executions.
	 */
	private Status exportStatus = Status.IDLE;

	
	public Status getExportStatus() {
		return exportStatus;
	}
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	/**
	 * Refilled with covers for each export block and cleared at the end of run and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	/**
	 * Runs without an initialization listener.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * Order matters: claim the running state, then init, then import or export, then always clean
	 * up and return to idle in the finally block.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the running state is claimed, so there is nothing to undo.
		if (dataInterchange == null) {
			log.error(
					"dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// If another run holds the state, this call leaves the entity manager and files untouched
		// and only removes its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info(
					"{}: export is already active - restart when current call has finished!",
					DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// The finally block covers both a null return and an exception thrown by init, such as the
		// RuntimeException for a bad smooks file. It closes the entity manager and returns to idle
		// so a later run can start. A thrown exception still propagates afterwards.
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
				log.debug(
						"{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.",
					DATA_INTERCHANGE_NAME);
			
			if (getDirection() == Direction.IMPORT) {

				// IMPORTER

				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange SystemproductReason load.", 0.4, 0.45, 0, 0);
				}

				// The match list is computed again here. Each file replaces the file URL with its
				// absolute path, so getFileURL and getFilePath refer to the current file for the
				// rest of the iteration.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f: list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					// Start the import by creating an InputStream to read the input
					// message ...
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					// Progress is estimated from the byte count reported by available() with an
					// assumed element size of 10.
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Execute the Smooks filtering.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					executePostFunctions(Direction.IMPORT, em);
					// If any exceptions were collected, the file is kept and the errors are
					// reported. Otherwise it is deleted only when delete-after-import is
					// configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
	
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
					}
				}
			} else {

				// EXPORTER
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.SystemproductReason> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.SystemproductReason.class);
				Root<net.pelnono.app.pos.common.entities.SystemproductReason> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.SystemproductReason.class);

				// Ordering by id keeps the offset paging stable, so consecutive blocks neither
				// overlap nor skip rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.SystemproductReason> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.SystemproductReason> allResults = null;
				// With 250 rows and a block size of 100, queries run at offsets 0, 100 and 200,
				// returning 100, 100 and 50 rows and writing three files. The query at offset 250
				// returns nothing and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records"); 
				do {
					// read JPA entities into List with respect to blocksize
					TypedQuery<net.pelnono.app.pos.common.entities.SystemproductReason> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt); // offset
					typedQuery.setMaxResults(numOfEntries); // limit
					allResults = typedQuery.getResultList();
					// Only an empty or null block reaches this branch. If a file path from an
					// earlier block is still held, that path is deleted and reported.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg); 
						}
					} else {
						int count = allResults.size();
						cnt += count;
						

						// open File and Stream
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						} 
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// For export, progress length is ten units per record with an element size
						// of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}	
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The block is serialized fully into memory first, then written as UTF-8
						// bytes and both streams are closed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name is the written name without its last three characters, so
						// a 12-character name becomes its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						executePostFunctions(Direction.EXPORT, em);
					
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString()); 
						updateProgressBar(count);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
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
			// Closes the last block's streams again in case writing stopped partway through.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if(dataInterchange != null){
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Always marks the run done and idle and clears the covers, whether it succeeded or
			// failed.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", 
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the transformer or entity manager setup fails, or when no import file
	 * matches. Throws a RuntimeException when the smooks configuration cannot be loaded. Otherwise
	 * returns the configuration, with em, smooks and the file URL set.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("SYSTEMPRODUCTREASON", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// muss erhalten bleiben, auch wenn leer!!!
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

			em = getPersistenceService()
					.getEntityManagerFactory("businessdata")
					.createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		// The file URL is the base path, a slash and the configured name, so a base of /data/out
		// and a name of reasons.xml give /data/out/reasons.xml.
		if (direction == Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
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
		// Without an interchange, smooks stays unset and init still returns the configuration.
		if(dataInterchange != null){
			((ICustomEntityManager) em).setUpdateSuperindexes(
							dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			// load smooks configuration from the bundle
			try {
				// Loads smooks/SystemproductReason-import.xml or
				// smooks/SystemproductReason-export.xml from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/SystemproductReason-" + direction.toString().toLowerCase() + ".xml");
				if(direction == Direction.IMPORT){
					// Only imports register this object for events, which reactsToEventType then
					// filters by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Report files are produced only when debug logging is on and the interchange
				// returns a non-empty directory.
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
				throw new RuntimeException("The smooks configuration file smooks/SystemproductReason-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}	
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Empty hook, called after each imported file and after each exported block.
	 */
	protected void executePostFunctions(Direction direction, EntityManager em) {
	}
	
	/**
	 * Logs the failing entry at a 1-based position, so an entityCount of 0 with a list of 5 prints
	 * #1/5. For constraint violations the message is overwritten in the loop, so it describes the
	 * last violation in the set. The exception is always remembered for the later error report.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int entityCount, int entityCoverListSize) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, entityCount + 1, entityCoverListSize, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) e;
			for (ConstraintViolation<?> cv : cve.getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}{1}{2}{1}", e.getMessage(), System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice.{1}{0}{1}", entityCover.getClass().getCanonicalName(), System.lineSeparator());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * Empty hook, called in each transaction step before validation.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context and begins the transaction that the following step calls add
	 * to. A total of zero is reported as an error, but a counter is still returned.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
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
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME , 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * With a block size of 100, the commit happens when current is 100, 200 and so on, just before
	 * the next entity is handled, and never at 0. A block size of zero would make the modulo throw
	 * an ArithmeticException.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// commit after each full block of entries
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize == 0) && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		
		addBlobs(entityCover);

		// Failures in validation or in the chosen action are logged and remembered. They do not
		// stop processing, and the counter still advances.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, ((IEntity) entityCover.getEntity()));
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Importing 420 entries therefore pauses 10 times, for 2 seconds in all.
		if (counter.current % 42 == 0) {
			// pause briefly every 42 entries
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when current reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if ( importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME , 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notice, then performs the closing commit, signalled by the true flag.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME , 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Applies only to SystemproductReasonCover. Systemproduct, reason and account are checked in
	 * that order, and the first missing reference throws, so only one is reported per entity.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException{
		if (entityCover instanceof SystemproductReasonCover) {
			if (((SystemproductReasonCover) entityCover).getSystemproduct() == null) { 
				throw new MissingReferenceException("The reference SystemproductReason.systemproduct is required, but could not be found.");
			}
			if (((SystemproductReasonCover) entityCover).getReason() == null) { 
				throw new MissingReferenceException("The reference SystemproductReason.reason is required, but could not be found.");
			}
			if (((SystemproductReasonCover) entityCover).getAccount() == null) { 
				throw new MissingReferenceException("The reference SystemproductReason.account is required, but could not be found.");
			}
		}			
	}
	
	/**
	 * Stores a single entity in its own committed transaction. When a marker property is set and
	 * the mode is not REMOVE, a second transaction moves the marker onto this entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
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
		 
		if (!importMode.equals("REMOVE") && 
			markerPropertyForLatestImport != null && 
			!markerPropertyForLatestImport.isEmpty()) {
			
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock","Lock");
			entityManager.getTransaction().begin();
			// The JPQL is built from the entity's simple class name and the marker property. All
			// rows currently set to 1 are reset to 0 before this entity's row is set, leaving this
			// entity as the only one marked.
			entityManager.createQuery("update "+entity.getClass().getSimpleName() +" set " + markerPropertyForLatestImport +" = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update "+entity.getClass().getSimpleName() +" set " + markerPropertyForLatestImport +" = 1 where id= :id")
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
	 * Casts the id to String, so an entity with a non-String id throws a ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Casts to the SystemproductReason entity, so any other entity type throws a
	 * ClassCastException.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new SystemproductReasonCover((net.pelnono.app.pos.common.entities.SystemproductReason)entity);
	}

	/**
	 * Empty hook, called before each import file is read.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}


	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}


}
