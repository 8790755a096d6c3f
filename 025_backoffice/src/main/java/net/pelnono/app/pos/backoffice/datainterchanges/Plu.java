/*
 * Runs one import or export pass of the "Mplu" entity between files and the "businessdata"
 * persistence unit, on a worker thread. run first claims the export-running flag, then init loads
 * the "PLU" interchange configuration, opens the entity manager and opens the interchange handle
 * for the chosen direction. On import, each file matching the configured pattern is parsed into
 * entity covers and written in transactions committed block by block. On export, entities are read
 * page by page in id order and each page is written to its own file. The entity manager, handle,
 * streams and cover list are instance state shared by init and run, and run's finally block
 * releases them.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MpluCover;
import net.pelnono.app.pos.common.entities.Mplu;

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
 * In this class all the data contained in imported files is evaluated and eventually persisted<br>
 * The general import mechanism of a {@linkplain Plu} file is defined in a 
 * configuration plugin using system configuration bundle functionality.<br>
 *
 */	
public class Plu extends WorkerThreadRunnable {

	/* name of the dataInterchange,for reference used in logs and reports
	 */
	private static final String DATA_INTERCHANGE_NAME = "Plu";
	/**
	 * Sets the worker name so the runnable can be told apart from other data interchanges.
	 */
	public Plu() {
		log.debug("instantiated");
		this.setName("Plu");
	}

	/**
	 * The root entity
	 */
	private static String MAIN_ENTITY_NAME = "Mplu";
	
	/**
	 * The import mode
	 */
	private static String importMode = "MERGE"; // PERSIST/MERGE/REMOVE
	
	/**
	 * logging for the datainterchange instance
	 */
	private static final Logger log = LoggerFactory.getLogger(Plu.class);

	/**
	 * If this is set, then during import all objects that already have this property set are reset,
	 * and than the property is set to true always after persisting an object
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init and used by every later step of run, then closed in run's finally block, so
	 * each run needs a fresh init.
	 */
	private EntityManager em;
	/**
	 * The file and out streams and exportPath are replaced for each exported block by
	 * createExportFileComponents, and closed after the block is written.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	
	/**
	 * current status of the exporter job
	 */
	private WorkerThreadRunnable.Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export block: it is cleared before a block is filled, so it only ever holds
	 * the covers of the current page.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	// variables for the exports
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Configured in init with indentation, UTF-8 encoding and a standalone XML media type.
	 */
	private Transformer transformer;

	/**
	 * Opaque handle returned by the data interchange's open for the direction's configuration
	 * file; it is passed back on every import, export, report and close call.
	 */
	private Object smooks;
	
