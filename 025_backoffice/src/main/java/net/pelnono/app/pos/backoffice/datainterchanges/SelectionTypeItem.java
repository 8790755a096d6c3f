/*
 * Imports and exports SelectionTypeItem records between files and the "businessdata" database,
 * running as a worker task. run claims an idle/running guard and calls init, which loads the
 * interchange configuration, opens the entity manager and loads the direction-specific smooks
 * setup. For import, each file matching the configured pattern is parsed into entity covers. Those
 * covers are then written through startDatabaseTransaction, one doDatabaseTransactionStep per
 * cover, and finishDatabaseTransaction. For export, records are read page by page in id order and
 * each page goes to its own file. The em, smooks, file and out fields are shared between run and
 * init, and run's finally block always closes them and releases the guard.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeItemCover;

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

@SuppressWarnings("all")
public class SelectionTypeItem extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "SelectionTypeItem";

	public SelectionTypeItem() {
		// mandatory default constructor
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Static, so it is shared by every instance; it picks the branch in doDatabaseTransactionStep
	 * and persistAndMarkAsLatestImport, and a value other than PERSIST, MERGE or REMOVE leaves
	 * each record untouched.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(SelectionTypeItem.class);
	/**
	 * When empty, persistAndMarkAsLatestImport skips its second marker-update transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened by init and closed in run's finally block, so a new one is created for every run.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	/**
	 * Configured in init with four-space indentation and UTF-8 XML output properties each time
	 * init runs.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every import, export and
	 * report call and released by dataInterchange.close in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused across export pages; it is cleared before each page is filled so a file holds only
	 * that page's records.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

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
		// Passing a null listener means none of the notifyInitializationStep progress callbacks
		// fire.
		run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {
		/*
		 * no datainterchange-bundle installed!
		 */
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error( "dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}
		// Prevents two runs of this task from overlapping; the second caller only drops its
		// progress bar and returns without touching em or smooks.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			if (null == configuration) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if (null == configuration) {
			return;
		}
		Instant startTask = Instant.now();

		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener != null){
					importListener.notifyInitializationStep("datainterchange SelectionTypeItem load.", 0.4, 0.45, 0, 0);					
				}
				// The configured import name is treated as a pattern, and each matching file is
				// imported in turn; fileURL is overwritten with that file's absolute path, so
				// later calls such as deleteFile use the current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() serves as the length estimate for progress; with 10 bytes per
					// element, a 5000-byte file is counted as about 500 elements.
					setLength(contents.available());
					setAvgElementSize(10l);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The parsed result is expected to be an IEntityCover array, cast below; a
					// null result skips the database phase but still runs the post functions.
					result = dataInterchange.importSource(smooks, contents, "SelectionTypeItemList", "UTF-8");
					if (log.isDebugEnabled()) {
				
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// All covers from one file share one counter, so intermediate commits
						// inside doDatabaseTransactionStep count across the whole file.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted only if no exception has been remembered and deletion
					// after import is configured; otherwise the collected errors are reported.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				/*
				 * fetch all required data
				 */
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.SelectionTypeItem> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.SelectionTypeItem.class);
				Root<net.pelnono.app.pos.common.entities.SelectionTypeItem> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.SelectionTypeItem.class);
				// Ordering by id keeps the offset paging below stable, so each record lands in
				// exactly one page as long as the table is not changed during export.
				CriteriaQuery<net.pelnono.app.pos.common.entities.SelectionTypeItem> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.SelectionTypeItem> allResults = null;
				/*
				 * process in blocks of the configured export block size
				 */
				
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries +" records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.SelectionTypeItem> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt = cnt + count;
						
						// Each non-empty page gets a fresh path and stream pair, so an export
						// produces one file per page.
						Object data[] = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
	
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for a page is modeled as ten units per record with element size
						// 1; a 50-record page gives a length of 500.
						setLength(count*10);
						setAvgElementSize(1l);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						
						// The whole page is serialized into memory first and then written as UTF-8
						// bytes in one call.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the written file's
						// name; for example "abc.xyz" would become "abc.".
						Path targetExportPath = renameFile(exportPath,newname.substring(0, newname.length()-3));
		
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}else{
						// Reached on the terminating empty page; it calls deleteFile on the last
						// recorded exportPath, which is set only if an earlier page existed.
						if (exportPath != null){
							deleteFile(exportPath,"EXPORT - ")  ;
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME ,exportPath.getFileName() );
							log.info(msg);
							monitorProgress(msg);
						}
						
					}
					
					// An empty or null page is the only exit from the loop; the while condition
					// alone would not end it because an empty list is not null.
					if ((allResults == null) || (allResults.size() == 0)) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} while (allResults != null);
			}
				
			Instant endTask = Instant.now();
			// Logged only when neither direction threw, since any exception skips straight to a
			// catch block.
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME,getDirection().name(),Duration.between(startTask, endTask));					
		} catch (FileNotFoundException e) {
			// A missing file is only logged and sent to the monitor; unlike the general case, it
			// is not remembered and does not mark the execution as failed.
			log.error(getDirection().name() +" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Streams from the last export page are closed again here; this also covers a failure
			// partway through writing a page.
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
			setExecutionDone(true);
			// Releasing the guard last in cleanup lets the next run start only after this run's
			// resources are closed.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
			
	}

	private static String MAIN_ENTITY_NAME = "SelectionTypeItem";

	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// A null configuration here is not checked before getExportFilename or getImportFilename
		// is called below.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("SELECTIONTYPEITEM", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Waits half a second before setup; an interrupt is ignored and setup continues.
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
			// Any failure up to and including opening the entity manager makes init return null,
			// which run treats as "do not execute".
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" +  configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Returning null when no file matches makes run clean up and return without
				// importing.
				if (list==null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed URI is only logged, so init continues and returns the configuration.
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
			try {
				// Builds a bundle resource name such as "smooks/SelectionTypeItem-import.xml",
				// loaded from this class's OSGi bundle.
				String xmlName = "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml";
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), xmlName);
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this task as event listener; reactsToEventType then
					// accepts only "SelectionTypeItem" events.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// The report file is produced only when debug logging is on and a non-empty report
				// directory is configured.
				if (log.isDebugEnabled()) {
					// enable generating the reportfile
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
				// Configuration read or parse errors become unchecked. run cleans up around its init
				// call and passes them on.
				throw new RuntimeException("The smooks configuration file " + "smooks/" + DATA_INTERCHANGE_NAME + 
							"-" + direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}
		return configuration;
	}
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Does nothing here; run calls it after each imported file and after each exported page, so
	 * subclasses can add work there with the open entity manager.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	protected void logImportException(IEntityCover entityCover, Exception e, int current, int total) {
		// current is zero-based, so it is logged plus one; the first record shows as #1.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current+1, total, e);
		String message = null;

		if (e instanceof ConstraintViolationException) {
			// The message is overwritten for each violation, so only the last violation in the set
			// is logged and sent to the monitor.
			Set<ConstraintViolation<?>> violations = ((ConstraintViolationException) e).getConstraintViolations();
			for (ConstraintViolation<?> violation : violations) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage()); 									
				}
			}				
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());					
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());					
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, whether or not a message was built, which makes run report
		// errors and keeps the source file.
		rememberException(e);
	}

	
	
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int listLength, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left over from earlier work before the new transaction
		// begins, so only this file's records are managed.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();

		counter.total = listLength;
		// An empty result is reported to the monitor, but a counter is still returned and the
		// transaction still commits.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if(importListener != null){
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total);			
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is re-read for every record; if it were zero, the modulo below would
		// throw ArithmeticException.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		// Commits before the record that follows each full block; with a block size of 100,
		// commits happen when current is 100, 200 and so on, never at 0.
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
		try {
			validateEntity(entityCover);
			// A failure for one record is logged and remembered, and the loop goes on with the
			// next cover instead of aborting the transaction.
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());											
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);							
			}  else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());											
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// pause briefly every 42 records
		if (counter.current%42==0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {}
		}
		/*
		 * notify the listener at each sub step or when more than 2.5 seconds
		 * have passed since the last notification
		 */
		long thisStepTime = System.currentTimeMillis();
		// Example: with a sub-step size of 50, notifications go out at 50, 100 and so on, plus
		// whenever more than 2500 ms have passed since the last one.
		if(importListener != null && 
				(	counter.current % importListener.getInitializationSubStepNotifySize() == 0 ||
					thisStepTime - counter.lastStepTime > 2500)
				){
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total);			
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		/*
		 * store rest of the entities
		 */
		
		if(importListener != null){
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total);			
		}
		// Commits what is left after the last full block; unlike the intermediate commits, it
		// passes true.
		commitToDatabase(em, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof SelectionTypeItemCover) {
		}
	}

	/**
	 * Persists, merges or removes a single entity in its own transaction, independent of the
	 * block-wise import path.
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
		/*
		 * unless removing - if a marker property is set - mark this one as latest import
		 * and reset all other markers
		 */
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport!=null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set before the marker transaction so that the two
			// updates run with locking.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// Clears the marker on every row that has it, then sets it only on this entity, so at
			// most one row carries it after the commit.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// Assumes a String id; any other id type throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Export pages pass only SelectionTypeItem entities from the typed query, so this cast
		// holds for them.
		return new SelectionTypeItemCover((net.pelnono.app.pos.common.entities.SelectionTypeItem) entity);
	}
	
	protected void setLookupCaches(EntityManager em) {
	}

	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
