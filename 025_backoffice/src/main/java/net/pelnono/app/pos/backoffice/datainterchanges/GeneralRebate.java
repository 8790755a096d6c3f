/*
 * Moves GeneralRebate records between the "businessdata" persistence unit and files, in either
 * direction, as a worker thread. run lets only one execution proceed at a time. It calls init to
 * load the configuration, open the entity manager and open a smooks configuration chosen by
 * direction. It then either imports every file matching the configured pattern, or exports all
 * rows in id order, one file per block. Imports pass each parsed cover through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction, which commit
 * in batches. The fields em, smooks, file, out and exportPath are shared across these steps, and
 * the finally block of run releases them and returns the runner to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.GeneralRebateCover;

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
public  class GeneralRebate extends WorkerThreadRunnable {
	
	/**
	 * Gives this runner the interchange name, so it can be told apart from other runners.
	 */
	public GeneralRebate() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Opened by init for the "businessdata" unit and used by both directions. It is closed in the
	 * finally block of run, or right away when init yields no configuration.
	 */
	private EntityManager em;
	/**
	 * The stream returned by createExportFileComponents for the current export block. It is closed
	 * after each block, and again in the finally block of run whenever it has been set.
	 */
	private OutputStream file;

	/**
	 * The stream the rendered block is written to. It is closed before file in both places.
	 */
	private OutputStream out;
	/**
	 * Path of the most recently created export block file, before it is renamed.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	/**
	 * Built by init with indentation 4, UTF-8 encoding, a standalone declaration and the text/xml
	 * media type.
	 */
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open. It is passed to every import, export, report and
	 * close call on the interchange.
	 */
	private Object smooks;
	/**
	 * Chooses how each entity is stored: PERSIST, MERGE or REMOVE, and any other value stores
	 * nothing. Because the field is static, all instances share it.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(GeneralRebate.class);
	private Status exportStatus = Status.IDLE;
	/**
	 * Covers for the current export block only. The list is cleared before each block and again
	 * when run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	private static final String DATA_INTERCHANGE_NAME = "GeneralRebate";
	private static String MAIN_ENTITY_NAME = "GeneralRebate";
	/**
	 * Empty here, so persistAndMarkAsLatestImport skips its marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	private static String markerPropertyForLatestExport = "";

	@Override
	public void run() {
		// Runs without an initialization listener, so every listener notification is skipped.
		run(null);
	}

	@Override
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Without an interchange service nothing can be parsed or rendered, so run stops before
		// claiming the running state.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Lets only one run proceed at a time. A second caller just removes its progress bar and
		// leaves the active run's state alone.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// init returns null on failures it handles itself. The finally block also runs when init
		// throws, for example for a faulty smooks file, so the entity manager is closed and the
		// runner returns to idle before the exception propagates.
		try {
			configuration = init(getDirection());
		} finally {
			if(configuration == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if(configuration == null) {
			return;
		}
		
		Instant startTask = Instant.now();
		// startTask is reused by the duration logs at the end of both the success path and the
		// finally block.
		monitorStart();
		
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			
			List<net.pelnono.app.pos.common.entities.GeneralRebate> allResults = null;
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange GeneralRebate load.", 0.40, 0.45, 0, 0);
				}
				// Each matching file is processed in turn. fileURL is replaced by that file's
				// absolute path, so openStream, logging and deleteFile all target the current
				// file.
				File[] filesMatchingThePattern = getFilesMatchingThePattern(getFileURL());
				for (File f : filesMatchingThePattern) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					IEntityCover[] result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The stream's available byte count becomes the progress length for this file.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// smooks parses the whole stream into an array of covers. A null result skips
					// the database stage for this file, but post functions and error handling
					// still run.
					result = (IEntityCover[]) dataInterchange.importSource(smooks, contents,
							"GeneralRebateList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					if (result != null) {
						int numOfEntries = result.length;
						// All covers of one file share this counter and the transaction begun
						// here. doDatabaseTransactionStep commits full batches, and
						// finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, numOfEntries, importListener);
						for (IEntityCover entityCover : result) {
							doDatabaseTransactionStep(em, entityCover, counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted only when no exception has been remembered and deletion is
					// configured. Otherwise errors are reported and the file is kept.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if(isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				// EXPORT
				log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				// Serves both as the offset of the next page and as the running total of exported
				// rows.
				int cnt = 0;
				// target: all data
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.GeneralRebate> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.GeneralRebate.class);
				Root<net.pelnono.app.pos.common.entities.GeneralRebate> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.GeneralRebate.class);
				// Ordering by id keeps the pages from setFirstResult and setMaxResults consistent
				// from one query to the next while the table is unchanged.
				CriteriaQuery<net.pelnono.app.pos.common.entities.GeneralRebate> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				// Example: with 500 rows and a block size of 200, pages start at offsets 0, 200,
				// 400 and 500. The first three return 200, 200 and 100 rows, producing three
				// files, and the empty fourth page ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.GeneralRebate> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					
					if(allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty block gets its own export target, delivered as an array
						// of the path, the underlying stream and the stream to write.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						// Clearing the list here ensures each file holds only this block's covers.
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
						// 10 Byte is the estimation of length to write per element:
						setLength(count*10); 
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The whole block is rendered into memory first and only then written
							// to out as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The block file is renamed by cutting the last three characters off its
						// generated name. For example, a 12-character name keeps its first 9.
						newname = newname.substring(0, newname.length() - 3);
						Path targetExportPath = renameFile(exportPath, newname);
						// Post functions run once per exported block, not once per export.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
					else {
						// Reached on the empty page that ends the loop. It acts only when a block
						// path has already been recorded.
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported "+cnt+" records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Only an export block sets file, so an import run skips this stream cleanup.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error(DATA_INTERCHANGE_NAME+" exception:\n", e);
				}
			}
			// The smooks handle is released before the entity manager is closed. Only then is the
			// state reset, so that a later run can pass setExportRunningIfIdle.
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
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Reads the "GENERALREBATE" interchange configuration and the export and import base paths,
	 * which default to empty. It prepares the transformer and entity manager, sets the file URL
	 * for the direction and opens smooks. A null return means run should clean up and stop.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("GENERALREBATE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses half a second before setup. An interrupt only ends the pause early.
			Thread.sleep(500);
		}
		catch(InterruptedException e) {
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
			// Any failure while building the transformer or opening the entity manager returns
			// null, so run's cleanup path takes over.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}	
		
		if(direction == IDataInterchange.Direction.EXPORT) {
			// The base path and configured file name are joined with "/". An empty base path
			// therefore yields a name starting at the root.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if(direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// An import with no matching file returns null and is skipped. A
				// URISyntaxException is only logged, and setup continues.
				File[] filesMatchingThePattern = getFilesMatchingThePattern(getFileURL());
				if(filesMatchingThePattern == null || filesMatchingThePattern.length == 0) {
					log.error("datainterchange - {} Execution skipped due to missing file {}", direction.name(), getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex("GeneralRebate"));
			try {
				// The resource name follows the direction, for example
				// "smooks/GeneralRebate-import.xml" for an import.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(getClass()),
						"smooks/GeneralRebate-" + direction.toString().toLowerCase() + ".xml");
				if(direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runner as an event listener. reactsToEventType
					// then filters which events it handles.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory("GeneralRebate");
					// Reporting to an HTML file is enabled only when debug logging is on and a
					// report directory is configured.
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/GeneralRebate-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// IO and parse errors in the smooks file become an unchecked exception. It reaches
				// run, whose finally block around init cleans up.
				throw new RuntimeException(
						"The smooks configuration file smooks/GeneralRebate-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Logs the failed record with a 1-based position, so a counter.current of 0 out of 50 appears
	 * as "#1/50". It then builds a message according to the exception type, sends it to the
	 * monitor and remembers the exception, so that run reports errors and keeps the source file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error(MAIN_ENTITY_NAME+" #{}/{}: ", currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String errorMessage = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					errorMessage = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}				
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				errorMessage = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator()
							+ "{1}" + System.lineSeparator(),
							exception.getMessage(),
							entityCover.getClass().getCanonicalName());
			}											
		} else {
			if (log.isErrorEnabled()) {
				errorMessage = MessageFormat
						.format("The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator()
								+ "{0}" + System.lineSeparator(),
							entityCover.getClass().getCanonicalName());
			}
		}
		if(errorMessage != null) {
			log.error(errorMessage);
			monitorError(errorMessage);
		}
		rememberException(exception);
	}
	
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	/**
	 * Clearing the persistence context first drops entities left over from earlier work. An empty
	 * import is reported to the monitor, but a counter is still returned and the transaction stays
	 * open for finishDatabaseTransaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange GeneralRebate", 0.40, 0.50, counter.current,
					counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {		
		// The batch size is taken from the interchange service for this entity on every call.
		int blocksize = dataInterchange.getNumberOfEntriesToImport("GeneralRebate");
		// Commits before each full batch. With a batch size of 100, this happens before the 101st
		// and the 201st cover, never before the first.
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

		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}
			else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}
			else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}						
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// After every 42 covers, the thread sleeps 200 ms.
		if (counter.current % 42 == 0) {
			// give other thread a chance to get work done:
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener hears about progress whenever the count reaches a multiple of its sub-step
		// size, or when more than 2.5 seconds have passed since the last notice.
		if (importListener != null && (counter.current
				% importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange GeneralRebate", 0.40, 0.50, counter.current,
					counter.total);
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange GeneralRebate", 0.4, 0.5, counter.current,
					counter.total);
		}
		// The final commit passes true, unlike the batch commits in doDatabaseTransactionStep, and
		// covers every remaining cover up to counter.current.
		commitToDatabase(entityManager, true, counter.current);
	}
	
	/**
	 * A MissingReferenceException thrown here is caught in doDatabaseTransactionStep and reported
	 * by logImportException with the exception's own message.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isGeneralRebateCover = entityCover instanceof GeneralRebateCover;
	}
	
	/**
	 * Stores one entity in its own transaction according to importMode. Afterwards, if a marker
	 * property is named and the mode is not REMOVE, a second transaction clears the flag on every
	 * row whose marker is 1 and sets it on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity theEntity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			entityManager.persist(theEntity);
		}
		else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, theEntity);
		} 
		else if(importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(theEntity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		// This local shadows the static field with the getter's value, which is the same empty
		// string here.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic lock property is set before the two marker updates are run in the
			// new transaction.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + theEntity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
			.executeUpdate();
			entityManager.createQuery("update " + theEntity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", getId(theEntity))
			.executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}
	
	protected String getId(IEntity theEntity) {
		// The id value must be a String or null, since it is cast without a check.
		return (String) EntityUtils.getIdValue(theEntity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be a GeneralRebate entity, because it is cast before being wrapped in
		// its cover.
		return new GeneralRebateCover((net.pelnono.app.pos.common.entities.GeneralRebate)entity);
	}
	
	protected void setLookupCaches(EntityManager entityManager) {				
	}
	
	/**
	 * Handles only events whose type is exactly the main entity name "GeneralRebate".
	 */
	@Override
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}}
