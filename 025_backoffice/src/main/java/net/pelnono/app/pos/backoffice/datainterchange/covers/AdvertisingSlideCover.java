/*
 * Wraps an AdvertisingSlide entity for data interchange: setters write through to the entity and
 * set change flags, getters read the entity, and the company getter wraps the related company in a
 * new cover. The image is handled in two stages. Its setters keep Base64 data, file name and MIME
 * type in pending fields, and getEntity turns pending data into a blob through LoadBlobService and
 * stores the returned blob id on the entity. The three image getters read the stored blob by that
 * id, never the pending fields.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AdvertisingSlide;
import net.pelnono.app.pos.common.entities.Mcompany;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvertisingSlideCover implements IEntityCover<AdvertisingSlide> {

	/**
	 * Default Constructor.
	 */
	public AdvertisingSlideCover() {
		log.debug("instantiated");
		setEntity(new AdvertisingSlide());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("AdvertisingSlide");
		}
	}

	/**
	 * Constructs an entity cover for the given entity.
	 */
	public AdvertisingSlideCover(final AdvertisingSlide originalEntity) {
		log.debug("instantiated");
		// No image upload is pending for an existing entity, so getEntity leaves its stored image
		// as it is until setImageDataBase64 is called.
		this.imageDataBase64 = null;
		setEntity(originalEntity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("AdvertisingSlide");
		}
	}
	private static final Logger log = LoggerFactory
			.getLogger(AdvertisingSlideCover.class);
	protected AdvertisingSlide entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Pending image data, kept until the next getEntity call; the file name and MIME type below
	 * are passed along with it to the blob service.
	 */
	protected String imageDataBase64;
	protected String imageFilename;
	protected String imageMimeType;

	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean slideChanged;
	protected Boolean companyChanged;
	protected Boolean showFromChanged;
	protected Boolean showUntilChanged;
	protected Boolean imageChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(AdvertisingSlide entity) {
		this.entity = entity;
	}

	@Override
	public AdvertisingSlide getEntity() {
		// Pending data is consumed once: after setImageDataBase64 with data followed by two
		// getEntity calls, only the first call creates a blob mapping. A pending empty string is
		// discarded without touching the entity's image.
		if (this.imageDataBase64 != null) {
			if (!this.imageDataBase64.isEmpty()) {
				this.entity.setImage(LoadBlobService.execute()
						.createBlobMapping(imageDataBase64, imageFilename,
								imageMimeType));
			}
			this.imageDataBase64 = null;
		}
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * generic methods to access the wrapped entity
	 */

	public void setSlide(String p) {
		this.entity.setSlide(p);
		slideChanged = true;
	}

	public String getSlide() {
		return this.entity.getSlide();
	}

	public void setCompanyFromCover(McompanyCover p) {
		this.entity.setCompany(p.entity);
		companyChanged = true;
	}

	public void setCompany(Mcompany p) {
		this.entity.setCompany(p);
		companyChanged = true;
	}

	/**
	 * Returns a new cover on each call, or null when the slide has no company.
	 */
	public McompanyCover getCompany() {
		if (this.entity.getCompany() != null) {
			return new McompanyCover(this.entity.getCompany());
		}
		return null;
	}

	public void setShowFrom(Date p) {
		this.entity.setShowFrom(p);
		showFromChanged = true;
	}

	public Date getShowFrom() {
		return this.entity.getShowFrom();
	}

	public void setShowUntil(Date p) {
		this.entity.setShowUntil(p);
		showUntilChanged = true;
	}

	public Date getShowUntil() {
		return this.entity.getShowUntil();
	}

	/**
	 * Returns the stored blob's data, so a value given to setImageDataBase64 shows here only after
	 * getEntity has converted it.
	 */
	public String getImageDataBase64() {
		String blobId = this.entity.getImage();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBase64Image(blobId, 0);
	}

	public String getImageFilename() {
		String blobId = this.entity.getImage();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobFilename(blobId);
	}

	public String getImageMimeType() {
		String blobId = this.entity.getImage();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	/**
	 * Only the data setter flags the image as changed; file name and MIME type set no flag, and
	 * both must be set before getEntity runs for the blob mapping to receive them.
	 */
	public void setImageDataBase64(String imageDataBase64) {
		this.imageDataBase64 = imageDataBase64;
		imageChanged = true;
	}

	public void setImageFilename(String imageFilename) {
		this.imageFilename = imageFilename;
	}

	public void setImageMimeType(String imageMimeType) {
		this.imageMimeType = imageMimeType;
	}

	public void setId(String p) {
		this.entity.setId(p);
		idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	public void setVersion(Integer p) {
		this.entity.setVersion(p);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getSlideChanged() {
		return this.slideChanged;
	}

	public Boolean getCompanyChanged() {
		return this.companyChanged;
	}

	public Boolean getShowFromChanged() {
		return this.showFromChanged;
	}

	public Boolean getShowUntilChanged() {
		return this.showUntilChanged;
	}

	public Boolean getImageChanged() {
		return this.imageChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
