/*
 * Runs one import or export of Mproduct records between files and the "businessdata" database as a
 * worker thread. init must run first: it reads the configuration, opens the entity manager,
 * resolves the file URL and opens the smooks handle for the current direction. run then either
 * parses every matching file into covers and stores them in one transaction committed in blocks,
 * or pages through all records and writes each page to its own file. The fields em, smooks, file,
 * out, exportPath and entityCoverList carry state between these steps and are released in run's
 * finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductCover;
import net.pelnono.app.pos.common.entities.Mproduct;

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
 * This class implements how the interchange is supposed to run.
 * 
 * There are 2 modes possible (import / export), depending on the type of
 * datainterchange to use:
 * 
 * In "IMPORT" mode the source data is read through the smooks configuration
 * file smooks/RebateProduct-import.xml and the resulting entities are stored
 * into the database.
 * 
 * In "EXPORT" mode the datainterchange is executed in the reverse direction:
 * Data is read from the database through entity retrieval, the entities are
 * wrapped in covers and then exported to the configured file.
 * 
 * Dominant entity:Mproduct
 */
public class RebateProduct extends WorkerThreadRunnable {

	/**
	 * Serves as the thread name, the log prefix, part of the report file name and the key for
	 * per-interchange settings such as the import block size and the superindex option.
	 */
	private static final String DATA_INTERCHANGE_NAME = "RebateProduct";

