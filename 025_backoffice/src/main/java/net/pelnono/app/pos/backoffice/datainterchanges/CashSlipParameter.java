/*
 * Moves CashSlipParameter records between files and the business database, in whichever direction
 * the worker is configured for. run checks for an IDataInterchange service, claims the running
 * state, then calls init, which opens the entity manager, sets the file URL and opens the
 * direction-specific mapping configuration into the smooks handle. On import, every file matching
 * the configured pattern is parsed into entity covers, which are merged in one transaction per
 * file with intermediate commits. On export, rows are read in id order, page by page, and each
 * non-empty page is written to its own file. The fields em, smooks, file, out, exportPath and
 * entityCoverList carry state between init, run and its finally block.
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
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.CashSlipParameterCover;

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
 * One worker instance runs one interchange at a time; per-run resources live in instance fields,
 * so a second call to run while one is active is turned away by setExportRunningIfIdle.
 */
@SuppressWarnings("all")
public class CashSlipParameter extends WorkerThreadRunnable {
	/**
	 * Used as the worker name, as the log prefix and as the key for per-interchange settings such
	 * as isOmitSuperindex, getReportfileDirectory and getNumberOfEntriesToImport.
	 */
	private final static String DATA_INTERCHANGE_NAME = "CashSlipParameter";

