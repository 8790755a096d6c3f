/*
 * Moves CustomerType entities between files and the "businessdata" persistence unit, in either
 * direction, through a smooks configuration picked by direction. run claims the running slot and
 * calls init, which reads the CUSTOMERTYPE configuration, sets the file URL, opens the entity
 * manager and loads smooks. An import parses each matching file into covers and writes them in one
 * transaction per file, committing every block of records. An export reads entities ordered by id
 * one page at a time and writes one file per page. The em, smooks, stream and exportPath fields
 * are shared between init and run, so init must run first; run's finally closes them and frees the
 * slot.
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
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerTypeCover;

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

@SuppressWarnings("unused")

public class CustomerType extends WorkerThreadRunnable {

	/**
	 * Passes DATA_INTERCHANGE_NAME to the inherited setName, so the worker carries the interchange
	 * name.
	 */
	public CustomerType() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	/**
	 * Serves as the log prefix, the worker name, the stem of the smooks file
	 * (smooks/CustomerType-import.xml or -export.xml) and the key for the import block size.
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerType";

	/**
	 * Matched against incoming event types in reactsToEventType, passed to the superindex setting
	 * in init and used as the record label in logImportException.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerType";

	
	/**
	 * Picks the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * "PERSIST", "MERGE" or "REMOVE". Any other value skips the write but still advances the
	 * counter.
	 */
	private static String importMode = "MERGE";

	
	/** The Constant log. */
	private final static Logger log = LoggerFactory.getLogger(CustomerType.class);

	/**
	 * the name of the latest property in current root entity if exists,
	 * otherwise it can remain an empty String
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init for each run, used by both directions in run, and closed in run's finally.
	 */
	private EntityManager em;
	/**
	 * The two streams that createExportFileComponents returns for the current export page. run
	 * closes out before file, and the finally closes them again when file is set.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Temporary path of the latest export page, kept in a field so that getExportPath can return
	 * it and so that an empty page can delete it.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Set up in init with indent 4, UTF-8, standalone and text/xml output properties.
	 */
	private Transformer transformer;

	// smooks configuration
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export page: cleared before the page is filled, copied into a Vector for
	 * exportSource, and cleared again in the finally block and in finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}


	/**
	 * Drops the cover list and the removed-entity bookkeeping when the object is
	 * garbage-collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runs without a listener, so no import initialization steps are reported.
	 */
	@Override
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		// Without the interchange service the method returns before claiming the running slot, so
		// there is nothing to reset.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}

		// Keeps two runs from overlapping; the second caller returns before init, so the em of the
		// active run is left alone.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// init returns null when setup fails or no import file matches. The return comes before
		// monitorStart, so no monitor start/end pair is emitted. A broken smooks configuration
		// makes init throw instead; run then closes the entity manager, resets the running slot and
		// passes it on.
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
			return;
		}
		// Start time for the success log and for the END debug log in the finally block.
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange CustomerType load.", 0.40, 0.45, 0, 0);
				}

				// init already checked that at least one file matches. The pattern is resolved
				// again here, and the file URL is overwritten for each file, so getFileURL and
				// getFilePath refer to the file being imported.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File f : files) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Does nothing in this class; it is called once per file before parsing.
					setLookupCaches(em);
					
					Object result = null;
					Instant start = Instant.now();

					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() gives the bytes readable without blocking, and that number is
					// used as the progress length.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available()+" Bytes from file "+getFileURL().getPath());

					// Parses the whole stream with the "CustomerTypeList" root in UTF-8; a
					// non-null result is treated as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents,"CustomerTypeList","UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					// A null result skips the transaction, but post functions and error handling
					// still run for this file.
					if (result != null) {
					int length = ((IEntityCover[]) result).length;
					// One transaction per file. Each step commits an intermediate block, and
					// finishDatabaseTransaction commits the rest.
					DataInterchangeCounter counter = startDatabaseTransaction(em, length, importListener);
					for (int i = 0; i < length; i++) {
						doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
								dataInterchange);
					}
					finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The source file is deleted only when no exception has been recorded;
					// otherwise the errors are reported and the file stays.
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
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerType> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomerType.class);
				Root<net.pelnono.app.pos.common.entities.CustomerType> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerType.class);
				
				// Ordering by id keeps the pages from setFirstResult and setMaxResults stable and
				// free of overlap.
				CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerType> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				// we need the initially 'select'ed list
				List<net.pelnono.app.pos.common.entities.CustomerType> allResults = null;

				// Serves as the query offset and as the running count of exported records.
				int cnt = 0;
				// For example, with a block size of 1000 and 2500 rows, pages start at 0, 1000 and
				// 2000 and hold 1000, 1000 and 500 records; the page at 2500 is empty and ends the
				// loop, after three files.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					TypedQuery<net.pelnono.app.pos.common.entities.CustomerType> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty or null page ends the loop, and it deletes the file at exportPath
					// if one is set.
					if ((allResults == null) || allResults.isEmpty()) {
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {
						int count = allResults.size();
						cnt = cnt + count;
						// Element 0 is the temporary path, element 1 the file stream and element 2
						// the stream written to.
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

						// Progress length is ten units per record with an element size of 1, so a
						// page of 300 records gives 3000.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// finally standard smooks Export call with root object
						// 1..n
						StringWriter writer = new StringWriter();

						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new java.util.Vector<IEntityCover>(entityCoverList),
									writer);
						}

						// The whole page is serialized into memory first and then written as UTF-8
						// bytes.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The final name is the temporary name with its last three characters
						// removed.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						// Post functions run once per exported page, not once per export.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
						// loop until each record is processed
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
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
			// Closes the streams of a page whose write failed before its own close; after a normal
			// page they are closed a second time.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Releases the smooks handle and the entity manager whether the run succeeded or
			// failed.
			if (dataInterchange != null)
				dataInterchange.close(smooks);
			if (em != null)
				em.close();
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Marks the run as done and frees the running slot, so a later run can start;
			// monitorEnd pairs with the monitorStart above.
			setExecutionDone(true);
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
	 * Returns null when the transformer or entity manager setup fails or when no import file
	 * matches. A smooks configuration that cannot be loaded throws a RuntimeException instead.
	 * Missing base paths default to an empty string.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERTYPE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath","");
        String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath","");

		try {
			// Pauses half a second before setup; an interruption is ignored and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {
			transformerFactory.setAttribute("indent-number", new Integer(4));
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

			// Any exception from here up to the transformer setup is logged and returns null, with
			// em possibly still unset.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// For example, a base path "/data/out" and an export filename "ct.xml" give
			// "/data/out/ct.xml".
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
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

			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(MAIN_ENTITY_NAME));

			try {
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + (direction.toString().toLowerCase()) + ".xml");// context

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType then
					// decides which events apply.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);

				// The HTML report is enabled only with debug logging on and a non-empty report
				// directory, for example directory/CustomerType-export-report.html.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + (direction.toString().toLowerCase()) + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file " + "smooks/" + DATA_INTERCHANGE_NAME + "-" + (direction.toString().toLowerCase()) + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * Does nothing here; it is called after each imported file and after each exported page.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Numbers the record from 1 for the log, so current 0 of total 5 is logged as "#1/5". The
	 * detail message is built only when error logging is on, but the exception is remembered in
	 * every case.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {

		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) exception)
					.getConstraintViolations();
			// Each violation replaces message, so the last violation formatted is the one that is
			// logged.
			for (ConstraintViolation<?> constraintViolation : constraintViolations) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(), value, constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				StringBuilder messageBuilder = new StringBuilder();
				messageBuilder
						.append("The following entity could not be imported. Reason: {0}").append(System.lineSeparator());
				messageBuilder.append("{1}").append(System.lineSeparator());
				message = MessageFormat.format(messageBuilder.toString(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				StringBuilder messageBuilder = new StringBuilder();
				messageBuilder.append("The following entity could not be imported. A possible reason is that the entity appears twice.")
						.append(System.lineSeparator());
				messageBuilder.append("{0}").append(System.lineSeparator());
				message = MessageFormat.format(messageBuilder.toString(), entityCover.getClass().getCanonicalName());
			}
		}

		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		
		rememberException(exception);
	}

	/**
	 * Does nothing here; it is called for each record before validation.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Detaches entities already managed, so that a new file starts with an empty persistence
		// context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// Zero records is reported to the monitor, yet the transaction still begins and
		// finishDatabaseTransaction still commits it.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerType", 0.40, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {

		// The block size must be positive. Zero makes the modulo below throw ArithmeticException,
		// which is not caught here and reaches run's general handler.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits before the record at each multiple of the block size. With blocksize 100, the
		// commits happen when current is 100, 200 and so on, never before the first record.
		if ((counter.current % blocksize == 0) && counter.current > 0) {

			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}

			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);

		// A failing record is logged and remembered, and the loop goes on with the next record.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST"))
				entityManager.persist(entityCover.getEntity());
			else if (importMode.equals("MERGE"))
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			else if (importMode.equals("REMOVE"))
				removeEntity(entityManager, entityCover.getEntity());
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current += 1;

		// Pauses 200 ms after every 42nd record; an interruption is ignored.
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			} // wait 1/5s
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies when current is a multiple of the listener's sub-step size, or when more than
		// 2500 ms have passed since the last notification.
		if ((importListener != null) && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CustomerType", 0.40, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Reports the final count, then commits the remaining records with the final flag set to true.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CustomerType", 0.40, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	
	/**
	 * No checks are made here, so it never throws.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof CustomerTypeCover) {
		}
	}

	/**
	 * Writes one entity in its own transaction and commits it. Then, unless the mode is REMOVE and
	 * only when the marker property is non-empty, a second transaction clears the marker on every
	 * row where it is 1 and sets it on this entity's id. The empty marker declared in this class
	 * means that second step is skipped.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {

		entityManager.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST"))
			entityManager.persist(entity);
		else if (importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		else if (importMode.equals("REMOVE"))
			entityManager.remove(entityManager.merge(entity));

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		// This local variable hides the static field and reads the same value through the getter.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if ((!importMode.equals("REMOVE")) && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// remove any old LatestImport entries
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			Query query = entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE "
							+ markerPropertyForLatestImport + " = 1");
			query.executeUpdate();

			// mark this entity as latest import
			query = entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id");
			query.setParameter("id", getId(entity));
			query.executeUpdate();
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
	 * Casts the id value to String, so an entity with a non-String id throws ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Casts to the CustomerType entity, so any other entity type throws ClassCastException.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomerTypeCover((net.pelnono.app.pos.common.entities.CustomerType)entity);
	}

	protected void setLookupCaches(EntityManager em) {
	}

	

	/**
	 * Returns true only for the exact, case-sensitive event type "CustomerType".
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
