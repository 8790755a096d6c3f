/*
 * Wraps a CustomerID entity so data interchange code can read and write its fields through setters
 * that also record which fields were touched. Each setter passes the value to the wrapped entity
 * and sets the matching ...Changed flag to true; a flag starts as null, so null means the field
 * was not set through this cover. The customer and address references can be given as entities or
 * as their covers, and getters hand references back wrapped in newly built covers. A picture
 * arrives as Base64 text plus a filename and MIME type, is held in fields, and only becomes a blob
 * on the entity when getEntity is called.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerIDCover implements IEntityCover<CustomerID> {
	/**
	 * logger
	 */
	private static final Logger log = LoggerFactory.getLogger(CustomerIDCover.class);

	/**
	 * Attention!
	 * No serialization supported
	 */
	protected CustomerID entity;
	
	/**
	 * references to their covers managed from the entity
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Pending picture upload: these three hold the incoming data until getEntity turns them into a
	 * blob id on the entity; the picture getters do not read them and go to the stored blob
	 * instead.
	 */
	protected String pictureDataBase64;
	protected String pictureFilename;
	protected String pictureMimeType;
	/**
	 * Change flags: a flag is null until some method assigns true to it, and no code in this class
	 * assigns false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean charseqChanged;
	protected Boolean customerChanged;
	protected Boolean ownerChanged;
	protected Boolean blockedChanged;
	protected Boolean valid_throughChanged;
	protected Boolean confirmChanged;
	protected Boolean pictureChanged;
	protected Boolean addressesChanged;
	protected Boolean sownerChanged;
	protected Boolean fillSearchColsChanged;
	
	/**
	 * The default constructor creates a new entity through it's entity class'
	 * default constructor
	 */
	public CustomerIDCover() {
		log.debug("instantiated");
		// A fresh CustomerID comes from its default constructor, so a cover made this way starts
		// with a non-null entity.
		setEntity(new CustomerID());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		// The interchange service may be absent, and then creation is not reported; when it is
		// present it is told of a new CustomerID by simple class name.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerID.class.getSimpleName());
	}

	/**
	 * This constructor can be used to wrap an already known entity instance
	 * within it's appropriate cover
	 * 
	 * @param entity the entity instance to be wrapped
	 */
	public CustomerIDCover(CustomerID entity) {
		log.debug("instantiated");

		this.pictureDataBase64 = null;

		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		// Wrapping an existing entity reports a creation too, the same as the default constructor
		// does.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null)
			datainterchange.notifyOfEntityCreation(CustomerID.class.getSimpleName());
	}
	
	/**
	 * Called from garbage collector! No special connections needed anymore.
	 * Delete references for garbage collector!
	 */
	@Override
	protected void finalize() {
		// clear held annotated references and so prevent memory-leaks
		//TODO how recursive should the clear be? is it more performant to leave references?
		referencedEntityCovers.clear();
		
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CustomerID entity) {
		this.entity = entity;
	}

	@Override
	public CustomerID getEntity() {
		// A pending picture is applied on read. A non-empty Base64 string is stored through the
		// blob service, and the returned id replaces the entity's picture, using whatever filename
		// and MIME type were set before this call.
		if(this.pictureDataBase64 != null) {
			// An empty string only discards the pending data, leaving the entity's current picture
			// as it was.
			if(!this.pictureDataBase64.isEmpty()) {
				entity.setPicture(LoadBlobService.execute().createBlobMapping(this.pictureDataBase64, this.pictureFilename, this.pictureMimeType));
			}
			// Clearing the pending data makes later getEntity calls return the entity unchanged
			// instead of storing the same picture again.
			this.pictureDataBase64 = null;
		}

		return entity;
	}

	/**
	 * Looked up on each call rather than kept in a field; the constructors treat a null result as
	 * no service.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setCharseq(String charseq) {
		this.entity.setCharseq(charseq);
		this.charseqChanged = true;
	}
	
	public String getCharseq() {
		return this.entity.getCharseq();
	}
	/**
	 * Takes the entity straight from the given cover's field, so a null cover raises
	 * NullPointerException.
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		this.entity.setCustomer(customer.entity);
		this.customerChanged = true;
	}

	public void setCustomer(Mcustomer customer) {
		this.entity.setCustomer(customer);
		this.customerChanged = true;
	}

	/**
	 * Builds a new McustomerCover on each call, so two calls give two different cover objects
	 * around the same customer; returns null when no customer is set.
	 */
	public McustomerCover getCustomer() {
		if (this.entity.getCustomer() != null) {
			return new McustomerCover(this.entity.getCustomer());
		} else {
			return null;
		}
	}
	public void setOwner(String owner) {
		this.entity.setOwner(owner);
		this.ownerChanged = true;
	}
	
	public String getOwner() {
		return this.entity.getOwner();
	}
	public void setBlocked(boolean blocked) {
		this.entity.setBlocked(blocked);
		this.blockedChanged = true;
	}
	
	public boolean getBlocked() {
		return this.entity.getBlocked();
	}
	public void setValid_through(Date valid_through) {
		this.entity.setValid_through(valid_through);
		this.valid_throughChanged = true;
	}
	
	public Date getValid_through() {
		return this.entity.getValid_through();
	}
	public void setConfirm(boolean confirm) {
		this.entity.setConfirm(confirm);
		this.confirmChanged = true;
	}
	
	public boolean getConfirm() {
		return this.entity.getConfirm();
	}

	/**
	 * Reads the picture already stored on the entity through the blob service. Data given to
	 * setPictureDataBase64 is not visible here until getEntity has applied it.
	 */
	public String getPictureDataBase64() {
		String blobId = this.entity.getPicture();

		if (blobId == null) {
			return null;
		}

		return LoadBlobService.execute().getBase64Image(blobId, 0);
	}

	public String getPictureFilename() {
		String blobId = this.entity.getPicture();

		if (blobId == null) {
			return null;
		}

		return LoadBlobService.execute().getBlobFilename(blobId);
	}

	public String getPictureMimeType() {
		String blobId = this.entity.getPicture();

		if (blobId == null) {
			return null;
		}

		return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	/**
	 * Filename and MIME type must be set before getEntity runs if they are to go with this data.
	 */
	public void setPictureDataBase64(String pictureDataBase64) {
		this.pictureDataBase64 = pictureDataBase64;
		this.pictureChanged = true;
	}

	public void setPictureFilename(String pictureFilename) {
		this.pictureFilename = pictureFilename;
	}

	public void setPictureMimeType(String pictureMimeType) {
		this.pictureMimeType = pictureMimeType;
	}

	/**
	 * Replaces the entity's address list with the covers' entities in the same order; an empty
	 * list leaves the entity with no addresses. The covers themselves are not kept, so
	 * extendEntityToCoverMap does not visit them.
	 */
	public void setAddressesFromCover(List<MaddressCover> addresses) {

		List<Maddress> reflist = new ArrayList<Maddress>();
		for(MaddressCover e: addresses) {
			reflist.add(e.entity);
		}
		
		this.entity.setAddresses(reflist);
		this.addressesChanged = true;
	}
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void setAddresses(List<Maddress> addresses) {
		this.entity.setAddresses(addresses);
		this.addressesChanged = true;
	}
	/**
	 * Keeping refCover lets extendEntityToCoverMap register it and whatever it references.
	 */
	public void addToAddresses(MaddressCover refCover) {

		this.entity.addToAddresses(refCover.entity);

		this.referencedEntityCovers.add(refCover);
		this.addressesChanged = true;
	}
	
	/**
	 * This method has to be called with attention! only if reference list is prepared well e.g. for lazy loading (implementors responsibility!)
	 */
	public void addToAddressesFromEntity(Maddress ref) {

		// Adds to the entity only: no cover is kept and no change flag is set here.
		this.entity.addToAddresses(ref);
	}

	/**
	 * Builds a new list of new covers on each call, so adding to or removing from the returned
	 * list does not change the entity's addresses.
	 */
	public List<MaddressCover> getAddresses() {
		List<MaddressCover> coverlist = new ArrayList<MaddressCover>();
		for(Maddress e: this.entity.getAddresses()) {
			coverlist.add(new MaddressCover(e));
		}
		return coverlist;
	}
	public void setSowner(String sowner) {
		this.entity.setSowner(sowner);
		this.sownerChanged = true;
	}
	
	public String getSowner() {
		return this.entity.getSowner();
	}

	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * Returns null, not false, when setId has not been called on this cover.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getCharseqChanged() {
		return charseqChanged;
	}
	public Boolean getCustomerChanged() {
		return customerChanged;
	}
	public Boolean getOwnerChanged() {
		return ownerChanged;
	}
	public Boolean getBlockedChanged() {
		return blockedChanged;
	}
	public Boolean getValid_throughChanged() {
		return valid_throughChanged;
	}
	public Boolean getConfirmChanged() {
		return confirmChanged;
	}
	public Boolean getPictureChanged() {
		return pictureChanged;
	}
	public Boolean getAddressesChanged() {
		return addressesChanged;
	}
	public Boolean getSownerChanged() {
		return sownerChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers register first and this cover last, so this cover's entry is the one
		// left for its own entity even if a referenced cover also maps it.
		for (IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		return result.toString();
	}
	
	public Boolean getFillSearchColsChanged() {
		return fillSearchColsChanged;
	}

}
