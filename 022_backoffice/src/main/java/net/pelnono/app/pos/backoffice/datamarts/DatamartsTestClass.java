/*
 * Runs a JUnit 4 smoke check over the backoffice datamarts. Each test method builds one datamart,
 * gives it a User created from the name "Administrator", and then calls that datamart's own Test
 * method. No assertions appear here, so a test passes when construction, setUser and the Test call
 * all return without throwing, and it fails on the first exception. The class has no fields and no
 * setup or teardown, and every method creates its own datamart and User, so tests share nothing
 * through this class.
 */
package net.pelnono.app.pos.backoffice.datamarts;

import org.eclipse.osbp.user.User;
import org.junit.Test;

/**
 * The datamart classes used below sit in the same package, which is why only User and the JUnit
 * annotation are imported. A datamart moved to another package would need an import added here.
 */
public class DatamartsTestClass {
	/**
	 * JUnit 4 marks a method like this as failed when it throws anything, including an error
	 * raised deep inside the datamart. It then keeps running the remaining methods, so one broken
	 * datamart shows up as one failure rather than stopping the whole run.
	 */
	@Test
	public void testTermData() {
		// Creating the datamart is itself part of the check. If the constructor throws, the stack
		// trace points here and neither setUser nor the Test call runs.
		TermDataDatamart instance = new TermDataDatamart();
		// The user is set before the Test call, as in every method below. The name "Administrator"
		// is written out as a literal in each test rather than kept in a shared constant, so
		// switching to a different user means changing every one of these lines.
		instance.setUser(new User("Administrator"));
		// The called method follows a fixed pattern: the word Test followed by the class name with
		// its Datamart suffix removed. For example, TermDataDatamart gives TestTermData. The JUnit
		// method above uses a lower-case test prefix with the same remainder, testTermData.
		instance.TestTermData();
	}

	/**
	 * JUnit 4 chooses its own order for test methods, so this test may run before or after
	 * testTermData. Neither test may rely on data or state the other leaves behind.
	 */
	@Test
	public void testReceiptlines() {
		ReceiptlinesDatamart instance = new ReceiptlinesDatamart();
		instance.setUser(new User("Administrator"));
		// Any value TestReceiptlines might return is discarded, because the call is a bare
		// statement. Only a thrown exception or error can make this test fail.
		instance.TestReceiptlines();
	}

	@Test
	public void testInvoicePosition() {
		InvoicePositionDatamart instance = new InvoicePositionDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestInvoicePosition();
	}

	@Test
	public void testUserAccount() {
		UserAccountDatamart instance = new UserAccountDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestUserAccount();
	}

	@Test
	public void testProductsWOSelect() {
		ProductsWOSelectDatamart instance = new ProductsWOSelectDatamart();
		instance.setUser(new User("Administrator"));
		// Names that share a prefix, such as ProductsWOSelect here and Products further down, are
		// distinct classes with distinct Test methods. When adding or renaming a test, match the
		// class and method names exactly.
		instance.TestProductsWOSelect();
	}

	@Test
	public void testAdvertisingSlide() {
		AdvertisingSlideDatamart instance = new AdvertisingSlideDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestAdvertisingSlide();
	}

	@Test
	public void testInoutReasons() {
		InoutReasonsDatamart instance = new InoutReasonsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestInoutReasons();
	}

	@Test
	public void testInoutDescription() {
		InoutDescriptionDatamart instance = new InoutDescriptionDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestInoutDescription();
	}

	@Test
	public void testSystemProductTbl() {
		SystemProductTblDatamart instance = new SystemProductTblDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSystemProductTbl();
	}

	@Test
	public void testBeeper() {
		BeeperDatamart instance = new BeeperDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestBeeper();
	}

	@Test
	public void testCurrencyRate() {
		CurrencyRateDatamart instance = new CurrencyRateDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCurrencyRate();
	}

	@Test
	public void testCashTerminal() {
		CashTerminalDatamart instance = new CashTerminalDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashTerminal();
	}

