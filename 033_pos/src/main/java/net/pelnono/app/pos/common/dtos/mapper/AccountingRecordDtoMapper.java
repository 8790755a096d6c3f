/*
 * Converts accounting records between their persistent entity and DTO forms inside a shared
 * MappingContext. Each direction first checks for a context, then registers the target object
 * under a hash, then lets the base mapper copy its part, and then copies this type's fields one by
 * one through protected per-field methods. Going to the entity, the pos, slip and export
 * references are also resolved, but only when the DTO marks them as resolved. Going to the DTO,
 * only the scalar fields are copied here.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.entities.AccountingRecord;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.ExportAccounting;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The generic bounds are declared, but the overridden methods work with the concrete
 * AccountingRecord and AccountingRecordDto types directly.
 */
public class AccountingRecordDtoMapper<DTO extends AccountingRecordDto, ENTITY extends AccountingRecord> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public AccountingRecord createEntity() {
		return new AccountingRecord();
	}

	@Override
	public AccountingRecordDto createDto() {
		return new AccountingRecordDto();
	}

	@Override
	public void mapToDTO(AccountingRecordDto dto, AccountingRecord entity, MappingContext context) {
		// A null context is rejected before any object is touched, so nothing is registered or
		// copied when it is missing.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The DTO is registered under a key built from the entity before any field is copied, so
		// other mappers using the same context can find it during this run.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		// Only scalar fields are copied in this direction; pos, slip and export are not set on the
		// DTO by this method.
		dto.setFirmaNr(toDto_firmaNr(entity, context));
		dto.setBelegart(toDto_belegart(entity, context));
		dto.setBelegnummer(toDto_belegnummer(entity, context));
		dto.setReferenznummer(toDto_referenznummer(entity, context));
		dto.setBelegdatum(toDto_belegdatum(entity, context));
		dto.setBelegwaehrung(toDto_belegwaehrung(entity, context));
		dto.setBruttoErfassung(toDto_bruttoErfassung(entity, context));
		dto.setBuchungstext(toDto_buchungstext(entity, context));
		dto.setArchivNr(toDto_archivNr(entity, context));
		dto.setBuchungsschluessel(toDto_buchungsschluessel(entity, context));
		dto.setKontonummer(toDto_kontonummer(entity, context));
		dto.setBetrag(toDto_betrag(entity, context));
		dto.setSteuerschluessel(toDto_steuerschluessel(entity, context));
		dto.setPositionstext(toDto_positionstext(entity, context));
		dto.setOpNr(toDto_opNr(entity, context));
		dto.setOpText(toDto_opText(entity, context));
		dto.setKostenart(toDto_kostenart(entity, context));
		dto.setKostenstelle(toDto_kostenstelle(entity, context));
		dto.setNettobetrag(toDto_nettobetrag(entity, context));
		dto.setSteuerbetrag(toDto_steuerbetrag(entity, context));
		dto.setLocked(toDto_locked(entity, context));
		dto.setExported(toDto_exported(entity, context));
		dto.setRunningno(toDto_runningno(entity, context));
		dto.setOrdering(toDto_ordering(entity, context));
		dto.setGroupKey(toDto_groupKey(entity, context));
		dto.setNow(toDto_now(entity, context));
	}

	@Override
	public void mapToEntity(AccountingRecordDto dto, AccountingRecord entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity and the mapping root are registered under the DTO's key before any reference
		// is resolved. A nested mapper that runs into this same DTO again then finds this entity
		// through context.get instead of mapping it a second time.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setFirmaNr(toEntity_firmaNr(dto, entity, context));
		entity.setBelegart(toEntity_belegart(dto, entity, context));
		entity.setBelegnummer(toEntity_belegnummer(dto, entity, context));
		entity.setReferenznummer(toEntity_referenznummer(dto, entity, context));
		entity.setBelegdatum(toEntity_belegdatum(dto, entity, context));
		entity.setBelegwaehrung(toEntity_belegwaehrung(dto, entity, context));
		entity.setBruttoErfassung(toEntity_bruttoErfassung(dto, entity, context));
		entity.setBuchungstext(toEntity_buchungstext(dto, entity, context));
		entity.setArchivNr(toEntity_archivNr(dto, entity, context));
		entity.setBuchungsschluessel(toEntity_buchungsschluessel(dto, entity, context));
		entity.setKontonummer(toEntity_kontonummer(dto, entity, context));
		entity.setBetrag(toEntity_betrag(dto, entity, context));
		entity.setSteuerschluessel(toEntity_steuerschluessel(dto, entity, context));
		entity.setPositionstext(toEntity_positionstext(dto, entity, context));
		entity.setOpNr(toEntity_opNr(dto, entity, context));
		entity.setOpText(toEntity_opText(dto, entity, context));
		entity.setKostenart(toEntity_kostenart(dto, entity, context));
		entity.setKostenstelle(toEntity_kostenstelle(dto, entity, context));
		entity.setNettobetrag(toEntity_nettobetrag(dto, entity, context));
		entity.setSteuerbetrag(toEntity_steuerbetrag(dto, entity, context));
		entity.setLocked(toEntity_locked(dto, entity, context));
		entity.setExported(toEntity_exported(dto, entity, context));
		// A reference is written only when the DTO's resolved flag is set; otherwise the entity
		// keeps whatever pos it already had. When the flag is set and the DTO's pos is null, the
		// entity's pos becomes null.
		if(dto.is$$posResolved()) {
			entity.setPos(toEntity_pos(dto, entity, context));
		}
		if(dto.is$$slipResolved()) {
			entity.setSlip(toEntity_slip(dto, entity, context));
		}
		// The scalar fields after the references do not depend on them, so their position between
		// the reference steps carries no ordering rule.
		entity.setRunningno(toEntity_runningno(dto, entity, context));
		entity.setOrdering(toEntity_ordering(dto, entity, context));
		entity.setGroupKey(toEntity_groupKey(dto, entity, context));
		entity.setNow(toEntity_now(dto, entity, context));
		if(dto.is$$exportResolved()) {
			entity.setExport(toEntity_export(dto, entity, context));
		}
	}

	/**
	 * Each toDto_ and toEntity_ pair returns the source getter's value unchanged; they are
	 * protected so a subclass can override one field's conversion without rewriting mapToDTO or
	 * mapToEntity.
	 */
	protected String toDto_firmaNr(AccountingRecord in, MappingContext context) {
		return in.getFirmaNr();
	}

	/**
	 * The parentEntity and context parameters are unused by the plain copies and exist so every
	 * field method has the same shape.
	 */
	protected String toEntity_firmaNr(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getFirmaNr();
	}

	protected String toDto_belegart(AccountingRecord in, MappingContext context) {
		return in.getBelegart();
	}

	protected String toEntity_belegart(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBelegart();
	}

	protected String toDto_belegnummer(AccountingRecord in, MappingContext context) {
		return in.getBelegnummer();
	}

	protected String toEntity_belegnummer(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBelegnummer();
	}

	protected String toDto_referenznummer(AccountingRecord in, MappingContext context) {
		return in.getReferenznummer();
	}

	protected String toEntity_referenznummer(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getReferenznummer();
	}

	protected String toDto_belegdatum(AccountingRecord in, MappingContext context) {
		return in.getBelegdatum();
	}

	protected String toEntity_belegdatum(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBelegdatum();
	}

	protected String toDto_belegwaehrung(AccountingRecord in, MappingContext context) {
		return in.getBelegwaehrung();
	}

	protected String toEntity_belegwaehrung(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBelegwaehrung();
	}

	protected String toDto_bruttoErfassung(AccountingRecord in, MappingContext context) {
		return in.getBruttoErfassung();
	}

	protected String toEntity_bruttoErfassung(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBruttoErfassung();
	}

	protected String toDto_buchungstext(AccountingRecord in, MappingContext context) {
		return in.getBuchungstext();
	}

	protected String toEntity_buchungstext(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBuchungstext();
	}

	protected String toDto_archivNr(AccountingRecord in, MappingContext context) {
		return in.getArchivNr();
	}

	protected String toEntity_archivNr(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getArchivNr();
	}

	protected String toDto_buchungsschluessel(AccountingRecord in, MappingContext context) {
		return in.getBuchungsschluessel();
	}

	protected String toEntity_buchungsschluessel(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBuchungsschluessel();
	}

	protected String toDto_kontonummer(AccountingRecord in, MappingContext context) {
		return in.getKontonummer();
	}

	protected String toEntity_kontonummer(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getKontonummer();
	}

	/**
	 * Amounts are primitive doubles, so a missing value cannot be null and reaches the other side
	 * as whatever the getter returns, such as 0.0.
	 */
	protected double toDto_betrag(AccountingRecord in, MappingContext context) {
		return in.getBetrag();
	}

	protected double toEntity_betrag(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getBetrag();
	}

	protected String toDto_steuerschluessel(AccountingRecord in, MappingContext context) {
		return in.getSteuerschluessel();
	}

	protected String toEntity_steuerschluessel(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getSteuerschluessel();
	}

	protected String toDto_positionstext(AccountingRecord in, MappingContext context) {
		return in.getPositionstext();
	}

	protected String toEntity_positionstext(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getPositionstext();
	}

	protected String toDto_opNr(AccountingRecord in, MappingContext context) {
		return in.getOpNr();
	}

	protected String toEntity_opNr(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getOpNr();
	}

	protected String toDto_opText(AccountingRecord in, MappingContext context) {
		return in.getOpText();
	}

	protected String toEntity_opText(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getOpText();
	}

	protected String toDto_kostenart(AccountingRecord in, MappingContext context) {
		return in.getKostenart();
	}

	protected String toEntity_kostenart(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getKostenart();
	}

	protected String toDto_kostenstelle(AccountingRecord in, MappingContext context) {
		return in.getKostenstelle();
	}

	protected String toEntity_kostenstelle(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getKostenstelle();
	}

	protected double toDto_nettobetrag(AccountingRecord in, MappingContext context) {
		return in.getNettobetrag();
	}

	protected double toEntity_nettobetrag(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getNettobetrag();
	}

	protected double toDto_steuerbetrag(AccountingRecord in, MappingContext context) {
		return in.getSteuerbetrag();
	}

	protected double toEntity_steuerbetrag(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getSteuerbetrag();
	}

	/**
	 * Primitive booleans, so locked and exported are always written as true or false, never left
	 * unset.
	 */
	protected boolean toDto_locked(AccountingRecord in, MappingContext context) {
		return in.getLocked();
	}

	protected boolean toEntity_locked(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getLocked();
	}

	protected boolean toDto_exported(AccountingRecord in, MappingContext context) {
		return in.getExported();
	}

	protected boolean toEntity_exported(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getExported();
	}

	/**
	 * Resolves the DTO's pos to an entity in three steps: the context cache by hash, then the
	 * entity manager by id, then a new entity filled by the nested mapper. For example, if two
	 * records in one run point to the same pos DTO and the first call loads it through the entity
	 * manager, the second call gets that same instance from the cache.
	 */
	protected CashPosition toEntity_pos(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		if(in.getPos() != null) {  
			// The mapper is chosen by the runtime class of the pos DTO, so a DTO subclass can pick
			// a different mapper; if no mapper is found, mapping fails with IllegalStateException.
			IMapper<CashPositionDto, CashPosition> mapper =  getToEntityMapper(in.getPos().getClass(), CashPosition.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashPosition entity = null;
			entity = (CashPosition)context.get(mapper.createEntityHash(in.getPos()));
			if(entity != null) {
				return entity;
			}
			entity = (CashPosition)context.findEntityByEntityManager(CashPosition.class, in.getPos().getId());
			if(entity != null) {
				// Registering the loaded entity makes any later lookup of the same DTO in this
				// context return this instance instead of querying again.
				context.register(mapper.createEntityHash(in.getPos()), entity);
				return entity;
			}
			// Neither the cache nor the entity manager had a match, so a fresh entity is built and
			// filled by the nested mapper with the same context.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getPos(), entity, context);
			return entity;
		}
		// A null pos DTO yields null, which the caller writes to the entity only when the resolved
		// flag is set.
		return null;
	}

	/**
	 * Same cache, entity manager, then create sequence as toEntity_pos, applied to the slip
	 * reference with CashSlip types.
	 */
	protected CashSlip toEntity_slip(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		if(in.getSlip() != null) {  
			IMapper<CashSlipDto, CashSlip> mapper =  getToEntityMapper(in.getSlip().getClass(), CashSlip.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashSlip entity = null;
			entity = (CashSlip)context.get(mapper.createEntityHash(in.getSlip()));
			if(entity != null) {
				return entity;
			}
			entity = (CashSlip)context.findEntityByEntityManager(CashSlip.class, in.getSlip().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSlip()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getSlip(), entity, context);
			return entity;
		}
		return null;
	}

	/**
	 * runningno and groupKey are primitive ints and are copied as they stand, with no range check
	 * in either direction.
	 */
	protected int toDto_runningno(AccountingRecord in, MappingContext context) {
		return in.getRunningno();
	}

	protected int toEntity_runningno(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getRunningno();
	}

	protected String toDto_ordering(AccountingRecord in, MappingContext context) {
		return in.getOrdering();
	}

	protected String toEntity_ordering(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getOrdering();
	}

	protected int toDto_groupKey(AccountingRecord in, MappingContext context) {
		return in.getGroupKey();
	}

	protected int toEntity_groupKey(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getGroupKey();
	}

	protected Date toDto_now(AccountingRecord in, MappingContext context) {
		return in.getNow();
	}

	protected Date toEntity_now(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		return in.getNow();
	}

	/**
	 * Same three-step resolution for the export reference, with ExportAccounting types.
	 */
	protected ExportAccounting toEntity_export(AccountingRecordDto in, AccountingRecord parentEntity, MappingContext context) {
		if(in.getExport() != null) {  
			IMapper<ExportAccountingDto, ExportAccounting> mapper =  getToEntityMapper(in.getExport().getClass(), ExportAccounting.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			ExportAccounting entity = null;
			entity = (ExportAccounting)context.get(mapper.createEntityHash(in.getExport()));
			if(entity != null) {
				return entity;
			}
			entity = (ExportAccounting)context.findEntityByEntityManager(ExportAccounting.class, in.getExport().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getExport()), entity);
				return entity;
			}
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getExport(), entity, context);
			return entity;
		}
		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// mapToDTO passes the entity here, so the key combines the DTO class with that entity.
		return HashUtil.createObjectWithIdHash(AccountingRecordDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// mapToEntity passes the DTO here. Other mappers reach this same key through
		// mapper.createEntityHash when they resolve a reference to an accounting record.
		return HashUtil.createObjectWithIdHash(AccountingRecord.class, in);
	}


}
