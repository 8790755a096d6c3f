/*
 * Converts a BID_XRechnung entity to and from a BID_XRechnungDto inside a shared MappingContext,
 * which caches the objects already mapped in the current run. mapToDTO copies only the scalar
 * fields from entity to dto. mapToEntity copies the same scalars back, then resolves the two
 * trade-party references, the thirteen child collections and the head entry, getting each child
 * mapper from the bound IMapperAccess. Each reference is resolved from the context cache first,
 * then by id through the context's entity manager, and only then by creating and mapping a new
 * entity. bindMapperAccess must have run before mapToEntity, because each collection step asks
 * mapperAccess for a mapper.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungAllowanceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungCashDiscountDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungFileAttachmentDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungIncludedNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungLogisticsServiceChargeDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungNoteDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPaymentMeansDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungPersistedInvoiceDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTaxTotalDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradePartyDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungTradeSettlementPaymentDto;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnung;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement;
import net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

	/**
	 * The type parameters only bound IMapper's generics. Every mapping method here is declared
	 * with BID_XRechnungDto and BID_XRechnung directly, so a subclass of either goes through the
	 * base type's getters and setters, and fields that only the subclass has are not copied by
	 * this class.
	 */
	public class BID_XRechnungDtoMapper<DTO extends BID_XRechnungDto, ENTITY extends BID_XRechnung> implements IMapper<DTO, ENTITY> {
				
		
		/**
		 * Registry of mappers for related types, written by bindMapperAccess and set to null by
		 * unbindMapperAccess. Both lookup helpers dereference it without a check, so while it is
		 * null they throw NullPointerException. A mapToEntity call then fails at its first
		 * child-collection step at the latest.
		 */
		private IMapperAccess mapperAccess;
		
		/**
		 * Entity-to-dto lookup passed straight to mapperAccess. mapToDTO in this class copies no
		 * references or collections, so it does not call this.
		 */
		protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
			return mapperAccess.getToDtoMapper(dtoClass, entityClass);
		}
		
		/**
		 * Dto-to-entity lookup passed to mapperAccess. Each reference and collection step in
		 * mapToEntity calls it and throws IllegalStateException on its own when the answer is
		 * null.
		 */
		protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
			return mapperAccess.getToEntityMapper(dtoClass, entityClass);
		}
		
		/**
		 * Stores the registry that both lookup helpers read. It must be bound before mapToEntity
		 * reaches its first child step.
		 */
		protected void bindMapperAccess(IMapperAccess mapperAccess) {
			this.mapperAccess = mapperAccess;
		}
		
		/**
		 * The argument is ignored: the field is cleared whatever instance is passed. A later bind
		 * is needed before any child mapper can be found again.
		 */
		protected void unbindMapperAccess(IMapperAccess mapperAccess) {
			this.mapperAccess = null;
		}
		/**
		 * Nothing is set up here. The instance can only map children once bindMapperAccess has
		 * supplied a registry.
		 */
		public BID_XRechnungDtoMapper() {
		}
		
		
		/**
		 * Supplies the empty entity for the create-then-map sequence, the same sequence the
		 * reference resolvers below run with their child mappers' createEntity and mapToEntity.
		 */
		@Override
		public BID_XRechnung createEntity() {
			return new BID_XRechnung();
		}
		
		/**
		 * Returns a dto with no fields set; mapToDTO is what fills it from an entity.
		 */
		@Override
		public BID_XRechnungDto createDto() {
			return new BID_XRechnungDto();
		}
		
		/**
		 * Maps the entity to the dto (downwards).
		 */
		@Override
		public void mapToDTO(BID_XRechnungDto dto, BID_XRechnung entity, MappingContext context) {
			
			// Checked before initialize and registration, so a missing context throws
			// IllegalArgumentException while dto is still untouched.
			if (context == null) {
				throw new IllegalArgumentException("Please pass a context!");
			}
			
			// initialize is handed the source entity before any field is copied. A null dto throws
			// NullPointerException right here, before anything is registered.
			dto.initialize(entity);
			// The dto is registered under a key built from the entity before its fields are
			// filled. Anything that looks up this record in the same context during the run then
			// gets this instance rather than a second copy.
			context.register(createDtoHash(entity), dto);
			
			
			// Each scalar is read by its own toDto_ method and written by the matching setter.
			// None of those methods reads the dto, so the order of these steps does not change the
			// result.
			dto.setId(toDto_id(entity, context));
			
			
			// toDto_version returns a primitive int, so the dto's version is always a number and
			// never null.
			dto.setVersion(toDto_version(entity, context));
			
			
			// creationDate and creationTime travel separately, one as a Date and one as an int,
			// each through its own method. Changing how one is mapped leaves the other as it was.
			dto.setCreationDate(toDto_creationDate(entity, context));
			
			
			dto.setCreationTime(toDto_creationTime(entity, context));
			
			
			// seq is a primitive int like version, so every dto gets a number for it.
			dto.setSeq(toDto_seq(entity, context));
			
			
			// ccid is the only long field here. Its toDto_ and toEntity_ methods both keep the
			// long type, so a value such as 3000000000, above Integer.MAX_VALUE, passes through
			// intact.
			dto.setCcid(toDto_ccid(entity, context));
			
			
			// processed is a primitive boolean, so the dto receives true or false, never null.
			dto.setProcessed(toDto_processed(entity, context));
			
			
			dto.setXrNumber(toDto_xrNumber(entity, context));
			
			
			dto.setBoReferencedDocumentId(toDto_boReferencedDocumentId(entity, context));
			
			
			dto.setBoReferencedDocumentIDT(toDto_boReferencedDocumentIDT(entity, context));
			
			
			dto.setContactReferencedDocument(toDto_contactReferencedDocument(entity, context));
			
			
			// String fields from here on are passed through as the entity returns them: null stays
			// null, an empty string stays empty, and no trimming or case change happens.
			dto.setCurrency(toDto_currency(entity, context));
			
			
			dto.setDdocumentReferenceId(toDto_ddocumentReferenceId(entity, context));
			
			
			dto.setDocumentCode(toDto_documentCode(entity, context));
			
			
			dto.setDocumentName(toDto_documentName(entity, context));
			
			
			dto.setIreferencedDocumentId(toDto_ireferencedDocumentId(entity, context));
			
			
			dto.setOwnCountry(toDto_ownCountry(entity, context));
			
			
			dto.setOwnForeignOID(toDto_ownForeignOID(entity, context));
			
			
			dto.setOwnLocation(toDto_ownLocation(entity, context));
			
			
			dto.setOoFullPlaintextInfo(toDto_ooFullPlaintextInfo(entity, context));
			
			
			dto.setOoName(toDto_ooName(entity, context));
			
			
			dto.setOwnStreet(toDto_ownStreet(entity, context));
			
			
			dto.setOwnTaxId(toDto_ownTaxId(entity, context));
			
			
			dto.setOwnVATId(toDto_ownVATId(entity, context));
			
			
			dto.setOwnZIP(toDto_ownZIP(entity, context));
			
			
			dto.setPaymentTermDescription(toDto_paymentTermDescription(entity, context));
			
			
			dto.setReferenceNumber(toDto_referenceNumber(entity, context));
			
			
			dto.setSoReferencedDocumentId(toDto_soReferencedDocumentId(entity, context));
			
			
			dto.setShipToCountry(toDto_shipToCountry(entity, context));
			
			
			dto.setShipToLocation(toDto_shipToLocation(entity, context));
			
			
			dto.setShipToOrganisationId(toDto_shipToOrganisationId(entity, context));
			
			
			dto.setShipToStreet(toDto_shipToStreet(entity, context));
			
			
			dto.setShipToZIP(toDto_shipToZIP(entity, context));
			
			
			dto.setSpProjectId(toDto_spProjectId(entity, context));
			
			
			dto.setSpProjectName(toDto_spProjectName(entity, context));
			
			
			dto.setSubjectNote(toDto_subjectNote(entity, context));
			
			
			dto.setVatDueDateTypeCode(toDto_vatDueDateTypeCode(entity, context));
			
			
			// Date fields are handed over as the reference the entity getter returns. This class
			// makes no copy of its own, so whether dto and entity share a Date depends on their
			// getters and setters.
			dto.setDeliveryDate(toDto_deliveryDate(entity, context));
			
			
			dto.setDdeliveryPeriodFrom(toDto_ddeliveryPeriodFrom(entity, context));
			
			
			dto.setDdeliveryPeriodTo(toDto_ddeliveryPeriodTo(entity, context));
			
			
			dto.setDueDate(toDto_dueDate(entity, context));
			
			
			dto.setIreferencedIssueDate(toDto_ireferencedIssueDate(entity, context));
			
			
			dto.setIssueDate(toDto_issueDate(entity, context));
			
			
			// paymentTermsDescription is a separate field from the earlier paymentTermDescription.
			// Each has its own method pair, and neither value is derived from the other.
			dto.setPaymentTermsDescription(toDto_paymentTermsDescription(entity, context));
			
			
			dto.setPaymentTermsDueDate(toDto_paymentTermsDueDate(entity, context));
			
			
			dto.setPaymentTermsNote(toDto_paymentTermsNote(entity, context));
			
			
			dto.setPayeePartyName(toDto_payeePartyName(entity, context));
			
			
			dto.setPayeePartyId(toDto_payeePartyId(entity, context));
			
			
			dto.setOrderReferenceId(toDto_orderReferenceId(entity, context));
			
			
			dto.setOrderReferenceSalesOrderId(toDto_orderReferenceSalesOrderId(entity, context));
			
			
			dto.setInvoiceTypeCode(toDto_invoiceTypeCode(entity, context));
			
			
			// Monetary totals pass through as BigDecimal. This class applies no arithmetic or
			// rounding, so a value such as 12.50 reaches the setter with its scale of 2 as the
			// getter gave it.
			dto.setLineExtensionAmount(toDto_lineExtensionAmount(entity, context));
			
			
			dto.setTaxExclusiveAmount(toDto_taxExclusiveAmount(entity, context));
			
			
			dto.setTaxInclusiveAmount(toDto_taxInclusiveAmount(entity, context));
			
			
			dto.setPayableAmount(toDto_payableAmount(entity, context));
			
			
			dto.setAllowanceTotalAmount(toDto_allowanceTotalAmount(entity, context));
			
			
			dto.setChargeTotalAmount(toDto_chargeTotalAmount(entity, context));
			
			
			dto.setPrepaidAmount(toDto_prepaidAmount(entity, context));
			
			
			dto.setContractDocumentReferenceId(toDto_contractDocumentReferenceId(entity, context));
			
			
			dto.setCustomizationID(toDto_customizationID(entity, context));
			
			
			dto.setProfileID(toDto_profileID(entity, context));
			
			
			dto.setInvoicePeriodStartDate(toDto_invoicePeriodStartDate(entity, context));
			
			
			dto.setInvoicePeriodEndDate(toDto_invoicePeriodEndDate(entity, context));
			
			
			dto.setProjectReferenceId(toDto_projectReferenceId(entity, context));
			
			
			dto.setDaStreet(toDto_daStreet(entity, context));
			
			
			dto.setDaAdditionalStreet(toDto_daAdditionalStreet(entity, context));
			
			
			dto.setDaCity(toDto_daCity(entity, context));
			
			
			dto.setDaPostalZone(toDto_daPostalZone(entity, context));
			
			
			dto.setDaCountryId(toDto_daCountryId(entity, context));
			
			
			dto.setDaCountrySubentity(toDto_daCountrySubentity(entity, context));
			
			
			dto.setDeliveryPartyName(toDto_deliveryPartyName(entity, context));
			
			
			dto.setDeliveryLocationId(toDto_deliveryLocationId(entity, context));
			
			
			dto.setOdReferenceId(toDto_odReferenceId(entity, context));
			
			
			dto.setTrPartyName(toDto_trPartyName(entity, context));
			
			
			dto.setTrCountryId(toDto_trCountryId(entity, context));
			
			
			dto.setTrPartyTaxSchemeCompanyId(toDto_trPartyTaxSchemeCompanyId(entity, context));
			
			
			dto.setTrPartyTaxSchemeId(toDto_trPartyTaxSchemeId(entity, context));
			
			
			// invoicePeriodStart and invoicePeriodEnd are mapped apart from invoicePeriodStartDate
			// and invoicePeriodEndDate set earlier. The two pairs are independent fields, and no
			// step copies one into the other.
			dto.setInvoicePeriodStart(toDto_invoicePeriodStart(entity, context));
			
			
			dto.setInvoicePeriodEnd(toDto_invoicePeriodEnd(entity, context));
			
			
			dto.setBiDocumentReference(toDto_biDocumentReference(entity, context));
			
			
			dto.setTaxPointDate(toDto_taxPointDate(entity, context));
			
			
			dto.setTaxCurrencyCode(toDto_taxCurrencyCode(entity, context));
			
			
			dto.setFilenameImport(toDto_filenameImport(entity, context));
			
			
			// Last scalar copied to the dto. The trade parties, the head entry and the child
			// collections are not set on the dto by this method.
			dto.setFilenameExport(toDto_filenameExport(entity, context));
					
		}
		
		/**
		 * Maps the dto to the entity (upwards).
		 */
		@Override
		public void mapToEntity(BID_XRechnungDto dto, BID_XRechnung entity, MappingContext context) {
			
			// Same context guard as in mapToDTO, run before initialize, so a null context leaves
			// both dto and entity unchanged.
			if (context == null) {
				throw new IllegalArgumentException("Please pass a context!");
			}
			
			// In this direction too, the dto's initialize gets the target entity before any entity
			// setter runs.
			dto.initialize(entity);
			// The entity is registered under createEntityHash of the dto. Reference resolvers
			// compute the same kind of key from a child dto with the child mapper's
			// createEntityHash, so a cache check for this record later in the run can return this
			// entity.
			context.register(createEntityHash(dto), entity);
			// The dto is stored as mapping root under the same key before any reference or child
			// collection below is mapped.
			context.registerMappingRoot(createEntityHash(dto), dto);
			
			// The dto's id is passed to setId unconditionally, so the entity's previous id plays
			// no part in the result.
			entity.setId(toEntity_id(dto, entity, context));
			
			
			// The dto's version is written back too, so after this call the entity holds the dto's
			// version, not the one it had before.
			entity.setVersion(toEntity_version(dto, entity, context));
			
			
			entity.setCreationDate(toEntity_creationDate(dto, entity, context));
			
			
			entity.setCreationTime(toEntity_creationTime(dto, entity, context));
			
			
			entity.setSeq(toEntity_seq(dto, entity, context));
			
			
			entity.setCcid(toEntity_ccid(dto, entity, context));
			
			
			entity.setProcessed(toEntity_processed(dto, entity, context));
			
			
			// From here, the same scalar list as mapToDTO runs in the same order. Each value is
			// taken from the dto by a toEntity_ method whose body does not read parentEntity or
			// context.
			entity.setXrNumber(toEntity_xrNumber(dto, entity, context));
			
			
			entity.setBoReferencedDocumentId(toEntity_boReferencedDocumentId(dto, entity, context));
			
			
			entity.setBoReferencedDocumentIDT(toEntity_boReferencedDocumentIDT(dto, entity, context));
			
			
			entity.setContactReferencedDocument(toEntity_contactReferencedDocument(dto, entity, context));
			
			
			entity.setCurrency(toEntity_currency(dto, entity, context));
			
			
			entity.setDdocumentReferenceId(toEntity_ddocumentReferenceId(dto, entity, context));
			
			
			entity.setDocumentCode(toEntity_documentCode(dto, entity, context));
			
			
			entity.setDocumentName(toEntity_documentName(dto, entity, context));
			
			
			entity.setIreferencedDocumentId(toEntity_ireferencedDocumentId(dto, entity, context));
			
			
			entity.setOwnCountry(toEntity_ownCountry(dto, entity, context));
			
			
			entity.setOwnForeignOID(toEntity_ownForeignOID(dto, entity, context));
			
			
			entity.setOwnLocation(toEntity_ownLocation(dto, entity, context));
			
			
			entity.setOoFullPlaintextInfo(toEntity_ooFullPlaintextInfo(dto, entity, context));
			
			
			entity.setOoName(toEntity_ooName(dto, entity, context));
			
			
			entity.setOwnStreet(toEntity_ownStreet(dto, entity, context));
			
			
			entity.setOwnTaxId(toEntity_ownTaxId(dto, entity, context));
			
			
			entity.setOwnVATId(toEntity_ownVATId(dto, entity, context));
			
			
			entity.setOwnZIP(toEntity_ownZIP(dto, entity, context));
			
			
			entity.setPaymentTermDescription(toEntity_paymentTermDescription(dto, entity, context));
			
			
			entity.setReferenceNumber(toEntity_referenceNumber(dto, entity, context));
			
			
			entity.setSoReferencedDocumentId(toEntity_soReferencedDocumentId(dto, entity, context));
			
			
			entity.setShipToCountry(toEntity_shipToCountry(dto, entity, context));
			
			
			entity.setShipToLocation(toEntity_shipToLocation(dto, entity, context));
			
			
			entity.setShipToOrganisationId(toEntity_shipToOrganisationId(dto, entity, context));
			
			
			entity.setShipToStreet(toEntity_shipToStreet(dto, entity, context));
			
			
			entity.setShipToZIP(toEntity_shipToZIP(dto, entity, context));
			
			
			entity.setSpProjectId(toEntity_spProjectId(dto, entity, context));
			
			
			entity.setSpProjectName(toEntity_spProjectName(dto, entity, context));
			
			
			entity.setSubjectNote(toEntity_subjectNote(dto, entity, context));
			
			
			entity.setVatDueDateTypeCode(toEntity_vatDueDateTypeCode(dto, entity, context));
			
			
			// Dates reach the entity setters as the dto returns them. This class does no copying
			// or range check, so, for example, a delivery period end before its start is passed on
			// as given.
			entity.setDeliveryDate(toEntity_deliveryDate(dto, entity, context));
			
			
			entity.setDdeliveryPeriodFrom(toEntity_ddeliveryPeriodFrom(dto, entity, context));
			
			
			entity.setDdeliveryPeriodTo(toEntity_ddeliveryPeriodTo(dto, entity, context));
			
			
			entity.setDueDate(toEntity_dueDate(dto, entity, context));
			
			
			entity.setIreferencedIssueDate(toEntity_ireferencedIssueDate(dto, entity, context));
			
			
			entity.setIssueDate(toEntity_issueDate(dto, entity, context));
			
			
			entity.setPaymentTermsDescription(toEntity_paymentTermsDescription(dto, entity, context));
			
			
			entity.setPaymentTermsDueDate(toEntity_paymentTermsDueDate(dto, entity, context));
			
			
			entity.setPaymentTermsNote(toEntity_paymentTermsNote(dto, entity, context));
			
			
			entity.setPayeePartyName(toEntity_payeePartyName(dto, entity, context));
			
			
			entity.setPayeePartyId(toEntity_payeePartyId(dto, entity, context));
			
			
			entity.setOrderReferenceId(toEntity_orderReferenceId(dto, entity, context));
			
			
			entity.setOrderReferenceSalesOrderId(toEntity_orderReferenceSalesOrderId(dto, entity, context));
			
			
			entity.setInvoiceTypeCode(toEntity_invoiceTypeCode(dto, entity, context));
			
			
			// No total is recomputed here. payableAmount, taxInclusiveAmount and the others are
			// each taken from the dto on their own, so totals that disagree in the dto disagree in
			// the same way in the entity.
			entity.setLineExtensionAmount(toEntity_lineExtensionAmount(dto, entity, context));
			
			
			entity.setTaxExclusiveAmount(toEntity_taxExclusiveAmount(dto, entity, context));
			
			
			entity.setTaxInclusiveAmount(toEntity_taxInclusiveAmount(dto, entity, context));
			
			
			entity.setPayableAmount(toEntity_payableAmount(dto, entity, context));
			
			
			entity.setAllowanceTotalAmount(toEntity_allowanceTotalAmount(dto, entity, context));
			
			
			entity.setChargeTotalAmount(toEntity_chargeTotalAmount(dto, entity, context));
			
			
			entity.setPrepaidAmount(toEntity_prepaidAmount(dto, entity, context));
			
			
			entity.setContractDocumentReferenceId(toEntity_contractDocumentReferenceId(dto, entity, context));
			
			
			entity.setCustomizationID(toEntity_customizationID(dto, entity, context));
			
			
			entity.setProfileID(toEntity_profileID(dto, entity, context));
			
			
			entity.setInvoicePeriodStartDate(toEntity_invoicePeriodStartDate(dto, entity, context));
			
			
			entity.setInvoicePeriodEndDate(toEntity_invoicePeriodEndDate(dto, entity, context));
			
			
			entity.setProjectReferenceId(toEntity_projectReferenceId(dto, entity, context));
			
			
			entity.setDaStreet(toEntity_daStreet(dto, entity, context));
			
			
			entity.setDaAdditionalStreet(toEntity_daAdditionalStreet(dto, entity, context));
			
			
			entity.setDaCity(toEntity_daCity(dto, entity, context));
			
			
			entity.setDaPostalZone(toEntity_daPostalZone(dto, entity, context));
			
			
			entity.setDaCountryId(toEntity_daCountryId(dto, entity, context));
			
			
			entity.setDaCountrySubentity(toEntity_daCountrySubentity(dto, entity, context));
			
			
			entity.setDeliveryPartyName(toEntity_deliveryPartyName(dto, entity, context));
			
			
			entity.setDeliveryLocationId(toEntity_deliveryLocationId(dto, entity, context));
			
			
			entity.setOdReferenceId(toEntity_odReferenceId(dto, entity, context));
			
			
			entity.setTrPartyName(toEntity_trPartyName(dto, entity, context));
			
			
			entity.setTrCountryId(toEntity_trCountryId(dto, entity, context));
			
			
			entity.setTrPartyTaxSchemeCompanyId(toEntity_trPartyTaxSchemeCompanyId(dto, entity, context));
			
			
			entity.setTrPartyTaxSchemeId(toEntity_trPartyTaxSchemeId(dto, entity, context));
			
			
			entity.setInvoicePeriodStart(toEntity_invoicePeriodStart(dto, entity, context));
			
			
			entity.setInvoicePeriodEnd(toEntity_invoicePeriodEnd(dto, entity, context));
			
			
			entity.setBiDocumentReference(toEntity_biDocumentReference(dto, entity, context));
			
			
			entity.setTaxPointDate(toEntity_taxPointDate(dto, entity, context));
			
			
			entity.setTaxCurrencyCode(toEntity_taxCurrencyCode(dto, entity, context));
			
			
			entity.setFilenameImport(toEntity_filenameImport(dto, entity, context));
			
			
			// Last scalar. Everything below resolves objects through child mappers and the context
			// rather than copying plain values.
			entity.setFilenameExport(toEntity_filenameExport(dto, entity, context));
			
			// A reference is written only when the dto reports it resolved. Otherwise
			// setReceipient is not called and the entity keeps its current receipient, so an
			// unloaded reference in the dto cannot clear the link. When it is resolved but the
			// dto's receipient is null, toEntity_receipient returns null and the link is cleared.
			if(dto.is$$receipientResolved()) {
				entity.setReceipient(toEntity_receipient(dto, entity, context));
			}
			
			// Same resolved-only rule as receipient. The sender goes through the same kind of
			// trade-party mapper and the same context.
			if(dto.is$$senderResolved()) {
				entity.setSender(toEntity_sender(dto, entity, context));
			}
			
			
			// Child collections are mapped after all scalars and both trade parties. Each step
			// below runs unconditionally, needs a bound mapperAccess and a registered child
			// mapper, and leaves the entity's collection untouched when the dto's internal list is
			// null.
			toEntity_arDocuments(dto, entity, context);
			
			
			toEntity_cashDiscounts(dto, entity, context);
			
			
			toEntity_notes(dto, entity, context);
			
			
			toEntity_notesWithSubjectCode(dto, entity, context);
			
			
			toEntity_tradeSettlements(dto, entity, context);
			
			
			toEntity_tradeSettlementPayments(dto, entity, context);
			
			
			toEntity_allowances(dto, entity, context);
			
			
			toEntity_charges(dto, entity, context);
			
			
			toEntity_logisticServiceCharges(dto, entity, context);
			
			
			toEntity_exportableItems(dto, entity, context);
			
			
			toEntity_persistedInvoices(dto, entity, context);
			
			
			toEntity_paymentMeans(dto, entity, context);
			
			
			// taxTotals is the last collection. When the dto's internal list is present but empty,
			// the call still happens, and IEntityMappingList.mapToEntity decides what changes.
			toEntity_taxTotals(dto, entity, context);
			
			// headEntry is the only reference mapped after the collections. Like the trade
			// parties, it is written only when the dto reports it resolved.
			if(dto.is$$headEntryResolved()) {
				entity.setHeadEntry(toEntity_headEntry(dto, entity, context));
			}
					
		}
		
		
		/**
		 * Like every scalar toDto_ method in this class, this returns the getter's value with no
		 * conversion, and its body does not read context.
		 */
		protected String toDto_id(BID_XRechnung in, MappingContext context) {
			
			return in.getId();
		}
		
		/**
		 * Like every scalar toEntity_ method here, this reads only the dto. parentEntity and
		 * context are accepted but not read by the body, so the entity's current id has no
		 * influence on the result.
		 */
		protected String toEntity_id(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getId();
		}
		
		
		protected int toDto_version(BID_XRechnung in, MappingContext context) {
			
			return in.getVersion();
		}
		
		protected int toEntity_version(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getVersion();
		}
		
		
		/**
		 * Returns the entity's Date as the getter gives it; this method adds no defensive copy.
		 */
		protected Date toDto_creationDate(BID_XRechnung in, MappingContext context) {
			
			return in.getCreationDate();
		}
		
		protected Date toEntity_creationDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getCreationDate();
		}
		
		
		/**
		 * creationTime is an int kept beside creationDate rather than merged into it, and both
		 * directions pass it through unchanged.
		 */
		protected int toDto_creationTime(BID_XRechnung in, MappingContext context) {
			
			return in.getCreationTime();
		}
		
		protected int toEntity_creationTime(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getCreationTime();
		}
		
		
		protected int toDto_seq(BID_XRechnung in, MappingContext context) {
			
			return in.getSeq();
		}
		
		protected int toEntity_seq(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getSeq();
		}
		
		
		/**
		 * long on both sides, so the same value reaches the dto whether it is small or beyond the
		 * int range.
		 */
		protected long toDto_ccid(BID_XRechnung in, MappingContext context) {
			
			return in.getCcid();
		}
		
		protected long toEntity_ccid(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getCcid();
		}
		
		
		/**
		 * Returns the primitive boolean. The getter is named getProcessed, and both directions use
		 * it.
		 */
		protected boolean toDto_processed(BID_XRechnung in, MappingContext context) {
			
			return in.getProcessed();
		}
		
		protected boolean toEntity_processed(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getProcessed();
		}
		
		
		/**
		 * First of the String pass-throughs: no trimming, no default, and null stays null.
		 */
		protected String toDto_xrNumber(BID_XRechnung in, MappingContext context) {
			
			return in.getXrNumber();
		}
		
		protected String toEntity_xrNumber(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getXrNumber();
		}
		
		
		protected String toDto_boReferencedDocumentId(BID_XRechnung in, MappingContext context) {
			
			return in.getBoReferencedDocumentId();
		}
		
		protected String toEntity_boReferencedDocumentId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getBoReferencedDocumentId();
		}
		
		
		protected String toDto_boReferencedDocumentIDT(BID_XRechnung in, MappingContext context) {
			
			return in.getBoReferencedDocumentIDT();
		}
		
		protected String toEntity_boReferencedDocumentIDT(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getBoReferencedDocumentIDT();
		}
		
		
		protected String toDto_contactReferencedDocument(BID_XRechnung in, MappingContext context) {
			
			return in.getContactReferencedDocument();
		}
		
		protected String toEntity_contactReferencedDocument(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getContactReferencedDocument();
		}
		
		
		/**
		 * The currency string is copied as is. Nothing here checks it against any code list, so an
		 * unknown code reaches the dto unchanged.
		 */
		protected String toDto_currency(BID_XRechnung in, MappingContext context) {
			
			return in.getCurrency();
		}
		
		protected String toEntity_currency(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getCurrency();
		}
		
		
		protected String toDto_ddocumentReferenceId(BID_XRechnung in, MappingContext context) {
			
			return in.getDdocumentReferenceId();
		}
		
		protected String toEntity_ddocumentReferenceId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDdocumentReferenceId();
		}
		
		
		protected String toDto_documentCode(BID_XRechnung in, MappingContext context) {
			
			return in.getDocumentCode();
		}
		
		protected String toEntity_documentCode(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDocumentCode();
		}
		
		
		protected String toDto_documentName(BID_XRechnung in, MappingContext context) {
			
			return in.getDocumentName();
		}
		
		protected String toEntity_documentName(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDocumentName();
		}
		
		
		protected String toDto_ireferencedDocumentId(BID_XRechnung in, MappingContext context) {
			
			return in.getIreferencedDocumentId();
		}
		
		protected String toEntity_ireferencedDocumentId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getIreferencedDocumentId();
		}
		
		
		protected String toDto_ownCountry(BID_XRechnung in, MappingContext context) {
			
			return in.getOwnCountry();
		}
		
		protected String toEntity_ownCountry(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOwnCountry();
		}
		
		
		protected String toDto_ownForeignOID(BID_XRechnung in, MappingContext context) {
			
			return in.getOwnForeignOID();
		}
		
		protected String toEntity_ownForeignOID(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOwnForeignOID();
		}
		
		
		protected String toDto_ownLocation(BID_XRechnung in, MappingContext context) {
			
			return in.getOwnLocation();
		}
		
		protected String toEntity_ownLocation(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOwnLocation();
		}
		
		
		protected String toDto_ooFullPlaintextInfo(BID_XRechnung in, MappingContext context) {
			
			return in.getOoFullPlaintextInfo();
		}
		
		protected String toEntity_ooFullPlaintextInfo(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOoFullPlaintextInfo();
		}
		
		
		protected String toDto_ooName(BID_XRechnung in, MappingContext context) {
			
			return in.getOoName();
		}
		
		protected String toEntity_ooName(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOoName();
		}
		
		
		protected String toDto_ownStreet(BID_XRechnung in, MappingContext context) {
			
			return in.getOwnStreet();
		}
		
		protected String toEntity_ownStreet(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOwnStreet();
		}
		
		
		protected String toDto_ownTaxId(BID_XRechnung in, MappingContext context) {
			
			return in.getOwnTaxId();
		}
		
		protected String toEntity_ownTaxId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOwnTaxId();
		}
		
		
		protected String toDto_ownVATId(BID_XRechnung in, MappingContext context) {
			
			return in.getOwnVATId();
		}
		
		protected String toEntity_ownVATId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOwnVATId();
		}
		
		
		protected String toDto_ownZIP(BID_XRechnung in, MappingContext context) {
			
			return in.getOwnZIP();
		}
		
		protected String toEntity_ownZIP(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOwnZIP();
		}
		
		
		/**
		 * paymentTermDescription, with singular Term, is its own field and is not combined with
		 * paymentTermsDescription further down.
		 */
		protected String toDto_paymentTermDescription(BID_XRechnung in, MappingContext context) {
			
			return in.getPaymentTermDescription();
		}
		
		protected String toEntity_paymentTermDescription(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPaymentTermDescription();
		}
		
		
		protected String toDto_referenceNumber(BID_XRechnung in, MappingContext context) {
			
			return in.getReferenceNumber();
		}
		
		protected String toEntity_referenceNumber(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getReferenceNumber();
		}
		
		
		protected String toDto_soReferencedDocumentId(BID_XRechnung in, MappingContext context) {
			
			return in.getSoReferencedDocumentId();
		}
		
		protected String toEntity_soReferencedDocumentId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getSoReferencedDocumentId();
		}
		
		
		protected String toDto_shipToCountry(BID_XRechnung in, MappingContext context) {
			
			return in.getShipToCountry();
		}
		
		protected String toEntity_shipToCountry(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getShipToCountry();
		}
		
		
		protected String toDto_shipToLocation(BID_XRechnung in, MappingContext context) {
			
			return in.getShipToLocation();
		}
		
		protected String toEntity_shipToLocation(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getShipToLocation();
		}
		
		
		protected String toDto_shipToOrganisationId(BID_XRechnung in, MappingContext context) {
			
			return in.getShipToOrganisationId();
		}
		
		protected String toEntity_shipToOrganisationId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getShipToOrganisationId();
		}
		
		
		protected String toDto_shipToStreet(BID_XRechnung in, MappingContext context) {
			
			return in.getShipToStreet();
		}
		
		protected String toEntity_shipToStreet(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getShipToStreet();
		}
		
		
		protected String toDto_shipToZIP(BID_XRechnung in, MappingContext context) {
			
			return in.getShipToZIP();
		}
		
		protected String toEntity_shipToZIP(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getShipToZIP();
		}
		
		
		protected String toDto_spProjectId(BID_XRechnung in, MappingContext context) {
			
			return in.getSpProjectId();
		}
		
		protected String toEntity_spProjectId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getSpProjectId();
		}
		
		
		protected String toDto_spProjectName(BID_XRechnung in, MappingContext context) {
			
			return in.getSpProjectName();
		}
		
		protected String toEntity_spProjectName(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getSpProjectName();
		}
		
		
		protected String toDto_subjectNote(BID_XRechnung in, MappingContext context) {
			
			return in.getSubjectNote();
		}
		
		protected String toEntity_subjectNote(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getSubjectNote();
		}
		
		
		protected String toDto_vatDueDateTypeCode(BID_XRechnung in, MappingContext context) {
			
			return in.getVatDueDateTypeCode();
		}
		
		protected String toEntity_vatDueDateTypeCode(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getVatDueDateTypeCode();
		}
		
		
		/**
		 * deliveryDate is copied without any comparison to the delivery period dates that follow;
		 * no ordering between them is enforced here.
		 */
		protected Date toDto_deliveryDate(BID_XRechnung in, MappingContext context) {
			
			return in.getDeliveryDate();
		}
		
		protected Date toEntity_deliveryDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDeliveryDate();
		}
		
		
		protected Date toDto_ddeliveryPeriodFrom(BID_XRechnung in, MappingContext context) {
			
			return in.getDdeliveryPeriodFrom();
		}
		
		protected Date toEntity_ddeliveryPeriodFrom(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDdeliveryPeriodFrom();
		}
		
		
		protected Date toDto_ddeliveryPeriodTo(BID_XRechnung in, MappingContext context) {
			
			return in.getDdeliveryPeriodTo();
		}
		
		protected Date toEntity_ddeliveryPeriodTo(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDdeliveryPeriodTo();
		}
		
		
		protected Date toDto_dueDate(BID_XRechnung in, MappingContext context) {
			
			return in.getDueDate();
		}
		
		protected Date toEntity_dueDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDueDate();
		}
		
		
		protected Date toDto_ireferencedIssueDate(BID_XRechnung in, MappingContext context) {
			
			return in.getIreferencedIssueDate();
		}
		
		protected Date toEntity_ireferencedIssueDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getIreferencedIssueDate();
		}
		
		
		protected Date toDto_issueDate(BID_XRechnung in, MappingContext context) {
			
			return in.getIssueDate();
		}
		
		protected Date toEntity_issueDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getIssueDate();
		}
		
		
		protected String toDto_paymentTermsDescription(BID_XRechnung in, MappingContext context) {
			
			return in.getPaymentTermsDescription();
		}
		
		protected String toEntity_paymentTermsDescription(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPaymentTermsDescription();
		}
		
		
		/**
		 * The payment terms due date and the top-level dueDate are separate fields. Neither method
		 * falls back to the other when one is null.
		 */
		protected Date toDto_paymentTermsDueDate(BID_XRechnung in, MappingContext context) {
			
			return in.getPaymentTermsDueDate();
		}
		
		protected Date toEntity_paymentTermsDueDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPaymentTermsDueDate();
		}
		
		
		protected String toDto_paymentTermsNote(BID_XRechnung in, MappingContext context) {
			
			return in.getPaymentTermsNote();
		}
		
		protected String toEntity_paymentTermsNote(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPaymentTermsNote();
		}
		
		
		protected String toDto_payeePartyName(BID_XRechnung in, MappingContext context) {
			
			return in.getPayeePartyName();
		}
		
		protected String toEntity_payeePartyName(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPayeePartyName();
		}
		
		
		protected String toDto_payeePartyId(BID_XRechnung in, MappingContext context) {
			
			return in.getPayeePartyId();
		}
		
		protected String toEntity_payeePartyId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPayeePartyId();
		}
		
		
		protected String toDto_orderReferenceId(BID_XRechnung in, MappingContext context) {
			
			return in.getOrderReferenceId();
		}
		
		protected String toEntity_orderReferenceId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOrderReferenceId();
		}
		
		
		protected String toDto_orderReferenceSalesOrderId(BID_XRechnung in, MappingContext context) {
			
			return in.getOrderReferenceSalesOrderId();
		}
		
		protected String toEntity_orderReferenceSalesOrderId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOrderReferenceSalesOrderId();
		}
		
		
		protected String toDto_invoiceTypeCode(BID_XRechnung in, MappingContext context) {
			
			return in.getInvoiceTypeCode();
		}
		
		protected String toEntity_invoiceTypeCode(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getInvoiceTypeCode();
		}
		
		
		/**
		 * Amount getters return BigDecimal, so a missing amount arrives as null rather than zero;
		 * nothing here substitutes 0.
		 */
		protected BigDecimal toDto_lineExtensionAmount(BID_XRechnung in, MappingContext context) {
			
			return in.getLineExtensionAmount();
		}
		
		/**
		 * The dto side hands over its BigDecimal as is. The scale, for example 2 in 100.00, is not
		 * normalised by this method.
		 */
		protected BigDecimal toEntity_lineExtensionAmount(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getLineExtensionAmount();
		}
		
		
		protected BigDecimal toDto_taxExclusiveAmount(BID_XRechnung in, MappingContext context) {
			
			return in.getTaxExclusiveAmount();
		}
		
		protected BigDecimal toEntity_taxExclusiveAmount(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTaxExclusiveAmount();
		}
		
		
		protected BigDecimal toDto_taxInclusiveAmount(BID_XRechnung in, MappingContext context) {
			
			return in.getTaxInclusiveAmount();
		}
		
		protected BigDecimal toEntity_taxInclusiveAmount(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTaxInclusiveAmount();
		}
		
		
		/**
		 * payableAmount is copied, not derived. With a taxInclusiveAmount of 119.00 and a
		 * prepaidAmount of 19.00, the entity still gets whatever payableAmount the dto holds, not
		 * 100.00.
		 */
		protected BigDecimal toDto_payableAmount(BID_XRechnung in, MappingContext context) {
			
			return in.getPayableAmount();
		}
		
		protected BigDecimal toEntity_payableAmount(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPayableAmount();
		}
		
		
		protected BigDecimal toDto_allowanceTotalAmount(BID_XRechnung in, MappingContext context) {
			
			return in.getAllowanceTotalAmount();
		}
		
		protected BigDecimal toEntity_allowanceTotalAmount(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getAllowanceTotalAmount();
		}
		
		
		protected BigDecimal toDto_chargeTotalAmount(BID_XRechnung in, MappingContext context) {
			
			return in.getChargeTotalAmount();
		}
		
		protected BigDecimal toEntity_chargeTotalAmount(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getChargeTotalAmount();
		}
		
		
		protected BigDecimal toDto_prepaidAmount(BID_XRechnung in, MappingContext context) {
			
			return in.getPrepaidAmount();
		}
		
		protected BigDecimal toEntity_prepaidAmount(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getPrepaidAmount();
		}
		
		
		protected String toDto_contractDocumentReferenceId(BID_XRechnung in, MappingContext context) {
			
			return in.getContractDocumentReferenceId();
		}
		
		protected String toEntity_contractDocumentReferenceId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getContractDocumentReferenceId();
		}
		
		
		/**
		 * customizationID and profileID are plain strings here, copied without any check of their
		 * content.
		 */
		protected String toDto_customizationID(BID_XRechnung in, MappingContext context) {
			
			return in.getCustomizationID();
		}
		
		protected String toEntity_customizationID(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getCustomizationID();
		}
		
		
		protected String toDto_profileID(BID_XRechnung in, MappingContext context) {
			
			return in.getProfileID();
		}
		
		protected String toEntity_profileID(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getProfileID();
		}
		
		
		protected Date toDto_invoicePeriodStartDate(BID_XRechnung in, MappingContext context) {
			
			return in.getInvoicePeriodStartDate();
		}
		
		protected Date toEntity_invoicePeriodStartDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getInvoicePeriodStartDate();
		}
		
		
		protected Date toDto_invoicePeriodEndDate(BID_XRechnung in, MappingContext context) {
			
			return in.getInvoicePeriodEndDate();
		}
		
		protected Date toEntity_invoicePeriodEndDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getInvoicePeriodEndDate();
		}
		
		
		protected String toDto_projectReferenceId(BID_XRechnung in, MappingContext context) {
			
			return in.getProjectReferenceId();
		}
		
		protected String toEntity_projectReferenceId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getProjectReferenceId();
		}
		
		
		protected String toDto_daStreet(BID_XRechnung in, MappingContext context) {
			
			return in.getDaStreet();
		}
		
		protected String toEntity_daStreet(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDaStreet();
		}
		
		
		protected String toDto_daAdditionalStreet(BID_XRechnung in, MappingContext context) {
			
			return in.getDaAdditionalStreet();
		}
		
		protected String toEntity_daAdditionalStreet(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDaAdditionalStreet();
		}
		
		
		protected String toDto_daCity(BID_XRechnung in, MappingContext context) {
			
			return in.getDaCity();
		}
		
		protected String toEntity_daCity(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDaCity();
		}
		
		
		protected String toDto_daPostalZone(BID_XRechnung in, MappingContext context) {
			
			return in.getDaPostalZone();
		}
		
		protected String toEntity_daPostalZone(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDaPostalZone();
		}
		
		
		protected String toDto_daCountryId(BID_XRechnung in, MappingContext context) {
			
			return in.getDaCountryId();
		}
		
		protected String toEntity_daCountryId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDaCountryId();
		}
		
		
		protected String toDto_daCountrySubentity(BID_XRechnung in, MappingContext context) {
			
			return in.getDaCountrySubentity();
		}
		
		protected String toEntity_daCountrySubentity(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDaCountrySubentity();
		}
		
		
		protected String toDto_deliveryPartyName(BID_XRechnung in, MappingContext context) {
			
			return in.getDeliveryPartyName();
		}
		
		protected String toEntity_deliveryPartyName(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDeliveryPartyName();
		}
		
		
		protected String toDto_deliveryLocationId(BID_XRechnung in, MappingContext context) {
			
			return in.getDeliveryLocationId();
		}
		
		protected String toEntity_deliveryLocationId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getDeliveryLocationId();
		}
		
		
		protected String toDto_odReferenceId(BID_XRechnung in, MappingContext context) {
			
			return in.getOdReferenceId();
		}
		
		protected String toEntity_odReferenceId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getOdReferenceId();
		}
		
		
		protected String toDto_trPartyName(BID_XRechnung in, MappingContext context) {
			
			return in.getTrPartyName();
		}
		
		protected String toEntity_trPartyName(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTrPartyName();
		}
		
		
		protected String toDto_trCountryId(BID_XRechnung in, MappingContext context) {
			
			return in.getTrCountryId();
		}
		
		protected String toEntity_trCountryId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTrCountryId();
		}
		
		
		protected String toDto_trPartyTaxSchemeCompanyId(BID_XRechnung in, MappingContext context) {
			
			return in.getTrPartyTaxSchemeCompanyId();
		}
		
		protected String toEntity_trPartyTaxSchemeCompanyId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTrPartyTaxSchemeCompanyId();
		}
		
		
		protected String toDto_trPartyTaxSchemeId(BID_XRechnung in, MappingContext context) {
			
			return in.getTrPartyTaxSchemeId();
		}
		
		protected String toEntity_trPartyTaxSchemeId(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTrPartyTaxSchemeId();
		}
		
		
		protected Date toDto_invoicePeriodStart(BID_XRechnung in, MappingContext context) {
			
			return in.getInvoicePeriodStart();
		}
		
		protected Date toEntity_invoicePeriodStart(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getInvoicePeriodStart();
		}
		
		
		protected Date toDto_invoicePeriodEnd(BID_XRechnung in, MappingContext context) {
			
			return in.getInvoicePeriodEnd();
		}
		
		protected Date toEntity_invoicePeriodEnd(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getInvoicePeriodEnd();
		}
		
		
		protected String toDto_biDocumentReference(BID_XRechnung in, MappingContext context) {
			
			return in.getBiDocumentReference();
		}
		
		protected String toEntity_biDocumentReference(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getBiDocumentReference();
		}
		
		
		/**
		 * taxPointDate is independent of issueDate and deliveryDate; none of them is derived from
		 * another in either direction.
		 */
		protected Date toDto_taxPointDate(BID_XRechnung in, MappingContext context) {
			
			return in.getTaxPointDate();
		}
		
		protected Date toEntity_taxPointDate(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTaxPointDate();
		}
		
		
		/**
		 * taxCurrencyCode and currency are separate strings. A pair that matches and a pair that
		 * differs are both passed on as found.
		 */
		protected String toDto_taxCurrencyCode(BID_XRechnung in, MappingContext context) {
			
			return in.getTaxCurrencyCode();
		}
		
		protected String toEntity_taxCurrencyCode(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getTaxCurrencyCode();
		}
		
		
		/**
		 * The import and export file names are copied as strings; this mapper does not open, check
		 * or create any file.
		 */
		protected String toDto_filenameImport(BID_XRechnung in, MappingContext context) {
			
			return in.getFilenameImport();
		}
		
		protected String toEntity_filenameImport(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getFilenameImport();
		}
		
		
		protected String toDto_filenameExport(BID_XRechnung in, MappingContext context) {
			
			return in.getFilenameExport();
		}
		
		/**
		 * Last scalar toEntity_ method. The methods after it resolve objects rather than copying
		 * values.
		 */
		protected String toEntity_filenameExport(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
			
			return in.getFilenameExport();
		}
		
		
		
	/**
	 * Resolves the dto's receipient to an entity in three tiers: a hit in the context cache, then
	 * an entity-manager lookup by the dto's id, then a new entity from the child mapper, filled by
	 * that mapper's mapToEntity. A null receipient returns null at once, without asking for a
	 * mapper.
	 */
	protected BID_XRechnungTradeParty toEntity_receipient(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		if(in.getReceipient() != null) {
			// The mapper is chosen by the receipient's runtime class, so a dto subclass gets the
			// mapper registered for it. The raw Class cast lets that runtime class stand in for
			// the generic parameter.
			IMapper<BID_XRechnungTradePartyDto, BID_XRechnungTradeParty> mapper = getToEntityMapper((Class) in.getReceipient().getClass(), BID_XRechnungTradeParty.class);
		// A missing mapper for this class pair is not skipped. It throws IllegalStateException,
		// which aborts the whole mapToEntity call partway, after the scalars are already set on
		// the entity.
		if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
		}
		
		BID_XRechnungTradeParty entity = null;
		
		// Cache check first: if this party was already mapped or found earlier in the same
		// context, that instance is returned and no entity-manager lookup happens.
		entity = (BID_XRechnungTradeParty) context.get(mapper.createEntityHash(in.getReceipient()));
		if(entity != null) {
			return entity;
		}
		
		// Second tier, keyed by the dto's id. A match is registered under the same key as the
		// cache check, so the next lookup for this party in this context stops at the first tier.
		entity = (BID_XRechnungTradeParty) context.findEntityByEntityManager(BID_XRechnungTradeParty.class, in.getReceipient().getId());
		if(entity != null) {
			context.register(mapper.createEntityHash(in.getReceipient()), entity);
			return entity;
		}
		
		// Neither tier knew the party, so a new entity is created and filled by the child mapper.
		// This method does not register the new entity itself.
		entity = (BID_XRechnungTradeParty) mapper.createEntity();
		mapper.mapToEntity(in.getReceipient(), entity, context);
		return entity;
		}
		// Reached only when the dto holds no receipient. mapToEntity then sets the entity's
		// receipient to null.
		return null;
	}
	
	
	/**
	 * Same three-tier resolution as toEntity_receipient, applied to the sender dto, with the same
	 * trade-party entity type and the same context.
	 */
	protected BID_XRechnungTradeParty toEntity_sender(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		if(in.getSender() != null) {
			// As with receipient, the mapper is looked up by the sender dto's runtime class.
			IMapper<BID_XRechnungTradePartyDto, BID_XRechnungTradeParty> mapper = getToEntityMapper((Class) in.getSender().getClass(), BID_XRechnungTradeParty.class);
		if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
		}
		
		BID_XRechnungTradeParty entity = null;
		
		// A sender already resolved in this context, for example as the receipient of the same
		// run, is found here and reused.
		entity = (BID_XRechnungTradeParty) context.get(mapper.createEntityHash(in.getSender()));
		if(entity != null) {
			return entity;
		}
		
		// An entity found by the sender's id is cached before returning, so a repeat lookup in
		// this run needs no entity-manager call.
		entity = (BID_XRechnungTradeParty) context.findEntityByEntityManager(BID_XRechnungTradeParty.class, in.getSender().getId());
		if(entity != null) {
			context.register(mapper.createEntityHash(in.getSender()), entity);
			return entity;
		}
		
		// Fallback: a new trade party, filled from the sender dto by the child mapper.
		entity = (BID_XRechnungTradeParty) mapper.createEntity();
		mapper.mapToEntity(in.getSender(), entity, context);
		return entity;
		}
		// No sender in the dto gives null, which mapToEntity writes to the entity.
		return null;
	}
	
	
	/**
	 * mapToDTO does not call this, so the dto's attachment list is not filled by this mapper.
	 */
	protected List<BID_XRechnungFileAttachmentDto> toDto_arDocuments(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Hands the dto's internal attachment list to IEntityMappingList.mapToEntity together with the
	 * parent's add and internal-remove methods as callbacks, so the list applies its changes to
	 * the entity through them. The return value is always null, and mapToEntity ignores it.
	 */
	protected List<BID_XRechnungFileAttachment> toEntity_arDocuments(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		// Looked up by the declared dto class, unlike the references, which use the runtime class,
		// so all attachments in the list go through one mapper.
		IMapper<BID_XRechnungFileAttachmentDto, BID_XRechnungFileAttachment> mapper = getToEntityMapper(BID_XRechnungFileAttachmentDto.class, BID_XRechnungFileAttachment.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		// The cast only succeeds if the internal list is an IEntityMappingList; any other list
		// type throws ClassCastException here.
		IEntityMappingList<BID_XRechnungFileAttachmentDto> childsList = (IEntityMappingList<BID_XRechnungFileAttachmentDto>) in.internalGetArDocuments();
		
		// A null internal list skips the step and leaves the entity's attachments exactly as they
		// were.
		if(childsList != null) {
			// The method references route each add or removal through the entity's own
			// addToArDocuments and internalRemoveFromArDocuments.
			childsList.mapToEntity(mapper, parentEntity::addToArDocuments,parentEntity::internalRemoveFromArDocuments);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungCashDiscountDto> toDto_cashDiscounts(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Cash discounts follow the attachment pattern: one mapper for the declared dto class,
	 * IllegalStateException when it is missing, no change on a null list, and a null return value.
	 */
	protected List<BID_XRechnungCashDiscount> toEntity_cashDiscounts(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungCashDiscountDto, BID_XRechnungCashDiscount> mapper = getToEntityMapper(BID_XRechnungCashDiscountDto.class, BID_XRechnungCashDiscount.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungCashDiscountDto> childsList = (IEntityMappingList<BID_XRechnungCashDiscountDto>) in.internalGetCashDiscounts();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToCashDiscounts,parentEntity::internalRemoveFromCashDiscounts);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungNoteDto> toDto_notes(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Notes are mapped with their own mapper and callbacks. Entries in notesWithSubjectCode are
	 * handled separately below and are not merged into this collection.
	 */
	protected List<BID_XRechnungNote> toEntity_notes(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungNoteDto, BID_XRechnungNote> mapper = getToEntityMapper(BID_XRechnungNoteDto.class, BID_XRechnungNote.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungNoteDto> childsList = (IEntityMappingList<BID_XRechnungNoteDto>) in.internalGetNotes();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToNotes,parentEntity::internalRemoveFromNotes);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungIncludedNoteDto> toDto_notesWithSubjectCode(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Included notes go through a separate mapper type, so changes here touch only
	 * notesWithSubjectCode on the entity.
	 */
	protected List<BID_XRechnungIncludedNote> toEntity_notesWithSubjectCode(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungIncludedNoteDto, BID_XRechnungIncludedNote> mapper = getToEntityMapper(BID_XRechnungIncludedNoteDto.class, BID_XRechnungIncludedNote.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungIncludedNoteDto> childsList = (IEntityMappingList<BID_XRechnungIncludedNoteDto>) in.internalGetNotesWithSubjectCode();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToNotesWithSubjectCode,parentEntity::internalRemoveFromNotesWithSubjectCode);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungTradeSettlementDto> toDto_tradeSettlements(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Trade settlements and trade settlement payments are separate collections, each with its own
	 * mapper and callbacks; mapping one never touches the other.
	 */
	protected List<BID_XRechnungTradeSettlement> toEntity_tradeSettlements(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungTradeSettlementDto, BID_XRechnungTradeSettlement> mapper = getToEntityMapper(BID_XRechnungTradeSettlementDto.class, BID_XRechnungTradeSettlement.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungTradeSettlementDto> childsList = (IEntityMappingList<BID_XRechnungTradeSettlementDto>) in.internalGetTradeSettlements();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToTradeSettlements,parentEntity::internalRemoveFromTradeSettlements);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungTradeSettlementPaymentDto> toDto_tradeSettlementPayments(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Payments are synchronised through addToTradeSettlementPayments and
	 * internalRemoveFromTradeSettlementPayments only.
	 */
	protected List<BID_XRechnungTradeSettlementPayment> toEntity_tradeSettlementPayments(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungTradeSettlementPaymentDto, BID_XRechnungTradeSettlementPayment> mapper = getToEntityMapper(BID_XRechnungTradeSettlementPaymentDto.class, BID_XRechnungTradeSettlementPayment.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungTradeSettlementPaymentDto> childsList = (IEntityMappingList<BID_XRechnungTradeSettlementPaymentDto>) in.internalGetTradeSettlementPayments();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToTradeSettlementPayments,parentEntity::internalRemoveFromTradeSettlementPayments);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungAllowanceDto> toDto_allowances(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Allowance entries are synchronised here, while allowanceTotalAmount was copied earlier as a
	 * plain value. Adding or removing an allowance does not change that total in this class.
	 */
	protected List<BID_XRechnungAllowance> toEntity_allowances(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungAllowanceDto, BID_XRechnungAllowance> mapper = getToEntityMapper(BID_XRechnungAllowanceDto.class, BID_XRechnungAllowance.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungAllowanceDto> childsList = (IEntityMappingList<BID_XRechnungAllowanceDto>) in.internalGetAllowances();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToAllowances,parentEntity::internalRemoveFromAllowances);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungChargeDto> toDto_charges(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Charges are mapped on their own. chargeTotalAmount, copied earlier, is not adjusted from
	 * them.
	 */
	protected List<BID_XRechnungCharge> toEntity_charges(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungChargeDto, BID_XRechnungCharge> mapper = getToEntityMapper(BID_XRechnungChargeDto.class, BID_XRechnungCharge.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungChargeDto> childsList = (IEntityMappingList<BID_XRechnungChargeDto>) in.internalGetCharges();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToCharges,parentEntity::internalRemoveFromCharges);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungLogisticsServiceChargeDto> toDto_logisticServiceCharges(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Logistics service charges form a collection separate from charges, with their own mapper and
	 * entity callbacks.
	 */
	protected List<BID_XRechnungLogisticsServiceCharge> toEntity_logisticServiceCharges(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungLogisticsServiceChargeDto, BID_XRechnungLogisticsServiceCharge> mapper = getToEntityMapper(BID_XRechnungLogisticsServiceChargeDto.class, BID_XRechnungLogisticsServiceCharge.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungLogisticsServiceChargeDto> childsList = (IEntityMappingList<BID_XRechnungLogisticsServiceChargeDto>) in.internalGetLogisticServiceCharges();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToLogisticServiceCharges,parentEntity::internalRemoveFromLogisticServiceCharges);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungExportableItemDto> toDto_exportableItems(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Exportable items are synchronised with the same list mechanism; a null internal list leaves
	 * them untouched.
	 */
	protected List<BID_XRechnungExportableItem> toEntity_exportableItems(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungExportableItemDto, BID_XRechnungExportableItem> mapper = getToEntityMapper(BID_XRechnungExportableItemDto.class, BID_XRechnungExportableItem.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungExportableItemDto> childsList = (IEntityMappingList<BID_XRechnungExportableItemDto>) in.internalGetExportableItems();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToExportableItems,parentEntity::internalRemoveFromExportableItems);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungPersistedInvoiceDto> toDto_persistedInvoices(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Persisted invoices are mapped as child entities through their own mapper, with no special
	 * handling beyond the shared pattern.
	 */
	protected List<BID_XRechnungPersistedInvoice> toEntity_persistedInvoices(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungPersistedInvoiceDto, BID_XRechnungPersistedInvoice> mapper = getToEntityMapper(BID_XRechnungPersistedInvoiceDto.class, BID_XRechnungPersistedInvoice.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungPersistedInvoiceDto> childsList = (IEntityMappingList<BID_XRechnungPersistedInvoiceDto>) in.internalGetPersistedInvoices();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToPersistedInvoices,parentEntity::internalRemoveFromPersistedInvoices);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungPaymentMeansDto> toDto_paymentMeans(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Payment means use the same pattern. IllegalStateException is thrown if mapperAccess has no
	 * mapper for this pair, even when the dto's list is null.
	 */
	protected List<BID_XRechnungPaymentMeans> toEntity_paymentMeans(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungPaymentMeansDto, BID_XRechnungPaymentMeans> mapper = getToEntityMapper(BID_XRechnungPaymentMeansDto.class, BID_XRechnungPaymentMeans.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungPaymentMeansDto> childsList = (IEntityMappingList<BID_XRechnungPaymentMeansDto>) in.internalGetPaymentMeans();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToPaymentMeans,parentEntity::internalRemoveFromPaymentMeans);
		}
		return null;
		
	}
	
	
	protected List<BID_XRechnungTaxTotalDto> toDto_taxTotals(BID_XRechnung in, MappingContext context) {
		
		// mapping is done in the dto
		return null;
		
	}
	
	
	/**
	 * Tax totals are taken as child entities from the dto. Nothing here recomputes them from the
	 * amounts or line items.
	 */
	protected List<BID_XRechnungTaxTotal> toEntity_taxTotals(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		IMapper<BID_XRechnungTaxTotalDto, BID_XRechnungTaxTotal> mapper = getToEntityMapper(BID_XRechnungTaxTotalDto.class, BID_XRechnungTaxTotal.class);
	
			if(mapper == null) {
					throw new IllegalStateException("Mapper must not be null!");
			}
		
		IEntityMappingList<BID_XRechnungTaxTotalDto> childsList = (IEntityMappingList<BID_XRechnungTaxTotalDto>) in.internalGetTaxTotals();
		
		if(childsList != null) {
			childsList.mapToEntity(mapper, parentEntity::addToTaxTotals,parentEntity::internalRemoveFromTaxTotals);
		}
		return null;
		
	}
	
	
	/**
	 * Resolves the head entry with the same three tiers as toEntity_receipient: context cache,
	 * entity manager by id, then create and map. The mapper is picked by the head entry dto's
	 * runtime class.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_XRechnungDto in, BID_XRechnung parentEntity, MappingContext context) {
		if(in.getHeadEntry() != null) {
			IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = getToEntityMapper((Class) in.getHeadEntry().getClass(), OSInterchangeHead.class);
		// A missing head-entry mapper aborts mapToEntity here, after all collections have already
		// been applied to the entity.
		if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
		}
		
		OSInterchangeHead entity = null;
		
		// Cache hit: a head entry already mapped in this run is returned as the same instance.
		entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));
		if(entity != null) {
			return entity;
		}
		
		// Entity-manager lookup by the head entry dto's id. A match is registered so later lookups
		// in this context hit the cache.
		entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
		if(entity != null) {
			context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
			return entity;
		}
		
		// Fallback: a new OSInterchangeHead, filled from the dto by the child mapper.
		entity = (OSInterchangeHead) mapper.createEntity();
		mapper.mapToEntity(in.getHeadEntry(), entity, context);
		return entity;
		}
		// A null head entry in a resolved dto yields null, which clears the entity's head entry.
		return null;
	}
	
	/**
	 * Key for registering dtos in the context; mapToDTO calls it with the entity. It differs from
	 * createEntityHash only in the class handed to HashUtil.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnungDto.class, in);
	}
	
	/**
	 * mapToEntity calls this with the dto. The class argument is always BID_XRechnung.class,
	 * whatever object is passed.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_XRechnung.class, in);
	}
	
}
