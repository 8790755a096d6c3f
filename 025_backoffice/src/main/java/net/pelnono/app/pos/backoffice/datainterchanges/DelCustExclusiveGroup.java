/*
 * Deletes CustomersExclusiveGroup records named in matching import files, or writes all of them to
 * export files in blocks, running as a worker thread whose direction comes from the base class.
 * run() guards against overlapping runs, calls init() to load the configuration, open an entity
 * manager and open the smooks mapping for the chosen direction, then takes one of two paths. On
 * import, each matching file is parsed into an array of covers and fed through
 * startDatabaseTransaction, doDatabaseTransactionStep per cover and finishDatabaseTransaction. On
 * export, entities are read page by page in id order, wrapped in covers and serialized to one file
 * per page. The fields em, smooks, file, out, exportPath and entityCoverList are shared across
 * these steps and released in run()'s finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomersExclusiveGroupCover;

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
public class DelCustExclusiveGroup extends WorkerThreadRunnable {

	/**
	 * Used as the thread name, the log prefix and the key for per-interchange settings such as the
	 * import block size and the superindex and report options.
	 */
	private static final String DATA_INTERCHANGE_NAME = "DelCustExclusiveGroup";

	public DelCustExclusiveGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Compared in reactsToEventType and printed in import error messages.
	 */
	private static String MAIN_ENTITY_NAME = "CustomersExclusiveGroup";

	// import operation can be either PERSIST, MERGE or REMOVE
	private static String importMode = "REMOVE";
	
	private static final Logger log = LoggerFactory.getLogger(DelCustExclusiveGroup.class);
	
	/**
	 * Empty, so persistAndMarkAsLatestImport skips its marker-update phase.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init() and closed in run(), so it lives for exactly one run.
	 */
	private EntityManager em;

	private OutputStream file;
	private OutputStream out;

	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open in init(); it is passed back for every import,
	 * export, entity-manager and report call and released with close in run()'s finally.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;


	/**
	 * Reused per export block: cleared before each page is wrapped so that only the current page
	 * is serialized.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
	
	public Status getExportStatus() {
		return this.exportStatus;
	}

	public void setExportStatus(Status idle) {
		this.exportStatus = idle ;
	}


	/**
	 * Gets the marker property for latest import.
	 *
	 * @return the marker property for latest import
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	
	@Override
	protected void finalize() {
		// Empties the cover list and the removed-entity bookkeeping so they no longer hold
		// references once the object is collected.
		this.entityCoverList.clear();
		this.clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * the main method for the batch exchange, compatible with the Runnable interface. Runs the exchange without an import listener.
	 * @see WorkerThreadRunnable
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * the main method for the batch exchange (import and export) executed in a worker thread
	 * @param importListener a listener for notifying about the import process
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Without a data interchange service neither direction can run, so only an error is logged
		// and no state is touched.
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
		} else {		
			// If the job is not idle, another run is active; this call returns before init() so
			// that the running call's entity manager and streams stay untouched.
			if (!setExportRunningIfIdle()) {
				log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
				// remove the progressbar
				removeProgressBar();
				return;
			}
			DataInterchangeConfiguration configuration = null;
			// init() returns null on a recoverable failure and may also throw a RuntimeException
			// for a broken smooks file. In both cases this finally closes any entity manager
			// already opened and resets the export status, so the next run is not blocked.
			try {
				configuration = init(this.getDirection());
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
				// if an error occurred in the init method, simply return without further processing
				return;
			}
			Instant startTask = Instant.now(); 
			monitorStart();
			try {
				if (log.isDebugEnabled()) {
					log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
								Thread.currentThread().getName().toUpperCase(), getFilePath());					
				}
				log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

				if (this.getDirection() == IDataInterchange.Direction.IMPORT) {
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange DelCustExclusiveGroup load.", 0.4, 0.45, 0, 0);
					}
					// Each file matching the configured pattern is imported in turn; setFileURL
					// makes that file the current one for opening, logging and deletion.
					for (File f : getFilesMatchingThePattern(getFileURL())) {
						this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
						setLookupCaches(em);
						Object result = null;
						Instant start = Instant.now(); 
						if (log.isDebugEnabled()) {
							log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
						}
						InputStream contents = dataInterchange.openStream(this.getFileURL()); 
						
						// The byte count from available() serves as the progress total, with an
						// assumed element size of 10 bytes.
						this.setLength(contents.available());
						this.setAvgElementSize(10);
						monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
						// Parses the stream with the smooks mapping, using the list name as the
						// result key; a non-null result is cast below to an array of covers.
						result = dataInterchange.importSource(smooks, contents, "CustomersExclusiveGroupList", "UTF-8");
						if (log.isDebugEnabled()) {
							Instant end = Instant.now(); 
							log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
						}
						if (result != null) {
							// prepare the counter. result is an array of cover objects
							
							int resultLength = ((IEntityCover[])result).length;
							// Each cover is handled inside one transaction that is committed in
							// blocks; with the static importMode of REMOVE, every step deletes the
							// matching entity.
							DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
							
							for (int j=0; j < resultLength; j++) {
								doDatabaseTransactionStep(em, ((IEntityCover[])result)[j], counter, importListener, dataInterchange);
							}
							finishDatabaseTransaction(em, counter, importListener);
						}
						executePostFunctions(IDataInterchange.Direction.IMPORT, em);
						// Errors remembered for this file cause a report, and the file is then
						// kept. Only an error-free import lets the delete-after-import option
						// remove it.
						if (!this.getExceptions().isEmpty()) {
							this.reportErrors();
						} else if(isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				} else {
					if (log.isDebugEnabled()) {
						log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
					}
					// prepare iteration handling for huge data of entities
					CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
					CriteriaQuery<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.class);
					Root<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.class);				
					// Ordering by id keeps the offset paging below stable between queries, so no
					// row is skipped or repeated across pages.
					criteriaQuery = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
					
					// find the next elements to process:
					int cnt = 0;
					List<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> allResults = null;
					// Page size from the configuration. For example, 1200 rows with a block size
					// of 500 give pages at offsets 0, 500 and 1000; the query at offset 1200
					// returns nothing and ends the loop, leaving three files.
					int numOfEntries = configuration.getExportBlocksize();
					monitorProgress("going to export in blocks of " + numOfEntries + " records");
					while(true) {
						TypedQuery<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> typedQuery = em.createQuery(criteriaQuery);
						typedQuery.setFirstResult(cnt);
						typedQuery.setMaxResults(numOfEntries);
						allResults = typedQuery.getResultList();
						if (allResults != null && !allResults.isEmpty()) {
							int count = allResults.size();
							cnt += count;
	
	
							// define the export dir and file for each iteration
							Object[] data = createExportFileComponents();
							exportPath = (Path)data[0];
							file = (OutputStream)data[1];;
							out = (OutputStream)data[2];;
							
							this.entityCoverList.clear();
							for(IEntity entity :allResults) {
								if(log.isTraceEnabled()) {
									log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
								}
								IEntityCover entityCover = wrapInCover(entity);
								this.entityCoverList.add(entityCover);
							}
		
							if (log.isDebugEnabled()) {
								log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
							}		
							
							// Progress is counted as 10 units per record, each of size 1; for 500
							// records the length is 5000.
							this.setLength(count * 10);
							this.setAvgElementSize(1);
			
							if (log.isDebugEnabled()) {
								log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
							}
			
							StringWriter writer = new StringWriter();
							if (dataInterchange != null) {
								// Serializes a copy of the cover list through the smooks export
								// mapping into memory; the bytes are written as UTF-8 afterwards.
								dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
							}
							out.write(writer.toString().getBytes("UTF-8"));						
							out.close();
							file.close();
							
							// rename access suffix
							String newname = exportPath.getFileName().toString();
							// Drops the last three characters of the generated file name, so a
							// name of n characters becomes its first n−3. The data is complete
							// before the file appears under its final name.
							Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
							executePostFunctions(IDataInterchange.Direction.EXPORT, em);
							monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
							// update the progress
							this.updateProgressBar(count);
						} else {
							// Reached only when a page is empty; exportPath is non-null only if an
							// earlier block assigned it.
							if (exportPath != null) {
								// remove the generated file when the result set is empty
								deleteFile(exportPath, "EXPORT - ");
		
								String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
								log.info(msg);
								monitorProgress(msg);
							}
						}
						
						// An empty or null page is the only exit from the paging loop.
						if (allResults == null || allResults.size() == 0) {
							log.info("{}: export finished", DATA_INTERCHANGE_NAME);
							monitorProgress("finally exported " + cnt + " records");
							break;
						}
					}
				}	
				Instant endTask = Instant.now(); 
				log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(), Duration.between(startTask, endTask));
			} catch (FileNotFoundException e) {
				// A missing file is logged and sent to the monitor, but unlike other exceptions it
				// is not remembered or marked as a failed execution.
				log.error(this.getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
				monitorError(e);
			} catch (Exception e) {
				log.error(this.getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
				monitorError(e);
				rememberException(e);
				this.reportErrors();
				this.setExecutionFailed(true);
			} finally {
				// file is set only on the export path, so the streams are closed here only when an
				// export block was started, including when writing failed midway.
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
				// remove the progressbar
				removeProgressBar();
				// ready for next run
				this.setExecutionDone(true);
				// Resetting the status to idle here lets the next run pass the check in run(),
				// whatever the outcome of this one.
				this.setExportIdle();
				this.entityCoverList.clear();
				this.clearRemovedEntities();
				monitorEnd();
				if (log.isDebugEnabled()) {
					Instant endTask = Instant.now(); 
					log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, 
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
				}
			}
		}
	}

	/**
	 * initializes the framework with several parameters like path and embedded xml mapping file
	 * @param dir IDataInterchange.Direction with possible values IDataInterchange.Direction.EXPORT or IDataInterchange.Direction.IMPORT
	 * @return the interchange configuration, or null if initialization failed
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction dir) {
		// Settings are looked up under the upper-case interchange key. Both base paths default to
		// an empty string, which yields a file URL beginning with "/".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTEXCLUSIVEGROUP", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","export-Basepath","");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","import-Basepath","");
		// wait a little bit
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// Sets up a transformer that writes indented, standalone UTF-8 text/xml.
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
			// The entity manager comes from the "businessdata" persistence unit. Any exception in
			// this block returns null, and run() then cleans up.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (dir == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (dir == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename() );
				// Import stops early when no file matches the pattern. The entity manager opened
				// above is then closed by the finally block in run().
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL() );
					return null;					
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			// open an embedded smooks bean processor/parser object in given direction
			try {
				// The mapping resource is chosen by direction, e.g.
				// smooks/DelCustExclusiveGroup-import.xml or
				// smooks/DelCustExclusiveGroup-export.xml from this bundle.
				this.smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
					"smooks/DelCustExclusiveGroup-" + dir.toString().toLowerCase() + ".xml");
				if (dir == IDataInterchange.Direction.IMPORT) {
					// import sends events to this class
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(this.smooks, em);
				// enable reports on managed referenced objects (if datainterchange is in debug mode). Reporting impacts performance!
		
				if (log.isDebugEnabled()) {
					// A report file is enabled only at debug level and only when a non-empty
					// report directory is configured for this interchange.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + dir.toString().toLowerCase() + "-report.html"; 
						dataInterchange.enableReport(this.smooks,
								filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Unlike other init failures this one throws, so it reaches run() before
				// configuration is assigned and is handled by the finally block there.
				throw new RuntimeException("The smooks configuration file smooks/DelCustExclusiveGroup-" + dir.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}


	/**
	 * gets the export path. The file specified by this path will be exported.
	 * @return the export path
	 */
	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Hook called after each imported file and after each exported block; empty here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	protected void logImportException(IEntityCover coverentity, Exception e, int number, int numberofall) {
		
		// number is zero-based, so one is added to print positions such as 1/250.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, number+1, numberofall, e);
		String supplement = null;
		if (e instanceof javax.validation.ConstraintViolationException) {
			// Each violation overwrites supplement, so the text logged below describes the last
			// one in iteration order.
			for (ConstraintViolation<?> constraintViolation : ((javax.validation.ConstraintViolationException)e).getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					supplement = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value, constraintViolation.getMessage());
				}
			}
		} else if(e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				supplement = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(), coverentity.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				supplement = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), coverentity.getClass().getCanonicalName());
			}
		}
		if (supplement != null) {
			log.error(supplement);
			monitorError(supplement);
		}
		// Every failed cover is remembered, which later makes run() report errors and keep the
		// import file.
		rememberException(e);
	}

	/**
	 * Hook called before each cover is validated and applied; empty here.
	 */
	protected void addBlobs(IEntityCover coverentity) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int max, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities from earlier files before the new transaction begins, so each
		// file starts with an empty persistence context.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = max;
		// An empty result is reported to the monitor as an error, but the transaction is still
		// opened and later committed.
		if (counter.total == 0) {
			monitorError( "no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelCustExclusiveGroup",0.4,0.5,counter.current,counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover coverentity, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Before the cover at a non-zero multiple of the block size is applied, the work so far is
		// committed. With a block size of 100, commits happen when current is 100, 200 and so on.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize ==0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.",DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now",DATA_INTERCHANGE_NAME,counter.current);
			}
		}
		addBlobs(coverentity);
		try {
			// if entity is invalid an Exception is thrown
			validateEntity(coverentity);
			
			// importMode is REMOVE, so only removeEntity runs. A failure here or in validation is
			// logged and remembered, and the counter still advances, so one bad cover does not
			// stop the rest.
			switch(importMode){
			case "PERSIST" : em.persist(coverentity.getEntity()); break;
			case "MERGE" : dataInterchange.mergeIntoExistingEntities(em,coverentity); break;
			case "REMOVE" : removeEntity(em, coverentity.getEntity()); break;
			}
		} catch (Exception e) {
			logImportException(coverentity, e, counter.current, counter.total);
		}
		counter.current++;
		// Sleeps 200 ms after every 42nd cover.
		if (counter.current % 42 == 0) {
			// pause briefly
			try { Thread.sleep(200); } catch (InterruptedException e) { }
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when current reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() ==0 
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange DelCustExclusiveGroup",0.4,0.5,counter.current,counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,  IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelCustExclusiveGroup",0.4,0.5,counter.current,counter.total);
		}
		// store the last ones
		commitToDatabase(em, true, counter.current);
	}


	protected void validateEntity(IEntityCover coverentity) throws MissingReferenceException {
		boolean isCustomersCover = coverentity instanceof CustomersExclusiveGroupCover;
	}

	/**
	 * Applies one entity in its own transaction. When a marker property is set and the mode is not
	 * REMOVE, a second transaction resets the marker from 1 to 0 on every row of the entity's type
	 * and then sets it to 1 on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// now persist the generated entity and commit it
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results",DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			em.persist(entity);	
		} else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if(importMode.equals("REMOVE")) {
			// merge attaches a possibly detached instance so that remove receives a managed
			// entity.
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results",DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		// if specified, mark the persisted entity as latest import instance
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// first delete recent marker
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			// then set marker to new instance
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
				.setParameter("id", getId(entity))
				.executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark",DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted",DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// Casts the id value, so it holds only for entities whose id is a String.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Casts to the concrete entity type; any other entity type would raise a
		// ClassCastException.
		return new CustomersExclusiveGroupCover((net.pelnono.app.pos.common.entities.CustomersExclusiveGroup)entity);
	}

	protected void setLookupCaches(EntityManager em) { 

	}

	public boolean reactsToEventType(String clz) {
		// Matches only the exact simple name CustomersExclusiveGroup.
		return MAIN_ENTITY_NAME.equals(clz);
	}
	

}
