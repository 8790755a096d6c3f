/*
 * Runs a ProductGroup data interchange as a worker thread. In import mode it parses each file
 * matching a configured pattern into entity covers and stores them. In export mode it pages
 * through all ProductGroup rows in id order and writes each page to its own file. run(listener)
 * refuses to start while another run is active, calls init to read the configuration, open an
 * entity manager and open the smooks configuration for the direction, and then does the work. The
 * entity manager, smooks handle, export streams, exportPath and entityCoverList are kept in fields
 * shared by these steps, and run's finally block closes and resets them. executePostFunctions,
 * addBlobs, validateEntity and setLookupCaches are hooks that subclasses can override.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductGroupCover;
import net.pelnono.app.pos.common.entities.ProductGroup;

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

public class ProductGroup3 extends WorkerThreadRunnable {
	/** name of this data interchange **/
	private static final String DATA_INTERCHANGE_NAME = "ProductGroup3";

	/** Constructor to specify the instance name **/
	public ProductGroup3() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/** Explicitly set the main entity **/
	private static String MAIN_ENTITY_NAME = "ProductGroup";

	/** import mode used when storing imported entities **/
	private static String importMode = "MERGE"; // MERGE, PERSIST or REMOVE

	/** logger for this class **/
	private final static Logger log = LoggerFactory.getLogger(ProductGroup3.class);

	/** identifier of the latest import marker property **/
	private static String markerPropertyForLatestImport = "";

	/** identifier of the latest export marker property **/
	private static String markerPropertyForLatestExport = "";

	/** cached instance of an entity manager **/
	private EntityManager em;
	/** export file stream **/
	private OutputStream file;
	/** the high level stream of the export file **/
	private OutputStream out;
	/** export path cached for later post-processing **/
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Configured in init for indented, standalone UTF-8 XML output with a media type of text/xml.
	 */
	private Transformer transformer;

	/** handle of the opened smooks configuration **/
	private Object smooks;
	/**
	 * Starts as IDLE and is read and written only through the public getter and setter below.
	 */
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
	/**
	 * Rebuilt for each export block from that block's rows, and cleared in run's finally block and
	 * in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Returns the shared static marker name, which persistAndMarkAsLatestImport checks before
	 * marking a row.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Drops the cached covers and removed-entity bookkeeping when the instance is garbage
	 * collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an import listener, so no initialization steps are reported.
		run(null);
	}

	/**
	 * Mehtod to invoke the data interchange functions. Offers a hook on entity
	 * import events to be able to update the splashscreen or other initalization monitors.
	 * 
	 * @param importListener the progress indicator
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before any status change, so no clean-up is needed on this path.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A false result means another run holds the export slot. Only the progress bar is
		// removed, because this call opened nothing.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// A null configuration means setup failed or no import file matched. The run then ends
		// before the try block, so it does the finally clean-up itself.
		DataInterchangeConfiguration configuration = null;
		try {
			// init returns null when setup fails or no import file matches. If it throws, for
			// example on a bad smooks file, configuration also stays null, so the finally block
			// cleans up and the exception leaves run.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				Object result;
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange ProductGroup3 load.", 0.4, 0.45,
							0, 0);
				}
				// init has already checked that at least one file matches. The list is fetched
				// again here and each file is handled in turn.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					// Replaces the pattern URL with this file's absolute path, so later getFileURL
					// and getFilePath calls refer to the current file.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Lookup caches are refreshed through the hook once per file, before that file
					// is parsed.
					setLookupCaches(em);

					result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The progress length is the stream's available byte count, with an assumed
					// size of 10 bytes per element.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream as UTF-8 with the root "ProductGroupList". A non-null
					// result is cast to an IEntityCover array below.
					result = dataInterchange.importSource(smooks, contents, "ProductGroupList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// The covers of one file share one counter. doDatabaseTransactionStep
						// commits in blocks and finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Runs for every file, including one whose parse gave a null result.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception has been remembered.
					// logImportException remembers one for each record that fails.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				// EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<ProductGroup> criteriaQuery = criteriaBuilder.createQuery(ProductGroup.class);
				Root<ProductGroup> beanRoot = criteriaQuery.from(ProductGroup.class);
				// Ordering by id keeps the pages produced by setFirstResult and setMaxResults
				// stable between queries.
				CriteriaQuery<ProductGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<ProductGroup> allResults = null;
				// Example with a block size of 100 and 250 rows: pages start at 0, 100 and 200 and
				// return 100, 100 and 50 rows. The query at offset 250 returns nothing and ends
				// the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<ProductGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets a new file. The array holds the path, the raw
						// file stream and the stream that is written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// prepare progress monitor
						setLength(count*10);
						// For export, progress is measured as ten units per record, with an
						// element size of 1.
						setAvgElementSize(1L);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// sending file content to stream
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						// The whole block's output is built in memory, then written as UTF-8 bytes
						// before both streams are closed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// finish the export file
						String newname = exportPath.getFileName().toString();
						// The finished file is renamed to its name minus its last three
						// characters. A name shorter than three characters would make substring
						// throw.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						// update progressBar.
						updateProgressBar(count);

					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
								DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is logged and monitored only. Unlike the branch below, it is not
			// remembered and the run is not marked as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported, and marks the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file is set once an export block has started, and its streams are closed here as
			// well in case a block failed before its own close.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the smooks configuration opened in init, whichever direction ran.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Marks the run done and frees the export slot, so a later run call can start.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the upper-case interchange name. Empty base paths
		// produce root-relative paths: an import filename of "x.xml" becomes "/x.xml".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("PRODUCTGROUP3".toUpperCase(), null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString(
				"DATAINTERCHANGE", "import-Basepath", "");
		// wait a while
		try {
			// Waits half a second before setup. An interrupt during the wait is ignored and setup
			// continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			// Sets indentation of four spaces on the factory before the transformer is created
			// from it.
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
			// Any failure in this block, including opening the "businessdata" entity manager,
			// makes init return null, so run ends early with clean-up.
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
				File[] list = getFilesMatchingThePattern(getFileURL());
				// With no matching file the import is skipped. run's finally block then closes the
				// entity manager that was already opened.
				if ((list == null) || (list.length == 0)) {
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
				// The smooks resource is loaded from this class's bundle. Its name combines the
				// interchange name with the lower-cased direction, for example
				// ProductGroup3-import.xml.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// The listener is registered only for import. Events are then filtered by
					// reactsToEventType.
					dataInterchange.setEventListener(this);
				}
				// Smooks uses the same entity manager that run and the transaction methods use.
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// The HTML report is enabled only when debug logging is on and a report
					// directory is configured.
					if (!directory.equals("")) {
						// if the directory has been configured, we activate
						// report
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Parse or read errors in the smooks file are rethrown unchecked. run then sees a
				// null configuration and cleans up.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after the import or export of a block of data. Empty by
	 * default.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {

	}
	
	/**
	 * Prints out a log record describing the cause of an importing error and
	 * monitors the error.
	 * 
	 * @param entityCover
	 * @param e
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is logged 1-based, so current 0 with a total of 5 prints "#1/5".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException cve = (ConstraintViolationException) e;
			// Each violation overwrites message, so only the last violation is logged and
			// monitored below.
			for (final ConstraintViolation<?> violation : cve.getConstraintViolations()) {
				final Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is off or a constraint exception carries no
		// violations.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// The exception is remembered in every branch, which stops run from deleting the import
		// file.
		rememberException(e);
	}
	
	/**
	 * Will be used as hook for interested sub-classes.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {

	}
	
	/**
	 * Starts the import and returns the communication object.
	 * 
	 * @param em
	 * @param entityCoverListSize
	 * @param importListener
	 * @return DataInterchangeCounter used for index handling
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Detaches entities left from earlier work before a fresh transaction is begun.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the counter is still returned and the
		// commit still follows.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}
	
	/**
	 * Handles an import step as part of a database transaction.
	 * 
	 * @param em
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read from the interchange on every step.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// With a block size of 100, the intermediate commit happens before the 101st record, when
		// current is 100, and never before the first record.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// Blobs are attached through the hook before validation and storage.
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// importMode is the static "MERGE", so covers go through mergeIntoExistingEntities
			// unless the value is changed.
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failing record is logged and remembered, and the loop goes on with the next
			// record.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances even when the record failed, so progress and commit points count
		// every record.
		counter.current++;
		/** pause briefly every 42 records **/
		if ((counter.current) % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when current is a multiple of its sub-step size, or when more
		// than 2.5 seconds have passed since the last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Performs the final import step as part of a database transaction.
	 * 
	 * @param em
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit passes true with the full count, after the listener has seen the last
		// progress value.
		commitToDatabase(em, true, counter.current);
	}
	
	
	/**
	 * Will be used as hook for interested sub-classes.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	@SuppressWarnings("unused")
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isProductGroupCover = entityCover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.ProductGroupCover;
	}
	
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// Each call stores one entity in its own transaction, committed before any marking.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// The entity is merged first because remove needs an instance managed by this entity
			// manager.
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// With the marker property empty, as it is initialised, or in REMOVE mode, the marking
		// step is skipped.
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty())) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// Clears the marker on every row that has it, then sets it on this entity's id in the
			// same transaction, so that entity is the only one marked as latest.
			em.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE "
							+ markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
					.executeUpdate();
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
		// Expects the id to be a String. Any other id type makes this cast throw.
		return (String) EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a ProductGroup, which the export query guarantees.
		return new ProductGroupCover((ProductGroup) entity);
	}

	/**
	 * Will be used as hook for interested sub-classes.
	 * 
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {

	}

	public boolean reactsToEventType(String eventType) {
		// Only events of type "ProductGroup" are accepted.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
