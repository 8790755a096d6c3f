/*
 * Moves CashPrinter entities between the "businessdata" persistence unit and files, in the
 * direction given by getDirection(). run first claims the export-running flag so that only one run
 * proceeds at a time. It then calls init, which loads the CASHPRINTER configuration, prepares an
 * XML transformer, opens the entity manager and opens the direction-specific smooks configuration;
 * a null configuration ends the run. Import reads each file matching the configured pattern, turns
 * it into an array of covers and writes them in one transaction per file that commits in blocks,
 * while export pages through the entities ordered by id and writes each page to its own file. The
 * entity manager, output streams, smooks handle and cover list are fields shared by these steps
 * and released in run's finally block.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPrinterCover;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class CashPrinter extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "CashPrinter";
	public CashPrinter() {
		super();
		log.debug("instantiated");
		// The thread name is set to the interchange name, which also prefixes most log lines of
		// this class.
		setName(DATA_INTERCHANGE_NAME);
	}


	// MEMBER
	private static String MAIN_ENTITY_NAME = "CashPrinter";
	/**
	 * Selects the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * PERSIST inserts, MERGE delegates to the data interchange's merge, REMOVE deletes; any other
	 * value makes both leave the entity untouched.
	 */
	private static String importMode = "MERGE";

	// helper
	private static final Logger log = LoggerFactory.getLogger(CashPrinter.class);

	// properties for storing latest import externally
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	// store on field level
	private EntityManager em;
	/**
	 * Underlying handle of the current export file; out is the stream actually written, and both
	 * come from createExportFileComponents and are always closed out first, then file.
	 */
	private java.io.OutputStream file; // output filehandle


	// TRANSFORMER
	private java.io.OutputStream out;
	/**
	 * Path of the export file created most recently; the page loop renames it once the page is
	 * written and hands it to deleteFile when a page comes back empty.
	 */
	private java.nio.file.Path exportPath;

	/**
	 * Configured in init with an indent of 4 and reused for the lifetime of this object.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private javax.xml.transform.Transformer transformer;

	// default smooks config for xml content
	private Object smooks;

	// export temp field
	private Status exportStatus = Status.IDLE;

	// will be reused for every export cycle
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	// GETTERS / SETTERS

	public Status getExportStatus() {
		return exportStatus;
	}
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	/**
	 * When this marker is null or empty, persistAndMarkAsLatestImport skips both marking updates.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Drops the covers and the removed-entity bookkeeping when the instance is collected; run's
	 * finally block does the same at the end of every run.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runs without an import listener, so no initialization-step notifications are sent.
	 */
	@Override
	public void run() {
		run(null);
	}
	/**
	 * Returns before touching the export flag when no data interchange service is available.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();

		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// synchronize a running export with multiple possible events / multiple
		// schedulers
		if (!setExportRunningIfIdle()) {
			// Another run holds the flag; this call returns without opening anything, so the
			// active run keeps its state.
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// configuration stays null both when init returns null and when it throws; the finally
		// block then closes an open entity manager, removes the progress bar and resets the flag
		// so a later run can start, while a thrown exception still propagates after that cleanup.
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

		// Taken before monitorStart; both the success log and the closing debug log measure from
		// here.
		java.time.Instant startTask = java.time.Instant.now();

		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				// The listener is told this load step spans 0.4 to 0.45 of overall initialization.
				if(importListener != null) importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);

				for(java.io.File f : getFilesMatchingThePattern(getFileURL())) {
					// Each matching file is processed in turn and the file URL is overwritten with
					// its absolute path, so every later getFileURL in the loop refers to the
					// current file.
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());
					// No-op hook here, called once per file before parsing.
					setLookupCaches(em);

					Object result = null;

					java.time.Instant start = java.time.Instant.now();
					if (log.isDebugEnabled()) log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());

					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress ("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The result is cast to IEntityCover[] below, so the smooks import
					// configuration has to yield an array of covers.
					result = dataInterchange.importSource(smooks, contents, "CashPrinterList", "UTF-8");

					if (log.isDebugEnabled()) {
						java.time.Instant end = java.time.Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								java.time.Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// One transaction per file: start clears the context and begins, each step
						// writes one cover and commits every block size, finish commits the rest;
						// for 250 covers and a block size of 100, commits happen before covers 100
						// and 200 and the final one stores the last 50.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);						
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Any exception remembered so far, for example by logImportException, triggers
					// an error report and keeps the source file; otherwise the file is deleted
					// only when configured.
					if (!getExceptions().isEmpty()) {
						// errors occured here - report file is available
						reportErrors();
					} else {
						// no errors occured - report file is available
						if (isDeleteFileAfterImport()) {
							deleteFile(java.nio.file.Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}

			} else {

				// build new criteria query

				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				javax.persistence.criteria.CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.pos.common.entities.CashPrinter> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CashPrinter.class);
				Root<net.pelnono.app.pos.common.entities.CashPrinter> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CashPrinter.class);
				// Ordering by id keeps the offset paging below stable, so consecutive pages
				// neither overlap nor skip rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CashPrinter> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				// loop until SQL (SELECT * FROM ...) is empty (read in chunks in order to reduce memory usage)
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CashPrinter> allResults = null;
				// Each page of this size becomes its own export file.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress ("going to export in blocks of " + numOfEntries + " records");
				//===================================
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CashPrinter> typedQuery = em.createQuery(select);
					// cnt is the running offset: with a block size of 1000 and 2500 rows, pages
					// start at 0, 1000 and 2000 (the last holds 500), and the empty page at 2500
					// ends the loop.
					typedQuery.setFirstResult(cnt); // start position - first record to be fetched
					typedQuery.setMaxResults(numOfEntries); // how many records are allowed maximum to fetch as
					allResults = typedQuery.getResultList();

					if(allResults == null || allResults.isEmpty()) {
						// clean if necessary
						if(exportPath != null) {
							deleteFile(exportPath,  "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt += count;

						// create export file components
						if (file != null) {
							// The previous page's streams are closed before new ones are created,
							// so no handle stays open across pages.
							out.close();
							file.close();
						}
						Object[] data = createExportFileComponents();
						// createExportFileComponents returns, in order, the path, the file handle
						// and the stream to write.
						exportPath = (Path) data[0]; file = (OutputStream) data[1]; out = (OutputStream) data[2];
						// The list is reused, so it is cleared to keep each file limited to its
						// own page.
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress length is estimated at ten units per record with an element
						// size of one, e.g. 500 records give 5000.
						setLength(count * 10); // just a guess
						setAvgElementSize(1);
						if (log.isDebugEnabled()) log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						// write to file
						StringWriter writer = new StringWriter();
						// The whole page is rendered into an in-memory StringWriter from a Vector
						// copy of the covers, then written to out as UTF-8 bytes.
						if (dataInterchange != null) dataInterchange.exportSource(smooks, new java.util.Vector<>(entityCoverList), writer);
						out.write(writer.toString().getBytes("UTF-8"));
						String newname = exportPath.getFileName().toString();
						// The target name drops the last three characters of the created file's
						// name, e.g. a 12-character name keeps its first 9.
						java.nio.file.Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						// cnt is cumulative, so this reports the total across all pages written so
						// far.
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				}
				while (allResults != null && allResults.size() != 0); // export until all is proceeded
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			java.time.Instant endTask = java.time.Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					java.time.Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and monitored; unlike the generic catch below it is
			// not remembered, reported or flagged as a failed execution.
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
			// Runs on success and failure alike: closes the export streams, releases smooks and
			// the entity manager, and returns the flag to idle so the next run can start.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if(dataInterchange != null) dataInterchange.close(smooks);
			if(em != null) em.close();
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
				java.time.Instant endTask = java.time.Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						java.time.Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null, which makes run stop, when the transformer or entity manager cannot be created
	 * or no import file matches; throws RuntimeException when the smooks configuration cannot be
	 * loaded.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// get configuration data for this data interchange
		String module = "CASHPRINTER";
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(module, null);

		// load basepaths for data interchange
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// short delay before initializing
		try {
			Thread.sleep(500);
		} catch (InterruptedException e2) {
		}

		try {
			// The "indent-number" attribute gives four spaces per nesting level in the indented
			// output.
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

			// entity update - persist
			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// The entity manager is stored in the em field, which run uses for both directions and
			// closes in its finally block.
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
				// check whether file exists
				java.io.File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			// disable superindex update within datainterchange if desired
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The configuration resource follows the direction, e.g. IMPORT opens
				// "smooks/CashPrinter-import.xml".
				smooks = dataInterchange.open(org.osgi.framework.FrameworkUtil.getBundle(this.getClass()), // bundle
						"smooks/CashPrinter-" + direction.toString().toLowerCase() + ".xml");
				
				if(direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);

				// determine if persistent transaction should be performed in datainterchange
				// itself
				dataInterchange.setEntityManager(smooks, em);

				// A report file such as <directory>/CashPrinter-export-report.html is enabled only
				// at debug level and only when a report directory is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/CashPrinter-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/CashPrinter-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");

			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * No-op hook, called after each imported file and after each exported page.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		;
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// currentNumberOfRecords is zero-based, so the first record is logged as #1/total.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1,totalNumberOfRecords, exception);
		// constraint violations --> reporting!!
		String message = null;
		if(exception instanceof javax.validation.ConstraintViolationException) {
			// message is reassigned for every violation, so only the last one is logged and
			// monitored.
			for (javax.validation.ConstraintViolation<?> violation : ((javax.validation.ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
						violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
			}
		} else if(exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) message = MessageFormat.format("The following entity could not be imported. Reason: {0}"+System.lineSeparator()+"{1}"+System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
		} else if (log.isErrorEnabled()){
			message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+"{0}"+System.lineSeparator(), entityCover.getClass().getCanonicalName());
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every exception is remembered whatever its type, so run reports errors and keeps the
		// source file.
		rememberException(exception);
	}
	protected void addBlobs(IEntityCover entityCover) {
		// No-op hook, called before each cover is validated and written.
		;
	}
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing first detaches anything left from an earlier file before the new transaction
		// begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) 
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the counter is still returned and finish
		// commits the empty transaction.
		if (counter.total == 0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		return counter;
	}
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// A block size of zero makes the modulo below throw ArithmeticException, which ends the
		// run through run's generic catch.
		int blocksize  = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		// A failure on one cover is logged and remembered, and processing continues with the next
		// cover.
		try {
			validateEntity(entityCover);
			// persist, merge or remove depending on the import mode
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		++counter.current;

		// Every 42nd cover pauses 200 ms, e.g. 420 covers add about two seconds; an interrupt
		// during the pause is ignored.
		if (counter.current % 42 == 0)
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size or when
		// more than 2500 ms have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		// The final commit passes true, unlike the intermediate block commits in
		// doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);
	}
	protected void setLookupCaches(EntityManager entityManager) {
		;
	}
	public boolean reactsToEventType(String eventType) {
		// Events are matched against the exact entity name "CashPrinter".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCashPrinterCover = (entityCover instanceof CashPrinterCover);
	}
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Writes a single entity in its own transaction, separate from the block-wise import path.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) log.debug("{}: storing results", DATA_INTERCHANGE_NAME);

		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")) {
			// Merging first makes a detached entity managed, which remove requires.
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();

		// mark imported content as 'latest' (all others are marked as 'not latest')
		String markerProperty = getMarkerPropertyForLatestImport();
		// In a second transaction, the first update resets every row flagged 1 to 0 and the second
		// flags only this entity's id with 1, leaving at most one row marked as the latest import.
		if (!importMode.equals("REMOVE") && markerProperty != null && !markerProperty.isEmpty()) {
			if (log.isDebugEnabled()) log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 0 WHERE " + markerProperty + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}
	protected String getId(IEntity entity) {
		// The id value is cast to String; an entity with any other id type throws
		// ClassCastException here.
		return (String) EntityUtils.getIdValue(entity);
	}
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast requires a CashPrinter entity, which the export query's selection of
		// CashPrinter rows provides.
		return new CashPrinterCover((net.pelnono.app.pos.common.entities.CashPrinter) entity);
	}
}
