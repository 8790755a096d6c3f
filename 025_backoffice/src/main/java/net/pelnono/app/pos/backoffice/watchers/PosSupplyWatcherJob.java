/*
 * Imports a fixed sequence of point-of-sale master data sets, one interchange step at a time, when
 * a watched trigger file fires. Both task lists create a fresh step object for each data set, give
 * it the event dispatcher and a tenant, and block on the shared WatcherImpl executor until that
 * step ends. Steps therefore never overlap and always run in the listed order. A failed step is
 * logged, flagged and has a file renamed, and the list moves on; only an exception escaping a
 * step's own handler stops the remaining steps. After the last step the trigger file is deleted,
 * and the job is marked done whether or not the run completed.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.Account;
import net.pelnono.app.pos.backoffice.datainterchanges.Address;
import net.pelnono.app.pos.backoffice.datainterchanges.AwardProgram;
import net.pelnono.app.pos.backoffice.datainterchanges.BonusPoints;
import net.pelnono.app.pos.backoffice.datainterchanges.Claim;
import net.pelnono.app.pos.backoffice.datainterchanges.Customer;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerAssortment;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerCard;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerCredit;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerDeposit;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerGroup2;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerGroupHead;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerGroupMember;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerLicenceSettlement;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerM;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerMultiGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerMultiGroupHed;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomerNote;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomersExclusiveGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.CustomersMandatoryGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.DelCustExclusiveGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.DelCustomerAssortment;
import net.pelnono.app.pos.backoffice.datainterchanges.DelCustomerNote;
import net.pelnono.app.pos.backoffice.datainterchanges.DelCustomersMandatoryGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.DelDependent;
import net.pelnono.app.pos.backoffice.datainterchanges.DelExcludedPayMethods;
import net.pelnono.app.pos.backoffice.datainterchanges.DelGroupLicence;
import net.pelnono.app.pos.backoffice.datainterchanges.DelMempty;
import net.pelnono.app.pos.backoffice.datainterchanges.DelMgtin;
import net.pelnono.app.pos.backoffice.datainterchanges.DelMplu;
import net.pelnono.app.pos.backoffice.datainterchanges.DelProductsMandatoryGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.DelSalesprice;
import net.pelnono.app.pos.backoffice.datainterchanges.DelSelTypeItem;
import net.pelnono.app.pos.backoffice.datainterchanges.Dependent;
import net.pelnono.app.pos.backoffice.datainterchanges.DepositCharge;
import net.pelnono.app.pos.backoffice.datainterchanges.ExcludedLicence;
import net.pelnono.app.pos.backoffice.datainterchanges.ExcludedLicenceSingle;
import net.pelnono.app.pos.backoffice.datainterchanges.ExcludedPayMethods;
import net.pelnono.app.pos.backoffice.datainterchanges.ExclusiveProductGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.FreightFee;
import net.pelnono.app.pos.backoffice.datainterchanges.GroupLicence;
import net.pelnono.app.pos.backoffice.datainterchanges.GroupRebate;
import net.pelnono.app.pos.backoffice.datainterchanges.LicenceFraction;
import net.pelnono.app.pos.backoffice.datainterchanges.Mempty;
import net.pelnono.app.pos.backoffice.datainterchanges.PLCustomer;
import net.pelnono.app.pos.backoffice.datainterchanges.PLCustomerM;
import net.pelnono.app.pos.backoffice.datainterchanges.PLProducts;
import net.pelnono.app.pos.backoffice.datainterchanges.PSImports;
import net.pelnono.app.pos.backoffice.datainterchanges.Plu;
import net.pelnono.app.pos.backoffice.datainterchanges.PointPromotion;
import net.pelnono.app.pos.backoffice.datainterchanges.PriceGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductClass;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductGroup1;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductGroup2;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductGroup3;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductGroup4;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductGroupHead;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductSupplement;
import net.pelnono.app.pos.backoffice.datainterchanges.Productbundles;
import net.pelnono.app.pos.backoffice.datainterchanges.Productgtins;
import net.pelnono.app.pos.backoffice.datainterchanges.Products;
import net.pelnono.app.pos.backoffice.datainterchanges.ProductsMandatoryGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.PromotionParticipants;
import net.pelnono.app.pos.backoffice.datainterchanges.RebateGroup;
import net.pelnono.app.pos.backoffice.datainterchanges.Salesprice;
import net.pelnono.app.pos.backoffice.datainterchanges.Supplier;
import net.pelnono.app.pos.backoffice.datainterchanges.SystemproductReason;
import net.pelnono.app.pos.backoffice.datainterchanges.Tare;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.datainterchange.api.IDataInterchange.Direction;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the services passed in at construction plus the trigger file and watcher id, which are
 * stored through inherited setters. Both task lists share that state and call the same import
 * methods, differing only in the tenant value passed down. The two lists must name the same steps
 * in the same order, because neither list is derived from the other.
 */
public class PosSupplyWatcherJob extends WatcherJobImpl {
	/**
	 * Public and static, so every instance and any outside caller write to one logger. The logger
	 * is named by a literal string equal to the class's full name, so renaming or moving the class
	 * leaves this logger name unchanged.
	 */
	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.PosSupplyWatcherJob");
	private IPersistenceService persistenceService;
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	/**
	 * The only field the import methods copy into their steps, so every step of a run receives the
	 * same dispatcher instance that was supplied to the constructor.
	 */
	private IEventDispatcher eventDispatcher;

	//constructor
	public PosSupplyWatcherJob(
			IPersistenceService persistenceService, 
			IDataInterchange dataInterchange, 
			IBlobService blobService, 
			IEventDispatcher eventDispatcher, 
			Path file, 
			String watcherid
		) {
		// Only stores what it is given and starts nothing, so no import runs until one of the task
		// lists is called. The path and id go to the inherited setters, and getTriggerfile() later
		// returns that same path for the final delete.
		log.info("PosSupply instantiated");
		this.persistenceService = persistenceService;
		this.dataInterchange = dataInterchange;
		this.blobService = blobService;
		this.eventDispatcher = eventDispatcher;
		//set trigger file and id
		setTriggerfile(file);
		setWatcherId(watcherid);
	}

	/**
	 * Overrides Object.finalize only to log at debug level when the garbage collector reaches this
	 * job; it releases nothing itself.
	 */
	@Override
	public void finalize() {
		log.debug("PosSupply finalize called");
	}
	
	/**
	 * Runs the whole import sequence with no tenant: null is passed unchanged to every step's
	 * setTenant. Each call returns only after its step has ended, because every import method
	 * waits on the executor, and the returned paths are dropped. A run ends by deleting the
	 * trigger file and setting the inherited done flag.
	 */
	public void executeListOfTasks() {
		log.info("WatcherJobsHandler - START - Sequential execution of PosSupplyWatcherJob ...");
		// One try block covers all 68 steps and the delete. Failures inside a step's executor run
		// are caught within that step's method and never reach this block. An exception thrown by
		// an import method outside its own handler, for example from getFilePath(), Paths.get or
		// renameFile, jumps straight to the catch below and skips every later step as well as the
		// trigger delete.
		try {
			// Product class goes first; the four numbered product group steps and products follow,
			// each starting only after the previous one has returned.
			importProductClass(null);		
			importProductGroup1(null);		
			importProductGroup2(null);		
			importProductGroup3(null);		
			importProductGroup4(null);		
			importProducts(null);		
			importPLProducts(null);		
			importLicenceFraction(null);		
			// Several Del steps sit directly before a step with a matching name, as
			// DelGroupLicence does here before GroupLicence. Swapping such a pair reverses which
			// of the two runs first within a run.
			importDelGroupLicence(null);		
			importGroupLicence(null);		
			importProductbundles(null);		
			importDelMgtin(null);		
			importProductgtins(null);		
			importDelProductsMandatoryGroup(null);		
			importProductsMandatoryGroup(null);		
			importProductSupplement(null);		
			importProductGroupHead(null);		
			importTare(null);		
			importDelDependent(null);		
			importDependent(null);		
			importCustomerGroup2(null);		
			importPriceGroup(null);		
			importRebateGroup(null);		
			importCustomer(null);		
			importCustomerM(null);		
			importPLCustomer(null);		
			importPLCustomerM(null);		
			importCustomerCard(null);		
			importDelCustomerNote(null);		
			importCustomerNote(null);		
			importCustomerDeposit(null);		
			importCustomerCredit(null);		
			importExcludedLicence(null);		
			importExcludedLicenceSingle(null);		
			importCustomerLicenceSettlement(null);		
			importAddress(null);		
			importDelCustExclusiveGroup(null);		
			importExclusiveProductGroup(null);		
			importCustomersExclusiveGroup(null);		
			importDelCustomersMandatoryGroup(null);		
			importCustomersMandatoryGroup(null);		
			importDelExcludedPayMethods(null);		
			importExcludedPayMethods(null);		
			importDelSalesprice(null);		
			importSalesprice(null);		
			importGroupRebate(null);		
			importFreightFee(null);		
			importSupplier(null);		
			importDelMplu(null);		
			importPlu(null);		
			importDelMempty(null);		
			importMempty(null);		
			importCustomerMultiGroup(null);		
			importCustomerMultiGroupHed(null);		
			importCustomerGroupHead(null);		
			importCustomerGroupMember(null);		
			importDelCustomerAssortment(null);		
			importCustomerAssortment(null);		
			importClaim(null);		
			importAccount(null);		
			importSystemproductReason(null);		
			importDepositCharge(null);		
			importDelSelTypeItem(null);		
			importAwardProgram(null);		
			importBonusPoints(null);		
			importPointPromotion(null);		
			importPromotionParticipants(null);		
			// PSImports is the final step. Its failure handler renames the trigger file rather
			// than the step's own file.
			importPSImports(null);	
			// Reached only if no exception escaped any step. A step whose failure was handled
			// inside its own method still lets the run get here, so the trigger file is deleted
			// even after handled step failures.
			deleteFile(getTriggerfile(), "PosSupplyWatcherJob - Triggerfile");
		} catch (Exception e) {
			// The exception is passed as the last argument, so SLF4J records its stack trace. The
			// step handlers, by contrast, log only the message text.
			log.error("WatcherJobsHandler - ERROR during sequential execution of PosSupplyWatcherJob!", e);
		}
		// Placed after the try/catch so the inherited done flag is set on both the completed path
		// and the aborted one.
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of PosSupplyWatcherJob ...");
	}

