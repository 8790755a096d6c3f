/*
 * Imports CustomerGroupHead entities from files into the businessdata persistence unit, or exports
 * them in blocks to files, as a worker runnable that a data interchange service drives. run first
 * claims the export-running flag, and init then loads the configuration, opens the entity manager
 * and the smooks object, and resolves the file URL. The direction then picks either a per-file
 * import loop, with one transaction per file, or a paged export loop that writes one file per
 * block. The entity manager, smooks object, export path and output streams are instance fields
 * that run and init share, so one instance handles one run at a time. The protected hooks further
 * down persist records one by one with periodic commits, log failed records and send progress
 * notices.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupHeadCover;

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

@SuppressWarnings("restriction")
public class CustomerGroupHead extends WorkerThreadRunnable {

	/**
	 * Used as the prefix of log lines, as the name passed to setName, and to build the smooks
	 * configuration path and report file name, e.g. smooks/CustomerGroupHead-export.xml.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerGroupHead";

	public CustomerGroupHead() {
		super();
		log.debug("instantiated");
		super.setName(DATA_INTERCHANGE_NAME);
	}

	/* start of Boilerplate */
	/**
	 * The Main-Entity name must have exactly the name of the corresponding DTO.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerGroupHead";

	/**
	 * Import mode: {PERSIST | MERGE | REMOVE}.
	 */
	private static String importMode = "PERSIST";

	/**
	 * The logger.
	 */
	private static final Logger log = LoggerFactory.getLogger(CustomerGroupHead.class);

	/**
	 * Name of the property in {@link MAIN_ENTITY_NAME} that marks the latest
	 * import. Blank means: latest imports are not made explicitly
	 * transparent.
	 */
	private static String markerPropertyForLatestImport = "";

	/**
	 * Name of the property in {@link MAIN_ENTITY_NAME} that marks the latest
	 * export. Blank means: latest exports are not made explicitly
	 * transparent.
	 */
	private static String markerPropertyForLatestExport = "";

	/* end of Boilerplate */

	/**
	 * The entity manager.
	 */
	private EntityManager em;
    
	/**
	 * The file to store the exported documents into.
	 */
	private OutputStream file;

	/**
	 * The stream writer to write the documents into the file system.
	 */
	private OutputStream out;

	/**
	 * The path of the export file.
	 */
	private Path exportPath;

	/**
	 * The transformer factory.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * The transformer.
	 */
	private Transformer transformer;
	/**
	 * The smooks.
	 */
	private Object smooks;
	/**
	 * Starts as IDLE and only changes through setExportStatus in the code shown here.
	 */
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
	/**
	 * Holds only the covers of the current export block; it is cleared before each block is
	 * filled, when run ends, and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// run clears the same state in its finally block; this repeats it when the object is
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an import listener, so no initialization-step notifications are sent.
		run(null);
	}

	/**
	 * The function to import or export entities.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Without a data interchange service nothing can be opened, so the run stops before it
		// touches the running flag or the progress bar.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		
		// Export dispatches the data sets into ImportExport Documents
		// so one run instance can process the contents of one instance's input stream only successively!
		if (!setExportRunningIfIdle()) {
			// Another run on this instance holds the flag; this call removes the progress bar and
			// returns without waiting.
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
	    
		// prepare / initialize the import or export
		DataInterchangeConfiguration configuration = null;
		// init returns null on any failure it handles; the finally block then closes an entity
		// manager that may already be open, removes the progress bar and releases the running
		// flag, and it also does this when init throws, e.g. for a broken smooks file.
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
		// Stops after the cleanup, since init has already logged the reason.
		if (configuration == null) {
			return;
		}

		// -- check internal state initialisation / processing --
		Instant startTask = Instant.now();
		// Monitoring starts only after a successful init, so monitorEnd in the finally block below
		// always has a matching start.
		monitorStart();
				
		try {
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			
			log.info(this.getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (this.getDirection() == IDataInterchange.Direction.IMPORT) {

				if(importListener != null) {
					// Passes fixed bounds 0.4 and 0.45 with zero counts; the persisting hooks
					// below pass 0.4 and 0.5 with real counts.
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				
	    		// always dispatch the list, cause the filter pattern must be validated as the very first comparison!
				File[] files = getFilesMatchingThePattern(this.getFileURL());			
				// Each match replaces the instance's file URL, so later calls such as getFilePath
				// and deleteFile refer to the file being processed.
				for(File f : files) {
					
					// each file in the folder can be processed by the same instance of this obj
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// Lookup caches are refreshed once per file; the hook does nothing here.
					setLookupCaches(em);
					
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME, this.getFileURL());

					// The value from available() sets the progress length before any byte is read.
					InputStream contents = dataInterchange.openStream(this.getFileURL());
					// as avgElementSize is set to measure 10 Bytes / sec set length accordingly 
					setLength(contents.available());
					setAvgElementSize(10);

					monitorProgress("going to import " + contents.available() + " Bytes from file " + this.getFileURL().getPath());

					// Each file is imported in its own transaction on the shared entity manager;
					// an exception jumps to the catch below, so earlier files stay committed and
					// the remaining files are not processed.
					em.getTransaction().begin();
					
					// The smooks object from init reads the stream as UTF-8; for imports this
					// instance was registered as event listener in init.
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					
					em.getTransaction().commit();

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME,
								this.getFileURL(), Duration.between(start, end));
					}

					// Post functions run after the commit; the hook is empty here.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// report errors, if any; otherwise optionally delete the imported file
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
						}
				    }
				}
			} else {
				
				// retrieve the main document and process it.
				// start to create the import export file main document
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
	
				// process entity by entity
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroupHead> criteriaQuery = criteriaBuilder.createQuery(
					net.pelnono.app.pos.common.entities.CustomerGroupHead.class			
				);
				Root<net.pelnono.app.pos.common.entities.CustomerGroupHead> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerGroupHead.class);
				// Ordering by id keeps the pages stable, so the offset paging below returns each
				// row once while the table does not change.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroupHead> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerGroupHead> allResults = null;
				
				// Each block of this size becomes its own export file.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Trace for 250 rows and a block size of 100: offsets 0, 100 and 200 return 100,
				// 100 and 50 rows, cnt ends at 250, and the fourth query at offset 250 is empty
				// and ends the loop.
				do {

					TypedQuery<net.pelnono.app.pos.common.entities.CustomerGroupHead> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
	
						// createExportFileComponents returns path, file stream and output stream
						// in this order; the casts depend on that layout.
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
							// wrapInCover casts to the CustomerGroupHead entity, which matches the
							// query's result type.
							entityCoverList.add(wrapInCover(entity));
						}
						
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);

						// Progress length for the block scales with its record count, e.g. 50
						// records give a length of 500.
						setLength(count*10);
						setAvgElementSize(1);

						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
			
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The list is copied into a Vector for exportSource, and the whole
							// block is rendered into memory before one write.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The streams are closed here for each block, but the fields keep their
						// references, so the finally block closes the last pair again.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the written file's name; renameFile
						// then moves the file to that name and returns the final path.
						newname = newname.substring(0, newname.length() - 3);
						// rename the export file
						Path targetExportPath = renameFile(exportPath, newname);

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
										
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the number of records in this block.
						updateProgressBar(count);
						
					} else if (exportPath != null) {
						// Reached on an empty page after at least one block has set exportPath,
						// which still holds the name the last block's file had before its rename.
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
								DATA_INTERCHANGE_NAME, exportPath.getFileName());
						
						log.info(msg);
						monitorProgress(msg);
					}
					
					// An empty or null page is the loop's only regular exit; an exception leaves
					// it through the catch below.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
					
				} while (true);
				
			}
			
			// -- check internal state finalize --
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME,
					this.getDirection().name(), Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			// A missing file is logged and monitored but not remembered, and the execution is not
			// marked as failed, unlike the general case below.
			log.error(this.getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					this.getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported at once and marks the execution as failed.
			log.error(this.getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);

			monitorError(e);
			
			this.rememberException(e);
			this.reportErrors();
			setExecutionFailed(true);
		} finally {
			// file and out are set together from the same array, so a non-null file means out is
			// set as well.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the smooks object that init opened.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);

			// setExportIdle comes after the cleanup steps, so the next run call can claim the
			// flag; monitorEnd pairs with monitorStart.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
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

	/**
	 * @param direction
	 *            defines whether this is an import or an export.
	 * @return - the configuration POJO.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// initialize
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("CUSTOMERGROUPHEAD", null);
		// The base paths come from the DATAINTERCHANGE configuration section; the file name from
		// the CUSTOMERGROUPHEAD interchange configuration is appended after a slash.
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "import-Basepath", "");

		// give the service some time to deploy itself in case of a multi-input
		// export.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// indent-number is a factory attribute, so it has to be set before newTransformer
			// creates the transformer.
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
			// Any failure while setting up the transformer or opening the businessdata entity
			// manager makes init return null, which run treats as an abort.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();			
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// determine the file to process
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Exports do no existence check; run creates the files later, one per block.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				
				// for the first check do not handle as pattern, but an explicit filename
				// the watcher service returns the explicit filename, when matching
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Used as an existence check; with no match init returns null and run cleans up
				// without importing.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}

			} catch (URISyntaxException e) {
				// A malformed URI is only logged; init goes on and returns the configuration.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();

		// load the smooks configuration file from the bundle
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The configuration name depends on the direction, e.g.
				// smooks/CustomerGroupHead-import.xml for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this instance as event listener; exports hand covers
					// to exportSource directly.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Report files are enabled only while debug logging is on and the service names a
				// report directory, e.g. that directory plus
				// /CustomerGroupHead-export-report.html.
				if (log.isDebugEnabled()) {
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
				// A broken configuration is rethrown unchecked; because configuration stays null,
				// the finally block around the init call in run still cleans up.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	/**
	 * @return path of export file
	 */
	public Path getExportPath() {
		return this.exportPath;
	}

	/* start of Boilerplate 'provideImportListener' */

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}
	
	/**
	 * Logs a failed record by its 1-based position, e.g. current 0 of total 10 prints #1/10, picks
	 * a message by exception type, and always remembers the exception, which later triggers
	 * reportErrors in run and keeps the import file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {

		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException violationException = (ConstraintViolationException) exception;

			// The message is rebuilt for each violation, so the text logged afterwards comes from
			// the last violation in the loop.
			for (ConstraintViolation<?> violation : violationException.getConstraintViolations()) {

				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported."
						+ " A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}"
						+ System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context before the transaction opens, so entities from earlier steps
	 * are detached, and returns the counter that the step and finish methods update; an empty list
	 * is reported as a monitored error, but the transaction still opens.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}

		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size must be positive because it is used as a modulus.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// When a nonzero multiple of records is done, e.g. 500 or 1000 with a block size of 500,
		// an intermediate commit runs before the next record; the final commit in
		// finishDatabaseTransaction passes true instead of false.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// The static import mode picks the operation; with PERSIST as declared, every record
			// is persisted. An exception from validation or persisting is logged for that record
			// and does not stop the import.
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
		// The counter also advances for failed records, so commit and notify intervals count
		// attempts.
		counter.current++;
		if (counter.current % 42 == 0) {
			// give the system a short breath after 42 records have been persisted
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// A notice goes out at each multiple of the listener's sub-step size, or when more than
		// 2.5 seconds have passed since the last one, e.g. after a 3-second gap even off the
		// multiple.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500L)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		// The final listener notice comes before the closing commit and carries the number of
		// attempted records.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Hook for reference checks before persisting; a MissingReferenceException thrown here is
	 * logged per record by logImportException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof CustomerGroupHeadCover) {
		}
	}

	/**
	 * if the {@link markerPropertyForLatestImport} is determined: Latest added
	 * entities are explicitly marked using that property. Using JPQL, all
	 * previous members of that class with this characteristic are cleaned,
	 * before the new marker on that entity is stored. Both transactions are
	 * done within the same {@link EntityManager}. After this process, all
	 * Entities of this type which have that 'marker' (value being '1'), are
	 * exactly from the latest import operation.
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange 
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// In REMOVE mode the entity is merged first, so remove gets a managed instance.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = this.getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			// Marking runs in its own transaction after the data commit; the lock property is set
			// on the entity manager before both bulk updates.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// The entity's simple class name and the marker property are joined into JPQL, so the
			// marker must be a property name of that entity.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so the entity's id must be a String.
		return (String) EntityUtils.getIdValue(entity);
	}



	/* end of Boilerplate */

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast needs the CustomerGroupHead entity; any other IEntity type throws
		// ClassCastException.
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupHeadCover((net.pelnono.app.pos.common.entities.CustomerGroupHead) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {

	}

	public boolean reactsToEventType(String eventType) {
		// Matches only the exact main entity name, case-sensitive.
		return (MAIN_ENTITY_NAME.equals(eventType));
	}
}
