/*
 * Imports or exports CustomerCredit entities between the "businessdata" persistence unit and
 * files, using a data-interchange service driven by a smooks configuration, and runs as a worker
 * thread. run() first claims the export-running flag, then init() reads the interchange
 * configuration, opens the entity manager and opens the smooks handle for the current direction.
 * Import parses every file that matches the configured pattern into covers and stores them through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction. Export pages
 * through the table in id order and writes one file per page. The entity manager, smooks handle
 * and streams are instance fields shared by these steps and released in run's finally block, so
 * init must come before any other step.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerCreditCover;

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
 * Helpers such as getFileURL, monitorProgress, commitToDatabase and getDataInterchange are not
 * declared here, so they come from WorkerThreadRunnable.
 */
public class CustomerCredit extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "CustomerCredit";

	public CustomerCredit() {
		super();
		log.debug("instantiated");
		// Names the worker after the interchange, which the constructor sets once for every
		// instance.
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used in record-level error logs and as the only event type that reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerCredit";
	/**
	 * Selects PERSIST, MERGE or REMOVE in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; any other value makes both methods store nothing without
	 * raising an error.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(CustomerCredit.class);

	/**
	 * persistAndMarkAsLatestImport runs its marking transaction only when this holds a non-empty
	 * property name.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's finally block, so one instance holds one entity manager
	 * per run.
	 */
	private EntityManager em;
	/**
	 * Raw stream of the current export block; the finally block in run checks it for null to find
	 * out whether any block was started.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Temporary path of the most recent export block, before the rename.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; it is passed to every import, export and close call
	 * of the same run.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Covers of the current export page only; it is cleared before each page and again when the
	 * run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Releases cover and removed-entity references if the instance is collected without
		// finishing a run.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so the import skips all listener notifications.
		run(null);
	}

	/**
	 * Performs the datainterchange thread task.
	 *
	 * @param importListener an optional {@link IEntityImportInitializationListener}
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the running flag is set, so a missing service leaves the worker free for
		// a later call.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Allows one active run per instance; a second caller removes its progress bar and returns
		// without calling init.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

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
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerCredit load.", 0.4, 0.45, 0, 0);
				}
				// Each matching file is handled in turn with its own transaction; the file URL is
				// reset to that file's absolute path so that later getFilePath and deleteFile
				// calls refer to it.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File file : files) {
					setFileURL(Paths.get(file.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object results = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream is = dataInterchange.openStream(getFileURL());
					// Progress length is the byte count the stream reports as available, measured
					// in elements of 10 bytes.
					setLength(is.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + is.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream as UTF-8 starting at the CustomerCreditList element; a
					// non-null result is used as an IEntityCover array.
					results = dataInterchange.importSource(smooks, is, "CustomerCreditList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (results != null) {
						// The counter total is the number of covers parsed from this file.
						DataInterchangeCounter counter = startDatabaseTransaction(em, ((IEntityCover[]) results).length, importListener);

						for (IEntityCover cover : (IEntityCover[]) results) {
							doDatabaseTransactionStep(em, cover, counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// Exceptions remembered by logImportException keep the file on disk and are
					// reported instead; the file is deleted only when none were recorded and the
					// delete option is set.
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

				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerCredit> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CustomerCredit.class);
				Root<net.pelnono.app.pos.common.entities.CustomerCredit> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.CustomerCredit.class);
				// Ordering by id gives each offset/limit page a stable position between queries.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerCredit> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerCredit> allResults = null;
				// Example: block size 500 and 1200 rows give pages of 500, 500 and 200 rows, and
				// one file each; the fourth query returns nothing and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerCredit> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt); // offset
					typedQuery.setMaxResults(numOfEntries); // limit
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt = cnt + count;

						// The array holds the temporary path, the file stream and the stream that
						// is written to, in that order.
						Object[] data = createExportFileComponents();

						this.exportPath = (Path) data[0];
						this.file = (OutputStream) data[1];
						this.out = (OutputStream) data[2];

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

						// Progress counts 10 units per record with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The covers are handed over as a new Vector copy of the page list.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// drop the last three characters of the temporary file name
						String newname = exportPath.getFileName().toString();
						// The temporary name must be at least three characters long, or substring
						// throws; for example a 10-character name becomes its first 7 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						// Moves the progress bar forward by the size of this page.
						updateProgressBar(count);
					} else {
						// An empty page ends the loop; deleteFile is called only if exportPath was
						// set earlier.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams again in case a block failed between opening and its own close
			// calls.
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
			// Resetting the flags here, after any outcome, lets the next run pass
			// setExportRunningIfIdle.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Configuration is looked up under the key CUSTOMERCREDIT, and both base paths default to
		// empty when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERCREDIT", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {}
		// A failure while building the transformer or the entity manager makes init return null,
		// which run treats as a reason to abort.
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
			
			// Entities are read and written through the "businessdata" persistence unit.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Example: base path /data/out and export file name credit.xml give the file URL
			// /data/out/credit.xml.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else  if (direction == IDataInterchange.Direction.IMPORT){
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Import is skipped with null when no file matches the pattern; a
				// URISyntaxException is only logged, and the configuration is still returned.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				// The smooks file name contains the lowercased direction, so import and export
				// each load their own mapping.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/CustomerCredit-" + direction.toString().toLowerCase() + ".xml");
				
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only import registers this worker as event listener; reactsToEventType then
					// filters the events.
					dataInterchange.setEventListener(this);
				}
				
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Reports are written only when debug logging is on and the service returns a
					// non-empty report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/CustomerCredit-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Smooks configuration errors are not turned into a null result; they propagate as
				// a RuntimeException.
				throw new RuntimeException("The smooks configuration file smooks/CustomerCredit-" + direction.toString().toLowerCase() +".xml seems to contain an error.");
			}
		}
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Called after each imported file and after each exported block; the body is empty, so the
	 * calls currently do nothing.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
		// place code to update the superindex - direction is either IMPORT or EXPORT
	}
	
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record position is logged 1-based; for example current 0 and total 10 log as #1/10.
		log.error("{} #{}/{}: ", new Object[] { MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, e });
		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) e;
			// Each violation overwrites message, so only the last one is logged and monitored.
			for (ConstraintViolation<?> cv : cve.getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		// No message is built when error logging is disabled, but the exception is still
		// remembered, which blocks deletion of the import file.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * Called for every cover before validation; the empty body adds no data.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// some code which you can insert to add blob data from a different
		// storage namely a directory or file system.
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing the context drops entities loaded for an earlier file before the new
		// transaction begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error but still returns a counter, so
		// finishDatabaseTransaction still commits.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerCredit", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The interchange's block size must be positive, or the modulo below throws
		// ArithmeticException, which run's catch handles.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// commit every blocksize records
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances even for failed records, so it counts covers processed, not covers
		// stored.
		counter.current++;
		// Pauses 200 ms after every 42 processed records.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener hears about progress each time the count reaches a multiple of its sub-step
		// size, or when more than 2500 ms have passed since the last notice.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CustomerCredit", 0.4, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerCredit", 0.4, 0.5, counter.current, counter.total);
		}
		// The true flag passes to commitToDatabase as the marker for the final commit of the file.
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Called for each cover before storing; a MissingReferenceException thrown here goes to
	 * logImportException like any other failure.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCustomerCreditCover = entityCover instanceof CustomerCreditCover;
		// add code here to check whether all mandatory nested members are
		// present
	}

	/**
	 * Persists a single entity and marks it as the latest import.
	 * 
	 * @param em - the entity manager to be used
	 * @param entity - the entity to be persisted
	 * @param dataInterchange - the datainterchange used for merging
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// This path uses its own transaction for one entity and does not use the batch counter
		// from the import loop.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if(importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		
		String property = getMarkerPropertyForLatestImport();
		// The marker is set only for non-REMOVE modes with a property name, and in a second
		// transaction after the store is committed.
		if(!importMode.equals("REMOVE") && property != null && !property.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			
			em.getTransaction().begin();
			
			String mainEntityName = entity.getClass().getSimpleName();
			// Example: for property latest this runs "update CustomerCredit set latest = 0 WHERE
			// latest = 1" and then sets latest = 1 for this id, so the update pair leaves only
			// this row flagged.
			em.createQuery("update " + mainEntityName + " set " + property + " = 0 WHERE " + property
					+ " = 1").executeUpdate();
			em.createQuery("update " + mainEntityName + " set " + property + " = 1 where id= :id")
				.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}
	
	protected String getId(IEntity entity) {
		// The entity's id value is returned as a String; an id of any other type throws
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export uses this to wrap each page entity; it expects a CustomerCredit entity, otherwise
		// the cast fails.
		return new CustomerCreditCover((net.pelnono.app.pos.common.entities.CustomerCredit) entity);
	}

	protected void setLookupCaches(EntityManager em) {
		// add code here to pre-load some lookup tables to avoid repeated
		// access operations on the database
	}

	public boolean reactsToEventType(String eventType) {
		// Matches only the exact, case-sensitive event type "CustomerCredit".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
