/*
 * Runs one data interchange for customer entities, importing records from matching files into the
 * database or exporting them to files, on a worker thread. The run method gates each run on an
 * idle export status and calls init to load the configuration, open an entity manager and open a
 * smooks handle. On import, each matching file is parsed into an array of entity covers and
 * written in one transaction with periodic commits. On export, rows are read in id order in pages
 * and each page is written to its own file. The shared fields em, smooks, file, out and exportPath
 * are set during a run and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerCover;
import net.pelnono.app.pos.common.entities.Mcustomer;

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
 * Each run works on instance fields that are set in init or in the export loop, so one instance
 * should not run twice at once; the export-running check at the start of run guards against this.
 */
public class Customer extends WorkerThreadRunnable {

	private final static String DATA_INTERCHANGE_NAME = "Customer";
	public Customer() {
		LOG.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared with incoming event types in reactsToEventType and used as the entity label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Mcustomer";
	/**
	 * Selects the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * PERSIST inserts, MERGE merges into existing rows and REMOVE deletes; any other value writes
	 * nothing.
	 */
	private static String importMode = "MERGE";
	private final static Logger LOG = LoggerFactory.getLogger(Customer.class);
	/**
	 * Read through getMarkerPropertyForLatestImport; persistAndMarkAsLatestImport runs its marker
	 * update only when this is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init for the businessdata unit, used for all reads and writes of one run, and
	 * closed in run's finally block, or earlier when init returns null.
	 */
	private EntityManager em;
	/**
	 * The file stream and its wrapping stream for the export block being written; both are closed
	 * after each block and again in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the latest export block file, taken from createExportFileComponents before its
	 * rename.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open in init; it is passed to importSource,
	 * exportSource and setEntityManager and is released with close in run's finally block.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for each export block: cleared, filled with one cover per fetched entity, then copied
	 * into a Vector for exportSource.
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
	 * Runs only when the object is garbage collected, dropping any covers and removed entities
	 * still held.
	 */
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		LOG.debug("finalize called");
	}

