/*
 * Runs one import or export pass between files and Mbundle entities, driven by a data-interchange
 * service and a smooks configuration. run claims the export flag, then calls init to read the
 * configuration, open an entity manager, open smooks and resolve the file path. It then either
 * imports every file matching the configured pattern or exports the entities in blocks ordered by
 * id. On import, each parsed cover goes through startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction, which commit in blocks sized by the
 * interchange service. The entity manager, smooks handle and export streams are instance fields
 * shared by init and run, and the finally block of run closes them and resets the state.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MbundleCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.MgtinCover;
import net.pelnono.app.pos.common.entities.Mbundle;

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

@SuppressWarnings("all")
public class RebateBundle extends WorkerThreadRunnable {

	/**
	 * Used for setName, log messages, the smooks file name (smooks/RebateBundle-import.xml or
	 * -export.xml) and the per-interchange lookups on the service: block size, report directory
	 * and superindex handling.
	 */
	private static final String DATA_INTERCHANGE_NAME = "RebateBundle";

	public RebateBundle() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	// main entity name
	private static String MAIN_ENTITY_NAME = "Mbundle";

	// import mode: MERGE, PERSIST or REMOVE
	private static String importMode = "MERGE";

	// logger for feedback and error output
	private static final Logger log = LoggerFactory.getLogger(RebateBundle.class);

	// marker property to determine latest import
	private static String markerPropertyForLatestImport = "";
	// marker property to determine latest export
	private static String markerPropertyForLatestExport = "";

	// any data interchange instance fires a JPA entity manager
	private javax.persistence.EntityManager em;

	// the whole smooks configuration
	private Object smooks;

	/**
	 * Read and written only through getExportStatus and setExportStatus; run tracks its own
	 * running state through setExportRunningIfIdle and setExportIdle instead.
	 */
	private Status exportStatus = Status.IDLE;

	/**
	 * Holds the covers of the current export block only; it is cleared before each block is filled
	 * and again in the finally block of run and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Gets the export status.
	 *
	 * @return the export status
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * Sets the export status.
	 *
	 * @param status
	 *            the export status
	 */
	public void setExportStatus(Status status) {
		this.exportStatus = status;
	}

	/**
	 * While this marker stays empty, persistAndMarkAsLatestImport skips its second, marking
	 * transaction.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Drops the cover list and the removed-entity bookkeeping, the same cleanup the finally block
	 * of run performs.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Delegates with no listener; every listener notification in this class is guarded by a null
	 * check.
	 */
	public void run() {
		run(null);
	}

	/**
	 * This function is executed when an import or the export of every single
	 * interchange has been configured to start.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Without the service, run returns before claiming the export flag, so there is no state
		// to reset.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Acts as a guard against two overlapping runs of this instance. A second call only
		// removes its progress bar and leaves the running pass untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, the finally below closes the entity manager, removes the
		// progress bar and frees the flag. A RuntimeException from a broken smooks file still
		// propagates after this cleanup.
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

		// startTask feeds both the info-level success duration and the debug-level end duration.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4,
							0.45, 0,0);
				}

				// Each matching file is processed in turn, with the file URL replaced by that
				// file's absolute path. All files share the single entity manager and smooks
				// handle opened by init.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for(File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
				// update lookup caches
				setLookupCaches(em);
	
				// result vector
				Object result = null;
				// execution time tracker
				Instant start = Instant.now();
	
				if(log.isDebugEnabled()) {
					log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
				}
				InputStream contents = dataInterchange.openStream(getFileURL());
				// available() is the byte count the stream can deliver without blocking. It serves
				// here only as the progress length, and the same call is repeated for the message
				// below.
				setLength(contents.available());
				// rough estimation; in case of a String the avgLen should
				// compute the length via "string".length() 
				setAvgElementSize(10);
				monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
				// put data through the smooks configuration
				result = dataInterchange.importSource(smooks, contents, "MbundleList", "UTF-8");
	
				if(log.isDebugEnabled()) {
					Instant end = Instant.now();
					log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
							Duration.between(start, end));
				}
	
				// The result is cast to an IEntityCover array. All covers of one file run inside
				// one transaction begun by startDatabaseTransaction, with intermediate commits
				// inside each step.
				if (result != null) {
					// constraint violation or persistence exception will be
					// thrown if found
					int resultLength = ((IEntityCover[]) result).length;
					DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
					for (int j = 0; j < resultLength; j++) {
						doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
								dataInterchange);
					}
					finishDatabaseTransaction(em, counter, importListener);
				}
				// postfunctions to be called
				executePostFunctions(IDataInterchange.Direction.IMPORT, em);
				// Per-record failures collected through rememberException lead to an error report
				// here. The file is deleted only when no exceptions are recorded and deleting
				// after import is configured.
				if(!getExceptions().isEmpty()) {
					reportErrors();
				} else if(isDeleteFileAfterImport()) {
					deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
				}
				}
	
			} else {
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// The query sorts by id so that paging with setFirstResult and setMaxResults
				// yields stable, non-overlapping blocks.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mbundle> criteriaQuery = criteriaBuilder.createQuery(Mbundle.class);
				Root<Mbundle> beanRoot = criteriaQuery.from(Mbundle.class);
				criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<Mbundle> allResults = null;
				// For example, with a block size of 1000 the queries start at offsets 0, 1000,
				// 2000 and so on, until a block comes back empty.
				int numOfEntries = configuration.getExportBlocksize(); // read
																	// db in
																	// blocks
																	// of n to
																	// reduce
																	// runtime
																	// memory
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// for all results do
				while (true) {
					// A fresh TypedQuery is built on every pass with the offset cnt. Each
					// non-empty block is written to its own export file.
					TypedQuery<Mbundle> typedQuery = em.createQuery(criteriaQuery);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if(allResults != null && !allResults.isEmpty()) {
						// do conversion block wise at once
						int count = allResults.size();
						// cnt grows by the real block size and becomes the next offset; a final
						// block of 300 after two full blocks of 1000 moves it from 2000 to 2300.
						cnt += count;
	
						// create export file, stream and transformer
						// with queried entities
						// write this list to a vector
						Object[] data = createExportFileComponents();
						// The returned array holds the path, the file stream and the output
						// stream, in that order. They are kept in fields so that the finally block
						// can close the streams if a block fails.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						// transform all entities in this block and write them to
						// file.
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
						// rough estimation of root entity (should be first entity in a transformation chain) 
						setLength(count * 10);
						setAvgElementSize(1);
						
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// Smooks renders the whole block into memory first. The text is then
						// encoded as UTF-8 and written in one call.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
	
						// The substring drops the last three characters of the name, so a file
						// named x.in becomes x. Because the rename follows the closes above, the
						// file appears under its final name only once it is complete.
						String newname = exportPath.getFileName().toString();
						// cut ".in"
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
	
						// postfunctions to be called
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
								DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}

					// The loop ends at the first null or empty block, after the final count has
					// been reported.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				}
			}
			
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is logged and sent to the monitor only. Unlike the general catch
			// below, it records no exception, sends no report and does not mark the execution as
			// failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is logged and remembered, reported at once, and the execution is
			// marked as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams are closed here only when an export block opened them, which covers a
			// block that failed before its own closes ran.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Smooks and the entity manager are closed, and the done and idle flags are set
			// whatever the outcome, so the next call to run can claim the flag again.
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if(em != null) {
				em.close();
			}
			if(log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the transformer or the entity manager cannot be created, or when no import
	 * file matches; run treats null as an abort and cleans up. A broken smooks file instead raises
	 * a RuntimeException.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// if this call is asynchron - here is a good place to add your code to
		// cancel all pending tasks

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("REBATEBUNDLE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		// small waiting time to give system a chance to wipe out the priorly
		// running job in this tenant
		try {
			// Pauses half a second before setup starts; an interruption only ends the pause early.
			Thread.sleep(500);
		} catch (InterruptedException ex) {
		}

		// prepare output transformer
		try {
			// Sets up XML output with an indent of 4, UTF-8 encoding, standalone yes and the
			// text/xml media type.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();

			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);

			if(log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if(log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager comes from the "businessdata" unit. It is created inside this
			// try, so a failure returns null before any file path is resolved.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// Export writes to the export base path joined with the configured export file name.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Import checks the pattern once here so that an empty match aborts the run early.
				// A URISyntaxException is only logged, and init then continues with the
				// configuration.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if(list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException ex) {
				log.error("", ex);
			}
		}

		// set smooks handling
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The smooks file is loaded from the OSGi bundle of this class, with the direction
				// in lower case in its name; I/O or SAX errors become a RuntimeException.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				// Only import registers this instance as event listener; reactsToEventType then
				// limits the events it reacts to to those named Mbundle.
				if (direction == IDataInterchange.Direction.IMPORT) {
					// set event listener as reference
					dataInterchange.setEventListener(this);
				}
				// Smooks receives the same entity manager that run uses for its transactions.
				dataInterchange.setEntityManager(smooks, em);

				// A smooks HTML report is enabled only when debug logging is on and the service
				// returns a non-empty report directory.
				if(log.isDebugEnabled()) {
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
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * file, out and exportPath are reassigned for every export block. The finally block of run
	 * closes out and file whenever file is set.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * After an export this returns the path created for the last non-empty block, before its
	 * rename.
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Direction import: all available information should be read from the given
	 * EntityManager of the import run (static). You might also refer to any
	 * object deserialized from an import() method. Direction export: no
	 * reference to entities will be given. All export data is encapsulated into
	 * the EntityManager (static)
	 * 
	 * @param direction
	 *            : import or export
	 * @param em
	 *            : EntityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction,
			javax.persistence.EntityManager em) {
		// call postfunction
	}

	// exception logger
	protected void logImportException(IEntityCover entityCover, Exception ex, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown 1-based, so currentNumberOfRecords 0 with 80 records logs
		// #1/80.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, ex);
		String message = null;
		// Messages are formatted only when error logging is enabled; otherwise message stays null
		// and nothing is sent to the monitor below.
		if (ex instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> cv : ((ConstraintViolationException) ex)
					.getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if(log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(),
							cv.getPropertyPath(), value, cv.getMessage());
				}
			}
		} else if (ex instanceof MissingReferenceException) {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" 
						+ System.lineSeparator() + "{1}" + System.lineSeparator(),
						ex.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if(log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." 
						+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		// The exception is remembered at every log level, and run later checks these remembered
		// exceptions to choose between reporting errors and deleting the file.
		rememberException(ex);
	}
	
	/**
	 * Hook called for each cover before validation and the write; here it does nothing.
	 */
	protected void addBlobs(IEntityCover entityCover) {}
	
	/**
	 * Clearing the persistence context first detaches entities left from a previous file. With a
	 * total of zero the error is reported, but the transaction is still begun and later committed
	 * by finishDatabaseTransaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, 
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read per record. The intermediate commit happens before a record is
		// handled: with a block size of 500, the commit at current 500 stores records 0 to 499.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if(log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// Failures are logged and remembered per record, not rethrown, so one bad record does not
		// abort the open transaction.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, (IEntity) entityCover.getEntity());
			}
		} catch (Exception ex) {
			logImportException(entityCover, ex, counter.current, counter.total);
		}
		counter.current++;
		// Every 42nd record pauses the thread for 200 ms.
		if(counter.current % 42 == 0) {
			// giving some time to rest the brain/body/alu sometimes.
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified when the count is a multiple of its sub-step size, or when
			// more than 2500 ms have passed since the last notification.
			if(counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
						counter.current, counter.total);
			}
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}

		// The final commit is flagged true, while the block commits in doDatabaseTransactionStep
		// pass false.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Any MissingReferenceException thrown here is caught in doDatabaseTransactionStep and logged
	 * by logImportException with its own message.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMbundleCover = (entityCover instanceof MbundleCover);
		boolean isMgtinCover = (entityCover instanceof MgtinCover);
	}
	
	/**
	 * Writes a single entity in its own transaction and commits it. A second transaction then
	 * marks it as the latest import, unless the mode is REMOVE or the marker is empty.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if(importMode.equals("REMOVE")) {
			// The entity is merged first because JPA removes only managed instances.
			entityManager.remove(entityManager.merge(entity));
		}
		if(log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if(log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// The order matters: every row marked 1 is reset to 0 before this entity's row is set
			// to 1, so the reset cannot clear the new mark.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
					.executeUpdate();
			if(log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if(log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * The id value is cast to String, as the marking update binds it as the id parameter.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export wraps each queried entity, always an Mbundle from the criteria query, in an
	 * MbundleCover for smooks.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new MbundleCover((Mbundle) entity);
	}
	
	/**
	 * Hook run once per import file, before its stream is opened; here it does nothing.
	 */
	protected void setLookupCaches(EntityManager em) {
	}
	
	/**
	 * Returns true only for the event type equal to the main entity name.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
