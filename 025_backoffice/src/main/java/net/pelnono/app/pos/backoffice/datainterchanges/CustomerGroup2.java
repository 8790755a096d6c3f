/*
 * Moves CustomerGroup records between files and the "businessdata" persistence unit through an
 * IDataInterchange service that is driven by a smooks XML configuration, in either the import or
 * the export direction. run first checks that the service exists and claims the export-running
 * flag, then init loads the configuration, opens the entity manager and obtains the smooks handle;
 * when init yields no configuration, these are released and the run ends. Import reads every file
 * matching the configured pattern, turns it into entity covers, and writes them in committed
 * blocks through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. Export pages through CustomerGroup rows ordered by id and writes each
 * page to its own file, which is renamed once written. The closing finally block of run closes the
 * streams, the smooks handle and the entity manager and returns the worker to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupCover;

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
 * Instance fields hold the state of a single run (entity manager, export streams, smooks handle,
 * cover list), so run refuses to start while setExportRunningIfIdle reports a run already active.
 */
public class CustomerGroup2 extends WorkerThreadRunnable{
	
	public CustomerGroup2() {
		super();
		log.debug("instantiated");
		setName("CustomerGroup2");
	}
	private static final String DATA_INTERCHANGE_NAME = "CustomerGroup2";
	/**
	 * Used as the entity label in import error messages and as the only event type accepted by
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerGroup";
		/**
		 * Chooses the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
		 * PERSIST inserts, MERGE merges into existing entities, REMOVE deletes; any other value
		 * writes nothing.
		 */
		private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(CustomerGroup2.class);
	/**
	 * With this empty value, persistAndMarkAsLatestImport skips its second marking transaction,
	 * because the marker must be non-empty.
	 */
	private static String markerPropertyForLatestImport = ""; // e.g.: "latestImport";
	private static String markerPropertyForLatestExport = ""; // e.g.: "latestExport";	

