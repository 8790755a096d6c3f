/*
 * Moves WeightSupplement entities between the business database and interchange files, in one
 * direction per run. run first claims the idle-to-running state and calls init, which loads the
 * configuration, opens an entity manager, sets the file location and opens the interchange handle
 * for the chosen direction. On import each file matching the configured pattern is parsed into
 * covers, which startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction
 * store with periodic commits. On export the entities are read in id order in blocks, and each
 * block is wrapped in covers and written to its own file. The entity manager, the interchange
 * handle and the output streams are held in fields and released in run's finally block, which also
 * resets the running state.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.WeightSupplementCover;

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
 * Worker runnable that is run once per import or export request; the instance fields hold one
 * run's resources, so two runs must not overlap on the same instance.
 */
@SuppressWarnings("all")
public class WeightSupplement extends WorkerThreadRunnable {

	// used for initialization of the name in super class
	private static final String DATA_INTERCHANGE_NAME = "WeightSupplement";

	/**
	 * The name is set after the superclass constructor so that it overrides whatever default the
	 * superclass assigns.
	 */
	public WeightSupplement() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Name of the root entity, used both as the list element name handed to importSource and as
	 * the only event type this class reacts to.
	 */
	private static String MAIN_ENTITY_NAME = "WeightSupplement";

	/**
	 * Chooses how doDatabaseTransactionStep and persistAndMarkAsLatestImport store each record;
	 * with "MERGE" covers are merged into existing rows instead of persisted as new ones.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(WeightSupplement.class);
	
	/**
	 * Empty, so persistAndMarkAsLatestImport skips the latest-import marking step.
	 */
	private static String markerPropertyForLatestImport = "";
	
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init and closed in run's finally block, so it is valid only while a run is in
	 * progress.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;

	// xml export fields
	private Path exportPath;
	/**
	 * Configured in init with indentation, UTF-8 and standalone output properties.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open for the direction-specific configuration; it
	 * is passed back to every import, export, report and close call.
	 */
	private Object smooks;

	// importer status
	private Status exportStatus = Status.IDLE;

	/**
	 * Reports the state that setExportRunningIfIdle and setExportIdle manage during run.
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status eStatus) {
		exportStatus = eStatus;
	}

	/**
	 * Reused by every export block: cleared before each block is filled and again when the run
	 * ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Releases the cover list and the removed-entity bookkeeping if the instance is collected
	 * without finishing a run.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Entry point for a plain thread; runs without a progress listener.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * @param importListener
	 *            can be null and is only useful at import runs to show the user
	 *            a progress bar
	 */
	@SuppressWarnings("checkstyle:trailingcomment")
	public void run(IEntityImportInitializationListener importListener) {
		// Without an interchange service nothing can be read or written, so the run ends before
		// any state is changed.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-vendor.example");
			return;
		}
		// Only one run may be active per instance; a second caller falls through to the else
		// branch and returns at once.
		if (setExportRunningIfIdle()) {

			DataInterchangeConfiguration dataInterchangeConfiguration = null;
			try {
				// init returns null both on a setup error and when no import file matches; in
				// either case the finally block closes the entity manager and resets the running
				// state, because the main finally block below is never reached.
				dataInterchangeConfiguration = init(getDirection());
			} finally {
				if (dataInterchangeConfiguration == null) {
					if (em != null && em.isOpen()) {
						em.close();
					}
					removeProgressBar();
					setExportIdle();
				}
			}
			if (dataInterchangeConfiguration == null) {
				return; // no configuration present
			}

			// Start time shared by the success log and the debug end log in the finally block.
			Instant startTask = Instant.now();
			monitorStart();

			try {

				// intermediate steps are only logged at debug level
				if (log.isDebugEnabled()) {
					log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
				} 
				
				// but heads up about what we do is always welcome
				log.info(getDirection().name() + " - Start of {}.",DATA_INTERCHANGE_NAME);
				
				
				// Every direction other than IMPORT is handled as an export.
				if (this.getDirection() == IDataInterchange.Direction.IMPORT) {
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange WeightSupplement load.", 0.40, 0.45, 0, 0);
					}

					File[] files = null;
					// The configured file name is treated as a pattern, so one run may import
					// several files, one after another.
					files = getFilesMatchingThePattern(getFileURL());

					for (File f : files) {
						// Each file replaces the current file URL so that opening, progress
						// messages and deletion refer to that file.
						setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
						setLookupCaches(em);
						Object result = null;
						Instant start = Instant.now();
						if (log.isDebugEnabled()) {
							log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
						}
						InputStream contents = dataInterchange.openStream(getFileURL());

						// The number of available bytes only estimates the file size; with an
						// average element size of 10, a 5000-byte file is taken as about 500
						// elements for progress display.
						setLength(contents.available());
						setAvgElementSize(10);
						monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
						// Parsing yields an array of covers whose root list element is named
						// "WeightSupplementList".
						result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
						if (log.isDebugEnabled()) {
							Instant end = Instant.now();
							log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
						}

						if (result != null) {
							// A null result skips the database phase for this file, but post
							// functions and error handling still run.
							final int resultLength = ((IEntityCover[]) result).length;

							// Covers are stored inside one transaction that
							// doDatabaseTransactionStep commits in intermediate blocks and
							// finishDatabaseTransaction commits at the end.
							DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

							for (int entryIndex = 0; entryIndex < resultLength; entryIndex++) {
								doDatabaseTransactionStep(em, ((IEntityCover[]) result)[entryIndex], counter, importListener, dataInterchange);
							}

							finishDatabaseTransaction(em, counter, importListener);
						}

						// handle side effects of import
						executePostFunctions(IDataInterchange.Direction.IMPORT, em);

						// report errors or delete the source file
						if (!getExceptions().isEmpty()) {
							// Any remembered exception keeps the source file in place; it is
							// deleted only when there are no errors and deletion is configured.
							this.reportErrors();
						} else {
							if (isDeleteFileAfterImport()) {
								deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
							}
						}
					}
				}

				else {

					// ---- Read all and stream to output file ----

					if (log.isDebugEnabled()) {
						log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
					}
					// Builds a query for all WeightSupplement entities ordered by id, so that
					// offset-based paging sees a stable order across blocks.
					CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
					CriteriaQuery<net.pelnono.app.pos.common.entities.WeightSupplement> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.WeightSupplement.class);
					Root<net.pelnono.app.pos.common.entities.WeightSupplement> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.WeightSupplement.class);

