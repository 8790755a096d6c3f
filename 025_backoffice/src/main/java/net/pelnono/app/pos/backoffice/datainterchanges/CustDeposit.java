/*
 * Runs one import or export of customer deposit records between files and the "businessdata"
 * persistence unit on a worker thread. run claims the export flag, then calls init to read the
 * interchange configuration and open an entity manager and a smooks handle for the chosen
 * direction. Import parses every file matching the configured pattern into entity covers and
 * stores them in one transaction per file, committing in blocks through doDatabaseTransactionStep.
 * Export pages through CustomerDeposit by ascending id and writes one file per page. The entity
 * manager, smooks handle, streams and cover list are instance fields, and run's finally block
 * closes them and resets the status flags.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerDepositCover;
import net.pelnono.app.pos.common.entities.CustomerDeposit;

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

/*******************************************************************************
 * Imports CustomerDepositList models 
 ******************************************************************************/
@SuppressWarnings("all")
public class CustDeposit extends WorkerThreadRunnable {
	/**
	 * Used in log lines, in the smooks resource and report file names, and as the key for
	 * per-interchange settings such as import block size and superindex handling.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustDeposit";
	/**
	 * reactsToEventType compares incoming event types against this name, and logImportException
	 * uses it as the log prefix.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerDeposit";
	// set the import mode either to PERSIST or to MERGE - default is "MERGE" 
	private static String importMode = "MERGE";
	
	/**
	 * Names the thread so log lines can show which worker ran the task.
	 */
	public CustDeposit() {
		super();
		log.debug("instantiated");
		setName("CustDeposit");
	}


	private static final Logger log = LoggerFactory.getLogger(CustDeposit.class);

	/**
	 * While this stays empty, persistAndMarkAsLatestImport skips its marker update entirely.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's finally; one instance serves all files of an import or
	 * all pages of an export.
	 */
	private EntityManager em;

	/**
	 * Underlying export file stream; it is reset to null after each page is closed, so run's
	 * finally closes streams only when a page was interrupted.
	 */
	private OutputStream file;

	/**
	 * Stream the exported XML bytes are written to, taken from the same createExportFileComponents
	 * call as file.
	 */
	private OutputStream out;

	/**
	 * Path of the most recently created export file, before it is renamed.
	 */
	private Path exportPath;

