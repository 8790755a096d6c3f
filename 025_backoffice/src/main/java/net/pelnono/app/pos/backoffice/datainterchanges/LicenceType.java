/*
 * Runs one import or export of licence type records between files and the database, for one run at
 * a time. run claims a shared running flag, then calls init to load the configuration, open an
 * EntityManager and open the smooks mapping for the chosen direction. An import parses each
 * matching file into entity covers and stores them through startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction, committing in blocks. An export reads
 * entities page by page in id order, wraps each in a cover and writes each page to its own file.
 * The EntityManager, the output streams, the export path and the cover list live in fields and are
 * released in run's final block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.LicenceFeeCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.LicenceTypeCover;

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

public class LicenceType extends WorkerThreadRunnable {
	/**
	 * Used as the thread name, in log text and to build the smooks resource name and the report
	 * file name.
	 */
	private static final String DATA_INTERCHANGE_NAME = "LicenceType";

	public LicenceType() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * Only an event type equal to this exact string is accepted by reactsToEventType, and it
	 * prefixes each import error line.
	 */
	private static String MAIN_ENTITY_NAME = "LicenceType";
	/**
	 * Chooses how each imported cover is stored: PERSIST, MERGE or REMOVE; any other value stores
	 * nothing.
	 */
	private static String importMode = "MERGE";
	
	private static final Logger log = LoggerFactory.getLogger(LicenceType.class);
	
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	/**
	 * Opened in init and closed in run's final block, or in run's init guard when init fails.
	 */
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	
	/**
	 * Holds the covers of the current export page only; cleared before each page and again when
	 * run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	
	public Status getExportStatus() {
		return exportStatus;
	}
	
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	/**
	 * @return markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}
	
	@Override
	protected void finalize(){
        // Releases held covers and the remembered removed entities when the object is collected.
        entityCoverList.clear();
        
		clearRemovedEntities();
		
		log.debug("finalize called");
	}
	
	public void run() {
		// Runs without an import listener, so no initialization progress is reported.
		run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}
		
		// set checking flag for only one running instance ...
		if(!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// The main try/finally below has not started yet, so a null configuration or an
			// exception thrown from init must close the EntityManager and reset the running flag
			// here, or later runs would be refused.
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
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}	

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange LicenceType load.", 0.4, 0.45, 0, 0);
				}
				
				// The configured file URL may be a pattern; each match is imported in turn and
				// becomes the current file URL, so getFileURL and getFilePath below refer to that
				// match.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					
					Object result = null;
	
					Instant start = Instant.now();
					if(log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The bytes available on the opened stream act as the progress total, with 10
					// bytes assumed per element.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());

					// Parses the stream with the smooks mapping opened in init, starting from the
					// LicenceTypeList element; a non-null result is treated as an array of covers.
					result = dataInterchange.importSource(smooks, contents, "LicenceTypeList","UTF-8");
	
					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}	
	
					if (result != null) {

						// All covers of this file go through one counter, and one transaction is
						// begun here and committed by finishDatabaseTransaction, with intermediate
						// commits made inside the step calls.
						DataInterchangeCounter counter = startDatabaseTransaction(em, ((IEntityCover[]) result).length, importListener);
						for (int index = 0; index < ((IEntityCover[]) result).length; index++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[index], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
	
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
				
					// Any exception remembered during the file leads to an error report and keeps
					// the file; only a file with no remembered exceptions may be deleted.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if(log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}	
		
				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.LicenceType> cq = cb.createQuery(net.pelnono.app.pos.common.entities.LicenceType.class);
				Root<net.pelnono.app.pos.common.entities.LicenceType> c = cq.from(net.pelnono.app.pos.common.entities.LicenceType.class);
				// Ascending id order keeps the offset paging below stable, so each record falls
				// into exactly one page.
				CriteriaQuery<net.pelnono.app.pos.common.entities.LicenceType> select = cq.select(c).orderBy(cb.asc(c.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.LicenceType> allResults = null;				
				// Page size comes from the configuration; for example 500 with 1200 records reads
				// offsets 0, 500 and 1000 (200 rows), then an empty page at 1200 ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					// query in blocks of n entries to omit extreme java heap load
					TypedQuery<net.pelnono.app.pos.common.entities.LicenceType> tq = em.createQuery(select);
					tq.setFirstResult(cnt);
					tq.setMaxResults(numOfEntries);
					allResults = tq.getResultList();
					// write resultList to file
					if (allResults != null && !allResults.isEmpty()) {
						final int count = allResults.size();
						
						// Advances the offset by the rows actually read, so a short last page
						// still lands on the true end.
						cnt += count;

						// Each non-empty page gets a new output file: index 0 is its path, 1 the
						// underlying file stream and 2 the stream that is written to.
						Object[] data = createExportFileComponents();
						exportPath = (Path)data[0];
						file = (OutputStream)data[1];
						out = (OutputStream)data[2];

						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}

							entityCoverList.add(wrapInCover(entity));
						}

						if(log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}	

						// update progress bar
						setLength(count * 10);
						setAvgElementSize(1);
	
						if(log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}	

						StringWriter writer = new StringWriter();
						
						if (dataInterchange != null) {
							// Writes all covers of this page into the in-memory writer through the
							// export mapping opened in init.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The text is encoded as UTF-8, and the written stream is closed before
						// the file stream beneath it.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// Renames the written file to its own name minus the last three
						// characters; for example a twelve-character name keeps its first nine.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						
						// Advances the progress bar by the number of records in this page.
						updateProgressBar(count);
					} else if(exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
	
				} while (allResults != null && allResults.size() != 0);

				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			} // import/export

			Instant endTask = Instant.now();
			log.info(DATA_INTERCHANGE_NAME + ":{} successfully ended! Duration: {}", getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			// break up of the data interchange 
			setExecutionFailed(true);
		} finally {
			// Closes streams left open when a failure happened between opening and closing an
			// export file.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}

			// release smooks resources
			if (dataInterchange != null) {
				// Releases the smooks resources opened in init, for both directions.
				dataInterchange.close(smooks);
			}
			
			// close entity manager
			if (em != null) {
				em.close();
			}
			
			if(log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			
			// ensure that the remaining progress bar is removed!
			removeProgressBar();
			// Marks the run done and clears the running flag, so the next call of run can proceed.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if(log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", 
						DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * open smooks configuration and EntityManager
	 * @param direction
	 * @return DataInterchangeConfiguration
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is read under the key LICENCETYPE; both base paths default to an empty
		// string when not configured.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("LICENCETYPE",null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath","");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath","");
		
		try { Thread.sleep(500); } catch (InterruptedException ex ) { }

		try {
			// The XML transformer is set to indent by four and write standalone UTF-8 text/xml.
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
			// The EntityManager comes from the businessdata persistence unit; any failure up to
			// here returns null, which makes run stop without a transfer.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		
		// decide based on config to do export or import
		if(direction == IDataInterchange.Direction.EXPORT) {
			// concat export base path with file local file name
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if(direction == IDataInterchange.Direction.IMPORT) {
			try {
				// concat import base path with file local file name
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// An import with no file matching the pattern returns null, so run stops before
				// opening smooks; a URISyntaxException is only logged and the configuration is
				// still returned.
				if (list == null || list.length == 0){
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e1) {
				log.error("", e1);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// Loads the mapping from this bundle as smooks/LicenceType-import.xml or
				// smooks/LicenceType-export.xml, following the direction.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()+".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType
					// decides which events apply.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				if (log.isDebugEnabled()) {
					// A report is written only when debug logging is on and a report directory is
					// configured.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-" + "report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// A broken mapping file is rethrown as a RuntimeException, which run's init guard
				// handles by closing the EntityManager and clearing the running flag.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}
		return configuration;
	}
	
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Called after each imported file and each exported page; does nothing here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The index is shown one-based; for example record index 4 of 10 logs #5/10.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		// The message is built only when error logging is enabled; otherwise only the exception is
		// remembered.
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else if (log.isErrorEnabled()) {
			message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
					+ System.lineSeparator() + "{0}" + System.lineSeparator(),
					entityCover.getClass().getCanonicalName());
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered exceptions make run report errors and keep the imported file.
		rememberException(exception);
	}

	/**
	 * Called before each cover is validated and stored; does nothing here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Detaches all entities managed so far before the import transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the counter is still returned and
		// finishDatabaseTransaction still commits.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, .4, .5, counter.current,
					counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// Commits every blocksize entries before storing the next one; with blocksize 100 commits
		// happen when current is 100, 200 and so on, and never at 0. A blocksize of zero would
		// throw ArithmeticException here.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failure on one cover is logged and remembered, and the loop continues with the next
		// cover.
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
		// The counter grows even for failed covers, so it counts covers processed, not stored.
		counter.current++;

		// pause briefly every 42 entries
		if (counter.current % 42 == 0) {
			try { Thread.sleep(200); } catch (InterruptedException ex ) { }
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its notify size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, .4, .5, counter.current,
					counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, .4, .5, counter.current,
					counter.total);
		}

		// Final commit for the covers left after the last block commit; the true flag marks it as
		// the last one.
		commitToDatabase(entityManager, true, counter.current);
	}

	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isLicenceTypeCover = entityCover instanceof LicenceTypeCover;
		boolean isLicenceFeeCover = entityCover instanceof LicenceFeeCover;
	}

	/**
	 * Stores one entity in its own transaction, separate from the block import path.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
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
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// When a marker property is set and the mode is not REMOVE, a second transaction moves the
		// latest-import flag to this entity.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets a pessimistic lock hint before the two updates of the marking transaction.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Clearing every set flag first and then setting it on this id leaves exactly this row
			// marked once the transaction commits.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set "
					+ markerPropertyForLatestImport + " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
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
		// The id value is cast to String, so an entity with another id type throws
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Export wraps each entity in a LicenceTypeCover, so the entity must be a LicenceType.
		return new LicenceTypeCover((net.pelnono.app.pos.common.entities.LicenceType) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	}

	public boolean reactsToEventType(String eventType) {
		// Matches the event type case-sensitively and exactly.
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
