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
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.PositionSupplementTypeCover;
import net.pelnono.app.pos.common.entities.PositionSupplementType;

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
 * This worker imports or exports PositionSupplementType records through a Smooks model, in the
 * direction returned by getDirection.
 */
public class PosSuppType extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "PosSuppType";

	/**
	 * constructor
	 */
	public PosSuppType() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * These fields are static, so changing the mode or markers affects every instance.
	 */
	private static String MAIN_ENTITY_NAME = "PositionSupplementType";
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(PosSuppType.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	// cover list, e.g. PositionSupplementTypeCover
	private List<IEntityCover> entityCoverList=new ArrayList<IEntityCover>();
	
	public Status getExportStatus() {
		return exportStatus;
	}
	
	public void setExportStatus(Status _status) {
		exportStatus = _status;
	}
	
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	
	/**
	 * When the instance is collected, covers and removed entities held by it are released.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	@Override
	public void run() {
    	// A plain run has no import listener, so no initialization steps are reported.
    	run(null);
    }	

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Only one run per instance may be active. The status set here is reset to idle in the
		// finally block.
		if ( !setExportRunningIfIdle() ) {
			// currently running -> skip this call
			log.info("{}: export is already active - restart when current call has finished!",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			if( configuration == null ) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if( configuration == null ) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.",
					DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange PosSuppType load.", 0.4d, 0.45d,
							0, 0);
				}
				for (File importFile : getFilesMatchingThePattern(getFileURL())) {
					// The URL is replaced by the absolute path of each matching file, so later
					// calls to getFileURL and getFilePath refer to the current file.
					setFileURL(Paths.get(importFile.toURI()).toAbsolutePath()
							.toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",
								DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange
							.openStream(getFileURL());
					// On import the progress length is measured in bytes of the input stream.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
					// trigger Smooks to run on our source stream
					result = dataInterchange
							.importSource(smooks,
									contents,
									"PositionSupplementTypeList",
									"UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",
								DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						// The import model must return an IEntityCover array. Any other type
						// causes a ClassCastException, which is handled by the generic catch.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(
								em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em,
									((IEntityCover[]) result)[i], counter,
									importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// The input file is deleted only when no exception was remembered, so a file
					// with failed records stays in place.
					if( !getExceptions().isEmpty() )
						reportErrors();
					else
					if (isDeleteFileAfterImport())
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -" );
				}
			} else {
				int cnt = 0;
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<PositionSupplementType> criteriaQuery = criteriaBuilder
						.createQuery(PositionSupplementType.class);
				Root<PositionSupplementType> beanRoot = criteriaQuery
						.from(PositionSupplementType.class);
				CriteriaQuery<PositionSupplementType> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				List<PositionSupplementType> allResults = null;

				// read blocksize
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<PositionSupplementType> typedQuery = em
							.createQuery(select);

					// set windowing
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
	
					if( allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// create local files
						Object[] data = createExportFileComponents();
						// The array holds the path, the file stream and the output stream, in that
						// order.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						
						//++ prepare entity covers
						entityCoverList.clear();
	
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace(
										"prepare record id: '{}', domainkey: '{}'",
										EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						// get count of objects to export
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// set progressinidcator length
						setLength(count*10);
						setAvgElementSize(1);
	
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
	
						// access all objects in smooks which are labelled as ROOT and put them into smooks 
						// trigger Smooks to run on our source list
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks,
									new Vector<IEntityCover>(entityCoverList),
									writer);
						}
						// The whole block is serialised in memory first and then written as UTF-8.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// strip the temporary extension from the written file
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3)); 
						
						// execute post functions
						executePostFunctions(IDataInterchange.Direction.EXPORT,em);
	
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						
						// update monitoring
						updateProgressBar(count);
					} else {
						// This is reached only on the empty page that ends the loop. exportPath is
						// non-null only if an earlier block created a file in this instance.
						if (exportPath != null) {
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!"
									, DATA_INTERCHANGE_NAME
									, exportPath.getFileName()
									);
							log.info(msg);
							monitorProgress(msg);
						}
					}

					// This is the same condition as the else branch above, and it is the only exit
					// from the loop.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported "+cnt+" records");
						break;
					}

				} while (true);
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",
					DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",
					DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
 		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ",
					DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams exist only after an export block, so import runs skip closing them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// The Smooks model and the entity manager are closed after every run, and init
				// opens fresh ones for the next run.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			
			// release all cover lists after every run
			entityCoverList.clear();
			clearRemovedEntities();

			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",
						DATA_INTERCHANGE_NAME, Thread.currentThread()
								.getName().toUpperCase(),
						getFilePath(), Duration.between(startTask, endTask));
			}

		}
	}

	/**
	 * Init the data interchange
	 * 
	 * @param direction
	 * @return a configuration object to access batch size and filenames in the child classes
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(
				"POSSUPPTYPE",
				null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", 
				"export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", 
				"import-Basepath",
				"");

		// short pause before setting up the transformer
		try {
			// An interrupt only shortens this pause; init continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// intentionally left blank
		}

		try {
			// lets create xml files
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();

			transformer.setOutputProperty(
					javax.xml.transform.OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(
					javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(
					javax.xml.transform.OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(
					javax.xml.transform.OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}			
			// open an entity manager to persist by data-interchange
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
		} catch (Exception e) {
			log.error("",e);	
			// A null return makes run return without importing or exporting.
			return null;		
		}
		
		if( direction == IDataInterchange.Direction.EXPORT ) {
			// An empty base path yields "/" followed by the configured file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else 
		if( direction == IDataInterchange.Direction.IMPORT ) {
			try {
				// check existence of file
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File files[] = getFilesMatchingThePattern(getFileURL());
				// If no file matches the pattern, init returns null and the import run is skipped.
				// A URISyntaxException is only logged, and init continues.
				if( files == null || files.length == 0 ) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}
		
		// get datainterchange service
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			// get smooks
			try {
				// open import export model

				// modify format signature for opening the right smooks model
				// file
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(getClass()),
						"smooks/" + "PosSuppType" + "-" + direction.toString().toLowerCase() + ".xml");
				// Error and exception events are redirected to this runnable only for imports.
				if( direction == IDataInterchange.Direction.IMPORT ) {
					// redirect error and exception events
					dataInterchange.setEventListener(this);
				}

				// set the entity manager
				dataInterchange.setEntityManager(smooks, em);

				// check logging
				if (log.isDebugEnabled()) {

					String directory = dataInterchange
							.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// The report is written only when debug logging is on and a directory is
					// configured. A directory "r" yields "r/PosSuppType-export-report.html".
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",
								DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug(new StringBuilder("Reportfile:")
								.append(filename).toString());
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException(
						"The smooks configuration file smooks/"
								+ DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase()
								+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	@Override
	public Path getExportPath() {
		return exportPath;
	}
	
	
	// overloadable interface goes from here

	/**
	 * executes commands after the import or export has finished
	 *
	 * @param direction IMPORT or EXPORT
	 * @param entityManager -- the entitymanager, if any
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// override
	}
	
	/**
	 * log an import exception
	 * @param entityCover  The {@link IEntityCover}
	 * @param exception  The exception occurred
	 * @param currentNumberOfRecords  informative: the number of current records
	 * @param totalNumberOfRecords informative: the number of all records
	 */
	protected void logImportException(IEntityCover entityCover,
			Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown one-based: index 0 of 20 is logged as "#1/20".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1,
				totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(),
							violation.getPropertyPath(), value,
							violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			// The readable message is built only when error logging is enabled, but the exception
			// is remembered in every case.
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator()
								+ "{1}"
								+ System.lineSeparator(),
								exception.getMessage(), entityCover.getClass()
										.getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator()
								+ "{0}"
								+ System.lineSeparator(),
								entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// A remembered exception later triggers reportErrors and keeps the import file from being
		// deleted.
		rememberException(exception);
	}
	
	/**
	 * read blob data from the cover and write them into the BLOB of the
	 * entity
	 * @param entityCover  The {@link IEntityCover}
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// override
	}

	/**
	 * custom code which...
	 * - starts the database transaction
	 * - performs monitoring for import
	 * - initializes the database transaction
	 * 
	 * @param entityManager (the relevant entityManager)
	 * @param entityCoverListSize (the total size of the list)
	 * @param importListener (optional listener for import operations)
	 * @return DataInterchangeCounter
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Previously managed entities are detached before the transaction starts. All records of
		// one file share this transaction, apart from the intermediate commits done per block.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if( counter.total == 0 ) {
			// An empty result is reported as an error, but the transaction is still started and
			// finished.
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		// init progress indicator
		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange PosSuppType",
					0.4d, 0.5d, counter.current,
					counter.total);
		}
		return counter;
	}

	/**
	 * perform one step of database transaction...
	 * - commit data to database
	 * - update progress bar
	 * - add metadata (like superindex, blob handling) to the transfer record
	 * - persist the transfer record columns
	 * 
	 * @param entityManager (the relevant entityManager)
	 * @param entityCover (the current transfer record)
	 * @param counter (DataInterchangeCounter)
	 * @param importListener (optional listener for import operations)
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// The block size is read on every step and must be positive. Zero makes the modulo below
		// throw ArithmeticException, which ends the whole import in run's generic catch.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits happen before the record whose zero-based index is a positive multiple of the
		// block size. With a block size of 100, the first commit comes before record 100, after
		// 100 records have been handled. The remaining records are committed by
		// finishDatabaseTransaction.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.",
						DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME,
						counter.current);
			}
		}

		addBlobs(entityCover);

		// A failing record is logged and remembered, not rethrown, so the remaining records of the
		// file are still processed.
		try {
			validateEntity(entityCover);
			// importMode is static and fixed to "MERGE". Any other value that matches none of the
			// branches stores nothing.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception exception) {
			logImportException(entityCover, exception, counter.current,
					counter.total);
		}
		// The counter counts attempted records, so it also increases for records that failed.
		counter.current++;
		// There is a 200 ms pause after every 42nd record. For example, 420 records add 10 pauses,
		// which is 2 s.
		if( (counter.current % 42) == 0 ) { 
			// short pause every 42 records
			try { 
				Thread.sleep(200); 
			} catch (InterruptedException e) { 
				// ignore
			} 	
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the record count is a multiple of its sub-step size, or
		// when more than 2500 ms have passed since the last notification.
		if (importListener != null
			&& (counter.current % importListener.getInitializationSubStepNotifySize() == 0
			|| thisStepTime - counter.lastStepTime > (5 * 500))
			) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange PosSuppType",
					0.4d, 0.5d, counter.current,
					counter.total);
		}
	}

	/**
	 * finish the database transaction...
	 * - update progress bar
	 * - commit data to database
	 * 
	 * @param entityManager (the relevant entityManager)
	 * @param counter The {@link DataInterchangeCounter}
	 * @param importListener The listener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager,
			DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		// update progress bar
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange PosSuppType",
					0.4d, 0.5d, counter.current,
					counter.total);
		}
		// The final commit passes true and covers the records left over after the last block
		// commit.
		commitToDatabase(entityManager, true, counter.current);
	}
	/**
	 * validates the imported {@link IEntityCover}. This is a good place for looking up foreign data and deleting entity covers 
	 * which not meeting mandatory constraints.
	 * If a mandatory reference is missing (for example a worktype attribute is missing), throw a MissingReferenceException.
	 *
	 * @param entityCover The {@link IEntityCover}
	 * @throws MissingReferenceException The exception will be thrown if a mandatory condition is violated.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// override
		boolean isSupplementTypeCover = entityCover instanceof PositionSupplementTypeCover;
	}
	
	/**
	 * persist data and mark as the latest import
	 * - persist entity
	 * - stamp the latest import flag
	 * - throw an exception, if non recoverable exception occurs (no fallback reament)
	 * 
	 * @param entityManager (the relevant entityManager)
	 * @param entity (the entity to be stored)
	 * @param dataInterchange (the datainterchange service to be called
	 * 
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager,
			IEntity entity, IDataInterchange dataInterchange) {
		// execute deposit code in transaction
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results",
					"PosSuppType");
		}
		// This uses the same mode switch as doDatabaseTransactionStep, but it runs in its own
		// transaction.
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results",
					"PosSuppType");
		}
		// The entity is committed before the marker transaction, so a failure in the marker step
		// does not roll back the stored entity.
		entityManager.getTransaction().commit();

		// now mark latest import in its own transaction
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (importMode.equals("REMOVE")) {
			// do nothing
		} else {
			// The marker defaults to the empty string, so the marker step is skipped unless
			// getMarkerPropertyForLatestImport returns a name.
			if (markerPropertyForLatestImport != null
					&& !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug(
							"{}: mark results as latest import in a new transaction",
							"PosSuppType");
				}
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				// For a marker property named m, the first update is "update
				// PositionSupplementType set m = 0 WHERE m = 1". The second update sets m = 1 only
				// for this entity's id, so after the commit at most the newest row carries the
				// flag.
				entityManager
						.createQuery(
								"update "
										+ entity.getClass().getSimpleName()
										+ " set "
										+ markerPropertyForLatestImport
										+ " = 0 WHERE "
										+ markerPropertyForLatestImport
										+ " = 1").executeUpdate();
				entityManager.createQuery(
						"update " + entity.getClass().getSimpleName() + " set "
								+ markerPropertyForLatestImport
								+ " = 1 where id= :id")
						.setParameter("id", getId(entity)).executeUpdate();
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark",
							"PosSuppType");
				}
				entityManager.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted",
					"PosSuppType");
		}
	}
	
	
	/**
	 * get the unique id
	 * @param entity
	 * @return the id
	 */
	protected String getId(IEntity entity) {
		// The id must be a String, or this cast throws ClassCastException.
		return (String)EntityUtils.getIdValue(entity);
	}
	
	/**
	 * Wrap the entity into a cover
	 * @param entity
	 * @return cover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only PositionSupplementType entities can be wrapped; any other entity throws
		// ClassCastException.
		return new PositionSupplementTypeCover((PositionSupplementType) entity);
	}
	
	/**
	 * Query lookup caches of other entity types
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// override
	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Only events named exactly "PositionSupplementType" are handled.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
