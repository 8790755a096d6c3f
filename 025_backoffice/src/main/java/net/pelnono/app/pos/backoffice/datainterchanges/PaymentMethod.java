/*
 * Runs one data interchange job for cash payment method entities. It either imports them from
 * files into the "businessdata" persistence unit or exports them in blocks to files. run first
 * claims the export-running flag, then init loads the "PAYMENTMETHOD" configuration and opens the
 * entity manager and the `smooks` handle; if init yields no configuration, run undoes that state
 * and stops. Import feeds the covers parsed from each matching file through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction. Export pages
 * through entities ordered by id and writes one file per page. The finally block of run always
 * closes the streams, handle and entity manager and returns the job to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentMethodCover;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;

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
 * Worker runnable for the "PaymentMethod" interchange; one instance keeps em, the export streams
 * and exportPath as fields between init, run and the transaction helpers, so a single instance
 * should not run twice at the same time.
 */
@SuppressWarnings("restriction")
public class PaymentMethod extends WorkerThreadRunnable {
	

	public PaymentMethod() {
		
		
		log.debug("instantiated");
		// Registers the interchange name with the worker base class before any run.
		this.setName(DATA_INTERCHANGE_NAME);
		
	}	

	private static final String DATA_INTERCHANGE_NAME = "PaymentMethod"; 
	private static String MAIN_ENTITY_NAME = "CashPaymentMethod";
	/**
	 * Selects the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * "PERSIST", "MERGE" or "REMOVE"; any other value makes both skip the write without error.
	 */
	private static String importMode = "MERGE";
	
	

