/*
 * Runs the six currency-related imports for one trigger file, strictly one after another. Each
 * import method sets up its interchange for IMPORT with file deletion, submits it to the executor
 * shared through WatcherImpl and blocks on the result, so the next import starts only after the
 * previous one has ended. A failure inside an interchange is logged, flagged and answered by a
 * rename; it is not rethrown. Only an exception that escapes an import method stops the sequence
 * and skips deleting the trigger file. Both entry points mark the job done in every case.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.BLImports;
import net.pelnono.app.pos.backoffice.datainterchanges.Currency;
import net.pelnono.app.pos.backoffice.datainterchanges.CurrencyName;
import net.pelnono.app.pos.backoffice.datainterchanges.Payment;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductGroupType;
import net.pelnono.app.pos.backoffice.datainterchanges.Webservice;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurrenciesWatcherJob extends WatcherJobImpl{

	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.CurrenciesWatcherJob");
	
	private IPersistenceService persistenceService;	
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	/**
	 * Each import method hands this dispatcher to the interchange it creates; it is the one
	 * CurrenciesWatcher got bound.
	 */
	private IEventDispatcher eventDispatcher;

	/**
	 * This constructor does not call setParallelJobExecutionAllowed, unlike DepositsWatcherJob, so
	 * the WatcherJobImpl default applies; watcherid is the fully qualified watcher name that
	 * CurrenciesWatcher.handleEvent passes in.
	 */
	public CurrenciesWatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange, IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
		log.info("Currencies instantiated");
		this.persistenceService = persistenceService;
		this.dataInterchange = dataInterchange;
		this.blobService = blobService;
		this.eventDispatcher = eventDispatcher;
		
		setTriggerfile(file);
		setWatcherId(watcherid);
	}
	
	/**
	 * Only writes a debug log line; it does not call super.finalize.
	 */
	public void finalize() {
		log.debug("Currencies finalize called");
	}

	@Override
	public void executeListOfTasks() {
		log.info("WatcherJobsHandler - START - Sequential execution of CurrenciesWatcherJob ...");
		
		try {
			// The order is fixed, and because each call blocks until its interchange ends,
			// CurrencyName finishes before Currency starts, and so on through BLImports; the
			// tenant passed here is null.
			importCurrencyName(null);
			importCurrency(null);
			importPayment(null);
			importWebservice(null);
			importProductGroupType(null);
			importBLImports(null);
			
			//Trigger file is deleted only after all tasks have run
			deleteFile(getTriggerfile(),"CurrenciesWatcherJob - Triggerfile");
		} catch (Exception e) {
			// Reached only when an import method itself throws, for example from renameFile or
			// Paths.get, because interchange failures are caught inside the import methods; any
			// remaining imports and the trigger-file deletion are then skipped.
			log.error("WatcherJobsHandler - ERROR during sequential execution of CurrenciesWatcherJob!", e);
		}
		
		// setDone is outside the try, so the job is marked done after success and after failure
		// alike.
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of CurrenciesWatcherJob ...");
	}

	@Override
	public void executeListOfTasksForTenant(String tenant) {
		log.info("WatcherJobsHandler - START - Sequential execution of CurrenciesWatcherJob ...");
		
		try {
			// This is the same sequence as executeListOfTasks but with the caller's tenant; the
			// two bodies must change together whenever an import is added or moved.
			importCurrencyName(tenant);
			importCurrency(tenant);
			importPayment(tenant);
			importWebservice(tenant);
			importProductGroupType(tenant);
			importBLImports(tenant);
			
			//Trigger file is deleted only after all tasks have run
			deleteFile(getTriggerfile(),"CurrenciesWatcherJob - Triggerfile");
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of CurrenciesWatcherJob!", e);
		}
		
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of CurrenciesWatcherJob ...");
	}

	/**
	 * Sets up the CurrencyName interchange as an import that deletes its file afterwards, then
	 * submits it to the shared executor and waits. Returns the interchange's file path.
	 */
	public Path importCurrencyName(String tenant) throws Exception {
		CurrencyName currencyName = new CurrencyName();
		currencyName.setEventDispatcher(eventDispatcher);
		currencyName.setTenant(tenant);
		// This asks the interchange to delete its own data file; that file is separate from the
		// trigger file the caller deletes.
		currencyName.setDeleteFileAfterImport(true);
		currencyName.setDirection(IDataInterchange.Direction.IMPORT);
	
		// executionDone brackets the run: it is false before submission and true once the run has
		// ended, whether it succeeded or failed.
		currencyName.setExecutionDone(false);
		
		try{
			// get() blocks this job's thread; an exception thrown by the task arrives as an
			// ExecutionException, and an interrupt arrives as an InterruptedException, and the
			// catch below handles both.
			WatcherImpl.getExecutorService().submit(currencyName).get();
		} catch(Exception e){
			log.error(new StringBuilder("Execution - ").append(currencyName.getDirection()).append(" for ").append(currencyName.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			
			currencyName.setExecutionFailed(true);
			// On failure the interchange's data file is renamed, not the trigger file; only
			// importBLImports renames the trigger file.
			renameFile(Paths.get(currencyName.getFilePath()),"CurrenciesWatcherJob");
		}
		
		currencyName.setExecutionDone(true);
		
		// The path returned is the interchange's data file, which may already have been deleted or
		// renamed; the two execute methods ignore it.
		return Paths.get(currencyName.getFilePath());
	}


	/**
	 * Follows the same steps as importCurrencyName, but for Currency; changes to this shared
	 * pattern have to be repeated in all six import methods.
	 */
	public Path importCurrency(String tenant) throws Exception {
		Currency currency = new Currency();
		currency.setEventDispatcher(eventDispatcher);
		currency.setTenant(tenant);
		currency.setDeleteFileAfterImport(true);
		currency.setDirection(IDataInterchange.Direction.IMPORT);
	
		currency.setExecutionDone(false);
		
		try{
			WatcherImpl.getExecutorService().submit(currency).get();
		} catch(Exception e){
			log.error(new StringBuilder("Execution - ").append(currency.getDirection()).append(" for ").append(currency.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			
			currency.setExecutionFailed(true);
			renameFile(Paths.get(currency.getFilePath()),"CurrenciesWatcherJob");
		}
		
		currency.setExecutionDone(true);
		
		return Paths.get(currency.getFilePath());
	}


	/**
	 * Payment, Webservice and ProductGroupType repeat the same pattern, and each renames its own
	 * data file when it fails.
	 */
	public Path importPayment(String tenant) throws Exception {
		Payment payment = new Payment();
		payment.setEventDispatcher(eventDispatcher);
		payment.setTenant(tenant);
		payment.setDeleteFileAfterImport(true);
		payment.setDirection(IDataInterchange.Direction.IMPORT);
	
		payment.setExecutionDone(false);
		
		try{
			WatcherImpl.getExecutorService().submit(payment).get();
		} catch(Exception e){
			log.error(new StringBuilder("Execution - ").append(payment.getDirection()).append(" for ").append(payment.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			
			payment.setExecutionFailed(true);
			renameFile(Paths.get(payment.getFilePath()),"CurrenciesWatcherJob");
		}
		
		payment.setExecutionDone(true);
		
		return Paths.get(payment.getFilePath());
	}


	public Path importWebservice(String tenant) throws Exception {
		Webservice webservice = new Webservice();
		webservice.setEventDispatcher(eventDispatcher);
		webservice.setTenant(tenant);
		webservice.setDeleteFileAfterImport(true);
		webservice.setDirection(IDataInterchange.Direction.IMPORT);
	
		webservice.setExecutionDone(false);
		
		try{
			WatcherImpl.getExecutorService().submit(webservice).get();
		} catch(Exception e){
			log.error(new StringBuilder("Execution - ").append(webservice.getDirection()).append(" for ").append(webservice.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			
			webservice.setExecutionFailed(true);
			renameFile(Paths.get(webservice.getFilePath()),"CurrenciesWatcherJob");
		}
		
		webservice.setExecutionDone(true);
		
		return Paths.get(webservice.getFilePath());
	}


	public Path importProductGroupType(String tenant) throws Exception {
		ProductGroupType productGroupType = new ProductGroupType();
		productGroupType.setEventDispatcher(eventDispatcher);
		productGroupType.setTenant(tenant);
		productGroupType.setDeleteFileAfterImport(true);
		productGroupType.setDirection(IDataInterchange.Direction.IMPORT);
	
		productGroupType.setExecutionDone(false);
		
		try{
			WatcherImpl.getExecutorService().submit(productGroupType).get();
		} catch(Exception e){
			log.error(new StringBuilder("Execution - ").append(productGroupType.getDirection()).append(" for ").append(productGroupType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			
			productGroupType.setExecutionFailed(true);
			renameFile(Paths.get(productGroupType.getFilePath()),"CurrenciesWatcherJob");
		}
		
		productGroupType.setExecutionDone(true);
		
		return Paths.get(productGroupType.getFilePath());
	}


	public Path importBLImports(String tenant) throws Exception {
		BLImports bLImports = new BLImports();
		bLImports.setEventDispatcher(eventDispatcher);
		bLImports.setTenant(tenant);
		bLImports.setDeleteFileAfterImport(true);
		bLImports.setDirection(IDataInterchange.Direction.IMPORT);
	
		bLImports.setExecutionDone(false);
		
		try{
			WatcherImpl.getExecutorService().submit(bLImports).get();
		} catch(Exception e){
			log.error(new StringBuilder("Execution - ").append(bLImports.getDirection()).append(" for ").append(bLImports.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			
			bLImports.setExecutionFailed(true);
			// Unlike the other five imports, this one renames the trigger file, not the
			// interchange's data file, when it fails; the method then returns normally, so
			// executeListOfTasks still calls deleteFile on getTriggerfile().
			renameFile(getTriggerfile(),"CurrenciesWatcherJob");
		}
		
		bLImports.setExecutionDone(true);
		
		return Paths.get(bLImports.getFilePath());
	}

}
