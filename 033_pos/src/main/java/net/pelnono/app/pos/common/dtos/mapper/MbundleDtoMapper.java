package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MbundlePriceDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MdependentDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MpluDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.McustomerPrice;
import net.pelnono.app.pos.common.entities.Mdependent;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mgtin;
import net.pelnono.app.pos.common.entities.Mplu;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The Class MbundleDtoMapper. This class is used to convert a MbundleDto to a
 * Mbundle and vice versa inclusive all the DTO to entity references.
 * 
 * @param <DTO>
 *            The type of the MbundleDto
 * @param <ENTITY>
 *            The type of the Mbundle
 * 
 */
public class MbundleDtoMapper<DTO extends MbundleDto, ENTITY extends Mbundle> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public Mbundle createEntity() {
		return new Mbundle();
	}

	@Override
	public MbundleDto createDto() {
		return new MbundleDto();
	}

	@Override
	public void mapToDTO(MbundleDto dto, Mbundle entity, MappingContext context) {
		// The context carries the identity registry used below, so mapping cannot proceed without
		// it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The DTO is keyed by a hash of the entity and registered before the base attributes are
		// mapped, so a repeated visit to the same entity during this pass resolves to this DTO.
		context.register(createDtoHash(entity), dto);

		// map all the attributes
		super.mapToDTO(dto, entity, context);
		dto.setSuffix(toDto_suffix(entity, context));
		dto.setName(toDto_name(entity, context));
		dto.setContent(toDto_content(entity, context));
		dto.setGrossWeight(toDto_grossWeight(entity, context));
		dto.setTaxUnit(toDto_taxUnit(entity, context));
		dto.setUserFlag(toDto_userFlag(entity, context));
		dto.setDkname(toDto_dkname(entity, context));
		dto.setUnit(toDto_unit(entity, context));
		dto.setBase(toDto_base(entity, context));
	}

	@Override
	public void mapToEntity(MbundleDto dto, Mbundle entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registration comes before every reference and collection is mapped, which matters
		// because pricelead, constituent and containers are themselves bundles. Example: if bundle
		// A's pricelead is A's own DTO, A is stored here under createEntityHash(dtoA).
		// toEntity_pricelead then computes the same key, context.get returns A, and no second
		// Mbundle is created.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as the mapping root under the same key as the entity.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// map all the attributes
		super.mapToEntity(dto, entity, context);
		entity.setSuffix(toEntity_suffix(dto, entity, context));
		// A reference is written only when the DTO reports it as resolved. Otherwise the entity
		// keeps its current product, whereas a resolved null reference clears it.
		if (dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		entity.setName(toEntity_name(dto, entity, context));
		entity.setContent(toEntity_content(dto, entity, context));
		entity.setGrossWeight(toEntity_grossWeight(dto, entity, context));
		if (dto.is$$priceleadResolved()) {
			entity.setPricelead(toEntity_pricelead(dto, entity, context));
		}
		entity.setTaxUnit(toEntity_taxUnit(dto, entity, context));
		entity.setUserFlag(toEntity_userFlag(dto, entity, context));
		// Collections are applied one after another, and each throws IllegalStateException if its
		// mapper is missing. A failure at a later collection leaves the earlier ones already
		// changed on the entity.
		toEntity_plupages(dto, entity, context);
		toEntity_dependents(dto, entity, context);
		toEntity_cashpositions(dto, entity, context);
		toEntity_prices(dto, entity, context);
		toEntity_groupprices(dto, entity, context);
		toEntity_rebates(dto, entity, context);
		toEntity_bprices(dto, entity, context);
		toEntity_gtins(dto, entity, context);
		entity.setDkname(toEntity_dkname(dto, entity, context));
		if (dto.is$$constituentResolved()) {
			entity.setConstituent(toEntity_constituent(dto, entity, context));
		}
		toEntity_containers(dto, entity, context);
	}

	/**
	 * To entity product.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the net.pelnono.app.pos.common.entities. mproduct
	 */
	protected net.pelnono.app.pos.common.entities.Mproduct toEntity_product(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {
		// A referenced bundle or product is resolved in a fixed order: first the instance already
		// produced in this mapping pass, then the persisted row found by id, and only then a new
		// entity built from the DTO. Reordering these steps can yield duplicate entities for the
		// same id.
		if (in.getProduct() != null) {
			final IMapper<MproductDto, Mproduct> mapper;
			// The mapper is chosen by the runtime class of the referenced DTO, so a subclass DTO
			// is mapped by its own mapper.
			mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.Mproduct entity = null;

			entity = (net.pelnono.app.pos.common.entities.Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				return entity;
			}
			// An entity found by id is registered under the DTO-derived key, so later references
			// to the same product in this pass stop at the context lookup.
			entity = (net.pelnono.app.pos.common.entities.Mproduct) context.findEntityByEntityManager(Mproduct.class,
					in.getProduct().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}
			// This step does not register the new entity. Registration is left to
			// mapper.mapToEntity.
			entity = (net.pelnono.app.pos.common.entities.Mproduct) mapper.createEntity();
			mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		} else {
			// A resolved but null product clears the entity's reference.
			return null;
		}
	}

	/**
	 * To dto name.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.lang. string
	 */
	protected java.lang.String toDto_name(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getName();
	}

	/**
	 * To entity name.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.lang. string
	 */

	protected java.lang.String toEntity_name(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getName();
	}

	/**
	 * To dto content.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the double
	 */
	protected double toDto_content(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getContent();
	}

	/**
	 * To entity content.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the double
	 */

	protected double toEntity_content(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getContent();
	}

	/**
	 * To dto gross weight.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the double
	 */
	protected double toDto_grossWeight(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getGrossWeight();
	}

	/**
	 * To entity gross weight.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the double
	 */

	protected double toEntity_grossWeight(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getGrossWeight();
	}

	/**
	 * To entity pricelead.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the net.pelnono.app.pos.common.entities. mbundle
	 */
	protected net.pelnono.app.pos.common.entities.Mbundle toEntity_pricelead(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {
		// Uses the same lookup order as toEntity_product. A pricelead that is the bundle currently
		// being mapped is found at the context step, because mapToEntity registered it first.
		if (in.getPricelead() != null) {
			final IMapper<MbundleDto, Mbundle> mapper;
			mapper = getToEntityMapper(in.getPricelead().getClass(), Mbundle.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.Mbundle entity = null;

			entity = (net.pelnono.app.pos.common.entities.Mbundle) context.get(mapper.createEntityHash(in.getPricelead()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mbundle) context.findEntityByEntityManager(Mbundle.class,
					in.getPricelead().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getPricelead()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mbundle) mapper.createEntity();
			mapper.mapToEntity(in.getPricelead(), entity, context);
			return entity;
		} else {
			return null;
		}
	}

	/**
	 * To dto tax unit.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the double
	 */
	protected double toDto_taxUnit(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getTaxUnit();
	}

	/**
	 * To entity tax unit.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the double
	 */

	protected double toEntity_taxUnit(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getTaxUnit();
	}

	/**
	 * To dto user flag.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the boolean
	 */
	protected boolean toDto_userFlag(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getUserFlag();
	}

	/**
	 * To entity user flag.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the boolean
	 */

	protected boolean toEntity_userFlag(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getUserFlag();
	}

	/**
	 * To dto plupages.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MpluDto> toDto_plupages(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity plupages.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<Mplu> toEntity_plupages(MbundleDto in, Mbundle parentEntity, MappingContext context) {

		final IMapper<MpluDto, Mplu> mapper;

		mapper = getToEntityMapper(MpluDto.class, Mplu.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// A null list leaves plupages unchanged. Additions go through addToPlupages and removals
		// through internalRemoveFromPlupages. The unchecked cast fails with ClassCastException for
		// a list of another type.
		IEntityMappingList<MpluDto> childsList = (IEntityMappingList) in.internalGetPlupages();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToPlupages((Mplu) child1),
					child1 -> parentEntity.internalRemoveFromPlupages((Mplu) child1));
		}

		// Always returns null. The result lives in the parent entity's collection, and mapToEntity
		// ignores the return value.
		return null;
	}

	/**
	 * To dto dependents.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MdependentDto> toDto_dependents(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity dependents.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<Mdependent> toEntity_dependents(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {

		final IMapper<MdependentDto, Mdependent> mapper;

		mapper = getToEntityMapper(MdependentDto.class, Mdependent.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Uses the same pattern as plupages, applied to dependents.
		IEntityMappingList<MdependentDto> childsList = (IEntityMappingList) in.internalGetDependents();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToDependents((Mdependent) child1),
					child1 -> parentEntity.internalRemoveFromDependents((Mdependent) child1));
		}

		return null;
	}

	/**
	 * To dto cashpositions.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<CashPositionDto> toDto_cashpositions(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity cashpositions.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<CashPosition> toEntity_cashpositions(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {

		final IMapper<CashPositionDto, CashPosition> mapper;

		mapper = getToEntityMapper(CashPositionDto.class, CashPosition.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Uses the same pattern as plupages, applied to cashpositions.
		IEntityMappingList<CashPositionDto> childsList = (IEntityMappingList) in.internalGetCashpositions();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToCashpositions((CashPosition) child1),
					child1 -> parentEntity.internalRemoveFromCashpositions((CashPosition) child1));
		}

		return null;
	}

	/**
	 * To dto prices.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<McustomerPriceDto> toDto_prices(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity prices.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<McustomerPrice> toEntity_prices(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {

		final IMapper<McustomerPriceDto, McustomerPrice> mapper;

		mapper = getToEntityMapper(McustomerPriceDto.class, McustomerPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Uses the same pattern as plupages, applied to the customer prices.
		IEntityMappingList<McustomerPriceDto> childsList = (IEntityMappingList) in.internalGetPrices();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToPrices((McustomerPrice) child1),
					child1 -> parentEntity.internalRemoveFromPrices((McustomerPrice) child1));
		}

		return null;
	}

	/**
	 * To dto groupprices.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MgroupPriceDto> toDto_groupprices(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity groupprices.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<MgroupPrice> toEntity_groupprices(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {

		final IMapper<MgroupPriceDto, MgroupPrice> mapper;

		mapper = getToEntityMapper(MgroupPriceDto.class, MgroupPrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Uses the same pattern as plupages, applied to group prices.
		IEntityMappingList<MgroupPriceDto> childsList = (IEntityMappingList) in.internalGetGroupprices();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToGroupprices((MgroupPrice) child1),
					child1 -> parentEntity.internalRemoveFromGroupprices((MgroupPrice) child1));
		}

		return null;
	}

	/**
	 * To dto rebates.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MgroupRebateDto> toDto_rebates(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity rebates.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<MgroupRebate> toEntity_rebates(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {

		final IMapper<MgroupRebateDto, MgroupRebate> mapper;

		mapper = getToEntityMapper(MgroupRebateDto.class, MgroupRebate.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Uses the same pattern as plupages, applied to rebates.
		IEntityMappingList<MgroupRebateDto> childsList = (IEntityMappingList) in.internalGetRebates();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToRebates((MgroupRebate) child1),
					child1 -> parentEntity.internalRemoveFromRebates((MgroupRebate) child1));
		}

		return null;
	}

	/**
	 * To dto bprices.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MbundlePriceDto> toDto_bprices(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity bprices.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<MbundlePrice> toEntity_bprices(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {

		final IMapper<MbundlePriceDto, MbundlePrice> mapper;

		mapper = getToEntityMapper(MbundlePriceDto.class, MbundlePrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Uses the same pattern as plupages, applied to bundle prices.
		IEntityMappingList<MbundlePriceDto> childsList = (IEntityMappingList) in.internalGetBprices();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToBprices((MbundlePrice) child1),
					child1 -> parentEntity.internalRemoveFromBprices((MbundlePrice) child1));
		}

		return null;
	}

	/**
	 * To dto gtins.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MgtinDto> toDto_gtins(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity gtins.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<Mgtin> toEntity_gtins(MbundleDto in, Mbundle parentEntity, MappingContext context) {

		final IMapper<MgtinDto, Mgtin> mapper;

		mapper = getToEntityMapper(MgtinDto.class, Mgtin.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Uses the same pattern as plupages, applied to gtins.
		IEntityMappingList<MgtinDto> childsList = (IEntityMappingList) in.internalGetGtins();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToGtins((Mgtin) child1),
					child1 -> parentEntity.internalRemoveFromGtins((Mgtin) child1));
		}

		return null;
	}

	/**
	 * To dto dkname.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.lang. string
	 */
	protected java.lang.String toDto_dkname(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getDkname();
	}

	/**
	 * To entity dkname.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.lang. string
	 */

	protected java.lang.String toEntity_dkname(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getDkname();
	}

	/**
	 * To dto unit.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.lang. string
	 */
	protected java.lang.String toDto_unit(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getUnit();
	}

	/**
	 * To entity unit.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.lang. string
	 */

	protected java.lang.String toEntity_unit(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getUnit();
	}

	/**
	 * To dto base.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.lang. string
	 */
	protected java.lang.String toDto_base(net.pelnono.app.pos.common.entities.Mbundle in, MappingContext context) {
		return in.getBase();
	}

	/**
	 * To entity base.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.lang. string
	 */

	protected java.lang.String toEntity_base(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getBase();
	}

	/**
	 * To entity constituent.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the net.pelnono.app.pos.common.entities. mbundle
	 */
	protected net.pelnono.app.pos.common.entities.Mbundle toEntity_constituent(MbundleDto in, Mbundle parentEntity,
			MappingContext context) {
		// Uses the same lookup order as toEntity_product. A constituent that points back to a
		// bundle already mapped in this pass returns that instance.
		if (in.getConstituent() != null) {
			final IMapper<MbundleDto, Mbundle> mapper;
			mapper = getToEntityMapper(in.getConstituent().getClass(), Mbundle.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.Mbundle entity = null;

			entity = (net.pelnono.app.pos.common.entities.Mbundle) context
					.get(mapper.createEntityHash(in.getConstituent()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mbundle) context.findEntityByEntityManager(Mbundle.class,
					in.getConstituent().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getConstituent()), entity);
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Mbundle) mapper.createEntity();
			mapper.mapToEntity(in.getConstituent(), entity, context);
			return entity;
		} else {
			return null;
		}
	}

	/**
	 * To dto containers.
	 *
	 * @param in
	 *            the Mbundle entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MbundleDto> toDto_containers(net.pelnono.app.pos.common.entities.Mbundle in,
			MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity containers.
	 *
	 * @param in
	 *            the MbundleDto
	 * @param parentEntity
	 *            the parent Mbundle entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<Mbundle> toEntity_containers(MbundleDto in, Mbundle parentEntity, MappingContext context) {

		final IMapper<MbundleDto, Mbundle> mapper;

		// Containers are bundles too. Their mapper is looked up by the declared MbundleDto class,
		// so every child container goes through that one mapper regardless of its runtime class.
		mapper = getToEntityMapper(MbundleDto.class, Mbundle.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The children are registered under their own keys as they are mapped. A container that is
		// the parent bundle itself therefore resolves to the instance registered in mapToEntity.
		IEntityMappingList<MbundleDto> childsList = (IEntityMappingList) in.internalGetContainers();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToContainers((Mbundle) child1),
					child1 -> parentEntity.internalRemoveFromContainers((Mbundle) child1));
		}

		return null;
	}

	protected String toDto_suffix(Mbundle in, MappingContext context) {
		return in.getSuffix();
	}

	protected String toEntity_suffix(MbundleDto in, Mbundle parentEntity, MappingContext context) {
		return in.getSuffix();
	}

	@Override
	public String createDtoHash(Object in) {
		// The DTO hash is built from the entity in mapToDTO, and the entity hash is built from the
		// DTO in mapToEntity and in the reference lookups. Both sides must keep passing the same
		// kind of argument for context hits.
		return HashUtil.createObjectWithIdHash(MbundleDto.class, in);

	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(Mbundle.class, in);
	}
}
