/*
 * Data transfer object for one export run: the register group it belongs to, a start and end
 * closing number, the export time and an export file string, built on BaseUUIDDto. Each setter
 * throws on a disposed instance, stores the value and fires a property change named after the
 * field, so bound listeners receive the old and new value. The register group is loaded lazily on
 * the first read from the detached entity, unless a setter has already supplied it. The scalar
 * getters only log when the instance is disposed, so values stay readable after dispose while
 * every setter then throws.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class DSFin_ExportsDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.<DSFin_ExportsDto>getLogger(DSFin_ExportsDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private RegisterGroupDto registerGroup;
  
  /**
   * True once registerGroup has been resolved or set; a resolved null stays null rather than
   * triggering another lookup.
   */
  @Hidden
  private boolean $$registerGroupResolved;
  
  /**
   * Both closing numbers default to 0 until set, and no ordering between start and end is enforced
   * here.
   */
  private int closingNumberStart;
  
  private int closingNumberEnd;
  
  @Valid
  private Date exportTime;
  
  /**
   * The annotation carries metadata as key/value pairs; this class does not read it and stores
   * exportFile as an ordinary string.
   */
  @Properties(properties = { @Property(key="Blob", value="0"), @Property(key="directlyfromfile", value="true") })
  private String exportFile;
  
  public DSFin_ExportsDto() {
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Thrown as an unchecked RuntimeException whose message includes this object's toString.
   */
  private void checkDisposed() {
    if (isDisposed())
      throw new RuntimeException("Object already disposed: "+this);
    
  }
  
  @Dispose
  public void dispose() {
    // Returns early on an instance that is already disposed, instead of calling super.dispose()
    // again.
    if (isDisposed())
      return;
    
    super.dispose();
    
    
  }
  
  public RegisterGroupDto getRegisterGroup() {
    checkDisposed();
    if (!$$registerGroupResolved && registerGroup == null) {
    // Resolution runs only when a detached entity exists and the mapping context is not mapping
    // toward the entity; otherwise the null field is returned and the flag stays false, so a later
    // read can still resolve.
    if (!$$registerGroupResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
      // The flag is set before resolving, so a null result is kept and the resolver is not run
      // again.
      $$registerGroupResolved = true;
      LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
      entityDetached,
      this.getClass(),
      RegisterGroupDto.class,
      "registerGroup");
      // The resolver receives the mapping context, the detached entity, this DTO class, the target
      // DTO class and the property name, and its untyped result is cast to RegisterGroupDto.
      registerGroup = (RegisterGroupDto) resolver.resolve();
    }
    return registerGroup;
    } else {
    return registerGroup;
    }
  }
  
  public void setRegisterGroup(final RegisterGroupDto registerGroup) {
    checkDisposed();
    // Marking the reference resolved stops a later getRegisterGroup from replacing an explicitly
    // assigned value, including null, with a lazily resolved one.
    $$registerGroupResolved=true;
    if(log.isDebugEnabled() && this.registerGroup!=registerGroup) {
      log.debug("firePropertyChange(\"registerGroup\", {}, {}, {} ) to {} listeners",
        this.hashCode(), this.registerGroup, registerGroup, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    RegisterGroupDto old = this.registerGroup;
    this.registerGroup = registerGroup;
    firePropertyChange("registerGroup", old, registerGroup);
  }
  
  public boolean is$$registerGroupResolved() {
    return $$registerGroupResolved;
  }
  
  public int getClosingNumberStart() {
    // Reading a disposed instance is allowed and only logged at debug level, unlike the setters,
    // which throw.
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return closingNumberStart;
  }
  
  public void setClosingNumberStart(final int closingNumberStart) {
    checkDisposed();
    if(log.isDebugEnabled() && this.closingNumberStart!=closingNumberStart) {
      log.debug("firePropertyChange(\"closingNumberStart\", {}, {}, {} ) to {} listeners",
        this.hashCode(), this.closingNumberStart, closingNumberStart, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The previous value is captured before assignment so the change event carries both numbers;
    // for example, setting 12 over 5 fires closingNumberStart with old 5 and new 12.
    int old = this.closingNumberStart;
    this.closingNumberStart = closingNumberStart;
    firePropertyChange("closingNumberStart", old, closingNumberStart);
  }
  
  public int getClosingNumberEnd() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return closingNumberEnd;
  }
  
  public void setClosingNumberEnd(final int closingNumberEnd) {
    checkDisposed();
    if(log.isDebugEnabled() && this.closingNumberEnd!=closingNumberEnd) {
      log.debug("firePropertyChange(\"closingNumberEnd\", {}, {}, {} ) to {} listeners",
        this.hashCode(), this.closingNumberEnd, closingNumberEnd, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    int old = this.closingNumberEnd;
    this.closingNumberEnd = closingNumberEnd;
    firePropertyChange("closingNumberEnd", old, closingNumberEnd);
  }
  
  public Date getExportTime() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportTime;
  }
  
  public void setExportTime(final Date exportTime) {
    checkDisposed();
    if(log.isDebugEnabled() && this.exportTime!=exportTime) {
      log.debug("firePropertyChange(\"exportTime\", {}, {}, {} ) to {} listeners",
        this.hashCode(), this.exportTime, exportTime, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date old = this.exportTime;
    this.exportTime = exportTime;
    firePropertyChange("exportTime", old, exportTime);
  }
  
  public String getExportFile() {
    if(isDisposed()) {
      log.debug("!!!!{} isDisposed!!!", this);
    }
    return exportFile;
  }
  
  public void setExportFile(final String exportFile) {
    checkDisposed();
    if(log.isDebugEnabled() && this.exportFile!=exportFile) {
      log.debug("firePropertyChange(\"exportFile\", {}, {}, {} ) to {} listeners",
        this.hashCode(), this.exportFile, exportFile, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String old = this.exportFile;
    this.exportFile = exportFile;
    firePropertyChange("exportFile", old, exportFile);
  }
  
  /**
   * forward the {@link PropertyChangeEvent} to the super implementation.
   * 
   */
  @Override
  public void propertyChange(final PropertyChangeEvent event) {
    event.getSource();
    super.propertyChange(event);
  }
}
