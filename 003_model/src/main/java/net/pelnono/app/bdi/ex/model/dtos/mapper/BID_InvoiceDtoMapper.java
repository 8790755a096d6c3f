/*
 * Copies invoice data between the persistence entity and its DTO in both directions, using a
 * MappingContext that records each mapped object under a string key and tracks nesting depth.
 * mapToDTO copies the scalar fields and turns the pt and dp references into DTOs through mappers
 * found via the bound IMapperAccess. mapToEntity copies the same fields back, resolves the head
 * entry only when the DTO reports it as resolved, and then replays six child lists onto the entity
 * through add and remove callbacks. bindMapperAccess must run before any nested object or child
 * list is mapped, because every mapper lookup goes through that one shared field.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_DPDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_B_PTDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceAllowanceOrChargeItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceFreeTextDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceReferenceListItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceSupplierContactDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceTaxListItemDto;
import net.pelnono.app.bdi.ex.model.dtos.EDataOrigin;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_B_DP;
import net.pelnono.app.bdi.ex.model.entities.BID_B_PT;
import net.pelnono.app.bdi.ex.model.entities.BID_Invoice;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceSupplierContact;
import net.pelnono.app.bdi.ex.model.entities.BID_InvoiceTaxListItem;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The DTO and ENTITY type parameters bound the interface, but every method here works on the
 * concrete BID_InvoiceDto and BID_Invoice types, so a subclass instance is handled only through
 * those base getters and setters.
 */
