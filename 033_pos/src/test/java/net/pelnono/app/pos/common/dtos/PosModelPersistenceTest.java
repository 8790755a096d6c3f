/*
 * Runs the model's DTO services against the test persistence settings: a class-level setup starts
 * the platform once, and each test then writes DTOs through DtoServiceAccess services and reads
 * them back by id or by query. The slip test stores in reference order (store, register, slip),
 * changes positions in one update, and deletes the positions before their slip. The rebate test
 * writes entities with a plain EntityManager and then queries them through the DTO service by
 * their foreign-key property. The system product tests check how a product without a type reads
 * back and how a reason of such a product resolves its description.
 */
package net.pelnono.app.pos.common.dtos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.MpayFreeRebate;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.ModelServices;
import org.eclipse.osbp.standin.Platform;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Stores, reads back, changes and deletes a cash slip with its register reference and its
 * positions through the model's DTO services and mappers, on H2; and finds the pay-free rebates
 * that an import hung on a price row the way the POS looks them up.
 */
public class PosModelPersistenceTest {

	/**
	 * Runs once for the class; the settings path is set before the platform is registered and
	 * started, so it is in place when the platform starts.
	 */
	@BeforeClass
	public static void startModel() {
		System.setProperty("osbp.persistence.settings", "src/test/resources/persistence-units-test.properties");
		ModelServices.register(Platform.get());
		Platform.get().start("net.pelnono.app.pos.common");
	}

	/**
	 * Position numbers sorted ascending (sort(null) uses natural order), so the assertions do not
	 * depend on the order in which the service returns positions.
	 */
	private static List<Integer> nums(CashSlipDto slip) {
		List<Integer> nums = new ArrayList<>();
		for (CashPositionDto position : slip.getPositions()) {
			nums.add(position.getNum());
		}
		nums.sort(null);
		return nums;
	}

	@Test
	public void storesReadsChangesAndDeletesASlipWithItsPositions() throws Exception {
		IDTOService<MstoreDto> stores = DtoServiceAccess.getService(MstoreDto.class);
		IDTOService<CashRegisterDto> registers = DtoServiceAccess.getService(CashRegisterDto.class);
		IDTOService<CashSlipDto> slips = DtoServiceAccess.getService(CashSlipDto.class);

		// Store and register are stored before the slip, so the slip points at a register, and the
		// register at a store, that already exist.
		MstoreDto store = new MstoreDto();
		store.setStore_number(12);
		store.setStore_name("Mitte");
		stores.update(store);
		CashRegisterDto register = new CashRegisterDto();
		register.setNum("7");
		register.setAcronym("K7");
		register.setStore(store);
		registers.update(register);

		CashSlipDto slip = new CashSlipDto();
		slip.setSerial(4711);
		slip.setRegister(register);
		// Two positions numbered 1 and 2, each with quantity 2.0.
		for (int num = 1; num <= 2; num++) {
			CashPositionDto position = new CashPositionDto();
			position.setNum(num);
			position.setQuantity(2.0);
			slip.addToPositions(position);
		}
		slips.update(slip);

		CashSlipDto read = slips.get(slip.getId());
		assertNotNull(read);
		assertEquals(4711L, read.getSerial());
		assertEquals("K7", read.getRegister().getAcronym());
		assertEquals("Mitte", read.getRegister().getStore().getStore_name());
		// The expected barcode is serial 4711 zero-padded to 11 digits, register number "7" padded
		// to 3 and store number 12 padded to 6.
		assertEquals("00000004711" + "007" + "000012", read.getBarcode());
		assertEquals(List.of(1, 2), nums(read));

		// Three changes go into one update: the serial, the removal of position 1 and the addition
		// of position 3, so the read-back must show positions 2 and 3.
		read.setSerial(4712);
		CashPositionDto dropped = null;
		for (CashPositionDto position : read.getPositions()) {
			if (position.getNum() == 1) {
				dropped = position;
			}
		}
		read.removeFromPositions(dropped);
		CashPositionDto added = new CashPositionDto();
		added.setNum(3);
		read.addToPositions(added);
		slips.update(read);

		CashSlipDto changed = slips.get(slip.getId());
		assertEquals(4712L, changed.getSerial());
		assertEquals(List.of(2, 3), nums(changed));

		// The slip owns its positions without cascading removal: they go first.
		IDTOService<CashPositionDto> positions = DtoServiceAccess.getService(CashPositionDto.class);
		// The loop walks a copy of the list, not the slip's own collection, while it deletes.
		for (CashPositionDto position : new ArrayList<>(changed.getPositions())) {
			positions.delete(position);
		}
		// The slip is read again and deleted only after its positions are gone.
		slips.delete(slips.get(slip.getId()));
		assertNull(slips.get(slip.getId()));
		assertNull(positions.get(added.getId()));
		// Deleting the slip leaves the register it referenced in place.
		assertNotNull(registers.get(register.getId()));
	}

