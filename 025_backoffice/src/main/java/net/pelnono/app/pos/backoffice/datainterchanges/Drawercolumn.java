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

import net.pelnono.app.pos.backoffice.datainterchange.covers.DrawerCurrencyColumnCover;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumn;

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
 * <p>
 * Smooks-based data interchange for DrawerCurrencyColumn.
 *  
 */
public class Drawercolumn extends WorkerThreadRunnable {

	public Drawercolumn() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final String DATA_INTERCHANGE_NAME = "Drawercolumn";
	private static String MAIN_ENTITY_NAME = "DrawerCurrencyColumn";
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory
			.getLogger(Drawercolumn.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	private Transformer transformer;
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return this.exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status status) {
		this.exportStatus = status;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Releases the covers and removed entities held by this instance.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	};

	@Override
	public void run() {
		this.run(null);
	}
	
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-vendor.example");
			return;
		}

		// Only one run at a time. A second call leaves the running state to the active run and
		// returns before the try, so the finally cleanup below is not run for it.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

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
						Thread.currentThread().getName().toUpperCase(), this.getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Drawercolumn load.",
							0.4d, 0.45d, 0, 0);
				}
				File list[] = this.getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					// The current file becomes the file URL, so getFileURL and getFilePath refer
					// to it for the rest of this pass.
					this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					this.setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
					}
					InputStream contents = dataInterchange.openStream(this.getFileURL());
					// The available byte count drives the progress estimate, at ten units per
					// element.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " +contents.available() + " Bytes from file "+getFileURL().getPath());
					result = dataInterchange.importSource(smooks, contents, "DrawerCurrencyColumnList", "UTF-8");
	
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME,
								this.getFileURL(), Duration.between(start, end));
					}
					if (result != null) {
						// importSource hands back the covers bound to "DrawerCurrencyColumnList"
						// as an IEntityCover array, and all of them are stored in a single
						// transaction sequence.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = this.startDatabaseTransaction(em, resultLength, importListener);
		
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						
						this.finishDatabaseTransaction(em, counter, importListener);
					}
					// executeImportFunction
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// Any remembered exception keeps the import file in place. It is deleted only
					// when the run recorded none.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<DrawerCurrencyColumn> criteriaQuery = criteriaBuilder
						.createQuery(DrawerCurrencyColumn.class);
				Root<DrawerCurrencyColumn> beanRoot = criteriaQuery
						.from(DrawerCurrencyColumn.class);
				CriteriaQuery<DrawerCurrencyColumn> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<DrawerCurrencyColumn> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of "+numOfEntries+" records");
				
				// Pages through all rows in blocks of the configured export blocksize, moving the
				// offset by the rows actually fetched. For example, with a blocksize of 100 and
				// 250 rows, the pages start at 0, 100 and 200, and the empty page at offset 250
				// ends the loop.
				while (true) {
					TypedQuery<DrawerCurrencyColumn> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {

						int count = allResults.size();
						cnt += count;

						// Create an export file for each loop pass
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
						
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// Progress length is ten units per record with an element size of 1; for
						// example, 50 records give a length of 500.
						this.setLength(count * 10);
						this.setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}

						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						// Drops the last three characters of the written file's name, so the
						// target name appears only after the content has been written.
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = this.renameFile(exportPath, newname.substring(0, newname.length() - 3));
						// executeExportFunction
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " +cnt+ " records so far to file "+targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						if (exportPath != null) {
							this.deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat
									.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
											exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
					// An empty or null page is the only exit from the loop.
					if (allResults == null || allResults.size() == 0) { 
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " +cnt+ " records");
						break;
					}
				}
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}",  DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, this.getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// close all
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

			// Runs on every outcome, so the entity manager opened in init is always closed, and
			// the export state returns to idle for the next run.
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			this.removeProgressBar();
			this.setExecutionDone(true);
			this.setExportIdle();
			entityCoverList.clear();
			this.clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), this.getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	
	/**
	 * Opens the entity manager and the Smooks configuration, and sets the file URL for the given
	 * direction. It returns null when the entity manager cannot be opened or when no import file
	 * matches the pattern.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// get buffer fillsize and paths
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DRAWERCOLUMN", null); //$NON-NLS-1$
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", ""); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			// ignored
		}

		try {
			// Get transformer to write entities to file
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
			em = getPersistenceService()
					.getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			this.setFileURL(expBasePath+"/"+configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				this.setFileURL(impBasePath+"/"+configuration.getImportFilename());

				File list[] = this.getFilesMatchingThePattern(this.getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The configuration file is chosen by direction, for example
				// "smooks/Drawercolumn-import.xml" or "smooks/Drawercolumn-export.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable as the event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// smooks reporting in debug mode - will impact performance
				// heavily
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// An empty report directory means reporting stays off, even in debug mode.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			}
			catch (IOException | SAXException e) {
				log.error("", e);
				// An unreadable configuration is rethrown unchecked, so run() does not get a null
				// configuration in this case.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
		}
	

	public Path getExportPath() {
		return this.exportPath;
	}
	
    /**
     * Reacts only to events named exactly "DrawerCurrencyColumn".
     */
    public boolean reactsToEventType(String eventName) {
		return MAIN_ENTITY_NAME.equals(eventName);
	}
	
	
	/**
	 * A generic capable method to execute post- function of either the import or
	 * export. The parameter direction controls which calculation path is selected.
	 * The implementor should switch over this parameter.
	 * 
	 * @param direction 'IMPORT' for a import data interchange; 'EXPORT' for an
	 *                  export one.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
		// not supported by template
	}

	/**
	 * Implement the generation of the logger entry for ConstraintViolationException,
	 * MissingReferenceException and other exceptions.
	 * @param entityCover The entity cover of the entity to handle.
	 * @param exception The exception to handle.
	 * @param currentNumberOfRecords The number of the entity.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown 1-based, so the first record appears as #1.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			// Only the last violation's text is kept in the message; the full exception is logged
			// above.
			for (ConstraintViolation<?> c : ((ConstraintViolationException) exception).getConstraintViolations()) {
				Object value = c.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", c.getLeafBean(),
							c.getPropertyPath(), value, c.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat
						.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator()
								+ "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass()
										.getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Every exception is remembered whether or not error logging is enabled, and this is what
		// keeps the import file from being deleted.
		rememberException(exception);
	}

	/**
	 * Provide access to the BLOB content when importing. The method is empty -
	 * override it for files inside the import
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// not supported by template
	}

	/**
	 * The method encapsulates the start of the database transaction. It can be extended 
	 * or overwritten (particularly recommended when destination is not a database at all).
	 * 
	 * @param em The entity manager to be used for the transaction.
	 * @param entityCoverListSize The size of the entity cover list as the number of entries.
	 * @param importListener An importlistener - a progressbar display listener.
	 * @return A new counter for the entry.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing first detaches anything left from earlier files, so each file starts with an
		// empty persistence context.
		em.clear();
		em.getTransaction().begin();

		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error, but the transaction is still opened and later
		// committed.
		if(counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " +counter.total+ " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Drawercolumn", 0.4d, 0.5d, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * This method does the store - the action that makes the differences in a database case - therefore
	 * it is a first place to modify when source and destination are refined.
	 * 
	 * @param em The entity manager to be used for the transaction.
	 * @param entityCover The cover object to transact.
	 * @param counter The counter of the handled objects.
	 * @param importListener An importlistener - a progressbar display listener.
	 */
	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME); 
		// Commits every blocksize records, before the next record is handled; the check on
		// counter.current > 0 keeps it from committing an empty first block. With a blocksize of
		// 500, commits happen once 500 and 1000 records have been handled. The blocksize must be
		// positive, since zero would divide by zero here.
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
			validateEntity(entityCover);
			// The mode selects persist, merge or remove. Any other value stores nothing, yet the
			// record is still counted.
			if(importMode.equals("PERSIST")){
				em.persist(entityCover.getEntity());
			} else if(importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(em, entityCover);
			}else if(importMode.equals("REMOVE")){
				removeEntity(em, entityCover.getEntity());
			}
		} catch (Exception e) {
			// A failing record is logged and remembered, but the counter still advances, so it
			// counts towards the total and the commit rhythm.
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// Pauses for 200 ms after every 42 records. An interrupt during the pause is swallowed.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// Notifies the listener every getInitializationSubStepNotifySize records, or after more
		// than 2500 ms without a notification. The null check comes first, so the modulo is never
		// evaluated without a listener.
		if (importListener != null && 
				(counter.current % importListener.getInitializationSubStepNotifySize() == 0//CHECKSTYLE IGNORE MagicNumber FOR THIS LINE
			|| thisStepTime - counter.lastStepTime > 2500)) {//CHECKSTYLE IGNORE MagicNumber FOR THIS LINE
			counter.lastStepTime = System.currentTimeMillis();
			//CHECKSTYLE IGNORE MagicNumber FOR NEXT 2 LINES
			importListener.notifyInitializationStep("datainterchange Drawercolumn", 0.4d, 0.5d, counter.current, counter.total);
		}
	}

	/**
	 * Once the transaction has been finished, the database transaction is closed by this operation.
	 * 
	 * @param em The entity manager to be used for the transaction
	 * @param counter The counter of the handled objects.
	 * @param importListener An importlistener - a progressbar display listener.
	 */
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Drawercolumn", 0.4d, 0.5d, counter.current, counter.total);
		}
		// Close all - and also commit the last piece!
		commitToDatabase(em, true, counter.current);
	}

	/**
	 * Implement a validation of an import-generated entity if wanted. Override if necessary.
	 * @param entityCover The entity cover of the entity to handle.
	 * @throws MissingReferenceException Exception class to throw when an entity misses references and cannot be stored.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isDrawerCover = entityCover instanceof DrawerCurrencyColumnCover;
	}

	/**
	 * Implement the special action to mark the records imported in a run. The idea
	 * behind that is to show the users the entries from this incoming. Override
	 * the method to implement the marker.
	 * @param em The entity manager of the current transaction.
	 * @param entity The entity to store and mark.
	 * @param dataInterchange The data interchange object that is used.
	 */

	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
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

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

		// Marking uses a second transaction: the flag is first cleared on every row that has it,
		// then set on this entity's id, so at most one row carries it. An empty marker property
		// skips marking.
		if (importMode.equals("REMOVE")) {
			// no marking on removed objects
		} else if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// The JPQL is built from the entity's simple class name and the marker property name,
			// so both must be valid JPQL identifiers.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
					+ " = 1 where id= :id").setParameter("id", this.getId(entity)).executeUpdate();
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	protected String getId(IEntity rootEntity) {
		// The id value must be a String, or this cast fails.
		return (String) EntityUtils.getIdValue(rootEntity);
	}

	protected IEntityCover wrapInCover(IEntity rootEntity) {
		// Only DrawerCurrencyColumn entities can be wrapped; any other entity raises a
		// ClassCastException.
		return new DrawerCurrencyColumnCover((DrawerCurrencyColumn) rootEntity);
	}

	/**
	 * Set here your SQL for the loading of any caches needed for the
	 * import. The list doesn't contain Strings after the retrieval because
	 * all the objects are totally detached from each other after EM close.
	 * 
	 * @param em The entity manager for this data interchange.
	 */
	protected void setLookupCaches(EntityManager em) {
		// Not supported by the template
	}

};
