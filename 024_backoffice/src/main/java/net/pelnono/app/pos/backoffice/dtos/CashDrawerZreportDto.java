/*
 * Represents one row of a drawer day's final report, holding num, wat, indented, valu, psum and
 * mode, plus a link to its CashDrawerDayDto. setDrawer removes the row from the old day's
 * finalReport list and adds it to the new day's list, and every setter fires a property change
 * with the old and new value.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

@SuppressWarnings("all")
public class CashDrawerZreportDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * Owning day; setDrawer keeps this field in step with that day's finalReport list.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CashDrawerDayDto drawer;

  private int num;

  private String wat;

  private String indented;

  private String valu;

  private String psum;

  private int mode;

  /**
   * Constructor CashDrawerZreportDto
   * 
   */
  public CashDrawerZreportDto() {
    // Runs the inherited lazy setup; this class declares no collections.
    installLazyCollections();
  }

  /**
   * install lazy collection for opposites
   */
  @Override
  protected void installLazyCollections() {
    // Only the parent's setup is needed here.
    super.installLazyCollections();
  }

  /**
   * Throws a RuntimeException naming the object when setDrawer is called after dispose; the value
   * setters do not check.
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }

  @Dispose
  @Override
  public void dispose() {
    // Repeat calls return early, so super.dispose runs at most once.
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }

  /**
   * @return CashDrawerDayDto
   */
  public CashDrawerDayDto getDrawer() {
    return drawer;
  }

  /**
   * @param CashDrawerDayDto
   *            drawer
   */
  public void setDrawer(final CashDrawerDayDto drawer) {
    // Unlinks from the old day's finalReport before the field changes and links into the new day's
    // list afterwards; passing null only removes the row from its current day.
    checkDisposed();

    if (this.drawer != null) {
      this.drawer.internalRemoveFromFinalReport(this);
    }
    internalSetDrawer(drawer);
    if (this.drawer != null) {
      this.drawer.internalAddToFinalReport(this);
    }
  }

  /**
   * This setter should only be used internally
   * 
   * @param CashDrawerDayDto drawer
   */
  public void internalSetDrawer(final CashDrawerDayDto drawer) {
    CashDrawerDayDto oldDrawer = this.drawer;
    this.drawer = drawer;
    firePropertyChange("drawer", oldDrawer, drawer);
  }

  /**
   * @return int
   */
  public int getNum() {
    return num;
  }

  /**
   * @param int
   *            num
   */
  public void setNum(final int num) {
    // The primitive old value is boxed so it can be passed to firePropertyChange as an object.
    Integer oldNum = this.num;
    this.num = num;
    firePropertyChange("num", oldNum, num);
  }

  /**
   * @return String
   */
  public String getWat() {
    return wat;
  }

  /**
   * @param String
   *            wat
   */
  public void setWat(final String wat) {
    String oldWat = this.wat;
    this.wat = wat;
    firePropertyChange("wat", oldWat, wat);
  }

  /**
   * @return String
   */
  public String getIndented() {
    return indented;
  }

  /**
   * @param String
   *            indented
   */
  public void setIndented(final String indented) {
    String oldIndented = this.indented;
    this.indented = indented;
    firePropertyChange("indented", oldIndented, indented);
  }

  /**
   * @return String
   */
  public String getValu() {
    return valu;
  }

  /**
   * @param String
   *            valu
   */
  public void setValu(final String valu) {
    String oldValu = this.valu;
    this.valu = valu;
    firePropertyChange("valu", oldValu, valu);
  }

  /**
   * @return String
   */
  public String getPsum() {
    return psum;
  }

  /**
   * @param String
   *            psum
   */
  public void setPsum(final String psum) {
    String oldPsum = this.psum;
    this.psum = psum;
    firePropertyChange("psum", oldPsum, psum);
  }

  /**
   * @return int
   */
  public int getMode() {
    return mode;
  }

  /**
   * @param int
   *            mode
   */
  public void setMode(final int mode) {
    Integer oldMode = this.mode;
    this.mode = mode;
    firePropertyChange("mode", oldMode, mode);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // Delegates to the parent listener unchanged.
    super.propertyChange(evt);
  }
}