public class BID_InvoiceDtoMapper<DTO extends BID_InvoiceDto, ENTITY extends BID_Invoice>
		implements
			IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess runs and null again after unbindMapperAccess. Any lookup through
	 * getToDtoMapper or getToEntityMapper while it is null throws NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	/**
	 * Looks up the mapper for a given DTO class and entity class. The nested-reference methods
	 * pass the runtime class of the entity they hold, so a subclass of the declared type can get
	 * its own mapper.
	 */
	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	/**
	 * Counterpart lookup for the DTO-to-entity direction. The child-list methods call it with
	 * fixed classes, while pt, dp and headEntry pass the runtime class of the DTO they hold.
	 */
	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass,
			Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	/**
	 * The argument is ignored: the field is cleared whatever instance is passed.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns a fresh, unpersisted entity each call; callers such as other mappers fill it through
	 * mapToEntity.
	 */
	public BID_Invoice createEntity() {
		return new BID_Invoice();
	}

	public BID_InvoiceDto createDto() {
		return new BID_InvoiceDto();
	}

	/**
	 * Requires a non-null context and fails fast otherwise. The DTO is registered in the context
	 * before any field is copied, so the context already holds it while the nested pt and dp
	 * mappers run. The head entry and the six child lists are not copied in this direction.
	 */
	@Override
	public void mapToDTO(BID_InvoiceDto dto, BID_Invoice in,
			final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);
		// Keyed by createDtoHash of the source entity, so a later lookup for the same entity can
		// find this DTO.
		context.register(createDtoHash(in), dto);
		dto.setId(toDto_id(in, context));
		 
		dto.setVersion(toDto_version(in, context));
		 
		dto.setCreationDate(toDto_creationDate(in, context));
		 
		dto.setCreationTime(toDto_creationTime(in, context));
		 
		dto.setSeq(toDto_seq(in, context));
		 
		dto.setCcid(toDto_ccid(in, context));
		 
		dto.setProcessed(toDto_processed(in, context));
		 
		dto.setDocumentNameCode(toDto_documentNameCode(in, context));
		 
		dto.setDocumentNumber(toDto_documentNumber(in, context));
		 
		dto.setDocumentDate(toDto_documentDate(in, context));
		 
		dto.setDocumentTime(toDto_documentTime(in, context));
		 
		dto.setSupplierId(toDto_supplierId(in, context));
		 
		dto.setSupplierILN(toDto_supplierILN(in, context));
		 
		dto.setCustomerId(toDto_customerId(in, context));
		 
		dto.setCustomerILN(toDto_customerILN(in, context));
		 
		dto.setSupplierCustomerId(toDto_supplierCustomerId(in, context));
		 
		dto.setBonusCode(toDto_bonusCode(in, context));
		 
		dto.setCurrencyCode(toDto_currencyCode(in, context));
		 
		dto.setDataOrigin(toDto_dataOrigin(in, context));
		 
		dto.setBookingDate(toDto_bookingDate(in, context));
		 
		dto.setBookingTime(toDto_bookingTime(in, context));
		 
		// pt and dp go through nested mappers and raise the context level; the other fields are
		// plain copies.
		dto.setPt(toDto_pt(in, context));
		 
		dto.setTotalLineItemAmount(toDto_totalLineItemAmount(in, context));
		 
		dto.setTotalNetAmount(toDto_totalNetAmount(in, context));
		 
		dto.setTotalTaxAmount(toDto_totalTaxAmount(in, context));
		 
		dto.setTotalMonetaryAmount(toDto_totalMonetaryAmount(in, context));
		 
		dto.setDp(toDto_dp(in, context));
		 
	}

	/**
	 * Same context precondition as mapToDTO. The entity is registered and the DTO is recorded as
	 * mapping root, both under the key built from the DTO, before any field or child is mapped.
	 * Scalars come first, then nested references, then the head entry, and child lists last, after
	 * the parent's own fields are set.
	 */
	@Override
	public void mapToEntity(BID_InvoiceDto dto, BID_Invoice in,
			final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(in);

		// Both calls use createEntityHash(dto), so the entity and the mapping root share one key.
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		in.setId(toEntity_id(dto, in, context));
		in.setVersion(toEntity_version(dto, in, context));
		in.setCreationDate(toEntity_creationDate(dto, in, context));
		in.setCreationTime(toEntity_creationTime(dto, in, context));
		in.setSeq(toEntity_seq(dto, in, context));
		in.setCcid(toEntity_ccid(dto, in, context));
		in.setProcessed(toEntity_processed(dto, in, context));
		in.setDocumentNameCode(toEntity_documentNameCode(dto, in, context));
		in.setDocumentNumber(toEntity_documentNumber(dto, in, context));
		in.setDocumentDate(toEntity_documentDate(dto, in, context));
		in.setDocumentTime(toEntity_documentTime(dto, in, context));
		in.setSupplierId(toEntity_supplierId(dto, in, context));
		in.setSupplierILN(toEntity_supplierILN(dto, in, context));
		in.setCustomerId(toEntity_customerId(dto, in, context));
		in.setCustomerILN(toEntity_customerILN(dto, in, context));
		in.setSupplierCustomerId(toEntity_supplierCustomerId(dto, in, context));
		in.setBonusCode(toEntity_bonusCode(dto, in, context));
		in.setCurrencyCode(toEntity_currencyCode(dto, in, context));
		// Each nested or enum value is rebuilt, not shared, except where toEntity_headEntry
		// returns an entity it finds in the context or through the entity manager.
		in.setDataOrigin(toEntity_dataOrigin(dto, in, context));
		in.setBookingDate(toEntity_bookingDate(dto, in, context));
		in.setBookingTime(toEntity_bookingTime(dto, in, context));
		in.setPt(toEntity_pt(dto, in, context));
		in.setTotalLineItemAmount(toEntity_totalLineItemAmount(dto, in, context));
		in.setTotalNetAmount(toEntity_totalNetAmount(dto, in, context));
		in.setTotalTaxAmount(toEntity_totalTaxAmount(dto, in, context));
		in.setTotalMonetaryAmount(toEntity_totalMonetaryAmount(dto, in, context));
		in.setDp(toEntity_dp(dto, in, context));
		// When the DTO reports the head entry as unresolved, the entity keeps whatever head entry
		// it already had instead of being cleared to null.
		if (dto.is$$headEntryResolved()) {
			in.setHeadEntry(toEntity_headEntry(dto, in, context));
		}
		// The six list methods work by side effect on the entity through callbacks; their return
		// values are always null and are ignored here.
		toEntity_invoiceItems(dto, in, context);
		toEntity_taxListItems(dto, in, context);
		toEntity_supplierContacts(dto, in, context);
		toEntity_freeTextItems(dto, in, context);
		toEntity_referenceListItems(dto, in, context);
		toEntity_allowanceOrChargeItems(dto, in, context);

	}

	/**
	 * Plain pass-through pairs such as this one return the getter's value unchanged and leave the
	 * context and parentEntity unused.
	 */
	protected String toDto_id(BID_Invoice in, final MappingContext context) {
		return in.getId();
    }
    
	protected String toEntity_id(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getId();
    } 

	/**
	 * Primitive int, so a DTO that never set it carries 0 into the entity.
	 */
	protected int toDto_version(BID_Invoice in, final MappingContext context) {
		return in.getVersion();
    }
    
	protected int toEntity_version(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getVersion();
    } 

	protected Date toDto_creationDate(BID_Invoice in,
			final MappingContext context) {
		return in.getCreationDate();
    }
    
	protected Date toEntity_creationDate(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getCreationDate();
    } 

	protected int toDto_creationTime(BID_Invoice in,
			final MappingContext context) {
		return in.getCreationTime();
    }
    
	protected int toEntity_creationTime(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getCreationTime();
    } 

	protected int toDto_seq(BID_Invoice in, final MappingContext context) {
		return in.getSeq();
    }
    
	protected int toEntity_seq(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getSeq();
    } 

	/**
	 * Primitive long like the supplier and customer ids below; there is no null state, only 0.
	 */
	protected long toDto_ccid(BID_Invoice in, final MappingContext context) {
		return in.getCcid();
    }
    
	protected long toEntity_ccid(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getCcid();
    } 

	/**
	 * Returns a primitive boolean, so an unset flag maps as false.
	 */
	protected boolean toDto_processed(BID_Invoice in,
			final MappingContext context) {
		return in.getProcessed();
    }
    
	protected boolean toEntity_processed(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getProcessed();
    } 

	protected String toDto_documentNameCode(BID_Invoice in,
			final MappingContext context) {
		return in.getDocumentNameCode();
    }
    
	protected String toEntity_documentNameCode(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getDocumentNameCode();
    } 

	protected String toDto_documentNumber(BID_Invoice in,
			final MappingContext context) {
		return in.getDocumentNumber();
    }
    
	protected String toEntity_documentNumber(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getDocumentNumber();
    } 

	protected Date toDto_documentDate(BID_Invoice in,
			final MappingContext context) {
		return in.getDocumentDate();
    }
    
	protected Date toEntity_documentDate(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getDocumentDate();
    } 

	protected int toDto_documentTime(BID_Invoice in,
			final MappingContext context) {
		return in.getDocumentTime();
    }
    
	protected int toEntity_documentTime(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getDocumentTime();
    } 

	protected long toDto_supplierId(BID_Invoice in,
			final MappingContext context) {
		return in.getSupplierId();
    }
    
	protected long toEntity_supplierId(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getSupplierId();
    } 

	protected long toDto_supplierILN(BID_Invoice in,
			final MappingContext context) {
		return in.getSupplierILN();
    }
    
	protected long toEntity_supplierILN(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getSupplierILN();
    } 

	protected long toDto_customerId(BID_Invoice in,
			final MappingContext context) {
		return in.getCustomerId();
    }
    
	protected long toEntity_customerId(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getCustomerId();
    } 

	protected long toDto_customerILN(BID_Invoice in,
			final MappingContext context) {
		return in.getCustomerILN();
    }
    
	protected long toEntity_customerILN(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getCustomerILN();
    } 

	protected String toDto_supplierCustomerId(BID_Invoice in,
			final MappingContext context) {
		return in.getSupplierCustomerId();
    }
    
	protected String toEntity_supplierCustomerId(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getSupplierCustomerId();
    } 

	protected String toDto_bonusCode(BID_Invoice in,
			final MappingContext context) {
		return in.getBonusCode();
    }
    
	protected String toEntity_bonusCode(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getBonusCode();
    } 

	protected String toDto_currencyCode(BID_Invoice in,
			final MappingContext context) {
		return in.getCurrencyCode();
    }
    
	protected String toEntity_currencyCode(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getCurrencyCode();
    } 

	/**
	 * Converts between the two separate EDataOrigin enums by constant name: an entity constant
	 * named X becomes the DTO constant named X. valueOf throws IllegalArgumentException if the DTO
	 * enum lacks that name; null maps to null.
	 */
	protected EDataOrigin toDto_dataOrigin(BID_Invoice in,
			final MappingContext context) {
		if(in.getDataOrigin() != null) {
			return EDataOrigin.valueOf(in.getDataOrigin().name());
		}
		return null;
    }
    
	/**
	 * Same name-based conversion into the entity enum, which is fully qualified here because the
	 * DTO enum is imported under the same simple name.
	 */
	protected net.pelnono.app.bdi.ex.model.entities.EDataOrigin toEntity_dataOrigin(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		if(in.getDataOrigin() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EDataOrigin.valueOf(in.getDataOrigin().name());
		}
		return null;
    } 

	protected Date toDto_bookingDate(BID_Invoice in,
			final MappingContext context) {
		return in.getBookingDate();
    }
    
	protected Date toEntity_bookingDate(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getBookingDate();
    } 

	protected int toDto_bookingTime(BID_Invoice in,
			final MappingContext context) {
		return in.getBookingTime();
    }
    
	protected int toEntity_bookingTime(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getBookingTime();
    } 

	/**
	 * Returns null when the entity has no pt. Otherwise the mapper is chosen by the pt's runtime
	 * class, and a missing mapper throws IllegalStateException. A new DTO is always created and
	 * filled, with the context level raised for the nested call and lowered after it.
	 */
	protected BID_B_PTDto toDto_pt(BID_Invoice in,
			final MappingContext context) {
		if(in.getPt() != null) {
			IMapper<BID_B_PTDto, BID_B_PT>  mapper = (IMapper<BID_B_PTDto, BID_B_PT>) getToDtoMapper(BID_B_PTDto.class, in.getPt().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_PTDto dto = null;
			// The level is raised only around the nested mapToDTO call and lowered after it
			// returns normally.
			context.increaseLevel();
			dto = (BID_B_PTDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getPt(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
    }
    
	/**
	 * A new BID_B_PT entity is created on every call. This path does not look in the context or
	 * the entity manager and does not change the context level, unlike toEntity_headEntry and
	 * toDto_pt.
	 */
	protected BID_B_PT toEntity_pt(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		if(in.getPt() != null) {
			IMapper<BID_B_PTDto, BID_B_PT>  mapper = (IMapper<BID_B_PTDto, BID_B_PT>) getToEntityMapper(in.getPt().getClass(), BID_B_PT.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_PT entity = (BID_B_PT) mapper.createEntity();
			mapper.mapToEntity(in.getPt(), entity, context);
			return entity;
		}
		return null;
    } 

	protected BigDecimal toDto_totalLineItemAmount(BID_Invoice in,
			final MappingContext context) {
		return in.getTotalLineItemAmount();
    }
    
	protected BigDecimal toEntity_totalLineItemAmount(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getTotalLineItemAmount();
    } 

	protected BigDecimal toDto_totalNetAmount(BID_Invoice in,
			final MappingContext context) {
		return in.getTotalNetAmount();
    }
    
	protected BigDecimal toEntity_totalNetAmount(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getTotalNetAmount();
    } 

	protected BigDecimal toDto_totalTaxAmount(BID_Invoice in,
			final MappingContext context) {
		return in.getTotalTaxAmount();
    }
    
	protected BigDecimal toEntity_totalTaxAmount(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getTotalTaxAmount();
    } 

	protected BigDecimal toDto_totalMonetaryAmount(BID_Invoice in,
			final MappingContext context) {
		return in.getTotalMonetaryAmount();
    }
    
	protected BigDecimal toEntity_totalMonetaryAmount(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		return in.getTotalMonetaryAmount();
    } 

	/**
	 * Same scheme as toDto_pt: null stays null, otherwise a new DTO is built by the mapper for the
	 * dp's runtime class within one extra context level.
	 */
	protected BID_B_DPDto toDto_dp(BID_Invoice in,
			final MappingContext context) {
		if(in.getDp() != null) {
			IMapper<BID_B_DPDto, BID_B_DP>  mapper = (IMapper<BID_B_DPDto, BID_B_DP>) getToDtoMapper(BID_B_DPDto.class, in.getDp().getClass());
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_DPDto dto = null;
			context.increaseLevel();
			dto = (BID_B_DPDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getDp(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
    }
    
	/**
	 * Same scheme as toEntity_pt: always a new BID_B_DP entity, with no reuse from the context.
	 */
	protected BID_B_DP toEntity_dp(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		if(in.getDp() != null) {
			IMapper<BID_B_DPDto, BID_B_DP>  mapper = (IMapper<BID_B_DPDto, BID_B_DP>) getToEntityMapper(in.getDp().getClass(), BID_B_DP.class);
			if(mapper == null){
				throw new IllegalStateException("Mapper must not be null!");
			}
			BID_B_DP entity = (BID_B_DP) mapper.createEntity();
			mapper.mapToEntity(in.getDp(), entity, context);
			return entity;
		}
		return null;
    } 


    

	/**
	 * Resolves the head entry in three steps: an entity already registered in the context under
	 * the head DTO's entity hash, then an entity loaded through the entity manager by the DTO's
	 * id, and only then a new entity mapped from the DTO. For example, two invoices in one context
	 * that point to the same head DTO both receive the entity registered first.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		if (in.getHeadEntry() != null) {
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> theMapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(
					in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if (theMapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			// The key comes from the head mapper's own createEntityHash, so it matches what that
			// mapper registers for the same DTO.
			entity = (OSInterchangeHead) context.get(theMapper.createEntityHash(in.getHeadEntry()));
			if (entity != null) {
				return entity;
			}
			
			
			// An entity found here is returned as loaded; the head DTO's fields are not copied
			// onto it.
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class,
					in.getHeadEntry().getId());
			if (entity != null) {
				// Registering it means later references to the same head DTO in this context stop
				// at the first lookup without another entity-manager query.
				context.register(theMapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}
			// Reached only when neither lookup found an entity, so the DTO's data builds a new
			// OSInterchangeHead.
			entity = theMapper.createEntity();
			theMapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;

		}
		return null;
	}


	/**
	 * mapToDTO never calls this method; it always returns null.
	 */
	protected List<BID_InvoiceItemDto> toDto_invoiceItems(BID_Invoice in, final MappingContext context) {
		// child list is not mapped into the DTO here
		return null;
	}

	/**
	 * The child mapper is looked up by fixed classes, not by runtime class. A missing mapper
	 * throws even when the list is null. If the DTO list is null, the entity's invoice items are
	 * left untouched. Otherwise the list drives the adds and removals through the two parent
	 * callbacks; what it adds or removes is decided inside IEntityMappingList.
	 */
	protected List<BID_InvoiceItem> toEntity_invoiceItems(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		// map the child DTOs onto the parent entity's list
		IMapper<BID_InvoiceItemDto, BID_InvoiceItem> theMapper = getToEntityMapper(BID_InvoiceItemDto.class, BID_InvoiceItem.class);
		if (theMapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The cast assumes the DTO's internal list is an IEntityMappingList; any other list type
		// throws ClassCastException here.
		IEntityMappingList<BID_InvoiceItemDto> childsList = (IEntityMappingList<BID_InvoiceItemDto>) in
				.internalGetInvoiceItems();
		if (childsList != null) {
			childsList.mapToEntity(theMapper, parentEntity::addToInvoiceItems,
					parentEntity::internalRemoveFromInvoiceItems);
		}
		return null;
	}
	
	/**
	 * Not called by mapToDTO; always returns null.
	 */
	protected List<BID_InvoiceTaxListItemDto> toDto_taxListItems(BID_Invoice in, final MappingContext context) {
		// child list is not mapped into the DTO here
		return null;
	}

	/**
	 * Same pattern as the invoice items: the mapper must exist, a null list changes nothing, and
	 * tax list items are added and removed through the parent's callbacks.
	 */
	protected List<BID_InvoiceTaxListItem> toEntity_taxListItems(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		// map the child DTOs onto the parent entity's list
		IMapper<BID_InvoiceTaxListItemDto, BID_InvoiceTaxListItem> theMapper = getToEntityMapper(BID_InvoiceTaxListItemDto.class, BID_InvoiceTaxListItem.class);
		if (theMapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceTaxListItemDto> childsList = (IEntityMappingList<BID_InvoiceTaxListItemDto>) in
				.internalGetTaxListItems();
		if (childsList != null) {
			childsList.mapToEntity(theMapper, parentEntity::addToTaxListItems,
					parentEntity::internalRemoveFromTaxListItems);
		}
		return null;
	}
	
	/**
	 * Not called by mapToDTO; always returns null.
	 */
	protected List<BID_InvoiceSupplierContactDto> toDto_supplierContacts(BID_Invoice in, final MappingContext context) {
		// child list is not mapped into the DTO here
		return null;
	}

	/**
	 * Supplier contacts follow the same callback-driven sync. A missing mapper throws
	 * IllegalStateException before the list is checked.
	 */
	protected List<BID_InvoiceSupplierContact> toEntity_supplierContacts(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		// map the child DTOs onto the parent entity's list
		IMapper<BID_InvoiceSupplierContactDto, BID_InvoiceSupplierContact> theMapper = getToEntityMapper(BID_InvoiceSupplierContactDto.class, BID_InvoiceSupplierContact.class);
		if (theMapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceSupplierContactDto> childsList = (IEntityMappingList<BID_InvoiceSupplierContactDto>) in
				.internalGetSupplierContacts();
		if (childsList != null) {
			childsList.mapToEntity(theMapper, parentEntity::addToSupplierContacts,
					parentEntity::internalRemoveFromSupplierContacts);
		}
		return null;
	}
	
	/**
	 * Not called by mapToDTO; always returns null.
	 */
	protected List<BID_InvoiceFreeTextDto> toDto_freeTextItems(BID_Invoice in, final MappingContext context) {
		// child list is not mapped into the DTO here
		return null;
	}

	/**
	 * Free-text items are synced onto the parent through addToFreeTextItems and
	 * internalRemoveFromFreeTextItems; a null list leaves them as they were.
	 */
	protected List<BID_InvoiceFreeText> toEntity_freeTextItems(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		// map the child DTOs onto the parent entity's list
		IMapper<BID_InvoiceFreeTextDto, BID_InvoiceFreeText> theMapper = getToEntityMapper(BID_InvoiceFreeTextDto.class, BID_InvoiceFreeText.class);
		if (theMapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceFreeTextDto> childsList = (IEntityMappingList<BID_InvoiceFreeTextDto>) in
				.internalGetFreeTextItems();
		if (childsList != null) {
			childsList.mapToEntity(theMapper, parentEntity::addToFreeTextItems,
					parentEntity::internalRemoveFromFreeTextItems);
		}
		return null;
	}
	
	/**
	 * Not called by mapToDTO; always returns null.
	 */
	protected List<BID_InvoiceReferenceListItemDto> toDto_referenceListItems(BID_Invoice in, final MappingContext context) {
		// child list is not mapped into the DTO here
		return null;
	}

	/**
	 * Reference list items use the same sync, driven by the DTO's internal list and the parent's
	 * add and remove methods.
	 */
	protected List<BID_InvoiceReferenceListItem> toEntity_referenceListItems(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		// map the child DTOs onto the parent entity's list
		IMapper<BID_InvoiceReferenceListItemDto, BID_InvoiceReferenceListItem> theMapper = getToEntityMapper(BID_InvoiceReferenceListItemDto.class, BID_InvoiceReferenceListItem.class);
		if (theMapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceReferenceListItemDto> childsList = (IEntityMappingList<BID_InvoiceReferenceListItemDto>) in
				.internalGetReferenceListItems();
		if (childsList != null) {
			childsList.mapToEntity(theMapper, parentEntity::addToReferenceListItems,
					parentEntity::internalRemoveFromReferenceListItems);
		}
		return null;
	}
	
	/**
	 * Not called by mapToDTO; always returns null.
	 */
	protected List<BID_InvoiceAllowanceOrChargeItemDto> toDto_allowanceOrChargeItems(BID_Invoice in, final MappingContext context) {
		// child list is not mapped into the DTO here
		return null;
	}

	/**
	 * Allowance or charge items are the last child list synced in mapToEntity, using the same
	 * mapper check, null-list skip and callback pair as the other five.
	 */
	protected List<BID_InvoiceAllowanceOrChargeItem> toEntity_allowanceOrChargeItems(BID_InvoiceDto in, BID_Invoice parentEntity,
			final MappingContext context) {
		// map the child DTOs onto the parent entity's list
		IMapper<BID_InvoiceAllowanceOrChargeItemDto, BID_InvoiceAllowanceOrChargeItem> theMapper = getToEntityMapper(BID_InvoiceAllowanceOrChargeItemDto.class, BID_InvoiceAllowanceOrChargeItem.class);
		if (theMapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<BID_InvoiceAllowanceOrChargeItemDto> childsList = (IEntityMappingList<BID_InvoiceAllowanceOrChargeItemDto>) in
				.internalGetAllowanceOrChargeItems();
		if (childsList != null) {
			childsList.mapToEntity(theMapper, parentEntity::addToAllowanceOrChargeItems,
					parentEntity::internalRemoveFromAllowanceOrChargeItems);
		}
		return null;
	}
	
	/**
	 * Builds the context key with BID_InvoiceDto.class and the given object; mapToDTO passes the
	 * source entity as that object.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_InvoiceDto.class, in);
	}
	
	/**
	 * Uses BID_Invoice.class with the given object; mapToEntity passes the DTO, so entity
	 * registration and the mapping root are keyed from the DTO side.
	 */
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_Invoice.class, in);
	}
}
