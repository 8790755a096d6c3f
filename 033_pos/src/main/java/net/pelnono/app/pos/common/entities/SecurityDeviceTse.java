/*
 * Maps a TSE security device to the SECURITY_DEVICE_TSE table, as a SecurityDevice subtype
 * selected by the discriminator SECURITY_DEVICE_TSE, with a unique index on SD_NUMBER. It stores
 * the device number, the TSE type, a status blob, admin and time PIN/PUK strings, a web service
 * host and port, and a lazily loaded link to SecurityDeviceInternals. Each public getter and
 * setter first rejects a disposed object, then goes through a _persistence_get_/_persistence_set_
 * method. Those methods check the fetch group and report changes through
 * _persistence_propertyChange before storing. The internals link lives in a value holder that is
 * kept in step with the plain field. _persistence_get and _persistence_set give raw access by
 * attribute name, and any name not handled here falls through to the superclass.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Lob;
import net.pelnono.pos.tse.common.dtos.TSEType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "SECURITY_DEVICE_TSE", indexes = {
        @Index(name = "SECURITY_DEVICE_TSESD_NR_INDEX", unique = true, columnList = "SD_NUMBER") })
@DiscriminatorValue("SECURITY_DEVICE_TSE")
public class SecurityDeviceTse extends SecurityDevice
        implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
        PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Read and written as an object reference, so null means the type was never set.
	@Column(name = "TSE_TYPE")
	private TSEType tseType;

	// Held as a large object. The getter returns this same array, so a caller that changes its
	// contents does so without any property-change notification.
	@Lob
	@Column(name = "STATUS_INFORMATION")
	private byte[] statusInformation;

    /******************************************************************
     * serialVersionUID
     *****************************************************************/
    static final long serialVersionUID = 7530392597420717938L;

    public SecurityDeviceTse() {

    }

    // The unique index allows only one TSE row per number. As a primitive it reads 0 until it is
    // set.
    @Column(name = "SD_NUMBER")
    private int sdNumber;
    // The PIN and PUK columns allow null, and each setter stores its string exactly as given.
    @Column(name = "ADMIN_PIN", nullable = true)
    private String adminPin;

    @Column(name = "ADMIN_PUK", nullable = true)
    private String adminPuk;

    @Column(name = "TIME_PIN", nullable = true)
    private String timePin;

    @Column(name = "TIME_PUK", nullable = true)
    private String timePuk;

    @Column(name = "WEBSERVICE_HOST", nullable = true)
    private String webserviceHost;

    // As a primitive int, the port reads 0 when it has never been assigned, even though the column
    // allows null.
    @Column(name = "WEBSERVICE_PORT", nullable = true)
    private int webservicePort;

    // Loaded lazily through _persistence_sdInternals_vh. Reading this field directly can give a
    // stale value or null until _persistence_get_sdInternals has copied the holder's value into
    // it.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SD_INTERNALS_ID")
    private SecurityDeviceInternals sdInternals;

    // Every public accessor calls this check first, so any use after dispose fails with a
    // RuntimeException that names the object.
    private void checkDisposed() {
        if (isDisposed())
            throw new RuntimeException("Object already disposed: " + this);
    }

    @Override
    @Dispose
    public void dispose() {
        // If the object is already disposed, the method returns early, so super.dispose runs at
        // most once through this method.
        if (isDisposed())
            return;
        super.dispose();
    }

    public int getSdNumber() {
        checkDisposed();
        return this._persistence_get_sdNumber();
    }

    public void setSdNumber(int sdNumber) {
        checkDisposed();
        this._persistence_set_sdNumber(sdNumber);
    }

    public String getAdminPin() {
        checkDisposed();
        return this._persistence_get_adminPin();
    }

    public void setAdminPin(String adminPin) {
        checkDisposed();
        this._persistence_set_adminPin(adminPin);
    }

    public String getAdminPuk() {
        checkDisposed();
        return this._persistence_get_adminPuk();
    }

    public void setAdminPuk(String adminPuk) {
        checkDisposed();
        this._persistence_set_adminPuk(adminPuk);
    }

    public String getTimePin() {
        checkDisposed();
        return this._persistence_get_timePin();
    }

    public void setTimePin(String timePin) {
        checkDisposed();
        this._persistence_set_timePin(timePin);
    }

    public String getTimePuk() {
        checkDisposed();
        return this._persistence_get_timePuk();
    }

    public void setTimePuk(String timePuk) {
        checkDisposed();
        this._persistence_set_timePuk(timePuk);
    }

    public String getWebserviceHost() {
        checkDisposed();
        return this._persistence_get_webserviceHost();
    }

    public void setWebserviceHost(String webserviceHost) {
        checkDisposed();
        this._persistence_set_webserviceHost(webserviceHost);
    }

    public int getWebservicePort() {
        checkDisposed();
        return this._persistence_get_webservicePort();
    }

    public void setWebservicePort(int webservicePort) {
        checkDisposed();
        this._persistence_set_webservicePort(webservicePort);
    }

    // Goes through the value holder, which is where the lazy load of the internals record happens.
    public SecurityDeviceInternals getSdInternals() {
        checkDisposed();
        return this._persistence_get_sdInternals();
    }

    public void setSdInternals(SecurityDeviceInternals sdInternals) {
        checkDisposed();
        this._persistence_set_sdInternals(sdInternals);
    }

	public TSEType getTseType() {
		checkDisposed();
		return _persistence_get_tseType();
	}

	public void setTseType(final TSEType tseType) {
		checkDisposed();
		_persistence_set_tseType(tseType);
	}

	// Hands back the stored array itself, not a copy.
	public byte[] getStatusInformation() {
		checkDisposed();
		return _persistence_get_statusInformation();
	}

	public void setStatusInformation(final byte[] statusInformation) {
		checkDisposed();
		_persistence_set_statusInformation(statusInformation);
	}

    @Override
    @PreRemove
    protected void preRemove() {
    }

    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        // Gives the copy its own holder, so later setValue calls on the clone do not change the
        // holder the original uses.
        if (this._persistence_sdInternals_vh != null) {
            this._persistence_sdInternals_vh = (WeavedAttributeValueHolderInterface) this._persistence_sdInternals_vh
                    .clone();
        }
        // The copy starts with no listener, fetch group, session or primary key.
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(PersistenceObject object) {
        return new SecurityDeviceTse(object);
    }

    public SecurityDeviceTse(PersistenceObject object) {
        super(object);
    }

    @Override
    public Object _persistence_get(String attributeName) {
        // Returns raw field values with no fetch check and no lazy load; primitives come back
        // boxed, so "sdNumber" yields an Integer. sdInternals here is just the field, which may
        // still be null before the holder is read.
        if (attributeName == "sdInternals")
            return sdInternals;
        if (attributeName == "timePin")
            return timePin;
        if (attributeName == "timePuk")
            return timePuk;
        if (attributeName == "adminPin")
            return adminPin;
        if (attributeName == "adminPuk")
            return adminPuk;
        if (attributeName == "webservicePort")
            return webservicePort;
        if (attributeName == "webserviceHost")
            return webserviceHost;
        if (attributeName == "sdNumber")
            return sdNumber;
		if (attributeName == "tseType") {
			return tseType;
		}
		if (attributeName == "statusInformation") {
			return statusInformation;
		}
        return super._persistence_get(attributeName);
    }

    @Override
    public void _persistence_set(String attributeName, Object value) {
        // Writes fields directly, with no fetch check, no property-change event and no
        // value-holder update. Numbers arrive as Integer and are unboxed, so "webservicePort" with
        // Integer 8080 stores 8080.
        if (attributeName == "sdInternals") {
            sdInternals = (SecurityDeviceInternals) value;
            return;
        }
        if (attributeName == "timePin") {
            timePin = (String) value;
            return;
        }
        if (attributeName == "timePuk") {
            timePuk = (String) value;
            return;
        }
        if (attributeName == "adminPin") {
            adminPin = (String) value;
            return;
        }
        if (attributeName == "adminPuk") {
            adminPuk = (String) value;
            return;
        }
        if (attributeName == "webservicePort") {
            webservicePort = (java.lang.Integer) value;
            return;
        }
        if (attributeName == "webserviceHost") {
            webserviceHost = (String) value;
            return;
        }
        if (attributeName == "sdNumber") {
            sdNumber = (java.lang.Integer) value;
            return;
        }
		if (attributeName == "tseType") {
			tseType = (TSEType) value;
			return;
		}
		if (attributeName == "statusInformation") {
			statusInformation = (byte[]) value;
			return;
		}
        super._persistence_set(attributeName, value);
    }

    /****************************************************
     * 
     * 			Primitive Weaving
     * 
     ****************************************************/

    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_sdInternals_vh;

    // Creates the holder on first use, wrapping whatever the field holds at that moment, and flags
    // it as newly created; later calls do nothing.
    protected void _persistence_initialize_sdInternals_vh() {
        if (_persistence_sdInternals_vh == null) {
            _persistence_sdInternals_vh = new ValueHolder(this.sdInternals);
            _persistence_sdInternals_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    public WeavedAttributeValueHolderInterface _persistence_get_sdInternals_vh() {
        _persistence_initialize_sdInternals_vh();
        // When the holder is coordinated with the field or was just created, the current value is
        // re-read. If it differs from the holder's value, it is pushed through the setter, which
        // writes both and records the change.
        if (_persistence_sdInternals_vh.isCoordinatedWithProperty() || _persistence_sdInternals_vh.isNewlyWeavedValueHolder()) {
            SecurityDeviceInternals localsdInternals = this._persistence_get_sdInternals();
            if (localsdInternals != _persistence_sdInternals_vh.getValue()) {
                this._persistence_set_sdInternals(localsdInternals);
            }
        }
        return _persistence_sdInternals_vh;
    }

    // Replaces the holder. An instantiated holder's value is synced into the field through the
    // setter, which fires a property change. An uninstantiated one clears the field so the value
    // is loaded on the next read.
    public void _persistence_set_sdInternals_vh(WeavedAttributeValueHolderInterface sdInternals_vh) {
        _persistence_sdInternals_vh = sdInternals_vh;
        if (_persistence_sdInternals_vh.isInstantiated()) {
            SecurityDeviceInternals localsdInternals = this._persistence_get_sdInternals();
            Object valuesdInternals = sdInternals_vh.getValue();
            if (localsdInternals != valuesdInternals) {
                this._persistence_set_sdInternals((SecurityDeviceInternals) valuesdInternals);
            }
        } else {
            this.sdInternals = null;
        }
    }

    // Copies the holder's value into the field before returning it, which triggers the lazy load
    // if needed and keeps the field and holder in agreement.
    public SecurityDeviceInternals _persistence_get_sdInternals() {
        _persistence_checkFetched("sdInternals");
        _persistence_initialize_sdInternals_vh();

        this.sdInternals = (SecurityDeviceInternals) _persistence_sdInternals_vh.getValue();
        return this.sdInternals;
    }

    // The field is refreshed from the holder first, so the old value passed to
    // _persistence_propertyChange is the real current value and not a stale field; only then are
    // the field and holder set to the new value.
    public void _persistence_set_sdInternals(SecurityDeviceInternals sdInternals) {
        _persistence_checkFetchedForSet("sdInternals");
        _persistence_initialize_sdInternals_vh();
        this.sdInternals = (SecurityDeviceInternals) _persistence_sdInternals_vh.getValue();

        _persistence_propertyChange("sdInternals", this.sdInternals, sdInternals);
        this.sdInternals = sdInternals;
        _persistence_sdInternals_vh.setValue(sdInternals);
    }

    public String _persistence_get_timePin() {
        _persistence_checkFetched("timePin");

        return this.timePin;
    }

    public void _persistence_set_timePin(String timePin) {
        _persistence_checkFetchedForSet("timePin");
        // The change is reported before the assignment, so the listener receives the previous
        // value as old and the argument as new. The other scalar setters follow the same order.
        _persistence_propertyChange("timePin", this.timePin, timePin);
        this.timePin = timePin;
    }

    public String _persistence_get_timePuk() {
        _persistence_checkFetched("timePuk");

        return this.timePuk;
    }

    public void _persistence_set_timePuk(String timePuk) {
        _persistence_checkFetchedForSet("timePuk");
        _persistence_propertyChange("timePuk", this.timePuk, timePuk);
        this.timePuk = timePuk;
    }

    public String _persistence_get_adminPin() {
        _persistence_checkFetched("adminPin");
        return this.adminPin;
    }

    public void _persistence_set_adminPin(String adminPin) {
        _persistence_checkFetchedForSet("adminPin");
        _persistence_propertyChange("adminPin", this.adminPin, adminPin);
        this.adminPin = adminPin;
    }

    public String _persistence_get_adminPuk() {
        _persistence_checkFetched("adminPuk");

        return this.adminPuk;
    }

    public void _persistence_set_adminPuk(String adminPuk) {
        _persistence_checkFetchedForSet("adminPuk");
        _persistence_propertyChange("adminPuk", this.adminPuk, adminPuk);
        this.adminPuk = adminPuk;
    }

    public int _persistence_get_webservicePort() {
        _persistence_checkFetched("webservicePort");

        return this.webservicePort;
    }

    public void _persistence_set_webservicePort(int webservicePort) {
        _persistence_checkFetchedForSet("webservicePort");
        // The primitives are boxed for the change event; moving the port from 0 to 8080 reports
        // Integer 0 as old and Integer 8080 as new.
        _persistence_propertyChange("webservicePort", new Integer(this.webservicePort), new Integer(webservicePort));
        this.webservicePort = webservicePort;
    }

    public String _persistence_get_webserviceHost() {
        _persistence_checkFetched("webserviceHost");

        return this.webserviceHost;
    }

    public void _persistence_set_webserviceHost(String webserviceHost) {
        _persistence_checkFetchedForSet("webserviceHost");
        _persistence_propertyChange("webserviceHost", this.webserviceHost, webserviceHost);
        this.webserviceHost = webserviceHost;
    }

    public int _persistence_get_sdNumber() {
        _persistence_checkFetched("sdNumber");

        return this.sdNumber;
    }

    public void _persistence_set_sdNumber(int sdNumber) {
        _persistence_checkFetchedForSet("sdNumber");
        // Only the change is recorded here; the unique index on SD_NUMBER is left to the database
        // when the row is written.
        _persistence_propertyChange("sdNumber", new Integer(this.sdNumber), new Integer(sdNumber));
        this.sdNumber = sdNumber;
    }

	public TSEType _persistence_get_tseType() {
		_persistence_checkFetched("tseType");
		return tseType;
	}

	public void _persistence_set_tseType(TSEType tseType) {
		_persistence_checkFetchedForSet("tseType");
		_persistence_propertyChange("tseType", this.tseType, tseType);
		this.tseType = tseType;
	}

	public byte[] _persistence_get_statusInformation() {
		_persistence_checkFetched("statusInformation");
		return statusInformation;
	}

	public void _persistence_set_statusInformation(byte[] statusInformation) {
		_persistence_checkFetchedForSet("statusInformation");
		// The event receives the two array references, not copies of their contents.
		_persistence_propertyChange("statusInformation", this.statusInformation, statusInformation);
		this.statusInformation = statusInformation;
	}
}
