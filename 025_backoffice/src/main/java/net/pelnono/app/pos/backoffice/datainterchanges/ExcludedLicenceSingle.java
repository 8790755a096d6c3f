/*
 * Moves ExcludedLicence entities between the business database and files, in either direction, as
 * a worker runnable. init reads the interchange configuration, opens an entity manager, sets the
 * file location and opens the direction-specific Smooks configuration. run then takes one of two
 * paths. Import parses each file that matches the import name into entity covers and stores them
 * in one transaction per file, committing in blocks. Export pages through all rows ordered by id
 * and writes each page to its own file. Both paths share the fields em, smooks, file, out,
 * exportPath and entityCoverList, and release them in run's finally block.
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
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.ExcludedLicenceCover;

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
 * One instance holds the entity manager and parser handle for a single run, and run returns early
 * when the export-running flag cannot be set.
 */
public class ExcludedLicenceSingle extends WorkerThreadRunnable {

	/**
	 * Used as the thread name, as the tag in log lines, in the Smooks resource path and as the key
	 * when asking the interchange for block size, superindex and report settings.
	 */
	private static final String DATA_INTERCHANGE_NAME = "ExcludedLicenceSingle";


	
	public ExcludedLicenceSingle() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	

	/**
	 * Compared with incoming event types in reactsToEventType and printed in import error lines.
	 */
	private static String MAIN_ENTITY_NAME = "ExcludedLicence";

/* 
* Controls the kind of persistence Merge / Persist / Remove
*/
	private static String importMode = "MERGE";
	
	private static final Logger log = LoggerFactory
			.getLogger(ExcludedLicenceSingle.class);

	/**
	 * Read back through getMarkerPropertyForLatestImport and spliced in as the column name of the
	 * latest-import update queries.
	 */
	private static String markerPropertyForLatestImport="";
	private static String markerPropertyForLatestExport="";

	
	/**
	 * Opened in init, used both for import transactions and export queries, and closed in run's
	 * finally block.
	 */
	private EntityManager em;
	/**
	 * file and out are the two streams returned by createExportFileComponents for the current
	 * export block; both are closed after each block and closed again in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Kept across export blocks; when a page comes back empty, its current value is what
	 * deleteFile receives.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance(); 
	/**
	 * Configured in init for indented UTF-8 standalone XML output.
	 */
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; every importSource, exportSource, setEntityManager
	 * and enableReport call takes it, and close releases it.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Refilled for each export block and copied into a Vector before exportSource is called.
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

	

	
	/**
	 * Clears the cover list and the removed-entity record when the instance is garbage collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runs with no listener, so none of the initialization-step notifications are sent.
	 */
	@Override
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		// Fetched once and reused by every step below; without it nothing is opened, so nothing
		// needs cleanup.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// When the running flag cannot be set, only the progress bar is removed; the flag itself
		// is left to the run that holds it.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",
					DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		Object result = null;
		DataInterchangeConfiguration configuration = null;
		// This finally block handles both a null return and an exception from init, such as the
		// RuntimeException for a broken Smooks configuration. The main try/finally further down
		// has not been entered yet, so it would not close em or reset the export flag.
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

