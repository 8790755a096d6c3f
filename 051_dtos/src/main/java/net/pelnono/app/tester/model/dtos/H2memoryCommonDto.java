/*
 * Holds four UI-grouped values: a minute-precision date-time, a double, a float and a password
 * string, each exposed through a getter and a setter. Every setter follows the same order: reject
 * the call if the object is disposed, optionally log at debug level, remember the old value,
 * assign the new one, then notify listeners through the inherited firePropertyChange. Getters
 * never throw; on a disposed object they only log and still return the stored value. The disposed
 * state and the listener registry both come from BaseUUIDDto, so once dispose has run, reads keep
 * working while every write fails.
 */
package net.pelnono.app.tester.model.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class H2memoryCommonDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * The Constant log.
	 */
	private static Logger log = LoggerFactory.getLogger(H2memoryCommonDto.class);

	/**
	 * Runs the lazy-collection hook during construction; this class declares no collections, so
	 * only the superclass setup takes effect.
	 */
	public H2memoryCommonDto() {
		installLazyCollections();
	}

	/**
	 * This is a hook invoked within the constructor. This method is typically
	 * overridden to install the lazy collections.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * Guards all four setters with an unchecked exception, so callers writing to a disposed
	 * instance get a failure instead of a silent update; the getters deliberately skip this check.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		// A repeat call on an already disposed object returns here, so super.dispose is not
		// invoked a second time.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * The commonDatetimeAttribute.
	 */
	@Properties(properties={@Property(key="date_time",value="MINUTE")})
	@Valid
	@UIGroup(name = "commonAttributeTestBaseUUID")
	private Date commonDatetimeAttribute;

	/**
	 * The gets the commonDatetimeAttribute.
	 *
	 * @return the commonDatetimeAttribute
	 */
	public Date getCommonDatetimeAttribute() {
		// Reading a disposed object is tolerated: it only produces a debug message, and the last
		// stored value is still returned.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return commonDatetimeAttribute;
	}

	/**
	 * Sets the commonDatetimeAttribute.
	 *
	 * @param commonDatetimeAttribute
	 *            the commonDatetimeAttribute to set
	 */
	public void setCommonDatetimeAttribute(Date commonDatetimeAttribute) {
		checkDisposed();
		// The != test compares references and only decides whether the debug line is written;
		// firePropertyChange below runs whether or not the value changed.
		if( log.isDebugEnabled() && this.commonDatetimeAttribute != commonDatetimeAttribute) {
			log.debug("firePropertyChange(\"commonDatetimeAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.commonDatetimeAttribute, commonDatetimeAttribute, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The previous value is captured before assignment so the event can carry both the old and
		// the new value.
		Date oldCommonDatetimeAttribute = this.commonDatetimeAttribute;
		this.commonDatetimeAttribute = commonDatetimeAttribute;
		// The property name string must match the field name exactly, because listeners that react
		// to a named property key on it.
		this.firePropertyChange("commonDatetimeAttribute", oldCommonDatetimeAttribute, commonDatetimeAttribute);
	}

	/**
	 * The commonDoubleAttribute.
	 */
	@UIGroup(name = "commonAttributeTestBaseUUID")
	private Double commonDoubleAttribute;

	/**
	 * The gets the commonDoubleAttribute.
	 *
	 * @return the commonDoubleAttribute
	 */
	public Double getCommonDoubleAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return commonDoubleAttribute;
	}

	/**
	 * Sets the commonDoubleAttribute.
	 *
	 * @param commonDoubleAttribute
	 *            the commonDoubleAttribute to set
	 */
	public void setCommonDoubleAttribute(Double commonDoubleAttribute) {
		checkDisposed();
		// For boxed values, two separately created Double objects holding 1.5 are different
		// references, so this test passes and the line is logged even though the number is
		// unchanged.
		if( log.isDebugEnabled() && this.commonDoubleAttribute != commonDoubleAttribute) {
			log.debug("firePropertyChange(\"commonDoubleAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.commonDoubleAttribute, commonDoubleAttribute, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldCommonDoubleAttribute = this.commonDoubleAttribute;
		this.commonDoubleAttribute = commonDoubleAttribute;
		this.firePropertyChange("commonDoubleAttribute", oldCommonDoubleAttribute, commonDoubleAttribute);
	}

	/**
	 * The commonFloatAttribute.
	 */
	@UIGroup(name = "commonAttributeTestBaseUUID")
	private Float commonFloatAttribute;

	/**
	 * The gets the commonFloatAttribute.
	 *
	 * @return the commonFloatAttribute
	 */
	public Float getCommonFloatAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return commonFloatAttribute;
	}

	/**
	 * Sets the commonFloatAttribute.
	 *
	 * @param commonFloatAttribute
	 *            the commonFloatAttribute to set
	 */
	public void setCommonFloatAttribute(Float commonFloatAttribute) {
		checkDisposed();
		if( log.isDebugEnabled() && this.commonFloatAttribute != commonFloatAttribute) {
			log.debug("firePropertyChange(\"commonFloatAttribute\", {}, {}, {} ) to {} listeners", hashCode(), this.commonFloatAttribute, commonFloatAttribute, this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Float oldCommonFloatAttribute = this.commonFloatAttribute;
		this.commonFloatAttribute = commonFloatAttribute;
		this.firePropertyChange("commonFloatAttribute", oldCommonFloatAttribute, commonFloatAttribute);
	}

	/**
	 * The commonPasswordAttribute.
	 */
	@Properties(properties={@Property(key="type",value="password")})
	@UIGroup(name = "commonAttributeTestBaseUUID")
	private String commonPasswordAttribute;

	/**
	 * The gets the commonPasswordAttribute.
	 *
	 * @return the commonPasswordAttribute
	 */
	public String getCommonPasswordAttribute() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return commonPasswordAttribute;
	}

	/**
	 * Sets the commonPasswordAttribute.
	 *
	 * @param commonPasswordAttribute
	 *            the commonPasswordAttribute to set
	 */
	public void setCommonPasswordAttribute(String commonPasswordAttribute) {
		checkDisposed();
		if( log.isDebugEnabled() && this.commonPasswordAttribute != commonPasswordAttribute) {
			// password values are masked in the log
			log.debug("firePropertyChange(\"commonPasswordAttribute\", {}, ***, *** ) to {} listeners", hashCode(), this.propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Unlike the log message, the fired event carries the real old and new password values to
		// every registered listener.
		String oldCommonPasswordAttribute = this.commonPasswordAttribute;
		this.commonPasswordAttribute = commonPasswordAttribute;
		this.firePropertyChange("commonPasswordAttribute", oldCommonPasswordAttribute, commonPasswordAttribute);
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		Object obj = event.getSource();
		// Passes the event unchanged to the inherited handler; this class adds no reaction of its
		// own to changes in other objects.
		super.propertyChange(event);
	}

}
