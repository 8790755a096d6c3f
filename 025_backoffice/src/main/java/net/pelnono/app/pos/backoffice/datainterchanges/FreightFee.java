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

import net.pelnono.app.pos.backoffice.datainterchange.covers.FreightFeeCover;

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
 * The Class FreightFee. This class exports or imports data warehouse data. It's
 * able to deal with one local configuration. Parallel configurations are not
 * suppported at the moment or need to be separated by multiple package names.
 */
public class FreightFee extends WorkerThreadRunnable {

	/** The Constant DATA_INTERCHANGE_NAME. */
	private static final String DATA_INTERCHANGE_NAME = "FreightFee";

	/**
	 * Instantiates a new freight fee.
	 */
	public FreightFee() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/** The main entity name to provide faster access to events. */
	private static String MAIN_ENTITY_NAME = "FreightFee";

	/** The import mode. */
	private static String importMode = "MERGE"; // [ "PERSIST","MERGE", "REMOVE"]

	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(FreightFee.class);

	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/** The em. */
	private EntityManager em;
	
	/** The file. */
	private OutputStream file;
	
	/** The out. */
	private OutputStream out;

	/** The export path. */
	private Path exportPath;

	/**
	 * The transformer factory to be reused by export calls. Keeps the
	 * implementation information tided up.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/**
	 * The transformer to be reused by export calls. Keeps the implementation
	 * information tided up.
	 */
	private Transformer transformer;

	/** The smooks. */
	private Object smooks;

	/** The export status. */
	private Status exportStatus = Status.IDLE;

	/**
	 * Gets the export status.
	 *
	 * @return the export status
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * Sets the export status.
	 *
	 * @param exportStatus
	 *            the exportStatus to set
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * The list of entity covers to be imported or exported.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	/**
	 * Gets the marker property for latest import.
	 *
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Finalize.
	 */
	@Override
	protected void finalize() {
		// This releases the held covers and removed entities when the instance is collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Run.
	 */
	@Override
	public void run() {
		// Runs without an import listener, so no initialization steps are reported.
		run(null);
	}

	/**
	 * Run.
	 *
	 * @param importListener
	 *            the import listener
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = this.getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Only one run per instance may be active. A second call returns here, before init, so it
		// opens no entity manager and loads no smooks configuration.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		/** initialize */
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

		// init returns null when the transformer or entity manager setup fails, or when no import
		// file matches. The run then ends here, without monitorStart; the entity manager has been
		// closed and the state reset above.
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
					importListener.notifyInitializationStep("datainterchange FreightFee load.", 0.4, 0.45, 0, 0);
				}

				// Every file matching the configured pattern is imported in turn. The file URL is
				// reset to each absolute path, because later steps read it through getFileURL and
				// getFilePath.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					// details about caches are reported in the smooks reportfile
					// on datainterchange level
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() is used as the total size for progress, with an assumed 10 bytes
					// per element.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());

