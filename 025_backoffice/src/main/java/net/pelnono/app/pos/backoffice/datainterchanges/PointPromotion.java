/*
 * Runs one PointPromotion data interchange on a worker thread: it either imports files into the
 * "businessdata" persistence unit or exports every PointPromotion entity in blocks. run first
 * claims the running state, then init reads the interchange configuration, opens the entity
 * manager and opens the transformation handle from the bundle resource
 * smooks/PointPromotion-<direction>.xml; a null configuration ends the run. Import handles each
 * file that matches the configured pattern in one transaction. Export pages through the entities
 * ordered by id and writes one renamed file per page. The protected helpers
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction share a
 * DataInterchangeCounter and are meant to be called in that order, with importMode choosing
 * persist, merge or remove for each record.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.PointPromotionCover;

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

/*
 * With import mode the import of Datainterchange can be controlled.
 * The import can be done in Persist Mode, in Merge Mode or in Remove Mode.
 * If Merge Mode is used you may also need Load lookup caches if you don't want to exhaust the Database with
 * single queries per entity.
 * 
 */

public class PointPromotion extends WorkerThreadRunnable {

	/*
	 * The data interchange name is a unique name to identify the data interchange.
	 *  
	 */ 
	private static final String DATA_INTERCHANGE_NAME = "PointPromotion";
	/**
	 * log is static, so it is already set when this constructor runs even though it is declared
	 * further down; setName gives the runnable the interchange name.
	 */
	public PointPromotion() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	/**
	 * Compared with incoming event types in reactsToEventType and used as the label in import
	 * error logs.
	 */
	private static String MAIN_ENTITY_NAME = "PointPromotion";
	 
	// change this value only if you know what you are doing!!!	
	private static String importMode = "PERSIST";
	
	private static final Logger log = LoggerFactory.getLogger(PointPromotion.class);

