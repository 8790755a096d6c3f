/*
 * Imports or exports Systemproduct entities as a worker thread, through a data interchange service
 * and a mapping configuration that init opens. run first claims the running flag, then init reads
 * the interchange configuration, opens a "businessdata" entity manager, resolves the file path and
 * opens the mapping resource; a null result from init ends the call. On import, each file matching
 * the configured pattern is parsed into entity covers. startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction then write those covers in one
 * transaction, with intermediate commits. On export, entities are read in id order in blocks of
 * the configured size, and each block is written to its own file. The fields em, smooks, file, out
 * and entityCoverList hold per-run state shared by these methods and are released in run's finally
 * block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductCover;
import net.pelnono.app.pos.common.entities.Systemproduct;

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

public class SystemProduct extends WorkerThreadRunnable {
	/**
	 * Passed to setName and used in log text, in the mapping resource name, in the report file
	 * name and as the key for the interchange service's per-interchange settings such as
	 * superindex handling and entries per commit.
	 */
	private final static String DATA_INTERCHANGE_NAME = "SystemProduct";
	public SystemProduct() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
				}
	/**
	 * Matched against event types in reactsToEventType and used as the prefix of import error log
	 * lines.
	 */
	private static String MAIN_ENTITY_NAME = "Systemproduct";
	/**
	 * Chooses how doDatabaseTransactionStep and persistAndMarkAsLatestImport write each entity; a
	 * value other than PERSIST, MERGE or REMOVE makes doDatabaseTransactionStep write nothing for
	 * the entity.
	 */
	private static String importMode = "MERGE";
	private final static Logger log = LoggerFactory.getLogger(SystemProduct.class);
	
	/**
	 * Entity property used as the latest-import flag by persistAndMarkAsLatestImport, which skips
	 * the marking when this is null or empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";					
	
	/**
	 * Created by init for each run and closed either in run's finally block or in the init-failure
	 * branch.
	 */
	private EntityManager em;
	/**
	 * Streams of the export block being written, taken from createExportFileComponents; run closes
	 * them after each block and again in finally when file is set.
	 */
	private OutputStream file;
	private OutputStream out;
	
	/**
	 * Path of the most recently prepared export file, exposed through getExportPath.
	 */
	private Path exportPath;
	
	/**
	 * Its transformers are configured in init for indented, standalone UTF-8 XML output.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; every importSource and exportSource call
	 * uses it, and close releases it in run's finally block.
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
	
	@Override
	protected void finalize() {
		// Repeats the per-run cleanup that run's finally block also performs.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	/**
	 * Covers of the current export block; cleared before each block is filled and again at the end
	 * of every run.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();
	
	@Override
    public void run() {
		run(null);
	}

	/**
	 * Needs a present interchange service and a free running flag. After a successful init it
	 * always reaches the finally block, which closes streams and the entity manager and resets the
	 * flags. An init that returns null is cleaned up by the try/finally around init instead.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		final IDataInterchange dataInterchange = getDataInterchange();
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		if (!setExportRunningIfIdle()) {
			// a former call has already started export
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
	      // A null configuration means init logged the problem or found no import file. The return
	      // happens before monitorStart and the try block, so the cleanup of finally is done here
	      // for this call.
	      DataInterchangeConfiguration ic = null;
	      // Because init is called inside try/finally, a RuntimeException thrown by init still
	      // gets this cleanup before it propagates out of run.
	      try {
	    	  ic = init(getDirection());
	      } finally {
	    	  if(ic == null) {
	    	    if (em != null && em.isOpen()) {
	    	      em.close();
	    	    }
	    	    removeProgressBar();
	    	    setExportIdle();
	    	  }
	      }
	      if(ic == null) {
	    	  return; // error occured during init (logged by init())
	      }
	      // Timed after init, so the logged duration excludes init's setup and its half-second
	      // pause.
	      Instant startTask = Instant.now();
		// Called only after a successful init, so each monitorStart is matched by the monitorEnd
		// in finally.
		monitorStart();
	try {
        if(log.isDebugEnabled()) {
			log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
        		Thread.currentThread().getName().toUpperCase(), getFilePath());
        }
		log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
		if(getDirection() == IDataInterchange.Direction.IMPORT) {
			if(importListener != null) {
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
			}

		    // The configured import name may match several files; each one becomes the current
		    // file URL before it is opened, so getFileURL and getFilePath inside the loop refer to
		    // that file.
		    for (File f : getFilesMatchingThePattern(getFileURL())) {
				setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
				// enrich lookup caches
				setLookupCaches(em);
				Object result = null;
				Instant start = Instant.now();
				if(log.isDebugEnabled()) {
					log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
				}
				InputStream contents = dataInterchange.openStream(getFileURL());
				// Progress length comes from the bytes available on the stream; for example, 5000
				// bytes at 10 bytes per element gives about 500 expected entities.
				setLength(contents.available());
				setAvgElementSize(10); // average 10 bytes per row == per entity
				monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
			  	// "SystemproductList" names the root the mapping produces; a null result means
			  	// nothing was parsed, and the database step is then skipped.
			  	result = dataInterchange.importSource(smooks, contents, "SystemproductList", "UTF-8");
			  	if(log.isDebugEnabled()) {
					Instant end = Instant.now();
					log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
			  	}
		  	
			  	if(result != null) {
		    		int resultLength = ((IEntityCover[])result).length;
		    		DataInterchangeCounter dbTransItem = startDatabaseTransaction(em, resultLength, importListener);
		    		// Covers are written in array order; a failing cover is logged inside the step
		    		// and does not stop the loop.
		    		for(int i=0; i<resultLength; i++) {
						doDatabaseTransactionStep(em, ((IEntityCover[])result)[i], dbTransItem, importListener, dataInterchange);
					}
			    	finishDatabaseTransaction(em, dbTransItem, importListener);
			  	}
		  	
				executePostFunctions(IDataInterchange.Direction.IMPORT, em);
			
				// The file is deleted only when no exception has been remembered, so a file with
				// failed rows remains for another run.
				if(!getExceptions().isEmpty()) {
					reportErrors();
				} else { // no errors
					if(isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
		    }
		} else { // EXPORT
			if(log.isDebugEnabled()) {
				log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
			}
			CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
			CriteriaQuery<Systemproduct> criteriaQuery = criteriaBuilder.createQuery(Systemproduct.class);
			Root<Systemproduct> beanRoot = criteriaQuery.from(Systemproduct.class);
			// Ordering by id keeps the page order stable, so setFirstResult paging neither skips
			// nor repeats rows while the table is unchanged.
			CriteriaQuery<Systemproduct> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
			
			int cnt = 0;
			List<Systemproduct> allResults = null;
			// Each query fetches at most this many rows; with a size of 1000 and 2500 rows the
			// blocks hold 1000, 1000 and 500, and a fourth, empty query ends the loop.
			int numOfEntries = ic.getExportBlocksize();
			monitorProgress("going to export in blocks of " + numOfEntries + " records");
			do {
				TypedQuery<Systemproduct> typedQuery = em.createQuery(select);
				typedQuery.setFirstResult(cnt);
				typedQuery.setMaxResults(numOfEntries);
				allResults = typedQuery.getResultList();
				if (allResults != null && !allResults.isEmpty()) {
					int count = allResults.size();
					cnt += count;
					// Index 0 holds the target path, 1 the file stream and 2 the stream written
					// to.
					Object[] data = createExportFileComponents();
					exportPath = (Path) data[0];
					file = (OutputStream) data[1];
					out = (OutputStream) data[2];
		
					entityCoverList.clear();
					for (IEntity entity : allResults) {
						if (log.isTraceEnabled()) {
							log.trace("prepare record id: '{}', domainkey: '{}'",
									EntityUtils.getIdValue(entity),
									EntityUtils.getDomainKeyValue(entity));
						}
						entityCoverList.add(wrapInCover(entity));
					}
					if(log.isDebugEnabled()) {
						log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
					}
					// 10 exported on average per root element
					setLength(count*10);
					setAvgElementSize(1); // one root element
					if(log.isDebugEnabled()) {
						log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
					}
					StringWriter writer = new StringWriter();
					if (dataInterchange != null) {
						dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
					}

					// The whole block is serialised into memory first and then written as UTF-8
					// bytes.
					out.write(writer.toString().getBytes("UTF-8"));
					out.close();
					file.close();
					String newname = exportPath.getFileName().toString();
					// The file is renamed only after its streams are closed; the new name drops
					// the last three characters, so a 15-character name keeps its first 12.
					Path targetExportPath = renameFile(exportPath, (newname.substring(0, newname.length()-3)));
					
					// The post-function hook runs once per exported block, not once per export.
					executePostFunctions(IDataInterchange.Direction.EXPORT, em);
					
					monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
				} else { // no records found - delete prepared file
					// Reached on the query that returns no rows, which is also the last pass of
					// the loop.
					if(exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				}
			} while (allResults != null && allResults.size() > 0);
			log.info("{}: export finished", DATA_INTERCHANGE_NAME);
			monitorProgress("finally exported " + cnt + " records");
		}
		Instant endTask = Instant.now();
		log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
	} catch(FileNotFoundException e) {
		log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
		monitorError(e);
	} catch (Exception e) {
		log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
		monitorError(e);
		// The remembered exception is included in reportErrors, and setExecutionFailed marks the
		// whole run as failed.
		rememberException(e);
		reportErrors();
		setExecutionFailed(true);
	} finally {
		// Closes streams left open when a block fails between opening and closing its file.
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
		if(log.isDebugEnabled()) {
			log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
		}
		removeProgressBar();
		// indicate completion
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

	/**
	 * Returns the interchange configuration, or null when transformer or entity manager setup
	 * fails or no import file matches. It throws a RuntimeException when the mapping resource
	 * cannot be loaded. On success, em and smooks are ready and the file URL is set.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction inOut) {
		DataInterchangeConfiguration ic =  ConfigurationServiceBinder.getInterchangeConfiguration("SYSTEMPRODUCT", null);
		String expBasePath =  ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath =  ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Pauses half a second before setup; an interruption is ignored and setup continues.
			Thread.sleep(500);
		}catch(InterruptedException e) {}
		try {
			// Requests a four-space indent for transformers created from this factory afterwards.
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
			// get an EntityManager
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch(Exception e) {
			log.error("", e);
	  		return null;
	    }
		if(inOut == IDataInterchange.Direction.EXPORT) {
			// The export target is the base path joined with the configured name; base "/data/out"
			// and name "products.xml" give "/data/out/products.xml".
			setFileURL(expBasePath + "/" + ic.getExportFilename());
		} else if(inOut == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + ic.getImportFilename());
				// The import name may be a pattern; no match returns null, so run ends before
				// monitorStart.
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
		  ((ICustomEntityManager)em).setUpdateSuperindexes( dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
		  try {
			// The mapping resource is loaded from this class's bundle and chosen by direction;
			// IMPORT loads "smooks/SystemProduct-import.xml".
			smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/"+ DATA_INTERCHANGE_NAME + "-"
					              + inOut.toString().toLowerCase() + ".xml");
			if(inOut == IDataInterchange.Direction.IMPORT) {
				// Only imports register this runnable for events; reactsToEventType filters those
				// events by entity name.
				dataInterchange.setEventListener(this);
				}
			dataInterchange.setEntityManager(smooks, em);
			// Reports are enabled only when debug logging is on and the service returns a
			// non-empty report directory.
			if(log.isDebugEnabled()) {
				String directory =  dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
				if(!directory.equals("")) {
					log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);	
					String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + inOut.toString().toLowerCase() + "-report.html";
					dataInterchange.enableReport(smooks, filename);
					log.debug("Reportfile:" + filename);
				}
			}
		 } catch (IOException | SAXException e) {
			 log.error("", e);
			 throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
		              + inOut.toString().toLowerCase() + ".xml seems to contain an error.");
		 }
		}
		return ic;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Empty hook, called after each imported file and after each exported block with the shared
	 * entity manager.
	 */
	protected void executePostFunctions(IDataInterchange.Direction inOut, EntityManager em) {
	}
	/**
	 * Logs one failed record, numbered from one (current 0 is logged as "#1/total"), and builds a
	 * message chosen by the exception type. It remembers the exception so run reports the errors
	 * and keeps the import file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, 
			                          int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME, (currentNumberOfRecords+1), totalNumberOfRecords, exception);
		String message = null;
		if(exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException)exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if(log.isErrorEnabled()) {
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if(exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						new StringBuilder("The following entity could not be imported. Reason: {0}")
								.append(System.lineSeparator()).append("{1}").append(System.lineSeparator())
								.toString(),
								exception.getMessage(), entityCover.getClass().getCanonicalName());					
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						new StringBuilder("The following entity could not be imported. "
								+ "A possible reason is that the entity appears twice.")
							.append(System.lineSeparator()).append("{0}").append(System.lineSeparator())
							.toString(),
							entityCover.getClass().getCanonicalName());					
			}
		}
		// The message stays null when error logging is disabled; the exception is still
		// remembered.
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}
	
	/**
	 * Called for each cover before it is validated and written.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// TODO handle picture/audio entities which could be stored in
				// dedicated folders. Extend EntityCover definition first ...
	}
	
	/**
	 * Clearing the persistence context keeps entities from an earlier file unmanaged; one
	 * transaction is then opened for the whole file.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter dbTransItem = new DataInterchangeCounter();
		dbTransItem.total = entityCoverListSize;
		// An empty result is only reported; the transaction still begins and
		// finishDatabaseTransaction commits it.
		if(dbTransItem.total == 0) {
			monitorError("no data found after import!");
		}
		dbTransItem.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + dbTransItem.total  + " entries to persist..");
		
		if(importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, dbTransItem.current, dbTransItem.total);
		}
		return dbTransItem;
	}
	
	
	/**
	 * Commits before handling an entity whenever current is a positive multiple of the block size.
	 * With 500, the commits happen before the 501st and the 1001st entity. The block size must be
	 * positive, because zero makes the modulo throw an ArithmeticException that ends the run.
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, 
			DataInterchangeCounter dbTransItem,
			IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (dbTransItem.current % blocksize == 0 && dbTransItem.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug(DATA_INTERCHANGE_NAME + ": going to store next results.");
			}
			commitToDatabase(em, false, dbTransItem.current);
			if (log.isInfoEnabled()) {
				log.info(DATA_INTERCHANGE_NAME + ": Up to {} stored now", dbTransItem.current);
			}
		}
		addBlobs(entityCover);
		// Validation and write failures are logged per entity, so the remaining covers are still
		// processed.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST"))
				em.persist(entityCover.getEntity());
			else
				if(importMode.equals("MERGE"))
					dataInterchange.mergeIntoExistingEntities(em, entityCover);
				else
					if(importMode.equals("REMOVE")) {
						removeEntity(em, entityCover.getEntity());
					}
			
		} catch (Exception e) {
			logImportException(entityCover, e, dbTransItem.current, dbTransItem.total);
		}

		// Increments after a failure as well, keeping the counter aligned with positions in the
		// cover array.
		dbTransItem.current++;
		
		// Pauses 200 ms after every 42 entities.
		if (dbTransItem.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when current reaches a multiple of its notify size or when more
		// than 2.5 seconds have passed since the last notification.
		if (importListener != null &&
			((dbTransItem.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - dbTransItem.lastStepTime > 2500)) ) {
			dbTransItem.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, dbTransItem.current, dbTransItem.total);
		}
	}
	
	/**
	 * Sends a last progress notification and then makes the final commit for the file.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter dbTransItem,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep(
					"datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					dbTransItem.current, dbTransItem.total);
		}

		commitToDatabase(em, true, dbTransItem.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof SystemproductCover) {
		}
	}

	/**
	 * Writes one entity in its own transaction. When a marker property is set and the mode is not
	 * REMOVE, a second transaction then clears the marker on every row of the entity's class and
	 * sets it on this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		if(importMode.equals("PERSIST"))
			em.persist(entity);
		else 
			if(importMode.equals("MERGE"))
				dataInterchange.mergeIntoExistingEntities(em, entity);
			else
				if(importMode.equals("REMOVE"))
					em.remove(em.merge(entity));
		if(log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		// mark imported records as latest records of this type
		// in a new transaction
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if(log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The EclipseLink pessimistic-lock property is set on the entity manager before the
			// marking transaction begins.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// The reset runs before the set, so after the commit only the new entity carries the
			// value 1.
			em.createQuery("update "
					+ entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 0" + " WHERE "
					+ markerPropertyForLatestImport + " = 1").executeUpdate();
			
			em.createQuery(
					"update "
							+ entity.getClass().getSimpleName()
							+ " set "
							+ markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if(log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if(log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity entity) {
		// The id value must be a String; any other type makes this cast throw a
		// ClassCastException.
		return (String)EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast requires a Systemproduct, which is the only type the export query returns.
		return new SystemproductCover((Systemproduct) entity);
	}
	
	/**
	 * Called before each import file is opened, with the shared entity manager.
	 */
	protected void setLookupCaches(EntityManager em) {
		// TO BE OVERWRITTEN IN CASE OF USE
	}
	
	public boolean reactsToEventType(String eventType) {
		// Exact, case-sensitive match on the entity name; a null event type returns false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

	
}
