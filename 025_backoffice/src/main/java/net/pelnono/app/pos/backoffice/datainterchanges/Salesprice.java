/*
 * Runs one import or export of McustomerPrice records between the database and files, with an
 * external data-interchange service doing the file mapping through a per-direction configuration.
 * run calls init first, which reads settings, opens the entity manager and the mapping handle and
 * sets the file path. An import then parses each file that matches the pattern into covers and
 * stores them in one transaction per file, committing in blocks. An export reads the table in id
 * order, page by page, and writes each page to its own file. A running flag, set at the start and
 * cleared in the finally block, stops overlapping runs.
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
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerPriceCover;
import net.pelnono.app.pos.common.entities.McustomerPrice;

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

public class Salesprice extends WorkerThreadRunnable {

	/**
	 * Registers the thread name as DATA_INTERCHANGE_NAME so log lines and monitoring can tell this
	 * worker apart.
	 */
	public Salesprice() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private final static String DATA_INTERCHANGE_NAME = "Salesprice";
	
	private static String MAIN_ENTITY_NAME = "McustomerPrice"; 
	/**
	 * Selects the per-record store action in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; a value other than PERSIST, MERGE or REMOVE stores nothing.
	 */
	private static String importMode = "MERGE";
	
	final private static Logger log = LoggerFactory.getLogger(Salesprice.class.getName());
	/**
	 * Left empty, so persistAndMarkAsLatestImport skips its second marker-update transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	private Status exportStatus = Status.IDLE;

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	
	private EntityManager em;
	/**
	 * Holds the streams of the export block being written, so the finally block in run can close
	 * them if an exception comes before the normal close.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque mapping handle returned by dataInterchange.open in init; it is passed to every
	 * import, export and report call and released in run's finally block.
	 */
	private Object smooks;
	
	/**
	 * Reused for each export page: cleared, then filled with one cover per entity before it is
	 * handed to exportSource.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Entry point for a thread start; runs without an initialization listener, so all listener
		// notifications are skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			// At this point no dataInterchange will imply that either a dataInterchange
			// class is missing or no dataInterchange has been injected
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		
		// When this returns false another run of this worker is active; only the progress bar is
		// removed, and the running state is left as it is.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		// init runs outside the try block below, so a RuntimeException from it reaches the caller
		// of run, after the entity manager is closed and the running state reset.
		DataInterchangeConfiguration configuration = null;
		// The finally block cleans up whenever init yields no configuration, whether it returned
		// null or threw: the entity manager is closed if it was opened and the worker goes back to
		// idle.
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
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep(
						"datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				// Each file matching the configured pattern is imported in turn; the absolute path
				// is stored as the current file URL so that later getFileURL and getFilePath calls
				// refer to this file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
				
					// Refreshed before every file, so lookups see the data committed by earlier
					// files.
					setLookupCaches(em);
						
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The bytes available on the stream serve as the progress length, with an
					// assumed 10 bytes per element.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The mapping yields an array of entity covers for the list element, or null,
					// in which case no transaction is opened for this file.
					result = (Object) dataInterchange.importSource(smooks, contents, "McustomerPriceList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
							Duration.between(start, end));
					}
							
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;

						// One transaction per file: it is started once, fed every cover and
						// finished with a final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
					
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
			
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// When any exception was remembered the errors are reported and the file is
					// kept; only an error-free import may delete its source file.
					if (!getExceptions().isEmpty())
						reportErrors();
					else {
						if (isDeleteFileAfterImport())
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<McustomerPrice> criteriaQuery = criteriaBuilder
						.createQuery(McustomerPrice.class);
				Root<McustomerPrice> beanRoot = criteriaQuery.from(McustomerPrice.class);
				// Ordering by id keeps offset paging stable, so each record lands in exactly one
				// export block as long as the table does not change during the run.
				CriteriaQuery<McustomerPrice> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;				
				
				List<McustomerPrice> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Pages through the table. For example, with a block size of 1000 and 2500 rows
				// the pages begin at offsets 0, 1000 and 2000, three files are written, and the
				// fourth query returns nothing and ends the loop.
				do {
					TypedQuery<McustomerPrice> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = (List<McustomerPrice>) typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
	
						// Each non-empty page gets a new set of export file components: the path,
						// the file stream and the stream that is written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (Object entity : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue((IEntity)entity), EntityUtils.getDomainKeyValue((IEntity)entity)); 
							entityCoverList.add(wrapInCover((IEntity)entity));
						}
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// The progress length is the record count times 10 with an element size of
						// 1; 500 records give a length of 5000.
						setLength(count*10);
						setAvgElementSize(1);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<Object>(entityCoverList), writer);
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();	// rename file
						// The file is renamed to its current name minus the last three characters,
						// so a 12-character name becomes its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported " + cnt + " records so far"
								+ " to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty page that ends the loop. If a block was written
						// earlier, deleteFile is called on that block's pre-rename path.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() > 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams of the last export block, which covers an exception thrown
			// between opening them and the normal close.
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
			// Clears the running state, so a later call can pass setExportRunningIfIdle again.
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
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Both base paths default to an empty string, so an unset base gives a path that starts
		// with "/".
		DataInterchangeConfiguration configuration = 
			ConfigurationServiceBinder.getInterchangeConfiguration("SALESPRICE", null);
		
		String expBasePath = 
			ConfigurationServiceBinder.
			getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
	
		String impBasePath = 
			ConfigurationServiceBinder.
			getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// Ignore
		}
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
	
			setProgressIndeterminated(true);
			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// Any failure while setting up the transformer or the "businessdata" entity manager
			// returns null, which makes run clean up and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The file URL is base path plus "/" plus filename; the base "/data/exp" and the
			// filename "prices.xml" give "/data/exp/prices.xml".
			setFileURL(expBasePath + "/" +
					configuration.getExportFilename());
		}else
		if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" +
					configuration.getImportFilename());
			// Test if any file for the import is found. If none, return immediately.
				File[] list = getFilesMatchingThePattern(getFileURL());
				// When no file matches, the import ends here, before monitoring starts and before
				// any mapping handle is opened.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed URI is logged only, and init goes on to open the mapping handle.
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The mapping configuration is chosen by name and direction, giving
				// "smooks/Salesprice-" plus the lowercased direction plus ".xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Registered only for imports; reactsToEventType limits the events it takes to
					// the McustomerPrice type.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A report file is produced only when debug logging is on and the service names a
				// report directory.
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
				// A bad mapping configuration becomes an unchecked exception, which leaves init
				// and reaches the caller of run after the cleanup in run.
				throw new RuntimeException("The smooks configuration file " +
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml" +
						" seems to contain an error.");
			}
		}
		return configuration;
	}
		
	
	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}
	
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown 1-based; the first record of 20 appears as #1/20.
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// Each violation replaces message, so only the last violation is logged and sent to
			// the monitor.
			for(ConstraintViolation<?> violation : ((ConstraintViolationException)exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
			}
		}
		else if (exception instanceof MissingReferenceException) { 
			if (log.isErrorEnabled())
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator()
					, exception.getMessage(), entityCover.getClass().getCanonicalName()
				);		
		} else {
			if (log.isErrorEnabled())
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator()
					, entityCover.getClass().getCanonicalName()
				);
		}
		// A message exists only if error logging is enabled, but the exception is remembered in
		// every case, so the import still counts as failed.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Detaches everything the entity manager held before a new transaction begins for this
		// file's records.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, yet a counter is still returned, so
		// finishDatabaseTransaction still commits.
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " +counter.total+ " entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Commit the records collected so far into the database
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before the record at each multiple of the block size; with a block size of 100,
		// records 0 to 99 are committed just before record 100 is handled.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			// It is about time to store the next blocksize entries in the database
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			
			if (importMode.equals("PERSIST")) { entityManager.persist(entityCover.getEntity()); }
			else
			if (importMode.equals("MERGE")) { dataInterchange.mergeIntoExistingEntities(entityManager, entityCover); }	// merge local changes for existing entities
			else
			if (importMode.equals("REMOVE")) { removeEntity(entityManager, entityCover.getEntity()); }
		} catch (Exception e) {
			// A failing record is logged and remembered, and the loop goes on with the next one,
			// so one bad record does not stop the file.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42nd record, that is after records 42, 84 and so on.
		if (counter.current % 42 == 0)
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// Ignored
			}
		
		// Show the progress
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when the count reaches a multiple of its notify size or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null && (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0)
					|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		// The final commit passes true, unlike the intermediate block commits made in
		// doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException {
		boolean isMcustomerPriceCover = entityCover instanceof McustomerPriceCover;
	}
	
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Stores a single entity in its own transaction, then, unless the mode is REMOVE and only
		// when a marker property is configured, runs a second transaction that clears the marker
		// on every row and sets it on this entity.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		
		if (importMode.equals("PERSIST")) { entityManager.persist(entity); }
		else
		if (importMode.equals("MERGE")) { dataInterchange.mergeIntoExistingEntities(entityManager, entity); }
		else
		if (importMode.equals("REMOVE")) { entityManager.remove(entityManager.merge(entity)); }
		
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();
		// The local variable shadows the static field and takes its value through the getter.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				// Use a pessimistic lock for the bulk updates in the second transaction
				if (log.isDebugEnabled())
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				// Sets EclipseLink's pessimistic-lock property on this entity manager for the two
				// bulk updates that follow.
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
	
				// The JPQL update targets the entity's simple class name, so the entity name must
				// match the class name.
				Object qry = entityManager.createQuery(
						"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport +
						" = 0 WHERE " + markerPropertyForLatestImport + " = 1");
				((Query)qry).executeUpdate();
				qry = entityManager.createQuery(
						"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport +
						" = 1 where id= :id");
				((Query)qry).
					setParameter("id", getId(entity)).
					executeUpdate();
				if (log.isDebugEnabled())
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				entityManager.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}
	
	protected String getId(IEntity entity) {
		// Supplies the value bound to the :id parameter in the marker update, cast to String.
		return (String)EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Wraps each exported entity in the cover type that the export mapping receives; any other
		// entity type fails the cast.
		return new McustomerPriceCover((McustomerPrice) entity);
	}

	/**
	 * Called before the import starts.
	 * 
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// Only the McustomerPrice event type is accepted.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
