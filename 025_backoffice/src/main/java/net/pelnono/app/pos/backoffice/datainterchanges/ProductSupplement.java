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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductSupplementCover;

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
 * This class implements the data interchange algorithm for the input and output of 'ProductSupplement' entities.
 */
public class ProductSupplement extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "ProductSupplement";
	public ProductSupplement() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/** the name of the main entity **/
	private static String MAIN_ENTITY_NAME = "ProductSupplement";

	/** indicates the import mode **/
	private static String importMode = "PERSIST";

	/* the slf4j logger */
	static final private Logger log = LoggerFactory.getLogger(ProductSupplement.class);
	/** if not empty, forces that for every imported entity all other master data objects of the same type have this given property set to false. **/
	private static String markerPropertyForLatestImport = "";

	/** the marker property for the latest export (not evaluated here). **/
	private static String markerPropertyForLatestExport = "";
	/* the associated entitymanager */
	private EntityManager em;

	/* the printstream carrying to the file */
	private OutputStream file;
	/* the printstream carrying to the output stream*/
	private OutputStream out;
	/* the name/path of the exported file */
	private Path exportPath;
	/* the transformer factory and transformer required to post-process xml export streams */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/* the smooks instance */
	private Object smooks;
	/* the run/wait/... state of the export task */
	private Status exportStatus = Status.IDLE;
	/* list to store entityCoverList */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	/**
	 * @return the exportStatus
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	

	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// A run without an import listener, so no initialization steps are reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}
		// avoid multithreaded export
		if (!setExportRunningIfIdle()) {
			// Another run holds the export state, so this call only removes its progress bar and
			// leaves.
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// now it is safe to start exporting with a new world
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
		// init returns null when the transformer or entity manager could not be set up, or when no
		// import file matches the pattern.
		if (configuration == null) {
			return;
		}

		Instant startTask = Instant.now();
		monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange ProductSupplement load.", 0.4,
							0.45, 0, 0);
				}

				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File file : files) {
					// Points the file URL at the current match, so the later calls to getFileURL
					// and getFilePath refer to this file.
					setFileURL(Paths.get(file.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					// import process
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream expandedFileInputStream = dataInterchange.openStream(getFileURL());
					// The bytes available on the stream serve as the progress length, with an
					// estimated element size of 10.
					setLength(expandedFileInputStream.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + expandedFileInputStream.available() + " Bytes from file " + getFileURL().getPath());
					// Each file is imported inside its own transaction, which is committed after
					// importSource returns.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, expandedFileInputStream, null, "UTF-8");
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exceptions have been recorded and deletion
					// after import is configured.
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
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductSupplement> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.ProductSupplement.class);

				Root<net.pelnono.app.pos.common.entities.ProductSupplement> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.ProductSupplement.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductSupplement> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				TypedQuery<net.pelnono.app.pos.common.entities.ProductSupplement> typedQuery;
				List<net.pelnono.app.pos.common.entities.ProductSupplement> allResults = null;
				int cnt = 0;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					// bean query
					typedQuery = em.createQuery(select);

					// Pages through the table by offset. With a block size of 100 and 250 rows,
					// the queries start at 0, 100, 200 and 250. They return 100, 100 and 50 rows,
					// then an empty page that ends the loop.
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page ends the export. If an earlier block recorded an export path,
					// that file is deleted here.
					if (allResults == null || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}

					} else {
						int count = allResults.size();
						cnt += count;

						// Each non-empty block gets fresh file components, so every block is
						// written to its own export file.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}

							entityCoverList.add(wrapInCover((IEntity) entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress length is estimated at 10 units per record with an element size
						// of 1. For example, 100 records give a length of 1000.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The exporter receives a copy of the cover list in a Vector.
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The target name is the temporary name without its last three characters.
						// A 12-character name becomes 9 characters long.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is logged and sent to the monitor. Unlike other exceptions, it is not
			// remembered and does not set the failed flag.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// out and file are always assigned together, so a non-null file means both streams are
			// open.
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

			// Hide ProgressBar
					if (log.isDebugEnabled()) {
					log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
					}
					removeProgressBar();
			// Release "lock" so that another export could start
			setExecutionDone(true);
			// Releases the state taken by setExportRunningIfIdle, so a later run can start.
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

	/**
	 * Initializes the import files, export file and the progress bar. 
	 * @param direction - the import/export direction.
	 * @return the configuration, or null if initialization failed
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// retrieve the import path from the configuration server
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTSUPPLEMENT", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// wait briefly before initializing
		try {
			// Waits 500 ms before setup. An interruption is ignored and the wait simply ends
			// early.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// interruption is ignored
		}
		// setup xml transfomer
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

			// open new entity manager to persist the results
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// setup file
		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export files go under the export base path. Imports instead use the import file name
			// as a pattern under the import base path.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] files = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length == 0) {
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
				// Loads the per-direction configuration, for example
				// smooks/ProductSupplement-import.xml when importing.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as the event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
				// The report is enabled only while debug logging is on and a report directory is
				// configured.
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
				// A broken configuration is rethrown unchecked and reaches the caller of run.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * Gets the path of the exported file in the {@link IDataInterchange.Direction#EXPORT}
	 * direction.
	 * 
	 * @return the path
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook executed after an import or export; does nothing by default.
	 * 
	 * @param direction
	 *            the direction
	 * @param em
	 *            the em
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	// do nothing
	}

	/**
	 * Produces the nice slf4j message.
	 * 
	 * @param entityCover
	 *            the entity cover
	 * @param exception
	 *            the exception
	 * @param currentNumberOfRecords
	 *            the current number of records
	 * @param totalNumberOfRecords
	 *            the total number of records
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The current number is zero-based, so adding one shows the first record as #1 of the
		// total.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				// Limit to error to avoid non needed processing ...
				if (log.isErrorEnabled()) {
					// The message is overwritten for each violation, so only the last violation is
					// logged and sent to the monitor.
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			// Limit to error to avoid non needed processing ...
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			// Limit to error to avoid non needed processing ...
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// The exception is remembered even when error logging is disabled, so it is still counted
		// by the error check after import.
		rememberException(exception);
	}
	
	/**
	 * Add blobs.
	 *
	 * @param entityCover the entity cover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Starts a database transaction.
	 * 
	 * @param entityManager
	 *            the associated entity manager to open the transaction with
	 * @param entityCoverListSize
	 *            the entity list size
	 * @param importListener
	 *            the import listener
	 * @return the data interchange counter
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Detaches all managed entities before the transaction begins, so objects from earlier
		// work are not flushed with this batch.
		entityManager.clear();
		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty list is reported as an error, but the transaction stays open and the counter is
		// still returned.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange ProductSupplement", 0.4, 0.5, counter.current, counter.total);
		}

		return counter;
	}

	/**
	 * Handles one entry of the database transaction.
	 * 
	 * @param entityManager
	 *            the associated entity manager to open the transaction with
	 * @param entityCover
	 *            the actual item
	 * @param counter
	 *            the counter
	 * @param importListener
	 *            the import listener
	 * @param dataInterchange
	 *            the data interchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before the current record is handled, whenever the count is a nonzero multiple
		// of the block size. With a block size of 500, commits happen before the 501st and the
		// 1001st record. A block size of zero makes the modulo throw an ArithmeticException.
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}

		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// Only PERSIST, MERGE and REMOVE have an effect. Any other import mode skips the
			// record without error.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failing record is logged and remembered, but it does not stop the import. The
			// counter still advances past it.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Every 42nd record the thread pauses for 200 ms. A 1000-record import therefore sleeps 23
		// times.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// interruption is ignored
			}
		}
		// update percentage of progressbar
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null
				&& ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange ProductSupplement", 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Finishes the database transaction.
	 * 
	 * @param entityManager
	 *            the associated entity manager to open the transaction with
	 * @param counter
	 *            the counter
	 * @param importListener
	 *            the import listener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange ProductSupplement", 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit passes true, unlike the intermediate block commits.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Validate entity.
	 *
	 * @param entityCover the entity cover
	 * @throws MissingReferenceException the missing reference exception
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Only ProductSupplementCover instances are checked. The first missing reference wins, in
		// the order product, prType, paramItem.
		if (entityCover instanceof ProductSupplementCover) {
			if (((ProductSupplementCover)entityCover).getProduct() == null) {
				throw new MissingReferenceException("The reference ProductSupplement.product is required, but could not be found.");
			}
			if (((ProductSupplementCover)entityCover).getPrType() == null) {
				throw new MissingReferenceException("The reference ProductSupplement.prType is required, but could not be found.");
			}
			if (((ProductSupplementCover)entityCover).getParamItem() == null) {
				throw new MissingReferenceException("The reference ProductSupplement.paramItem is required, but could not be found.");
			}
		}
	}

	/**
	 * Persists and marks the actual item as latest import.
	 * 
	 * @param entityManager
	 *            the associated entity manager to open the transaction with
	 * @param entity
	 *            the entity
	 * @param dataInterchange
	 *            the data interchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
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

		String markerProperty = getMarkerPropertyForLatestImport();
		// Marking is skipped in REMOVE mode and when the marker property is null or empty. It runs
		// in a second transaction, after the first one has already committed the entity.
		if (!importMode.equals("REMOVE") && (markerProperty != null) && !markerProperty.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Requests pessimistic locking for the marker updates that follow.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			// The two updates must run in this order: first every row still flagged 1 is reset to
			// 0, then only the row with this entity's id is set to 1, so that exactly this entity
			// ends up marked as the latest import.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 0 WHERE " + markerProperty + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerProperty + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();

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
	 * Returns the id of the entity.
	 * 
	 * @param entity
	 *            the entity
	 * @return the id
	 */
	protected String getId(IEntity entity) {
		// The id must be a String, otherwise this cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Wraps the entity in its cover.
	 * 
	 * @param entity
	 *            the entity
	 * @return the entity cover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a ProductSupplement entity, otherwise this cast throws.
		return new ProductSupplementCover((net.pelnono.app.pos.common.entities.ProductSupplement)entity);
	}

	/**
	 * Caches raw lookup data in memory (detached).
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Define to which datamart events this datainterchange service should listen.
	 */
	public boolean reactsToEventType(String eventType) {
		// Reacts only to events whose type equals the main entity name.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
