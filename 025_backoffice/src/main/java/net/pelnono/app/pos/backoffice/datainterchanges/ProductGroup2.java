/*
 * Runs a ProductGroup data interchange on a worker thread, either importing files into the
 * "businessdata" persistence unit or exporting ProductGroup rows to files. run() first claims the
 * export-running flag, then calls init(), which loads the interchange configuration, opens the
 * entity manager, resolves the file URL and opens the interchange handle held in smooks. Import
 * turns each matching file into an IEntityCover array and stores it through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction. Export pages
 * through ProductGroup rows and writes one file per page. The fields em, smooks, file, out,
 * exportPath and entityCoverList are set by init() or run() and are cleared or closed in run()'s
 * finally block, so init() must run before either branch.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductGroupCover;
import net.pelnono.app.pos.common.entities.ProductGroup;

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

public class ProductGroup2 extends WorkerThreadRunnable {
	
	public ProductGroup2() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "ProductGroup";

	/**
	 * Selects the store operation in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
	 * "PERSIST", "MERGE" or "REMOVE"; any other value stores nothing and raises no error.
	 */
	private static String importMode = "MERGE";

	private static final String DATA_INTERCHANGE_NAME = "ProductGroup2";
	private static final Logger log = LoggerFactory.getLogger(ProductGroup2.class);
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open in init(); it is passed to every
	 * importSource, exportSource and close call and must be closed once per run.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export page: it is cleared before the page's entities are wrapped, then
	 * copied into a Vector for exportSource.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport(){
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	@Override
	public void run(){
		run(null);
	}
	/**
	 * A null importListener turns off all initialization-step notifications; otherwise the import
	 * path reports progress through it.
	 */
	public void run(IEntityImportInitializationListener importListener){
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null){
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Stops a second concurrent run. The early return still removes the progress bar but
		// leaves the running flag set by the other call untouched.
		if (!setExportRunningIfIdle()){
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration dataInterchangeConfiguration = null;
		// init() returns null on a setup failure or when no import file matches. The finally block
		// then closes the entity manager and resets the progress bar and idle flag. If init()
		// throws instead, this cleanup still runs and the exception leaves run().
		try {
			dataInterchangeConfiguration = init(getDirection());
		} finally {
			if (dataInterchangeConfiguration == null){
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if (dataInterchangeConfiguration == null){
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()){
				log.debug("{}: {} - START - Task execution on [{}] ...", new Object[] {DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath() });
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == Direction.IMPORT){
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4, 0.45, 0, 0);
				}
				// Each file matching the configured pattern is imported on its own, and the file
				// URL is replaced with the absolute path so that later calls such as getFilePath
				// refer to the current file.
				for (File f: getFilesMatchingThePattern(getFileURL()) ){
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object list = null;
					Instant deliveryinput = Instant.now();
					if (log.isDebugEnabled()){
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count reported by available() at open time becomes the progress
					// length, with an average element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					list = dataInterchange.importSource(smooks, contents, "ProductGroupList", "UTF-8");
					if (log.isDebugEnabled()){
						Instant unmarshallEnd = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),  Duration.between(deliveryinput, unmarshallEnd));
					}
					if (list != null) {
						// importSource yields an IEntityCover array. A null result skips the
						// database work but still runs the post functions and error handling for
						// that file.
						int numberOfRecords = ((IEntityCover[])list).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, numberOfRecords, importListener);
						for (int i = 0; i < numberOfRecords; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[])list)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(Direction.IMPORT, em);
					// Errors remembered by logImportException or elsewhere are reported, and the
					// source file is kept. It is deleted only when the run has no errors and
					// deletion is configured.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			}else{
				if (log.isDebugEnabled()){
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder cb = em.getCriteriaBuilder();
				CriteriaQuery<ProductGroup> cq = cb.createQuery(ProductGroup.class);
				Root<ProductGroup> b = cq.from(ProductGroup.class);
				// Ordering by id keeps the offset paging stable, so consecutive pages neither
				// overlap nor skip rows while the table is unchanged.
				CriteriaQuery<ProductGroup> q1 = cq.select(b).orderBy(cb.asc(b.get("id")));
				int cnt = 0;
				int count = 0;
				List<ProductGroup> list = null;
				// Page size for export. For example, with a block size of 100 and 250 rows, the
				// queries start at offsets 0, 100, 200 and 250, returning 100, 100, 50 and 0 rows.
				// The empty fourth page ends the loop with cnt at 250.
				int numOfEntries = dataInterchangeConfiguration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<ProductGroup> query = em.createQuery(q1);
					query.setFirstResult(cnt);
					query.setMaxResults(numOfEntries);
					list = query.getResultList();
					if (list != null && !list.isEmpty()) {
						count = list.size();
						cnt += count;
						// Each non-empty page gets new export file components. The path is element
						// 0, the underlying file stream element 1 and the stream written to
						// element 2.
						Object[] components = createExportFileComponents();
						exportPath = (Path) components[0];
						file = (OutputStream) components[1];
						out = (OutputStream) components[2];
						entityCoverList.clear();
						for (IEntity entity : list) {
							if (log.isTraceEnabled()){
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()){
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// The progress length for a page is ten units per record, counted with an
						// element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()){
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole page is rendered into memory first and then written as UTF-8
						// bytes. Both streams are closed before the rename, so the file is
						// complete when it receives its final name.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name is the created name minus its last three characters, for
						// example "groups.xml.tmp" would become "groups.xml.".
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the empty page that ends the loop. If an earlier page set
						// exportPath, that path is passed to deleteFile and a message is logged
						// and monitored.
						if (exportPath != null){
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (list != null && list.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", new Object[] {DATA_INTERCHANGE_NAME, getDirection().name(),  Duration.between(startTask, endTask)});
		} catch (FileNotFoundException e) {
			// A missing file is logged and monitored only. Unlike the general catch below, it is
			// not remembered and does not mark the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
        } catch (Exception e) {
        	// Any other failure is remembered, reported and marks the execution as failed. The
        	// finally block still releases all resources.
        	log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
    		monitorError(e);
    		rememberException(e);
    		reportErrors();
			setExecutionFailed(true);
		} finally {
			// The file stream is non-null only after an export page has started, so import runs
			// skip this close step.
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
			if (log.isDebugEnabled()){
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			// Clearing the running flag here lets the next run start whether or not this one
			// succeeded.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()){
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", new Object[] {DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(),  Duration.between(startTask, endTask)});
			}
		}
	}

	/**
	 * Returns null when the transformer or entity manager cannot be created, or when an import
	 * finds no matching file. It throws a RuntimeException when the interchange configuration
	 * resource cannot be opened or parsed.
	 */
	protected DataInterchangeConfiguration init(Direction direction) {
		DataInterchangeConfiguration dataInterchangeConfiguration = ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		// Waits half a second before setup; an interruption only ends the wait early.
		try{
			Thread.sleep(500);
		}catch(InterruptedException e){
		}
		try {
			// The transformer is configured to indent by four spaces and to declare UTF-8,
			// standalone and text/xml output.
			transformerFactory.setAttribute("indent-number",4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()){
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()){
				log.debug("opening entity manager to persist results");
			}
			// The entity manager is stored in the em field and is used by every later database
			// step in run(). run() closes it in its finally block.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
		if (direction == Direction.EXPORT){
			// Export uses the configured file name under the export base path. Import uses the
			// configured name as a pattern under the import base path.
			setFileURL(expBasePath + "/" + dataInterchangeConfiguration.getExportFilename());
		} else if (direction == Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + dataInterchangeConfiguration.getImportFilename());
				Object[] fileList = getFilesMatchingThePattern(getFileURL());
				// Import stops here when the pattern matches no file. run() then cleans up and
				// returns without starting a task.
				if (fileList == null || fileList.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				// A malformed import URL is only logged, and setup continues with the interchange
				// handle.
				log.error("", e);
			}
		}
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The configuration resource is chosen by name and direction, for example
				// "smooks/ProductGroup2-import.xml" for an import.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == Direction.IMPORT){
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()){
					// A report file is enabled only while debug logging is on and the interchange
					// returns a non-empty report directory.
					String reportdir = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!reportdir.equals("")){
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String reportfile = reportdir + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, reportfile);
						log.debug("Reportfile:" + reportfile);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw (new RuntimeException
						("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error."));
			} 
		}
		return dataInterchangeConfiguration;
	}

	public Path getExportPath() {
		return exportPath;
	}


	/**
	 * Called after each imported file and after each exported page with the current entity
	 * manager; it does nothing as written.
	 */
	protected void executePostFunctions(Direction direction, EntityManager entityManager){
	}

	/**
	 * i is the zero-based record index, logged as i + 1 out of numberOfRecords. Every exception is
	 * remembered, even when error logging is off and no message is built.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int i, int numberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, i + 1, numberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			// message is overwritten on each pass, so only the last constraint violation's text is
			// logged and monitored.
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException)e).getConstraintViolations()){
				Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()){
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(), invalidValue, constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()){
		        message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator() +
		        		"{1}" + System.lineSeparator(), e.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()){
		        message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() +
		        		"{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null){
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}
	
	/**
	 * Called before validation for every imported record; it does nothing as written.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}
	
	/**
	 * Clears the persistence context and begins the single transaction that
	 * doDatabaseTransactionStep and finishDatabaseTransaction commit into. Zero records are
	 * reported as a monitor error, but the transaction is still opened and returned.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int numberOfRecords, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()){
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = numberOfRecords;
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
	 * Before the record at each multiple of the configured block size, earlier work is committed.
	 * For example, with a size of 500, commits happen before records 500, 1000 and so on. A size
	 * of zero makes the modulo throw ArithmeticException outside the try block, and the exception
	 * ends run().
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0){
			if (log.isDebugEnabled()){
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()){
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A record that fails validation or storage is logged and remembered. The loop goes on
		// with the next record.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")){
				entityManager.persist(entityCover.getEntity());
			}else if (importMode.equals("MERGE")){
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			} else if (importMode.equals("REMOVE")){
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		// The counter advances even for failed records, and after every 42nd record the thread
		// pauses for 200 ms.
		counter.current++;
		if (counter.current % 42 == 0){
			try{
				Thread.sleep(200);
			}catch(InterruptedException e){
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when the count reaches a multiple of its notify size, or when
		// more than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notification and then makes the last commit, with true as the second
	 * commitToDatabase argument, unlike the intermediate commits.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
				importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Receives every imported cover before it is stored, and the only checked exception it
	 * declares is MissingReferenceException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof ProductGroupCover) {
			}

	}

	/**
	 * Stores one entity in its own transaction. A second transaction then moves the latest-import
	 * marker, but only when the marker property is non-null and non-empty and the mode is not
	 * REMOVE.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange){
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()){
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		
		if (importMode.equals("PERSIST")){
			entityManager.persist(entity);
		}else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")){
			entityManager.remove(entityManager.merge(entity));
		}
		
		if (log.isDebugEnabled()){
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerproperty = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerproperty != null && !markerproperty.isEmpty()){
			if (log.isDebugEnabled()){
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// Sets the "eclipselink.pessimistic-lock" property on the entity manager before the
			// marker updates run.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Every row whose marker is 1 is reset to 0, and then only the row with this entity's
			// id is set to 1. Both updates commit together.
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerproperty + " = 0 WHERE " + markerproperty  +" = 1").executeUpdate();
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerproperty + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled()){
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled()){
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	/**
	 * The id value is cast to String, so an entity whose id has another type makes this throw
	 * ClassCastException.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * The cast means export only accepts ProductGroup entities, which is what the export query
	 * returns.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		return new ProductGroupCover((ProductGroup) entity);
	}
	
	/**
	 * Called before each import file is read; it does nothing as written.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/**
	 * Only the event type "ProductGroup" matches, as an exact, case-sensitive comparison.
	 */
	public boolean reactsToEventType(String eventType) {
		return MAIN_ENTITY_NAME.equals(eventType);
	}

}