	/**
	 * Configured in init with 4-space indenting, UTF-8, standalone output and a text/xml media
	 * type.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open, passed to importSource and exportSource, and
	 * released with dataInterchange.close in run's finally.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Holds the covers of the current export page; cleared before each page and after the run.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
	


	/**
	 * Returns the export status.
	 *
	 * @return the export status
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * Sets the export status.
	 *
	 * @param exportStatus
	 *            the new export status
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Releases the cover list and the removed-entity records if the instance is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Thread entry point; passes no listener, so no initialization steps are reported.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * Runs the data interchange.
	 *
	 */
	public void run(IEntityImportInitializationListener initializationListener) {
		// Without a data interchange service nothing can be parsed or written, so the run stops
		// before claiming the export flag.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		
		
		// return if requested export is running
		if (!setExportRunningIfIdle()) {
			// Another run holds the flag; this call leaves without opening anything and without
			// releasing the flag it does not own.
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// configuration stays null when init returns null or throws, for example a
		// RuntimeException for a bad smooks file, so this finally closes the entity manager and
		// releases the flag in both cases.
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
		
		
		// start watch
		Instant startTask = Instant.now();
		
		// Everything after monitorStart is inside the try whose finally calls monitorEnd, so start
		// and end are always paired.
		monitorStart();
		
		try {
			if (log.isDebugEnabled()) {
				log.debug(
						"{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME,

						Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}
			
			log.info(getDirection().name() + " - Start of {}.",
					DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				Object result = null;
				if (initializationListener != null) {
					
					// Reports the load step within the 0.4 to 0.45 range of the listener's overall
					// progress.
					initializationListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0); 
					
				}
					// Each matching file is set as the current file URL, so later getFileURL and
					// getFilePath calls refer to the file being processed.
					File[] files = getFilesMatchingThePattern(getFileURL()); 
						for (File f : files) {
	
					setFileURL( Paths.get(f.toURI()).toAbsolutePath().toString());
	
					// Lookup caches are refreshed for every file; the hook does nothing here.
					setLookupCaches(em);
					result = null;
					
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",
								DATA_INTERCHANGE_NAME,
								getFileURL());
					}
					
					InputStream contents = dataInterchange.openStream(getFileURL());
	
					// available() serves only as a size estimate for progress, paired with an
					// assumed average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10l);
					monitorProgress(
							"going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
	
					// Parses the stream with "CustomerDepositList" as the root element and UTF-8;
					// the result is treated as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "CustomerDepositList", "UTF-8");
					
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",
								DATA_INTERCHANGE_NAME,
								getFileURL(),
								Duration.between(start, end));
					}
					
					// read entity covers
					if (result != null) {
						// One transaction per file: with 250 covers and an import block size of
						// 100, intermediate commits happen before entries 101 and 201, and
						// finishDatabaseTransaction commits the last 50.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, initializationListener);
						for (int entryIndex = 0; entryIndex < resultLength; entryIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[entryIndex], counter, initializationListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, initializationListener);
					}
					
					
					// execute post functions
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
		
					// Any remembered exception triggers an error report and keeps the file; it is
					// deleted only when no error is recorded and deletion after import is
					// configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport() == true) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				
				// Ordering by id keeps the offset paging below stable, so no record is skipped or
				// repeated across pages.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CustomerDeposit> criteriaQuery = criteriaBuilder
						.createQuery(CustomerDeposit.class);
				Root<CustomerDeposit> beanRoot = criteriaQuery
				        .from(CustomerDeposit.class);
				CriteriaQuery<CustomerDeposit> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				
				
				int cnt = 0;
				List<CustomerDeposit> allResults = null;
				// Page size, and therefore the number of records per export file, comes from the
				// interchange configuration.
				int numOfEntries = configuration.getExportBlocksize(); // no of records per single export file - read from config
				
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				// With 2500 records and a block size of 1000, pages at offsets 0, 1000 and 2000
				// return 1000, 1000 and 500 records and write three files; the query at offset
				// 2500 returns nothing and ends the loop.
				while (true) {
					TypedQuery<CustomerDeposit> typedQuery = em
							.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults == null || allResults.isEmpty()) {
						// If the first query already returns nothing, exportPath is still null and
						// no file is touched.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME,
									exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						break;
					}
					int count = allResults.size();
					// cnt is both the running total and the next page's offset.
					cnt += count;
	
					// prepare the output files
					Object[] data = createExportFileComponents();
					// createExportFileComponents returns the path, the file stream and the output
					// stream in that order.
					exportPath = (Path) data[0];
					file = (OutputStream) data[1];
					out = (OutputStream) data[2];
					
					// wrap entities into covers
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
					
					// Progress length is ten units per record with an element size of one.
					setLength(count * 10);
					setAvgElementSize(1l);
					
					
					if (log.isDebugEnabled()) {
						log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
					}
					
					StringWriter writer = new StringWriter();
					if (dataInterchange != null) {
						// The covers are copied into a Vector for exportSource, and the XML is
						// built in memory before any bytes are written.
						dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);						
					}
	
					out.write(writer.toString().getBytes("UTF-8"));
					out.close();
					file.close();
					// Marks the page as fully closed so run's finally does not close these streams
					// a second time.
					file = null;
					
					// finish export and clean up
					String newname = exportPath.getFileName().toString(); 
					// The finished file is renamed to its name without the last three characters,
					// so a 12-character name becomes 9 characters.
					Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
					
					executePostFunctions(IDataInterchange.Direction.EXPORT, em);
	
					monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
					
					updateProgressBar(count);
				}
				monitorProgress("finally exported "+ cnt + " records");
			}
			
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",
					DATA_INTERCHANGE_NAME,
					getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			// A missing file is logged and sent to the monitor only; unlike other exceptions it is
			// not remembered and does not mark the run as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure ends the whole run: it is logged, remembered, reported, and the
			// execution is flagged as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file is non-null here only when an export page failed between opening its streams
			// and closing them.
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
		
			// The progress bar, done flag, export flag and cover list are reset on every path, so
			// a later run can start.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();	
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug(
						"{}: {} - END - Task execution on [{}]. Duration: {}",
						DATA_INTERCHANGE_NAME,

						Thread.currentThread().getName().toUpperCase(),
						getFilePath(),
						Duration.between(startTask, endTask));
			}

		}
	}

	/**
	 * Builds the state run needs: reads the "CUSTDEPOSIT" configuration and base paths, sets up
	 * the XML transformer and entity manager, sets the file URL, and opens smooks. It returns null
	 * when setup fails or no import file matches, and throws if the smooks file cannot be read.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTDEPOSIT",null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try {
			// Pauses half a second before setup; an interruption is ignored and setup continues.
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
			// Any failure while configuring the transformer or opening the entity manager is
			// logged and turns into a null result.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
		} catch (Exception e) {
			log.error("",e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export writes below the export base path using the configured export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(
										impBasePath + "/" + configuration.getImportFilename());
				File[] files = getFilesMatchingThePattern(getFileURL()); 
				// No matching import file makes init return null, so run ends without parsing
				// anything.
				if (files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed file URI is only logged; init goes on and still returns the
				// configuration.
				log.error("", e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		
		// The cast assumes the entity manager implements ICustomEntityManager; superindex updates
		// are set from the interchange's omit-superindex setting for this name.
		if (dataInterchange != null) {
			
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				// The smooks resource is picked by direction, such as
				// "smooks/CustDeposit-import.xml", and loaded from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for events, which reactsToEventType then
					// filters.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				
				// Reports are produced only with debug logging on and a non-empty report
				// directory, because they slow the run.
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
				// The cause is logged here; the thrown exception carries only the resource name.
				throw new RuntimeException("The smooks configuration file smooks/"
						+ DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
						+ ".xml seems to contain an error.");
			}
		}
		
		return configuration;
	}

	/**
	 * Gets the export path.
	 *
	 * @return the export path
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook for actions after an import or an exported block.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Positions are shown one-based: a failure at current 0 of 5 records is logged as #1/5.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		// For validation failures the message is built from the leaf bean, property path, invalid
		// value and constraint text.
		if (exception instanceof javax.validation.ConstraintViolationException) {
			@SuppressWarnings("unchecked")
			Set<ConstraintViolation<?>> constraintViolations = ((javax.validation.ConstraintViolationException) exception)
					.getConstraintViolations();
			for (ConstraintViolation<?> constraintViolation : constraintViolations) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(),
							value, constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			// A missing reference gives its own message with the exception text and the cover
			// class name.
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator()
								+ "{1}"
								+ System.lineSeparator(),
								exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else if (log.isErrorEnabled()) {
			// Any other exception gets a generic message naming the cover class and suggesting a
			// duplicate entity.
			message = MessageFormat.format(
					new StringBuilder()
							.append("The following entity could not be imported."
									+ " A possible reason is that the entity appears twice.")
							.append(System.lineSeparator()).append("{0}")
							.append(System.lineSeparator()).toString(),
					entityCover.getClass().getCanonicalName());
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, which later makes run report errors and keep the import
		// file.
		rememberException(exception);
	}

	/**
	 * Hook called before each entry is validated and stored; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener initializationListener) {

		// Clearing detaches entities from earlier files so this transaction starts with an empty
		// persistence context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		DataInterchangeCounter counter;
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		
		counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		
		
		// An empty parse result still opens the transaction; it is only flagged to the monitor.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		
		// Starting time for the 2.5-second progress rule in doDatabaseTransactionStep.
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
			
		if (initializationListener != null) {
			initializationListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 
					0.4, 0.5, counter.current, counter.total); 
		}
		return counter;
	}

	/**
	 * Stores one cover and advances the counter. With a block size of 100, the commit runs when
	 * current is 100, before the 101st entry, and never at 0. A block size of 0 makes the modulo
	 * throw ArithmeticException.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener initializationListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// The mode decides between persisting, merging into existing rows or removing;
			// importMode is "MERGE" here.
			if(importMode.equals("PERSIST")){
				entityManager.persist(entityCover.getEntity());			
			} else if(importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
				
			} else if(importMode.equals("REMOVE")){
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception exception) {
			// A failing entry is logged and remembered, and the loop continues with the next
			// entry.
			logImportException(entityCover, exception, counter.current, counter.total);
		}
		
		counter.current++;
		// artificial break to let the runtime breath
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// do nothing...
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		if (initializationListener != null) {
			// Reports progress at each listener sub-step size multiple, or whenever more than 2.5
			// seconds passed since the last report.
			if ((counter.current % initializationListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime > 2500)) {
				// notify every sub step or when this step needed more than 2.5 seconds - this gives the onlooker a feedback
				counter.lastStepTime = System.currentTimeMillis();
				initializationListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,
						0.4, 0.5, counter.current, counter.total); 
			}
		}
	}

	/**
	 * Sends a final progress step, then commits with the final flag true, unlike the intermediate
	 * commits.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener initializationListener) {
		if (initializationListener != null) {
			initializationListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, counter.total); 
		}
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * Validation hook that throws nothing here, so every cover goes straight to storage.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isDepositCover = entityCover instanceof CustomerDepositCover;
	}

	/**
	 * Stores one entity in its own transaction. If a marker property is set and the mode is not
	 * "REMOVE", a second transaction clears the marker on every row where it is 1, then sets it to
	 * 1 on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		if(importMode.equals("PERSIST")){
			entityManager.persist(entity );			
		} else if ( importMode.equals("MERGE")){
			dataInterchange.mergeIntoExistingEntities(entityManager, entity );
		} else if ( importMode.equals("REMOVE")){
				entityManager.remove(entityManager.merge(entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && null != markerPropertyForLatestImport
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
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

	/**
	 * The id is cast to String; an entity with another id type throws ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export covers are built only for CustomerDeposit; any other entity type throws
	 * ClassCastException.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomerDepositCover((net.pelnono.app.pos.common.entities.CustomerDeposit) entity);
	}

	/**
	 * Hook run before each import file is parsed; it does nothing here.
	 */
	protected void setLookupCaches(EntityManager entityManager) { }

	/**
	 * True only for the exact main entity name; null or other names give false.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
