/*
 * Runs one import or export of CustomerLicenceSettlement records as a worker-thread task, driven
 * by an IDataInterchange service and a smooks configuration chosen by direction. run() first
 * claims the running flag, then calls init() to load the configuration, open an entity manager,
 * set the file URL and open smooks. For import, each file matching the configured pattern is
 * filtered into entity covers, which are then stored between startDatabaseTransaction and
 * finishDatabaseTransaction, with doDatabaseTransactionStep committing in blocks. For export, the
 * table is read page by page in id order and each non-empty page is written to its own file. Once
 * init succeeds, run's finally block closes the streams, the smooks handle and the entity manager,
 * and resets the progress and running state; the protected no-op methods are hooks for subclasses.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerLicenceSettlementCover;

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

public class CustomerLicenceSettlement extends WorkerThreadRunnable {
	/**
	 * Gives the worker the interchange name, so its thread and log entries carry that name.
	 */
	public CustomerLicenceSettlement() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME = "CustomerLicenceSettlement";
	/**
	 * Key used for the smooks file name, the import root element name, the block size lookup, the
	 * report file and event matching.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerLicenceSettlement";

	/**
	 * Picks how each imported record is stored: PERSIST inserts it, MERGE merges it into existing
	 * rows through the data interchange, REMOVE deletes it. Any other value leaves the record
	 * untouched. The field is static, so every instance shares it.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(CustomerLicenceSettlement.class);
	/**
	 * While this is empty, persistAndMarkAsLatestImport skips its second, marker-setting
	 * transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run's finally block, so it lives for exactly one run.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export file, before it is renamed.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; it is passed back to importSource, exportSource,
	 * setEntityManager and close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export page: it is cleared before a page is filled and again when the run
	 * ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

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
		// The same as run(listener) with no listener, so no initialization steps are reported.
		run(null);
	}

	/**
	 * The listener is optional; when it is given, import progress is reported to it in the 0.4 to
	 * 0.5 range.
	 */
	public void run(IEntityImportInitializationListener importListener) {

		// check availability of pelnono dataintercharge bundle and skip execution if not present
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second call returns here while another run holds the flag, and only removes the
		// progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// There is no catch: if init returns null or throws, the finally block below closes the
		// entity manager and resets the flag so that a later run can start. An exception still
		// propagates to the caller.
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
			if (log.isDebugEnabled())
				log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) importListener.notifyInitializationStep("datainterchange CustomerLicenceSettlement load.", 0.4, 0.45, 0, 0);
				
				 //import process
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// Each matching file becomes the current file URL in turn, so getFileURL and
					// getFilePath below refer to that file.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() only estimates the readable bytes, so the progress length is
					// approximate.
					setLength(contents.available());						// heuristic
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());

					// The root element is the entity name plus "List", and a non-null result is
					// treated as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					// A null result skips persistence, but the post functions below still run for
					// the file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int index = 0; index < resultLength; index++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[index], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					} // end of results
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is kept when exceptions were recorded, and is deleted only when the
					// run is clean and deletion is configured.
					if (!getExceptions().isEmpty())
						reportErrors();
					else if (isDeleteFileAfterImport())
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
				}
			} else {
				
				 //evaluate the request
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerLicenceSettlement> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomerLicenceSettlement.class);
				Root<net.pelnono.app.pos.common.entities.CustomerLicenceSettlement> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerLicenceSettlement.class);
				// Ordering by id keeps the pages stable, so consecutive setFirstResult offsets
				// neither overlap nor skip rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerLicenceSettlement> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerLicenceSettlement> allResults = null;
				// Example: with 2500 rows and a block size of 1000, the queries start at 0, 1000
				// and 2000 and return 1000, 1000 and 500 rows. The query at 2500 returns nothing,
				// which ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerLicenceSettlement> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page ends the loop. If an export path has been recorded, that path
					// is deleted and the deletion is logged.
					if ((allResults == null) || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt += count;
						// Returns the file path, the underlying file stream and the stream that is
						// written to, in that order. A new set is created for every page.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						
						 //prepare for export
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));						
							entityCoverList.add(wrapInCover(entity));
						}
						
						 //evaluate number of written entities
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// The progress length is set to ten units per record on this page.
						setLength(count * 10); // heuristic
						setAvgElementSize(1);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						// The whole page is rendered into memory first and then written out as
						// UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<Object>(entityCoverList), writer);
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						
						 //rename the file by removing the last three characters of its name
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						// Post functions run once per exported page, not once per export.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						
						 //update progress UI in case of showProgress
						updateProgressBar(count);
					}
				} while ((allResults != null) && (allResults.size() > 0));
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
			// Closes the last export file's streams again in case the loop was left after they
			// were opened but before they were closed.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null)
				dataInterchange.close(smooks);
			// The entity manager is closed after every run that got past init, whichever direction
			// ran.
			if (em != null) em.close();
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			setExecutionDone(true);
			// Releasing the flag here lets the next call to run proceed.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when setup fails or an import finds no matching file; run treats null as "abort
	 * and clean up".
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERLICENCESETTLEMENT", null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		// Waits half a second before setup; an interrupt only cuts the wait short.
		try {Thread.sleep(500);} catch (InterruptedException e1) {}

		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			
			setProgressIndeterminated(true);

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");
			// The entity manager comes from the "businessdata" persistence unit. Any exception in
			// this block makes init return null.
			em = getPersistenceService().getEntityManagerFactory("businessdata")
					.createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the export base path, a slash and the configured export file name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} 
		else if (direction == IDataInterchange.Direction.IMPORT)
			try {
      			setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import file name is used as a pattern, and at least one file must match for
				// the import to go ahead.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if ((list == null) || (list.length == 0)) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
 		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));
			try {
				// The smooks file is loaded from this class's bundle, named after the entity and
				// the lower-cased direction text.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
				// Reporting is enabled only when debug logging is on and the service returns a
				// non-empty report directory.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(MAIN_ENTITY_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// This exception leaves run's first try block with configuration still null, so
				// the entity manager is closed and the flag is reset there.
				throw new RuntimeException("The smooks configuration file smooks/" + MAIN_ENTITY_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Sub classes may add entity dependent post import and/or export functions
	 * 
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		return;
	}

	/**
	 * logImportException
	 * @param entityCover
	 * @param exception
	 * 
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) exception).getConstraintViolations();
			// Each violation overwrites message, so only the last one iterated is logged below.
			for (ConstraintViolation<?> violation : constraintViolations) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
			}
		} else if (exception instanceof MissingReferenceException) {
			// A MissingReferenceException, such as one thrown by an override of validateEntity, is
			// reported with its own message.
			if (log.isErrorEnabled()) message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
		} else {
			if (log.isErrorEnabled()) message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * addBlobs
	 * @param entityCover
	 * 
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	/**
	 * startDatabaseTransaction
	 * @return 
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null)	importListener.notifyInitializationStep("datainterchange CustomerLicenceSettlement", 0.4, 0.5, counter.current, counter.total);
		return counter;
	}

	/**
	 * doDatabaseTransactionStep
	 * @param entityManager, entityCover, the counter, listener, interface
	 * 
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(MAIN_ENTITY_NAME);
		if ((counter.current % blocksize) == 0) {
			if (counter.current > 0) {
				if (log.isDebugEnabled()) log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
				commitToDatabase(entityManager, false, counter.current);
				if (log.isInfoEnabled()) log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failing record is logged and remembered but does not stop the file; the counter still
		// advances past it.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) entityManager.persist(entityCover.getEntity());
			else if (importMode.equals("MERGE")) dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			else if (importMode.equals("REMOVE")) removeEntity(entityManager, entityCover.getEntity());			
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		++counter.current;
		// The thread pauses for 200 ms after every 42nd record.
		int mod = counter.current % 42;
		if (mod == 0)
			try {Thread.sleep(200);	} catch (InterruptedException e1) {	}
		long thisStepTime = System.currentTimeMillis();
		// The listener is told of progress each time the count reaches a multiple of its notify
		// size, or when more than 2.5 seconds have passed since the last notice.
		if (importListener != null && (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0)
			|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CustomerLicenceSettlement", 0.4, 0.5, counter.current, counter.total);				
		}			
	}

	/**
	 * finishDatabaseTransaction
	 * @param entityManager, counter, listener
	 * 
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// Sends a final progress notice and then the closing commit, marked as final, with the
		// total count handled.
		if (importListener != null) importListener.notifyInitializationStep("datainterchange CustomerLicenceSettlement", 0.4, 0.5, counter.current, counter.total);
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * validateEntity
	 * @param incoming
	 * raises {@link MissingReferenceException}
	 */
	protected void validateEntity(IEntityCover incoming) throws MissingReferenceException {
		if (incoming instanceof CustomerLicenceSettlementCover) {
			@SuppressWarnings("unused")
			CustomerLicenceSettlementCover dataInterchange = (CustomerLicenceSettlementCover) incoming;
		}
	}
	
	/**
	 * persistAndMarkAsLatestImport
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity processData, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())	log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if (importMode.equals("PERSIST")) entityManager.persist(processData);
		else if (importMode.equals("MERGE")) dataInterchange.mergeIntoExistingEntities(entityManager, processData);
		else if (importMode.equals("REMOVE")) entityManager.remove(entityManager.merge(processData));
		if (log.isDebugEnabled())	log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null) && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled())	log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// The query names the entity by its class's simple name and the marker property, both
			// taken as they stand.
			entityManager.createQuery("update " + processData.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update " + processData.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(processData)).executeUpdate();
			if (log.isDebugEnabled())	log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled())	log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	/**
	 * getId
	 * @param entity
	 * @return String
	 */
	protected String getId(IEntity entity) {
		// The id must be a String; any other id type causes a ClassCastException here.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * wrapInCover
	 * @param entity
	 * @return IEntityCover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only CustomerLicenceSettlement entities can be wrapped; any other entity causes a
		// ClassCastException.
		return new CustomerLicenceSettlementCover((net.pelnono.app.pos.common.entities.CustomerLicenceSettlement) entity);
	}

	/**
	 * setLookupCaches
	 * called in to run() before filtering of the smooks driven import
	 * for each filtered file
	 */
	protected void setLookupCaches(EntityManager entityManager) {

	}

	/**
	 * reacts to events of the main entity type
	 * 
	 */
	public boolean reactsToEventType(String eventType) {
		// The match is exact and case-sensitive, and a null event type gives false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