					CriteriaQuery<net.pelnono.app.pos.common.entities.WeightSupplement> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

					
					
					int cnt = 0; 	// number of exported records
					// With a block size of 1000 and 2500 rows, the loop reads offsets 0, 1000 and
					// 2000, producing files of 1000, 1000 and 500 records; the fourth query at
					// offset 2500 comes back empty and ends the loop.
					int numOfEntries = dataInterchangeConfiguration.getExportBlocksize(); 	// number of records per file
					List<net.pelnono.app.pos.common.entities.WeightSupplement> allResults = null;
					
					monitorProgress("going to export in blocks of " + numOfEntries + " records");

					do { // fetches the massive data in manageable segments

						TypedQuery<net.pelnono.app.pos.common.entities.WeightSupplement> typedQuery = em.createQuery(select);
						// The offset is the running total of records already exported, so each
						// block starts where the previous one stopped.
						typedQuery.setFirstResult(cnt);
						typedQuery.setMaxResults(numOfEntries);
						allResults = typedQuery.getResultList();

						

				
						// An empty block means every row has been exported; the else branch then
						// removes the last created file, if any.
						if (allResults != null && !allResults.isEmpty()) {
				
							int count = allResults.size();
							cnt += count;
							
							// every entity in the chosen bunch shall be prepared
							// for export by creating the corresponding stream resources
							Object[] data = createExportFileComponents();
							// The first element is the path of the file being written; it is
							// renamed once the block has been written.
							exportPath = (Path) data[0];
							file = (OutputStream) data[1];
							out = (OutputStream) data[2];

							// every entity in the chosen bunch shall be added to
							// the entityCover for export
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
						
							// Progress length is the record count times 10 with an element size of
							// 1, so a block of 50 records counts as 500 units.
							setLength(count * 10);
							setAvgElementSize(1);
							
							if (log.isDebugEnabled()) {
								log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME,Integer.toString(count));
							}
							
							StringWriter writer = new StringWriter();
							if (dataInterchange != null) {
								// The covers are copied into a Vector for exportSource, which
								// writes the whole block into memory before it is encoded.
								dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
							}
							// Both streams are closed right after each block so that every block
							// forms one complete file before the rename.
							out.write(writer.toString().getBytes("UTF-8"));
							out.close();
							file.close();
							
							// The rename keeps all but the last three characters of the file name,
							// so a twelve-character name becomes nine characters long.
							String newname = exportPath.getFileName().toString();
							Path targetExportPath = renameFile(exportPath,newname.substring(0, newname.length() - 3));
							

						// handle side effects of export
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						
						monitorProgress("exported " + cnt + " records so far to file " +  targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
						
						} else {
							// exportPath still holds the most recently created file, so the file
							// named in the message is the one being deleted.
							if (exportPath!=null) {
								deleteFile(exportPath,"EXPORT - ");
								String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
								log.info(msg);
								monitorProgress(msg);
							} 
						}
						
					} while (allResults!=null && allResults.size() != 0);