	/**
	 * Same sequence as executeListOfTasks, but with the given tenant passed to every step's
	 * setTenant. It is a separate copy of the list, so adding, removing or reordering a step must
	 * be done in both methods or the two runs will diverge. The same abort rule applies: only an
	 * exception escaping an import method's own handler skips the remaining steps and the trigger
	 * delete.
	 */
	public void executeListOfTasksForTenant(String tenant) {
		log.info("WatcherJobsHandler - START - Sequential execution of PosSupplyWatcherJob ...");
		try {
			// The tenant string is forwarded unchanged. Passing null here gives the same step
			// configuration as executeListOfTasks, which passes null itself.
			importProductClass(tenant);		
			importProductGroup1(tenant);		
			importProductGroup2(tenant);		
			importProductGroup3(tenant);		
			importProductGroup4(tenant);		
			importProducts(tenant);		
			importPLProducts(tenant);		
			importLicenceFraction(tenant);		
			importDelGroupLicence(tenant);		
			importGroupLicence(tenant);		
			importProductbundles(tenant);		
			importDelMgtin(tenant);		
			importProductgtins(tenant);		
			importDelProductsMandatoryGroup(tenant);		
			importProductsMandatoryGroup(tenant);		
			importProductSupplement(tenant);		
			importProductGroupHead(tenant);		
			importTare(tenant);		
			importDelDependent(tenant);		
			importDependent(tenant);		
			importCustomerGroup2(tenant);		
			importPriceGroup(tenant);		
			importRebateGroup(tenant);		
			importCustomer(tenant);		
			importCustomerM(tenant);		
			importPLCustomer(tenant);		
			importPLCustomerM(tenant);		
			importCustomerCard(tenant);		
			importDelCustomerNote(tenant);		
			importCustomerNote(tenant);		
			importCustomerDeposit(tenant);		
			importCustomerCredit(tenant);		
			importExcludedLicence(tenant);		
			importExcludedLicenceSingle(tenant);		
			importCustomerLicenceSettlement(tenant);		
			importAddress(tenant);		
			importDelCustExclusiveGroup(tenant);		
			importExclusiveProductGroup(tenant);		
			importCustomersExclusiveGroup(tenant);		
			importDelCustomersMandatoryGroup(tenant);		
			importCustomersMandatoryGroup(tenant);		
			importDelExcludedPayMethods(tenant);		
			importExcludedPayMethods(tenant);		
			importDelSalesprice(tenant);		
			importSalesprice(tenant);		
			importGroupRebate(tenant);		
			importFreightFee(tenant);		
			importSupplier(tenant);		
			importDelMplu(tenant);		
			importPlu(tenant);		
			importDelMempty(tenant);		
			importMempty(tenant);		
			importCustomerMultiGroup(tenant);		
			importCustomerMultiGroupHed(tenant);		
			importCustomerGroupHead(tenant);		
			importCustomerGroupMember(tenant);		
			importDelCustomerAssortment(tenant);		
			importCustomerAssortment(tenant);		
			importClaim(tenant);		
			importAccount(tenant);		
			importSystemproductReason(tenant);		
			importDepositCharge(tenant);		
			importDelSelTypeItem(tenant);		
			importAwardProgram(tenant);		
			importBonusPoints(tenant);		
			importPointPromotion(tenant);		
			importPromotionParticipants(tenant);		
			importPSImports(tenant);	
			// Deletes the same trigger file as the tenant-less run, so the tenant has no effect on
			// which file is removed.
			deleteFile(getTriggerfile(), "PosSupplyWatcherJob - Triggerfile");
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of PosSupplyWatcherJob!", e);
		}
		// Set unconditionally after the catch, exactly as in the tenant-less run.
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of PosSupplyWatcherJob ...");
	}
	
	/**
	 * Runs one import step and blocks until it ends, like every import method below. The step
	 * object is configured, then handed to the shared executor and awaited through get().
	 * So a step of this job never overlaps the next one. Returns the path of the step's
	 * interchange file whether or not the step succeeded, and both task lists ignore that value.
	 * Only exceptions raised outside the inner try escape, for example from
	 * getFilePath().
	 */
	public Path importProductClass(String tenant) throws Exception {
		// A new step object is created on every call, so no flags or file path carry over from an
		// earlier run of the same step or from another step.
		ProductClass productClass = new ProductClass();
		// The step receives the job's dispatcher before it is submitted, so the step already holds
		// the dispatcher when the executor starts it.
		productClass.setEventDispatcher(this.eventDispatcher);
		productClass.setTenant(tenant);
		// Asks the step to delete its interchange file after the import. On a caught failure the
		// handler below also renames the file reported by getFilePath().
		productClass.setDeleteFileAfterImport(true);
		// Fixes the direction to import; the log line in the catch prints getDirection(), so a
		// failure message reports this value.
		productClass.setDirection(Direction.IMPORT);
		// Cleared before submission and set again after the wait. The flag therefore reads false
		// while the step runs and true once this method is past the catch, whether the step
		// succeeded or failed.
		productClass.setExecutionDone(false);
		try {
			// submit queues the step on the shared executor and get() blocks until it finishes.
			// get() throws when the waiting thread is interrupted, when the task is cancelled, or
			// when the step's run threw; all of these derive from Exception and are caught below.
			WatcherImpl.getExecutorService().submit(productClass).get();
		} catch (Exception e) {
			// Only the message is concatenated, without the stack trace. For an exception with no
			// message the text ends in the word null, because string concatenation renders a null
			// reference that way.
			log.error("Execution - " + productClass.getDirection() + " for " + productClass.getName() + " interupted!\n" + e.getMessage());
			// The step is marked failed before the rename, so the flag is already set even if
			// getFilePath(), Paths.get or renameFile then throws out of this method.
			productClass.setExecutionFailed(true);
			// Renames the step's file with this job's name as the second argument. If
			// getFilePath() returns null, Paths.get throws a NullPointerException; that exception
			// and any other thrown here leave the method and abort the rest of the task list.
			renameFile(Paths.get(productClass.getFilePath()), "PosSupplyWatcherJob");
		}
		productClass.setExecutionDone(true);
		// getFilePath() is read again after the step has run, so the returned path is whatever the
		// step reports at that moment, on success and on handled failure alike.
		return Paths.get(productClass.getFilePath());
	}

