/*
 * Imports records of one entity type from files into the "businessdata" persistence unit, or
 * exports them from it to files, as a worker thread. run first claims the export-running flag.
 * init then reads the interchange configuration and base paths, opens an entity manager and opens
 * the interchange handle from a per-direction configuration file. On import, each file matching
 * the configured pattern is parsed into an array of entity covers, which are persisted, merged or
 * removed in transactions that commit block by block. On export, entities are read in id order, in
 * pages of the configured block size, and each page is written to its own file. The entity
 * manager, the handle and the output streams are shared fields; run's finally block releases them
 * and resets the running flag.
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
 * This class is responsible for doing an import or export of the CustomersExclusiveGroup data.
 */

public class CustomersExclusiveGroup extends WorkerThreadRunnable {
	/**
	 * Passed to setName and used to look up per-interchange settings such as the import block
	 * size, the report directory and the superindex flag. Also builds the configuration path, e.g.
	 * "smooks/CustomersExclusiveGroup-import.xml" for an import.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomersExclusiveGroup";
	public CustomersExclusiveGroup ( ) {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	/**
	 * With "List" appended it becomes the result key "CustomersExclusiveGroupList" passed to
	 * importSource, and it is the only event type reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "CustomersExclusiveGroup";

	/**
	 * Chooses between PERSIST, MERGE and REMOVE in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; any other value makes both skip the entity write.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(CustomersExclusiveGroup.class);
	// the following property (readonly) marks the actual version of an entity as the latest import
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Created by init for each run and closed in run's finally block, or in the cleanup after init
	 * when no configuration comes back.
	 */
	private EntityManager em;
	/**
	 * Set for each export page from createExportFileComponents; the finally block closes this
	 * stream and out only when this one is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the path returned for the latest export page before it is renamed, so getExportPath
	 * reports that pre-rename path.
	 */
	private Path exportPath;
	/**
	 * Configured in init with an indent of 4 before the transformer is created.
	 */
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it is passed to import, export and report
	 * calls and closed in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export page: it is cleared before each page is filled and again when the
	 * run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public Status getExportStatus ( ) {
		return exportStatus;
	}

	public void setExportStatus ( Status exportStatus ) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport ( ) {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize ( ) {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run ( ) {
		// Runs without an initialization listener, so no progress steps are reported to a job
		// engine.
		run(null);
	}

	public void run ( IEntityImportInitializationListener  importListener) {
		// Without the interchange service nothing is claimed or opened, so there is nothing to
		// clean up.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// If the running flag is already taken, the method only removes its progress bar and
		// leaves the running execution untouched.
		if(!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// do the init 
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw; in either case the finally block closes any entity
		// manager already opened and releases the flag, and a thrown exception then leaves run.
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
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ..." ,
						DATA_INTERCHANGE_NAME, 
						Thread.currentThread().getName().toUpperCase(), 
						getFilePath());				
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME+" load.", 0.4, 0.45, 0,
							0);
				}
				// The matching files are listed once before the loop. Replacing fileURL with each
				// concrete absolute path therefore does not change the list, and from here on
				// getFileURL and getFilePath name the current file.
				for (final File f : getFilesMatchingThePattern(this.getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					
					// Called once per file with the shared entity manager; the default body is
					// empty.
					setLookupCaches(em);
					
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}" , DATA_INTERCHANGE_NAME, this.getFileURL());
					}

					final InputStream contents = dataInterchange.openStream(this.getFileURL());
					// The bytes reported by available() serve as the progress length, with an
					// average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + this.getFileURL().getPath());

					// The result is treated as an IEntityCover array below; a null result skips
					// persisting but still runs the post functions.
					result = dataInterchange.importSource(smooks, contents, (MAIN_ENTITY_NAME + "List"), "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, this.getFileURL(), Duration.between(start, end));
					}
	
					// here we start a persists transaction and we handle the exceptions
					if (result != null) {
						
						final int resultLength = ((IEntityCover[]) result).length;

						// Opens one transaction per file; each step commits full blocks, and
						// finishDatabaseTransaction commits the remainder.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						
						// here we are doing the real work:
						for (int j = 0; j < resultLength; j++ ) {
							 doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
	
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(Direction.IMPORT, em);
					
					// The source file is deleted only when no exceptions are recorded and
					// DeleteFileAfterImport is set; otherwise the errors are reported.
					if (! getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				// EXPORT

				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME );
				}
				
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.class);
				Root<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.class);
				// Ordering by id keeps the offset paging through setFirstResult stable between
				// pages.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> allResults = null;
				// Example: with a block size of 500 and 1200 rows, pages at offsets 0, 500 and
				// 1000 return 500, 500 and 200 rows. The query at offset 1200 returns nothing and
				// ends the loop, leaving three files.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomersExclusiveGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					if(allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						
						// Index 0 holds the path, index 1 the file stream and index 2 the stream
						// that receives the serialized text.
						Object [] data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
						
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						
						// Progress length is ten units per record with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
	
