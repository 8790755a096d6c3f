/*
 * Moves cash slips between the database and files through a Smooks-based interchange, in whichever
 * direction getDirection() reports. run() first claims the export-running flag, then init() reads
 * the "ACCOUNTING" configuration, opens a "businessdata" entity manager and opens the Smooks
 * configuration for that direction; a null configuration ends the run. Import parses every file
 * matching the configured pattern into entity covers and stores them through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction, which
 * subclasses can adjust through the protected hooks. Export repeatedly reads a block of paid,
 * unexported slips, marks them exported inside an open transaction, writes them to a new file,
 * commits and renames the file. The entity manager, Smooks handle, streams and cover list are
 * instance state shared by these methods and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPositionCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipCover;
import net.pelnono.app.pos.common.entities.CashSlipState;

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
 * The java implementation of the smooks based data interchange "Accounting".
 * The goal is to interchange data together with a smooks configuration within different systems.
 * The smooks configuration holds the complete mapping information for the sources to map and the target format.
 *
 * For running the data interchange use <br>
 * <code> 
 * {@literal @} Inject <br>
 * private Accounting myDataInterchange<br>
 * <br>
 * myDataInterchange.run(null);<br>
 * </code> <br>
 *
 * The main entity of the export is CashSlip.<br>
 */
@SuppressWarnings("unused")
public class Accounting extends WorkerThreadRunnable {
	/**
	 * Used as the thread name, as the log prefix, as the key for per-interchange settings (block
	 * size, superindex and report directory), and to build the Smooks configuration and report
	 * file names.
	 */
	private static final String DATA_INTERCHANGE_NAME ="Accounting";
	
	public Accounting(){
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/** hold the main entity name from the smooks configuration */
	private  static String MAIN_ENTITY_NAME ="CashSlip";
	/**
	 * Selects how each imported entity is stored: "PERSIST" inserts it, "MERGE" merges it into
	 * existing rows through the data interchange, and "REMOVE" deletes it; any other value stores
	 * nothing.
	 */
	private static String importMode = "MERGE";
	private  static final Logger log = LoggerFactory.getLogger(Accounting.class);
	
	/**
	 * An empty marker makes persistAndMarkAsLatestImport skip its second, marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "exported";

	/**
	 * Opened in init and closed either in run's init-failure branch or in run's finally block, so
	 * it lives for exactly one run.
	 */
	private EntityManager em;
	/**
	 * Stream for the current export block's file; closed after each block is written and closed
	 * again in run's finally block when an exception leaves a block open.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the export file created for the latest block; it stays set after the run ends and is
	 * exposed by getExportPath.
	 */
	private Path exportPath;
	/**
	 * Configured in init with four-space indentation, UTF-8, standalone and text/xml output.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open; it is passed back to every import, export
	 * and report call and released by dataInterchange.close in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Holds the covers of the current export block only; it is cleared before each block, after
	 * the run and on finalize.
	 */
	private List<IEntityCover> entityCoverList= new ArrayList<>();

	public Status getExportStatus() {
		return exportStatus;
	}
	
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}


	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Releases the held covers and removed-entity records when the instance is
		// garbage-collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}	

