/*
 * Runs a data interchange job for price group entities: it either imports records from files into
 * the "businessdata" persistence unit or exports all of them to files. run(...) first claims the
 * export-running flag. It then calls init, which reads the configuration, builds an XML
 * transformer, opens an entity manager and opens the mapping handle for the current direction, and
 * then takes the import or export branch. Once init has succeeded, run's finally block releases
 * the streams, mapping handle, entity manager, progress bar and flag. On import, each matching
 * file is parsed into an array of covers, which startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction write in committed blocks. On export,
 * entities are read in id order, one page of the configured block size at a time, and each page
 * goes to its own file.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MpriceGroupCover;
import net.pelnono.app.pos.common.entities.MpriceGroup;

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
 * Per-run state such as the entity manager, the output streams, the cover list and the mapping
 * handle lives in instance fields, so one run's values are overwritten by the next. The running
 * flag checked at the start of run keeps a second run from starting while one is active.
 */
public class PriceGroupAll extends WorkerThreadRunnable {

	// CHECKSTYLE:OFF
	private static final String DATA_INTERCHANGE_NAME = "PriceGroupAll";

	// CHECKSTYLE:ON

	public PriceGroupAll() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/** The main entity name. */
	// CHECKSTYLE:OFF
	private static String MAIN_ENTITY_NAME = "MpriceGroup";
	// CHECKSTYLE:ON

	/** The import mode. */
	private static String importMode = "MERGE";

	/** The LOGGER. */
	private static final Logger log = LoggerFactory
			.getLogger(PriceGroupAll.class);

	// CHECKSTYLE:OFF
	/** The property used to mark the latest import. */
	private static String markerPropertyForLatestImport = "";
	/** The property used to mark the latest export. */
	private static String markerPropertyForLatestExport = "";
	// CHECKSTYLE:ON

	/** The em. */
	private EntityManager em;

	/** The file. */
	private OutputStream file;

	/** The out. */
	private java.io.OutputStream out;

	/** The export path. */
	private Path exportPath;

	/** The transformer factory. */
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();

	/** The transformer. */
	private Transformer transformer;

	/** The smooks. */
	private Object smooks;

	/** The export status. */
	private Status exportStatus = Status.IDLE;

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/** The entity cover list. */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Returns the static marker, which is empty here, so persistAndMarkAsLatestImport skips its
	 * marking transaction unless a subclass overrides this getter.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Resets the internal buffers.
	 */
	@Override
	protected void finalize() {
		// Clears the same two buffers that the end of run clears.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Passes a null listener, so no initialization-step notifications are sent during this
		// run.
		run(null);
	}

