/*
 * Imports and exports ProductGroup entities through an IDataInterchange transformation engine
 * (smooks) configured from a bundle XML file. run() claims the export-status flag, calls init() to
 * build the entity manager, file URL and engine handle, then branches on getDirection(). On
 * import, each file matching the configured pattern is parsed into IEntityCover objects and merged
 * into the database, with a commit every block of records. On export, ProductGroup rows are read
 * in id order, one page at a time, and each page is written to its own file. The finally block of
 * run() always closes the engine and entity manager and resets the status, so a later call can run
 * again.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductGroupCover;
import net.pelnono.app.pos.common.entities.ProductGroup;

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
 * datainterchange
 *
 */
@SuppressWarnings("all")
public class ProductGroup4 extends WorkerThreadRunnable {
	
	private static final String DATA_INTERCHANGE_NAME = "ProductGroup4";

	/**
	 * Sets the thread name to the interchange name, so log lines and thread names identify this
	 * job.
	 */
	public ProductGroup4() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Entity name used in import error logs and matched against incoming event types in
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "ProductGroup";
	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; with
	 * MERGE, records are merged into existing rows rather than persisted or removed.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory
			.getLogger(ProductGroup4.class);
	
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	/**
	 * Created in init() from the "businessdata" persistence unit and closed at the end of every
	 * run, so each run uses a new entity manager.
	 */
	private EntityManager em;
	
	/**
	 * Streams and path of the export file for the current page; set from
	 * createExportFileComponents and closed in the finally block if an export opened them.
	 */
	private OutputStream file;
	private OutputStream out;
	private java.nio.file.Path exportPath;
	
	

	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	
	/**
	 * Engine handle returned by dataInterchange.open in init(); passed back to importSource,
	 * exportSource, setEntityManager and close.
	 */
	private Object smooks;
		
	private Status exportStatus = Status.IDLE;

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Reused for every export page: it is cleared and then refilled with covers of that page's
	 * entities before they are handed to exportSource.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
	
	/**
	 * Drops the cover list and any removed-entity bookkeeping when the instance is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Entry point for a plain thread start; runs without an initialization listener, so no
	 * progress steps are reported.
	 */
	@Override
	public void run() {
		run(null);
	}
	
