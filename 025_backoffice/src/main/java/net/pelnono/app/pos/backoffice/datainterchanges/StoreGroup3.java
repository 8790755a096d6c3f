/*
 * Imports and exports StoreGroup records between files and the "businessdata" database, running as
 * a worker task that handles one direction per run. run() first claims the idle-to-running guard,
 * then init() loads the "STOREGROUP3" configuration, opens the entity manager, resolves the file
 * URL and opens the smooks mapping for that direction. Import parses each matching file into
 * entity covers and stores them through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction, committing in blocks. Export pages through StoreGroup rows ordered by
 * id and writes each page to its own file. The entity manager, smooks handle, streams, cover list
 * and export status are instance state shared by these methods and reset in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.StoreGroupCover;
import net.pelnono.app.pos.common.entities.StoreGroup;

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
 * The Class StoreGroup3.
 */
public class StoreGroup3 extends WorkerThreadRunnable {

	/** The Constant DATA_INTERCHANGE_NAME. */
	private static final String DATA_INTERCHANGE_NAME = "StoreGroup3";

	/**
	 * Instantiates a new store group 3.
	 */
	public StoreGroup3() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/** The main entity name. */
	private static String MAIN_ENTITY_NAME = "StoreGroup";

	/** Describes how to import the records - one of "PERSIST","MERGE","REMOVE". */
	private static String importMode = "MERGE";

	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(StoreGroup3.class);

	/** The marker property for latest import is used to mark re-imported entities to have the latest values. */
	private static String markerPropertyForLatestImport = "";

	/** The marker property for latest import is used to mark exported entities to have the latest values. */
	private static String markerPropertyForLatestExport = "";

	/** The em. */
	private EntityManager em;

	/** The file. */
	private OutputStream file;

	/** The out. */
	private OutputStream out;

	/** The export path. */
	private Path exportPath;

	/** The transformer factory. */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/** The transformer. */
	private Transformer transformer;

	/** The smooks. */
	private Object smooks;

	/** The export status. */
	private Status exportStatus = Status.IDLE;

	/** The entity cover list. */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#getExportStatus()
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#setExportStatus(org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable.Status)
	 */
	public void setExportStatus(Status status) {
		this.exportStatus = status;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#getMarkerPropertyForLatestImport()
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#finalize()
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Delegates with a null listener, so no initialization-step notifications are sent during
		// this run.
		run(null);
	}

