/*
 * Moves cash slip records between files and the business database through an IDataInterchange
 * service, importing or exporting according to getDirection(). run first claims the export-running
 * flag, then init loads the CASHSLIP configuration, opens the entity manager kept in em and opens
 * the mapping handle kept in smooks; run's finally block releases all of them. Imports parse every
 * file that matches the configured pattern into entity covers, then persist them by calling
 * startDatabaseTransaction, doDatabaseTransactionStep for each cover, and
 * finishDatabaseTransaction, in that order. Exports read paid, not yet exported slips page by
 * page, flag each page as exported inside a transaction, write the page to its own file, then
 * commit and rename that file.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPositionCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.CashPositionSupplCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.ClaimCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.LicenceCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.WeighingPositionCover;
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

public class CashSlip extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "CashSlip";

	/**
	 * Opened by init and shared by run and the transaction helpers; run closes it in its finally
	 * block, so each run call needs a fresh init.
	 */
	private EntityManager em;
	/**
	 * file and out come from createExportFileComponents for each export page and are closed after
	 * the page is written; the finally block in run closes them again on failure.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory;
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed back on every import, export
	 * and close call to the service.
	 */
	private Object smooks;
	/**
	 * Starts as IDLE in the constructor.
	 */
	private WorkerThreadRunnable.Status exportStatus;

	/**
	 * Returns the exportStatus attribute.
	 * 
	 * @return WorkerThreadRunnable.Status the exportStatus attribute.
	 */
	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * Set the exportStatus attribute.
	 * 
	 * @param exportStatus
	 *            WorkerThreadRunnable.Status The new exportStatus attribute
	 */
	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Covers for the current export page; cleared before each page is filled and again when run
	 * ends.
	 */
	private List<IEntityCover> entityCoverList;
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	/**
	 * Constructor
	 */
	public CashSlip() {
		super();
		transformerFactory = TransformerFactory.newInstance();
		exportStatus = WorkerThreadRunnable.Status.IDLE;
		entityCoverList = new ArrayList<IEntityCover>();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "CashSlip";
	/**
	 * Only MERGE is assigned here, so the import paths below call mergeIntoExistingEntities and
	 * never take the PERSIST or REMOVE branch.
	 */
	private static String importMode = "MERGE";
	private final static Logger log = LoggerFactory.getLogger(CashSlip.class);
	/**
	 * Empty, so persistAndMarkAsLatestImport skips its marker-update transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "exported";
	
	@Override
	public void run() {
		// Runs without an initialization listener, so every listener notification below is
		// skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.provider.example");
			return;
		}
		// A second call made while a run is active returns here without touching the entity
		// manager or any files.
		if(!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// If init returns null, or throws (for example the RuntimeException for a broken mapping
		// file), this finally block closes any entity manager it opened and resets the progress
		// bar and running flag; a thrown exception then leaves run.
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
    	if(configuration == null) {
    		return;
    	}
		Instant startTask = Instant.now();
    	monitorStart();
    	try {
    		if(log.isDebugEnabled()) {
    			log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
    		}
    		log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

    		// DATACHANGE - START
    		if(getDirection()==IDataInterchange.Direction.IMPORT) {
    			if (importListener != null) {
    				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
    			}
    			// allow filepattern as source spec with possibly multiple results  
    			for (File f: getFilesMatchingThePattern(getFileURL())) {
    				// Each matching file becomes the current file URL in turn, so getFileURL and
    				// getFilePath below refer to that file.
    				setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
    				setLookupCaches(em);
    				IEntityCover[] result = null;
    				Instant start = Instant.now();
    				if(log.isDebugEnabled()) {
    					log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
    				}
    				InputStream contents = dataInterchange.openStream(getFileURL());
    				// The available byte count with an average element size of 10 lets the
    				// progress display estimate elements; e.g. 5000 bytes gives about 500 steps.
    				setLength(contents.available());
    				setAvgElementSize(10);
    				monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
    				// The service parses the stream with the import mapping and returns one cover
    				// per root element of the CashSlipList.
    				result = (IEntityCover[]) dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
    				if(log.isDebugEnabled()) {
    					Instant end = Instant.now();
    					log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
    				}
    				if (result != null) {
    					int resultLength = result.length;
    					// All covers of one file share one transaction; doDatabaseTransactionStep
    					// commits in blocks as it goes and finishDatabaseTransaction does the
    					// final commit.
    					DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
    					for (int i = 0; i < resultLength; i++) {
    						doDatabaseTransactionStep(em, result[i], counter, importListener, dataInterchange);
    					}
    					finishDatabaseTransaction(em, counter, importListener);
    				}
    				executePostFunctions(IDataInterchange.Direction.IMPORT, em);
    				// A file is deleted only when its import recorded no exceptions and deletion
    				// after import is configured; otherwise the collected errors are reported and
    				// the file stays.
    				if (!getExceptions().isEmpty()) {
    					reportErrors();
    				} else if (isDeleteFileAfterImport()) {
    					deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
    				}
    			} // File f
    		} else {	
    			if(log.isDebugEnabled()) {
    	    		log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
    			}
    			CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
    			CriteriaQuery<net.pelnono.app.pos.common.entities.CashSlip> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CashSlip.class);
    			Root<net.pelnono.app.pos.common.entities.CashSlip> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CashSlip.class);
    			CriteriaQuery<net.pelnono.app.pos.common.entities.CashSlip> select = criteriaQuery.select(beanRoot);
    			// The nesting reduces to: payed is true, exported is false, and status is NORMAL
    			// or CANCELLED, because the outer terms already require the payed and exported
    			// conditions.
    			select.where(criteriaBuilder.and(
    								criteriaBuilder.and(
    									criteriaBuilder.or(
    										criteriaBuilder.and(
    											criteriaBuilder.and(
    												criteriaBuilder.equal(beanRoot.get("payed"), "true"),
    												criteriaBuilder.equal(beanRoot.get("exported"), "false")
    											),
    											criteriaBuilder.equal(beanRoot.get("status"), CashSlipState.NORMAL)
    										),
    										criteriaBuilder.equal(beanRoot.get("status"), CashSlipState.CANCELLED)
    									),
    									criteriaBuilder.equal(beanRoot.get("payed"), "true")
    								),
    								criteriaBuilder.equal(beanRoot.get("exported"), "false")
    		    					));
    			
    			int cnt = 0;
    			List<net.pelnono.app.pos.common.entities.CashSlip> allResults = null;
    			// Page size for each export file; e.g. with 100 and 250 matching rows the loop
    			// writes files of 100, 100 and 50 rows, then stops on the empty fourth read.
    			int numOfEntries = configuration.getExportBlocksize();
    			monitorProgress("going to export in blocks of " + numOfEntries + " records");
    			// Reads the selection in pages of getExportBlocksize() rows, always from the
    			// first row, since rows already marked as exported drop out. The loop ends on the
    			// first empty or null page. Each non-empty page gets its own export file and its
    			// own marking transaction.
    			do {
        			TypedQuery<net.pelnono.app.pos.common.entities.CashSlip> typedQuery = em.createQuery(select);
        			typedQuery.setFirstResult(0);
        			typedQuery.setMaxResults(numOfEntries);
        			allResults = typedQuery.getResultList();
        			if (allResults != null && !allResults.isEmpty()) {
        				final int count = allResults.size();
        				cnt += count;
        				// Returns the temporary export path and its two streams; the renaming
        				// after the commit turns this path into the final name.
        				Object[] data = createExportFileComponents();
        				exportPath = (Path) data[0];
        				file = (OutputStream) data[1];
        				out = (OutputStream) data[2];
    
        				// mark all these as exported. If during export to datainterchange anything wents wrong we loose data 
        				List<String> ids = new ArrayList<String>();
        				for (net.pelnono.app.pos.common.entities.CashSlip r : allResults) {
        					ids.add(r.getId());
        				}
    
        				log.debug("{}: mark results as latest export", DATA_INTERCHANGE_NAME);
        				em.clear();
        		        em.setProperty("eclipselink.pessimistic-lock", "Lock");
        		        em.getTransaction().begin();
        		        // Flags the page inside the open transaction; the flag becomes permanent
        		        // only at the commit below, and if anything before that throws, the
        		        // rollback in run's finally block undoes it so the rows are selected again
        		        // next time.
        		        em.createQuery("update CashSlip set exported = 1 where id in :ids").setParameter("ids", ids).executeUpdate();
    
        		        entityCoverList.clear();
        				// export the data to the datainterchange
        				for (IEntity entity : allResults) {
        					if(log.isTraceEnabled()) {
        						log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
        					}
        					// Covers wrap the entities already loaded for this page, so the export
        					// mapping sees the data as it was read.
        					entityCoverList.add(wrapInCover(entity));
        				}
    				
        				if (log.isDebugEnabled())
        					log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
        				// Gives the progress display ten units per record; e.g. a page of 50
        				// records sets a length of 500.
        				setLength(count * 10);
        				setAvgElementSize(1);
        				if (log.isDebugEnabled())
        					log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
    
        				StringWriter writer = new StringWriter();
        				if(dataInterchange!=null) {
        					// The whole page is rendered into memory first and written to the file
        					// in one UTF-8 write.
        					dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
        				}
    				
        				out.write(writer.toString().getBytes("UTF-8"));
        				// Both streams are closed before the commit, so the file is complete on
        				// disk before the rows count as exported.
        				out.close();
        				file.close();
        				final String newname = exportPath.getFileName().toString();
        					if(log.isDebugEnabled()) {
        						log.debug("{}: committing mark export", DATA_INTERCHANGE_NAME);
        					}
        			        em.getTransaction().commit();
        				// The final name is the temporary name with its last three characters
        				// removed; e.g. a 12-character name keeps its first 9.
        				Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
    				
        				executePostFunctions(IDataInterchange.Direction.EXPORT, em);
    
        				monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
        				updateProgressBar(count);
        			} else if (exportPath != null) {
        				deleteFile(exportPath, "EXPORT - ");
        				String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
        				log.info(msg);
        				monitorProgress(msg);
        			}
    			} while (allResults != null && allResults.size()>0);
     			log.info("{}: export finished", DATA_INTERCHANGE_NAME);
    			monitorProgress("finally exported " + cnt + " records");
    		}
    		// DATACHANGE - END
    		Instant endTask = Instant.now();
    		log.info("{}:{} successfully ended! Duration: {}",DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
    	} catch (FileNotFoundException fnf) {
    		// A missing file is logged and sent to the monitor without being remembered as an
    		// exception or marking the run as failed.
    		log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), fnf);
    		monitorError(fnf);
    	} catch (Exception e) {
    		// Any other failure is remembered, reported and flags the run as failed; the finally
    		// block still runs.
    		log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
    		monitorError(e);
    		rememberException(e);
    		reportErrors();
    		setExecutionFailed(true);
    	} finally {
    		if(file != null) {
    			try {
    				// The check is on file alone, so this assumes out was assigned together with
    				// file by createExportFileComponents.
    				out.close();
    				file.close();
    			} catch (IOException e) {
    				log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
    			}
    		}
    		if(dataInterchange != null) {
    			dataInterchange.close(smooks);
    		}
    		if (em != null) {
    			// An active transaction here means a failure happened between begin and commit, so
    			// the uncommitted exported flags or imported rows are rolled back.
    			if (em.getTransaction().isActive()) {
    				em.getTransaction().rollback();
    			}
    			em.close();
    		}
    		if (log.isDebugEnabled()) {
    			log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
    		}
    		removeProgressBar();
    		setExecutionDone(true);
    		// Resets the running flag that setExportRunningIfIdle set, so the next run call can
    		// start.
    		setExportIdle();
    		entityCoverList.clear();
    		clearRemovedEntities();
    		monitorEnd();
    		if(log.isDebugEnabled()) {
    			Instant endTask = Instant.now();
    			log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
    		}

    	}
	}

	
	/**
	 * Create a specific entity configuration handler and return an initialized configuration entry for the current Dataimport artifact
	 * @param direction IDataInterchange.Direction (IMPORT/EXPORT)
	 * @return filled DataInterchangeConfiguration entry to use for its parameters
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Key used to look up this interchange's configuration entry.
		String id= "CASHSLIP";
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(id, null);
		
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath","");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath","");
		
		try {
			// Pauses half a second before setting up; an interrupt is ignored and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {}

		try {
			// Sets up an indenting XML transformer with 4-space indentation and UTF-8, standalone,
			// text/xml output properties.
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
			// Any failure from here up, including opening the businessdata entity manager, makes
			// init return null so that run stops.
			em =  getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();	        
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if(direction == IDataInterchange.Direction.EXPORT) {
			// Export writes to the export base path joined with the configured file name; this may
			// be a plain name and does not depend on any existing file.
			setFileURL(expBasePath + "/" +configuration.getExportFilename()); //$NON-NLS-1$
		} else if(direction == IDataInterchange.Direction.IMPORT) {
			File[] list;
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import file name may be a pattern; when nothing matches, init returns null
				// and run cleans up and stops. A URISyntaxException is only logged, and init goes
				// on.
				if((list = getFilesMatchingThePattern(getFileURL())) == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange != null) {
			((ICustomEntityManager) em ).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads the mapping file for the direction, e.g. smooks/CashSlip-export.xml for an
				// export, from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType
					// limits its reactions to CashSlip events.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if(log.isDebugEnabled()) {
					// A report file is written only with debug logging on and a non-empty report
					// directory; the log warns that this slows the run.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory+"/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:"+filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * Hook called after each imported file and after each exported page; it does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}
	
	/**
	 * Logs the failing cover as a 1-based position, e.g. result 4 of 10 is logged as #5/10, then
	 * records the exception so that run reports it after the file.
	 */
	protected void logImportException(IEntityCover cover, Exception e, int result, int numberOfResults) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, result+1, numberOfResults, e);
		Object value;
		String message = null;
		if (e instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) e).getConstraintViolations();
	        // message is overwritten on each pass, so it holds the last violation in the set when
	        // the loop ends.
	        for(ConstraintViolation<?> cv:constraintViolations) {
	        	value = cv.getInvalidValue();
	        	if (log.isErrorEnabled()) {
	        		message = MessageFormat.format(
	        				"- Property: {0}.{1}; Value: {2}; Violation: {3}",
	        				cv.getLeafBean(),
	        				cv.getPropertyPath(),
	        				value,
	        				cv.getMessage());
	        	}
	        }
		} else if(e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
					"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), 
					e.getMessage(),
					cover.getClass().getCanonicalName()
				);
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
					"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), 
					cover.getClass().getCanonicalName()
				);
			}
		}
		// message stays null only when error logging is disabled; the exception is recorded either
		// way.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
	    rememberException(e);
	}

	/**
	 * Hook called for each cover before it is validated and stored; it does nothing here.
	 */
	protected void addBlobs(IEntityCover cover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clears the persistence context before the transaction so entities left from earlier work
		// are not flushed with this import.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty parse result still opens the transaction; finishDatabaseTransaction commits it
		// with nothing in it.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		// Commit block size comes from the service for each step; e.g. with 100 the commit runs
		// before the entity at position 100, 200 and so on, never before position 0.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize==0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		// A failing cover is logged and skipped, and the loop goes on with the next one;
		// counter.current still advances, so positions stay aligned with the parsed array.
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
		// Pauses 200 ms after every 42 stored covers.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		// notify the listener every sub step or at least every 2.5 seconds
		long thisStepTime = System.currentTimeMillis();
		// The listener is told either every sub-step-size entities or when more than 2.5 seconds
		// have passed since its last notification, whichever comes first.
		if (importListener != null && 
			(	
				(counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				||
				((thisStepTime - counter.lastStepTime) > 2500)
			)
		) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null)
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		// Final commit for the entities after the last block commit, even when there are none.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {

	boolean lCashSlip = entityCover instanceof CashSlipCover;
	boolean lClaim = entityCover instanceof ClaimCover;
	boolean lCashPayment = entityCover instanceof CashPaymentCover;
	boolean lCashPosition = entityCover instanceof CashPositionCover;
	boolean lLicence = entityCover instanceof LicenceCover;
	boolean lWeighingPosition = entityCover instanceof WeighingPositionCover;
	boolean lCashPositionSuppl = entityCover instanceof CashPositionSupplCover;
	}

	
	/**
	 * Stores one entity in its own transaction according to importMode, then optionally moves the
	 * latest-import marker in a second one.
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
			entityManager.remove(entityManager.merge(entity));
		}
        if (log.isDebugEnabled()) {
        	log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
        }
        entityManager.getTransaction().commit();

        /*
		 * if ImportMode is REMOVE then we don't have to set the markerfield since the entry is deleted ... 
		 */
        String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking needs a non-REMOVE mode and a non-empty marker property; it first resets every
		// row whose marker is 1 to 0, then sets the marker on this entity's id, so at most one row
		// carries it afterwards.
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty())) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
	        entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
		// Assumes the entity id is a String; any other id type makes the cast throw.
		return (String) EntityUtils.getIdValue(entity);
	}
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// Only entities of the CashSlip entity class can be wrapped; any other IEntity makes the
		// cast throw.
		return new CashSlipCover((net.pelnono.app.pos.common.entities.CashSlip) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String entityName) {
		// Matches only the exact name CashSlip; null or other names return false.
		return MAIN_ENTITY_NAME.equals(entityName);
	}
}