						// The whole page is serialized into memory first and then written as UTF-8
						// bytes in one call.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name is the written name without its last three characters, so
						// a 12-character name becomes 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length()-3));

						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// exportPath is still null when the very first page is empty, so no file
						// is deleted then.
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				
				} while(allResults != null && allResults.size() != 0);
				
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
				
			}
			
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (java.io.FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, this.getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);

			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes out before file, in the same order used after each export page.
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
			// These flags and cleanups run whatever the outcome, so a failed run still frees the
			// running flag for the next call.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}" ,
						DATA_INTERCHANGE_NAME, 
						Thread.currentThread().getName().toUpperCase(), 
						getFilePath(),
						Duration.between(startTask, endTask));				
			}
		}
	}

	protected DataInterchangeConfiguration init(Direction direction) {
		// The configuration is looked up under the upper-case key, while the base paths come from
		// the shared DATAINTERCHANGE section and default to an empty string.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERSEXCLUSIVEGROUP", null);

		String expBasePath, impBasePath;
		expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try { Thread.sleep(500); } catch (InterruptedException  e) { }

		// Any exception while building the transformer or opening the entity manager makes init
		// return null, and run treats that as a failed start.
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			// init smooks factory
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// For export the configured file name is used as is. For import it may be a pattern, which
		// getFilesMatchingThePattern resolves.
		if (direction == Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// check if import files available
				File[] list = getFilesMatchingThePattern(this.getFileURL());
				// With no matching file, init returns null, so run closes the entity manager and
				// returns without marking a failure.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					// end as there is no file to import
					return null;
				}

			} catch (URISyntaxException e) {
				// A malformed path is only logged, and init goes on to return the configuration.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		// The superindex flag is set on the entity manager for this interchange, which requires it
		// to be an ICustomEntityManager.
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The configuration file is read from this class's bundle, e.g.
				// "smooks/CustomersExclusiveGroup-export.xml"; only imports register this object
				// as the event listener.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// if DEBUG Modus on create a Report
				if (log.isDebugEnabled()) {
					// A report is written only when debug logging is on and a report directory is
					// configured, e.g. to "<dir>/CustomersExclusiveGroup-import-report.html".
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (! directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// The checked failure becomes a RuntimeException; because it is thrown from init,
				// run's cleanup after init still closes the entity manager and frees the flag.
				throw new RuntimeException("The smooks configuration file " + "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * You can override this method to execute post functions after import or export. 
	 * 
	 * @param direction - IDataInterchange.Direction.IMPORT or IDataInterchange.Direction.EXPORT
	 * @param entityManager - EntityManager used for the import or export
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}
	
	protected void logImportException(IEntityCover entityCover, Exception eLocal, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown 1-based, so the first cover appears as #1 of the total.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, eLocal);
		String message = null;
		if(eLocal instanceof ConstraintViolationException) {
			// message is reassigned for each violation, so only the last violation is logged and
			// sent to the monitor.
			for(ConstraintViolation<?> constraint : ((ConstraintViolationException)eLocal).getConstraintViolations()) {
				Object value = constraint.getInvalidValue();
				if(log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", 
							constraint.getLeafBean(),
							constraint.getPropertyPath(),
							value,
							constraint.getMessage());
				}
			}
		} else {
			if(eLocal instanceof MissingReferenceException) {
				if(log.isErrorEnabled()) {
					message = MessageFormat.format(
							"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), 
							eLocal.getMessage(),
							entityCover.getClass().getCanonicalName());
				}
			} else {
				if(log.isErrorEnabled()) {
					message = MessageFormat.format(
							"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), 
							entityCover.getClass().getCanonicalName());
				}
			}
		}
		// The formatted message exists only when error logging is enabled, but the exception is
		// remembered in every case.
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(eLocal);
	}

	/**
	 * You can override this method to add your blobs.
	 * 
	 * @param entityCover - this is needed to add current blobs to.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing first detaches entities left from a previous file before the new transaction
		// begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, yet the transaction is still begun and a
		// counter returned so finishDatabaseTransaction can commit.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}
	
	/**
	 * You can override this method to implement your own format specific import logic.
	 * 
	 * @param entityManager        - the EntityManager used for persisting
	 * @param entityCover          - the EntityCover to persist
	 * @param counter              - the current value and the max value
	 * @param importListener       - used for status update to job engine
	 * @param dataInterchange     - the datainterchangeservice used for imports and exports
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,  IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// after every block of entries commit and begin a new transaction
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Example: with a block size of 100, commits happen before records 100, 200 and so on; at
		// counter.current 0 the second condition prevents a commit.
		if (counter.current % blocksize == 0 && counter.current>0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results." , DATA_INTERCHANGE_NAME);
			}

			// Passes false here; finishDatabaseTransaction passes true for the last commit.
			commitToDatabase(entityManager, false, counter.current);
			
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);
		
		// A failing cover is logged and remembered, and the counter still advances, so the
		// remaining covers are processed.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch(Exception eLocal) {
			logImportException(entityCover, eLocal, counter.current, counter.total);
		}			
		
		counter.current++;

		// Pauses for 200 ms after every 42nd record.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException  e) {
			}
		}

		// get a possible listener for the progressbars notified, in both the
		// following cases
		long thisStepTime = System.currentTimeMillis();
		// The listener hears on every getInitializationSubStepNotifySize-th record, or when more
		// than 2500 ms have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME,0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Reports the final count before the last commit, which covers records after the last full
	 * block.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME,0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * The base body raises nothing; a MissingReferenceException thrown here is reported by
	 * logImportException with its own message.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCustomersCover = (entityCover instanceof CustomersExclusiveGroupCover);
	}
	
	/**
	 * Writes one entity in its own transaction. After the commit, when the mode is not REMOVE and
	 * the marker property name is non-empty, a second, pessimistically locked transaction sets the
	 * marker to 0 on every row of the entity's class that has 1, then sets it to 1 for this
	 * entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// Merging first makes a detached entity managed, so remove can accept it.
			em.remove(em.merge(entity));
		}

		if(log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if(log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();

			// deactivate marker on all other entities of same entity class type
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			// activate marker on current entity
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
			.setParameter("id", getId(entity)).executeUpdate();

			if(log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}

		if(log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}
	
	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a non-string id makes this throw
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export passes only rows of the queried entity class, so the cast matches in that path.
		return new CustomersExclusiveGroupCover((net.pelnono.app.pos.common.entities.CustomersExclusiveGroup)entity);
	}
	
	protected void setLookupCaches(EntityManager em) {
	}
	
	/**
	 * Only an exact, case-sensitive match on the main entity name returns true.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}


}
