/*
 * Moves ProductGroupType entities between the business database and files, in either direction,
 * and runs as a worker thread. run first checks that a data interchange service exists and that no
 * other run is active. init then loads the configuration and opens the entity manager and the
 * smooks handle for the direction. On import, each file matching the configured pattern is parsed
 * into covers that are stored in one transaction per file; on export, rows are read in id order in
 * blocks and each block is written to its own file. The entity manager, streams, smooks handle and
 * cover list are instance state, and run's finally block releases them.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductGroupTypeCover;

import org.eclipse.osbp.core.api.persistence.ICustomEntityManager;
import org.eclipse.osbp.datainterchange.api.DataInterchangeCounter;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction;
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

public class ProductGroupType extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "ProductGroupType";

	public ProductGroupType() {
		super();
		log.debug("instantiated");
		// The thread name set here is the interchange name, so the thread-name debug lines in run
		// show it in upper case.
		this.setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "ProductGroupType";
	/**
	 * Picks the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport: with
	 * "MERGE", each cover goes to mergeIntoExistingEntities; "PERSIST" and "REMOVE" take the other
	 * branches, and any other value stores nothing.
	 */
	private static String importMode = "MERGE";

	/**
	 * The static Logger instance.
	 */
	private static final Logger log = LoggerFactory.getLogger(ProductGroupType.class);

	/**
	 * Opened by init and closed in run's finally block, or in run's setup-failure branch when init
	 * returns null.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open in init; it is passed back to importSource,
	 * exportSource, setEntityManager and close, and is never used directly.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status status) {
		this.exportStatus = status;
	}

	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Holds the covers of the current export block only; it is cleared before each block is
	 * filled, after the run, and in finalize.
	 */
	@SuppressWarnings("rawtypes")
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so every listener notification in the import
		// path is skipped.
		run(null);
	}

	@SuppressWarnings("unchecked")
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange==null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		if(!setExportRunningIfIdle()){
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// Null means setup failed or no import file matched. The entity manager init opened is
		// then closed here, as the finally block is not reached.
		DataInterchangeConfiguration configuration = null;
		try {
			// init can also throw a RuntimeException for a bad smooks file; the finally block then
			// still sees a null configuration, closes the entity manager and frees the busy flag
			// before the exception leaves run.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == Direction.IMPORT) {
				if(importListener != null){
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				// The pattern is resolved again here because init only checks that at least one
				// file matches; each matching file is then imported in turn with its own
				// transaction.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					// The file URL is overwritten with the concrete file, so getFileURL and
					// getFilePath refer to the current file for the rest of this iteration.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// The result is expected to be an array of covers; a null result skips the
					// database work but still runs the post functions and the error check.
					result = dataInterchange.importSource(smooks, contents, "ProductGroupTypeList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover<?>[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);
					// Errors collected for this file, for example by logImportException, prevent
					// deleting the source file, so a failed file stays in place.
					if (!getExceptions().isEmpty()) {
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
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductGroupType> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.ProductGroupType.class);
				Root<net.pelnono.app.pos.common.entities.ProductGroupType> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.ProductGroupType.class);
				// Ordering by id gives paging with setFirstResult a stable order across the
				// separate queries.
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductGroupType> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				TypedQuery<net.pelnono.app.pos.common.entities.ProductGroupType> typedQuery = null;

				int cnt = 0;
				int count = 0;
				List<net.pelnono.app.pos.common.entities.ProductGroupType> allResults = null;
				boolean processRecords = true;
				// Block size comes from the configuration. For example, with a size of 100 and 250
				// rows, queries start at offsets 0, 100, 200 and 250; the last one returns nothing
				// and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + (numOfEntries) + " records");
				do {
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page deletes the path recorded by an earlier block, if any. On a
					// first empty page with no rows at all, exportPath is still null and nothing
					// is deleted.
					if (allResults == null || allResults.isEmpty()) {
						if(exportPath != null){
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						count = allResults.size();
						// cnt is the running offset for the next page and the total reported to
						// the monitor.
						cnt += count;


						// Each block gets fresh components: index 0 is the path, 1 the underlying
						// stream and 2 the stream written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];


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
						setLength(count*10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// Writes the whole block into memory first; the Vector copy hands the
							// exporter its own list rather than the field.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The written file is renamed by dropping the last three characters of its
						// name; for example, a 12-character name becomes 9 characters.
						java.nio.file.Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
					// The loop continues only while the last page was non-empty, so a full final
					// page always costs one more, empty query.
					processRecords = allResults != null && allResults.size() != 0;
				} while (processRecords);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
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
			// The streams are closed again here so that a block that failed before its own close
			// still releases them; out is assumed non-null whenever file is.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if(dataInterchange!=null)
				dataInterchange.close(smooks);
			if(em!=null)
				em.close();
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
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),
						getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns the configuration, or null when the entity manager cannot be opened or an import
	 * finds no matching file. On null, the caller closes whatever was opened.
	 */
	protected DataInterchangeConfiguration init(Direction importExport) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTGROUPTYPE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Waits half a second before setup; an interruption is swallowed and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			// The transformer is configured for indented UTF-8 XML with four-space indentation.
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
			// The entity manager comes from the "businessdata" persistence unit and is kept in a
			// field for run and the transaction helpers.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
	
		} catch( Exception e) {
			log.error("",e);
			return null;
		}
		// Export targets basePath/filename directly; import treats basePath/filename as a pattern
		// that must match at least one file.
		if (importExport == Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (importExport == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange!=null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The smooks file is chosen by direction, for example
				// smooks/ProductGroupType-import.xml for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/ProductGroupType-" + importExport.toString().toLowerCase() + ".xml");
				if (importExport == Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType then
					// filters the events by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Reporting is only switched on when debug logging is enabled and a report
				// directory is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + importExport.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/ProductGroupType-" + importExport.toString().toLowerCase()
						+ ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}


	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown one-based: a failure at index 0 of 10 logs as #1/10.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			// message is rebuilt for each violation, so the text logged below comes from the last
			// violation iterated.
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(), value, constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
						+ System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered whether or not error logging is enabled, so run's error
		// check still sees it.
		rememberException(e);
	}

	@SuppressWarnings({ "rawtypes" })
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener listener) {

		// Clearing detaches entities left from earlier work, so the new transaction starts with an
		// empty persistence context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the transaction is still opened and
		// later committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (listener != null) {
			listener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	@SuppressWarnings("unchecked")
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener listener, IDataInterchange dataInterchange) {
		// The block size is used as a divisor, so it must be positive. With a size of 500, the
		// pending work is committed before the 501st and 1001st records are processed.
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

		addBlobs(entityCover);

		// A failing record is logged and remembered, and the loop goes on with the next one; the
		// counter advances either way.
		try {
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
		// Pauses for 200 ms after every 42nd record processed.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified every getInitializationSubStepNotifySize records, or when more
		// than 2.5 seconds have passed since the last notice.
		if (listener != null && (counter.current % listener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			listener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener listener) {

		if (listener != null) {
			listener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		// The final commit is flagged true, unlike the intermediate commits made in
		// doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(@SuppressWarnings("rawtypes") IEntityCover entityCover) throws MissingReferenceException {
		boolean isCover = entityCover instanceof ProductGroupTypeCover;
	}

	/**
	 * Stores one entity in its own transaction. When a marker property is set, a second
	 * transaction under a pessimistic lock clears that marker on every row holding 1 and then sets
	 * it to 1 on this entity's id only.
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

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Removals never set the marker, since the entity no longer exists.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager
					.createQuery(
							"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport
									+ " = 1")
					.executeUpdate();

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity))
					.executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// The cast assumes the entity's id value is a String, the same value used in the marker
		// update's id parameter.
		return (java.lang.String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover<?> wrapInCover(IEntity entity) {
		return new ProductGroupTypeCover((net.pelnono.app.pos.common.entities.ProductGroupType) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventName) {
		// Import events are handled only when their name equals the main entity name
		// "ProductGroupType".
		return MAIN_ENTITY_NAME.equals(eventName);
	}

}
