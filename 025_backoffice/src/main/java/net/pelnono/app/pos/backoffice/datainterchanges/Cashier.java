/*
 * Imports and exports Cashier entities between files and the business database as a runnable
 * worker. run first claims the export slot, then init builds the XML transformer, entity manager,
 * file URL and the `smooks` configuration handle; a null result from init ends the run after
 * cleanup. On import, each file matching the configured pattern is parsed into covers, which are
 * written in batched transactions through startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. On export, Cashier rows are read page by page in id order, and each
 * page goes to its own file. The entity manager, streams, export path and cover list are instance
 * state shared by these steps and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashierCover;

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

@SuppressWarnings("all")
public class Cashier extends WorkerThreadRunnable {
	public Cashier() {
		log.debug("instantiated");
		// The name set here is the same constant used as the configuration key in init and as the
		// prefix of every log line.
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME = "Cashier";
	/**
	 * Compared against incoming event types in reactsToEventType and used as the label in import
	 * error logs.
	 */
	private static String MAIN_ENTITY_NAME = "Cashier";

	/**
	 * Selects the write strategy in doDatabaseTransactionStep and persistAndMarkAsLatestImport;
	 * PERSIST, MERGE and REMOVE are the only values those methods act on, and any other value
	 * writes nothing.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(Cashier.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init and passed back to every import, export,
	 * report and close call on the interchange.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for every export block: cleared before each block is filled and cleared again when
	 * run finishes.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return this.exportStatus;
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
		// Plain runnable entry point; runs without an import progress listener.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}
		
		// When this returns false another run holds the slot, so this call leaves the entity
		// manager and configuration untouched and only drops its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// initialize configuration
		DataInterchangeConfiguration configuration = null;
		// If init throws, for example on a broken configuration file, configuration stays null and
		// the finally block below still closes the entity manager and frees the export slot before
		// the exception leaves run.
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
		// init returns null when the entity manager cannot be created or no import file matches.
		// This return happens before the try block, so the needed cleanup is done above.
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
					importListener.notifyInitializationStep("datainterchange Cashier load.", 0.40, 0.45, 0, 0);
				}

				// One pass per file matching the pattern; the file URL is replaced with each
				// file's absolute path so openStream, the error report and the delete step all
				// refer to that file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// create a path to file to import
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					InputStream contents = null;
					Object result = null;

					// execute the import
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					contents = dataInterchange.openStream(getFileURL());
					try {
						// define fix length, register for monitoring
						setLength(contents.available());
						setAvgElementSize(10);

						monitorProgress("going to import " + contents.available() + " Bytes from file "
								+ getFileURL().getPath());

						// The interchange parses the stream with the `smooks` handle and returns
						// the entity covers as an array, or null when nothing was produced.
						result = dataInterchange.importSource(smooks, contents, "CashierList", "UTF-8");
					} finally {
						contents.close();
					}

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
							Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[])result).length;
						// A non-null but empty array still opens and commits a transaction;
						// startDatabaseTransaction then reports that no data was found.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
			
					// execute registered post-functions
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Exceptions remembered while importing, such as per-record failures from
					// logImportException, trigger an error report; the source file is deleted only
					// when none were recorded and the delete option is on.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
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
				CriteriaBuilder criteriaBuilder = (CriteriaBuilder) em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.Cashier> criteriaQuery = (CriteriaQuery<net.pelnono.app.pos.common.entities.Cashier>) criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.Cashier.class);
				Root<net.pelnono.app.pos.common.entities.Cashier> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.Cashier.class);
				// Ordering by id keeps the offset paging stable, so consecutive pages neither
				// overlap nor skip rows.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Cashier> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Cashier> allResults = null;

				// Page size for export. Example with 100 and 250 rows: queries at offsets 0, 100,
				// 200 return 100, 100 and 50 rows and write three files; the query at offset 250
				// returns nothing and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					TypedQuery<net.pelnono.app.pos.common.entities.Cashier> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each page gets a fresh export file; element 0 is its path, element 1 the
						// file stream and element 2 the stream written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
	
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'",  EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							} 
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// define fix length, register for monitoring
						setLength(count * 10);
						setAvgElementSize(1);
		
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The interchange receives a Vector copy of the cover list and renders
							// the block into the string writer, which is then written out as UTF-8
							// bytes.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
	
						String newname = exportPath.getFileName().toString();
						// The exported file is renamed to its current name minus the last three
						// characters; a name of 12 characters keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
	
						// execute registered post-functions
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						// Advances the progress bar by the number of records in this block.
						updateProgressBar(count);
					} else {
						if (exportPath != null) {
							// no results in resultset but empty file created - delete it
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
									exportPath.getFileName());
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
			// Streams are closed again here so that they are released when an exception interrupts
			// an export block before its own close calls.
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
			// Status reset happens for success and failure alike: the slot is freed, and covers
			// and removed-entity records are cleared so the next run starts empty.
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

	/**
	 * Returns null when the entity manager cannot be created or, for import, no file matches the
	 * pattern; run treats null as a signal to clean up and stop.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"import-Basepath", "");
		// Pauses 500 ms before setting up; an interruption ends the pause early and is otherwise
		// ignored.
		try {
			// wait briefly before initializing
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			// The transformer is configured for indented, standalone UTF-8 XML output.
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
			// Any failure in transformer setup or entity manager creation is logged and turns into
			// a null configuration.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export needs only the target name; import below also checks that at least one file
			// matches the configured pattern.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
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
		if (dataInterchange != null) {
			((ICustomEntityManager) em)
			.setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The configuration resource name follows the direction, for example
				// smooks/Cashier-import.xml or smooks/Cashier-export.xml.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/Cashier-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable as the interchange's event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Report generation is only considered when debug logging is on, and happens
					// only if a report directory is configured.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// IO and parse errors of the configuration become an unchecked exception, which
				// propagates out of init and out of run.
				throw new RuntimeException("The smooks configuration file smooks/Cashier-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Empty hook, called after each imported file and after each exported block.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}
		
	protected void logImportException(IEntityCover cover, Exception e, int i, int total) {
		// The record position is logged one-based, so index 0 of 20 appears as 1/20.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (i + 1), total, e);
		String message = null;
		// Three cases build the message: constraint violations give property, value and violation
		// text; a missing reference gives the exception message; any other exception suggests a
		// duplicate entity.
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> cv : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						e.getMessage(), cover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						cover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, whether or not a message was built, so run reports errors
		// and keeps the import file.
		rememberException(e);
	}
	
	/**
	 * Empty hook called on each cover before it is validated and written.
	 */
	protected void addBlobs(IEntityCover cover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int size,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches every managed entity before the import transaction begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = size;
		// Zero entries only raise a monitor error; the transaction is still opened and
		// finishDatabaseTransaction commits it.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover cover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Block size for intermediate commits, read anew for each record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits happen before the record whose index is a positive multiple of the block size.
		// With a block size of 500, records 0 to 499 are committed just before record 500 is
		// processed; finishDatabaseTransaction commits the remainder.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// Blobs are attached before validation, so the written entity carries them.
		addBlobs(cover);
		try {
			validateEntity(cover);
			if (importMode.equals("PERSIST")) {
				em.persist(cover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, cover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, cover.getEntity());
			}
		} catch (Exception e) {// jpa or validation exception
			logImportException(cover, e, counter.current, counter.total);
		}
		counter.current++;
		// After every 42nd record the thread sleeps 200 ms; an interruption only ends the sleep
		// early.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		// import-progress listener callback
		long thisStepTime = System.currentTimeMillis();
		// The listener hears about progress every notify-size records, or when more than 2500 ms
		// have passed since its last notice.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		// import-progress listener callback
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
		// Final commit of the records that no block commit covered.
		commitToDatabase(em, true, counter.current);
	}
	
	/**
	 * The type check has an empty body, so this never throws and each cover passes.
	 */
	protected void validateEntity(IEntityCover cover) throws MissingReferenceException {
		if (cover instanceof CashierCover) {
		}
	}

	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity,
			IDataInterchange dataInterchange) {
		// Writes one entity in its own transaction, using the same import mode choice as
		// doDatabaseTransactionStep.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// REMOVE merges first so that remove receives a managed instance.
			em.remove(em.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step only runs outside REMOVE mode and when a marker property name is set.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// In a second transaction, the marker is cleared on every row that had it set and then
			// set on this entity's id, so at most that one row carries it afterwards.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}
	
	protected String getId(IEntity bean) {
		// The id value is cast to String; an id of another type fails with a ClassCastException.
		return (String) EntityUtils.getIdValue(bean);
	}
	
	protected IEntityCover wrapInCover(IEntity bean) {
		// The cast requires a Cashier entity; any other IEntity type fails with a
		// ClassCastException.
		net.pelnono.app.pos.backoffice.datainterchange.covers.CashierCover cover = new CashierCover((net.pelnono.app.pos.common.entities.Cashier) bean);
		return cover;
	}	

	/**
	 * Empty hook, called once per import file before that file is read.
	 */
	protected void setLookupCaches(EntityManager em) {
	}
	
	public boolean reactsToEventType(String eventType) {
		// Only the exact event type "Cashier" matches; null or any other string returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
