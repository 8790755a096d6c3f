/*
 * Imports or exports Voucher entities between files and the "businessdata" persistence unit,
 * running as a worker thread. run() claims the running flag and calls init(), which reads the
 * interchange configuration, opens an entity manager and a smooks handle for the chosen direction.
 * On import, each file matching the configured pattern is parsed into entity covers, which are
 * validated and stored in one transaction with periodic block commits. On export, vouchers are
 * read page by page in id order, and each page is written to its own file. The fields em, smooks,
 * file, out and exportPath carry state from init() through run() to the finally block that closes
 * them, and the empty protected hooks are left for subclasses to override.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.VoucherCover;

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
 * Generated data interchange logic component to import and export Vouchers
 * 
 */
public class Voucher extends WorkerThreadRunnable {
	
	/**
	 * Creates a new instance of this runnable to import or export Vouchers
	 */
	public Voucher() {
		super();
		log.debug("instantiated");
		// DATA_INTERCHANGE_NAME is a compile-time String constant, so it already holds its value
		// here even though it is declared below the constructor.
		setName(DATA_INTERCHANGE_NAME);
	}
	
	private static final String DATA_INTERCHANGE_NAME = "Voucher";
	/**
	 * Used as the entity label in import error logs and as the only event type accepted by
	 * reactsToEventType.
	 */
	private static String MAIN_ENTITY_NAME = "Voucher";
	/**
	 * Selects the store branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; with
	 * "MERGE" set here, the merge branch is the one taken.
	 */
	private static String importMode = "MERGE";
	private static final Logger log = LoggerFactory.getLogger(Voucher.class);
	/**
	 * Empty, so persistAndMarkAsLatestImport skips its marker update unless
	 * getMarkerPropertyForLatestImport is overridden to return a name.
	 */
	private static String markerPropertyForLatestImport ="";
	private static String markerPropertyForLatestExport ="";
	
	/**
	 * Opened in init() and closed in run()'s finally block, or in the cleanup after a failed
	 * init().
	 */
	private EntityManager em;
	/**
	 * file, out and exportPath describe the export file of the current page and are replaced for
	 * every non-empty page.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	@SuppressWarnings("unused")
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open; it must be passed back to importSource,
	 * exportSource, setEntityManager and close.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
 														// we need to gather all root entities for export first and report their progress to monitor
	
	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
 	/** 
 	 * returns the name of the entitymanager marker property for latest import
 	 * 
 	 * @return markerPropertyForLatestImport  
 	 */
 	public String getMarkerPropertyForLatestImport() {
 		return markerPropertyForLatestImport;
 	};

	@Override
	protected void finalize() {
		// Releases the same per-run state that run()'s finally block releases.
		entityCoverList.clear(); // cleanup
		clearRemovedEntities();
		log.debug( "finalize called" );
	}

