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

import net.pelnono.app.pos.backoffice.datainterchange.covers.EntranceCover;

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
 * Runs one import or export round for Entrance entities through the data interchange service.
 * Which one depends on getDirection(). The class is registered as event listener on import, so it
 * also answers reactsToEventType.
 */
public class Entrance extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "Entrance";

	public Entrance() {
		log.debug("instantiated");

		// this name is used to display data in progressbar
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * main entity handled in this datainterchange round - do not change
	 */
	private static String MAIN_ENTITY_NAME = "Entrance";

	/**
	 * Import mode may be PERSIST, MERGE or REMOVE.
	 * 
	 * By default we use import mode MERGE.
	 */
	private static String importMode = "MERGE";

	/**
	 * Logger
	 */
	private static final Logger log = LoggerFactory.getLogger(Entrance.class);

	/**
	 * Name of the attribute used for 'latest import'
	 */
	private static String markerPropertyForLatestImport = "";

	/**
	 * Name of the attribute used for 'latest export'
	 */
	private static String markerPropertyForLatestExport = "";

	// ####### CHANGE ONLY ABOVE THIS LINE #############################
	// ######
	// ######

	private EntityManager em;

	private OutputStream file;

	private OutputStream out;

	private Path exportPath;

	/* Resources for serializing results to xml */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	private Object smooks;

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Returns the name of the attribute used for 'latest/newest import'. This
	 * attribute has as type an integer 1: contains 'latest import', 0:
	 * otherwise
	 * 
	 * @return markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		run(null);
	}

	/**
	 * Same as run() but reports load progress to the listener. A null listener gets no
	 * notifications.
	 */
	public void run(IEntityImportInitializationListener importListener) {

		// we need reference to the data interchange service
		IDataInterchange dataInterchange = getDataInterchange();

		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Only one round may run at a time per instance. The flag set here is released by
		// setExportIdle in the finally block.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}


		// init returns null when the entity manager cannot be opened or no import file matches.
		// Then, and when a broken smooks configuration makes init throw out of run, the finally
		// around init closes the entity manager, removes the progress bar and resets the state.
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
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}

				// we might search for more than one file with fileURL
				// with wildcards
				// all files containing the partial name will be processed
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// overwrite Filename with specific filename
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// this is the recommended entrypoint
					// caches can be filled here
					setLookupCaches(em);

					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					{
						// available() is only an estimate of the stream size. It feeds the
						// progress length, and with the assumed average of 10 bytes per entry,
						// 5000 bytes count as 500 elements.
						InputStream contents = dataInterchange.openStream(getFileURL());

						setLength(contents.available());
						// we assume, that one entry in a file has in average 10 bytes
						setAvgElementSize(10L);

						monitorProgress("going to import " + contents.available() + " Bytes from file "
								+ getFileURL().getPath());

						// The result must be an IEntityCover array, because it is cast to one
						// below.
						result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List",
								"UTF-8");
					}
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {

						int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file share one transaction counter. Intermediate
						// commits happen inside doDatabaseTransactionStep, and the final one
						// happens in finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int index = 0; index < resultLength; index++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[index], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// report collected errors
					if (!getExceptions().isEmpty()) {
						// Any collected exception, including a single rejected record, keeps the
						// source file in place. Only an error-free file is deleted.
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");

						}
					}
				}
			} else { // Direction == EXPORT
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Entrance> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.Entrance.class);
				Root<net.pelnono.app.pos.common.entities.Entrance> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.Entrance.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.Entrance> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Entrance> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Pages through all Entrance rows, numOfEntries at a time, starting at offset cnt.
				// Each non-empty page is written to its own export file. The loop stops at the
				// first empty page, so an export block size of 0 would make the first page empty
				// and export nothing.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Entrance> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// New file components are created for every block, so exportPath, file and
						// out always refer to the latest block.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// Cleared per block so each file holds only the current page.
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);

						// TODO: Use already initiated TypedQuery someway?
						setLength(count * 10);
						// Export progress counts 10 units per record at size 1. For example, a
						// page of 50 records gives a length of 500.
						setAvgElementSize(1L);

						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// drop the temporary suffix (last three characters) from the file name
						String newname = exportPath.getFileName().toString();
						// The result is the final name, for example 15 characters shortened to the
						// first 12. Post functions and progress run after this rename.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached only on the terminating empty page. exportPath then still holds
						// the last block's path, or null when no block was written by this
						// instance.
						if(exportPath != null) {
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
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// out and file are assigned together, so out is only closed when file is set. out is
			// closed first, then the file beneath it.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error(DATA_INTERCHANGE_NAME + " exception:\n", e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null){
				em.close();
			}
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);
			// Releases the single-run guard taken by setExportRunningIfIdle.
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

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the upper-case entity name, here "ENTRANCE".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(MAIN_ENTITY_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "import-Basepath", "");

		try {
			// An interrupt during this pause is swallowed and initialisation continues.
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

			// TODO: Unify init of logging the same way for all interchanges !!!
			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			// open an entity manager to persist results
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// Entities are read and written through the "businessdata" persistence unit. Any
			// failure up to here makes init return null, and run then does nothing.
			em = getPersistenceService()
					.getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {

			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The configured import name may be a pattern matching several files. No match
				// means the round is skipped. A URISyntaxException is only logged and init
				// continues.
				File[] itemsArray = getFilesMatchingThePattern(getFileURL());
				if (itemsArray == null || itemsArray.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		// The entity manager must implement ICustomEntityManager, since it is cast to it to set
		// superindex updating.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
			try {
				// Loads the mapping file by entity and direction, for example
				// "smooks/Entrance-import.xml" or "smooks/Entrance-export.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// The HTML report is only enabled when debug logging is on and a report directory
				// is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file " + "smooks/" + MAIN_ENTITY_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Override to run additional functions after an import or export.
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Log the failed persistion of the EntityCover in the log file
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown one-based: index 0 of 20 is logged as #1/20.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {

			// due to lack of resources but more often programming errors

			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered whatever its type, which later blocks deletion of the import
		// file.
		rememberException(exception);
	}

	/**
	 * Overwrite this for BLOB elements as follows:
	 * 
	 */
	protected void addBlobs(IEntityCover entityCover) {
		/*
		 * add here for every {@link IByteContainer} option the referenced datainterchange by calling
		 * 
		 * entityCover.getEntity().setYourAttributeName(createByteArrayFromfilename(getAbsoluteFilePath("root/path/to/data.suffix")));
		 */
	}

	/**
	 * Starts the database transaction and returns the counter holding the total
	 * element count used for monitoring.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int length,
			IEntityImportInitializationListener importListener) {
		// Detaches entities loaded before, so the import starts with an empty persistence context
		// before the transaction begins.
		em.clear();
		em.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = length;
		
		// An empty result is reported as an error, but the transaction is still opened and
		// committed.
		if (counter.total == 0)
			monitorError("no data found after import!");
		
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.40, 0.5, counter.current,
					counter.total);
		}
		return counter;
	}

	/**
	 * Makes a transaction step for every single element
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// Commits every blocksize records, before handling the record at that index. With 100,
		// commits happen before records 100, 200 and so on, never before record 0. The blocksize
		// must be non-zero, or the modulo throws ArithmeticException.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {

			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}

		addBlobs(entityCover);
		
		// A failing record is logged and skipped. The counter still advances, so the remaining
		// records of the file are processed.
		try {
			validateEntity(entityCover);

			// Any import mode other than PERSIST, MERGE or REMOVE leaves the record untouched
			// without an error.
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			}
			else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);

			}
			else if (importMode.equals("REMOVE")) {

				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;

		// Every 42nd record pauses 200 ms to throttle the database load. An interrupt during the
		// pause is ignored.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200); // let the databases breath in the rush
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified when the count hits a multiple of its sub-step size, or
			// when more than 2.5 seconds have passed since the last notification.
			if (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0)
					|| ((thisStepTime - counter.lastStepTime) > 2500)) { // every 2.5 secs
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.40, 0.5, counter.current,
						counter.total);
			}
		}
	}

	/**
	 * Commits the remaining entries and finishes the transaction.
	 * 
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + MAIN_ENTITY_NAME, 0.40, 0.5, counter.current,
					counter.total);
		}
		// The final commit covers the records after the last block boundary.
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Override this for object wise entity consistency validation
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 *             it an entity is referenced by its wired symbolic id that is
	 *             not yet in the database
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof EntranceCover) {
			// validate entity here
			// if validation fails
			// throw new MissingReferenceException()
		}
	}

	/**
	 * This method does commit the inserts into the database
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity rootEntity, IDataInterchange dataInterchange) {

		// we start the 'latest guy' update now ....
		em.getTransaction().begin();

		// Root entity storage and the latest-import marker use two separate transactions. The
		// entity is committed even if marking fails.
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		// persist or merge the root entity
		if (importMode.equals("PERSIST")) {
			em.persist(rootEntity);
		}
		else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, rootEntity);

		}
		else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(rootEntity));
		}

		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);

		em.getTransaction().commit();

		// With the default empty marker name, and always in REMOVE mode, the marker step is
		// skipped.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// do the marker in an separate transaction
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {

			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);

			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			// First every row with marker 1 is reset to 0, then only this root entity is set to 1.
			// After commit, at most the current row carries the marker. The query uses the class's
			// simple name as the entity name.
			em.getTransaction().begin();
			// update all previous entries for being latest
			em.createQuery(
					"update " + rootEntity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0"
							+ " WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			// update the current entry for being latest
			em.createQuery(
					"update " + rootEntity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(rootEntity)).executeUpdate();

			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			em.getTransaction().commit();
		}

		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	/**
	 * Method to get the id of an entity. If the id is not named 'id', override
	 * this method accordingly.
	 * 
	 * @param entity
	 * @return value of the id attribute
	 */
	protected String getId(IEntity entity) {
		// Works only for entities whose id value is a String.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be an Entrance, or the cast throws ClassCastException.
		return new EntranceCover((net.pelnono.app.pos.common.entities.Entrance) entity);
	}

	/**
	 * Override to fill your entity cache
	 * 
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Only events named exactly "Entrance" are handled.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
