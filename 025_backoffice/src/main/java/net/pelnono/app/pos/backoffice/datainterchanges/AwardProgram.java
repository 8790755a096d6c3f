/*
 * Runs one import or export of AwardProgram entities between the "businessdata" persistence unit
 * and files, using a data interchange service and a Smooks-style handle opened from a bundle
 * resource. run first claims the inherited export-running guard and calls init, which loads the
 * interchange configuration, builds the file URL, opens the entity manager and the handle. On
 * import, each file matching the pattern is streamed into importSource inside one transaction. On
 * export, entities are read in pages ordered by id, and each page becomes its own file. The
 * protected hooks below cover per-entity validation, persisting and block commits, and the finally
 * block in run always releases the stream, handle, manager and guard.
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
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.AwardProgramCover;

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

/**
 * Each instance holds per-run state (entity manager, handle, open export streams, cover list), and
 * run resets it in its finally block, so a new run on the same instance starts from the idle
 * state.
 */
public class AwardProgram extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "AwardProgram"; 
	public AwardProgram() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * The static fields are shared by every instance. importMode selects the branch in
	 * doDatabaseTransactionStep and persistAndMarkAsLatestImport: PERSIST, MERGE or REMOVE,
	 * compared case-sensitively; any other value does nothing with the entity.
	 */
	private static String MAIN_ENTITY_NAME = "AwardProgram";
	private static String importMode = "PERSIST";
	private static final Logger log = LoggerFactory.getLogger(AwardProgram.class);
	/**
	 * An empty marker makes persistAndMarkAsLatestImport skip its marking transaction, because the
	 * isEmpty check fails.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	private EntityManager em;



	/**
	 * file and out are the two streams of the export block being written. They are set from
	 * createExportFileComponents and closed per block; file is nulled after a normal close, so the
	 * finally block in run closes them only when a block failed midway.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	private Object smooks;
	private Status exportStatus = Status.IDLE;

	/**
	 * Holds the covers of the current export page only; it is cleared before each page and again
	 * at the end of run.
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

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Returns early without touching the entity manager when another run already holds the
		// guard; only the progress bar is removed, because this call never set the guard.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		// A null configuration means setup failed or no import file matched the pattern. In that
		// case the guard is released and the run ends here, before the try block and its cleanup.
		DataInterchangeConfiguration configuration = null;
		try {
			// init can also throw a RuntimeException for a broken configuration resource;
			// configuration then stays null, the finally block cleans up, and the exception leaves
			// run.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() +" - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange AwardProgram load.", 0.40, 0.45, 0, 0);
				}
				File[] files;
				// getFilesMatchingThePattern may throw URISyntaxException, which is handled by the
				// generic catch below and marks the run as failed.
				for (File f : files = getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// The file URL is replaced with the absolute path of the matched file before
					// any step that reads it, so the lookup caches, logging, openStream and
					// deleteFile all see the current file.
					setLookupCaches(em);

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = null;
					contents = dataInterchange.openStream(getFileURL());
					// available() sets the progress length in bytes, with an average element size
					// of 10. For a 5000-byte stream that gives a length of 5000.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Each matched file is imported inside its own transaction, which is committed
					// before the post functions run. An exception from importSource skips the
					// commit and the remaining files and goes to the generic catch.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					executePostFunctions(Direction.IMPORT, em);
					// Exceptions collected during the file, for example from logImportException,
					// stop the file from being deleted and are reported instead; deletion also
					// depends on the configured flag.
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
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.pos.common.entities.AwardProgram> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.AwardProgram.class);
				Root<net.pelnono.app.pos.common.entities.AwardProgram> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.AwardProgram.class);
				// Ordering by id keeps the pages stable. Each pass restarts the query at offset
				// cnt with at most numOfEntries rows.
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.pos.common.entities.AwardProgram> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.AwardProgram> allResults = null;
				int numOfEntries=configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Paging example: with a block size of 100 and 250 rows, the passes read offsets
				// 0, 100 and 200, getting 100, 100 and 50 rows. A fourth pass at offset 250
				// returns nothing and ends the loop, so 250 rows produce three files.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.AwardProgram> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// createExportFileComponents returns the path, the underlying file stream
						// and the writing stream at indexes 0, 1 and 2. A new file is created for
						// every non-empty page.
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
						// Export progress uses count times 10 with an element size of 1. A page of
						// 100 entities sets the length to 1000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<Object>(entityCoverList), writer);
						}
						// The whole page is first rendered into a StringWriter and then written as
						// UTF-8 bytes in one call. out is closed before file, the reverse of the
						// order they wrap each other.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						file = null;
						String name = exportPath.getFileName().toString();
						// The final name drops the last three characters of the written file name.
						// A name of 10 characters is renamed to its first 7.
						Path targetExportPath = renameFile(exportPath, name.substring(0, name.length() - 3));
						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the terminating empty page, or when the table is empty.
						// exportPath is non-null only if an earlier page ran, and then the file at
						// that path is deleted.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() > 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			} 
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() +" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file is non-null here only when a block threw between creating its streams and
			// closing them, so closing here does not repeat the normal per-block close.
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
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			// The guard is released only after the handle and the entity manager are closed, so a
			// new run cannot start while these resources are still in use.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),Duration.between(startTask, endTask) );
			}
		}
	}
	

	/**
	 * Returns null to tell run to stop, both when setup fails and when the import pattern matches
	 * no file. It throws a RuntimeException when the handle's configuration resource cannot be
	 * read or parsed. It stores the entity manager and the handle in fields that run uses
	 * afterwards.
	 */
	protected org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("AWARDPROGRAM", null);
		// Both base paths default to an empty string. The file URL then becomes "/" plus the
		// configured file name.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// The interrupt is swallowed and the interrupt flag is not restored.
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
			// Any failure up to here, including creating the entity manager, returns null. The
			// entity manager is opened before the file check below, so run's finally must close it
			// when the import returns null.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == Direction.EXPORT) {
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
			setFileURL(impBasePath+"/"+configuration.getImportFilename());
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
				// The resource name comes from the direction. For IMPORT it is
				// "smooks/AwardProgram-import.xml". Only imports register this instance as the
				// event listener.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml");
				if (direction == Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Reporting is switched on only when debug logging is enabled and a report
					// directory is configured.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+ filename);
					}

				}
			} catch (IOException | SAXException e) {
				log.error("", e);

				throw new RuntimeException("The smooks configuration file "+"smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml"+" seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * This method is called after the import or export of the main entity is finished.
	 * 
	 * @param direction
	 * @param entityManager
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}

	/**
	 * This method writes the exception to the log file. It determines the most possible exception reason.
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown starting from 1. current 0 with total 50 logs "#1/50".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if(exception instanceof ConstraintViolationException) {
			// message is rebuilt for each violation, so the text logged after the loop describes
			// the last violation in iteration order.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(),
							value, violation.getMessage());
				}
			}
		} else if(exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(new StringBuilder().append("The following entity could not be imported. Reason: {0}").append(System.lineSeparator())
						.append("{1}").append(System.lineSeparator()).toString(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(new StringBuilder().append("The following entity could not be imported. A possible reason is that the entity appears twice.").append(System.lineSeparator())
						.append("{0}").append(System.lineSeparator()).toString(), entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null when error logging is off. The exception is still remembered, so
		// run's getExceptions check still prevents the file from being deleted.
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}
	
	/**
	 * This method should be overwritten to add blobs to the main entity before each import.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * This method is called upon start of the database transaction. It should be overwritten by transaction control code.
	 * 
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 * @return Returns a map/counter containing progress information.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches every managed entity before the new transaction begins, so entities
		// from earlier work are not flushed with this one.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// A total of 0 is reported as an error, but the counter is still returned and the
		// transaction stays open.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange AwardProgram", 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * This method is called upon each entity cover to be imported. It should be overwritten by transaction control code.
	 * 
	 * The default implementation commits for each block of the size of configured entries for an import step of persists.
	 * 
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block commit happens before the current entity is handled, once current is a nonzero
		// multiple of the block size. With a block size of 500, commits happen when current is
		// 500, 1000 and so on, each holding the previous 500 entities.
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
		// A failure for one entity is logged and remembered, and the counter still advances, so
		// one bad record does not stop the remaining ones.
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
		// Pauses for 200 ms after every 42nd entity. The interrupt is swallowed.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// interruption is ignored
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when current is a multiple of its substep size, or when more than
		// 2500 ms have passed since the last notice. With a size of 100, for example, it notifies
		// at 100, 200 and so on, plus any slow stretch.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange AwardProgram", 0.40, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * This method is called upon finish of the database transaction. It should be overwritten by transaction control code.
	 * 
	 * The default implementation commits the left entries.
	 * 
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange AwardProgram", 0.40, 0.5, counter.current, counter.total);
		}
		// The final commit covers the entities left over after the last block commit, for example
		// the last 230 of 1230 with a block size of 500.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * This method validates if the entity cover contains all required/possible relations.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Only AwardProgramCover instances are checked. product is checked before store, so a
		// cover missing both reports product.
		if (entityCover instanceof AwardProgramCover) {
			if (((AwardProgramCover)entityCover).getProduct() == null) {
				throw new MissingReferenceException("The reference AwardProgram.product is required, but could not be found.");
			}
			if (((AwardProgramCover)entityCover).getStore() == null) {
				throw new MissingReferenceException("The reference AwardProgram.store is required, but could not be found.");
			}
		}
	}

	/**
	 * This method persists and marks the entity as latest import. It should be overwritten by transaction control code.
	 * 
	 * You may customize this method, as there are several strategies to mark latest imports and to persist entities.
	 *
	 * The default implementation sets the marker property to false for every entity and sets it then for the latest import.
	 * 
	 * @param entityManager
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// The entity is stored and committed in its own transaction. Marking uses a second
		// transaction, so a failed marking does not undo the stored entity.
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
		// This local variable hides the static field with the same name and takes its value from
		// the getter.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Every row currently marked 1 is reset to 0 first, then only the row with this
			// entity's id is set to 1, so at most that one row carries the mark. REMOVE mode skips
			// this step because the row is gone.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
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
	 * This method returns the id of the main entity for marking purposes. It should be adapted to the id field name of the main entity.
	 * 
	 * @param entity
	 * @return the id of the entity
	 */
	protected String getId(IEntity entity) {
		// Requires the id value to be a String; any other id type fails here with a
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * This method wraps given entity object into a cover class.  
	 * 
	 * @param entity
	 * @return cover object of given entity
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Expects the common AwardProgram entity; any other IEntity fails with a
		// ClassCastException.
		return new AwardProgramCover((net.pelnono.app.pos.common.entities.AwardProgram) entity);
	}

	/**
	 * This method can be overwritten to set caches for referenced entities.
	 * 
	 * @param entityManager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * This evaluates if this data interchange reacts on a catched event 
	 * 
	 * @param eventType the type of the event
	 * @return true if the event type is the name of the main entity
	 */
	public boolean reactsToEventType(String eventType) {
		// The comparison is exact and case-sensitive against "AwardProgram", and a null eventType
		// returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