	private EntityManager em;
	/**
	 * A non-null file tells the finally block in run that an export stream is still open; it is
	 * set to null right after a block is written and closed.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open and passed back to every import, export,
	 * report and close call.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block: it is cleared before each block is filled and cleared again
	 * when the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
 	
	public Status getExportStatus() {
		return this.exportStatus;
	}
	public void setExportStatus(Status _status) {
		this.exportStatus = _status;
	}	
	
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}	
	
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	@Override
	public void run() {
		// Runs without an import listener, so no initialization progress is reported to a
		// listener.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		
		// The flag claimed here has to be released on every path; both the init-failure block
		// below and the finally at the end call setExportIdle.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration configuration = null;
		// The finally also covers init throwing, for example the RuntimeException for a broken
		// smooks file: the entity manager is closed and the flag is reset, otherwise later runs
		// would stay refused.
		try {
			configuration = init(getDirection());
		} finally {
			if (configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				this.setExportIdle();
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
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerGroup2 load.", 0.4, 0.45, 0, 0);
				}
				
				Object result = null;
				// Each matching file replaces the file URL, so getFileURL and getFilePath within
				// the loop refer to the file being imported.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
					}
					InputStream contents = dataInterchange.openStream(this.getFileURL());
					// The byte count the stream reports as available is used as the progress
					// length, with an assumed 10 bytes per element.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+this.getFileURL().getPath());
					// The result is cast to IEntityCover[] below, so the smooks import
					// configuration has to produce an array of covers for the CustomerGroupList
					// root.
					result = dataInterchange.importSource(smooks, contents, "CustomerGroupList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, this.getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						// All covers of one file go through one counter; intermediate commits
						// happen inside the step method and the final commit in
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, ((IEntityCover[]) result).length, importListener); 
						for (IEntityCover entityCover : (IEntityCover[]) result) {
							doDatabaseTransactionStep(em, entityCover, counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					
		       		executePostFunctions(IDataInterchange.Direction.IMPORT, em);
		       		
		       		// Any exception remembered so far, including per-record import failures,
		       		// triggers a report and prevents the source file from being deleted.
		       		if (!getExceptions().isEmpty()) {
		       			reportErrors();
	       			} else {
			       		if (isDeleteFileAfterImport()) {
		       				deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
			       		}
		       		}						
				}
				
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomerGroup.class);
				Root<net.pelnono.app.pos.common.entities.CustomerGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerGroup.class);
				// Ordering by id keeps the offset paging below stable, so each row falls into
				// exactly one block.
				criteriaQuery = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerGroup> allResults = null;
				// Example with a block size of 100 and 250 rows: queries start at offsets 0, 100,
				// 200 and 250, giving blocks of 100, 100 and 50 rows, each written to its own
				// file; the empty fourth result ends the loop.
				int numOfEntries = configuration.getExportBlocksize(); 
				
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerGroup> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);		

					allResults = typedQuery.getResultList();

					if (allResults != null && allResults.isEmpty() == false) {
						int count = allResults.size();
						cnt += count;
						// The returned array holds the path at index 0, the underlying file stream
						// at index 1 and the stream the XML is written to at index 2.
						Object[] data = createExportFileComponents();				
						
						this.exportPath = (Path) data[0];
						this.file = (OutputStream) data[1];
						this.out = (OutputStream) data[2];					
						
						this.entityCoverList.clear();
						
						// wrap each entity into its cover
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							this.entityCoverList.add(wrapInCover(entity));
						}				
						
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						
						// Progress for the block is counted as 10 units per record with an element
						// size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
					
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Cleared so the finally block does not close this already closed stream a
						// second time.
						file = null;
						String newname = exportPath.getFileName().toString();
						// cut off the temporary file extension
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));							
			       		executePostFunctions(IDataInterchange.Direction.EXPORT, em);

			       		monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
			       		updateProgressBar(count);
					} else {
						// Reached when a query returns no rows, which also ends the loop; if an
						// export path was recorded earlier in the run, that path is deleted.
						if (this.exportPath != null) {
							deleteFile(this.exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				}
				while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}
			
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, this.getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The file stream is still set here only when an export block failed between opening
			// its file and closing it.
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
			
			this.setExecutionDone(true);
			this.setExportIdle();
			this.entityCoverList.clear();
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

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the upper-cased interchange name, CUSTOMERGROUP2.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(
				DATA_INTERCHANGE_NAME.toUpperCase(), 
				null);
		// Both base paths default to empty, in which case the file URL becomes "/" followed by the
		// configured file name.
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");		
		try {
			// short pause before the entity manager is opened
			Thread.sleep(500); 
		} catch (InterruptedException e) {
		}
		
		try {
			// Sets up an indenting UTF-8 standalone XML transformer before the entity manager is
			// opened.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			this.setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure up to and including this line makes init return null, and run then
			// closes the entity manager and resets the flag.
			this.em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Example: an export base path of /data/out and a file name of groups.xml give
			// /data/out/groups.xml.
			this.setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath+"/"+configuration.getImportFilename());
				// The import file name acts as a pattern that may match several files; when none
				// match, init returns null and the import is skipped.
				File[] list = getFilesMatchingThePattern(getFileURL());	// evaluate matching files
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}			
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
	
			//set default behavior for superindex update
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				// Loads smooks/CustomerGroup2-import.xml or smooks/CustomerGroup2-export.xml from
				// this class's bundle, depending on the direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/CustomerGroup2-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this worker for events; reactsToEventType then limits
					// them to the CustomerGroup type.
					dataInterchange.setEventListener(this);
				}					
	
				dataInterchange.setEntityManager(smooks, em);
	
				if (log.isDebugEnabled()) {
					// An HTML report is enabled only when debug logging is on and a report
					// directory is configured.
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
				// The IO or parse failure is turned into an unchecked exception, which the finally
				// block in run cleans up after.
				throw new RuntimeException("The smooks configuration file smooks/CustomerGroup2-"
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
	 * manager.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		//- place overriden code here
	}

	// error message utils
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// currentNumberOfRecords is zero-based, so the third record of 50 is logged as #3/50.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) exception;
			Set<ConstraintViolation<?>> constraintViolations = constraintViolationException.getConstraintViolations();
			// The message is overwritten on each pass, so only the last violation's text is sent
			// to the log and the monitor.
			for (ConstraintViolation<?> constraintViolation : constraintViolations) {
				Object injectedValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}", 
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), 
							injectedValue, constraintViolation.getMessage() 
						);					
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			// Messages are built only while error logging is enabled; otherwise message stays null
			// and only the exception is remembered.
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), 
						exception.getMessage(), entityCover.getClass().getCanonicalName() 
					);				
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), 
						entityCover.getClass().getCanonicalName() 
					);				

			}
		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, which makes run report errors and keep the source file
		// after the import.
		rememberException(exception);
	}

	/**
	 * Hook for attaching binary data to a cover before it is written.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// in case of binary data
	}	

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left over from an earlier file before the new transaction
		// begins.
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
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// The block size must be positive, since the modulo below throws ArithmeticException for
		// zero. Example with 100: commits happen before the records at indexes 100, 200 and so on,
		// each a non-final commit.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// commit after each full block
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
		
		// A failing record is logged and remembered, and processing continues with the next cover.
		try {	
			validateEntity(entityCover);
			
			if( importMode.equals("PERSIST") ) { 
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(entityManager,entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			this.logImportException(entityCover, e, counter.current, counter.total);
		}

		// The counter advances even for a failed record, so the block commits and progress stay
		// aligned with the input.
		counter.current++;

		// Pauses 200 ms after every 42 records, for example after records 42, 84 and 126.
		if ((counter.current) % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e2) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified each time the count reaches a multiple of its notify size,
			// or when more than 2.5 seconds have passed since the last notification.
			if (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime-counter.lastStepTime > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
			}
		}				
	}	

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}

		// The final commit, marked true, writes the rest of the last partial block.
		commitToDatabase(entityManager, true, counter.current);
	}	

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCustomerGroupCover = entityCover instanceof CustomerGroupCover;
	}

	/**
	 * Writes a single entity in its own transaction according to importMode, then optionally marks
	 * it as the latest import in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		if( importMode.equals("PERSIST") ) { 
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")){
			dataInterchange.mergeIntoExistingEntities(entityManager,entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marking is skipped for REMOVE and whenever the marker property name is null or
		// empty.
		if( !importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty() ) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Within one locked transaction, every row marked 1 is reset to 0 and then only the
			// new entity's row is set to 1, so the new entity is the one marked latest.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");		
			entityManager.getTransaction().begin(); 
			
			// set all items in the table to 0 except the new one
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0"+ " WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate(); 	
					
			// set this one to 1
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1" + " where id= :id").setParameter("id", getId(entity)).executeUpdate();
			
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
		// The cast requires a String id; an entity with another id type throws ClassCastException
		// here.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// use always the most concrete cover wrapper
		return new CustomerGroupCover((net.pelnono.app.pos.common.entities.CustomerGroup)entity);
	}

	/**
	 * Hook called before each import file so that lookups can be prepared with the current entity
	 * manager.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		//- lookup caches
	}
	
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