	@Test
	public void testCashPrinter() {
		CashPrinterDatamart instance = new CashPrinterDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashPrinter();
	}

	@Test
	public void testDepartment() {
		DepartmentDatamart instance = new DepartmentDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDepartment();
	}

	@Test
	public void testFreightFee() {
		FreightFeeDatamart instance = new FreightFeeDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestFreightFee();
	}

	@Test
	public void testRating() {
		RatingDatamart instance = new RatingDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestRating();
	}

	@Test
	public void testLicenceType() {
		LicenceTypeDatamart instance = new LicenceTypeDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestLicenceType();
	}

	@Test
	public void testLicenceFraction() {
		LicenceFractionDatamart instance = new LicenceFractionDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestLicenceFraction();
	}

	@Test
	public void testExcludedLicence() {
		ExcludedLicenceDatamart instance = new ExcludedLicenceDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestExcludedLicence();
	}

	@Test
	public void testCustomerLicenceSettlement() {
		CustomerLicenceSettlementDatamart instance = new CustomerLicenceSettlementDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCustomerLicenceSettlement();
	}

	@Test
	public void testPluGroupSet() {
		PluGroupSetDatamart instance = new PluGroupSetDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestPluGroupSet();
	}

	@Test
	public void testPluGroup() {
		PluGroupDatamart instance = new PluGroupDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestPluGroup();
	}

	@Test
	public void testTare() {
		TareDatamart instance = new TareDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestTare();
	}

	@Test
	public void testLicenceFee() {
		LicenceFeeDatamart instance = new LicenceFeeDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestLicenceFee();
	}

	@Test
	public void testFeeGroup() {
		FeeGroupDatamart instance = new FeeGroupDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestFeeGroup();
	}

	@Test
	public void testGroupLicence() {
		GroupLicenceDatamart instance = new GroupLicenceDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestGroupLicence();
	}

	@Test
	public void testProductGroup() {
		ProductGroupDatamart instance = new ProductGroupDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestProductGroup();
	}

	@Test
	public void testCustomerGroup() {
		CustomerGroupDatamart instance = new CustomerGroupDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCustomerGroup();
	}

	@Test
	public void testStoreGroup() {
		StoreGroupDatamart instance = new StoreGroupDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestStoreGroup();
	}

	@Test
	public void testGroupRebate() {
		GroupRebateDatamart instance = new GroupRebateDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestGroupRebate();
	}

	@Test
	public void testWeightSupplement() {
		WeightSupplementDatamart instance = new WeightSupplementDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestWeightSupplement();
	}

	@Test
	public void testMDEntrance() {
		// The capital MD prefix of MDEntranceDatamart is copied as written, so the call is
		// TestMDEntrance and the JUnit method is testMDEntrance.
		MDEntranceDatamart instance = new MDEntranceDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestMDEntrance();
	}

	@Test
	public void testCustomers() {
		CustomersDatamart instance = new CustomersDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCustomers();
	}

	@Test
	public void testBundle() {
		BundleDatamart instance = new BundleDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestBundle();
	}

	@Test
	public void testProduct_class() {
		// Underscores pass through the naming pattern unchanged. Product_classDatamart loses only
		// its trailing Datamart, leaving Product_class for both the JUnit method suffix and the
		// TestProduct_class call.
		Product_classDatamart instance = new Product_classDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestProduct_class();
	}

	@Test
	public void testCuBundlePrice() {
		CuBundlePriceDatamart instance = new CuBundlePriceDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCuBundlePrice();
	}

	@Test
	public void testCashDrawers() {
		CashDrawersDatamart instance = new CashDrawersDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashDrawers();
	}

	@Test
	public void testCashiers() {
		CashiersDatamart instance = new CashiersDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashiers();
	}

	@Test
	public void testCashRegisterDrawers() {
		CashRegisterDrawersDatamart instance = new CashRegisterDrawersDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashRegisterDrawers();
	}

