/*
 * Runs one data interchange job for Maddress entities on a worker thread: it either imports
 * matching files into the database or exports the table to files. run first claims the running
 * flag, then init reads the configuration and opens the entity manager and the interchange handle
 * for the chosen direction; a null configuration ends the run early. An import parses each
 * matching file into covers, then persists, merges or removes them in one transaction per file
 * that is committed in blocks. An export reads the entities in id order, page by page, and writes
 * each page to its own file. The finally block of run closes the streams, the handle and the
 * entity manager and resets the flags, so the instance fields are reused on the next run.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MaddressCover;
import net.pelnono.app.pos.common.entities.Maddress;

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
 * Subclass hooks such as executePostFunctions, addBlobs, validateEntity and setLookupCaches are
 * empty here, so overriding them changes the import or export steps without touching run.
 */
public class Address extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "Address";

	public Address() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used to name the root list element passed to importSource ("MaddressList"), to label import
	 * errors, and to match event types in reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "Maddress";
	/**
	 * Selects the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; any value
	 * other than "PERSIST", "MERGE" or "REMOVE" makes each step only validate and count.
	 */
	private static String importMode = "MERGE";
	
	private static final Logger log = LoggerFactory.getLogger(Address.class);

	/**
	 * Opened in init and closed in the finally of run, or in the early-exit finally when init
	 * yields no configuration.
	 */
	private EntityManager em;
	/**
	 * file and out hold the streams of the current export page; they are closed before the next
	 * page opens and again in the finally of run, out before file.
	 */
	private OutputStream file;
	private OutputStream out;

	/**
	 * Keeps the path of the most recently created export file after the run ends, and
	 * getExportPath exposes it.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	/**
	 * Configured in init to write indented (four spaces), standalone UTF-8 XML.
	 */
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open; it is passed to every import, export and
	 * report call and is released by dataInterchange.close in the finally of run.
	 */
	private Object smooks;

	/**
	 * Buffer of covers for the current export page; it is cleared before each page, at the end of
	 * run and in finalize, so covers do not carry over between pages or runs.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	/**
	 * Runs without an import listener, so no initialization steps are reported.
	 */
	public void run() {
		run(null);
	}

	/**
	 * Orders each run as claim the flag, init, process the files or pages, then clean up; progress
	 * goes both to the monitor and, during import, to the optional listener.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}
		
		// Stops a second concurrent run of this instance; the refused caller removes the progress
		// bar but leaves the flag to the run that holds it.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration config = null;
		// If init returns null or throws, this finally closes the entity manager and clears the
		// flag, because the main try below, with its own cleanup, has not started yet.
		try {
			config = init(getDirection());
		} finally {
			if (config == null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if(config==null) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			
			if(getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME+" load.", 0.4, 0.45, 0, 0); 
				}
				// getFileURL is reset to each matching file, so openStream, the log messages and
				// the later deleteFile call all act on that file.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					
					Object result = null;
					Instant s = Instant.now();
					if(log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The stream's available() count is the byte estimate used for progress; for
					// example, 5000 bytes at an average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+contents.available()+" Bytes "+"from file "+getFileURL().getPath());
					// Parses the stream into an IEntityCover array under the root name
					// "MaddressList"; a null result skips the database work, but post functions
					// and the error check still run.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME+"List", "UTF-8");
					if(log.isDebugEnabled()) {
						Instant e = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(s,e));
					}
					if(result!=null) {
						int scount = ((IEntityCover[])result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, scount, importListener);
						for(int i = 0; i < scount; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// Exceptions remembered during the transaction steps keep the file in place;
					// only an error-free file is deleted, and only when delete-after-import is
					// configured.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						// no errors - delete the file if flag is set
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			}else {
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<Maddress> query = cb.createQuery(Maddress.class);
				Root<Maddress> bean = query.from(Maddress.class);
				// Ordering by id keeps the offset paging stable, so successive setFirstResult
				// queries neither skip nor repeat rows.
				CriteriaQuery<Maddress> beans = query.select(bean).orderBy(cb.asc(bean.get("id")));
				int cnt = 0;
				List<Maddress> allResults = null;
				// in case you have millions of entries to export, you can adjust the number according to your memory size
				int numOfEntries = config.getExportBlocksize();	
				monitorProgress("going to export in blocks of "+ numOfEntries + " records");
				// Example: a block size of 1000 and 2500 rows give pages at offsets 0, 1000 and
				// 2000 of 1000, 1000 and 500 rows, so cnt ends at 2500; the query at offset 2500
				// is empty and ends the loop.
				do{
					TypedQuery<Maddress> q = em.createQuery(beans);
					q.setFirstResult(cnt);
					q.setMaxResults(numOfEntries);
					allResults = q.getResultList();
					
					// An empty page with an export path already held deletes that path and reports
					// the deletion before the loop stops.
					if(allResults==null || allResults.isEmpty()) {
						if (exportPath != null) {
							// no data to export - delete the file
							deleteFile(exportPath, "EXPORT - ");

							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}else {
						int count = allResults.size();
						cnt += count;
						
						
						// Each non-empty page closes the previous page's streams before
						// createExportFileComponents opens new ones, so every page lands in a
						// separate file.
						if (file != null) {
							out.close();
							file.close();
						}
						// By the casts below, the array holds the path at index 0, the underlying
						// stream at 1 and the stream written to at 2.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						
						entityCoverList.clear();
		
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'",
										EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						
						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						
						// Progress for a page is sized at ten units per record with an element
						// size of 1; for example, 500 records give a length of 5000.
						setLength(count * 10);
						setAvgElementSize(1);
		
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// The whole page is serialized into memory before it is written as UTF-8
						// bytes, so memory use grows with the export block size.
						StringWriter writer=new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
		
						out.write(writer.toString().getBytes("UTF-8"));
						String newname=exportPath.getFileName().toString();
				
						// The final name drops the last three characters of the written file's
						// name; a 12-character name keeps its first 9.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length() - 3));
						
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					}
					// Only a null or empty page ends the loop, so a short final page still leads
					// to one more query.
					if(allResults==null || allResults.size()==0){
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported "+cnt +" records");
						break;
					}
				}while(true);
			}
			Instant e = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask,e));
		} catch(FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Runs on every path once init has succeeded; a close failure is logged so the
			// remaining cleanup and flag resets still happen.
			if (this.file != null) {
				try {
					this.out.close();
					this.file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if(dataInterchange!=null) {
				dataInterchange.close(smooks);
			}
			if (em != null) 
				em.close();
			
			if(log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// Marks the task as done and frees the running flag so a later run can claim it.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant e = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask,e));
			}
		}
	}
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the key "ADDRESS"; the base paths are prefixed to
		// the configured file names below.
		DataInterchangeConfiguration config = ConfigurationServiceBinder.getInterchangeConfiguration("ADDRESS", null);
		// The configuration data
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// wait half a second before looking up the files
		try {
			// Waits half a second before looking for files; an interruption only shortens the
			// wait.
			Thread.sleep(500);
		} catch (final InterruptedException ignore) {
		}

		try {
			this.transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
			this.transformer = this.transformerFactory.newTransformer();

			this.transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			this.transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			this.transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			this.transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			setProgressIndeterminated(true);
			
			if(log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			
			if(log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			
			// Any failure while setting up the transformer or opening the "businessdata" entity
			// manager returns null, and run then cleans up.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + config.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + config.getImportFilename());
				// An import with no file matching the pattern returns null so run stops; a
				// URISyntaxException is only logged and init carries on.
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
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads a bundle resource named from the interchange name and the lower-cased
				// direction, for example "smooks/Address-import.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// This instance is registered as the event listener only for imports.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				// A report file is written only when debug logging is on and a report directory is
				// configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (directory.equals("") == false) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A faulty configuration becomes an unchecked exception; it leaves init with no
				// configuration returned, so the cleanup finally in run still runs.
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return config;	
	}

	public Path getExportPath() {
		return exportPath;
	}
	
	// hook for post-processing after an import or export
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	/**
	 * The record number is logged one-based, so index 0 of 10 shows as "#1/10".
	 */
	protected void logImportException(IEntityCover entityCover, final Exception e, final int currentNumberOfRecords, final int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, e);

		String message = null;
		if (e instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> violations = ((ConstraintViolationException) e).getConstraintViolations(); 
			// message is overwritten on each pass, so only the text for the last violation in the
			// set is logged and sent to the monitor.
			for (ConstraintViolation<?> constraintViolation : violations) {
				Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), invalidValue,
							constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator()
						+ "{1}" + System.lineSeparator(), e.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator()
								+ "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every failure is remembered, which later keeps the import file and triggers
		// reportErrors.
		rememberException(e);
	}
	
	
	
	
	/**
	 * Called before validation of each cover during import; empty here.
	 */
	protected void addBlobs(IEntityCover entityCover) {}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		DataInterchangeCounter result;
		// Clearing the context detaches entities left from earlier files before the single
		// transaction for this file begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		result = new DataInterchangeCounter();
		result.total = entityCoverListSize;
		// Zero covers is reported as a monitor error, but the transaction is still begun and later
		// committed.
		if(result.total == 0) {
			// no data found - monitor it
			monitorError("no data found after import!");
		}
		result.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+ result.total+" entries to persist..");
		if(importListener != null) { 
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, result.current, result.total); 
		}
		return result;
	}
	
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// With a block size of 100, intermediate commits happen when current reaches 100, 200 and
		// so on, before that record is handled, so record 101 opens the next block.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if(counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME,counter.current);
		}

		addBlobs(entityCover);
		
		// A failing entity is logged and remembered, but the loop goes on with the next cover.
		try {
			validateEntity(entityCover);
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
		counter.current++;	
		// Pauses 200 ms after every 42nd record; for example, 420 records add ten pauses, two
		// seconds in all.
		if(counter.current%42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// nothing to do
			}
		}
		long thisTime = System.currentTimeMillis();
		// The listener is told at each multiple of its notify size, or when more than 2.5 seconds
		// have passed since the last notice.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total); 
		}
	}
	
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange "+DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total); 
		}

		// The final commit covers everything after the last block boundary.
		commitToDatabase(em, true, counter.current);
	}
	
	/**
	 * Performs no checks for MaddressCover; the declared exception lets overriding code reject a
	 * cover, which logImportException then reports.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if(entityCover instanceof MaddressCover) {

		}
	}
	//this method updates one given object in persistence 
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// Stores one entity in its own transaction, committed immediately and separate from the
		// block commits used by run.
		em.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();

		
		// The marker property is empty by default, so marking is skipped; when it is set, a second
		// transaction clears every row flagged 1 in the entity's table and then flags this id,
		// leaving only this entity marked.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic lock property is set on the entity manager before the marking
			// transaction begins.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();

			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}


	protected String getId(IEntity entity) {
		// The id is cast to String, so an entity whose id has another type throws
		// ClassCastException here.
		return (String) org.eclipse.osbp.runtime.common.entities.EntityUtils.getIdValue(entity);
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Static, so every instance shares the same marker settings.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast requires every exported entity to be a Maddress, which the export query
		// guarantees.
		return new MaddressCover((Maddress) entity);
	}
	
	/**
	 * Called once per import file before parsing; empty here.
	 */
	protected void setLookupCaches(EntityManager em) {	}
	
	/**
	 * Starts as IDLE and changes only through setExportStatus in this class.
	 */
	private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public boolean reactsToEventType(String eventType) {
		// Only the event type "Maddress" matches.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
	
}