					// The input is parsed as UTF-8 with the root element "FreightFeeList". The
					// result is expected to be an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "FreightFeeList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file share a single transaction. It is committed in
						// blocks by doDatabaseTransactionStep and finally by
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Any remembered exception, including a single rejected record, keeps the
					// import file from being deleted.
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
				CriteriaQuery<net.pelnono.app.pos.common.entities.FreightFee> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.FreightFee.class);
				Root<net.pelnono.app.pos.common.entities.FreightFee> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.FreightFee.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.FreightFee> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				// cnt is the offset of the next page and grows by the rows actually fetched. With
				// a block size of 1000 and 2500 rows, the pages start at 0, 1000 and 2000. The
				// query at 2500 comes back empty and ends the loop.
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.FreightFee> allResults = null;
				Object[] data;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.FreightFee> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					// An empty page happens on every export, because it is what ends the loop.
					// exportPath is null only if no block was written. Otherwise it still holds
					// the last name from before the rename at 312.
					if ((allResults == null) || (allResults.isEmpty())) {
					    if (this.exportPath != null) {
					       this.deleteFile(this.exportPath, 
					                       "EXPORT - ");
					       String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
					                                       DATA_INTERCHANGE_NAME, 
					                                       this.exportPath.getFileName());
					       log.info(msg);
					       monitorProgress(msg);
					    }
					} else {
						int count = allResults.size();
						cnt = cnt + count;

						// Each block gets its own export file. The file and out fields are
						// replaced, so each block closes its streams once written.
						data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for (Object obj : allResults) {
							IEntity entity = (IEntity) obj;
							if (log.isTraceEnabled()) {
							log.trace("prepare record id: '{}', domainkey: '{}'",
										EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							IEntityCover entityCover = wrapInCover(entity);
							entityCoverList.add(entityCover);
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// The progress estimate is 10 units per record at element size 1. For
						// example, 500 records give a length of 5000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();

						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// RENAME FILE
						String newname = exportPath.getFileName().toString();
						// This drops the last three characters of the written name. A 12-character
						// name keeps its first 9. Names shorter than 3 characters make substring
						// throw.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));						

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());

						// JUST INCREMENT WITHIN THE PROGRESSBAR
						updateProgressBar(count);
					}
				} while (((allResults != null) && (allResults.size() != 0)));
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

			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// close all resources if needed
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				// The entity manager is closed on every run that got past init. init opens a new
				// one each time.
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			removeProgressBar();
			setExecutionDone(true);
			// This releases the running flag taken by setExportRunningIfIdle, so the next run can
			// start.
			setExportIdle();
			entityCoverList.clear();
			this.clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	
	/**
	 * Inits the.
	 *
	 * @param direction the direction
	 * @return the data interchange configuration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// This is the key under which the interchange configuration is looked up.
		String uuidStr = "FREIGHTFEE";

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(uuidStr, null);
		String expBasePath;
		expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath;
		impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// little sleep to not confuse logging by initialization
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// Sets the indent width of the XML output to 4 spaces.
			transformerFactory.setAttribute("indent-number", 4);
			// create a new XML transformer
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
			// The entity manager comes from the "businessdata" persistence unit. Any failure up to
			// here makes init return null.
			em = this.getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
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
				// With no matching import file, init returns null and the run ends without
				// touching the database.
				if ((list == null) || (list.length == 0)) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}",
							getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = this.getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// ACTIVATE SMOOKS
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(this.getClass()),
						"smooks/"+DATA_INTERCHANGE_NAME+"-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this instance as the smooks event listener.
				if (direction == IDataInterchange.Direction.IMPORT) {
						dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// ENABLE SMOOKS REPORT
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + 
								"/" + 
								DATA_INTERCHANGE_NAME +
								"-" + direction.toString().toLowerCase() + 
								"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/"
						+DATA_INTERCHANGE_NAME+"-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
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
	 * Hook for customization.
	 *
	 * @param direction
	 *            the direction
	 * @param entityManager
	 *            the entity manager
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// This could execute additional code required after successful data
		// import or export
	}

	/**
	 * Logs import exceptions.
	 *
	 * @param entityCover the entity cover
	 * @param exception the exception
	 * @param currentNumberOfRecords the current number of records
	 * @param totalNumberOfRecords the total number of records
	 */
	protected void logImportException(
			IEntityCover entityCover, 
			Exception exception, 
			int currentNumberOfRecords, 
			int totalNumberOfRecords) {
		
		// The record number shown is one-based, so index 0 of 20 is logged as "#1/20".
		log.error("{} #{}/{}: ", 
					MAIN_ENTITY_NAME, 
					currentNumberOfRecords + 1,
					totalNumberOfRecords,
					exception
				);

		final String NEW_LINE = System.lineSeparator();

		String message = null;

		if (exception instanceof ConstraintViolationException) {

			ConstraintViolationException cvExc = (ConstraintViolationException) exception;
			// message is reassigned for each violation, so only the last one is logged and sent to
			// the monitor. All of them are in the exception logged above.
			for (ConstraintViolation<?> cv : cvExc.getConstraintViolations()) {
				Object value = cv.getInvalidValue();

				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());

				}
			}

		} else if (exception instanceof MissingReferenceException) {

			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + NEW_LINE + "{1}"
						+ NEW_LINE, exception.getMessage(), entityCover.getClass().getCanonicalName());
			}

		} else {

			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." 
								+ NEW_LINE + "{0}" + NEW_LINE,
						entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
			log.error(message);
			this.monitorError(message);
		}
		// This is always remembered, which later blocks deletion of the import file.
		this.rememberException(exception);

	}

	/**
	 * Hook for customization.
	 *
	 * @param entityCover
	 *            the entity cover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Start database transaction.
	 *
	 * @param entityManager the entity manager
	 * @param numberOfEntityCovers the number of entity covers
	 * @param importListener the import listener
	 * @return the data interchange counter
	 */
	protected DataInterchangeCounter startDatabaseTransaction(
			EntityManager entityManager, 
			int numberOfEntityCovers,
			IEntityImportInitializationListener importListener)  {

		// This detaches entities left from the previous file before the new transaction begins.
		entityManager.clear();

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = numberOfEntityCovers;
		// An empty result is reported as an error, but the counter is still returned and the empty
		// transaction is committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange "+DATA_INTERCHANGE_NAME, 
					0.4, 
					0.5, 
					counter.current, 
					counter.total);
		}
		return counter;
	}
	
	/**
	 * Do database transaction step.
	 *
	 * @param entityManager the entity manager
	 * @param entityCover the entity cover
	 * @param counter the counter
	 * @param importListener the import listener
	 * @param dataInterchange the data interchange
	 */
	protected void doDatabaseTransactionStep(
			EntityManager entityManager, 
			IEntityCover entityCover, 
			DataInterchangeCounter counter, 
			IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		
		// Must be positive. A value of 0 makes the modulo below throw ArithmeticException, which
		// propagates out of the import loop.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		
		// This commits before the cover at each multiple of blocksize is handled, and index 0 is
		// skipped. With blocksize 100 and 250 covers, commits happen after 100 and 200 records,
		// and the last 50 are committed by finishDatabaseTransaction.
		if (counter.current % blocksize == 0) {
			if (counter.current > 0) {
				if (log.isDebugEnabled()) {
					log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
				}
				commitToDatabase(entityManager, false, counter.current);
				if(log.isInfoEnabled()) {
					log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME,counter.current);
				}
			}
		}
		
		addBlobs(entityCover);

		// Failures are caught per cover, so one bad record is logged and remembered while the
		// remaining covers are still processed in the same transaction.
		try {
			validateEntity(entityCover);

			// importMode is "MERGE" here. Any value other than the three listed leaves the cover
			// untouched.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
				
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
				
			} else if (importMode.equals("REMOVE")) {
				this.removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		

		counter.current++;

		// A 200 ms pause every 42 records. For example, 4200 records give 100 pauses, adding about
		// 20 seconds.
		if (counter.current % 42 == 0) {
			// little sleep every 42 entries
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();

		// The listener is notified when the count hits a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notice. A sub-step size of 0 makes the
		// modulo throw.
		if ((importListener != null)
				&& ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
						|| ((thisStepTime - counter.lastStepTime) > 2500))) {

			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}
	}
	
	/**
	 * Finish database transaction.
	 *
	 * @param entityManager the entity manager
	 * @param counter the counter
	 * @param importListener the import listener
	 */
	protected void finishDatabaseTransaction(
			EntityManager entityManager, 
			DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current,
					counter.total);
		}

		// The final commit takes every record after the last block boundary.
		commitToDatabase(entityManager, true, counter.current);

	}
	
	/**
	 * Validate entity.
	 *
	 * @param entityCover the entity cover
	 * @throws MissingReferenceException the missing reference exception
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {

		if (entityCover instanceof FreightFeeCover) {
			/*
			 * ! NO embeddable - no check on target embeddable needed !
			 */
		}
	}

	/**
	 * Persist and mark as latest import.
	 *
	 * @param entityManager the entity manager
	 * @param entity the entity
	 * @param dataInterchange the data interchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager,
			IEntity entity, IDataInterchange dataInterchange) {

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}

		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);

		} else if (importMode.equals("MERGE")) {

			dataInterchange.mergeIntoExistingEntities(entityManager, entity);

		} else if (importMode.equals("REMOVE")) {

			entity = entityManager.merge(entity);
			entityManager.remove(entity);

		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		// The data is committed before marking, so the marker update runs in its own transaction.
		entityManager.getTransaction().commit();
		// Create new transaction to mark the entities as latest in a pessimistic
		// lock transaction
		String prop = getMarkerPropertyForLatestImport();
		// The marker property here is empty, so marking is skipped unless
		// getMarkerPropertyForLatestImport is overridden. Removals are never marked.
		if (!importMode.equals("REMOVE")) {
			if ((prop != null) && !prop.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}

				// An EclipseLink property asking for pessimistic locking during the marker update.
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				// The flag is first cleared on every row, then set on this entity's id, so at most
				// one row carries 1 afterwards.
				entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + prop
						+ " = 0 WHERE " + prop
						+ " = 1").executeUpdate();

				// mark the imported object as the one and only latest import object.
				entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + prop
						+ " = 1" + " where id= :id").setParameter("id", getId(entity)).executeUpdate();
				// commit immediately to save the state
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
	 * Gets the id.
	 *
	 * @param entity the entity
	 * @return the id
	 */
	protected String getId(IEntity entity) {
		// The entity id must be a String, or this cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Wrap in cover.
	 *
	 * @param entity the entity
	 * @return the i entity cover
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new FreightFeeCover((net.pelnono.app.pos.common.entities.FreightFee) entity);
	}

	/**
	 * Sets the lookup caches.
	 *
	 * @param entityManager the entity manager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// NO LOOKUPS
	}

	/**
	 * Checks whether this data interchange reacts to the given event type.
	 *
	 * @param eventType the event type
	 * @return true, if successful
	 */
	public boolean reactsToEventType(String eventType) {
		// This reacts only to events named exactly "FreightFee".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
