/*
 * Converts between the Mcompany entity and its DTO, sharing a MappingContext across nested
 * mappings. mapToDTO copies only the scalar fields after the superclass mapping. mapToEntity
 * copies the same scalars and resolves the address and banking references when the DTO marks them
 * resolved. It also merges the slides and stores child lists into the entity through add and
 * remove callbacks. Single references are looked up in the context, then by id through the entity
 * manager, and only then created, so objects already mapped or stored are reused. A null context
 * is rejected in both directions before anything is registered.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.AdvertisingSlideDto;
import net.pelnono.app.pos.common.dtos.BankAccountDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McompanyDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.entities.AdvertisingSlide;
import net.pelnono.app.pos.common.entities.BankAccount;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcompany;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class McompanyDtoMapper<DTO extends McompanyDto, ENTITY extends Mcompany> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	@Override
	public Mcompany createEntity() {
		return new net.pelnono.app.pos.common.entities.Mcompany();
	}
	
	@Override
	public McompanyDto createDto() {
		return new net.pelnono.app.pos.common.dtos.McompanyDto();
	}
	
	@Override
	public void mapToDTO(McompanyDto dto, Mcompany entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registration comes before super.mapToDTO and the field copies, so the DTO is already in
		// the context under the entity-derived key for the rest of the mapping.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		// Only scalar fields reach the DTO: address, banking, slides and stores are not set here,
		// and toDto_slides and toDto_stores are not called.
		dto.setBundleIsMandatory(toDto_bundleIsMandatory(entity, context));
		dto.setCreateZeroPayment(toDto_createZeroPayment(entity, context));
		dto.setExportAccounting(toDto_exportAccounting(entity, context));
		dto.setNum(toDto_num(entity, context));
		dto.setSharedPart(toDto_sharedPart(entity, context));
		dto.setCompanyName(toDto_companyName(entity, context));
		dto.setIln(toDto_iln(entity, context));
		dto.setMail(toDto_mail(entity, context));
		dto.setUstid(toDto_ustid(entity, context));
		dto.setTaxNumber(toDto_taxNumber(entity, context));
		dto.setRebateHierarchy(toDto_rebateHierarchy(entity, context));
		dto.setCreditorId(toDto_creditorId(entity, context));
		dto.setPriceleadIsFallback(toDto_priceleadIsFallback(entity, context));
		dto.setUrl(toDto_url(entity, context));
		dto.setTaxFromTotal(toDto_taxFromTotal(entity, context));
		dto.setVenue(toDto_venue(entity, context));
		dto.setSlideDelay(toDto_slideDelay(entity, context));
		dto.setCeo(toDto_ceo(entity, context));
		dto.setCompanyImage(toDto_companyImage(entity, context));
		dto.setSigningImage(toDto_signingImage(entity, context));
		dto.setPrintFooterTop(toDto_printFooterTop(entity, context));
		dto.setPrintFooterBot(toDto_printFooterBot(entity, context));
	}
	
	@Override
	public void mapToEntity(McompanyDto dto, Mcompany entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The entity is registered before any nested mapping. A later context.get for this DTO's
		// key, such as from a child that points back to the company, then returns this instance
		// instead of building a second one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setBundleIsMandatory(toEntity_bundleIsMandatory(dto, entity, context));
		entity.setCreateZeroPayment(toEntity_createZeroPayment(dto, entity, context));
		entity.setExportAccounting(toEntity_exportAccounting(dto, entity, context));
		entity.setNum(toEntity_num(dto, entity, context));
		entity.setSharedPart(toEntity_sharedPart(dto, entity, context));
		entity.setCompanyName(toEntity_companyName(dto, entity, context));
		entity.setIln(toEntity_iln(dto, entity, context));
		entity.setMail(toEntity_mail(dto, entity, context));
		entity.setUstid(toEntity_ustid(dto, entity, context));
		// address and banking are written only when the DTO says they are resolved. An unresolved
		// reference leaves the entity's current value, while a resolved null clears it.
		if(dto.is$$addressResolved()) {
			entity.setAddress(toEntity_address(dto, entity, context));
		}
		entity.setTaxNumber(toEntity_taxNumber(dto, entity, context));
		if(dto.is$$bankingResolved()) {
			entity.setBanking(toEntity_banking(dto, entity, context));
		}
		entity.setRebateHierarchy(toEntity_rebateHierarchy(dto, entity, context));
		entity.setCreditorId(toEntity_creditorId(dto, entity, context));
		entity.setPriceleadIsFallback(toEntity_priceleadIsFallback(dto, entity, context));
		entity.setUrl(toEntity_url(dto, entity, context));
		entity.setTaxFromTotal(toEntity_taxFromTotal(dto, entity, context));
		entity.setVenue(toEntity_venue(dto, entity, context));
		entity.setSlideDelay(toEntity_slideDelay(dto, entity, context));
		entity.setCeo(toEntity_ceo(dto, entity, context));
		entity.setCompanyImage(toEntity_companyImage(dto, entity, context));
		entity.setSigningImage(toEntity_signingImage(dto, entity, context));
		// The child lists are merged by side effect on the entity; the helpers' return values are
		// ignored.
		toEntity_slides(dto, entity, context);
		toEntity_stores(dto, entity, context);
		entity.setPrintFooterTop(toEntity_printFooterTop(dto, entity, context));
		entity.setPrintFooterBot(toEntity_printFooterBot(dto, entity, context));
	}
	
	protected String toDto_companyName(final Mcompany in, final MappingContext context) {
		return in.getCompanyName();
	}
		
	protected String toEntity_companyName(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getCompanyName();
	}
	
	protected String toDto_iln(final Mcompany in, final MappingContext context) {
		return in.getIln();
	}
		
	protected String toEntity_iln(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getIln();
	}
	
	protected String toDto_mail(final Mcompany in, final MappingContext context) {
		return in.getMail();
	}
		
	protected String toEntity_mail(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getMail();
	}
	
	protected String toDto_ustid(final Mcompany in, final MappingContext context) {
		return in.getUstid();
	}
		
	protected String toEntity_ustid(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getUstid();
	}
	
	/**
	 * Resolves the address in three steps: the context, then the entity manager by the DTO's id,
	 * then a new entity mapped from the DTO. For example, if the address DTO's id matches a stored
	 * Maddress, that entity is loaded, registered and returned without copying any DTO fields into
	 * it.
	 */
	protected Maddress toEntity_address(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		if(in.getAddress() != null) {
			// The mapper is picked by the runtime class of the address DTO, so a DTO subclass gets
			// its own mapper.
			IMapper<MaddressDto, Maddress> mapper = getToEntityMapper(in.getAddress().getClass(), Maddress.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.Maddress entity = null;
			// A hit means this address was already mapped or loaded in the current run, so the
			// same instance is shared.
			entity = (net.pelnono.app.pos.common.entities.Maddress) context.get(mapper.createEntityHash(in.getAddress()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.Maddress) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.Maddress.class, in.getAddress().getId());
			if (entity != null) {
				// Registering the loaded entity means later references to the same address in this
				// run hit the context instead of the entity manager.
				context.register(mapper.createEntityHash(in.getAddress()), entity);
				return entity;
			}
			// Only a DTO with no stored counterpart reaches this step; the new entity is filled by
			// the address mapper using the same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getAddress(), entity, context);
			return entity;
		}
		return null;
	}
	
	protected String toDto_taxNumber(final Mcompany in, final MappingContext context) {
		return in.getTaxNumber();
	}
		
	protected String toEntity_taxNumber(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getTaxNumber();
	}
	
	/**
	 * Resolves the banking reference in the same order as toEntity_address: context, then entity
	 * manager by id, then a new entity.
	 */
	protected BankAccount toEntity_banking(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		if(in.getBanking() != null) {
			IMapper<BankAccountDto, BankAccount> mapper = getToEntityMapper(in.getBanking().getClass(), BankAccount.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			net.pelnono.app.pos.common.entities.BankAccount entity = null;
			entity = (net.pelnono.app.pos.common.entities.BankAccount) context.get(mapper.createEntityHash(in.getBanking()));
			if (entity != null) {
				return entity;
			}
			entity = (net.pelnono.app.pos.common.entities.BankAccount) context.findEntityByEntityManager(net.pelnono.app.pos.common.entities.BankAccount.class, in.getBanking().getId());
			if (entity != null) {
				context.register(mapper.createEntityHash(in.getBanking()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getBanking(), entity, context);
			return entity;
		}
		return null;
	}
	
	/**
	 * The helper returns a primitive boolean, so the setter always receives true or false. The
	 * same holds for priceleadIsFallback, taxFromTotal, bundleIsMandatory and createZeroPayment.
	 */
	protected boolean toDto_rebateHierarchy(final Mcompany in, final MappingContext context) {
		return in.getRebateHierarchy();
	}
		
	protected boolean toEntity_rebateHierarchy(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getRebateHierarchy();
	}
	
	protected String toDto_creditorId(final Mcompany in, final MappingContext context) {
		return in.getCreditorId();
	}
		
	protected String toEntity_creditorId(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getCreditorId();
	}
	
	protected boolean toDto_priceleadIsFallback(final Mcompany in, final MappingContext context) {
		return in.getPriceleadIsFallback();
	}
		
	protected boolean toEntity_priceleadIsFallback(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getPriceleadIsFallback();
	}
	
	protected String toDto_url(final Mcompany in, final MappingContext context) {
		return in.getUrl();
	}
		
	protected String toEntity_url(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getUrl();
	}
	
	protected boolean toDto_taxFromTotal(final Mcompany in, final MappingContext context) {
		return in.getTaxFromTotal();
	}
		
	protected boolean toEntity_taxFromTotal(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getTaxFromTotal();
	}
	
	protected String toDto_venue(final Mcompany in, final MappingContext context) {
		return in.getVenue();
	}
		
	protected String toEntity_venue(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getVenue();
	}
	
	/**
	 * slideDelay is a primitive int, so it is copied as a number in both directions and cannot
	 * arrive as null.
	 */
	protected int toDto_slideDelay(final Mcompany in, final MappingContext context) {
		return in.getSlideDelay();
	}
		
	protected int toEntity_slideDelay(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getSlideDelay();
	}
	
	protected String toDto_ceo(final Mcompany in, final MappingContext context) {
		return in.getCeo();
	}
		
	protected String toEntity_ceo(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getCeo();
	}
	
	protected String toDto_companyImage(final Mcompany in, final MappingContext context) {
		return in.getCompanyImage();
	}
		
	protected String toEntity_companyImage(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getCompanyImage();
	}
	
	protected String toDto_signingImage(final Mcompany in, final MappingContext context) {
		return in.getSigningImage();
	}
		
	protected String toEntity_signingImage(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getSigningImage();
	}
	
	
	/**
	 * mapToDTO does not call this, so the slides are not filled on the DTO by this class.
	 */
	protected List<AdvertisingSlideDto> toDto_slides(final Mcompany in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Merges the DTO's slides into the entity. The mapper is chosen by the declared
	 * AdvertisingSlideDto class, not by each element's runtime class. It is checked even when the
	 * DTO has no list, so a missing mapper throws regardless.
	 */
	protected List<AdvertisingSlide> toEntity_slides(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
			IMapper<AdvertisingSlideDto, AdvertisingSlide> mapper = getToEntityMapper(
							AdvertisingSlideDto.class,
				AdvertisingSlide.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			@SuppressWarnings("unchecked")
			IEntityMappingList<AdvertisingSlideDto> childsList = (IEntityMappingList<AdvertisingSlideDto>) in.internalGetSlides();
			if(childsList != null) {
				// The entity's addToSlides and internalRemoveFromSlides are handed to the list as
				// callbacks. The list's mapToEntity decides which children are added or removed,
				// and the entity's own methods change the collection.
				childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToSlides((AdvertisingSlide) child),
					child -> parentEntity.internalRemoveFromSlides((net.pelnono.app.pos.common.entities.AdvertisingSlide) child)
				);
			}
		// Always null; mapToEntity discards the result.
		return null;
	}	
	
	
	protected List<MstoreDto> toDto_stores(final Mcompany in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Merges the stores list the same way as toEntity_slides, with the declared MstoreDto mapper
	 * and the entity's addToStores and internalRemoveFromStores as callbacks.
	 */
	protected List<Mstore> toEntity_stores(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
			IMapper<MstoreDto, Mstore> mapper = getToEntityMapper(
							MstoreDto.class,
				Mstore.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			@SuppressWarnings("unchecked")
			IEntityMappingList<MstoreDto> childsList = (IEntityMappingList<MstoreDto>) in.internalGetStores();
			if(childsList != null) {
				childsList.mapToEntity(
					mapper,
					child -> parentEntity.addToStores((Mstore) child),
					child -> parentEntity.internalRemoveFromStores((net.pelnono.app.pos.common.entities.Mstore) child)
				);
			}
		// Always null; mapToEntity discards the result.
		return null;
	}	
	
	protected String toDto_printFooterTop(final Mcompany in, final MappingContext context) {
		return in.getPrintFooterTop();
	}
		
	protected String toEntity_printFooterTop(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getPrintFooterTop();
	}
	
	protected String toDto_printFooterBot(final Mcompany in, final MappingContext context) {
		return in.getPrintFooterBot();
	}
		
	protected String toEntity_printFooterBot(final McompanyDto in, final Mcompany parentEntity, final MappingContext context) {
		return in.getPrintFooterBot();
	}
	
	/**
	 * These copy helpers are protected and called from the two map methods, so a subclass can
	 * override one to change a single field in one direction only.
	 */
	protected boolean toDto_bundleIsMandatory(Mcompany in, MappingContext context) {
		return in.getBundleIsMandatory();
	}

	protected boolean toEntity_bundleIsMandatory(McompanyDto in, Mcompany parentEntity, MappingContext context) {
		return in.getBundleIsMandatory();
	}

	protected boolean toDto_createZeroPayment(Mcompany in, MappingContext context) {
		return in.getCreateZeroPayment();
	}

	protected boolean toEntity_createZeroPayment(McompanyDto in, Mcompany parentEntity, MappingContext context) {
		return in.getCreateZeroPayment();
	}

	protected String toDto_exportAccounting(Mcompany in, MappingContext context) {
		return in.getExportAccounting();
	}

	protected String toEntity_exportAccounting(McompanyDto in, Mcompany parentEntity, MappingContext context) {
		return in.getExportAccounting();
	}

	protected String toDto_num(Mcompany in, MappingContext context) {
		return in.getNum();
	}

	protected String toEntity_num(McompanyDto in, Mcompany parentEntity, MappingContext context) {
		return in.getNum();
	}

	protected String toDto_sharedPart(Mcompany in, MappingContext context) {
		return in.getSharedPart();
	}

	protected String toEntity_sharedPart(McompanyDto in, Mcompany parentEntity, MappingContext context) {
		return in.getSharedPart();
	}

	@Override
	public String createDtoHash(final Object in) {
		// mapToDTO passes the entity here, so this key is built from an entity but tagged with the
		// DTO class.
		return HashUtil.createObjectWithIdHash(McompanyDto.class, in);
	}
	
	@Override
	public String createEntityHash(final Object in) {
		// mapToEntity passes the DTO here, tagging the key with the entity class so the context
		// can find the entity mapped from that DTO.
		return HashUtil.createObjectWithIdHash(Mcompany.class, in);
	}
}
