/*
 * Imports three CSV files, timeline, measure and measurement, one after another for a single
 * trigger file, and then deletes the trigger file. Each import method resolves
 * MeasurementConfig.xml, builds the matching data-interchange object, wires in the services held
 * in static fields, and points it at a CSV named after the entity in the trigger file's directory.
 * Each method then blocks on the shared executor until its import finishes. The constructor
 * overwrites the static services whenever a job is created, so all jobs use the most recently
 * passed references. A failure in any step is logged, skips the remaining steps and leaves the
 * trigger file in place, but the job is still marked done.
 */
package net.pelnono.app.it.model.datainterchange.signal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.concurrent.Future;

import net.pelnono.app.it.model.datainterchanges.Measure;
import net.pelnono.app.it.model.datainterchanges.Measurement;
import net.pelnono.app.it.model.datainterchanges.Timeline;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class W6WatcherJob extends WatcherJobImpl {

	/**
	 * All jobs log to the logger named "signal", not one named after the class.
	 */
	private Logger log = LoggerFactory.getLogger("signal");
	/**
	 * The fields are static, so the constructor of each new job replaces the services that every
	 * existing job of this class will use.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;
	
	public W6WatcherJob(IPersistenceService persistenceService,
			IDataInterchange dataInterchange, IBlobService blobService,
			IEventDispatcher eventDispatcher, Path file, String watcherid) {
		W6WatcherJob.persistenceService = persistenceService;
		W6WatcherJob.dataInterchange = dataInterchange;
		W6WatcherJob.blobService = blobService;
		W6WatcherJob.eventDispatcher = eventDispatcher;
		// The trigger file fixes the directory from which all three CSV files are read and is the
		// only file this job deletes.
		setTriggerfile(file);
		setWatcherId(watcherid);
	}

	@Override
	public void executeListOfTasks() {
		log.info("WatcherJobsHandler - START - Sequential execution of W6WatcherJob ...");
	
		try {
			// The order is fixed: timeline, then measure, then measurement. Each call returns only
			// after its import ends, and an exception from one skips the later ones.
			importTimeline();
			importMeasure();
			importMeasurement();
			
			// Reached only when all three imports succeeded; after any failure the trigger file
			// stays.
			deleteFile(getTriggerfile(), "W6WatcherJob - Triggerfile");

		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of W6WatcherJob!",e);
		}

		// Set on success and on failure alike, because the catch above does not rethrow.
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of W6WatcherJob ...");
	}
	
	/**
	 * Imports timeline.csv from the trigger file's directory and returns that file's path; any
	 * failure of the import itself is thrown to the caller.
	 */
	public Path importTimeline() throws Exception{
		Timeline timeline = new	Timeline();
		// The config file is located as in W6Watcher: from the configured location, from a
		// directory plus MeasurementConfig.xml, or from the .pelnono folder in the user's home
		// directory.
		String url = ProductConfiguration.getDatainterchangeConfiguration();
		if (url == null || url.isEmpty()){
			url = new StringBuilder(String.valueOf(System.getProperty("user.home"))).append("/.pelnono/").append("MeasurementConfig.xml").toString();
		}
		
		if (url.endsWith(".xml") == false){
			if (url.endsWith("/") || url.endsWith("\\")){
				// nothing to do
			} else {
				url = new StringBuilder(url).append(File.separator).toString();
			}
			url = new StringBuilder(url).append("MeasurementConfig.xml").toString();
		}
		
		
		File file = new File(url);
		if (file.exists()) {
			FileInputStream fileInput;
			try {
				fileInput = new FileInputStream(file);
				Properties properties = new Properties();
				properties.loadFromXML(fileInput);
				fileInput.close();
				// A missing Timeline-import key selects the built-in default path. An IOException
				// leaves the URL unset; the later assignment sets it anyway.
				if (properties.getProperty("Timeline-import") == null){
					timeline.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
				} else {
					timeline.setFileURL(properties.getProperty("Timeline-import"));
				}
			} catch (IOException e) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				log.error("{}",sw.toString());
			}
		} else {
			timeline.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
		}
		// The services come from this class's static fields, that is, from the most recently
		// created job.
		timeline.setPersistenceService(persistenceService);
		timeline.setDataInterchange(dataInterchange);
		timeline.setEventDispatcher(eventDispatcher);
		timeline.setBlobService(blobService);
		// The CSV file is kept after the import; only the trigger file is removed, by
		// executeListOfTasks.
		timeline.setDeleteFileAfterImport(false);
		timeline.setDirection(WorkerThreadRunnable.Direction.IMPORT);
		// This assignment replaces any URL set above, so the file read is always timeline.csv
		// beside the trigger file: for the trigger /data/in/start.import.txt it is
		// /data/in/timeline.csv.
		timeline.setFileURL(new StringBuilder(getTriggerfile().getParent().toString()).append(File.separator).append("timeline.csv").toString());
		try {
			/*
			 * execute the dataexchange
			 */
			Future<?> future = WatcherImpl.getExecutorService().submit(timeline);
			// Blocking on the result keeps the three imports sequential; a failure or interruption
			// is logged, the import marked done and the exception passed on.
			future.get();
		} catch (Exception e) {
			// The direction, name and message are logged, and the import is marked done even
			// though it failed.
			log.error(new StringBuilder("Execution - ").append(timeline.getDirection()).append(" for ").append(timeline.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			timeline.setExecutionDone(true);
			throw e;
		}
		
		// Drops the first character of the URL path, so "/C:/data/in/timeline.csv" becomes
		// "C:/data/in/timeline.csv"; executeListOfTasks does not use the returned path.
		return Paths.get(timeline.getFileURL().getPath().substring(1));
	}
	/**
	 * Works exactly like importTimeline, for measure.csv and the Measure-import key.
	 */
	public Path importMeasure() throws Exception{
		Measure measure = new	Measure();
		String url = ProductConfiguration.getDatainterchangeConfiguration();
		if (url == null || url.isEmpty()){
			url = new StringBuilder(String.valueOf(System.getProperty("user.home"))).append("/.pelnono/").append("MeasurementConfig.xml").toString();
		}
		
		if (url.endsWith(".xml") == false){
			if (url.endsWith("/") || url.endsWith("\\")){
				// nothing to do
			} else {
				url = new StringBuilder(url).append(File.separator).toString();
			}
			url = new StringBuilder(url).append("MeasurementConfig.xml").toString();
		}
		
		
		File file = new File(url);
		if (file.exists()) {
			FileInputStream fileInput;
			try {
				fileInput = new FileInputStream(file);
				Properties properties = new Properties();
				properties.loadFromXML(fileInput);
				fileInput.close();
				// A missing Measure-import key selects the built-in default, which the assignment
				// below replaces anyway.
				if (properties.getProperty("Measure-import") == null){
					measure.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
				} else {
					measure.setFileURL(properties.getProperty("Measure-import"));
				}
			} catch (IOException e) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				log.error("{}",sw.toString());
			}
		} else {
			measure.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
		}
		measure.setPersistenceService(persistenceService);
		measure.setDataInterchange(dataInterchange);
		measure.setEventDispatcher(eventDispatcher);
		measure.setBlobService(blobService);
		measure.setDeleteFileAfterImport(false);
		measure.setDirection(WorkerThreadRunnable.Direction.IMPORT);
		// The file actually read is measure.csv in the trigger file's directory.
		measure.setFileURL(new StringBuilder(getTriggerfile().getParent().toString()).append(File.separator).append("measure.csv").toString());
		try {
			/*
			 * execute the dataexchange
			 */
			Future<?> future = WatcherImpl.getExecutorService().submit(measure);
			// Waits for the measure import to end; errors are logged and passed on to
			// executeListOfTasks.
			future.get();
		} catch (Exception e) {
			// The exception is logged, the import marked done, and the exception passed on so that
			// importMeasurement is skipped.
			log.error(new StringBuilder("Execution - ").append(measure.getDirection()).append(" for ").append(measure.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			measure.setExecutionDone(true);
			throw e;
		}
		
		// The leading character of the URL path is dropped, as in importTimeline.
		return Paths.get(measure.getFileURL().getPath().substring(1));
	}
	/**
	 * Works exactly like importTimeline, for measurement.csv and the Measurement-import key; this
	 * is the last import before the trigger file is deleted.
	 */
	public Path importMeasurement() throws Exception{
		Measurement measurement = new	Measurement();
		String url = ProductConfiguration.getDatainterchangeConfiguration();
		if (url == null || url.isEmpty()){
			url = new StringBuilder(String.valueOf(System.getProperty("user.home"))).append("/.pelnono/").append("MeasurementConfig.xml").toString();
		}
		
		if (url.endsWith(".xml") == false){
			if (url.endsWith("/") || url.endsWith("\\")){
				// nothing to do
			} else {
				url = new StringBuilder(url).append(File.separator).toString();
			}
			url = new StringBuilder(url).append("MeasurementConfig.xml").toString();
		}
		
		
		File file = new File(url);
		if (file.exists()) {
			FileInputStream fileInput;
			try {
				fileInput = new FileInputStream(file);
				Properties properties = new Properties();
				properties.loadFromXML(fileInput);
				fileInput.close();
				// A missing Measurement-import key selects the built-in default, which the
				// assignment below replaces anyway.
				if (properties.getProperty("Measurement-import") == null){
					measurement.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");
				} else {
					measurement.setFileURL(properties.getProperty("Measurement-import"));
				}
			} catch (IOException e) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				log.error("{}",sw.toString());
			}
		} else {
			measurement.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measurement.csv");
		}
		measurement.setPersistenceService(persistenceService);
		measurement.setDataInterchange(dataInterchange);
		measurement.setEventDispatcher(eventDispatcher);
		measurement.setBlobService(blobService);
		measurement.setDeleteFileAfterImport(false);
		measurement.setDirection(WorkerThreadRunnable.Direction.IMPORT);
		// The file actually read is measurement.csv in the trigger file's directory; for the
		// trigger /data/in/start.import.txt it is /data/in/measurement.csv.
		measurement.setFileURL(new StringBuilder(getTriggerfile().getParent().toString()).append(File.separator).append("measurement.csv").toString());
		try {
			/*
			 * execute the dataexchange
			 */
			Future<?> future = WatcherImpl.getExecutorService().submit(measurement);
			// Waits for the last import to end before the trigger file is deleted; errors are
			// logged and thrown.
			future.get();
		} catch (Exception e) {
			// On failure the exception is thrown after logging, so executeListOfTasks keeps the
			// trigger file.
			log.error(new StringBuilder("Execution - ").append(measurement.getDirection()).append(" for ").append(measurement.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			measurement.setExecutionDone(true);
			throw e;
		}
		
		// The leading character of the URL path is dropped, as in the other two imports.
		return Paths.get(measurement.getFileURL().getPath().substring(1));
	}
	
}
