/*
 * Moves CustomerID entities between files and the "businessdata" persistence unit, in whichever
 * direction getDirection reports. run first claims the export-running flag, then init reads the
 * CUSTOMERCARD interchange configuration, opens an entity manager and the smooks handle from the
 * bundle's smooks folder; a null configuration ends the call. On import, each file matching the
 * configured pattern is parsed into an IEntityCover array, which startDatabaseTransaction, one
 * doDatabaseTransactionStep per cover and finishDatabaseTransaction write to the database. On
 * export, entities are read in id order, one page per block size, and each non-empty page is
 * written to its own file. The finally block closes the streams, the smooks handle and the entity
 * manager and resets the running flag.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerIDCover;
import net.pelnono.app.pos.common.entities.CustomerID;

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
 * The entity manager, streams and smooks handle of the current call live in instance fields, and
 * run returns early while setExportRunningIfIdle reports that a call is already active.
 */
public class CustomerCard extends WorkerThreadRunnable {  

	private static final String DATA_INTERCHANGE_NAME = "CustomerCard";
	public CustomerCard() {
		super();
        log.debug("instantiated");
        // The thread name and every log line use DATA_INTERCHANGE_NAME.
        setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "CustomerID";
	/**
	 * Chooses the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; any other
	 * value matches no branch, so a cover is only validated and counted.
	 */
	private static String importMode = "MERGE";// "PERSIST","MERGE","REMOVE"
	private final static Logger log = LoggerFactory.getLogger(CustomerCard.class);
	/**
	 * persistAndMarkAsLatestImport runs its marker update only when this is non-null and
	 * non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Created in init for each call and closed in run's finally block.
	 */
	private EntityManager em;
	/**
	 * file and out are replaced for every exported block; a non-null file makes the finally block
	 * close both.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Set per export block and left set after the call; the empty-page branch of the export loop
	 * deletes whatever path it still holds.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle from dataInterchange.open, passed to importSource, exportSource and
	 * setEntityManager, and released by close in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Refilled for each export block, then cleared in run's finally block and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * @return the exportStatus
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * @param exportStatus
	 *            the exportStatus to set
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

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
		// Same work as run(listener), with no initialization listener to notify.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second call while one is active releases only its progress bar, so the running call's
		// entity manager and streams stay untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
			
		}
		
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw; in both cases configuration is still null here, so the
		// entity manager is closed and the flag reset before returning or before the exception
		// leaves run.
		try {
			configuration = init(getDirection());
		} finally {
			if (configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				this.setExportIdle();
			}
		}
		if (configuration == null) {
			return;
		}

		// startTask feeds both the success log and the end-of-task debug log in the finally block.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled())log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath());
			log.info(getDirection().name() + ((" - Start of {}.")), DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerCard load.", 0.4d, 0.45d, 0, 0);
				}
				// Each matching file overwrites the file URL with its absolute path, so
				// getFileURL, getFilePath and the delete after import all refer to the file being
				// processed.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() gives the byte count used as the progress length, with an
					// assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The parse starts at "CustomerIDList", reads UTF-8, and returns an array of
					// entity covers or null.
					result = dataInterchange.importSource(smooks, contents, "CustomerIDList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),  Duration.between(start, end));
					}
					// A null result skips the transaction, but post functions and the error report
					// still run for that file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// One transaction spans the whole file; doDatabaseTransactionStep commits
						// inside it in blocks and finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int resultIndex = 0; resultIndex < resultLength; resultIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[resultIndex], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception has been remembered.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						// import finished successfully
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
						}
					}
				} // for all files
			} // if Direction.IMPORT...
			else {
				if (log.isDebugEnabled())log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<CustomerID> criteriaQuery = criteriaBuilder.createQuery(CustomerID.class);
				Root<CustomerID> beanRoot = criteriaQuery.from(CustomerID.class);
				// Ordering by id keeps the setFirstResult paging stable between queries.
				criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<CustomerID> allResults = null;
				// Example with block size 500 and 1200 rows: queries at offsets 0, 500 and 1000
				// return 500, 500 and 200 rows, leaving cnt at 1200; the query at 1200 is empty
				// and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<CustomerID> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults!=null && !allResults.isEmpty()) {
						int count = allResults.size();

						cnt = cnt + count;

						// create export path and file
						Object[] data = createExportFileComponents();
						// createExportFileComponents returns the path, the file stream and the
						// output stream, in that order.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// prepare List for export
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled())log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled())log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// estimate the length for the progress bar
						// TODO make length computation more exact than just a fixed factor with avg record size
						setLength(count * 10);
						// The progress length is estimated as ten units per record, with an
						// element size of 1.
						setAvgElementSize(1);
						if (log.isDebugEnabled())log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}

						// The whole block is built in the StringWriter first, then written once as
						// UTF-8 bytes before both streams are closed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// strip the 3-character extension from the filename
						final String newname = exportPath.getFileName().toString();
						// The name keeps all but its last three characters, so the rename fails in
						// substring for names shorter than three characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// no data on this resultset
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							this.monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			// SUCCESS
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (java.io.FileNotFoundException e) {
			// A missing file is logged and sent to the monitor, but unlike other exceptions it is
			// neither remembered nor marked as failed.
			log.error(getDirection().name() + ((" Execution of {}: failed due missing file {}")), DATA_INTERCHANGE_NAME, this.getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + ((" Execution of {}: failed due to: ")), DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			// The exception is remembered before reportErrors runs, so the report includes it.
			this.rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (java.io.IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// The smooks handle is released before the entity manager is closed and before the
				// running flag is reset.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled())log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);
			this.setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",  DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath(),Duration.between(startTask, endTask));
			}
		}
	}

	protected DataInterchangeConfiguration init(final IDataInterchange.Direction direction) {
		// Both base paths default to an empty string when not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERCARD", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// A 500 ms pause; an interrupt only shortens it and is ignored.
			Thread.sleep(500);
		} catch (InterruptedException e1) {

		}
		try {
			// The transformer is set up for indented, standalone UTF-8 XML with four spaces per
			// level.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);

			if (log.isDebugEnabled())log.debug("initializing datainterchange factory");

			if (log.isDebugEnabled())log.debug("opening entity manager to persist results");
			// Any failure from here up returns null, which makes run close the entity manager and
			// reset the flag.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Example: base path "/data/out" and file name "customers.xml" give
			// "/data/out/customers.xml".
			this.setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Import needs at least one file matching the pattern; otherwise run stops without
				// starting the monitor. A URISyntaxException is only logged and init carries on.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			// open Smooks
			try {
				// The configuration path is built from the direction, e.g.
				// "smooks/CustomerCard-import.xml" or "smooks/CustomerCard-export.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME +"-"+ direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable as the event listener; reactsToEventType
					// accepts "CustomerID" events.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Reporting is switched on only with debug logging and a non-empty report
				// directory, writing e.g. "CustomerCard-export-report.html" there.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME +"-"+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// The parse error becomes a RuntimeException, which run's finally block around
				// init handles by closing the entity manager.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME +"-"+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Empty hook, called after each imported file and after each exported block.
	 */
	protected void executePostFunctions(final IDataInterchange.Direction direction, final EntityManager entityManager) {
	}

	protected void logImportException(IEntityCover entityCover, final Exception exception, final int currentNumberOfRecords, final int totalNumberOfRecords) {
		// The position is shown one-based: record index 0 of 10 logs as "#1/10".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> cvs = ((ConstraintViolationException) exception).getConstraintViolations();
			// message is reassigned for each violation, so the log gets a single line built from
			// the last violation iterated.
			for (ConstraintViolation<?> cv : cvs) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
		} else if (log.isErrorEnabled()) {
			message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
					entityCover.getClass().getCanonicalName());
		}