	/**
	 * Runnable entry point with no listener, so import progress is not reported to any
	 * initialization listener.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * Import or export, chosen by getDirection. Init and the configuration checks come first; only
	 * when both succeed does the monitored try block run, whose finally always closes streams,
	 * smooks and the entity manager and returns the export status to idle.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			LOG.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Refuses a second concurrent run; the progress bar is removed, but the status is left
		// untouched because the active run owns it.
		if (!this.setExportRunningIfIdle()) {
			LOG.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// init runs before the try block. If it fails, with null or a RuntimeException from a faulty
		// smooks file, the entity manager is closed and the export status is reset here.
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// A null configuration means init logged a problem, or threw before returning; the
			// resources init may have opened are released here, because the main finally block is
			// never reached.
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
			if (LOG.isDebugEnabled())
				LOG.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			LOG.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				
				
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Customer load.", 0.4, 0.45, 0, 0);
				}
				
				// Each file matching the configured pattern is imported in turn, and the file URL
				// is replaced by that file's absolute path so later calls such as deleteFile act
				// on it.
				for (File f : this.getFilesMatchingThePattern(getFileURL())) {
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					Object result = null;
					// Hook called before each file; its body in this class is empty.
					setLookupCaches(em);

					Instant start = Instant.now();
					if (LOG.isDebugEnabled())
						LOG.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// The byte count reported by the stream is used as the progress length, with
					// an average element size of 10.
					this.setLength(contents.available());
					this.setAvgElementSize(10);
					monitorProgress("going to import " 
							+contents.available() 
							+" Bytes from file " + getFileURL().getPath());
					
					// The smooks handle parses the stream as UTF-8 and returns the covers gathered
					// under McustomerList; a null result skips the database step for this file.
					result = dataInterchange.importSource(smooks,
							contents,
							"McustomerList",
							"UTF-8");
					if (LOG.isDebugEnabled()) {
						Instant end = Instant.now();
						LOG.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					if (result != null) {
						int enCLStart = 0;
						int enCLEnd = ((IEntityCover[]) result).length;

						// One transaction covers the whole array: startDatabaseTransaction begins
						// it, each step may commit in blocks, and finishDatabaseTransaction makes
						// the final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, enCLEnd - enCLStart, importListener);
						for (int i = enCLStart; i < enCLEnd; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// Exceptions remembered by logImportException leave getExceptions non-empty,
					// so errors are reported and the source file is kept; the file is only deleted
					// after an error-free import.
					if (!getExceptions().isEmpty()) {
						this.reportErrors();
					}else {
						if (isDeleteFileAfterImport()) {
							this.deleteFile(Paths.get(getFilePath()),
									"DeleteFileAfterImport -");
						}
					}
				}
			} else {
				if (LOG.isDebugEnabled())
					LOG.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				// query data to export/transform into an xml file
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mcustomer> criteriaQuery = criteriaBuilder.createQuery(Mcustomer.class);
				Root<Mcustomer> beanRoot = criteriaQuery.from(Mcustomer.class);
				// Ordering by id keeps the paging by offset stable between pages.
				CriteriaQuery<Mcustomer> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<Mcustomer> allResults = null;
				
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " 
						+numOfEntries + " records");
				
				// Paging example: with a block size of 1000 and 2500 rows, offsets 0, 1000 and
				// 2000 return 1000, 1000 and 500 rows, each written to its own file; offset 2500
				// returns nothing and the loop ends.
				do {
					//build a "paged" query to limit memory consumption
					TypedQuery<Mcustomer> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt); //startPosition
					typedQuery.setMaxResults(numOfEntries); //maxResult

					allResults = typedQuery.getResultList();
					// An empty page ends the loop; if an export file path was recorded, that path
					// is deleted and the deletion logged.
					if ((allResults == null) || (allResults.isEmpty())) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat
									.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
											DATA_INTERCHANGE_NAME,
											exportPath.getFileName());
							LOG.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						// cnt is both the running total for messages and the offset of the next
						// page.
						cnt += count;
						// Returns the target path, the file stream and the stream written to, in
						// that order, for this block.
						Object data[] = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
					
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (LOG.isTraceEnabled())
								LOG.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (LOG.isDebugEnabled())
							LOG.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress for export counts 10 units per entity with an element size of
						// 1.
						this.setLength(count * 10);
						this.setAvgElementSize(1);
						if (LOG.isDebugEnabled())
							LOG.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer =  new StringWriter() ;
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole block is rendered to a string first and then written as UTF-8
						// bytes; both streams are closed before the rename so the file is
						// complete.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// rename finished xml export file(XML part ready to be processed)
						String newname = exportPath.getFileName().toString();
						// The finished file is renamed to its name without the last three
						// characters, so a name of n characters becomes its first n minus 3.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
	
						// Hook called after each export block and after each imported file; its
						// body in this class is empty.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
	
						monitorProgress("exported " + cnt + " records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
						
					}
				} while (!(allResults == null || allResults.size() == 0));
				LOG.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			LOG.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and shown on the monitor; it is not remembered as an
			// exception and does not mark the execution failed.
			LOG.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is logged, remembered, reported and marks the execution as failed.
			LOG.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			try {
				// Streams exist only if an export block was started; they may already be closed by
				// the block itself.
				if (file != null) {
					out.close();
					file.close();
				}
			} catch (IOException e) {
				LOG.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
			}
			
			if(dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (LOG.isDebugEnabled())
				LOG.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			
			// Status is reset in every case, so a later run can pass the idle check in run.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (LOG.isDebugEnabled()) {
				Instant endTask = Instant.now();
				LOG.debug("{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),  Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Loads the CUSTOMER interchange configuration and the import and export base paths, builds
	 * the XML transformer, opens the entity manager, sets the file URL for the direction, and
	 * opens the smooks handle for this direction. Returns null if the transformer or entity
	 * manager cannot be set up, or if an import finds no matching file; a broken smooks file
	 * throws a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("CUSTOMER", null);

		// The base paths default to an empty string when not configured, and the file URL is
		// always built as base path plus slash plus configured file name.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		// The half-second pause is not cut short on interruption: the InterruptedException is
		// swallowed and init continues.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// Four-space indentation and a UTF-8, standalone, text/xml output are set on the
			// transformer created here.
			this.transformerFactory.setAttribute("indent-number", 4);
			this.transformer = transformerFactory.newTransformer();
			this.transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			this.transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			this.transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			this.transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			if (LOG.isDebugEnabled()) {
				LOG.debug("initializing datainterchange factory");
			}

			if (LOG.isDebugEnabled()) {
				LOG.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			LOG.error("", e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			this.setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The configured import file name is treated as a pattern; run later loops over
				// the same matches.
				File[] filesFound = this.getFilesMatchingThePattern(this.getFileURL());
				
				if((filesFound == null) || (filesFound.length == 0)) {
					LOG.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}						
							
			} catch (URISyntaxException e) {
				// A malformed file URI is only logged and init carries on to open smooks.
				LOG.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		// Without a data interchange service no smooks handle is opened, but the configuration is
		// still returned; run has already returned early in that case.
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The smooks file is looked up in this class's OSGi bundle as
				// smooks/Customer-<direction>.xml, with the direction lowercased.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase() + ".xml");
		
				// Only imports register this object as the event listener, which then filters
				// events through reactsToEventType.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
		
				// The HTML report is enabled only with debug logging on and a non-empty report
				// directory.
				if (LOG.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						LOG.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME
								+ "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						LOG.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				LOG.error("", e);
				// The IO or SAX cause is logged above and only a message naming the smooks file is
				// thrown.
				throw new RuntimeException("The smooks configuration file "
						+ "smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction,
			EntityManager entityManager) {
	}

	/**
	 * Logs a failed record as number current plus one of total, builds an extra message from the
	 * exception type, shows it on the monitor and remembers the exception so run reports errors
	 * and keeps the source file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		this.LOG.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolatedException = (ConstraintViolationException) e;
			// For validation failures the message is built from the violation's bean, property
			// path, invalid value and text.
			for (ConstraintViolation<?> violation : constraintViolatedException.getConstraintViolations()) {
				final Object value = violation.getInvalidValue();
				if ( LOG.isErrorEnabled() ) message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
						violation.getLeafBean(), violation.getPropertyPath(), value,
						violation.getMessage());
			}
		} else {
			// A missing reference gets its exception message and the cover class name; any other
			// exception gets a note about possible duplicates.
			if (e instanceof MissingReferenceException) {
				if ( LOG.isErrorEnabled() ) message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			} else {
				if ( LOG.isErrorEnabled() ) message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			this.LOG.error(message);
			monitorError(message);
		}
		this.rememberException(e);
	}
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the entity manager so entities from an earlier file are detached, begins the
	 * transaction and returns a counter starting at zero; an empty list is flagged on the monitor
	 * but still gets a transaction that finishDatabaseTransaction commits.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();				
		entityManager.getTransaction().begin();
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		//Counter use for debugging or validating purposes
		DataInterchangeCounter counter = new DataInterchangeCounter();								
		counter.total = entityCoverListSize;
		if (!(counter.total != 0)) {
			monitorError("no data found after import!");
		}
		//set last notification time to now - avoiding an immediately fired notification
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total +" entries to persist.." );
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Customer", 0.4, 0.5, counter.current,
					counter.total);
		}
		return counter;
	}

	/**
	 * Writes one cover inside the open transaction and advances the counter. The block commit
	 * happens before the write, so with a block size of 500 a commit runs when current is 500,
	 * 1000 and so on, covering the records written so far.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The block size is read per record from the data interchange for this name.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (this.LOG.isDebugEnabled())
				this.LOG.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (this.LOG.isInfoEnabled()) {
				this.LOG.info("{}: Up to {} stored now",DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		
		// Hook called for each cover before validation; its body in this class is empty.
		addBlobs(entityCover);
		try {
			// Validation and the write share one catch, so a failing record is logged and counted
			// without stopping the rest of the file.
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());						
			}else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);						
			}else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager,entityCover.getEntity());										
			}
			
						
		} catch (Exception e) {
			this.logImportException(entityCover, e, counter.current, counter.total);
		}
		// Every 42 records the thread pauses 200 ms, with interruptions ignored, so waiting
		// threads can show progress.
		counter.current++;

		//give waiting threads a little time - to show some progress
		if( (counter.current % 42 ) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime =  System.currentTimeMillis();
		// The listener is notified when current is a multiple of its sub-step size or more than
		// 2500 ms have passed since the last notification; for example, with a sub-step size of
		// 100 it fires at 100, 200 and so on.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()
				== 0) || ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Customer", 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	/**
	 * Sends a last progress notification with the final count, then makes the final commit flagged
	 * as the end of the import.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Customer", 0.4, 0.5, counter.current,
					counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Called before each write; a MissingReferenceException thrown here is caught in
	 * doDatabaseTransactionStep and logged with its message.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMcustomerCover = entityCover instanceof McustomerCover;
	}

	/**
	 * Writes one entity in its own committed transaction using importMode. Then, unless removing
	 * and only when a marker property is set, a second transaction moves the marker: every row of
	 * the entity's class with marker 1 is set to 0, then only this entity's row is set to 1.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager,
			IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);						
		}else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		}else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));										
		}
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null
					&& !markerPropertyForLatestImport.isEmpty()) {
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}

				// The pessimistic lock hint is set before the marker transaction begins, so both
				// marker updates run under it.
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");

				entityManager.getTransaction().begin();
				// The reset must come before setting the new row, otherwise the new row's mark
				// would be cleared again.
				entityManager.createQuery(
						"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
								+ " = 0 WHERE "
								+ markerPropertyForLatestImport + " = 1")
						.executeUpdate();
				entityManager.createQuery(
						"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
								+ " = 1 where id= :id")
						.setParameter("id", getId(entity)).executeUpdate();
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				}
				entityManager.getTransaction().commit();
			}
		}
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * Assumes the entity id is a String; another id type makes the cast throw.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Every entity passed in must be an Mcustomer, because the cast is unchecked at compile time
	 * and fails at run time otherwise.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new McustomerCover((Mcustomer) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * True only for the exact event type Mcustomer, matching the main entity name.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
