/*
 * Runs a data interchange for Mplu entities in the direction reported by getDirection(). On
 * import, each file matching the configured pattern is parsed by the interchange service into
 * entity covers. The covers are applied to the database in one transaction per file, committed in
 * blocks; with importMode REMOVE each entity is removed. On export, Mplu rows are read in
 * id-ordered pages, each page is wrapped in MpluCover objects, serialized into its own file, and
 * that file is renamed. init must return a configuration before any work starts, because it fills
 * the shared em, smooks and file URL fields used by run and the transaction hooks.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MpluCover;
import net.pelnono.app.pos.common.entities.Mplu;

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

public class DelMplu extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "DelMplu";
	public DelMplu() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "Mplu";
	/**
	 * Selects the branch taken in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a
	 * string matching none of the three values makes those methods neither persist, merge nor
	 * remove.
	 */
	private static String importMode = "REMOVE"; // values are PERSIST or MERGE or REMOVE
	private static final Logger log = LoggerFactory.getLogger(DelMplu.class);
	/**
	 * persistAndMarkAsLatestImport runs its marker update only when this names a property and
	 * importMode is not REMOVE.
	 */
	private static String markerPropertyForLatestImport = ""; // put the name of a boolean attribute in the entityclass
																			// to mark last import
	private static String markerPropertyForLatestExport = "";
	/**
	 * Created by init from the businessdata factory, shared by every transaction hook, and closed
	 * in run's finally block or in its init-failure path.
	 */
	private EntityManager em;
	/**
	 * file and out come from createExportFileComponents for each export block; both are closed
	 * after the block is written and again in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the path of the most recently created export file, before renaming; the empty-page
	 * branch in run uses it.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every importSource,
	 * exportSource and setEntityManager call and released by dataInterchange.close in run's
	 * finally block.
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
	 * Refilled from scratch for every export block, so each written file holds only that block's
	 * records.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	@Override
	protected void finalize() {
		// Help garbage collection
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener, so no progress notifications are sent to a
		// listener.
		run(null);
	}
		
	public void run(IEntityImportInitializationListener importListener) {

		// Returns here before the running flag is set, so there is nothing to reset.
		IDataInterchange dataInterchange = getDataInterchange();

		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Refuses to start while another call holds the running flag; that flag is released only
		// by setExportIdle at the end of a run.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// Cleanup happens in this finally block because the main try/finally below is not entered
		// yet; it also runs when init throws, and the exception then propagates after the entity
		// manager is closed and the flag is reset.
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
				log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
					// Reports the load phase as the 0.4 to 0.45 fraction; the transaction hooks
					// later report in the 0.4 to 0.5 range.
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.",
							0.4, 0.45, 0, 0);
				}

				// Each matching file gets its own parse and its own transaction; the file URL is
				// replaced with that file's absolute path so later getFileURL and getFilePath
				// calls refer to the current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {

					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					
					setLookupCaches(em);
					
					Object result = null;
					Instant start = Instant.now();

					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}",DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// The byte count still available in the stream serves as the progress length,
					// with an assumed element size of 10.
					setLength(contents.available());
					setAvgElementSize(10l);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					
					result = dataInterchange.importSource(smooks, contents, "MpluList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						// The parse result is expected to be an IEntityCover array; any other
						// non-null type fails this cast and lands in the general catch.
						int resultLength = ((IEntityCover[]) result).length;
						// Begins one transaction for this file; doDatabaseTransactionStep commits
						// in between at block boundaries, and finishDatabaseTransaction commits
						// the remainder.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted after import only when no exception has been remembered,
					// for example by logImportException.
					if(!getExceptions().isEmpty()){
						reportErrors();
					} else {
						if(isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()),"DeleteFileAfterImport -");
						}
					}
				}
			} else { // Branch: Export
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export",DATA_INTERCHANGE_NAME);
				}

				final CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				final CriteriaQuery<Mplu> criteriaQuery = criteriaBuilder.createQuery(Mplu.class);
				final Root<Mplu> beanRoot = criteriaQuery.from(Mplu.class);
				// Ordering by id keeps the pages produced by setFirstResult/setMaxResults
				// consistent from one query to the next.
				CriteriaQuery<Mplu> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				List<Mplu> allResults = null;
				int cnt = 0;
				// With a block size of 500, the first query reads rows 0–499 and sets cnt to 500;
				// the next reads from 500, and the loop stops at the first empty page.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {

					TypedQuery<Mplu> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Each non-empty page gets a new file; the array supplies the path, the
						// underlying file stream and the stream written to, in that order.
						Object data[] = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity),EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count",DATA_INTERCHANGE_NAME);
						}
						// prepare progressbar

						setLength(count * 10);
						setAvgElementSize(1l);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}",DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The target name drops the last three characters of the written file's
						// name; for example, a 12-character name keeps its first 9.
						Path targetExportPath = renameFile(exportPath,newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else { // avoid empty file
						// An empty page ends the loop; if an earlier block left a path in
						// exportPath, that path is handed to deleteFile.
						if(exportPath != null) {
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",DATA_INTERCHANGE_NAME,exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}

				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished",DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams here as well, in case an exception interrupted a block before
			// they were closed.
			if (file != null) {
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
				log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME);
			}

			// Resets the progress bar, the done flag and the running flag on every path through
			// the main try, so a later call can start.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();

			// Help garbage collection
			entityCoverList.clear();
			clearRemovedEntities();
			
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}

		}
	}

	/*
	 * This Method runs before the smooks import starts and must return an
	 * instance of DataInterchangeConfiguration if the process shall run or null
	 * to stop processing (e.g. some check was not successful)
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// The configuration is looked up under the key DELMPLU; the base paths default to empty
		// strings when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELMPLU", null);
		String expBasePath =  ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath","");
		String impBasePath =  ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath","");
		
		try {
			// Pauses for 500 ms before setting up; an interruption is swallowed and setup
			// continues.
			Thread.sleep(500);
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
			// Any failure from here back to the transformer setup returns null, which makes run
			// close the entity manager and stop.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// check that on import there is a file, because the operation has to be stopped if there is no file
		if(direction == IDataInterchange.Direction.EXPORT) {
			// On export, the configured filename is joined to the export base path with a slash.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if(direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// On import, the filename is treated as a pattern; at least one matching file must
				// exist, otherwise init returns null and run stops.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) { // File must exist on import
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A URISyntaxException is only logged, and the configuration is still returned.
				log.error("",e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {

			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// Loads the direction-specific mapping; with the enum's default toString, IMPORT
				// resolves to smooks/DelMplu-import.xml.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),"smooks/DelMplu-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as the event listener; reactsToEventType
					// restricts its reactions to the Mplu event type.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// An HTML report is enabled only when debug logging is on and the service
					// returns a non-empty report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!",DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// This exception is not caught in init. Since init is called before the try in
				// run, run closes the entity manager and resets the running flag before it leaves.
				throw new RuntimeException("The smooks configuration file smooks/DelMplu-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}



	/*
	 * The method is called after each imported file or exported block has been
	 * processed in order to allow to execute additional logic.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// implement all logic to be executed after import/export file preparations are completed
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		String message = null;
		// The record index is shown 1-based; for example, current 0 of 20 is logged as #1/20.
		log.error(MAIN_ENTITY_NAME + " #" + (currentNumberOfRecords + 1) + "/" + totalNumberOfRecords + ": ",
				exception);

		Object value = null;
		// retrieve all violations of the entity
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) exception)
					.getConstraintViolations();
			// When several violations are present, only the last one's text survives in message,
			// because each pass of the loop overwrites it.
			for (ConstraintViolation<?> constraintViolation : constraintViolations) {
				value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(),
							value, constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator()
								+ "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is disabled, so nothing extra is logged or sent to
		// the monitor.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// Remembered exceptions make run call reportErrors and keep the imported file instead of
		// deleting it.
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// implement code to add Blob's to the main entity here
	}

	// Begins the transaction and returns the counter for the next processing steps
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left over from a previous file before the new transaction
		// begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results",DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result still begins the transaction, and finishDatabaseTransaction still
		// commits it; only a monitor error is raised.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, counter.total);
		}

		return counter;
	}

	// Hook for commit in between only
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		
		// The block size is fetched on every step and used as a modulus, so it must not be zero;
		// with 100, intermediate commits happen before records 100, 200 and so on, never before
		// the first record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.",DATA_INTERCHANGE_NAME);
			}
			// This is an intermediate commit (false); the final commit with true comes from
			// finishDatabaseTransaction.
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now",DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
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
		// The counter advances even for failed entities, so it counts attempts, not successes.
		counter.current++;
		// Every 42nd record pauses for 200 ms; an interruption is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200); // 200ms pause
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, counter.total);
		}

	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME,
					0.4, 0.5, counter.current, counter.total);
		}
		// The final commit (true) stores whatever the block commits have not yet written.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof MpluCover) {
		}
	}

	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// The entity is stored in its own transaction, using the same three import modes as
		// doDatabaseTransactionStep.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results",DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results",DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction",DATA_INTERCHANGE_NAME);
			}

			// The marker update runs in a second transaction with EclipseLink's pessimistic-lock
			// property set.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			// reset the previous latest import mark
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark",DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();

		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted",DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * The id value is cast to String, so entities with non-String ids fail here.
	 */
	protected String getId(IEntity entity) { // This method is used to get the Id of the entity referenced for reset of latestexport
															// indicator
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast requires each exported entity to be an Mplu, which the export query guarantees.
		IEntityCover entityCover = new MpluCover((Mplu) entity);
		return entityCover;
	}

	protected void setLookupCaches(EntityManager entityManager) {
		// implement code to fill lookup caches if needed here
	}

	public boolean reactsToEventType(String eventType) {
		// Matches only the event type equal to MAIN_ENTITY_NAME, Mplu.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