	/**
	 * The constructor only registers the interchange name; resources are opened later by init
	 * during run.
	 */
	public CashSlipParameter() {
		log.debug("instantiated");
		this.setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * datainterchange configuration section.
	 * 
	 * MAIN_ENTITY_NAME is the name of the main (parent) entity of this
	 * datainterchange. Events of this type are accepted by reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "CashSlipParameter";
	/**
	 * Chooses the store branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; with
	 * any value other than the three listed, nothing is stored but the record counter still
	 * advances.
	 */
	private static String importMode = "MERGE"; // "PERSIST" or "MERGE" or
												// "REMOVE"

	private static final Logger log = LoggerFactory.getLogger(CashSlipParameter.class);

	/**
	 * Static, so it is shared by every instance; while it is empty, persistAndMarkAsLatestImport
	 * skips the marker-update transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Created in init from the "businessdata" unit; closed in run's finally block, or in the
	 * init-failure branch when init returns null or throws.
	 */
	private EntityManager em;
	/**
	 * file and out come from createExportFileComponents for each export page; run's finally block
	 * closes both whenever file is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Holds the path of the most recently created export file before it is renamed; getExportPath
	 * exposes it.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; passed to importSource and exportSource and
	 * released by dataInterchange.close in run's finally block.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: it is cleared before each page is filled and again after the
	 * run.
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
	 * Drops the collected covers and removed entities when the instance is garbage-collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();

		log.debug("finalize called");
	}

	/**
	 * The datainterchange execution happens here.
	 */
	@Override
	public void run() {
		// Entry point for the worker thread; no initialization listener gets progress steps.
		run(null);
	}
	
	/**
	 * Uses the labeled block so that setup failures can leave early. Those early exits happen
	 * before the try block, so a failed init releases the entity manager and the running state
	 * itself.
	 */
	public void run(IEntityImportInitializationListener importListener) {	
		DataInterchange: {
			// Without the interchange service nothing is claimed or opened, so there is nothing to
			// release.
			IDataInterchange dataInterchange = getDataInterchange();
			if (dataInterchange == null) {
				log.error("dataInterchange is not present - download from www.product-site.example");
				break DataInterchange;
			}

			// Keeps two runs of this instance from overlapping. The idle state is restored in the
			// finally block below, or where init fails.
			if (!setExportRunningIfIdle()) {
				log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
				// The running run owns the progress bar state, so only the bar is cleared here and
				// the idle flag is left untouched.
				removeProgressBar();
				break DataInterchange;
			}

			DataInterchangeConfiguration interchangeConfig = null;
			// init can return null or throw a RuntimeException for a broken mapping file; either
			// way the config stays null here, so the entity manager and running state are released
			// before the exception, if any, propagates.
			try {
				interchangeConfig = init(getDirection());
			} finally {
				if (interchangeConfig == null) {
					if (em != null && em.isOpen()) {
						em.close();
					}
					removeProgressBar();
					setExportIdle();
				}
			}
			if (interchangeConfig == null) {
				break DataInterchange;
			}

			// Shared by the success log and the END debug log in the finally block, so both
			// measure from the same instant.
			final Instant startTask = Instant.now();

			// Paired with monitorEnd in the finally block, which runs on every path after this
			// point.
			monitorStart();
			try {
				if (log.isDebugEnabled())
					log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
							Thread.currentThread().getName().toUpperCase(), getFilePath());

				log.info(getDirection().name()+" - Start of {}.", DATA_INTERCHANGE_NAME);
				if (getDirection() == IDataInterchange.Direction.IMPORT) { // -------------------------------------------
					if(importListener!=null)
						importListener.notifyInitializationStep("datainterchange CashSlipParameter load.", 0.40, 0.45, 0, 0);
					// getFileURL still holds the pattern built in init from the import base path
					// and configured filename; the matches are listed once before the loop
					// overwrites the URL with each concrete file.
					File[] files = getFilesMatchingThePattern((getFileURL()));
						
					for(File file: files) {
						this.setFileURL(Paths.get(file.toURI()).toAbsolutePath().toString());

						// Runs once per file, so lookups see rows stored while the previous file
						// was imported.
						setLookupCaches(em);

						Object result = null;

						Instant start = Instant.now();
						if (log.isDebugEnabled())
							log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());

						InputStream contents = dataInterchange.openStream(getFileURL());


						// available() serves only as a size estimate for progress; with an average
						// element size of 10, a 5000-byte file counts as about 500 elements.
						setLength(contents.available());
						setAvgElementSize(10);
						monitorProgress("going to import "+contents.available()+ " Bytes from file " + getFileURL().getPath());

						// "CashSlipParameterList" is the root element name the mapping expects;
						// the result is cast below to an IEntityCover array.
						result = dataInterchange.importSource(smooks, contents, "CashSlipParameterList","UTF-8");
						if (log.isDebugEnabled()) {
							Instant end = Instant.now();
							log.debug("{}: filtering finished for {}. Duration: {}",
									DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
						}



						// All covers of one file share one transaction sequence: begin, per-record
						// steps with intermediate commits, then a final commit.
						if (result != null) {
							int listSize = ((IEntityCover[]) result).length;
							DataInterchangeCounter counter = startDatabaseTransaction(em, listSize, importListener);
							for (int i = 0; i < listSize; i++) {
								doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
							}
							finishDatabaseTransaction(em, counter, importListener);
						}
						
					
						// Runs once per file, even when parsing returned no result.
						executePostFunctions(IDataInterchange.Direction.IMPORT, em);
						
						// Exceptions collected by rememberException, for example in
						// logImportException, block the delete-after-import step, so a file with
						// failed records stays in place.
						if (!getExceptions().isEmpty())
							reportErrors();
						else
							if(isDeleteFileAfterImport())
								deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				} else { // ----------------------------------------------------------------------------------------------------
					if (log.isDebugEnabled())
						log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

					// Ordering by id keeps the paging below stable, so each row appears on exactly
					// one page as long as the table does not change during the export.
					final CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
					final CriteriaQuery<net.pelnono.app.pos.common.entities.CashSlipParameter> criteriaQuery = criteriaBuilder
							.createQuery(net.pelnono.app.pos.common.entities.CashSlipParameter.class);
					final Root<net.pelnono.app.pos.common.entities.CashSlipParameter> beanRoot = criteriaQuery
							.from(net.pelnono.app.pos.common.entities.CashSlipParameter.class);
					final CriteriaQuery<net.pelnono.app.pos.common.entities.CashSlipParameter> select = criteriaQuery
							.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
					TypedQuery<net.pelnono.app.pos.common.entities.CashSlipParameter> typedQuery;

					int cnt = 0;
					List<net.pelnono.app.pos.common.entities.CashSlipParameter> allResults = null;
					// Page size from the configuration; with 100 and 250 rows, the pages start at
					// offsets 0, 100 and 200 (100, 100 and 50 rows), and the empty page at offset
					// 250 ends the loop.
					int numOfEntries = interchangeConfig.getExportBlocksize();
					monitorProgress("going to export in blocks of "+numOfEntries+" records");
					do {
						typedQuery = em.createQuery(select);
						typedQuery.setFirstResult(cnt);
						typedQuery.setMaxResults(numOfEntries);
						allResults = typedQuery.getResultList();
						if (allResults != null && !allResults.isEmpty()) {
							int count = allResults.size();
							cnt += count;

							// Each non-empty page gets a new file; index 0 is its path, 1 the file
							// stream and 2 the stream that is written to.
							Object[] data = createExportFileComponents();
							exportPath = (Path) data[0];
							file = (OutputStream) data[1];
							out = (OutputStream) data[2];

							entityCoverList.clear();
							for (IEntity entity : allResults) {
								if(log.isTraceEnabled())
									log.trace("prepare record id: '{}', domainkey: '{}'",EntityUtils.getIdValue(entity),EntityUtils.getDomainKeyValue(entity));
								entityCoverList.add(wrapInCover(entity));
							}

							if (log.isDebugEnabled())
								log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
							// Progress is scaled so that each exported record counts as 10 units
							// of size 1.
							setLength(count * 10);
							setAvgElementSize(1);
							if (log.isDebugEnabled())
								log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));

							StringWriter writer = new StringWriter();

							// The service was already checked non-null at the top of run, so this
							// branch always exports.
							if (dataInterchange != null)
								dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);

							// The whole page is rendered into memory first, then written once as
							// UTF-8 and both streams are closed before renaming.
							out.write(writer.toString().getBytes("UTF-8"));
							out.close();
							file.close();

							String newname = exportPath.getFileName().toString();
							// The final name is the current file name without its last three
							// characters; for example, "abcdefghi" becomes "abcdef".
							Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
							
							executePostFunctions(IDataInterchange.Direction.EXPORT, em);
							
							monitorProgress("exported "+cnt+" records so far to file " + targetExportPath.toAbsolutePath().toString());
							
							updateProgressBar(count);
						} else {
							// Reached on the final empty page of every export; exportPath is
							// non-null here only if an earlier page, or an earlier run of this
							// instance, set it.
							if(exportPath!=null) {
								deleteFile(exportPath,"EXPORT - ");
								String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",DATA_INTERCHANGE_NAME,exportPath.getFileName());
								log.info(msg);
								monitorProgress(msg);
							}
						}
					} while ((allResults != null) && (allResults.size() != 0));

					log.info("{}: export finished", DATA_INTERCHANGE_NAME);
					monitorProgress("finally exported " + cnt + " records");
				}

				final Instant endTask = Instant.now();
				log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
						Duration.between(startTask, endTask));
			} catch (FileNotFoundException e) {
				log.error(getDirection().name()+" Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
				monitorError(e);
			} catch (Exception e) {
				log.error(getDirection().name()+" Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
				monitorError(e);
				
				rememberException(e);
				reportErrors();
				
				setExecutionFailed(true);
			} finally {
				// file is only ever set on the export path, so a non-null value means at least one
				// page opened streams.
				if(file!=null)
					try {
						out.close();
						file.close();
					} catch (IOException e) {
						log.error("{} exception:\n",DATA_INTERCHANGE_NAME,e);
					}
				if (dataInterchange != null)
					dataInterchange.close(smooks);
				if (em != null)
					em.close();

				if (log.isDebugEnabled())
					log.debug("{}: datainterchange finished",DATA_INTERCHANGE_NAME);

				// Clearing the running state last lets a later run start only after every resource
				// of this run has been released.
				removeProgressBar();
				setExecutionDone(true);
				setExportIdle();
				entityCoverList.clear();
				clearRemovedEntities();
								
				monitorEnd();
				if (log.isDebugEnabled()) {
					final Instant endTask = Instant.now();
					log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
							Thread.currentThread().getName().toUpperCase(), getFilePath(),
							Duration.between(startTask, endTask));
				}
			}
		}
	}

	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Settings are looked up under the upper-case key "CASHSLIPPARAMETER"; the base paths come
		// from the shared "DATAINTERCHANGE" section.
		DataInterchangeConfiguration interchangeConfig = ConfigurationServiceBinder
				.getInterchangeConfiguration("CASHSLIPPARAMETER",null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Waits half a second before setup; if interrupted, the wait ends early and setup goes
			// on.
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		try {
			// Any failure while building the transformer or the entity manager returns null, which
			// tells run to release its state and stop.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty("indent", "yes");
			transformer.setOutputProperty("encoding", "UTF-8");
			transformer.setOutputProperty("standalone", "yes");
			transformer.setOutputProperty("media-type", "text/xml");
			
			setProgressIndeterminated(true);

			if (log.isDebugEnabled())
				log.debug("initializing datainterchange factory");

			if (log.isDebugEnabled())
				log.debug("opening entity manager to persist results");

			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("",e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// Export writes to the export base path plus the configured filename; import uses the
			// configured import filename as a pattern.
			this.setFileURL(expBasePath+"/"+interchangeConfig.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath+"/"+interchangeConfig.getImportFilename());

				File[] files = getFilesMatchingThePattern((getFileURL()));
				// An import with no matching files is treated as a setup failure: returning null
				// makes run skip execution and clean up.
				if (files == null || files.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The configuration name depends on the direction; IMPORT, for example, loads
				// "smooks/CashSlipParameter-import.xml" from this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/CashSlipParameter-" + direction.toString().toLowerCase() + ".xml");

				// Only imports register this worker as the event listener of the interchange.
				if (direction == IDataInterchange.Direction.IMPORT)
					dataInterchange.setEventListener(this);

				dataInterchange.setEntityManager(smooks, em);

				// The HTML report is enabled only while debug logging is on and a report directory
				// is configured.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);

						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("",e);
				// Unlike the other setup errors, a broken mapping file is thrown rather than
				// answered with null; run's finally block around init still releases the entity
				// manager and running state.
				throw new RuntimeException(
						"The smooks configuration file smooks/CashSlipParameter-" + direction.toString().toLowerCase()
								+ ".xml seems to contain an error.");
			}
		}
		return interchangeConfig;
	}

	public Path getExportPath() {
		return exportPath;
	}

	// hook for your implementation !
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}


	/**
	 * The record number is logged 1-based: current 0 of total 5 prints "#1/5". For constraint
	 * violations the loop overwrites the message, so only the last violation is sent to the
	 * monitor. Messages are built only when error logging is enabled, but the exception is always
	 * remembered for reportErrors.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ",MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, exception);
	    String message = null;
	    if (exception instanceof ConstraintViolationException) {
	        for (ConstraintViolation<?> violation : ((ConstraintViolationException)exception).getConstraintViolations()) {
	            Object value = violation.getInvalidValue();
	            if(log.isErrorEnabled())
	            	message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",violation.getLeafBean(),violation.getPropertyPath(), value, violation.getMessage());
	        }
	    } else if(exception instanceof MissingReferenceException) {
	    	if(log.isErrorEnabled())
				message = MessageFormat.format(
					"The following entity could not be imported. Reason: {0}"
					+ System.lineSeparator() + "{1}" + System.lineSeparator(),
					exception.getMessage(),
					entityCover.getClass().getCanonicalName());
			
	    } else {
	    	if(log.isErrorEnabled())
	    		message = MessageFormat.format(
	    			"The following entity could not be imported. A possible reason is that the entity appears twice." 
	    	    	+ System.lineSeparator() + "{0}" + System.lineSeparator(),
	    	    	entityCover.getClass().getCanonicalName());
	    }
	    if(message!=null) {
		    log.error(message);
		    monitorError(message);
	    }
		rememberException(exception);
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing the persistence context first drops entities left over from a previous file. The
	 * transaction is begun even when the total is zero; the zero case is only reported to the
	 * monitor.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();

		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total==0)
			monitorError("no data found after import!");
		counter.lastStepTime = System.currentTimeMillis();
		
		monitorProgress("found "+counter.total+" entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CashSlipParameter", 0.40, 0.50, counter.current, counter.total);
		}
		
		return counter;
	}

	/**
	 * Before each record whose index is a positive multiple of the block size, the pending work is
	 * committed; with a block size of 50, that happens before indices 50, 100 and so on. The block
	 * size must be positive, since with zero the modulo throws ArithmeticException outside the
	 * per-record try and ends the whole run in run's catch.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}
		addBlobs(entityCover);
		
		// A failing record is logged and remembered but does not stop the loop; the counter below
		// advances either way.
		try {
			validateEntity(entityCover);
			if(importMode.equals("PERSIST"))
				entityManager.persist(entityCover.getEntity());
			else if(importMode.equals("MERGE"))
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			else if(importMode.equals("REMOVE"))
				removeEntity(entityManager,entityCover.getEntity());
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Every 42nd record pauses for 200 ms; an interrupt only cuts the pause short.
		if(counter.current % 42 == 0)
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified every getInitializationSubStepNotifySize records, or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null 
				&& ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange CashSlipParameter", 0.40, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * The final listener step is sent before the last commit, so it reports the full count,
	 * including failed records.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange CashSlipParameter", 0.40, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}
	
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCashSlipParameterCover = entityCover instanceof CashSlipParameterCover;
	}

	/**
	 * Stores one entity in its own committed transaction. When the mode is not REMOVE and a marker
	 * property is configured, a second transaction with the pessimistic-lock property first resets
	 * the marker from 1 to 0 on every row of the entity's type, then sets it to 1 on this entity's
	 * id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if(importMode.equals("PERSIST"))
			entityManager.persist(entity);
		else if(importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		else if(importMode.equals("REMOVE"))
			entityManager.remove(entityManager.merge(entity));
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if(!importMode.equals("REMOVE") 
				&& markerPropertyForLatestImport!=null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			
	        entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery("update " + entity.getClass().getSimpleName()
						+ " set " + markerPropertyForLatestImport + " = 0 " 
						+ "WHERE " + markerPropertyForLatestImport + " = 1")
			.executeUpdate();
			
			entityManager.createQuery("update " + entity.getClass().getSimpleName()
						+ " set " + markerPropertyForLatestImport + " = 1 " 
						+ "where id= :id")
			.setParameter("id", getId(entity))
			.executeUpdate();

			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}
	
	/**
	 * The id value is cast to String, so an entity whose id is of another type raises
	 * ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * The export query returns only CashSlipParameter rows, so the cast holds for every entity
	 * passed in by run.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new CashSlipParameterCover((net.pelnono.app.pos.common.entities.CashSlipParameter) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
	} 

	/**
	 * Exact, case-sensitive match against the main entity name.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
