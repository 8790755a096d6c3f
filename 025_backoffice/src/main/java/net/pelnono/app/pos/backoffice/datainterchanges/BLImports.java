/*
 * Moves Imports entities between the "businessdata" persistence unit and files, using a
 * data-interchange service and a mapping resource chosen by direction. run first checks that the
 * service exists and that no other run is active. It then calls init to load the configuration,
 * open an entity manager and open the mapping. After that it either imports every file matching
 * the configured pattern, one transaction per file, or pages through all Imports ordered by id and
 * writes each page to its own export file. The entity manager, mapping handle, output streams and
 * cover list are instance fields shared by run and init, so init must succeed before either branch
 * starts; run's finally block releases them and returns the worker to idle. For imports the class
 * registers itself as the service's event listener, and its protected helpers persist, merge or
 * remove entities one by one, committing in blocks.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ImportsCover;
import net.pelnono.app.pos.common.entities.Imports;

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
 * The BLImports class is responsible for exporting root objects from DB into a file / stream.
 * The object tree is custom defined by the design of the smooks file (in resources folder).
 * The importing part is performed by calling {@link BLImports#run(IEntityImportInitializationListener) }.
 * 
 */
@SuppressWarnings("unused")
/**
 * BLImports Corresponding DataImport
 * <p>
 * To configure import-/exportfilenames open the configuration file of application and set the following properties:
 * <li> <code>import-Basepath=...</code>
 * <li> <code>export-Basepath=...</code>
 */
public class BLImports extends WorkerThreadRunnable {
	/**
	 * Used as the log label, uppercased as the configuration key "BLIMPORTS", in the mapping
	 * resource names "smooks/BLImports-import.xml" and "smooks/BLImports-export.xml", and for the
	 * service's per-name settings such as block size and report directory.
	 */
	private static final String DATA_INTERCHANGE_NAME = "BLImports";

	/**
	 * The Constructor.
	 */
	public BLImports() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared by reactsToEventType and used as the record label in logImportException.
	 */
	private static String MAIN_ENTITY_NAME = "Imports";
	/**
	 * Selects persist, merge or remove in both doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; a value matching none of the three makes those methods do
	 * nothing for the entity, without raising an error.
	 */
	private static String importMode = "PERSIST";
	private static final Logger log = LoggerFactory.getLogger(BLImports.class);

	/**
	 * When empty, persistAndMarkAsLatestImport skips both marker update statements.
	 */
	private static String markerPropertyForLatestImport = ""; // leave empty if
																// not required
	private static String markerPropertyForLatestExport = ""; // leave empty if
																// not required

	private EntityManager em;
	/**
	 * Underlying stream of the current export file, paired with out, which writes into it; both
	 * are closed (out first) before the next page is opened and again in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Temporary path of the current export file; it is renamed after the page is written and is
	 * used to delete a file when a page comes back empty.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Mapping handle returned by dataInterchange.open in init and passed back to importSource,
	 * exportSource, setEntityManager and close.
	 */
	private Object smooks;
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;

