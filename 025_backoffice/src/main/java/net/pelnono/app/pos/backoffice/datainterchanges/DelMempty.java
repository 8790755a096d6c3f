/*
 * Runs the DelMempty data interchange for Mempty entities on a worker thread. On import it reads
 * every matching file and removes the matching records from the businessdata database; on export
 * it writes all records out to files, one block at a time. run claims the running state and calls
 * init to prepare the configuration, entity manager and smooks handle. It then takes the import or
 * export branch, and its finally block closes the streams, the smooks handle and the entity
 * manager and returns to idle. The em, smooks, stream and cover list fields are per-run state, so
 * init must succeed before any other step uses them.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MemptyCover;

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
 * This class realizes the runnable for doing the datainterchange
 * 
 */
public class DelMempty extends WorkerThreadRunnable {

	/**
	 * Used as the worker name, in every log line, and as the key for the block size, superindex
	 * and report-directory lookups on the data interchange provider.
	 */
	private final static String DATA_INTERCHANGE_NAME = "DelMempty";

	/**
	 * the constructor with initialization parameters.
	 */
	public DelMempty(){
		// setName runs after the static logger is ready, because static fields are initialized
		// before any constructor executes.
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/*
	 * defaults
	 */
	private static String MAIN_ENTITY_NAME = "Mempty";
	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport. With
	 * "REMOVE", imported records are deleted rather than persisted or merged.
	 */
	private static String importMode = "REMOVE";
	private static final Logger log = LoggerFactory.getLogger(DelMempty.class);
	/**
	 * An empty marker makes persistAndMarkAsLatestImport skip the marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened in init from the businessdata factory and closed in run's finally block, or in run's
	 * init guard when init fails.
	 */
	private EntityManager em;
	/**
	 * The raw file stream of the current export block. A non-null value makes run's finally block
	 * close both out and file.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory =
		TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open. It is passed to import, export,
	 * setEntityManager, enableReport and close, so it is only valid between init and run's finally
	 * block.
	 */
	private Object smooks;
	/**
	 * Not changed by run; the running and idle state is driven through setExportRunningIfIdle and
	 * setExportIdle instead.
	 */
	private Status exportStatus = Status.IDLE;

	/**
	 * A list containing all created transfer objects.
	 */
	private List<IEntityCover> entityCoverList 		= new ArrayList<IEntityCover>();

	/**
	 * @return the exportStatus
	 */
	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * @param exportStatus the exportStatus to set
	 */
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * @return the markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		// persistAndMarkAsLatestImport reads the marker through this getter, so an override can
		// supply a different marker property.
		return markerPropertyForLatestImport;
	}

	/**
	 * This is called by the garbage collector.<br>
	 * Its removes all entities from the removal list
	 * and clear all lists.
	 */
	@Override
	protected void finalize(){
		/* remove entities which are on the removal list
		 * as they are not available for GC.
		 */
		entityCoverList.clear();
		// The cover list is cleared first so that wrapped entities no longer hold references
		// before the removal list is emptied.
		clearRemovedEntities();

		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Passes no listener, so no initialization steps are reported during this run.
		run(null);
	}

