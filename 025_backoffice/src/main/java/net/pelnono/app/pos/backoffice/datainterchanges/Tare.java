/*
 * Moves Tare entity data between files and the "businessdata" persistence unit in one direction
 * per run, using a data-interchange service configured by a per-direction smooks XML resource. run
 * first claims the export-running flag, then init reads the configuration and opens the entity
 * manager and the interchange handle; if init yields null or throws, these are released and the
 * run stops. Import processes each file that matches the configured pattern, parses it into an
 * array of covers and stores them in one transaction that is committed in blocks. Export reads all
 * Tare rows page by page, ordered by id, and writes one file per page. The finally block of run
 * closes streams, the handle and the entity manager and resets the running flag.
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.TareCover;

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
 * A worker runnable whose fields hold per-run resources (entity manager, smooks handle, export
 * streams), so one instance should run one pass at a time; setExportRunningIfIdle enforces this.
 */
public class Tare extends WorkerThreadRunnable {
	
	/**
	 * Used in log text, in the smooks resource and report file names, and as the key for
	 * per-interchange settings such as superindex omission, report directory and import block
	 * size.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Tare";
	
	private static String MAIN_ENTITY_NAME = "Tare";
	/**
	 * Selects the storing action in doDatabaseTransactionStep and persistAndMarkAsLatestImport;
	 * PERSIST inserts, MERGE merges into existing rows, REMOVE deletes, and any other value stores
	 * nothing.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(Tare.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init and closed in the finally of run, or in the init-failure branch when no
	 * configuration was obtained.
	 */
	private EntityManager em;
	/**
	 * file and out are the two streams returned by createExportFileComponents for the current
	 * export page; the finally of run closes out, then file, whenever file is set.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the export file most recently created; each written page's file is renamed after
	 * writing.
	 */
	private Path exportPath;

