/*
 * Moves Imports entities between the "businessdata" persistence unit and files, in either
 * direction, as a worker runnable. run first checks for the data interchange service and claims
 * the running state, then init loads the configuration and opens the entity manager and the smooks
 * handle for the chosen direction. Import streams each file that matches the configured pattern
 * into smooks, with one transaction per file. Export pages through Imports ordered by id and
 * writes each page to its own file. The fields em, smooks, file, out and exportPath are shared
 * between init, run and the protected hooks, and run's finally releases all of them and returns
 * the instance to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ImportsCover;
import net.pelnono.app.pos.common.entities.Imports;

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

public class BSImports extends WorkerThreadRunnable{

	/** root entity */
	private static String MAIN_ENTITY_NAME = "Imports";
	/** datainterchange direction 'persist', 'merge' or 'remove' of entities to the database*/
	private static String importMode = "PERSIST";
	/** specific datainterchange logger */
	private static final Logger log = LoggerFactory.getLogger(BSImports.class);
	/** name of the datainterchange for the configuration and user accessor */
	private static final String DATA_INTERCHANGE_NAME = "BSImports";
	/** the latest import should be markable by a new transaction. */
	private static String markerPropertyForLatestImport = "";
	/** the latest export should be markable by a new transaction. */
	private static String markerPropertyForLatestExport = "";

	/**
	 * Created anew by each init call, then closed by run, either in its init-failure cleanup or in
	 * its final finally block.
	 */
	private EntityManager em;
	/**
	 * Export block streams from createExportFileComponents; they are replaced for each page, and
	 * out is closed before file.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the most recently created export block file, taken from element 0 of
	 * createExportFileComponents.
	 */
	private Path exportPath;
	
	/**
	 * init sets indent-number 4 on this factory before building the transformer.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it is passed back to importSource,
	 * exportSource and setEntityManager, and closed in run's finally.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Buffer of covers for the current export page; it is cleared before each page is filled and
	 * again when the run ends.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	/**
	 * creates a worker runnable for exporting/importing entity data for Class BSImports
	 */
	public BSImports() {
		super();

		log.debug("instantiated");
		
		setName(DATA_INTERCHANGE_NAME);
	}
	
	public void setExportStatus(Status exportIdle) {
		exportStatus = exportIdle;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	/**
	 * Runs the export/import without an initialization listener
	 */
	public void run() {
		run(null);
	}
	/**
	 * Runs the export/import
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// Nothing has been claimed or opened yet, so returning here needs no cleanup.
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error(
					"dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Prevents two runs of this instance from overlapping; a second caller leaves the active
		// run's em, streams and state untouched and only removes its own progress bar.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration configuration = null;
		// init can return null or throw a RuntimeException for a broken smooks file; in both cases
		// this finally closes any opened em and resets the progress bar and idle state, while a
		// thrown exception still propagates to the caller.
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
			// no need for finally to call halt routine after init because of initialization failed
			return;
		}
		// Timestamp used both by the success log and by the debug log in the finally block.
		Instant startTask = Instant.now();
		monitorStart();
		try  {
			if(log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if(importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
						0.45, 0, 0);
				}

				// Expands the configured import URL into matching files and overwrites the file
				// URL with each file's absolute path, so getFileURL and getFilePath refer to the
				// current file during its pass.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					// available() serves as the length estimate for progress, paired with an
					// assumed average element size of 10.
					final InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import "+ contents.available() + " Bytes from file " + getFileURL().getPath());
					// One transaction per file; smooks writes through the em handed to it in init.
					// If importSource throws, the commit is skipped and the exception leaves the
					// loop, so later files are not processed.
					em.getTransaction().begin();
					dataInterchange.importSource(smooks, contents, null, "UTF-8");
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}",DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// The file is deleted only when no exception has been remembered and deletion
					// after import is configured.
					if(!getExceptions().isEmpty()) {
						reportErrors();
					} else if(isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}				
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				// Ordering by ascending id keeps offset paging stable, so consecutive pages
				// neither skip nor repeat rows.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Imports> criteriaQuery = criteriaBuilder.createQuery(Imports.class);
				Root<Imports> beanRoot = criteriaQuery.from(Imports.class);
				CriteriaQuery<Imports> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				List<Imports> allResults = null;
				int cnt = 0;
				/**
				 * To avoid OutOfMemoryExceptions we read blocks of max
				 * numOfEntries records and written the results to disc immediately. then we
				 * read the next block....
				 */
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+ numOfEntries + " records");
				
				// Each pass reads the page at offset cnt. For example, 2500 rows with block size
				// 1000 give pages at offsets 0, 1000 and 2000 holding 1000, 1000 and 500 rows,
				// then a fourth, empty page that ends the loop; each non-empty page gets its own
				// file.
				do {
					TypedQuery<Imports> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Closes the previous page's streams before the next page's file is
						// created.
						if (file != null) {
							out.close();
							file.close();
						}
						// The returned array is read by position: path, file stream, output
						// stream.
						Object[] data = createExportFileComponents();
						exportPath = (Path)data[0];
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
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						// The whole page is serialized in memory before being written as UTF-8, so
						// memory use grows with the export block size.
						StringWriter writer = new StringWriter();
	
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<Object>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						String newname = exportPath.getFileName().toString();						
						// Drops the last three characters of the file name; for example, a
						// 12-character name becomes its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0,newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported "+ cnt +" records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if(exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt +" records");			
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e1) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e1);
			monitorError(e1);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			if (file != null)
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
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
			removeProgressBar();
			setExecutionDone(true);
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
	 * Reads the configuration under the upper-case name "BSIMPORTS" and both base paths from the
	 * DATAINTERCHANGE section, each defaulting to "". It returns null when the entity manager
	 * cannot be created or no import file matches, throws a RuntimeException on a smooks
	 * configuration error, and otherwise leaves em, smooks and the file URL ready for run.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// short pause before creating the entity manager
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}
		
		try {
			// Sets the transformer to indented, UTF-8, standalone text/xml output.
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
			// Any failure in this block makes init return null, and run then performs its cleanup.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the base path, a slash and the configured filename; for example,
			// "/data/exp" and "imports.xml" give "/data/exp/imports.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// No matching file returns null; the em opened above is then closed by run's
				// cleanup.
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
				// Loads the smooks configuration from this class's bundle, chosen by direction,
				// for example "smooks/BSImports-import.xml" for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Registers this runnable as the event listener only for imports.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// A smooks report is enabled only when debug logging is on and a report
					// directory is configured.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/"+DATA_INTERCHANGE_NAME+"-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// IO and parse errors become a RuntimeException, which run's init cleanup lets
				// propagate after closing the em.
				throw new RuntimeException("The smooks configuration file smooks/"+DATA_INTERCHANGE_NAME+"-"+direction.toString().toLowerCase()+".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Empty hook, called by run after each imported file and after each exported page.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	/**
	 * current is zero-based and is logged plus one; for example, a failure on the third of 50
	 * records logs "Imports #3/50". The detailed message is built only when error logging is
	 * enabled, but the exception is always remembered for later reporting.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int current, int total) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, total, e);

		String message = null;
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> cst : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object value = cst.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cst.getLeafBean(), cst.getPropertyPath(), value, cst.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}

		}
		if(message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * Empty hook, called for each record before validation.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context so that earlier entities are detached, then opens the
	 * transaction that doDatabaseTransactionStep and finishDatabaseTransaction continue. A zero
	 * listSize is reported as an error, but the transaction stays open and the counter is still
	 * returned.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int listSize, IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = listSize;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found "+counter.total+" entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME , 0.40, 0.50,
					counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

    	// Commits an intermediate batch whenever current is a positive multiple of the block size;
    	// with a block size of 500, this happens before the records at 500, 1000 and so on. A
    	// block size of zero makes the modulo throw ArithmeticException.
    	int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize) == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(em, false, counter.current);

			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
			
		}

		addBlobs(entityCover);
		// Failures are logged and remembered per entity, not rethrown, so one bad record does not
		// stop the batch and the counter still advances.
		try {
			validateEntity(entityCover);
			
			if(importMode.equals("PERSIST")) {
				em.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			} else if(importMode.equals("REMOVE")) {
				removeEntity(em, entityCover.getEntity());				
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		counter.current = counter.current +1;
		if (counter.current % 42 == 0) {
			// pause briefly every 42 records
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener when current is a multiple of its notify size, or when more than
		// 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| (thisStepTime - counter.lastStepTime) > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notification, then commits with the flag set to true.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME , 0.40, 0.50,
					counter.current, counter.total);
		}
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Performs no checks for ImportsCover, so in this class it never throws.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof ImportsCover) {
		}
	}

	/**
	 * Writes one entity in its own transaction. When the mode is not REMOVE and a marker property
	 * is set, a second transaction sets that property from 1 to 0 on every row of the entity's
	 * class and then to 1 on this entity's id.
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
			// Merging first turns a detached entity into a managed one, which em.remove requires.
			em.remove(em.merge(entity));
		}
		
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		// The local variable shadows the static field of the same name.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// The JPQL statement is built from the entity's simple class name and the marker
			// property name.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " +markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " +markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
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
		// Casts the id to String; an entity whose id has another type makes this throw
		// ClassCastException.
		return (String)EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast matches the export query, which yields only Imports.
		return new ImportsCover((Imports) entity);
	}
	
	
	public boolean reactsToEventType(String type) {
		// Returns true only for the exact type name "Imports".
		return MAIN_ENTITY_NAME.equals(type);
	}
	
	/**
	 * Empty hook, called with em before each import file is opened.
	 */
	protected void setLookupCaches(EntityManager em) {
	}
}
