/*
 * Carries one integer character code as a disposable, bindable data transfer object with no
 * relation lists. Writing the code after disposal throws, while reading it only logs. Each write
 * fires a "charcode" property change with the old and new values.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class Fnc1Dto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(Fnc1Dto.class);
	private int charcode;

	public Fnc1Dto() {
		super();
		installLazyCollections();
	}
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();

	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}

	}
	@Override
	@Dispose
	public void dispose() {
		// A second dispose call returns at once rather than entering the base class cleanup again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getCharcode() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return charcode;
	}

	public void setCharcode(int charcode) {
		checkDisposed();
		if(log.isDebugEnabled() && this.charcode != charcode) {
			log.debug("firePropertyChange(\"charcode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.charcode, charcode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxed to Integer so the old value can go into the change event; the field is 0 until
		// first set.
		Integer oldValue = this.charcode;
		this.charcode = charcode;
		firePropertyChange("charcode", oldValue, charcode);

	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();

		super.propertyChange(event);
	}

}
