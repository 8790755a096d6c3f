/*
 * Imports customer records from files into the database, or exports them in blocks to XML files,
 * depending on the direction this worker is configured with. run claims the export status, calls
 * init to load the configuration, open an entity manager and open the smooks handle, then takes
 * one of two branches. On import, each matching file is parsed into an array of covers, and the
 * covers are written to the database inside one transaction, with commits at intervals. On export,
 * rows are paged by id, wrapped in covers, serialized and written to one renamed file per page. A
 * shared finally block closes the streams, the smooks handle and the entity manager, and returns
 * the status to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerCover;
import net.pelnono.app.pos.common.entities.Mcustomer;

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

public class PLCustomer extends WorkerThreadRunnable {

	{
		// The instance initializer runs on every construction and passes the interchange name to
		// the inherited setName.
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	// please adjust the following values after importing the xtext to your
	// needs.
	private static final String DATA_INTERCHANGE_NAME = "PLCustomer";
	/**
	 * Used as the entity label in import error logs, and as the only event type that
	 * reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "Mcustomer";
	/**
	 * Chooses how each imported entry is written: "PERSIST", "MERGE" or "REMOVE". Any other value
	 * writes nothing, but the entry is still counted.
	 */
	private static String importMode = "MERGE";

	// configures the logger
	private static final Logger log = LoggerFactory.getLogger(PLCustomer.class);

	// If this variable contains a String, the generated code tries to persist
	// transient changes
	// to the property named here with a new transaction. It is not available in
	// REMOVE mode
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and shared by every import and export step of one run; the finally block in
	 * run closes it.
	 */
	private EntityManager em;
	/**
	 * Together with out, these are the streams of the current export block, as returned by
	 * createExportFileComponents. They are closed after each block is written and again in run's
	 * finally block when file is not null, so a failure partway through a block still releases
	 * them.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the path of the most recently created export block file, before it is renamed.
	 */
	private Path exportPath;
	/**
	 * The factory and transformer are configured in init for indented, standalone UTF-8 XML.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	// used as smooks factory
	private Object smooks;
	/**
	 * Starts as IDLE and can be read or overwritten through the accessors below.
	 */
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused buffer for one export block; it is cleared before each block, at the end of run and
	 * in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Returns the static marker property name. An empty value turns off the marking step in
	 * persistAndMarkAsLatestImport.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Releases the cover buffer and any remembered removed entities when the instance is garbage
	 * collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	/**
	 * Runs without an import listener, so no initialization progress is reported.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * The listener, when not null, receives progress fractions between 0.4 and 0.5 during import;
	 * a null listener skips every notification.
	 */
	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the export status is touched, so no state has to be reset.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-provider.example");
			return;
		}

		// Only one run per instance proceeds at a time; a rejected call still removes the progress
		// bar so the import UI does not stay open.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			// for import -> important - remove progressbar
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// The finally block here also runs when init throws, for example on a bad smooks
		// configuration: it closes the entity manager, removes the progress bar and resets the
		// status, and the exception then leaves run.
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

		/*
		 * Monitoring
		 */
		final Instant startTask = Instant.now();
		// Paired with monitorEnd in the outer finally block, so the monitor is closed on success
		// and on failure.
		monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange PLCustomer load.", 0.4, 0.45, 0, 0);
				}

				// The file URL may be a pattern. Each matching file is imported in turn, and
				// setFileURL is pointed at the current one so later logging and deleteFile refer
				// to it.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// the url may be an explicit filename or a pattern, so
					// the matching list contains one or more files
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// fill caches for quicker lookups
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The number of bytes available from the stream becomes the progress length,
					// together with an average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10l);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// The smooks handle parses the stream as UTF-8 starting from the McustomerList
					// root, and the result is used below as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "McustomerList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {

						int resultLength = ((IEntityCover[]) result).length;
						// Everything from this file goes into one transaction, which
						// doDatabaseTransactionStep commits at intervals and
						// finishDatabaseTransaction commits at the end.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// When any exception has been remembered, errors are reported and the file is
					// kept; it is deleted only when there are no exceptions and the delete option
					// is set.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				/*
				 * direction export
				 */
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// read the database in blocks
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mcustomer> criteriaQuery = criteriaBuilder.createQuery(Mcustomer.class);
				Root<Mcustomer> beanRoot = criteriaQuery.from(Mcustomer.class);
				// Sorting by id keeps the offset paging below stable, so each row falls into
				// exactly one block.
				criteriaQuery = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<Mcustomer> allResults = null;

				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// The loop stops on the first empty page, so one extra query always runs. With 250
				// rows and a block size of 100, pages at offsets 0, 100, 200 and 250 return 100,
				// 100, 50 and 0 rows, which produces three files.
				do {

					TypedQuery<Mcustomer> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						// cnt is both the offset of the next page and the running total that is
						// reported.
						cnt += count;

						// create the export file and its streams
						Object[] data = createExportFileComponents();
						// The returned array holds the path, the file stream and the output
						// stream, in that order.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							// convert the single entity to its cover and pack
							// it into
							// a list
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress length is ten units per record, so 100 records give a length of
						// 1000 with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1l);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						// convert the freshly filled list into a xml and put it
						// onto
						// the writer
						if (dataInterchange != null) {
							// The exporter receives a Vector copy of the cover list and writes the
							// XML into the StringWriter.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// write the xml information to the file
						out.write(writer.toString().getBytes("UTF-8"));
						// The output stream is closed before the file stream, and both are closed
						// before renameFile runs on the path.
						out.close();
						file.close();

						// adjust the filename - strip the last three characters
						String newname = exportPath.getFileName().toString();
						// The new name is the old name minus its last three characters, so a
						// 20-character name keeps its first 17 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// no data was found -> remove the previously created
						// file
						if (exportPath != null) {
							// Reached on the final empty page; if an earlier block set exportPath,
							// that path is handed to deleteFile and the deletion is logged.
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME,
									exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			final Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// import file is missing
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marked as a failed execution before
			// cleanup runs.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// The smooks handle is closed whenever dataInterchange exists, whichever branch
				// ran.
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
			// The status goes back to idle here, after cleanup, so a new run cannot start
			// while streams and the entity manager are still open.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				final Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the entity manager cannot be opened or no import file matches, and run
	 * then does its cleanup. A bad smooks configuration instead throws a RuntimeException.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Used as the key for looking up the interchange configuration.
		String targetFilenamePrefix = "PLCUSTOMER";

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(targetFilenamePrefix, null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// short pause before initializing
			try {
				// An interrupt during this half-second pause is swallowed and initialization
				// continues.
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}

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
			// Any exception from this step, or from the transformer setup above, is logged and
			// turns into a null return.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export does not check here whether the target exists.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// An import with no matching file stops here. A URISyntaxException from the
				// pattern is only logged, and initialization continues.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();

		if (dataInterchange != null) {
			
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The mapping resource is chosen by direction, following the pattern
				// smooks/PLCustomer-<lowercase direction>.xml.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/PLCustomer-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) 
					dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A report file is enabled only when debug logging is on and a report
					// directory is configured.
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
				throw new RuntimeException("The smooks configuration file smooks/PLCustomer-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	/**
	 * returns the current export file path
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * No-op hook, called after each import file and after each export block.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// hook for subclasses
	};

	/**
	 * logs and remembers the failure to import a single entry
	 * 
	 * @param entityCover
	 * @param e
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown counting from one, so index 4 of 10 is logged as "#5/10".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, e);

		String message = null;
		if (e instanceof ConstraintViolationException) {
			// Each iteration replaces message, so the text logged below belongs to the last
			// violation visited.
			for (ConstraintViolation<?> v : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object value = v.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", v.getLeafBean(),
							v.getPropertyPath(), value, v.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(),
						new Object[] { ((Exception) e).getMessage(), entityCover.getClass().getCanonicalName() });
			}

		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. "
						+ "A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}"
						+ System.lineSeparator(), new Object[] { entityCover.getClass().getCanonicalName() });
			}
		}
		// message stays null when error logging is disabled, but the exception is still remembered
		// below.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * No-op hook, called for each entry before validation.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from earlier work before the new transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, yet the transaction still begins and is
		// later committed by finishDatabaseTransaction.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange PLCustomer", 0.4, 0.5, counter.current,
					counter.total);
		}

		return counter;

	}

	/**
	 * in all critical states we simply ignore as much as we can
	 * 
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {

		// The block size is fetched on every step. A value of zero makes the modulo below throw
		// ArithmeticException outside the try, which ends the run.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// commit after each block of entries
		if (((counter.current % blocksize) == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failure in validation or in the write only affects this entry; logImportException
		// records it and the loop goes on.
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
			// log and ignore exception like missing referenced entity,
			// transaction or database errors caused by bad data
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;
		// After every 42nd entry the thread pauses for 200 ms.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified when the count is a multiple of its sub-step size, or when
			// more than 2.5 seconds have passed since the last notification.
			if ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0
					|| (thisStepTime - counter.lastStepTime) > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange PLCustomer", 0.4, 0.5, counter.current,
						counter.total);
			}
		}
	}

	/**
	 * Sends a final progress notice, then performs the closing commit with the final flag set to
	 * true.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange PLCustomer", 0.4, 0.5, counter.current,
					counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * overwrite this if you like - or provide a Custom Smooks Adapter
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMcustomerCover = entityCover instanceof McustomerCover;
	}

	/**
	 * Writes a single entity in its own committed transaction. When a marker property is set and
	 * the mode is not REMOVE, a second transaction then clears the marker on every row of the
	 * entity's type and sets it on this row only, so at most one row carries the value 1.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// attach the entity before removing it
			entity = entityManager.merge(entity);
			// Removal works only on a managed entity, which is why the merge above comes first.
			entityManager.remove(entity);
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// first reset then mark
		if (!importMode.equals("REMOVE") && null != markerPropertyForLatestImport
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The EclipseLink pessimistic-lock property is set on the entity manager before the
			// marker updates run.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// reset the marker on all records of this type
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			// set this record to latest import
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1"
							+ " where id= :id")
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
	 * CANDIDATE to overwrite - returns the id value of the entity
	 * 
	 * @param entity
	 * @return
	 */
	protected String getId(IEntity entity) {
		// The id value must be a String, or the cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * wraps the entity into its cover
	 * 
	 * @param entity
	 * @return
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast holds for the export path, because its query selects only Mcustomer rows.
		return new McustomerCover((Mcustomer) entity);
	}

	/**
	 * hook to fill lookup caches before an import
	 * 
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	/**
	 * Returns true only for the exact event type "Mcustomer".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