	@Override
	public void run() {
		// Runnable entry point; it runs the interchange without an initialization listener.
		this.run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {
		final IDataInterchange dataInterchange = getDataInterchange();
		
		// Without the data interchange service the run stops before it claims the running flag, so
		// no cleanup is needed.
		if(dataInterchange==null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// The flag is claimed before init so that a second concurrent call returns without opening
		// its own entity manager over the shared fields.
		if(!setExportRunningIfIdle()) {// if we get false the export is already active - stop!!!
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME );
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			// The finally block handles both a null return and an exception thrown by init, such
			// as a broken Smooks file: it closes the entity manager and resets the progress bar
			// and running flag, so a failed start never leaves the interchange blocked.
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
		
		// Reached only when init returned normally; a thrown exception has already left the method
		// after the cleanup above.
		if(configuration == null) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",  DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath());
			}
			log.info("{} - Start of {}.", getDirection().name(), DATA_INTERCHANGE_NAME );
			if(this.getDirection() == IDataInterchange.Direction.IMPORT){
				if(importListener != null) {
					// Reports the load phase to the listener as the 0.40–0.45 slice of overall
					// initialization.
					importListener.notifyInitializationStep("datainterchange Accounting load.", 0.40, 0.45, 0, 0);
				}
				// The matching file list is computed once before the loop, so replacing the file
				// URL with each file's absolute path inside the loop does not change which files
				// are visited.
				for (File f : this.getFilesMatchingThePattern(this.getFileURL())) {
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					this.setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if(log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
					}
					InputStream contents = dataInterchange.openStream(this.getFileURL());
					// The stream's available byte count is only an estimate of the file size, used
					// together with the element size of 10 to scale progress reporting.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + this.getFileURL().getPath());
					// Smooks parses the stream as a "CashSlipList" in UTF-8; a non-null result is
					// treated as an array of entity covers.
					result = dataInterchange.importSource(smooks, contents, "CashSlipList", "UTF-8");
	
					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, this.getFileURL(), Duration.between(start, end));
					}
					if (result != null ) {
						int resultLength = ((IEntityCover[])result).length; 
						// All covers from one file go through one start, step and finish sequence;
						// doDatabaseTransactionStep commits in between at each multiple of the
						// configured block size.
						DataInterchangeCounter counter = this.startDatabaseTransaction(em, resultLength, importListener); 
						for(int j= 0; j < resultLength; j++) {
							this.doDatabaseTransactionStep(em, ((IEntityCover[])result)[j], counter, importListener, dataInterchange); 
						}
						this.finishDatabaseTransaction(em, counter, importListener); 
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Exceptions are collected through rememberException, for example by
					// logImportException; when any exist they are reported and the file is kept,
					// otherwise it is deleted only if configured to be.
					if(!this.getExceptions().isEmpty()) {
						reportErrors();
					}else if(isDeleteFileAfterImport()) {
						deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
					}
				}
			}else {
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// The query selects cash slips that are payed and not yet exported and whose
				// status is none of NORMAL, CANCELLED, DRAWER_IN, DRAWER_OUT or RKSV_NULLRECEIPT.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				// create CriteriaQuery
				CriteriaQuery<net.pelnono.app.pos.common.entities.CashSlip> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.CashSlip.class);
				// create from
				Root<net.pelnono.app.pos.common.entities.CashSlip> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CashSlip.class);

				// create select
				CriteriaQuery<net.pelnono.app.pos.common.entities.CashSlip> select = criteriaQuery.select(beanRoot);

				// create where
				select
					.where(criteriaBuilder
						.and(
								criteriaBuilder
								.and(
										criteriaBuilder
										.and(
												criteriaBuilder
												.and(
														criteriaBuilder
														.and(
																criteriaBuilder
																.and(
																	criteriaBuilder.equal(beanRoot.get("payed"), "true"),
																	criteriaBuilder.equal(beanRoot.get("exported"), "false")),
																criteriaBuilder.notEqual(beanRoot.get("status"), CashSlipState.NORMAL)),
														criteriaBuilder.notEqual(beanRoot.get("status"), CashSlipState.CANCELLED)),
												criteriaBuilder.notEqual(beanRoot.get("status"), CashSlipState.DRAWER_IN)),
										criteriaBuilder.notEqual(beanRoot.get("status"), CashSlipState.DRAWER_OUT)),
								criteriaBuilder.notEqual(beanRoot.get("status"), CashSlipState.RKSV_NULLRECEIPT))
						);

				// Running total over all blocks, used only in progress messages.
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CashSlip> allResults = null;
				
