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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupTypeCover;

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
* datainterchange handler.
*/
@SuppressWarnings("unused")
public class CustomerGroupType extends WorkerThreadRunnable {
	
	// data interchange name.
	private static final String DATA_INTERCHANGE_NAME = "CustomerGroupType";
	
	/**
	 * Constructor creating a new instance.
	 */	
	public CustomerGroupType() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	// name of the class to process.
	private static String MAIN_ENTITY_NAME = "CustomerGroupType";
	
	// the import mode within the data interchange.
	private static String importMode = "MERGE";

	/**
	 * This logger is static, so it is already initialized when the constructor logs, even though
	 * it is declared after the constructor.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(CustomerGroupType.class);
	/**
	 * the name of the marker property (if any) which signs the latest import
	 * run. This variable can be used within a derived class to set the property
	 * which marks a record as being imported in the latest import procedure.
	 */
	private static String markerPropertyForLatestImport = "";

	/**
	 * the name of the marker property (if any) which signs the latest export
	 * run. This variable can be used within a derived class to set the property
	 * which marks a record as being exported in the latest export procedure.
	 */
	private static String markerPropertyForLatestExport = "";

	/**
	 * JPA vars.
	 */
	private EntityManager em;
	
	/**
	 * File system vars.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	
	/**
	 * XML transformer vars.
	 */
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	
	/**
	 * Smooks processor instance.
	 */
	private Object smooks;
	
	/**
	 * Flag indicating current export status.
	 */
	private Status exportStatus = Status.IDLE;

	/**
	 * The list of IEntityCover.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Returns the exportStatus.
	 * 
	 * @return {@link Status}
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * Set a new {@link Status} as exportStatus.
	 * 
	 * @param exportStatus
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Provide the marker property for latest import.
	 * 
	 * @return The name of the latestImport marker property.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Finalize method called by garbage collector.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Perform the datainterchange.
	 */
	@Override
	public void run() {
		// Without a listener, no initialization progress is reported.
		run(null);
	}
		
