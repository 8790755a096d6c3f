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

public class PLCustomerM extends WorkerThreadRunnable {

	//@generated
	{
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}
	
	//@generated
	@SuppressWarnings("unused")
	private static final String DATA_INTERCHANGE_NAME = "PLCustomerM"; // PLCustomerM

	//@generated
	private static String MAIN_ENTITY_NAME = "Mcustomer";
	//@generated
	private static String importMode = "MERGE";
	//@generated
	private static final Logger log = LoggerFactory
			.getLogger(PLCustomerM.class);

	//@generated
	private static String markerPropertyForLatestImport = "";
	
	//@generated
	private static String markerPropertyForLatestExport = "";
	
	//@generated
	private EntityManager em;
	
	//@generated
	private OutputStream file;
	
	//@generated
	private OutputStream out;
	
	//@generated
	private Path exportPath;
	
	//@generated
	private TransformerFactory transformerFactory = TransformerFactory
			.newInstance();
	
	//@generated
	private Transformer transformer;
	
	//@generated
	private Object smooks;
	
	//@generated
	private Status exportStatus = Status.IDLE;
	
	//@generated
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	//@generated
	public Status getExportStatus() {
		return exportStatus;
	}

	//@generated
	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	//@generated
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	//@generated
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	//@generated
	public void run() {
		run(null);
	}

	//@generated
	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();

		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pos-vendor.example");
			return;
		}
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar(); // remove a progressbar
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			if (configuration==null) {
				if (em != null && em.isOpen()) {
					em.close();
				}
				removeProgressBar();
				setExportIdle();
			}
		}
		if (configuration==null) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}." , DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange PLCustomerM load." , 0.4, 0.45, 0, 0);
				}				
				
				// if a filename is not specified or it contains a wildcard
				// pattern, the filter must be applied to get a list of filenames
				// that matches the filter
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// setup the entity lookup cache - so caches can be reused in datainterchanges
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10);

					monitorProgress(
							"going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					result = dataInterchange.importSource(smooks, contents, "McustomerList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					if (result != null) {
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int i = 0; i < resultLength; i++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
						}
						
						finishDatabaseTransaction(em, counter, importListener);
					}
					
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) { // check configuration to delete files
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}
			} else {
				// direction is EXPORT
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mcustomer> criteriaQuery = criteriaBuilder.createQuery(Mcustomer.class);
				Root<Mcustomer> beanRoot = criteriaQuery.from(Mcustomer.class);
				CriteriaQuery<Mcustomer> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
		
				// just export in blocks of numOfEntries records
				int cnt = 0;
				List<Mcustomer> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " +
						numOfEntries +" records");
				do {
					TypedQuery<Mcustomer> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
		
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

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
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						Path targetExportPath = renameFile(exportPath , newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + 
								targetExportPath.toAbsolutePath().toString());
						
						updateProgressBar(count);
					} else {
						// delete the file that was created and contains no data
						// in result set
						if (exportPath!=null) {
							deleteFile(exportPath , "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME ,exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME , getDirection().name(), Duration.between(startTask, endTask));

		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}"
					, new Object[] { DATA_INTERCHANGE_NAME, getFileURL(), e } );
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: " , DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange!=null) {
				dataInterchange.close(smooks);
			}
			if (em!=null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar(); // remove a progressbar
			setExecutionDone(true) ;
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
	
	//@generated
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration =
				ConfigurationServiceBinder.getInterchangeConfiguration(DATA_INTERCHANGE_NAME.toUpperCase(), null);
		
		String expBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		

		String impBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		
		try {
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty("media-type", "text/xml");
	
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}
	
		// prepare filename
		if (direction == IDataInterchange.Direction.EXPORT) {

			// EXPORT
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			// IMPORT
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list==null || list.length==0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}" , getFileURL());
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
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/PLCustomerM-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// allow the configuration to choose where to find the report file
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/"+ DATA_INTERCHANGE_NAME +"-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file smooks/PLCustomerM-"
						+ direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}		
		return configuration;
	}
	
	//@generated
	public Path getExportPath() {
		return exportPath;
	}
	
	//@generated
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	//@generated
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, e);
		String messageStr = null;
		if (e instanceof ConstraintViolationException) {
			ConstraintViolationException violations = (ConstraintViolationException) e;
			for (ConstraintViolation<?> violation : violations.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					messageStr = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
						violation.getLeafBean(),
						violation.getPropertyPath(),
						value,
						violation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
					messageStr = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(),
						e.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				messageStr = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
					+ System.lineSeparator() + "{0}" + System.lineSeparator(),
					entityCover.getClass().getCanonicalName());
			}
		}
		if (messageStr != null) {
			log.error(messageStr);
			monitorError(messageStr);
		}
		
		rememberException(e);
	}

	//@generated
	protected void addBlobs(IEntityCover entityCover) {
		// data interchange imports have to implement their blob import here
	}

	//@generated
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int resultLength,
			IEntityImportInitializationListener importListener) {
		em.clear();
		em.getTransaction().begin();
		
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = resultLength;
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total +" entries to persist..");
		
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		return counter;
	}

	//@generated
	protected void doDatabaseTransactionStep(EntityManager em,
			IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// commit after 'blocksize' entries are imported from this import-file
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
			this.logImportException(entityCover, e, counter.current, counter.total);
		}
		
		++counter.current;
		// slow down for a moment...
		if (counter.current % 42 == 0) {
	    	try {
	          Thread.sleep(200);
		    } catch (InterruptedException interruptedException) {
			}
	    }
		
		long thisStepTime = System.currentTimeMillis();
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
				|| (thisStepTime - counter.lastStepTime > 2500l) )) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
	}

	//@generated
	protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5, counter.current, counter.total);
		}
		commitToDatabase(em, true, counter.current);
	}

	//@generated
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		
		if (entityCover instanceof McustomerCover) {

		}
	}

	//@generated
	protected void persistAndMarkAsLatestImport(EntityManager em, IEntity entity, IDataInterchange dataInterchange) {
		// can be used to persist entity-instances marked as latest import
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
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport!=null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			
			em.setProperty("eclipselink.pessimistic-lock", "Lock");
			em.getTransaction().begin();
			// set all objects associated with this to 0
			em
				.createQuery(
					"update "+
					entity.getClass().getSimpleName()+
					" set "+
					markerPropertyForLatestImport+
					" = 0 WHERE "+
					markerPropertyForLatestImport+
					" = 1")
				.executeUpdate();
			
			// set this to 1
			em
				.createQuery(
					"update "+
					entity.getClass().getSimpleName()+
					" set "+
					markerPropertyForLatestImport+
					" = 1 where id= :id")
				.setParameter("id",
					getId(entity))
				.executeUpdate();
			
			if (log.isDebugEnabled()) {
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			}
			em.getTransaction().commit();
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
		}
	}

	//@generated
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	//@generated
	protected IEntityCover wrapInCover(IEntity entity) {
		return new McustomerCover((Mcustomer) entity);
	}

	//@generated
	protected void setLookupCaches(EntityManager em) {
		
	}

	//@generated
    public boolean reactsToEventType(String eventEntitytypeName) {
	   return MAIN_ENTITY_NAME.equals(eventEntitytypeName);
    }
}