				int numOfEntries = configuration.getExportBlocksize(); // take it from config
				
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				
				do {
					// execute the resulting query
					TypedQuery<net.pelnono.app.pos.common.entities.CashSlip> typedQuery = em.createQuery(select);
					// cnt counts the records written so far. Exported rows leave the result set,
					// so each block starts at offset 0.
					typedQuery.setFirstResult(0);
					// Each pass reads at most one block. With 250 matching slips and a block size
					// of 100, the passes return 100, 100 and 50 rows, then an empty result that
					// ends the loop; this relies on each block's exported update being committed
					// before the next query.
					typedQuery.setMaxResults(numOfEntries);
					
					allResults = typedQuery.getResultList();
					// When a pass finds nothing and an export path has been recorded, that path is
					// deleted and the deletion is logged and reported to the monitor.
					if(allResults == null || allResults.isEmpty()) {
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					if(allResults != null && !allResults.isEmpty()) {
						// We still have data, so now do the work
						int count = allResults.size();
						cnt += count;
						// Each block gets its own export file; the returned array holds the path,
						// the file stream and the stream that is written to, in that order.
						Object[] data = this.createExportFileComponents();
						exportPath = (Path)data[0];
						this.file = (OutputStream)data[1];
						out = (OutputStream)data[2];

						// mark the exported bundle of entities
						net.pelnono.app.pos.common.entities.CashSlip entity;
						// Ids are collected before em.clear() detaches the loaded slips, because
						// the bulk update below selects its rows by id.
						List<String> ids = new ArrayList<>();
						for(net.pelnono.app.pos.common.entities.CashSlip r : allResults) {
							ids.add(r.getId());
						}
						if(log.isDebugEnabled()) {
							log.debug("{}: mark results as latest export", DATA_INTERCHANGE_NAME);
						}
						em.clear();
						// The transaction that marks the block as exported stays open while the
						// file is written and commits only after the streams are closed, so a
						// failure while writing is rolled back in the finally block and leaves
						// those slips unexported.
						em.setProperty("eclipselink.pessimistic-lock", "Lock");
						em.getTransaction().begin();
						em.createQuery("update CashSlip set exported = 1 where id in :ids")
							.setParameter("ids", ids)
							.executeUpdate();
						entityCoverList.clear();
						for(IEntity r : allResults) {
							entity = (net.pelnono.app.pos.common.entities.CashSlip)r;
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(this.wrapInCover(entity));
						}
						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress is scaled to ten units per slip with an element size of 1; a
						// block of 100 slips sets a length of 1000.
						setLength(count * 10);
						setAvgElementSize(1);
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if(dataInterchange != null) {
							// The covers are copied into a Vector and serialized into memory, so
							// the whole block is held as a string before it is written as UTF-8
							// bytes.
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						String newname = exportPath.getFileName().toString();
						
						//now mark the export in database as transaction and rename the file w.r.t. export
						if(log.isDebugEnabled()) {
							log.debug("{}: committing mark export", DATA_INTERCHANGE_NAME);
						}
						em.getTransaction().commit();
						// The committed file is renamed to its own name without its last three
						// characters; a name of n characters becomes its first n−3 characters.
						// Renaming only after the commit means a shortened name marks a block
						// whose exported flags are stored.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length() -3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
				}while(allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error("{} Execution of {}: failed due missing file {}", this.getDirection().name(),  DATA_INTERCHANGE_NAME, this.getFileURL(), e);	
			monitorError(e);
		}catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed; cleanup
			// still runs in the finally block.
			log.error("{} Execution of {}: failed due to: ", this.getDirection().name(),  DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			// if an exception was thrown report it
			this.reportErrors();
			this.setExecutionFailed(true);
		}finally {
			// Closes the streams of a block that an exception interrupted before its own close
			// calls.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n",  DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				// Rolls back whatever is still open, such as a block's exported marks whose file
				// was not written or an import transaction cut short, before the entity manager is
				// closed.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}		
			if(log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished",  DATA_INTERCHANGE_NAME);
			}
			// Cleanup resets the progress bar, the done flag and the running flag, so the next
			// call to run can start.
			removeProgressBar();
			this.setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();	
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Prepare all files and places to work on data interchange.
	 * 
	 * @param direction
	 * @return DataInterchangeConfiguration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// read the configuration
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("ACCOUNTING", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses half a second before setup; an interruption is caught and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// unimportant!
		}
		try {
			// Any exception while building the transformer or opening the entity manager makes
			// init return null, and run then stops.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if(log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if(log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager comes from the "businessdata" persistence unit and is used by
			// every database step of the run.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The target is the base path plus "/" plus the configured file name; a base of
			// "/data/out" and a file name of "acc.xml" give "/data/out/acc.xml".
			this.setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} 
		else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// For import, the configured file name may be a pattern; no matching file makes
				// init return null, so run stops without an error being remembered.
				this.setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list  = this.getFilesMatchingThePattern(this.getFileURL());
				if(list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A URISyntaxException is only logged, and init continues with the configuration.
				log.error("", e);			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The Smooks configuration is loaded from this class's bundle, with a name built
				// from the interchange name and the lowercased direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME +"-" + direction.toString().toLowerCase() + ".xml");
				// only for import the interchange itself is the event listener
				if(direction == IDataInterchange.Direction.IMPORT){
					// Only during import does this instance receive the interchange's events,
					// filtered by reactsToEventType.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);				
				// A report file is written only when debug logging is on and a non-empty report
				// directory is configured.
				if(log.isDebugEnabled()) {
					// check if reporting has been requested
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory +"/" + DATA_INTERCHANGE_NAME +"-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Read or parse errors in the Smooks configuration become an unchecked exception;
				// the finally block in run still closes the entity manager and resets the running
				// flag.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME +"-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook run after each imported file and after each exported block has been committed and
	 * renamed; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// override as needed
	}

	/**
	 * The message depends on the exception type and is built only when error logging is enabled.
	 * The record number is shown 1-based, so the first of 50 records appears as "#1/50". In every
	 * case the exception is remembered, so run reports errors and keeps the import file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
        if (exception instanceof ConstraintViolationException) {
            for (ConstraintViolation<?> violation : ((ConstraintViolationException)exception).getConstraintViolations()) {
                Object value = violation.getInvalidValue();
                if (log.isErrorEnabled()) {
                	message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", 
                			violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
                }
            }
        }
        else if (exception instanceof MissingReferenceException) {
            if (log.isErrorEnabled()) {
            	message = MessageFormat.format(
            		"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), 
            		exception.getMessage(),
		    		entityCover.getClass().getCanonicalName());
            }
        }
        else {
            if (log.isErrorEnabled()) {
            	message = MessageFormat.format(
            		"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
            		entityCover.getClass().getCanonicalName());
            }
        }
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Hook run on each cover before it is validated and stored; it does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// add blob objects as needed
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing the entity manager detaches entities loaded earlier, for example by the lookup
		// caches, before the transaction that the step calls write into is opened.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter(); 
		counter.total =  entityCoverListSize; 
		// Zero covers is reported to the monitor, but the transaction is still opened and later
		// committed by finishDatabaseTransaction.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
        if(importListener != null) {
        	importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);        	
        }
        return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size comes from the data interchange and must be positive, because a zero
		// makes the modulo below throw an ArithmeticException. With a block size of 500,
		// commitToDatabase runs before the records with 0-based indexes 500, 1000 and so on.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if((counter.current % blocksize == 0) && counter.current > 0) {
			if(log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		// add blob objects to the cover as needed
		addBlobs(entityCover);
    	
		// A failure to validate or store one cover is logged and remembered, and the loop moves on
		// to the next cover.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);				
			}else if(importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		}catch(Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances on failures too, so commit points and progress count attempted
		// records. A 200 ms pause follows every 42nd record, so 420 records add about two seconds.
		counter.current++;
        if(counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// unimportant!
			}
        }
        long thisStepTime = System.currentTimeMillis();
        // The listener hears about progress when the count reaches a multiple of its sub-step
        // size, or when more than 2.5 seconds have passed since the last notification.
        if(importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime > 2500))){
        	counter.lastStepTime = System.currentTimeMillis();
        	importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);        	
        }
	}

	/**
	 * Sends the final count to the listener, then makes the last commit with its final flag set to
	 * true.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
        if(importListener != null) {
        	importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
        }
        commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Checks the cover type but throws nothing, so every cover passes validation here.
	 */
	protected void validateEntity(IEntityCover entityCover)  throws MissingReferenceException {
		// add validation code
		// if an entity has a missing reference, throw a MissingReferenceException
        boolean isCashSlip = entityCover instanceof CashSlipCover;
        boolean isCashPayment = entityCover instanceof CashPaymentCover;
        boolean isCashPosition = entityCover instanceof CashPositionCover;
	}

	/**
	 * Stores a single entity in its own transaction and commits it. When the mode is not REMOVE
	 * and a marker property is set, a second, pessimistically locked transaction resets the marker
	 * from 1 to 0 on every row of the entity's class and then sets it to 1 on this entity's id
	 * alone.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		}else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		}else if(importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if(log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if(log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();

			// unmark all previous valid entries
			entityManager
				.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
				.executeUpdate();
			
			// mark this one as valid entry
			entityManager
				.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
				.setParameter("id", getId(entity))
				.executeUpdate();
			
			if(log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}		
		if(log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a non-String id throws a
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Every entity is cast to CashSlip, so any other entity type throws a ClassCastException.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		// wrap the entity into its cover
        return new CashSlipCover((net.pelnono.app.pos.common.entities.CashSlip) entity);
	}

	/**
	 * Hook run before each import file is parsed; it does nothing here.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// disable lookup caches as needed
	}


    /**
     * Returns true only for an exact, case-sensitive match with "CashSlip"; a null event type
     * gives false.
     */
    public boolean reactsToEventType(String eventType) {
    	return MAIN_ENTITY_NAME.equals(eventType);
    }


}
