/*
 * Runs a data interchange job for ProductsMandatoryGroup entities in the direction given by
 * getDirection(). run first claims the export-running flag. init then loads the configuration,
 * opens an entity manager on the businessdata unit and opens the smooks configuration for that
 * direction; a null configuration aborts the job. On import, each file matching the configured
 * pattern is parsed into an array of covers, and every cover passes through
 * startDatabaseTransaction, doDatabaseTransactionStep and finishDatabaseTransaction; with
 * importMode set to REMOVE, parsed entities are removed rather than stored. On export, entities
 * are read in id-ordered pages of the configured block size, and each page is written through the
 * streams returned by createExportFileComponents. The entity manager, smooks handle, cover list
 * and export streams are instance state shared by these steps and released in run's finally block.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.ProductsMandatoryGroupCover;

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

public class DelProductsMandatoryGroup extends WorkerThreadRunnable {
	private static final String DATA_INTERCHANGE_NAME = "DelProductsMandatoryGroup";

	public DelProductsMandatoryGroup() {
		log.debug("instantiated");
		// The same constant names the log lines, the smooks resource path and the report file
		// built in init.
		setName(DATA_INTERCHANGE_NAME);
	}

	private static String MAIN_ENTITY_NAME = "ProductsMandatoryGroup";
	/**
	 * Selects the branch taken in doDatabaseTransactionStep and persistAndMarkAsLatestImport;
	 * PERSIST, MERGE and REMOVE are recognised, and any other value leaves a record validated but
	 * otherwise untouched.
	 */
	private static String importMode = "REMOVE";
	private static final Logger log = LoggerFactory.getLogger(DelProductsMandatoryGroup.class);
	/**
	 * Read through getMarkerPropertyForLatestImport; the marker update in
	 * persistAndMarkAsLatestImport only runs when this is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";
	/**
	 * Created in init and closed either in run's early-abort path or in run's finally block, so
	 * each run works with its own manager.
	 */
	private EntityManager em;

	/**
	 * Set for every export block from createExportFileComponents, closed after the block is
	 * written, and closed again in run's finally when it is non-null.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();;
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open and handed back to importSource,
	 * exportSource, setEntityManager, enableReport and close.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	/**
	 * Reused for every export block: cleared before a block is filled, then cleared again in run's
	 * finally and in finalize.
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
		// Drops the covers and calls the base class's clearRemovedEntities when the object is
		// collected.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Delegates with a null listener, so every importListener notification below is skipped.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returning here happens before the running flag is claimed, so no flag or progress bar
		// needs resetting.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// If the flag cannot be claimed, the call only removes the progress bar; em and the
		// configuration are not touched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// The try/finally cleans up whether init returns null or throws: it closes an opened em,
		// removes the progress bar and resets the flag so a later run can start. An exception
		// still propagates afterwards.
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
		// Used for the total duration in both the success log and the debug log in finally.
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40, 0.45, 0, 0);
				}

				// Files are processed one after another; setFileURL is updated to the absolute
				// path so later getFileURL calls refer to the current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					
					setLookupCaches(em);

					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress sizing uses the stream's available byte count with an average
					// element size of 10.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream with the smooks configuration under the bean id
					// ProductsMandatoryGroupList; a non-null result is used as an IEntityCover
					// array, and null skips the database work for this file.
					result = dataInterchange.importSource(smooks, contents, "ProductsMandatoryGroupList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						// One counter spans all covers of a file: intermediate commits happen
						// inside the step calls, and the remainder is committed by
						// finishDatabaseTransaction.
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// Exceptions remembered during record handling keep the file in place;
					// deletion happens only when there are none and deletion is configured.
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

				// get list of all entities
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				// Ordering by id keeps pages stable, so the offset in setFirstResult never skips
				// or repeats rows between queries.
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.class);
				Root<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.class);
				CriteriaQuery<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> select = criteriaQuery
						.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> allResults = null;
				// With a block size of 100 and 250 rows, queries at offsets 0, 100 and 200 return
				// 100, 100 and 50 rows; the query at offset 250 is empty, which ends the loop with
				// cnt at 250.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<net.pelnono.app.pos.common.entities.ProductsMandatoryGroup> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						Object[] data = createExportFileComponents();

						// The array layout is assumed to be the export path, the file stream and
						// the output stream, as the casts show.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// prepare an entity list (IDS are set, because freshly loaded entities)
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// For a block of 50 covers, the progress length becomes 500 with an
						// element size of 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The covers are copied into a new Vector for exportSource, which
							// writes into the StringWriter; the text is then encoded as UTF-8.
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						// Both streams are closed before renameFile is called on the path they
						// wrote.
						out.close();
						file.close();

						String newname = exportPath.getFileName().toString();
						// The last three characters of the file name are removed, so a
						// 12-character name is renamed to its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
								DATA_INTERCHANGE_NAME, exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
				} while (allResults != null && allResults.size() != 0);


				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			// The exception is remembered and reported, and the execution is flagged as failed.
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Runs on every outcome: it closes streams left open by an export block, closes smooks
			// and em, resets the flags and clears the covers, so the next run starts from idle.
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
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null when the transformer or entity manager cannot be set up, or when an import
	 * finds no matching file; run treats null as an abort.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// The configuration is looked up under the upper-case interchange key.
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELPRODUCTSMANDATORYGROUP", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Pauses 500 ms before setup; an interruption is swallowed and setup continues.
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {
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
			// Any failure up to here, including creating the entity manager, returns null, and
			// run's finally then closes em if it is open.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// The import file name may be a pattern matching several files; no match aborts
				// with null.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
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
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object as event listener; reactsToEventType
					// filters the events it accepts.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);

				// A report is only enabled when debug logging is on and the report directory is
				// non-empty, for example dir/DelProductsMandatoryGroup-export-report.html.
				if (log.isDebugEnabled()) {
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
				// Configuration errors are rethrown unchecked; in run, configuration is still null
				// at that point, so the finally there does the cleanup.
				throw new RuntimeException(
						"The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Empty hook, called after each imported file and after each exported block.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		// The record number is shown 1-based: a current value of 0 with 5 records logs #1/5.
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, Integer.valueOf(currentNumberOfRecords + 1), totalNumberOfRecords, e);

		String message = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException constraintViolationException = (ConstraintViolationException) e;
			// When several violations exist, message holds the text of the last one iterated.
			for (@SuppressWarnings("rawtypes")
			ConstraintViolation violation : constraintViolationException.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(),
							violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else {
			// Messages are only built when error logging is enabled; the exception is remembered
			// either way.
			if (e instanceof MissingReferenceException) {
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(),
							entityCover.getClass().getCanonicalName());
				}
			} else {
				if (log.isErrorEnabled()) {
					message = MessageFormat.format(
							"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
							entityCover.getClass().getCanonicalName());
				}
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * Empty hook, called before each cover is validated.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from earlier work before the transaction begins.
		em.clear();
		em.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		final DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported to the monitor, but a counter is still returned, so
		// finishDatabaseTransaction still commits.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {

		// With a block size of 500, the commit runs before the records at counts 500, 1000 and so
		// on, meaning after every 500 processed records. Count 0 is excluded.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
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
		// A failing cover is logged and remembered, and processing continues; the counter still
		// advances.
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
		// Pauses 200 ms after every 42nd record; an interruption is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified every getInitializationSubStepNotifySize records, or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0 || (thisStepTime - counter.lastStepTime) > 2500l)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notification, then commits the records left over since the last block
	 * commit.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Accepts every cover; no check throws MissingReferenceException.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof ProductsMandatoryGroupCover) {
		}
	}

	/**
	 * Handles a single entity in its own transaction. For REMOVE, the entity is merged first
	 * because JPA only removes managed instances.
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

		// This local shadows the static field with the same value.
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE")) {
			if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
				if (log.isDebugEnabled()) {
					log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
				}

				em.setProperty("eclipselink.pessimistic-lock", "Lock");
				em.getTransaction().begin();
				// For a hypothetical class Foo and marker latest, this runs "update Foo set latest
				// = 0 WHERE latest = 1" and then sets latest to 1 for this entity's id, in one
				// committed transaction.
				em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0" + " WHERE " + markerPropertyForLatestImport + " = 1")
						.executeUpdate();
				em.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1" + " where id= :id").setParameter("id", getId(entity)).executeUpdate();
				if (log.isDebugEnabled()) {
					log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
				}
				em.getTransaction().commit();
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}

	}

	protected String getId(IEntity entity) {
		// Requires the id value to be a String; any other type fails the cast with
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Requires a ProductsMandatoryGroup; the export query only returns that type.
		return new ProductsMandatoryGroupCover((net.pelnono.app.pos.common.entities.ProductsMandatoryGroup) entity);
	}

	/**
	 * Empty hook, called before each import file is opened.
	 */
	protected void setLookupCaches(EntityManager em) {
	}

	public boolean reactsToEventType(final String eventType) {
		// Only the exact event type ProductsMandatoryGroup is accepted; a null eventType returns
		// false.
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
