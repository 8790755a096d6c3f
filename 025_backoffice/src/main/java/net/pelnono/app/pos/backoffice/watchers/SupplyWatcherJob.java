/*
 * Imports a fixed series of 56 data interchange entities, one after another, as a single watcher
 * job tied to a trigger file. The constructor stores the injected services, the triggerfile path
 * and the watcher id, the last two through setters inherited from WatcherJobImpl. Either
 * executeListOfTasks (no tenant) or executeListOfTasksForTenant then calls every importX method in
 * the same order. Each importX builds a fresh interchange object, configures it for an import with
 * the shared event dispatcher, submits it to the executor service held by WatcherImpl and waits
 * for it, so no two imports overlap. A failure inside a submitted task is logged and flagged, most
 * imports also rename a file, and the series goes on; after the last import the triggerfile is
 * deleted and the job is marked done.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.Advertising;
import net.pelnono.app.pos.backoffice.datainterchanges.BSImports;
import net.pelnono.app.pos.backoffice.datainterchanges.CashCustomer;
import net.pelnono.app.pos.backoffice.datainterchanges.CashCustomerUpd;
import net.pelnono.app.pos.backoffice.datainterchanges.CashPrinter;
import net.pelnono.app.pos.backoffice.datainterchanges.CashScales;
import net.pelnono.app.pos.backoffice.datainterchanges.CashSlipParameter;
import net.pelnono.app.pos.backoffice.datainterchanges.Cashier;
import net.pelnono.app.pos.backoffice.datainterchanges.ChangeReason;
import net.pelnono.app.pos.backoffice.datainterchanges.Company;
import net.pelnono.app.pos.backoffice.datainterchanges.CompanyAddress;
import net.pelnono.app.pos.backoffice.datainterchanges.Country;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerGroupAll;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerGroupType;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerGroupcc;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerMultiGroupAll;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerType;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerTypeM;
import net.pelnono.app.pos.backoffice.datainterchanges.Department;
import net.pelnono.app.pos.backoffice.datainterchanges.DescriptionSelection;
import net.pelnono.app.pos.backoffice.datainterchanges.Drawers;
import net.pelnono.app.pos.backoffice.datainterchanges.Entrance;
import net.pelnono.app.pos.backoffice.datainterchanges.FeeGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.LicenceType;
import net.pelnono.app.pos.backoffice.datainterchanges.MandatorySupplement;
import net.pelnono.app.pos.backoffice.datainterchanges.MandatorySupplementGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.PaymentMethod;
import net.pelnono.app.pos.backoffice.datainterchanges.PluGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.PosSuppType;
import net.pelnono.app.pos.backoffice.datainterchanges.PriceGroupAll;
import net.pelnono.app.pos.backoffice.datainterchanges.PriceType;
import net.pelnono.app.pos.backoffice.datainterchanges.ProcessingType;
import net.pelnono.app.pos.backoffice.datainterchanges.Processor;
import net.pelnono.app.pos.backoffice.datainterchanges.Product;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductSupplementType;
import net.pelnono.app.pos.backoffice.datainterchanges.Rating;
import net.pelnono.app.pos.backoffice.datainterchanges.ReasonSelection;
import net.pelnono.app.pos.backoffice.datainterchanges.RebateBundle;
import net.pelnono.app.pos.backoffice.datainterchanges.RebateGroupAll;
import net.pelnono.app.pos.backoffice.datainterchanges.RebateProduct;
import net.pelnono.app.pos.backoffice.datainterchanges.RebateValue;
import net.pelnono.app.pos.backoffice.datainterchanges.Register;
import net.pelnono.app.pos.backoffice.datainterchanges.SelectionType;
import net.pelnono.app.pos.backoffice.datainterchanges.SelectionTypeItem;
import net.pelnono.app.pos.backoffice.datainterchanges.StoreGroup3;
import net.pelnono.app.pos.backoffice.datainterchanges.StoreGroup5;
import net.pelnono.app.pos.backoffice.datainterchanges.StoreGroup9;
import net.pelnono.app.pos.backoffice.datainterchanges.StoreGroupAll;
import net.pelnono.app.pos.backoffice.datainterchanges.Stores;
import net.pelnono.app.pos.backoffice.datainterchanges.SystemProduct;
import net.pelnono.app.pos.backoffice.datainterchanges.SystemproductType;
import net.pelnono.app.pos.backoffice.datainterchanges.Tax;
import net.pelnono.app.pos.backoffice.datainterchanges.Terminal;
import net.pelnono.app.pos.backoffice.datainterchanges.Users;
import net.pelnono.app.pos.backoffice.datainterchanges.WeightSupplement;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Job state such as the triggerfile, the watcher id and the done flag lives in WatcherJobImpl and
 * is reached only through inherited getters and setters. The work for each entity sits in its own
 * importX method, and the two execute methods only sequence those calls.
 */
public class SupplyWatcherJob extends WatcherJobImpl {

	// Logger
	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.SupplyWatcherJob");

	// DI services
	private IPersistenceService persistenceService;
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	/**
	 * Every importX method passes this dispatcher to its interchange object through
	 * setEventDispatcher before submitting it, so all 56 imports of a run share one dispatcher
	 * instance.
	 */
	private IEventDispatcher eventDispatcher;

	/**
	 * Only stores its arguments; no import starts here. Imports start only when one of the
	 * executeListOfTasks methods is called. The file argument becomes the triggerfile that both
	 * execute methods delete at the end of a full run and that importBSImports renames when its
	 * own task fails.
	 */
	public SupplyWatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange,
			IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
		log.info("Supply instantiated");

		// take over the DI services
		this.persistenceService = persistenceService;
		this.dataInterchange = dataInterchange;
		this.blobService = blobService;
		this.eventDispatcher = eventDispatcher;