	/**
	 * Perform the datainterchange.
	 * 
	 * @param importListener
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.supplier.example");
			return;
		}
		
		// This guard keeps a second run from starting while one is still active. The idle state is
		// restored in the finally block below, or where init fails.
		if(!setExportRunningIfIdle()) {
			// export is running
			log.info("{}: export is already active - restart when current call has finished!", MAIN_ENTITY_NAME);
			removeProgressBar();
			return;
		}
		
		// init opens the entity manager and the smooks configuration. It returns null when
		// preparation fails or when no import file matches.
		DataInterchangeConfiguration configuration = null;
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
		// Start datainterchange
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",
						MAIN_ENTITY_NAME,
						Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", MAIN_ENTITY_NAME);
			
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME + " load.", 0.4, 0.45,
							0, 0);
				}
				// Every file matching the configured pattern is imported in turn. The file URL is
				// overwritten with each file's absolute path, so later calls to getFileURL and
				// getFilePath refer to the current file.
				for(File f : getFilesMatchingThePattern(this.getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					
					setLookupCaches(em);
					
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",
								MAIN_ENTITY_NAME, getFileURL());
					}
					InputStream contents = dataInterchange
							.openStream(getFileURL());
					// available() only gives the bytes readable without blocking, so this value is
					// a progress estimate.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					result = dataInterchange.importSource(smooks,
							contents, "CustomerGroupTypeList", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",
								MAIN_ENTITY_NAME, getFileURL(),
								Duration.between(start, end));
					}
					
					if (result != null) {
						// importSource must return an array of IEntityCover, otherwise this cast
						// throws ClassCastException. A null result skips the database part, but
						// post functions still run.
						int entityCoverListSize = ((IEntityCover[]) result).length;
						
						// Each source file gets its own transaction. The commits in between come
						// from doDatabaseTransactionStep, and the last one from
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, entityCoverListSize, importListener);
						for (int i = 0; i < entityCoverListSize; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT,em);
					// A file is deleted only when no exception has been remembered and deletion
					// after import is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					}
					else if (isDeleteFileAfterImport()){
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				// EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", MAIN_ENTITY_NAME);
				}
				
				// Build a criteria query.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroupType> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CustomerGroupType.class);
				Root<net.pelnono.app.pos.common.entities.CustomerGroupType> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CustomerGroupType.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerGroupType> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerGroupType> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// The export reads one page per loop using setFirstResult(cnt) and
				// setMaxResults(numOfEntries). For example, with 250 rows and a block size of 100
				// it reads pages at offsets 0, 100 and 200, then an empty page at 250 ends the
				// loop. Every non-empty page gets its own set of export file components.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerGroupType> typedQuery = em
							.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// prepare export parameters
						Object[] data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
						
						// The cover list holds only the current page, so each export file contains
						// just that block.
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
	
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", MAIN_ENTITY_NAME);
						}
						// The progress length is estimated as ten units per record. For example,
						// 50 records give a length of 500 with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", MAIN_ENTITY_NAME,
									Integer.toString(count));
						}
	
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks,
									new Vector<IEntityCover>(entityCoverList),
									writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
	
						// change file name, strip the last three characters
						String newname = exportPath.getFileName().toString();
						// The stored name must have at least three characters, or substring throws
						// StringIndexOutOfBoundsException. For example, a name of "abcdef" becomes
						// "abc". Each block's file is renamed only after its content has been
						// written.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						// run mark function if any
						executePostFunctions(IDataInterchange.Direction.EXPORT,em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// This branch is reached once paging runs past the last row. Deletion
						// happens only when a path has been set.
						if (exportPath != null) {
							// delete no used exportfile
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									MAIN_ENTITY_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", MAIN_ENTITY_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", MAIN_ENTITY_NAME, getDirection().name(), Duration.between(startTask, endTask));			
		}catch(FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}"
					, MAIN_ENTITY_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", MAIN_ENTITY_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Streams exist only after at least one export block has been written. out is closed
			// before file.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", MAIN_ENTITY_NAME, e);
				}
			}
			if(dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", MAIN_ENTITY_NAME);
			}
			
			// remove the progress bar if any
			removeProgressBar();
			// These resets let the same instance run again. They clear the running flag and the
			// covers of the last block.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug(
						"{}: {} - END - Task execution on [{}]. Duration: {}",
						MAIN_ENTITY_NAME,
						Thread.currentThread().getName().toUpperCase(),
						getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}
	
	/**
	 * Prepare the datainterchange.
	 * 
	 * @param direction, the {@link IDataInterchange.Direction IMPORT|EXPORT} parameter
	 * @return a bean containing preparation parameters or null
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// retrieve configuration
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(MAIN_ENTITY_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		// Interruption during this pause is swallowed and preparation carries on.
		try {
			// Space out the datainterchange thread execution
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// Prepare Transformation tool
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
			// The entity manager created here is closed in the finally block of run.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// set the file location
		if (direction == IDataInterchange.Direction.EXPORT) {
			// EXPORT
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// IMPORT
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(this.getFileURL());
				// When no file matches, init returns null, so run stops before any import work.
				if(list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			// set the number of super index records commit
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
			
			try {
				// open the smooks configuration for the current direction
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				
				if(direction == IDataInterchange.Direction.IMPORT) {
					// register this instance as import event listener
					dataInterchange.setEventListener(this);
				}
				
				dataInterchange.setEntityManager(smooks, em);
				
				if (log.isDebugEnabled()) {
					// enable report generation
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					
					// A report is written only when debug logging is on and a report directory is
					// configured. For example, an export with directory "r" writes
					// "r/CustomerGroupType-export-report.html".
					if(!directory.equals("")) {
						log.debug(MAIN_ENTITY_NAME + ": Reporting is on - impacting performance!");
					
						String filename = directory + "/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
				
			} catch (IOException | SAXException e) {
				log.error("", e);
				// IOException and SAXException are turned into an unchecked exception that names
				// the failing configuration file.
				throw new RuntimeException("The smooks configuration file smooks/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * Provide the export path.
	 * 
	 * @return path
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Compute any post import/export function depending on the data
	 * interchange.
	 * @param direction 
	 * @param em
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
			
	}
	
	/**
	 * Log the import exceptions along the import progress.
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The position is shown 1-based. For example, index 0 of 20 is logged as "#1/20".
		log.error(
				MAIN_ENTITY_NAME + " #{}/{}: ",
				currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String msg = null;
		if (exception instanceof ConstraintViolationException) {
			// describe constraint violation
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					msg = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(),
							value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				msg = MessageFormat
						.format("The following entity could not be imported. Reason: {0}"
								+ System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
								exception.getMessage(), entityCover.getClass()
								.getCanonicalName());
			}
		} else {
			// Every exception that is neither a constraint violation nor a missing reference gets
			// this generic duplicate hint.
			if (log.isErrorEnabled()) {
				msg = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}"
								+ System.lineSeparator(), entityCover.getClass()
								.getCanonicalName());
			}
		}
		if (msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		// Remembered exceptions make run report errors and keep the source file.
		rememberException(exception);
	}

	/**
	 * Add any blobs to the import process
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	
	}

	/**
	 * Start the database transaction.
	 * 
	 * @param em, the {link EntityManager} instance.
	 * @param entityCoverListSize, the size of the entityCoverList.
	 * @param importListener, the {@link IEntityImportInitializationListener} instance.
	 * @return a {@link DataInterchangeCounter}
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left over from earlier files before the new transaction
		// begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", MAIN_ENTITY_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty source is reported as an error, but the transaction still begins and is
		// committed later.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if(importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Perform a database transaction step.
	 * 
	 * @param em, the {@link EntityManager} instance.
	 * @param entityCover, the {@link IEntityCover} contains the entity to perform the database transaction.
	 * @param counter, the {@link DataInterchangeCounter} holds the actual database transaction step, and the number of steps.
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange
				.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		// The commit happens before the current entity is handled, and it is skipped at position
		// 0. With a block size of 100, commits run before entities 100, 200 and so on. The rest is
		// committed in finishDatabaseTransaction. A block size of 0 makes the modulo throw
		// ArithmeticException.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", MAIN_ENTITY_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", MAIN_ENTITY_NAME,
						counter.current);
			}
		}
		addBlobs(entityCover);
		// Any failure for a single entity is logged and remembered, and the loop moves on to the
		// next entity. The remembered exceptions later stop the source file from being deleted.
		try {
			validateEntity(entityCover);
			// importMode is a fixed "MERGE" here. Any value other than PERSIST, MERGE or REMOVE
			// leaves the entity untouched, without any error.
			if(importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// space out the thread every 42 entities
		if (counter.current % 42 == 0) {
			// Catching the interrupt clears the thread's interrupted status, and the import
			// continues.
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		
		// notify the ui only every n entities or after 2.5 seconds
		long thisStepTime = System.currentTimeMillis();
		if(importListener != null) {
			// notify ui progress
			if(counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500) { 		
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep(
						"datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total);				
			}
		}
	}

	/**
	 * Finish the database transaction.
	 * 
	 * @param em, the {@link EntityManager} instance.
	 * @param counter, the {@link DataInterchangeCounter} holds the actual database transaction step, and the number of steps.
	 * @param importListener, the {@link IEntityImportInitializationListener} instance.
	 */
	protected void finishDatabaseTransaction(EntityManager em,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if(importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + MAIN_ENTITY_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit stores whatever is left after the last full block.
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Validate mandatory references of the entity.
	 * @param entityCover
	 * @throws MissingReferenceException in case of any mandatory reference is missing.
	 */
	protected void validateEntity(IEntityCover entityCover)  throws MissingReferenceException {
		boolean isCustomerGroupTypeCover = entityCover instanceof CustomerGroupTypeCover;
	}

	/**
	 * Persist the entity and flag it as the latest imported item.
	 * 
	 * @param em, the {@link EntityManager} instance.
	 * @param entity, the {@link IEntity} to be persisted.
	 * @param dataInterchange, {@link IDataInterchange} instance.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// This method runs its own transaction, separate from the block transaction used by the
		// import loop.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", MAIN_ENTITY_NAME);
		}
		if(importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
            dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", MAIN_ENTITY_NAME);
		}
		em.getTransaction().commit();
		// mark as latest import
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking is skipped for REMOVE and whenever the marker property is empty, which is the
		// default here.
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", MAIN_ENTITY_NAME);
				}
				em.setProperty("eclipselink.pessimistic-lock", "Lock");
				em.getTransaction().begin();
				// First the flag is cleared on every row, then it is set on this entity's id.
				// After the commit, only this row carries 1.
				em.createQuery("update "
								+ entity.getClass().getSimpleName() + " set "
								+ markerPropertyForLatestImport + " = 0 WHERE "
								+ markerPropertyForLatestImport + " = 1")
						.executeUpdate();
				em.createQuery("update " + entity.getClass().getSimpleName() + " set "
								+ markerPropertyForLatestImport
								+ " = 1 where id= :id").setParameter("id", getId(entity))
						.executeUpdate();
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark", MAIN_ENTITY_NAME);
				}
				em.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", MAIN_ENTITY_NAME);
		}
	}

	/**
	 * Provide the id property of the entity.
	 * @param entity
	 * @return the id as String
	 */
	protected String getId(IEntity entity) {
		// The id value must be a String, or this cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Wrap the {@link IEntity} into a specific {@link IEntityCover} implementation.
	 * 
	 * @param entity
	 * @return a new {@link IEntityCover} instance.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomerGroupTypeCover((net.pelnono.app.pos.common.entities.CustomerGroupType) entity);
	}

	/**
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {

	}
	
	/**
	 * Tells whether this data interchange reacts to the given event type.
	 * 
	 * @param eventType
	 * @return true if the event type is the main entity name
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
