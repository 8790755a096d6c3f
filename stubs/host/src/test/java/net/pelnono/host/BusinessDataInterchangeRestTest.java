package net.pelnono.host;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_Config_GarmebexDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestItemDto;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.junit.Test;

import de.garmebex.partner.PartnerServer;

/** The business data interchange as the start serves it, called over HTTP as the shop's other systems call it. */
public class BusinessDataInterchangeRestTest {

	@Test
	public void anOrderPlacementPostedOverHTTPStoresThePartnersReply() throws Exception {
		PartnerServer partner = new PartnerServer("shop", "secret", Files.createTempDirectory("partner"));
		partner.start(0, 0);
		Host.start();
		Server server = Host.serve(0);
		try {
			IDTOService<BID_Config_GarmebexDto> configs = DtoServiceAccess.getService(BID_Config_GarmebexDto.class);
			for (BID_Config_GarmebexDto old : configs.find(new Query(new LCompare.Equal("active", true)))) {
				old.setActive(false);
				configs.update(old);
			}
			BID_Config_GarmebexDto access = new BID_Config_GarmebexDto();
			access.setActive(true);
			access.setPartner("Garmebex");
			access.setGarmebexPushWebserviceURL(partner.getWebServiceURL());
			access.setGarmebexPushUsername("shop");
			configs.update(access);

			long ccid = System.currentTimeMillis();
			BID_OrderPlacementRequestDto order = new BID_OrderPlacementRequestDto();
			order.setCcid(ccid);
			order.setCustomerGLN(4099999000001L);
			order.setSupplierId(1001);
			order.setCustomerOrderNumber("B-" + ccid);
			DtoServiceAccess.getService(BID_OrderPlacementRequestDto.class).update(order);
			BID_OrderPlacementRequestItemDto item = new BID_OrderPlacementRequestItemDto();
			item.setCcid(ccid);
			item.setCustomerOrderNumber("B-" + ccid);
			item.setCustomerItemNumber(1);
			item.setSupplierProductId("P-1");
			item.setOrderQuantity(new BigDecimal("4"));
			DtoServiceAccess.getService(BID_OrderPlacementRequestItemDto.class).update(item);

			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + port + "/rest/bdi/postOrderPlacement?ccid=" + ccid)
					.openConnection();
			post.setRequestMethod("POST");
			assertEquals(200, post.getResponseCode());
			List<BID_OrderPlacementReplyDto> confirmed = new ArrayList<>(
					DtoServiceAccess.getService(BID_OrderPlacementReplyDto.class).find(new Query(new LCompare.Equal("ccid", ccid))));
			assertEquals(1, confirmed.size());
			assertEquals("B-" + ccid, confirmed.get(0).getCustomerOrderNumber());
			assertEquals(0, new BigDecimal("4").compareTo(confirmed.get(0).getConfirmedQuantity()));
		} finally {
			server.stop();
			partner.stop();
		}
	}
}
