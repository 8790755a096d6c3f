/*
 * Copies a customer price between its entity and DTO forms. Each direction registers the target in
 * the shared MappingContext and runs the base UUID mapper. It then copies quantity, validity
 * dates, price, tax, check_dep and promotion directly, and resolves the customer, product and
 * bundle references through their own mappers. A reference is reused whenever the context already
 * holds it. On the entity side, a persisted entity is looked up by id before a new one is built.
 * Bundle-price children are written only in the entity direction, through an IEntityMappingList
 * that reports adds and removals back to the parent.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.MbundleDto;
import net.pelnono.app.pos.backoffice.dtos.MbundlePriceDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerDto;
import net.pelnono.app.pos.backoffice.dtos.McustomerPriceDto;
import net.pelnono.app.pos.backoffice.dtos.MproductDto;
import net.pelnono.app.pos.backoffice.entities.Mbundle;
import net.pelnono.app.pos.backoffice.entities.MbundlePrice;
import net.pelnono.app.pos.backoffice.entities.Mcustomer;
import net.pelnono.app.pos.backoffice.entities.McustomerPrice;
import net.pelnono.app.pos.backoffice.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class McustomerPriceDtoMapper<DTO extends McustomerPriceDto, ENTITY extends McustomerPrice>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public McustomerPrice createEntity() {
		return new McustomerPrice();
	}

	@Override
	public McustomerPriceDto createDto() {
		return new McustomerPriceDto();
	}

	@Override
	public void mapToDTO(McustomerPriceDto dto, McustomerPrice entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registering before the references are mapped means a cycle that leads back to this price
		// ends at the context lookup, not in endless recursion.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setCustomer(toDto_customer(entity, context));
		dto.setProduct(toDto_product(entity, context));
		dto.setBundle(toDto_bundle(entity, context));
		dto.setQuantity(toDto_quantity(entity, context));
		dto.setValid_from(toDto_valid_from(entity, context));
		dto.setValid_to(toDto_valid_to(entity, context));
		dto.setPrice(toDto_price(entity, context));
		dto.setTax(toDto_tax(entity, context));
		dto.setCheck_dep(toDto_check_dep(entity, context));
		dto.setPromotion(toDto_promotion(entity, context));

	}

	@Override
	public void mapToEntity(McustomerPriceDto dto, McustomerPrice entity, MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
		// Base fields are copied before the references, so the entity already carries the
		// inherited UUID fields when child mappers run.
		super.mapToEntity(dto, entity, context);
		entity.setCustomer(toEntity_customer(dto, entity, context));
		entity.setProduct(toEntity_product(dto, entity, context));
		entity.setBundle(toEntity_bundle(dto, entity, context));
		entity.setQuantity(toEntity_quantity(dto, entity, context));
		entity.setValid_from(toEntity_valid_from(dto, entity, context));
		entity.setValid_to(toEntity_valid_to(dto, entity, context));
		entity.setPrice(toEntity_price(dto, entity, context));
		entity.setTax(toEntity_tax(dto, entity, context));
		// Called only for its effect on the entity's bundle collection; the returned value is
		// ignored.
		toEntity_bundles(dto, entity, context);
		entity.setCheck_dep(toEntity_check_dep(dto, entity, context));
		entity.setPromotion(toEntity_promotion(dto, entity, context));

	}

	protected McustomerDto toDto_customer(McustomerPrice in, MappingContext context) {

		if (in.getCustomer() != null) {
			// The mapper is chosen by the runtime class of the customer entity, so a subclass can
			// have its own mapper. A missing mapper throws IllegalStateException.
			IMapper<McustomerDto, Mcustomer> mapper = getToDtoMapper(McustomerDto.class,
					in.getCustomer().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			McustomerDto dto = null;
			// If this customer was already mapped in this context, for example because several
			// prices share it, the same DTO instance is returned. It is filled again only when the
			// context is in refresh mode.
			dto = context.get(mapper.createDtoHash(in.getCustomer()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getCustomer(), context);
				}
				return dto;
			}
			// The context level is raised only around building a new nested DTO and lowered right
			// after, so it tracks how deep the current walk through the object graph is.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getCustomer(), context);
			context.decreaseLevel();

			return dto;
		}
		return null;

	}

	/**
	 * Resolves the customer in three steps: an entity already in the context, else one the entity
	 * manager finds by the DTO's id, else a new entity filled from the DTO. Example: two prices
	 * for one customer id in a run. The first call finds the entity through the entity manager and
	 * registers it; the second gets it from the context without another lookup.
	 */
	protected Mcustomer toEntity_customer(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		if (in.getCustomer() != null) {
			IMapper<McustomerDto, Mcustomer> mapper = getToEntityMapper(in.getCustomer().getClass(), Mcustomer.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mcustomer entity = null;

			// check if already mapped
			entity = (Mcustomer) context.get(mapper.createEntityHash(in.getCustomer()));
			if (entity != null) {
				// do not mapToEntity
				return entity;
			}

			// An entity found this way is registered so later references in the run hit the
			// context. The DTO's customer fields are not copied onto it.
			entity = context.findEntityByEntityManager(Mcustomer.class, in.getCustomer().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getCustomer()), entity);
				return entity;
			}

			// Only a brand-new entity is filled from the DTO. This method does not register it
			// itself and leaves that to the nested mapToEntity.
			entity = mapper.createEntity();
			// register mapped entity
			mapper.mapToEntity(in.getCustomer(), entity, context);

			return entity;

		}
		return null;
	}

	/**
	 * Same cache-then-create order as toDto_customer, applied to the product reference.
	 */
	protected MproductDto toDto_product(McustomerPrice in, MappingContext context) {

		if (in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToDtoMapper(MproductDto.class,
					in.getProduct().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			MproductDto dto = null;
			dto = context.get(mapper.createDtoHash(in.getProduct()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getProduct(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getProduct(), context);
			context.decreaseLevel();

			return dto;
		}
		return null;

	}

	/**
	 * Same context, entity manager, then new-entity order as toEntity_customer, keyed by the
	 * product DTO's id.
	 */
	protected Mproduct toEntity_product(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		if (in.getProduct() != null) {
			IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(),
					Mproduct.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mproduct entity = null;

			// check if already mapped
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
			if (entity != null) {
				// do not mapToEntity
				return entity;
			}

			entity = context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getProduct()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			// register mapped entity
			mapper.mapToEntity(in.getProduct(), entity, context);

			return entity;

		}
		return null;
	}

	/**
	 * Same cache-then-create order as toDto_customer, applied to the bundle reference.
	 */
	protected MbundleDto toDto_bundle(McustomerPrice in, MappingContext context) {

		if (in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToDtoMapper(MbundleDto.class, in.getBundle().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			MbundleDto dto = null;
			dto = context.get(mapper.createDtoHash(in.getBundle()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getBundle(), context);
				}
				return dto;
			}
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getBundle(), context);
			context.decreaseLevel();

			return dto;
		}
		return null;

	}

	/**
	 * Same three-step resolution as toEntity_customer, for the bundle reference.
	 */
	protected Mbundle toEntity_bundle(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		if (in.getBundle() != null) {
			IMapper<MbundleDto, Mbundle> mapper = getToEntityMapper(in.getBundle().getClass(), Mbundle.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Mbundle entity = null;

			// check if already mapped
			entity = (Mbundle) context.get(mapper.createEntityHash(in.getBundle()));
			if (entity != null) {
				// do not mapToEntity
				return entity;
			}

			entity = context.findEntityByEntityManager(Mbundle.class, in.getBundle().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getBundle()), entity);
				return entity;
			}

			entity = mapper.createEntity();
			// register mapped entity
			mapper.mapToEntity(in.getBundle(), entity, context);

			return entity;

		}
		return null;
	}

	protected double toDto_quantity(McustomerPrice in, MappingContext context) {
	
		return in.getQuantity();
	}

	protected double toEntity_quantity(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		
		return in.getQuantity();
	}

	protected Date toDto_valid_from(McustomerPrice in, MappingContext context) {
	
		return in.getValid_from();
	}

	protected Date toEntity_valid_from(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		
		return in.getValid_from();
	}

	protected Date toDto_valid_to(McustomerPrice in, MappingContext context) {
	
		return in.getValid_to();
	}

	protected Date toEntity_valid_to(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		
		return in.getValid_to();
	}

	/**
	 * Price travels as a boxed Double, while quantity, tax, check_dep and promotion are
	 * primitives.
	 */
	protected Double toDto_price(McustomerPrice in, MappingContext context) {
	
		return in.getPrice();
	}

	protected Double toEntity_price(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		
		return in.getPrice();
	}

	protected boolean toDto_tax(McustomerPrice in, MappingContext context) {
	
		return in.getTax();
	}

	protected boolean toEntity_tax(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		
		return in.getTax();
	}

	protected List<MbundlePriceDto> toDto_bundles(McustomerPrice in, MappingContext context) {

		return null;
	}

	protected List<MbundlePrice> toEntity_bundles(McustomerPriceDto in, McustomerPrice parentEntity,
			MappingContext context) {

		// The bundle-price child mapper is chosen by fixed classes. Without it, entity mapping
		// stops with IllegalStateException.
		IMapper<MbundlePriceDto, MbundlePrice> mapper = getToEntityMapper(MbundlePriceDto.class, MbundlePrice.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The DTO must keep its bundles in an IEntityMappingList, or the cast fails. The callbacks
		// add mapped children to the parent entity or remove them through the internal remover.
		IEntityMappingList<MbundlePriceDto> childsList = (IEntityMappingList<MbundlePriceDto>) in
				.internalGetBundles();
		childsList.mapToEntity(mapper, child -> parentEntity.addToBundles((MbundlePrice) child),
				child -> parentEntity.internalRemoveFromBundles((MbundlePrice) child));

		return null;

	}

	protected int toDto_check_dep(McustomerPrice in, MappingContext context) {
	
		return in.getCheck_dep();
	}

	protected int toEntity_check_dep(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		
		return in.getCheck_dep();
	}

	protected boolean toDto_promotion(McustomerPrice in, MappingContext context) {
	
		return in.getPromotion();
	}

	protected boolean toEntity_promotion(McustomerPriceDto in, McustomerPrice parentEntity, MappingContext context) {
		
		return in.getPromotion();
	}

	@Override
	public String createDtoHash(Object in) {
		// Class-tagged hashes keep DTO and entity keys for the same price apart in the context.
		return HashUtil.createObjectWithIdHash(McustomerPriceDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(McustomerPrice.class, in);
	}
}
