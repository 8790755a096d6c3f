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
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.EntityType;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.COrderCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.OrderPosCover;
import net.pelnono.app.pos.common.entities.COrder;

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

/**
 * Data interchange for orders. It imports COrder covers from every file matching the configured
 * pattern, or exports confirmed or printed orders in blocks and marks them as exported.
 */
public class Orders extends WorkerThreadRunnable {
	
	private static final String DATA_INTERCHANGE_NAME = "Orders";

	public Orders() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	// *****************************************************************
	// ******* IMPORTANT CONFIGURABLE ATTRIBUTES ************
	private static String MAIN_ENTITY_NAME = "COrder";

	/**
	 * With any value other than these three, doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport skip every entity.
	 */
	private static String importMode = "MERGE"; // can be MERGE, PERSIST or REMOVE
	
	// *****************************************************************

	private static final Logger log = LoggerFactory
			.getLogger(Orders.class);

	/**
	 * An empty value means imported entities are not marked; see persistAndMarkAsLatestImport.
	 */
	private static String markerPropertyForLatestImport = "";
	// if this entity has been exported before fill in the name of a readonly attribute, which will be set to true after this and further exports for marking
	private static String markerPropertyForLatestExport = "exported";

	// create a new EntityManager to fill in new entities
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	
	private Path exportPath;
	
	// create a new Transformer to generate targets
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;

	// create a new Smooks instance to perform transformation.
	private Object smooks;

	// export status indicator
	private Status exportStatus = Status.IDLE;

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(final Status exportStatus) {
		this.exportStatus = exportStatus;
	}


	// contains the current IEntityCovers
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		entityCoverList.clear();

		clearRemovedEntities();

