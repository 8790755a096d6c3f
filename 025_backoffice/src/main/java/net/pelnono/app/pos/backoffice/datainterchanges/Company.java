/*
 * Imports or exports Mcompany records through the platform's data interchange service, running as
 * a worker thread. A run first claims the running state, then init loads the "COMPANY"
 * configuration, opens an entity manager and the smooks configuration for the chosen direction. An
 * import parses each file matching the configured pattern into entity covers and stores them
 * through the start, step and finish transaction methods. An export reads the records in
 * id-ordered pages and writes one file per page. The entity manager, smooks handle, export streams
 * and cover list are instance fields set by init or run and released in run's finally block, and
 * the protected no-op methods are hooks for subclasses.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.McompanyCover;
import net.pelnono.app.pos.common.entities.Mcompany;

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

public class Company extends WorkerThreadRunnable {
	/**
	 * Used as the thread name, the log prefix, part of the smooks resource name, and the key
	 * passed to the data interchange for block size, superindex and report-directory lookups.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Company";

	public Company() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Matched against incoming event types in reactsToEventType and used as the prefix of
	 * per-record import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Mcompany";
	/**
	 * Selects PERSIST, MERGE or REMOVE handling in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; any other value makes both do nothing with the entity. Nothing
	 * in this class reassigns it, so the merge branch is the one taken.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(Company.class);
	/**
	 * The marker update in persistAndMarkAsLatestImport runs only when this holds a non-empty
	 * property name.
	 */
	private static String markerPropertyForLatestImport = ""; 
	private static String markerPropertyForLatestExport = ""; 

	/**
	 * Opened in init and closed in run's finally block, so it lives for exactly one run.
	 */
	private EntityManager em;
	/**
	 * Raw stream of the current export block; its being non-null is what makes run's finally close
	 * both export streams.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Temporary path of the most recent export block, as returned by createExportFileComponents
	 * before renaming.
	 */
	private Path exportPath;	
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; every later import, export, entity-manager, report
	 * and close call passes it back.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page and cleared before it is refilled, so a file never carries
	 * covers from an earlier page.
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
		// Drops the cover references and the inherited removed-entity list when the object is
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
        log.debug("finalize called");
	}
	
	@Override
	public void run() {
		// Runs without an initialization listener, so no progress steps are reported to one.
		run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange==null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// A second concurrent call returns here without touching init, the entity manager or the
		// running state held by the first.
		if(!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// The finally covers both a null return and an exception from init; only then are the
		// entity manager, progress bar and running state released here, because otherwise the main
		// try's finally does it.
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
		if(configuration == null) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener != null) {
					importListener.notifyInitializationStep("datainterchange Company load.", 0.4, 0.45, 0, 0);
				}
				// Each file matching the pattern is handled in turn, and the file URL is reset to
				// it so logging, progress and deletion refer to the current file.
				File list[] = getFilesMatchingThePattern(getFileURL());
				for(File f:list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if(log.isDebugEnabled()) {log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() is the number of bytes readable without blocking, used as the
					// progress length estimate for this file.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// The smooks bean list "McompanyList" is expected to be an IEntityCover array;
					// a null result skips the database work, yet post functions still run.
					result = dataInterchange.importSource(smooks, contents, "McompanyList", "UTF-8");
					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file share one transaction: start begins it, each step
						// may commit intermediate blocks, finish commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for(int coverIndex = 0; coverIndex < resultLength; coverIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[coverIndex], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception has been remembered; any failed
					// record keeps it in place.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if(isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				// EXPORT
				if(log.isDebugEnabled()){log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);}

				// Ordering by id keeps the offset paging stable: with a block size of 100 and 250
				// records, pages at offsets 0, 100 and 200 return 100, 100 and 50 rows, the page
				// at 250 is empty and ends the loop.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mcompany> criteriaQuery = criteriaBuilder.createQuery(Mcompany.class);
				Root<Mcompany> beanRoot = criteriaQuery.from(Mcompany.class);
				CriteriaQuery<Mcompany> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt=0;
				List<Mcompany> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<Mcompany> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult( cnt );
					typedQuery.setMaxResults( numOfEntries );
					allResults = typedQuery.getResultList();
					if(allResults!=null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets a fresh path and pair of streams, so three
						// pages produce three files.
						Object data[] = createExportFileComponents();

						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()) {log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));}
							entityCoverList.add(wrapInCover(entity));
						}
						if(log.isDebugEnabled()){log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);}
						// Progress length is ten units per record with element size 1, so a page
						// of 100 records sets a length of 1000.
						setLength(count * 10);
						setAvgElementSize(1L);
						if(log.isDebugEnabled()){log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));}

						StringWriter writer = new StringWriter();
						if(dataInterchange != null) {
							// A copy of the cover list is serialized into memory first; the whole
							// page is then written as UTF-8 bytes and both streams closed before
							// the rename.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the temporary name, so
						// a 14-character name keeps its first 11.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length()-3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached when a page comes back empty; if an earlier block set
						// exportPath, that path is passed to deleteFile and the deletion is
						// reported.
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while(allResults != null && allResults.size()>0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");

			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch(FileNotFoundException e) {
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", new Object[]{DATA_INTERCHANGE_NAME, getFileURL(), e});
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Runs on success and failure alike, closing streams, the smooks handle and the entity
			// manager, then resetting progress, done and running state.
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
			if(log.isDebugEnabled()){log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/** initialize the datainterchange.
	 *    
	 * @param direction
	 * @return
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Base paths default to an empty string when not configured, giving file URLs that start
		// with "/".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("COMPANY", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses half a second before setup; an interrupt is swallowed and init carries on.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// A failure while configuring the transformer or opening the entity manager returns
			// null, which run treats as an abort.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if(log.isDebugEnabled()) { log.debug("initializing datainterchange factory"); }
			if(log.isDebugEnabled()) { log.debug("opening entity manager to persist results"); }
			// The entity manager comes from the "businessdata" persistence unit.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		}
		else if(direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				// With no matching import file init returns null after the entity manager is
				// already open, and run's null handling closes it; a URISyntaxException is only
				// logged and init continues.
				File list[] = getFilesMatchingThePattern(getFileURL());
				if(list == null || list.length == 0) {
					String msg = "datainterchange - IMPORT Execution skipped due to missing file {}";
					log.error(msg, getFileURL());
					return null;
				}				
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The resource is loaded from this class's bundle under a name built from
				// DATA_INTERCHANGE_NAME and the lower-cased direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase()
						+ ".xml");
				if(direction == IDataInterchange.Direction.IMPORT) {
					// register to receive update & delete events
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if(log.isDebugEnabled()) {
					// Reporting is switched on only while debug logging is enabled and a non-empty
					// report directory is configured.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory+"/"+DATA_INTERCHANGE_NAME
								+ "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A resource that fails to load or parse aborts init with a RuntimeException,
				// which run rethrows after releasing its running state and entity manager.
				throw new RuntimeException("The smooks configuration file "+"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * can be overwritten to execute a post function
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// do nothing
	}

	/**
	 * log import error to monitor console and file
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		String message = null;
		// fronthandling for most expected exceptions
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, exception);
		if(exception instanceof ConstraintViolationException) {
			Object value = null;
			// The message is rebuilt for each violation, so the one logged afterwards describes
			// the last violation iterated.
			for  (ConstraintViolation<?> violation: ((ConstraintViolationException)exception).getConstraintViolations()) {
				value = violation.getInvalidValue(); 
				if(log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} 
		else if(exception instanceof MissingReferenceException) {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"+System.lineSeparator()+
						"{1}"+System.lineSeparator(), 
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		}
		else {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+
						"{0}"+System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, whatever its type, which later makes run report errors and
		// keep the import file.
		rememberException(exception);
	}

	/**
	 * Replace this function in generated class if you want to read the image-blobs of the entity-cover.
	 * @param entityCover
	 */

	protected void addBlobs(IEntityCover entityCover) {
		// do nothing
	}

	/** Replace this function in the main 
	 * 
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 * @return
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {

		// clear the entity manager cache and begin a transaction
		entityManager.clear();
		// Clearing first detaches entities left from earlier files so the new transaction starts
		// from an empty persistence context.
		entityManager.getTransaction().begin();

		if(log.isDebugEnabled()) {log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still begun and the
		// counter returned so finish can commit it.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/** Replace this function in the main 
	 * 
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// commit each time a block of entries is complete
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// The block size must be positive, since the modulo throws ArithmeticException on zero;
		// with 500, commits happen before the records at indexes 500, 1000 and so on, never before
		// index 0.
		if(counter.current % blocksize == 0 && counter.current > 0) {
			if(log.isDebugEnabled()) {log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);}
			commitToDatabase(entityManager, false, counter.current);
			if(log.isInfoEnabled()) {log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);}
		}
		addBlobs(entityCover);

		// Failures are caught per record, so one bad cover is logged and skipped while the rest of
		// the file continues.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e1) {
			logImportException(entityCover, e1, counter.current, counter.total);
		}
		// The counter advances even after a failed record, keeping block commits and progress tied
		// to records seen, not records stored.
		counter.current++;

		// After every 42nd record the thread pauses 200 ms, an interrupt being ignored.
		if((counter.current) % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// increase progress bar
		if(importListener != null) {
			// The listener hears on each multiple of its sub-step size or after more than 2500 ms
			// of silence, whichever comes first; with a size of 100 it is told at records 100, 200
			// and so on.
			if((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (((thisStepTime-counter.lastStepTime) > 2500))) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
			}
		}
	}

	/** Replace this function in the main 
	 * 
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit is flagged true, unlike the intermediate block commits in
		// doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Replace this function in the main
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// As shown this performs a type check only and throws nothing, so every cover passes on to
		// storing.
		boolean isMcompanyCover = (entityCover instanceof McompanyCover);
	}

	/**
	 * persist and update the marker if applicable
	 * (something is done only if 'markerPropertyForLatestImport' is set)
	 * 
	 * @param entityManager
	 * @param entity
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// The entity is stored and committed in its own transaction before any marker work starts.
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {log.debug("{}: storing results", DATA_INTERCHANGE_NAME);}
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if(log.isDebugEnabled()) {log.debug("{}: committing results", DATA_INTERCHANGE_NAME);}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE")	// not needed when "REMOVE"
				&& markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if(log.isDebugEnabled()) {log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);}
			// With a marker set, a second transaction first resets the marker from 1 to 0 on every
			// row of the entity's type, then sets it to 1 on this entity's id, so only it stays
			// marked.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set "+markerPropertyForLatestImport+" = 0 WHERE "+markerPropertyForLatestImport+" = 1").executeUpdate();
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set "+markerPropertyForLatestImport+" = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if(log.isDebugEnabled()) {log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);}
			entityManager.getTransaction().commit();
		}
		if(log.isDebugEnabled()) {log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);}
	}

	protected String getId(IEntity eObject) {
		// The id value must be a String; any other id type makes this cast throw
		// ClassCastException.
		return (String) EntityUtils.getIdValue(eObject);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be an Mcompany, which the export query guarantees.
		return new McompanyCover((Mcompany)entity);
	}

	/**
	 * No-op hook invoked before each import file with the run's entity manager.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// Only events named exactly "Mcompany" are accepted.
		return(MAIN_ENTITY_NAME.equals(eventType));
	}

}