		// Start time used for both the success log and the debug end log.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...",
					DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange ExcludedLicenceSingle load.", 0.40, 0.45, 0, 0);
				}

				// The configured import name is expanded into matching files, and each file is
				// processed in turn. fileURL is overwritten with that file's absolute path, so
				// openStream, getFilePath and deleteFile all refer to the current file.
				for (File f : this.getFilesMatchingThePattern(this.getFileURL()) ) {
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);
					result = null;
	
					// start performance watch
					Instant start = Instant.now();
					
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME,getFileURL());
					
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The progress length is the byte count reported by available(), with an
					// average element size of 10.
					this.setLength(contents.available());
					this.setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());

					// A non-null result is an array of IEntityCover; null skips the database step,
					// but post functions and error handling still run for the file.
					result = dataInterchange.importSource(smooks, contents,
							"ExcludedLicenceList", "UTF-8"	);


					// stop performance watch
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", 
								DATA_INTERCHANGE_NAME, getFileURL(), 
								Duration.between(start, end));
					}
					
					if (result != null) {

						// One transaction per file. doDatabaseTransactionStep stores each cover
						// and commits at block boundaries, and finishDatabaseTransaction makes the
						// final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, ((IEntityCover[])result).length, importListener);
						for (int i=0; i<((IEntityCover[])result).length; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[i], counter,	importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// The file is deleted only when no exception has been remembered; otherwise
					// errors are reported and the file stays.
					if(!this.getExceptions().isEmpty()){
						reportErrors();
					}else if(this.isDeleteFileAfterImport()){
						deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
					}
				}

			} else { // EXPORT

				if(log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);


				// Selects every ExcludedLicence ordered by ascending id. The fixed order is what
				// lets the offset paging below visit each row once.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.ExcludedLicence> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.ExcludedLicence.class);
				Root<net.pelnono.app.pos.common.entities.ExcludedLicence> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.ExcludedLicence.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.ExcludedLicence> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt=0; // cumulated number of exported records
				List<net.pelnono.app.pos.common.entities.ExcludedLicence> allResults = null;
				// Page size of each export block, taken from the interchange configuration.
				int numOfEntries = configuration.getExportBlocksize(); 
				monitorProgress("going to export in blocks of "+numOfEntries+" records");

				/*
				 * export in blocks 
				 */
				do {
					// The offset is the running total. With block size 100 and 250 rows, the
					// queries at offsets 0, 100 and 200 return 100, 100 and 50 rows. The query at
					// 250 is empty and ends the loop with cnt at 250.
					TypedQuery<net.pelnono.app.pos.common.entities.ExcludedLicence> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && ! allResults.isEmpty() ) {

						int count = allResults.size();
						cnt += count;

						// A new export file is created for every non-empty page, so 250 rows with
						// block size 100 give three files.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if(log.isTraceEnabled()) 
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if(log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress length is ten units per record with element size 1; for a
						// 100-record block that is 1000.
						this.setLength(count * 10);
						this.setAvgElementSize(1);
						/*
						 * retrieve the root entity count
						 */
						if(log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME,Integer.toString(count));

						// The whole block is serialized into memory, then written out as UTF-8
						// bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null){
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename. The final name is the
						// generated name with its last three characters removed.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath,newname.substring(0, newname.length()-3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt +" records so far to file "+targetExportPath.toAbsolutePath().toString());

						// Advances the progress bar by this block's record count.
						updateProgressBar(count);
					} else { // no data in resultset for block representation
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME );
				monitorProgress("finally exported " + cnt +" records");
			} // end of EXPORT
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is logged and reported to the monitor only; unlike the general case,
			// it is not remembered and the run is not marked failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (final Exception e) {
			// Any other failure is logged, remembered, reported and flags the execution as failed;
			// cleanup follows in finally.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Runs on every path after init succeeded, releasing streams, the Smooks handle and
			// the entity manager.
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
			if(log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			// Marks the run done and resets the export flag, so a later call to run can start.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", 
						DATA_INTERCHANGE_NAME, 
						Thread.currentThread().getName().toUpperCase(),
						getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}


	/**
	 * Returns the configuration, or null when the entity manager cannot be opened or no import
	 * file matches; run treats null as "abort".
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("EXCLUDEDLICENCESINGLE", null);

		String expBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
						"");
		String impBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
						"");

		try {
			// Pauses 500 ms before setup; an interruption is swallowed and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			/*
			 * one-time initializations for the datainterchange
			 */
			transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			if(log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			
			// Any exception while building the transformer or opening this entity manager is
			// logged and makes init return null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("",e);
			return null;
		}

		// The file location is the direction's base path, a slash and the configured file name.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// test on non-existing file
				File[] list = this.getFilesMatchingThePattern(this.getFileURL());
				// With no matching file, import stops here before any Smooks handle is opened. A
				// URISyntaxException is only logged, and setup carries on.
				if(list==null || list.length==0){
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
				// end of test
				
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				// Loads the configuration for the direction from this bundle, for example
				// smooks/ExcludedLicenceSingle-import.xml for IMPORT.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-"	+ direction.toString().toLowerCase() + ".xml");
				
				// Only imports register this object as event listener; reactsToEventType then
				// filters events by entity name.
				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);
				
				// Hands em to the interchange for this handle, so merges made during parsing use
				// the same persistence context.
				dataInterchange.setEntityManager(smooks, em);
				
				// The HTML report is enabled only under debug logging, e.g.
				// <directory>/ExcludedLicenceSingle-export-report.html.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					
					if (! directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/"
						+ DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
						+ ".xml seems to contain an error.");
			} catch (SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/"
						+ DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
						+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}


	public Path getExportPath() {
		return exportPath;
	}


	/** 
	 * Actions that should be performed after a datainterchange has finished.
	 * For instance, update latest export date of an entity. 
	 * 
	 * @param direction - the datainterchange direction (import/export)
	 */ 
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}	
	
	
	/**
	 * Method to log exceptions occurring during import of an entity. 
	 * 
	 * @category logging
	 * 
	 * @param 	entityCover
	 * 			- The entity that could not be imported.
	 * 
	 * @param 	exception
	 * 			- The exception that occurred during import.
	 * 
	 * @param	currentNumberOfRecords
	 * 			- The current number of records read.
	 * 
	 * @param 	totalNumberOfRecords
	 * 			- The overall number of records.
	 */
	protected void logImportException(IEntityCover entityCover,
			Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		
		// The record number is printed one-based: with current 2 and total 10 the line reads
		// "#3/10".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		
		String message = null;
		
		// The message text depends on the exception type: constraint violations, a missing
		// reference, or anything else.
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> violations = ((ConstraintViolationException) exception)
					.getConstraintViolations();

			for (ConstraintViolation<?> violation : violations) {
				Object value = violation.getInvalidValue();

				if (log.isErrorEnabled())
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(),
							value, violation.getMessage());
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator() + "{1}"
								+ System.lineSeparator(), exception
								.getMessage(), entityCover.getClass()
								.getCanonicalName());
		} else {
			if (log.isErrorEnabled())
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}"
								+ System.lineSeparator(), entityCover.getClass()
								.getCanonicalName());
		}


		// message stays null when error logging is off, but the exception is remembered either
		// way. That later triggers reportErrors and keeps the import file.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		rememberException(exception);		
	}
	
	
	/**
	 * Hook called before each record is stored; empty for this entity.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	
	/**
	 * Clearing detaches anything left from a previous file before the single transaction for this
	 * file begins.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();

		counter.total = entityCoverListSize;
		// An empty result is reported as an error, yet the transaction is still opened and later
		// committed.
		if (counter.total == 0)
    		monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "
					+ DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}

		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager,  IEntityCover entityCover, DataInterchangeCounter counter, 
				IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The interchange's import block size is read again for every record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		
		// With block size 100, commits happen just before records 100 and 200 are stored. 250
		// records get their final commit in finishDatabaseTransaction at count 250.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if(log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if(log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current );
		}

		addBlobs(entityCover);

		// Per-record failures are caught and logged, so the remaining records still go through and
		// the counter still advances.
		try {
			validateEntity(entityCover);
			// importMode is MERGE unless changed, so covers normally go to
			// mergeIntoExistingEntities.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				this.removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e,counter.current, counter.total);
		}

		counter.current = counter.current + 1;
		
		// After every 42nd record the thread pauses 200 ms; an interruption is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		
		// The listener is notified when the count hits a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null
				&& (counter.current % importListener
						.getInitializationSubStepNotifySize() == 0 || (thisStepTime
						- counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME,
					0.40, 0.50, counter.current, counter.total);
		}
			
	}
	
	
	/**
	 * The last notification reports the final count before the closing commit.
	 */
	protected void finishDatabaseTransaction (EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
	
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "
					+ DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
		
		commitToDatabase(entityManager, true, counter.current);
	}


	/**
	 * Validates an {@link IEntityCover}.
	 * 
	 * @category validation
	 * 
	 * @param 	entityCover
	 * 			- The entity that needs to be validated.
	 * @throws 	MissingReferenceException 
	 * 			- If a referenced entity is missing.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {

		// No checks are made for this cover type, so this never throws.
		if (entityCover instanceof ExcludedLicenceCover)
		{
		}
	}

	
	/**
	 * Stores one entity in its own committed transaction. If a marker column is configured and the
	 * mode is not REMOVE, a second transaction clears the marker on every row and sets it on this
	 * entity's id.
	 */
	protected void persistAndMarkAsLatestImport (EntityManager entityManager, IEntity mainEntity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", this.DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			entityManager.persist(mainEntity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, mainEntity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(mainEntity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", this.DATA_INTERCHANGE_NAME);
		}
		
		entityManager.getTransaction().commit();
		// This local copy shadows the static field of the same name.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && ! markerPropertyForLatestImport.isEmpty()) {
			/*
			 * Mark this entity as latest import if user chose merge or persist. For removal objects are deleted from
			 * the database and thus do not need to be marked as latest import.
			 */
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", this.DATA_INTERCHANGE_NAME);
			}
			
			// The pessimistic-lock property is set on the entity manager before the two marker
			// updates run.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Unmark all latest import entities
			Query query = entityManager.createQuery("update " + mainEntity.getClass().getSimpleName()
					+ " set " + markerPropertyForLatestImport + " = 0 WHERE "
					+ markerPropertyForLatestImport + " = 1");
			query.executeUpdate();

			// Mark this entity as latest import
			query = entityManager
					.createQuery("update " + mainEntity.getClass().getSimpleName()
							+ " set " + markerPropertyForLatestImport + " = 1 where id= :id");
			// The id is read through getId, which casts the entity's id value to String.
			query.setParameter("id", this.getId(mainEntity));
			query.executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", this.DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", this.DATA_INTERCHANGE_NAME);
		}
	}
	
	
	protected String getId(IEntity iEntity) {
		return ((String) EntityUtils.getIdValue(iEntity));
	}




	protected IEntityCover wrapInCover(IEntity entity) {
		// Export entities are cast to ExcludedLicence before wrapping; an entity of another type
		// would throw ClassCastException.
		return new ExcludedLicenceCover((net.pelnono.app.pos.common.entities.ExcludedLicence) entity);
	}
	
	
	/**
	 * Hook run before each import file; empty for this entity.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact entity name "ExcludedLicence".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