		log.debug("finalize called");
	}

	@Override
	public void run() {
		// This runs without an initialization listener, so no progress steps are sent to one.
		run(null);
	}
	
	public void run(final IEntityImportInitializationListener importListener) {
		
		IDataInterchange dataInterchange = getDataInterchange();
		
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		
		// Check that only one execution is running.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!",
					DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// initialize Smooks with the mapping definition then filter all entries
		// from initialized source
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
		
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					
					// Each matched file becomes the current file URL in turn, so the stream, the
					// log messages and the delete below all refer to that file.
					setFileURL(java.nio.file.Paths.get(f.toURI()).toAbsolutePath().toString());
					
					// fill in special caches
					setLookupCaches(em);
					
					Object result = null;
					java.time.Instant start = java.time.Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());

					// available() is taken as the file size for progress, with an assumed element
					// size of 10 bytes.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress(
							"going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					
					
					
					
					result = dataInterchange.importSource(smooks, contents, "COrderList", "UTF-8");
					if (log.isDebugEnabled()) {
						java.time.Instant end = java.time.Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), java.time.Duration.between(start, end));
					}
	
					if (result != null) {
						// The import result must be an array of entity covers, otherwise this cast
						// fails.
						int resultLength = ((IEntityCover[]) result).length;
						// All covers of one file go through one counter run: it begins here,
						// commits in blocks and finishes below.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);
					
					// prüfen ob Fehler zu vermerken sind
					if (!getExceptions().isEmpty()) {
						reportErrors();
					}
					// ggf. am Ende die Datei wegräumen, sofern keine Fehler auftraten und das Flag gesetzt ist
					else if (isDeleteFileAfterImport()) {
						deleteFile(java.nio.file.Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				// export - preparing export
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// prepare query to get not already exported entities
				// only fetch complete orders
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				final CriteriaQuery<COrder> criteriaQuery = criteriaBuilder.createQuery(COrder.class);
				final Root<COrder> beanRoot = criteriaQuery.from(COrder.class);
				// Optional: query.select(beanRoot) is implicitly set if you don't use 'multiselect()'.
				criteriaQuery.select(beanRoot);
				
				
				// join for getting foreign properties
				Join<COrder, net.pelnono.app.pos.common.entities.SelectionTypeItem> COrderSelectionTypeItemStatusJoin = beanRoot.join("status");
				EntityType<net.pelnono.app.pos.common.entities.SelectionTypeItem> selectionTypeItemStatusEType = em.getMetamodel().entity(net.pelnono.app.pos.common.entities.SelectionTypeItem.class);
				
				// Only enabled orders that have not been exported yet and whose status description
				// is CONFIRMED or PRINTED are selected.
				criteriaQuery.where(
						criteriaBuilder.and(
								criteriaBuilder.and(
										criteriaBuilder.equal(beanRoot.get("enabled"), "true"),
										criteriaBuilder.equal(beanRoot.get(markerPropertyForLatestExport), "false")
										),
								criteriaBuilder.or(
									criteriaBuilder.equal(COrderSelectionTypeItemStatusJoin.get(selectionTypeItemStatusEType.getSingularAttribute("description")), "CONFIRMED"),
									criteriaBuilder.equal(COrderSelectionTypeItemStatusJoin.get(selectionTypeItemStatusEType.getSingularAttribute("description")), "PRINTED"))));

				
				List<COrder> allResults = null;
				int cnt = 0;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				while (true) {
					// Fetch the results in configured blocks in order to
					// save RAM
					TypedQuery<COrder> typedQuery = em.createQuery(criteriaQuery);
					// Exported rows leave the result set, so each block starts at offset 0.
					typedQuery.setFirstResult(0);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					// An empty block ends the export. If an earlier block left a path in
					// exportPath, that file is deleted and the deletion is logged.
					if (allResults == null || allResults.isEmpty()) {
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
									exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
							
						}
					}
					else {
						
						int count = allResults.size();
						cnt += count;
						
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
									
						// get all ids
						List<String> ids = new ArrayList<String>();
						for(COrder r : allResults) {
							ids.add(r.getId());
						}
						
						// mark the results in the database
						log.debug("{}: mark results as latest export", DATA_INTERCHANGE_NAME);	
						// Clearing detaches the fetched orders, which are still wrapped and
						// exported below. The bulk update that follows does not change these
						// in-memory objects.
						em.clear();
						// set locking to avoid concurrent changes on this entry by other sessions
						em.setProperty("eclipselink.pessimistic-lock", "Lock");
						// The marker update and the file write share one transaction. It is
						// committed only after the block has been written to the output stream, so
						// an exception before that point leaves the marks uncommitted.
						em.getTransaction().begin();
						em.createQuery("update COrder set " + markerPropertyForLatestExport + " = 1 where id in :ids")
							.setParameter("ids", ids).executeUpdate();
									
						entityCoverList.clear();
						
						// wrap into dataInterchangeCOver
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {					
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
							}

						// Export progress counts 10 units per record at an element size of 1, so a
						// block of 50 records sets a length of 500.
						setLength(count*10);
						setAvgElementSize(1L);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						
						StringWriter writer = new StringWriter();
						if(dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						
						// return temporary file and rename it to final name
						String newname = exportPath.getFileName().toString();
						log.debug("{}: committing mark export", DATA_INTERCHANGE_NAME);
						em.getTransaction().commit();
						
						
						// kill the temporary file extension
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
	
						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
					
					// The loop ends on the first empty block, so a non-empty block always leads to
					// one more query.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
					
		
				}
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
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

			// out is closed before file, and both are closed only when an export block opened
			// file.
			if (file != null) {
				try {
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
			// This always runs in finally and releases the guard taken by setExportRunningIfIdle
			// for the next run.
			setExportIdle();
			entityCoverList.clear();
			
			clearRemovedEntities();
			monitorEnd();
			
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}


	/**
	 * Create the root transformer, the entity manager and the smooks instance
	 * for the given direction.
	 * 
	 * @param direction
	 *            import or export
	 * @return the configuration, or null if initialization failed
	 */
	protected DataInterchangeConfiguration init(Direction direction) {

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
				
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		
		try {
			// Every initialization waits 500 ms. An interrupt only ends the wait early.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// nothing to do
		}

		try {
			transformerFactory.setAttribute("indent-number", new Integer(4));
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);

			// create an entity manager for persisting the results
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}					
			em = getPersistenceService().getEntityManagerFactory("businessdata")
					.createEntityManager();
			
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
			
		} else if (direction == Direction.IMPORT) {

			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list =  getFilesMatchingThePattern(getFileURL());
				// When no import file matches, init returns null and run stops before its try
				// block.
				if(list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				// A malformed file URL is only logged; initialization continues and still returns
				// the configuration.
				log.error("", e1);
			}
		}
		
		
		IDataInterchange dataInterchange = getDataInterchange();
		
		if(dataInterchange != null) {
			// omit superindixes if configured as so
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
			 	// The mapping file depends on the direction, e.g. "smooks/Orders-import.xml" or
			 	// "smooks/Orders-export.xml". A read or parse error ends the run with a
			 	// RuntimeException.
			 	smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() +
					".xml");
					// Only imports register this object for events; see reactsToEventType.
					if(direction == Direction.IMPORT) {
						dataInterchange.setEventListener(this);
					}
					dataInterchange.setEntityManager(smooks, em);
					
					// Reporting is enabled only when debug logging is on and the report directory
					// is non-empty. The report file is then named like
					// "<directory>/Orders-export-report.html".
					if (log.isDebugEnabled()) {
						String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
						if (!directory.equals("")) {
							log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
							String filename = directory+"/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						    dataInterchange.enableReport(smooks, filename);
						    log.debug("Reportfile:"+filename);
						}
					}
			} catch (IOException | SAXException e1) {
				log.error("", e1);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() +
						".xml seems to contain an error.");
			}
		}
		return configuration;

	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(final Direction direction, EntityManager em){
	}

	/**
	 * This method is called from every import function and prints a message on
	 * error or ConstraintViolation.
	 * 
	 * @param entitycover
	 * @param exception
	 * @param currentNumberOfRecords
	 * @param totalNumberOfRecords
	 */
	protected void logImportException(IEntityCover entitycover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown 1-based: entry 0 of 20 is logged as "#1/20".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);

		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// Each violation overwrites message, so only the text of the last violation is logged
			// and reported.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				final Object value = violation.getInvalidValue();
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
						exception.getMessage(), entitycover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entitycover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// collect all exceptions
		rememberException(exception);
	}

	/**
	 * Hook to add binary data to the cover before persisting. Nothing to do here.
	 * 
	 * @param entitycover
	 */
	protected void addBlobs(IEntityCover entitycover) {
	}

	/**
	 * Start the database transaction and report a message from the start to
	 * the user.
	 * 
	 * @param em
	 * @param totalNumberOfEntries
	 * @param importListener
	 * @return the counter for this transaction
	 */
	protected DataInterchangeCounter startDatabaseTransaction (EntityManager em, int totalNumberOfEntries, IEntityImportInitializationListener importListener) {
		
		em.clear();
		em.getTransaction().begin();
		
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = totalNumberOfEntries;
		// An empty result is reported as an error, but the transaction is still begun and is later
		// committed.
		if (counter.total == 0) {
			monitorError("no data found after import!");	
		}
		counter.lastStepTime = System.currentTimeMillis();
		
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		
		return counter;
	}
	

	/**
	 * Process on step. Persist the entity cover to the database. Commit the
	 * actual transaction after each execution block. This is done at the
	 * beginning of each block to confirm all entries of the last block. All
	 * entries of the last block are not confirmed yet. Prepare/update the entry
	 * to get it ready for database persiting. Log errors which occurred during
	 * persisting the entry to the database. Control the import user graphical
	 * feedback by updating the import status.
	 * 
	 * @param em
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		
		// Read blocksize from configuration
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		
		// The block commit runs before the entry that opens the next block is handled, and never
		// for the first entry. With a block size of 100, entries 0 to 99 are committed when entry
		// 100 arrives. The rest are left to finishDatabaseTransaction.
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
	
		try {
			validateEntity(entityCover); // optional
			// Any other importMode value skips the entity without an error. Exceptions from these
			// calls are logged and collected, and the counter still advances.
			if(importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			}
			else if(importMode.equals("MERGE")) {				
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			}
			else if(importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}

		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current++;
		
		// Every 42nd handled entry pauses this thread for 200 ms, so an import of 420 entries
		// spends about 2 seconds in these pauses. An interrupt only cuts a pause short.
		if(counter.current % 42 == 0) { // give eclipselink and hard disk a brake every 42 records
			try {
				Thread.sleep(200);
			} catch(InterruptedException e) {
				// nothing to do
			}
		}
		
		long thisStepTime = System.currentTimeMillis();
		
		// The listener is notified when the count reaches a multiple of its sub-step size, or when
		// more than 2500 ms have passed since the last notification. Slow imports therefore still
		// report progress.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500 )) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}

	}

	/**
	 * Final step in our import datatransaction processing. Report a message to
	 * the user, update the import status and commit to database.
	 * 
	 * @param em
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction (EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		
		commitToDatabase(em, true, counter.current);
	}
	

	/**
	 * In this method one can define conditions that have to be fulfilled, e.g.
	 * that there is sufficient master data available for this entity. This is
	 * only optional.
	 * 
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {

		boolean isCOrderCover = entityCover instanceof COrderCover;
		boolean isOrderPosCover = entityCover instanceof OrderPosCover;

	}

	/**
	 * This method is called after the creation of an entity to store the entity
	 * in the database.
	 * 
	 * @param entity
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if(importMode.equals("PERSIST")) {
			em.persist(entity);
		}
		else if(importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		}
		else if(importMode.equals("REMOVE")) {
			// remove needs a managed instance, so the entity is merged first.
			em.remove(em.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking runs only outside REMOVE mode and only when the marker property is non-empty.
		// With the empty default in this class it is skipped.
		if(!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// The marker is first reset on every row of the entity's table and then set on this
			// entity alone, so the latest-import mark ends up on this entity only.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
			.executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", this.getId(entity))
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
	 * Return the id found in the entity. Optional.
	 * 
	 * @param entity
	 * @return
	 */
	protected String getId(IEntity entity) {
		// The id must be a String, otherwise this cast fails.
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * Wrap the entity in a datainterchange cover. This method is called only
	 * for export. One has to determine the generated entity class.
	 * 
	 * @param entity
	 * @return
	 */
	protected IEntityCover wrapInCover(IEntity entity) {

		// Only COrder entities may be passed in, otherwise this cast fails.
		return new COrderCover((COrder) entity);
	}

	/**
	 * Fill in the lookup caches.
	 */
	protected void setLookupCaches(EntityManager em) {
		

	}

	/**
	 * Only the event type "COrder" is accepted.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