	@Test
	public void testCashDrawerCloseCash() {
		CashDrawerCloseCashDatamart instance = new CashDrawerCloseCashDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashDrawerCloseCash();
	}

	@Test
	public void testCashDrawerClose() {
		CashDrawerCloseDatamart instance = new CashDrawerCloseDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashDrawerClose();
	}

	@Test
	public void testMcompany() {
		McompanyDatamart instance = new McompanyDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestMcompany();
	}

	@Test
	public void testMcompanyT() {
		// The trailing T is part of the class name. Stripping Datamart from McompanyTDatamart
		// therefore gives TestMcompanyT, not TestMcompany.
		McompanyTDatamart instance = new McompanyTDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestMcompanyT();
	}

	@Test
	public void testMstoreT() {
		// Here the T variant of Mstore comes before the plain one, the reverse of the Mcompany
		// pair above. Because JUnit 4 does not follow declaration order, where a test sits in this
		// file has no effect on when it runs.
		MstoreTDatamart instance = new MstoreTDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestMstoreT();
	}

	@Test
	public void testMstore() {
		MstoreDatamart instance = new MstoreDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestMstore();
	}

	@Test
	public void testCashDrawerBills() {
		CashDrawerBillsDatamart instance = new CashDrawerBillsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashDrawerBills();
	}

	@Test
	public void testCashPaymentMethod() {
		CashPaymentMethodDatamart instance = new CashPaymentMethodDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashPaymentMethod();
	}

	@Test
	public void testTotalCashonhandSafeDrawerHead() {
		TotalCashonhandSafeDrawerHeadDatamart instance = new TotalCashonhandSafeDrawerHeadDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestTotalCashonhandSafeDrawerHead();
	}

	@Test
	public void testSafeDrawerWithDrawalHead() {
		SafeDrawerWithDrawalHeadDatamart instance = new SafeDrawerWithDrawalHeadDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSafeDrawerWithDrawalHead();
	}

	@Test
	public void testZreport() {
		ZreportDatamart instance = new ZreportDatamart();
		// If setUser throws, the failure is reported from this line and TestZreport is never
		// reached. This separates a problem with setting the user from a failure inside the
		// datamart's own check.
		instance.setUser(new User("Administrator"));
		instance.TestZreport();
	}

	@Test
	public void testZreportFinal() {
		ZreportFinalDatamart instance = new ZreportFinalDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestZreportFinal();
	}

	@Test
	public void testDrawerSelection() {
		DrawerSelectionDatamart instance = new DrawerSelectionDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDrawerSelection();
	}

	@Test
	public void testDrawerDaySelection() {
		DrawerDaySelectionDatamart instance = new DrawerDaySelectionDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDrawerDaySelection();
	}

	@Test
	public void testDrawerCloseSelection() {
		DrawerCloseSelectionDatamart instance = new DrawerCloseSelectionDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDrawerCloseSelection();
	}

	@Test
	public void testDrawerClose() {
		// DrawerCloseDatamart here and CashDrawerCloseDatamart above are separate classes with
		// separate tests, and their names differ only by the Cash prefix. Check which one is meant
		// before editing either test.
		DrawerCloseDatamart instance = new DrawerCloseDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDrawerClose();
	}

	@Test
	public void testSafeDrawerDeposit() {
		SafeDrawerDepositDatamart instance = new SafeDrawerDepositDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSafeDrawerDeposit();
	}

	@Test
	public void testSafeDrawerWithDrawalDeposit() {
		SafeDrawerWithDrawalDepositDatamart instance = new SafeDrawerWithDrawalDepositDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSafeDrawerWithDrawalDeposit();
	}

	@Test
	public void testSafeDrawerWithDrawal002() {
		// Digits in a class name stay in place. SafeDrawerWithDrawal002Datamart maps to
		// TestSafeDrawerWithDrawal002, with the 002 kept exactly as written.
		SafeDrawerWithDrawal002Datamart instance = new SafeDrawerWithDrawal002Datamart();
		instance.setUser(new User("Administrator"));
		instance.TestSafeDrawerWithDrawal002();
	}

