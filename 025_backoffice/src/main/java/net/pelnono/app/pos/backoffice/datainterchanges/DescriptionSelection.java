/*
 * Runs one data interchange for DescriptionSelection entities on a worker thread, either importing
 * matching files into the "businessdata" persistence unit or exporting all stored rows to files.
 * run claims the running flag and calls init, which reads the configuration, opens the entity
 * manager and the smooks handle, and checks the file pattern. For IMPORT, each file is parsed into
 * covers, which are written by startDatabaseTransaction, doDatabaseTransactionStep and
 * finishDatabaseTransaction. For EXPORT, entities are paged by id and each block goes to its own
 * file. The fields em, smooks, file, out, exportPath and entityCoverList are shared across these
 * calls and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.DescriptionSelectionCover;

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

public class DescriptionSelection extends WorkerThreadRunnable {

	/**
	 * Names the worker after the interchange; the name is a static constant, so it is already set
	 * when the constructor runs.
	 */
	public DescriptionSelection() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME = "DescriptionSelection";
	/**
	 * Used as the record label in logImportException and as the only event type accepted by
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "DescriptionSelection";
	/**
	 * Chooses the write branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; a
	 * value matching none of the three strings makes those branches write nothing for a record.
	 */
	private static String importMode = "MERGE"; // PERSIST | MERGE | REMOVE

	private static final Logger log = LoggerFactory.getLogger(DescriptionSelection.class);
	/**
	 * Opened in init and closed in run, either right after a failed init or in run's finally
	 * block.
	 */
	private EntityManager em;
	private Status exportStatus = WorkerThreadRunnable.Status.IDLE;

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	// provide property from which the latest import shall be persisted in the
	// entitymanager
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Handle returned by dataInterchange.open in init; it is passed to importSource, exportSource
	 * and enableReport and closed in run's finally block.
	 */
	private Object smooks;

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Path of the most recent export block file before renaming; the empty-result branch of the
	 * export loop also checks it.
	 */
	private Path exportPath;
	/**
	 * Configured in init for indented, UTF-8, standalone XML output.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * The file stream and out stream come together from createExportFileComponents for each export
	 * block and are closed after that block is written.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the covers for a single export block; cleared before each block is filled and again
	 * when run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/*
	 * Releases the resources held by this object.
	 * 
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Drops cover references and removed-entity bookkeeping when the object is collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Thread entry point; runs without an import listener, so no initialization steps are
	 * reported.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * Run the import or export workerthread.
	 *
	 * @param importListener the import listener
	 */
	@SuppressWarnings({ "unchecked", "incomplete-switch" })
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			// cannot start without dataInterchange bundle
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Only one run may be active at a time; a second call returns here without opening an
		// entity manager or touching the shared fields.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, this finally closes the entity manager, removes the
		// progress bar and resets the running flag so a later run can start; an exception from
		// init still leaves run, because there is no catch.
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
			// Only IMPORT and EXPORT have cases; any other direction skips straight to the success
			// log.
			switch (getDirection()) {

			case IMPORT:
				// notify for progress on import smooks subprocess
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4,
							0.45, 0, 0);
				}

				// init has already checked that the pattern matches at least one file; the list is
				// fetched again here to loop over it.
				File[] list = getFilesMatchingThePattern(getFileURL());

				for (File f : list) {
					Object result = null;
					// Points the file URL at the current file, so getFileURL and getFilePath below
					// refer to it rather than to the pattern.
					setFileURL((Paths.get(f.toURI())).toAbsolutePath().toString());
					setLookupCaches(em);
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());

					// Length and average element size feed the progress estimate; available()
					// gives the stream's readable byte count as the length.
					setLength(contents.available()); // the number of
					// characters in the
					// import file
					setAvgElementSize(10); // a guess for the averages size of
					// one
					// element in characters

					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL()
							.getPath());
					// The result is expected to be an IEntityCover array, which the code below
					// casts to.
					result = dataInterchange.importSource(smooks, contents, "DescriptionSelectionList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					// A null result skips the database work, but the post functions and the error
					// check below still run for this file.
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// One transaction per file; doDatabaseTransactionStep commits in blocks
						// inside it, and finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// If any exception has been remembered, the file is kept and the errors
					// reported; otherwise it is deleted only when configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
				break;

			case EXPORT:
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();

				CriteriaQuery<net.pelnono.app.pos.common.entities.DescriptionSelection> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.DescriptionSelection.class);

				Root<net.pelnono.app.pos.common.entities.DescriptionSelection> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.DescriptionSelection.class);
				// Ordering by id keeps the offset paging below stable between queries.
				CriteriaQuery<net.pelnono.app.pos.common.entities.DescriptionSelection> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.DescriptionSelection> allResults = null;

				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Each pass reads the next page starting at offset cnt. Example: 250 rows with a
				// block size of 100 give pages of 100, 100 and 50 at offsets 0, 100 and 200; the
				// query at offset 250 is empty, which ends the loop with cnt at 250.
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.DescriptionSelection> typedQuery = em
							.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if ((allResults != null) && (!allResults.isEmpty())) {
						int count = allResults.size();
						cnt += count;
						// Index 0 is the target path, index 1 the file stream and index 2 the
						// stream written to, so each block gets a new file.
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

						// Progress counts ten units per record here, each element counting as one.
						setLength(count * 10); // the max value of the
						// update range or the number
						// of characters in the
						// import file
						setAvgElementSize(1); // a guess for the averages size
						// of
						// one element in charcs

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME,
									Integer.toString((int) count));
						}

						// The whole block is serialized into memory first and then written out as
						// UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							Vector<IEntityCover> citiesVector = new Vector<IEntityCover>(entityCoverList);
							dataInterchange.exportSource(smooks, citiesVector, writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Drops the last three characters of the written file's name; for example,
						// a name of 14 characters becomes its first 11.
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath,
								newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath
								.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the final, empty page; exportPath is only set when an earlier
						// block was written, and deleteFile is then called on that path.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while ((allResults != null) && (allResults.size() != 0));
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
				break;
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

			// Other failures are remembered, reported and flag the execution as failed before
			// cleanup.
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// file is only non-null after an export block was opened, and out was assigned
			// together with it.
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
			// Marks the run done and resets the running flag so a later run can claim it again.
			setExecutionDone(true);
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
	 * 
	 * @return null when the initialization fails or the import file is missing
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = null;

		// -1- gather configuration for the datainterchange
		configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(),
				null);

		// -2- Basepaths for import and export
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
				"");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
				"");

		// -3- wait a moment
		try {
			// A fixed half-second pause; an interruption is ignored and init carries on.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			// Sets an indent width of four spaces for the transformer created next.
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
			// Any failure up to this point, including opening the entity manager, makes init
			// return null, and run then closes em if it is open.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// For export the URL is a single file under the export base path; for import it is a
		// pattern under the import base path, and init returns null unless at least one file
		// matches it.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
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
				// Loads the mapping resource from this bundle, named after the interchange and
				// direction, for example smooks/DescriptionSelection-import.xml for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME
						+ "-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// This object receives import events only; reactsToEventType decides which
					// event types it handles.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// The HTML report is written only when debug logging is on and a report directory
				// is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.isEmpty()) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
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
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Error handling for import exceptions.
	 *
	 * @param entityCover
	 *            the entity cover
	 * @param exception
	 *            the exception
	 */
	@SuppressWarnings("rawtypes")
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown counting from one, so current 0 of 20 is logged as #1/20.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// The message is reassigned for each violation, so only the last violation's text
			// reaches the log and monitor below.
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
		// message stays null when error logging is disabled, but the exception is still
		// remembered.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered exceptions make run keep the import file and report errors instead of
		// deleting it.
		rememberException(exception);
	}

	/**
	 * Adds the Blobs to the entity in the cover
	 *
	 * @param entityCover
	 *            the entity cover
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Create a data interchange counter and start the database transaction.
	 *
	 * @param entityManager
	 *            the entity manager
	 * @param entityCoverListSize
	 *            the entity cover list size
	 * @param importListener
	 *            the import listener
	 * @return the data interchange counter
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Detaches entities left from earlier work before the new transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still begun and later
		// committed by finishDatabaseTransaction.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Do the database transaction for one DataInterchange record.
	 *
	 * @param entityManager
	 *            the entity manager
	 * @param entityCover
	 *            the entity cover
	 * @param counter
	 *            the counter for the transation steps
	 * @param importListener
	 *            the import listener
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The commit block size is read from the interchange on every call.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);

		// Commits before handling the next record whenever the count is a nonzero multiple of the
		// block size. Example: with 100, commits happen when current is 100 and 200, before
		// records 101 and 201, and finishDatabaseTransaction commits the remainder.
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// Any failure in validation or writing is logged and remembered without stopping the
		// import; the counter still advances past the record.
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
		// Pauses 200 ms after every 42 records; an interruption is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified when the count hits its sub-step size or when more than 2.5
			// seconds have passed since the last notification.
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
					|| (thisStepTime - counter.lastStepTime > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
						counter.current, counter.total);
			}
		}
	}

	/**
	 * Finish the database transaction.
	 *
	 * @param entityManager
	 *            the entity manager
	 * @param counter
	 *            the counter for the transactions
	 * @param importListener
	 *            the import listener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		// Final commit for the rows after the last block boundary; passing true marks it as the
		// closing commit.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Validates the entity for correct data import.
	 *
	 * @param entityCover
	 *            the entity
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {

		// The only check is the cover type, and no branch throws, so every cover passes
		// validation.
		if ((entityCover instanceof DescriptionSelectionCover)) {

			// consider the entity one of the valid reference entities

		}
	}

	/**
	 * This method takes the imported model and persists it; in addition it marks
	 * all persisted instances as belonging to the current import.
	 *
	 * @param entityManager
	 *            the entity manager
	 * @param entity
	 *            the entity
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		// Writes one entity in its own transaction and commits it; for REMOVE the entity is merged
		// first, so a detached instance can be removed.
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
		// Marking runs only outside REMOVE mode and only when a marker property name is set.
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null) && !markerPropertyForLatestImport
				.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// Two updates in a new transaction: the first clears the flag on every row that has
			// it, the second sets it on this entity's id, so exactly that row ends up marked.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
	 * Returns the entity ID.
	 *
	 * @param entity
	 *            the entity
	 * @return the entity ID
	 */
	protected String getId(IEntity entity) {
		// The id value must be a String, otherwise this cast throws a ClassCastException.
		return (String) EntityUtils.getIdValue(entity);

	}

	/**
	 * Wraps the entity in a cover.
	 *
	 * @param entity
	 *            the entity
	 * @return the entity provided with the cover.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be the common DescriptionSelection entity, otherwise the cast throws a
		// ClassCastException.
		return new DescriptionSelectionCover((net.pelnono.app.pos.common.entities.DescriptionSelection) entity);
	}

	/**
	 * Sets the lookup caches before the import file will be interpreted.
	 *
	 * @param entityManager
	 *            the entity manager
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Announces the capability to process the event type(Bean name) in its
	 * datainterchange.
	 *
	 * @param eventType
	 *            the event type/name to process
	 */
	public boolean reactsToEventType(String eventType) {
		// Accepts only the exact entity name; a null event type returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
