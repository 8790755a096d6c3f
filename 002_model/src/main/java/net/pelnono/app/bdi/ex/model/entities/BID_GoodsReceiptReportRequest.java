/*
 * Persists a request row in table WS76 holding a few numeric columns and a processed flag, a
 * lazily loaded many-to-one link to an OSInterchangeHead, and an eagerly loaded list of
 * BID_GoodsReceiptReportRequestItem children. Public getters and setters first check the disposed
 * flag, then go through the _persistence_ accessors. Those accessors consult the EclipseLink fetch
 * group and, for headEntry, a value holder. Public relationship mutators update the other side,
 * while the internal* methods touch only this side. Before insert the processed flag is reset to
 * false, and identity and hashing rest on the string id alone.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "WS76")
	@DiscriminatorValue(value="WS76")
public class BID_GoodsReceiptReportRequest implements org.eclipse.osbp.dsl.common.datatypes.IEntity , Cloneable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceEntity, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.queries.FetchGroupTracker, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedRest
{
	/**
	 * Static logger shared by all instances; only prePersistHook uses it, to record a failure
	 * before rethrowing.
	 */
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.class);

	/**
	 * Marked Transient, so the disposed state is never written to the table; once it is true,
	 * every accessor that calls checkDisposed throws.
	 */
	@javax.persistence.Transient 
	@org.eclipse.osbp.runtime.common.annotations.Dispose private boolean disposed;
	
	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	static public String getPersistenceUnit() {
		return "BID"; 
	}
	
	static public String GetMultiTenantPropertyID() {
		return ""; 
	}
	
		/**
		 * Each new instance gets a random UUID string (36 characters, within the 48 length) as its
		 * primary key, so an id exists before persist and equals/hashCode work on unsaved objects.
		 */
		@Column(length=48, name="ID")
		@javax.persistence.Id
			private String id = java.util.UUID.randomUUID().toString();
		
	
		@Column(name="CCID")
		private long ccid;
	
		@Column(name="PROCESSED")
		private boolean processed;
	
		@Column(name="SENDERILN")
		private long senderILN;
	
		@Column(name="RECEIVERILN")
		private long receiverILN;
	
		@Column(name="CUSTOMERILN")
		private long customerILN;
	
				
		/**
		 * Lazy: the head row is read through _persistence_headEntry_vh only when
		 * _persistence_get_headEntry asks the value holder for its value.
		 */
		@javax.persistence.ManyToOne(fetch=javax.persistence.FetchType.LAZY)
	
				@javax.persistence.JoinColumn(name="HEAD_ENTRY_ID")
		private net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry;

				
		/**
		 * Eager child list, mapped by the item's request field; with orphanRemoval and the REMOVE
		 * cascade, deleting the request or dropping an item from the list deletes the item rows.
		 */
		@javax.persistence.OneToMany(mappedBy="request", cascade = javax.persistence.CascadeType.REMOVE, 
			orphanRemoval = true, 
			fetch=javax.persistence.FetchType.EAGER)
	
		@javax.persistence.JoinColumn(name="REQUEST_ITEMS_ID")
		
	private java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem> requestItems;
	

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public boolean isDisposed() {
		return disposed;
	}
	
	/**
	 * Guard that the public accessors call first; the message concatenates this, so it shows the
	 * object's toString.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Idempotent: a second call returns at once. Each loaded child is disposed and then the list
	 * reference is nulled. The finally block marks this object disposed even if a child's dispose
	 * throws, so a failed dispose is not retried on this object.
	 */
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		
		try {
			if(_persistence_get_requestItems() != null) {
				for (net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem obj : (java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem>)_persistence_get_requestItems()) {
					obj.dispose();
				}
				_persistence_set_requestItems(null);
			}
		
		} finally {
			disposed = true;
		}
	}
		   
		   
			/**
			 * Like every public scalar accessor below, it checks disposal first and then reads
			 * through the fetch-group-aware accessor, so an unfetched id is passed to
			 * EntityManagerImpl before the field is read.
			 */
			public String getId() {
				checkDisposed();
				
				return  _persistence_get_id();
			} 
	
			public void setId(String id) {
				checkDisposed();
				
				
				_persistence_set_id(id);
			} 
	
	
			public long getCcid() {
				checkDisposed();
				
				return  _persistence_get_ccid();
			} 
	
			public void setCcid(long ccid) {
				checkDisposed();
				
				
				_persistence_set_ccid(ccid);
			} 
	
	
			public boolean getProcessed() {
				checkDisposed();
				
				return  _persistence_get_processed();
			} 
	
			public void setProcessed(boolean processed) {
				checkDisposed();
				
				
				_persistence_set_processed(processed);
			} 
	
	
			public long getSenderILN() {
				checkDisposed();
				
				return  _persistence_get_senderILN();
			} 
	
			public void setSenderILN(long senderILN) {
				checkDisposed();
				
				
				_persistence_set_senderILN(senderILN);
			} 
	
	
			public long getReceiverILN() {
				checkDisposed();
				
				return  _persistence_get_receiverILN();
			} 
	
			public void setReceiverILN(long receiverILN) {
				checkDisposed();
				
				
				_persistence_set_receiverILN(receiverILN);
			} 
	
	
			public long getCustomerILN() {
				checkDisposed();
				
				return  _persistence_get_customerILN();
			} 
	
			public void setCustomerILN(long customerILN) {
				checkDisposed();
				
				
				_persistence_set_customerILN(customerILN);
			} 
	
			
	public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead getHeadEntry() {
		checkDisposed();
		
		return  _persistence_get_headEntry();
	}

	/**
	 * Keeps both sides in step: it unregisters from the old head, stores the new value, then
	 * registers with the new head; passing null only detaches. The old head must be read before
	 * internalSetHeadEntry overwrites it, or the old head would keep this request in its
	 * collection.
	 */
	public void setHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		checkDisposed();
		
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalRemoveFromGoodsReceiptReportRequests(this);
		}
		
		internalSetHeadEntry(headEntry);
		
		if (this._persistence_get_headEntry() != null) {
			this._persistence_get_headEntry().internalAddToGoodsReceiptReportRequests(this);
		}
	}

	/**
	 * Sets only this side, with no disposal check and no call to the head, so the head side can
	 * use it without triggering a call back into setHeadEntry.
	 */
	public void internalSetHeadEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
		_persistence_set_headEntry(headEntry);
	}
	
	
	
		
	/**
	 * Returns a read-only view over the live list (created empty if absent), so changes must go
	 * through addToRequestItems or removeFromRequestItems; the view still reflects those later
	 * changes.
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem> getRequestItems() {
		checkDisposed();

		return java.util.Collections.unmodifiableList(internalGetRequestItems());
	}
	
	/**
	 * Replaces the children by detaching each current item and then attaching each new one. It
	 * iterates a copy because removals can shrink the backing list mid-loop. A null argument
	 * throws NullPointerException only after the old items have already been detached.
	 */
	public void setRequestItems(java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem> requestItems) {
		for (net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem oldElement : new java.util.ArrayList<net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem>(
				this.internalGetRequestItems())) {
			this.removeFromRequestItems(oldElement);
		}

		for (net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem newElement : requestItems) {
			this.addToRequestItems(newElement);
		}
	}
	

	/**
	 * Lazily installs an empty ArrayList so callers never see null; it returns the live, mutable
	 * backing list, not a copy.
	 */
	public java.util.List<net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem> internalGetRequestItems() {
		if (this._persistence_get_requestItems() == null) {
			this._persistence_set_requestItems(new java.util.ArrayList());
		}

		return this._persistence_get_requestItems();
	}

	/**
	 * Delegates to the item's setRequest(this), so the item's request field, which owns the
	 * mapping, is what records the link.
	 */
	public void addToRequestItems(net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem bID_GoodsReceiptReportRequestItem) {
		checkDisposed();

		bID_GoodsReceiptReportRequestItem.setRequest(this);
	}

	/**
	 * Detaches by setting the item's request to null; with orphanRemoval, an item that leaves this
	 * list has its row deleted at flush.
	 */
	public void removeFromRequestItems(net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem bID_GoodsReceiptReportRequestItem) {
		checkDisposed();

		bID_GoodsReceiptReportRequestItem.setRequest(null);
	}

	/**
	 * Null items are ignored, but duplicates are not: List.add appends the same item again.
	 */
	public void internalAddToRequestItems(net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem bID_GoodsReceiptReportRequestItem) {
		if (bID_GoodsReceiptReportRequestItem == null) {
			return;
		}

		this.internalGetRequestItems().add(bID_GoodsReceiptReportRequestItem);
	}

	/**
	 * Removes the first element that is equal to the argument; an absent item leaves the list
	 * unchanged.
	 */
	public void internalRemoveFromRequestItems(net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem bID_GoodsReceiptReportRequestItem) {
		this.internalGetRequestItems().remove(bID_GoodsReceiptReportRequestItem);
	}
	
	
   	/**
   	 * Called from prePersistHook, so every newly inserted request starts unprocessed: an object
   	 * given setProcessed(true) before persist is still stored with processed false. Nothing here
   	 * calls it on update.
   	 */
   	public void fillContent(){
						_persistence_set_processed(false);
	}					
	
	
	/**
	 * Equality rests on the id only. The class must match exactly, so a subclass never matches,
	 * and two instances with null ids compare equal. With the UUID default, two new objects differ
	 * unless setId gives them the same id.
	 */
	public boolean equalVersions(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BID_GoodsReceiptReportRequest other = (BID_GoodsReceiptReportRequest) obj;
		if (_persistence_get_id() == null) {
			if (other._persistence_get_id() != null)
				return false;
		} else if (!_persistence_get_id().equals(other._persistence_get_id()))
			return false;
		return true;
	}
	
	
	
	public boolean equals(Object obj) {
		return equalVersions(obj);
	}
	
	/**
	 * Consistent with equals: the result is 31 * 1 + id.hashCode(), or 31 for a null id. Changing
	 * the id after the object is placed in a HashSet loses track of the entry.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_persistence_get_id() == null) ? 0 : _persistence_get_id().hashCode());
		return result;
	}
				   
	@javax.persistence.PreRemove			
	protected void preRemove() {
	}


	
	/**
	 * No superindexes: this always returns an empty list, the two methods after it do nothing, and
	 * needsFullySuperindexRebuild reports false.
	 */
	@SuppressWarnings("unchecked")
	public java.util.List<Class<? extends IEntity>> getSuperindexEntities(){
	    java.util.ArrayList<Class<? extends IEntity>> superindexes = new java.util.ArrayList<Class<? extends IEntity>>(); 
	    
		return superindexes; 
	}	
	
	public void updateSuperindexes(javax.persistence.EntityManager entityManager, org.eclipse.osbp.dsl.common.datatypes.PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(javax.persistence.EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;	
	}
	
			
    /**
     * Runs before insert; any exception from fillContent is logged and rethrown unchanged, so the
     * persist fails.
     */
    @javax.persistence.PrePersist			
	protected void prePersistHook() {
	    try {
		    fillContent();
		    
	   } catch(Exception e) {
     	log.error("exception in prePersistHook: ", e);
     	throw e;
      }
   }
   
    	
    			
    @javax.persistence.PostPersist					
	protected void postPersistHook() {
    	
    }
    			
    @javax.persistence.PostUpdate					
	protected void postUpdateHook() {
    	
    }
   				
	
		/**
		 * Runs on a fresh shallow copy. It gives the copy its own cloned headEntry value holder,
		 * so setting the head on the copy leaves the original alone. It also clears the fetch
		 * group, session and primary key so the copy is not tied to the original's session state.
		 */
		public Object _persistence_post_clone() {
			if (this._persistence_headEntry_vh != null) {
				this._persistence_headEntry_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_headEntry_vh.clone();
			}
			this._persistence_fetchGroup = null;
			this._persistence_session = null;
			this._persistence_primaryKey = null;
			return this;
		}
		
		/**
		 * Object.clone through Cloneable copies every field, including the list and holder
		 * references; a clone failure propagates unwrapped.
		 */
		public Object _persistence_shallow_clone() {
		    try {
				return super.clone();
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		
		public Object _persistence_getId() {
			return this._persistence_primaryKey;
		}
		
		public void _persistence_setId(Object id) {
			this._persistence_primaryKey = id;
		}
		
		public org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_getCacheKey() {
			return this._persistence_cacheKey;
		}
		
		public void _persistence_setCacheKey(org.eclipse.persistence.internal.identitymaps.CacheKey cacheKey) {
			this._persistence_cacheKey = cacheKey;
		}
		
		/**
		 * Factory for the provider; parent is ignored, and the new object gets a fresh UUID id.
		 */
		public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
			return new BID_GoodsReceiptReportRequest();
		}
		
		/**
		 * Reads an attribute by name. Names are compared with ==, so only the same String instance
		 * matches, and unknown names give null; primitives come back boxed. It reads the field
		 * directly, with no fetch check and no holder access, so headEntry can be null while its
		 * holder is not yet instantiated.
		 */
		public Object _persistence_get(String name) {
			if (name == "processed") {
				return this.processed;
			} else if (name == "receiverILN") {
				return this.receiverILN;
			} else if (name == "ccid") {
				return this.ccid;
			} else if (name == "headEntry") {
				return this.headEntry;
			} else if (name == "requestItems") {
				return this.requestItems;
			} else if (name == "id") {
				return this.id;
			} else if (name == "senderILN") {
				return this.senderILN;
			} else if (name == "customerILN") {
				return this.customerILN;
			} else {
				return null;
			}
		}
		
		/**
		 * Writes an attribute by name. The unboxing casts mean a null or wrongly typed value for
		 * processed, ccid or the ILN fields throws, and unknown names are silently ignored.
		 * headEntry is written to the field only, not to its value holder.
		 */
		public void _persistence_set(String name, Object value) {
			if (name == "processed") {
				this.processed = (Boolean)value;
			} else if (name == "receiverILN") {
				this.receiverILN = (Long)value;
			} else if (name == "ccid") {
				this.ccid = (Long)value;
			} else if (name == "headEntry") {
				this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead)value;
			} else if (name == "requestItems") {
				this.requestItems = (java.util.List)value;
			} else if (name == "id") {
				this.id = (String)value;
			} else if (name == "senderILN") {
				this.senderILN = (Long)value;
			} else if (name == "customerILN") {
				this.customerILN = (Long)value;
			}
		}
		
		public boolean _persistence_get_processed() {
			this._persistence_checkFetched("processed");
			return this.processed;
		}
		
		public void _persistence_set_processed(boolean processed) {
			this._persistence_checkFetchedForSet("processed");
			this.processed = processed;
		}
		
		public long _persistence_get_receiverILN() {
			this._persistence_checkFetched("receiverILN");
			return this.receiverILN;
		}
		
		public void _persistence_set_receiverILN(long receiverILN) {
			this._persistence_checkFetchedForSet("receiverILN");
			this.receiverILN = receiverILN;
		}
		
		public long _persistence_get_ccid() {
			this._persistence_checkFetched("ccid");
			return this.ccid;
		}
		
		public void _persistence_set_ccid(long ccid) {
			this._persistence_checkFetchedForSet("ccid");
			this.ccid = ccid;
		}
		
		/**
		 * Creates the holder on first use, seeded with the current field value and flagged as
		 * newly woven, so objects built with new still get a working holder.
		 */
		protected void _persistence_initialize_headEntry_vh() {
			if (this._persistence_headEntry_vh == null) {
				this._persistence_headEntry_vh = new org.eclipse.persistence.indirection.ValueHolder(this.headEntry);
				this._persistence_headEntry_vh.setIsNewlyWeavedValueHolder(true);
			}
		}
		
		/**
		 * Makes sure the holder exists and, when it is coordinated with the field or newly
		 * created, writes the value read through _persistence_get_headEntry back if it differs
		 * from the holder's.
		 */
		public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_headEntry_vh() {
			_persistence_initialize_headEntry_vh();
			if (this._persistence_headEntry_vh.isCoordinatedWithProperty() || this._persistence_headEntry_vh.isNewlyWeavedValueHolder()) {
				net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHeadEntry = this._persistence_get_headEntry();
				if (newHeadEntry != this._persistence_headEntry_vh.getValue()) {
					this._persistence_set_headEntry(newHeadEntry);
				}
			}
			return this._persistence_headEntry_vh;
		}
		
		/**
		 * Installs a holder supplied by the provider. An instantiated holder's value is copied
		 * into the field; otherwise the field is cleared so the next read goes through the holder.
		 */
		public void _persistence_set_headEntry_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface headEntry_vh) {
			this._persistence_headEntry_vh = headEntry_vh;
			if (headEntry_vh.isInstantiated()) {
				net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead newHeadEntry = this._persistence_get_headEntry();
				Object headEntry_vhValue = headEntry_vh.getValue();
				if (newHeadEntry != headEntry_vhValue) {
					this._persistence_set_headEntry((net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) headEntry_vhValue);
				}
			} else {
				this.headEntry = null;
			}
		}
		
		/**
		 * Reads through the holder and overwrites the field with the holder's value; for a lazy
		 * holder, getValue may load the head from the database at this point.
		 */
		public net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead _persistence_get_headEntry() {
			this._persistence_checkFetched("headEntry");
			_persistence_initialize_headEntry_vh();
			this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) this._persistence_headEntry_vh.getValue();
			return this.headEntry;
		}
		
		/**
		 * Checks fetch state and reads the holder once, which can instantiate a lazy value, then
		 * sets both the field and the holder so later reads through either agree.
		 */
		public void _persistence_set_headEntry(net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead headEntry) {
			this._persistence_checkFetchedForSet("headEntry");
			_persistence_initialize_headEntry_vh();
			this.headEntry = (net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead) this._persistence_headEntry_vh.getValue();
			this.headEntry = headEntry;
			this._persistence_headEntry_vh.setValue(headEntry);
		}
		
		public java.util.List _persistence_get_requestItems() {
			this._persistence_checkFetched("requestItems");
			return this.requestItems;
		}
		
		public void _persistence_set_requestItems(java.util.List requestItems) {
			this._persistence_checkFetchedForSet("requestItems");
			this.requestItems = requestItems;
		}
		
		public String _persistence_get_id() {
			this._persistence_checkFetched("id");
			return this.id;
		}
		
		public void _persistence_set_id(String id) {
			this._persistence_checkFetchedForSet("id");
			this.id = id;
		}
		
		public long _persistence_get_senderILN() {
			this._persistence_checkFetched("senderILN");
			return this.senderILN;
		}
		
		public void _persistence_set_senderILN(long senderILN) {
			this._persistence_checkFetchedForSet("senderILN");
			this.senderILN = senderILN;
		}
		
		public long _persistence_get_customerILN() {
			this._persistence_checkFetched("customerILN");
			return this.customerILN;
		}
		
		public void _persistence_set_customerILN(long customerILN) {
			this._persistence_checkFetchedForSet("customerILN");
			this.customerILN = customerILN;
		}
		
		public org.eclipse.persistence.sessions.Session _persistence_getSession() {
			return this._persistence_session;
		}
		
		public void _persistence_setSession(org.eclipse.persistence.sessions.Session session) {
			this._persistence_session = session;
		}
		
		public org.eclipse.persistence.queries.FetchGroup _persistence_getFetchGroup() {
			return this._persistence_fetchGroup;
		}
		
		public void _persistence_setFetchGroup(org.eclipse.persistence.queries.FetchGroup fetchGroup) {
			this._persistence_fetchGroup = fetchGroup;
		}
		
		public boolean _persistence_shouldRefreshFetchGroup() {
			return this._persistence_shouldRefreshFetchGroup;
		}
		
		public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
			this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
		}
		
		public void _persistence_resetFetchGroup() {
		}
		
		/**
		 * A null fetch group means the whole object was loaded, so every attribute counts as
		 * fetched; otherwise the group must contain the name.
		 */
		public boolean _persistence_isAttributeFetched(String attributeName) {
			return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attributeName);
		}
		
		/**
		 * An unfetched attribute is handed to EntityManagerImpl.processUnfetchedAttribute before
		 * the caller reads the field; the set variant below does the same before a write.
		 */
		public void _persistence_checkFetched(String attributeName) {
			if (!this._persistence_isAttributeFetched(attributeName)) {
				org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttribute(this, attributeName);
			}
		}
		
		public void _persistence_checkFetchedForSet(String attributeName) {
			if (!this._persistence_isAttributeFetched(attributeName)) {
				org.eclipse.persistence.internal.jpa.EntityManagerImpl.processUnfetchedAttributeForSet(this, attributeName);
			}
		}
		
		public java.util.List _persistence_getRelationships() {
		    return this._persistence_relationshipInfo;
		}
		
		public void _persistence_setRelationships(java.util.List relationships) {
		    this._persistence_relationshipInfo = relationships;
		}
		
		public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
		    return this._persistence_href;
		}
		
		public void _persistence_setHref(org.eclipse.persistence.internal.jpa.rs.metadata.model.Link href) {
		    this._persistence_href = href;	
		}
		
		public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
		    return this._persistence_links;
		}
		
		public void _persistence_setLinks(org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks ItemLinks) {
		    this._persistence_links = ItemLinks;	
		}

		// Rethrows any throwable unchecked, without wrapping it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		/**
		 * Provider bookkeeping, kept out of the table. The transient fields are also skipped by
		 * Java serialization, while the two Transient fields are excluded from mapping and,
		 * through XmlTransient, from JAXB.
		 */
		protected transient Object _persistence_primaryKey;
		protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;
		@javax.persistence.Transient @javax.xml.bind.annotation.XmlTransient protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_headEntry_vh;
		@javax.persistence.Transient @javax.xml.bind.annotation.XmlTransient protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;
		protected transient boolean _persistence_shouldRefreshFetchGroup;
		protected transient org.eclipse.persistence.sessions.Session _persistence_session;
		protected transient java.util.List _persistence_relationshipInfo;
		protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;
		protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;
		static final long serialVersionUID = -8966308848905412719L;
}
