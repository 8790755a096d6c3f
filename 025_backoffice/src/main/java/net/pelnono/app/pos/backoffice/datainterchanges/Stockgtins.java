/*
 * Imports and exports Mgtin records between files and the "businessdata" database through an
 * IDataInterchange service driven by smooks configuration files, and runs as a worker thread. run
 * first claims the running state, then init reads the configuration and opens the entity manager
 * and smooks instance. Import turns each matching file into covers and stores them through the
 * start, step and finish transaction methods, committing in blocks. Export pages the entities by
 * id and writes each page to its own file. The em, smooks and stream fields pass from init to run,
 * whose finally block closes them and resets the running state.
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
import java.util.Set;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MgtinCover;
import net.pelnono.app.pos.common.entities.Mgtin;

import org.eclipse.osbp.core.api.persistence.ICustomEntityManager;
import org.eclipse.osbp.datainterchange.api.DataInterchangeCounter;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction;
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
public class Stockgtins extends WorkerThreadRunnable {
	
	/**
	 * Used as the thread name, as the smooks resource prefix, in log lines and as the key for the
	 * per-interchange settings asked of the data interchange service.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Stockgtins";
	
	public Stockgtins() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "Mgtin";
	/**
	 * Selects PERSIST, MERGE or REMOVE in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport. No shown code assigns it, so the merge branch is the one
	 * taken.
	 */
	private static String importMode = "MERGE";		
	private static final Logger log = LoggerFactory.getLogger(Stockgtins.class);
	/**
	 * Empty as set here, so persistAndMarkAsLatestImport skips its marking transaction unless
	 * getMarkerPropertyForLatestImport is overridden.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	
	/**
	 * Opened by init and closed in run's finally block (or in run's setup check when init returns
	 * null), so it lives for exactly one run.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;

	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	@SuppressWarnings("unused")
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open in init. It is passed back on every import,
	 * export, report and close call.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for each export page: cleared, refilled with covers, then copied into a Vector for
	 * exportSource.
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

	
	/**
	 * Empties the cover list and the removed-entity bookkeeping if the object is collected without
	 * run's finally block having done so.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		run(null);
	}

	/**
	 * The listener may be null; every notification is guarded. It receives progress in the 0.40 to
	 * 0.50 range of its initialization steps.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.product-vendor.example");
			return;
		}

		// Prevents two runs of this interchange at once. A second caller returns at once and only
		// removes its progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// init may return null or throw a RuntimeException. In both cases configuration stays
		// null, so this finally block closes an already opened entity manager and releases the
		// running state before run returns or the exception leaves.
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
								Thread.currentThread().getName().toUpperCase(),
						getFilePath());
			}
			log.info(this.getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
			
			if(getDirection() == Direction.IMPORT) {
				
				if (importListener != null) importListener.notifyInitializationStep("datainterchange Stockgtins load.", 0.40, 0.45, 0, 0);

				// The configured file name is treated as a pattern, so one run can import several
				// files, one after another, with the same entity manager and smooks instance.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for(File f : list) {
				
					// The file URL is replaced by each matched file's absolute path, so later
					// getFileURL and getFilePath calls, including the delete below, refer to the
					// current file.
					this.setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());
					
					setLookupCaches(em);
					
						Object result = null;
						Instant start = Instant.now();
						if (log.isDebugEnabled()) {
							log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
						}
	
						InputStream contents = dataInterchange.openStream(getFileURL());
						// available() serves as the byte length for progress, with an assumed
						// average element size of 10.
						setLength(contents.available());
						setAvgElementSize(10);
						
						monitorProgress("going to import " + contents.available() + " Bytes from file "
								+ getFileURL().getPath());
						
						// Parses the stream with the smooks import configuration and collects the
						// bean list named MgtinList. A non-null result is expected to be an
						// IEntityCover array.
						result = dataInterchange.importSource(smooks, contents, "MgtinList", "UTF-8");
									
						if (log.isDebugEnabled()) {
							Instant end = Instant.now();
							log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME,
									getFileURL(), Duration.between(start, end));
						}
						if (result != null) {
							int resultLength = ((IEntityCover[]) result).length;
							// One transaction covers the whole file. The step method commits in
							// between at each block boundary, and finish commits the remainder.
							DataInterchangeCounter counter = this.startDatabaseTransaction(em, resultLength, importListener);
							for (int ii = 0; ii < resultLength; ii++) {
								this.doDatabaseTransactionStep(em, ((IEntityCover[]) result)[ii], counter, importListener, dataInterchange);
							}
							this.finishDatabaseTransaction(em, counter, importListener);
						}
						
						executePostFunctions(Direction.IMPORT, em);
						
						//		 delete file if requested and no exception occurred
						if(!getExceptions().isEmpty()) {
							reportErrors();
						} else {
							if(isDeleteFileAfterImport()) {
								deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
							}
						}
					
				}
				
			} else {

				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mgtin> criteriaQuery = criteriaBuilder.createQuery(Mgtin.class);
				Root<Mgtin> beanRoot = criteriaQuery.from(Mgtin.class);
				// Ordering by id keeps the pages from setFirstResult and setMaxResults stable from
				// one query to the next, so no row is skipped or repeated between blocks.
				CriteriaQuery<Mgtin> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

	
				int cnt = 0;
				List<Mgtin> allResults = null;
				// Rows per export page and per output file. For example, 250 rows with block size
				// 100 give pages of 100, 100 and 50, then an empty fourth query ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<Mgtin> query = em.createQuery(select);
					query.setFirstResult(cnt);
					query.setMaxResults(numOfEntries);
					allResults = query.getResultList();
					
					if (allResults != null && !allResults.isEmpty()) {
						
						int count = allResults.size();
						cnt += count;
						
						// Each page gets a fresh temporary file. The array holds the path, the
						// file stream and the output stream in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
	
						// fill cover list
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled())
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							entityCoverList.add(wrapInCover(entity));
						}
						
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress length is ten units per record with an element size of 1, and
						// updateProgressBar adds the record count after each page.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						
						// write data
						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
								
						// The whole page is rendered into memory first, then written as UTF-8
						// bytes in one call.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						// remove .tmp extension from filename
						String newname = exportPath.getFileName().toString(); 									
						// The last three characters of the temporary file name are cut off, and
						// the file is renamed to the result.
						Path targetExportPath = renameFile(exportPath,newname.substring(0,newname.length()-3));
						// evaluate configured post functions
						executePostFunctions(Direction.EXPORT, em);
	
						monitorProgress(
								"exported " + (cnt) + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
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
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
	
		} catch(FileNotFoundException fnfe) {
			log.error(this.getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), fnfe);
			monitorError(fnfe);	
		} catch (Exception e) {
			log.error(this.getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);	
			this.rememberException(e);
			/**
			 * reporting exception
			 */
			reportErrors();
			this.setExecutionFailed(true);
		} finally {	
			// file and out are set together from the same export components, so checking file is
			// enough to close both. Both are also closed after each page, so they are closed again
			// here.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}

			// Closing runs on success and on failure. The smooks handle and the entity manager are
			// released before the running state is reset, so the next run starts with fresh ones.
			if (dataInterchange != null) dataInterchange.close(smooks);
			if (em != null) em.close();
			
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/*
	 * Reads the interchange configuration and prepares transformer, entity manager and smooks instance
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		// Configuration key for this interchange. Both base paths default to an empty string,
		// which yields root-relative paths such as "/" followed by the file name.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("STOCKGTINS" ,null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {
			// Sets indentation to four spaces, then builds an indented, standalone UTF-8 XML
			// transformer.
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
			
			// Any failure up to here, including opening the entity manager, is logged and turns
			// into a null result. run then aborts and closes whatever was opened.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		if(direction == Direction.EXPORT) {
			// For export the base path and the configured export file name are simply joined with
			// a slash.
			String filePath = expBasePath+"/"+configuration.getExportFilename();
			this.setFileURL(filePath);
		} else if(direction == Direction.IMPORT) {
			try {
				String filePath = impBasePath+"/"+configuration.getImportFilename();
				
				this.setFileURL(filePath);
				// When no file matches, init returns null, so run releases its state without
				// opening a smooks instance. A URISyntaxException, however, is only logged, and
				// setup continues.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if(list == null || list.length == 0) {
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
				// Loads the bundle resource smooks/Stockgtins-import.xml or
				// smooks/Stockgtins-export.xml, depending on direction.
				smooks = dataInterchange.open(
									FrameworkUtil.getBundle(getClass()), 
									new StringBuilder("smooks/"+DATA_INTERCHANGE_NAME+"-")
											.append(direction.toString().toLowerCase())
											.append(".xml")
											.toString());
				
				if(direction == Direction.IMPORT) {
					// Only imports register this object as the event listener. reactsToEventType
					// then limits its events to the Mgtin entity.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// Reporting is switched on only when debug logging is enabled and the service
				// names a non-empty directory. The report goes to a file such as
				// <dir>/Stockgtins-import-report.html.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = new StringBuilder(directory)
								.append("/")
								.append(DATA_INTERCHANGE_NAME)
								.append("-")
								.append(direction.toString().toLowerCase())
								.append("-report.html")
								.toString();
						dataInterchange.enableReport(smooks, filename);
						log.debug(new StringBuilder("Reportfile:").append(filename).toString());
					}
				}
			} catch (IOException |SAXException e) {
				log.error("", e);
				// Setup errors become a RuntimeException. Because run() calls init() before its
				// try block, this exception leaves run() once the entity manager is closed and the
				// running state reset.
				throw new RuntimeException(
						new StringBuilder("The smooks configuration file smooks/")
								.append(DATA_INTERCHANGE_NAME)
								.append("-")
								.append(direction.toString().toLowerCase())
								.append(".xml seems to contain an error.").toString());
			}
		}
		
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * This method can be overwritten in case of data post processing is requested
	 * @param direction
	 * @param em
	 */
	protected void executePostFunctions(Direction direction, EntityManager em) {
	}

	/**
	 * Logs a failed record with a one-based position, such as Mgtin #5/120 for index 4, builds a
	 * cause-specific message and always remembers the exception. That makes the import count as
	 * failed and keeps its file from being deleted.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {

		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME,currentNumberOfRecords + 1,totalNumberOfRecords,e);
		String message = null;

		if (e instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) e)
					.getConstraintViolations();
			// message is reassigned for each violation, so only the last violation reaches the
			// second log line and the monitor.
			for (final ConstraintViolation<?> violation : constraintViolations) {

				final Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}

			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						new StringBuilder(
								"The following entity could not be imported. Reason: {0}")
										.append(System.lineSeparator()).append("{1}").append(System.lineSeparator())
										.toString(),
						e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(new StringBuilder(
						"The following entity could not be imported. A possible reason is that the entity appears twice.")
								.append(System.lineSeparator()).append("{0}").append(System.lineSeparator()).toString(),
						entityCover.getClass().getCanonicalName());
			}
		}

		// message stays null when error logging is disabled, and then only the first log call and
		// rememberException take effect.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * This method can be overwritten in case of media processing is requested
	 * @param current
	 */
	protected void addBlobs(IEntityCover current) {
	}

	/*
	 * default database transaction handling in case of persisting entities
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		
		// Clearing detaches everything left over from earlier files, so each file's covers are
		// stored in a fresh persistence context.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty file still opens a transaction. It is reported as an error and later committed
		// with nothing in it.
		if (counter.total == 0) this.monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover cover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange ) {

		// Used as an int divisor, so the service must return a positive block size. With 100, the
		// commit runs when current reaches 100, 200 and so on, before the next record is handled.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		
		addBlobs(cover);
		
		// A failing record is logged and remembered without stopping the loop. The counter still
		// advances, so block commits and progress stay aligned with the input position.
		try {
			validateEntity(cover);
			if(importMode.equals("PERSIST")) {
				em.persist(cover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, cover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(em, cover.getEntity());
			}
		} catch (Exception e2) {
			logImportException(cover, e2, counter.current, counter.total);
		}
		counter.current++;
		
		// Pauses 200 ms after every 42nd record.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();

		// Notifies at each multiple of the listener's sub-step size, or when more than 2500 ms
		// have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || ((thisStepTime - counter.lastStepTime) > 2500))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction (EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
		// The final commit passes true, while the block commits in the step method pass false.
		commitToDatabase(em, true, counter.current);
	}
	
	/**
	 * MissingReferenceException thrown here would be caught and logged by
	 * doDatabaseTransactionStep. For MgtinCover the body performs only the cast, and other covers
	 * pass unchecked.
	 */
	protected void validateEntity(IEntityCover cover) throws MissingReferenceException {
		if(cover instanceof MgtinCover) {
			MgtinCover entityCover = (MgtinCover) cover;
		} 
	}

	/* 
	 * This method can be overwritten in case of single persist operation for every single entity is requested
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {

		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		if(importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if(importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking needs a second transaction. It first resets every row flagged 1 to 0, then flags
		// this entity's id, so at most one row carries the marker after the commit.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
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

	/**
	 * Requires the entity's id value to be a String, or the cast throws ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return String.class.cast(EntityUtils.getIdValue(entity));
	}

	/**
	 * Export only wraps entities returned by the Mgtin query, so the cast holds for every entity
	 * passed in from run.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new MgtinCover((net.pelnono.app.pos.common.entities.Mgtin) entity);
	}
	
	/**
	 * This method can be overwritten in case of
	 * lookup caches are requested for inner join association mappings.
	 * 
	 * @param em
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Matches the event type exactly against Mgtin. Import registers this object as the event
	 * listener.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