	// overwrite this property name to set it when import ends
	private static String markerPropertyForLatestImport = "";
	@SuppressWarnings("unused")
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's finally block; the import loop, the export paging and the
	 * transaction helpers all work through this one manager.
	 */
	private EntityManager em;
	/**
	 * Underlying stream of the export file currently being written; set per block from
	 * createExportFileComponents and closed again in run's finally block if it is still set.
	 */
	private OutputStream file;
	/**
	 * Stream the exported text is written to; it is closed before file, both here and in the
	 * finally block.
	 */
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is handed to importSource, exportSource
	 * and setEntityManager, and released by dataInterchange.close at the end of run.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Returns the static marker, which is empty unless changed, so persistAndMarkAsLatestImport
	 * skips the marking step by default.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	// This buffer list is used to collect entities that should be processed in one
	// transaction
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Runs when the object is finalized and drops the buffered covers and removed-entity records
	 * that a run may still hold.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	@Override
	public void run() {
		// A plain thread start has no initialization listener, so no progress steps are reported
		// to one.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		// Without a data interchange service nothing starts and the running state is left
		// untouched.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Claims the running state so two runs of this interchange cannot overlap; the refused
		// caller only removes its own progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw, for example on a broken configuration file; this finally
		// block releases the entity manager, the progress bar and the running state in both cases,
		// so a later run can start.
		try {
			configuration = init(getDirection());
		} finally {
			if ((configuration == null)) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		// check and handle error in initialization
		if ((configuration == null)) {
			return; // init has already logged the error
		}

		// Taken before the try so that both the success log and the END debug log in the finally
		// block can measure the whole task.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);

				// One pattern can match several files; each gets its own lookup caches,
				// transaction, post functions and optional deletion, with the file URL switched to
				// that file's absolute path first.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for(File f : files) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Load the lookup caches if any are set.
					// Set entity manager (if required)
					setLookupCaches(em);

					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
	
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The bytes available on the fresh stream serve as the progress length for
					// this file.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
	
					// The whole file is imported in one transaction; if importSource throws,
					// commit is never reached, the catch block of run takes over and later files
					// are not processed.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					em.getTransaction().commit();
	
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
	
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file that produced errors is reported and kept; only an error-free import
					// may delete it, and only when delete-after-import is enabled.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()),
								"DeleteFileAfterImport -");
					}
				}
			} else { // export
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				// Ordering by id keeps the setFirstResult and setMaxResults paging stable between
				// queries.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.PointPromotion> criteriaQuery = criteriaBuilder
							.createQuery(net.pelnono.app.pos.common.entities.PointPromotion.class);
				Root<net.pelnono.app.pos.common.entities.PointPromotion> beanRoot = criteriaQuery
							.from(net.pelnono.app.pos.common.entities.PointPromotion.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.PointPromotion> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.PointPromotion> allResults = null;
				// Block size from the configuration; with 250 and 600 rows the pages hold 250, 250
				// and 100 rows, then a fourth, empty query ends the loop with cnt at 600.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.PointPromotion> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets its own file: element 0 is the path, element 1
						// the underlying stream and element 2 the stream that is written to.
						Object[] data = createExportFileComponents();
						exportPath =  (Path) data[0];
						file =  (OutputStream) data[1];
						out = (OutputStream) data[2];
	
						// preprocessing
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						// end of preprocessing actions
	
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
	
						// With a known record count the length is count times 10 and the average
						// element size is 1, so progress follows records rather than bytes.
						setLength(count*10); // since we have a count, we make the multiplication
	
						setAvgElementSize(1); // no further counting OF smooks
	
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						// start data interchange
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The exporter is given a Vector copy of the cover list rather than
							// the buffer itself.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole block is held in a StringWriter and written at once as UTF-8;
						// both streams are closed before the rename so the file is complete and no
						// longer held open.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The target name is the written name minus its last three characters; a
						// 12-character name keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length()-3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt+" records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else { // no results in export operation
						// When an earlier block set exportPath, deleteFile is applied to it and
						// the result is logged and shown in the monitor.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());				
							log.info(msg);
							monitorProgress(msg);
						} 
					}
					// The loop only ends on an empty or null page, so a partial last page is still
					// followed by one more query.
					if (allResults==null || allResults.size() == 0) {
						log.info("{}: export finished",DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported "+cnt+" records");
						break;
					}
				} while (true);
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(
					getDirection().name()
							+ " Execution of {}: failed due missing file {}", new Object[] { DATA_INTERCHANGE_NAME,
									getFileURL(), e});
			monitorError(e);

		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME,  e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Covers a block that failed between opening and closing its streams, so the export
			// file is not left locked.
			if (file != null) { // due to still open, if you don't do this you'll never close it => lock file
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Cleanup order: the transformation handle, then the entity manager, then the progress
			// bar, the done flag, the idle state and the buffers, and monitorEnd last.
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

	/**
	 * Returns null when the transformer or entity manager cannot be created, or when an import
	 * finds no matching file; run treats null as the end of the run. An interruption during the
	 * 500 ms pause is ignored.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Configuration is looked up under the key POINTPROMOTION; the import and export base
		// paths fall back to an empty string when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("POINTPROMOTION", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		}catch(InterruptedException e) {};
		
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
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if(direction == IDataInterchange.Direction.EXPORT) {
			// The URL is the base path, a slash and the configured file name, so an empty base
			// path yields a path that starts with a slash.
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		}else if(direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				// Checking the pattern here lets a run with no input file stop before the
				// transformation handle is opened; a URISyntaxException is only logged, and init
				// then goes on.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if(files==null || files.length==0) {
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
				// For a direction whose toString is IMPORT, the resource opened is
				// smooks/PointPromotion-import.xml from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener, so per-record callbacks
					// reach it during an import but not during an export.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);
				// only for debugging purposes...
				if (log.isDebugEnabled()) {
					// The report is only enabled when debug logging is on and a report directory
					// is configured, because it slows the run down.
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
				// Configuration errors are rethrown unchecked; run's finally block around init
				// then releases the entity manager and the running state.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}
	/**
	 * Hook called after each imported file and after each exported block, with the shared entity
	 * manager; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// override this to make more postprocessing
	}

	/**
	 * The record number is logged 1-based (current plus one). The message is only built when error
	 * logging is on; with no message nothing is logged or sent to the monitor, but the exception
	 * is still remembered.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// Handle import exceptions missing mandatory properties or references
		// or ...
		log.error("{} #{}/{}: ",
				new Object[] { MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception });
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) exception;
			// message is reassigned for each violation, so the text that gets logged is the one
			// built for the last violation in the set.
			for (ConstraintViolation<?> constraintViolation : constraintViolationException.getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator()
								+ "{1}" + System.lineSeparator(),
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
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}
	protected void addBlobs(IEntityCover entityCover) {
		// override this to add binary objects inside the entity
	}
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing first detaches entities left from earlier work before the new transaction
		// begins; a total of zero is reported to the monitor, but a counter is still returned.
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
		monitorProgress("found "+counter.total+" entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, (int) counter.total);
		}
		return counter;
	}
	protected void doDatabaseTransactionStep(final EntityManager entityManager, IEntityCover entityCover,
											 DataInterchangeCounter counter, final IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The block size comes from the data interchange per name; with 100, a commit happens
		// before record 100 and before record 200 (0-based), that is after every full hundred,
		// never before the first record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) { // commit each full block
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.",
						DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);

			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now",
						DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// add blobs if there are any - must be overwritten if you intend to use BLOBs
		addBlobs(entityCover);
		// Any failure on a single record is logged and remembered, and the loop goes on with the
		// next record.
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

		// The counter moves on even for failed records; every 42nd record the thread pauses for
		// 200 ms.
		counter.current++;
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener hears from this method at every multiple of its sub-step size, or when more
		// than 2500 ms have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
					|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime  =System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, (int) counter.total);
		}
	}

	protected void finishDatabaseTransaction(final EntityManager entityManager, DataInterchangeCounter counter, final IEntityImportInitializationListener importListener) {
		// last step, commit what's left (or already commit and there is not left)
		// additional one last init step
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, (int) counter.total);
		}
		// Final commit after the listener's last step; it is passed the counter's current value
		// like the block commits.
		commitToDatabase(entityManager, true, counter.current);
	}
	// Empty method - you may overwrite it to perform special checks
	// Do not forget to unwrap and cast your specific entity cover
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
	}

	/**
	 * Stores a single entity in its own transaction, then, unless removing or the marker property
	 * is empty, marks it as the latest import in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST"))
			entityManager.persist(entity);
		else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// For removal the entity is merged first, and the managed copy is removed.
			Object mergedEntry = entityManager.merge(entity);
			entityManager.remove(mergedEntry);
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		final String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {

			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// Sets the pessimistic-lock property before the marker transaction; the first update
			// sets every row marked 1 back to 0, the second sets this entity's row to 1, and the
			// queries use the entity's simple class name as JPQL entity name.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// unmark all old records due to create a new one!
			entityManager
					.createQuery(
							"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
									+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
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
		// Casts the id to String, so an entity with an id of another type fails here with a
		// ClassCastException.
		return ((String) EntityUtils.getIdValue(entity));
	}
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only PointPromotion entities can be wrapped; any other IEntity fails at this cast.
		return new PointPromotionCover((net.pelnono.app.pos.common.entities.PointPromotion)entity);
	}

	// Override this method to load the lookup tables
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Checks whether the given event type is the main entity of this data interchange.
	 *
	 * @return true if the event type matches the main entity name
	 */
	public boolean reactsToEventType(String eventType) {
		// Calling equals on the constant means a null event type gives false instead of an
		// exception.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
