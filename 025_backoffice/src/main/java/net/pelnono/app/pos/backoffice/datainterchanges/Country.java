/*
 * Runs the Country data interchange as a worker task. In IMPORT direction it reads each file
 * matching the configured import pattern, turns its contents into entity covers through the
 * interchange service, and writes them to the database in batched transactions. In EXPORT
 * direction it pages through all Country entities ordered by id and writes each page to its own
 * file. run() calls init() to load configuration, open the entity manager and the interchange
 * handle, then branches by direction, and its finally block closes streams, the handle and the
 * entity manager and resets the running status. The import helpers startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction share one transaction and one counter,
 * and must be called in that order.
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
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.CountryCover;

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

public class Country extends WorkerThreadRunnable {

	/**
	 * Passed to setName and used as the key for per-interchange settings on the interchange
	 * service (superindex omission, import block size, report directory) and as the log prefix.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Country";

	public Country() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared with incoming event types in reactsToEventType and used as the label in import
	 * error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Country";
	/**
	 * Selects how each imported record is written: "PERSIST", "MERGE" or "REMOVE". Any other value
	 * writes nothing, but the record is still counted.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(Country.class);
	/**
	 * Empty, so the marker update in persistAndMarkAsLatestImport is skipped unless a subclass
	 * returns a non-empty name from getMarkerPropertyForLatestImport.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened in init and closed in the finally block of run, including the early cleanup when init
	 * yields no configuration.
	 */
	private EntityManager em;
	/**
	 * Streams for the export block being written. They are closed after each block and closed
	 * again in the finally block of run whenever file is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file, or null if no block has been created yet.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every import, export and
	 * report call and closed in run's finally block.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export page: cleared before each page is filled and again when run ends.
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

	@Override
	protected void finalize() {
		// Releases cover and removed-entity references when the object is collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Same as run(listener) with no initialization listener, so no progress steps are
		// reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// A second concurrent call leaves the active run's state alone and only removes its own
		// progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw. In both cases configuration stays null, so the finally
		// block closes the entity manager and resets the status; a thrown exception then still
		// propagates out of run.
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
			log.info("{} - Start of {}.", getDirection().name(), DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Country load.", 0.40, 0.45, 0, 0);
				}

				// The import pattern can match several files. Each one is handled on its own, and
				// fileURL is overwritten with that file's absolute path so the later getFileURL
				// and getFilePath calls refer to it.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File f : files) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The stream's available() byte count serves as the progress length, with an
					// assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress(
							"going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());

					// The result is cast to IEntityCover[] below. A null result skips the database
					// steps, but the post functions still run for the file.
					result = dataInterchange.importSource(smooks, contents, "CountryList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[])result).length;
						DataInterchangeCounter counter = 
								startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[j],
								counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exceptions have been remembered and
					// delete-after-import is configured; otherwise the errors are reported.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}

			} else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Country> criteriaQuery =
						criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Country.class);
				Root<net.pelnono.app.pos.common.entities.Country> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Country.class);
				// Ordering by id keeps the offset-based paging below stable between queries.
				final CriteriaQuery<net.pelnono.app.pos.common.entities.Country> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Country> allResults = null;
				// Each non-empty page becomes one export file. Example: with 250 rows and a block
				// size of 100, pages at offsets 0, 100 and 200 return 100, 100 and 50 rows; the
				// query at offset 250 is empty, so the loop ends with cnt at 250.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				while (true) {
					TypedQuery<net.pelnono.app.pos.common.entities.Country> typedQuery = em.createQuery(select);

					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// The array holds the temporary file path, the file stream and the stream
						// the XML is written to, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", 
										EntityUtils.getIdValue(entity),	EntityUtils.getDomainKeyValue(entity)); 
							
							entityCoverList.add(wrapInCover(entity));
						}
						
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress length is ten units per record, with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1L);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME, Integer.toString(count));
						StringWriter writer = new StringWriter();

						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks,
								new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The streams are closed before the rename so the file is complete under
						// its final name.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// Drops the final three characters of the file name, so a 12-character
						// name keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// An empty page refers to the path left over from the previous page, or to
						// null when the first page was already empty.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					// An empty or null page is the only way out of the loop.
					if ((allResults == null) || (allResults.size() == 0)) {
						// export finished
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				}
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException fe) {
			log.error("{} Execution of {}: failed due missing file {}", getDirection().name(), DATA_INTERCHANGE_NAME,
					getFileURL(), fe);
			monitorError(fe);
		} catch (Exception e) {
			log.error("{} Execution of {}: failed due to: ", getDirection().name(), DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Close errors here are only logged, so they cannot hide an exception from the try
			// block.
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
			removeProgressBar();
			// These steps always run, so a later call finds the status idle and no leftover
			// covers.
			setExecutionDone(true);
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

	/**
	 * This does all the initialization and returns the interchange
	 * configuration, or null if the initialization failed or the import file
	 * is missing.
	 * 
	 * @param direction
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Settings are looked up under the key "COUNTRY". Both base paths default to empty, giving
		// a file URL of "/" followed by the file name.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("COUNTRY", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// just a sleep
		}
		try {
			// Configures XML output with 4-space indentation, UTF-8 encoding and a standalone
			// declaration.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");

			// Any failure up to this point returns null, which makes run close the entity manager
			// and reset its status.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {

				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// When no file matches, the import is skipped by returning null. A
				// URISyntaxException is only logged, and initialization continues.
				File files[] = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length == 0) {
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
				// The configuration resource depends on the direction; for EXPORT it is
				// "smooks/Country-export.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Country-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this object for events, which reactsToEventType then
				// filters.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// A report file is written only when debug logging is on and the service returns a
				// non-empty report directory.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				// Parse or read errors in the configuration resource surface as an unchecked
				// exception, which run's cleanup handles because configuration is still null
				// there.
				throw new RuntimeException("The smooks configuration file smooks/Country-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * This method is meant to be overridden by clients applying additional
	 * operations after an import or export.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Record numbers are logged 1-based, so the first record (current 0) appears as #1 of the
	 * total.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception,
		int currentNumberOfRecords, int totalNumberOfRecords) {

		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof javax.validation.ConstraintViolationException) {
			for (javax.validation.ConstraintViolation<?> constraintViolation : ((javax.validation.ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(),
								entityCover.getClass().getCanonicalName());
			}
		} else {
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
		// Every failure is remembered, which makes run report errors and keep the import file.
		rememberException(exception);
	}

	/**
	 * Add binary content to entity.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	/**
	 * Clears the persistence context and opens the transaction that the step method commits in
	 * blocks. A zero total is reported as an error, but the transaction is still opened and later
	 * committed.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {

		entityManager.clear();
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Country", 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
		DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The block size is read from the interchange service on every step.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits every blocksize records before handling the next one. With a block size of 100,
		// intermediate commits happen when current is 100, 200 and so on, never at 0.
		if (((counter.current % blocksize) == 0) && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);

		// A failing record is logged and remembered and does not stop the loop; the counter still
		// advances.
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
		// Pauses 200 ms after every 42nd record.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// just a sleep
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// notify the listener periodically by record count or elapsed time
		if (importListener != null) {
			// Notifies the listener when the count is a multiple of its notify size, or when more
			// than 2500 ms have passed since the last notification.
			if (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0)
					|| (thisStepTime - counter.lastStepTime > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange Country", 0.40, 0.50, counter.current,
						counter.total);
			}
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
		IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Country", 0.40, 0.50, counter.current, counter.total);
		}

		// Commits the remaining records, with the flag set to true for the final commit, after the
		// listener sees the final count.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Declared to throw MissingReferenceException, which doDatabaseTransactionStep passes to
	 * logImportException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCountryCover = entityCover instanceof CountryCover;

	}
	
	/**
	 * Writes a single entity in its own transaction. For non-REMOVE modes with a non-empty marker
	 * property, a second transaction then sets every row flagged 1 back to 0 and flags this
	 * entity's row with 1.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);

		entityManager.getTransaction().commit();
		// This local copy shadows the static field, so a subclass override of the getter is what
		// decides the marker name.
		final String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")) {
			if ((markerPropertyForLatestImport != null) && (!markerPropertyForLatestImport.isEmpty())) {
				if (log.isDebugEnabled())
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				// The pessimistic-lock property is set before the two marker updates run.
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
						+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
						.executeUpdate();
				entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
						+ markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
						.executeUpdate();
				if (log.isDebugEnabled())
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				entityManager.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}
	
	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a non-String id throws
		// ClassCastException here.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a Country, or the cast fails.
		return new CountryCover((net.pelnono.app.pos.common.entities.Country) entity);
	}

	/**
	 * This method is called before each import file is processed.
	 */
	protected void setLookupCaches(javax.persistence.EntityManager entityManager) {
	}

	/**
	 * Returns true only for the exact event type "Country".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