		// message stays null when error logging is off, so only the exception is remembered.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered whatever the log level, so run's check of getExceptions sees every failed
		// record.
		rememberException(exception);
	}

	/**
	 * This method is called to update blobs explicitly
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * The persistence context is cleared before the transaction begins. A total of zero is
	 * reported to the monitor, but the transaction is still opened and later committed by
	 * finishDatabaseTransaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled())log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// commit every blocksize elements
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Example with block size 100: commits happen just before covers 100, 200 and so on are
		// processed, and the remainder is committed by finishDatabaseTransaction. A block size of
		// zero makes the modulo throw ArithmeticException.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled())log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled())log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		// Errors per record are caught and logged so the rest of the file keeps going, and the
		// counter still advances.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (final Exception exception) {
			logImportException(entityCover, exception, counter.current, counter.total);
		}
		counter.current++;
		// Every 42nd record pauses the thread for 200 ms.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its notify size, or when
		// more than 2.5 seconds have passed since the last notice.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current, counter.total);
		}

	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			// A final notice with the end count comes before the last commit.
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current, counter.total);
		}

		// true marks this as the closing commit, unlike the false passed for intermediate blocks.
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * A CustomerIDCover has no references to check, so this never throws
	 * MissingReferenceException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		 if (entityCover instanceof CustomerIDCover) {
			// no references to check
		 }
		}

	/**
	 * Writes a single entity in its own transaction and commits it. With a marker property set and
	 * a mode other than REMOVE, a second transaction with the EclipseLink pessimistic-lock
	 * property sets the marker from 1 to 0 on every row, then to 1 on this entity's id. For
	 * example, with marker "latest", the rows previously at 1 drop to 0 and only the new row keeps
	 * 1.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled())log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}

		if (log.isDebugEnabled())log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		em.getTransaction().commit();
		// reset markers of all other rows in case entity contains a mark mentioned in markerPropertyForLatestImport
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled())log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled())log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	protected String getId(IEntity entity) {
		// Ids that are not Strings make this cast throw ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Any entity that is not a CustomerID makes this cast throw ClassCastException.
		CustomerIDCover entityCover = new CustomerIDCover((CustomerID) entity);
		return entityCover;
	}

	/**
	 * Empty hook, called before each import file is parsed.
	 */
	protected void setLookupCaches(EntityManager em) {
	}
	
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