	/**
	 * Second step in both lists, right after importProductClass, and set up the same way. It uses
	 * a fresh step, the IMPORT direction, delete-after-import, a blocking wait, and a rename of
	 * the step's file on a caught failure.
	 */
	public Path importProductGroup1(String tenant) throws Exception {
		ProductGroup1 productGroup1 = new ProductGroup1();
		productGroup1.setEventDispatcher(this.eventDispatcher);
		productGroup1.setTenant(tenant);
		productGroup1.setDeleteFileAfterImport(true);
		productGroup1.setDirection(Direction.IMPORT);
		productGroup1.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productGroup1).get();
		} catch (Exception e) {
			log.error("Execution - " + productGroup1.getDirection() + " for " + productGroup1.getName() + " interupted!\n" + e.getMessage());
			productGroup1.setExecutionFailed(true);
			renameFile(Paths.get(productGroup1.getFilePath()), "PosSupplyWatcherJob");
		}
		productGroup1.setExecutionDone(true);
		return Paths.get(productGroup1.getFilePath());
	}

	/**
	 * Third step, after importProductGroup1. A failure here is logged and flagged but does not
	 * stop importProductGroup3, which still runs next.
	 */
	public Path importProductGroup2(String tenant) throws Exception {
		ProductGroup2 productGroup2 = new ProductGroup2();
		productGroup2.setEventDispatcher(this.eventDispatcher);
		productGroup2.setTenant(tenant);
		productGroup2.setDeleteFileAfterImport(true);
		productGroup2.setDirection(Direction.IMPORT);
		productGroup2.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productGroup2).get();
		} catch (Exception e) {
			log.error("Execution - " + productGroup2.getDirection() + " for " + productGroup2.getName() + " interupted!\n" + e.getMessage());
			productGroup2.setExecutionFailed(true);
			renameFile(Paths.get(productGroup2.getFilePath()), "PosSupplyWatcherJob");
		}
		productGroup2.setExecutionDone(true);
		return Paths.get(productGroup2.getFilePath());
	}

	/**
	 * Fourth step. The tenant argument is forwarded to setTenant without any check, so null and an
	 * empty string both reach the step exactly as given.
	 */
	public Path importProductGroup3(String tenant) throws Exception {
		ProductGroup3 productGroup3 = new ProductGroup3();
		productGroup3.setEventDispatcher(this.eventDispatcher);
		productGroup3.setTenant(tenant);
		productGroup3.setDeleteFileAfterImport(true);
		productGroup3.setDirection(Direction.IMPORT);
		productGroup3.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productGroup3).get();
		} catch (Exception e) {
			log.error("Execution - " + productGroup3.getDirection() + " for " + productGroup3.getName() + " interupted!\n" + e.getMessage());
			productGroup3.setExecutionFailed(true);
			renameFile(Paths.get(productGroup3.getFilePath()), "PosSupplyWatcherJob");
		}
		productGroup3.setExecutionDone(true);
		return Paths.get(productGroup3.getFilePath());
	}

	/**
	 * Last of the four numbered group steps and directly before importProducts. All four group
	 * steps have therefore finished, successfully or not, before products are submitted.
	 */
	public Path importProductGroup4(String tenant) throws Exception {
		ProductGroup4 productGroup4 = new ProductGroup4();
		productGroup4.setEventDispatcher(this.eventDispatcher);
		productGroup4.setTenant(tenant);
		productGroup4.setDeleteFileAfterImport(true);
		productGroup4.setDirection(Direction.IMPORT);
		productGroup4.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productGroup4).get();
		} catch (Exception e) {
			log.error("Execution - " + productGroup4.getDirection() + " for " + productGroup4.getName() + " interupted!\n" + e.getMessage());
			productGroup4.setExecutionFailed(true);
			renameFile(Paths.get(productGroup4.getFilePath()), "PosSupplyWatcherJob");
		}
		productGroup4.setExecutionDone(true);
		return Paths.get(productGroup4.getFilePath());
	}

	/**
	 * Runs after the four group steps. Because each earlier method waited on get(), those steps
	 * are finished, not merely started, when this one is submitted.
	 */
	public Path importProducts(String tenant) throws Exception {
		Products products = new Products();
		products.setEventDispatcher(this.eventDispatcher);
		products.setTenant(tenant);
		products.setDeleteFileAfterImport(true);
		products.setDirection(Direction.IMPORT);
		products.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(products).get();
		} catch (Exception e) {
			log.error("Execution - " + products.getDirection() + " for " + products.getName() + " interupted!\n" + e.getMessage());
			products.setExecutionFailed(true);
			renameFile(Paths.get(products.getFilePath()), "PosSupplyWatcherJob");
		}
		products.setExecutionDone(true);
		return Paths.get(products.getFilePath());
	}

	/**
	 * Follows importProducts directly. It returns the step's file path even when the step failed,
	 * so a caller cannot tell success from failure by the return value alone.
	 */
	public Path importPLProducts(String tenant) throws Exception {
		PLProducts pLProducts = new PLProducts();
		pLProducts.setEventDispatcher(this.eventDispatcher);
		pLProducts.setTenant(tenant);
		pLProducts.setDeleteFileAfterImport(true);
		pLProducts.setDirection(Direction.IMPORT);
		pLProducts.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(pLProducts).get();
		} catch (Exception e) {
			log.error("Execution - " + pLProducts.getDirection() + " for " + pLProducts.getName() + " interupted!\n" + e.getMessage());
			pLProducts.setExecutionFailed(true);
			renameFile(Paths.get(pLProducts.getFilePath()), "PosSupplyWatcherJob");
		}
		pLProducts.setExecutionDone(true);
		return Paths.get(pLProducts.getFilePath());
	}

	/**
	 * Runs before the DelGroupLicence and GroupLicence pair. A failure here sets only this step's
	 * own failed flag; nothing shared with later steps is changed.
	 */
	public Path importLicenceFraction(String tenant) throws Exception {
		LicenceFraction licenceFraction = new LicenceFraction();
		licenceFraction.setEventDispatcher(this.eventDispatcher);
		licenceFraction.setTenant(tenant);
		licenceFraction.setDeleteFileAfterImport(true);
		licenceFraction.setDirection(Direction.IMPORT);
		licenceFraction.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(licenceFraction).get();
		} catch (Exception e) {
			log.error("Execution - " + licenceFraction.getDirection() + " for " + licenceFraction.getName() + " interupted!\n" + e.getMessage());
			licenceFraction.setExecutionFailed(true);
			renameFile(Paths.get(licenceFraction.getFilePath()), "PosSupplyWatcherJob");
		}
		licenceFraction.setExecutionDone(true);
		return Paths.get(licenceFraction.getFilePath());
	}

	/**
	 * Directly precedes importGroupLicence in both lists, so within a run these two always execute
	 * in this order and never concurrently.
	 */
	public Path importDelGroupLicence(String tenant) throws Exception {
		DelGroupLicence delGroupLicence = new DelGroupLicence();
		delGroupLicence.setEventDispatcher(this.eventDispatcher);
		delGroupLicence.setTenant(tenant);
		delGroupLicence.setDeleteFileAfterImport(true);
		delGroupLicence.setDirection(Direction.IMPORT);
		delGroupLicence.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delGroupLicence).get();
		} catch (Exception e) {
			log.error("Execution - " + delGroupLicence.getDirection() + " for " + delGroupLicence.getName() + " interupted!\n" + e.getMessage());
			delGroupLicence.setExecutionFailed(true);
			renameFile(Paths.get(delGroupLicence.getFilePath()), "PosSupplyWatcherJob");
		}
		delGroupLicence.setExecutionDone(true);
		return Paths.get(delGroupLicence.getFilePath());
	}

	/**
	 * Submitted only after importDelGroupLicence has returned, whether that step succeeded or its
	 * failure was handled by its own catch.
	 */
	public Path importGroupLicence(String tenant) throws Exception {
		GroupLicence groupLicence = new GroupLicence();
		groupLicence.setEventDispatcher(this.eventDispatcher);
		groupLicence.setTenant(tenant);
		groupLicence.setDeleteFileAfterImport(true);
		groupLicence.setDirection(Direction.IMPORT);
		groupLicence.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(groupLicence).get();
		} catch (Exception e) {
			log.error("Execution - " + groupLicence.getDirection() + " for " + groupLicence.getName() + " interupted!\n" + e.getMessage());
			groupLicence.setExecutionFailed(true);
			renameFile(Paths.get(groupLicence.getFilePath()), "PosSupplyWatcherJob");
		}
		groupLicence.setExecutionDone(true);
		return Paths.get(groupLicence.getFilePath());
	}

	/**
	 * Sits between the licence steps and the DelMgtin and Productgtins pair. Like every import
	 * method here, it holds the calling thread until the executor has finished the step.
	 */
	public Path importProductbundles(String tenant) throws Exception {
		Productbundles productbundles = new Productbundles();
		productbundles.setEventDispatcher(this.eventDispatcher);
		productbundles.setTenant(tenant);
		productbundles.setDeleteFileAfterImport(true);
		productbundles.setDirection(Direction.IMPORT);
		productbundles.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productbundles).get();
		} catch (Exception e) {
			log.error("Execution - " + productbundles.getDirection() + " for " + productbundles.getName() + " interupted!\n" + e.getMessage());
			productbundles.setExecutionFailed(true);
			renameFile(Paths.get(productbundles.getFilePath()), "PosSupplyWatcherJob");
		}
		productbundles.setExecutionDone(true);
		return Paths.get(productbundles.getFilePath());
	}

	/**
	 * Runs immediately before importProductgtins. An exception from getFilePath(), Paths.get or
	 * renameFile in this method would escape and skip importProductgtins together with every later
	 * step.
	 */
	public Path importDelMgtin(String tenant) throws Exception {
		DelMgtin delMgtin = new DelMgtin();
		delMgtin.setEventDispatcher(this.eventDispatcher);
		delMgtin.setTenant(tenant);
		delMgtin.setDeleteFileAfterImport(true);
		delMgtin.setDirection(Direction.IMPORT);
		delMgtin.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delMgtin).get();
		} catch (Exception e) {
			log.error("Execution - " + delMgtin.getDirection() + " for " + delMgtin.getName() + " interupted!\n" + e.getMessage());
			delMgtin.setExecutionFailed(true);
			renameFile(Paths.get(delMgtin.getFilePath()), "PosSupplyWatcherJob");
		}
		delMgtin.setExecutionDone(true);
		return Paths.get(delMgtin.getFilePath());
	}

	/**
	 * Starts only after importDelMgtin has returned. Its failure flag and renamed file concern
	 * this step's object and path only.
	 */
	public Path importProductgtins(String tenant) throws Exception {
		Productgtins productgtins = new Productgtins();
		productgtins.setEventDispatcher(this.eventDispatcher);
		productgtins.setTenant(tenant);
		productgtins.setDeleteFileAfterImport(true);
		productgtins.setDirection(Direction.IMPORT);
		productgtins.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productgtins).get();
		} catch (Exception e) {
			log.error("Execution - " + productgtins.getDirection() + " for " + productgtins.getName() + " interupted!\n" + e.getMessage());
			productgtins.setExecutionFailed(true);
			renameFile(Paths.get(productgtins.getFilePath()), "PosSupplyWatcherJob");
		}
		productgtins.setExecutionDone(true);
		return Paths.get(productgtins.getFilePath());
	}

	/**
	 * Paired with importProductsMandatoryGroup, which runs right after it in both lists.
	 */
	public Path importDelProductsMandatoryGroup(String tenant) throws Exception {
		DelProductsMandatoryGroup delProductsMandatoryGroup = new DelProductsMandatoryGroup();
		delProductsMandatoryGroup.setEventDispatcher(this.eventDispatcher);
		delProductsMandatoryGroup.setTenant(tenant);
		delProductsMandatoryGroup.setDeleteFileAfterImport(true);
		delProductsMandatoryGroup.setDirection(Direction.IMPORT);
		delProductsMandatoryGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delProductsMandatoryGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + delProductsMandatoryGroup.getDirection() + " for " + delProductsMandatoryGroup.getName() + " interupted!\n" + e.getMessage());
			delProductsMandatoryGroup.setExecutionFailed(true);
			renameFile(Paths.get(delProductsMandatoryGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		delProductsMandatoryGroup.setExecutionDone(true);
		return Paths.get(delProductsMandatoryGroup.getFilePath());
	}

	/**
	 * Follows its Del step. Its failure handler renames this step's own file, not the file used by
	 * the Del step.
	 */
	public Path importProductsMandatoryGroup(String tenant) throws Exception {
		ProductsMandatoryGroup productsMandatoryGroup = new ProductsMandatoryGroup();
		productsMandatoryGroup.setEventDispatcher(this.eventDispatcher);
		productsMandatoryGroup.setTenant(tenant);
		productsMandatoryGroup.setDeleteFileAfterImport(true);
		productsMandatoryGroup.setDirection(Direction.IMPORT);
		productsMandatoryGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productsMandatoryGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + productsMandatoryGroup.getDirection() + " for " + productsMandatoryGroup.getName() + " interupted!\n" + e.getMessage());
			productsMandatoryGroup.setExecutionFailed(true);
			renameFile(Paths.get(productsMandatoryGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		productsMandatoryGroup.setExecutionDone(true);
		return Paths.get(productsMandatoryGroup.getFilePath());
	}

	/**
	 * Runs between importProductsMandatoryGroup and importProductGroupHead. Its file path is read
	 * twice on failure, once for the rename and once for the return value.
	 */
	public Path importProductSupplement(String tenant) throws Exception {
		ProductSupplement productSupplement = new ProductSupplement();
		productSupplement.setEventDispatcher(this.eventDispatcher);
		productSupplement.setTenant(tenant);
		productSupplement.setDeleteFileAfterImport(true);
		productSupplement.setDirection(Direction.IMPORT);
		productSupplement.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productSupplement).get();
		} catch (Exception e) {
			log.error("Execution - " + productSupplement.getDirection() + " for " + productSupplement.getName() + " interupted!\n" + e.getMessage());
			productSupplement.setExecutionFailed(true);
			renameFile(Paths.get(productSupplement.getFilePath()), "PosSupplyWatcherJob");
		}
		productSupplement.setExecutionDone(true);
		return Paths.get(productSupplement.getFilePath());
	}

	/**
	 * Runs after importProductSupplement and before importTare, well after the four numbered group
	 * steps it shares part of its name with.
	 */
	public Path importProductGroupHead(String tenant) throws Exception {
		ProductGroupHead productGroupHead = new ProductGroupHead();
		productGroupHead.setEventDispatcher(this.eventDispatcher);
		productGroupHead.setTenant(tenant);
		productGroupHead.setDeleteFileAfterImport(true);
		productGroupHead.setDirection(Direction.IMPORT);
		productGroupHead.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(productGroupHead).get();
		} catch (Exception e) {
			log.error("Execution - " + productGroupHead.getDirection() + " for " + productGroupHead.getName() + " interupted!\n" + e.getMessage());
			productGroupHead.setExecutionFailed(true);
			renameFile(Paths.get(productGroupHead.getFilePath()), "PosSupplyWatcherJob");
		}
		productGroupHead.setExecutionDone(true);
		return Paths.get(productGroupHead.getFilePath());
	}

	/**
	 * Last step before the DelDependent and Dependent pair. The step object becomes unreachable
	 * once the method returns; only its file path survives as the result.
	 */
	public Path importTare(String tenant) throws Exception {
		Tare tare = new Tare();
		tare.setEventDispatcher(this.eventDispatcher);
		tare.setTenant(tenant);
		tare.setDeleteFileAfterImport(true);
		tare.setDirection(Direction.IMPORT);
		tare.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(tare).get();
		} catch (Exception e) {
			log.error("Execution - " + tare.getDirection() + " for " + tare.getName() + " interupted!\n" + e.getMessage());
			tare.setExecutionFailed(true);
			renameFile(Paths.get(tare.getFilePath()), "PosSupplyWatcherJob");
		}
		tare.setExecutionDone(true);
		return Paths.get(tare.getFilePath());
	}

	/**
	 * Runs directly before importDependent in both lists.
	 */
	public Path importDelDependent(String tenant) throws Exception {
		DelDependent delDependent = new DelDependent();
		delDependent.setEventDispatcher(this.eventDispatcher);
		delDependent.setTenant(tenant);
		delDependent.setDeleteFileAfterImport(true);
		delDependent.setDirection(Direction.IMPORT);
		delDependent.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delDependent).get();
		} catch (Exception e) {
			log.error("Execution - " + delDependent.getDirection() + " for " + delDependent.getName() + " interupted!\n" + e.getMessage());
			delDependent.setExecutionFailed(true);
			renameFile(Paths.get(delDependent.getFilePath()), "PosSupplyWatcherJob");
		}
		delDependent.setExecutionDone(true);
		return Paths.get(delDependent.getFilePath());
	}

	/**
	 * Follows importDelDependent and is followed by importCustomerGroup2. A handled failure here
	 * does not prevent that next step from running.
	 */
	public Path importDependent(String tenant) throws Exception {
		Dependent dependent = new Dependent();
		dependent.setEventDispatcher(this.eventDispatcher);
		dependent.setTenant(tenant);
		dependent.setDeleteFileAfterImport(true);
		dependent.setDirection(Direction.IMPORT);
		dependent.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(dependent).get();
		} catch (Exception e) {
			log.error("Execution - " + dependent.getDirection() + " for " + dependent.getName() + " interupted!\n" + e.getMessage());
			dependent.setExecutionFailed(true);
			renameFile(Paths.get(dependent.getFilePath()), "PosSupplyWatcherJob");
		}
		dependent.setExecutionDone(true);
		return Paths.get(dependent.getFilePath());
	}

	/**
	 * First of three group steps run before importCustomer, in the order CustomerGroup2,
	 * PriceGroup, RebateGroup.
	 */
	public Path importCustomerGroup2(String tenant) throws Exception {
		CustomerGroup2 customerGroup2 = new CustomerGroup2();
		customerGroup2.setEventDispatcher(this.eventDispatcher);
		customerGroup2.setTenant(tenant);
		customerGroup2.setDeleteFileAfterImport(true);
		customerGroup2.setDirection(Direction.IMPORT);
		customerGroup2.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerGroup2).get();
		} catch (Exception e) {
			log.error("Execution - " + customerGroup2.getDirection() + " for " + customerGroup2.getName() + " interupted!\n" + e.getMessage());
			customerGroup2.setExecutionFailed(true);
			renameFile(Paths.get(customerGroup2.getFilePath()), "PosSupplyWatcherJob");
		}
		customerGroup2.setExecutionDone(true);
		return Paths.get(customerGroup2.getFilePath());
	}

	/**
	 * Second of the three group steps ahead of importCustomer. It is submitted only after
	 * importCustomerGroup2 has returned.
	 */
	public Path importPriceGroup(String tenant) throws Exception {
		PriceGroup priceGroup = new PriceGroup();
		priceGroup.setEventDispatcher(this.eventDispatcher);
		priceGroup.setTenant(tenant);
		priceGroup.setDeleteFileAfterImport(true);
		priceGroup.setDirection(Direction.IMPORT);
		priceGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(priceGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + priceGroup.getDirection() + " for " + priceGroup.getName() + " interupted!\n" + e.getMessage());
			priceGroup.setExecutionFailed(true);
			renameFile(Paths.get(priceGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		priceGroup.setExecutionDone(true);
		return Paths.get(priceGroup.getFilePath());
	}

	/**
	 * Third group step and the last one before importCustomer, so all three group steps have
	 * finished when customers are submitted.
	 */
	public Path importRebateGroup(String tenant) throws Exception {
		RebateGroup rebateGroup = new RebateGroup();
		rebateGroup.setEventDispatcher(this.eventDispatcher);
		rebateGroup.setTenant(tenant);
		rebateGroup.setDeleteFileAfterImport(true);
		rebateGroup.setDirection(Direction.IMPORT);
		rebateGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(rebateGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + rebateGroup.getDirection() + " for " + rebateGroup.getName() + " interupted!\n" + e.getMessage());
			rebateGroup.setExecutionFailed(true);
			renameFile(Paths.get(rebateGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		rebateGroup.setExecutionDone(true);
		return Paths.get(rebateGroup.getFilePath());
	}

	/**
	 * Runs after the three group steps and before the CustomerM, PLCustomer and PLCustomerM steps,
	 * which follow in that order.
	 */
	public Path importCustomer(String tenant) throws Exception {
		Customer customer = new Customer();
		customer.setEventDispatcher(this.eventDispatcher);
		customer.setTenant(tenant);
		customer.setDeleteFileAfterImport(true);
		customer.setDirection(Direction.IMPORT);
		customer.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customer).get();
		} catch (Exception e) {
			log.error("Execution - " + customer.getDirection() + " for " + customer.getName() + " interupted!\n" + e.getMessage());
			customer.setExecutionFailed(true);
			renameFile(Paths.get(customer.getFilePath()), "PosSupplyWatcherJob");
		}
		customer.setExecutionDone(true);
		return Paths.get(customer.getFilePath());
	}

	/**
	 * Runs right after importCustomer. It uses a new step object with its own failed and done
	 * flags, separate from the Customer step.
	 */
	public Path importCustomerM(String tenant) throws Exception {
		CustomerM customerM = new CustomerM();
		customerM.setEventDispatcher(this.eventDispatcher);
		customerM.setTenant(tenant);
		customerM.setDeleteFileAfterImport(true);
		customerM.setDirection(Direction.IMPORT);
		customerM.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerM).get();
		} catch (Exception e) {
			log.error("Execution - " + customerM.getDirection() + " for " + customerM.getName() + " interupted!\n" + e.getMessage());
			customerM.setExecutionFailed(true);
			renameFile(Paths.get(customerM.getFilePath()), "PosSupplyWatcherJob");
		}
		customerM.setExecutionDone(true);
		return Paths.get(customerM.getFilePath());
	}

	/**
	 * Third of the four steps that start with importCustomer, following importCustomerM.
	 */
	public Path importPLCustomer(String tenant) throws Exception {
		PLCustomer pLCustomer = new PLCustomer();
		pLCustomer.setEventDispatcher(this.eventDispatcher);
		pLCustomer.setTenant(tenant);
		pLCustomer.setDeleteFileAfterImport(true);
		pLCustomer.setDirection(Direction.IMPORT);
		pLCustomer.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(pLCustomer).get();
		} catch (Exception e) {
			log.error("Execution - " + pLCustomer.getDirection() + " for " + pLCustomer.getName() + " interupted!\n" + e.getMessage());
			pLCustomer.setExecutionFailed(true);
			renameFile(Paths.get(pLCustomer.getFilePath()), "PosSupplyWatcherJob");
		}
		pLCustomer.setExecutionDone(true);
		return Paths.get(pLCustomer.getFilePath());
	}

	/**
	 * Follows importPLCustomer and precedes importCustomerCard. Its setup is identical to every
	 * other step; only the step class differs.
	 */
	public Path importPLCustomerM(String tenant) throws Exception {
		PLCustomerM pLCustomerM = new PLCustomerM();
		pLCustomerM.setEventDispatcher(this.eventDispatcher);
		pLCustomerM.setTenant(tenant);
		pLCustomerM.setDeleteFileAfterImport(true);
		pLCustomerM.setDirection(Direction.IMPORT);
		pLCustomerM.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(pLCustomerM).get();
		} catch (Exception e) {
			log.error("Execution - " + pLCustomerM.getDirection() + " for " + pLCustomerM.getName() + " interupted!\n" + e.getMessage());
			pLCustomerM.setExecutionFailed(true);
			renameFile(Paths.get(pLCustomerM.getFilePath()), "PosSupplyWatcherJob");
		}
		pLCustomerM.setExecutionDone(true);
		return Paths.get(pLCustomerM.getFilePath());
	}

	/**
	 * Runs after the four customer steps and before the DelCustomerNote and CustomerNote pair.
	 */
	public Path importCustomerCard(String tenant) throws Exception {
		CustomerCard customerCard = new CustomerCard();
		customerCard.setEventDispatcher(this.eventDispatcher);
		customerCard.setTenant(tenant);
		customerCard.setDeleteFileAfterImport(true);
		customerCard.setDirection(Direction.IMPORT);
		customerCard.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerCard).get();
		} catch (Exception e) {
			log.error("Execution - " + customerCard.getDirection() + " for " + customerCard.getName() + " interupted!\n" + e.getMessage());
			customerCard.setExecutionFailed(true);
			renameFile(Paths.get(customerCard.getFilePath()), "PosSupplyWatcherJob");
		}
		customerCard.setExecutionDone(true);
		return Paths.get(customerCard.getFilePath());
	}

	/**
	 * Directly precedes importCustomerNote in both lists.
	 */
	public Path importDelCustomerNote(String tenant) throws Exception {
		DelCustomerNote delCustomerNote = new DelCustomerNote();
		delCustomerNote.setEventDispatcher(this.eventDispatcher);
		delCustomerNote.setTenant(tenant);
		delCustomerNote.setDeleteFileAfterImport(true);
		delCustomerNote.setDirection(Direction.IMPORT);
		delCustomerNote.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delCustomerNote).get();
		} catch (Exception e) {
			log.error("Execution - " + delCustomerNote.getDirection() + " for " + delCustomerNote.getName() + " interupted!\n" + e.getMessage());
			delCustomerNote.setExecutionFailed(true);
			renameFile(Paths.get(delCustomerNote.getFilePath()), "PosSupplyWatcherJob");
		}
		delCustomerNote.setExecutionDone(true);
		return Paths.get(delCustomerNote.getFilePath());
	}

	/**
	 * Submitted after importDelCustomerNote has returned. A rename on failure here touches only
	 * this step's file path.
	 */
	public Path importCustomerNote(String tenant) throws Exception {
		CustomerNote customerNote = new CustomerNote();
		customerNote.setEventDispatcher(this.eventDispatcher);
		customerNote.setTenant(tenant);
		customerNote.setDeleteFileAfterImport(true);
		customerNote.setDirection(Direction.IMPORT);
		customerNote.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerNote).get();
		} catch (Exception e) {
			log.error("Execution - " + customerNote.getDirection() + " for " + customerNote.getName() + " interupted!\n" + e.getMessage());
			customerNote.setExecutionFailed(true);
			renameFile(Paths.get(customerNote.getFilePath()), "PosSupplyWatcherJob");
		}
		customerNote.setExecutionDone(true);
		return Paths.get(customerNote.getFilePath());
	}

	/**
	 * Runs between importCustomerNote and importCustomerCredit. The done flag is set after the
	 * catch, so it is true even when the step failed.
	 */
	public Path importCustomerDeposit(String tenant) throws Exception {
		CustomerDeposit customerDeposit = new CustomerDeposit();
		customerDeposit.setEventDispatcher(this.eventDispatcher);
		customerDeposit.setTenant(tenant);
		customerDeposit.setDeleteFileAfterImport(true);
		customerDeposit.setDirection(Direction.IMPORT);
		customerDeposit.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerDeposit).get();
		} catch (Exception e) {
			log.error("Execution - " + customerDeposit.getDirection() + " for " + customerDeposit.getName() + " interupted!\n" + e.getMessage());
			customerDeposit.setExecutionFailed(true);
			renameFile(Paths.get(customerDeposit.getFilePath()), "PosSupplyWatcherJob");
		}
		customerDeposit.setExecutionDone(true);
		return Paths.get(customerDeposit.getFilePath());
	}

	/**
	 * Follows importCustomerDeposit and precedes the two ExcludedLicence steps.
	 */
	public Path importCustomerCredit(String tenant) throws Exception {
		CustomerCredit customerCredit = new CustomerCredit();
		customerCredit.setEventDispatcher(this.eventDispatcher);
		customerCredit.setTenant(tenant);
		customerCredit.setDeleteFileAfterImport(true);
		customerCredit.setDirection(Direction.IMPORT);
		customerCredit.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerCredit).get();
		} catch (Exception e) {
			log.error("Execution - " + customerCredit.getDirection() + " for " + customerCredit.getName() + " interupted!\n" + e.getMessage());
			customerCredit.setExecutionFailed(true);
			renameFile(Paths.get(customerCredit.getFilePath()), "PosSupplyWatcherJob");
		}
		customerCredit.setExecutionDone(true);
		return Paths.get(customerCredit.getFilePath());
	}

	/**
	 * First of the two ExcludedLicence steps; importExcludedLicenceSingle runs right after it.
	 */
	public Path importExcludedLicence(String tenant) throws Exception {
		ExcludedLicence excludedLicence = new ExcludedLicence();
		excludedLicence.setEventDispatcher(this.eventDispatcher);
		excludedLicence.setTenant(tenant);
		excludedLicence.setDeleteFileAfterImport(true);
		excludedLicence.setDirection(Direction.IMPORT);
		excludedLicence.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(excludedLicence).get();
		} catch (Exception e) {
			log.error("Execution - " + excludedLicence.getDirection() + " for " + excludedLicence.getName() + " interupted!\n" + e.getMessage());
			excludedLicence.setExecutionFailed(true);
			renameFile(Paths.get(excludedLicence.getFilePath()), "PosSupplyWatcherJob");
		}
		excludedLicence.setExecutionDone(true);
		return Paths.get(excludedLicence.getFilePath());
	}

	/**
	 * Follows importExcludedLicence and precedes importCustomerLicenceSettlement, each waiting for
	 * the one before.
	 */
	public Path importExcludedLicenceSingle(String tenant) throws Exception {
		ExcludedLicenceSingle excludedLicenceSingle = new ExcludedLicenceSingle();
		excludedLicenceSingle.setEventDispatcher(this.eventDispatcher);
		excludedLicenceSingle.setTenant(tenant);
		excludedLicenceSingle.setDeleteFileAfterImport(true);
		excludedLicenceSingle.setDirection(Direction.IMPORT);
		excludedLicenceSingle.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(excludedLicenceSingle).get();
		} catch (Exception e) {
			log.error("Execution - " + excludedLicenceSingle.getDirection() + " for " + excludedLicenceSingle.getName() + " interupted!\n" + e.getMessage());
			excludedLicenceSingle.setExecutionFailed(true);
			renameFile(Paths.get(excludedLicenceSingle.getFilePath()), "PosSupplyWatcherJob");
		}
		excludedLicenceSingle.setExecutionDone(true);
		return Paths.get(excludedLicenceSingle.getFilePath());
	}

	/**
	 * Runs between importExcludedLicenceSingle and importAddress. A handled failure leaves the
	 * following steps to run as normal.
	 */
	public Path importCustomerLicenceSettlement(String tenant) throws Exception {
		CustomerLicenceSettlement customerLicenceSettlement = new CustomerLicenceSettlement();
		customerLicenceSettlement.setEventDispatcher(this.eventDispatcher);
		customerLicenceSettlement.setTenant(tenant);
		customerLicenceSettlement.setDeleteFileAfterImport(true);
		customerLicenceSettlement.setDirection(Direction.IMPORT);
		customerLicenceSettlement.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerLicenceSettlement).get();
		} catch (Exception e) {
			log.error("Execution - " + customerLicenceSettlement.getDirection() + " for " + customerLicenceSettlement.getName() + " interupted!\n" + e.getMessage());
			customerLicenceSettlement.setExecutionFailed(true);
			renameFile(Paths.get(customerLicenceSettlement.getFilePath()), "PosSupplyWatcherJob");
		}
		customerLicenceSettlement.setExecutionDone(true);
		return Paths.get(customerLicenceSettlement.getFilePath());
	}

	/**
	 * Runs after the licence settlement step and before importDelCustExclusiveGroup.
	 */
	public Path importAddress(String tenant) throws Exception {
		Address address = new Address();
		address.setEventDispatcher(this.eventDispatcher);
		address.setTenant(tenant);
		address.setDeleteFileAfterImport(true);
		address.setDirection(Direction.IMPORT);
		address.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(address).get();
		} catch (Exception e) {
			log.error("Execution - " + address.getDirection() + " for " + address.getName() + " interupted!\n" + e.getMessage());
			address.setExecutionFailed(true);
			renameFile(Paths.get(address.getFilePath()), "PosSupplyWatcherJob");
		}
		address.setExecutionDone(true);
		return Paths.get(address.getFilePath());
	}

	/**
	 * Unlike most Del steps, this one is not directly followed by a step of matching name.
	 * importExclusiveProductGroup runs in between, and importCustomersExclusiveGroup comes after
	 * that.
	 */
	public Path importDelCustExclusiveGroup(String tenant) throws Exception {
		DelCustExclusiveGroup delCustExclusiveGroup = new DelCustExclusiveGroup();
		delCustExclusiveGroup.setEventDispatcher(this.eventDispatcher);
		delCustExclusiveGroup.setTenant(tenant);
		delCustExclusiveGroup.setDeleteFileAfterImport(true);
		delCustExclusiveGroup.setDirection(Direction.IMPORT);
		delCustExclusiveGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delCustExclusiveGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + delCustExclusiveGroup.getDirection() + " for " + delCustExclusiveGroup.getName() + " interupted!\n" + e.getMessage());
			delCustExclusiveGroup.setExecutionFailed(true);
			renameFile(Paths.get(delCustExclusiveGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		delCustExclusiveGroup.setExecutionDone(true);
		return Paths.get(delCustExclusiveGroup.getFilePath());
	}

	/**
	 * Runs between importDelCustExclusiveGroup and importCustomersExclusiveGroup, so it finishes
	 * before the customer exclusive group step starts.
	 */
	public Path importExclusiveProductGroup(String tenant) throws Exception {
		ExclusiveProductGroup exclusiveProductGroup = new ExclusiveProductGroup();
		exclusiveProductGroup.setEventDispatcher(this.eventDispatcher);
		exclusiveProductGroup.setTenant(tenant);
		exclusiveProductGroup.setDeleteFileAfterImport(true);
		exclusiveProductGroup.setDirection(Direction.IMPORT);
		exclusiveProductGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(exclusiveProductGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + exclusiveProductGroup.getDirection() + " for " + exclusiveProductGroup.getName() + " interupted!\n" + e.getMessage());
			exclusiveProductGroup.setExecutionFailed(true);
			renameFile(Paths.get(exclusiveProductGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		exclusiveProductGroup.setExecutionDone(true);
		return Paths.get(exclusiveProductGroup.getFilePath());
	}

	/**
	 * Runs two steps after importDelCustExclusiveGroup, once importExclusiveProductGroup has
	 * returned.
	 */
	public Path importCustomersExclusiveGroup(String tenant) throws Exception {
		CustomersExclusiveGroup customersExclusiveGroup = new CustomersExclusiveGroup();
		customersExclusiveGroup.setEventDispatcher(this.eventDispatcher);
		customersExclusiveGroup.setTenant(tenant);
		customersExclusiveGroup.setDeleteFileAfterImport(true);
		customersExclusiveGroup.setDirection(Direction.IMPORT);
		customersExclusiveGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customersExclusiveGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + customersExclusiveGroup.getDirection() + " for " + customersExclusiveGroup.getName() + " interupted!\n" + e.getMessage());
			customersExclusiveGroup.setExecutionFailed(true);
			renameFile(Paths.get(customersExclusiveGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		customersExclusiveGroup.setExecutionDone(true);
		return Paths.get(customersExclusiveGroup.getFilePath());
	}

	/**
	 * Directly precedes importCustomersMandatoryGroup in both lists.
	 */
	public Path importDelCustomersMandatoryGroup(String tenant) throws Exception {
		DelCustomersMandatoryGroup delCustomersMandatoryGroup = new DelCustomersMandatoryGroup();
		delCustomersMandatoryGroup.setEventDispatcher(this.eventDispatcher);
		delCustomersMandatoryGroup.setTenant(tenant);
		delCustomersMandatoryGroup.setDeleteFileAfterImport(true);
		delCustomersMandatoryGroup.setDirection(Direction.IMPORT);
		delCustomersMandatoryGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delCustomersMandatoryGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + delCustomersMandatoryGroup.getDirection() + " for " + delCustomersMandatoryGroup.getName() + " interupted!\n" + e.getMessage());
			delCustomersMandatoryGroup.setExecutionFailed(true);
			renameFile(Paths.get(delCustomersMandatoryGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		delCustomersMandatoryGroup.setExecutionDone(true);
		return Paths.get(delCustomersMandatoryGroup.getFilePath());
	}

	/**
	 * Follows its Del step. Like importProductsMandatoryGroup earlier in the list, it is preceded
	 * by a matching Del step.
	 */
	public Path importCustomersMandatoryGroup(String tenant) throws Exception {
		CustomersMandatoryGroup customersMandatoryGroup = new CustomersMandatoryGroup();
		customersMandatoryGroup.setEventDispatcher(this.eventDispatcher);
		customersMandatoryGroup.setTenant(tenant);
		customersMandatoryGroup.setDeleteFileAfterImport(true);
		customersMandatoryGroup.setDirection(Direction.IMPORT);
		customersMandatoryGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customersMandatoryGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + customersMandatoryGroup.getDirection() + " for " + customersMandatoryGroup.getName() + " interupted!\n" + e.getMessage());
			customersMandatoryGroup.setExecutionFailed(true);
			renameFile(Paths.get(customersMandatoryGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		customersMandatoryGroup.setExecutionDone(true);
		return Paths.get(customersMandatoryGroup.getFilePath());
	}

	/**
	 * Directly precedes importExcludedPayMethods.
	 */
	public Path importDelExcludedPayMethods(String tenant) throws Exception {
		DelExcludedPayMethods delExcludedPayMethods = new DelExcludedPayMethods();
		delExcludedPayMethods.setEventDispatcher(this.eventDispatcher);
		delExcludedPayMethods.setTenant(tenant);
		delExcludedPayMethods.setDeleteFileAfterImport(true);
		delExcludedPayMethods.setDirection(Direction.IMPORT);
		delExcludedPayMethods.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delExcludedPayMethods).get();
		} catch (Exception e) {
			log.error("Execution - " + delExcludedPayMethods.getDirection() + " for " + delExcludedPayMethods.getName() + " interupted!\n" + e.getMessage());
			delExcludedPayMethods.setExecutionFailed(true);
			renameFile(Paths.get(delExcludedPayMethods.getFilePath()), "PosSupplyWatcherJob");
		}
		delExcludedPayMethods.setExecutionDone(true);
		return Paths.get(delExcludedPayMethods.getFilePath());
	}

	/**
	 * Submitted after importDelExcludedPayMethods has returned, and followed by the DelSalesprice
	 * and Salesprice pair.
	 */
	public Path importExcludedPayMethods(String tenant) throws Exception {
		ExcludedPayMethods excludedPayMethods = new ExcludedPayMethods();
		excludedPayMethods.setEventDispatcher(this.eventDispatcher);
		excludedPayMethods.setTenant(tenant);
		excludedPayMethods.setDeleteFileAfterImport(true);
		excludedPayMethods.setDirection(Direction.IMPORT);
		excludedPayMethods.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(excludedPayMethods).get();
		} catch (Exception e) {
			log.error("Execution - " + excludedPayMethods.getDirection() + " for " + excludedPayMethods.getName() + " interupted!\n" + e.getMessage());
			excludedPayMethods.setExecutionFailed(true);
			renameFile(Paths.get(excludedPayMethods.getFilePath()), "PosSupplyWatcherJob");
		}
		excludedPayMethods.setExecutionDone(true);
		return Paths.get(excludedPayMethods.getFilePath());
	}

	/**
	 * Directly precedes importSalesprice in both lists.
	 */
	public Path importDelSalesprice(String tenant) throws Exception {
		DelSalesprice delSalesprice = new DelSalesprice();
		delSalesprice.setEventDispatcher(this.eventDispatcher);
		delSalesprice.setTenant(tenant);
		delSalesprice.setDeleteFileAfterImport(true);
		delSalesprice.setDirection(Direction.IMPORT);
		delSalesprice.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delSalesprice).get();
		} catch (Exception e) {
			log.error("Execution - " + delSalesprice.getDirection() + " for " + delSalesprice.getName() + " interupted!\n" + e.getMessage());
			delSalesprice.setExecutionFailed(true);
			renameFile(Paths.get(delSalesprice.getFilePath()), "PosSupplyWatcherJob");
		}
		delSalesprice.setExecutionDone(true);
		return Paths.get(delSalesprice.getFilePath());
	}

	/**
	 * Runs after importDelSalesprice and before importGroupRebate. It returns the step's file path
	 * regardless of outcome.
	 */
	public Path importSalesprice(String tenant) throws Exception {
		Salesprice salesprice = new Salesprice();
		salesprice.setEventDispatcher(this.eventDispatcher);
		salesprice.setTenant(tenant);
		salesprice.setDeleteFileAfterImport(true);
		salesprice.setDirection(Direction.IMPORT);
		salesprice.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(salesprice).get();
		} catch (Exception e) {
			log.error("Execution - " + salesprice.getDirection() + " for " + salesprice.getName() + " interupted!\n" + e.getMessage());
			salesprice.setExecutionFailed(true);
			renameFile(Paths.get(salesprice.getFilePath()), "PosSupplyWatcherJob");
		}
		salesprice.setExecutionDone(true);
		return Paths.get(salesprice.getFilePath());
	}

	/**
	 * Runs between importSalesprice and importFreightFee. Its step is configured exactly like the
	 * others, with deletion after import requested.
	 */
	public Path importGroupRebate(String tenant) throws Exception {
		GroupRebate groupRebate = new GroupRebate();
		groupRebate.setEventDispatcher(this.eventDispatcher);
		groupRebate.setTenant(tenant);
		groupRebate.setDeleteFileAfterImport(true);
		groupRebate.setDirection(Direction.IMPORT);
		groupRebate.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(groupRebate).get();
		} catch (Exception e) {
			log.error("Execution - " + groupRebate.getDirection() + " for " + groupRebate.getName() + " interupted!\n" + e.getMessage());
			groupRebate.setExecutionFailed(true);
			renameFile(Paths.get(groupRebate.getFilePath()), "PosSupplyWatcherJob");
		}
		groupRebate.setExecutionDone(true);
		return Paths.get(groupRebate.getFilePath());
	}

	/**
	 * Follows importGroupRebate and precedes importSupplier. A failure is logged with only the
	 * exception message.
	 */
	public Path importFreightFee(String tenant) throws Exception {
		FreightFee freightFee = new FreightFee();
		freightFee.setEventDispatcher(this.eventDispatcher);
		freightFee.setTenant(tenant);
		freightFee.setDeleteFileAfterImport(true);
		freightFee.setDirection(Direction.IMPORT);
		freightFee.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(freightFee).get();
		} catch (Exception e) {
			log.error("Execution - " + freightFee.getDirection() + " for " + freightFee.getName() + " interupted!\n" + e.getMessage());
			freightFee.setExecutionFailed(true);
			renameFile(Paths.get(freightFee.getFilePath()), "PosSupplyWatcherJob");
		}
		freightFee.setExecutionDone(true);
		return Paths.get(freightFee.getFilePath());
	}

	/**
	 * Runs after importFreightFee and before the DelMplu and Plu pair. Supplier data is therefore
	 * imported late, after all customer and price steps listed above.
	 */
	public Path importSupplier(String tenant) throws Exception {
		Supplier supplier = new Supplier();
		supplier.setEventDispatcher(this.eventDispatcher);
		supplier.setTenant(tenant);
		supplier.setDeleteFileAfterImport(true);
		supplier.setDirection(Direction.IMPORT);
		supplier.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(supplier).get();
		} catch (Exception e) {
			log.error("Execution - " + supplier.getDirection() + " for " + supplier.getName() + " interupted!\n" + e.getMessage());
			supplier.setExecutionFailed(true);
			renameFile(Paths.get(supplier.getFilePath()), "PosSupplyWatcherJob");
		}
		supplier.setExecutionDone(true);
		return Paths.get(supplier.getFilePath());
	}

	/**
	 * Directly precedes importPlu, although the two step names differ in more than the Del prefix.
	 */
	public Path importDelMplu(String tenant) throws Exception {
		DelMplu delMplu = new DelMplu();
		delMplu.setEventDispatcher(this.eventDispatcher);
		delMplu.setTenant(tenant);
		delMplu.setDeleteFileAfterImport(true);
		delMplu.setDirection(Direction.IMPORT);
		delMplu.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delMplu).get();
		} catch (Exception e) {
			log.error("Execution - " + delMplu.getDirection() + " for " + delMplu.getName() + " interupted!\n" + e.getMessage());
			delMplu.setExecutionFailed(true);
			renameFile(Paths.get(delMplu.getFilePath()), "PosSupplyWatcherJob");
		}
		delMplu.setExecutionDone(true);
		return Paths.get(delMplu.getFilePath());
	}

	/**
	 * Submitted after importDelMplu has returned, and followed by the DelMempty and Mempty pair.
	 */
	public Path importPlu(String tenant) throws Exception {
		Plu plu = new Plu();
		plu.setEventDispatcher(this.eventDispatcher);
		plu.setTenant(tenant);
		plu.setDeleteFileAfterImport(true);
		plu.setDirection(Direction.IMPORT);
		plu.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(plu).get();
		} catch (Exception e) {
			log.error("Execution - " + plu.getDirection() + " for " + plu.getName() + " interupted!\n" + e.getMessage());
			plu.setExecutionFailed(true);
			renameFile(Paths.get(plu.getFilePath()), "PosSupplyWatcherJob");
		}
		plu.setExecutionDone(true);
		return Paths.get(plu.getFilePath());
	}

	/**
	 * Directly precedes importMempty in both lists.
	 */
	public Path importDelMempty(String tenant) throws Exception {
		DelMempty delMempty = new DelMempty();
		delMempty.setEventDispatcher(this.eventDispatcher);
		delMempty.setTenant(tenant);
		delMempty.setDeleteFileAfterImport(true);
		delMempty.setDirection(Direction.IMPORT);
		delMempty.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delMempty).get();
		} catch (Exception e) {
			log.error("Execution - " + delMempty.getDirection() + " for " + delMempty.getName() + " interupted!\n" + e.getMessage());
			delMempty.setExecutionFailed(true);
			renameFile(Paths.get(delMempty.getFilePath()), "PosSupplyWatcherJob");
		}
		delMempty.setExecutionDone(true);
		return Paths.get(delMempty.getFilePath());
	}

	/**
	 * Follows importDelMempty and precedes importCustomerMultiGroup.
	 */
	public Path importMempty(String tenant) throws Exception {
		Mempty mempty = new Mempty();
		mempty.setEventDispatcher(this.eventDispatcher);
		mempty.setTenant(tenant);
		mempty.setDeleteFileAfterImport(true);
		mempty.setDirection(Direction.IMPORT);
		mempty.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(mempty).get();
		} catch (Exception e) {
			log.error("Execution - " + mempty.getDirection() + " for " + mempty.getName() + " interupted!\n" + e.getMessage());
			mempty.setExecutionFailed(true);
			renameFile(Paths.get(mempty.getFilePath()), "PosSupplyWatcherJob");
		}
		mempty.setExecutionDone(true);
		return Paths.get(mempty.getFilePath());
	}

	/**
	 * Runs directly before importCustomerMultiGroupHed, so the two multi group steps always
	 * execute in this order.
	 */
	public Path importCustomerMultiGroup(String tenant) throws Exception {
		CustomerMultiGroup customerMultiGroup = new CustomerMultiGroup();
		customerMultiGroup.setEventDispatcher(this.eventDispatcher);
		customerMultiGroup.setTenant(tenant);
		customerMultiGroup.setDeleteFileAfterImport(true);
		customerMultiGroup.setDirection(Direction.IMPORT);
		customerMultiGroup.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerMultiGroup).get();
		} catch (Exception e) {
			log.error("Execution - " + customerMultiGroup.getDirection() + " for " + customerMultiGroup.getName() + " interupted!\n" + e.getMessage());
			customerMultiGroup.setExecutionFailed(true);
			renameFile(Paths.get(customerMultiGroup.getFilePath()), "PosSupplyWatcherJob");
		}
		customerMultiGroup.setExecutionDone(true);
		return Paths.get(customerMultiGroup.getFilePath());
	}

	/**
	 * Follows importCustomerMultiGroup and precedes importCustomerGroupHead. A handled failure
	 * does not stop either neighbour.
	 */
	public Path importCustomerMultiGroupHed(String tenant) throws Exception {
		CustomerMultiGroupHed customerMultiGroupHed = new CustomerMultiGroupHed();
		customerMultiGroupHed.setEventDispatcher(this.eventDispatcher);
		customerMultiGroupHed.setTenant(tenant);
		customerMultiGroupHed.setDeleteFileAfterImport(true);
		customerMultiGroupHed.setDirection(Direction.IMPORT);
		customerMultiGroupHed.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerMultiGroupHed).get();
		} catch (Exception e) {
			log.error("Execution - " + customerMultiGroupHed.getDirection() + " for " + customerMultiGroupHed.getName() + " interupted!\n" + e.getMessage());
			customerMultiGroupHed.setExecutionFailed(true);
			renameFile(Paths.get(customerMultiGroupHed.getFilePath()), "PosSupplyWatcherJob");
		}
		customerMultiGroupHed.setExecutionDone(true);
		return Paths.get(customerMultiGroupHed.getFilePath());
	}

	/**
	 * Runs directly before importCustomerGroupMember within the same run.
	 */
	public Path importCustomerGroupHead(String tenant) throws Exception {
		CustomerGroupHead customerGroupHead = new CustomerGroupHead();
		customerGroupHead.setEventDispatcher(this.eventDispatcher);
		customerGroupHead.setTenant(tenant);
		customerGroupHead.setDeleteFileAfterImport(true);
		customerGroupHead.setDirection(Direction.IMPORT);
		customerGroupHead.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerGroupHead).get();
		} catch (Exception e) {
			log.error("Execution - " + customerGroupHead.getDirection() + " for " + customerGroupHead.getName() + " interupted!\n" + e.getMessage());
			customerGroupHead.setExecutionFailed(true);
			renameFile(Paths.get(customerGroupHead.getFilePath()), "PosSupplyWatcherJob");
		}
		customerGroupHead.setExecutionDone(true);
		return Paths.get(customerGroupHead.getFilePath());
	}

	/**
	 * Runs after importCustomerGroupHead has returned and before the DelCustomerAssortment and
	 * CustomerAssortment pair.
	 */
	public Path importCustomerGroupMember(String tenant) throws Exception {
		CustomerGroupMember customerGroupMember = new CustomerGroupMember();
		customerGroupMember.setEventDispatcher(this.eventDispatcher);
		customerGroupMember.setTenant(tenant);
		customerGroupMember.setDeleteFileAfterImport(true);
		customerGroupMember.setDirection(Direction.IMPORT);
		customerGroupMember.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerGroupMember).get();
		} catch (Exception e) {
			log.error("Execution - " + customerGroupMember.getDirection() + " for " + customerGroupMember.getName() + " interupted!\n" + e.getMessage());
			customerGroupMember.setExecutionFailed(true);
			renameFile(Paths.get(customerGroupMember.getFilePath()), "PosSupplyWatcherJob");
		}
		customerGroupMember.setExecutionDone(true);
		return Paths.get(customerGroupMember.getFilePath());
	}

	/**
	 * Directly precedes importCustomerAssortment in both lists.
	 */
	public Path importDelCustomerAssortment(String tenant) throws Exception {
		DelCustomerAssortment delCustomerAssortment = new DelCustomerAssortment();
		delCustomerAssortment.setEventDispatcher(this.eventDispatcher);
		delCustomerAssortment.setTenant(tenant);
		delCustomerAssortment.setDeleteFileAfterImport(true);
		delCustomerAssortment.setDirection(Direction.IMPORT);
		delCustomerAssortment.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delCustomerAssortment).get();
		} catch (Exception e) {
			log.error("Execution - " + delCustomerAssortment.getDirection() + " for " + delCustomerAssortment.getName() + " interupted!\n" + e.getMessage());
			delCustomerAssortment.setExecutionFailed(true);
			renameFile(Paths.get(delCustomerAssortment.getFilePath()), "PosSupplyWatcherJob");
		}
		delCustomerAssortment.setExecutionDone(true);
		return Paths.get(delCustomerAssortment.getFilePath());
	}

	/**
	 * Submitted after importDelCustomerAssortment has returned. Its renamed file on failure is
	 * this step's own path.
	 */
	public Path importCustomerAssortment(String tenant) throws Exception {
		CustomerAssortment customerAssortment = new CustomerAssortment();
		customerAssortment.setEventDispatcher(this.eventDispatcher);
		customerAssortment.setTenant(tenant);
		customerAssortment.setDeleteFileAfterImport(true);
		customerAssortment.setDirection(Direction.IMPORT);
		customerAssortment.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(customerAssortment).get();
		} catch (Exception e) {
			log.error("Execution - " + customerAssortment.getDirection() + " for " + customerAssortment.getName() + " interupted!\n" + e.getMessage());
			customerAssortment.setExecutionFailed(true);
			renameFile(Paths.get(customerAssortment.getFilePath()), "PosSupplyWatcherJob");
		}
		customerAssortment.setExecutionDone(true);
		return Paths.get(customerAssortment.getFilePath());
	}

	/**
	 * Runs between importCustomerAssortment and importAccount. The step's getName() appears in the
	 * failure log line to identify it.
	 */
	public Path importClaim(String tenant) throws Exception {
		Claim claim = new Claim();
		claim.setEventDispatcher(this.eventDispatcher);
		claim.setTenant(tenant);
		claim.setDeleteFileAfterImport(true);
		claim.setDirection(Direction.IMPORT);
		claim.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(claim).get();
		} catch (Exception e) {
			log.error("Execution - " + claim.getDirection() + " for " + claim.getName() + " interupted!\n" + e.getMessage());
			claim.setExecutionFailed(true);
			renameFile(Paths.get(claim.getFilePath()), "PosSupplyWatcherJob");
		}
		claim.setExecutionDone(true);
		return Paths.get(claim.getFilePath());
	}

	/**
	 * Follows importClaim and precedes importSystemproductReason.
	 */
	public Path importAccount(String tenant) throws Exception {
		Account account = new Account();
		account.setEventDispatcher(this.eventDispatcher);
		account.setTenant(tenant);
		account.setDeleteFileAfterImport(true);
		account.setDirection(Direction.IMPORT);
		account.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(account).get();
		} catch (Exception e) {
			log.error("Execution - " + account.getDirection() + " for " + account.getName() + " interupted!\n" + e.getMessage());
			account.setExecutionFailed(true);
			renameFile(Paths.get(account.getFilePath()), "PosSupplyWatcherJob");
		}
		account.setExecutionDone(true);
		return Paths.get(account.getFilePath());
	}

	/**
	 * Runs after importAccount and before importDepositCharge, each step waiting for the previous
	 * one.
	 */
	public Path importSystemproductReason(String tenant) throws Exception {
		SystemproductReason systemproductReason = new SystemproductReason();
		systemproductReason.setEventDispatcher(this.eventDispatcher);
		systemproductReason.setTenant(tenant);
		systemproductReason.setDeleteFileAfterImport(true);
		systemproductReason.setDirection(Direction.IMPORT);
		systemproductReason.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(systemproductReason).get();
		} catch (Exception e) {
			log.error("Execution - " + systemproductReason.getDirection() + " for " + systemproductReason.getName() + " interupted!\n" + e.getMessage());
			systemproductReason.setExecutionFailed(true);
			renameFile(Paths.get(systemproductReason.getFilePath()), "PosSupplyWatcherJob");
		}
		systemproductReason.setExecutionDone(true);
		return Paths.get(systemproductReason.getFilePath());
	}

	/**
	 * Follows importSystemproductReason and precedes importDelSelTypeItem.
	 */
	public Path importDepositCharge(String tenant) throws Exception {
		DepositCharge depositCharge = new DepositCharge();
		depositCharge.setEventDispatcher(this.eventDispatcher);
		depositCharge.setTenant(tenant);
		depositCharge.setDeleteFileAfterImport(true);
		depositCharge.setDirection(Direction.IMPORT);
		depositCharge.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(depositCharge).get();
		} catch (Exception e) {
			log.error("Execution - " + depositCharge.getDirection() + " for " + depositCharge.getName() + " interupted!\n" + e.getMessage());
			depositCharge.setExecutionFailed(true);
			renameFile(Paths.get(depositCharge.getFilePath()), "PosSupplyWatcherJob");
		}
		depositCharge.setExecutionDone(true);
		return Paths.get(depositCharge.getFilePath());
	}

	/**
	 * No step with a matching name follows this Del step; importAwardProgram runs next.
	 */
	public Path importDelSelTypeItem(String tenant) throws Exception {
		DelSelTypeItem delSelTypeItem = new DelSelTypeItem();
		delSelTypeItem.setEventDispatcher(this.eventDispatcher);
		delSelTypeItem.setTenant(tenant);
		delSelTypeItem.setDeleteFileAfterImport(true);
		delSelTypeItem.setDirection(Direction.IMPORT);
		delSelTypeItem.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(delSelTypeItem).get();
		} catch (Exception e) {
			log.error("Execution - " + delSelTypeItem.getDirection() + " for " + delSelTypeItem.getName() + " interupted!\n" + e.getMessage());
			delSelTypeItem.setExecutionFailed(true);
			renameFile(Paths.get(delSelTypeItem.getFilePath()), "PosSupplyWatcherJob");
		}
		delSelTypeItem.setExecutionDone(true);
		return Paths.get(delSelTypeItem.getFilePath());
	}

	/**
	 * First of the four steps that close the list before importPSImports: AwardProgram,
	 * BonusPoints, PointPromotion, PromotionParticipants.
	 */
	public Path importAwardProgram(String tenant) throws Exception {
		AwardProgram awardProgram = new AwardProgram();
		awardProgram.setEventDispatcher(this.eventDispatcher);
		awardProgram.setTenant(tenant);
		awardProgram.setDeleteFileAfterImport(true);
		awardProgram.setDirection(Direction.IMPORT);
		awardProgram.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(awardProgram).get();
		} catch (Exception e) {
			log.error("Execution - " + awardProgram.getDirection() + " for " + awardProgram.getName() + " interupted!\n" + e.getMessage());
			awardProgram.setExecutionFailed(true);
			renameFile(Paths.get(awardProgram.getFilePath()), "PosSupplyWatcherJob");
		}
		awardProgram.setExecutionDone(true);
		return Paths.get(awardProgram.getFilePath());
	}

	/**
	 * Runs after importAwardProgram and before importPointPromotion.
	 */
	public Path importBonusPoints(String tenant) throws Exception {
		BonusPoints bonusPoints = new BonusPoints();
		bonusPoints.setEventDispatcher(this.eventDispatcher);
		bonusPoints.setTenant(tenant);
		bonusPoints.setDeleteFileAfterImport(true);
		bonusPoints.setDirection(Direction.IMPORT);
		bonusPoints.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(bonusPoints).get();
		} catch (Exception e) {
			log.error("Execution - " + bonusPoints.getDirection() + " for " + bonusPoints.getName() + " interupted!\n" + e.getMessage());
			bonusPoints.setExecutionFailed(true);
			renameFile(Paths.get(bonusPoints.getFilePath()), "PosSupplyWatcherJob");
		}
		bonusPoints.setExecutionDone(true);
		return Paths.get(bonusPoints.getFilePath());
	}

	/**
	 * Third of the four closing steps. It is submitted only after importBonusPoints has returned.
	 */
	public Path importPointPromotion(String tenant) throws Exception {
		PointPromotion pointPromotion = new PointPromotion();
		pointPromotion.setEventDispatcher(this.eventDispatcher);
		pointPromotion.setTenant(tenant);
		pointPromotion.setDeleteFileAfterImport(true);
		pointPromotion.setDirection(Direction.IMPORT);
		pointPromotion.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(pointPromotion).get();
		} catch (Exception e) {
			log.error("Execution - " + pointPromotion.getDirection() + " for " + pointPromotion.getName() + " interupted!\n" + e.getMessage());
			pointPromotion.setExecutionFailed(true);
			renameFile(Paths.get(pointPromotion.getFilePath()), "PosSupplyWatcherJob");
		}
		pointPromotion.setExecutionDone(true);
		return Paths.get(pointPromotion.getFilePath());
	}

	/**
	 * Last step before importPSImports. If an exception escapes here, importPSImports and the
	 * trigger delete are both skipped.
	 */
	public Path importPromotionParticipants(String tenant) throws Exception {
		PromotionParticipants promotionParticipants = new PromotionParticipants();
		promotionParticipants.setEventDispatcher(this.eventDispatcher);
		promotionParticipants.setTenant(tenant);
		promotionParticipants.setDeleteFileAfterImport(true);
		promotionParticipants.setDirection(Direction.IMPORT);
		promotionParticipants.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(promotionParticipants).get();
		} catch (Exception e) {
			log.error("Execution - " + promotionParticipants.getDirection() + " for " + promotionParticipants.getName() + " interupted!\n" + e.getMessage());
			promotionParticipants.setExecutionFailed(true);
			renameFile(Paths.get(promotionParticipants.getFilePath()), "PosSupplyWatcherJob");
		}
		promotionParticipants.setExecutionDone(true);
		return Paths.get(promotionParticipants.getFilePath());
	}

	/**
	 * Last step of both lists, and the only import method whose failure handler renames the
	 * trigger file from getTriggerfile() instead of the step's own file from getFilePath(). Its
	 * return value still comes from the step's getFilePath().
	 */
	public Path importPSImports(String tenant) throws Exception {
		PSImports pSImports = new PSImports();
		pSImports.setEventDispatcher(this.eventDispatcher);
		pSImports.setTenant(tenant);
		pSImports.setDeleteFileAfterImport(true);
		pSImports.setDirection(Direction.IMPORT);
		pSImports.setExecutionDone(false);
		try {
			WatcherImpl.getExecutorService().submit(pSImports).get();
		} catch (Exception e) {
			log.error("Execution - " + pSImports.getDirection() + " for " + pSImports.getName() + " interupted!\n" + e.getMessage());
			pSImports.setExecutionFailed(true);
			// getTriggerfile() returns the path the constructor stored, so the file renamed here
			// is the watched trigger file and not this step's interchange file.
			renameFile(getTriggerfile(), "PosSupplyWatcherJob");
		}
		pSImports.setExecutionDone(true);
		// Unlike the rename above, the return value is built from the step's own file path, as in
		// every other import method.
		return Paths.get(pSImports.getFilePath());
	}

}