		// set the triggerfile and the watcher id
		this.setTriggerfile(file);
		// Both values go into WatcherJobImpl state; getTriggerfile() later reads the first one
		// back in both execute methods and in importBSImports.
		this.setWatcherId(watcherid);
	}

	/**
	 * Writes a debug line when the job object is finalized and does nothing else; no services,
	 * executor tasks or files are released here.
	 */
	@Override
	public void finalize() {
		log.debug("Supply finalize called");
	}

	/**
	 * Runs the whole series without a tenant: each importX receives null and passes it to
	 * setTenant on its interchange object. The calls block and run in a strict order, so an entity
	 * listed later starts only after every earlier one has finished or failed. This list and the
	 * one in executeListOfTasksForTenant hold the same 56 calls in the same order, so a new or
	 * moved entity has to be changed in both.
	 */
	public void executeListOfTasks() {
		// The start and end lines are identical in both execute methods, so the log does not show
		// whether a tenant was given.
		log.info("WatcherJobsHandler - START - Sequential execution of SupplyWatcherJob ...");
		// One try surrounds the whole series. Each importX catches failures of its own task, so
		// only an exception raised after that inner catch reaches the handler below, for example
		// one from renameFile or from Paths.get on a null or malformed file path.
		try {
			// PaymentMethod is position 1 of 56. The Path each importX returns is ignored in both
			// execute methods.
			importPaymentMethod(null);
			importCustomerType(null);
			importCustomerTypeM(null);
			importUsers(null);
			importCountry(null);
			importRebateGroupAll(null);
			importPriceGroupAll(null);
			importCompanyAddress(null);
			importCompany(null);
			importAdvertising(null);
			importCustomerGroupAll(null);
			importCustomerGroup(null);
			importCashCustomer(null);
			importCustomerGroupcc(null);
			importStoreGroupAll(null);
			importStoreGroup3(null);
			importStoreGroup5(null);
			importStoreGroup9(null);
			importStores(null);
			importDepartment(null);
			importPluGroup(null);
			importTerminal(null);
			importRegister(null);
			importCashSlipParameter(null);
			importDrawers(null);
			importCashier(null);
			importSelectionType(null);
			importSelectionTypeItem(null);
			importChangeReason(null);
			importPriceType(null);
			importReasonSelection(null);
			importDescriptionSelection(null);
			importTax(null);
			importProduct(null);
			importSystemproductType(null);
			importProductSupplementType(null);
			importPosSuppType(null);
			importMandatorySupplementGroup(null);
			importMandatorySupplement(null);
			importSystemProduct(null);
			importWeightSupplement(null);
			importFeeGroup(null);
			importLicenceType(null);
			importCashScales(null);
			importCashPrinter(null);
			importProcessingType(null);
			importProcessor(null);
			importRating(null);
			importRebateProduct(null);
			importRebateBundle(null);
			importRebateValue(null);
			importCashCustomerUpd(null);
			importEntrance(null);
			importCustomerGroupType(null);
			importCustomerMultiGroupAll(null);
			// BSImports is position 56, the last call before the triggerfile is deleted; its
			// failure branch renames the triggerfile itself instead of an import file.
			importBSImports(null);

			// always delete the triggerfile to finish a job
			this.deleteFile(getTriggerfile(), "SupplyWatcherJob - Triggerfile");
		} catch (Exception e) {
			// Reached only when an exception escapes an importX call. The remaining imports and
			// the triggerfile deletion in the try are then skipped, and the full stack trace is
			// logged, unlike the per-import handlers, which log only the exception message.
			log.error("WatcherJobsHandler - ERROR during sequential execution of SupplyWatcherJob!", e);
		}

		// Sits outside the try, so the job is marked done after a full run and after an aborted
		// one alike; done does not mean that every import succeeded.
		this.setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of SupplyWatcherJob ...");
	}

	/**
	 * Runs the same series as executeListOfTasks, but forwards the given tenant to every importX
	 * and from there to setTenant on each interchange object. Passing null makes it behave exactly
	 * like executeListOfTasks. For example, with tenant "t1" all 56 interchange objects receive
	 * "t1".
	 */
	public void executeListOfTasksForTenant(String tenant) {
		log.info("WatcherJobsHandler - START - Sequential execution of SupplyWatcherJob ...");
		try {
			// Position 1 of 56, as in the tenant-less list; the same tenant string goes unchanged
			// to every call.
			importPaymentMethod(tenant);
			importCustomerType(tenant);
			importCustomerTypeM(tenant);
			importUsers(tenant);
			importCountry(tenant);
			importRebateGroupAll(tenant);
			importPriceGroupAll(tenant);
			importCompanyAddress(tenant);
			importCompany(tenant);
			importAdvertising(tenant);
			importCustomerGroupAll(tenant);
			importCustomerGroup(tenant);
			importCashCustomer(tenant);
			importCustomerGroupcc(tenant);
			importStoreGroupAll(tenant);
			importStoreGroup3(tenant);
			importStoreGroup5(tenant);
			importStoreGroup9(tenant);
			importStores(tenant);
			importDepartment(tenant);
			importPluGroup(tenant);
			importTerminal(tenant);
			importRegister(tenant);
			importCashSlipParameter(tenant);
			importDrawers(tenant);
			importCashier(tenant);
			importSelectionType(tenant);
			importSelectionTypeItem(tenant);
			importChangeReason(tenant);
			importPriceType(tenant);
			importReasonSelection(tenant);
			importDescriptionSelection(tenant);
			importTax(tenant);
			importProduct(tenant);
			importSystemproductType(tenant);
			importProductSupplementType(tenant);
			importPosSuppType(tenant);
			importMandatorySupplementGroup(tenant);
			importMandatorySupplement(tenant);
			importSystemProduct(tenant);
			importWeightSupplement(tenant);
			importFeeGroup(tenant);
			importLicenceType(tenant);
			importCashScales(tenant);
			importCashPrinter(tenant);
			importProcessingType(tenant);
			importProcessor(tenant);
			importRating(tenant);
			importRebateProduct(tenant);
			importRebateBundle(tenant);
			importRebateValue(tenant);
			importCashCustomerUpd(tenant);
			importEntrance(tenant);
			importCustomerGroupType(tenant);
			importCustomerMultiGroupAll(tenant);
			// Last import of the series. The triggerfile below is deleted only if no exception
			// escaped any of the 56 calls.
			importBSImports(tenant);

			// always delete the triggerfile to finish a job
			this.deleteFile(getTriggerfile(), "SupplyWatcherJob - Triggerfile");
		} catch (Exception e) {
			// As in the tenant-less method, an escaped exception skips the rest of the series and
			// the triggerfile deletion. The tenant does not appear in the message.
			log.error("WatcherJobsHandler - ERROR during sequential execution of SupplyWatcherJob!", e);
		}

		// Set whatever the outcome of the try, the same as in executeListOfTasks.
		this.setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of SupplyWatcherJob ...");

	}

	// PaymentMethod

	@SuppressWarnings("unchecked")
	public Path importPaymentMethod(String tenant) throws Exception {
		// Each call builds a new PaymentMethod interchange, so no state carries over between runs.
		// The object is configured, run once on the shared executor and dropped once its file path
		// has been read for the return value.
		PaymentMethod paymentMethod = new PaymentMethod();
		paymentMethod.setEventDispatcher(this.eventDispatcher);
		// Null when the caller is executeListOfTasks, and the caller's tenant string otherwise.
		paymentMethod.setTenant(tenant);
		// Asks the interchange to remove its source file after the import. Every importX passes
		// true here except importProductSupplementType, which passes false.
		paymentMethod.setDeleteFileAfterImport(true);
		paymentMethod.setDirection(IDataInterchange.Direction.IMPORT);
		// Cleared before submit and set only after the wait below, so the flag stays false for
		// exactly the span during which the task may still be running.
		paymentMethod.setExecutionDone(false);
		try {
			// submit hands the interchange to the executor service held statically by WatcherImpl,
			// and get() blocks this thread until the task ends. An exception thrown inside the
			// task comes back here wrapped in an ExecutionException, and an interrupt of the
			// waiting thread arrives as an InterruptedException; the catch below takes both.
			WatcherImpl.getExecutorService().submit(paymentMethod).get();
		} catch (Exception e) {
			// Logs the direction and name of the interchange plus the exception message, but not
			// the stack trace.
			log.error(new StringBuilder("Execution - ").append(paymentMethod.getDirection()).append(" for ")
					.append(paymentMethod.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			// Needed because executionDone is set to true below on both paths; only this flag
			// tells a failed import apart from a finished one.
			paymentMethod.setExecutionFailed(true);
			// Renames the interchange's own file, built from getFilePath(), and passes the job
			// name as a label. The rename happens before executionDone is set.
			this.renameFile(Paths.get(paymentMethod.getFilePath()), "SupplyWatcherJob");
		}
		paymentMethod.setExecutionDone(true);
		// Returns the file path whether the import succeeded or not. Paths.get only builds a Path
		// and does not touch the file system, but it throws on a null or malformed string, and
		// that exception leaves this method and ends the caller's series.
		return Paths.get(paymentMethod.getFilePath());
	}

	// CustomerType

	@SuppressWarnings("unchecked")
	public Path importCustomerType(String tenant) throws Exception {
		// Import 2 of 56. It starts only after importPaymentMethod has returned, because that
		// method waits on its future.
		CustomerType customerType = new CustomerType();
		customerType.setEventDispatcher(this.eventDispatcher);
		customerType.setTenant(tenant);
		customerType.setDeleteFileAfterImport(true);
		customerType.setDirection(IDataInterchange.Direction.IMPORT);
		customerType.setExecutionDone(false);
		try {
			// If the CustomerType task throws, the catch below handles the failure and this method
			// still returns normally, so the series moves on to CustomerTypeM.
			WatcherImpl.getExecutorService().submit(customerType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(customerType.getDirection()).append(" for ")
					.append(customerType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			customerType.setExecutionFailed(true);
			this.renameFile(Paths.get(customerType.getFilePath()), "SupplyWatcherJob");
		}
		customerType.setExecutionDone(true);
		return Paths.get(customerType.getFilePath());
	}

	// CustomerTypeM

	@SuppressWarnings("unchecked")
	public Path importCustomerTypeM(String tenant) throws Exception {
		// Import 3 of 56, between CustomerType and Users. The returned Path is ignored by both
		// execute methods, so a failure shows up only in the log, in the failed flag and in the
		// renamed file.
		CustomerTypeM customerTypeM = new CustomerTypeM();
		customerTypeM.setEventDispatcher(this.eventDispatcher);
		customerTypeM.setTenant(tenant);
		customerTypeM.setDeleteFileAfterImport(true);
		customerTypeM.setDirection(IDataInterchange.Direction.IMPORT);
		customerTypeM.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerTypeM).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(customerTypeM.getDirection()).append(" for ")
					.append(customerTypeM.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			customerTypeM.setExecutionFailed(true);
			// Nothing here catches an exception from renameFile, so one raised by it leaves this
			// method and ends the caller's series at this point.
			this.renameFile(Paths.get(customerTypeM.getFilePath()), "SupplyWatcherJob");
		}
		customerTypeM.setExecutionDone(true);
		return Paths.get(customerTypeM.getFilePath());
	}

	// Users

	@SuppressWarnings("unchecked")
	public Path importUsers(String tenant) throws Exception {
		// Import 4 of 56. Because a new Users interchange is created on each call, a second run of
		// the job starts from a freshly configured object and never from one that an earlier run
		// left failed or done.
		Users users = new Users();
		users.setEventDispatcher(this.eventDispatcher);
		users.setTenant(tenant);
		users.setDeleteFileAfterImport(true);
		users.setDirection(IDataInterchange.Direction.IMPORT);
		// From here until the wait below has ended, executionDone stays false, on success and on
		// failure alike.
		users.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(users).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(users.getDirection()).append(" for ")
					.append(users.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			users.setExecutionFailed(true);
			this.renameFile(Paths.get(users.getFilePath()), "SupplyWatcherJob");
		}
		users.setExecutionDone(true);
		return Paths.get(users.getFilePath());
	}

	// Country

	@SuppressWarnings("unchecked")
	public Path importCountry(String tenant) throws Exception {
		// Import 5 of 56, after Users and before RebateGroupAll. Only the event dispatcher and the
		// tenant come from outside; every other setting is fixed: delete after import, IMPORT
		// direction, not yet done.
		Country country = new Country();
		country.setEventDispatcher(this.eventDispatcher);
		country.setTenant(tenant);
		country.setDeleteFileAfterImport(true);
		country.setDirection(IDataInterchange.Direction.IMPORT);
		country.setExecutionDone(false);
		try {
			// Waiting on get() keeps the imports strictly serial even if the shared executor has
			// several threads. The task runs on an executor thread while this thread only waits.
			WatcherImpl.getExecutorService().submit(country).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(country.getDirection()).append(" for ")
					.append(country.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			country.setExecutionFailed(true);
			this.renameFile(Paths.get(country.getFilePath()), "SupplyWatcherJob");
		}
		country.setExecutionDone(true);
		return Paths.get(country.getFilePath());
	}

	// RebateGroupAll

	@SuppressWarnings("unchecked")
	public Path importRebateGroupAll(String tenant) throws Exception {
		// Import 6 of 56. From executeListOfTasksForTenant with tenant "t1", setTenant receives
		// "t1"; from executeListOfTasks it receives null.
		RebateGroupAll rebateGroupAll = new RebateGroupAll();
		rebateGroupAll.setEventDispatcher(this.eventDispatcher);
		rebateGroupAll.setTenant(tenant);
		rebateGroupAll.setDeleteFileAfterImport(true);
		rebateGroupAll.setDirection(IDataInterchange.Direction.IMPORT);
		rebateGroupAll.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(rebateGroupAll).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(rebateGroupAll.getDirection()).append(" for ")
					.append(rebateGroupAll.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			// executionFailed is set only inside the catch; on a normal return it keeps the value
			// the new interchange started with.
			rebateGroupAll.setExecutionFailed(true);
			this.renameFile(Paths.get(rebateGroupAll.getFilePath()), "SupplyWatcherJob");
		}
		rebateGroupAll.setExecutionDone(true);
		return Paths.get(rebateGroupAll.getFilePath());
	}

	// PriceGroupAll

	@SuppressWarnings("unchecked")
	public Path importPriceGroupAll(String tenant) throws Exception {
		// Import 7 of 56, directly after RebateGroupAll. PriceType, a separate interchange, runs
		// much later as position 30.
		PriceGroupAll priceGroupAll = new PriceGroupAll();
		priceGroupAll.setEventDispatcher(this.eventDispatcher);
		priceGroupAll.setTenant(tenant);
		priceGroupAll.setDeleteFileAfterImport(true);
		priceGroupAll.setDirection(IDataInterchange.Direction.IMPORT);
		priceGroupAll.setExecutionDone(false);
		try {
			// An InterruptedException while waiting is caught by the same handler, so an interrupt
			// during the PriceGroupAll wait is logged and treated like a failed import, and the
			// series continues with CompanyAddress.
			WatcherImpl.getExecutorService().submit(priceGroupAll).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(priceGroupAll.getDirection()).append(" for ")
					.append(priceGroupAll.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			priceGroupAll.setExecutionFailed(true);
			this.renameFile(Paths.get(priceGroupAll.getFilePath()), "SupplyWatcherJob");
		}
		priceGroupAll.setExecutionDone(true);
		return Paths.get(priceGroupAll.getFilePath());
	}

	// CompanyAddress

	@SuppressWarnings("unchecked")
	public Path importCompanyAddress(String tenant) throws Exception {
		// Import 8 of 56, placed before Company (9). Because each import waits for the one before
		// it, CompanyAddress has finished or failed before the Company interchange is even
		// created.
		CompanyAddress companyAddress = new CompanyAddress();
		companyAddress.setEventDispatcher(this.eventDispatcher);
		companyAddress.setTenant(tenant);
		companyAddress.setDeleteFileAfterImport(true);
		companyAddress.setDirection(IDataInterchange.Direction.IMPORT);
		companyAddress.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(companyAddress).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(companyAddress.getDirection()).append(" for ")
					.append(companyAddress.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			companyAddress.setExecutionFailed(true);
			this.renameFile(Paths.get(companyAddress.getFilePath()), "SupplyWatcherJob");
		}
		companyAddress.setExecutionDone(true);
		return Paths.get(companyAddress.getFilePath());
	}

	// Company

	@SuppressWarnings("unchecked")
	public Path importCompany(String tenant) throws Exception {
		// Import 9 of 56. The Company interchange is a local variable and is not stored on the
		// job; the only thing on the job it can touch is a file, through renameFile on failure.
		Company company = new Company();
		company.setEventDispatcher(this.eventDispatcher);
		company.setTenant(tenant);
		company.setDeleteFileAfterImport(true);
		company.setDirection(IDataInterchange.Direction.IMPORT);
		company.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(company).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(company.getDirection()).append(" for ")
					.append(company.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			company.setExecutionFailed(true);
			this.renameFile(Paths.get(company.getFilePath()), "SupplyWatcherJob");
		}
		company.setExecutionDone(true);
		return Paths.get(company.getFilePath());
	}

	// Advertising

	@SuppressWarnings("unchecked")
	public Path importAdvertising(String tenant) throws Exception {
		// Import 10 of 56, after Company and before CustomerGroupAll.
		Advertising advertising = new Advertising();
		advertising.setEventDispatcher(this.eventDispatcher);
		advertising.setTenant(tenant);
		advertising.setDeleteFileAfterImport(true);
		advertising.setDirection(IDataInterchange.Direction.IMPORT);
		advertising.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(advertising).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(advertising.getDirection()).append(" for ")
					.append(advertising.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			// On failure, getFilePath() of this Advertising interchange is read twice: once for
			// the rename and once more for the return value below.
			advertising.setExecutionFailed(true);
			this.renameFile(Paths.get(advertising.getFilePath()), "SupplyWatcherJob");
		}
		advertising.setExecutionDone(true);
		return Paths.get(advertising.getFilePath());
	}

	// CustomerGroupAll

	@SuppressWarnings("unchecked")
	public Path importCustomerGroupAll(String tenant) throws Exception {
		// Import 11 of 56. It is the first of CustomerGroupAll, CustomerGroup, CashCustomer and
		// CustomerGroupcc, which run as positions 11 to 14.
		CustomerGroupAll customerGroupAll = new CustomerGroupAll();
		customerGroupAll.setEventDispatcher(this.eventDispatcher);
		customerGroupAll.setTenant(tenant);
		customerGroupAll.setDeleteFileAfterImport(true);
		customerGroupAll.setDirection(IDataInterchange.Direction.IMPORT);
		customerGroupAll.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerGroupAll).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(customerGroupAll.getDirection()).append(" for ")
					.append(customerGroupAll.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			customerGroupAll.setExecutionFailed(true);
			this.renameFile(Paths.get(customerGroupAll.getFilePath()), "SupplyWatcherJob");
		}
		customerGroupAll.setExecutionDone(true);
		return Paths.get(customerGroupAll.getFilePath());
	}

	// CustomerGroup

	@SuppressWarnings("unchecked")
	public Path importCustomerGroup(String tenant) throws Exception {
		// Import 12 of 56. CustomerGroupType, a separate interchange, comes much later as position
		// 54.
		CustomerGroup customerGroup = new CustomerGroup();
		customerGroup.setEventDispatcher(this.eventDispatcher);
		customerGroup.setTenant(tenant);
		customerGroup.setDeleteFileAfterImport(true);
		customerGroup.setDirection(IDataInterchange.Direction.IMPORT);
		customerGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerGroup).get();
		} catch (Exception e) {
			// The text comes from getDirection() and getName() of the interchange, so the log
			// shows the IMPORT direction set above and the interchange's own name, not the name of
			// this method.
			log.error(new StringBuilder("Execution - ").append(customerGroup.getDirection()).append(" for ")
					.append(customerGroup.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			customerGroup.setExecutionFailed(true);
			this.renameFile(Paths.get(customerGroup.getFilePath()), "SupplyWatcherJob");
		}
		customerGroup.setExecutionDone(true);
		return Paths.get(customerGroup.getFilePath());
	}

	// CashCustomer

	@SuppressWarnings("unchecked")
	public Path importCashCustomer(String tenant) throws Exception {
		// Import 13 of 56. A separate CashCustomerUpd import runs much later, as position 52, with
		// the same settings.
		CashCustomer cashCustomer = new CashCustomer();
		cashCustomer.setEventDispatcher(this.eventDispatcher);
		cashCustomer.setTenant(tenant);
		cashCustomer.setDeleteFileAfterImport(true);
		cashCustomer.setDirection(IDataInterchange.Direction.IMPORT);
		cashCustomer.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(cashCustomer).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(cashCustomer.getDirection()).append(" for ")
					.append(cashCustomer.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			cashCustomer.setExecutionFailed(true);
			this.renameFile(Paths.get(cashCustomer.getFilePath()), "SupplyWatcherJob");
		}
		cashCustomer.setExecutionDone(true);
		return Paths.get(cashCustomer.getFilePath());
	}

	// CustomerGroupcc

	@SuppressWarnings("unchecked")
	public Path importCustomerGroupcc(String tenant) throws Exception {
		// Import 14 of 56, the last before the StoreGroup entries begin with StoreGroupAll.
		CustomerGroupcc customerGroupcc = new CustomerGroupcc();
		customerGroupcc.setEventDispatcher(this.eventDispatcher);
		customerGroupcc.setTenant(tenant);
		customerGroupcc.setDeleteFileAfterImport(true);
		customerGroupcc.setDirection(IDataInterchange.Direction.IMPORT);
		customerGroupcc.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerGroupcc).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(customerGroupcc.getDirection()).append(" for ")
					.append(customerGroupcc.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			customerGroupcc.setExecutionFailed(true);
			this.renameFile(Paths.get(customerGroupcc.getFilePath()), "SupplyWatcherJob");
		}
		customerGroupcc.setExecutionDone(true);
		return Paths.get(customerGroupcc.getFilePath());
	}

	// StoreGroupAll

	@SuppressWarnings("unchecked")
	public Path importStoreGroupAll(String tenant) throws Exception {
		// Import 15 of 56. StoreGroup3, StoreGroup5 and StoreGroup9 follow as positions 16 to 18,
		// then Stores as 19; each has its own interchange class but the same settings.
		StoreGroupAll storeGroupAll = new StoreGroupAll();
		storeGroupAll.setEventDispatcher(this.eventDispatcher);
		storeGroupAll.setTenant(tenant);
		storeGroupAll.setDeleteFileAfterImport(true);
		storeGroupAll.setDirection(IDataInterchange.Direction.IMPORT);
		storeGroupAll.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(storeGroupAll).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(storeGroupAll.getDirection()).append(" for ")
					.append(storeGroupAll.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			storeGroupAll.setExecutionFailed(true);
			this.renameFile(Paths.get(storeGroupAll.getFilePath()), "SupplyWatcherJob");
		}
		storeGroupAll.setExecutionDone(true);
		return Paths.get(storeGroupAll.getFilePath());
	}

	// StoreGroup3

	@SuppressWarnings("unchecked")
	public Path importStoreGroup3(String tenant) throws Exception {
		// Import 16 of 56, between StoreGroupAll and StoreGroup5.
		StoreGroup3 storeGroup3 = new StoreGroup3();
		storeGroup3.setEventDispatcher(this.eventDispatcher);
		storeGroup3.setTenant(tenant);
		storeGroup3.setDeleteFileAfterImport(true);
		storeGroup3.setDirection(IDataInterchange.Direction.IMPORT);
		storeGroup3.setExecutionDone(false);
		try {
			// Returns only when the StoreGroup3 task has ended. The catch below does not tell a
			// task failure from a cancelled future or an interrupt; all of them are logged the
			// same way.
			WatcherImpl.getExecutorService().submit(storeGroup3).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(storeGroup3.getDirection()).append(" for ")
					.append(storeGroup3.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			storeGroup3.setExecutionFailed(true);
			this.renameFile(Paths.get(storeGroup3.getFilePath()), "SupplyWatcherJob");
		}
		storeGroup3.setExecutionDone(true);
		return Paths.get(storeGroup3.getFilePath());
	}

	// StoreGroup5

	@SuppressWarnings("unchecked")
	public Path importStoreGroup5(String tenant) throws Exception {
		// Import 17 of 56, between StoreGroup3 and StoreGroup9.
		StoreGroup5 storeGroup5 = new StoreGroup5();
		storeGroup5.setEventDispatcher(this.eventDispatcher);
		storeGroup5.setTenant(tenant);
		storeGroup5.setDeleteFileAfterImport(true);
		storeGroup5.setDirection(IDataInterchange.Direction.IMPORT);
		storeGroup5.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(storeGroup5).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(storeGroup5.getDirection()).append(" for ")
					.append(storeGroup5.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			// The failure flag is set before the rename, so it is already on the interchange even
			// if renameFile then throws.
			storeGroup5.setExecutionFailed(true);
			this.renameFile(Paths.get(storeGroup5.getFilePath()), "SupplyWatcherJob");
		}
		storeGroup5.setExecutionDone(true);
		return Paths.get(storeGroup5.getFilePath());
	}

	// StoreGroup9

	@SuppressWarnings("unchecked")
	public Path importStoreGroup9(String tenant) throws Exception {
		// Import 18 of 56, the last StoreGroup entry before Stores.
		StoreGroup9 storeGroup9 = new StoreGroup9();
		storeGroup9.setEventDispatcher(this.eventDispatcher);
		storeGroup9.setTenant(tenant);
		storeGroup9.setDeleteFileAfterImport(true);
		storeGroup9.setDirection(IDataInterchange.Direction.IMPORT);
		storeGroup9.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(storeGroup9).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(storeGroup9.getDirection()).append(" for ")
					.append(storeGroup9.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			storeGroup9.setExecutionFailed(true);
			this.renameFile(Paths.get(storeGroup9.getFilePath()), "SupplyWatcherJob");
		}
		// Placed after the try so that it also runs once the catch has handled a failure; only an
		// exception thrown inside the catch skips it.
		storeGroup9.setExecutionDone(true);
		return Paths.get(storeGroup9.getFilePath());
	}

	// Stores

	@SuppressWarnings("unchecked")
	public Path importStores(String tenant) throws Exception {
		// Import 19 of 56. It runs after all four StoreGroup imports and before Department.
		Stores stores = new Stores();
		stores.setEventDispatcher(this.eventDispatcher);
		stores.setTenant(tenant);
		stores.setDeleteFileAfterImport(true);
		stores.setDirection(IDataInterchange.Direction.IMPORT);
		stores.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(stores).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(stores.getDirection()).append(" for ")
					.append(stores.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			stores.setExecutionFailed(true);
			this.renameFile(Paths.get(stores.getFilePath()), "SupplyWatcherJob");
		}
		stores.setExecutionDone(true);
		return Paths.get(stores.getFilePath());
	}

	// Department

	@SuppressWarnings("unchecked")
	public Path importDepartment(String tenant) throws Exception {
		// Import 20 of 56, after Stores and before PluGroup.
		Department department = new Department();
		department.setEventDispatcher(this.eventDispatcher);
		department.setTenant(tenant);
		department.setDeleteFileAfterImport(true);
		department.setDirection(IDataInterchange.Direction.IMPORT);
		department.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(department).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(department.getDirection()).append(" for ")
					.append(department.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			department.setExecutionFailed(true);
			this.renameFile(Paths.get(department.getFilePath()), "SupplyWatcherJob");
		}
		department.setExecutionDone(true);
		return Paths.get(department.getFilePath());
	}

	// PluGroup

	@SuppressWarnings("unchecked")
	public Path importPluGroup(String tenant) throws Exception {
		// Import 21 of 56, between Department and Terminal.
		PluGroup pluGroup = new PluGroup();
		pluGroup.setEventDispatcher(this.eventDispatcher);
		pluGroup.setTenant(tenant);
		pluGroup.setDeleteFileAfterImport(true);
		pluGroup.setDirection(IDataInterchange.Direction.IMPORT);
		pluGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(pluGroup).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(pluGroup.getDirection()).append(" for ")
					.append(pluGroup.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			pluGroup.setExecutionFailed(true);
			this.renameFile(Paths.get(pluGroup.getFilePath()), "SupplyWatcherJob");
		}
		pluGroup.setExecutionDone(true);
		return Paths.get(pluGroup.getFilePath());
	}

	// Terminal

	@SuppressWarnings("unchecked")
	public Path importTerminal(String tenant) throws Exception {
		// Import 22 of 56. On a successful run, executionDone goes false, the task runs, get()
		// returns, executionDone goes true and the file path comes back; the catch is never
		// entered.
		Terminal terminal = new Terminal();
		terminal.setEventDispatcher(this.eventDispatcher);
		terminal.setTenant(tenant);
		terminal.setDeleteFileAfterImport(true);
		terminal.setDirection(IDataInterchange.Direction.IMPORT);
		terminal.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(terminal).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(terminal.getDirection()).append(" for ")
					.append(terminal.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			terminal.setExecutionFailed(true);
			this.renameFile(Paths.get(terminal.getFilePath()), "SupplyWatcherJob");
		}
		terminal.setExecutionDone(true);
		return Paths.get(terminal.getFilePath());
	}

	// Register

	@SuppressWarnings("unchecked")
	public Path importRegister(String tenant) throws Exception {
		// Import 23 of 56. On a failed run, get() throws, the error is logged, executionFailed
		// becomes true, the file from getFilePath() is renamed, executionDone becomes true and the
		// same path is still returned.
		Register register = new Register();
		register.setEventDispatcher(this.eventDispatcher);
		register.setTenant(tenant);
		register.setDeleteFileAfterImport(true);
		register.setDirection(IDataInterchange.Direction.IMPORT);
		register.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(register).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(register.getDirection()).append(" for ")
					.append(register.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			register.setExecutionFailed(true);
			this.renameFile(Paths.get(register.getFilePath()), "SupplyWatcherJob");
		}
		register.setExecutionDone(true);
		return Paths.get(register.getFilePath());
	}

	// CashSlipParameter

	@SuppressWarnings("unchecked")
	public Path importCashSlipParameter(String tenant) throws Exception {
		// Import 24 of 56, following Terminal (22) and Register (23) and ahead of Drawers.
		CashSlipParameter cashSlipParameter = new CashSlipParameter();
		cashSlipParameter.setEventDispatcher(this.eventDispatcher);
		cashSlipParameter.setTenant(tenant);
		cashSlipParameter.setDeleteFileAfterImport(true);
		cashSlipParameter.setDirection(IDataInterchange.Direction.IMPORT);
		cashSlipParameter.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(cashSlipParameter).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(cashSlipParameter.getDirection()).append(" for ")
					.append(cashSlipParameter.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			// Flagged on the CashSlipParameter object, which is dropped once this method returns.
			cashSlipParameter.setExecutionFailed(true);
			this.renameFile(Paths.get(cashSlipParameter.getFilePath()), "SupplyWatcherJob");
		}
		cashSlipParameter.setExecutionDone(true);
		return Paths.get(cashSlipParameter.getFilePath());
	}

	// Drawers

	@SuppressWarnings("unchecked")
	public Path importDrawers(String tenant) throws Exception {
		// Import 25 of 56. If getFilePath() yields null, Paths.get throws inside the catch, the
		// rename never happens and the exception ends the whole series in the caller.
		Drawers drawers = new Drawers();
		drawers.setEventDispatcher(this.eventDispatcher);
		drawers.setTenant(tenant);
		drawers.setDeleteFileAfterImport(true);
		drawers.setDirection(IDataInterchange.Direction.IMPORT);
		drawers.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(drawers).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(drawers.getDirection()).append(" for ")
					.append(drawers.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			drawers.setExecutionFailed(true);
			this.renameFile(Paths.get(drawers.getFilePath()), "SupplyWatcherJob");
		}
		drawers.setExecutionDone(true);
		return Paths.get(drawers.getFilePath());
	}

	// Cashier

	@SuppressWarnings("unchecked")
	public Path importCashier(String tenant) throws Exception {
		// Import 26 of 56, closing the run that goes from Terminal through Register,
		// CashSlipParameter and Drawers.
		Cashier cashier = new Cashier();
		cashier.setEventDispatcher(this.eventDispatcher);
		cashier.setTenant(tenant);
		cashier.setDeleteFileAfterImport(true);
		cashier.setDirection(IDataInterchange.Direction.IMPORT);
		cashier.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(cashier).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(cashier.getDirection()).append(" for ")
					.append(cashier.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			cashier.setExecutionFailed(true);
			this.renameFile(Paths.get(cashier.getFilePath()), "SupplyWatcherJob");
		}
		cashier.setExecutionDone(true);
		// The Path is only built from the string; nothing here checks that the file exists after
		// the import or after a rename.
		return Paths.get(cashier.getFilePath());
	}

	// SelectionType

	@SuppressWarnings("unchecked")
	public Path importSelectionType(String tenant) throws Exception {
		// Import 27 of 56. SelectionTypeItem comes directly after it as position 28.
		SelectionType selectionType = new SelectionType();
		selectionType.setEventDispatcher(this.eventDispatcher);
		selectionType.setTenant(tenant);
		selectionType.setDeleteFileAfterImport(true);
		selectionType.setDirection(IDataInterchange.Direction.IMPORT);
		selectionType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(selectionType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(selectionType.getDirection()).append(" for ")
					.append(selectionType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			selectionType.setExecutionFailed(true);
			this.renameFile(Paths.get(selectionType.getFilePath()), "SupplyWatcherJob");
		}
		selectionType.setExecutionDone(true);
		return Paths.get(selectionType.getFilePath());
	}

	// SelectionTypeItem

	@SuppressWarnings("unchecked")
	public Path importSelectionTypeItem(String tenant) throws Exception {
		// Import 28 of 56. Because importSelectionType has already returned, the SelectionType
		// task has ended before this one is submitted.
		SelectionTypeItem selectionTypeItem = new SelectionTypeItem();
		selectionTypeItem.setEventDispatcher(this.eventDispatcher);
		selectionTypeItem.setTenant(tenant);
		selectionTypeItem.setDeleteFileAfterImport(true);
		selectionTypeItem.setDirection(IDataInterchange.Direction.IMPORT);
		selectionTypeItem.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(selectionTypeItem).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(selectionTypeItem.getDirection()).append(" for ")
					.append(selectionTypeItem.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			selectionTypeItem.setExecutionFailed(true);
			this.renameFile(Paths.get(selectionTypeItem.getFilePath()), "SupplyWatcherJob");
		}
		selectionTypeItem.setExecutionDone(true);
		return Paths.get(selectionTypeItem.getFilePath());
	}

	// ChangeReason

	@SuppressWarnings("unchecked")
	public Path importChangeReason(String tenant) throws Exception {
		// Import 29 of 56, between SelectionTypeItem and PriceType.
		ChangeReason changeReason = new ChangeReason();
		changeReason.setEventDispatcher(this.eventDispatcher);
		changeReason.setTenant(tenant);
		changeReason.setDeleteFileAfterImport(true);
		changeReason.setDirection(IDataInterchange.Direction.IMPORT);
		changeReason.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(changeReason).get();
		} catch (Exception e) {
			// Logged at error level, but without the exception object, so the cause chain of a
			// wrapped task failure is lost apart from its message.
			log.error(new StringBuilder("Execution - ").append(changeReason.getDirection()).append(" for ")
					.append(changeReason.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			changeReason.setExecutionFailed(true);
			this.renameFile(Paths.get(changeReason.getFilePath()), "SupplyWatcherJob");
		}
		changeReason.setExecutionDone(true);
		return Paths.get(changeReason.getFilePath());
	}

	// PriceType

	@SuppressWarnings("unchecked")
	public Path importPriceType(String tenant) throws Exception {
		// Import 30 of 56. It is a separate interchange from PriceGroupAll, which ran as position
		// 7.
		PriceType priceType = new PriceType();
		priceType.setEventDispatcher(this.eventDispatcher);
		priceType.setTenant(tenant);
		priceType.setDeleteFileAfterImport(true);
		priceType.setDirection(IDataInterchange.Direction.IMPORT);
		priceType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(priceType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(priceType.getDirection()).append(" for ")
					.append(priceType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			priceType.setExecutionFailed(true);
			this.renameFile(Paths.get(priceType.getFilePath()), "SupplyWatcherJob");
		}
		priceType.setExecutionDone(true);
		return Paths.get(priceType.getFilePath());
	}

	// ReasonSelection

	@SuppressWarnings("unchecked")
	public Path importReasonSelection(String tenant) throws Exception {
		// Import 31 of 56. DescriptionSelection follows directly as position 32.
		ReasonSelection reasonSelection = new ReasonSelection();
		reasonSelection.setEventDispatcher(this.eventDispatcher);
		reasonSelection.setTenant(tenant);
		reasonSelection.setDeleteFileAfterImport(true);
		reasonSelection.setDirection(IDataInterchange.Direction.IMPORT);
		reasonSelection.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(reasonSelection).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(reasonSelection.getDirection()).append(" for ")
					.append(reasonSelection.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			reasonSelection.setExecutionFailed(true);
			this.renameFile(Paths.get(reasonSelection.getFilePath()), "SupplyWatcherJob");
		}
		reasonSelection.setExecutionDone(true);
		return Paths.get(reasonSelection.getFilePath());
	}

	// DescriptionSelection

	@SuppressWarnings("unchecked")
	public Path importDescriptionSelection(String tenant) throws Exception {
		// Import 32 of 56, after ReasonSelection and before Tax.
		DescriptionSelection descriptionSelection = new DescriptionSelection();
		descriptionSelection.setEventDispatcher(this.eventDispatcher);
		descriptionSelection.setTenant(tenant);
		descriptionSelection.setDeleteFileAfterImport(true);
		descriptionSelection.setDirection(IDataInterchange.Direction.IMPORT);
		descriptionSelection.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(descriptionSelection).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(descriptionSelection.getDirection()).append(" for ")
					.append(descriptionSelection.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			descriptionSelection.setExecutionFailed(true);
			this.renameFile(Paths.get(descriptionSelection.getFilePath()), "SupplyWatcherJob");
		}
		descriptionSelection.setExecutionDone(true);
		return Paths.get(descriptionSelection.getFilePath());
	}

	// Tax

	@SuppressWarnings("unchecked")
	public Path importTax(String tenant) throws Exception {
		// Import 33 of 56. Its task has ended before Product (34) is submitted.
		Tax tax = new Tax();
		tax.setEventDispatcher(this.eventDispatcher);
		tax.setTenant(tenant);
		tax.setDeleteFileAfterImport(true);
		tax.setDirection(IDataInterchange.Direction.IMPORT);
		tax.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(tax).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(tax.getDirection()).append(" for ")
					.append(tax.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			tax.setExecutionFailed(true);
			this.renameFile(Paths.get(tax.getFilePath()), "SupplyWatcherJob");
		}
		tax.setExecutionDone(true);
		return Paths.get(tax.getFilePath());
	}

	// Product

	@SuppressWarnings("unchecked")
	public Path importProduct(String tenant) throws Exception {
		// Import 34 of 56, after Tax and before SystemproductType.
		Product product = new Product();
		product.setEventDispatcher(this.eventDispatcher);
		product.setTenant(tenant);
		product.setDeleteFileAfterImport(true);
		product.setDirection(IDataInterchange.Direction.IMPORT);
		product.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(product).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(product.getDirection()).append(" for ")
					.append(product.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			product.setExecutionFailed(true);
			this.renameFile(Paths.get(product.getFilePath()), "SupplyWatcherJob");
		}
		product.setExecutionDone(true);
		// As in every importX, the returned path is the same whether the task succeeded or failed.
		return Paths.get(product.getFilePath());
	}

	// SystemproductType

	@SuppressWarnings("unchecked")
	public Path importSystemproductType(String tenant) throws Exception {
		// Import 35 of 56. The import after it is the one entry that keeps its source file.
		SystemproductType systemproductType = new SystemproductType();
		systemproductType.setEventDispatcher(this.eventDispatcher);
		systemproductType.setTenant(tenant);
		systemproductType.setDeleteFileAfterImport(true);
		systemproductType.setDirection(IDataInterchange.Direction.IMPORT);
		systemproductType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(systemproductType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(systemproductType.getDirection()).append(" for ")
					.append(systemproductType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			systemproductType.setExecutionFailed(true);
			this.renameFile(Paths.get(systemproductType.getFilePath()), "SupplyWatcherJob");
		}
		systemproductType.setExecutionDone(true);
		return Paths.get(systemproductType.getFilePath());
	}

	// ProductSupplementType

	@SuppressWarnings("unchecked")
	public Path importProductSupplementType(String tenant) throws Exception {
		// Import 36 of 56. Unlike every other importX, it does not ask the interchange to delete
		// its source file and does not rename anything on failure.
		ProductSupplementType productSupplementType = new ProductSupplementType();
		productSupplementType.setEventDispatcher(this.eventDispatcher);
		productSupplementType.setTenant(tenant);
		// false here, against true in the other 55 importX methods.
		productSupplementType.setDeleteFileAfterImport(false);
		productSupplementType.setDirection(IDataInterchange.Direction.IMPORT);
		productSupplementType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productSupplementType).get();
		} catch (Exception e) {
			// This handler has no renameFile call, so a failure leaves only this log line and the
			// failed flag set below; nothing in it can throw after logging.
			log.error(new StringBuilder("Execution - ").append(productSupplementType.getDirection()).append(" for ")
					.append(productSupplementType.getName()).append(" interupted!\n").append(e.getMessage())
					.toString());
			productSupplementType.setExecutionFailed(true);
		}
		productSupplementType.setExecutionDone(true);
		// The path is returned as in the other imports, although the file has not been asked to be
		// deleted.
		return Paths.get(productSupplementType.getFilePath());
	}

	// PosSuppType

	@SuppressWarnings("unchecked")
	public Path importPosSuppType(String tenant) throws Exception {
		// Import 37 of 56. With it the usual settings come back: delete after import and a rename
		// on failure.
		PosSuppType posSuppType = new PosSuppType();
		posSuppType.setEventDispatcher(this.eventDispatcher);
		posSuppType.setTenant(tenant);
		posSuppType.setDeleteFileAfterImport(true);
		posSuppType.setDirection(IDataInterchange.Direction.IMPORT);
		posSuppType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(posSuppType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(posSuppType.getDirection()).append(" for ")
					.append(posSuppType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			posSuppType.setExecutionFailed(true);
			this.renameFile(Paths.get(posSuppType.getFilePath()), "SupplyWatcherJob");
		}
		posSuppType.setExecutionDone(true);
		return Paths.get(posSuppType.getFilePath());
	}

	// MandatorySupplementGroup

	@SuppressWarnings("unchecked")
	public Path importMandatorySupplementGroup(String tenant) throws Exception {
		// Import 38 of 56. MandatorySupplement follows as position 39 and starts only after this
		// task has ended.
		MandatorySupplementGroup mandatorySupplementGroup = new MandatorySupplementGroup();
		mandatorySupplementGroup.setEventDispatcher(this.eventDispatcher);
		mandatorySupplementGroup.setTenant(tenant);
		mandatorySupplementGroup.setDeleteFileAfterImport(true);
		mandatorySupplementGroup.setDirection(IDataInterchange.Direction.IMPORT);
		mandatorySupplementGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(mandatorySupplementGroup).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(mandatorySupplementGroup.getDirection())
					.append(" for ").append(mandatorySupplementGroup.getName()).append(" interupted!\n")
					.append(e.getMessage()).toString());
			mandatorySupplementGroup.setExecutionFailed(true);
			this.renameFile(Paths.get(mandatorySupplementGroup.getFilePath()), "SupplyWatcherJob");
		}
		mandatorySupplementGroup.setExecutionDone(true);
		return Paths.get(mandatorySupplementGroup.getFilePath());
	}

	// MandatorySupplement

	@SuppressWarnings("unchecked")
	public Path importMandatorySupplement(String tenant) throws Exception {
		// Import 39 of 56, after MandatorySupplementGroup and before SystemProduct.
		MandatorySupplement mandatorySupplement = new MandatorySupplement();
		mandatorySupplement.setEventDispatcher(this.eventDispatcher);
		mandatorySupplement.setTenant(tenant);
		mandatorySupplement.setDeleteFileAfterImport(true);
		mandatorySupplement.setDirection(IDataInterchange.Direction.IMPORT);
		mandatorySupplement.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(mandatorySupplement).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(mandatorySupplement.getDirection()).append(" for ")
					.append(mandatorySupplement.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			mandatorySupplement.setExecutionFailed(true);
			this.renameFile(Paths.get(mandatorySupplement.getFilePath()), "SupplyWatcherJob");
		}
		mandatorySupplement.setExecutionDone(true);
		return Paths.get(mandatorySupplement.getFilePath());
	}

	// SystemProduct

	@SuppressWarnings("unchecked")
	public Path importSystemProduct(String tenant) throws Exception {
		// Import 40 of 56. SystemproductType, a separate interchange, ran as position 35, with
		// four imports in between.
		SystemProduct systemProduct = new SystemProduct();
		systemProduct.setEventDispatcher(this.eventDispatcher);
		systemProduct.setTenant(tenant);
		systemProduct.setDeleteFileAfterImport(true);
		systemProduct.setDirection(IDataInterchange.Direction.IMPORT);
		systemProduct.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(systemProduct).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(systemProduct.getDirection()).append(" for ")
					.append(systemProduct.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			systemProduct.setExecutionFailed(true);
			this.renameFile(Paths.get(systemProduct.getFilePath()), "SupplyWatcherJob");
		}
		systemProduct.setExecutionDone(true);
		return Paths.get(systemProduct.getFilePath());
	}

	// WeightSupplement

	@SuppressWarnings("unchecked")
	public Path importWeightSupplement(String tenant) throws Exception {
		// Import 41 of 56, after SystemProduct and before FeeGroup.
		WeightSupplement weightSupplement = new WeightSupplement();
		weightSupplement.setEventDispatcher(this.eventDispatcher);
		weightSupplement.setTenant(tenant);
		weightSupplement.setDeleteFileAfterImport(true);
		weightSupplement.setDirection(IDataInterchange.Direction.IMPORT);
		weightSupplement.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(weightSupplement).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(weightSupplement.getDirection()).append(" for ")
					.append(weightSupplement.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			weightSupplement.setExecutionFailed(true);
			this.renameFile(Paths.get(weightSupplement.getFilePath()), "SupplyWatcherJob");
		}
		weightSupplement.setExecutionDone(true);
		return Paths.get(weightSupplement.getFilePath());
	}

	// FeeGroup

	@SuppressWarnings("unchecked")
	public Path importFeeGroup(String tenant) throws Exception {
		// Import 42 of 56. LicenceType follows as position 43.
		FeeGroup feeGroup = new FeeGroup();
		feeGroup.setEventDispatcher(this.eventDispatcher);
		feeGroup.setTenant(tenant);
		feeGroup.setDeleteFileAfterImport(true);
		feeGroup.setDirection(IDataInterchange.Direction.IMPORT);
		feeGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(feeGroup).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(feeGroup.getDirection()).append(" for ")
					.append(feeGroup.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			feeGroup.setExecutionFailed(true);
			this.renameFile(Paths.get(feeGroup.getFilePath()), "SupplyWatcherJob");
		}
		feeGroup.setExecutionDone(true);
		return Paths.get(feeGroup.getFilePath());
	}

	// LicenceType

	@SuppressWarnings("unchecked")
	public Path importLicenceType(String tenant) throws Exception {
		// Import 43 of 56, after FeeGroup and before CashScales.
		LicenceType licenceType = new LicenceType();
		licenceType.setEventDispatcher(this.eventDispatcher);
		licenceType.setTenant(tenant);
		licenceType.setDeleteFileAfterImport(true);
		licenceType.setDirection(IDataInterchange.Direction.IMPORT);
		licenceType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(licenceType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(licenceType.getDirection()).append(" for ")
					.append(licenceType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			licenceType.setExecutionFailed(true);
			this.renameFile(Paths.get(licenceType.getFilePath()), "SupplyWatcherJob");
		}
		licenceType.setExecutionDone(true);
		return Paths.get(licenceType.getFilePath());
	}

	// CashScales

	@SuppressWarnings("unchecked")
	public Path importCashScales(String tenant) throws Exception {
		// Import 44 of 56. CashPrinter follows directly as position 45.
		CashScales cashScales = new CashScales();
		cashScales.setEventDispatcher(this.eventDispatcher);
		cashScales.setTenant(tenant);
		cashScales.setDeleteFileAfterImport(true);
		cashScales.setDirection(IDataInterchange.Direction.IMPORT);
		cashScales.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(cashScales).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(cashScales.getDirection()).append(" for ")
					.append(cashScales.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			cashScales.setExecutionFailed(true);
			this.renameFile(Paths.get(cashScales.getFilePath()), "SupplyWatcherJob");
		}
		cashScales.setExecutionDone(true);
		return Paths.get(cashScales.getFilePath());
	}

	// CashPrinter

	@SuppressWarnings("unchecked")
	public Path importCashPrinter(String tenant) throws Exception {
		// Import 45 of 56, after CashScales and before ProcessingType.
		CashPrinter cashPrinter = new CashPrinter();
		cashPrinter.setEventDispatcher(this.eventDispatcher);
		cashPrinter.setTenant(tenant);
		cashPrinter.setDeleteFileAfterImport(true);
		cashPrinter.setDirection(IDataInterchange.Direction.IMPORT);
		cashPrinter.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(cashPrinter).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(cashPrinter.getDirection()).append(" for ")
					.append(cashPrinter.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			cashPrinter.setExecutionFailed(true);
			this.renameFile(Paths.get(cashPrinter.getFilePath()), "SupplyWatcherJob");
		}
		cashPrinter.setExecutionDone(true);
		return Paths.get(cashPrinter.getFilePath());
	}

	// ProcessingType

	@SuppressWarnings("unchecked")
	public Path importProcessingType(String tenant) throws Exception {
		// Import 46 of 56. Processor follows as position 47, so the ProcessingType task has ended
		// before Processor is created.
		ProcessingType processingType = new ProcessingType();
		processingType.setEventDispatcher(this.eventDispatcher);
		processingType.setTenant(tenant);
		processingType.setDeleteFileAfterImport(true);
		processingType.setDirection(IDataInterchange.Direction.IMPORT);
		processingType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(processingType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(processingType.getDirection()).append(" for ")
					.append(processingType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			processingType.setExecutionFailed(true);
			this.renameFile(Paths.get(processingType.getFilePath()), "SupplyWatcherJob");
		}
		processingType.setExecutionDone(true);
		return Paths.get(processingType.getFilePath());
	}

	// Processor

	@SuppressWarnings("unchecked")
	public Path importProcessor(String tenant) throws Exception {
		// Import 47 of 56, after ProcessingType and before Rating.
		Processor processor = new Processor();
		processor.setEventDispatcher(this.eventDispatcher);
		processor.setTenant(tenant);
		processor.setDeleteFileAfterImport(true);
		processor.setDirection(IDataInterchange.Direction.IMPORT);
		processor.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(processor).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(processor.getDirection()).append(" for ")
					.append(processor.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			processor.setExecutionFailed(true);
			this.renameFile(Paths.get(processor.getFilePath()), "SupplyWatcherJob");
		}
		processor.setExecutionDone(true);
		return Paths.get(processor.getFilePath());
	}

	// Rating

	@SuppressWarnings("unchecked")
	public Path importRating(String tenant) throws Exception {
		// Import 48 of 56, the entry before the three Rebate imports.
		Rating rating = new Rating();
		rating.setEventDispatcher(this.eventDispatcher);
		rating.setTenant(tenant);
		rating.setDeleteFileAfterImport(true);
		rating.setDirection(IDataInterchange.Direction.IMPORT);
		rating.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(rating).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(rating.getDirection()).append(" for ")
					.append(rating.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			rating.setExecutionFailed(true);
			this.renameFile(Paths.get(rating.getFilePath()), "SupplyWatcherJob");
		}
		rating.setExecutionDone(true);
		return Paths.get(rating.getFilePath());
	}

	// RebateProduct

	@SuppressWarnings("unchecked")
	public Path importRebateProduct(String tenant) throws Exception {
		// Import 49 of 56. It is the first of RebateProduct, RebateBundle and RebateValue, which
		// run as positions 49 to 51; RebateGroupAll ran much earlier as position 6.
		RebateProduct rebateProduct = new RebateProduct();
		rebateProduct.setEventDispatcher(this.eventDispatcher);
		rebateProduct.setTenant(tenant);
		rebateProduct.setDeleteFileAfterImport(true);
		rebateProduct.setDirection(IDataInterchange.Direction.IMPORT);
		rebateProduct.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(rebateProduct).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(rebateProduct.getDirection()).append(" for ")
					.append(rebateProduct.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			rebateProduct.setExecutionFailed(true);
			this.renameFile(Paths.get(rebateProduct.getFilePath()), "SupplyWatcherJob");
		}
		rebateProduct.setExecutionDone(true);
		return Paths.get(rebateProduct.getFilePath());
	}

	// RebateBundle

	@SuppressWarnings("unchecked")
	public Path importRebateBundle(String tenant) throws Exception {
		// Import 50 of 56, between RebateProduct and RebateValue.
		RebateBundle rebateBundle = new RebateBundle();
		rebateBundle.setEventDispatcher(this.eventDispatcher);
		rebateBundle.setTenant(tenant);
		rebateBundle.setDeleteFileAfterImport(true);
		rebateBundle.setDirection(IDataInterchange.Direction.IMPORT);
		rebateBundle.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(rebateBundle).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(rebateBundle.getDirection()).append(" for ")
					.append(rebateBundle.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			rebateBundle.setExecutionFailed(true);
			this.renameFile(Paths.get(rebateBundle.getFilePath()), "SupplyWatcherJob");
		}
		rebateBundle.setExecutionDone(true);
		return Paths.get(rebateBundle.getFilePath());
	}

	// RebateValue

	@SuppressWarnings("unchecked")
	public Path importRebateValue(String tenant) throws Exception {
		// Import 51 of 56, the last of the three Rebate entries.
		RebateValue rebateValue = new RebateValue();
		rebateValue.setEventDispatcher(this.eventDispatcher);
		rebateValue.setTenant(tenant);
		rebateValue.setDeleteFileAfterImport(true);
		rebateValue.setDirection(IDataInterchange.Direction.IMPORT);
		rebateValue.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(rebateValue).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(rebateValue.getDirection()).append(" for ")
					.append(rebateValue.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			rebateValue.setExecutionFailed(true);
			this.renameFile(Paths.get(rebateValue.getFilePath()), "SupplyWatcherJob");
		}
		rebateValue.setExecutionDone(true);
		return Paths.get(rebateValue.getFilePath());
	}

	// CashCustomerUpd

	@SuppressWarnings("unchecked")
	public Path importCashCustomerUpd(String tenant) throws Exception {
		// Import 52 of 56. It is a separate interchange from CashCustomer, which ran as position
		// 13, and has the same settings.
		CashCustomerUpd cashCustomerUpd = new CashCustomerUpd();
		cashCustomerUpd.setEventDispatcher(this.eventDispatcher);
		cashCustomerUpd.setTenant(tenant);
		cashCustomerUpd.setDeleteFileAfterImport(true);
		cashCustomerUpd.setDirection(IDataInterchange.Direction.IMPORT);
		cashCustomerUpd.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(cashCustomerUpd).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(cashCustomerUpd.getDirection()).append(" for ")
					.append(cashCustomerUpd.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			cashCustomerUpd.setExecutionFailed(true);
			this.renameFile(Paths.get(cashCustomerUpd.getFilePath()), "SupplyWatcherJob");
		}
		cashCustomerUpd.setExecutionDone(true);
		return Paths.get(cashCustomerUpd.getFilePath());
	}

	// Entrance

	@SuppressWarnings("unchecked")
	public Path importEntrance(String tenant) throws Exception {
		// Import 53 of 56, after CashCustomerUpd and before CustomerGroupType.
		Entrance entrance = new Entrance();
		entrance.setEventDispatcher(this.eventDispatcher);
		entrance.setTenant(tenant);
		entrance.setDeleteFileAfterImport(true);
		entrance.setDirection(IDataInterchange.Direction.IMPORT);
		entrance.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(entrance).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(entrance.getDirection()).append(" for ")
					.append(entrance.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			entrance.setExecutionFailed(true);
			this.renameFile(Paths.get(entrance.getFilePath()), "SupplyWatcherJob");
		}
		entrance.setExecutionDone(true);
		return Paths.get(entrance.getFilePath());
	}

	// CustomerGroupType

	@SuppressWarnings("unchecked")
	public Path importCustomerGroupType(String tenant) throws Exception {
		// Import 54 of 56. It runs long after CustomerGroupAll (11) and CustomerGroup (12).
		CustomerGroupType customerGroupType = new CustomerGroupType();
		customerGroupType.setEventDispatcher(this.eventDispatcher);
		customerGroupType.setTenant(tenant);
		customerGroupType.setDeleteFileAfterImport(true);
		customerGroupType.setDirection(IDataInterchange.Direction.IMPORT);
		customerGroupType.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerGroupType).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(customerGroupType.getDirection()).append(" for ")
					.append(customerGroupType.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			customerGroupType.setExecutionFailed(true);
			this.renameFile(Paths.get(customerGroupType.getFilePath()), "SupplyWatcherJob");
		}
		customerGroupType.setExecutionDone(true);
		return Paths.get(customerGroupType.getFilePath());
	}

	// CustomerMultiGroupAll

	@SuppressWarnings("unchecked")
	public Path importCustomerMultiGroupAll(String tenant) throws Exception {
		// Import 55 of 56, the last one before BSImports.
		CustomerMultiGroupAll customerMultiGroupAll = new CustomerMultiGroupAll();
		customerMultiGroupAll.setEventDispatcher(this.eventDispatcher);
		customerMultiGroupAll.setTenant(tenant);
		customerMultiGroupAll.setDeleteFileAfterImport(true);
		customerMultiGroupAll.setDirection(IDataInterchange.Direction.IMPORT);
		customerMultiGroupAll.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerMultiGroupAll).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(customerMultiGroupAll.getDirection()).append(" for ")
					.append(customerMultiGroupAll.getName()).append(" interupted!\n").append(e.getMessage())
					.toString());
			customerMultiGroupAll.setExecutionFailed(true);
			this.renameFile(Paths.get(customerMultiGroupAll.getFilePath()), "SupplyWatcherJob");
		}
		customerMultiGroupAll.setExecutionDone(true);
		return Paths.get(customerMultiGroupAll.getFilePath());
	}

	// BSImports

	@SuppressWarnings("unchecked")
	public Path importBSImports(String tenant) throws Exception {
		// Import 56 of 56, the final entry in both execute methods. It differs from the others
		// only in what it renames on failure.
		BSImports bSImports = new BSImports();
		bSImports.setEventDispatcher(this.eventDispatcher);
		bSImports.setTenant(tenant);
		bSImports.setDeleteFileAfterImport(true);
		bSImports.setDirection(IDataInterchange.Direction.IMPORT);
		bSImports.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(bSImports).get();
		} catch (Exception e) {
			log.error(new StringBuilder("Execution - ").append(bSImports.getDirection()).append(" for ")
					.append(bSImports.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			bSImports.setExecutionFailed(true);
			// Renames the job's triggerfile instead of the interchange's own file, as the only
			// importX that does so. The execute methods then still call deleteFile on
			// getTriggerfile(), the path the job has stored.
			this.renameFile(this.getTriggerfile(), "SupplyWatcherJob");
		}
		bSImports.setExecutionDone(true);
		// Unlike the failure branch above, the return value is still the interchange's own file
		// path.
		return Paths.get(bSImports.getFilePath());
	}

}
