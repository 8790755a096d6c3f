/*
 * Holds the current picking order head (PickDto), the selected position (PickposDto) and the
 * device registration (RegistrationDto) for the picking state machine. Flattened getters and
 * setters expose single fields of each DTO: getters return 0, 0.0 or null when the DTO is absent,
 * and setters only log. setHead, setPos and setRegistration swap the whole DTO and fire a property
 * change. The update, reload and delete methods go through the IDTOService found under the same
 * key in the inherited dtoServices map, and init records which DTO class belongs to which key.
 */
package net.pelnono.app.picking.statemachines.picking;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Like;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.picking.dtos.PickDto;
import net.pelnono.app.picking.dtos.PickposDto;
import net.pelnono.app.pos.common.dtos.RegistrationDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PDataControl extends AbstractDataProvider {
	
	private Logger log = LoggerFactory.getLogger("datacontrol."+PDataControl.class.getName());
	
	
/**
 * Maps fully qualified DTO class names to the keys head, pos and registration, filled by init;
 * these keys match the dtoServices lookups and property event names used below.
 */
private Map<String, String> dtoList = new HashMap<String, String>();
	
	public Map<String, String> getDtoList() {
		return dtoList;
	}
	
/**
 * Current order; it stays null until setHead is called, which is why the head accessors check it.
 */
private PickDto head;

	public IDto getHead() {
		return head;
	}
private PickposDto pos;

/**
 * Casts to PickposDto, so passing another IDto type throws ClassCastException, and a null head
 * throws NullPointerException.
 */
public void addToHeadPositions(IDto positions){
		head.addToPositions((PickposDto)positions);
	}

	public void removeFromHeadPositions(IDto positions){
		head.removeFromPositions((PickposDto)positions);
	}

	public int getHeadSerial() {
		// A missing head yields 0, which callers cannot tell apart from a stored serial of 0.
		if(head != null)
			return (int) head.getSerial();
		return 0;
	}
	
	public void setHeadSerial(int serial){
		// These field setters change the held DTO in place and fire no property event from this
		// class; only setHead announces a change here, and nothing is persisted until updateHead.
		if(head != null)
			head.setSerial(serial);
		else
			log.debug("headService is null!");
	}
	public Date getHeadDay() {
		if(head != null)
			return head.getDay();
		return null;
	}
	
	public void setHeadDay(Date day){
		if(head != null)
			head.setDay(day);
		else
			log.debug("headService is null!");
	}
	public String getHeadCustomer() {
		if(head != null)
			return head.getCustomer();
		return null;
	}
	
	public void setHeadCustomer(String customer){
		if(head != null)
			head.setCustomer(customer);
		else
			log.debug("headService is null!");
	}
	public String getHeadName() {
		if(head != null)
			return head.getName();
		return null;
	}
	
	public void setHeadName(String name){
		if(head != null)
			head.setName(name);
		else
			log.debug("headService is null!");
	}


	public void setHead(IDto head) {
	    log.debug("firePropertyChange(\"head\",{},{}", this.head, (PickDto)head);
	    // Java evaluates arguments left to right, so this.head is read as the old value before the
	    // assignment replaces it, giving listeners both values. The cast throws ClassCastException
	    // for a non-PickDto argument, while null is accepted.
	    pcs.firePropertyChange("head", this.head, this.head = (PickDto)head);
	}
	
	public void updateHead(IDto head) throws DtoServiceException {
		((IDTOService<PickDto>)dtoServices.get("head")).update((PickDto)head);
		// After the update, the reload makes the held head the copy returned by the service rather
		// than the argument, and setHead announces it. If update throws DtoServiceException,
		// nothing is reloaded or replaced.
		PickDto dto = ((IDTOService<PickDto>)dtoServices.get("head")).reload((PickDto)head);
		setHead(dto);
	}
	
	public void reloadHead(IDto head) throws DtoServiceException {
		PickDto dto = ((IDTOService<PickDto>)dtoServices.get("head")).reload((PickDto)head);
		setHead(dto);
	}
	
	/**
	 * Only removes the record through the service; the held head stays as it is, so a caller that
	 * wants it cleared must call setHead itself.
	 */
	public void deleteHead(IDto head) throws DtoServiceException {
		((IDTOService<PickDto>)dtoServices.get("head")).delete((PickDto)head);
	}

	public IDto getPos() {
		return pos;
	}

	/**
	 * Unlike the other pos accessors, this one has no null check, so pos must be set before
	 * calling it; the id is cast to int.
	 */
	public int getPosId() {
		return (int) pos.getId();
	}

	public int getPosNum() {
		if(pos != null)
			return pos.getNum();
		return 0;
	}
	
	public void setPosNum(int num){
		if(pos != null)
			pos.setNum(num);
		else
			log.debug("posService is null!");
	}
	public String getPosGtin() {
		if(pos != null)
			return pos.getGtin();
		return null;
	}
	
	public void setPosGtin(String gtin){
		if(pos != null)
			pos.setGtin(gtin);
		else
			log.debug("posService is null!");
	}
	public String getPosProduct() {
		if(pos != null)
			return pos.getProduct();
		return null;
	}
	
	public void setPosProduct(String product){
		if(pos != null)
			pos.setProduct(product);
		else
			log.debug("posService is null!");
	}
	public String getPosSpot() {
		if(pos != null)
			return pos.getSpot();
		return null;
	}
	
	public void setPosSpot(String spot){
		if(pos != null)
			pos.setSpot(spot);
		else
			log.debug("posService is null!");
	}
	/**
	 * Numeric getters fall back to 0 or 0.0 and object getters to null when no position is
	 * selected; for example, getPosQuantity() returns 0.0 before setPos is called.
	 */
	public double getPosQuantity() {
		if(pos != null)
			return pos.getQuantity();
		return 0.0;
	}
	
	public void setPosQuantity(double quantity){
		if(pos != null)
			pos.setQuantity(quantity);
		else
			log.debug("posService is null!");
	}
	public double getPosSoll() {
		if(pos != null)
			return pos.getSoll();
		return 0.0;
	}
	
	public void setPosSoll(double soll){
		if(pos != null)
			pos.setSoll(soll);
		else
			log.debug("posService is null!");
	}
	public Boolean getPosFull() {
		if(pos != null)
			return pos.getFull();
		return null;
	}
	
	public void setPosFull(Boolean full){
		if(pos != null)
			pos.setFull(full);
		else
			log.debug("posService is null!");
	}
	public String getPosColorcode() {
		if(pos != null)
			return pos.getColorcode();
		return null;
	}
	
	public void setPosColorcode(String colorcode){
		if(pos != null)
			pos.setColorcode(colorcode);
		else
			log.debug("posService is null!");
	}
	public int getPosOrdering() {
		if(pos != null)
			return pos.getOrdering();
		return 0;
	}
	
	public void setPosOrdering(int ordering){
		if(pos != null)
			pos.setOrdering(ordering);
		else
			log.debug("posService is null!");
	}

	public void setPos(IDto pos) {
	    log.debug("firePropertyChange(\"pos\",{},{}", this.pos, (PickposDto)pos);
	    // Same left-to-right capture as setHead: the old pos is read before the field is replaced.
	    pcs.firePropertyChange("pos", this.pos, this.pos = (PickposDto)pos);
	}
	
	public void updatePos(IDto pos) throws DtoServiceException {
		((IDTOService<PickposDto>)dtoServices.get("pos")).update((PickposDto)pos);
		PickposDto dto = ((IDTOService<PickposDto>)dtoServices.get("pos")).reload((PickposDto)pos);
		setPos(dto);
	}
	
	public void reloadPos(IDto pos) throws DtoServiceException {
		PickposDto dto = ((IDTOService<PickposDto>)dtoServices.get("pos")).reload((PickposDto)pos);
		setPos(dto);
	}
	
	public void deletePos(IDto pos) throws DtoServiceException {
		((IDTOService<PickposDto>)dtoServices.get("pos")).delete((PickposDto)pos);
	}
/**
 * Registration record, read and written through the registration accessors with the same null
 * handling as head and pos; its id can be read but has no setter here.
 */
private RegistrationDto registration;

	public IDto getRegistration() {
		return registration;
	}

	public String getRegistrationId() {
		if(registration != null)
			return registration.getId();
		return null;
	}

	public String getRegistrationLocation() {
		if(registration != null)
			return registration.getLocation();
		return null;
	}
	
	public void setRegistrationLocation(String location){
		if(registration != null)
			registration.setLocation(location);
		else
			log.debug("registrationService is null!");
	}
	public String getRegistrationIp() {
		if(registration != null)
			return registration.getIp();
		return null;
	}
	
	public void setRegistrationIp(String ip){
		if(registration != null)
			registration.setIp(ip);
		else
			log.debug("registrationService is null!");
	}
	public String getRegistrationWsHost() {
		if(registration != null)
			return registration.getWsHost();
		return null;
	}
	
	public void setRegistrationWsHost(String wsHost){
		if(registration != null)
			registration.setWsHost(wsHost);
		else
			log.debug("registrationService is null!");
	}
	public int getRegistrationWsPort() {
		if(registration != null)
			return registration.getWsPort();
		return 0;
	}
	
	public void setRegistrationWsPort(int wsPort){
		if(registration != null)
			registration.setWsPort(wsPort);
		else
			log.debug("registrationService is null!");
	}
	public String getRegistrationCompanylogo() {
		if(registration != null)
			return registration.getCompanylogo();
		return null;
	}
	
	public void setRegistrationCompanylogo(String companylogo){
		if(registration != null)
			registration.setCompanylogo(companylogo);
		else
			log.debug("registrationService is null!");
	}
	public String getRegistrationWelcomeImage() {
		if(registration != null)
			return registration.getWelcomeImage();
		return null;
	}
	
	public void setRegistrationWelcomeImage(String welcomeImage){
		if(registration != null)
			registration.setWelcomeImage(welcomeImage);
		else
			log.debug("registrationService is null!");
	}
	public String getRegistrationPelnonoImage() {
		if(registration != null)
			return registration.getPelnonoImage();
		return null;
	}
	
	public void setRegistrationPelnonoImage(String pelnonoImage){
		if(registration != null)
			registration.setPelnonoImage(pelnonoImage);
		else
			log.debug("registrationService is null!");
	}

	public void setRegistration(IDto registration) {
	    log.debug("firePropertyChange(\"registration\",{},{}", this.registration, (RegistrationDto)registration);
	    pcs.firePropertyChange("registration", this.registration, this.registration = (RegistrationDto)registration);
	}
	
	public void updateRegistration(IDto registration) throws DtoServiceException {
		((IDTOService<RegistrationDto>)dtoServices.get("registration")).update((RegistrationDto)registration);
		RegistrationDto dto = ((IDTOService<RegistrationDto>)dtoServices.get("registration")).reload((RegistrationDto)registration);
		setRegistration(dto);
	}
	
	public void reloadRegistration(IDto registration) throws DtoServiceException {
		RegistrationDto dto = ((IDTOService<RegistrationDto>)dtoServices.get("registration")).reload((RegistrationDto)registration);
		setRegistration(dto);
	}
	
	public void deleteRegistration(IDto registration) throws DtoServiceException {
		((IDTOService<RegistrationDto>)dtoServices.get("registration")).delete((RegistrationDto)registration);
	}
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(0, "%");
	private String alwaysFalseFilterProperty = "";
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty,alwaysFalseFilterValue);

	public void init(String host, int port){
		// These keys are the same strings used for the dtoServices lookups and property event
		// names above, so a PickDto maps to "head".
		dtoList.put("net.pelnono.app.picking.dtos.PickDto", "head");
		dtoList.put("net.pelnono.app.picking.dtos.PickposDto", "pos");
		dtoList.put("net.pelnono.app.pos.common.dtos.RegistrationDto", "registration");
	}
}
