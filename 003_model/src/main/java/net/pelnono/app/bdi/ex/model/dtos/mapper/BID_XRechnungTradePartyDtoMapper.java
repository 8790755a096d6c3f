/*
 * Copies the fields of a trade party between its entity and its DTO in both directions, and on the
 * way to the entity it also maps the nested tax scheme list through a separate child mapper.
 * mapToDTO and mapToEntity both require a MappingContext, register their target in it under a hash
 * from createDtoHash or createEntityHash, and then fill the target one property at a time through
 * a matching protected toDto_ or toEntity_ method. Child mappers are looked up through the
 * IMapperAccess held in mapperAccess, so bindMapperAccess must run before mapToEntity and nothing
 * may call unbindMapperAccess in between. createDto and createEntity supply empty targets for
 * callers to pass in.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyTaxSchemeDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradePartyTaxScheme;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Mapper between BID_XRechnungTradeParty entities and BID_XRechnungTradePartyDto objects; the DTO
 * and ENTITY type parameters only bound the IMapper contract, since every method here works on the
 * concrete types.
 */
@SuppressWarnings("all")
public class BID_XRechnungTradePartyDtoMapper<DTO extends BID_XRechnungTradePartyDto, ENTITY extends BID_XRechnungTradeParty> implements IMapper<DTO, ENTITY> {
	 
	/**
	 * Set by bindMapperAccess and reset to null by unbindMapperAccess; both mapper lookups below
	 * read it, so they throw NullPointerException when it is null.
	 */
	private IMapperAccess mapperAccess;
	
