package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name = "CASH_DRAWER_DAY")
public class CashDrawerDay extends BaseUUID implements IEntity {

	static final long serialVersionUID = -3326171365804179663L;
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "DRAWER_ID")
	private CashDrawer drawer;
	
   @Column(name = "BUSINESS_DAY")
   @Temporal(TemporalType.DATE)
   @Valid
	private Date businessDay;
	
   @JoinColumn(name = "CLOSINGS_ID")
   @OneToMany(mappedBy = "drawer", cascade = {CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
   @Noncacheable
	private java.util.List<CashDrawerClose> closings;
	
   @JoinColumn(name = "INOUT_ID")
   @OneToMany(mappedBy = "drawer", cascade = {CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
   @Noncacheable
		private java.util.List<CashDrawerInOut> inout;
	
   @Column(name = "CLOSE_CALLED")
   @Temporal(TemporalType.TIMESTAMP)
   @Valid
   private Date closeCalled;
	
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "FINAL_CLOSE_ID")
	private CashDrawerClose finalClose;
	
   @Column(name = "FINAL_ID")
	private long finalId;
	
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "PREVIOUS_FINAL_ID")
	private CashDrawerClose previousFinal;
	
   @JoinColumn(name = "CASHIERS_ID")
   @OneToMany(mappedBy = "drawer", cascade = {CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
   @Noncacheable
	private java.util.List<CashDrawerCashier> cashiers;
	
   @JoinColumn(name = "FINAL_REPORT_ID")
   @OneToMany(mappedBy = "drawer", cascade = {CascadeType.PERSIST, CascadeType.MERGE }, orphanRemoval = false, fetch = FetchType.LAZY)
   @Noncacheable
	private java.util.List<CashDrawerZreport> finalReport;
	
	/**
	* @generated
	*/
	public CashDrawerDay() {
		super();
   }

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: "+ this);
		}
	}

	/**
	 * @generated
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
	    }
	    super.dispose();
	}

   /**
    * @generated
    */
   public CashDrawer getDrawer() {
		checkDisposed();
		return this.drawer;
	}

   /**
    * @generated
    */
	public void setDrawer(final CashDrawer drawer) {
		checkDisposed();
		if (this.drawer != null) {
			this.drawer.internalRemoveFromDays(this);
		}
		internalSetDrawer(drawer);
		// set this to the new owning side
		if(this.drawer != null) {
			this.drawer.internalAddToDays(this);
		}
	}

   /**
    * @generated
    */
	public void internalSetDrawer(final CashDrawer drawer) {
		this.drawer = drawer;
	}

   /**
    * @generated
    */
   public Date getBusinessDay() {
		checkDisposed();
		return this.businessDay;
	}

   /**
    * @generated
    */
	public void setBusinessDay(final Date businessDay) {
		checkDisposed();
		this.businessDay = businessDay;
	}

   /**
    * @generated
    */
   public java.util.List<CashDrawerClose> getClosings() {
		checkDisposed();
		return Collections.<CashDrawerClose>unmodifiableList(internalGetClosings());
	}

   /**
    * @generated
    */
	public void setClosings(final java.util.List<CashDrawerClose> closings) {
		for (Iterator<CashDrawerClose> iterator = (new ArrayList<CashDrawerClose>(internalGetClosings())).iterator(); iterator.hasNext();) {
			removeFromClosings(iterator.next());
		}
		for (CashDrawerClose e : closings) {
			addToClosings(e);
		}
	}

	/**
	 * @generated
	 */
	public java.util.List<CashDrawerClose> internalGetClosings() {
		if (this.closings == null) {
			this.closings = new ArrayList<CashDrawerClose>();
		}
		return this.closings;
	}

   /**
    * @generated
    */
	public void addToClosings(final CashDrawerClose cashDrawerClose) {
	   checkDisposed();
		// set this to the new owning side
	   cashDrawerClose.setDrawer(this);
	}

   /**
    * @generated
    */
	public void removeFromClosings(final CashDrawerClose cashDrawerClose) {
		checkDisposed();
		cashDrawerClose.setDrawer(null);
	}

   /**
    * @generated
    */
	public void internalAddToClosings(final CashDrawerClose cashDrawerClose) {
		if (cashDrawerClose == null) {
			return;
		}
	   internalGetClosings().add(cashDrawerClose);
	}

	/**
	 * @generated
	 */
	public void internalRemoveFromClosings(final CashDrawerClose cashDrawerClose) {
		internalGetClosings().remove(cashDrawerClose);
	}

   /**
    * @generated
    */
   public java.util.List<CashDrawerInOut> getInout() {
		checkDisposed();
		return Collections.<CashDrawerInOut>unmodifiableList(internalGetInout());
	}

   /**
    * @generated
    */
	public void setInout(final java.util.List<CashDrawerInOut> inout) {
		for (Iterator<CashDrawerInOut> iterator = (new ArrayList<CashDrawerInOut>(internalGetInout())).iterator(); iterator.hasNext();) {
			removeFromInout(iterator.next());
		}
		for (CashDrawerInOut e : inout) {
			addToInout(e);
		}
	}

	/**
	 * @generated
	 */
	public java.util.List<CashDrawerInOut> internalGetInout() {
		if (this.inout == null) {
			this.inout = new ArrayList<CashDrawerInOut>();
		}
		return this.inout;
	}

   /**
    * @generated
    */
	public void addToInout(final CashDrawerInOut cashDrawerInOut) {
	   checkDisposed();
		// set this to the new owning side
	   cashDrawerInOut.setDrawer(this);
	}

   /**
    * @generated
    */
	public void removeFromInout(final CashDrawerInOut cashDrawerInOut) {
		checkDisposed();
		cashDrawerInOut.setDrawer(null);
	}

   /**
    * @generated
    */
	public void internalAddToInout(final CashDrawerInOut cashDrawerInOut) {
		if (cashDrawerInOut == null) {
			return;
		}
	   internalGetInout().add(cashDrawerInOut);
	}

	/**
	 * @generated
	 */
	public void internalRemoveFromInout(final CashDrawerInOut cashDrawerInOut) {
		internalGetInout().remove(cashDrawerInOut);
	}

   /**
    * @generated
    */
   public Date getCloseCalled() {
		checkDisposed();
		return this.closeCalled;
	}

   /**
    * @generated
    */
	public void setCloseCalled(final Date closeCalled) {
		checkDisposed();
		this.closeCalled = closeCalled;
	}

   /**
    * @generated
    */
   public CashDrawerClose getFinalClose() {
		checkDisposed();
		return this.finalClose;
	}

   /**
    * @generated
    */
	public void setFinalClose(final CashDrawerClose finalClose) {
		checkDisposed();
		if (this.finalClose != null) {
			this.finalClose.internalRemoveFromDrawers(this);
		}
		internalSetFinalClose(finalClose);
		// set this to the new owning side
		if(this.finalClose != null) {
			this.finalClose.internalAddToDrawers(this);
		}
	}

   /**
    * @generated
    */
	public void internalSetFinalClose(final CashDrawerClose finalClose) {
		this.finalClose = finalClose;
	}

   /**
    * @generated
    */
   public long getFinalId() {
		checkDisposed();
		return this.finalId;
	}

   /**
    * @generated
    */
	public void setFinalId(final long finalId) {
		checkDisposed();
		this.finalId = finalId;
	}

   /**
    * @generated
    */
   public CashDrawerClose getPreviousFinal() {
		checkDisposed();
		return this.previousFinal;
	}

   /**
    * @generated
    */
	public void setPreviousFinal(final CashDrawerClose previousFinal) {
		checkDisposed();
		if (this.previousFinal != null) {
			this.previousFinal.internalRemoveFromFollowers(this);
		}
		internalSetPreviousFinal(previousFinal);
		// set this to the new owning side
		if(this.previousFinal != null) {
			this.previousFinal.internalAddToFollowers(this);
		}
	}

   /**
    * @generated
    */
	public void internalSetPreviousFinal(final CashDrawerClose previousFinal) {
		this.previousFinal = previousFinal;
	}

   /**
    * @generated
    */
   public java.util.List<CashDrawerCashier> getCashiers() {
		checkDisposed();
		return Collections.<CashDrawerCashier>unmodifiableList(internalGetCashiers());
	}

   /**
    * @generated
    */
	public void setCashiers(final java.util.List<CashDrawerCashier> cashiers) {
		for (Iterator<CashDrawerCashier> iterator = (new ArrayList<CashDrawerCashier>(internalGetCashiers())).iterator(); iterator.hasNext();) {
			removeFromCashiers(iterator.next());
		}
		for (CashDrawerCashier e : cashiers) {
			addToCashiers(e);
		}
	}

	/**
	 * @generated
	 */
	public java.util.List<CashDrawerCashier> internalGetCashiers() {
		if (this.cashiers == null) {
			this.cashiers = new ArrayList<CashDrawerCashier>();
		}
		return this.cashiers;
	}

   /**
    * @generated
    */
	public void addToCashiers(final CashDrawerCashier cashDrawerCashier) {
	   checkDisposed();
		// set this to the new owning side
	   cashDrawerCashier.setDrawer(this);
	}

   /**
    * @generated
    */
	public void removeFromCashiers(final CashDrawerCashier cashDrawerCashier) {
		checkDisposed();
		cashDrawerCashier.setDrawer(null);
	}

   /**
    * @generated
    */
	public void internalAddToCashiers(final CashDrawerCashier cashDrawerCashier) {
		if (cashDrawerCashier == null) {
			return;
		}
	   internalGetCashiers().add(cashDrawerCashier);
	}

	/**
	 * @generated
	 */
	public void internalRemoveFromCashiers(final CashDrawerCashier cashDrawerCashier) {
		internalGetCashiers().remove(cashDrawerCashier);
	}

   /**
    * @generated
    */
   public java.util.List<CashDrawerZreport> getFinalReport() {
		checkDisposed();
		return Collections.<CashDrawerZreport>unmodifiableList(internalGetFinalReport());
	}

   /**
    * @generated
    */
	public void setFinalReport(final java.util.List<CashDrawerZreport> finalReport) {
		for (Iterator<CashDrawerZreport> iterator = (new ArrayList<CashDrawerZreport>(internalGetFinalReport())).iterator(); iterator.hasNext();) {
			removeFromFinalReport(iterator.next());
		}
		for (CashDrawerZreport e : finalReport) {
			addToFinalReport(e);
		}
	}

	/**
	 * @generated
	 */
	public java.util.List<CashDrawerZreport> internalGetFinalReport() {
		if (this.finalReport == null) {
			this.finalReport = new ArrayList<CashDrawerZreport>();
		}
		return this.finalReport;
	}

   /**
    * @generated
    */
	public void addToFinalReport(final CashDrawerZreport cashDrawerZreport) {
	   checkDisposed();
		// set this to the new owning side
	   cashDrawerZreport.setDrawer(this);
	}

   /**
    * @generated
    */
	public void removeFromFinalReport(final CashDrawerZreport cashDrawerZreport) {
		checkDisposed();
		cashDrawerZreport.setDrawer(null);
	}

   /**
    * @generated
    */
	public void internalAddToFinalReport(final CashDrawerZreport cashDrawerZreport) {
		if (cashDrawerZreport == null) {
			return;
		}
	   internalGetFinalReport().add(cashDrawerZreport);
	}

	/**
	 * @generated
	 */
	public void internalRemoveFromFinalReport(final CashDrawerZreport cashDrawerZreport) {
		internalGetFinalReport().remove(cashDrawerZreport);
	}

	/**
	 * @generated
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	   for (Iterator<CashDrawerClose> iterator = (new ArrayList<CashDrawerClose>(internalGetClosings())).iterator(); iterator.hasNext(); ) {
	      removeFromClosings(iterator.next());
	   }
	   for (Iterator<CashDrawerInOut> iterator = (new ArrayList<CashDrawerInOut>(internalGetInout())).iterator(); iterator.hasNext(); ) {
	      removeFromInout(iterator.next());
	   }
	   for (Iterator<CashDrawerCashier> iterator = (new ArrayList<CashDrawerCashier>(internalGetCashiers())).iterator(); iterator.hasNext(); ) {
	      removeFromCashiers(iterator.next());
	   }
	   for (Iterator<CashDrawerZreport> iterator = (new ArrayList<CashDrawerZreport>(internalGetFinalReport())).iterator(); iterator.hasNext(); ) {
	      removeFromFinalReport(iterator.next());
	   }
	}
}