	@SuppressWarnings("unchecked")
	public void run(IEntityImportInitializationListener importListener) {
		// Fetched once and reused for the whole run; when it is null, run returns before it claims
		// the running flag, so there is nothing to release.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// On refusal, only the progress bar is removed; the flag stays owned by the run that is
		// already active.
		if (!setExportRunningIfIdle()) {
			log.info(
					"{}: export is already active - restart when current call has finished!",
					DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// init can return null or throw, for example the RuntimeException for a faulty mapping
		// file; in both cases configuration stays null, so the finally closes the entity manager
		// and releases the flag before any exception leaves run.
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

		// Used both by the success log and by the debug END log in the finally block.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.",
					DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				// Reports the load step within the 0.4 to 0.45 range, with zero current and total
				// counts.
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}

				// The file list is built once from the pattern that init stored; each iteration
				// then overwrites the file URL with one concrete absolute file path, so later
				// calls in the loop refer to that file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Called once per file with the shared entity manager; the hook is empty in
					// this class.
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",
								DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange
							.openStream(getFileURL());
					// The progress length is the byte count the stream reports as available, which
					// is an estimate, paired with an average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress(
							"going to import " + contents.available()
									+ " Bytes from file "
									+ getFileURL().getPath());
					// Parses the stream with the mapping handle opened in init, under the bean
					// name "MpriceGroupList"; the result is used as an IEntityCover array, and a
					// null result skips all database writes for this file.
					result = dataInterchange.importSource(smooks, contents, "MpriceGroupList", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",
								DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
	
					
					if (result != null) {
		
						// For example, 250 covers mean one transaction begun by
						// startDatabaseTransaction, intermediate commits every block size inside
						// the steps, and a final commit in finishDatabaseTransaction.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {

							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Runs for every file, including files whose parse result was null.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// The file is deleted only when no exception has been remembered;
					// logImportException and the catch blocks add to that list.
					if( !getExceptions().isEmpty() ) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<MpriceGroup> criteriaQuery = criteriaBuilder.createQuery(MpriceGroup.class);
				Root<MpriceGroup> beanRoot = criteriaQuery.from(MpriceGroup.class);
				// Ordering by id gives the pages a stable order, so the offset and limit paging
				// below moves through the rows without reordering between queries.
				CriteriaQuery<MpriceGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<MpriceGroup> allResults = null;
				Object[] data;
				// With a block size of 100, the queries read offsets 0, 100, 200 and so on.
				int numOfEntries = configuration.getExportBlocksize(); 
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Repeats until a page comes back empty; for 250 rows and a block size of 100, the
				// pages hold 100, 100 and 50 rows, three files are written, and the fourth query
				// at offset 250 ends the loop.
				do {
					TypedQuery<MpriceGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					
					allResults = typedQuery.getResultList();

					if ((allResults != null) && (!allResults.isEmpty())) {
						int count = allResults.size();
						cnt += count;

						// Each non-empty page gets fresh components, with the path in slot 0, the
						// file stream in slot 1 and the output stream in slot 2, so each page is
						// written to its own file.
						data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// Emptied first so that only the current page's covers are exported.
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
						// For example, a page of 50 rows sets a length of 500 with an element size
						// of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						java.io.StringWriter writer = new java.io.StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector(entityCoverList),
									writer);
						}
						// The whole page is serialised into memory first and then written in one
						// call as UTF-8 bytes.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The new name is the written name minus its last three characters; a
						// 12-character name keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						// Runs once per exported page, after that page's file has been renamed.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

					// Same emptiness test as the else branch above; it is the only exit from the
					// do loop.
					if ((allResults == null) || (allResults.size() == 0)) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}

				} while (true);

			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",
					DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and reported to the monitor; unlike the general catch,
			// it is not remembered and the run is not marked as failed.
			log.error(
					getDirection().name()
							+ " Execution of {}: failed due missing file {}",
					DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed, then
			// cleanup proceeds in the finally block.
			log.error(getDirection().name()
					+ " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME,
					e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Covers the case where an exception left the current page's streams open; a close
			// failure here is only logged.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error(DATA_INTERCHANGE_NAME + " exception:\n", e);
				}
			}

			// Release order: the mapping handle, then the entity manager, then the progress and
			// status flags, then the buffers and the monitor.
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
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Initializes the data interchange for the given direction.
	 *
	 * @param direction
	 *            the direction
	 * @return the configuration, or null if initialization failed
	 */
	@SuppressWarnings("rawtypes")
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		
		// Configuration is looked up under the key "PRICEGROUPALL"; both base paths default to an
		// empty string, which turns a file name f into "/f".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("PRICEGROUPALL", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "import-Basepath",
				"");

		// A 500 ms pause; an interruption only shortens it and is otherwise ignored.
		try {
			// short pause before initializing
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// do nothing
		}