	/**
	 * Run.
	 *
	 * @param importListener the import listener
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Returning here happens before the running flag is claimed, so nothing needs to be reset.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Only one run may be active at a time; a second caller gets false, drops its progress bar
		// and leaves the first run untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",
					DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init returns null on a handled failure but can also throw; in both cases configuration
		// stays null, so this finally block closes the entity manager and resets the status before
		// the method returns or the exception propagates.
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
		// startTask is read both by the success log and by the debug log in the outer finally
		// block.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.",
					DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange StoreGroup3 load.", 0.40, 0.45, 0, 0);
				// The configured import filename may match several files; each match is imported
				// in turn with its own transaction.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File f : files) {
					// Storing the absolute path of the current match makes getFileURL and
					// getFilePath refer to this file, which the delete step below relies on.
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());
					// Lookup caches are rebuilt per file, before parsing, so references resolve
					// against the database state left by the previous file.
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",
								DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// initialize progress status assuming that a record takes 10 bytes
					setLength(contents.available());
					// Example: if available() reports 5000 bytes, progress is scaled to about 500
					// records at 10 bytes each.
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream with the smooks handle opened in init, starting from the
					// "StoreGroupList" element; a non-null result is treated as an array of entity
					// covers.
					result = dataInterchange.importSource(smooks, contents, "StoreGroupList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",
								DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					// A null result skips the database work, but the post functions and the error
					// check below still run for this file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file go through one counter; intermediate commits
						// happen inside the step method and the last one in
						// finishDatabaseTransaction.
						DataInterchangeCounter c = startDatabaseTransaction(em, resultLength, importListener);
						for (int entryIndex = 0; entryIndex < resultLength; entryIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[entryIndex], c, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, c, importListener);
					}
					// call post importer - forward to customized class
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception has been remembered and deletion
					// after import is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()),
								"DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// use criteria builder
				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<StoreGroup> q = cb.createQuery(StoreGroup.class);
				final Root<StoreGroup> beanRoot = q.from(StoreGroup.class);
				final CriteriaQuery<StoreGroup> select = q
						.select(beanRoot).orderBy(cb.asc(beanRoot.get("id")));
				TypedQuery<StoreGroup> query;
				int cnt = 0;
				List<StoreGroup> allResults = null;
				// The configured block size is both the page size and the number of records
				// written to each export file.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Example: with a block size of 500 and 1200 rows, pages start at offsets 0, 500
				// and 1000 and return 500, 500 and 200 rows; the query at offset 1200 returns
				// nothing and ends the loop.
				do {
					query = em.createQuery(select);
					query.setFirstResult(cnt);
					query.setMaxResults(numOfEntries);
					allResults = query.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets new export components: element 0 is the target
						// path, element 1 the file stream, and element 2 the stream actually
						// written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						// wrap all entities of this block into covers
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: \'{}\', domainkey: \'{}\'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for export is counted in units of 10 per record with an element
						// size of 1, so one page of 500 records spans 5000 units.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The whole page is rendered into memory first and then written as
							// UTF-8 bytes in a single call.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before the rename so the renamed file holds the
						// complete content.
						out.close();
						file.close();
						final String newname = exportPath.getFileName().toString(); 
						// The final name is the temporary name without its last three characters;
						// for example, a 12-character name becomes its first 9 characters.
						final Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						// call post exporter - forward to customized class
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						// no records found: remove the created file
						deleteFile(exportPath, "EXPORT - ");
						final String msg = MessageFormat.format(
								"{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished",
						DATA_INTERCHANGE_NAME);
                monitorProgress("finally exported " + cnt + " records");
			}
			// Reached only when neither branch threw, so the success message is never logged after
			// a failure.
			Instant endTask = Instant.now();
			log.info(
					"{}:" + getDirection().name()
							+ " successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, Duration.between(startTask, endTask));
		} catch (FileNotFoundException e1) {
			// A missing file is logged and sent to the monitor only; unlike the general case
			// below, it is not remembered and does not mark the execution as failed.
			log.error(
					getDirection().name()
							+ " Execution of {}: failed due missing file {}",
					DATA_INTERCHANGE_NAME, getFileURL(), e1);
			monitorError(e1);
		} catch (Exception e) {
			// Any other failure is logged, remembered, reported and marks the execution as failed,
			// then cleanup still runs in the finally block.
			log.error(
					getDirection().name() + " Execution of {}: failed due to: ",
					DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// A non-null file means at least one export page opened streams; the inner stream is
			// closed before the file stream.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// The smooks handle and the entity manager are released on every path, including after
			// failures.
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			// Resetting to idle lets the next run pass the guard; the cover list and removed
			// entities are cleared so no state leaks into that run.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",
						DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#init(org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction)
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Base paths default to an empty string when they are not configured, which makes the file
		// URL begin with "/".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("STOREGROUP3", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "import-Basepath", "");
		// short pause before initializing
		try {
			// An interruption during this pause is ignored and initialization continues.
			Thread.sleep(500L);
		} catch (InterruptedException e1) {
			;
		}
		try {
			// The transformer is set up for indented UTF-8 XML with an indent of 4.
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
			// Any exception up to this point, including failure to create the entity manager, is
			// logged and returns null, which run treats as an abort.
			em = getPersistenceService()
					.getEntityManagerFactory("businessdata")
					.createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		// Example: an import base path "/in" and import filename "sg.xml" give the file URL
		// "/in/sg.xml".
		if ( direction == IDataInterchange.Direction.EXPORT ) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT ) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] files = getFilesMatchingThePattern(getFileURL());
				// With no matching file there is nothing to import, so null aborts the run before
				// smooks is opened.
				if (files==null || files.length==0) {
					log.error(
							"datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				// A malformed URI is only logged; the configuration is still returned and run goes
				// on to list files again.
				log.error("", e1);
			}
		}
		// The entity manager is cast to ICustomEntityManager, so the persistence service must
		// supply that type here.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange
					.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The smooks mapping is chosen by the lower-cased direction, so import and export
				// use separate configuration files in this bundle.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(this.getClass()),
						"smooks/StoreGroup3-" + direction.toString().toLowerCase()
								+ ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only import registers this task as event listener, so reactsToEventType is
					// consulted only during imports.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A report file is written only when debug logging is on and a non-empty report
				// directory is configured.
				if (log.isDebugEnabled()) {
					// prepare reporting for analysis
					String directory = dataInterchange
							.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",
								DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug(new StringBuilder("Reportfile:").append(filename)
								.toString());
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A broken mapping file becomes a RuntimeException, which passes through the
				// cleanup in run's finally block around init.
				throw new RuntimeException("The smooks configuration file " 
						+ "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#getExportPath()
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#executePostFunctions(org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction, javax.persistence.EntityManager)
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
		// custom code goes here; same for import and export
		// use "direction" parameter to distinguish between import and export execution
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#logImportException(org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover, java.lang.Exception, int, int)
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		    // Record numbers are shown 1-based: a failure at counter 0 of 20 logs as #1/20.
		    log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
			String message = null;
            // The detail message depends on the exception type: constraint violations, missing
            // references, or any other failure.
            if (exception instanceof ConstraintViolationException) {
            final ConstraintViolationException e = (ConstraintViolationException) exception;
            Set<ConstraintViolation<?>> constraintViolations = e.getConstraintViolations();
            for (ConstraintViolation<?> constraintViolation : constraintViolations) {
                Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
                    message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
                                    constraintViolation.getLeafBean(),
                                    constraintViolation.getPropertyPath(),
                                    invalidValue,
                                    constraintViolation.getMessage());
                }
            }
        } else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
                message = MessageFormat.format(new StringBuilder(
                	"The following entity could not be imported. Reason: {0}")
                	.append(System.lineSeparator())
                	.append("{1}")
                	.append(System.lineSeparator())
                	.toString(), exception.getMessage(), entityCover.getClass().getCanonicalName());
            }
        } else {
			if (log.isErrorEnabled()) {
                message = MessageFormat.format(new StringBuilder(
                	"The following entity could not be imported. A possible reason is that the entity appears twice.")
                	.append(System.lineSeparator())
                	.append("{0}")
                	.append(System.lineSeparator())
                	.toString(), entityCover.getClass().getCanonicalName());
            }
        }
        // The message stays null when error logging is disabled; the exception is remembered
        // either way, so run still sees it through getExceptions.
        if (message != null) {
        	log.error(message);
        	monitorError(message);
        }
        rememberException(exception);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable#addBlobs(org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover)
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Start database transaction.
	 *
	 * @param entityManager the entity manager
	 * @param entityCoverListSize the entity cover list size
	 * @param importListener the import listener
	 * @return the data interchange counter
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches everything loaded earlier, such as by lookup caches, before the import
		// transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but a transaction is still opened and later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange StoreGroup3", 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Perform the single step of a database transaction.
	 *
	 * @param entityManager the entity manager
	 * @param entityCover the entity to enter
	 * @param counter the data interchange counter
	 * @param importListener the import listener
	 * @param dataInterchange the data interchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Example: with a block size of 100, commits happen when the counter reaches 100, 200 and
		// so on, before that record is handled; the check against zero prevents a commit before
		// the first record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0
				&& counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			// Intermediate commits pass false; finishDatabaseTransaction passes true for the last
			// commit.
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// The static importMode picks the operation; any value other than the three listed
			// stores nothing.
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) { 
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failing record is logged and remembered, and the loop moves on; the counter is
			// still advanced below, so totals stay aligned.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		if (counter.current % 42 == 0) {
			try {
				// brief pause every 42 records
				Thread.sleep(200);
			} catch (InterruptedException e) {
				;
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Example: with a notify size of 50, the listener is called at records 50, 100 and so on,
		// or earlier once more than 2500 ms have passed since the last call.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange StoreGroup3", 0.40, 0.50, counter.current, counter.total);
		}
	}

	/**
	 * Finishes a database transaction.
	 *
	 * @param entityManager the entity manager
	 * @param counter the data interchange counter
	 * @param importListener the import listener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange StoreGroup3", 0.40, 0.50, counter.current, counter.total);
		}
		// The last commit covers all records stored since the last block commit.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Additional validation of an entity cover before it is stored.
	 *
	 * @param entityCover the entity cover
	 * @throws MissingReferenceException is thrown to trigger a jumpover to next record
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Throwing MissingReferenceException here makes doDatabaseTransactionStep skip this record
		// and log it under the missing-reference branch.
		boolean isStoreGroupCover = entityCover instanceof StoreGroupCover;
		// additional validation code to be entered here
	}

	/**
	 * Persists an entity and then marks it as latest import in a new transaction.
	 *
	 * @param entityManager the entity manager
	 * @param entity the entity
	 * @param dataInterchange the data interchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Unlike the block import, this stores a single entity in its own transaction and commits
		// it right away.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if(importMode.equals("MERGE")) { 
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		// mark entity as latest import
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set on the entity manager before the marker
			// transaction begins.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Both updates run in one transaction: first every row with marker 1 is reset to 0,
			// then only the row with this entity's id is set to 1, so the flag moves to the newest
			// import.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
	 * Gets the id. This method can be overridden when the entity's id is not a usual id.
	 *
	 * @param entity the entity
	 * @return the id
	 */
	protected String getId(IEntity entity) {
		// The id value is cast to String, so entities with other id types need an override.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Used in export in order to convert an entity into an entitycover.
	 *
	 * @param entity the entity
	 * @return the entity cover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export relies on every queried entity being a StoreGroup, since the cover wraps that
		// type directly.
		return new StoreGroupCover((StoreGroup) entity);
	}
	
	/**
	 * Prepares lookup caches used to find entities referenced by imported entities.
	 *
	 * @param entityManager the entity manager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// to be implemented in derived class if needed
	}

	/**
	 * Checks whether this data interchange reacts to the given event type.
	 *
	 * @param eventType the event type
	 * @return true, if the event type is the main entity name
	 */
	public boolean reactsToEventType(String eventType) {
		// Matches only the exact main entity name "StoreGroup"; a null event type returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
