/*
 * Copies a Cashier between its entity and dto forms in both directions inside one MappingContext,
 * which caches already-mapped objects under hash keys. mapToDTO registers the dto before any field
 * is mapped. It then lets the base mapper fill inherited fields, copies the names, password,
 * permission flags and the price limit, and resolves the single drawer reference through a child
 * mapper. mapToEntity runs the same steps the other way. It also applies added and removed
 * children of three contained lists onto the entity, and resolves the drawer from the context
 * cache, then the entity manager, then a new entity. Both directions throw when the context is
 * null, and the child-mapping steps throw when no child mapper is found.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerCashierDto;
import net.pelnono.app.pos.backoffice.dtos.CashDrawerDto;
import net.pelnono.app.pos.backoffice.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.backoffice.dtos.CashierDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawer;
import net.pelnono.app.pos.backoffice.entities.CashDrawerCashier;
import net.pelnono.app.pos.backoffice.entities.CashRegisterDrawers;
import net.pelnono.app.pos.backoffice.entities.Cashier;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters let subclasses narrow the dto and entity types, though the overrides below
 * work on plain CashierDto and Cashier.
 */
public class CashierDtoMapper<DTO extends CashierDto, ENTITY extends Cashier>
		 extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Cashier createEntity() {
		return new Cashier();
	}

	@Override
	public CashierDto createDto() {
		return new CashierDto();
	}

	@Override
	public void mapToDTO(CashierDto dto, Cashier entity, MappingContext context) {

		// Checked first, so a null context fails before anything is registered or copied.
		if (context == null)
			throw new IllegalArgumentException("Please pass a context!");

		// The dto is registered under the entity's hash before any field is mapped. A nested
		// mapping that leads back to this cashier, looked up through context.get as toDto_drawer
		// does, then finds this dto instead of building a second one.
		context.register(createDtoHash(entity), dto);

		// Inherited fields are mapped by the base mapper before the cashier's own fields.
		super.mapToDTO(dto, entity, context);

		dto.setName(toDto_name(entity, context));
		dto.setFirstName(toDto_firstName(entity, context));
		dto.setLastName(toDto_lastName(entity, context));
		// The password is copied as a plain string, with no transformation in either direction.
		dto.setPassword(toDto_password(entity, context));
		dto.setReturn_authorized(toDto_return_authorized(entity, context));
		dto.setNegate_authorized(toDto_negate_authorized(entity, context));
		dto.setRevert_authorized(toDto_revert_authorized(entity, context));
		dto.setDrawer_authorized(toDto_drawer_authorized(entity, context));
		dto.setPrice_authorized(toDto_price_authorized(entity, context));
		// Unlike its neighbours this value is a double, not a boolean flag.
		dto.setPricelim_authorized(toDto_pricelim_authorized(entity, context));
		dto.setRebate_authorized(toDto_rebate_authorized(entity, context));
		dto.setAuthorizing_authorized(toDto_authorizing_authorized(entity, context));
		dto.setX_total_authorized(toDto_x_total_authorized(entity, context));
		dto.setX_single_authorized(toDto_x_single_authorized(entity, context));
		dto.setMulticlose_authorized(toDto_multiclose_authorized(entity, context));
		dto.setDeposit_authorized(toDto_deposit_authorized(entity, context));
		dto.setWithdrawal_authorized(toDto_withdrawal_authorized(entity, context));
		dto.setCredit_authorized(toDto_credit_authorized(entity, context));
		dto.setRefund_authorized(toDto_refund_authorized(entity, context));
		dto.setInvert_authorized(toDto_invert_authorized(entity, context));
		dto.setBill_authorized(toDto_bill_authorized(entity, context));
		// Only the single drawer reference is set on the dto; the three child lists are not filled
		// by mapToDTO.
		dto.setDrawer(toDto_drawer(entity, context));
	}

	@Override
	public void mapToEntity(CashierDto dto, Cashier entity, MappingContext context) {

		if (context == null)
			throw new IllegalArgumentException("Please pass a context!");

		// The entity is registered under a key computed from the dto, so a nested lookup for this
		// same cashier during the steps below gets this instance back.
		context.register(createEntityHash(dto), entity);
		// The dto is also recorded as mapping root under the same key.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		entity.setName(toEntity_name(dto, entity, context));
		entity.setFirstName(toEntity_firstName(dto, entity, context));
		entity.setLastName(toEntity_lastName(dto, entity, context));
		entity.setPassword(toEntity_password(dto, entity, context));
		entity.setReturn_authorized(toEntity_return_authorized(dto, entity, context));
		entity.setNegate_authorized(toEntity_negate_authorized(dto, entity, context));
		entity.setRevert_authorized(toEntity_revert_authorized(dto, entity, context));
		entity.setDrawer_authorized(toEntity_drawer_authorized(dto, entity, context));
		entity.setPrice_authorized(toEntity_price_authorized(dto, entity, context));
		entity.setPricelim_authorized(toEntity_pricelim_authorized(dto, entity, context));
		entity.setRebate_authorized(toEntity_rebate_authorized(dto, entity, context));
		entity.setAuthorizing_authorized(toEntity_authorizing_authorized(dto, entity, context));
		entity.setX_total_authorized(toEntity_x_total_authorized(dto, entity, context));
		entity.setX_single_authorized(toEntity_x_single_authorized(dto, entity, context));
		entity.setMulticlose_authorized(toEntity_multiclose_authorized(dto, entity, context));
		entity.setDeposit_authorized(toEntity_deposit_authorized(dto, entity, context));
		entity.setWithdrawal_authorized(toEntity_withdrawal_authorized(dto, entity, context));
		entity.setCredit_authorized(toEntity_credit_authorized(dto, entity, context));
		entity.setRefund_authorized(toEntity_refund_authorized(dto, entity, context));
		entity.setInvert_authorized(toEntity_invert_authorized(dto, entity, context));
		entity.setBill_authorized(toEntity_bill_authorized(dto, entity, context));
		// These three calls change the entity's lists in place, so their return values are
		// ignored.
		toEntity_drawers(dto, entity, context);
		toEntity_cashierdrawers(dto, entity, context);
		toEntity_registerdrawers(dto, entity, context);
		// The drawer reference is resolved last, after the child lists have been applied.
		entity.setDrawer(toEntity_drawer(dto, entity, context));
	}

	/**
	 * Returns the entity's value unchanged, and the context is not read. Every scalar toDto_ and
	 * toEntity_ method below has this shape, and since each is protected a subclass can override
	 * the conversion of one field.
	 */
	protected String toDto_name(Cashier in, MappingContext context) {

		String _name = in.getName();
		return _name;
	}

	/**
	 * On the entity side parentEntity and context are passed along but not used by these scalar
	 * copies.
	 */
	protected String toEntity_name(CashierDto in, Cashier parentEntity,
			MappingContext context) {

		String _name = in.getName();
		return _name;
	}

	protected String toDto_firstName(Cashier in, MappingContext context) {

		String _firstName = in.getFirstName();
		return _firstName;
	}

	protected String toEntity_firstName(CashierDto in, Cashier parentEntity,
			MappingContext context) {

		String _firstName = in.getFirstName();
		return _firstName;
	}

	protected String toDto_lastName(Cashier in, MappingContext context) {

		String _lastName = in.getLastName();
		return _lastName;
	}

	protected String toEntity_lastName(CashierDto in, Cashier parentEntity,
			MappingContext context) {

		String _lastName = in.getLastName();
		return _lastName;
	}

	protected String toDto_password(Cashier in, MappingContext context) {

		String _password = in.getPassword();
		return _password;
	}

	protected String toEntity_password(CashierDto in, Cashier parentEntity,
			MappingContext context) {

		String _password = in.getPassword();
		return _password;
	}

	/**
	 * The flag methods return primitive boolean, so the value mapped is whatever the getter
	 * yields.
	 */
	protected boolean toDto_return_authorized(Cashier in, MappingContext context) {

		boolean _return_authorized = in.getReturn_authorized();
		return _return_authorized;
	}

	protected boolean toEntity_return_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _return_authorized = in.getReturn_authorized();
		return _return_authorized;
	}

	protected boolean toDto_negate_authorized(Cashier in, MappingContext context) {

		boolean _negate_authorized = in.getNegate_authorized();
		return _negate_authorized;
	}

	protected boolean toEntity_negate_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _negate_authorized = in.getNegate_authorized();
		return _negate_authorized;
	}

	protected boolean toDto_revert_authorized(Cashier in, MappingContext context) {

		boolean _revert_authorized = in.getRevert_authorized();
		return _revert_authorized;
	}

	protected boolean toEntity_revert_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _revert_authorized = in.getRevert_authorized();
		return _revert_authorized;
	}

	protected boolean toDto_drawer_authorized(Cashier in, MappingContext context) {

		boolean _drawer_authorized = in.getDrawer_authorized();
		return _drawer_authorized;
	}

	protected boolean toEntity_drawer_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _drawer_authorized = in.getDrawer_authorized();
		return _drawer_authorized;
	}

	protected boolean toDto_price_authorized(Cashier in, MappingContext context) {

		boolean _price_authorized = in.getPrice_authorized();
		return _price_authorized;
	}

	protected boolean toEntity_price_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _price_authorized = in.getPrice_authorized();
		return _price_authorized;
	}

	/**
	 * The price limit travels as a double, so there is no rounding or conversion in either
	 * direction.
	 */
	protected double toDto_pricelim_authorized(Cashier in, MappingContext context) {

		double _pricelim_authorized = in.getPricelim_authorized();
		return _pricelim_authorized;
	}

	protected double toEntity_pricelim_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		double _pricelim_authorized = in.getPricelim_authorized();
		return _pricelim_authorized;
	}

	protected boolean toDto_rebate_authorized(Cashier in, MappingContext context) {

		boolean _rebate_authorized = in.getRebate_authorized();
		return _rebate_authorized;
	}

	protected boolean toEntity_rebate_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _rebate_authorized = in.getRebate_authorized();
		return _rebate_authorized;
	}

	protected boolean toDto_authorizing_authorized(Cashier in,
			MappingContext context) {

		boolean _authorizing_authorized = in.getAuthorizing_authorized();
		return _authorizing_authorized;
	}

	protected boolean toEntity_authorizing_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _authorizing_authorized = in.getAuthorizing_authorized();
		return _authorizing_authorized;
	}

	protected boolean toDto_x_total_authorized(Cashier in, MappingContext context) {

		boolean _x_total_authorized = in.getX_total_authorized();
		return _x_total_authorized;
	}

	protected boolean toEntity_x_total_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _x_total_authorized = in.getX_total_authorized();
		return _x_total_authorized;
	}

	protected boolean toDto_x_single_authorized(Cashier in, MappingContext context) {

		boolean _x_single_authorized = in.getX_single_authorized();
		return _x_single_authorized;
	}

	protected boolean toEntity_x_single_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _x_single_authorized = in.getX_single_authorized();
		return _x_single_authorized;
	}

	protected boolean toDto_multiclose_authorized(Cashier in,
			MappingContext context) {

		boolean _multiclose_authorized = in.getMulticlose_authorized();
		return _multiclose_authorized;
	}

	protected boolean toEntity_multiclose_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _multiclose_authorized = in.getMulticlose_authorized();
		return _multiclose_authorized;
	}

	protected boolean toDto_deposit_authorized(Cashier in, MappingContext context) {

		boolean _deposit_authorized = in.getDeposit_authorized();
		return _deposit_authorized;
	}

	protected boolean toEntity_deposit_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _deposit_authorized = in.getDeposit_authorized();
		return _deposit_authorized;
	}

	protected boolean toDto_withdrawal_authorized(Cashier in,
			MappingContext context) {

		boolean _withdrawal_authorized = in.getWithdrawal_authorized();
		return _withdrawal_authorized;
	}

	protected boolean toEntity_withdrawal_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _withdrawal_authorized = in.getWithdrawal_authorized();
		return _withdrawal_authorized;
	}

	protected boolean toDto_credit_authorized(Cashier in, MappingContext context) {

		boolean _credit_authorized = in.getCredit_authorized();
		return _credit_authorized;
	}

	protected boolean toEntity_credit_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _credit_authorized = in.getCredit_authorized();
		return _credit_authorized;
	}

	protected boolean toDto_refund_authorized(Cashier in, MappingContext context) {

		boolean _refund_authorized = in.getRefund_authorized();
		return _refund_authorized;
	}

	protected boolean toEntity_refund_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _refund_authorized = in.getRefund_authorized();
		return _refund_authorized;
	}

	protected boolean toDto_invert_authorized(Cashier in, MappingContext context) {

		boolean _invert_authorized = in.getInvert_authorized();
		return _invert_authorized;
	}

	protected boolean toEntity_invert_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _invert_authorized = in.getInvert_authorized();
		return _invert_authorized;
	}

	protected boolean toDto_bill_authorized(Cashier in, MappingContext context) {

		boolean _bill_authorized = in.getBill_authorized();
		return _bill_authorized;
	}

	protected boolean toEntity_bill_authorized(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		boolean _bill_authorized = in.getBill_authorized();
		return _bill_authorized;
	}

	/**
	 * Always returns null: contained drawers are not turned into dtos on this path.
	 */
	protected List<CashDrawerDto> toDto_drawers(Cashier in, MappingContext context) {

		// containment reference (internalObjects)
		// -> do not create Dtos
		return null;
	}

	/**
	 * Applies the dto's drawer list onto the entity. The list from internalGetDrawers is cast to
	 * IEntityMappingList, which maps its changes through the child mapper. Each added child goes
	 * through addToDrawers and each removed one through internalRemoveFromDrawers. If the list is
	 * not an IEntityMappingList, the cast throws ClassCastException.
	 */
	protected List<CashDrawer> toEntity_drawers(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		// mapper of my entity
		IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(
				CashDrawerDto.class, CashDrawer.class);
		// A missing mapper for CashDrawerDto to CashDrawer ends the whole mapping with an
		// exception rather than silently skipping the list.
		if (mapper != null) {

			IEntityMappingList<CashDrawerDto> childsList = (IEntityMappingList<CashDrawerDto>) in
					.internalGetDrawers();

			// applies added and removed children to the parent entity

			childsList
					.mapToEntity(
							mapper,
							child -> parentEntity.addToDrawers((CashDrawer) child),
							child -> parentEntity
									.internalRemoveFromDrawers((CashDrawer) child));

		} else {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The caller in mapToEntity discards the result, because the work is done through the add
		// and remove callbacks.
		return null; // the list itself is not needed
	}

	protected List<CashDrawerCashierDto> toDto_cashierdrawers(Cashier in,
			MappingContext context) {

		// containment reference (internalObjects)
		// -> do not create Dtos
		return null;
	}

	/**
	 * Same pattern as toEntity_drawers, applied to the cashier-drawer children through
	 * addToCashierdrawers and internalRemoveFromCashierdrawers.
	 */
	protected List<CashDrawerCashier> toEntity_cashierdrawers(
			CashierDto in, Cashier parentEntity, MappingContext context) {

		// mapper of my entity
		IMapper<CashDrawerCashierDto, CashDrawerCashier> mapper = getToEntityMapper(
				CashDrawerCashierDto.class, CashDrawerCashier.class);
		if (mapper != null) {

			IEntityMappingList<CashDrawerCashierDto> childsList = (IEntityMappingList<CashDrawerCashierDto>) in
					.internalGetCashierdrawers();

			// applies added and removed children to the parent entity

			childsList
					.mapToEntity(
							mapper,
							child -> parentEntity
									.addToCashierdrawers((CashDrawerCashier) child),
							child -> parentEntity
									.internalRemoveFromCashierdrawers((CashDrawerCashier) child));

		} else {
			throw new IllegalStateException("Mapper must not be null!");
		}

		return null; // the list itself is not needed
	}

	protected List<CashRegisterDrawersDto> toDto_registerdrawers(Cashier in,
			MappingContext context) {

		// containment reference (internalObjects)
		// -> do not create Dtos
		return null;
	}

	/**
	 * Same pattern again for the register-drawer children, through addToRegisterdrawers and
	 * internalRemoveFromRegisterdrawers.
	 */
	protected List<CashRegisterDrawers> toEntity_registerdrawers(
			CashierDto in, Cashier parentEntity, MappingContext context) {

		// mapper of my entity
		IMapper<CashRegisterDrawersDto, CashRegisterDrawers> mapper = getToEntityMapper(
				CashRegisterDrawersDto.class, CashRegisterDrawers.class);
		if (mapper != null) {

			IEntityMappingList<CashRegisterDrawersDto> childsList = (IEntityMappingList<CashRegisterDrawersDto>) in
					.internalGetRegisterdrawers();

			// applies added and removed children to the parent entity

			childsList
					.mapToEntity(
							mapper,
							child -> parentEntity
									.addToRegisterdrawers((CashRegisterDrawers) child),
							child -> parentEntity
									.internalRemoveFromRegisterdrawers((CashRegisterDrawers) child));

		} else {
			throw new IllegalStateException("Mapper must not be null!");
		}

		return null; // the list itself is not needed
	}

	/**
	 * Returns null when the cashier has no drawer. Otherwise the dto comes from the context if one
	 * was already mapped for that drawer, or from a fresh mapping. For example, if two cashiers
	 * share one drawer, the second call finds the first call's dto under the same hash and returns
	 * it.
	 */
	protected CashDrawerDto toDto_drawer(Cashier in, MappingContext context) {

		CashDrawerDto dto = null;

		if (in.getDrawer() != null) {
			// The mapper is looked up by the drawer's runtime class, so a subclass of CashDrawer
			// can get its own mapper.
			IMapper<CashDrawerDto, CashDrawer> mapper = getToDtoMapper(
					CashDrawerDto.class, in.getDrawer().getClass());
			if (mapper != null) {

				dto = (CashDrawerDto) context.get(mapper.createDtoHash(in
						.getDrawer()));

				if (dto != null) {
					// In refresh mode a cached dto is mapped again from the entity, so it picks up
					// current values; otherwise it is returned as it stands.
					if (context.isRefresh()) {
						// map into existing dto
						mapper.mapToDTO(dto, in.getDrawer(), context);
					}

					return dto;
				}
				// The fresh mapping is bracketed by increaseLevel and decreaseLevel, so the level
				// is back where it was once this call returns.
				context.increaseLevel();
				dto = mapper.createDto();
				mapper.mapToDTO(dto, in.getDrawer(), context);
				context.decreaseLevel();
			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}

		}

		return dto;
	}

	/**
	 * Returns null when the dto has no drawer. Otherwise the entity is resolved in three steps:
	 * the context cache, then the entity manager by the dto's id, and only then a new entity.
	 */
	protected CashDrawer toEntity_drawer(CashierDto in,
			Cashier parentEntity, MappingContext context) {

		CashDrawer entity = null;

		if (in.getDrawer() != null) {
			IMapper<CashDrawerDto, CashDrawer> mapper = getToEntityMapper(
					in.getDrawer().getClass(), CashDrawer.class);
			if (mapper != null) {

				entity = (CashDrawer) context.get(mapper.createEntityHash(in
						.getDrawer()));

				if (entity != null) {
					return entity;
				}

				// Not in the cache, so the drawer is looked up by id; a found entity is reused as
				// is, and its fields are not overwritten from the dto.
				entity = (CashDrawer) context.findEntityByEntityManager(
						CashDrawer.class, in.getDrawer().getId());

				if (entity != null) {
					// The found entity is registered, so later references to the same drawer in
					// this mapping stop at the cache step.
					context.register(mapper.createEntityHash(in.getDrawer()),
							entity);
					return entity;
				}

				// Neither source has the drawer, so a new one is created and filled from the dto
				// through the child mapper.
				entity = mapper.createEntity();
				mapper.mapToEntity(in.getDrawer(), entity, context);

			} else {
				throw new IllegalStateException("Mapper must not be null!");
			}

		}

		return entity;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashierDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Cashier.class, in);
	}
}