	 /**
	  * init sets an indent of 4 and derives transformer from this factory with indentation, UTF-8,
	  * standalone and text/xml output properties.
	  */
	 private TransformerFactory transformerFactory = TransformerFactory
	 		.newInstance();
	 private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open; it must be passed back to importSource,
	 * exportSource, setEntityManager and close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: cleared before a page is filled, and again in the finally of
	 * run and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Tare() {
		log.debug("instantiated");
		// Registers the interchange name with the base class.
		setName(DATA_INTERCHANGE_NAME);
	}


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
		// Releases the cover list and the removed-entity tracking when the instance is collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs with no listener, so no initialization-step notifications are sent.
		run(null);
	}

	/**
	 * Runs one import or export in the direction given by getDirection; importListener may be
	 * null.
	 */
	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Checked before init so that a second call made while a run is active opens nothing; it
		// only removes its own progress bar, and the flag stays with the active run.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		// The finally also covers init throwing, for example the RuntimeException for a faulty
		// smooks file; the entity manager is closed and the flag reset, and the exception still
		// propagates.
		DataInterchangeConfiguration configuration = null;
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
					// Reports the load phase to the listener within the 0.4 to 0.45 band.
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				for (File f :  getFilesMatchingThePattern(getFileURL())) {
				    // The file URL is replaced with this file's absolute path, so getFileURL and
				    // getFilePath refer to the current file during this iteration.
				    setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count the stream reports as available becomes the progress length,
					// with an element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "+getFileURL().getPath());
					// The parsed result, read with root name "TareList" and UTF-8, is cast to an
					// IEntityCover array below; a null result skips storing, but the post
					// functions still run.
					result = dataInterchange.importSource(smooks, contents, "TareList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[])result).length;
						// One transaction per file; doDatabaseTransactionStep commits intermediate
						// blocks, and finishDatabaseTransaction makes the final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j =0; j<resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em,  counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exceptions have been recorded; otherwise
					// the errors are reported and the file stays.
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
				CriteriaQuery<net.pelnono.app.pos.common.entities.Tare> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Tare.class);
				Root<net.pelnono.app.pos.common.entities.Tare> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Tare.class);
				// Ordering by id keeps offset paging consistent from page to page.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Tare> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Tare> allResults = null;
				// Example: with a block size of 100 and 250 rows, the pages at offsets 0, 100 and
				// 200 return 100, 100 and 50 rows, the query at offset 250 returns nothing, and
				// the loop ends after writing three files.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Tare> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size(); 
						cnt += count;
						// Returns the path, the file stream and the output stream for a new file,
						// so each page gets its own file.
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
						// Progress for the page is counted as ten units per record, for example 50
						// records give a length of 500.
						setLength(count*10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The whole page is serialized into memory first and then written as
							// UTF-8 bytes in a single write.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename so that the file is complete
						// under its final name.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The last three characters are dropped from the file name, for example a
						// 12-character name keeps its first 9.
						Path targetExportPath =  renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the number of records in this page.
						updateProgressBar(count);
					}  else {
						// Reached when a page returns no rows; if an export path has been set,
						// that path is deleted and the deletion is logged and reported.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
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
			// Closing happens in stream order, out before file; an IOException here is logged and
			// cleanup continues.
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
			// The done and idle flags are reset only after the handle and entity manager are
			// closed, so a following run finds nothing still open.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),
					getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}
	
	/**
	 * Reads the "TARE" configuration and both base paths (each defaulting to empty), sets up the
	 * transformer and entity manager, derives the file URL for the direction, and opens the smooks
	 * handle; it returns null when setup fails or when no import file matches.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("TARE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");;
		try {
			// Pauses half a second before setup; an interrupt ends the pause early and is
			// otherwise ignored.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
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
			// If creating the entity manager throws, the exception is logged and null is returned,
			// which makes run close what is open and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the base path, a slash and the configured export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The configured import name is used as a pattern; the run stops when no file
				// matches it.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list==null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The resource name depends on the direction, for example EXPORT loads
				// "smooks/Tare-export.xml" from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for interchange events; reactsToEventType
					// filters them by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A report is enabled only with debug logging on and a non-empty directory,
					// for example directory "/r" gives "/r/Tare-import-report.html".
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				// Read and parse errors become an unchecked exception naming the resource, which
				// the caller's first finally cleans up after.
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" +
						direction.toString().toLowerCase() + ".xml seems to contain an error.");
			} 
		}
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Hook with no action here; run calls it after each imported file and after each exported
	 * page.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}
	
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown one-based, for example current 0 of 20 is logged as "#1/20".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		// Each exception type gets its own text: constraint violations name the bean, property
		// path, invalid value and message, missing references give their reason, and other errors
		// suggest a duplicate entity.
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) exception).getConstraintViolations();
			Iterator<ConstraintViolation<?>> iterator = constraintViolations.iterator();
			while (iterator.hasNext()) {
				ConstraintViolation<?> constraintViolation = iterator.next();
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// The exception is remembered whatever the log level, so run's check of getExceptions sees
		// it.
		rememberException(exception);
	}

	/**
	 * Hook with no action here, called for each record before validation.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from earlier work before this file's transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		//init counter resources
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but a counter is still returned and the commit
		// still follows.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size comes from the interchange; with 500, a commit happens before the records
		// at counts 500 and 1000, and the count check prevents a commit before the first record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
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
		try {
			//first check marshalling object
			validateEntity(entityCover);
			//then persist entity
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
		// Every 42nd record pauses the thread for 200 ms.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count is a multiple of its sub-step size or when more
		// than 2500 ms have passed since the last notice.
		if (importListener != null && (((counter.current) % importListener.getInitializationSubStepNotifySize()) == 0 || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "+ DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit is passed true, unlike the intermediate block commits.
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * Called before each record is stored; the body only evaluates a type test and throws nothing.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isTareCover = entityCover instanceof TareCover; 
	}
	
	/**
	 * Default implementation of interface to control datainterchange
	 * 
	 * @param em                    EntityManager for storing the entity
	 * @param entity                persisted entity
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity,
			IDataInterchange dataInterchange) {
		// Stores a single entity in its own transaction, then optionally marks it as the latest
		// import in a second transaction.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// In REMOVE mode the entity is merged first so that a managed instance is removed.
			IEntity newEntity = em.merge(entity);
			em.remove(newEntity);
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking runs only outside REMOVE mode and only with a non-null, non-empty marker
		// property name.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set before the marking transaction begins.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");

			em.getTransaction().begin();

			// set 'ref' to false for all 'root' entities
			em.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			// set 'ref' to true for this 'root' entity
			em.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
					.executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a different id type raises
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Used by the export loop; the cast requires that the entity be a Tare entity.
		return new TareCover(((net.pelnono.app.pos.common.entities.Tare) entity));
	}

	protected void setLookupCaches(EntityManager em) {
	}
	
	public boolean reactsToEventType(String eventType) {
		// Returns true only for the event type "Tare".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
