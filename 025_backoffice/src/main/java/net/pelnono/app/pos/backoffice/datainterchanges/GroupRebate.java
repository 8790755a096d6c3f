/*
 * Moves GroupRebate entities between the business database and files through a data interchange
 * service, in either direction. The run method checks for the service, claims the running state,
 * and calls init to read the configuration, open an entity manager and open the direction's
 * transformation config. It then either imports each matching file or exports the table in pages.
 * An import turns each file into an array of covers and stores them through
 * startDatabaseTransaction, one doDatabaseTransactionStep per cover and finishDatabaseTransaction.
 * The entity manager, interchange handle, export streams and cover list are instance fields, set
 * by init and run and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.GroupRebateCover;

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
 * Runs as a worker thread: the no-argument run delegates to run(listener), and all work happens
 * inside that single call.
 */
public class GroupRebate extends WorkerThreadRunnable {

	/* ------------------------------------------------------ */

	//
	// VALUES TO BE MODIFIED FOR CUSTOM IMPLEMENTATION
	//
	// setting the datainterchange name
	private static final String DATA_INTERCHANGE_NAME = "GroupRebate";

	// The getName method will return the name of the worker thread
	// in logging events and monitoring.
	// Please adjust the worker name here!
	public GroupRebate() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}
	
	// main root entity name, used for event matching and error logging
	private static String MAIN_ENTITY_NAME = "GroupRebate";

	// This is to evaluate the fixed way for importing.
	// By assigning something else than MERGE the import mode will change respectively
	// (PERSIST or REMOVE), the default is defined here
	private static String importMode = "MERGE";

	/* ------------------------------------------------------ */

	private static final Logger log = LoggerFactory.getLogger(GroupRebate.class);

	/**
	 * The import marker is read back by persistAndMarkAsLatestImport through its getter; a
	 * non-null, non-empty value names the property that flags the latest imported row.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	// ------------------------

	private EntityManager em;
	/**
	 * Set together from createExportFileComponents for each exported page; run closes out before
	 * file, and the finally block checks only file before closing both.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the path of the most recently created export file; the terminating empty page uses it,
	 * and getExportPath exposes it.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/**
	 * Built and configured in init on every run; the factory above is shared by this instance.
	 */
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to importSource, exportSource
	 * and setEntityManager, and it is released by close in run's finally block.
	 */
	private Object smooks;
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
	/**
	 * Reused for each export page: cleared before a page is filled, and again in run's finally
	 * block and in finalize.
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
	

	/**
	 * Drops the cover list and the removed-entity bookkeeping when the instance is finalized.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		this.clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// With a null listener, every initialization-progress notification in the import path is
		// skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the running state is claimed, so nothing needs to be reset here.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// If the switch from idle to running fails, another call is still active on this instance,
		// and this call returns after removing its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// ------------ prepare ---------------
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

		// ------------ open transactions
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
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40, 0.45, 0, 0);
				}

				// The configured file URL may match several files; each one is processed in turn,
				// and setFileURL is updated so that getFileURL and getFilePath refer to the
				// current file.
				File[] files = getFilesMatchingThePattern(getFileURL());

				for (final File file : files) {
					setFileURL(Paths.get(file.toURI()).toAbsolutePath().toString());
					// Hook for subclasses, run once per file before it is transformed.
					setLookupCaches(em);
					Object result = null;

					Instant start = Instant.now();

					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10);

					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					
					// Transforms the stream with the config opened in init, using the result name
					// GroupRebateList and UTF-8; a non-null result is treated as an IEntityCover
					// array.
					result = dataInterchange.importSource(smooks, contents, "GroupRebateList", "UTF-8");
					
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file share one counter; commits happen inside the
						// steps at each block boundary and once more in finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}

					// The post hook runs for every file, even when the transformation returned
					// nothing. Remembered exceptions trigger reportErrors; otherwise the file is
					// deleted if that is configured.
					this.executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}

				} // for
			} else {

				// ===================================================================
			
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				
				 // For scrollable resultset
				CriteriaBuilder criteriaBuilder = this.em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.GroupRebate> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.GroupRebate.class);
				Root<net.pelnono.app.pos.common.entities.GroupRebate> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.GroupRebate.class);
				// Ordering by id keeps the offset windows stable, so consecutive pages neither
				// overlap nor skip rows while the table is unchanged.
				CriteriaQuery<net.pelnono.app.pos.common.entities.GroupRebate> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				
				int cnt = 0;	
				List<net.pelnono.app.pos.common.entities.GroupRebate> allResults = null;
				// With a block size of 500 and 1200 rows, the pages start at offsets 0, 500 and
				// 1000 (the last holds 200 rows). A fourth, empty page ends the loop with cnt at
				// 1200, after three files have been written.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.GroupRebate> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						
						// ---------------- prepare for export -----
						Object[] data = createExportFileComponents();
						// Every non-empty page gets its own new export file.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						// for scrollable resultset
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// The interchange renders the whole page into memory, and the text is then
						// written as UTF-8 in a single call.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// The streams are closed before the rename so that the file is complete
						// under its final name. The rename cuts the last three characters, so a
						// 20-character name keeps its first 17.
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						this.executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString() );
						updateProgressBar(count);
						
					} else { // all exported, allResult is empty now
						// Reached only on the empty page that ends the loop; exportPath is null
						// here only if no page has been written by this instance.
						if (exportPath != null) {
							deleteFile(exportPath,"EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
				
			

			} // else export

			// --- success ( end of run opened transaction )
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			this.reportErrors();
			setExecutionFailed(true);
		} finally {

			// Both streams are assigned in the same step, so a non-null file implies out is set as
			// well.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}

			// Cleanup always runs: it releases the interchange handle and the entity manager,
			// marks the run done and idle so that a later call can claim it, and clears the
			// covers.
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
			this.clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}

	}
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Reads the interchange settings under the key GROUPREBATE, and reads the import and
		// export base paths from the DATAINTERCHANGE section.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("GROUPREBATE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Waits 500 ms before setup; if the sleep is interrupted, setup simply continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// A failure here or while opening the entity manager returns null, and run then cleans
			// up and returns.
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

			// The entity manager comes from the businessdata persistence unit and belongs to this
			// instance until run's finally block closes it.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export file URL is the export base path joined to the configured export file
			// name.
			this.setFileURL(expBasePath + "/" + configuration.getExportFilename());

		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Checks for import files early: if none match, init returns null and run ends
				// before monitoring starts. A URISyntaxException is only logged, and setup goes
				// on.
				File[] files = this.getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		// check for available smooks interchanges
		IDataInterchange dataInterchange = getDataInterchange();

		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			
			try {
				smooks = dataInterchange.open(
											FrameworkUtil.getBundle(this.getClass()), 
											"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");

				
				if( direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this instance for events; reactsToEventType then
					// filters them by the main entity name.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);

				// if reporting is on, the report file name will be set here
				if (log.isDebugEnabled()) {
					// The report is considered only when debug logging is on; an export with a
					// report directory of r writes r/GroupRebate-export-report.html.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME +"-" 
										+ direction.toString().toLowerCase() + "-" 
										+ "report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				// IO and parse errors become a RuntimeException, which run's prepare block handles
				// by closing the entity manager and resetting to idle.
				throw new RuntimeException("The smooks configuration file " + "smooks/" + DATA_INTERCHANGE_NAME 
											+ "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and after each exported page, with the live entity
	 * manager.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// override this for adding a operation after each module
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// Positions are logged 1-based, so a failure at index 4 of 10 appears as #5/10.
		log.error(MAIN_ENTITY_NAME + " #{}/{}: ", currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;

		if (exception instanceof javax.validation.ConstraintViolationException) {
			javax.validation.ConstraintViolationException constraintViolationException = (javax.validation.ConstraintViolationException) exception;

			for (ConstraintViolation<?> violation : constraintViolationException.getConstraintViolations()) {
				Object value = violation.getInvalidValue();

				// The detailed message is built only when error logging is enabled. The exception
				// is still remembered, which makes run call reportErrors and keep the file.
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
		rememberException(exception);
	}

	/**
	 * Hook called for each cover before it is validated and stored.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	};

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from earlier work, so that the one transaction begun
		// here starts from an empty context; commitToDatabase ends it.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();

		counter.total = entityCoverListSize;

		// An empty result is reported to the monitor, but the transaction is still begun and later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current,
					counter.total);
		}
		
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		
		// Commits before a cover whose index is a positive multiple of the block size. With a
		// block size of 100 and 250 covers, commits happen before covers 101 and 201, and
		// finishDatabaseTransaction commits the last 50.
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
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
			this.validateEntity(entityCover);
			// The static importMode is MERGE, so covers are merged into existing entities; any
			// value other than the three listed stores nothing.
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")) {
				this.removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failing cover is logged and remembered, and the loop carries on with the next one.
			this.logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;
		// pause briefly every 42 records
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();

		if (importListener != null) {
			// Notifies when the count reaches a multiple of the listener's sub-step size, or when
			// more than 2500 ms have passed since the last notification.
			if (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0)
					|| ((thisStepTime - counter.lastStepTime) > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.400, 0.500, counter.current,
						counter.total);
			}
		}

		
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.400, 0.500, counter.current,
					counter.total);
		
		// The final commit stores whatever remains after the last block boundary.
		this.commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCover = entityCover instanceof net.pelnono.app.pos.backoffice.datainterchange.covers.GroupRebateCover;
	}

	/**
	 * Stores one entity in its own committed transaction. If a marker property is set and the mode
	 * is not REMOVE, a second transaction clears the marker on every row flagged 1 and then sets
	 * it on this entity's id.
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
			// Merging first makes a detached entity managed, which remove requires.
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		final String markerPropertyForLatestImport = this.getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// pessimistic lock mode on
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", this.getId(entity)).executeUpdate();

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
		// The cast fails with a ClassCastException if the entity's id is not a String.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Used on each exported row; the cast requires the entity to be the common GroupRebate
		// entity type.
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.GroupRebateCover(
				(net.pelnono.app.pos.common.entities.GroupRebate)entity);
	}
	protected void setLookupCaches(EntityManager entityManager) {
		// override this for local lookup cache efforts
	}

	public boolean reactsToEventType(String eventType) {
		// The comparison is exact and case-sensitive, and a null event type gives false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