	@Test
	public void testTotalCashonhandSafeDrawer() {
		TotalCashonhandSafeDrawerDatamart instance = new TotalCashonhandSafeDrawerDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestTotalCashonhandSafeDrawer();
	}

	@Test
	public void testCashingUpReportHead() {
		CashingUpReportHeadDatamart instance = new CashingUpReportHeadDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashingUpReportHead();
	}

	@Test
	public void testTotalAmericanExpressPaymentCloseDay() {
		// Even the longest names follow the same rule without shortening.
		// TotalAmericanExpressPaymentCloseDayDatamart loses only its Datamart suffix, giving
		// TestTotalAmericanExpressPaymentCloseDay.
		TotalAmericanExpressPaymentCloseDayDatamart instance = new TotalAmericanExpressPaymentCloseDayDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestTotalAmericanExpressPaymentCloseDay();
	}

	@Test
	public void testTotalCashPaymentCloseDay() {
		TotalCashPaymentCloseDayDatamart instance = new TotalCashPaymentCloseDayDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestTotalCashPaymentCloseDay();
	}

	@Test
	public void testXReportHead() {
		// Head and body datamarts, such as XReportHead and XReport or CashJournalHead and
		// CashJournal, are checked in separate tests. A failure in one is therefore reported on
		// its own, even if the other passes.
		XReportHeadDatamart instance = new XReportHeadDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestXReportHead();
	}

	@Test
	public void testCashJournalHead() {
		CashJournalHeadDatamart instance = new CashJournalHeadDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashJournalHead();
	}

	@Test
	public void testXReport() {
		XReportDatamart instance = new XReportDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestXReport();
	}

	@Test
	public void testCashJournal() {
		CashJournalDatamart instance = new CashJournalDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashJournal();
	}

	@Test
	public void testOrderHead() {
		OrderHeadDatamart instance = new OrderHeadDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestOrderHead();
	}

	@Test
	public void testCashSlipHeadReceipt() {
		CashSlipHeadReceiptDatamart instance = new CashSlipHeadReceiptDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashSlipHeadReceipt();
	}

	@Test
	public void testCashSlipHeadInvoice() {
		CashSlipHeadInvoiceDatamart instance = new CashSlipHeadInvoiceDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashSlipHeadInvoice();
	}

	@Test
	public void testCashSlip() {
		CashSlipDatamart instance = new CashSlipDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashSlip();
	}

	@Test
	public void testCashJournalNews() {
		// CashJournalNewsDatamart and CashJournalNewDatamart differ by one trailing s, which
		// carries into TestCashJournalNews and TestCashJournalNew. A test for either must keep
		// that letter in the class name, the Test call and the JUnit method name.
		CashJournalNewsDatamart instance = new CashJournalNewsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashJournalNews();
	}

	@Test
	public void testCashJournalNew() {
		CashJournalNewDatamart instance = new CashJournalNewDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashJournalNew();
	}

	@Test
	public void testoracleCustomer() {
		// A class name that starts in lower case is used as it stands. oracleCustomerDatamart
		// yields TestoracleCustomer, and the JUnit method testoracleCustomer gets no capital after
		// its prefix either.
		oracleCustomerDatamart instance = new oracleCustomerDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestoracleCustomer();
	}

	@Test
	public void testInvoiceCustomer() {
		InvoiceCustomerDatamart instance = new InvoiceCustomerDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestInvoiceCustomer();
	}

	@Test
	public void testSelectionType() {
		SelectionTypeDatamart instance = new SelectionTypeDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSelectionType();
	}

	@Test
	public void testSelectionItem() {
		SelectionItemDatamart instance = new SelectionItemDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSelectionItem();
	}

	@Test
	public void testChangeReason() {
		ChangeReasonDatamart instance = new ChangeReasonDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestChangeReason();
	}

