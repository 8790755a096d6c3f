/*
 * Runs one import or export of Rating entities on a worker thread. run(listener) refuses to start
 * while another run is marked active, then calls init to read the interchange configuration, open
 * an entity manager and open the mapping handle for the chosen direction. Import reads every file
 * matching the configured pattern and writes the resulting covers through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction, which share
 * the entity manager and a DataInterchangeCounter. Export pages through all Rating rows in id
 * order and writes one file per block. The entity manager, the mapping handle, the export streams
 * and entityCoverList are instance state set up by init or run and released in run's finally
 * block, so init must come before any of them is used.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.RatingCover;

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
import org.xml.sax.SAXException;

/**
 * One instance holds the state of a single run, so a second concurrent run on it is turned away by
 * the running check in run.
 */
public class Rating extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "Rating";

	public Rating() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Chooses the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a
	 * value other than PERSIST, MERGE or REMOVE makes both skip the write without error.
	 */
	private static String MAIN_ENTITY_NAME = "Rating";
	private static String importMode = "MERGE";
	private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(Rating.class);
	/**
	 * Left empty here, so persistAndMarkAsLatestImport never runs its marker update.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	private EntityManager em;
	/**
	 * Raw and wrapping stream of the current export block, taken from createExportFileComponents;
	 * both are replaced for each block and closed after it, and closed again in run's finally when
	 * an exception left them open.
	 */
	private java.io.OutputStream file;
	private OutputStream out;
	private java.nio.file.Path exportPath;
	private javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory.newInstance();
	private javax.xml.transform.Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; importSource, exportSource and
	 * setEntityManager all need it, and dataInterchange.close releases it in run's finally.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block: cleared before it is refilled, and again in run's finally and
	 * in finalize.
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
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		// check, whether there are maven dependencies missing!?!
		IDataInterchange dataInterchange = getDataInterchange();

		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		
		// Check whether export is already running...
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		Direction direction = getDirection();

		DataInterchangeConfiguration configuration = null;
		// init returns null on failure, or throws a RuntimeException for a faulty mapping file; in
		// both cases the finally closes the entity manager and clears the running flag here,
		// because the later finally is never reached.
		try {
			configuration = init(direction);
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
		
		this.monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(direction.name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (direction == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				
				// Uses the pattern path set by init; each matching file is imported in turn, and
				// fileURL is reset to that file's absolute path so later getFileURL and
				// getFilePath calls refer to it.
				File[] list = getFilesMatchingThePattern(getFileURL());
				
				for (File f : list) {
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());
					
					// Refreshed before each file; the hook is empty in this class.
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// The byte count from available() and an average element size of 10 feed the
					// progress estimate.
					setLength(contents.available());
					setAvgElementSize(10);
					
					this.monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the whole file under the root name "RatingList"; a non-null result is
					// used as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						
						// All covers of one file go through the three transaction methods in this
						// order: start, one step per cover, then finish.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
		
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, (((IEntityCover[]) result)[j]), counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);					
					}
					
					executePostFunctions(Direction.IMPORT, em);
					
					// A file is deleted only when no exception has been recorded; otherwise the
					// errors are reported and the file stays.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (this.isDeleteFileAfterImport()) {
							this.deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Rating> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Rating.class);
				Root<net.pelnono.app.pos.common.entities.Rating> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Rating.class);
				// Sorting by id gives a fixed row order, so the offset windows below follow one
				// another consecutively.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Rating> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				// read out the entities block by block
				TypedQuery<net.pelnono.app.pos.common.entities.Rating> typedQuery;
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Rating> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
			
				this.monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				// Each non-empty block is written to its own file, and the first empty block ends
				// the loop. Example: 250 rows and a block size of 100 give offsets 0, 100 and 200
				// with 100, 100 and 50 rows, cnt reaches 250, the query at offset 250 is empty,
				// and three files result.
				do {
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// The array holds the target path, the raw stream and the writing stream,
						// in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (java.io.OutputStream) data[1];
						out = (OutputStream) data[2];
	
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						// prepare resultset for export
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress length is ten units per row at element size 1, e.g. 100 rows
						// give a length of 1000.
						setLength(count * 10);
						setAvgElementSize(1);
	
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
	
						// The whole block is serialized into memory first and then written to the
						// file as UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// The final name is the written name minus its last three characters, e.g.
						// a 14-character name becomes its first 11; post functions then run once
						// per written block.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(Direction.EXPORT, em);

						this.monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// delete empty export file
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							this.monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				this.monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and sent to the monitor; unlike other exceptions, it
			// is not remembered and the run is not marked as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			this.monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			this.monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// now closing all spawn IO handlers
			// then the smooks engine
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (java.io.IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}

			// close the entity manager
			if (em != null) {
				// Closed on every path, so the next run needs a fresh init to get a new entity
				// manager.
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Marking the run done and clearing the running flag lets a later run call pass the
			// check at the start.
			setExecutionDone(true);
			setExportIdle();
			// clear maps and list to minimum
			entityCoverList.clear();
			clearRemovedEntities();
			this.monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(),
						getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the entity manager cannot be opened or when an import finds no matching
	 * file; a URISyntaxException while resolving the import path is only logged and setup
	 * continues.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		// fetch the configuration parameters.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("RATING", null); // read configuration
		
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// Sleep for 500ms
		try {
			// Pauses 500 ms before setup; an interruption is ignored and setup goes on.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			// create a new transformer for formatting
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.MEDIA_TYPE, "text/xml");

			this.setProgressIndeterminated(true); // show progress for file accesses
			
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager comes from the "businessdata" persistence unit; any exception up
			// to this point ends init with null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == Direction.EXPORT) {
			// The export path is the base path plus the configured file name, and no existence
			// check is made.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				
				File[] list = this.getFilesMatchingThePattern(this.getFileURL());
				// does file exist?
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
				// create a smooks instance for further usage
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/Rating-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT) {
					// Only an import registers this object for events, which reactsToEventType
					// then filters.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// An HTML report is written only when debug logging is on and the report directory
				// is non-empty.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/Rating-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/Rating-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}

	/**
	 * The record number is logged 1-based, e.g. current 0 of 50 appears as #1/50. For constraint
	 * violations the message is overwritten on each pass, so only the last violation's text is
	 * logged and sent to the monitor; in all cases the exception is remembered.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			this.monitorError(message);
		}
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context before beginning the transaction. A total of zero is reported
	 * to the monitor, but the transaction is still opened so that finishDatabaseTransaction can
	 * commit it.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		
		counter.total = entityCoverListSize;
		
		if (counter.total == 0) {
			this.monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		this.monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read for every record. Example: with 500, intermediate commits happen
		// before the records at 0-based index 500, 1000 and so on; a size of 0 makes the modulo
		// throw ArithmeticException outside the try, which ends the import in run's catch.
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

		// Every 42nd record pauses the thread for 200 ms; interruptions are ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies when the count is a multiple of the listener's sub-step size, or when more than
		// 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final notification with the end count, then makes the closing commit with the final
	 * flag set to true.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Validate the entities before persisting.
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof RatingCover) {
		}
	}

	/**
	 * Writes a single entity in its own transaction. When a marker property is set and the mode is
	 * not REMOVE, a second transaction first resets the marker from 1 to 0 on every row of that
	 * entity type and then sets it to 1 on this id; reversing the two updates would clear the new
	 * row's marker as well.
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
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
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

	protected String getId(IEntity entity) {
		// Works only for entities whose id is a String; any other id type throws
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a Rating, otherwise the cast throws ClassCastException.
		return new RatingCover((net.pelnono.app.pos.common.entities.Rating) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	/*
	 * reacts only to events of the main entity
	 */
	public boolean reactsToEventType(String eventType) {
		// Exact, case-sensitive match against "Rating"; null or any other event type returns
		// false.
		return (MAIN_ENTITY_NAME.equals(eventType));
	}
}
