/*
 * Runs one Account data interchange in the direction returned by getDirection, either reading
 * files into the database or writing database rows to files. run claims the export-running flag,
 * calls init to load the ACCOUNT configuration, open an entity manager and open the smooks
 * configuration for that direction. It then imports each matching file inside its own transaction,
 * or pages through all Account rows ordered by id and writes each page to its own file. The
 * protected per-record methods share a DataInterchangeCounter that startDatabaseTransaction
 * creates, so they expect the order start, steps, finish. The fields em, smooks, file, out and
 * exportPath are per instance, and run's finally block closes them and resets the flags.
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
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.AccountCover;

import org.eclipse.osbp.core.api.persistence.ICustomEntityManager;
import org.eclipse.osbp.datainterchange.api.DataInterchangeCounter;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.entities.EntityUtils;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Methods called here but not declared, such as getDirection, monitorProgress, getExceptions and
 * setExportIdle, come from WorkerThreadRunnable.
 */
public class Account extends WorkerThreadRunnable {
	
	/**
	 * Passed to setName and used as the key for interchange lookups such as
	 * getNumberOfEntriesToImport, isOmitSuperindex and getReportfileDirectory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Account";

	public Account() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Compared in reactsToEventType and printed as the prefix of each logImportException line.
	 */
	private static String MAIN_ENTITY_NAME = "Account";
	/**
	 * Selects the write action in doDatabaseTransactionStep and persistAndMarkAsLatestImport; any
	 * value other than PERSIST, MERGE or REMOVE writes nothing for a record.
	 */
	private static String importMode = "PERSIST";

	private final static Logger log = LoggerFactory.getLogger(Account.class);
	
	/**
	 * When null or empty, persistAndMarkAsLatestImport skips the marker update; otherwise it names
	 * the property set to 1 on the latest imported row and 0 on all others.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	/// <summary>
	/// the provided Entity Manager for the persist
	/// </summary>
	private EntityManager em;

	/**
	 * Raw stream of the current export file, from slot 1 of createExportFileComponents; null means
	 * no file is open, which the close checks rely on.
	 */
	private OutputStream file;
	/**
	 * Stream the export bytes are written to, from slot 2; it is always closed before file.
	 */
	private OutputStream out;
	
	/**
	 * Path of the current export file as created, before the rename that run applies after
	 * writing.
	 */
	private Path exportPath;
	
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	private Transformer transformer;

	/**
	 * Opaque handle from dataInterchange.open, passed back to setEntityManager, importSource,
	 * exportSource, enableReport and close.
	 */
	private Object smooks;

	/**
	 * Read and written only through its getter and setter; run tracks activity through
	 * setExportRunningIfIdle and setExportIdle instead.
	 */
	private Status exportStatus = Status.IDLE;
	
