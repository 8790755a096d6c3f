/*
 * Embeddable value holding three longs: partnerId, partnerILN and id. It keeps its own disposal
 * and dirty flags and implements EclipseLink's tracking contracts itself, with slots for session,
 * change listener, fetch group, relationships and REST links. Public accessors reject a disposed
 * object, then call _persistence_ accessors that check the attribute was fetched, fire a change
 * event and write the field.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Embeddable;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IBean;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Embeddable
public class BID_B_Customer implements Serializable, IBean, Cloneable, PersistenceWeaved, PersistenceObject,
		FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking,
		PersistenceWeavedRest {

	private static Logger log = LoggerFactory.getLogger(BID_B_Customer.class);
	private static IPersistenceService persistenceService;

	@Transient
	@Dispose
	private boolean disposed;

	/**
	 * Java-transient, so it is lost on serialization. It changes only through setDirty, since none
	 * of the setters touch it.
	 */
	@Dirty
	private transient boolean dirty;

	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * The message embeds this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
	}

	/**
	 * One-way: once set, there is no method here that clears disposed.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		disposed = true;
	}

	@Basic
	private long partnerId;

	@Basic
	private long partnerILN;

	@Basic
	private long id;

	public long getPartnerId() {
		checkDisposed();
		return _persistence_get_partnerId();
	}

	public void setPartnerId(long partnerId) {
		checkDisposed();
		_persistence_set_partnerId(partnerId);
	}

	public long getPartnerILN() {
		checkDisposed();
		return _persistence_get_partnerILN();
	}

	public void setPartnerILN(long partnerILN) {
		checkDisposed();
		_persistence_set_partnerILN(partnerILN);
	}

	public long getId() {
		checkDisposed();
		return _persistence_get_id();
	}

	public void setId(long id) {
		checkDisposed();
		_persistence_set_id(id);
	}
	static final long serialVersionUID =  -5122802355059901113L;
	protected transient PropertyChangeListener _persistence_listener;
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient Session _persistence_session;
	@Override
	public void _persistence_setSession(Session session) {
		_persistence_session = session;
	}
	@Override
	public Session _persistence_getSession() {
		return _persistence_session;
	}
	@Override
	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		this._persistence_listener = listener;
	}
	@Override
	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return this._persistence_listener;
	}
	// Fires a change event only when old and new value are different instances
	public void _persistence_propertyChange(String name, Object oldValue, Object newValue) {
		if (_persistence_listener != null && oldValue != newValue) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, name, oldValue, newValue));
		}
	}
	@Override
	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		_persistence_fetchGroup = fetchGroup;
	}
	@Override
	public FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}
	@Override
	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}
	@Override
	public void _persistence_setShouldRefreshFetchGroup(boolean value) {
		_persistence_shouldRefreshFetchGroup = value;
	}
	@Override
	public void _persistence_resetFetchGroup() {
	}
	/**
	 * A null fetch group means the object was fully loaded, so every attribute counts as fetched.
	 */
	@Override
	public boolean _persistence_isAttributeFetched(String attribute) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}
	/**
	 * A read of an unfetched attribute is passed to EntityManagerImpl to be loaded before the
	 * field is returned.
	 */
	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute(this, attribute);
		}
	}
	public void _persistence_checkFetchedForSet(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
		}
	}
	protected transient List _persistence_relationshipInfo;
	@Override
	public void _persistence_setRelationships(List relationships) {
		_persistence_relationshipInfo = relationships;
	}
	@Override
	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}
	protected transient Link _persistence_href;
	@Override
	public void _persistence_setHref(Link _persistence_href) {
		this._persistence_href = _persistence_href;
	}
	@Override
	public Link _persistence_getHref() {
		return _persistence_href;
	}
	protected transient ItemLinks _persistence_links;
	@Override
	public void _persistence_setLinks(ItemLinks _persistence_links) {
		this._persistence_links = _persistence_links;
	}
	@Override
	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}
	/**
	 * Detaches the copy from the source's listener, fetch group and session. Relationship info,
	 * href and links stay shared.
	 */
	public Object _persistence_post_clone() {
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		return this;
	}
	/**
	 * Shallow field copy through Object.clone. The class implements Cloneable, and any throwable
	 * escapes unchecked via sneakyThrow.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// The cast is unchecked and erased at run time, so the original throwable is thrown as it
		// is.
		throw (T)throwable;
	}
	public Object _persistence_new(PersistenceObject owner) {
		return new BID_B_Customer();
	}
	/**
	 * Raw field writes with no event. An unknown name is ignored silently.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "partnerILN") {
			this.partnerILN = (long)value;
			return;
		}
		if (name == "partnerId") {
			this.partnerId = (long)value;
			return;
		}
		if (name == "id") {
			this.id = (long)value;
			return;
		}
	}
	/**
	 * An unknown name returns null.
	 */
	public Object _persistence_get(String name) {
		if (name == "partnerILN") {
			return partnerILN;
		}
		if (name == "partnerId") {
			return partnerId;
		}
		if (name == "id") {
			return id;
		}
		return null;
	}
	public long _persistence_get_partnerILN() {
		_persistence_checkFetched("partnerILN");
		return partnerILN;
	}
	public void _persistence_set_partnerILN(long object) {
		_persistence_checkFetchedForSet("partnerILN");
		// new Long always creates a fresh object, so the identity check in
		// _persistence_propertyChange always passes. setPartnerILN(7) on a value that is already 7
		// still sends an event to any listener.
		_persistence_propertyChange("partnerILN", new Long(this.partnerILN), new Long(object));
		this.partnerILN = object;
	}
	public long _persistence_get_partnerId() {
		_persistence_checkFetched("partnerId");
		return partnerId;
	}
	public void _persistence_set_partnerId(long object) {
		_persistence_checkFetchedForSet("partnerId");
		_persistence_propertyChange("partnerId", new Long(this.partnerId), new Long(object));
		this.partnerId = object;
	}
	public long _persistence_get_id() {
		_persistence_checkFetched("id");
		return id;
	}
	public void _persistence_set_id(long object) {
		_persistence_checkFetchedForSet("id");
		_persistence_propertyChange("id", new Long(this.id), new Long(object));
		this.id = object;
	}
}