	@Override
	public void run() {
		// A null listener makes every importListener notification below be skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		
		IDataInterchange dataInterchange = getDataInterchange();
		// Without the interchange service, nothing has been claimed or opened yet, so returning
		// here needs no cleanup.
		if ( dataInterchange == null ) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// When the running flag cannot be claimed, this call removes only its own progress bar and
		// leaves the active run untouched.
		if ( !setExportRunningIfIdle()){
			log.info( "{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME );
			removeProgressBar();
			return;
		}
		
		DataInterchangeConfiguration config = null;
		try {
			// init() returns null on a failed setup or when no import file matches, and it throws
			// RuntimeException for a broken smooks file.
			config = init(getDirection());
		} finally {
			// This cleanup runs for both the null return and a thrown exception, closing the
			// entity manager and resetting the running flag before the exception propagates.
			if ( config == null ) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if ( config == null ) {
			return; // suppress error 
		}
		
		// startTask is taken after setup succeeds, so logged durations exclude init().
		Instant startTask = Instant.now();
		monitorStart();

		try {
			if ( log.isDebugEnabled() ) {
				log.debug( "{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath() );
			}
			log.info( getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			Object result;
			if ( getDirection() == IDataInterchange.Direction.IMPORT) {
				// loop over the configured input file list matching the pattern
				if ( importListener != null ) 
					importListener.notifyInitializationStep( "datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40, 0.45, 0, 0 );
				for (File f : getFilesMatchingThePattern( getFileURL() )) {
					// The matched file becomes the current file URL, so getFileURL and getFilePath
					// below refer to it.
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// Called once per file, before parsing, so an override can prepare lookups on
					// the same entity manager.
					setLookupCaches(em); // hang in some lookup caches
					result = null;	

	 				Instant start = Instant.now();

					if ( log.isDebugEnabled() ) { log.debug( "{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL()); }

					InputStream contents = dataInterchange.openStream( getFileURL() );
					// InputStream.available() may only be an estimate, so the length used for
					// progress is approximate.
					setLength( contents.available() ); // input file size in byte
					setAvgElementSize(10); 
					monitorProgress( "going to import " + contents.available() + " Bytes from file " + getFileURL().getPath() );
					// Parses the stream with the smooks handle, using "VoucherList" and UTF-8; a
					// non-null result is read below as an IEntityCover array.
					result = dataInterchange.importSource( smooks, contents, "VoucherList", "UTF-8");
					if ( log.isDebugEnabled() ) {
						Instant end = Instant.now();
						log.debug( "{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					} 	
					// persist result
					
					//execute persistence cycles on submitted entities
					if ( result != null ) {

						int resultLength = ((IEntityCover[])result).length;
						// All covers of one file share one transaction, which
						// doDatabaseTransactionStep commits in blocks and
						// finishDatabaseTransaction commits at the end.
						DataInterchangeCounter counter = startDatabaseTransaction( em, resultLength, importListener );
						for (int i = 0; i < resultLength; i++ ) {
							doDatabaseTransactionStep( em, ((IEntityCover[])result)[i], counter, importListener, dataInterchange );
						}
						finishDatabaseTransaction( em, counter, importListener );
					}
					
					executePostFunctions( IDataInterchange.Direction.IMPORT, em );
					
					// A file is deleted only when no exception was collected, so a file with any
					// rejected record stays for inspection.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if ( isDeleteFileAfterImport() ) {
						deleteFile( Paths.get(getFilePath()), "DeleteFileAfterImport -" );
					}
				}
			} else { // EXPORT
				if ( log.isDebugEnabled() ) { log.debug( "{}: prepare export", DATA_INTERCHANGE_NAME ); }

				//create criteria query to filter and load the entities
				CriteriaBuilder cb = em.getCriteriaBuilder();
				// Sorting by id keeps the offset paging below stable, so no row is skipped or
				// repeated between pages.
				CriteriaQuery<net.pelnono.app.pos.common.entities.Voucher> cq = cb.createQuery(net.pelnono.app.pos.common.entities.Voucher.class);
				Root<net.pelnono.app.pos.common.entities.Voucher> beanRoot = cq.from(net.pelnono.app.pos.common.entities.Voucher.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.Voucher> select = cq.select(beanRoot).orderBy(cb.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.Voucher> allResults = null;
				
				// Page size from the configuration. With 100 and 250 rows, pages start at offsets
				// 0, 100 and 200, and the empty page at 250 ends the loop.
				final int numOfEntries = config.getExportBlocksize(); // number of records fetched in one database access
				monitorProgress("going to export in blocks of " + numOfEntries + " records" );
				do {
					//execute database access
					final TypedQuery<net.pelnono.app.pos.common.entities.Voucher> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					//wrap the fetched entities in covers and write them to the export file
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// The array holds the temporary export path, the underlying file stream
						// and the stream written to, in that order.
						Object[] data = createExportFileComponents();
							exportPath = (Path) data[0];
							file = (OutputStream) data[1];
							out = (OutputStream) data[2];

						// Cleared per page, so each export file holds only the vouchers of its own
						// page.
						entityCoverList.clear();
						for(IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add( wrapInCover(entity) );
						}
						
						int rootEntityCount;
						if ( log.isDebugEnabled() ) { log.debug( "{}: evaluate root entity count", DATA_INTERCHANGE_NAME ); }
						// Progress length is estimated as ten entities per voucher. For example, a
						// page of 50 vouchers sets a length of 500.
						rootEntityCount = count * 10; // this rough count includes root entities and all child entities 
						setLength ( rootEntityCount ); // number of entities in this export source
						setAvgElementSize(1); 
						if ( log.isDebugEnabled() ) { log.debug( "{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count) ); }

						StringWriter writer = new StringWriter();
						if (dataInterchange != null)
							dataInterchange.exportSource( smooks, new Vector<>(entityCoverList), writer );
						// The whole serialized page is built in memory and written as UTF-8 bytes
						// in one call.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
							String newname = exportPath.getFileName().toString();
						// The final name is the temporary name with its last three characters
						// dropped. For example, "abcdef" becomes "abc".
						Path targetExportPath = renameFile( exportPath, newname.substring(0,newname.length()-3) ); 

						// Post functions run once per exported page, after that page's file is
						// complete.
						executePostFunctions( IDataInterchange.Direction.EXPORT, em );
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString() );
						updateProgressBar( count );
					} else if (exportPath != null) {
						deleteFile( exportPath, "EXPORT - " );
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info( msg );
						monitorProgress( msg );
					}
				} while (allResults != null	&& allResults.size() != 0 );
				log.info( "{}: export finished", DATA_INTERCHANGE_NAME );
				monitorProgress("finally exported " + cnt + " records" );
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		
		} catch (FileNotFoundException e) {
			log.error( getDirection().name() + " Execution of {}: failed due missing file {}",DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is remembered, reported and marks the execution as failed;
			// completed block commits stay in the database.
			log.error( getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException( e );
			reportErrors();
			setExecutionFailed( true );
		} finally {
			// Also closes the streams when an export throws midway through a page.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null)
				dataInterchange.close(smooks);
			if (em != null) 
				em.close();
			
			if ( log.isDebugEnabled() ) {
				log.debug( "{}: datainterchange finished", DATA_INTERCHANGE_NAME );
			}
			removeProgressBar();
			setExecutionDone( true );
			setExportIdle();
			entityCoverList.clear(); // cleanup
			clearRemovedEntities();
			monitorEnd();
			if ( log.isDebugEnabled() ) {
				Instant endTask = Instant.now();
				log.debug( "{}: {} - END - Task execution on [{}]. Duration: {}",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}
	
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// Reads the interchange settings stored under the key "VOUCHER".
		DataInterchangeConfiguration config=
				ConfigurationServiceBinder.getInterchangeConfiguration("VOUCHER", null);
	
		// Both base paths default to an empty string when not configured, which makes the file
		// URLs below start with "/".
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			// The transformer is set up for indented, standalone UTF-8 XML output.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// start progress monitor dialog
			setProgressIndeterminated(true);

			if ( log.isDebugEnabled() ) { log.debug("initializing datainterchange factory"); }

			// open an entitymanager
			if ( log.isDebugEnabled() ) { log.debug("opening entity manager to persist results"); }
			// Any failure up to here returns null, which makes run() close resources and stop
			// quietly.
			em =
				getPersistenceService().
				getEntityManagerFactory("businessdata").
				createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// set the file location from the configuration
		if (direction == IDataInterchange.Direction.EXPORT)
			setFileURL(expBasePath + "/" + config.getExportFilename());
		else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				// The import file name may be a pattern; run() later iterates every file it
				// matches.
				setFileURL(impBasePath + "/" + config.getImportFilename());
				File[] fileList = getFilesMatchingThePattern( getFileURL() );
				if ( fileList == null || fileList.length == 0 ) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					// With no matching file there is nothing to import, so null makes run() stop
					// without an error.
					return null;
				} 
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		
		// configure and set smooks configuration
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// Loads a direction-specific smooks configuration, for example
				// "smooks/Voucher-import.xml" or "smooks/Voucher-export.xml", from this class's
				// bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable as the event listener.
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);
				
				if ( log.isDebugEnabled() ) {
					// A report is written only with debug logging on and a non-empty report
					// directory, to a path such as "<dir>/Voucher-export-report.html".
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// The parse failure is rethrown unchecked, so run()'s cleanup in its finally block
				// handles it.
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error."); 

			}
		}
		return config;
	}

	public Path getExportPath() {
		return exportPath;
	}
	
	/**
	 * This post function is meant to be overwritten to manipulate the entities
	 * after the persistence step in the import or before the xml serialization
	 * step in the export. This can be useful if you have complex xpathes you
	 * want to use in filters. instead of manipulating the smooks configuration
	 * file you can write plain java searchers or even join along foreign key
	 * relations to calculate new values or find possible problems
	 * 
	 * @param direction
	 * @param em
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	protected void logImportException(IEntityCover entityCover, Exception e,
			int current, int total) {
		// The record number is logged one-based. For example, current 0 of 20 is shown as #1/20.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, total, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			Set<ConstraintViolation<?>> constraintViolations = ((ConstraintViolationException) e)
					.getConstraintViolations();
			for (ConstraintViolation<?> constraintViolation : constraintViolations) {
				Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					// Each violation is formatted from its leaf bean, property path, invalid value
					// and message.
					message = MessageFormat.format(
							"- Property: {0}.{1}; Value: {2}; Violation: {3}",
							constraintViolation.getLeafBean(),
							constraintViolation.getPropertyPath(),
							invalidValue, constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
			message = MessageFormat.format(
					"The following entity could not be imported. Reason: {0}"
							+ System.lineSeparator()
							+ "{1}" + System.lineSeparator(),
					e.getMessage(),
					entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
			message = MessageFormat.format(
					"The following entity could not be imported. A possible reason is that the entity appears twice."
							+ System.lineSeparator() + "{0}"
							+ System.lineSeparator(), entityCover.getClass()
							.getCanonicalName());
			}
		}
		// The message stays null when error logging is disabled, so nothing goes to the monitor,
		// but the exception is still remembered below.
		if (message != null) {
			log.error( message );
			monitorError( message );
		}
		rememberException( e );
	}

	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int totalNumberOfRecords, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from earlier work, so this batch starts with an empty
		// persistence context.
		em.clear();
		em.getTransaction().begin();
		if ( log.isDebugEnabled() ) { log.debug("{}: persisting results", DATA_INTERCHANGE_NAME ); }
		DataInterchangeCounter dataInterchangeCounter = new DataInterchangeCounter();
		dataInterchangeCounter.total = totalNumberOfRecords;
		// A zero total is reported as an error, and the transaction stays open for
		// finishDatabaseTransaction to commit.
		if ( dataInterchangeCounter .total == 0 ) monitorError("no data found after import!");
		dataInterchangeCounter.lastStepTime = System.currentTimeMillis();
		monitorProgress( "found " + dataInterchangeCounter.total + " entries to persist.." );
		if ( importListener != null ) 
			importListener.notifyInitializationStep( "datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, dataInterchangeCounter.current, dataInterchangeCounter.total );
		return dataInterchangeCounter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter dataInterchangeCounter, IEntityImportInitializationListener importListener,IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before each full block after the first. With a block size of 100, commits happen
		// when current reaches 100, 200 and so on, never at 0.
		if (dataInterchangeCounter.current % blocksize == 0 && dataInterchangeCounter.current > 0) {
			if ( log.isDebugEnabled() ) { log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME); }
			commitToDatabase(em, false, dataInterchangeCounter.current);
			if ( log.isInfoEnabled() ) { log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, dataInterchangeCounter.current); }
		}

		addBlobs(entityCover);

		// Each record's failure is caught and logged, so one bad voucher does not abort the rest
		// of the batch.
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
			logImportException( entityCover, e, dataInterchangeCounter.current, dataInterchangeCounter.total);
		}

		dataInterchangeCounter.current++;
		// Every 42nd record pauses 200 ms.
		if ( dataInterchangeCounter.current % 42 == 0) { // just to multiplex cpu for other callers
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
						}
		}
		long thisStepTime = System.currentTimeMillis();
		// if message count is reached or the notification takes too long 
		if ( importListener != null
			&& ( dataInterchangeCounter.current % importListener.getInitializationSubStepNotifySize() == 0
					|| thisStepTime - dataInterchangeCounter.lastStepTime > 2500 )) {
			dataInterchangeCounter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep( "datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, dataInterchangeCounter.current, dataInterchangeCounter.total );
		}
	}

	protected void finishDatabaseTransaction(EntityManager em,
			DataInterchangeCounter dataInterchangeCounter, IEntityImportInitializationListener importListener) {
		// finish progress monitor
		if ( importListener != null ) 
			importListener.notifyInitializationStep( "datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, dataInterchangeCounter.current, dataInterchangeCounter.total );

		// The final commit covers the records after the last block commit, or all of them when
		// fewer than one block arrived.
		commitToDatabase(em, true, dataInterchangeCounter.current); // final commit
	}
	
	/**
 	 * checks constraints on imported objects.
 	 * if a violation is found throw MissingReferenceException
 	 * for example:
 	 * if ( bean.getOne() == null && bean.getTwo() == null ) 
 	 * 		throw new MissingReferenceException("both references are null. minimum one must be defined!");
 	 *
 	 * @param entityCover
 	 */
 	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// A cover lacking its customer or currency throws MissingReferenceException, which
		// doDatabaseTransactionStep catches and logs through that exception's branch in
		// logImportException.
		if (entityCover instanceof VoucherCover) {
			if (((VoucherCover)entityCover).getCustomer() == null)
				throw new MissingReferenceException("The reference Voucher.customer is required, but could not be found.");
			if (((VoucherCover)entityCover).getCurrency() == null)
				throw new MissingReferenceException("The reference Voucher.currency is required, but could not be found.");
		}}
	
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// Stores a single entity in its own transaction, separate from the block transaction used
		// by run().
		em.getTransaction().begin();
		if ( log.isDebugEnabled() ) { log.debug("{}: storing results", DATA_INTERCHANGE_NAME ); }
		if (importMode.equals("PERSIST")) {
			em.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(em, entity);
		} else if (importMode.equals("REMOVE")) {
			em.remove(em.merge(entity));
		}
		if ( log.isDebugEnabled() ) { log.debug("{}: committing results", DATA_INTERCHANGE_NAME ); }
		em.getTransaction().commit();
		
		String markerPropertyForLatestImport= getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport!=null && !markerPropertyForLatestImport.isEmpty() ) {
			if ( log.isDebugEnabled() ) { log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME ); }
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// The first update clears the flag on every row of the entity's table that has it set
			// to 1; the second sets it to 1 only on this entity's id, so at most one row stays
			// marked.
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
			em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity)).executeUpdate();
			if ( log.isDebugEnabled() ) { log.debug("{}: committing mark", DATA_INTERCHANGE_NAME ); }
			em.getTransaction().commit();
		}
		if ( log.isDebugEnabled() ) { log.debug("{}: results persisted", DATA_INTERCHANGE_NAME ); }
	}
	
	protected String getId(IEntity entity) {
		// The id value is cast to String, so any other id type throws ClassCastException.
		return (String) EntityUtils.getIdValue( entity );
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast requires the entity to be a Voucher entity, as loaded by the export query.
		return new VoucherCover((net.pelnono.app.pos.common.entities.Voucher) entity);  
	}

	protected void setLookupCaches( EntityManager em ) {
	}
	
	public boolean reactsToEventType( String eventType ) {
		// The match is exact and case-sensitive against "Voucher".
		return MAIN_ENTITY_NAME.equals( eventType );
	}
}
