/*
 * Runs one import or export of Idtest records between a file and the database as a worker-thread
 * task. run(listener) first calls init, which sets up an XML transformer and opens an entity
 * manager. init then resolves the file URL from an XML properties file, prepares the export
 * streams or checks that the import file exists, and opens the smooks configuration for the
 * direction. Import converts the file into IdtestCover objects and merges each one in a single
 * transaction, reporting progress to the optional listener. Export wraps every stored Idtest in a
 * cover, writes the transformed text and renames the file, or deletes the file when there are no
 * rows. em, file, out, exportPath and smooks are set by init and released in run's finally block.
 */
package net.pelnono.app.tester.model.datainterchanges;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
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
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class Idtest extends WorkerThreadRunnable {
	
	public Idtest() {
		super();
		// The name "Idtest" is what getName() returns when the FINISHED event is sent at the end
		// of run.
		this.setName("Idtest");
	}

	private static final Logger log = LoggerFactory.getLogger("dataInterchange");
	
	/**
	 * Must be injected through setDataInterchange before run; when it is null, run logs an error
	 * and returns before init is called.
	 */
	private IDataInterchange dataInterchange;
	/**
	 * Created in init from the "datainterchange" persistence unit and closed in run's finally
	 * block.
	 */
	private EntityManager em;
	/**
	 * Set only for exports, from the second and third elements returned by
	 * createExportFileComponents; run writes to out, and the finally block closes out and then
	 * file.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open for the direction's configuration; it is passed back
	 * to importSource, exportSource, setEntityManager and close.
	 */
	private Object smooks;
	
	
	public IDataInterchange getDataInterchange() {
		return dataInterchange;
	}

	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}

	@Override
	public void run() {
		// Runs without a progress listener; every listener call in run(listener) is guarded
		// against null.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		
		if(dataInterchange ==null){
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		
		// When init returns false, run returns before the try block, so no cleanup runs, no
		// FINISHED event is sent and no done flag is set.
		if(!init(getDirection())){
			return;
		}	
		
		Instant startTask = Instant.now();
		try{
			if(log.isDebugEnabled()) {
				// substring(1) strips the leading slash of the URL path, e.g.
				// "/C:/data/idtest.csv" becomes "C:/data/idtest.csv".
				log.debug("Idtest: {} - START - Task execution on [{}] ...",
					Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
			}
			
			// -----------------------------
			// 1. IMPORT
			// -----------------------------
			
			log.info(getDirection().name() + " - Start of Idtest.");
			
			if(getDirection() == Direction.IMPORT){
				
				if(importListener != null){
					importListener.notifyInitializationStep("datainterchange Idtest load.", 0.4, 0.45, 0, 0);
				}
				
				Object result = null;

				Instant start = Instant.now();
				
				if(log.isDebugEnabled()) {
					log.debug("Idtest: filtering starts on {}", getFileURL());
				}
				
				InputStream contents = dataInterchange.openStream(getFileURL());
				// available() only reports the bytes readable without blocking, so the recorded
				// length is an estimate of the file size.
				setLength(contents.available());
				setAvgElementSize(10);
				
				// call transformation/smooks to convert into idtestcover list
				result = dataInterchange.importSource(em, smooks, contents, "IdtestList");
				
				if(log.isDebugEnabled()) {
					Instant end = Instant.now();
					log.debug("Idtest: filtering finished for {}. Duration: {}", getFileURL(), Duration.between(start, end));
				}
				// data has been imported, release all refs but are still in that cache of the em!
				em.clear(); 
				// A null result skips persisting entirely, but the delete-after-import step below
				// still runs.
				if (result != null) {
					List<IdtestCover> entityCoverList = Arrays.asList((IdtestCover[]) result);		
					
					// All merges share one transaction that is committed after the loop. A
					// constraint violation on one cover is logged and that cover is skipped; any
					// other RuntimeException leaves this block uncommitted and goes to the catch
					// below.
					em.getTransaction().begin();
					
					// now persist all cached entities to the database
					if(log.isDebugEnabled()) {
						log.debug("Idtest: persisting results");
					}
					
					// merge each cover's entity into the existing entities
				
					int total = entityCoverList.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();
					if(importListener != null){
						importListener.notifyInitializationStep("datainterchange Idtest", 0.4, 0.5, count, total);
					}
					for(IdtestCover entityCover:entityCoverList){
						try{
							dataInterchange.mergeIntoExistingEntities(em, entityCover);
						}catch(ConstraintViolationException cve){
							// count+1 is the 1-based position of the failing cover, e.g. the third
							// cover logs "idtest #3/total".
							log.error("idtest #{}/{}: ", count+1, total, cve);							
							for(ConstraintViolation<?> violation: cve.getConstraintViolations()){
								Object value = violation.getInvalidValue();
								if(value == null){
									value = "<null>";
								}
								log.error("- property:"
										+violation.getLeafBean().toString()
										+"."+violation.getPropertyPath().toString()
										+" value:'"+value.toString()
										+" violation:"+violation.getMessage()
										);
							}
						}
						count++;
						// After every 42nd cover (42, 84, ...) the thread pauses 200 ms; an
						// interrupt only ends the pause early.
						if((count%42) == 0){
							try{
								Thread.sleep(200);
							}catch(InterruptedException ie){
								// ignore
							}
						}
						long thisStep = System.currentTimeMillis();
						// Progress is reported every getInitializationSubStepNotifySize() covers,
						// or when more than 2500 ms have passed since the last report; e.g. with
						// size 100, reports go out at 100, 200 and so on.
						if(importListener != null && ((count % importListener.getInitializationSubStepNotifySize()) == 0 || (thisStep-lastStep>2500))){
							lastStep = System.currentTimeMillis();
							importListener.notifyInitializationStep("datainterchange Idtest", 0.4, 0.5, count, total);
						}
					}
					if(importListener != null){
						// count is incremented for every cover, including skipped ones, so this
						// final report always shows count equal to total.
						importListener.notifyInitializationStep("datainterchange Idtest", 0.4, 0.5, count, total);
					}
					if(log.isDebugEnabled()) {
						log.debug("Idtest:committing results");
					}
					em.getTransaction().commit();
					if(log.isDebugEnabled()) {
						log.debug("Idtest: results persisted");
					}
				}
				
				if(isDeleteFileAfterImport()){
					deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}
				
			} else {
				if(log.isDebugEnabled()) {
					log.debug("Idtest: prepare export");
				}
				// create criteria query
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				// Selects every Idtest row, with no filter or ordering.
				CriteriaQuery<net.pelnono.app.tester.model.entities.Idtest> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.tester.model.entities.Idtest.class);
			    Root<net.pelnono.app.tester.model.entities.Idtest> beanRoot = criteriaQuery.from(net.pelnono.app.tester.model.entities.Idtest.class);
			    CriteriaQuery<net.pelnono.app.tester.model.entities.Idtest> select = criteriaQuery.select(beanRoot);

			    // read data from database
				TypedQuery<net.pelnono.app.tester.model.entities.Idtest> typedQuery = em.createQuery(select);
				
				List <net.pelnono.app.tester.model.entities.Idtest> allResults = typedQuery.getResultList();
				
					if(allResults != null && !allResults.isEmpty()){
					Long count = (long) allResults.size();
					if(allResults.size()==Integer.MAX_VALUE){
						for(net.pelnono.app.tester.model.entities.Idtest entity:allResults){
							count++;
						}
					}	
					
					// Each entity is wrapped by the initialized IdtestCover constructor, so the
					// export sees the stored values.
					List<IdtestCover> entityCoverList = new Vector<>();
					for(net.pelnono.app.tester.model.entities.Idtest entity:allResults){
						entityCoverList.add(new IdtestCover(entity));
					}
					if(log.isDebugEnabled()) {
						log.debug("Idtest: evaluate root entity count");
					}
					
					// With 300 rows the length is 3000 and the average element size is 1.
					setLength(count*10);
					setAvgElementSize(1);
					
					if(log.isDebugEnabled()) {
						log.debug("Idtest: root entity count is " + String.valueOf(count));
					}
					
					StringWriter writer = new StringWriter();
					// call smooks to execute the transformation to xml file
					if(dataInterchange != null){
						dataInterchange.exportSource(smooks, entityCoverList, writer);
					}	
					
					// The whole transformation is buffered in memory and then written to out as
					// UTF-8 bytes.
					out.write(writer.toString().getBytes(StandardCharsets.UTF_8));
					
					// rename file without .od
					String newname = exportPath.getFileName().toString();
					// Drops the last three characters of the file name, so a name ending in ".od"
					// loses that suffix; getExportPath then returns the renamed path.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
				} else {
					deleteFile(exportPath, "EXPORT - ");

					log.info("Idtest: created file [" + exportPath.getFileName() + "] has been deleted for having no data!");
				}
				log.info("Idtest: export finished");
				
			}
			Instant endTask = Instant.now();
			log.info("Idtest:{} successfully ended! Duration: {}", getDirection().name(), Duration.between(startTask, endTask));

		}catch(FileNotFoundException e){
			// A missing file is only logged; unlike the catch below, it does not set
			// executionFailed.
			log.error(getDirection().name() + " Execution of Idtest: failed due missing file {}", getFileURL());
		}catch(RuntimeException | IOException e){
			log.error(getDirection().name() + " Execution of Idtest: failed due to: ", e);
			setExecutionFailed(true);
			log.info("import failed");
		}finally{
			// file is non-null only after an export init, so imports skip this; out is closed
			// before file.
			if(file!=null){
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("Idtest exception:\n", e);
				}
			}
			if(dataInterchange!=null){
				// Smooks is released on success and on every caught failure.
				dataInterchange.close(smooks);
			}
			if(em!=null){
				em.close();
			}
			if(getEventDispatcher() != null){
				// The FINISHED event goes out from the finally block whatever the outcome.
				EventDispatcherEvent evnt = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED, getName(), "DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);
			}
			if(log.isDebugEnabled()) {
				log.debug("Idtest: datainterchange finished");
			}
		}
		// mark direction computed
		setProgressIndeterminated(false);
		// Reached after success and after either caught exception, because both catches return
		// normally.
		setExecutionDone(true);
		if(log.isDebugEnabled()) {
			Instant endTask = Instant.now();
			log.debug("Idtest: {} - END - Task execution on [{}]. Duration: {}",
				Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1), Duration.between(startTask, endTask));
		}
	}
	
	/**
	 * Returns false when the transformer cannot be configured, the import file is missing or the
	 * smooks configuration cannot be opened; run then skips the task.
	 */
	protected boolean init(Direction direction){

		// wait briefly before initializing
		try{
			// Waits 500 ms before setting anything up; an interrupt only ends the wait early.
			Thread.sleep(500);
		}catch(InterruptedException ie){
			// ignore
		}
		try {
			
			// prepare transformer
			transformerFactory.setAttribute("indent-number",4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
	
			setProgressIndeterminated(true);
	        if(log.isDebugEnabled()) {
	        	log.debug("initializing datainterchange factory");
	        }
		
			// get the connection from persistenceService
	        if(log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
	        }
			// The entity manager is opened here, before any file checks.
			em = getPersistenceService().getEntityManagerFactory("datainterchange").createEntityManager();	
			
			// locate the configuration file holding the file URLs
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			// With no configured location, falls back to IdtestConfig.xml under ~/.pelnono.
			if (url == null || url.isEmpty()) {
				url = System.getProperty("user.home")+"/.pelnono/"+"IdtestConfig.xml";
			}
			if (!url.endsWith(".xml")) {
				if (!(url.endsWith("/") || url.endsWith("\\"))) {
					url = url + File.separator;
				}
				url = url + "IdtestConfig.xml";
			}
			File file = new File(url);
			if (file.exists()) {
				FileInputStream fileInput;

				try {
					fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					properties.loadFromXML(fileInput);
					fileInput.close();
					// The key is "Idtest-" plus the lowercased direction name, e.g.
					// "Idtest-import"; when it is absent, the built-in sample path is used.
					if (properties.getProperty("Idtest-" + direction.name().toLowerCase()) == null) {
						// use defaults
						this.setFileURL("C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/idtest.csv");
					} else {
						String fileURL = properties.getProperty("Idtest-" + direction.name().toLowerCase());
						this.setFileURL(fileURL);
					}
				} catch (IOException e) {
					// A failure while reading the properties file is only logged, leaving the file
					// URL unchanged.
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				this.setFileURL("C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/idtest.csv");
			}			

		} catch (TransformerConfigurationException e) {
			log.error("", e);
			return false;
		}
		if(direction == Direction.EXPORT){
			// The returned array holds the export path, the file stream and the output stream, in
			// that order.
			Object[] data = createExportFileComponents("Idtest", null, true);
			exportPath = (Path) data[0];
			this.file = (OutputStream) data[1];
			this.out = (OutputStream) data[2];
		} else {	
			Path filePath = Paths.get(getFileURL().getPath().substring(1));
			// Imports need the file to exist at the same stripped path that run reads and may
			// delete.
			if(!Files.exists(filePath)) {
				log.error("datainterchange - IMPORT Execution skipped due to missing file {}", filePath);
				return false;
			}
		}
		if(dataInterchange !=null){
			try {
				// The resource name is built from the lowercased direction string, so a direction
				// string of "IMPORT" gives "smooks/Idtest-import.xml" in this class's bundle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/"+ "Idtest" + "-" + direction.toString().toLowerCase() + ".xml");
				// This task is registered as the event listener for the interchange.
				dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
			} catch (IOException | SAXException e) {
				log.error("",e);
				return false;
			}
		}		
		return true;
	}

	public Path getExportPath(){
		return exportPath;
	}
}
