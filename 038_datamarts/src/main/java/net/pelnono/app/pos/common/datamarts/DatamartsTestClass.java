/*
 * Runs one JUnit test per datamart class in this package, and every test follows the same three
 * steps: create a new datamart, give it a User built with the name "Administrator", then call that
 * datamart's own Test method. The test methods make no assertions of their own, so a test fails
 * only when the constructor, setUser or the Test call throws. Each test builds its own objects and
 * keeps nothing afterwards, so any test can run alone and in whatever order the runner picks.
 */
package net.pelnono.app.pos.common.datamarts;

import org.eclipse.osbp.user.User;
import org.junit.Test;

/**
 * Has no fields and no setup or teardown methods, so everything a test needs is built inside its
 * own body and nothing is carried from one test to the next.
 */
public class DatamartsTestClass {

	

	
	@Test
	public void testCustomerOrder()
	{
		// A new datamart per test means the user set on it cannot leak into any other test, even
		// if the runner reuses threads or changes the order.
		CustomerOrderDatamart testObject = new CustomerOrderDatamart();
		// Every test builds its own User with the same name, so changing the name here affects
		// only this test; a shared change would have to be repeated in each method.
		User user = new User("Administrator");
		// The user is handed over before the Test call; swapping these two calls would run the
		// Test method before setUser has been called on the datamart.
		testObject.setUser(user);
		// Any exception thrown here fails the test, and any value the call returns is ignored, so
		// the outcome depends only on whether the call completes.
		testObject.TestCustomerOrder();
	}
	
	
	/**
	 * Same three steps as the first test; in every test the Test method's name is the datamart
	 * class name with "Datamart" removed and "Test" put in front, which is how to derive the call
	 * when adding a new one.
	 */
	@Test
	public void testTaskInfo()
	{
		TaskInfoDatamart testObject = new TaskInfoDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestTaskInfo();
	}
	
	
	@Test
	public void testPluGroup()
	{
		PluGroupDatamart testObject = new PluGroupDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestPluGroup();
	}
	
	
	@Test
	public void testPriceGroup()
	{
		PriceGroupDatamart testObject = new PriceGroupDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestPriceGroup();
	}
	
	
	@Test
	public void testRebateGroup()
	{
		RebateGroupDatamart testObject = new RebateGroupDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestRebateGroup();
	}
	
	
	/**
	 * Follows the same shape; only the datamart class and the matching Test method change, so a
	 * copy of any test with those two names replaced adds a new case.
	 */
	@Test
	public void testPriceType()
	{
		PriceTypeDatamart testObject = new PriceTypeDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestPriceType();
	}
	
	
	@Test
	public void testSalesTaxCode()
	{
		SalesTaxCodeDatamart testObject = new SalesTaxCodeDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestSalesTaxCode();
	}
	
	
	@Test
	public void testSalesTax()
	{
		SalesTaxDatamart testObject = new SalesTaxDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestSalesTax();
	}
	
	
	@Test
	public void testCurrency()
	{
		CurrencyDatamart testObject = new CurrencyDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCurrency();
	}
	
	
	/**
	 * Each datamart type appears in exactly one test here, so a failure report names the datamart
	 * directly through the test method's name.
	 */
	@Test
	public void testUnits()
	{
		UnitsDatamart testObject = new UnitsDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestUnits();
	}
	
	
	@Test
	public void testPriceLeadCustomer()
	{
		PriceLeadCustomerDatamart testObject = new PriceLeadCustomerDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestPriceLeadCustomer();
	}
	
	
	@Test
	public void testCustomerId()
	{
		CustomerIdDatamart testObject = new CustomerIdDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCustomerId();
	}
	
	
	@Test
	public void testCustomerPrice()
	{
		CustomerPriceDatamart testObject = new CustomerPriceDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCustomerPrice();
	}
	
	
	@Test
	public void testCuBundlePrice()
	{
		CuBundlePriceDatamart testObject = new CuBundlePriceDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCuBundlePrice();
	}
	
	
	@Test
	public void testGroupPrice()
	{
		GroupPriceDatamart testObject = new GroupPriceDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestGroupPrice();
	}
	
	
	/**
	 * The names in this test are used as they stand; the test method, class and Test call all
	 * carry the same spelling, so renaming one means renaming all three.
	 */
	@Test
	public void testGundlePrice()
	{
		GundlePriceDatamart testObject = new GundlePriceDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestGundlePrice();
	}
	
	
	@Test
	public void testGroupRebate()
	{
		GroupRebateDatamart testObject = new GroupRebateDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestGroupRebate();
	}
	
	
	/**
	 * The cash drawer tests that follow each build their own datamart, so they do not depend on
	 * one another even though their class names share a prefix.
	 */
	@Test
	public void testCashDrawer()
	{
		CashDrawerDatamart testObject = new CashDrawerDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashDrawer();
	}
	
	
	@Test
	public void testCashDrawerDay()
	{
		CashDrawerDayDatamart testObject = new CashDrawerDayDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashDrawerDay();
	}
	
	
	@Test
	public void testCashDrawerClose()
	{
		CashDrawerCloseDatamart testObject = new CashDrawerCloseDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashDrawerClose();
	}
	
	
	@Test
	public void testCashDrawerCurrency()
	{
		CashDrawerCurrencyDatamart testObject = new CashDrawerCurrencyDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashDrawerCurrency();
	}
	
	
	@Test
	public void testCashDrawerSum()
	{
		CashDrawerSumDatamart testObject = new CashDrawerSumDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashDrawerSum();
	}
	
	
	@Test
	public void testCashDrawerPayment()
	{
		CashDrawerPaymentDatamart testObject = new CashDrawerPaymentDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashDrawerPayment();
	}
	
	
	/**
	 * The tests for the classes whose names start with M use the same pattern; nothing here tells
	 * them apart except the class and method names.
	 */
	@Test
	public void testMgtin()
	{
		MgtinDatamart testObject = new MgtinDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMgtin();
	}
	
	
	@Test
	public void testMplu()
	{
		MpluDatamart testObject = new MpluDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMplu();
	}
	
	
	@Test
	public void testMempty()
	{
		MemptyDatamart testObject = new MemptyDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMempty();
	}
	
	
	@Test
	public void testMbundle()
	{
		MbundleDatamart testObject = new MbundleDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMbundle();
	}
	
	
	@Test
	public void testMdependent()
	{
		MdependentDatamart testObject = new MdependentDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMdependent();
	}
	
	
	/**
	 * As in every other test, the User is created with a fixed name rather than read from
	 * configuration, so the run does not depend on the environment for that value.
	 */
	@Test
	public void testSystemProductType()
	{
		SystemProductTypeDatamart testObject = new SystemProductTypeDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestSystemProductType();
	}
	
	
	@Test
	public void testSystemProductReason()
	{
		SystemProductReasonDatamart testObject = new SystemProductReasonDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestSystemProductReason();
	}
	
	
	@Test
	public void testPositionSupplementType()
	{
		PositionSupplementTypeDatamart testObject = new PositionSupplementTypeDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestPositionSupplementType();
	}
	
	
	@Test
	public void testMandatorySupplementGroup()
	{
		MandatorySupplementGroupDatamart testObject = new MandatorySupplementGroupDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMandatorySupplementGroup();
	}
	
	
	@Test
	public void testMandatorySupplement()
	{
		MandatorySupplementDatamart testObject = new MandatorySupplementDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMandatorySupplement();
	}
	
	
	@Test
	public void testProductsMandatoryGroup()
	{
		ProductsMandatoryGroupDatamart testObject = new ProductsMandatoryGroupDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestProductsMandatoryGroup();
	}
	
	
	/**
	 * Like the rest, this test holds no assertion, so a datamart whose Test call returns normally
	 * passes regardless of what it produced.
	 */
	@Test
	public void testCustomersMandatoryGroup()
	{
		CustomersMandatoryGroupDatamart testObject = new CustomersMandatoryGroupDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCustomersMandatoryGroup();
	}
	
	
	@Test
	public void testSystemProduct()
	{
		SystemProductDatamart testObject = new SystemProductDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestSystemProduct();
	}
	
	
	@Test
	public void testExcludedPayMethod()
	{
		ExcludedPayMethodDatamart testObject = new ExcludedPayMethodDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestExcludedPayMethod();
	}
	
	
	@Test
	public void testCurrencies()
	{
		CurrenciesDatamart testObject = new CurrenciesDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCurrencies();
	}
	
	
	@Test
	public void testMcurrencyNames()
	{
		McurrencyNamesDatamart testObject = new McurrencyNamesDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestMcurrencyNames();
	}
	
	
	/**
	 * The underscore in this name is kept in the test method, the class and the Test call alike,
	 * matching the naming rule followed by every other test.
	 */
	@Test
	public void testProduct_class()
	{
		Product_classDatamart testObject = new Product_classDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestProduct_class();
	}
	
	
	/**
	 * The slip, claim and invoice tests from here to the end keep the same three steps, each
	 * against a different datamart class.
	 */
	@Test
	public void testCashSlip()
	{
		CashSlipDatamart testObject = new CashSlipDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashSlip();
	}
	
	
	@Test
	public void testClaim()
	{
		ClaimDatamart testObject = new ClaimDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestClaim();
	}
	
	
	@Test
	public void testCashClaim()
	{
		CashClaimDatamart testObject = new CashClaimDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestCashClaim();
	}
	
	
	@Test
	public void testSlipAsInvoice()
	{
		SlipAsInvoiceDatamart testObject = new SlipAsInvoiceDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestSlipAsInvoice();
	}
	
	
	@Test
	public void testClaimFromSlip()
	{
		ClaimFromSlipDatamart testObject = new ClaimFromSlipDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestClaimFromSlip();
	}
	
	
	/**
	 * The invoice-related tests that follow are independent; a failure in one does not stop the
	 * others from running.
	 */
	@Test
	public void testInvoice()
	{
		InvoiceDatamart testObject = new InvoiceDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestInvoice();
	}
	
	
	@Test
	public void testInvoiceTaxes()
	{
		InvoiceTaxesDatamart testObject = new InvoiceTaxesDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestInvoiceTaxes();
	}
	
	
	@Test
	public void testInvoicePositions()
	{
		InvoicePositionsDatamart testObject = new InvoicePositionsDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestInvoicePositions();
	}
	
	
	@Test
	public void testInvoicePayments()
	{
		InvoicePaymentsDatamart testObject = new InvoicePaymentsDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestInvoicePayments();
	}
	
	
	@Test
	public void testInvoiceSlip()
	{
		InvoiceSlipDatamart testObject = new InvoiceSlipDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestInvoiceSlip();
	}
	
	
	@Test
	public void testInvoiceCustomer()
	{
		InvoiceCustomerDatamart testObject = new InvoiceCustomerDatamart();
		User user = new User("Administrator");
		testObject.setUser(user);
		testObject.TestInvoiceCustomer();
	}
}
