package net.pelnono.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Iterator;

import net.pelnono.app.bdi.ex.model.dtos.BID_Config_GarmebexDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SupplierDto;
import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.tables.SuppliersTableGrid;
import net.pelnono.app.bdi.ex.webservice.BIDManager;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.standin.DtoDialog;
import org.junit.Test;

import com.vaadin.ui.AbstractField;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.VerticalLayout;

import de.garmebex.partner.PartnerServer;

/** The B2B access data entered in their perspective's dialog, and a download started from a bdi table's toolbar. */
public class InterchangeTest {

	@Test
	public void theAccessDataAreSavedInTheDialogAndTheSuppliersToolbarDownloadsWithThem() throws Exception {
		Path work = Files.createTempDirectory("b2b");
		PartnerServer partner = new PartnerServer("shop", "secret", work.resolve("ftp"));
		partner.load(Path.of("../partner/data"));
		partner.start(0, 0);
		try {
			Host host = Host.start();
			DtoDialog dialog = host.openDialog("net.pelnono.app.bdi.ex.model.perspectives.AccessDataInterfacesPerspective_Garmebex");
			field(dialog, "active").setValue(true);
			field(dialog, "garmebexWebserviceURL").setValue(partner.getWebServiceURL() + "/");
			field(dialog, "garmebexUsername").setValue("shop");
			field(dialog, "garmebexPassword").setValue("secret");
			button(dialog, "saveItem").click();
			assertFalse(dialog.isNew() || dialog.isDirty());
			BID_Config_GarmebexDto stored = DtoServiceAccess.getService(BID_Config_GarmebexDto.class)
					.find(new Query(new LCompare.Equal("active", true))).iterator().next();
			assertEquals("shop", stored.getGarmebexUsername());

			VerticalLayout parent = new VerticalLayout();
			host.open(SuppliersTableGrid.class, parent);
			button(parent, "doSuppliersDownloadComplete").click();
			Collection<BID_SupplierDto> suppliers = DtoServiceAccess.getService(BID_SupplierDto.class)
					.find(new Query(new LCompare.Equal("supplierId", 1002L)));
			assertEquals("Spielwaren Sued", suppliers.iterator().next().getName1());
			OSInterchangeHeadDto head = BIDManager.getService().getLastSuccessfulJournalEntry("SUPPLIER", null);
			assertEquals(EInterchangeStatus.dataPersisted, head.getStatus());
			assertEquals(partner.getWebServiceURL() + "/api/v1.0/Supplier", head.getRequestURL());
		} finally {
			partner.stop();
		}
	}

	@SuppressWarnings("unchecked")
	private static AbstractField<Object> field(Component parent, String caption) {
		return (AbstractField<Object>) find(parent, component -> caption.equals(component.getCaption()));
	}

	private static Button button(Component parent, String command) {
		return (Button) find(parent, component -> component instanceof Button && component.getId() != null
				&& component.getId().endsWith("." + command));
	}

	private static Component find(Component parent, java.util.function.Predicate<Component> test) {
		if (test.test(parent)) {
			return parent;
		}
		if (parent instanceof HasComponents) {
			for (Iterator<Component> children = ((HasComponents) parent).iterator(); children.hasNext();) {
				Component found = find(children.next(), test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
