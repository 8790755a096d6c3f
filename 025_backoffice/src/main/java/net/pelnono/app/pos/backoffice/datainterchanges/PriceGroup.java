/*
 * Runs one import or export job for MgroupPrice entities on a worker thread. run first calls init,
 * which opens an entity manager and the Smooks configuration for the job's direction. An import
 * parses each file matching the configured pattern into entity covers and stores them in batched
 * commits through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. An export pages through all rows ordered by id and writes each page
 * to its own file. The fields em, smooks, file and out are shared by init, run and run's finally
 * block, which closes them and returns the job to idle so that a later run can start.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MgroupPriceCover;
import net.pelnono.app.pos.common.entities.MgroupPrice;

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

/**
* import and export for MgroupPrice entities
*/

public class PriceGroup extends WorkerThreadRunnable {

	/**
	 * Used as the entity label in import error logs and as the only event name that
	 * reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "MgroupPrice";

	/**
	 * Chooses the store branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a
	 * value other than the three checked strings makes those steps store nothing and raise no
	 * error.
	 */
	private static String importMode = "MERGE"; // PERSIST, MERGE or REMOVE the combined entity instance
	private static final String DATA_INTERCHANGE_NAME = "PriceGroup";


	private static final Logger log = LoggerFactory.getLogger(PriceGroup.class);
	
	
	/**
	 * While this is empty, persistAndMarkAsLatestImport skips its second, marker-updating
	 * transaction.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";
	
	public PriceGroup() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Opened in init for each run and closed either in run's finally block or, when init yields no
	 * configuration, in the cleanup right after init.
	 */
	private EntityManager em;
	
	/**
	 * Export streams returned by createExportFileComponents for the current block; closed after
	 * each block and closed again in run's finally block if still set.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; every importSource, exportSource,
	 * setEntityManager and close call is given this same handle.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Working list of covers for one export block; cleared before each block is filled and again
	 * when the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();


	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	
	/*
	 * starts the execution of a registered dataInterchange job
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Delegates with a null listener, so no initialization-step notifications are sent.
		this.run(null);
	}
	
	/*
	 * starts the execution of a registered dataInterchange job
	 */
	public void run(IEntityImportInitializationListener listener) {

		IDataInterchange dataInterchange = getDataInterchange();
		// Without an interchange service the run ends before the running status is set, so no idle
		// reset is needed.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// A run that starts while another run on this instance is active returns at once and only
		// drops its own progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			// delete temporary progress bar
			this.removeProgressBar();
			return;
		}
		
