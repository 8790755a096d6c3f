/*
 * Runs one import or export of Currency entities between files and the "businessdata" persistence
 * unit, through an IDataInterchange service and a smooks handle, as a worker. run() first claims
 * the export-running flag, then init() reads the "CURRENCY" configuration, opens the entity
 * manager and loads the smooks configuration for the current direction. Import walks every file
 * that matches the configured pattern, parses it into entity covers and applies them in one
 * transaction per file, committing in blocks. Export pages through the entities ordered by id and
 * writes each page to its own file. The fields em, smooks, file and out are set during a run and
 * released in its finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CurrencyCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.CurrencyUnitCover;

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
 * One instance performs a whole run. Its fields are shared between init(), the import or export
 * branch and the cleanup in run(), so calls must go through run() in that order.
 */
public class Currency extends WorkerThreadRunnable {

	public Currency() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = Currency.class.getSimpleName();
	/**
	 * Selects the branch taken by doDatabaseTransactionStep and persistAndMarkAsLatestImport. Any
	 * other value matches no branch, so records are counted but not written.
	 */
	private static String importMode = "MERGE"; // MERGE, PERSIST, REMOVE
	private static final Logger log = LoggerFactory.getLogger(Currency.class);
	/**
	 * While this is empty, persistAndMarkAsLatestImport skips its second, marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	private static final String DATA_INTERCHANGE_NAME = "Currency";

	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open in init(). It is passed back to importSource,
	 * exportSource and setEntityManager, and run() closes it.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Holds the covers of the export page being written. It is cleared before each page and again
	 * at the end of a run.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();
	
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
		// Starts a run with no import listener, so no initialization-step notifications are sent.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-vendor.example");
			return;
		}
		// Only one run may be active at a time. If the flag is already set, this returns without
		// opening the entity manager or any file, and only removes the progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		try {
			// The finally below also runs when init throws, for example because of a broken smooks
			// file. Any null configuration then closes the entity manager opened by init, removes
			// the progress bar and releases the running flag, so a failed init does not leave the
			// interchange marked busy.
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
			log.info(getDirection().name() + " - Start of {}.",
					DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				/*
				 * IMPORT
				 */
				if (importListener != null)
					importListener.notifyInitializationStep("datainterchange Currency load.", 0.4d, 0.45d, 0, 0);
				// The file list is computed once from the pattern set by init. Each match then
				// overwrites the file URL with its absolute path, so getFileURL and getFilePath
				// refer to the current file for the rest of the iteration.
				for (File f : this.getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// Hook called once per file before parsing. It is empty here.
					setLookupCaches(em);

					/** START FILTERING **/
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", Currency.class.getSimpleName(), getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// available() gives only the bytes readable without blocking. It serves as the
					// length estimate for progress reporting.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream as UTF-8 with "CurrencyList" as the list element. A
					// non-null result is used below as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "CurrencyList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", Currency.class.getSimpleName(), getFileURL(),
								Duration.between(start, end));
					}

					/** PERSIST **/
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// Each file gets its own transaction: it is begun here, every cover is
						// applied in order, and finishDatabaseTransaction makes the final commit.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Runs even when parsing returned null.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					/**
					 * delete file after successfully import
					 **/
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}

				} // loop over fileset end
			} else {
				/*
				 * EXPORT
				 */

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Currency> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.Currency.class);
				Root<net.pelnono.app.pos.common.entities.Currency> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Currency.class);
				// Ordering by id keeps the offset pages stable. For example, with a block size of
				// 100 and 250 rows, the queries at offsets 0, 100 and 200 return 100, 100 and 50
				// rows, so cnt reaches 250. The query at 250 returns nothing, which ends the loop.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Currency> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Currency> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				this.monitorProgress("going to export in blocks of "+numOfEntries+" records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Currency> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						{
							// Every non-empty page gets a fresh export file: the path, the
							// underlying file stream and the stream that is written to.
							Object[] data = createExportFileComponents();
							exportPath = (Path) data[0];
							file = (OutputStream) data[1];
							out = (OutputStream) data[2];
						}

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", (Object) EntityUtils.getIdValue(entity),
										(Object) EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// Progress length is counted in units of one per element, ten units per
						// exported row.
						setLength(count * 10);
						setAvgElementSize(1L);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// let the data interchange write the covers as XML
						StringWriter writer = new StringWriter();
						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						// The whole page is built as one string in memory, then written as UTF-8
						// bytes. Both streams are closed before the rename.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The written file is renamed by cutting the last three characters from
						// the name it was created with.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the rows of this page, not by the running
						// total.
						updateProgressBar(count);
					} else { // allResults is null or empty
						// Reached when a page returns no rows, which also ends the do-while loop.
						// The "no data" message is produced only if an export path is set.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				this.monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// All other failures are logged, remembered, reported and mark the execution as
			// failed. The finally block below still cleans up.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams may already be closed at the end of a page; they are closed again here
			// so that an exception in the middle of a page does not leave them open.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// Cleanup runs on every outcome: the smooks handle and entity manager are closed, the
			// running flag is released, the covers are cleared and the monitor is ended.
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
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	@SuppressWarnings("restriction")
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Interchange settings are looked up under "CURRENCY". Both base paths default to an empty
		// string, which yields file URLs of the form "/" plus the configured file name.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("CURRENCY", null);
		String expBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses 500 ms before setup. An interrupt here is swallowed and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		try {
			// Configures an XML transformer that indents by 4 spaces and writes standalone UTF-8
			// text/xml.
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
			// The entity manager opened here is owned by run(). It is closed either on the
			// null-configuration path or in run's final cleanup.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			// Returning null tells run() to clean up and stop.
			return null;
		}

	if (direction == IDataInterchange.Direction.EXPORT) {
		setFileURL(expBasePath + "/" + configuration.getExportFilename());
	} else if (direction == IDataInterchange.Direction.IMPORT) {
		try {
			setFileURL(impBasePath + "/" + configuration.getImportFilename());
			// An import needs at least one file matching the pattern. Otherwise the run is skipped
			// with null. A URISyntaxException is only logged, and the configuration is still
			// returned.
			File[] list = this.getFilesMatchingThePattern(getFileURL());
			if(list == null || list.length == 0) {
				log.error("datainterchange - IMPORT Execution skipped due to missing file {}",getFileURL());
				return null;
			}
		} catch (URISyntaxException e) {
			log.error("", e);
		}
	}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em)
					.setUpdateSuperindexes(dataInterchange.isOmitSuperindex("Currency"));
		try {
				// The smooks file depends on the direction, for example IMPORT loads
				// smooks/Currency-import.xml from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Currency-"+direction.toString().toLowerCase()+".xml");
			if (direction == IDataInterchange.Direction.IMPORT)
				dataInterchange.setEventListener(this);
			dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A report file is written only when debug logging is on and the report
					// directory is not empty. The name follows the pattern
					// Currency-import-report.html.
					String directory = dataInterchange.getReportfileDirectory("Currency");
				if (!directory.equals("")) {
					log.debug("{}: Reporting is on - impacting performance!", Currency.class.getSimpleName());
					String filename = directory + "/" + "Currency-"+direction.toString().toLowerCase()+"-report.html";
					dataInterchange.enableReport(smooks, filename);
					log.debug("Reportfile:" + filename);
				}
			}
		} catch (IOException | SAXException e) {
			log.error("", e);
				// IO or SAX errors become a RuntimeException that leaves init(). run's finally
				// around init then releases the entity manager and the running flag.
				throw new RuntimeException("The smooks configuration file smooks/Currency-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
		}
		}
		return configuration;
	}


	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Hook called after each imported file and after each exported page. It is empty here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// may be used for informal things after import/export is finished
	}

	/**
	 * Logs a record number that starts at 1, so the first record (current 0) of 20 appears as
	 * #1/20.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception,
			int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (Integer) (currentNumberOfRecords + 1), (Integer) totalNumberOfRecords,
				exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// Each violation overwrites message, so only the text built for the last violation is
			// logged and sent to the monitor below.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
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
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Always remembered, so any failed record later stops run() from deleting the imported
		// file.
		rememberException(exception);
	}
	
	protected void addBlobs(IEntityCover entityCover) {
		// adds byte[] contents
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager,
			int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches all managed entities before the new transaction begins.
		entityManager.clear(); 
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as a monitor error, but the transaction is still begun and
		// later committed.
		if (counter.total == 0) {
			this.monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current,
					counter.total);
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read for every record and must be positive, because a zero would throw
		// ArithmeticException in the modulo below. With 500, intermediate commits happen before
		// records 500, 1000 and so on, and finishDatabaseTransaction commits the remainder.
		int blocksize = dataInterchange.getNumberOfEntriesToImport("Currency");
		if (counter.current%blocksize == 0 && counter.current>0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		// fill blobs with data
		addBlobs(entityCover);

		// A failure on one record is logged and remembered, but the loop continues and the counter
		// still advances.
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
		counter.current++;
		// After every 42nd record (42, 84, ...) the thread sleeps 200 ms. An interrupt is ignored.
		if (counter.current %42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified on multiples of its sub-step size, or when more than 2500
			// ms have passed since the last notification.
			if (counter.current % importListener.getInitializationSubStepNotifySize() == 0
					|| thisStepTime - counter.lastStepTime > 2500l) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d,
						counter.current, counter.total);
			}
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current,
					counter.total);
		}
		// Final commit for the file, with the flag set to true, unlike the intermediate commits
		// made in doDatabaseTransactionStep.
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * Called for every cover inside the try in doDatabaseTransactionStep, so a
	 * MissingReferenceException thrown here is handled by logImportException and the record is
	 * skipped.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCurrencyCover = (entityCover instanceof CurrencyCover);
		boolean isCurrencyUnitCover = (entityCover instanceof CurrencyUnitCover);
	}

	/**
	 * Writes a single entity in its own transaction, using the same importMode branches as the
	 * per-record import step.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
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

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking is skipped in REMOVE mode and whenever the marker property is null or empty.
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}
				// The EclipseLink pessimistic-lock property is set on the entity manager before
				// the marking transaction.
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();

				// Two updates within one transaction: first every row with the marker set to 1 is
				// reset to 0, then only the row with this entity's id is set to 1, so at most that
				// row stays marked.
				entityManager.createQuery("update "+entity.getClass().getSimpleName() + " set "+markerPropertyForLatestImport+" = 0 WHERE "+markerPropertyForLatestImport+" = 1")
				.executeUpdate();

				entityManager.createQuery("update "+entity.getClass().getSimpleName() + " set "+markerPropertyForLatestImport+" = 1 where id= :id")
				.setParameter("id", getId(entity))
				.executeUpdate();
				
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

	protected String getId(IEntity entity) {
		// Casts the id value to String. An entity whose id has another type would cause a
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Every exported row is wrapped as a CurrencyCover. The cast requires a Currency entity.
		return new CurrencyCover((net.pelnono.app.pos.common.entities.Currency)entity);
	}
	
	protected void setLookupCaches(EntityManager entityManager) {
	}
	
	public boolean reactsToEventType(String eventType) {
		// True only for the event type "Currency", the simple name of this class.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
