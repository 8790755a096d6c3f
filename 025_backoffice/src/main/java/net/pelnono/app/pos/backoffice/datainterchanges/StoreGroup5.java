/*
 * Imports or exports StoreGroup records through the data interchange service, running as a worker
 * whose base class supplies direction, file URL, progress monitoring, collected exceptions and the
 * export-state flags. run first claims the running state, then calls init to read the
 * configuration, open an entity manager and load the interchange handle for the current direction.
 * An import turns each file matching the configured pattern into cover objects and persists them
 * in transactions committed every block. An export pages through StoreGroup rows ordered by id,
 * writes each page to its own file and renames it. Whatever happens, run's finally closes streams,
 * the handle and the entity manager and returns the state to idle so another run can start.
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
import java.util.Iterator;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.StoreGroupCover;
import net.pelnono.app.pos.common.entities.StoreGroup;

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

public class StoreGroup5 extends WorkerThreadRunnable {
	
	/**
	 * Used as the base-class name, in log messages, and as the key for asking the interchange for
	 * its block size, superindex setting and report directory.
	 */
	private final static String DATA_INTERCHANGE_NAME = "StoreGroup5";
	
	public StoreGroup5(){
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "StoreGroup";
	
	/**
	 * Chooses the store branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * PERSIST, MERGE or REMOVE; any other value makes both of them store nothing.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(StoreGroup5.class);

	
	/**
	 * persistAndMarkAsLatestImport runs its marker transaction only when this value is non-null
	 * and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	/**
	 * Opened in init and closed in run's finally, so each run works with a fresh entity manager.
	 */
	private EntityManager em;
	/**
	 * file and out are assigned together from createExportFileComponents for every export block
	 * and closed after that block is written.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every import, export and
	 * report call and closed in run's finally.
	 */
	private Object smooks;
	
	private Status exportStatus = Status.IDLE;

	
	/**
	 * Holds the covers of the current export block only: it is cleared before each block and again
	 * when run ends.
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
	
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Entry point without an initialization listener; every listener call below is skipped
		// when it is null.
		run(null);
	}
	@SuppressWarnings("unchecked")
	public void run(IEntityImportInitializationListener importListener) {
		final IDataInterchange dataInterchange = getDataInterchange();
		
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// A false result means another run on this object still holds the export state, so this
		// call leaves without touching the entity manager.
		if(!setExportRunningIfIdle()){
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			this.removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws (for example the RuntimeException for a broken
		// configuration), this finally closes the entity manager and resets progress and state
		// before returning or propagating.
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
		this.monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info("{} - Start of {}.", getDirection().name(), DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener != null)
					importListener.notifyInitializationStep("datainterchange StoreGroup5 load.", 0.4, 0.45, 0, 0);
				
				IEntityCover[] result;
				// Each matching file is handled in turn; setFileURL swaps the pattern for the
				// concrete path, so later getFileURL and getFilePath calls refer to the current
				// file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Per-file hook that does nothing here; subclasses can prime lookups before
					// records are merged.
					setLookupCaches(em);
					result = null;
					
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
					}
					InputStream contents = dataInterchange.openStream(this.getFileURL());
					// The stream's available byte count serves as the progress length, with an
					// assumed element size of 10 bytes.
					this.setLength(contents.available());
					this.setAvgElementSize(10l);
					this.monitorProgress("going to import "+contents.available()+" Bytes from file "+this.getFileURL().getPath());
					// The interchange parses the stream as UTF-8, with StoreGroupList as the root
					// name, and returns one cover per record or null.
					result = (IEntityCover[]) dataInterchange.importSource(smooks, contents, "StoreGroupList","UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME,
								this.getFileURL(),
								Duration.between(start, end));
					}
					// A null result skips persisting, but post functions and the error/delete
					// check below still run for this file.
					if (result != null) {
						int n=result.length;
						DataInterchangeCounter counter = this.startDatabaseTransaction(em, n, importListener);
						for (int i=0; i<n; i++) {
							this.doDatabaseTransactionStep(em, result[i], counter, importListener, dataInterchange);
						}
						this.finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception has been remembered, so a file
					// with failed records stays in place.
					if(!this.getExceptions().isEmpty())
						this.reportErrors();
					else if (this.isDeleteFileAfterImport())
						this.deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
				}
				
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = (CriteriaBuilder) em.getCriteriaBuilder();
				CriteriaQuery<StoreGroup> criteriaQuery = criteriaBuilder.createQuery(StoreGroup.class);
				Root<StoreGroup> beanRoot = criteriaQuery.from(StoreGroup.class);
				// Ordering by id keeps the offset-based paging stable from one query to the next.
				CriteriaQuery<StoreGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
					
				int cnt = 0;
				List<StoreGroup> allResults = null;
				// Block size from the configuration; each non-empty page becomes one file. With
				// 500 and 1200 rows, offsets 0, 500 and 1000 return 500, 500 and 200 rows, offset
				// 1200 returns none and the loop stops after three files.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				
				do {
					TypedQuery<StoreGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Array positions 0, 1 and 2 hold the target path, the underlying file
						// stream and the stream written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'",
										EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for this block is sized as count*10 units at one unit per
						// element.
						this.setLength(count*10);
						this.setAvgElementSize(1l);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole block is serialized in memory first, then written as UTF-8;
						// both streams are closed before the rename so the file is complete.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						final String newname = exportPath.getFileName().toString();
						// The final name is the generated one with its last three characters
						// removed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3) );
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						this.monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						this.updateProgressBar(count);
					} else {
						// Reached only for an empty page; exportPath is non-null here only if an
						// earlier block on this object set it.
						if(exportPath != null) {
							this.deleteFile(exportPath, "EXPORT - ");
							final String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,exportPath.getFileName());
							log.info(msg);
							this.monitorProgress(msg);							
						}
					}

					// A null or empty page ends the loop; this is its only exit apart from an
					// exception.
					if (allResults == null || allResults.size()==0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						this.monitorProgress("finally exported "+cnt+" records");							
						break;
					}
				} while (true);				
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(),Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			// A missing file is logged and shown in the monitor but, unlike the general case
			// below, is neither remembered nor marks the run as failed.
			log.error("{} Execution of {}: failed due missing file {}", this.getDirection().name(), DATA_INTERCHANGE_NAME, this.getFileURL(), e);
			this.monitorError(e);
		} catch (Exception e) {
			// Any other failure ends the whole run, stops further files or blocks, reports the
			// errors and flags the execution as failed.
			log.error("{} Execution of {}: failed due to: ", this.getDirection().name(),DATA_INTERCHANGE_NAME,e);
			this.monitorError(e);
			this.rememberException(e);
			this.reportErrors();
			this.setExecutionFailed(true);
		} finally {
			// file is non-null once any export block opened streams; out is set in the same step,
			// so closing it here is guarded too.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if(dataInterchange != null)
				dataInterchange.close(smooks);
			if (em != null)
				em.close();
			
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			
			this.removeProgressBar();
			this.setExecutionDone(true);
			// Returning to idle here is what lets setExportRunningIfIdle succeed on the next run.
			this.setExportIdle();
			entityCoverList.clear();
			this.clearRemovedEntities();
			
			this.monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), 
						getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction dir) {
		// The configuration is looked up under STOREGROUP5; the base paths default to empty
		// strings when not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(
			"STOREGROUP5", null);
	
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
			"export-Basepath", "");

		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
			"import-Basepath", "");

		// short delay before the persistence service is used
		try {
			// An interruption during this pause is swallowed and initialization continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// Any failure while setting up the transformer or opening the entity manager makes
			// init return null, which run treats as "do not start".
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
			// Entity manager for the businessdata persistence unit; run closes it.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
	
		if (dir == IDataInterchange.Direction.EXPORT) {
			// The export target is the export base path, a slash and the configured file name.
			this.setFileURL(expBasePath+"/"+configuration.getExportFilename());
			
		} else if (dir == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath+"/"+configuration.getImportFilename());
	
				// For imports the configured name is used as a file pattern; no match means init
				// returns null and run ends quietly.
				final File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A bad URI is only logged; init still goes on and returns the configuration.
				log.error("", e);
			}
		}
	
		final IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) this.em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The handle's configuration is a bundle resource chosen by the lower-cased
				// direction, under smooks/StoreGroup5-.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/StoreGroup5-" + dir.toString().toLowerCase() + ".xml");				
				if (dir == IDataInterchange.Direction.IMPORT)	{
					// Only imports register this object for events; reactsToEventType then filters
					// them by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A report is written only when debug logging is on and the interchange
					// returns a non-empty directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory+"/StoreGroup5-"+dir.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// An unreadable or invalid configuration stops initialization with a
				// RuntimeException naming the resource.
				throw new RuntimeException("The smooks configuration file smooks/StoreGroup5-" + dir.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
		
	}

	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Hook called after each import file and each export block; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager){
	}
	
	// generic exception handling
	protected void logImportException(IEntityCover entityCover, Exception e,
			int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is printed 1-based: currentNumberOfRecords 0 of 50 logs as #1/50.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME,
				currentNumberOfRecords + 1, totalNumberOfRecords, e);
		String message = null;
		if (e instanceof javax.validation.ConstraintViolationException) {
			// In case of validation errors we log more detailed
			// information about the
			// validation errors.
			ConstraintViolationException constraintViolationException = ((ConstraintViolationException) e);
			Set<?> violations = constraintViolationException
					.getConstraintViolations();
			Iterator<?> iterator = violations.iterator();
			// message is reassigned for each violation, so the one logged below describes the last
			// violation iterated.
			while (iterator.hasNext()) {
				@SuppressWarnings("unchecked")
				ConstraintViolation<IEntity> constraintViolation = (ConstraintViolation<IEntity>) iterator
						.next();
				Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(),
							invalidValue, constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator() + "{1}"
								+ System.lineSeparator(), e.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}"
								+ System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			this.monitorError(message);
		}
		
		// Every failure is remembered, which later makes run report errors and keep the import
		// file.
		this.rememberException(e);
	}

	/**
	 * Hook called before each record is stored; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {		
	}
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches anything loaded earlier so the new transaction starts from an empty
		// persistence context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still begun and later
		// committed.
		if(counter.total == 0) {
			this.monitorError("no data found after import!");			
		}
		counter.lastStepTime = System.currentTimeMillis();
		this.monitorProgress("found "+counter.total+" entries to persist..");
		
		if(importListener != null)
			importListener.notifyInitializationStep("datainterchange StoreGroup5", 0.4, 0.5,
				counter.current, counter.total);
		return counter;
	}
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// Commits happen when the counter reaches a multiple of the interchange block size: with
		// 100, before records 100, 200 and so on; the current > 0 test avoids a commit before the
		// first record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0   &&  counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}

			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME,
						counter.current);
		}

		addBlobs(entityCover);
		// Each record's failure is caught and logged here, so one bad record does not stop the
		// remaining ones in the file.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		++counter.current;
		// After every 42nd record the thread pauses 200 ms; interruptions are ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		final long thisStepTime = System.currentTimeMillis();
		// The listener hears about progress every notify-size records, or sooner when more than
		// 2500 ms have passed since the last notification.
		if(importListener != null && (counter.current % importListener
			.getInitializationSubStepNotifySize() == 0 || thisStepTime
			- counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange StoreGroup5", 0.4,
				0.5, counter.current, counter.total);
		}

	}
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if(importListener != null)
			importListener.notifyInitializationStep("datainterchange StoreGroup5", 0.4,
				0.5, counter.current, counter.total);
		// Final commit with the flag set to true, after the listener has seen the final counts.
		commitToDatabase(entityManager, true, counter.current);
	}
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException{
		if (entityCover instanceof StoreGroupCover){
		}
	}
	
	/**
	 * Stores one entity in its own transaction; then, unless removing or no marker is set, a
	 * second transaction under a pessimistic lock sets the marker to 0 on every row that has 1 and
	 * sets it to 1 on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		
		// This local shadows the static field and is read through the getter, so a subclass can
		// supply its own marker.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && ! markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery(
					"update "+entity.getClass().getSimpleName()+" set "+markerPropertyForLatestImport+" = 0 WHERE "+markerPropertyForLatestImport+" = 1").executeUpdate();
			entityManager.createQuery(
					"update "+entity.getClass().getSimpleName()+" set "+markerPropertyForLatestImport+" = 1 where id= :id")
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
	protected String getId(IEntity e){
		// The id must be a String; any other id type fails this cast with a ClassCastException.
		return (String)EntityUtils.getIdValue(e);
	}

	protected IEntityCover wrapInCover(IEntity entity){
		// Export builds covers from query results, so the entity is cast to StoreGroup.
		return new StoreGroupCover((StoreGroup) entity);
	}
	protected void setLookupCaches(EntityManager em){
	}
	
	public boolean reactsToEventType(String uri) {
		// Matches only the exact main entity name StoreGroup.
		return MAIN_ENTITY_NAME.equals(uri);
	}
}