	/**
	 * @return the exportStatus
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * @param exportStatus the exportStatus to set
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		// The field is static, so every Account instance returns the same marker name.
		return markerPropertyForLatestImport;
	}
	
	/**
	 * Holds the covers of a single export block; it is cleared before each block, in run's finally
	 * and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	@Override
	protected void finalize() {
		// Repeats the cleanup run's finally block already performs, for an instance that is
		// collected while still holding entries.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so no initialization-step notifications are
		// sent.
		run(null);
	}
	
	
	/**
	 * The execution of the instantiated class.
	 * 
	 * Iterate over all configurations found in smooks configuration
	 * and filter the corresponding entity. 
	 * Create the filtered result as XML string using the given configuration
	 * and write it the targetXmlStream.
	 * 
	 * A write to a unique filename is issued after providing the content.
	 *
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before claiming the running flag, so there is nothing to reset.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// When another run holds the flag, only the progress bar is removed; the flag stays with
		// that run.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// A null return from init lands here as well, so the entity manager is closed and the
			// flag cleared in both failure cases.
			if (configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if(configuration == null){
			return;
		}
		// Start time used only by the duration log in the finally block.
		Instant startTask = Instant.now();
		monitorStart();
		List<net.pelnono.app.pos.common.entities.Account> allResults;
		try {

			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);

			//reading XML and persisting
			if(getDirection() == IDataInterchange.Direction.IMPORT){ // IMPORT XML
				if(importListener != null){
					// Reports the load phase to the listener as the range 0.4 to 0.45.
					importListener.notifyInitializationStep("datainterchange Account load.", 0.4, 0.45, 0, 0);
				}
				// The configured file URL may be a pattern; each match replaces it, so later
				// getFileURL and getFilePath calls refer to that concrete file.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File f:files) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Hook called once per file, with the same entity manager, before that file is
					// read.
					setLookupCaches(em);
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME,getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() is only an estimate of the stream size, used as the progress
					// length together with an element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// One transaction per file wraps importSource; if importSource throws, commit
					// is skipped and the general catch ends the run, so later files are not read.
					em.getTransaction().begin();

					dataInterchange.importSource(smooks, contents,null,"UTF-8");
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",DATA_INTERCHANGE_NAME,getFileURL(),Duration.between(start, end));
					}
					// Per-file hook, called after the commit.
					executePostFunctions(IDataInterchange.Direction.IMPORT,em);
					// Files that produced any remembered exception are kept; only an error-free
					// file can be deleted, and only when deletion is configured.
					if(!getExceptions().isEmpty()){
						reportErrors();
					}else
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
						}
				}
			} else { // EXPORT XML
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export",DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Account> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Account.class);
				Root<net.pelnono.app.pos.common.entities.Account> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Account.class);
				// Ordering by id keeps the offset paging stable from one block to the next.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Account> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				allResults = null;
				// Example: block size 500 and 1200 rows give queries at offsets 0, 500, 1000 and
				// 1200 returning 500, 500, 200 and 0 rows, hence three files, and the empty fourth
				// page ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					// select part for target fragments
					TypedQuery<net.pelnono.app.pos.common.entities.Account> typedQuery = em.createQuery(select);
					
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					 			
					allResults = typedQuery.getResultList();
					
					if (allResults == null || allResults.isEmpty()) {
						// Deletes the file at exportPath if one has been set.
						if(exportPath != null){ // no filtered data
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",DATA_INTERCHANGE_NAME,exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt += count;
						// Closes the previous block's streams so that each block gets its own
						// file.
						if (file != null) {
							out.close();
							file.close();
						}
						// The casts below rely on the order path, file stream, output stream.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()){
								log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity),EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));					
						}
						
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count",DATA_INTERCHANGE_NAME);
						}
						// Progress length is ten units per row, so a block of 500 rows gives 5000.
						setLength(count*10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// exportSource renders the whole block into memory, and the text is then
						// written as UTF-8 bytes.
						java.io.StringWriter writer = new java.io.StringWriter();
						if(dataInterchange != null){
							dataInterchange.exportSource(smooks,new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the file name, so a name such as
						// "abcdefg" becomes "abcd".
						Path targetExportPath = renameFile(exportPath,newname.substring(0,newname.length()-3));
						// Per-block hook, called after the block has been written and renamed.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished",DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME,getDirection().name(),Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			// A missing file is only logged and monitored; unlike other failures it is neither
			// remembered nor flagged as failed.
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file and out are opened together, so a non-null file means out is set too.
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
			if(em != null){
				// Closed on every path; the next run's init opens a new entity manager.
				em.close();	
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Marks the run done and releases the running flag, so a later run can claim it.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()){
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(), getFilePath(),Duration.between(startTask, endTask));
			}
		}
	}

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Reads the ACCOUNT interchange settings and the import and export base directories from
		// the configuration service.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("ACCOUNT", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","export-Basepath","");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","import-Basepath","");
		try {
			// Fixed half-second pause; an interrupt only ends it early.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}		
		
		// initialize the transformer factory
		try {
			// Any exception in this block, including a failed entity manager creation, is logged
			// and turned into a null return, which run treats as abort.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty("media-type", "text/xml");
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
	
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// A new entity manager is opened on each init from the "businessdata" factory; run's
			// finally closes it.
			em = this.getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		} 
		if(direction == IDataInterchange.Direction.EXPORT){
			// The export target is base path, slash, file name, so "/out" and "acc.xml" give
			// "/out/acc.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		}else if(direction == IDataInterchange.Direction.IMPORT){
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] files = getFilesMatchingThePattern(getFileURL());
				// No matching import file returns null, so run stops before any transaction is
				// opened.
				if((files == null) || (files.length == 0)){
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}",
							getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A URISyntaxException is only logged, and init goes on to return the
				// configuration.
				log.error("",e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		// The cast below requires the entity manager to be an ICustomEntityManager, otherwise a
		// ClassCastException leaves init.
		if(dataInterchange != null){ 
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				// Loads the smooks resource for the lowercased direction from this class's OSGi
				// bundle, one file per direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),"smooks/Account-"+direction.toString().toLowerCase()+".xml");
				if(direction == IDataInterchange.Direction.IMPORT){
					// Only imports register this object as event listener, so the interchange can
					// call back into the per-record methods.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// The report file is enabled only when debug logging is on and a report
					// directory is configured, and it is written as
					// Account-<direction>-report.html there.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						String filename = directory+"/Account-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks,filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				// IO or SAX errors become a RuntimeException. run calls init before its try block,
				// so run closes the entity manager and resets the running flag before passing it on.
				throw new RuntimeException("The smooks configuration file smooks/Account-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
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
	 * OVERRIDE this method to do something after export or import.
	 * 
	 * 
	 * @param direction
	 * @param em
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}


	/**
	 * logs the exception to the log file.
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// currentNumberOfRecords is zero-based, so current 4 with total 10 logs "#5/10".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, exception);
		String message = null;

		if (exception instanceof javax.validation.ConstraintViolationException) {
			String format = "- Property: {0}.{1}; Value: {2}; Violation: {3}";
			javax.validation.ConstraintViolationException ccve = (javax.validation.ConstraintViolationException) exception;
			// The message is overwritten for each violation, so only the last violation reaches
			// the log and the monitor.
			for (javax.validation.ConstraintViolation<?> v : ccve.getConstraintViolations()) {
				Object value = v.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(format, v.getLeafBean(), v.getPropertyPath(), value, v.getMessage());
				}
			}
		} else if (exception instanceof org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException) {
			String format = "The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator();
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(format, exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			String format = "The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator()
					+ "{0}" + System.lineSeparator();
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(format, entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is off, so then nothing is sent to the monitor.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered in every case, through the same list that run's catch block adds to.
		rememberException(exception);
	}

	/**
	 * override to add blobs to the imported entity.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Opens the database transaction for the import and creates the counter
	 * used by the following steps.
	 * 
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// clear detaches previously managed entities before the new transaction starts.
		entityManager.clear();
		entityManager.getTransaction().begin();
		
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results",DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// A total of zero is reported as an error, but the counter is still returned and the
		// transaction stays open.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if(importListener != null){
			// Import progress is reported to the listener as the range 0.4 to 0.5.
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * one step inside the main loop for db store.
	 * 
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize =  dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// With block size 100, intermediate commits happen before records 100, 200 and so on, and
		// never at record 0; a block size of zero makes the modulo throw, outside the try.
		if (counter.current % blocksize == 0 && counter.current > 0) { 
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.",DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager,false,counter.current);
			if(log.isInfoEnabled()){
				log.info("{}: Up to "+counter.current+" stored now",DATA_INTERCHANGE_NAME);
			}
			
		}
		// Blobs are added before validation, so validation sees the completed cover.
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST"))
				entityManager.persist(entityCover.getEntity());
			else if(importMode.equals("MERGE"))
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			else if(importMode.equals("REMOVE"))
				removeEntity(entityManager,entityCover.getEntity());
		} catch (Exception e) {
			// A failing record is logged and remembered, and the loop goes on; the counter still
			// advances below.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		++counter.current;
		
		/**
		 * give other threads a chance
		 */
		if(counter.current%42 == 0){
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies when the count reaches a multiple of the listener's notify size, or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * closes the db transaction for this type.
	 * 
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if(importListener != null){
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// This final commit passes true, unlike the intermediate commits in
		// doDatabaseTransactionStep, which pass false.
		commitToDatabase(entityManager,true,counter.current);
	}

	/**
	 * javax.validation.Constraint check for the given entity cover. Throws an
	 * exception if an element is not valid.
	 * 
	 * This method must NOT be used to correct entities, mutilate them, call
	 * methods of entity caches or do other weird stuff. It is exclusively
	 * intended to validate the entity. If it is invalid, it must be destroyed
	 * in the persist loop, not altered.
	 * 
	 * @param entityCover
	 * @throws org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException {
		if(entityCover instanceof AccountCover){
			net.pelnono.app.pos.backoffice.datainterchange.covers.AccountCover specificcover = (net.pelnono.app.pos.backoffice.datainterchange.covers.AccountCover) entityCover;
			// handle additional adresses for the AccountCover if needed			
		}
		
		
	}

	/**
	 * {@code entity} has been successfully validated. Store it to the database.
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange 
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Runs in its own transaction, so it must not be called while another transaction on this
		// entity manager is active.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results",DATA_INTERCHANGE_NAME);
		}
		// REMOVE merges first because remove needs a managed instance.
		if(importMode.equals("PERSIST"))
			entityManager.persist(entity);
		else if(importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		else if(importMode.equals("REMOVE"))
			entityManager.remove(entityManager.merge(entity));
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results",DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		
		// The local copy shadows the static field with the same value.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport(); 
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME); 
			}
			// The property stays set on this entity manager for all later work with it.
			entityManager.setProperty("eclipselink.pessimistic-lock","Lock");
			entityManager.getTransaction().begin();
			javax.persistence.Query query;
			// With marker "latest", the first update sets latest to 0 on every row of this entity
			// type, then the second sets it to 1 on this id, all in one transaction.
			query = entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE "
					+ markerPropertyForLatestImport + " = 1");
			query.executeUpdate();
			// update the record to be the latest one
			query = entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id");
			// getId casts the id to String, so a non-String id throws ClassCastException here.
			query.setParameter("id", getId(entity));
			query.executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark",DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted",DATA_INTERCHANGE_NAME);
		}

	}

	/**
	 * return the id value as string of the entity.
	 * 
	 * @param entity
	 * @return
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}
	

	/**
	 * wrapper function to avoid using the class name hardcoded.
	 * 
	 * @param entity
	 * 			the entity attached to the datainterchange.
	 * @return
	 * 			a filled cover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a net.pelnono.app.pos.common.entities.Account, otherwise the cast
		// throws ClassCastException.
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.AccountCover((net.pelnono.app.pos.common.entities.Account) entity);
	}

	/**
	 * sets all lookup caches for this export. override if needed.
	 * 
	 * @param em
	 * 			an {@link ICustomEntityManager} to access the caches.
	 */
	protected void setLookupCaches(EntityManager em) {
	}
	
	public boolean reactsToEventType(String eventType){
		// True only for exactly "Account"; null gives false.
		return MAIN_ENTITY_NAME.equals(eventType); 
	}

}
