/*
 * Moves ProductsMandatoryGroup records between files and the business database in one worker
 * thread, importing or exporting depending on the configured direction. run first claims the
 * export-running flag, then init prepares the entity manager, file URL and smooks handle that run
 * reads. For imports, each matching file is parsed into entity covers, and the covers go through a
 * start, per-record step and finish sequence of transaction methods. Exports page through the
 * table in blocks and write each block to its own file. The finally block of run always releases
 * the streams, the smooks handle and the entity manager and resets the flag.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductsMandatoryGroupCover;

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
 * Each instance holds per-run state in instance fields (entity manager, streams, export path,
 * smooks handle), so init must run before the import or export body and the finally block of run
 * clears that state again.
 */
public class ProductsMandatoryGroup extends WorkerThreadRunnable {
	
	private static final String DATA_INTERCHANGE_NAME = "ProductsMandatoryGroup";
	
	/**
	 * The thread name is set to the interchange name, and the debug log in run prints that name in
	 * upper case.
	 */
	public ProductsMandatoryGroup() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Used as the root element name for import (suffixed with "List"), as the prefix in per-record
	 * error logs and as the only event type reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "ProductsMandatoryGroup";

	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; the
	 * recognised values are "PERSIST", "MERGE" and "REMOVE", and any other value makes both
	 * methods skip the database write.
	 */
	private static String importMode = "MERGE";
	
	private static final Logger log = LoggerFactory.getLogger(ProductsMandatoryGroup.class);
    
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init from the "businessdata" factory and closed in run's finally block, so it
	 * lives exactly as long as one run.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private java.nio.file.Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open in init; every import, export, report and
	 * close call passes it back to the data interchange.
	 */
	private Object smooks;
	
	private Status exportStatus = Status.IDLE;
	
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
	 * Reused buffer of covers for the current export block; it is cleared before each block and
	 * again in finally and finalize.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();
	
	@Override
	protected void finalize() {
		// Releases the covers and any entities the base class tracked as removed.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	@Override
	public void run() {
		// A plain thread start has no interactive listener, so every listener notification below
		// is skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		// Without a data interchange service nothing can be parsed or written, so the run ends
		// before any state is touched.
		IDataInterchange dataInterchange = this.getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		
		// do not continue if an export is already running
		if (!setExportRunningIfIdle()) {
			// setExportRunningIfIdle is the guard against two concurrent runs of this instance; a
			// second caller only removes its progress bar and leaves the running run alone.
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
        // smooks setup
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw a RuntimeException for a broken smooks file; in both cases
		// configuration stays null, so the finally block closes the entity manager and resets the
		// running flag before the exception or the early return leaves run.
		try {
			configuration = init(this.getDirection());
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
		
		this.monitorStart();
		
		try {

			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath());
			}

			log.info(this.getDirection().name() +" - Start of {}.", DATA_INTERCHANGE_NAME);
			
            if (this.getDirection() == IDataInterchange.Direction.IMPORT) {
				//
				// ---- IMPORT ----
				//
				if (importListener != null) {
					// Reports the load phase to an interactive listener as the 0.40 to 0.45 share
					// of overall startup progress.
					importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME+" load.", 0.40d, 0.45d, 0, 0);
				}
				
				// The configured file URL is a pattern; each matching file is imported in turn and
				// becomes the current file URL, so later steps such as deleteFile refer to that
				// file.
				File[] list = getFilesMatchingThePattern(this.getFileURL());
				for (File f : list) {
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
					}
					InputStream contents = dataInterchange.openStream(this.getFileURL());
					// The byte count from available() sets the progress length, and an average
					// element size of 10 turns it into an estimated element count.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + this.getFileURL().getPath());
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, this.getFileURL(), Duration.between(start, end));					
					}
	
					if (result != null) {
						// importSource returns an array of covers for the
						// "ProductsMandatoryGroupList" root; each file gets its own transaction
						// sequence from start through per-record steps to finish.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
	
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);
					}
	
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
	
