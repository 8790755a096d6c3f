/*
 * Moves customer records between the business database and files in either direction, as a worker
 * thread whose direction and file settings come from its base class. run refuses to start while
 * another run is active, then calls init to load the interchange configuration and open an entity
 * manager and a Smooks engine. It then either imports every file matching the configured pattern
 * or exports the customers in blocks of the configured size, writing one file per block. Imported
 * covers pass through startDatabaseTransaction, doDatabaseTransactionStep for each record and
 * finishDatabaseTransaction, which commit in batches. The entity manager, Smooks handle and export
 * streams are instance state shared by these methods, and run's finally block releases them.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerCover;
import net.pelnono.app.pos.common.entities.Mcustomer;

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

public class CashCustomer extends WorkerThreadRunnable {
	
	/**
	 * Sets the worker name to the interchange name that appears in every log line and progress
	 * message.
	 */
	public CashCustomer(){
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	private static final String DATA_INTERCHANGE_NAME = "CashCustomer";
	/**
	 * Entity name that reactsToEventType matches and that logImportException prints before each
	 * failing record number.
	 */
	private static String MAIN_ENTITY_NAME = "Mcustomer";
	/**
	 * Chooses how imported records are written: PERSIST inserts, MERGE merges into existing rows
	 * and REMOVE deletes; with any other value the import steps write nothing.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(CashCustomer.class);
	/**
	 * persistAndMarkAsLatestImport runs its marking transaction only when this holds a property
	 * name.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * init opens this for each run and run's finally block closes it; it serves both the import
	 * transaction and the export queries.
	 */
	private EntityManager em;
	/**
	 * file and out are the streams of the current export block; run closes them before opening the
	 * next block's file and again when the run ends.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file, exposed through getExportPath.
	 */
	private Path exportPath;
	private javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory.newInstance();
	private javax.xml.transform.Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; every import, export, report and close call of the
	 * same run receives it.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Holds the covers of the current export block only; it is cleared before each block is filled
	 * and after the run.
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
	 * Empties the cover list and the removed-entity bookkeeping when the object is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	/**
	 * Runs without an import listener, so no initialization steps are reported.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * Performs one complete import or export in the direction set on the worker, and reports
	 * import progress to importListener when one is given.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second call made while a run is in progress returns here, so it does not reuse that
		// run's entity manager and streams.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// Cleanup happens here only for a null configuration; once init succeeds, the outer
			// finally block below owns the cleanup.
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
			// start task
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",
					new Object[] {DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),  getFilePath()});
			}		
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				// Import
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CashCustomer load.", 0.4, 0.45, 0, 0);
				}
				// Each file matching the configured pattern is imported on its own: fileURL is
				// replaced by that file's absolute path, and the file is parsed and committed
				// before the next one starts.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress is sized from the bytes available on the stream rather than from a
					// record count, because no records have been parsed yet.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// Parsing uses the McustomerList binding and UTF-8, and the result is cast to
					// an IEntityCover array below.
					result = dataInterchange.importSource(smooks, contents, "McustomerList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					// A null result skips the database step, but the post functions and the
					// delete-or-report decision still run for the file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int index = 0; index < resultLength; index++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[index], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The source file is deleted only when no exception has been remembered and
					// the delete option is on; otherwise the collected errors are reported and the
					// file stays.
					if (getExceptions().isEmpty()) {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()),
									"DeleteFileAfterImport -");
						}
					} else {
						reportErrors();
					}
				}
			} else {
				// Export
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mcustomer> criteriaQuery = criteriaBuilder.createQuery(Mcustomer.class);
				Root<Mcustomer> beanRoot = criteriaQuery.from(Mcustomer.class);
				// Ordering by id keeps the row order stable between queries, which the offset
				// paging below needs so that no rows are skipped or repeated.
				CriteriaQuery<Mcustomer> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<Mcustomer> allResults = null;

				// Example: with a block size of 100 and 250 customers, the loop writes 100, 100
				// and 50 rows to three files, then the fourth query returns nothing and the loop
				// stops with cnt at 250.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+ " records");
				for(;;){ // iterate over the selected entities block by block, writing a new export file for each block
					TypedQuery<Mcustomer> typedQuery = em.createQuery(select);
					// cnt counts the rows already exported, so it is also the offset of the next
					// block.
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					
					if(allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Closes the previous block's streams before createExportFileComponents
						// supplies the path, file stream and output stream for the new block, in
						// that array order.
						if (file != null) {
							out.close();
							file.close();
						}
						Object[]	data 		= createExportFileComponents();
						exportPath	= (Path)data[0];
						file		= (OutputStream)data[1];
						out			= (OutputStream)data[2];				

						entityCoverList.clear();
						for(IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						// Export to XML
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Example: a block of 100 records sets a progress length of 1000 with an
						// element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// The whole block is rendered into memory first and then written to out as
						// UTF-8 bytes in a single call.
						StringWriter writer = new StringWriter();
						if(dataInterchange != null) {			
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						String newname = exportPath.getFileName().toString();
						// The finished file is renamed to its current name minus the last three
						// characters, so a 16-character name becomes its first 13; the returned
						// path is used only in the progress message.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty query that ends the loop; if a block file path was
						// recorded earlier, deleteFile receives the last recorded exportPath and
						// the deletion is logged.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					// A null or empty result is the only way out of the loop.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported "+cnt+" records");
						break;
					}
				}
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",
					new Object[] {DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask) });
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",
					new Object[] {DATA_INTERCHANGE_NAME, getFileURL(), e });
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// This finally block runs on every outcome once init has succeeded. It closes the
			// streams, the Smooks handle and the entity manager, resets the running state and
			// clears the cover list so the worker can run again.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error(DATA_INTERCHANGE_NAME + " exception:\n", e);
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
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",
						new Object[] {DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(), getFilePath(),
								Duration.between(startTask, endTask)});
			}
		}
	}

	/**
	 * This method loads configuration, creates EntityManager and Smooks factories
	 * 
	 * @return configuration object
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// configuration
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CASHCUSTOMER", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"import-Basepath", "");

		try {
			// Pauses half a second before setup; an interruption is ignored and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		// A failure while configuring the transformer or creating the entity manager is logged and
		// turned into a null return, which run treats as a reason to stop.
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
			// open the entity manager
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// get a generated datasource identifier (the persistence unit) of
			// the datasource selected for entity 'Mcustomer'
			em = this.getPersistenceService().getEntityManagerFactory("businessdata")
					.createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// An export writes under the export base path using the configured export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			File[] tmpFile;
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// For an import, the configured name is matched as a pattern; with no matching
				// file init returns null and run stops before any work. A URISyntaxException is
				// only logged, and init carries on.
				if ((tmpFile = getFilesMatchingThePattern(getFileURL())) == null || tmpFile.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex("CashCustomer"));
			try {				
				// Configure the Smooks engine
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),"smooks/CashCustomer-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only an import registers this worker as the event listener.
					dataInterchange.setEventListener(this); 	// Interface service, dispatch post functions etc.
				}
				dataInterchange.setEntityManager(smooks, em);
				// A processing report is produced only when debug logging is on and a report
				// directory is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory("CashCustomer");
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"	+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// IOException and SAXException from the Smooks setup are rethrown unchecked.
				// Because init is called before the try block in run, run closes the entity manager
				// and resets the running state itself before passing this exception on.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.", e);
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
		// add your postprocessing here, if necessary
	}
	/**
	 * Logs the failing record with a one-based number, so current 4 of 10 prints #5/10, then
	 * builds a message by exception type and remembers the exception, which later makes run report
	 * errors and keep the source file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", new Object[]{MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, exception});
		String message = null;
		if (exception instanceof javax.validation.ConstraintViolationException) {
			// Each violation replaces message, so only the last violation's text reaches the log
			// and the monitor.
			for (ConstraintViolation<?> violation: ((javax.validation.ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		}
		else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() +  "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		}
		else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() +  "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}
	/**
	 * Hook called before each record is validated and written; the body here is empty.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	/**
	 * Detaches entities left from earlier work and opens the transaction that the step and finish
	 * methods commit into.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}		
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result still opens the transaction, and the monitor receives an error note.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CashCustomer", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Example: with 100 entries per commit, an intermediate commit runs just before records
		// 100, 200 and so on are handled; index 0 never commits.
		int blocksize = dataInterchange.getNumberOfEntriesToImport("CashCustomer");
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
		
		// Failures for a single record are logged and remembered but not rethrown, so the file's
		// remaining records are still processed and the counter still advances.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}
			else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}	
			else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// The thread sleeps 200 ms after every 42nd record; an interruption is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size, or when
		// more than 2.5 seconds have passed since the last notice.
		if (importListener != null
				&& (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500L)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CashCustomer", 0.4, 0.5, counter.current, counter.total);
		}
	}
	/**
	 * Sends a final progress notice and then the closing commit, which passes true where the
	 * intermediate commits pass false.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CashCustomer", 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMcustomerCover = (entityCover instanceof McustomerCover);
	}
	/**
	 * Writes one entity in its own transaction. When a marker property is named and the mode is
	 * not REMOVE, a second transaction clears that marker on every row where it is 1 and then sets
	 * it on this entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		}
		else if (importMode.equals("MERGE")){
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		}
		else if (importMode.equals("REMOVE")) {
			// The entity is merged first so that a detached instance is managed when it is
			// removed.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// The marker must be cleared before it is set; in the reverse order, this update would
			// also reset the new mark.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
	 * The id is cast to String, so an entity with an id of another type throws ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Only Mcustomer entities can be wrapped; any other entity type fails the cast.
		return new McustomerCover((Mcustomer) entity);
	}
	protected void setLookupCaches(EntityManager em) {
	}
	/**
	 * Accepts only events named after the main entity.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
