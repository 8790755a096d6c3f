/*
 * Holds one row of data linked to a CashDrawerDayDto and a CurrencyDto, and every setter fires a
 * change event. The plain fields num, wat, indented, valu, psum, rowtype and content are read and
 * written directly, and each setter fires a property change named after its field. The two
 * references load lazily from the detached entity on first read. Their setters keep both sides
 * consistent by removing this row from the old owner's collection and adding it to the new one.
 * After dispose, setters and reference getters throw, while plain getters only log at debug level.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class CashDrawerZreportDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  private static Logger log = LoggerFactory.getLogger(CashDrawerZreportDto.class);
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerDayDto drawer;
  
  /**
   * Becomes true once drawer has been looked up from the detached entity or assigned through
   * internalSetDrawer. After that, getDrawer stops trying to load it, so an explicit null stays
   * null.
   */
  @Hidden
  private boolean $$drawerResolved;
  
  private int num;
  
  private String wat;
  
  private String indented;
  
  private String valu;
  
  private String psum;
  
  private int rowtype;
  
  private int content;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private CurrencyDto currency;
  
  @Hidden
  private boolean $$currencyResolved;
  
  /**
   * super() runs first, then installLazyCollections, which here only defers to the base class
   * because this DTO declares no collections.
   */
  public CashDrawerZreportDto() {
    super();
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
  }
  
  /**
   * Setters and the reference getters call this guard first, so any use after dispose fails at
   * once with this object's string form in the message.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException(("Object already disposed: " + this));
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    if (isDisposed()) {
    	return;
    }
    super.dispose();
  }
  
  /**
   * Loads the drawer only when the flag is false, the field is null, a detached entity exists and
   * the mapping context is not mapping toward the entity. The flag is set before resolving, so
   * even a null result is kept and not looked up again. If entityDetached is null, the flag stays
   * false and a later call can still try.
   */
  public CashDrawerDayDto getDrawer() {
    checkDisposed();
    if (!$$drawerResolved && drawer == null) {
      if (!$$drawerResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$drawerResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CashDrawerDayDto.class, "drawer");
        drawer = (CashDrawerDayDto) resolver.resolve();
      }
    }
    return drawer;
  }
  
  /**
   * For a null argument, this first loads the current drawer so that this row can be taken out of
   * its final report collection. The removal uses the old reference, so it must come before
   * internalSetDrawer. The addition uses the new reference, so it comes after. For example, moving
   * from day A to day B removes this row from A, fires "drawer" A→B, then adds it to B.
   */
  public void setDrawer(CashDrawerDayDto drawer) {
    checkDisposed();
    if (drawer == null) {
      if (!$$drawerResolved) {
        getDrawer();
      }
    }
    if ((this.drawer != null)) {
      this.drawer.internalRemoveFromFinalReport(this);
    }
    internalSetDrawer(drawer);
    if ((this.drawer != null)) {
      this.drawer.internalAddToFinalReport(this);
    }
  }
  
  /**
   * Assigns without touching either drawer's collection, and setDrawer wraps it with those
   * updates. It marks the reference resolved so that a later getDrawer keeps this value instead of
   * loading from the entity.
   */
  public void internalSetDrawer(CashDrawerDayDto drawer) {
    this.$$drawerResolved = true;
    if (log.isDebugEnabled() && this.drawer != drawer) {
      log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", this.hashCode(), this.drawer, drawer, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CashDrawerDayDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
  }
  
  public boolean is$$drawerResolved() {
    return $$drawerResolved;
  }
  
  /**
   * Plain getters log when the object is disposed but still return the stored value instead of
   * throwing.
   */
  public int getNum() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return num;
  }
  
  public void setNum(int num) {
    checkDisposed();
    if (log.isDebugEnabled() && this.num != num) {
      log.debug("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", this.hashCode(), this.num, num, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    // The int is boxed so it can be passed as the old value; for example, changing num from 3 to 5
    // fires "num" with 3 and 5.
    Integer oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, num);
  }
  
  public String getWat() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return wat;
  }
  
  public void setWat(String wat) {
    checkDisposed();
    if (log.isDebugEnabled() && this.wat != wat) {
      log.debug("firePropertyChange(\"wat\", {}, {}, {} ) to {} listeners", this.hashCode(), this.wat, wat, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldWat = this.wat;
    this.wat = wat;
    firePropertyChange("wat", oldWat, wat);
  }
  
  public String getIndented() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return indented;
  }
  
  public void setIndented(String indented) {
    checkDisposed();
    if (log.isDebugEnabled() && this.indented != indented) {
      log.debug("firePropertyChange(\"indented\", {}, {}, {} ) to {} listeners", this.hashCode(), this.indented, indented, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldIndented = this.indented;
    this.indented = indented;
    firePropertyChange("indented", oldIndented, indented);
  }
  
  public String getValu() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return valu;
  }
  
  public void setValu(String valu) {
    checkDisposed();
    if (log.isDebugEnabled() && this.valu != valu) {
      log.debug("firePropertyChange(\"valu\", {}, {}, {} ) to {} listeners", this.hashCode(), this.valu, valu, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldValu = this.valu;
    this.valu = valu;
    firePropertyChange("valu", oldValu, valu);
  }
  
  public String getPsum() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return psum;
  }
  
  public void setPsum(String psum) {
    checkDisposed();
    if (log.isDebugEnabled() && this.psum != psum) {
      log.debug("firePropertyChange(\"psum\", {}, {}, {} ) to {} listeners", this.hashCode(), this.psum, psum, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String oldPsum = this.psum;
    this.psum = psum;
    firePropertyChange("psum", oldPsum, psum);
  }
  
  public int getRowtype() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return rowtype;
  }
  
  public void setRowtype(int rowtype) {
    checkDisposed();
    if (log.isDebugEnabled() && this.rowtype != rowtype) {
      log.debug("firePropertyChange(\"rowtype\", {}, {}, {} ) to {} listeners", this.hashCode(), this.rowtype, rowtype, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldRowtype = this.rowtype;
    this.rowtype = rowtype;
    firePropertyChange("rowtype", oldRowtype, rowtype);
  }
  
  public int getContent() {
    if(isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return content;
  }
  
  public void setContent(int content) {
    checkDisposed();
    if (log.isDebugEnabled() && this.content != content) {
      log.debug("firePropertyChange(\"content\", {}, {}, {} ) to {} listeners", this.hashCode(), this.content, content, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer oldContent = this.content;
    this.content = content;
    firePropertyChange("content", oldContent, content);
  }
  
  /**
   * Follows the same lazy pattern as getDrawer with its own flag, resolving "currency" from the
   * detached entity at most once.
   */
  public CurrencyDto getCurrency() {
    checkDisposed();
    if (!$$currencyResolved && currency == null) {
      if (!$$currencyResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
        $$currencyResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, getClass(), CurrencyDto.class, "currency");
        currency = (CurrencyDto) resolver.resolve();
      }
    }
    return currency;
  }
  
  /**
   * Uses the same ordering as setDrawer, against the currency's zreports collection: the old
   * currency drops this row before the change and the new one gains it after.
   */
  public void setCurrency(CurrencyDto currency) {
    checkDisposed();
    if (currency == null) {
      if (!$$currencyResolved) {
        getCurrency();
      }
    }
    if ((this.currency != null)) {
      this.currency.internalRemoveFromZreports(this);
    }
    internalSetCurrency(currency);
    if ((this.currency != null)) {
      this.currency.internalAddToZreports(this);
    }
  }
  
  public void internalSetCurrency(CurrencyDto currency) {
    this.$$currencyResolved = true;
    if (log.isDebugEnabled() && this.currency != currency) {
      log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", this.hashCode(), this.currency, currency, propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CurrencyDto oldCurrency = this.currency;
    this.currency = currency;
    firePropertyChange("currency", oldCurrency, currency);
  }
  
  public boolean is$$currencyResolved() {
    return $$currencyResolved;
  }
  
  /**
   * Passes the listener callback straight to the base class.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