	/**
	 * Leaves early without doing any work when no provider is present, when another run is active,
	 * or when init returns null. In the last two cases the progress bar is removed first.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Get the DIS provider for this type of datainterchange
		IDataInterchange   			dataInterchange;
		

		dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}
		// Returning here must not reset the idle state, because the run already in progress still
		// owns it.
		if (setExportRunningIfIdle() == false) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}		

		DataInterchangeConfiguration configuration = null;

		// init can return null or throw a RuntimeException for a broken smooks file. In both cases
		// this finally block closes the entity manager and resets to idle before returning or
		// propagating, because run's main try block has not started yet.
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
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			// Any direction other than IMPORT takes the export branch below.
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange DelMempty load.", 0.4, 0.45, 0, 0);
				}
				// One configured file name may match several files. Each match is imported in turn
				// with the same entity manager and smooks handle.
				File[] list = getFilesMatchingThePattern(getFileURL());
				
				for (File f : list){
					// The file URL is reset for each match, so getFileURL and getFilePath refer to
					// the current file inside the loop.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					// evaluate result object
					Object result = null;
					/* execute the import */
					Instant start = Instant.now();
					
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					// The available byte count sets the progress length. With an average element
					// size of 10, a 5000-byte file is shown as about 500 elements.
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress(new StringBuilder("going to import ").append(contents.available()).append(" Bytes from file ").append(getFileURL().getPath()).toString());
					// The result is either null or an array of entity covers; the cast below
					// depends on this.
					result = dataInterchange.importSource(smooks, contents, "MemptyList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();					
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
	
					if (result != null) { /* import successful */
						int resultLength = ((IEntityCover[])result).length;
						// All covers of one file share one transaction, with intermediate commits
						// every block size records inside doDatabaseTransactionStep.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					// Post functions run even when the parse returned null.
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
	
					// A file is deleted after import only when no exception has been remembered;
					// otherwise the errors are reported and the file is kept.
					if (!getExceptions().isEmpty()) { /* errors */
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				//  Create CriteriaBuilder
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
		
				// Create CriteriaQuery
				CriteriaQuery<net.pelnono.app.pos.common.entities.Mempty> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.Mempty.class);
		
				// from
				Root<net.pelnono.app.pos.common.entities.Mempty> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.Mempty.class);
				// Sorting by id gives a stable order, so the offset-based pages below neither skip
				// nor repeat records between blocks.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Mempty> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
		
				// create query
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Mempty> allResults = null;
				// Page size per export file. For example, 2500 records with a block size of 1000
				// produce pages of 1000, 1000 and 500, and a fourth empty page ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress(new StringBuilder("going to export in blocks of ").append(numOfEntries).append(" records").toString());
				// Each pass reads one page starting at cnt, the number of records already
				// exported.
				while (true) {
					TypedQuery<net.pelnono.app.pos.common.entities.Mempty> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if ((allResults != null) && !allResults.isEmpty()) {
			
						int count = allResults.size();
						// cnt is advanced before writing, so progress messages report the running
						// total including this block.
						cnt += count;
						// open the export file in a separate method
						Object[] data = createExportFileComponents();
						// The first element is the file path, the second the raw file stream and
						// the third the stream actually written to.
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];
		
						// The cover list holds only the current block, which keeps memory bounded
						// by the block size.
						entityCoverList.clear(); // clear transfer objects
						// loop over all entities
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'",
										EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
		
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for export counts each record as 10 length units, with an
						// element size of 1.
						setLength(count * 10);
						setAvgElementSize( 1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
		
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// A copy of the cover list is handed to the exporter as a Vector. The
							// whole block is serialized into memory before anything is written to
							// disk.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
		
						// Both streams are closed here so that the file is complete before it is
						// renamed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// rename file by stripping the last three characters of its name
						String newname = exportPath.getFileName().toString();
						// The last three characters of the written file name are dropped. For
						// example, a 10-character name becomes its first 7 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress(new StringBuilder("exported ").append(cnt).append(" records so far to file ").append(targetExportPath.toAbsolutePath().toString()).toString());
						updateProgressBar(count);
					} else  if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
		
					// Only an empty or null page stops the loop, so a full final page costs one
					// extra query.
					if ((allResults == null) || (allResults.size() == 0))	{
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress(new StringBuilder("finally exported ").append(cnt).append(" records").toString());
						break;
					}
				}
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME, getDirection().name(),Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// out is closed together with file, because both are assigned at the same time in the
			// export loop.
			if (file != null) {
                try {
					out.close();
					file.close();
				} catch (IOException e) {
	                log.error("{} exception:\n", DATA_INTERCHANGE_NAME,e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();  // return back to factory
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			
			// Marked done before going idle, so a waiting caller sees completion before a new run
			// can claim the running state.
			setExecutionDone(true);

			setExportIdle();
			
			entityCoverList.clear();
			
			/* remove entities which are on the removal list */
			clearRemovedEntities();
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the transformer or entity manager cannot be set up, or when no import file
	 * matches. run treats null as a reason to stop.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration;
		// The base paths default to an empty string, which makes the file URL start with "/"
		// followed by the configured file name.
		configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELMEMPTY", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		// An interruption during this pause is swallowed, and initialization continues.
		try {
			Thread.sleep(500);	// sleep 500 ms
		} catch (InterruptedException ie) {}

		/* prepare formatting of the xml output file */
		try {
			// Any failure in this block, including entity manager creation, is logged and returns
			// null.
			transformerFactory.setAttribute("indent-number", 4);
			transformer =
			transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// Progress starts as indeterminate until run sets a length from the file size or
			// record count.
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			// open the EntityManager;
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
							
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		// Create the name of the export file
		if (direction == IDataInterchange.Direction.EXPORT) {
			// create export file name
			setFileURL(expBasePath	+ "/"
					+ configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// A URISyntaxException from the pattern lookup is only logged, so init still returns a
			// configuration.
			try {
				setFileURL(impBasePath + "/"
						+ configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// An import with no matching files is skipped here, so run never opens a stream
				// for a missing file.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				log.error("", e1);
			}
		}
		
		// Without a provider, smooks stays unset and run's own null check stops the run.
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			/*
			 * prepare the smooks transformation
			 */
			try {
				// The smooks configuration is loaded from this bundle, for example
				// smooks/DelMempty-import.xml for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/DelMempty-" + direction.toString().toLowerCase()	+ ".xml");
				// Only imports register this runnable as the event listener for parse events.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				// Smooks receives the same entity manager that run later uses for the database
				// transaction.
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) { // reporting only in debug mode
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// A report is written only in debug mode and only when a report directory is
					// configured, for example directory/DelMempty-export-report.html.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// init runs before run's try block, so run closes the entity manager and resets the
				// running state itself before passing this exception on.
				throw new RuntimeException("The smooks configuration file smooks/DelMempty-" + direction.toString().toLowerCase()	+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}
	/**
	 * @return the exportPath
	 */
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * You can override this method to add custom logic
	 *
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, javax.persistence.EntityManager em) {
		// empty
	}

	/**
	 * Logs the failed record and remembers the exception on every call. The monitor message is
	 * built only when error logging is enabled.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown 1-based; current 0 of 20 is printed as #1/20.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords+1), totalNumberOfRecords, e);
		String message = null;
		// Constraint violations are formatted with the bean, property path, invalid value and
		// message. Missing references report the exception text, and any other exception is
		// reported as a possible duplicate.
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException)e).getConstraintViolations()) {
				Object value = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), value, constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}{1}{2}{3}",
						e.getMessage(), System.lineSeparator(), entityCover.getClass().getCanonicalName(), System.lineSeparator());
			}
		}
		else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice.{0}{1}{2}",
					System.lineSeparator(), entityCover.getClass().getCanonicalName(), System.lineSeparator());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// empty
	}

	/**
	 * em.clear detaches entities left from earlier files, so the new transaction starts with an
	 * empty persistence context.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();

		counter.total = entityCoverListSize;
		// A total of zero reports an error to the monitor, but the empty transaction is still
		// begun and later committed.
		if(counter.total  == 0)
			monitorError("no data found after import!");

		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress(new StringBuilder("found ").append(counter.total).append(" entries to persist..").toString());
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelMempty", 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * Handles one cover. A failing record is logged and remembered, but it is still counted and
	 * does not stop the loop.
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		/* store in database */
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before every positive multiple of the block size. With a block size of 500,
		// commits happen before records 500, 1000 and so on. A block size of zero would make the
		// modulo throw ArithmeticException outside the try below.
		if (((counter.current % blocksize) == 0) && ((counter.current > 0))) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// The blob hook runs before validation, so it can fill the entity before validation and
		// removal.
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			// With importMode fixed to "REMOVE", only the removeEntity branch runs.
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances whether or not the record succeeded, so commit and notify positions
		// follow input order.
		counter.current++;
		// After every 42nd record the thread sleeps 200 ms. An interruption is ignored.
		if ((counter.current % 42) == 0) {		// pause briefly every 42 records
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified on each multiple of its sub-step size, or when more than 2500
		// ms have passed since the last notification.
		if ((importListener != null) && (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0) || ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange DelMempty", 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final notification with the end count, then performs the final commit.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelMempty", 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Subclasses can override this to throw MissingReferenceException, which
	 * doDatabaseTransactionStep logs per record.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMemptyCover = entityCover instanceof MemptyCover;
	}
	
	/**
	 * Stores a single entity in its own committed transaction. It then optionally moves the
	 * latest-import marker in a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(javax.persistence.EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			// The entity is merged first so that a detached instance becomes managed before it is
			// removed.
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		// This local variable shadows the static field and is read through the overridable getter.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker is moved only for persist or merge modes with a non-empty marker. With the
		// defaults of "REMOVE" and an empty string, this block is skipped.
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport !=null) && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// All rows of the entity's class are reset from 1 to 0 first. Then only this entity's
			// id is set to 1, so exactly one row carries the marker after commit.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
				.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * Get the id from the entity.
	 * 
	 * This works for all uuid based Ids.
	 * You can override this if you want to use another id
	 * 
	 * @param entity
	 * @return the id of the entity as string
	 */
	protected String getId(IEntity entity) {
		// Throws ClassCastException if the id value is not a String.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Only Mempty entities can be wrapped; any other IEntity fails the cast.
		return (new MemptyCover((net.pelnono.app.pos.common.entities.Mempty) entity));
	}

	protected void setLookupCaches(EntityManager em) {
		// empty
	}

	/**
	 * You can override this method to alter the behavior. <br>
	 * The responsibility of the implementor is to trigger a
	 * datainterchange import or export, if this event should be handled by him.
	 * 
	 * @param eventType - the string from the notify call
	 * @return true is react on else false
	 */
	public boolean reactsToEventType(String eventType) {
		boolean isReacting = false;
		// Only the exact entity name "Mempty" matches. A null event type returns false.
		if (MAIN_ENTITY_NAME.equals(eventType)) {
			isReacting = true;
		}
		return isReacting;
	}
}
