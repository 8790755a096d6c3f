/*
 * Runs one import or export pass for MandatorySupplementGroup entities on a worker thread, with
 * the direction taken from getDirection(). run first claims a busy flag, then init reads the
 * interchange configuration, opens a "businessdata" entity manager and opens an interchange handle
 * from a mapping file chosen by direction. On import, each file matching the configured pattern is
 * parsed into cover objects, which are written in one transaction that startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction commit in blocks. On export, entities
 * are read in id order, one page of the configured block size at a time, wrapped in covers and
 * written to one file per page. run's finally block releases the streams, handle and entity
 * manager, then clears the busy flag, whatever the outcome.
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
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.MandatorySupplementGroupCover;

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
 * Subclasses can change the pass through the protected steps called from run, including the hooks
 * executePostFunctions, addBlobs and setLookupCaches, which have empty bodies here.
 */
public class MandatorySupplementGroup extends WorkerThreadRunnable {
	
	public MandatorySupplementGroup() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Also builds the root element name "MandatorySupplementGroupList" passed to importSource, and
	 * is the event type that reactsToEventType accepts.
	 */
	private static String MAIN_ENTITY_NAME = "MandatorySupplementGroup";

	private static final String DATA_INTERCHANGE_NAME = "MandatorySupplementGroup";

