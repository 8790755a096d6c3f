/*
 * Removes CustomersMandatoryGroup records listed in import files from the database, or writes
 * every stored record out to files in blocks, depending on the configured direction. run() takes a
 * running flag, calls init() to load the configuration, open the entity manager and the
 * interchange handle, then branches. On import, each matching file goes through importSource, and
 * the resulting covers go through startDatabaseTransaction, one doDatabaseTransactionStep per
 * cover, then finishDatabaseTransaction. On export, records are paged by id and each page becomes
 * its own file. The entity manager, interchange handle, streams and cover list are instance state
 * shared by these methods and released in run's finally block.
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

public class DelCustomersMandatoryGroup extends WorkerThreadRunnable {
	/**
	 * Used as the thread name and in log lines, and it forms the interchange configuration path
	 * and report file name built in init.
	 */
	private static final String DATA_INTERCHANGE_NAME = "DelCustomersMandatoryGroup";
	public DelCustomersMandatoryGroup() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "CustomersMandatoryGroup";
	/**
	 * Fixed to REMOVE, so doDatabaseTransactionStep takes the removeEntity branch and
	 * persistAndMarkAsLatestImport skips the marker update.
	 */
	private static String importMode= "REMOVE";
	private static final Logger log = LoggerFactory.getLogger(DelCustomersMandatoryGroup.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	private EntityManager em;
	
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	private Object smooks;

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
	
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Holds the covers for one export page; it is cleared before each page is filled and again
	 * when run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>(); 

	@Override
	public void run() {
		// Runs with no listener, so every notifyInitializationStep call below is skipped.
		run(null);
	}
	
	public void run(final IEntityImportInitializationListener importListener) {

		// Returns before the running flag is taken, so there is nothing to reset on this path.
		final IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second call while one is active returns here without opening an entity manager or
		// touching shared fields.
		if (!setExportRunningIfIdle())  {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// initialize data interchange objects
		DataInterchangeConfiguration configuration = null;
		// If init returns null, or throws (for example on a bad interchange configuration),
		// configuration stays null and this finally closes the entity manager and clears the
		// running flag; a thrown exception then leaves run.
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
		final Instant startTask = Instant.now();
		monitorStart();
		try {
			
			if(log.isDebugEnabled()) { log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath()); }
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener!= null) { importListener.notifyInitializationStep("datainterchange DelCustomersMandatoryGroup load.", 0.40, 0.45, 0, 0);	}
				// setFileURL is moved to each concrete file so that openStream, error reports and
				// deleteFile all refer to the file being processed.
				for (final File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if(log.isDebugEnabled()) { log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME,getFileURL());}
					final InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count reported by available() is only used as the size estimate for
					// progress reporting.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+ " Bytes from file " +getFileURL().getPath());
					// The result is an array of covers, cast below; a null result skips all
					// database work, but post functions and error handling still run for that
					// file.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",DATA_INTERCHANGE_NAME,getFileURL(),Duration.between(start, end));
					}
					
					if (result != null) {
						final int resultLength = ((IEntityCover[])result).length;
						// Each file gets one transaction: begun here, committed in steps inside
						// doDatabaseTransactionStep, and finally committed in
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						
						for (int index = 0; index < resultLength; index++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[index], counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Any exception remembered while processing a record keeps the file in place;
					// the file is deleted only when no exceptions were recorded and deletion is
					// configured.
					if (!this.getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()){
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if(log.isDebugEnabled()) { log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);}

				final CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.class);
				final Root<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.class);
				// Ordering by id keeps setFirstResult paging stable, so no record is skipped or
				// repeated between pages.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> allResults = null;
				// Example: 250 records with a block size of 100 give pages of 100, 100 and 50,
				// each written to its own file; a fourth query returns nothing and the loop ends.
				int numOfEntries = configuration.getExportBlocksize();
				
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomersMandatoryGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// The returned array holds the temporary path, the file stream and the
						// writing stream, in that order.
						final Object[] data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						
						if(log.isDebugEnabled()) { log.debug("{}: evaluate root entity count",DATA_INTERCHANGE_NAME);}
						setLength(count*10);
						setAvgElementSize(1);
						
						if(log.isDebugEnabled()) { log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME, Integer.toString(count));}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole page is written at once as UTF-8, and both streams are closed
						// before the rename so that the file is complete when it gets its final
						// name.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the temporary file
						// name.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file " + targetExportPath.toAbsolutePath().toString());
						
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						final String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
					// The loop ends on the first null or empty page, so an empty table still runs
					// one query and writes no file.
					if (allResults == null ||  allResults.size() == 0) {
						log.info(DATA_INTERCHANGE_NAME + ": export finished");
						monitorProgress("finally exported "+cnt+" records");
						break;
					}
				} while (true);
			}

			Instant endTask = Instant.now();
			log.info(DATA_INTERCHANGE_NAME + ":" + getDirection().name() + " successfully ended! Duration: {}",Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {

			// A missing file is logged and reported to the monitor only; unlike the general
			// branch, it is neither remembered nor marked as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);

		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME,e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file and out are assigned together, so out is set whenever file is; this closes
			// streams left open if a page failed between opening and closing.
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
			
			if(log.isDebugEnabled()) { log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);}
			removeProgressBar();
			setExecutionDone(true);
			// Clearing the running flag here lets the next run start, whatever path this run took.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) { 
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),getFilePath(), Duration.between(startTask, endTask));
			}
		}

	}
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Base paths fall back to an empty string when not configured, which leaves file URLs
		// starting with "/".
		final DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTOMERSMANDATORYGROUP", null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", 
				"export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", 
				"import-Basepath", "");
		
		// Waits 500 ms before setup; an interrupt during the wait is ignored and the thread's
		// interrupt flag is not set again.
		try { Thread.sleep(500); } catch (InterruptedException e) {}
		
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer(); 
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			
			setProgressIndeterminated(true);
	
			if(log.isDebugEnabled()) { log.debug("initializing datainterchange factory");}
			if(log.isDebugEnabled()) { log.debug("opening entity manager to persist results");}
			// Any failure from here up to the catch returns null, which makes run close the entity
			// manager and clear its running flag.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e1) {
			log.error("", e1);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The configured file name is appended to the base path and later treated as a pattern
			// by getFilesMatchingThePattern.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Import stops here with null when no file matches; a URISyntaxException is only
				// logged, and setup continues.
				File[] list = getFilesMatchingThePattern(getFileURL());  
				if((list == null) || (list.length == 0)){
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}",getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// For IMPORT the path is "smooks/DelCustomersMandatoryGroup-import.xml", built
				// from the lower-cased direction name.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for events, which are filtered by
					// reactsToEventType.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				
				if(log.isDebugEnabled()) { 
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// Reporting is turned on only when debug logging is enabled and a report
					// directory is configured.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				// The parse or read error is logged and rethrown unchecked, so run's cleanup in
				// the finally after init takes over.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
	
		}
		return configuration;
	}
		
	public Path getExportPath() {
		return exportPath;
	}

	// optional Hooks
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) { 
		// The record number is shown counting from 1, while counter.current starts at 0.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME,currentNumberOfRecords+1, totalNumberOfRecords, exception);
		
		String message = null;
		if(exception instanceof ConstraintViolationException) {
			// Each violation replaces message, so only the last violation's text is logged and
			// sent to the monitor.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if(log.isErrorEnabled()) { message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value,  violation.getMessage()); }
			}						
		} else if (exception instanceof MissingReferenceException) {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}{1}{2}{3}",
					exception.getMessage(), 
					System.lineSeparator(),
					entityCover.getClass().getCanonicalName(),
					System.lineSeparator()
					);
			}
		} else {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice.{0}{1}{2}",
					System.lineSeparator(),
					entityCover.getClass().getCanonicalName(),
					System.lineSeparator()
					);
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered exceptions make run report errors and keep the import file.
		rememberException(exception);
	}
	
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {

		// Detaches entities left from earlier files before the new transaction begins.
		entityManager.clear();

		entityManager.getTransaction().begin();

		if(log.isDebugEnabled()) { log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still begun and later
		// committed.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found "+counter.total+" entries to persist..");
		if(importListener!= null) {
			importListener.notifyInitializationStep("datainterchange DelCustomersMandatoryGroup", 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}
	@SuppressWarnings("unused")
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read on every call; a block size of 0 makes the modulo throw
		// ArithmeticException, which run's general catch handles.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Example: with a block size of 100, interim commits happen when 100, 200 and so on
		// records have been handled, before the next record; the commit for record 0 is
		// suppressed.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			// transfer the step-wise commit before continuing read the file
			if (log.isDebugEnabled()) { log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME); }
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) { log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current); }
		}
	
		addBlobs(entityCover);

		try {
			// A failure in validation or removal is logged for that record only; the counter still
			// advances and the loop goes on.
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

		// Thread.sleep(200 ms) for any 42 items
		if(counter.current % 42 == 0) {
			try { Thread.sleep(200); } catch (InterruptedException e) {}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified whenever the count reaches a multiple of its sub-step size,
			// or when more than 2500 ms have passed since the last notification.
			if (((counter.current % importListener.getInitializationSubStepNotifySize() == 0)) || (thisStepTime - counter.lastStepTime > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				// this must be the last call in the loop to ensure setting to
				// 100% when the 'end' is reached.
				importListener.notifyInitializationStep("datainterchange DelCustomersMandatoryGroup", 0.40, 0.50, counter.current, counter.total);
			}
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// Reports the final count before the closing commit, so the listener sees the full total
		// even when no step notification fell on the last record.
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelCustomersMandatoryGroup", 0.40, 0.50, counter.current, counter.total);
		}
		// The true flag marks this as the closing commit, after the interim commits made in
		// doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCover = entityCover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.CustomersMandatoryGroupCover;
		
		
	}

	// persist one entity, but mark all other entities with the marker attribute as NOT LATEST ANY LONGER
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// The entity is stored or removed in one transaction; marker updates run in a second
		// transaction, so the data is committed even if marking fails.
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: storing results",DATA_INTERCHANGE_NAME);
		}
		
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) { 
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// The entity is merged first so that remove acts on a managed instance.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results",DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport  = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
		
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock"); // avoids concurrency concerns
			entityManager.getTransaction().begin();

			// set any other entity as NOT LATEST...
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			// ...and mark the new entity as LATEST
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
            
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark",DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if(log.isDebugEnabled()) { log.debug("{}: results persisted",DATA_INTERCHANGE_NAME);}
	}

	protected String getId(IEntity entity) {
		// Assumes the id value is a String; any other id type causes a ClassCastException.
		return (String)EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Expects CustomersMandatoryGroup entities, as returned by the export query in run; any
		// other entity type fails the cast.
		return new CustomersMandatoryGroupCover((net.pelnono.app.pos.common.entities.CustomersMandatoryGroup) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// Matches only the exact main entity name; any other event type, or null, gives false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
