/*
 * Runs one Person data transfer as a worker thread: it either imports persons from an XML file
 * into the database or exports every stored person to a new file. run first calls init, which
 * opens an entity manager, picks the file location from an XML properties file and opens the
 * mapping handle for the chosen direction. run then either reads and merges entities or queries
 * and serialises them. The entity manager, mapping handle and export streams are fields filled by
 * init and released in run's finally block, which also sends a FINISHED event when an event
 * dispatcher is present.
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

import net.pelnono.app.tester.model.entities.MariadbPerson;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class Person extends WorkerThreadRunnable {

  private final static Logger log = LoggerFactory.getLogger("dataInterchange");

  /**
   * Must be set through the setter before run, or run logs an error and returns without doing any
   * work or marking execution done.
   */
  private IDataInterchange dataInterchange;

  /**
   * Created in init from the "mariadb" persistence unit and closed in run's finally block, so a
   * Person instance serves one run.
   */
  private EntityManager em;

  /**
   * Only assigned for EXPORT; run's finally block uses its non-null value to decide whether to
   * close both export streams.
   */
  private OutputStream file;

  private OutputStream out;

  /**
   * Holds the export file from createExportFileComponents and is replaced by the renamed path
   * after a successful write.
   */
  private Path exportPath;

  private TransformerFactory transformerFactory = TransformerFactory.newInstance();

  private Transformer transformer;

  /**
   * Opened in init with the bundle-relative mapping file for the direction, then passed to every
   * import, export and close call on dataInterchange.
   */
  private Object smooks; // Smooks handle from open-command

  public Person() {
    // The name is reused as the sender in the FINISHED event at the end of run.
    setName("Person");
  }

  public IDataInterchange getDataInterchange() {
    return dataInterchange;
  }

  public void setDataInterchange(IDataInterchange dataInterchange) {
    this.dataInterchange = dataInterchange;
  }

  public void run() {
    // Without a listener, no progress steps are reported during import.
    run(null);
  }

  /**
   * Calls init, then either imports (read stream, map to cover objects, merge each inside one
   * transaction, commit) or exports (query all, wrap, serialise, write, rename). A false init
   * result aborts before the try block, so the finally cleanup and the done flag are skipped.
   */
  public void run(IEntityImportInitializationListener importListener) {
    if (dataInterchange == null) {
      log.error("dataInterchange is not present - download from www.vendor.example");
      return;
    }
    // init must run before anything else here because it creates em, smooks and, for export, the
    // output streams.
    if (!init(getDirection())) {
      return;
    }

    Instant startTask = Instant.now();
    try {
      if (log.isDebugEnabled()) {
        log.debug("Person: {} - START - Task execution on [{}] ...", Thread.currentThread().getName()
            .toUpperCase(), this.getFileURL().getPath().substring(1));
      }
      log.info(getDirection().name() + " - Start of Person.");
      if (getDirection() == Direction.IMPORT) {
        if (importListener != null) {
          importListener.notifyInitializationStep("datainterchange Person load.",
              0.4, 0.45, 0, 0);
        }
        // Raises the entity cache size for the company entity during import, presumably because
        // merged persons reference companies.
        em.setProperty("eclipselink.cache.size.net.pelnono.app.tester.model.entities.MariadbCompany", "1000");
        Object result = null;
        Instant start = Instant.now();
        if (log.isDebugEnabled()) {
          log.debug("Person: filtering starts on {}", getFileURL());
        }

        // BEGIN - DeSerialisation data import
        InputStream contents = dataInterchange.openStream(getFileURL());
        // available() only reports what can be read without blocking, so the length is an estimate
        // used for progress rather than the exact file size.
        setLength(contents.available());

        setAvgElementSize(10L); // fixed estimation of complex type

        // The mapping returns an array of MariadbPersonCover objects, or null, in which case
        // nothing is persisted.
        result = dataInterchange.importSource(em, smooks, contents, "MariadbPersonList", "UTF-8");

        // END - DeSerialisation <<<
        if (log.isDebugEnabled()) {
          Instant end = Instant.now();
          log.debug("Person: filtering finished for {}. Duration: {}", getFileURL(), Duration.between(start, end));
        }
        // Clearing the context before the transaction makes the merges below work against fresh
        // state rather than objects loaded during mapping.
        em.clear();

        if (result != null) {

          List<MariadbPersonCover> entityCoverList = Arrays.asList((MariadbPersonCover[]) result);

          em.getTransaction().begin();
          
          if (log.isDebugEnabled()) {
            log.debug("Person: persisting results");
          }
          int total = entityCoverList.size();
          int count = 0;
          long lastStep = System.currentTimeMillis();
          if(importListener != null){
        	  importListener.notifyInitializationStep("datainterchange Person",
                      0.4, 0.5, count, total);
          }
          // BEGIN - persist imported entities
          for (MariadbPersonCover entityCover : entityCoverList) {
            try {

              // A constraint violation on one entity is logged with its position and the loop
              // continues, so one bad record does not stop the others; the whole set still commits
              // together at the end.
              dataInterchange.mergeIntoExistingEntities(em, entityCover);
            } catch (ConstraintViolationException cve) {
              log.error("mariadbPerson #{}/{}: ", count + 1, total, cve);
              for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
                Object value = violation.getInvalidValue();
                if (value == null) {
                  // Replaces a null invalid value so the log line below can call toString on it.
                  value = "<null>";
                }
                log.error("- property:" + violation.getLeafBean().toString() + "." + violation.getPropertyPath().toString() + " value:'" + value.toString() + " violation:" + violation.getMessage());
              }
            }
            ;
            // count rises for failed merges too, so progress reflects records processed, not
            // records saved.
            count++;
            // With 100 records the thread pauses after records 42 and 84, adding 400 ms in total.
            if (count%42==0) {
            	// short pause after every 42 entities
            	try {
					Thread.sleep(200);
            	} catch (InterruptedException e) {
            	}
			}
            long thisStep = System.currentTimeMillis();
            // Reports progress whenever count is a multiple of the listener's sub-step size or
            // more than 2500 ms have passed since the last report; for example with size 50,
            // reports fall at 50, 100 and so on.
            if(importListener != null && (
            		count % importListener.getInitializationSubStepNotifySize() == 0 || thisStep-lastStep > 2500L)){
            	lastStep = System.currentTimeMillis();
                importListener.notifyInitializationStep("datainterchange Person",
                        0.4, 0.5, count, total);
            }
          }
          // END - persist imported entities

          if(importListener != null){
            // A final report ensures the listener sees count equal to total even when total is not
            // a multiple of the sub-step size.
            importListener.notifyInitializationStep("datainterchange Person",
                    0.4, 0.5, count, total);
          }
          if (log.isDebugEnabled()) {
            log.debug("Person:committing results");
          }
          em.getTransaction().commit();
          if (log.isDebugEnabled()) {
            log.debug("Person: results persisted");
          }
        }
        if (isDeleteFileAfterImport()) {
          // The URL path starts with a slash before the drive letter, so substring(1) yields a
          // usable file system path.
          deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
        }
      } else {
        if (log.isDebugEnabled()) {
          log.debug("Person: prepare export");
        }

        // BEGIN - SerializationQuery
        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
        CriteriaQuery<MariadbPerson> criteriaQuery = criteriaBuilder.createQuery(MariadbPerson.class);
        Root<MariadbPerson> beanRoot = criteriaQuery.from(MariadbPerson.class);

        // Selects every MariadbPerson with no filter or ordering.
        CriteriaQuery<MariadbPerson> select = criteriaQuery.select(beanRoot);

        TypedQuery<MariadbPerson> typedQuery = em.createQuery(select);
        List<MariadbPerson> allResults = typedQuery.getResultList();
        if (allResults != null && !allResults.isEmpty()) {

          // count starts as the list size and is used only for progress estimation below.
          Long count = (long) allResults.size();
          if (allResults.size() == Integer.MAX_VALUE) {
            for (@SuppressWarnings("unused")
            MariadbPerson person : allResults) {
              count = count + 1;
            }
          }

          // Each entity is wrapped in a cover object because the export mapping works on covers,
          // matching the type produced by import.
          List<MariadbPersonCover> entityCoverList = new Vector<MariadbPersonCover>();
          for (MariadbPerson entity : allResults) {
            entityCoverList.add(new MariadbPersonCover(entity));
          }

          if (log.isDebugEnabled()) {
            log.debug("Person: evaluate root entity count");
          }
          // NOTE: ONLY for estimation of InputStream 10*estimated inputStream
          // size required for Object Graph (rough estimation)
          setLength(count * 10);
          // With 50 persons the estimated length is 500 and each element counts as 1.
          setAvgElementSize(1); // fixed estimation of Leaf Type

          if (log.isDebugEnabled()) {
            log.debug("Person: root entity count is " + count.toString());
          }
          StringWriter writer = new StringWriter();
          if (dataInterchange != null) {
            dataInterchange.exportSource(smooks, entityCoverList, writer);
          }
          // The whole document is built in memory first and then written once as UTF-8 bytes.
          out.write(writer.toString().getBytes("UTF-8"));
          // BEGIN - rename file
          String newname = exportPath.getFileName().toString();
          // Drops the last three characters of the file name, so a written file named
          // "persons.xmlabc" would become "persons.xml".
          exportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
          // END

        } else {
          // An empty query result leaves no export file behind.
          deleteFile(exportPath, "EXPORT - ");
          log.info("Person: created file [{}] has been deleted for having no data!", exportPath.getFileName());
        }
        // END - SerializationQuery

        log.info("Person: export finished");
      }
      Instant endTask = Instant.now();
      log.info("Person:{} successfully ended! Duration: {}", getDirection().name(),
          Duration.between(startTask, endTask));
    } catch (FileNotFoundException e) {
      // Caught before the general IOException handler because FileNotFoundException is a subclass;
      // this path only logs and does not mark the execution as failed.
      log.error(getDirection().name() + " Execution of Person: failed due missing file {}",
          getFileURL());
    } catch (RuntimeException | IOException e) {
      log.error(getDirection().name() + " Execution of Person: failed due to: ", e);
      // Only runtime and I/O errors set the failed flag.
      setExecutionFailed(true);
      log.info("import failed");
    } finally {
      if (file != null) {
        try {
          // out is closed before file; both exist only for export, which is why the check uses
          // file.
          out.close();
          file.close();
        } catch (IOException e) {
          log.error("Person exception:\n", e);
        }
      }
      // Closing the mapping handle and entity manager here means a Person instance cannot be run a
      // second time with the same fields.
      if (dataInterchange != null) {
        dataInterchange.close(smooks);
      }
      if (em != null) {
        em.close();
      }

      if (this.getEventDispatcher() != null) {
        EventDispatcherEvent evnt = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED,
            getName(), "DataInterchangeWorkerThread");
        this.getEventDispatcher().sendEvent(evnt);
      }
      if (log.isDebugEnabled()) {
        log.debug("Person: datainterchange finished");
      }

    }

    // Reached after both success and handled failure, so listeners polling these flags see the
    // task as finished either way.
    setProgressIndeterminated(false);
    setExecutionDone(true);
    if (log.isDebugEnabled()) {
      Instant endTask = Instant.now();
      log.debug("Person: {} - END - Task execution on [{}]. Duration: {}", Thread.currentThread().getName()
          .toUpperCase(),
          this.getFileURL().getPath().substring(1), Duration.between(startTask, endTask));
    }
  }

  /*
   * Note: init defines on condition file direction the point of Models
   */
  protected boolean init(Direction direction) {
	// Waits 500 ms before setup, then resolves the configuration, opens resources and returns
	// false on any setup error so run stops early.
	try {
		Thread.sleep(500);
	} catch (InterruptedException e1) {
	}
	  
    try {
      transformerFactory.setAttribute("indent-number", 4);
      this.transformer = transformerFactory.newTransformer();
      this.transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      this.transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      this.transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
      this.transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
      setProgressIndeterminated(true);
      // BEGIN - persistence preparation
      if (log.isDebugEnabled()) {
        log.debug("initializing datainterchange factory");
      }
      if (log.isDebugEnabled()) {
        log.debug("opening entity manager to persist results");
      }
      // The entity manager is opened before the file checks, so a later false return leaves it
      // open without reaching run's cleanup.
      em = this.getPersistenceService().getEntityManagerFactory("mariadb").createEntityManager();
      // END persistence preparation
      // BEGIN -- activation of execution setup with use of a configFile
      String url = ProductConfiguration.getDatainterchangeConfiguration();
      // With no configured location, the default is personTestConfig.xml under ".pelnono" in the
      // user home.
      if (url == null || url.isEmpty()) {
        // For example with user.home "/home/u" this yields
        // "/home/u/.pelnono/personTestConfig.xml".
        url = System.getProperty("user.home") + "/.pelnono/" + "personTestConfig.xml";
      }
      /*
       * if given url is a directory then add the standard file name
       * personTestConfig.xml to the end
       */
      if (!url.endsWith(".xml")) {
        // A directory like "/cfg" becomes "/cfg" plus the platform separator plus
        // "personTestConfig.xml"; "/cfg/" only gets the file name appended.
        if (!(url.endsWith("/") || url.endsWith("\\"))) {
          url += File.separator;
        }
        url += "personTestConfig.xml";
      }
      File file = new File(url);
      if (file.exists()) {
        try {
          FileInputStream fileInput = new FileInputStream(file);
          Properties properties = new Properties();
          properties.loadFromXML(fileInput);
          fileInput.close();
          // The property key is "Person-" plus the lower-case direction, for example
          // "Person-import"; a missing key falls back to a fixed sample file location.
          if (properties.getProperty("Person-" + direction.name().toLowerCase()) == null) {
            setFileURL(
                "C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/person.xml");
          } else {
            setFileURL(
                properties.getProperty("Person-" + direction.name().toLowerCase()));
          }
        } catch (IOException e) {
          // A broken configuration file is only logged; the file URL then keeps whatever value it
          // had before.
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          log.error("{}", sw.toString());

        }
      } else {
        setFileURL("C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/person.xml");
      }
    } catch (TransformerConfigurationException e) {
      log.error("", e);
      return false;
    }

    if (direction == Direction.EXPORT) {
      // Returns the export path, the underlying stream and the stream to write to, in that order
      // in the array.
      Object[] data = createExportFileComponents("MariadbPerson", null, true);
      exportPath = (Path) data[0];
      file = (OutputStream) data[1];
      out = (OutputStream) data[2];

    } else {
      // As in run, the leading slash of the URL path is removed before checking that the import
      // file exists.
      Path filePath = Paths.get(getFileURL().getPath().substring(1));
      // import - filePath must exist
      if (!Files.exists(filePath)) {
        log.error("datainterchange - IMPORT Execution skipped due to missing file {}", filePath);
        return false;
      }
    }

    if (dataInterchange != null) {
      try {
        // Loads "smooks/Person-import.xml" or "smooks/Person-export.xml" from this class's OSGi
        // bundle.
        smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
            "smooks/Person-" + direction.toString().toLowerCase() + ".xml");
        // Registers this worker as listener so the interchange can report progress back to it.
        dataInterchange.setEventListener(this);
        dataInterchange.setEntityManager(smooks, em);
      } catch (IOException | SAXException e) {
        log.error("", e);
        return false;
      }
    }
    return true;
  }

  public Path getExportPath() {
    return exportPath;
  }
}
