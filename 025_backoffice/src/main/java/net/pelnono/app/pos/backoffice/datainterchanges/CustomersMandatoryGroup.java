/*
 * Imports CustomersMandatoryGroup records from files into the database, or exports them from the
 * database to files, through an IDataInterchange service and the configuration handle it opens.
 * run() claims the idle status, calls init() to load the interchange configuration, open an entity
 * manager and open the direction-specific configuration, then branches on getDirection(). Import
 * parses each matching file into an IEntityCover array and stores it through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction, which commit
 * in blocks. Export pages through rows ordered by id and writes one file per page. run()'s finally
 * block closes streams, the interchange handle and the entity manager, and resets the status to
 * idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomersMandatoryGroupCover;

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
 * Keeps per-run state (entity manager, streams, export path, interchange handle, cover list) in
 * instance fields, so an instance handles one run at a time; run() enforces this through
 * setExportRunningIfIdle.
 */
public class CustomersMandatoryGroup extends WorkerThreadRunnable {

	public CustomersMandatoryGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Besides the thread name, it is upper-cased to look up the interchange configuration and
	 * forms the configuration file path, e.g. "smooks/CustomersMandatoryGroup-import.xml".
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomersMandatoryGroup"; 

	/**
	 * Key passed to the interchange service for superindex, report directory and import block size
	 * lookups, and matched against event types in reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "CustomersMandatoryGroup";	
	// set mode to PERSIST, MERGE or REMOVE
	private static String importMode = "MERGE";	
	private static final Logger log = LoggerFactory.getLogger(CustomersMandatoryGroup.class);

	// name of a property flagging the most recently imported record; empty disables marking
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened by init() for each run and closed in run()'s finally block; both import and export
	 * use it.
	 */
	private EntityManager em;
	/**
	 * Reassigned for each export block from createExportFileComponents; out is closed before file,
	 * both after writing and again in run()'s finally block.
	 */
	private OutputStream file, out;
	/**
	 * Holds the path of the most recently created export file and is exposed through
	 * getExportPath.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Configured in init() for indented, UTF-8, standalone text/xml output.
	 */
	private Transformer transformer;
	/**
	 * Opaque handle from dataInterchange.open(), passed back to importSource, exportSource,
	 * setEntityManager, enableReport and close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export block: cleared, filled with wrapped entities, then copied into a
	 * Vector for exportSource.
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
	 * Performs the same list and removed-entity clearing that run()'s finally block does after
	 * every run.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Delegates with a null listener, so no initialization-step notifications are sent.
	 */
	@Override
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		
		// Returning here happens before the status is claimed or anything is opened, so no cleanup
		// is needed.
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.interchange-provider.example");
			return;
		}

		if (!setExportRunningIfIdle()) {
			// only one running instance is allowed
			// next call will be processed after the actual call has finished
			log.info("{}: export is already active - restart when current call has finished!",
					MAIN_ENTITY_NAME);
			removeProgressBar();
			return;
		}

		// A null configuration means init() failed. The finally block also runs when init() throws
		// the RuntimeException for a bad configuration file, so the entity manager is closed and
		// the status reset before that exception propagates.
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
		// startTask is also read by the debug log in the finally block.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) log.debug("{}: {} - START - Task execution on [{}] ...",  MAIN_ENTITY_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info("{} - Start of {}.", getDirection().name(), MAIN_ENTITY_NAME);
			
			if (getDirection() == Direction.IMPORT) {
				
				if(importListener != null) importListener.notifyInitializationStep(
					"datainterchange CustomersMandatoryGroup load.", 0.4, 0.45, 0, 0);

				// The file URL from init() is treated as a pattern. Each match is processed in
				// turn, and setFileURL switches the current URL to that file's absolute path, so
				// later getFileURL calls refer to it.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for(File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
				
					// first populate mapping caches
					setLookupCaches(em);
					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) log.debug("{}: filtering starts on {}", MAIN_ENTITY_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL()); 
					// available() serves only as a size estimate for progress reporting, with an
					// assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "+ getFileURL().getPath());
					// The input is parsed as UTF-8 with "CustomersMandatoryGroupList" as the root
					// name; a null result skips storing but still runs the post functions.
					result = dataInterchange.importSource(smooks, contents, "CustomersMandatoryGroupList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", MAIN_ENTITY_NAME, getFileURL(), Duration.between(start, end));
					}

					// All covers from one file go through one start/step/finish sequence: start
					// begins a transaction, each step may commit a block, and finish commits the
					// rest.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);
					// Errors recorded through rememberException block deletion of the file; the
					// file is deleted only when none were recorded and deletion is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else  if(isDeleteFileAfterImport()){
						deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) log.debug("{}: prepare export", MAIN_ENTITY_NAME);
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.class);
				Root<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.class);
				// Sorting by id keeps the order stable, so setFirstResult paging neither skips nor
				// repeats rows between blocks.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> allResults = null;

				// Example with block size 250 and 600 rows: queries at offsets 0, 250 and 500
				// return 250, 250 and 100 rows and write three files; the query at 600 returns
				// nothing and ends the loop with cnt at 600.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {

					TypedQuery<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets its own export file, path and streams.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) log.debug("{}: evaluate root entity count", MAIN_ENTITY_NAME);
						// Progress is measured as 10 units per record with an element size of 1,
						// so count records give a length of count*10.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) log.debug("{}: root entity count is {}", MAIN_ENTITY_NAME,
								Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The renamed file keeps all but the last three characters of its name, so
						// a name of n characters becomes its first n-3.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// This is the empty page that ends the loop. It deletes whatever file
						// exportPath names at that point, if one was created during this run.
						if (exportPath != null) {
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", MAIN_ENTITY_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() > 0);

				log.info("{}: export finished", MAIN_ENTITY_NAME);
				monitorProgress("finally exported " + cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",  MAIN_ENTITY_NAME,getDirection().name(), Duration.between(startTask, endTask));
		}catch (FileNotFoundException e) {
			log.error("{} Execution of {}: failed due missing file {}", getDirection().name(), MAIN_ENTITY_NAME, getFileURL(),e);
			monitorError(e);
		} catch (Exception e) {
			log.error("{} Execution of {}: failed due to: ", getDirection().name(), MAIN_ENTITY_NAME,e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// This also closes the streams when an exception stops a block partway through
			// writing.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", MAIN_ENTITY_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if(em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) log.debug("{}: datainterchange finished", MAIN_ENTITY_NAME);
			removeProgressBar();
			setExecutionDone(true);
			// Resetting to idle lets the next run() call claim the job.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", MAIN_ENTITY_NAME,Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}	
		}
	}	

	/**
	 * Returns null on any failure to set up the transformer or entity manager, or when an import
	 * finds no matching file. A configuration file that fails to read or parse raises a
	 * RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {

		// The key is the upper-cased interchange name; the two base paths default to an empty
		// string when unset.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.
				getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);	
		
		String expBasePath = ConfigurationServiceBinder.
				getConfigurationString("DATAINTERCHANGE","export-Basepath","");
		String impBasePath = ConfigurationServiceBinder.
				getConfigurationString("DATAINTERCHANGE","import-Basepath","");
		
		// Pauses 500 ms before setup; an interruption is ignored and setup continues.
		try {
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

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// Opens the entity manager from the "businessdata" persistence unit.
			em = (EntityManager) (getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager());

		} catch (Exception e) {
			log.error("",e);
			return null;
		}

		if (direction == Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {

			// When no file matches the import pattern, init returns null and run() exits after
			// cleanup. A URISyntaxException is only logged, and setup continues.
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				if(list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			// superindex updates follow the datainterchange setting for this entity
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
		
			try {
				// Opens the direction-specific configuration, e.g.
				// "smooks/CustomersMandatoryGroup-export.xml" for export.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),"smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml");
				if (direction == Direction.IMPORT) {
					// Only imports register this object as event listener, and reactsToEventType
					// limits it to events named after the main entity.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				
				// An HTML report is enabled only when debug logging is on and the service returns
				// a non-empty report directory.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", MAIN_ENTITY_NAME);
						String filename = directory+"/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
				
			} catch (IOException | SAXException e) {
				log.error("",e);
				throw new RuntimeException("The smooks configuration file smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}

		return configuration;
		
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Override in subclass if post functionality is needed.
	 * 
	 * @param direction
	 *            direction
	 * @param entityManager
	 *            entity manager in use
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
		// override if needed
	}

	/**
	 * Logs the failing record with a 1-based index (current 0 of 120 prints "#1/120") and builds a
	 * message from the exception type. For constraint violations, the message keeps the last
	 * violation listed. The exception is remembered in every case, which later stops the file from
	 * being deleted.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) e;
			for (ConstraintViolation<?> constraintViolation : constraintViolationException.getConstraintViolations()) {
				Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), invalidValue,
							constraintViolation.getMessage());
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), entityCover.getClass().getCanonicalName());

		} else {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * No-op hook called for each cover before it is validated and stored.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing first detaches entities left from earlier work before the new transaction begins. A
	 * total of zero is reported as an error, but the transaction still begins and the counter is
	 * returned.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", MAIN_ENTITY_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange CustomersMandatoryGroup", 0.4, 0.5,
					counter.current, counter.total);
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The block size is looked up for the entity on every step. With a block size of 100, a
		// commit runs before records 101, 201 and so on (current 100, 200);
		// finishDatabaseTransaction commits the remainder.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", MAIN_ENTITY_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", MAIN_ENTITY_NAME, counter.current);
		}

		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// importMode is the static "MERGE", so records are merged into existing entities
			// unless that field is changed.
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

		// Pauses 200 ms after every 42 stored records; an interruption is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CustomersMandatoryGroup", 0.4, 0.5,
					counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notification and then commits. commitToDatabase receives true here
	 * and false for the intermediate commits.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange CustomersMandatoryGroup", 0.4, 0.5,
					counter.current, counter.total);
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Declared to throw MissingReferenceException, which logImportException reports with its own
	 * message.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCustomersMandatoryGroupCover = entityCover instanceof CustomersMandatoryGroupCover;
	}

	/**
	 * Uses two transactions: the first stores the entity in the mode set by importMode and
	 * commits. The second, skipped for REMOVE or when the marker property is null or empty, moves
	 * the latest-import flag to this entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", MAIN_ENTITY_NAME);
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled())
			log.debug("{}: committing results", MAIN_ENTITY_NAME);
		entityManager.getTransaction().commit();

		// Now in a separate transaction - change only the marker value

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", MAIN_ENTITY_NAME);

			// Busy lock mode
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");

			entityManager.getTransaction().begin();

			// Resets every row flagged 1 to 0 first, so after commit only the entity updated next
			// carries the flag.
			entityManager
					.createQuery(
							"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport
									+ " = 1")
					.executeUpdate();

			// The id parameter comes from getId and is bound as a String.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", (String) getId(entity))
					.executeUpdate();

			if (log.isDebugEnabled())
				log.debug("{}: committing mark", MAIN_ENTITY_NAME);
			entityManager.getTransaction().commit();

		}

		if (log.isDebugEnabled())
			log.debug("{}: results persisted", MAIN_ENTITY_NAME);

	}

	/**
	 * Casts the id to String, so an entity with a non-String id causes a ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Expects a CustomersMandatoryGroup entity; the export query only returns that type.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomersMandatoryGroupCover((net.pelnono.app.pos.common.entities.CustomersMandatoryGroup) entity);
	}

	/**
	 * No-op hook called before each import file is parsed.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Matches only the exact main entity name; comparison is case-sensitive and a null event type
	 * gives false.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