		try {

			// BEGIN SUPRESS CATCH EXCEPTION
			transformerFactory.setAttribute("indent-number", 4);
			this.transformer = transformerFactory.newTransformer();
			this.transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			this.transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			this.transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			this.transformer.setOutputProperty(OutputKeys.MEDIA_TYPE,
					"text/xml");

			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager opened here is closed in run's finally block, or in run's init
			// guard when this method returns null or throws.
			this.em = getPersistenceService()
					.getEntityManagerFactory(
							"businessdata").createEntityManager();

		} catch (Exception e) {
			// Any failure while building the transformer or opening the entity manager returns
			// null, which run treats as a failed init.
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// A null or empty list of matching files returns null, so the import is skipped; a
			// URISyntaxException is only logged, and init then goes on.
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File [] list = getFilesMatchingThePattern(getFileURL());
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
			((ICustomEntityManager) this.em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// For a direction whose string form is "IMPORT", this opens
				// "smooks/PriceGroupAll-import.xml" from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only an import registers this instance as the event listener;
					// reactsToEventType then filters the events it handles.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, this.em);

				// Report generation is set up only with debug logging on and a non-empty report
				// directory, for example "<dir>/PriceGroupAll-export-report.html".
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
				// IO or parse errors are turned into a RuntimeException, which leaves init and
				// triggers run's cleanup for a null configuration.
				log.error("", e);
				throw new RuntimeException("The smooks configuration file " //
						+ ("smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml") //
						+ " seems to contain an error.");
			}
			// END SUPRESS CATCH EXCEPTION
		}
		return configuration;
	}

	public Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * Empty hook, called after each imported file and after each exported page.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {

	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The position is logged 1-based: with currentNumberOfRecords 0 and a total of 10, it logs
		// "#1/10".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				// In this pattern, {1} is the line separator placed around the cover's class name.
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}{1}{2}{1}", 
						exception.getMessage(), System.lineSeparator(), 
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice.{1}{0}{1}", 
						entityCover.getClass().getCanonicalName(), System.lineSeparator());
			}
		}
		
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered exceptions make run report errors and keep the import file.
		rememberException(exception);
	}

	/**
	 * Empty hook, called for each cover before validation and writing.
	 */
	protected void addBlobs(IEntityCover entityCover) {

	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Detaches everything managed from earlier work, so the new transaction starts with an
		// empty persistence context.
		entityManager.clear();
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still begun and later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);

		return counter;

	}

	protected void doDatabaseTransactionStep(EntityManager entityManager , IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// Read on every step; with a block size of 100, intermediate commits happen before items
		// 100, 200 and so on, and the counter.current > 0 test prevents a commit before the first
		// item. A block size of 0 makes the modulo throw, which run's general catch handles.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME,
						counter.current);
		}

		addBlobs(entityCover);

		try {
			validateEntity(entityCover);
			// importMode is the static "MERGE", so the merge branch is taken in this class.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failing cover does not stop the loop; it is logged and remembered, and the counter
			// below still advances.
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current += 1;

		// After every 42 processed covers, the step pauses for 200 ms.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// do nothing (intentionally)
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count is a multiple of its notify size, or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null && 
				((counter.current % importListener .getInitializationSubStepNotifySize() == 0) 
				|| ( (thisStepTime - counter.lastStepTime) > 2500L 
						) )) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// The last progress notification is sent before the final commit, whose second argument is
		// true unlike the intermediate ones.
		if (importListener != null)
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		commitToDatabase(entityManager, true, counter.current);		
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Overridable validation point; a MissingReferenceException thrown here is caught in
		// doDatabaseTransactionStep and logged through logImportException.
		boolean isMpriceGroupCover = entityCover instanceof MpriceGroupCover;
	}

	/**
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		/*
		 * for import we need two transactions: one for persisting the imported
		 * data - and one for marking the import as latest one one
		 */

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		// The same three import modes as doDatabaseTransactionStep, except that REMOVE merges the
		// entity and then removes it directly.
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
		// Commits the data first, so the marking below runs in a separate second transaction.
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking is skipped for REMOVE and whenever the marker property is null or empty, which
		// holds for this class's getter.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// a mark is needed
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// First clears the marker, from 1 to 0, on every row of the entity's type, and then
			// sets it to 1 on this entity's id, so an earlier latest row A ends at 0 and the new
			// row B at 1.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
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
	 * Gets the id.
	 *
	 * @param entity
	 *            the entity
	 * @return the id
	 */
	protected String getId(IEntity entity) {
		// Casts the id value to String, so an entity whose id is not a String makes this throw
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast holds on export because the query only returns MpriceGroup rows.
		return new MpriceGroupCover((MpriceGroup) entity);
	}

	/**
	 * Empty hook, called once per import file before parsing.
	 */
	protected void setLookupCaches(EntityManager entityManager) {

	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Only events whose type equals "MpriceGroup" are handled by this job.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
