/*
 * Moves licence fraction records between files and the "businessdata" persistence unit, in one
 * direction per run, as a worker thread. run first claims the export-running flag, then init reads
 * the interchange configuration, opens the entity manager and opens a transformation session from
 * a bundle resource chosen by direction. On import, each file matching the configured pattern is
 * parsed into covers, which are stored record by record in one transaction that commits in blocks.
 * On export, the table is read in pages by ascending id, and each page is written to its own file
 * and then renamed. The fields em, smooks, file, out and entityCoverList are shared by run and
 * init, so init must finish before any work, and run's finally block releases them and resets the
 * flag after the work ends, whether normally or by exception.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.LicenceFractionCover;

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
 * The Class LicenceFraction.
 * 
 */
public class LicenceFraction extends WorkerThreadRunnable {

	/**
	 * Used as the prefix of every log line and passed to setName in the constructor.
	 */
	private static final String DATA_INTERCHANGE_NAME = "LicenceFraction";

	/**
	 * Instantiates a new licence fraction.
	 */
	public LicenceFraction() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared with incoming event types in reactsToEventType and used as the prefix of import
	 * error log lines.
	 */
	private static String MAIN_ENTITY_NAME = "LicenceFraction";
	/**
	 * Chooses the storing branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport;
	 * with any value other than the three listed, no record is stored, but each record is still
	 * counted.
	 */
	private static String importMode = "MERGE"; // can be "PERSIST" or "MERGE" or 'REMOVE'
	private static final Logger log = LoggerFactory.getLogger(LicenceFraction.class);
	/**
	 * Returned by getMarkerPropertyForLatestImport; a non-empty value names the property that the
	 * marking queries in persistAndMarkAsLatestImport reset and set.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init and closed in run, either in its finally block or in the cleanup after a
	 * failed init.
	 */
	private EntityManager em;
	/**
	 * Assigned together with out from createExportFileComponents for each export page; out is
	 * always closed before file.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the latest file created by createExportFileComponents, before it is renamed;
	 * getExportPath exposes it.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Session handle returned by dataInterchange.open; it is passed back to every importSource,
	 * exportSource, setEntityManager, enableReport and close call.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page and cleared before each page, in run's finally block and in
	 * finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Gets the export status.
	 *
	 * @return the exportStatus
	 */
	public Status getExportStatus() {
		return this.exportStatus;
	}