					log.info("{}: export finished", DATA_INTERCHANGE_NAME);
					monitorProgress("finally exported " + cnt + " records");

				}

				Instant endTask = Instant.now();

				log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));

			} catch (FileNotFoundException e) {
				// A missing file is only logged and shown on the monitor; unlike other exceptions
				// it is not remembered and the run is not marked as failed.
				log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
				monitorError(e);
			} catch (Exception e) {
				// Any other exception is remembered, reported at once and marks the execution as
				// failed.
				log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
				monitorError(e);
				this.rememberException(e);

				this.reportErrors();
				setExecutionFailed(true);

			} finally {

				// file being non-null means at least one export block created streams; closing
				// them again here covers a failure in the middle of a block.
				if (file != null) {
					try {
						out.close();
						file.close();
					} catch (IOException e) {
						log.error(DATA_INTERCHANGE_NAME + " exception:\n", e);
					}
				}
				// The handle opened in init is closed whether the run succeeded or failed.
				if (dataInterchange != null) {
					dataInterchange.close(smooks);
				}

				if (em != null) {
					em.close();
				}

				if (log.isDebugEnabled()) {
					log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
				}

				// Reset order matters: the progress bar is removed and the run marked done before
				// the idle state allows the next run.
				removeProgressBar();
				setExecutionDone(true);
				setExportIdle();
				entityCoverList.clear();
				clearRemovedEntities();
				monitorEnd();

				if (log.isDebugEnabled()) {
					Instant endTask = Instant.now();
					log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),getFilePath(), Duration.between(startTask, endTask));
				} 
			}
		} else {
			// A concurrent request only clears the progress bar; it leaves the active run's
			// resources alone.
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
		}
	}

	/**
	 * Prepares one run: reads configuration, builds the transformer, opens an entity manager,
	 * resolves the file location and opens the interchange handle. Returns null when setup fails
	 * or no import file matches, so that run stops early.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the upper-case interchange name.
		DataInterchangeConfiguration dataInterchangeConfiguration = ConfigurationServiceBinder.getInterchangeConfiguration("WEIGHTSUPPLEMENT", null);

		String exportDirectoryFromConfiguration = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String importDirectoryFromConfiguration = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// short pause before initializing
		try {
			// An interrupt during this pause is ignored and initialization continues.
			Thread.sleep(500); 
		} catch (InterruptedException e1) {}
		


		// we need to prepare export in general
		try {
			// Any failure from here to the entity manager creation returns null, and run then
			// resets its state.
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
			// Entity manager on the "businessdata" unit; it is shared with the interchange handle
			// and closed at the end of run.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// The file URL is the configured base path and file name joined by a slash, taken from the
		// export or import settings of the configuration.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(exportDirectoryFromConfiguration + "/" + dataInterchangeConfiguration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			File[] files;
			try {
				// A URISyntaxException from the pattern lookup is only logged, so init goes on and
				// returns the configuration.
				setFileURL(importDirectoryFromConfiguration + "/" + dataInterchangeConfiguration.getImportFilename());
				files = getFilesMatchingThePattern(getFileURL());
				// Returning null here stops the run before the handle is opened, and run's cleanup
				// closes the entity manager.
				if (files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}

			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		// The entity manager is cast to ICustomEntityManager to set its superindex behaviour from
		// the interchange settings.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {

				// The configuration resource name combines the interchange name and the lower-case
				// direction, for example "smooks/WeightSupplement-import.xml" for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this object as event listener of the interchange.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}

				// The handle gets the same entity manager that run uses, so lookups during parsing
				// and the later storing share one persistence context.
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// Reporting is enabled only at debug level and only when a report directory is
					// configured; the report file is named after the interchange and direction.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						// is very expensive!
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// This is thrown from init, which runs before the try in run, so it leaves run
				// once the entity manager is closed and the running state reset.
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}

		}
		return dataInterchangeConfiguration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * This method will be called after import or export is performed. The
	 * entityManager shall be used for further modifications to the entities.
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {

	
	}

	/**
	 * Logs a failed record with its 1-based position, so the first record of five appears as
	 * "#1/5", adds a cause-specific message to the monitor and keeps the exception for the error
	 * report.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// log here:
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		// Stays null when error logging is disabled, and then nothing extra goes to the monitor.
		String message = null;
		// Constraint violations are described by bean, property path, invalid value and violation
		// message.
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> violations = ((ConstraintViolationException) exception).getConstraintViolations();
			for (ConstraintViolation<?> constraintViolation : violations) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}

			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				// Exceptions other than constraint violations and missing references get a generic
				// message that names the cover class.
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}"
						+ System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// The exception is remembered even when no message was built, so run's error check sees it
		// and keeps the source file.
		rememberException(exception);
	}

	@SuppressWarnings("unused")
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context and begins the transaction that doDatabaseTransactionStep
	 * fills; the returned counter carries position, total and time of the last progress update
	 * through the steps.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing first keeps entities loaded before the import out of the new transaction.
		entityManager.clear();
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;

		// An empty result is shown as an error on the monitor, but the transaction is still opened
		// and later committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange WeightSupplement", 0.40, 0.50, counter.current, counter.total);
		}

		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		
		// Intermediate commits happen whenever the processed count is a positive multiple of the
		// configured size; with a size of 100 they happen before records 101, 201 and so on, never
		// before the first.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// media files related to the entity need to be read and added to the
		// entity
		addBlobs(entityCover);
		try {

			// Validation runs inside the try, so a MissingReferenceException from it is logged and
			// the record skipped instead of ending the import.
			validateEntity(entityCover);
			
			// Only these three import modes store anything; another value leaves the record
			// untouched.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {

				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (MissingReferenceException e) {
			logImportException(entityCover, e, counter.current, counter.total);
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}


		// The counter is advanced even for failed records, so the position always matches the
		// index in the cover array.
		counter.current++;
		// Pausing 200 ms every 42 records paces the import; an interrupt during the pause is
		// ignored.
		if (counter.current % 42 == 0) { // short pause every 42 entries
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {}
		}
		// The listener is notified when the count reaches a multiple of its notify size or more
		// than 2500 ms have passed since the last notification.
		long thisStepTime = System.currentTimeMillis();
		// update bar only after notifysize elements have been processed, or at
		// least
		// 2500 ms have passed
		if (importListener != null
				&& ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange WeightSupplement", 0.40, 0.50, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress update with the full count, then commits whatever remains after the
	 * last intermediate commit.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange WeightSupplement", 0.40, 0.50, counter.current, counter.total);
		}

		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Hook for validating the entity before it is stored.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCover = entityCover instanceof WeightSupplementCover;
	}

	/**
	 * Stores the entity according to the import mode and, if a marker property
	 * is configured, flags it as the latest import in a separate transaction.
	 * 
	 * @param entityManager
	 * @param entity
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {

		// the marking of the latest import is based on the property
		// getMarkerPropertyForLatestImport() -> datatype boolean
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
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

		entityManager.getTransaction().commit();

		// The marker name is read through the getter, so a subclass can override it and enable
		// marking.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Removals are never marked, and an empty or null marker name skips the marking
		// transaction.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The marking runs in its own transaction after the store is committed: it first
			// resets every row flagged 1 to 0 and then sets the flag only on the row with this
			// entity's id.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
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
	 * Returns the Id value of the entity.
	 * 
	 * @param entity
	 * @return
	 */
	protected String getId(IEntity entity) {
		// The id value is cast to String, so this works only for entities whose id is a string.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Export wraps each entity loaded by the paged query in a WeightSupplementCover; the cast
	 * holds because that query only returns WeightSupplement entities.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new WeightSupplementCover((net.pelnono.app.pos.common.entities.WeightSupplement) entity);
	}

	@SuppressWarnings("unused")
	protected void setLookupCaches(EntityManager em) {

	}

	/**
	 * True only for the event type "WeightSupplement".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