					// Errors collected from any record block the delete-after-import option, so a
					// file that failed to import fully stays on disk.
					if (!this.getExceptions().isEmpty()) {
						this.reportErrors();
					} else if (this.isDeleteFileAfterImport()) {
						this.deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				//
				// ---- EXPORT ----
				//
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// Rows are ordered by ascending id so that the offset paging below returns each
				// row once across blocks.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.class);
				Root<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> allResults = null;
		    	// Paging example with a block size of 100 and 250 rows: queries start at offsets
		    	// 0, 100 and 200, returning 100, 100 and 50 rows, and the query at offset 250
		    	// returns nothing, which ends the loop with cnt at 250.
		    	int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
		    	while(true) {
			    	TypedQuery<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> typedQuery = em.createQuery(select);
			    	typedQuery.setFirstResult(cnt);
			    	typedQuery.setMaxResults(numOfEntries);
			    	allResults = typedQuery.getResultList();
			    	
			    	if (allResults != null && !allResults.isEmpty()) {
			    		int count = allResults.size();
			    		cnt += count;
				    	// Each non-empty block gets a fresh path, file stream and output stream,
				    	// so every block is written to a separate file.
				    	Object[] data = createExportFileComponents();
				    	exportPath = (java.nio.file.Path) data[0];
				    	file = (OutputStream) data[1];
				    	out = (OutputStream) data[2];
				    	entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(this.wrapInCover(entity));
						}
			
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress for export assumes ten units per record with an element size of
						// 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						
						StringWriter writer = new StringWriter();
			
						if (dataInterchange != null) {
							// The export writes into a StringWriter first, and the whole block is
							// then written to the stream as UTF-8 bytes in one call.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						// The written file is renamed to its name minus the last three characters;
						// for example, a 12-character file name becomes its first 9 characters.
						java.nio.file.Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
			
						this.executePostFunctions(IDataInterchange.Direction.EXPORT, em);
			
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
			    		updateProgressBar(count);
			    	} else if (exportPath != null) {
			    		deleteFile(exportPath, "EXPORT - ");
			    		String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
			    		log.info(msg);
			    		monitorProgress(msg);
			    	}
			    	
					// An empty or null block is the only exit from the loop, so an export always
					// runs one more query than the number of blocks it writes.
					if (allResults == null || allResults.size() == 0) {
						// ==> there are no more entries to export. We are done!

						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						
						break;
					}
		    	}
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));

		} catch (FileNotFoundException fnfe) {
			// A missing file is only logged and sent to the monitor; unlike other exceptions it is
			// not remembered, reported or marked as a failed execution.
			log.error(this.getDirection().name() +" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, this.getFileURL(), fnfe);
			monitorError(fnfe);
		} catch (Exception e) {
			log.error(this.getDirection().name() +" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			this.rememberException(e);
			this.reportErrors();
			this.setExecutionFailed(true);
		} finally {
			// The streams of an export block are closed here as well, so an exception thrown
			// between opening and closing a block does not leave the file open.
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
			
			// Resetting the export-running flag here is what allows the next run to start, whether
			// this run succeeded or failed.
			removeProgressBar();
			this.setExecutionDone(true);
			this.setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			this.monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Prepares the transformer, the entity manager, the file path and the smooks
	 * configuration for the given direction.
	 *
	 * @param direction
	 *            the direction
	 * @return the configuration, or null if the data interchange cannot run
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		
		// Settings are read under the key "PRODUCTSMANDATORYGROUP", and both base paths fall back
		// to the given default when they are not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("PRODUCTSMANDATORYGROUP", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");


		// Waits half a second before setup; an interrupt during the wait is ignored.
		try {Thread.sleep(500);} catch (InterruptedException ie) {}

        try {
			// The transformer writes indented UTF-8 XML with four-space indentation.
			transformerFactory.setAttribute("indent-number", 4);

			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			this.setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any failure in transformer or entity manager setup makes init return null, which run
			// treats as "do not start".
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e); //$NON-NLS-1$
			return null;
		}

		// get the properties needed for export/import path/file handling based on
		// their direction
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The file URL is built as the base path, a slash and the configured file name, and
			// for import it may be a pattern matched later.
			this.setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath + "/" + configuration.getImportFilename());

	            File[] list = getFilesMatchingThePattern(this.getFileURL());
	            // An import with no matching files is skipped as a whole by returning null; a
	            // URISyntaxException from the pattern match is only logged, and init then goes on.
	            if (list == null || list.length == 0) {
	            	log.error("datainterchange - IMPORT" +" Execution skipped due to missing file {}", this.getFileURL());
	            	return null;
	            }				
			} catch (URISyntaxException use) {
				log.error("", use); //$NON-NLS-1$
			}
		}

		// create data reader/writer
		IDataInterchange dataInterchange = this.getDataInterchange();
		if (dataInterchange != null) {
			
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			// The flag passed to setUpdateSuperindexes comes from the interchange's
			// isOmitSuperindex setting for this name, and the cast requires the entity manager to
			// implement ICustomEntityManager.
			try {
				// the smooks xml file is named after the data interchange and the direction
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				// Only imports register this object as event listener, so import events raised
				// during parsing reach this instance.
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}
				// smooks is given the same entity manager that the transaction methods use, so
				// lookups during parsing and the later writes share one persistence context.
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// An HTML report is enabled only when debug logging is on and a report
					// directory is configured.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				// A broken or unreadable smooks file is turned into an unchecked exception, which
				// leaves run after its cleanup.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		
		return configuration;
	}
	
	public java.nio.file.Path getExportPath() {
		return this.exportPath;
	}
	
	/**
	 * Gives a chance to execute statements on the very same resource directly after
	 * finishing the activities (CRUD) on the main entity.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	/**
	 * Gives a chance to log a very specific import exception or to change its
	 * textual representation.
	 * 
	 * @param entityCover
	 *            The entity cover that could not be imported
	 * @param e
	 *            The Exception occured
	 * @param currentNumberOfRecords
	 * 			  The current position in the Import
	 * @param totalNumberOfRecords
	 *            The total number of records in the import
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		
		// The position is logged one-based, so the first record of five appears as "#1/5".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, e);
		String errormessage = null;
		if (e instanceof ConstraintViolationException) {
			// errormessage is reassigned for each violation, so only the message built for the
			// last violation is logged and sent to the monitor.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					errormessage = MessageFormat.format(
						"- Property: {0}.{1}; Value: {2}; Violation: {3}",
						violation.getLeafBean(),
						violation.getPropertyPath(),
						value,
						violation.getMessage()
					);
				}
			}

		} else if (e instanceof MissingReferenceException) {
			// Messages are built only when error logging is enabled; otherwise nothing is logged
			// or monitored here, but the exception is still remembered below.
			if (log.isErrorEnabled()) {
				errormessage = MessageFormat.format(
					"The following entity could not be imported. Reason: {0}"+ System.lineSeparator() +
					"{1}" + System.lineSeparator(),
					e.getMessage(),
					entityCover.getClass().getCanonicalName()
				);
			}
		} else {
			if (log.isErrorEnabled()) {
				errormessage = MessageFormat.format(
					"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() +
					"{0}" + System.lineSeparator(),
					entityCover.getClass().getCanonicalName()
				);
			}
		}

		if (errormessage != null) {
			log.error(errormessage);
			monitorError(errormessage);
		}
		// Remembered exceptions make run call reportErrors and keep the imported file instead of
		// deleting it.
		rememberException(e);
	}

	protected void addBlobs(IEntityCover entityCover) {
		// do nothing
	}
	
	/**
	 * Entitymanager begins transaction.
	 * 
	 * @param em
	 * 			  The entitymanager
	 * @param entityCoverListSize
	 *            The size of the entity cover list to import
	 * @param importListener
	 *            A listener if the import is interactive
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from an earlier file before the new transaction begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result still opens the transaction, so finishDatabaseTransaction can commit it
		// as usual.
		if (counter.total==0)
			this.monitorError("no data found after import!");
		
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep(
													"datainterchange " + DATA_INTERCHANGE_NAME,
													0.40d,
													0.50d,
													counter.current,
													counter.total);
		}
		return counter;
	}

	/**
	 * Start database transaction step.
	 * 
	 * @param em
	 * 			  The entitymanager
	 * @param entityCover
	 * 			  The entityCover object to persist
	 * @param counter
	 * 			  The current and total number of entities to persist
	 * @param importListener
	 *            A listener if the import is interactive
	 * @param dataInterchange
	 *            The data interchange used for merging
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is used as a modulus, so it must not be zero; with 500, the open work is
		// committed when the counter reaches 500, 1000 and so on, before the record at that
		// position is handled.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME,  counter.current);
			}
		}
		
		addBlobs(entityCover);
		
		try {
			validateEntity(entityCover);
			// With the default mode "MERGE" each cover is merged into existing entities by the
			// data interchange.
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				this.removeEntity(em, ((IEntity)entityCover.getEntity()));
			}
		} catch (Exception e) {
			// A failing record is logged and remembered but not rethrown, so the remaining records
			// of the file are still processed and the counter still advances.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		
		// Counting after the increment, the thread pauses for 200 ms after records 42, 84 and so
		// on; an interrupt during the pause is ignored.
		if (counter.current % 42 == 0) {
			// short pause after every 42 instances
			try { Thread.sleep(200); } catch (InterruptedException e) { }
		}

		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified when the count reaches a multiple of its sub-step size, or
			// when more than 2.5 seconds have passed since the last notification.
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || 
				(thisStepTime - counter.lastStepTime > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep(
														"datainterchange " + DATA_INTERCHANGE_NAME,
														0.40d,
														0.50d,
														counter.current,
														counter.total);
			}
		}
	}

	/**
	 * Sends a final progress update and then makes the last commit, with true as the flag argument
	 * instead of the false used for intermediate commits.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
													"datainterchange " + DATA_INTERCHANGE_NAME,
		                              				0.40d,
		                              				0.50d,
		                              				counter.current,
		                              				counter.total);
		}
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Gives a chance to invalidate the entity and prevent it from poisoning the
	 * database, the entity or its data may violate the erdb logic
	 * 
	 * @param entityCover
	 *            The given entity
	 */
    protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Hook for subclasses; as shown it accepts every cover, and a MissingReferenceException
		// thrown here gets its own message in logImportException.
		@SuppressWarnings("unused")
		boolean isCover = entityCover instanceof ProductsMandatoryGroupCover;
	}

    /**
     * Persists the entity and, if a marker property is configured, marks it as the latest import.
     * 
     * @param em, dataInterchange, entity
     *            
     */
    protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {

		// persist the import in one transaction
		em.getTransaction().begin();
		// The entity write and its commit happen in a first transaction, so the write stays
		// committed even if marking it later fails.
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge((IEntity)entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		
		// mark the import in a second transaction, if a marker property is set
		String markerPropertyForLatestImport = this.getMarkerPropertyForLatestImport();
		// Marking runs only when the mode is not "REMOVE" and a non-empty marker property is
		// configured.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set on the entity manager before the marker
			// transaction begins.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// Clearing every existing mark must come before setting the new one; in the reverse
			// order the first update would also clear the mark just set.
			em.createQuery(
				"update "+((IEntity)entity).getClass().getSimpleName()+" " +
				"set "+markerPropertyForLatestImport+" = 0 " +
				"WHERE "+markerPropertyForLatestImport+" = 1").executeUpdate();
	
			// The id parameter comes from getId, so only the row of the entity just written is
			// marked.
			em.createQuery(
				"update "+((IEntity)entity).getClass().getSimpleName() +
				" set "+markerPropertyForLatestImport+" = 1" +
				" where id= :id")
				.setParameter("id", getId(entity))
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

    /**
     * The id value is cast to String, so this works only for entities whose id is a String and
     * otherwise throws ClassCastException.
     */
    protected String getId(IEntity entity) {
	    return (String)EntityUtils.getIdValue(entity);
    }

	/**
	 * The cast requires a ProductsMandatoryGroup entity, which holds in run because the export
	 * query selects only that type.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.ProductsMandatoryGroupCover((net.pelnono.app.pos.common.entities.ProductsMandatoryGroup)entity);
	}
	
	/**
	 * Hook called before each imported file, with the run's entity manager.
	 */
	protected void setLookupCaches(EntityManager em) {}

	/**
	 * Only the exact name "ProductsMandatoryGroup" matches; case and surrounding text must agree.
	 */
	public boolean reactsToEventType(String eventType) {
		boolean result = MAIN_ENTITY_NAME.equals(eventType);
		return result;
	}
}
