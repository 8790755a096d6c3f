/*
 * Runs one import or export of customer records between files and the "businessdata" persistence
 * unit, on a worker thread. run() first claims the export-running flag, then init() opens the
 * entity manager and the interchange handle and sets the file path. Import parses each matching
 * file into covers and writes them in committed blocks through the transaction methods. Export
 * reads customers page by page and writes one file per page. The finally block in run() closes
 * streams, the handle and the entity manager, and resets the running flag.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.McustomerCover;
import net.pelnono.app.pos.common.entities.Mcustomer;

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

public class CustomerM extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "CustomerM";
	
	/**
	 * Registers the worker name so that logs and the thread carry the interchange name.
	 */
	public CustomerM() {
		super();
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}
	
	private static String MAIN_ENTITY_NAME = "Mcustomer";
	/**
	 * Chooses the write path in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * "PERSIST" inserts, "MERGE" folds into existing rows, "REMOVE" deletes, and any other value
	 * writes nothing.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(CustomerM.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open in init(); it is passed to importSource,
	 * exportSource, setEntityManager and close, so it is valid only between init() and the finally
	 * block of run().
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: it is cleared and refilled before each exportSource call, then
	 * cleared again at the end of run().
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
	
	public Status getExportStatus() { return exportStatus; }
	public void setExportStatus(Status exportStatus) { this.exportStatus = exportStatus; }
	public String getMarkerPropertyForLatestImport() { return markerPropertyForLatestImport; }
	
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
	 * The listener may be null, and then no initialization-step notifications are sent. Control
	 * returns early, after cleanup, when the service is missing, another run is active or init()
	 * fails.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// get the DataInterchangeService
		final IDataInterchange dataInterchange = getDataInterchange();

		// check if the service is available
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// 1. Make sure no more than one exports will run concurrently
		if(!setExportRunningIfIdle()) {
            log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
            removeProgressBar();
            return;			
		}
		
		// 2. open connections
		DataInterchangeConfiguration configuration = null;
		// The finally block undoes a partial init, closing the entity manager, removing the
		// progress bar and resetting the flag, both when init() returns null and when it throws. A
		// thrown error still leaves run() afterwards.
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
		if(configuration==null) {
			return;
		}
		
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(),getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener != null) {
					importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME+" load.", 0.4d, 0.45d, 0, 0);
				}
				// The configured file name is treated as a pattern, so several files can be
				// imported one after another in one run.
				File[] list = getFilesMatchingThePattern(this.getFileURL());
				for( File f : list) {
					// Each matched file becomes the current file URL, because openStream, progress
					// text and deleteFile read it from there.
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if(log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME,getFileURL());
					}

					final InputStream contents = dataInterchange.openStream(getFileURL());
					// available() is only an estimate of the stream size. Together with an average
					// element size of 10 it drives the progress bar.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					result = dataInterchange.importSource(smooks, contents, "McustomerList", "UTF-8");

					if(log.isDebugEnabled()) {
						final Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME,getFileURL(), Duration.between(start, end));
					}

					if (result != null) { 
						
						// importSource is expected to return an array of covers. Each cover goes
						// through one transaction step, and the final commit follows the loop.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int index = 0; index < ((IEntityCover[]) result).length; index++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[index], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
						
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// A file that produced remembered exceptions is reported and kept. Only a
					// clean file is deleted, and only when the delete-after-import option is set.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
					}
		
				}
			} else {
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
			    
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mcustomer> criteriaQuery = criteriaBuilder.createQuery(Mcustomer.class);
				Root<Mcustomer> beanRoot = criteriaQuery.from(Mcustomer.class);
				// Ordering by id keeps the page boundaries stable between queries. Without it,
				// setFirstResult paging could skip or repeat rows.
				CriteriaQuery<Mcustomer> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
			    
				int cnt = 0; 
				List<Mcustomer> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				// Example: with a block size of 100 and 250 rows, pages start at offsets 0, 100
				// and 200 and return 100, 100 and 50 rows. The query at 250 is empty, which ends
				// the loop, and three files are written.
				while(true) {

					TypedQuery<Mcustomer> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
				 
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// create new export path 
						Object[] data = createExportFileComponents(); 
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						entityCoverList.clear();
						for(IEntity entity : allResults) {
							if(log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
					    if(log.isDebugEnabled()) {
					    	log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
					    }
					    // Progress is sized as 10 units per record with an element size of 1. For
					    // example, 100 records give a length of 1000.
					    setLength(count * 10);
					    setAvgElementSize(1);
					    if(log.isDebugEnabled()) {
					    	log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
					    }
					    StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole page is rendered into memory first and then written as UTF-8
						// bytes. Both streams are closed before the rename so that the file is
						// complete.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// get the name without the temporary suffix
						String newname = exportPath.getFileName().toString();
						// The last three characters are cut off. For example, a 20-character
						// temporary name becomes its first 17 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						if(exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						    log.info(msg);
						    monitorProgress(msg);
						}
					}
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} 
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME,getDirection().name(),Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}",DATA_INTERCHANGE_NAME,getFileURL(),e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ",DATA_INTERCHANGE_NAME,e);	
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// The streams are closed here too, so a failure during a page write does not leave the
			// file handle open. Closing an already closed stream is harmless for standard streams.
			if(file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME,e);
				}
			}
			if(dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if(em != null) {
				em.close();
			}
			if(log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

            removeProgressBar();
			setExecutionDone(true);
			// Resetting the running flag in finally is what lets the next run start, whatever
			// happened above.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME,Thread.currentThread().getName().toUpperCase(),getFilePath(),Duration.between(startTask, endTask));
			}
		}

	}
	
	/**
	 * Returns the configuration, or null when the persistence setup fails or an import finds no
	 * matching file. It throws a RuntimeException when the parser configuration cannot be loaded.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the upper-cased interchange name, "CUSTOMERM". The
		// base paths default to empty strings, which leaves paths relative to "/".
		final DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);

		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		// short pause before initializing
		try { Thread.sleep(500); } catch (InterruptedException e) {}	

		try {
			// The indent width of 4 is set on the factory before newTransformer(), because the
			// transformer copies the factory attributes when it is created.
			transformerFactory.setAttribute("indent-number", 4);
			// spaces for indent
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
			// Any failure while building the transformer or the entity manager is logged and turns
			// into a null result. run() then does the cleanup.
			em = this.getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}

	    if( direction == IDataInterchange.Direction.EXPORT ) {
	    	this.setFileURL(expBasePath + "/" + configuration.getExportFilename());
	    } else 
	    if( direction == IDataInterchange.Direction.IMPORT) {

	    	try {
	    		this.setFileURL(impBasePath + "/" + configuration.getImportFilename());
	    		File[] list = getFilesMatchingThePattern(this.getFileURL());
	    		// A missing import file stops the run before the parser is opened. A
	    		// URISyntaxException, by contrast, is only logged, and setup continues.
	    		if(list == null || list.length == 0) {
	    			log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
	    			return null;
	    		}
			} catch (URISyntaxException e) {
				log.error("",e);
			}

	    }


		final IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The parser configuration is picked by direction. For example, an export loads
				// "smooks/CustomerM-export.xml" from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil
						.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if(direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this worker as event listener. Events are then
					// filtered by reactsToEventType.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks,em);
				if(log.isDebugEnabled()) {
					// HTML reporting is switched on only when debug logging is active and a report
					// directory is configured.
					final String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if(!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						final String filename = directory + "/" + DATA_INTERCHANGE_NAME +"-"+ direction.toString().toLowerCase() +"-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		
		return configuration;
	}

	public Path getExportPath() { return exportPath; }
	
	/**
	 * Hook called after each imported file and after each exported page. It does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}
	
	/**
	 * The record index is shown one-based. For example, the first record of 50 is logged as
	 * "#1/50".
	 */
	protected void logImportException(IEntityCover entityCover, Exception ex, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, ex);
		String message = null;
		if(ex instanceof ConstraintViolationException) {
			// Each violation is formatted, and the message left after the loop is the one logged
			// and sent to the monitor.
			for (ConstraintViolation<?> cv : ((ConstraintViolationException) ex).getConstraintViolations()) {
				Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), value, cv.getMessage());
				}
			}
		} else if(ex instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}"+System.lineSeparator()+"{1}"+System.lineSeparator(), ex.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."+System.lineSeparator()+"{0}"+System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered. After the file, this is what makes run() report errors and
		// keep the import file.
		rememberException(ex);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}
	
	/**
	 * Clearing the entity manager first detaches entities left from a previous file, so each file
	 * starts with an empty context inside a new transaction.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize , IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result still opens the transaction and the counter, but the monitor is told
		// that nothing was found.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current, counter.total);
		}
		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, 
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// A commit happens before the record at each multiple of the block size, never at 0. For
		// example, with 500 it happens at records 500, 1000 and so on, and
		// finishDatabaseTransaction commits the rest.
		final int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if(counter.current%blocksize==0 && counter.current > 0) {
			if(log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if(log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		addBlobs(entityCover);

		// A failing record is logged and remembered, and the loop goes on with the next one. The
		// counter still advances.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception ex) {
			logImportException(entityCover, ex, counter.current, counter.total);
		}

		counter.current++;
		// give UI thread a short break ...
		if(counter.current%42 == 0) {
			try { Thread.sleep(200); } catch (InterruptedException e) {}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified at each multiple of its own notify size, or when more than 2500
		// ms have passed since the last notification, so progress also moves on slow imports.
		if (importListener != null && 
			(counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current, counter.total);
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4d, 0.5d, counter.current, counter.total);
		}
		// The final commit with true closes the transaction opened in startDatabaseTransaction. It
		// must come after the last step.
		commitToDatabase(em, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isMcustomerCover = entityCover instanceof McustomerCover;
	}

	/**
	 * Writes a single entity in its own transaction, independent of the block transaction methods.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if(log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if(log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marking is skipped in REMOVE mode or when the marker property name is null or empty.
		// Otherwise, in a second transaction, every row flagged 1 is reset to 0 and then only this
		// entity's row is set to 1.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if(log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
				.executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
				.setParameter("id", this.getId(entity))
				.executeUpdate();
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
		// The id value must be a String, because the cast fails for any other id type.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Export relies on every queried entity being an Mcustomer, since the cast fails
		// otherwise.
		return new McustomerCover((Mcustomer) entity);
	}

	protected void setLookupCaches(EntityManager em) {
	}

	public boolean reactsToEventType(String eventType) {
		// Returns true only for the event type "Mcustomer", so events for other entities are
		// ignored.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
