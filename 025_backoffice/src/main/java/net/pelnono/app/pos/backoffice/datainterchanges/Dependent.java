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
import java.util.Iterator;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MdependentCover;
import net.pelnono.app.pos.common.entities.Mdependent;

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

public class Dependent extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "Dependent"; //$NON-NLS-N$

	public Dependent() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used for log messages and for matching event types.
	 */
	private static String MAIN_ENTITY_NAME = "Mdependent";
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(Dependent.class);

	/**
	 * property (if any) to mark latest import in order to be able to fetch
	 * exactly the latest imported records for export.
	 */
	private static String markerPropertyForLatestImport = "";

	/**
	 * property (if any) to mark latest export in order to be able to avoid multiple
	 * exports of the same records.
	 */
	private static String markerPropertyForLatestExport = "";

	// the entity manager for all datainterchange
	private EntityManager em;

	// the OutputStream to export the data into
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;

	// the initialized Smooks instance to be reused for each export download
	// request
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	// a list holding all entities wrapped into their cover including all
	// references to other entity types
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * @return the export status
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * @param exportStatus
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {

		// Releases the held covers and removed entities when the object is collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an initialization listener.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}

		// Only one run at a time may be active. A second call returns here before anything is
		// opened; the finally block's setExportIdle releases this guard.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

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
			// error in init. do nothing
			return;
		}

		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", //$NON-NLS-N$
						DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME); //$NON-NLS-N$

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Dependent load.", 0.4, 0.45, 0, 0);
				}
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {

					// The current file becomes the file URL, so later logging and the delete step
					// refer to this file.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// set the lookup caches for entity references
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() gives the bytes readable without blocking, and is used as the
					// length for progress reporting.
					setLength(contents.available());
					setAvgElementSize(10);

					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());

					result = dataInterchange.importSource(smooks, contents, "MdependentList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						// importSource has to deliver an IEntityCover array. A null result skips
						// persisting, but the post functions still run.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// The file is deleted only when no exception has been remembered.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						// delete file after import?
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
				CriteriaQuery<Mdependent> criteriaQuery = criteriaBuilder.createQuery(Mdependent.class);
				Root<Mdependent> beanRoot = criteriaQuery.from(Mdependent.class);
				CriteriaQuery<Mdependent> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<Mdependent> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				while (true) {
					// build query based on the criteria above
					TypedQuery<Mdependent> typedQuery = em.createQuery(select);

					// Paging advances by the number of rows actually returned. With a block size
					// of 100 and 250 rows, queries run at offsets 0, 100, 200 and 250; the last
					// one is empty and ends the loop, leaving three files.
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults == null || allResults.isEmpty()) {
						// delete export file because there are no records for
						// it
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt = cnt + count;
						// start a new file for each export blocksize
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// Cleared so that each file holds only the current block's entities.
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

						// For example, 100 records set a length of 1000 with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// Encoded as UTF-8, matching the encoding set on the transformer in init.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath,
								newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}

					// The loop ends only on an empty or null block, so a partly filled block is
					// always followed by one more query.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				}
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",
					new Object[] { DATA_INTERCHANGE_NAME, getFileURL(), e });
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// releasing all resources
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if(dataInterchange!=null){
				dataInterchange.close(smooks);
			}
			// The entity manager is closed after every run; init opens a new one each time.
			if (em != null)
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
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", //$NON-NLS-N$
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * initial configuration and document processing instancing
	 * 
	 * @param direction
	 * @return the interchange configuration if successful, otherwise null
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(
				"DEPENDENT", null);

		// Empty base paths default to "", so the file URL becomes "/" followed by the configured
		// file name.
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"import-Basepath", "");

		try {
			// Waits 500 ms before setting up. An interruption is ignored.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// initialize transformation for pretty printing of exported xml
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			// get the datainterchange factory
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			// get the datainterchange em
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure up to here makes init return null, so run stops before monitoring
			// starts.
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

				// skip import due to missing files matching the URL
				File[] list = getFilesMatchingThePattern(getFileURL());
				// Without a matching file the import is skipped by returning null.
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
			((ICustomEntityManager) em).setUpdateSuperindexes(
					dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			// initializing the smooks transformation factory for import or export
			// based on customization file
			try {

				// Resolves to smooks/Dependent-import.xml or smooks/Dependent-export.xml,
				// depending on the direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/Dependent-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable as the event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// check for reporting info

				if (log.isDebugEnabled()) {
					// Reporting is switched on only with debug logging enabled and a non-empty
					// report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/Dependent-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Configuration parse or read errors are rethrown as an unchecked exception
				// carrying the file name.
				throw new RuntimeException("The smooks configuration file "
						+ "smooks/Dependent-" + direction.toString().toLowerCase() + ".xml"
						+ " seems to contain an error.");
			}
		}
		return configuration;
	}

	/**
	 * @return the exportPath
	 */
	public Path getExportPath() {
		return exportPath;
	}

  	/**
	 * The template method executePostFunctions can be used to perform data migration functions 
    *  after import or export.
    *  It will be called after the import transaction. 
  	 *  
     * @param direction - the direction of the data interchange IMPORT or EXPORT 
     * @param em - an instance of the entity manager
     */
    protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) 
    { 
  	}

	/**
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// in case of a constraintViolation get the invalid value from the
		// resource to include it into the log message

		log.error("{} #{}/{}: ",
				new Object[] { MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception });

		String message = null;
		if (exception instanceof ConstraintViolationException) {
			Iterator<?> i = ((ConstraintViolationException) exception).getConstraintViolations().iterator();
			while (i.hasNext()) {
				ConstraintViolation<?> violation = (ConstraintViolation<?>) i.next();
				Object value = violation.getInvalidValue();

				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}

		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, which makes getExceptions non-empty and keeps the import
		// file from being deleted in run.
		rememberException(exception);
	}

    protected void addBlobs(IEntityCover entityCover) {
    }

	/**
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// before starting the database transaction clear the entity manager
		// cache
		entityManager.clear();

		// starting the database transaction we have collected
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();

		counter.total = entityCoverListSize;
		// Zero entries are reported as an error, yet the transaction is still begun and later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		return counter;

	}

	/**
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager,
			IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// on large datainterchange tasks, the transaction will be committed
		// and restarted after every configured block of entries
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// The block size must be non-zero, or the modulo throws ArithmeticException. With 500, the
		// transaction is committed just before the 501st, 1001st, … entry, so each commit holds
		// 500 entries; finishDatabaseTransaction commits the remainder.
		if (counter.current % blocksize == 0 && counter.current > 0) {

			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			// storing results
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}

		}
		addBlobs(entityCover);
		// for each MdependentCover create a Mdependent entity
		// and persist this entity to the database
		try {
			// A validation or persist failure is logged and remembered per entry. The counter
			// still advances, so the remaining entries are processed.
			validateEntity(entityCover);
			// importMode is fixed to MERGE. Any other value than the three handled does nothing
			// with the entity.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(((IEntity) entityCover.getEntity()));
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, ((IEntity) entityCover.getEntity()));
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;
		// Pauses 200 ms after every 42nd entry, so 420 entries add about 2 seconds. An
		// interruption is ignored and the import continues.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies when the counter reaches a multiple of the listener's sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
	}

	/**
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
		// committing the rest of the results into database
		commitToDatabase(entityManager, true, counter.current);
	}

	
	/**
	 * A template method for entity validation. It is called after a node has
	 * been read for import and before persisting the entity.
	 * A {@link MissingReferenceException} shall be thrown if the entity is missing an essential
	 * reference.
	 * The method may be overridden in the subclass for additional checking.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof MdependentCover) {
		}
	}

	/**
	 * persist the result entity to the database and mark it as latest import
	 * 
	 * @param entity
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			// update all relations which are valid after import
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// A detached entity has to be merged into the persistence context before it can be
			// removed.
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		// This local shadows the static field. With the marker empty, the marking step is skipped.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// exclude remove from marking the imported records
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}
				// mark latest import
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				// The flag is first cleared on every row holding 1 and then set on this id, inside
				// one transaction, so afterwards only this entity carries the marker. Reversing
				// the two updates would clear the new mark again.
				entityManager
						.createQuery(
								"update " + entity.getClass().getSimpleName() + " set "
										+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport
										+ " = 1")
						.executeUpdate();
				entityManager
						.createQuery("update " + entity.getClass().getSimpleName() + " set "
								+ markerPropertyForLatestImport + " = 1 where id= :id")
						.setParameter("id", getId(entity)).executeUpdate();
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				}
				entityManager.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}

	}

	/**
	 * get the id of the given entity
	 * 
	 * @param entity
	 * @return
	 */
	protected String getId(IEntity entity) {
		// Entity ids must be Strings, or this cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * wrap an entity into its cover
	 * 
	 * @param entity
	 * @return
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only Mdependent entities can be wrapped; other types fail the cast.
		return new MdependentCover((Mdependent) entity);
	}

	/**
	 * lookup caches have to be set before import actions.
	 * 
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * @param eventType
	 * @return whether the event type is the main entity name
	 */
	public boolean reactsToEventType(String eventType) {
		// Only events for the main entity name Mdependent are handled.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