		// read the interchange configuration and open the needed resources
		DataInterchangeConfiguration config = null;
		try {
			config = init(getDirection());
		} finally {
			// This cleanup also runs when init throws its RuntimeException for a bad Smooks file;
			// the manager is closed and the status reset before the exception leaves run.
			if(config == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}

		// The resources were already released in the finally block above, so returning here leaves
		// nothing open.
		if(config == null) {
			return;
		}

		Instant start = Instant.now();
		
		monitorStart();
		
		try {
			
			if (log.isDebugEnabled()) log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			
			/******************* direction= IMPORT ***********/
			if (getDirection() == Direction.IMPORT) {
				
			    if(listener != null) {
			    	listener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
			    }

			    Object resultEntity;
				InputStream in;
				// The configured file name is treated as a pattern; each match is imported in
				// turn, and setFileURL is rewritten to the match's absolute path so getFileURL and
				// getFilePath refer to the current file.
				File[] filePatternURLs = getFilesMatchingThePattern(getFileURL());
				for(File filePatternURL: filePatternURLs) {
					setFileURL(Paths.get(filePatternURL.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);
					
					resultEntity = null;

					Instant startFiltering = Instant.now();
					if (log.isDebugEnabled()) log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					in = dataInterchange.openStream(getFileURL());
					// The stream's available byte count only seeds the progress estimate; it is
					// not used to limit reading.
					this.setLength(in.available());
					this.setAvgElementSize(10);
					this.monitorProgress("going to import " + in.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream in UTF-8 starting from the MgroupPriceList element; a
					// non-null result is an IEntityCover array, and null skips the database work
					// for this file.
					resultEntity = dataInterchange.importSource(smooks, in, "MgroupPriceList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant endFiltering = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(startFiltering, endFiltering));
					}

				
					if (resultEntity != null) {
						int length = (((IEntityCover[]) resultEntity).length);
	
						// Entries are committed in chunks: with 250 covers and a block size of
						// 100, commits happen as the 101st and 201st entries start, and the last
						// 50 are committed by finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, length, listener);
	
						for (int i=0; i< length; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])resultEntity)[i], counter, listener, dataInterchange);
	
						}
	
						finishDatabaseTransaction(em, counter, listener);
					}
					
					executePostFunctions(Direction.IMPORT, em);
					
					// A file is deleted after import only when no exception has been recorded;
					// otherwise the errors are reported and the file stays in place.
					if(!getExceptions().isEmpty()) {
						// in case of errors, they are reported here
						reportErrors();
						
					}
					else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
	
				if (log.isDebugEnabled()) log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
	
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<MgroupPrice> query = criteriaBuilder.createQuery(MgroupPrice.class);
				Root<MgroupPrice> bean = query.from(MgroupPrice.class);
				// Ordering by id keeps the offset-based paging below stable, so each row lands in
				// exactly one block as long as the table does not change during the export.
				CriteriaQuery<MgroupPrice> criteriaQuery = query.select(bean).orderBy(criteriaBuilder.asc(bean.get("id")));
	
				int cnt = 0;
				List<MgroupPrice> queryResults = null;
				int numOfEntries = config.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Each pass reads one page at offset cnt. For example, with 2500 rows and a block
				// size of 1000, pages start at offsets 0, 1000 and 2000 (the last holds 500 rows),
				// three files are written, and the empty page at offset 2500 ends the loop.
				do {

					TypedQuery<MgroupPrice> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);  
					typedQuery.setMaxResults(numOfEntries);  
					
					queryResults = typedQuery.getResultList();
					int count = 0;
					if (queryResults != null && !queryResults.isEmpty()) {
						
						count = queryResults.size();
						cnt += count;
	
						// Every non-empty page gets fresh components: element 0 is the file path,
						// element 1 the underlying file stream and element 2 the stream the XML is
						// written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];				
	
						// create a temporary list of IEntityCover's
						entityCoverList.clear();
						IEntityCover wrapped;
						for (IEntity entity : queryResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							// create the entityCover
							wrapped = wrapInCover(entity);
							entityCoverList.add(wrapped);
							
						}
						

					    if(log.isDebugEnabled()) log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);

					    // we set the counts of numbers on bits of data blocks
					    this.setLength(count*10); 
						this.setAvgElementSize(1);

					    if(log.isDebugEnabled()) log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						
					    // The whole block is serialized into memory first and then written as
					    // UTF-8; both streams are closed before the rename so that the renamed
					    // file is complete.
					    out.write(writer.toString().getBytes("UTF-8"));
					    out.close();
					    file.close();

						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the written file's name, and the
						// block file is moved to that name only after its content has been fully
						// written.
						newname = newname.substring(0, newname.length()-3);
						Path targetExportPath = renameFile(exportPath, newname);

						executePostFunctions(Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						
						updateProgressBar(count);
					
					}
					else {

						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (queryResults != null && queryResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant end = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(start, end));
			
		} catch (FileNotFoundException e) {

			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			
			monitorError(e);

		} catch (Exception e) {

			// Any other exception is logged, recorded, reported and marks the execution failed;
			// the finally block still releases every resource.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);

			monitorError(e);
			
			rememberException(e);

			reportErrors();
			
			setExecutionFailed(true);

		} finally {
			// out is closed together with file, since both come from the same
			// createExportFileComponents call.
			if (file != null) {
				try {
					out.close();
					file.close();

				} catch (IOException e) {
					log.error(DATA_INTERCHANGE_NAME + " exception:\n",  e);
				}
			}

			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}

			if (em != null) {
				em.close();
			}
			
			if (log.isDebugEnabled()) log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			this.removeProgressBar();

			// Marking the job done and idle here lets a later run pass the setExportRunningIfIdle
			// check.
			setExecutionDone(true);
			setExportIdle();
			
		
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant end = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(start, end));
			}

		}

	}

	
	/**
	 * Reads the PRICEGROUP interchange configuration and the two base paths, prepares an indenting
	 * UTF-8 XML transformer, opens an entity manager on the businessdata unit, sets the file URL
	 * for the direction and opens the matching Smooks configuration from this bundle. It returns
	 * null when the manager cannot be opened or when no import file matches, and it throws a
	 * RuntimeException when the Smooks file cannot be loaded.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration config = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
  
		try {
			// Waits a fixed 500 ms before opening resources; an interruption is ignored and the
			// method continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		// instantiate a database connection
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);
			

			if(log.isDebugEnabled()) log.debug("initializing datainterchange factory");
			
			if(log.isDebugEnabled()) log.debug("opening entity manager to persist results");
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == Direction.EXPORT) {
			// The file URL is the base path, a slash and the configured file name, so a base of
			// /data/out and a name of prices.xml give /data/out/prices.xml.
			setFileURL(expBasePath + "/" + config.getExportFilename());

		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + config.getImportFilename());
				
				// skip import, if no file found
				File[] filePatternURLs = getFilesMatchingThePattern(getFileURL());
				// Returning null here makes run release the entity manager and the status without
				// attempting the import.
				if(filePatternURLs == null || filePatternURLs.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					
					
					return null;
				}

			} catch (URISyntaxException e) {
				// A malformed pattern is only logged, and init goes on to return the
				// configuration.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		// The entity manager must implement ICustomEntityManager for the cast below; its
		// superindex updates are switched on or off according to this interchange's omit setting.
		if (dataInterchange != null) {
			
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			// open the Smooks configuration base on the direction
			try {

				// Loads smooks/PriceGroup-import.xml or smooks/PriceGroup-export.xml, depending on
				// the direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/PriceGroup-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this job as the event listener; an export gets the entity
				// manager but no listener.
				if(direction == Direction.IMPORT) dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// A report file is produced only when debug logging is on and a report
					// directory is configured.
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// This is thrown from init, which runs before the try block in run, so it
				// propagates out of run.
				throw new RuntimeException("The smooks configuration file " + "smooks/PriceGroup-" + direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}
		return config;
	}

	public Path getExportPath() {
		return exportPath;
	}

	
	/**
	 * Hook with an empty body, called after each imported file and after each exported block.
	 */
	protected void executePostFunctions(Direction d, EntityManager em) {
		// allows the execution of any function (e.g. notify some import monitors)
	}
	
	/**
	 * Logs a failed entry and builds a monitor message according to the exception type. For a
	 * constraint violation, msg ends up holding the last violation the loop visits; the exception
	 * is always recorded, which later stops the import file from being deleted.
	 */
	protected void logImportException(IEntityCover created, Exception e, int current, int total) {

		// current is zero-based, so the first entry is logged as #1 out of the total.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (current+1), total, e);

		String msg = null;

		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> cv : ((ConstraintViolationException)e).getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
				}
			}

		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format("The following entity could not be imported. Reason: {0}"+System.lineSeparator()+"{1}"+System.lineSeparator(),
						e.getMessage(), created.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+"{0}"+System.lineSeparator(), 
						created.getClass().getCanonicalName());
			}
		}
		
		if(msg != null) {
			log.error(msg);

			monitorError(msg);
		}

		rememberException(e);
		
	}

	
	/**
	 * put prefetched blobs in the entityCover
	 */
	protected void addBlobs(IEntityCover created) {
		// used for BLOB import
	}
	

	/**
	 * Clears the persistence context so that nothing left from earlier work is attached, then
	 * begins the transaction. It returns a counter whose total is the number of covers and whose
	 * current value starts at 0.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int length,
			IEntityImportInitializationListener listener) {
		
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		

		counter.total = length;
		if (counter.total == 0) {
			// An empty result still opens the transaction; the zero count is only reported as a
			// monitor error.
			this.monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if(listener != null) {
			listener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener listener, IDataInterchange dataInterchange) {
		
 		// The block size is read again for every entry; a value of 0 would make the modulo below
 		// throw an ArithmeticException.
 		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// The commit comes before the entry is handled, so at current 100 with a block size of 100
		// it stores entries 0 through 99.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(em, false, counter.current);					

			if (log.isInfoEnabled()) log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}

		addBlobs(entityCover);
		// Each failure is caught per entry, so one bad cover is logged and the loop continues with
		// the next one.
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
		// After every 42nd entry the thread pauses 200 ms; an interruption only shortens the
		// pause.
		if(counter.current % 42 == 0) { // do some nap moments
		    try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is told when current reaches a multiple of its sub-step size or when more
		// than 2500 ms have passed since the last notice.
		if(listener != null && ( counter.current % listener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime  > 2500L))) {
			counter.lastStepTime = System.currentTimeMillis();
			listener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		
	}
	

	/**
	 * Sends the final counts to the listener, then commits the remaining entries with the closing
	 * flag set to true.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener listener) {
		if(listener != null) {
			listener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}

		commitToDatabase(em, true, counter.current);		
	}

	
	
	/**
	 * Called for every entry before it is stored; a MissingReferenceException thrown here is
	 * caught in doDatabaseTransactionStep and passed to logImportException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {	
		final boolean isMgroupPriceCover = entityCover instanceof MgroupPriceCover;
	}

	
	/**
	 * Stores one entity in its own committed transaction. It then, in a second transaction, sets
	 * the marker column to 0 on every row of the entity's class that holds 1, and sets it to 1 on
	 * the row with this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {

		em.getTransaction().begin();
		if (log.isDebugEnabled()) log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}

		if (log.isDebugEnabled()) log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		em.getTransaction().commit();
		
		// update the marker field a separated second transaction if not removed
		// and the property for the import set (not an empty string)
		String markerProperty = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") && 
				markerProperty != null &&
				!markerProperty.isEmpty()) {
			if (log.isDebugEnabled()) log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			// update the caller entity with the marker for latest import
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// first reset to 0 the currently marked value
			em.createQuery("update " + entity.getClass().getSimpleName() +
					" set " + markerProperty + " = 0 WHERE " + markerProperty + " = 1").executeUpdate();
			// then set it to 1 where it is really the last import
			em.createQuery("update " + entity.getClass().getSimpleName() +
					" set " + markerProperty + " = 1 where id= :id")
				.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			em.getTransaction().commit();
		}

		if (log.isDebugEnabled()) log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	
	}
	
	protected String getId(IEntity entity) {
		// The cast throws a ClassCastException for an entity whose id value is not a String.
		return (String) EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only MgroupPrice instances can be wrapped; the export query is the caller and supplies
		// only that type.
		return new MgroupPriceCover((MgroupPrice)entity);
	}

	/**
	 * prepares the lookup caches before the import starts
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * every using job shall be informed, if this event is related
	 */
	public boolean reactsToEventType(String event) {
		// Case-sensitive exact match, so only the event name MgroupPrice returns true.
		return MAIN_ENTITY_NAME.equals(event);
	}

}