	@Test
	public void testCountry() {
		CountryDatamart instance = new CountryDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCountry();
	}

	@Test
	public void testAddress() {
		AddressDatamart instance = new AddressDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestAddress();
	}

	@Test
	public void testProducts() {
		ProductsDatamart instance = new ProductsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestProducts();
	}

	@Test
	public void testCashSlipParameter() {
		CashSlipParameterDatamart instance = new CashSlipParameterDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashSlipParameter();
	}

	@Test
	public void testCashScales() {
		CashScalesDatamart instance = new CashScalesDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCashScales();
	}

	@Test
	public void testExclusiveGroup() {
		ExclusiveGroupDatamart instance = new ExclusiveGroupDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestExclusiveGroup();
	}

	@Test
	public void testExclusiveCustomers() {
		ExclusiveCustomersDatamart instance = new ExclusiveCustomersDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestExclusiveCustomers();
	}

	@Test
	public void testExclusiveProducts() {
		ExclusiveProductsDatamart instance = new ExclusiveProductsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestExclusiveProducts();
	}

	@Test
	public void testProcessor() {
		ProcessorDatamart instance = new ProcessorDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestProcessor();
	}

	@Test
	public void testProcessingType() {
		ProcessingTypeDatamart instance = new ProcessingTypeDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestProcessingType();
	}

	@Test
	public void testSupplier() {
		SupplierDatamart instance = new SupplierDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSupplier();
	}

	@Test
	public void testSupplierProduct() {
		SupplierProductDatamart instance = new SupplierProductDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSupplierProduct();
	}

	@Test
	public void testdrawerBookings() {
		// drawerBookingsDatamart also begins in lower case, as do changeAnalysisDatamart and
		// slipPaymentsDatamart below. The same letter-for-letter rule applies, giving
		// TestdrawerBookings.
		drawerBookingsDatamart instance = new drawerBookingsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestdrawerBookings();
	}

	@Test
	public void testchangeAnalysis() {
		changeAnalysisDatamart instance = new changeAnalysisDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestchangeAnalysis();
	}

	@Test
	public void testSalesPayments() {
		SalesPaymentsDatamart instance = new SalesPaymentsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSalesPayments();
	}

	@Test
	public void testSalesPeriodDetails() {
		SalesPeriodDetailsDatamart instance = new SalesPeriodDetailsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSalesPeriodDetails();
	}

	@Test
	public void testSalesDetails() {
		SalesDetailsDatamart instance = new SalesDetailsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSalesDetails();
	}

	@Test
	public void testSalesGroups() {
		SalesGroupsDatamart instance = new SalesGroupsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSalesGroups();
	}

	@Test
	public void testDSFinSlips() {
		DSFinSlipsDatamart instance = new DSFinSlipsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDSFinSlips();
	}

	@Test
	public void testDSFinClosings() {
		DSFinClosingsDatamart instance = new DSFinClosingsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDSFinClosings();
	}

	@Test
	public void testDSFinExports() {
		DSFinExportsDatamart instance = new DSFinExportsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDSFinExports();
	}

	@Test
	public void testslipPayments() {
		slipPaymentsDatamart instance = new slipPaymentsDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestslipPayments();
	}

	@Test
	public void testSlipAnalysis() {
		SlipAnalysisDatamart instance = new SlipAnalysisDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestSlipAnalysis();
	}

	@Test
	public void testDrawerAnalysis() {
		DrawerAnalysisDatamart instance = new DrawerAnalysisDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestDrawerAnalysis();
	}

	@Test
	public void testCustomerAccount() {
		// CustomerAccountDatamart is the last class covered. Adding a datamart to the package does
		// not add a test, because each test here is written out by hand. A new class needs its own
		// method with the same three steps: construct, setUser, then the matching Test call.
		CustomerAccountDatamart instance = new CustomerAccountDatamart();
		instance.setUser(new User("Administrator"));
		instance.TestCustomerAccount();
	}
}
