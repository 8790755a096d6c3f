/*
 * Moves DepositCharge records between the business database and interchange files in one direction
 * per run, as chosen by getDirection(). run() takes a run guard, calls init() to load the
 * configuration, open the entity manager and open the smooks handle, and then imports or exports.
 * An import parses each matching file into covers and stores them in one transaction per file,
 * committing in blocks through doDatabaseTransactionStep. An export reads the table in id-ordered
 * pages and writes each page to its own file. The finally block of run() releases the entity
 * manager, the smooks handle, the guard and the monitor.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.DepositChargeCover;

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

@SuppressWarnings("all")
public class DepositCharge extends WorkerThreadRunnable {

	public DepositCharge() {
		if (log.isDebugEnabled()) {
			log.debug("instantiated");
		}
		// The instance name given to the worker thread is the interchange name, "DepositCharge".
		this.setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME="DepositCharge";
	private static String MAIN_ENTITY_NAME = "DepositCharge";
	/**
	 * Decides which branch stores each imported record in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; a value other than the three names makes those branches store
	 * nothing.
	 */
	private static String importMode = "MERGE"; // import modes PERSIST | MERGE | REMOVE
	private static final Logger log = LoggerFactory.getLogger(DepositCharge.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init() and closed in the finally block of run(), so each run gets a fresh entity
	 * manager.
	 */
	private EntityManager em;
	
	/**
	 * Both streams and exportPath are set again for every export block from
	 * createExportFileComponents().
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	
	/**
	 * Handle returned by dataInterchange.open() in init(); it is passed to every import, export
	 * and report call and released with close() at the end of run().
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;  // actual status on export
	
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
	 * Reused buffer of covers for one export block; it is cleared before each block and again when
	 * the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	@Override
	protected void finalize() {
		// Drops any covers still held from the last block along with the tracked removed entities.
		entityCoverList.clear();
		clearRemovedEntities();
		if (log.isDebugEnabled()) {
			log.debug("finalize called");
		}
	}

	/**
	 * Runs without an import listener, so no initialization steps are reported.
	 */
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		// test if the data interchange is present
		IDataInterchange dataInterchange = getDataInterchange();
		// Without the interchange service no guard is taken and nothing is opened, so the run
		// simply ends.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// Only one run may be active at a time; when the guard is already taken the progress bar
		// is removed and this call ends without touching the database.
		if (!setExportRunningIfIdle()) {
			if (log.isInfoEnabled()) {
				log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			return;
		}

		// initialize data interchange and check the relevance of the configuration
		DataInterchangeConfiguration configuration = null;
		// init() may return null (no entity manager, or no import file found) or throw. This
		// finally then closes the entity manager and releases the guard, because the main finally
		// below is never reached.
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
		// The start time is taken after init(), so the durations logged below leave out the setup
		// work.
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(this.getDirection().name()+" - Start of {}." , DATA_INTERCHANGE_NAME);
			
			// The listener steps 0.4 to 0.45 mark the load phase; the persist phase that follows
			// uses 0.4 to 0.5.
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange DepositCharge load.", 0.4, 0.45, 0, 0);
				}

				// The configured file name is treated as a pattern, and each matching file is
				// imported in turn with its own transaction.
				File[] list=  getFilesMatchingThePattern(getFileURL());
				for (File f:list){
	
					// Replaces the pattern with the concrete file's absolute path, so the stream,
					// the log lines and deleteFile below all refer to this file.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					
	 
					setLookupCaches(em);
					Object result = null;
					
					Instant start=Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					
					// The byte count from available() sets the progress length, with 10 as the
					// estimated size of one element.
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() +" Bytes from file " + getFileURL().getPath());
					// "DepositChargeList" names the collection in the parsed source; a non-null
					// result is treated as an array of covers.
					result = dataInterchange.importSource(smooks, contents, "DepositChargeList", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}	
	
					if (result != null) {
						int resultLength = ((IEntityCover[])result).length;
						// All covers of one file share this counter and transaction, and
						// finishDatabaseTransaction commits whatever is left.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i=0; i<resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
	
					// execute configured post functions
					executePostFunctions(Direction.IMPORT, em);
					
					// delete the imported file - but be sure that all records are imported !!!
					if (!getExceptions().isEmpty()) {
						// A file that produced any remembered exception is reported and kept; it
						// is deleted only when every record went through and deletion is
						// configured.
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
					} 
				}	
				
			} else { // EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// Criteria query for all DepositCharge rows, sorted ascending by id so that the
				// offset pages below stay stable.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.DepositCharge> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.DepositCharge.class);
				Root<net.pelnono.app.pos.common.entities.DepositCharge> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.DepositCharge.class);
				
				// TODO insert here some code to create a where clause to filter not exported entries
				CriteriaQuery<net.pelnono.app.pos.common.entities.DepositCharge> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				// cnt is both the offset of the next page and the running total of records
				// exported.
				int cnt=0;
				List<net.pelnono.app.pos.common.entities.DepositCharge> allResults=null;
				// Example: with a block size of 100 and 250 rows, the queries return 100, 100, 50
				// and then 0 rows, which gives three files and ends the loop with cnt = 250.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries +" records");
				// The loop always runs at least one query, and it stops at the first page that
				// comes back empty.
				do {
					// bulk size results (avoid out of memory for huge amount of data)
					TypedQuery<net.pelnono.app.pos.common.entities.DepositCharge> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Each non-empty page opens a new file, which is held under a temporary
						// name ending in "wip" while it is written.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
				        out = (OutputStream) data[2];
				        
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}

							// TODO insert here some code to mark / save the exported records							
							
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						
						// Progress is measured as ten units per record in this block.
						setLength(count*10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// TODO insert here some code to handle the export error if occurs
						StringWriter writer = new StringWriter();
						// The whole block is rendered into memory first and then written as UTF-8
						// bytes, after which both streams are closed before the rename.
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
					    byte[] bytes=  writer.toString().getBytes("UTF-8");
						out.write(bytes);
						out.close();
						file.close();
						
						//remove the "wip" extension from the filename;
						String newname = exportPath.getFileName().toString();
						// Cuts the last three characters from the name: a name of n characters
						// keeps its first n - 3.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						
						executePostFunctions(Direction.EXPORT, em);
						
						monitorProgress("exported " + cnt +" records so far to file "+ targetExportPath.toAbsolutePath().toString());
						
						updateProgressBar(count);
					} else {
						// allResults is null or empty
						if (exportPath != null) {
							// On the empty page that ends the loop, the path kept from the last
							// written block is handed to deleteFile and the deletion is logged and
							// reported.
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!", 
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				}
				while (allResults != null && allResults.size() > 0) ;
				// Reached only after the loop has ended, so cnt is the final record count.
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt +" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME , getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and reported to the monitor; unlike the general case
			// below, it is not remembered and the run is not marked failed.
			log.error(this.getDirection().name()+ " Execution of {}: failed due missing file {}",DATA_INTERCHANGE_NAME,getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the run failed; cleanup then
			// happens in the finally block.
			log.error(this.getDirection().name()+ " Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams are closed again here, so a block that failed halfway through still
			// releases its file handles.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n",DATA_INTERCHANGE_NAME, e);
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
			// Releases the guard that was taken by setExportRunningIfIdle, so the next run can
			// start.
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
	 * Prepares a run: it reads the configuration and base paths, opens the entity manager and the
	 * smooks handle, and sets the file URL. A null result tells run() to skip the run and clean
	 * up.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		// get the configuration
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DEPOSITCHARGE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try
		{
			Thread.sleep(500);
		}
		catch (InterruptedException ignored)
		{
		}

		// A failure while setting up the transformer or the entity manager is logged and returns
		// null, so run() stops before any file or query.
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// the progress bar may stay idle if the stream has no information
			// about its size - so we use the infinite animation for the
			// progressbar.
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}

			// The entity manager comes from the "businessdata" persistence unit.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}

		// set the interchange filepath
		if (direction == Direction.EXPORT) {
			// The file URL is the base path joined with the configured file name by "/"; with an
			// empty base path it starts with "/".
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				// The name may be a pattern, and the import is skipped unless at least one file
				// matches. A URISyntaxException is only logged, and setup goes on.
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				File[] list=  getFilesMatchingThePattern(getFileURL());
				if (list==null ||list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
				
			} catch (URISyntaxException e) {
				log.error("",e);
			}
			
		}

		// get the datainterchange service
		IDataInterchange dataInterchange= getDataInterchange();
		// The entity manager is cast to ICustomEntityManager, so the persistence service must hand
		// out that type; the superindex flag follows the service's setting for "DepositCharge".
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex("DepositCharge"));
			try {
				// The smooks configuration is picked by direction, for example
				// "smooks/DepositCharge-import.xml" for the import config, and loaded from this
				// class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),  "smooks/DepositCharge-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					// for import we need a feedback channel to our data interchange handler
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				
				// reporting generation
				if (log.isDebugEnabled()) {
					// evaluate the reporting directory
					String directory = dataInterchange.getReportfileDirectory("DepositCharge");
					
					// A report file is enabled only when debug logging is on and the service
					// returns a non-empty directory for this interchange.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/DepositCharge-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				// init is called before the try block in run, so run closes the entity manager and
				// releases the run guard itself before passing this unchecked exception on.
				throw new RuntimeException(
						"The smooks configuration file smooks/DepositCharge-" + direction.toString().toLowerCase() + ".xml seems to contain an error."); //$NON-NLS-1$
			}
		}
		// On this path the configuration is returned even when no interchange service was found,
		// and run() then goes on.
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	
	}

	/**
	 * Logs a failed record with a 1-based position, so with current = 4 and total = 10 it prints
	 * "#5/10". It then builds a message that depends on the kind of exception.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;
		// The message is built from the invalid value, the bean, the property path and the
		// violation text, and only while error logging is enabled.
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

		// When error logging is off, no message is built and only the exception below is kept.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// Any exception remembered here makes run() report errors and keep the import file.
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// TODO add here the blob import !!!!
	}

	/**
	 * Clears the persistence context so covers from an earlier file are not managed, then opens
	 * the transaction that the step method commits in blocks.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still opened and a
		// counter is returned.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DepositCharge", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Stores one cover. It commits the open work whenever the number of records handled so far
	 * reaches a multiple of the configured block size, and keeps going after a failed record.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener
			, IDataInterchange dataInterchange
			) {
		
		// Example: with a block size of 500, intermediate commits happen just before the 501st,
		// 1001st and later records, once 500 and 1000 have been handled.
		int blocksize = dataInterchange.getNumberOfEntriesToImport("DepositCharge");
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);
		// A failure on a single record is logged and remembered, but the loop goes on with the
		// next cover in the same transaction.
		try {
			validateEntity(entityCover);
			
			
			// MERGE delegates to the interchange service, REMOVE uses removeEntity, and PERSIST
			// inserts the entity held by the cover.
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
		
		// The counter is advanced even for failed records, so current always equals the number of
		// covers handled.
		counter.current++;

		// do some yielding
		if (counter.current % 42 == 0) {
			// notify the environment to allow schedulers to do their job
			try {
				// Every 42 records the thread sleeps for 200 ms.
				Thread.sleep(200);
			} catch (InterruptedException ignored) {
			}
		}

		// update the progress monitor
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified every getInitializationSubStepNotifySize() records, or sooner
		// when more than 2.5 seconds have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500L)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange DepositCharge", 0.4, 0.5,
					counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress step, then commits the remaining records with true, after the
	 * intermediate commits that passed false.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DepositCharge", 0.4, 0.5, counter.current, counter.total);
		}
		
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof DepositChargeCover) {
		}
	}

	/**
	 * Stores a single entity in its own transaction. If a marker property is set, a second
	 * transaction then moves the "latest import" flag to that entity.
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

		// commit
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}

		entityManager.getTransaction().commit();

		// The local copy shadows the static field; it is taken from the getter, which returns the
		// static value unless overridden.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step is skipped for REMOVE and whenever the marker property is empty, as it
		// is initialized here.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {

			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// Before we clear the marker flag of all instances
			// we have to lock all instances for the current transaction
			// In this way we prevent concurrent changes of the marker flag
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			// Both updates run in one transaction, so other entities lose the flag only when this
			// entity gains it.
			entityManager.getTransaction().begin();
			// The JPQL uses the entity's simple class name and sets the marker from 1 to 0, then
			// to 1 for the row whose id matches.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();

			// Then we set the marker on the currently received entity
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
	 * Casts the id value to String, so an entity with any other id type fails here with a
	 * ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Used by the export loop; the entity must be of the DepositCharge entity type, or the cast
	 * fails.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new DepositChargeCover((net.pelnono.app.pos.common.entities.DepositCharge) entity);
	}

	protected void setLookupCaches(EntityManager entityManager ) {
		// TODO - ATTENTION DANGEROUS ONE - INSERT HERE THE LAST IMPORTED ENTITIES FOR LOOKUP
	}

	/**
	 * Events are accepted only when their type is exactly "DepositCharge", which ties the import
	 * listener registered in init() to this interchange.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