	/**
	 * Covers for the current export page only; cleared before each page is filled.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Releases the covers and removed-entity bookkeeping if the object is collected without
		// run's own cleanup having done so.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Delegates with no listener; every listener call in this class is guarded by a null
		// check.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before claiming the running state, so nothing needs to be reset.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Claims the single running slot; when another run holds it, only the progress bar is
		// removed and the idle state is left for the active run to restore.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		{
			DataInterchangeConfiguration configuration = null;
			// The finally below runs whether init returns null or throws. In both cases it closes
			// the entity manager, removes the progress bar and restores idle; a thrown exception
			// still propagates afterwards.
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
					log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
							Thread.currentThread().getName().toUpperCase(), getFilePath());
				}
				log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

				if (getDirection() == IDataInterchange.Direction.IMPORT) {
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange BLImports load.", 0.4, 0.45, 0, 0);
					}
					// Each file matching the pattern is processed on its own; setFileURL
					// overwrites the current file, so getFileURL and getFilePath refer to that
					// file for the rest of the iteration.
					File[] list = getFilesMatchingThePattern(getFileURL());
					for (File f : list) {
						setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
						// Lookup caches are refilled before every file so missing references are
						// judged against the current database state.
						setLookupCaches(em);
						{
							Instant start = Instant.now();
							if (log.isDebugEnabled()) {
								log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
							}
							InputStream contents = dataInterchange.openStream(getFileURL());
							// The bytes available serve as the progress length; with an average of
							// 10 bytes per entry, a 5,000-byte stream suggests about 500 entries.
							setLength(contents.available());
							setAvgElementSize(10); // 10 Bytes per entry average
													// size
							monitorProgress(new StringBuilder().append("going to import ").append(contents.available()).append(" Bytes from file ")
									.append(getFileURL().getPath()).toString());
							// The whole file is imported inside this transaction and committed
							// only after importSource returns.
							em.getTransaction().begin();
							dataInterchange.importSource(smooks, contents, null, "UTF-8");
							em.getTransaction().commit();
							if (log.isDebugEnabled()) {
								Instant end = Instant.now();
								log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
							}
						}
						executePostFunctions(IDataInterchange.Direction.IMPORT, em);
						// Exceptions remembered during the import cause a report and keep the
						// file; the file is deleted only when nothing failed and deletion is
						// configured.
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
					CriteriaQuery<Imports> criteriaQuery = criteriaBuilder.createQuery(Imports.class);
					Root<Imports> beanRoot = criteriaQuery.from(Imports.class);
					// Ordering by id keeps the setFirstResult paging stable between queries.
					CriteriaQuery<Imports> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
					int cnt = 0;
					{
						List<Imports> allResults = null;
						// Each block becomes its own export file. For example, 2,500 rows with a
						// block size of 1,000 are read at offsets 0, 1,000 and 2,000 as 1,000,
						// 1,000 and 500 rows; a fourth query returns nothing and ends the loop.
						int numOfEntries = configuration.getExportBlocksize();
						monitorProgress(new StringBuilder().append("going to export in blocks of ").append(numOfEntries).append(" records").toString());
						do {
							TypedQuery<Imports> typedQuery = em.createQuery(select);
							typedQuery.setFirstResult(cnt);
							typedQuery.setMaxResults(numOfEntries);
							allResults = typedQuery.getResultList();

							if (allResults != null && !allResults.isEmpty()) {
								int count = allResults.size();
								cnt += count;

								// Closes the previous page's streams before the next file is
								// created.
								if (this.file != null) {
									out.close();
									file.close();
								}
								// The array is read positionally as path, raw stream and write
								// stream, so these casts depend on that order.
								Object[] data = createExportFileComponents();
								this.exportPath = (Path) data[0];
								this.file = (OutputStream) data[1];
								this.out = (OutputStream) data[2];

								// internal filtering of the data
								entityCoverList.clear();
								for (IEntity entity : allResults) {
									if (log.isTraceEnabled()) {
										log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
									}
									entityCoverList.add(wrapInCover(entity));
								}

								{
									if (log.isDebugEnabled()) {
										log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
									}
									// Estimates 10 bytes per record at an element size of 1, so a
									// page of 300 records gives a length of 3,000.
									setLength(count * 10); // Estimation for
															// eastimated data
															// size in bytes
									setAvgElementSize(1);
									if (log.isDebugEnabled()) {
										log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
									}

									// the export to xml
									StringWriter writer = new StringWriter();
									if (dataInterchange != null) {
										// The whole page is rendered into memory; exportSource
										// receives a separate Vector copy of the cover list.
										dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
									}
									// The rendered page is written in one call as UTF-8 bytes.
									out.write(writer.toString().getBytes("UTF-8"));
								}

								// rename to the final file name
								String newname = exportPath.getFileName().toString();
								// The final name is the temporary name without its last three
								// characters; a 12-character name keeps its first 9.
								Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

								executePostFunctions(IDataInterchange.Direction.EXPORT, em);
								monitorProgress(new StringBuilder().append("exported ").append(cnt).append(" records so far to file ")
										.append(targetExportPath.toAbsolutePath().toString()).toString());
								// Advances the progress bar by the number of records in this page.
								updateProgressBar(count);
							} else {
								// Reached on the empty query that ends the loop; it only acts when
								// an export path has been set by an earlier page.
								if (this.exportPath != null) {
									deleteFile(this.exportPath, "EXPORT - "); // because
																				// no
																				// data
																				// available
									String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
											this.exportPath.getFileName());
									log.info(msg);
									monitorProgress(msg);
								}
							}
						} while (allResults != null && allResults.size() != 0);
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress(new StringBuilder().append("finally exported ").append(cnt).append(" records").toString());
					}

				}
				Instant endTask = Instant.now();
				log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(), Duration.between(startTask, endTask));
			} catch (FileNotFoundException e) {
				log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
				monitorError(e);
			} catch (Exception e) {
				log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
				monitorError(e);
				rememberException(e);
				reportErrors();
				setExecutionFailed(true);
			} finally {
				// cleanup
				if (this.file != null) {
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
				setExecutionDone(true);
				// Idle is restored only after the resources above are released, so a new run
				// cannot start against half-closed state.
				setExportIdle();
				entityCoverList.clear();
				clearRemovedEntities();
				monitorEnd();
				if (log.isDebugEnabled()) {
					Instant endTask = Instant.now();
					log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),
							Duration.between(startTask, endTask));
				}
			}
		}
	}

	/**
	 * Initializes the starting of an import or export session.
	 * 
	 * @param direction
	 *            - either IMPORT or EXPORT
	 * @return the interchange configuration, or null if the session cannot be started
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Base paths default to an empty string, which yields file paths of the form "/" followed
		// by the configured filename.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Fixed half-second pause before setup. An interrupt is swallowed here, and the
			// interrupt flag stays cleared.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// noting to do here
		}

		try {
			// Configures indented XML output with 4-space indentation, UTF-8 encoding,
			// standalone="yes" and the text/xml media type.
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
			// Any failure while building the transformer or opening the entity manager returns
			// null, which makes run's finally clean up and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The configuration is dereferenced without a null check; the export target is the
			// base path, a slash and the configured filename.
			setFileURL(new StringBuilder().append(expBasePath).append("/").append(configuration.getExportFilename()).toString());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(new StringBuilder().append(impBasePath).append("/").append(configuration.getImportFilename()).toString());
				// An import needs at least one matching file, or the session is refused with null.
				// A URISyntaxException is only logged, and init goes on to return the
				// configuration.
				File list[] = getFilesMatchingThePattern(getFileURL());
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
				// Loads "smooks/BLImports-import.xml" or "smooks/BLImports-export.xml" from the
				// bundle that contains this class.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						new StringBuilder().append("smooks/").append(DATA_INTERCHANGE_NAME).append("-").append(direction.toString().toLowerCase()).append(".xml").toString());

				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				// The mapping writes through the same entity manager whose transactions run begins
				// and commits.
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// Reporting is enabled only at debug level and when a report directory is
					// configured, producing for example directory/BLImports-export-report.html.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = new StringBuilder().append(directory).append("/").append(DATA_INTERCHANGE_NAME).append("-").append(direction.toString().toLowerCase()).append("-report.html")
								.toString();
						dataInterchange.enableReport(smooks, filename);
						log.debug(new StringBuilder().append("Reportfile:").append(filename).toString());
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A mapping load failure becomes an unchecked exception; run's finally then closes
				// the entity manager and restores idle, because configuration is still null.
				throw new RuntimeException(new StringBuilder().append("The smooks configuration file smooks/").append(DATA_INTERCHANGE_NAME).append("-")
						.append(direction.toString().toLowerCase()).append(".xml seems to contain an error.").toString());
			}
		}
		return configuration;
	}

	/**
	 * Gets the export path.
	 * 
	 * @return the export path
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Executes custom post functions, if any, after an import or export step.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {

	}

	/**
	 * Logs an exception raised while importing an entity and remembers it.
	 * 
	 * @param entityCover
	 * @param exception
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// Adds 1 to make the position 1-based, so current 0 of 50 logs as "#1/50".
		log.error("{} #{}/{}: ", BLImports.MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;
		if (exception instanceof ConstraintViolationException) {
			ConstraintViolationException e = (ConstraintViolationException) exception;
			Set<ConstraintViolation<?>> sce = e.getConstraintViolations();
			// message is overwritten on each violation, so only the last violation is logged and
			// sent to the monitor.
			for (ConstraintViolation<?> cv : sce) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(new StringBuilder().append("The following entity could not be imported. Reason: {0}").append(System.lineSeparator()).append("{1}")
						.append(System.lineSeparator()).toString(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(new StringBuilder()
						.append("The following entity could not be imported. A possible reason is that the entity appears twice.").append(System.lineSeparator()).append("{0}")
						.append(System.lineSeparator()).toString(), entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is disabled, but the exception is still remembered
		// below.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Hook to add large property values (Blobs) to the entity cover directly before the entity is persisted.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Begins the database transaction for persisting the imported entities.
	 * 
	 * @param entityCoverListSize
	 * @param importListener
	 * 
	 * @return the data interchange counter
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches all managed entities before the transaction begins, so earlier
		// entities are no longer held by the persistence context.
		entityManager.clear(); // free RAM
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty input is reported as an error, but a counter is still returned and the
		// transaction stays open.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress(new StringBuilder().append("found ").append(counter.total).append(" entries to persist..").toString());
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange BLImports", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Persists, merges or removes a single entity, committing in blocks.
	 * 
	 * @param entityCover
	 * @param counter
	 *            The counter result from start transaction, will be incremented here
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// A block size of zero would make the modulo throw ArithmeticException. With a block size
		// of 100, a commit happens before the 101st entity, before the 201st, and so on, never
		// before the first.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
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
		// persist below

		try {
			// Validation and persistence failures are caught per entity, so one bad entity is
			// logged without stopping the rest, and the counter still advances.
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
		// Every 42nd entity pauses for 200 ms.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// we ignore the sleep interrupt.
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// Notifies the listener when the count reaches a multiple of its sub-step size, or
			// when more than 2,500 ms have passed since the last notification.
			if (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0) || ((thisStepTime - counter.lastStepTime) > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange BLImports", 0.4, 0.5, counter.current, counter.total);
			}
		}

	}

	/**
	 * Commits the remaining entities of the database transaction.
	 * 
	 * @param counter
	 *            The counter result from start transaction
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange BLImports", 0.4, 0.5, counter.current, counter.total);
		}
		// The true flag marks this as the closing commit for entities left over after the last
		// full block.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * This method should be overwritten if some automatic validation before persisting the entity is required.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 *             When a referenced entity is missing
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// The cover type is checked but nothing is validated, so this never throws.
		if (entityCover instanceof ImportsCover) {
		}
	}

	/**
	 * This is called for persisting and marking a single entity as the latest import, instead of
	 * {@link BLImports#startDatabaseTransaction}
	 * {@link BLImports#doDatabaseTransactionStep} {@link BLImports#finishDatabaseTransaction}
	 * 
	 * @param entity
	 * @param dataInterchange
	 */
	@SuppressWarnings("unchecked")
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		{
			// The entity is stored in its own transaction, committed before any marker update
			// begins.
			entityManager.getTransaction().begin();
			if (log.isDebugEnabled()) {
				log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
			}
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entity);
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entity);
			} else if (importMode.equals("REMOVE")) {
				// Merging first makes a detached entity managed so that remove can accept it.
				entityManager.remove(entityManager.merge(entity));
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		
			// This local shadows the static field of the same name.
			String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
			/*
			 * a separate update statement on the database marks the latest import
			 */
			if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null) && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				// Both updates run in one transaction: with a marker named latest, the first
				// clears every row where latest = 1, and the second sets latest = 1 for this
				// entity's id, leaving one marked row.
				entityManager.getTransaction().begin(); // new
														// transaction!
				entityManager
						.createQuery(new StringBuilder().append("update ").append(entity.getClass().getSimpleName()).append(" set ").append(markerPropertyForLatestImport)
								.append(" = 0 WHERE ").append(markerPropertyForLatestImport).append(" = 1").toString()).executeUpdate();
				entityManager.createQuery(new StringBuilder().append("update ").append(entity.getClass().getSimpleName()).append(" set ").append(markerPropertyForLatestImport)
						.append(" = 1 where id= :id").toString()).setParameter("id", getId(entity)).executeUpdate();
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				}
				entityManager.getTransaction().commit(); // The marker commit
			}
			
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * Returns the id of the given entity.
	 * 
	 * @param entity
	 * @return the id as string
	 */
	protected String getId(IEntity entity) {
		// The id is cast to String; an entity with a non-String id would throw ClassCastException
		// here.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Wraps the given entity in its cover.
	 * 
	 * @param mainEntity
	 * @return the entity cover
	 */
	protected IEntityCover wrapInCover(IEntity mainEntity) {
		// Only Imports entities can be wrapped; any other entity type throws ClassCastException.
		return new ImportsCover((Imports) mainEntity);
	}

	/**
	 * Hook to fill lookup caches used to identify unknown targets and report missing references.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Checks whether the given event type is the main entity of this interchange.
	 */
	public boolean reactsToEventType(String eventType) {
		// Case-sensitive exact match against "Imports"; a null eventType returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