	/**
	 * Chooses the PERSIST, MERGE or REMOVE branch in doDatabaseTransactionStep and
	 * persistAndMarkAsLatestImport; any other value makes those branches skip the entity.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(MandatorySupplementGroup.class);

	/**
	 * While empty, persistAndMarkAsLatestImport skips its second marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";
	/** This is not used: Specify any attribute to mark records, that have been exported last ... */
	private static String markerPropertyForLatestExport = "";
	/**
	 * Opened by init and closed in run's finally block, so it lives for exactly one pass.
	 */
	private EntityManager em;
	/**
	 * Set for each export page from createExportFileComponents and closed after that page is
	 * written; it is only non-null after at least one export page.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open in init; it is passed to every import, export and
	 * close call of the interchange.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;

	/**
	 * Reused buffer holding the covers of the current export page; cleared before each page and
	 * again when the pass ends.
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

	@Override
	protected void finalize() {
		// Releases covers and the removed-entity list if the object is collected without run
		// having cleaned up.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Same pass with no progress listener, so every notifyInitializationStep call is skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// Only one pass may run at a time; a second call returns here before init, so it touches
		// neither em nor any file.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// If init returns null or throws, the finally block closes em and clears the busy flag; a
		// thrown exception still propagates after that cleanup.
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

		// startTask is also read in the finally block to log the total duration.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());

			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange MandatorySupplementGroup load.", 0.40, 0.45, 0, 0);
				}
				/** check for multiple import files **/
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					// Each matched file becomes the current file URL, so getFileURL and
					// getFilePath in the later steps refer to that file.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled())
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress is sized from the byte count available on the stream; e.g. 5000
					// bytes with an average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Returns the parsed records as an IEntityCover array read from the root list
					// element in UTF-8; a null result skips the transaction for this file.
					result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}

					int len;

					if (result != null) {

						len = ((IEntityCover[]) result).length;
						// One transaction spans the whole file: steps may commit intermediate
						// blocks, and finishDatabaseTransaction commits the rest.
						DataInterchangeCounter counter = startDatabaseTransaction(em, len, importListener);
						for (int i = 0; i < len; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);

					}

					/*
					 * postfunctions in subclasses
					 */
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Any exception remembered during the pass keeps the import file in place; it
					// is deleted only after an error-free import and only when deletion is
					// configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}

				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.MandatorySupplementGroup> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.MandatorySupplementGroup.class);
				Root<net.pelnono.app.pos.common.entities.MandatorySupplementGroup> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.MandatorySupplementGroup.class);
				// Ordering by id keeps the pages stable, so the setFirstResult offsets neither
				// skip nor repeat rows between queries.
				CriteriaQuery<net.pelnono.app.pos.common.entities.MandatorySupplementGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.MandatorySupplementGroup> allResults = null;
				TypedQuery<net.pelnono.app.pos.common.entities.MandatorySupplementGroup> typedQuery;
				// With a block size of 100, pages are read at offsets 0, 100, 200 and so on; the
				// loop stops at the first empty page.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// The array holds the target path, the file stream and the stream written
						// to, in positions 0, 1 and 2.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress for this page: 100 records give a length of 1000 with an
						// average element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled())
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));

						// The whole page is serialized into memory first and only then written as
						// UTF-8 bytes.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Calculate new filename and rename file
						String newname = exportPath.getFileName().toString();
						// The final name drops the last three characters of the written name, so a
						// 10-character name keeps its first 7.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						// postexportfunctions if necessary
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);

					} else {
						// A page that returns no rows after exportPath was set makes deleteFile
						// run on that path, and the deletion is logged and reported.
						if (exportPath != null) {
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
			log.info(DATA_INTERCHANGE_NAME + ":{} successfully ended! Duration: {}", getDirection().name(), Duration.between(startTask, endTask));

		}

		catch (FileNotFoundException fnfe) {
			// A missing file is only logged and reported to the monitor; unlike other exceptions
			// it is not remembered and does not mark the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), fnfe);
			monitorError(fnfe);

		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed; the
			// finally block still releases everything.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			this.setExecutionFailed(true);
		} finally {
			/** cleaning up of resources */
			if (file != null) {
				// file is only set on the export branch, so on import this block is skipped.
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

			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			// Marking the execution done and clearing the busy flag lets a later call to run start
			// a new pass.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}

	}

	/*
	 * Initialize
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		// Settings are looked up under the key "MANDATORYSUPPLEMENTGROUP", and both base paths
		// come from the "DATAINTERCHANGE" section with an empty default.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("MANDATORYSUPPLEMENTGROUP", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Pauses for half a second before setup; an interruption is ignored and setup
			// continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {
			// Configures an XML transformer for indented, standalone UTF-8 output with four spaces
			// per indent level.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			// progress monitor
			setProgressIndeterminated(true);
			/*
			 * Open a datainterchange factory ...
			 */
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			/*
			 * Open an entity manager to persist the result of the unmarshalling process ...
			 */
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Any exception up to here returns null, which makes run close em and clear the busy
			// flag.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e2) {
			log.error("",e2);
			return null;
		}
		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export target is the base path, a slash and the configured file name, which may
			// be a pattern.
			setFileURL(expBasePath+"/"+configuration.getExportFilename());
		}
		else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath+"/"+configuration.getImportFilename());
				/** check for multiple import files **/
				File[] list = getFilesMatchingThePattern(getFileURL());
				// With no file matching the import pattern, null is returned and run stops after
				// cleanup; a URISyntaxException is only logged and setup continues.
				if (list == null || list.length == 0) {	
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("",e);
			}
		}

		// add the necessary custom superindexes
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// For IMPORT this opens "smooks/MandatorySupplementGroup-import.xml", and for
				// EXPORT the matching "-export.xml" file.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType then
					// filters events by main entity name.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// A report is only produced when debug logging is on and a report directory is
				// configured, e.g. "<dir>/MandatorySupplementGroup-export-report.html".
				if (log.isDebugEnabled()) {
					// check report file
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("",e);
				// A broken mapping file becomes a RuntimeException, which run's early finally
				// block handles by closing em and clearing the busy flag.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	protected void executePostFunctions(IDataInterchange.Direction dir, EntityManager em) {
	};

	protected void logImportException(IEntityCover cover, Exception e, int icnt, int len) {

		// The record position is logged 1-based: index 0 of 50 prints "#1/50".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, icnt + 1, len, e);

		String msg = null;
		if (e instanceof ConstraintViolationException) {
			// msg is overwritten on each violation, so only the last violation is logged and sent
			// to the monitor.
			for (ConstraintViolation<?> cv : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object invalidValue = cv.getInvalidValue();
				if (log.isErrorEnabled())
					msg = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(), cv.getPropertyPath(), invalidValue, cv.getMessage());
			}
		} else if (e instanceof MissingReferenceException) {
			// The message text is only built when error logging is enabled; the exception is
			// remembered in every case.
			if (log.isErrorEnabled())
				msg = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(),
						cover.getClass().getCanonicalName());
		} else {
			if (log.isErrorEnabled())
				msg = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
						cover.getClass().getCanonicalName());
		}
		if (msg != null) {
			log.error(msg);
			monitorError(msg);
		}
		rememberException(e);
	};

	protected void addBlobs(IEntityCover cover) {
	};

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int len, IEntityImportInitializationListener importListener) {
		// Detaches entities managed by earlier work so the new transaction starts from an empty
		// persistence context.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = len;

		// An empty result is reported to the monitor, but the counter is still returned and the
		// transaction still committed.
		if (counter.total == 0) {
			String msg = "no data found after import!";
			monitorError(msg);
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange MandatorySupplementGroup", 0.40, 0.50, counter.current, counter.total);
		}

		return counter;
	}
	
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover cover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {

		// The block size must be nonzero, since % by zero throws ArithmeticException; with 500, a
		// commit runs before the records at index 500, 1000 and so on.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);

			commitToDatabase(em, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now",DATA_INTERCHANGE_NAME, counter.current);

		}
		// process blobs if necessary
		addBlobs(cover);
		// A failing record is logged and remembered, and the loop continues with the next record.
		try {
			validateEntity(cover);
			if (importMode.equals("PERSIST"))
				em.persist(cover.getEntity());
			else if (importMode.equals("MERGE"))
				dataInterchange.mergeIntoExistingEntities(em, cover);
			else if (importMode.equals("REMOVE"))
				removeEntity(em, cover.getEntity());
		} catch (Exception e) {
			logImportException(cover, e, counter.current, counter.total);
		}

		counter.current++;
		// After every 42nd record the thread pauses for 200 ms; an interruption is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null) {
			// The listener is notified every substep-size records, or when more than 2.5 seconds
			// have passed since the last notification.
			if ((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime > 2500)) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange MandatorySupplementGroup", 0.40, 0.50, counter.current, counter.total);
			}
		}
	}

	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// inform listener that persisting to database step has been finished
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange MandatorySupplementGroup", 0.40, 0.50, counter.current, counter.total);
		}
		// finishing turn
		commitToDatabase(em, true, counter.current);
	};

	/**
	 * Only inspects the cover type; its declared MissingReferenceException is routed by
	 * doDatabaseTransactionStep to logImportException.
	 */
	protected void validateEntity(IEntityCover cover) throws MissingReferenceException {
		boolean isMandatorySupplementGroupCover = cover instanceof MandatorySupplementGroupCover;
	}

	/**
	 * Stores a single entity in its own committed transaction, separate from the block-wise import
	 * path.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {

		// persists or merges the entities into the database
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST"))
			em.persist(entity);
		else if (importMode.equals("MERGE"))
			dataInterchange.mergeIntoExistingEntities(em, entity);
		else if (importMode.equals("REMOVE"))
			em.remove(em.merge(entity));

		// persists the entities
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		em.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {	
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			// When a marker property is configured, a second transaction under a pessimistic lock
			// sets the marker from 1 to 0 on every row of the entity's table, then sets it to 1 on
			// this entity's id.
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			Query query = em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id");
			query.setParameter("id", getId(entity));
			query.executeUpdate();

			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);

	}

	protected String getId(IEntity entity) {
		// The id value must be a String, otherwise the cast throws ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The entity must be the common MandatorySupplementGroup entity type, or the cast throws
		// ClassCastException.
		return new MandatorySupplementGroupCover((net.pelnono.app.pos.common.entities.MandatorySupplementGroup) entity);
	}

	
	protected void setLookupCaches(EntityManager em) {
	}

	public boolean reactsToEventType(String mainEntityName) {
		// Interchange events are handled only when their main entity name equals MAIN_ENTITY_NAME.
		return MAIN_ENTITY_NAME.equals(mainEntityName);
	}

}
