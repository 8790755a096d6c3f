/*
 * Runs the tax code and product imports as the supply views' buttons start them, and checks both
 * the database and the file left in the Import folder. A good file is imported and deleted, and a
 * second file with a stored code's name updates that code. A file with a value that is not a
 * number fails, is reported once and stays in place. A run that finds no file detaches its
 * progress bar from the layout holding it.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.SalesTaxCode;
import net.pelnono.app.pos.common.entities.TaxIdTSE;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.junit.BeforeClass;
import org.junit.Test;

import com.vaadin.ui.VerticalLayout;

/** The POS imports of sales tax codes and products from XML, as the supply views' import buttons run them. */
public class TaxAndProductImportTest {
	private static Path dir;

	@BeforeClass
	public static void setUp() throws Exception {
		dir = InterchangeTestSetup.start();
	}

	/**
	 * Unlike the helpers in the other tests, this one does not assert success, because one test
	 * expects the run to fail; each caller checks isExecutionFailed itself.
	 */
	private static void runImport(WorkerThreadRunnable worker) {
		worker.setTenant(null);
		worker.setDeleteFileAfterImport(true);
		worker.setName(UUID.randomUUID().toString());
		worker.setDirection(IDataInterchange.Direction.IMPORT);
		worker.run();
		assertTrue(worker.isExecutionDone());
	}

	@Test
	public void importsSalesTaxCodesAndProducts() throws Exception {
		String tag = UUID.randomUUID().toString().substring(0, 8);
		InterchangeTestSetup.write("Import", "tax.xml", "<SalesTaxCodeList>"
				+ "<SalesTaxCode><name>full " + tag + "</name><acronym>A</acronym><idTSE>" + TaxIdTSE.values()[0].name() + "</idTSE></SalesTaxCode>"
				+ "<SalesTaxCode><name>reduced " + tag + "</name><acronym>B</acronym></SalesTaxCode>"
				+ "</SalesTaxCodeList>");
		Tax tax = new Tax();
		runImport(tax);
		assertFalse(tax.isExecutionFailed());
		List<SalesTaxCode> codes = InterchangeTestSetup.stored(SalesTaxCode.class, "acronym", "A");
		// Other tests also store codes with acronym A, so the list is searched for this tag's code
		// rather than read at index 0. The first TaxIdTSE constant is used, so the check holds
		// whatever that enum's names are.
		assertTrue(codes.stream().anyMatch(c -> c.getName().equals("full " + tag) && c.getIdTSE() == TaxIdTSE.values()[0]));
		assertEquals(1, InterchangeTestSetup.stored(SalesTaxCode.class, "name", "reduced " + tag).size());
		// With setDeleteFileAfterImport(true), a successful import removes tax.xml from the Import
		// folder.
		assertFalse("the imported file is deleted", Files.exists(dir.resolve("Import").resolve("tax.xml")));

		InterchangeTestSetup.write("Import", "product.xml", "<MproductList>"
				+ "<Mproduct><sku>" + tag + "</sku><product_name>Coffee</product_name><srp>2.5</srp><blocked>false</blocked></Mproduct>"
				+ "</MproductList>");
		Product product = new Product();
		runImport(product);
		assertFalse(product.isExecutionFailed());
		List<Mproduct> products = InterchangeTestSetup.stored(Mproduct.class, "sku", tag);
		assertEquals(1, products.size());
		assertEquals("Coffee", products.get(0).getProduct_name());
		assertEquals(2.5, products.get(0).getSrp(), 0.0001);
	}

	@Test
	public void aSecondImportUpdatesTheStoredTaxCodeOfTheSameNameWithWhatItSets() throws Exception {
		String tag = UUID.randomUUID().toString().substring(0, 8);
		InterchangeTestSetup.write("Import", "tax.xml", "<SalesTaxCodeList><SalesTaxCode><name>" + tag + "</name><acronym>A</acronym><extern>E1</extern>"
				+ "</SalesTaxCode></SalesTaxCodeList>");
		runImport(new Tax());
		// The second file sets only the acronym. The stored code then has B but keeps E1 in
		// extern, so a field the file leaves out is not cleared.
		InterchangeTestSetup.write("Import", "tax.xml", "<SalesTaxCodeList><SalesTaxCode><name>" + tag + "</name><acronym>B</acronym>"
				+ "</SalesTaxCode></SalesTaxCodeList>");
		runImport(new Tax());
		List<SalesTaxCode> codes = InterchangeTestSetup.stored(SalesTaxCode.class, "name", tag);
		// One code with the name shows that the second import updated the first rather than adding
		// a copy.
		assertEquals(1, codes.size());
		assertEquals("B", codes.get(0).getAcronym());
		assertEquals("E1", codes.get(0).getExtern());
	}

	@Test
	public void aProductFileWithAWrongNumberIsReportedAndKept() throws Exception {
		String tag = UUID.randomUUID().toString().substring(0, 8);
		InterchangeTestSetup.write("Import", "product.xml", "<MproductList>"
				+ "<Mproduct><sku>" + tag + "</sku><product_name>Tea</product_name><srp>2,5O</srp></Mproduct>"
				+ "</MproductList>");
		Product product = new Product();
		runImport(product);
		assertTrue(product.isExecutionFailed());
		assertEquals(1, product.getExceptions().size());
		assertTrue("the file stays for correction", Files.exists(dir.resolve("Import").resolve("product.xml")));
		assertTrue(InterchangeTestSetup.stored(Mproduct.class, "sku", tag).isEmpty());
		// The kept file is removed here so that later tests reading product.xml do not pick it up.
		Files.delete(dir.resolve("Import").resolve("product.xml"));
	}

	@Test
	public void anImportWithoutFileTakesItsProgressBarOff() throws Exception {
		Files.deleteIfExists(dir.resolve("Import").resolve("product.xml"));
		Product product = new Product();
		// The progress bar area is first put into a layout, so that a run which finds no file can
		// be seen taking it out again.
		new VerticalLayout().addComponent(product.getProgressBarArea());
		product.setDirection(IDataInterchange.Direction.IMPORT);
		product.run();
		assertNull(product.getProgressBarArea().getParent());
	}
}
