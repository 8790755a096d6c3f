/*
 * Moves ExclusiveProductGroup records between files and the database on a worker thread, importing
 * or exporting depending on the configured direction. run first claims the export-running status.
 * init then reads the configuration, opens an entity manager and a smooks instance, and returns
 * null when the run must be skipped. An import parses each matching file into an array of covers
 * and passes them through startDatabaseTransaction, then doDatabaseTransactionStep for each cover,
 * then finishDatabaseTransaction, in that order. An export pages through the table by id, wrapping
 * each block in covers held in the shared entityCoverList and writing each block to its own file,
 * and the finally block of run closes the resources and resets the state.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ExclusiveProductGroupCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductsExclusiveGroupCover;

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

/*
 * Runs the ExclusiveProductGroup datainterchange import or export in a separate thread.
 * It configures the datainterchange services, moves the records between the files
 * and the database and handles the shutdown.
 */
public class ExclusiveProductGroup extends
		WorkerThreadRunnable {

	/**
	 * Used as the worker name, the upper-cased configuration key, part of the smooks configuration
	 * file name and the prefix of every log line.
	 */
	private static final String DATA_INTERCHANGE_NAME = "ExclusiveProductGroup";

	/** the name of the entity class to be imported using smooks */
	private static String MAIN_ENTITY_NAME = "ExclusiveProductGroup";
	
	/** the entity import mode in the list {"PERSIST", "MERGE", "REMOVE"} */
	private static String importMode = "MERGE";

	/** The LOG. **/
	private final static Logger log = LoggerFactory
			.getLogger(ExclusiveProductGroup.class);
	
	/**
	 * Returned by getMarkerPropertyForLatestImport; persistAndMarkAsLatestImport runs its marker
	 * updates only when the value is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Names the worker after the data interchange so that its log lines and threads can be
	 * identified.
	 */
	public ExclusiveProductGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/** EntityManager access for import and/or export. **/
	private EntityManager em;
	
	/** export file resources after creation. **/
	private OutputStream file;
	/**
	 * out is the stream each export block is written to, and file is the underlying file stream;
	 * both come from createExportFileComponents for every block and are closed in that order.
	 */
	private OutputStream out;

	/** export path after creation for renaming after writes. **/
	private Path exportPath;

	/** Factory to create a Transformer that can pass SAX ContentHandler events */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/** Transformer is a copying class */
	private Transformer transformer;

	/** instance of smooks. */
	private Object smooks;

	/**
	 * Starts as IDLE and is only read and written through the two accessors below.
	 */
	private Status exportStatus = Status.IDLE;

	/** shared entity list for import and export */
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

	/**
	 * Performs the same clean-up as the end of run, so that covers and removed entities are not
	 * held once the object is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Runs without an import listener, so no initialization-step notifications are sent during an
	 * import.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * This is the executable part of the data interchange. As it is started in a new Thread it handles the needed configuration
	 * and runs the import or the export depending on the configured direction.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Without the service nothing is configured, and the status is left untouched.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Ensures that only one run is active at a time; it returns before init, so no entity
		// manager or smooks instance is opened.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// The finally block also runs when init throws, for example the RuntimeException for a
		// broken smooks file, so the entity manager is closed and the status is reset before the
		// exception leaves run.
		try {
			configuration = init(getDirection());
		} finally {
			if (configuration==null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if (configuration==null) {
			return;
		}
		// Timing starts only after a successful init, so the configuration delay is not part of
		// the logged duration.
		Instant startTask = Instant.now();

		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				// Each file matching the configured pattern is imported in turn, and the file URL
				// is overwritten with its absolute path so that later getFileURL and getFilePath
				// calls refer to the current file.
				for (File matchedFile : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(matchedFile.toURI()).toAbsolutePath().toString());
					// Lookup caches are set again for every file against the same entity manager.
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The progress length is taken from the bytes the stream reports as available
					// before parsing starts.
					setLength(contents.available());
					setAvgElementSize(10);  // approximately
					monitorProgress("going to import "+contents.available() + " Bytes from file "+getFileURL().getPath());
					// The result is an array of covers for the main entity, cast below; a null
					// result skips the database work for this file.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME+"List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
						Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// Every cover of one file runs inside the transaction begun here, which is
						// committed in blocks by each step and finally by
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = this.startDatabaseTransaction(em, resultLength, importListener); 
						for (int resultIndex = 0; resultIndex < resultLength; resultIndex++) {
							this.doDatabaseTransactionStep(em, ((IEntityCover[]) result)[resultIndex], counter, importListener, dataInterchange);
						}
						this.finishDatabaseTransaction(em, counter, importListener);
					}
					// Post functions run for every file, even when the parser returned nothing.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions are collected through rememberException, for example by
					// logImportException, and a file is deleted only when none are present.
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
				// export the complete database table in blocks
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.ExclusiveProductGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.ExclusiveProductGroup.class);
				Root<net.pelnono.app.pos.common.entities.ExclusiveProductGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.ExclusiveProductGroup.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.ExclusiveProductGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.ExclusiveProductGroup> allResults = null;
				// For example, 250 rows with a block size of 100 give queries at offsets 0, 100
				// and 200, which write three files, and a fourth query at 250 that returns no rows
				// and ends the loop.
				int numOfEntries = configuration.getExportBlocksize(); 
				monitorProgress("going to export in blocks of "+numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.ExclusiveProductGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt); 
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					Path targetExportPath = null;
					if (allResults != null && allResults.isEmpty() == false) {
						String msg = "";
						final int count = allResults.size();
						cnt += count;
						// The array holds the export path, the file stream and the output stream,
						// at positions 0 to 2.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						// The shared list is cleared for each block, so each file contains only
						// the rows of its own block.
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
						// The length is ten units per record with an element size of one, which
						// gives the progress bar a scale for this block.
						setLength(count*10); // arbitrary
						setAvgElementSize(1); // approximately
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The serialized block is encoded as UTF-8 to match the encoding set on
						// the transformer.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The file is renamed to its name without the last three characters; a
						// name of 12 characters keeps its first 9.
						targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						msg = "exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString();
						monitorProgress(msg);
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size()!=0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration
					.between(startTask, endTask));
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
			// file is non-null once any export block has been opened, so its streams are closed
			// here as well as inside the loop.
			if (file!=null) {
				try {
						out.close(); // result file resource for export
						file.close(); // result file resource for export
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				} 
			}
			if (dataInterchange!=null) {
				dataInterchange.close(smooks);
			}
			if (em!=null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			// Resetting the status lets the next run pass the setExportRunningIfIdle guard.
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
	 * Reads the interchange configuration and the base paths, prepares the transformer,
	 * the entity manager, the file url and the smooks instance.
	 *  
	 * @param direction
	 * @return the configuration or null if the execution has to be skipped
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the upper-cased interchange name.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		// Waits half a second before the setup; an interrupt is ignored and the setup continues.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}				
		try {
			// The transformer is set to indent by four spaces, write UTF-8, declare standalone and
			// use the text/xml media type.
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
			// Any exception up to here makes init return null, so run closes the entity manager
			// and resets the status.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export file URL is the export base path, a slash and the configured export file
			// name.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// the import file needs to exist before executing datainterchange import
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// If no file matches the import pattern, null is returned and run skips the
				// execution after cleaning up.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
				
			} catch (URISyntaxException e) {
				// A malformed URI is only logged, and init continues and returns the
				// configuration.
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();;
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// With the default enum toString, an import loads
				// smooks/ExclusiveProductGroup-import.xml from this bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/"+DATA_INTERCHANGE_NAME
						 +"-"+ direction.toString().toLowerCase() +".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for events, which reactsToEventType then
					// filters by the main entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// Report writing happens only when debug logging is on and the service returns
					// a non-empty report directory.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME
								+ "-"
								+ direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);

					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A broken smooks file becomes an unchecked exception, which run's finally around
				// init handles before the exception propagates.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME
						 + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");

			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}



	/**
	 *
	 * @param direction
	 * @param entityManager 
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}


	/**
	 * Generate the log statements for the import error (duplicate insert e.g). 
	 * 
	 * @param entityCover
	 * @param e
	 * @param currentNumberOfRecords 
	 * @param totalNumberOfRecords 
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record index is shown one-based, so a failure at counter 0 of 10 is logged as #1/10.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, e);
		String msg = null;
		if (e instanceof javax.validation.ConstraintViolationException) {
			javax.validation.ConstraintViolationException cvExc = (javax.validation.ConstraintViolationException)e;
			// Each constraint violation is formatted with its bean, property path, invalid value
			// and message.
			for (ConstraintViolation<?> cv : cvExc.getConstraintViolations()) {
			  Object value = cv.getInvalidValue();
			  if (log.isErrorEnabled()) {
			    msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
			  }
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				msg = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" +  System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				msg = MessageFormat
						  .format(
						    "The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" +  System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		// Every exception is remembered, whatever its type, so run reports errors for the file and
		// does not delete it.
		rememberException(e);
	}


	/**
	 * add the blob content to the referencing entity
	 * 
	 *  @param entityCover always the MAIN_ENTITY to be imported
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	
	/**
	 * presets the data interchange counter and starts the transaction
	 * @param entityManager
	 * @param entityCoverListSize
	 * @param importListener
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches the entities from earlier files, so the new transaction starts with an
		// empty persistence context.
		entityManager.clear(); // clear the cache
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is only reported; the transaction is still begun and later committed by
		// finishDatabaseTransaction.
		if (counter.total == 0) {
			String msg = "no data found after import!";
			monitorError(msg);
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * handles the database roundtrip and potentially possible exceptions without loosing other entries
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// The commit size comes from the service; with 100, intermediate commits happen when
		// counter.current reaches 100, 200 and so on, before that record is handled, and never at
		// 0.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);

			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// Blobs are attached before validation, so the entity is complete when it is checked and
		// stored.
		addBlobs(entityCover);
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

		// pause briefly every 42 records
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		
	}

	/**
	 * finishes and commits the entityManager
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 * */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener ) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		// The final commit passes true, unlike the intermediate commits in
		// doDatabaseTransactionStep, which pass false.
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Validate the passed entityCover.
	 * @param entityCover 
	 * @throws MissingReferenceException if any exception may occur during validation 
	 */
	protected void validateEntity(IEntityCover entityCover)
			throws MissingReferenceException {
		boolean isExclusiveProductGroupCover = entityCover instanceof ExclusiveProductGroupCover;
		boolean isProductsExclusiveGroupCover = entityCover instanceof ProductsExclusiveGroupCover;
	}

	/**
	 *  persists and sets the entity status to 1 (latest loaded)
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Handles one entity in its own transaction, separate from the batch path used by run.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// Merging first makes the entity managed, which the remove call needs for a detached
			// entity.
			entityManager.remove(entityManager.merge(entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set on the entity manager before the marker
			// transaction, so it applies to the update queries below.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// First resets the marker from 1 to 0 on every row of the entity's table, then sets it
			// to 1 on the row with this entity's id, so only the latest import carries the mark.
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set "+
    		markerPropertyForLatestImport +" = 0 WHERE "+
    		markerPropertyForLatestImport +" = 1").executeUpdate();
			entityManager.createQuery("update "+entity.getClass().getSimpleName()+" set "+
            markerPropertyForLatestImport+" = 1 where id= :id")
    				.setParameter("id", getId(entity))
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

	protected String getId(IEntity entity) {
		// The id is cast to String, so an entity with an id of another type throws
		// ClassCastException here.
		return (String) EntityUtils.getIdValue(entity);
	}

	
	/**
	 * Wrap the entity inside the cover object.
	 * @param entity 
	 * @return cover object
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// Export covers are built from the common entity class, so any entity of another class
		// throws ClassCastException.
		return new ExclusiveProductGroupCover((net.pelnono.app.pos.common.entities.ExclusiveProductGroup)entity);
	}


	/**
	 * Set lookup caches where needed.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		
	}

	public boolean reactsToEventType(String eventType) {
		// The match is exact and case-sensitive against the main entity name.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
	
	
}