	/**
	 * Return the mapper for the given entity to the corresponding DTO.
	 */
	protected <D,E> IMapper<D,E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		// Delegates straight to the bound IMapperAccess, so the result, including a possible null,
		// is whatever that access returns for the class pair.
		return mapperAccess.getToDtoMapper(dtoClass,entityClass);
	}
	
	/**
	 * Return the mapper for the given DTO to the corresponding entity.
	 */
	protected <D,E> IMapper<D,E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		// toEntity_taxSchemes uses this lookup for the child tax scheme mapper and treats a null
		// result as an error.
		return mapperAccess.getToEntityMapper(dtoClass,entityClass);
	}
	
	/**
	 * Stores the access object used by all later mapper lookups; a second bind replaces the first
	 * one without notice.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	/**
	 * The argument is ignored and the field is cleared unconditionally, so unbinding any access
	 * object detaches the current one.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	/**
	 * Returns a new entity with no fields set; mapToEntity is what fills it from a DTO.
	 */
	@Override
	public BID_XRechnungTradeParty createEntity() {
		return new net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty();
	}
	
	/**
	 * Returns a new DTO with no fields set, meant as the target that mapToDTO then fills from an
	 * entity.
	 */
	@Override
	public BID_XRechnungTradePartyDto createDto() {
		return new BID_XRechnungTradePartyDto();
	}
	
	@Override
	public void mapToDTO(BID_XRechnungTradePartyDto dto, BID_XRechnungTradeParty in, MappingContext context) {
		// A null context fails at once with IllegalArgumentException, before the DTO is touched or
		// registered.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Runs before registration and before any field is copied, with the source entity passed
		// as its argument; a null in otherwise fails with NullPointerException at the latest when
		// its first getter is read.
		dto.initialize(in);
		// register mapped bean for cache and cycle
		context.register(createDtoHash(in), dto);
		
		// Copies the 41 scalar properties in a fixed order, each through its own protected toDto_
		// method; the DTO's tax scheme list is not set by this method.
		dto.setId(toDto_id(in, context));
		dto.setVersion(toDto_version(in, context));
		dto.setCreationDate(toDto_creationDate(in, context));
		dto.setCreationTime(toDto_creationTime(in, context));
		dto.setSeq(toDto_seq(in, context));
		dto.setCcid(toDto_ccid(in, context));
		dto.setProcessed(toDto_processed(in, context));
		dto.setAdditionalAddress(toDto_additionalAddress(in, context));
		dto.setAdditionalAddressExtension(toDto_additionalAddressExtension(in, context));
		dto.setCountry(toDto_country(in, context));
		dto.setEmail(toDto_email(in, context));
		dto.setGlobalId(toDto_globalId(in, context));
		dto.setGlobalIdScheme(toDto_globalIdScheme(in, context));
		dto.setTpId(toDto_tpId(in, context));
		dto.setSchemeId(toDto_schemeId(in, context));
		dto.setLocation(toDto_location(in, context));
		dto.setName(toDto_name(in, context));
		dto.setStreet(toDto_street(in, context));
		dto.setStreet2(toDto_street2(in, context));
		dto.setStreet3(toDto_street3(in, context));
		dto.setTaxId(toDto_taxId(in, context));
		dto.setUriUcId(toDto_uriUcId(in, context));
		dto.setUriUcIdScheme(toDto_uriUcIdScheme(in, context));
		dto.setVatId(toDto_vatId(in, context));
		dto.setVatId2(toDto_vatId2(in, context));
		dto.setZip(toDto_zip(in, context));
		dto.setPleCompanyId(toDto_pleCompanyId(in, context));
		dto.setPleCompanyLegalForm(toDto_pleCompanyLegalForm(in, context));
		dto.setPleCompanyRegistrationName(toDto_pleCompanyRegistrationName(in, context));
		dto.setPleCompanySchemeId(toDto_pleCompanySchemeId(in, context));
		dto.setCAdditionalAddress(toDto_cAdditionalAddress(in, context));
		dto.setCCountry(toDto_cCountry(in, context));
		dto.setCEmail(toDto_cEmail(in, context));
		dto.setCFax(toDto_cFax(in, context));
		dto.setCId(toDto_cId(in, context));
		dto.setCLocation(toDto_cLocation(in, context));
		dto.setCName(toDto_cName(in, context));
		dto.setCPhone(toDto_cPhone(in, context));
		dto.setCStreet(toDto_cStreet(in, context));
		dto.setCVatId(toDto_cVatId(in, context));
		dto.setCZip(toDto_cZip(in, context));
	}
	
	@Override
	public void mapToEntity(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty out, MappingContext context) {
		// Same guard as in mapToDTO: a null context fails with IllegalArgumentException before out
		// changes.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Here the DTO is initialized with the target entity, which is the reverse of mapToDTO,
		// where the DTO is initialized with the source entity.
		in.initialize(out);
		// register mapped bean for cache and cycle
		context.register(createEntityHash(in), out);
		// remember the source that is mapped by this IMapper
		context.registerMappingRoot(createEntityHash(in), in);
		
		// Copies the same 41 scalar properties in the same order as mapToDTO, from the DTO onto
		// out, replacing whatever out held before.
		out.setId(toEntity_id(in, out, context));
		out.setVersion(toEntity_version(in, out, context));
		out.setCreationDate(toEntity_creationDate(in, out, context));
		out.setCreationTime(toEntity_creationTime(in, out, context));
		out.setSeq(toEntity_seq(in, out, context));
		out.setCcid(toEntity_ccid(in, out, context));
		out.setProcessed(toEntity_processed(in, out, context));
		out.setAdditionalAddress(toEntity_additionalAddress(in, out, context));
		out.setAdditionalAddressExtension(toEntity_additionalAddressExtension(in, out, context));
		out.setCountry(toEntity_country(in, out, context));
		out.setEmail(toEntity_email(in, out, context));
		out.setGlobalId(toEntity_globalId(in, out, context));
		out.setGlobalIdScheme(toEntity_globalIdScheme(in, out, context));
		out.setTpId(toEntity_tpId(in, out, context));
		out.setSchemeId(toEntity_schemeId(in, out, context));
		out.setLocation(toEntity_location(in, out, context));
		out.setName(toEntity_name(in, out, context));
		out.setStreet(toEntity_street(in, out, context));
		out.setStreet2(toEntity_street2(in, out, context));
		out.setStreet3(toEntity_street3(in, out, context));
		out.setTaxId(toEntity_taxId(in, out, context));
		out.setUriUcId(toEntity_uriUcId(in, out, context));
		out.setUriUcIdScheme(toEntity_uriUcIdScheme(in, out, context));
		out.setVatId(toEntity_vatId(in, out, context));
		out.setVatId2(toEntity_vatId2(in, out, context));
		out.setZip(toEntity_zip(in, out, context));
		out.setPleCompanyId(toEntity_pleCompanyId(in, out, context));
		out.setPleCompanyLegalForm(toEntity_pleCompanyLegalForm(in, out, context));
		out.setPleCompanyRegistrationName(toEntity_pleCompanyRegistrationName(in, out, context));
		out.setPleCompanySchemeId(toEntity_pleCompanySchemeId(in, out, context));
		out.setCAdditionalAddress(toEntity_cAdditionalAddress(in, out, context));
		out.setCCountry(toEntity_cCountry(in, out, context));
		out.setCEmail(toEntity_cEmail(in, out, context));
		out.setCFax(toEntity_cFax(in, out, context));
		out.setCId(toEntity_cId(in, out, context));
		out.setCLocation(toEntity_cLocation(in, out, context));
		out.setCName(toEntity_cName(in, out, context));
		out.setCPhone(toEntity_cPhone(in, out, context));
		out.setCStreet(toEntity_cStreet(in, out, context));
		out.setCVatId(toEntity_cVatId(in, out, context));
		out.setCZip(toEntity_cZip(in, out, context));
		
		// Tax schemes are mapped last, after every scalar field of out has been set; the returned
		// value is discarded, and the method works only through the callbacks it gives the child
		// list.
		toEntity_taxSchemes(in, out, context);
	}
	
	/**
	 * Each toDto_/toEntity_ pair below returns the source getter's value unchanged, and context
	 * and parentEntity go unused; because the methods are protected, a subclass can override one
	 * of them to change how a single property is mapped without touching mapToDTO or mapToEntity.
	 */
	protected String toDto_id(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getId();
	}
	
	protected String toEntity_id(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getId();
	}
	
	/**
	 * The version is passed through as a plain int in both directions, so no step here increments
	 * or checks it.
	 */
	protected int toDto_version(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getVersion();
	}
	
	protected int toEntity_version(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getVersion();
	}
	
	/**
	 * The Date is passed on exactly as its getter returns it, with no conversion or time zone
	 * handling in this class.
	 */
	protected Date toDto_creationDate(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCreationDate();
	}
	
	/**
	 * creationTime is an int kept apart from creationDate and copied on its own, with no step here
	 * combining the two values.
	 */
	protected int toDto_creationTime(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCreationTime();
	}
	
	protected int toEntity_creationTime(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCreationTime();
	}
	
	protected int toDto_seq(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getSeq();
	}
	
	protected int toEntity_seq(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getSeq();
	}
	
	/**
	 * ccid is a long in both directions, so its full range is kept with no narrowing.
	 */
	protected long toDto_ccid(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCcid();
	}
	
	/**
	 * processed goes through the primitive boolean return type in both directions.
	 */
	protected boolean toDto_processed(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getProcessed();
	}
	
	protected String toDto_additionalAddress(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getAdditionalAddress();
	}
	
	protected String toEntity_additionalAddress(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getAdditionalAddress();
	}
	
	protected String toDto_additionalAddressExtension(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getAdditionalAddressExtension();
	}
	
	protected String toEntity_additionalAddressExtension(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getAdditionalAddressExtension();
	}
	
	protected String toDto_country(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCountry();
	}
	
	protected String toEntity_country(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCountry();
	}
	
	protected String toDto_email(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getEmail();
	}
	
	protected String toEntity_email(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getEmail();
	}
	
	protected String toDto_globalId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getGlobalId();
	}
	
	protected String toEntity_globalId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getGlobalId();
	}
	
	protected String toDto_globalIdScheme(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getGlobalIdScheme();
	}
	
	protected String toEntity_globalIdScheme(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getGlobalIdScheme();
	}
	
	/**
	 * tpId and schemeId are copied on their own like every other string here, with no check that
	 * they match each other or any other field.
	 */
	protected String toDto_tpId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getTpId();
	}
	
	protected String toEntity_tpId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getTpId();
	}
	
	protected String toDto_schemeId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getSchemeId();
	}
	
	protected String toEntity_schemeId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getSchemeId();
	}
	
	protected String toDto_location(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getLocation();
	}
	
	protected String toEntity_location(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getLocation();
	}
	
	protected String toDto_name(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getName();
	}
	
	protected String toEntity_name(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getName();
	}
	
	protected String toDto_street(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getStreet();
	}
	
	protected String toEntity_street(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getStreet();
	}
	
	protected String toDto_street2(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getStreet2();
	}
	
	protected String toEntity_street2(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getStreet2();
	}
	
	protected String toDto_street3(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getStreet3();
	}
	
	protected String toEntity_street3(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getStreet3();
	}
	
	protected String toDto_taxId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getTaxId();
	}
	
	protected String toEntity_taxId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getTaxId();
	}
	
	protected String toDto_uriUcId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getUriUcId();
	}
	
	protected String toEntity_uriUcId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getUriUcId();
	}
	
	protected String toDto_uriUcIdScheme(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getUriUcIdScheme();
	}
	
	protected String toEntity_uriUcIdScheme(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getUriUcIdScheme();
	}
	
	protected String toDto_vatId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getVatId();
	}
	
	protected String toEntity_vatId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getVatId();
	}
	
	protected String toDto_vatId2(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getVatId2();
	}
	
	protected String toEntity_vatId2(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getVatId2();
	}
	
	protected String toDto_zip(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getZip();
	}
	
	protected String toEntity_zip(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getZip();
	}
	
	/**
	 * The four pleCompany values are copied one by one, and the mapper applies no rule linking
	 * them.
	 */
	protected String toDto_pleCompanyId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getPleCompanyId();
	}
	
	protected String toEntity_pleCompanyId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getPleCompanyId();
	}
	
	protected String toDto_pleCompanyLegalForm(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getPleCompanyLegalForm();
	}
	
	protected String toEntity_pleCompanyLegalForm(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getPleCompanyLegalForm();
	}
	
	protected String toDto_pleCompanyRegistrationName(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getPleCompanyRegistrationName();
	}
	
	protected String toEntity_pleCompanyRegistrationName(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getPleCompanyRegistrationName();
	}
	
	protected String toDto_pleCompanySchemeId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getPleCompanySchemeId();
	}
	
	protected String toEntity_pleCompanySchemeId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getPleCompanySchemeId();
	}
	
	/**
	 * The c-prefixed values from here on are copied the same way, through their own getters and
	 * setters, each independent of the fields without the prefix.
	 */
	protected String toDto_cAdditionalAddress(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCAdditionalAddress();
	}
	
	protected String toEntity_cAdditionalAddress(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCAdditionalAddress();
	}
	
	protected String toDto_cCountry(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCCountry();
	}
	
	protected String toEntity_cCountry(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCCountry();
	}
	
	protected String toDto_cEmail(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCEmail();
	}
	
	protected String toEntity_cEmail(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCEmail();
	}
	
	protected String toDto_cFax(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCFax();
	}
	
	protected String toEntity_cFax(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCFax();
	}
	
	protected String toDto_cId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCId();
	}
	
	protected String toEntity_cId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCId();
	}
	
	protected String toDto_cLocation(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCLocation();
	}
	
	protected String toEntity_cLocation(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCLocation();
	}
	
	protected String toDto_cName(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCName();
	}
	
	protected String toEntity_cName(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCName();
	}
	
	protected String toDto_cPhone(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCPhone();
	}
	
	protected String toEntity_cPhone(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCPhone();
	}
	
	protected String toDto_cStreet(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCStreet();
	}
	
	protected String toEntity_cStreet(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCStreet();
	}
	
	protected String toDto_cVatId(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCVatId();
	}
	
	protected String toEntity_cVatId(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCVatId();
	}
	
	protected String toDto_cZip(BID_XRechnungTradeParty in, MappingContext context) {
		return in.getCZip();
	}
	
	protected String toEntity_cZip(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		return in.getCZip();
	}
	
	protected List<BID_XRechnungTradePartyTaxSchemeDto> toDto_taxSchemes(BID_XRechnungTradeParty in, MappingContext context) {
		return null;
	}
	
	protected List<BID_XRechnungTradePartyTaxScheme> toEntity_taxSchemes(BID_XRechnungTradePartyDto in, BID_XRechnungTradeParty parentEntity, MappingContext context) {
		// Looks up the child mapper for tax schemes from the bound IMapperAccess, so this fails
		// with NullPointerException if none is bound.
		IMapper<BID_XRechnungTradePartyTaxSchemeDto, BID_XRechnungTradePartyTaxScheme> mapper = getToEntityMapper(BID_XRechnungTradePartyTaxSchemeDto.class, BID_XRechnungTradePartyTaxScheme.class);
		// A missing child mapper stops the mapping with IllegalStateException after all scalar
		// fields of out have already been set, so out is left partly updated.
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// Unchecked cast of the DTO's internal tax scheme list; a list of any other runtime type
		// fails here with ClassCastException.
		IEntityMappingList<BID_XRechnungTradePartyTaxSchemeDto> childsList = (IEntityMappingList<BID_XRechnungTradePartyTaxSchemeDto>) in.internalGetTaxSchemes();
		// A null child list skips child mapping entirely, so the entity's current tax schemes stay
		// as they were.
		if(childsList != null) {
			// Gives the list the child mapper and two callbacks on parentEntity, one that adds a
			// mapped child and one that removes one; which children reach each callback is decided
			// by the list's own mapToEntity.
			childsList.mapToEntity(mapper, parentEntity::addToTaxSchemes, parentEntity::internalRemoveFromTaxSchemes);
		}
		// Always null; mapToEntity calls this method only for its effect on parentEntity.
		return null;
	}
	
	public String createDtoHash(Object in) {
		// Builds the key under which mapToDTO registers the new DTO in the context, from the DTO
		// class and the given object.
		return HashUtil.createObjectWithIdHash(BID_XRechnungTradePartyDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		// mapToEntity calls this with the DTO, not the entity, and uses the one key both for
		// registering out and for recording the DTO as mapping root.
		return HashUtil.createObjectWithIdHash(BID_XRechnungTradeParty.class, in);
	}
}