	@Test
	public void findsThePayFreeRebatesOfAnImportedPriceRowByItsId() throws Exception {
		// Plain JPA on the "businessdata" unit writes the rows directly, past the DTO mappers, as
		// an import does.
		EntityManager em = Platform.get().service(IPersistenceService.class).getEntityManagerFactory("businessdata")
				.createEntityManager();
		McustomerPrice price = new McustomerPrice();
		MpayFreeRebate rebate = new MpayFreeRebate();
		rebate.setPay(3);
		rebate.setFree(1);
		price.addToPayfrees(rebate);
		em.getTransaction().begin();
		// Both entities are persisted in one transaction; the rebate is persisted explicitly
		// besides being added to the price.
		em.persist(price);
		em.persist(rebate);
		em.getTransaction().commit();
		em.close();

		IDTOService<MpayFreeRebateDto> rebates = DtoServiceAccess.getService(MpayFreeRebateDto.class);
		// The filter compares the "price_id" property with the id JPA assigned; the returned
		// collection is copied into a list for indexed access.
		List<MpayFreeRebateDto> found = new ArrayList<>(rebates.find(new Query(new LCompare.Equal("price_id", price.getId()))));
		assertEquals(1, found.size());
		assertEquals(3.0, found.get(0).getPay(), 0.0);
	}

	@Test
	public void readsASystemProductWhoseTypeIsEmpty() throws Exception {
		// an import leaves the type empty where its key names no type
		IDTOService<SystemproductDto> systemproducts = DtoServiceAccess.getService(SystemproductDto.class);
		SystemproductDto systemproduct = new SystemproductDto();
		systemproduct.setButtonCaption("Pfand");
		systemproducts.update(systemproduct);

		SystemproductDto read = systemproducts.get(systemproduct.getId());
		assertEquals("Pfand", read.getButtonCaption());
		// A product stored without a type reads back with an empty name, not null.
		assertEquals("", read.getDkname());
	}

	@Test
	public void describesAReasonOfASystemProductWhoseTypeIsEmpty() throws Exception {
		SystemproductDto systemproduct = new SystemproductDto();
		DtoServiceAccess.getService(SystemproductDto.class).update(systemproduct);
		ChangeReasonDto breakage = new ChangeReasonDto();
		breakage.setReason("Bruch");
		DtoServiceAccess.getService(ChangeReasonDto.class).update(breakage);
		IDTOService<SystemproductReasonDto> reasons = DtoServiceAccess.getService(SystemproductReasonDto.class);
		SystemproductReasonDto reason = new SystemproductReasonDto();
		reason.setSystemproduct(systemproduct);
		reason.setReason(breakage);
		reasons.update(reason);

		// The description comes from the linked change reason even though the system product has
		// no type.
		assertEquals("Bruch", reasons.get(reason.getId()).getDescriptn());
	}
}