	/**
	 * log is declared further down, but as a static field it is set when the class loads, so it is
	 * already usable here.
	 */
	public RebateProduct() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used as the prefix of import error logs and as the only event name reactsToEventType
	 * accepts.
	 */
	private static String MAIN_ENTITY_NAME = "Mproduct";
	/*
	 * valid modes for import are 'MERGE', 'REMOVE' or 'PERSIST'
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(RebateProduct.class);

	/**
	 * Names the property that persistAndMarkAsLatestImport flags on the latest stored entity; a
	 * null or empty name skips that marking.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init from the "businessdata" factory, shared by run and the transaction helpers,
	 * and closed in run's finally block.
	 */
	private EntityManager em;
	/**
	 * The raw file stream returned by createExportFileComponents; when it is non-null, run's
	 * finally block closes it and out again.
	 */
	private OutputStream file;
	/**
	 * Stream that receives the rendered export text of the current page.
	 */
	private OutputStream out;
	/**
	 * Path of the export file created for the most recent non-empty page, before it was renamed.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open and passed back to importSource, exportSource and
	 * close, so only IDataInterchange interprets it.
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
	 * Clears the cover list and the removed-entity bookkeeping when the instance is
	 * garbage-collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without a listener, so the import path sends no initialization progress
		// notifications.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Without the interchange service nothing is started and the running flag is left
		// untouched.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// If the running flag cannot be taken, the call ends after removing its progress bar,
		// before init opens anything.
		if (!setExportRunningIfIdle()) {
			// Still running? Click again later ...
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// Runs when init returned null or threw: the entity manager, progress bar and running
			// flag are released here, and an exception from init still propagates after this
			// cleanup.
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

		// Also read by the debug log in the finally block to report the total duration.
		Instant startTask = Instant.now(); // for measuring duration
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}

				// let's read the file passed to the smooks import
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// get the source filepath as string
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// get data from database to enrich the incoming data
					setLookupCaches(em);
					// Each file matching the configured pattern is handled in turn: the file URL
					// is replaced by that file's absolute path and the lookup caches are refreshed
					// from em before parsing.
					Object result = null;
					Instant start = Instant.now(); // for measuring duration
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					// The stream's available() byte count sizes the progress bar, and importSource
					// then parses it with the smooks handle, the MproductList root tag and UTF-8.
					InputStream contents = dataInterchange.openStream(getFileURL());
					// setting the dimension to show the progress bar
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// now perform the import
					result = dataInterchange.importSource(smooks, // the
					// active
					// smooks-inctance
							contents, // the file(-stream) providing the
							// content
							"MproductList", // first root tag as hint
							"UTF-8"); // encoding scheme

					if (log.isDebugEnabled()) {
						Instant end = Instant.now(); // for measuring duration
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					// A null result skips the database step; otherwise, with 3 covers, one
					// transaction is begun, doDatabaseTransactionStep runs for indexes 0, 1 and 2,
					// and finishDatabaseTransaction commits what is left.
					if (result != null) {
						int numberOfRootEntities = ((IEntityCover[]) result).length;

						// initiate database transaction
						DataInterchangeCounter counter = startDatabaseTransaction(em, numberOfRootEntities,
								importListener);
						// store each imported entity
						for (int i = 0; i < numberOfRootEntities; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter,

									importListener, dataInterchange);
						}
						// finish database transaction including commit
						finishDatabaseTransaction(em, counter, importListener);

					}

					// some post import fix-ups
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// When any exception has been remembered, errors are reported and the source
					// file is kept; otherwise it is deleted only if configured.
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
				CriteriaQuery<Mproduct> criteriaQuery = criteriaBuilder.createQuery(Mproduct.class);
				Root<Mproduct> beanRoot = criteriaQuery.from(Mproduct.class);
				// Ordering by ascending id keeps the page offsets consistent across the separate
				// queries below.
				criteriaQuery = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				// Counts records exported so far and doubles as the offset of the next page.
				int cnt = 0;
				List<Mproduct> allResults = null;

				// Page size from the configuration; with 100 and 250 records, pages at offsets 0,
				// 100 and 200 return 100, 100 and 50 rows into three files, and the query at 250
				// returns nothing and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {

					TypedQuery<Mproduct> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt).setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Returns the path, the file stream and the output stream of a new file,
						// so every page gets its own file.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// Cleared so that each file holds only the covers of this page.
						this.entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							this.entityCoverList.add(this.wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// exportSource renders a Vector copy of the page's covers through the
							// smooks handle into the StringWriter, which is then written as UTF-8
							// in one call.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(this.entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename so that all bytes are in the
						// file first.
						out.close();
						file.close();

						// The target name drops the last three characters of the file name, so a
						// 12-character name keeps its first 9.
						String newname = exportPath.getFileName().toString();
						final Path targetExportPath = renameFile(exportPath,
								newname.substring(0, newname.length() - 3));
						// Post functions run once per exported page, whereas on import they run
						// once per file.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);

					} else {
						// prevent to save empty files
						if (exportPath != null) {
							// Reached on the page that ends the loop, and only when an earlier
							// page left exportPath set.
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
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
		} catch (

		FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is logged, remembered, reported, and the execution is marked
			// failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {

			// Closes export streams that were still open when writing failed mid-page; an
			// IOException while closing is only logged.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Cleanup runs on every path once init has succeeded: the smooks handle and entity
				// manager are closed, the run is marked done and idle, and the covers are cleared.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			this.removeProgressBar();

			setExecutionDone(true);
			setExportIdle();

			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();

			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now(); // for measuring duration
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",

						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns the configuration, or null when the entity manager cannot be opened or an import
	 * finds no matching file; a broken smooks file raises a RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Configuration is looked up under the key "REBATEPRODUCT", and both base paths come from
		// the "DATAINTERCHANGE" section.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("REBATEPRODUCT", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");
		
		try {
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
			// The progress bar stays indeterminate until run sets a length from the data size.
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure up to here is logged and turns into a null result, which makes run close
			// em and reset its state.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// On export the file URL is the export base path joined with the configured file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// On import the configured name is matched as a pattern; no matching file returns
				// null, while a URISyntaxException is only logged and init continues.
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] filesMatching = getFilesMatchingThePattern(getFileURL());
				if (filesMatching == null || filesMatching.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {// prepare smooks here
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The smooks file is chosen by direction and loaded from this class's bundle, e.g.
				// IMPORT selects "smooks/RebateProduct-import.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/RebateProduct-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// connect the listener which logs messages while import
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Report generation is only active in debug mode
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
			} catch (

			IOException | SAXException e) {
				log.error("", e);
				// Reaches run as an unchecked exception, after run's init-failure cleanup has
				// closed em and reset the running flag.
				throw new RuntimeException("The smooks configuration file smooks/RebateProduct-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;

	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Implement an additional functionality that needs to be processed before
	 * closing the document.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// do nothing
	}

	protected void logImportException(IEntityCover entityCover, Exception e, int current, int total) {
		// The position is shown 1-based, so current 0 of total 5 logs "#1/5".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, total, e);
		String message = null;
		// The message text depends on the exception kind; with error logging off it stays null and
		// only the exception is remembered.
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> constrainViolation : ((ConstraintViolationException) e)
					.getConstraintViolations()) {
				Object invalidValue = constrainViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constrainViolation.getLeafBean(), constrainViolation.getPropertyPath(), invalidValue,
							constrainViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), entityCover.getClass().getCanonicalName());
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
		// Every failure is remembered, so run later sees getExceptions() as non-empty and keeps
		// the source file.
		rememberException(e);
	}

	protected void addBlobs(IEntityCover cover) {
		// do nothing
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int numberOfRootEntities,
			IEntityImportInitializationListener importListener) {
		// Clearing the persistence context detaches entities loaded by the lookups or by earlier
		// files before the new transaction begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = numberOfRootEntities;
		// An empty result is reported as a monitor error, but the counter is still returned and
		// the transaction stays open for the final commit.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		// Seeds the timer behind the 2.5-second listener notifications in
		// doDatabaseTransactionStep.
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}

		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read again for each cover; with 100, a non-final commit happens before
		// the covers at positions 100, 200 and so on, and a size of zero makes the modulo throw
		// ArithmeticException.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// we want to commit after each block of the defined blocksize of data entities.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// We now add all blobs that are configured such end they are no longer transient
		addBlobs(entityCover);

		// The store action follows importMode; a failure for one cover is logged and remembered
		// without stopping the loop or rolling back the transaction, and a mode other than the
		// three names stores nothing.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		// Advanced even for failed covers, so the counter keeps matching the array index in run.
		counter.current++;

		// After every 42 covers the thread sleeps for 200 ms, and an interrupt during that sleep
		// is ignored.
		if (counter.current % 42 == 0) {
			// do a small pause come back later
			// let's leave the db alone for some time .
			try {
				Thread.sleep(200); // let other steps run.
			} catch (InterruptedException e) {
			}
		}
		// notify the listener every sub step or at least every 2.5 seconds
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when current is a multiple of its notify size, e.g. 50, 100 for
		// a size of 50, or when more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);

		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		// display also the last progress step to 100%

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);

		}
		// The final commit is flagged true, unlike the per-block commits.
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Hook for subclasses: throwing MissingReferenceException here makes doDatabaseTransactionStep
	 * skip storing that cover and logImportException report the reason.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean test = false; 
		if (entityCover instanceof MproductCover) {
			test = true; // example to insert some code here
		}
		if (entityCover instanceof SystemproductCover) {
			test = true; // example to insert some code here
		}
	}

	/**
	 * Stores one entity in its own transaction, then, unless removing, flags it as the latest
	 * import in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// The entity is merged first because JPA can only remove a managed instance, and a
			// detached one would be rejected.
			em.remove(em.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		// Read through the getter, so a subclass overriding getMarkerPropertyForLatestImport
		// decides the property.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {

			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets the EclipseLink pessimistic-lock property on the entity manager before the
			// marking transaction begins.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();

			// The two JPQL updates run in order: every row flagged 1 is reset to 0, then the row
			// with this entity's id is set to 1, leaving it as the marked one.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();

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
		// The id value must be a String, or the cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	@SuppressWarnings("unused")
	protected IEntityCover wrapInCover(IEntity entity) {

		// Export passes only query results of Mproduct here; any other entity type throws
		// ClassCastException.
		return new MproductCover((Mproduct) entity);
	}

	/**
	 * If the corresponding smooks file has some cross references to already
	 * existing results in the database they are looked up and stored in a cache
	 * here for later use.
	 * 
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {
		// do nothing
	}

	/**
	 * Holds the covers of the current export page; it is refilled per page and cleared in run's
	 * finally block and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public boolean reactsToEventType(String eventName) {
		// True only for exactly "Mproduct"; null or any other name gives false.
		return MAIN_ENTITY_NAME.equals(eventName);
	}


}
