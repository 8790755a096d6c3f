/*
 * Imports and exports rebate-group records between files and the "businessdata" database through
 * an IDataInterchange engine. run refuses to start while another run holds the export flag, calls
 * init to load configuration, open an entity manager and open the engine handle, and then takes
 * one of two paths. On import, each file matching the configured pattern is parsed into an array
 * of entity covers, which are written in one transaction, committed in blocks. On export,
 * MrebateGroup rows are read in id order in pages, and each page goes to its own file. The finally
 * block of run closes the streams, the engine handle and the entity manager, and resets the flag.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MrebateGroupCover;
import net.pelnono.app.pos.common.entities.MrebateGroup;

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
 * A worker runnable whose name is set to DATA_INTERCHANGE_NAME. The instance fields hold state for
 * one run at a time, guarded by the export-running flag.
 */
public class RebateGroupAll extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "RebateGroupAll";

	public RebateGroupAll() {
		super();
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	// the main entity of this import/export
	private static String MAIN_ENTITY_NAME = "MrebateGroup";
	/**
	 * Static, so every instance uses the same mode. doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport both choose between PERSIST, MERGE and REMOVE by this value,
	 * and any other value writes nothing.
	 */
	private static String importMode = "MERGE";

	// the logger for monitoring
	private static final Logger log = LoggerFactory
			.getLogger(RebateGroupAll.class);

	/**
	 * Read through getMarkerPropertyForLatestImport. persistAndMarkAsLatestImport uses it as a
	 * column name in JPQL updates only when it is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	// the entity manager created from persistence service
	private EntityManager em;

	// output stream to write exported data to
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	/**
	 * Returned by dataInterchange.open in init, then passed back to importSource, exportSource,
	 * setEntityManager and close.
	 */
	private Object smooks; // engine handle for interchange library
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export block: cleared before the block's entities are wrapped, and cleared
	 * again in run's finally block and in finalize.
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

	/**
	 * Drops the covers held by this instance and the entities recorded as removed.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runs without an initialization listener, so none of the progress notifications to a listener
	 * are sent.
	 */
	@Override
	public void run() {
		run(null);
	}
	
	@Override
	public void run(IEntityImportInitializationListener importListener) {
		// Without an engine neither direction can work, so the run ends before the running flag is
		// taken.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.interchange-vendor.example");
			return;
		}
		// The export flag is reset in the finally block, so a call arriving while another run
		// is inside it is refused.
		if (!setExportRunningIfIdle()) {
			// reject a second call while an export is still running
			log.info("{}: export is already active - restart when current call has finished!",
					DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// The finally block does the cleanup for the failure case. A null result from init, or a
		// RuntimeException thrown by init, leaves configuration null, so the entity manager is
		// closed and the flag is reset before returning or rethrowing.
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
				log.debug("{}: {} - START - Task execution on [{}] ...",
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName()
								.toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.",
					DATA_INTERCHANGE_NAME);
			// From here on, any exception is handled by the catch blocks below, and the outer
			// finally releases all resources.
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange RebateGroupAll load.", 0.4, 0.45, 0, 0);
				}
				// The configured import file name is used as a pattern. Each matching file
				// replaces the current file URL, so getFileURL and getFilePath refer to that file
				// while it is processed.
				for (java.io.File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",
								DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// this data is used to provide subinformation in the progressbar
					this.setLength(contents.available());
					// The available byte count and an element size of 10 feed the progress bar
					// only. available() is an estimate taken from the stream.
					setAvgElementSize(10);

					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					
					// The engine parses the whole stream with the root name "MrebateGroupList".
					// The result is cast below to an IEntityCover array, so the engine
					// configuration must produce one.
					result = dataInterchange.importSource(smooks, contents,
									"MrebateGroupList"
							, "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug(
								"{}: filtering finished for {}. Duration: {}",
								DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						// do something with this result
						int resultLength = ((IEntityCover[]) result).length;
						// All covers from one file share a single counter and transaction.
						// doDatabaseTransactionStep commits in blocks and
						// finishDatabaseTransaction commits the remainder.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// The source file is deleted only when no exceptions have been remembered and
					// deletion is configured, so a file that caused errors stays in place.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				// export
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<MrebateGroup> criteriaQuery = criteriaBuilder.createQuery(MrebateGroup.class);
				Root<MrebateGroup> beanRoot = criteriaQuery.from(MrebateGroup.class);
				// Ordering by id gives a stable sequence, which the offset-based paging below
				// depends on to cover every row.
				CriteriaQuery<MrebateGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<MrebateGroup> allResults = null;
				// Page size for the export. For example, with 100 and 250 rows, pages start at
				// offsets 0, 100 and 200 and return 100, 100 and 50 rows. The query at 250 returns
				// nothing and ends the loop, so three files are written.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// loop to export in blocks
				do {
					// A new query for each page, with cnt as the offset, so each pass continues
					// after the rows already exported.
					TypedQuery<MrebateGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						
						int count = allResults.size();
						cnt += count;

						// Each non-empty page gets fresh export components: the path, the file
						// stream and the stream written to. The fields are overwritten per block.
						Object[] data = createExportFileComponents();
						this.exportPath = (Path) data[0];
						this.file = (OutputStream) data[1];
						this.out = (OutputStream) data[2];
						
						entityCoverList.clear();
						for (IEntity entity : allResults) { 
							if (log.isTraceEnabled()) {
								log.trace(
										"prepare record id: '{}', domainkey: '{}'",
										EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							// wrap the entity in a entity cover and hand it to the transaction
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count",
									DATA_INTERCHANGE_NAME);
						}
						// this data is used to provide subinformation in the progressbar
						// we give 10 bytes for a record as an estimation how big the exported file will get
						this.setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}",
									DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// The engine writes the whole block into memory first, and the text is
						// then encoded as UTF-8 into the block's file.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// export
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The last three characters of the file name are cut off when renaming.
						// For example, a 12-character name becomes its first 9 characters. This
						// happens only after both streams are closed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// no data in resultset created file has to be deleted
						if (exportPath != null) {
							// Reached on the final empty page, or at once when the table is empty.
							// exportPath still holds whatever the last block set, or null, in
							// which case nothing is deleted.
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
			log.info("{}:{} successfully ended! Duration: {}",
					DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and reported to the monitor. Unlike the general catch
			// below, it does not remember the exception or mark the execution as failed.
			log.error(
					getDirection().name()
							+ " Execution of {}: failed due missing file {}",
					DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Every other failure is logged, remembered, reported and marks the execution as
			// failed, for import and export alike.
			log.error(getDirection().name()
					+ " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file stays set after an export block, so both streams are closed again here. A
			// failure while closing is only logged.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Resources are released in this order: engine handle, then entity manager, then the
			// progress bar and the flags. setExportIdle then lets the next run start.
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
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName()
								.toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns the configuration that run needs, or null when the entity manager cannot be created
	 * or no import file matches. A broken engine configuration file instead throws a
	 * RuntimeException.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the key REBATEGROUPALL. Its file names are joined
		// to the base paths below.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("REBATEGROUPALL", null);

		// Both base paths default to an empty string, which makes the file URL start with "/"
		// followed by the configured file name.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// An interrupt during this pause is ignored and initialization continues.
			Thread.sleep(500); // give OSGi 0.5 sec to set the smooks service config ...
		} catch (InterruptedException e) {
		}
			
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
			// IMPORT & EXPORT need a valid entitymanager instance
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e1) {
			// Returning null here makes run close the entity manager, if it is open, and release
			// the running flag.
			log.error("", e1);
			return null;
		}

		// establish the file where we work ...
		if (direction == IDataInterchange.Direction.EXPORT) {
			// For export, only the target URL is set here. The block files themselves come from
			// createExportFileComponents.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// An import with no matching files ends here with null, so run stops before any
				// processing.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - "+direction.name()+" Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				// A bad import URI is only logged. Initialization continues and the engine is
				// still opened.
				log.error("", e1);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) (em)).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The engine configuration is loaded from this class's bundle. Its path combines
				// the interchange name with the direction's text in lower case, so import and
				// export use separate files.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this
						.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// only for IMPORT
					dataInterchange.setEventListener(this);
				}
				// The engine gets the same entity manager that run uses for transactions and
				// queries.
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange
							.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// HTML reporting is set up only when debug logging is on and the engine
					// reports a non-empty directory for this interchange.
					if (!directory.equals("")) {
						log.debug(
								"{}: Reporting is on - impacting performance!",
								DATA_INTERCHANGE_NAME);
						String filename = directory + "/"
								+ DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

				/**
				 * be aware for EXPORT the entities given from the filter method
				 * are still under control of an open em.
				 */
			} catch (IOException | SAXException e) {
				log.error("", e);
				// An IOException or SAXException becomes an unchecked exception that propagates
				// out of run. The first finally block in run closes the entity manager before it
				// does.
				throw new RuntimeException(
						"The smooks configuration file " + "smooks/"
								+ DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase()
								+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return this.exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) { }

	/**
	 * Called for every record that fails in doDatabaseTransactionStep. The position is logged
	 * 1-based, so with currentNumberOfRecords 0 and a total of 5 the log shows "#1/5".
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		String msg = null;
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);
		// The extra message depends on the exception type: constraint violations show property,
		// value and violation text, missing references show the reason and the cover class, and
		// any other exception shows a hint about duplicates.
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) e;
			// print values of all violations that caused this very exception
			for (ConstraintViolation<?> v : constraintViolationException.getConstraintViolations()) {
				Object value = v.getInvalidValue();
				if (log.isErrorEnabled()) {
					msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", v.getLeafBean(), v.getPropertyPath(), value, v.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format("The following entity could not be imported. Reason: {0}"+System.lineSeparator()+
						"{1}"+System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator()
						+ "{0}"
						+ System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		// Each exception is remembered, even when no message was built. This non-empty exception
		// list is what makes run report errors and keep the import file.
		rememberException(e);
	}
	
	// default is that binary data is supplied externally - but you could read it in in this method
	protected void addBlobs(IEntityCover entityCover) {}
	
	/**
	 * Clearing first detaches entities left over from the previous file, so each file starts with
	 * an empty persistence context before its transaction begins.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// clear the entities from last loop
		entityManager.clear();

		// start writing to the database
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty parse result is reported as an error to the monitor, but the transaction is
		// still started and later committed.
		if (counter.total == 0){
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange RebateGroupAll", 0.4, 0.5,  counter.current, counter.total);
		}
		return counter; 
	}

	@SuppressWarnings("unchecked")
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Read from the engine for every record. A value of 0 makes the modulo below throw
		// ArithmeticException outside the try, which ends the run through run's general catch.
		int blocksize = dataInterchange.getNumberOfEntriesToImport("RebateGroupAll");
		// Commits before handling the record whose zero-based index is a multiple of the block
		// size. For example, with 500, the commits happen after records 500, 1000 and so on have
		// been processed.
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// add binary data dynamically if needed
		addBlobs(entityCover);
		
		try {
			validateEntity(entityCover);

			// persist entity, will throw exception if already exists in database
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) { // never stop the execution
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances even for failed records, so the progress counts and the commit
		// points count every cover.
		counter.current++;
		// give up the slot
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified when the count reaches a multiple of its substep size, or
			// when more than 2500 ms have passed since the last notification.
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange RebateGroupAll", 0.4, 0.5, counter.current, counter.total);
			}
		}
	}

	/**
	 * Sends one last notification with the final counts, then commits whatever is left after the
	 * last block commit.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// final update the progress bar to be shure we have
		// shown visually the end of the operation
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange RebateGroupAll", 0.4, 0.5, counter.current, counter.total);
		}

		// store now all remaining entities (if any)
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMrebateGroupCover = entityCover instanceof MrebateGroupCover;
	}

	/**
	 * Writes one entity in its own transaction and commits it. When a marker property is set and
	 * the mode is not REMOVE, a second transaction makes this row the only one marked as the
	 * latest import.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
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

		// This local variable shadows the static field but takes its value through the getter, so
		// subclasses that override the getter supply the marker column.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			// set the marker in a separate transaction
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets a pessimistic-lock property on the entity manager before the marker is moved
			// from the old row to the new one.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// First clears the marker on every row that has it set to 1, and the next statement
			// sets it on the row with this entity's id, both in the same transaction.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + 
				" set " + markerPropertyForLatestImport + " = 0"
				+ " WHERE " + markerPropertyForLatestImport + " = 1")
				.executeUpdate();

			entityManager
					.createQuery(
							"update " + entity.getClass().getSimpleName()
									+ " set " + markerPropertyForLatestImport
									+ " = 1" + " where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
	 * The id value is cast to String, so an entity whose id is of another type makes this throw
	 * ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * The cast requires an MrebateGroup. The export query in run only returns that type.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new MrebateGroupCover((MrebateGroup) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) { }

	/**
	 * The engine's events are handled only when their type equals the main entity name
	 * "MrebateGroup".
	 */
	@Override
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