	/**
	 * Sets the export status.
	 *
	 * @param exportStatus the exportStatus to set
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Concrete classes should override this methode in order to return the marker property or null, my means of which
	 * the latest import run can be marked. Example: return "isActualDatabaseVersion";
	 * 
	 * @return
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/* (non-Javadoc)
	 * 
	 * @see java.lang.Object#finalize() */
	@Override
	protected void finalize() {
		// Drops the covers still held and the removed-entity bookkeeping when the object is
		// finalized.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@SuppressWarnings("static-access")
	@Override
	public void run() {
		// Runs without an import listener, so no initialization-step notifications are sent.
		this.run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();

		// Sanity check, if necessary.
		//
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Returns false while another run holds the flag; this call then removes its progress bar
		// but leaves the flag, because the active run owns it.
		if (!setExportRunningIfIdle()) {
			// already running, skip this call
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// init can return null or throw, for example with the RuntimeException for a faulty
		// configuration file; in both cases the finally block closes em, removes the progress bar
		// and resets the flag, and an exception still leaves run.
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
			// initialization failed
			return;
		}

		// Also read in the finally block for the closing debug duration.
		Instant start_task = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), this.getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				if (importListener != null) {
					// Reports the load phase to the listener as the 0.4 to 0.45 part of
					// initialization, before any file is parsed.
					importListener.notifyInitializationStep("datainterchange LicenceFraction load.", // label
							0.4,
							0.45, // step from...to
							0, 0);
				}

				// init has already checked that at least one file matches; each file is handled in
				// turn, and setFileURL switches to its absolute path so that later getFileURL and
				// getFilePath calls refer to this file.
				File[] files = this.getFilesMatchingThePattern(getFileURL());
				for (File f : files) {
					Path absoluteFile = Paths.get(f.toURI()).toAbsolutePath();
					setFileURL(absoluteFile.toString());

					// Optimize database handling and retrieve only necessary records.
					setLookupCaches(em);

					Object result = null;
					Instant imp_start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());

					// The bytes available serve as the total for the progress estimate, with an
					// assumed average of 10 bytes per element.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream with the bean id "LicenceFractionList"; a non-null result
					// is read below as an array of covers.
					result = dataInterchange.importSource(smooks, contents, "LicenceFractionList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant imp_end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(imp_start, imp_end));
					}

					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// A single transaction spans all covers of this file;
						// doDatabaseTransactionStep commits it in blocks and
						// finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Runs for every file, even when parsing gave no result.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// logImportException records each failed record, so any record error keeps the
					// file in place; the file is deleted only after an error-free import with
					// deletion turned on.
					if (!getExceptions().isEmpty()) {
						// errors occured during import
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				// Generate new output file
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// Ordering by id keeps the paging with setFirstResult stable between queries.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.LicenceFraction> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.LicenceFraction.class);
				Root<net.pelnono.app.pos.common.entities.LicenceFraction> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.LicenceFraction.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.LicenceFraction> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.LicenceFraction> allResults = null;
				// Page size from the configuration; with 500 and 1200 rows the loop reads 500, 500
				// and 200 rows, then an empty page that ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					TypedQuery<net.pelnono.app.pos.common.entities.LicenceFraction> typedQuery = em.createQuery(select);
					// cnt is the number of rows exported so far, so each query starts right after
					// the previous page.
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Returns the export path, the file stream and the output stream at
						// indexes 0, 1 and 2.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// Cleared so that each file holds only the records of the current page.
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						// not correct counting due streaming behaviour .
						// currently is not intended to show counting of processed records or something like that.
						// we communicate that this is a long lasting work task.

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// Estimate a progressbar for the stream export operation.
						//
						setLength((count * 10));
						setAvgElementSize(1L);
										if (log.isDebugEnabled()) {
											log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
											
										}

						// The whole page is rendered into memory first and then written to out as
						// UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// out is closed before file, in the same order as in the finally block.
						out.close();
						file.close();

		
			String newname = exportPath.getFileName().toString();
			// Drops the last three characters of the file name, so a 20-character name is renamed
			// to its first 17 characters.
			int lastdot = newname.length() - 3; // truncate marker
			Path targetExportPath = renameFile(exportPath, newname.substring(0, lastdot));

						// Runs once per written page, not once per export.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());

                       // make it simple -> forward the progress
												updateProgressBar(count);


					} else {
						// delete empty export file which was created
						if (exportPath != null) {
							// Reached only for the empty page that ends the loop, and only if some
							// earlier page set exportPath.
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() > 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

                // Taken only after the import or export finished without an exception, for the
                // success log line.
                Instant end_task = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(start_task, end_task));

		} catch (FileNotFoundException exfn) {
			// A missing file is only logged and reported to the monitor; unlike other exceptions,
			// it is not remembered and does not mark the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), exfn);
			monitorError(exfn);
		} catch (Exception ex) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, ex);
			monitorError(ex);
			rememberException(ex);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// clean up resources
			if (file != null) {
				// file and out are assigned together, so a non-null file means out is set as well.
				try {
					out.close();
					file.close();
				} catch (IOException exio) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, exio);
				}
			}
			if (dataInterchange != null) {
				// Ends the session opened in init.
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Marks the run done and frees the flag so the next run can start; this happens after
			// both successful and failed work.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant end_task = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), this.getFilePath(),
						Duration.between(start_task, end_task));
			}
		}
	}

	/**
	 * Prepares one run: it reads the configuration, builds the XML transformer, opens em, sets the
	 * file URL for the direction and opens the session. It returns null when the transformer or
	 * entity manager setup fails or when an import finds no file, and it throws when the session
	 * configuration cannot be read.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
        // The configuration is looked up under the key "LICENCEFRACTION".
        DataInterchangeConfiguration configuration = ConfigurationServiceBinder
                    .getInterchangeConfiguration("LICENCEFRACTION", null);
            String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
            String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
            // Pauses 500 ms; an interrupt is ignored and init continues.
            try {	
				// short wait before the configuration is accessed further
				Thread.sleep(500l); 
			} catch (InterruptedException e) {
			} 
			try {  
			// Sets a four-space indent on the factory before the transformer is created, so the
			// transformer inherits it.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// Progress stays indeterminate until run sets a length from the input size or the page
			// size.
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure in this block, including opening the entity manager, makes init return
			// null, and run then releases what was opened.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export file name from the configuration is joined to the export base path with a
			// slash.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {

				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// The file name may be a pattern; no match stops the import here, before the
				// session is opened.
				File[] files = this.getFilesMatchingThePattern(getFileURL());

				if ((files == null) || (files != null && files.length == 0)) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException urisex) {
				log.error("", urisex);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();

		// Sets on the entity manager whether superindexes are updated, from the interchange's omit
		// setting for this class.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(LicenceFraction.class.getSimpleName()));

			try {
				// The resource name follows the direction, for example
				// "smooks/LicenceFraction-export.xml" for an export.
				this.smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/LicenceFraction-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for events; reactsToEventType then filters
					// them by entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(LicenceFraction.class.getSimpleName());
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + LicenceFraction.class.getSimpleName() + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						// A report file is written only while debug logging is on and a report
						// directory is configured.
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException exi) {
				log.error("", exi);
				// Wraps IO and SAX errors in an unchecked exception that leaves init, so run's
				// cleanup runs with a null configuration.
				throw new RuntimeException("The smooks configuration file smooks/LicenceFraction-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return this.exportPath;
	}

	/**
	 * Concrete classes should override this methode in order to execute some functionality after an import or export.
	 * 
	 * @param direction
	 * @param em
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	/**
	 * Log the import exception.
	 * 
	 * @param entityCover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// Logs the record number counting from 1: with counter.current at 0 and 80 records, it
		// prints "#1/80".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// Each violation replaces message, so the message logged and reported below describes
			// the last violation.
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value,
							constraintViolation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						// @formatter:off 
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() 
						+ "{1}" + System.lineSeparator(),
						// @formatter:on 
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						// @formatter:off 
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						// @formatter:on 
						entityCover.getClass().getCanonicalName());
			}
		}
		// message stays null while error logging is off, but the exception is still remembered, so
		// run sees a non-empty exception list.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Adds any blobs to the given entity if any. Blobs which may be attached to the entity during the import, even if the
	 * entity is modified will be lost otherwise. Call it as soon as possible after the associaitons have been merged and the
	 * duration of it is neglectible.
	 * 
	 * @param entityCover
	 */
	protected void addBlobs(IEntityCover entityCover) {

	}

	/**
	 * Starts the database transaction but does not store anything.
	 * 
	 * @param em
	 * @param entityCoverListSize
	 * @param importListener
	 * @return
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Detaches everything loaded so far, then opens the transaction that the following steps
		// commit in blocks.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still opened and later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep(
					// label
					"datainterchange LicenceFraction",
					// step from...to
					0.4, 0.5,
					// indexes
					counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Handles the transaction of one single record. Commits if the blocksize is reached.
	 * 
	 * @param em
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is looked up again for each record.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(LicenceFraction.class.getSimpleName());

		// Commits before handling a record whose zero-based index is a multiple of the block size;
		// with 100, commits happen before records 100, 200 and so on, each covering the previous
		// 100.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);
		// Each record's failure is logged and remembered, and the loop in run goes on with the
		// next record.
		try {
			validateEntity(entityCover);

			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {

				removeEntity(em, entityCover.getEntity());

			}

		} catch (Exception ex1) {
			logImportException(entityCover, ex1, counter.current, counter.total);
		}

		// Counted even when the record failed, so progress covers every record.
		counter.current++;
		// With 420 records this pauses 10 times, for 2 seconds in all.
		if (counter.current % 42 == 0) { // short pause every 42 records
			try {
				Thread.sleep(200l);
			} catch (InterruptedException e) {
			}

		}
		long thisStepTime = System.currentTimeMillis();

		if (importListener != null) {
			// Notifies when the count reaches a multiple of the listener's sub-step size, or when
			// more than 2.5 seconds have passed since the last notification.
			boolean notifyProgress = (counter.current % importListener.getInitializationSubStepNotifySize() == 0)
					|| (thisStepTime - counter.lastStepTime > 2500);
			if (notifyProgress) {
				counter.lastStepTime = System.currentTimeMillis();

				importListener.notifyInitializationStep(
						// label
						"datainterchange LicenceFraction",
						// step from...to
						0.4, 0.5,
						// indexes
						counter.current, counter.total);

			}
		}
	}

	/**
	 * Commits finally all to the database.
	 * 
	 * @param em
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		// Sends a final notification with the end count, then commits what remains of the open
		// transaction.
		if (importListener != null) {
			importListener.notifyInitializationStep(
					// label
					"datainterchange LicenceFraction",
					// step from...to
					0.4, 0.5,
					// indexes
					counter.current, counter.total);
		}
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Validates the entity during import. Throws an exception if the entity can not be imported.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// The cover is checked for its type, and no reference check follows.
		if (entityCover instanceof LicenceFractionCover) {
			// no reference checks for this entity
		}
	}

	/**
	 * Separate persist and mark methode call in its own transaction. The reason for this procedure is, that the entity maybe
	 * has constraints like unqiue or notnull and a possible exception is pain that stopps all other operations and that can
	 * be avoided with the separate call.
	 * 
	 * @param em
	 * @param entity
	 * @param dataInterchange
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// Uses two transactions: the first stores the entity by importMode, and the second, when a
		// marker property is set, clears the marker on all rows of the entity's class and sets it
		// on this entity's id, so at most one row carries it.
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}

		em.getTransaction().commit();

		String markerPropertyForLatestImport = this.getMarkerPropertyForLatestImport();

		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			/*
			 * mark the latest import
			 */
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// The pessimistic lock property is set before the marking transaction begins.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");

			// with the next step we make certain that the latest import is uniquely marked.
			em.getTransaction().begin();

			// The query uses the entity's simple class name as the entity name and the marker
			// property as a numeric flag of 0 or 1.
			em.createQuery(
					"update " + (entity).getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();

			em.createQuery("update " + (entity).getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
					.executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// Expects the id value to be a String; any other id type fails the cast.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Expects entities of the licence fraction entity class, as returned by the export query
		// in run.
		return new LicenceFractionCover((net.pelnono.app.pos.common.entities.LicenceFraction) entity);
	}

	protected void setLookupCaches(EntityManager em) {
	}
	
	public boolean reactsToEventType(String eventType) {
		// True only for the event type equal to the main entity name.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
