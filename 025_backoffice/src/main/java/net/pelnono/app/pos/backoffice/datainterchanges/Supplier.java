/*
 * Runs the supplier data interchange as a worker task. It either imports supplier records from
 * files into the business database, or exports them from the database to files in blocks. run()
 * first claims the running flag, then calls init() to load the configuration, open an entity
 * manager and open the smooks configuration for the chosen direction. Imports parse each matching
 * file into an array of covers and store them through startDatabaseTransaction, then
 * doDatabaseTransactionStep for each cover, then finishDatabaseTransaction. Exports read suppliers
 * page by page in id order and write each page to its own file. The final cleanup releases the
 * streams, the smooks handle and the entity manager, then clears the running flag so the next run
 * can start.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SupplierCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.SupplierProductCover;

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

public class Supplier extends WorkerThreadRunnable {

	public Supplier() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME = "Supplier";
	/**
	 * Used both to filter events in reactsToEventType and to prefix the record position in
	 * logImportException.
	 */
	private static String MAIN_ENTITY_NAME = "Supplier";

	/**
	 * Chooses the branch taken in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a
	 * value other than the three listed makes those methods store nothing.
	 */
	private static String importMode = "MERGE"; // possible values: PERSIST,
												// MERGE, REMOVE
	private static final Logger log = LoggerFactory.getLogger(Supplier.class);

	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init for each run and closed in run's cleanup, so it is valid only between those
	 * two points; import and export both use it.
	 */
	private EntityManager em;
	/**
	 * Together with out, these hold the streams of the export block being written; both are closed
	 * after every block and again in run's cleanup.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	
	
	// Smooks variables
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	// Other
	private List<IEntityCover> entityCoverList = new ArrayList<>();


	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	// Logic
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so none of the listener notifications below are
		// sent.
		run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// do not start if another export call is already active
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init may return null, for example when no import file matches, or it may throw. The
		// cleanup here runs only in that failure case, because after a successful init the main
		// cleanup further down takes over.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,	Thread.currentThread().getName().toUpperCase(),	getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.",	DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4,	0.45, 0, 0);
				}
				// Each file matching the configured pattern is handled in turn. The file URL is
				// overwritten first so that getFileURL, getFilePath and the log lines all refer to
				// the current file.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress is sized from the byte count the stream reports as available, with
					// an assumed average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10l);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// A non-null result is treated as an IEntityCover array; a null result skips
					// the database step for this file but still runs the post-processing hook.
					result = dataInterchange.importSource(smooks, contents, "SupplierList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em,	resultLength, importListener);

						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter,
									importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// post-processing hook
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The source file is deleted only when no exception has been remembered, which
					// includes failures from single records that logImportException caught;
					// otherwise the errors are reported and the file stays.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else  if(isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");				}
				}
			}
			// EXPORT
			else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// Ordering by id keeps the pages stable between queries, so the setFirstResult
				// offsets neither skip nor repeat suppliers.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Supplier> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Supplier.class);

				Root<net.pelnono.app.pos.common.entities.Supplier> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Supplier.class);

				CriteriaQuery<net.pelnono.app.pos.common.entities.Supplier> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Supplier> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Each non-empty page goes into its own file, and the loop ends at the first empty
				// page. Example with 250 suppliers and a block size of 100: pages at offsets 0,
				// 100 and 200 return 100, 100 and 50 rows, then offset 250 returns none and the
				// loop stops.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Supplier> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// The returned array holds the export path, the file stream and the output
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
						// Progress length is ten units per record with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1l);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						
						if(dataInterchange != null) {
							dataInterchange.exportSource(smooks,new Vector<IEntityCover>(entityCoverList),writer);
							
						}

						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the name the block was written under.
						// The file therefore appears under its final name only after its streams
						// are closed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						// post-processing hook
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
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
		} catch (java.io.FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,	getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);

		} finally {
			// The streams are closed again here so that a block that failed halfway through does
			// not leave them open; a non-null file is taken to mean out was also set.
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
			
			// Marks the run done before releasing the running flag, then clears the per-run state.
			setExecutionDone(true);
			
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
	 * Loads the interchange configuration for the SUPPLIER key and the base paths, builds the XML
	 * transformer and opens the entity manager. It then sets the file URL for the direction and
	 * opens the direction-specific smooks configuration, for example smooks/Supplier-export.xml
	 * for an export. It returns null when the transformer or entity manager cannot be set up, or
	 * when an import finds no matching file.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(
				"SUPPLIER", null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// short pause before initializing
		try {
			// An interrupt during the half-second pause is ignored and initialization continues.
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
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e1) {
			log.error("",e1);
			return null;
		}
		// The export URL is the base path and the configured file name joined with a slash; the
		// import URL built below may be a pattern matching several files.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Returning null here makes run close the entity manager, clear its flag and stop
				// without starting a task.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			} 
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as the event listener; reactsToEventType
					// then limits it to events named after the main entity.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks,em);
				if (log.isDebugEnabled()) {
					// Reports are written only when debug logging is on and a report directory is
					// configured, since writing them slows the interchange down.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"	+ direction.toString().toLowerCase()	+ "-report.html";
						dataInterchange.enableReport(smooks,
								filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * @return the exportPath
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook that does nothing here; run calls it after each imported file and after each exported
	 * block.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) { }
	
	/**
	 * Logs a failed record with its 1-based position, builds a message according to the exception
	 * type and always remembers the exception. Example: the first cover has counter.current 0 and
	 * is logged as #1 of the total. Because the exception is remembered, run later reports the
	 * errors and keeps the source file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception ex, int currentNumberOfRecords, int total) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, total, ex);
		
		String message = null;
		if (ex instanceof javax.validation.ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) ex).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value,
							violation.getMessage());
				}

			}
		} else if (ex instanceof org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						ex.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(ex);
	}
	
	/**
	 * Hook that does nothing here; it is called for every cover before validation.
	 */
	protected void addBlobs(IEntityCover entityCover) { }
	
	/**
	 * Clears the persistence context so entities from an earlier file are detached, then opens the
	 * transaction that the step and finish methods commit. A total of zero is reported to the
	 * monitor as an error, but the counter is still returned.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter (); 
		counter.total = entityCoverListSize;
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
	
	/**
	 * Stores one cover and commits in chunks. When counter.current reaches a positive multiple of
	 * the configured block size, the records before it are committed first. With a block size of
	 * 100, commits happen just before the covers at indexes 100, 200 and so on. Any exception from
	 * validation or storing is logged for that cover only, so the remaining covers are still
	 * processed.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// do not run longer than blocksize without committing!
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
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
		// Pauses 200 ms after every 42nd record, that is when the counter reaches 42, 84 and so
		// on.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		
		// notify listener every 2.5seconds also when no data arrives
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when the count is a multiple of its sub-step size, or when more
		// than 2.5 seconds have passed since the last notification.
		if ((importListener != null)
				&& ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}
	
	/**
	 * Sends a final progress update, then performs the closing commit, marked by the true flag,
	 * for the records left since the last intermediate commit.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {

		boolean isSupplierCover = entityCover instanceof SupplierCover;
		boolean isSupplierProductCover = entityCover instanceof SupplierProductCover;

	}

	/**
	 * Stores the entity according to the import mode and, if a marker property
	 * is configured, marks it as the latest import.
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
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null) && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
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
	 * returns the id of the given entity
	 */
	protected String getId(IEntity entity) {
		// The id must be a String; any other id type makes the cast fail with ClassCastException.
		return (String) EntityUtils.getIdValue(entity);

	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Export wraps each queried entity this way; passing an entity that is not a Supplier
		// fails the cast.
		return new SupplierCover((net.pelnono.app.pos.common.entities.Supplier) entity);
	}

	/**
	 * Hook that does nothing here; run calls it before each import file so lookup data can be
	 * refreshed against the current entity manager.
	 */
	protected void setLookupCaches(EntityManager entityManager) { }
		
	@Override
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