	private static final Logger log = LoggerFactory.getLogger(PaymentMethod.class);
	/**
	 * Empty, so persistAndMarkAsLatestImport skips its marking step.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init and closed in the finally block of run, so it is only valid during one run.
	 */
	private EntityManager em;
	/**
	 * Underlying file stream of the current export block; out (data[2]) writes into it and is
	 * closed first.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the latest export file before its rename; as an instance field it outlives a block
	 * and a run, and an empty page deletes this path.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; passed to every import, export, report and
	 * close call on the interchange.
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
	 * Holds the covers of one export page only; cleared before each page, in run's finally block
	 * and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/** {@inheritDoc} */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		// Passes a null listener, so no initialization progress is reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Only one run may proceed; a second call just removes its progress bar and returns,
		// leaving the active run untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// The finally block cleans up whenever configuration stays null, whether init returned
		// null or threw; a thrown exception, such as the RuntimeException for a broken
		// configuration file, still leaves run afterwards.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (this.getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40, 0.45, 0, 0);
				}
			
				// Each matching file is processed in turn; setting the absolute path first makes
				// getFileURL and getFilePath refer to the current file for logging and deletion.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Hook called once per file before parsing; empty here.
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() is the byte count the stream reports as readable without
					// blocking, used as the progress length.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The result is treated as an IEntityCover array below; null means nothing is
					// persisted for this file.
					result = dataInterchange.importSource(smooks, contents, "CashPaymentMethodList", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// One transaction per file. With 250 covers and an import block size of
						// 100, doDatabaseTransactionStep commits before the 101st and 201st
						// records and finishDatabaseTransaction commits the last 50.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}			
					
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Any exception remembered by logImportException keeps the file and reports
					// instead of deleting it.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}

			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CashPaymentMethod> criteriaQuery = criteriaBuilder.createQuery(CashPaymentMethod.class);
				Root<CashPaymentMethod> beanRoot = criteriaQuery.from(CashPaymentMethod.class);
				// Ordering by id keeps the offset paging below stable between queries.
				CriteriaQuery<CashPaymentMethod> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				
				
				
				
				int cnt = 0;
				List<CashPaymentMethod> allResults = null;
				// With a block size of 500 and 1200 rows, pages at offsets 0, 500 and 1000 return
				// 500, 500 and 200 rows, writing three files; offset 1200 returns nothing and ends
				// the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				do {
					TypedQuery<CashPaymentMethod> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page ends the export and deletes whatever exportPath holds, which
					// is the pre-rename name of the last written file.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count;
						count = allResults.size();
						// cnt is both the running total and the offset of the next page.
						cnt += count;
						// data holds the new file's path, the file stream and the stream to write
						// into, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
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
						// Progress length is ten units per record with an element size of one.
						setLength(count * 10);
						setAvgElementSize(1);
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						// The whole page is serialized into memory first and written as UTF-8
						// bytes in one call.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// Drops the last three characters of the file name, so a 12-character name
						// keeps its first 9; the renamed file is the finished export.
						Path targetExportPath = renameFile(exportPath,newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						// indicate the amount of records found in this block
						updateProgressBar(count);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
		    Instant endTask = Instant.now();
		    log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME,getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error("{} Execution of {}: failed due missing file {}",getDirection().name(), DATA_INTERCHANGE_NAME,getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the writing stream before the underlying file stream, when a block failed
			// before closing them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Releases the handle opened in init for both directions.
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
			setExecutionDone(true);
			// Clearing the running flag last lets the next run start only after cleanup has
			// finished.
			setExportIdle();
			entityCoverList.clear();	
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
			    log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}
	

	/**
	 * Initialize the required objects and open smooks
	 * 
	 * @param direction
	 * @return DataInterchangeConfiguration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// A null configuration here would fail at getExportFilename or getImportFilename below;
		// both base paths default to the empty string.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PAYMENTMETHOD",null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","import-Basepath", "");

		try 
		{ // give the system some time to warm up
			Thread.sleep(500);
		} 
		catch (InterruptedException e) 
		{
		}
		
		// Sets up an XML transformer with four-space indentation, UTF-8 encoding and standalone
		// output.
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
			// Any failure in this block returns null, which makes run close em and reset its
			// state.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export target is the base path, a slash and the configured file name, which may hold
			// a pattern.
			setFileURL(expBasePath +"/" +configuration.getExportFilename());
		} 
		else if(direction == IDataInterchange.Direction.IMPORT) 
		{
			// initialize - do a more detailed check if the file is there
			try {
				setFileURL(impBasePath +"/" +configuration.getImportFilename());
				// No matching file returns null, so run skips the import entirely; a
				// URISyntaxException is only logged and init carries on.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				log.error("", e1);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads a per-direction configuration resource from this bundle, for example
				// "smooks/PaymentMethod-import.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if(direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this instance as event listener; reactsToEventType
					// filters the events.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);	
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// Reporting is enabled only with debug logging and a non-empty report
					// directory.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Converts a parse failure of the configuration resource into an unchecked
				// exception that leaves run after cleanup.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {

	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// Record numbers are reported 1-based, so the first cover logs as #1/total.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// Each violation is formatted into message; only the one from the last violation is
			// logged after the loop.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value,
							violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}"
								+ System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembering the exception makes run report errors and keep the import file.
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	@SuppressWarnings("unused")
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches previously managed entities so the new transaction starts from an
		// empty context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result still begins a transaction; finishDatabaseTransaction then commits
		// nothing.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The import block size is read for each record; a value of zero makes the modulo throw
		// ArithmeticException, which run's general handler catches.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// The current > 0 check avoids committing before the first record; with a block size of
		// 100, commits happen when current is 100, 200 and so on.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// Hook for attaching binary data to the cover; empty here.
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);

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
		counter.current++;
		if (counter.current % 42 == 0) {
			try { // pause briefly every 42 records
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies every getInitializationSubStepNotifySize records or when more than 2500 ms have
		// passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.5, counter.current, counter.total);
		}
		// Final commit with the last flag set, covering records after the last block boundary.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Only performs an instanceof check, so as written it never throws MissingReferenceException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		@SuppressWarnings("unused")
		boolean isCashPaymentMethod = entityCover instanceof CashPaymentMethodCover;
	}

	/**
	 * Stores one entity in its own transaction and, if a marker property is set, moves the
	 * latest-import flag to it in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		// This local shadows the static field with the same value from the getter.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set before the marking transaction begins.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// First clears the marker on every row that carries it, then sets it on the stored
			// entity's id, so the just-stored entity ends up as the one marked latest.
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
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

	protected String getId(IEntity entity) {
		// Casts the id to String; an entity with a non-string id throws ClassCastException here.
		return (String) EntityUtils.getIdValue(entity);
	}
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export results come from a CashPaymentMethod query, so the cast holds for every entity
		// passed in by run.
		return new CashPaymentMethodCover((CashPaymentMethod) entity);
	}
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact event type "CashPaymentMethod"; a null eventType returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
