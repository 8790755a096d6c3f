/*
 * Moves SelectionType entities between files and the database on a worker thread, in either
 * direction. run takes the running flag and calls init to get the configuration, entity manager
 * and smooks handle. On import it handles each file that matches the configured pattern and stores
 * the parsed covers through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. On export it reads the table in id order, block by block, and writes
 * each non-empty block to its own file. The fields em, smooks, file, out and exportPath are filled
 * by init and the export loop and released in run's finally block, so init must run before
 * anything uses them.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SelectionTypeCover;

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

@SuppressWarnings("all")
public class SelectionType extends WorkerThreadRunnable {

	/**
	 * Constructor - do not change
	 */
	public SelectionType() {
		log.debug("instantiated");
		// Registers the fixed interchange name with the base class.
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used as the log prefix and as the key for per-interchange settings such as the import block
	 * size, the superindex flag and the report directory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "SelectionType";
	/**
	 * Compared with incoming event types in reactsToEventType and used as a log prefix.
	 */
	private static String MAIN_ENTITY_NAME = "SelectionType";
	/**
	 * Selects how each cover is stored: PERSIST, MERGE or REMOVE. Any other value makes the
	 * storing steps do nothing. The field is static, so every instance shares it.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory
			.getLogger(SelectionType.class);
	/**
	 * Empty, so persistAndMarkAsLatestImport skips its marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";


	/**
	 * Opened in init and closed in run's finally block; each run opens its own.
	 */
	private EntityManager em;
	/**
	 * Raw stream of the current export file; run's finally block closes it together with out
	 * whenever it is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file; checked again when a block comes back empty.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open. It is passed to every import, export and
	 * report call and closed in run's finally block.
	 */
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

	/**
	 * Holds the covers of the current export block only; it is cleared before each block, after
	 * each run and on finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();


	/**
	 * triggered only by the garbage collector
	 * just a safety-check
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	/**
	 * Runs the data interchange without an import listener.
	 */
	@Override
	public void run() {
		// With a null listener, no initialization-step notifications are sent.
		run(null);
	}
	
	/**
	 * Main method of the data interchange.
	 * 
	 * The following stages will be executed subsequently (both for import and
	 * export):
	 * 
	 * Initialization (init()) + evaluate total number of entities + prepare
	 * entities + prepare progress monitoring + set lookup-caches + [import]
	 * import entities + [export] export entities + report errors
	 * 
	 * @param importListener
	 *            the object registering itself to receive notifications on
	 *            status changes
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Without the data interchange service nothing can be parsed or written, so run returns
		// before it takes the running flag.
		final IDataInterchange dataInterchange = getDataInterchange();
		if ( dataInterchange == null ) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Only one execution at a time: a second call removes its progress bar and leaves without
		// touching the shared fields.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		// definitions
		DataInterchangeConfiguration configuration = null;
		// init runs outside the main try, so this finally block releases the entity manager,
		// progress bar and running flag itself. It does so both when init returns null and when
		// init throws; a thrown exception then leaves run.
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
		// A null configuration means init logged the reason (for example no matching import file),
		// so there is nothing to do.
		if (configuration == null) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try { // catch exceptions
			if (log.isDebugEnabled())  log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(),getFilePath());
			log.info(getDirection().name()+" - Start of {}.",DATA_INTERCHANGE_NAME);
			if (getDirection() == Direction.IMPORT) {
				// import ****************************************(
				if (importListener != null) {
					// Reports the load stage as the 0.40 to 0.45 fraction of the listener's
					// initialization.
					importListener.notifyInitializationStep("datainterchange SelectionType load.",
							0.40, 0.45, 0, 0);
				}				
				// The configured import name acts as a pattern, and each matching file is imported
				// in turn; init has already checked that at least one file matches.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File importFile : files) {
					// The current file URL is switched to each file, so openStream, the log lines
					// and the delete step all act on this file.
					setFileURL(Paths.get(importFile.toURI()).toAbsolutePath().toString()); // set one by one
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())  log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME,getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The bytes available now serve as the length estimate for progress, with 10
					// as the average element size.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream as UTF-8 with the smooks configuration, using
					// SelectionTypeList as the list name.
					result = dataInterchange.importSource(smooks, contents, "SelectionTypeList","UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",  DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					// transform results ****************************************(
					if (result != null) {
						// The result must be an IEntityCover array; any other type throws
						// ClassCastException, which the general catch below handles.
						int resultLength = ((IEntityCover[])result).length;
						// One transaction per file: start clears the context and begins, each step
						// stores one cover and commits at block boundaries, and finish commits the
						// rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em,resultLength,importListener);
						for (int i = 0;i < resultLength; i++) {
							doDatabaseTransactionStep(em,((IEntityCover[])result)[i] ,counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em,counter,importListener);
					}
					executePostFunctions(Direction.IMPORT,em);
					// The file is deleted only when no exception has been recorded and
					// delete-after-import is set; otherwise the errors are reported and the file
					// stays.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if ( isDeleteFileAfterImport() ) {
						deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
					}					
				} // for all files
			} else {
				// export ****************************************(
				if (log.isDebugEnabled())  log.debug("{}: prepare export",DATA_INTERCHANGE_NAME);
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.SelectionType> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.SelectionType.class);
				Root<net.pelnono.app.pos.common.entities.SelectionType> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.SelectionType.class);
				// Ascending id order keeps the setFirstResult offsets stable from one block to the
				// next, so no row is skipped or repeated while the data is unchanged.
				CriteriaQuery<net.pelnono.app.pos.common.entities.SelectionType> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.SelectionType> exportResultList = null;
				// Each non-empty block goes to its own file created by createExportFileComponents.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do { // read next block and export
					TypedQuery<net.pelnono.app.pos.common.entities.SelectionType> typedQuery = em.createQuery(select);
					// cnt is the running offset. With a block size of 100 and 250 rows, offsets 0,
					// 100 and 200 return 100, 100 and 50 rows, then offset 250 returns nothing and
					// the loop ends.
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					exportResultList = typedQuery.getResultList();
					if (exportResultList == null || exportResultList.isEmpty())	{ // no more data to export
						if (exportPath!=null)  {
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else { // we have data
						int count = exportResultList.size();
						cnt += count;
						// The returned array holds, in order, the path, the file stream and the
						// output stream.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : exportResultList) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity),EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) log.debug("{}: evaluate root entity count",DATA_INTERCHANGE_NAME);
						// Progress length is ten units per record, with an average element size of
						// 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME,Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// Serializes the block's covers into the writer; the text is then
							// written as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList),writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename so the file is complete under
						// its final name.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the created name, so a
						// name of n characters keeps its first n-3.
						Path targetExportPath = renameFile(exportPath,newname.substring(0,newname.length()-3));
						executePostFunctions(Direction.EXPORT,em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
					// The loop ends only on an empty or null block, so an export always issues one
					// more query after its last data block.
					if (exportResultList == null || exportResultList.size() == 0) {
						log.info("{}: export finished",DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} while (true);
			} // if export/import
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() +" Execution of {}: failed due missing file {}",DATA_INTERCHANGE_NAME,getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() +" Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME,e);
			monitorError(e);
			// Any other failure is recorded, reported and flagged, so callers can see the failure
			// through the execution state.
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// A non-null file means an export file was opened during this run or an earlier one;
			// out is closed before file.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n",DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the smooks handle opened in init.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled())  log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);
			// Clearing the running flag lets the next run start; it happens here whatever the
			// outcome.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled())  {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(),getFilePath(), Duration.between(startTask, endTask));
			}
		} // try
	}

	/**
	 * initialization of all resources this datainterchange depends on: -
	 * configuration - transformer for XML processing - entitymanager - open
	 * smooks configuration
	 * 
	 * @param direction
	 *            import or export?
	 * @return the configuration or null if none has been set
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("SELECTIONTYPE",null);
		// Both base paths default to an empty string when they are not configured.
		String expBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE","export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE","import-Basepath", "");
		// init database connections, transformers,configurations here
		try {
			try {
				// Pauses half a second before setup; an interrupt during the pause is ignored.
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
			// Sets up the transformer for indented, standalone UTF-8 XML with four-space
			// indentation.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// Progress stays indeterminate until run sets a length from the file size or block
			// count.
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) log.debug("initializing datainterchange factory");

			// get database connection
			if (log.isDebugEnabled()) log.debug("opening entity manager to persist results");
			// Opens the entity manager on the businessdata unit; any exception in this block is
			// logged and turns into a null return, which run treats as an abort.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		// setting file name and directory where to store
		if (direction == Direction.EXPORT) {
			setFileURL(expBasePath + "/"+ configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// An import with no matching file aborts here; a URISyntaxException is only logged
				// and init carries on.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length==0 ) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		// prepare smooks to export/import this bean graph
		if (dataInterchange!=null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The smooks file depends on the direction: IMPORT loads
				// smooks/SelectionType-import.xml and EXPORT loads
				// smooks/SelectionType-export.xml.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),"smooks/SelectionType" + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction==Direction.IMPORT) {
					// Events are wired only for imports; reactsToEventType decides which event
					// types are handled.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A report is written only with debug logging on and a non-empty report directory,
				// as <directory>/SelectionType-<direction>-report.html.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						String filename = directory+"/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				// init is called outside run's try, so this exception leaves run without its
				// finally block; run closes the entity manager and resets the running state first.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() +".xml seems to contain an error.");
			}
		}
		// Success needs the entity manager and, when the service exists, an open smooks handle.
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook for additional processing after an import or export step.
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(Direction direction,EntityManager entityManager) {
	}

	/**
	 * Create a well formated log message and store the stacktrace.
	 * 
	 * @param entry	the {@link IEntityCover}
	 * @param throwable the thrown exception to be logged
	 * @param id the index of the current record
	 * @param numberOfRecords the total number of records to import
	 */
	protected void logImportException(IEntityCover entry, Exception throwable,int id, int numberOfRecords) {
		String output = null;
		// The index is logged one-based: index 0 of 10 records prints #1/10.
		log.error(MAIN_ENTITY_NAME+" #{}/{}: ",id+1, numberOfRecords,throwable);
		if (throwable instanceof ConstraintViolationException) {
			Iterator<?> it = ((ConstraintViolationException) throwable).getConstraintViolations().iterator();
			while (it.hasNext()) {
				ConstraintViolation<?> v = (ConstraintViolation<?>) it.next();

				Object invValue = v.getInvalidValue();
				// Message text is built only when error logging is enabled; otherwise nothing
				// reaches the monitor, but the exception is still remembered below.
				if (log.isErrorEnabled()) {
					output = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",v.getLeafBean(), v.getPropertyPath(), invValue,v.getMessage());
				}
			}
		} else if (throwable instanceof MissingReferenceException ) {
			if (log.isErrorEnabled()) {
				output = MessageFormat
					.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator()+ "{1}"+ System.lineSeparator(),
							throwable.getMessage(),entry.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				output = MessageFormat
					.format("The following entity could not be imported. A possible reason is that the entity appears twice."+ System.lineSeparator()+ "{0}"+ System.lineSeparator(),
							entry.getClass().getCanonicalName());
			}
		}
		if (output != null)	{
			log.error(output);
			monitorError(output);
		}
		// Remembered exceptions feed getExceptions, which run uses to report errors and to keep
		// the source file.
		rememberException(throwable);
	}
	
	/**
	 * Hook for adding blobs to the entity before it is stored.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * prepare the main transaction by clearing the entity manager and beginning the transaction
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 * @return the counter for the import steps
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches everything managed so far, so each file starts with an empty
		// persistence context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		// store into database
		if (log.isDebugEnabled()) log.debug("{}: persisting results",DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// Zero covers is flagged to the monitor, but the transaction still begins and
		// finishDatabaseTransaction still commits.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		// Start time for the 2.5-second notification check in doDatabaseTransactionStep.
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * the main data-persisting step of the import - one entity per invocation
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager,IEntityCover entityCover,DataInterchangeCounter counter,IEntityImportInitializationListener importListener ,IDataInterchange dataInterchange) {
		// The block size is read on every call. With 50, a commit runs before the covers at
		// zero-based positions 50, 100 and so on. A block size of 0 makes the modulo throw
		// ArithmeticException, which ends the import in run's catch.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) log.debug("{}: going to store next results.",DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())  log.info("{}: Up to {} stored now",DATA_INTERCHANGE_NAME,counter.current);
		}
		addBlobs(entityCover);
		// A failing cover is logged and remembered, and the import carries on; the failed cover
		// still advances the counter.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST"))  entityManager.persist(entityCover.getEntity());
			else if (importMode.equals("MERGE")) dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			else if (importMode.equals("REMOVE"))	removeEntity(entityManager , entityCover.getEntity());
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Pauses 200 ms after every 42nd cover.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener every notify-size covers, or when more than 2.5 seconds have
		// passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 ||	(thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,0.40, 0.50, counter.current, counter.total);
		}
	}

	/**
	 * notifies the listener of the final state and commits the remaining results
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME,0.40, 0.50, counter.current, counter.total);
		}
		// Commits the covers stored since the last block commit; true marks this as the final
		// commit.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * optional - add some validation technique
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Throws nothing here. A MissingReferenceException from an override is caught per cover in
		// doDatabaseTransactionStep and logged by logImportException's reference branch.
		boolean isSelectionTypeCover = (entityCover instanceof SelectionTypeCover);
		// insert your custom entity validation code here
	}


	/**
	 * Persists a single entity in a separate transaction and marks it as latest import.
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager , IEntity entity,IDataInterchange dataInterchange) {
		// Uses its own transaction and commits it before marking, independently of the per-file
		// import transaction.
		entityManager.getTransaction().begin();
		if ( log.isDebugEnabled()) log.debug( MAIN_ENTITY_NAME+": storing results");
		if (importMode.equals("PERSIST"))  entityManager.persist(entity);
		else if (importMode.equals("MERGE")) dataInterchange.mergeIntoExistingEntities(entityManager,entity);
		else if (importMode.equals("REMOVE")) entityManager.remove(entityManager.merge(entity));

		if ( log.isDebugEnabled()) log.debug( MAIN_ENTITY_NAME+": committing results");
		entityManager.getTransaction().commit();
		// The local copy shadows the static field; while the marker is empty the marking
		// transaction is skipped.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")
				&& markerPropertyForLatestImport != null&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) log.debug(MAIN_ENTITY_NAME + ": mark results as latest import in a new transaction");
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Both updates commit together: the first clears the flag on every row that has it,
			// and the second sets it on this entity's id only, leaving this row as the single one
			// marked.
			entityManager.createQuery("update "+ entity.getClass().getSimpleName()+ " set "+ markerPropertyForLatestImport+ " = 0 WHERE "+ markerPropertyForLatestImport+ " = 1").executeUpdate();
			entityManager.createQuery("update "+ entity.getClass().getSimpleName()+ " set "+ markerPropertyForLatestImport+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())  log.debug( MAIN_ENTITY_NAME+": committing mark");
			entityManager.getTransaction().commit();
		}
		if ( log.isDebugEnabled()) log.debug(MAIN_ENTITY_NAME+": results persisted");
	}


	protected String getId(IEntity entity) {
		// The id is cast to String; an entity with any other id type throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Wraps the given entity in its {@link IEntityCover}.
	 * 
	 * @return the {@link IEntityCover} wrapping the given entity
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity is cast to the SelectionType entity class; any other type throws
		// ClassCastException.
		return new SelectionTypeCover((net.pelnono.app.pos.common.entities.SelectionType) entity);
	}

	/**
	 * Hook to prepare lookup caches before a file is imported.
	 * 
	 * @param entityManager
	 *            here to connect to a database for fetching data
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// Only events named exactly SelectionType are handled.
		return MAIN_ENTITY_NAME.equals(eventType);
	}


}