	/**
	 * Runs one import or export pass; importListener may be null, and each use of it is guarded.
	 */
	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}

		// Import and export both need this flag, so a second concurrent call logs, removes its
		// progress bar and returns without touching the first run's state.
		if (!setExportRunningIfIdle()) {
			log.info(
					"{}: export is already active - restart when current call has finished!",
					DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// If init() returns null or throws, the finally branch closes the entity manager and
		// resets the idle state before run() returns or the exception propagates.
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
				log.debug("{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME, Thread.currentThread()
								.getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name()
					+ " - Start of {}.", 
					DATA_INTERCHANGE_NAME);
			
			/* ____________________________________________________________________ */
			/* ____________________________ I M P O R T ____________________________ */
			/* ____________________________________________________________________ */

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				// Reports a zero-record step before any file is read, so the listener shows this
				// stage has started.
				int totalNumberOfRecords = 0;
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange ProductGroup4 load.", 0.4, 0.45,
							totalNumberOfRecords, totalNumberOfRecords);
				}
				
				// The configured file URL may be a pattern; every matching file is imported in
				// turn.
				File[] files = getFilesMatchingThePattern(getFileURL());
				
				for (File file : files) {
					
					// Points the file URL at the current file, so the open, progress and delete
					// steps below all refer to this file.
					setFileURL(Paths.get(file.toURI()).toAbsolutePath().toString());
					
					setLookupCaches(em);
					Object result = null;

					Instant start = Instant.now();

					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",
								DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());

					// Progress is estimated from the stream's available byte count with an assumed
					// element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes" 
						+ " from file " + getFileURL().getPath());

					// Parses the stream as UTF-8 with "ProductGroupList" as the root name; a
					// non-null result is an array of IEntityCover objects.
					result = dataInterchange.importSource(smooks, contents, "ProductGroupList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",
								DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						
						totalNumberOfRecords = ((IEntityCover[]) result).length;
						
						// All covers of one file share a transaction started here, with
						// intermediate commits done inside each step and a final commit in
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em,
								totalNumberOfRecords, importListener);
						
						for (int i = 0; i < totalNumberOfRecords; i++) {
							
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i],
									counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);
						
					} // if result != null

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					/* after import of whole file */
					if (!getExceptions().isEmpty()) {
						reportErrors();
						
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				} // for all files found
				
			} else {
				/* ____________________________________________________________________ */
				/* ____________________________ E X P O R T ____________________________ */
				/* ____________________________________________________________________ */

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// Orders rows by id so that the offset paging below returns stable,
				// non-overlapping pages.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<ProductGroup> criteriaQuery = criteriaBuilder.createQuery(ProductGroup.class);
				Root<ProductGroup> beanRoot = criteriaQuery.from(ProductGroup.class);
				CriteriaQuery<ProductGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				TypedQuery<ProductGroup> typedQuery = null;
				
				int cnt = 0;
				List<ProductGroup> allResults = null;
				// Page size from the configuration; for example, with 500 and 1200 rows the loop
				// reads 500, 500 and 200 rows, then an empty page that ends it.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				do {
					// The query is rebuilt per page with the running offset cnt and the page size
					// as maximum.
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						
						int count = allResults.size();
						
						cnt = cnt + count;
						
						// Each non-empty page gets new export streams, so every page ends up in
						// its own file.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream)data[2];					
							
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
						// Progress length is ten units per record with element size 1; for
						// example, 200 records give a length of 2000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						
						// The whole page is rendered into memory first, then written as UTF-8 and
						// both streams are closed before the rename.
						out.write((writer.toString()).getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the name created by
						// createExportFileComponents.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+ cnt + " records so far to file "  + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						// we must clean up the no more needed file
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format(
								"{0}: no data in resultset -> created file [{1}] has been deleted!",
								DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME,
					getDirection().name(), Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(
					getDirection().name()
					+ " Execution of {}: failed due missing file {}",
					DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
						
		} catch (Exception e) {
			log.error(
					getDirection().name() 
					+ " Execution of {}: failed due to: ",					
					DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			// Unlike the missing-file case, general failures are also remembered, reported and
			// mark the execution as failed.
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
						
		} finally {
			// Runs on success and failure alike; the entity manager and engine handle are released
			// here, and setExportIdle lets the next call pass the running check.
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
			
			if(em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished",
						DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",
						DATA_INTERCHANGE_NAME, Thread.currentThread()
								.getName().toUpperCase(), getFilePath(),
								Duration.between(startTask, endTask));
			}
		}
	}
	
	/**
	 * Returns null to make run() stop quietly, when the entity manager cannot be created or no
	 * import file matches.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		
		// The configuration is looked up under "PRODUCTGROUP4"; the import and export base paths
		// default to an empty string when not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("PRODUCTGROUP4", null);
		
		String expBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "import-Basepath", "");

		try {
			// An interrupt during this pause is ignored, and initialization continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {

			// The transformer is set up for indented, UTF-8, standalone XML output.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// start in progress if available
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata")
					.createEntityManager();
		} catch (Exception e1) {
			log.error("", e1);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// For example, base path "/data" and export file name "groups.xml" give
			// "/data/groups.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Import stops before opening the engine if the pattern matches no file; a
				// malformed URL is only logged, and init continues.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if( files == null || files.length == 0) {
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
			// if smooks config is invalid a runtime exception will be thrown
			try {
				// Loads "smooks/ProductGroup4-import.xml" or "smooks/ProductGroup4-export.xml"
				// from this bundle, following the lowercased direction.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType
					// filters the events it handles.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);
				// HTML reporting is enabled only when debug logging is on and a report directory
				// is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// init is called before run's try block, so this exception leaves run without
				// going through its catch.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public java.nio.file.Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and each exported page; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction,
			EntityManager em) {
	}

	protected void logImportException(IEntityCover entityCover, Exception e,
		int currentNumberOfRecords, int totalNumberOfRecords) {
		// Logs the record number as one-based; for example, the first failing record with 50 in
		// total shows as "#1/50".
		log.error(
			"{} #{}/{}: ", 
			MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);
		
		String message = null;
		
		if(e instanceof ConstraintViolationException ) {
			// The message is rebuilt for each violation, so only the last violation's text is
			// reported through monitorError.
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException)e).getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if(log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", 
						constraintViolation.getLeafBean(),
						constraintViolation.getPropertyPath(),
						value,
						constraintViolation.getMessage()
					);
				}
			}
		} else if(e instanceof MissingReferenceException) {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format(
					"The following entity could not be imported. Reason: {0}" + System.lineSeparator() +
					"{1}" + System.lineSeparator(),
					e.getMessage(), entityCover.getClass().getCanonicalName()
				);
			}			
		} else {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format(
					"The following entity could not be imported. A possible reason is that the entity appears twice."
					+ System.lineSeparator() + "{0}" + System.lineSeparator(),
					entityCover.getClass().getCanonicalName());
			}
		}

		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		
		// Every failure is remembered, which later makes run() call reportErrors and skip deleting
		// the import file.
		rememberException(e);
	}

	/* hook for adding blobs, empty by default */
	protected void addBlobs(IEntityCover entityCover) {		
	}

	/**
	 * Clears the persistence context and opens the transaction that the steps and
	 * finishDatabaseTransaction commit.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, 
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		
		// An empty result still gets a counter, but monitorError reports that nothing was found.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep(
				"datainterchange ProductGroup4", 0.4, 0.5, 
				counter.current, counter.total
			);
		}
		return counter;
	}
		
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// Block size comes from the engine for this interchange name and must be non-zero for the
		// modulo below.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits before every full block except the first; for example, with block size 100,
		// commits happen before records 101, 201 and so on.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);

		// A failing record is logged and remembered but does not stop the loop; the counter still
		// advances.
		try {
			validateEntity(entityCover);

			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;

		// Pauses 200 ms after every 42nd record, for example after records 42 and 84.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException ex) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when the count reaches a multiple of its sub-step size, or when
		// more than 2.5 seconds have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange ProductGroup4", 0.4, 0.5,
					counter.current, 
					counter.total);
		}
	}
		
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
				"datainterchange ProductGroup4", 0.4, 0.5, 
				counter.current, counter.total
			);
		}
		// Final commit of the records after the last intermediate commit, reported with the total
		// count.
		commitToDatabase(em, true, counter.current);
	}


	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isProductGroupCover = entityCover instanceof ProductGroupCover;
	}
	
	/**
	 * Stores one entity in its own committed transaction, then optionally marks it as the latest
	 * import in a second transaction.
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
		
		String markerProperty = getMarkerPropertyForLatestImport();
		
		// The marker runs in two updates: all rows of the entity's class that have the marker set
		// to 1 are reset to 0, then only the row with this entity's id is set to 1.
		if(!importMode.equals("REMOVE")) {
			// in remove-mode, we do not need to set a flag
			if(markerProperty != null && !markerProperty.isEmpty()) { 
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}
				// mark results in a new transaction
				em.setProperty("eclipselink.pessimistic-lock", "Lock");
				em.getTransaction().begin();
				em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 0 WHERE " + markerProperty + " = 1").executeUpdate();
				em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				}
				em.getTransaction().commit();
			}
		}	
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}

	}
	
	/**
	 * The id value is cast to String, so entities with another id type fail here.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}
	
	/**
	 * Export wraps each entity in a ProductGroupCover; the cast requires a ProductGroup.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new ProductGroupCover((ProductGroup) entity);
	}

	/* hook, empty by default */
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Only events named exactly "ProductGroup" are handled.
	 */
	@Override
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