	public org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	// releases resources
	@SuppressWarnings("unused")
	@Override
	protected void finalize()  {
		// Also clears the removed-entity record kept by the base class, as run's finally block
		// does.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	@Override
	public void run() {
		// Runs without an import listener, so no initialization progress is reported.
		run(null);
	}

	/**
	 * The optional listener only receives progress steps during import; export never notifies it.
	 */
	public void run(IEntityImportInitializationListener importListener){

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Only one pass may run at a time: if the flag is already set, the progress bar is removed
		// and the call returns without touching the entity manager.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// The finally block handles both a null return and an exception thrown by init, closing
		// any opened entity manager and releasing the running flag; an exception still propagates
		// to the caller afterwards.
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
				log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}	
			log.info("{} - Start of {}.",getDirection().name(),DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME+" load.", 0.40d, 0.45d, 0, 0);
				}				
				// The configured URL is a pattern, and each matching file is processed in turn,
				// with the file URL overwritten by that file's absolute path.
				for (File f:getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Called for each file before parsing; the base implementation does nothing.
					setLookupCaches(em); 
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The available byte count gives the progress length, and an average element
					// size of 10 makes the progress estimate roughly one element per ten bytes.
					setLength( contents.available() );
					setAvgElementSize(10L);
					monitorProgress(new StringBuilder()
						.append("going to import ").append(contents.available())
						.append(" Bytes from file ").append(getFileURL().getPath()).toString());
					// Parses the stream with the handle's configuration; a non-null result is
					// treated as an array of entity covers whose root list is named "MpluList".
					result = dataInterchange.importSource(smooks, contents, "MpluList");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",DATA_INTERCHANGE_NAME,getFileURL(), Duration.between(start, end));
					}
					if  (result != null) {
						int resultLength = ((IEntityCover[])result).length;
						// Opens one transaction for the file; doDatabaseTransactionStep commits
						// intermediate blocks and finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++ ) {
							doDatabaseTransactionStep(em,  ((IEntityCover[])result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions (IDataInterchange.Direction.IMPORT, em);
					// Errors collected during this file are reported and the file is then kept;
					// only a file with no errors may be deleted when the delete-after-import
					// setting is on.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else { // export 
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export",DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mplu> criteriaQuery = criteriaBuilder.createQuery(Mplu.class);
				Root<Mplu> beanRoot = criteriaQuery.from(Mplu.class);
				// Ordering by id keeps the pages stable, so setFirstResult and setMaxResults walk
				// all rows without skipping or repeating any.
				CriteriaQuery<Mplu> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<Mplu> allResults = null;
				// Page size and records per export file; for example, a block size of 500 over
				// 1,200 rows gives pages of 500, 500 and 200, then an empty page that ends the
				// loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress(new StringBuilder()
						.append("going to export in blocks of ").append(numOfEntries)
						.append(" records").toString());
				Object[] data;
				do {
					TypedQuery<Mplu> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						// cnt is both the running total and the offset of the next page.
						cnt += count;
						// Each non-empty page gets a new file: element 0 is the path, element 1
						// the underlying stream and element 2 the stream that receives the text.
						data = createExportFileComponents();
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
							log.debug("{}: evaluate root entity count",DATA_INTERCHANGE_NAME);
						}
						// With an average element size of 1, the progress length counts ten units
						// per record in this block.
						setLength(count*10);
						setAvgElementSize(1L);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME,Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The covers are serialized into memory first and then written to the
							// stream as UTF-8 bytes in a single call.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8")); 
						// Streams are closed before the rename, so the file is complete under its
						// final name.
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the temporary name; a
						// 12-character name, for example, becomes its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));

						// Post functions run once per exported block, not once per export.
						executePostFunctions (IDataInterchange.Direction.EXPORT, em);
						monitorProgress(new StringBuilder()
								.append("exported ").append(cnt)
								.append(" records so far to file ")
								.append(targetExportPath.toAbsolutePath().toString()).toString());
						updateProgressBar(count);
					} else {
						// Reached only when a page comes back empty; the file at exportPath, if
						// one was set by an earlier block, is deleted.
						if (exportPath  != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished",DATA_INTERCHANGE_NAME);
				monitorProgress(new StringBuilder().append("finally exported ").append(cnt).append(" records").toString());
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error("{} Execution of {}: failed due missing file {}",getDirection().name(), DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error("{} Execution of {}: failed due to: ",getDirection().name(), DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file stays null during import, so the streams are only closed here when an export
			// block was started; closing already-closed streams is tolerated.
			if ( file != null ) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n",DATA_INTERCHANGE_NAME,e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// The execution is marked done and the running flag is released on every path,
			// including failures, so the next run can start.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),
						getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * This method is called before any import/export processing
	 * @param direction can be IMPORT or EXPORT
	 * @return the import configuration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Configuration, base paths and the handle's file names all derive from fixed keys: "PLU"
		// for the interchange configuration and "DATAINTERCHANGE" with an empty default for the
		// base paths.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PLU",null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath","");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath","");
		try {
			// Waits half a second before setting up; an interrupt is swallowed and setup
			// continues.
			Thread.sleep(500L);
		} catch (InterruptedException e) {
		}

		try {
			// initialize exports
			this.transformerFactory.setAttribute("indent-number", 4);
			this.transformer = transformerFactory.newTransformer();
			this.transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			this.transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			this.transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			this.transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
	
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure up to and including opening the entity manager makes init return null,
			// which run treats as "do not proceed".
			em = getPersistenceService()
					.getEntityManagerFactory("businessdata")
					.createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the base path, a slash and the configured file name; for example,
			// "/data/out" and "plu.xml" give "/data/out/plu.xml".
			setFileURL(new StringBuilder().append(expBasePath).append("/").append(configuration.getExportFilename()).toString());
		} else if (direction == IDataInterchange.Direction.IMPORT)	{
			try {
				setFileURL(new StringBuilder().append(impBasePath).append("/").append(configuration.getImportFilename()).toString());
				// Import is skipped with a null result when no file matches the pattern; a URI
				// syntax error is only logged, and init then continues.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}",getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The configuration resource is chosen by name and direction, such as
				// "smooks/Plu-import.xml" for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),"smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Events are only routed back to this runnable during import;
					// reactsToEventType decides which event types it accepts.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// Report output is only enabled when debug logging is on and a report
					// directory is configured.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						String filename = new StringBuilder()
								.append(directory).append("/").append(DATA_INTERCHANGE_NAME).append("-").append(direction.toString().toLowerCase()).append("-report.html").toString();
						dataInterchange.enableReport(smooks, filename);
						log.debug(new StringBuilder().append("Reportfile:").append(filename).toString());
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A broken handle configuration is turned into an unchecked exception, which run's
				// finally block sees as a null configuration before it propagates.
				throw new RuntimeException("The smooks configuration file smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}
		return configuration;
	}
	
	/**
	 * This method is complementary to init
	 * It is called after import/export processing
	 * It needs to be implemented by the inheriting class! 
	 * @param direction can be IMPORT or EXPORT
	 * @param em the entity manager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Logs and remembers an exception raised while importing an entity.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record position is shown as one-based, so the first record logs as #1.
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, e);
		String message = null;

		// constraint violation exceptions
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) e;
			// Each violation overwrites message, so only the last violation's text is logged and
			// sent to the monitor.
			for (ConstraintViolation<?> v : constraintViolationException
					.getConstraintViolations()) {
				Object value = v.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							v.getLeafBean(), v.getPropertyPath(), value,
							v.getMessage());
				}
			}
			// MissingReferenceExceptions
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format(
								"The following entity could not be imported. Reason: {0}"
										+ System.lineSeparator() + "{1}"
										+ System.lineSeparator(),
										e.getMessage(), entityCover.getClass()
										.getCanonicalName());
			}

			// persistence exceptions
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format(
								"The following entity could not be imported. A possible reason is that the entity appears twice."
										+ System.lineSeparator() + "{0}"
										+ System.lineSeparator(),
										entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every exception is remembered regardless of type, so run will report errors and keep the
		// import file.
		rememberException(e);
	}

	/**
	 * Called for each cover before it is stored; the default adds nothing.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches everything loaded so far, so the new transaction starts with an empty
		// persistence context.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results",DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		// An empty result still opens a transaction and is committed by finishDatabaseTransaction,
		// but reports a monitor error.
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");			
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress(new StringBuilder().append("found ").append(counter.total).append(" entries to persist..").toString());
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.40d, 0.50d, counter.current, counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read from the interchange for each record, and must not be zero
		// because it is used as a divisor.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling the record whose zero-based index is a multiple of the block
		// size; with a block size of 100, the commit runs once 100 records are done and before the
		// 101st.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.",DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now",DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		
		try {
			this.validateEntity(entityCover);
			// store object
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			}
			else 
				if (importMode.equals("MERGE")) {
					dataInterchange.mergeIntoExistingEntities(em, entityCover);
				}
				else 
					if (importMode.equals("REMOVE")) {
						removeEntity(em, entityCover.getEntity());
					}
		} catch (Exception e) {
			// A failing record is logged and remembered but does not stop the loop, and the
			// counter still advances.
			this.logImportException(entityCover, e, counter.current, counter.total);	
		}
		counter.current++;
		// Pauses 200 ms after every 42 records; an interrupt is swallowed.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size, or when
		// more than 2.5 seconds have passed since the last notification.
		if (importListener != null && (counter.current%importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500L)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.40d, 0.50d, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.40d, 0.50d, counter.current, counter.total);
		}
		// The final commit receives true and the number of records handled, including those that
		// failed.
		commitToDatabase(em, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException{
		// The check for MpluCover is empty, so validation never throws.
		if (entityCover instanceof MpluCover) {
		}
	}

	/**
	 * Stores a single entity in its own transaction, then in a second transaction moves the
	 * latest-import marker to that entity.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results",DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		}
		else 
			if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entity);
			}
			else 
				if (importMode.equals("REMOVE")) {
					em.remove(em.merge(entity));
				}
		// commit to database
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results",DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step is skipped for REMOVE and whenever the marker property is empty, which
		// it is as initialized here.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			// clear mark as latest import from previous entities
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME);
			}
			// The marker update clears the flag on all rows that have it and then sets it on this
			// entity's id, under a pessimistic lock property.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery(
					"update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
							.executeUpdate();
			em.createQuery(
					"update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport
							+ " = 1 where id= :id")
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
		// The id is cast to String, so this only suits entities with a String id.
		return (String) EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Every entity read by the export query is an Mplu, so the cast holds on that path.
		return ((IEntityCover)new MpluCover((Mplu) entity));
	}

	protected void setLookupCaches(EntityManager em) {
		
	}


	public boolean reactsToEventType(String eventType) {
		// Accepts only events whose type is exactly "Mplu".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
