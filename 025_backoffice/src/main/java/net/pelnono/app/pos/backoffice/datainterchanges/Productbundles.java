/*
 * Runs one import or export of Mbundle records between files and the "businessdata" persistence
 * unit on a worker thread. run first claims the running slot through setExportRunningIfIdle. It
 * then calls init, which reads the configuration, opens the entity manager and opens the
 * interchange configuration for the current direction. Import turns every file matching the
 * configured pattern into cover objects and stores them through startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction. Export pages through Mbundle rows
 * ordered by id and writes one file per page. em, smooks, the export streams and entityCoverList
 * are instance state that init and run set and that run's finally block releases, so init must
 * come before any of the other steps.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MbundleCover;
import net.pelnono.app.pos.common.entities.Mbundle;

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
 * Class a datainterchange executes on the database in a persistence unit.
 */
public class Productbundles extends WorkerThreadRunnable {
	/**
	 * Used as the thread name, as the configuration key in upper case ("PRODUCTBUNDLES"), and
	 * inside the smooks configuration and report file names built in init.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Productbundles";

	/**
	 * Create a new datainterchange runnable instance for the datainterchange on
	 * Mbundle.
	 */
	public Productbundles() {
		// The static logger is already initialized here, because static fields are set when the
		// class loads, before any constructor runs.
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "Mbundle";
	/**
	 * No method in this class reassigns it, so the import steps always take their MERGE branch
	 * unless a subclass or caller changes it.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory
			.getLogger(Productbundles.class);

	/**
	 * Empty here, so persistAndMarkAsLatestImport skips its marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Created in init and closed in run's finally block (or earlier in run when init returns
	 * null), so it is valid only during a single run.
	 */
	private EntityManager em;
	/**
	 * Streams for the current export block. They are closed after each block and closed again in
	 * run's finally block if file was ever set.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open in init. It is passed to every import, export and
	 * report call and is released by dataInterchange.close at the end of run.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block: cleared, then refilled with one cover per fetched entity.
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

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Clears the shared cover list and removed-entity state when the object is garbage
		// collected, mirroring the cleanup at the end of run.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Same as run with a listener, but no progress notifications are sent.
		run(null);
	}

	/**
	 * executes the import or export action and reports its actions to the given
	 * import listener. an import listener can be null and is not effective in
	 * that case. the method always closes the datainterchange and the entity
	 * manager in a finalizing block.
	 *
	 * @param importListener
	 *            the import listener
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor-downloads.example");
			return;
		}
		// Only one run may be active at a time; a second caller leaves without touching em or
		// smooks.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// reading general and individual config properties
		DataInterchangeConfiguration configuration = null;
		// If init throws, for example the RuntimeException for a faulty smooks file, this finally
		// block still closes em and frees the running slot before the exception propagates.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Productbundles load.", 0.4, 0.45, 0, 0);
				}
				// Each matching file is imported in turn; the file URL is switched to that file's
				// absolute path so that reporting and deletion refer to it.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File file: files) {
	                setFileURL(Paths.get(file.toURI()).toAbsolutePath().toString());
	                setLookupCaches(em);
	                Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					
					// The number of bytes available in the stream serves as the progress length
					// for this file.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// The result is expected to be an array of covers, which is cast below; a null
					// result skips the database steps but still runs the post functions.
					result = dataInterchange.importSource(smooks, contents, "MbundleList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength,
								importListener);
						// One transaction is opened per file; doDatabaseTransactionStep commits
						// intermediate blocks and finishDatabaseTransaction makes the final
						// commit.
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter,
									importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception was recorded, so a failed import
					// leaves its input in place.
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
				CriteriaQuery<Mbundle> criteriaQuery = criteriaBuilder
						.createQuery(Mbundle.class);
				Root<Mbundle> beanRoot = criteriaQuery.from(Mbundle.class);
				// Ordering by id keeps the offset paging stable between blocks. For example, 250
				// rows with block size 100 give pages at offsets 0, 100 and 200 with 100, 100 and
				// 50 rows; the query at offset 250 returns nothing and ends the loop.
				CriteriaQuery<Mbundle> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<Mbundle> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<Mbundle> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Each block gets its own export path and pair of streams; element 0 is
						// the path, 1 the file stream and 2 the stream that is written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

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
						// The progress length is ten units per record, for example 100 records
						// give 1000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// inform the created export file, that it is complete
						// now
						String newname = exportPath.getFileName().toString();
						// The file is renamed only after both streams are closed, dropping the
						// last three characters of its name (a 12-character name keeps its first
						// 9); this tells readers the file is complete.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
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
			// file stays set from the last export block, so both streams are closed again here; an
			// IOException is only logged, so the remaining cleanup still runs.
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
			// Frees the running slot taken at the start, so the next run can begin.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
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
	 * Initialize task by configuration reading and datafactory and em setup.
	 *
	 * @param direction
	 * @return the configuration, or null if initialization failed
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up by the upper-cased interchange name; the base paths fall
		// back to an empty string, which yields a file URL starting with "/".
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		try {
			// Pauses half a second before setup; an interrupt only cuts the pause short and is
			// ignored.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// ok
		}
		// Any failure while building the transformer or opening the entity manager makes init
		// return null, which run treats as "stop without running".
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
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// The file URL is the base path, a slash and the configured file name; for import it is a
		// pattern that must match at least one file, otherwise init returns null.
		if (direction == IDataInterchange.Direction.EXPORT) {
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
		// The cast requires the entity manager from the businessdata factory to be an
		// ICustomEntityManager.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The configuration resource is chosen by direction, for example
				// "smooks/Productbundles-import.xml"; only import registers this object as event
				// listener.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Productbundles-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// Reporting is switched on only when debug logging is enabled and a non-empty
				// report directory is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/Productbundles-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A broken or unreadable configuration file aborts the run with an unchecked
				// exception, which passes through the finally block in run.
				throw new RuntimeException("The smooks configuration file smooks/Productbundles-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and each exported block; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}


	/**
	 * Logs one failed record and keeps the import going. The record number is shown 1-based, so a
	 * failure at index 4 of 20 logs "#5/20".
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// Each violation rebuilds message, so the text logged afterwards describes the last
			// violation in the set.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
					Object value = violation.getInvalidValue();
	                if (log.isErrorEnabled()) {
	                	message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(),
	    						violation.getPropertyPath(), value, violation.getMessage());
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
		// message stays null when error logging is disabled; the exception is still remembered, so
		// run reports the errors and skips deleting the file.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}


	/**
	 * Hook called before each record is validated; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches any entities still cached from an earlier file before the new
		// transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but the counter is still returned and the
		// transaction is still committed later.
		if (counter.total == 0) {
			monitorError("no data found after import!");			
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Productbundles", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before handling the record whose index is a positive multiple of the block size.
		// With a block size of 500, the first 500 records are committed when index 500 arrives.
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
		// Any failure on a single record is logged and recorded by logImportException, so the
		// remaining records are still processed.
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
		// The counter advances even for failed records, so progress and block commits count
		// attempts, not successes.
		counter.current++;
		// Pauses 200 ms after every 42nd record.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		final long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified at every multiple of its sub-step size, or when more than
			// 2500 ms have passed since the last notification.
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
					// send notification every 2.5 seconds
					|| thisStepTime - counter.lastStepTime > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange Productbundles", 0.4, 0.5, counter.current, counter.total);
			}
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Productbundles", 0.4, 0.5, counter.current, counter.total);
		}
		// Sends the final count, then makes the closing commit, which is flagged as the last one
		// with true.
		commitToDatabase(entityManager, true, counter.current);
	}


	/**
	 * Only MbundleCover instances are checked; a missing product reference raises
	 * MissingReferenceException, which logImportException turns into a "could not be imported"
	 * message.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof MbundleCover) {
			if (((MbundleCover) entityCover).getProduct() == null) {
				throw new MissingReferenceException("The reference Mbundle.product is required, but could not be found.");
			}
		}
	}

	/**
	 * Stores one entity in its own transaction. If a marker property is set, a second transaction
	 * first resets the marker from 1 to 0 on every row of the entity's class and then sets it to 1
	 * on this entity's id.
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
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}
				entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
				entityManager.getTransaction().begin();
				entityManager
						.createQuery(
								"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
										+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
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

	protected String getId(IEntity entity) {
		// The cast requires the entity's id value to be a String.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast holds for the export path, because the query there returns only Mbundle rows.
		return new MbundleCover((Mbundle) entity);
	}

	/**
	 * Hook called before each import file is read; it does nothing here.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}


	public boolean reactsToEventType(String eventType) {
		// Returns true only for the event type "Mbundle", the main entity name.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
