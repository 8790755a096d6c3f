/*
 * Holds two int codes and a version string as a bean whose setters report each change to
 * java.beans listeners. Every setter, including setDirty, first calls checkDisposed, so once
 * dispose() has run any write throws, while getters only log a debug line and still return the
 * value. Construction captures the thread's current MappingContext and throws if that context maps
 * toward entities. getMappingContext later falls back to the current context or to a new one.
 */
package net.pelnono.app.pos.commonman.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class WSResponseDto implements IDto , Serializable, PropertyChangeListener {
    private static Logger log = LoggerFactory.getLogger(WSResponseDto.class);

    /**
     * Receives every event from the setters, setDirty and dispose; PropertyChangeSupport drops an
     * event whose old and new values are equal and non-null.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    @Dispose
    private boolean disposed;

    @Dirty
    private transient boolean dirty;

    
    @Hidden
    protected MappingContext $$mappingContext;
    
    @Hidden
    protected Object entityDetached;
    
    private int response;
    private String vers;
    private int result;
    
    public WSResponseDto() {
        installLazyCollections();
    }
    protected void installLazyCollections(){
    // With no current context the field stays null; a current context whose isToEntityMapping() is
    // true makes the constructor throw "Wrong context".
    $$mappingContext = MappingContext.getCurrent();
    if ($$mappingContext != null && $$mappingContext.isToEntityMapping()) {
    throw new RuntimeException("Wrong context");
    }
    }
    public boolean isDisposed() {
    return this.disposed;
    }
    
    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({})", listener);
    this.propertyChangeSupport.addPropertyChangeListener(listener);
    }
    
    public void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.addPropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }
    
    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({})", listener);
    this.propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
    log.debug("propertyChangeSupport.removePropertyChangeListener({}, {})", propertyName, listener);
    this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
    
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
    
    public boolean isDirty() {
    return this.dirty;
    }
    
    public void setDirty(boolean dirty) {
    checkDisposed();
    // Returning early keeps a repeated setDirty(true) from logging or firing a second event.
    if(dirty == this.dirty) {
    return;
    }
    if (log.isDebugEnabled()) {
    log.debug("firePropertyChange(\"dirty\", {}, {}, {} ) to {} listeners", hashCode(),this.dirty, dirty, this.propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Boolean old = this.dirty;
    this.dirty = dirty;
    firePropertyChange("dirty", old, dirty);
    }
    
    public void initialize(Object entity) {
    entityDetached = entity;
    }
    
    /**
     * Returns the context captured at construction first, then the thread's current one without
     * storing it, and only as a last resort creates one and keeps it, so later calls return that
     * same instance.
     */
    public MappingContext getMappingContext(){
    MappingContext temp = null;
    if($$mappingContext != null){
    temp = $$mappingContext;
    }else if(MappingContext.getCurrent() != null) {
    temp = MappingContext.getCurrent();
    }else{
            $$mappingContext = new MappingContext();
            temp = $$mappingContext;
    }
    return temp;
    }
    private void checkDisposed(){
    if(isDisposed()) {
    throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
    }
    		
    @Dispose
    public void dispose() {
    // A second call returns here, so listeners see at most one "disposed" event.
    if(isDisposed()) {
    return;
    }
    Boolean old = this.disposed;
    this.disposed = true;
    firePropertyChange("disposed", old, this.disposed);
    }
    		
    public int getResponse() {
    	    	// A read after dispose is allowed and only leaves a debug trace, unlike the
    	    	// setters, which throw.
    	    	if(isDisposed()) {
    	    		log.debug("!!!!{} isDisposed!!!", this);
    	    	}	
    	return response;
    }
    
    public void setResponse(int response) {
    	    	checkDisposed();
    	// The check only gates the log line; the event is still passed on, and
    	// PropertyChangeSupport discards it when the boxed values are equal, e.g. calling
    	// setResponse(3) twice notifies once.
    	if (log.isDebugEnabled() && this.response != response) {
    		log.debug("firePropertyChange(\"response\", {}, {}, {} ) to {} listeners", hashCode( ),this.response, response, this.propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	Integer old = this.response;
    	this.response = response;
    	firePropertyChange("response", old, response);
    }
	
    public String getVers() {
    	    	if(isDisposed()) {
    	    		log.debug("!!!!{} isDisposed!!!", this);
    	    	}	
    	return vers;
    }
    
    public void setVers(String vers) {
    	    	checkDisposed();
    	// The log compares references while PropertyChangeSupport uses equals, so an equal but
    	// distinct string is logged yet notifies no one; null to null is still fired.
    	if (log.isDebugEnabled() && this.vers != vers) {
    		log.debug("firePropertyChange(\"vers\", {}, {}, {} ) to {} listeners", hashCode( ),this.vers, vers, this.propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	String old = this.vers;
    	this.vers = vers;
    	firePropertyChange("vers", old, vers);
    }
	
    public int getResult() {
    	    	if(isDisposed()) {
    	    		log.debug("!!!!{} isDisposed!!!", this);
    	    	}	
    	return result;
    }
    
    public void setResult(int result) {
    	    	checkDisposed();
    	if (log.isDebugEnabled() && this.result != result) {
    		log.debug("firePropertyChange(\"result\", {}, {}, {} ) to {} listeners", hashCode( ),this.result, result, this.propertyChangeSupport.getPropertyChangeListeners().length);
    	}
    	Integer old = this.result;
    	this.result = result;
    	firePropertyChange("result", old, result);
    }
			
	    @Override
	    public void propertyChange(PropertyChangeEvent evt) {
	    	Object src = evt.getSource();
	    }
}
