/*
 * Holds the state of a user interface as observable bean properties. It keeps a long run of
 * properties, and each one has its own Boolean Enabled flag. Most properties are String;
 * valtaxdate and valdelivery are Date, and valenabled and refreshhead are Boolean. Nine group
 * flags exist only as Enabled flags and have no value. Each setter writes a debug line, assigns
 * the field and hands the property name with its old and new value to the inherited pcs
 * firePropertyChange. init(host, port) runs the base initialisation and then forces the Enabled
 * flags to false, one event per flag, leaving values and styles as they were; before init, every
 * property and flag is null.
 */
package net.pelnono.app.pos.order.statemachines.transfer;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractEventSource, which supplies the pcs field used by the setters and the init(host,
 * port) this class overrides. No constructor is declared, so an instance starts from the default
 * one with every property and flag null.
 */
public class UiControl extends AbstractEventSource {

  	/**
  	 * The logger category is the literal prefix datacontrol. joined to the fully qualified class
  	 * name, not taken from the class object. Log configuration must therefore name the
  	 * datacontrol.-prefixed category to see these debug lines, and moving or renaming the class
  	 * leaves the category unchanged until this string is edited. The field is per instance, not
  	 * static.
  	 */
  	private Logger log = LoggerFactory.getLogger("datacontrol." + "net.pelnono.app.pos.order.statemachines.transfer.UiControl");
  	
  	
    /**
     * Value of the keytgt property. Like every value and style field here it stays null until its
     * setter is called, because init resets only the Enabled flags.
     */
    private String keytgt;
    /**
     * Boxed Boolean, not boolean, so before init it is null, a third state besides true and false.
     * Call init before code unboxes the flag in a condition; unboxing null throws a
     * NullPointerException.
     */
    private Boolean keytgtEnabled;
    /**
     * The filter control has three parts, com, val and style, each a String with its own Enabled
     * flag. Each part is set and announced separately.
     */
    private String comfilter;
    private Boolean comfilterEnabled;
    private String valfilter;
    private Boolean valfilterEnabled;
    private String stylefilter;
    private Boolean stylefilterEnabled;
    /**
     * From here to valfaxEnabled the controls (name, street, zipcode, city, state, country, phone,
     * fax) come as com/val String pairs with no style field. Each String has a boxed Enabled flag.
     */
    private String comname;
    private Boolean comnameEnabled;
    private String valname;
    private Boolean valnameEnabled;
    private String comstreet;
    private Boolean comstreetEnabled;
    private String valstreet;
    private Boolean valstreetEnabled;
    private String comzipcode;
    private Boolean comzipcodeEnabled;
    private String valzipcode;
    private Boolean valzipcodeEnabled;
    private String comcity;
    private Boolean comcityEnabled;
    private String valcity;
    private Boolean valcityEnabled;
    private String comstate;
    private Boolean comstateEnabled;
    private String valstate;
    private Boolean valstateEnabled;
    private String comcountry;
    private Boolean comcountryEnabled;
    private String valcountry;
    private Boolean valcountryEnabled;
    private String comphone;
    private Boolean comphoneEnabled;
    private String valphone;
    private Boolean valphoneEnabled;
    private String comfax;
    private Boolean comfaxEnabled;
    private String valfax;
    private Boolean valfaxEnabled;
    /**
     * The id control again has all three parts (com, val and style), each with an Enabled flag.
     */
    private String comid;
    private Boolean comidEnabled;
    private String valid;
    private Boolean validEnabled;
    private String styleid;
    private Boolean styleidEnabled;
    /**
     * For the taxdate control, com and style stay String but the val part below is a
     * java.util.Date. Its setter and getter therefore carry a mutable object rather than a String.
     */
    private String comtaxdate;
    private Boolean comtaxdateEnabled;
    /**
     * Stored by reference: setValtaxdate keeps the caller's Date and getValtaxdate returns that
     * same object. Changing the Date in place alters this state without any property change event,
     * so pass a new Date to the setter when listeners must hear of it.
     */
    private Date valtaxdate;
    private Boolean valtaxdateEnabled;
    private String styletaxdate;
    private Boolean styletaxdateEnabled;
    private String comdelivery;
    private Boolean comdeliveryEnabled;
    /**
     * Same reference rule as valtaxdate: the Date passed in is the Date held and returned.
     * In-place edits bypass the setter and its event.
     */
    private Date valdelivery;
    private Boolean valdeliveryEnabled;
    private String styledelivery;
    private Boolean styledeliveryEnabled;
    /**
     * The enabled control has its own three parts, so its flags read comenabledEnabled,
     * valenabledEnabled and styleenabledEnabled. The leading word names the control; the trailing
     * Enabled marks the flag.
     */
    private String comenabled;
    private Boolean comenabledEnabled;
    /**
     * Unlike the other val fields this one is a Boolean. The valenabled event therefore carries
     * Boolean old and new values, either of which may be null.
     */
    private Boolean valenabled;
    private Boolean valenabledEnabled;
    private String styleenabled;
    private Boolean styleenabledEnabled;
    /**
     * The status control has com, val and style parts, all String, each with its own Enabled flag.
     * The class does not restrict which strings valstatus may hold.
     */
    private String comstatus;
    private Boolean comstatusEnabled;
    private String valstatus;
    private Boolean valstatusEnabled;
    private String stylestatus;
    private Boolean stylestatusEnabled;
    /**
     * The shipping control has only com and val. The style field declared after it is
     * styledelivtype; no style field carries the shipping name.
     */
    private String comshipping;
    private Boolean comshippingEnabled;
    private String valshipping;
    private Boolean valshippingEnabled;
    private String styledelivtype;
    private Boolean styledelivtypeEnabled;
    /**
     * From here to styledphoneEnabled the d-prefixed controls (dname, dstreet, dzipcode, dcity,
     * dcountry, dphone) each have com, val and style. These fields are separate from the
     * unprefixed address fields above, and there is no d-prefixed state or fax.
     */
    private String comdname;
    private Boolean comdnameEnabled;
    private String valdname;
    private Boolean valdnameEnabled;
    private String styledname;
    private Boolean stylednameEnabled;
    private String comdstreet;
    private Boolean comdstreetEnabled;
    private String valdstreet;
    private Boolean valdstreetEnabled;
    private String styledstreet;
    private Boolean styledstreetEnabled;
    private String comdzipcode;
    private Boolean comdzipcodeEnabled;
    private String valdzipcode;
    private Boolean valdzipcodeEnabled;
    private String styledzipcode;
    private Boolean styledzipcodeEnabled;
    private String comdcity;
    private Boolean comdcityEnabled;
    private String valdcity;
    private Boolean valdcityEnabled;
    private String styledcity;
    private Boolean styledcityEnabled;
    private String comdcountry;
    private Boolean comdcountryEnabled;
    private String valdcountry;
    private Boolean valdcountryEnabled;
    private String styledcountry;
    private Boolean styledcountryEnabled;
    private String comdphone;
    private Boolean comdphoneEnabled;
    private String valdphone;
    private Boolean valdphoneEnabled;
    private String styledphone;
    private Boolean styledphoneEnabled;
    /**
     * comgroup stands alone: there is no valgroup or stylegroup field. Its comgroupEnabled flag is
     * a per-field flag, not one of the grp flags below.
     */
    private String comgroup;
    private Boolean comgroupEnabled;
    /**
     * The sku control has com, val and style parts, each a String with its own Enabled flag.
     */
    private String comsku;
    private Boolean comskuEnabled;
    private String valsku;
    private Boolean valskuEnabled;
    private String stylesku;
    private Boolean styleskuEnabled;
    private String comqty;
    private Boolean comqtyEnabled;
    /**
     * A String, not a number, so "2", "2.0" and " 2" are three different values. Callers that need
     * a quantity parse getValqty themselves.
     */
    private String valqty;
    private Boolean valqtyEnabled;
    private String styleqty;
    private Boolean styleqtyEnabled;
    /**
     * The price control has com and val but no style. Its value is a String, so no rounding or
     * currency handling happens in this class.
     */
    private String comprice;
    private Boolean compriceEnabled;
    private String valprice;
    private Boolean valpriceEnabled;
    /**
     * The picked control has com, val and style parts. valpicked is a String like the other
     * values, not a Boolean.
     */
    private String compicked;
    private Boolean compickedEnabled;
    private String valpicked;
    private Boolean valpickedEnabled;
    private String stylepicked;
    private Boolean stylepickedEnabled;
    /**
     * valprodnam and valunit are value-only properties: no com or style field goes with either,
     * only their Enabled flags.
     */
    private String valprodnam;
    private Boolean valprodnamEnabled;
    private String valunit;
    private Boolean valunitEnabled;
    /**
     * Boolean value with its own Enabled flag. Like every value field, init leaves it unchanged,
     * so it stays null until setRefreshhead is called.
     */
    private Boolean refreshhead;
    private Boolean refreshheadEnabled;
    /**
     * The nine grp flags from here to addressgrpEnabled have no value field. They exist only to be
     * toggled, and init resets them after the per-field flags.
     */
    private Boolean storesgrpEnabled;
    private Boolean sbackgrpEnabled;
    private Boolean keygrpEnabled;
    private Boolean datgrpEnabled;
    private Boolean cashiergrpEnabled;
    private Boolean productgrpEnabled;
    private Boolean bundlegrpEnabled;
    private Boolean selectiongrpEnabled;
    private Boolean addressgrpEnabled;

    /**
     * Returns the stored reference unchanged; it is null before the first setKeytgt call, and init
     * does not change that.
     */
    public String getKeytgt() {
    	return keytgt;	
    }

    public void setKeytgt(String keytgt) {
    	// The debug line runs before the assignment, so its two placeholders receive the current
    	// and the incoming value. It produces output only when debug is enabled for the
    	// datacontrol.-prefixed category.
    	log.debug("firePropertyChange(keytgt,{},{}",this.keytgt,keytgt);
    	
        // Java evaluates arguments left to right: this.keytgt is read as the old value, then
        // this.keytgt = keytgt runs, and its result is the new value. With the field at "A",
        // setKeytgt("B") passes ("keytgt", "A", "B"), and the field already holds "B" when
        // firePropertyChange starts. Splitting this into an assignment followed by
        // firePropertyChange(name, this.keytgt, keytgt) would pass "B" twice.
        pcs.firePropertyChange("keytgt", this.keytgt, this.keytgt = keytgt);	
    }
    /**
     * May return null rather than false before init has run; after init it returns false until a
     * setter changes it.
     */
    public Boolean getKeytgtEnabled() {
    	return keytgtEnabled;	
    }

    /**
     * Same read-assign-fire pattern for the flag. The event name is the literal keytgtEnabled, so
     * renaming the field or accessors leaves the event name unchanged until this string is edited.
     */
    public void setKeytgtEnabled(Boolean keytgtEnabled) {
    	log.debug("firePropertyChange(\"keytgtEnabled\",{},{}",this.keytgtEnabled,keytgtEnabled);
    	
        // null is not rejected: setKeytgtEnabled(null) on a true flag passes ("keytgtEnabled",
        // true, null) and returns the flag to the null state it had before init.
        pcs.firePropertyChange("keytgtEnabled", this.keytgtEnabled, this.keytgtEnabled = keytgtEnabled);	
    }
    public String getComfilter() {
    	return comfilter;	
    }

    /**
     * The filter text is stored exactly as given, with no trimming or validation: " abc " keeps
     * its spaces in both the field and the event.
     */
    public void setComfilter(String comfilter) {
    	log.debug("firePropertyChange(comfilter,{},{}",this.comfilter,comfilter);
    	
        pcs.firePropertyChange("comfilter", this.comfilter, this.comfilter = comfilter);	
    }
    public Boolean getComfilterEnabled() {
    	return comfilterEnabled;	
    }

    public void setComfilterEnabled(Boolean comfilterEnabled) {
    	log.debug("firePropertyChange(\"comfilterEnabled\",{},{}",this.comfilterEnabled,comfilterEnabled);
    	
        // Changing this flag does not touch comfilter itself. Value and flag are separate fields
        // with separate events, so a caller that changes both produces two events in call order.
        pcs.firePropertyChange("comfilterEnabled", this.comfilterEnabled, this.comfilterEnabled = comfilterEnabled);	
    }
    public String getValfilter() {
    	return valfilter;	
    }

    /**
     * Equal values still reach firePropertyChange: a second setValfilter("x") passes ("valfilter",
     * "x", "x"). Whether listeners are told of an unchanged value is decided by pcs, not by this
     * setter.
     */
    public void setValfilter(String valfilter) {
    	log.debug("firePropertyChange(valfilter,{},{}",this.valfilter,valfilter);
    	
        pcs.firePropertyChange("valfilter", this.valfilter, this.valfilter = valfilter);	
    }
    public Boolean getValfilterEnabled() {
    	return valfilterEnabled;	
    }

    public void setValfilterEnabled(Boolean valfilterEnabled) {
    	log.debug("firePropertyChange(\"valfilterEnabled\",{},{}",this.valfilterEnabled,valfilterEnabled);
    	
        pcs.firePropertyChange("valfilterEnabled", this.valfilterEnabled, this.valfilterEnabled = valfilterEnabled);	
    }
    public String getStylefilter() {
    	return stylefilter;	
    }

    /**
     * Style strings are stored and announced verbatim. This class neither parses nor applies them.
     */
    public void setStylefilter(String stylefilter) {
    	log.debug("firePropertyChange(stylefilter,{},{}",this.stylefilter,stylefilter);
    	
        pcs.firePropertyChange("stylefilter", this.stylefilter, this.stylefilter = stylefilter);	
    }
    public Boolean getStylefilterEnabled() {
    	return stylefilterEnabled;	
    }

    public void setStylefilterEnabled(Boolean stylefilterEnabled) {
    	log.debug("firePropertyChange(\"stylefilterEnabled\",{},{}",this.stylefilterEnabled,stylefilterEnabled);
    	
        // The style flag is independent of stylefilter's value and of the other two filter flags.
        // Disabling it changes only stylefilterEnabled.
        pcs.firePropertyChange("stylefilterEnabled", this.stylefilterEnabled, this.stylefilterEnabled = stylefilterEnabled);	
    }
    public String getComname() {
    	return comname;	
    }

    /**
     * Stored as given, and an empty string and null are distinct values: setComname("") after null
     * passes ("comname", null, "").
     */
    public void setComname(String comname) {
    	log.debug("firePropertyChange(comname,{},{}",this.comname,comname);
    	
        pcs.firePropertyChange("comname", this.comname, this.comname = comname);	
    }
    public Boolean getComnameEnabled() {
    	return comnameEnabled;	
    }

    public void setComnameEnabled(Boolean comnameEnabled) {
    	log.debug("firePropertyChange(\"comnameEnabled\",{},{}",this.comnameEnabled,comnameEnabled);
    	
        pcs.firePropertyChange("comnameEnabled", this.comnameEnabled, this.comnameEnabled = comnameEnabled);	
    }
    public String getValname() {
    	return valname;	
    }

    /**
     * When a listener reads other properties during this event, valname already holds the new
     * value. Any property set later in the same calling sequence still shows its old value at that
     * point.
     */
    public void setValname(String valname) {
    	log.debug("firePropertyChange(valname,{},{}",this.valname,valname);
    	
        pcs.firePropertyChange("valname", this.valname, this.valname = valname);	
    }
    public Boolean getValnameEnabled() {
    	return valnameEnabled;	
    }

    public void setValnameEnabled(Boolean valnameEnabled) {
    	log.debug("firePropertyChange(\"valnameEnabled\",{},{}",this.valnameEnabled,valnameEnabled);
    	
        pcs.firePropertyChange("valnameEnabled", this.valnameEnabled, this.valnameEnabled = valnameEnabled);	
    }
    public String getComstreet() {
    	return comstreet;	
    }

    public void setComstreet(String comstreet) {
    	log.debug("firePropertyChange(comstreet,{},{}",this.comstreet,comstreet);
    	
        // The name string must match the getter's property name, comstreet, for listeners
        // filtering by name to connect the event to getComstreet. A mismatch would leave the field
        // updated but announced under another name.
        pcs.firePropertyChange("comstreet", this.comstreet, this.comstreet = comstreet);	
    }
    public Boolean getComstreetEnabled() {
    	return comstreetEnabled;	
    }

    public void setComstreetEnabled(Boolean comstreetEnabled) {
    	log.debug("firePropertyChange(\"comstreetEnabled\",{},{}",this.comstreetEnabled,comstreetEnabled);
    	
        pcs.firePropertyChange("comstreetEnabled", this.comstreetEnabled, this.comstreetEnabled = comstreetEnabled);	
    }
    public String getValstreet() {
    	return valstreet;	
    }

    /**
     * Each address setter is independent, so updating a whole address takes one call and one event
     * per field. Setting street, zipcode and city produces three events, in that order if called
     * in that order.
     */
    public void setValstreet(String valstreet) {
    	log.debug("firePropertyChange(valstreet,{},{}",this.valstreet,valstreet);
    	
        pcs.firePropertyChange("valstreet", this.valstreet, this.valstreet = valstreet);	
    }
    public Boolean getValstreetEnabled() {
    	return valstreetEnabled;	
    }

    public void setValstreetEnabled(Boolean valstreetEnabled) {
    	log.debug("firePropertyChange(\"valstreetEnabled\",{},{}",this.valstreetEnabled,valstreetEnabled);
    	
        pcs.firePropertyChange("valstreetEnabled", this.valstreetEnabled, this.valstreetEnabled = valstreetEnabled);	
    }
    public String getComzipcode() {
    	return comzipcode;	
    }

    public void setComzipcode(String comzipcode) {
    	log.debug("firePropertyChange(comzipcode,{},{}",this.comzipcode,comzipcode);
    	
        pcs.firePropertyChange("comzipcode", this.comzipcode, this.comzipcode = comzipcode);	
    }
    public Boolean getComzipcodeEnabled() {
    	return comzipcodeEnabled;	
    }

    public void setComzipcodeEnabled(Boolean comzipcodeEnabled) {
    	log.debug("firePropertyChange(\"comzipcodeEnabled\",{},{}",this.comzipcodeEnabled,comzipcodeEnabled);
    	
        pcs.firePropertyChange("comzipcodeEnabled", this.comzipcodeEnabled, this.comzipcodeEnabled = comzipcodeEnabled);	
    }
    public String getValzipcode() {
    	return valzipcode;	
    }

    /**
     * The zipcode is a String, so leading zeros survive: "01234" is stored and announced
     * unchanged, which a numeric type would lose.
     */
    public void setValzipcode(String valzipcode) {
    	log.debug("firePropertyChange(valzipcode,{},{}",this.valzipcode,valzipcode);
    	
        pcs.firePropertyChange("valzipcode", this.valzipcode, this.valzipcode = valzipcode);	
    }
    public Boolean getValzipcodeEnabled() {
    	return valzipcodeEnabled;	
    }

    public void setValzipcodeEnabled(Boolean valzipcodeEnabled) {
    	log.debug("firePropertyChange(\"valzipcodeEnabled\",{},{}",this.valzipcodeEnabled,valzipcodeEnabled);
    	
        pcs.firePropertyChange("valzipcodeEnabled", this.valzipcodeEnabled, this.valzipcodeEnabled = valzipcodeEnabled);	
    }
    public String getComcity() {
    	return comcity;	
    }

    public void setComcity(String comcity) {
    	log.debug("firePropertyChange(comcity,{},{}",this.comcity,comcity);
    	
        pcs.firePropertyChange("comcity", this.comcity, this.comcity = comcity);	
    }
    public Boolean getComcityEnabled() {
    	return comcityEnabled;	
    }

    public void setComcityEnabled(Boolean comcityEnabled) {
    	log.debug("firePropertyChange(\"comcityEnabled\",{},{}",this.comcityEnabled,comcityEnabled);
    	
        pcs.firePropertyChange("comcityEnabled", this.comcityEnabled, this.comcityEnabled = comcityEnabled);	
    }
    public String getValcity() {
    	return valcity;	
    }

    /**
     * Replaces the whole string in one step. Listeners get the full old and new city text, not a
     * difference between them.
     */
    public void setValcity(String valcity) {
    	log.debug("firePropertyChange(valcity,{},{}",this.valcity,valcity);
    	
        pcs.firePropertyChange("valcity", this.valcity, this.valcity = valcity);	
    }
    public Boolean getValcityEnabled() {
    	return valcityEnabled;	
    }

    public void setValcityEnabled(Boolean valcityEnabled) {
    	log.debug("firePropertyChange(\"valcityEnabled\",{},{}",this.valcityEnabled,valcityEnabled);
    	
        pcs.firePropertyChange("valcityEnabled", this.valcityEnabled, this.valcityEnabled = valcityEnabled);	
    }
    public String getComstate() {
    	return comstate;	
    }

    public void setComstate(String comstate) {
    	log.debug("firePropertyChange(comstate,{},{}",this.comstate,comstate);
    	
        pcs.firePropertyChange("comstate", this.comstate, this.comstate = comstate);	
    }
    public Boolean getComstateEnabled() {
    	return comstateEnabled;	
    }

    public void setComstateEnabled(Boolean comstateEnabled) {
    	log.debug("firePropertyChange(\"comstateEnabled\",{},{}",this.comstateEnabled,comstateEnabled);
    	
        pcs.firePropertyChange("comstateEnabled", this.comstateEnabled, this.comstateEnabled = comstateEnabled);	
    }
    public String getValstate() {
    	return valstate;	
    }

    /**
     * Stores whatever String the caller passes. This class keeps no list of allowed states.
     */
    public void setValstate(String valstate) {
    	log.debug("firePropertyChange(valstate,{},{}",this.valstate,valstate);
    	
        pcs.firePropertyChange("valstate", this.valstate, this.valstate = valstate);	
    }
    public Boolean getValstateEnabled() {
    	return valstateEnabled;	
    }

    public void setValstateEnabled(Boolean valstateEnabled) {
    	log.debug("firePropertyChange(\"valstateEnabled\",{},{}",this.valstateEnabled,valstateEnabled);
    	
        pcs.firePropertyChange("valstateEnabled", this.valstateEnabled, this.valstateEnabled = valstateEnabled);	
    }
    public String getComcountry() {
    	return comcountry;	
    }

    public void setComcountry(String comcountry) {
    	log.debug("firePropertyChange(comcountry,{},{}",this.comcountry,comcountry);
    	
        pcs.firePropertyChange("comcountry", this.comcountry, this.comcountry = comcountry);	
    }
    public Boolean getComcountryEnabled() {
    	return comcountryEnabled;	
    }

    public void setComcountryEnabled(Boolean comcountryEnabled) {
    	log.debug("firePropertyChange(\"comcountryEnabled\",{},{}",this.comcountryEnabled,comcountryEnabled);
    	
        pcs.firePropertyChange("comcountryEnabled", this.comcountryEnabled, this.comcountryEnabled = comcountryEnabled);	
    }
    public String getValcountry() {
    	return valcountry;	
    }

    /**
     * The country value is kept and announced as given. Case and spelling are not normalised, so
     * "de" and "DE" count as different values.
     */
    public void setValcountry(String valcountry) {
    	log.debug("firePropertyChange(valcountry,{},{}",this.valcountry,valcountry);
    	
        pcs.firePropertyChange("valcountry", this.valcountry, this.valcountry = valcountry);	
    }
    public Boolean getValcountryEnabled() {
    	return valcountryEnabled;	
    }

    public void setValcountryEnabled(Boolean valcountryEnabled) {
    	log.debug("firePropertyChange(\"valcountryEnabled\",{},{}",this.valcountryEnabled,valcountryEnabled);
    	
        pcs.firePropertyChange("valcountryEnabled", this.valcountryEnabled, this.valcountryEnabled = valcountryEnabled);	
    }
    public String getComphone() {
    	return comphone;	
    }

    public void setComphone(String comphone) {
    	log.debug("firePropertyChange(comphone,{},{}",this.comphone,comphone);
    	
        pcs.firePropertyChange("comphone", this.comphone, this.comphone = comphone);	
    }
    public Boolean getComphoneEnabled() {
    	return comphoneEnabled;	
    }

    public void setComphoneEnabled(Boolean comphoneEnabled) {
    	log.debug("firePropertyChange(\"comphoneEnabled\",{},{}",this.comphoneEnabled,comphoneEnabled);
    	
        pcs.firePropertyChange("comphoneEnabled", this.comphoneEnabled, this.comphoneEnabled = comphoneEnabled);	
    }
    public String getValphone() {
    	return valphone;	
    }

    /**
     * Phone text is a free String. Spaces, dashes or a leading plus sign pass through untouched.
     */
    public void setValphone(String valphone) {
    	log.debug("firePropertyChange(valphone,{},{}",this.valphone,valphone);
    	
        pcs.firePropertyChange("valphone", this.valphone, this.valphone = valphone);	
    }
    public Boolean getValphoneEnabled() {
    	return valphoneEnabled;	
    }

    public void setValphoneEnabled(Boolean valphoneEnabled) {
    	log.debug("firePropertyChange(\"valphoneEnabled\",{},{}",this.valphoneEnabled,valphoneEnabled);
    	
        pcs.firePropertyChange("valphoneEnabled", this.valphoneEnabled, this.valphoneEnabled = valphoneEnabled);	
    }
    public String getComfax() {
    	return comfax;	
    }

    public void setComfax(String comfax) {
    	log.debug("firePropertyChange(comfax,{},{}",this.comfax,comfax);
    	
        pcs.firePropertyChange("comfax", this.comfax, this.comfax = comfax);	
    }
    public Boolean getComfaxEnabled() {
    	return comfaxEnabled;	
    }

    public void setComfaxEnabled(Boolean comfaxEnabled) {
    	log.debug("firePropertyChange(\"comfaxEnabled\",{},{}",this.comfaxEnabled,comfaxEnabled);
    	
        pcs.firePropertyChange("comfaxEnabled", this.comfaxEnabled, this.comfaxEnabled = comfaxEnabled);	
    }
    public String getValfax() {
    	return valfax;	
    }

    /**
     * Follows the same pattern as the other val setters. The fax value has no style field, so only
     * valfax and valfaxEnabled describe it.
     */
    public void setValfax(String valfax) {
    	log.debug("firePropertyChange(valfax,{},{}",this.valfax,valfax);
    	
        pcs.firePropertyChange("valfax", this.valfax, this.valfax = valfax);	
    }
    public Boolean getValfaxEnabled() {
    	return valfaxEnabled;	
    }

    public void setValfaxEnabled(Boolean valfaxEnabled) {
    	log.debug("firePropertyChange(\"valfaxEnabled\",{},{}",this.valfaxEnabled,valfaxEnabled);
    	
        pcs.firePropertyChange("valfaxEnabled", this.valfaxEnabled, this.valfaxEnabled = valfaxEnabled);	
    }
    public String getComid() {
    	return comid;	
    }

    public void setComid(String comid) {
    	log.debug("firePropertyChange(comid,{},{}",this.comid,comid);
    	
        pcs.firePropertyChange("comid", this.comid, this.comid = comid);	
    }
    public Boolean getComidEnabled() {
    	return comidEnabled;	
    }

    public void setComidEnabled(Boolean comidEnabled) {
    	log.debug("firePropertyChange(\"comidEnabled\",{},{}",this.comidEnabled,comidEnabled);
    	
        pcs.firePropertyChange("comidEnabled", this.comidEnabled, this.comidEnabled = comidEnabled);	
    }
    public String getValid() {
    	return valid;	
    }

    /**
     * Despite reading like a check, setValid performs no validation. It stores and announces the
     * String like the other val setters and returns nothing.
     */
    public void setValid(String valid) {
    	log.debug("firePropertyChange(valid,{},{}",this.valid,valid);
    	
        pcs.firePropertyChange("valid", this.valid, this.valid = valid);	
    }
    public Boolean getValidEnabled() {
    	return validEnabled;	
    }

    public void setValidEnabled(Boolean validEnabled) {
    	log.debug("firePropertyChange(\"validEnabled\",{},{}",this.validEnabled,validEnabled);
    	
        pcs.firePropertyChange("validEnabled", this.validEnabled, this.validEnabled = validEnabled);	
    }
    public String getStyleid() {
    	return styleid;	
    }

    public void setStyleid(String styleid) {
    	log.debug("firePropertyChange(styleid,{},{}",this.styleid,styleid);
    	
        // Announced under styleid. The id control's com and val parts keep their own values, so a
        // new style does not touch them.
        pcs.firePropertyChange("styleid", this.styleid, this.styleid = styleid);	
    }
    public Boolean getStyleidEnabled() {
    	return styleidEnabled;	
    }

    public void setStyleidEnabled(Boolean styleidEnabled) {
    	log.debug("firePropertyChange(\"styleidEnabled\",{},{}",this.styleidEnabled,styleidEnabled);
    	
        pcs.firePropertyChange("styleidEnabled", this.styleidEnabled, this.styleidEnabled = styleidEnabled);	
    }
    public String getComtaxdate() {
    	return comtaxdate;	
    }

    public void setComtaxdate(String comtaxdate) {
    	log.debug("firePropertyChange(comtaxdate,{},{}",this.comtaxdate,comtaxdate);
    	
        pcs.firePropertyChange("comtaxdate", this.comtaxdate, this.comtaxdate = comtaxdate);	
    }
    public Boolean getComtaxdateEnabled() {
    	return comtaxdateEnabled;	
    }

    public void setComtaxdateEnabled(Boolean comtaxdateEnabled) {
    	log.debug("firePropertyChange(\"comtaxdateEnabled\",{},{}",this.comtaxdateEnabled,comtaxdateEnabled);
    	
        pcs.firePropertyChange("comtaxdateEnabled", this.comtaxdateEnabled, this.comtaxdateEnabled = comtaxdateEnabled);	
    }
    public Date getValtaxdate() {
    	return valtaxdate;	
    }

    /**
     * Old and new in the event are Date references. If a caller mutates the held Date and passes
     * the same object back, old and new are the same object, and the event carries no
     * before-and-after difference.
     */
    public void setValtaxdate(Date valtaxdate) {
    	log.debug("firePropertyChange(valtaxdate,{},{}",this.valtaxdate,valtaxdate);
    	
        // The field already points at the new Date when firePropertyChange is called, so a
        // listener calling getValtaxdate receives the same object as the event's new value.
        pcs.firePropertyChange("valtaxdate", this.valtaxdate, this.valtaxdate = valtaxdate);	
    }
    public Boolean getValtaxdateEnabled() {
    	return valtaxdateEnabled;	
    }

    public void setValtaxdateEnabled(Boolean valtaxdateEnabled) {
    	log.debug("firePropertyChange(\"valtaxdateEnabled\",{},{}",this.valtaxdateEnabled,valtaxdateEnabled);
    	
        pcs.firePropertyChange("valtaxdateEnabled", this.valtaxdateEnabled, this.valtaxdateEnabled = valtaxdateEnabled);	
    }
    public String getStyletaxdate() {
    	return styletaxdate;	
    }

    /**
     * The style for taxdate is a String even though the value beside it is a Date. The two are set
     * and announced separately.
     */
    public void setStyletaxdate(String styletaxdate) {
    	log.debug("firePropertyChange(styletaxdate,{},{}",this.styletaxdate,styletaxdate);
    	
        pcs.firePropertyChange("styletaxdate", this.styletaxdate, this.styletaxdate = styletaxdate);	
    }
    public Boolean getStyletaxdateEnabled() {
    	return styletaxdateEnabled;	
    }

    public void setStyletaxdateEnabled(Boolean styletaxdateEnabled) {
    	log.debug("firePropertyChange(\"styletaxdateEnabled\",{},{}",this.styletaxdateEnabled,styletaxdateEnabled);
    	
        pcs.firePropertyChange("styletaxdateEnabled", this.styletaxdateEnabled, this.styletaxdateEnabled = styletaxdateEnabled);	
    }
    public String getComdelivery() {
    	return comdelivery;	
    }

    public void setComdelivery(String comdelivery) {
    	log.debug("firePropertyChange(comdelivery,{},{}",this.comdelivery,comdelivery);
    	
        pcs.firePropertyChange("comdelivery", this.comdelivery, this.comdelivery = comdelivery);	
    }
    public Boolean getComdeliveryEnabled() {
    	return comdeliveryEnabled;	
    }

    public void setComdeliveryEnabled(Boolean comdeliveryEnabled) {
    	log.debug("firePropertyChange(\"comdeliveryEnabled\",{},{}",this.comdeliveryEnabled,comdeliveryEnabled);
    	
        pcs.firePropertyChange("comdeliveryEnabled", this.comdeliveryEnabled, this.comdeliveryEnabled = comdeliveryEnabled);	
    }
    public Date getValdelivery() {
    	return valdelivery;	
    }

    /**
     * null clears the delivery date: with a date held, setValdelivery(null) passes (that date,
     * null) and getValdelivery then returns null.
     */
    public void setValdelivery(Date valdelivery) {
    	log.debug("firePropertyChange(valdelivery,{},{}",this.valdelivery,valdelivery);
    	
        pcs.firePropertyChange("valdelivery", this.valdelivery, this.valdelivery = valdelivery);	
    }
    public Boolean getValdeliveryEnabled() {
    	return valdeliveryEnabled;	
    }

    public void setValdeliveryEnabled(Boolean valdeliveryEnabled) {
    	log.debug("firePropertyChange(\"valdeliveryEnabled\",{},{}",this.valdeliveryEnabled,valdeliveryEnabled);
    	
        pcs.firePropertyChange("valdeliveryEnabled", this.valdeliveryEnabled, this.valdeliveryEnabled = valdeliveryEnabled);	
    }
    public String getStyledelivery() {
    	return styledelivery;	
    }

    public void setStyledelivery(String styledelivery) {
    	log.debug("firePropertyChange(styledelivery,{},{}",this.styledelivery,styledelivery);
    	
        pcs.firePropertyChange("styledelivery", this.styledelivery, this.styledelivery = styledelivery);	
    }
    public Boolean getStyledeliveryEnabled() {
    	return styledeliveryEnabled;	
    }

    public void setStyledeliveryEnabled(Boolean styledeliveryEnabled) {
    	log.debug("firePropertyChange(\"styledeliveryEnabled\",{},{}",this.styledeliveryEnabled,styledeliveryEnabled);
    	
        pcs.firePropertyChange("styledeliveryEnabled", this.styledeliveryEnabled, this.styledeliveryEnabled = styledeliveryEnabled);	
    }
    public String getComenabled() {
    	return comenabled;	
    }

    /**
     * comenabled is a String like the other com fields, even though valenabled is a Boolean. The
     * two share a control name but not a type.
     */
    public void setComenabled(String comenabled) {
    	log.debug("firePropertyChange(comenabled,{},{}",this.comenabled,comenabled);
    	
        pcs.firePropertyChange("comenabled", this.comenabled, this.comenabled = comenabled);	
    }
    public Boolean getComenabledEnabled() {
    	return comenabledEnabled;	
    }

    public void setComenabledEnabled(Boolean comenabledEnabled) {
    	log.debug("firePropertyChange(\"comenabledEnabled\",{},{}",this.comenabledEnabled,comenabledEnabled);
    	
        pcs.firePropertyChange("comenabledEnabled", this.comenabledEnabled, this.comenabledEnabled = comenabledEnabled);	
    }
    public Boolean getValenabled() {
    	return valenabled;	
    }

    /**
     * Sets a Boolean value, not a flag: changing it leaves valenabledEnabled alone. init never
     * resets it, so it keeps its last value across init calls.
     */
    public void setValenabled(Boolean valenabled) {
    	log.debug("firePropertyChange(valenabled,{},{}",this.valenabled,valenabled);
    	
        // With valenabled at false, setValenabled(true) passes ("valenabled", false, true). From
        // null, the old value in the event is null, not false.
        pcs.firePropertyChange("valenabled", this.valenabled, this.valenabled = valenabled);	
    }
    public Boolean getValenabledEnabled() {
    	return valenabledEnabled;	
    }

    public void setValenabledEnabled(Boolean valenabledEnabled) {
    	log.debug("firePropertyChange(\"valenabledEnabled\",{},{}",this.valenabledEnabled,valenabledEnabled);
    	
        // Flag for the Boolean value above. Disabling it leaves valenabled holding whatever true,
        // false or null it had.
        pcs.firePropertyChange("valenabledEnabled", this.valenabledEnabled, this.valenabledEnabled = valenabledEnabled);	
    }
    public String getStyleenabled() {
    	return styleenabled;	
    }

    public void setStyleenabled(String styleenabled) {
    	log.debug("firePropertyChange(styleenabled,{},{}",this.styleenabled,styleenabled);
    	
        pcs.firePropertyChange("styleenabled", this.styleenabled, this.styleenabled = styleenabled);	
    }
    public Boolean getStyleenabledEnabled() {
    	return styleenabledEnabled;	
    }

    public void setStyleenabledEnabled(Boolean styleenabledEnabled) {
    	log.debug("firePropertyChange(\"styleenabledEnabled\",{},{}",this.styleenabledEnabled,styleenabledEnabled);
    	
        pcs.firePropertyChange("styleenabledEnabled", this.styleenabledEnabled, this.styleenabledEnabled = styleenabledEnabled);	
    }
    public String getComstatus() {
    	return comstatus;	
    }

    public void setComstatus(String comstatus) {
    	log.debug("firePropertyChange(comstatus,{},{}",this.comstatus,comstatus);
    	
        pcs.firePropertyChange("comstatus", this.comstatus, this.comstatus = comstatus);	
    }
    public Boolean getComstatusEnabled() {
    	return comstatusEnabled;	
    }

    public void setComstatusEnabled(Boolean comstatusEnabled) {
    	log.debug("firePropertyChange(\"comstatusEnabled\",{},{}",this.comstatusEnabled,comstatusEnabled);
    	
        pcs.firePropertyChange("comstatusEnabled", this.comstatusEnabled, this.comstatusEnabled = comstatusEnabled);	
    }
    public String getValstatus() {
    	return valstatus;	
    }

    /**
     * The status value is a free String. Nothing here limits it to a fixed set or checks it
     * against valstatusEnabled before storing.
     */
    public void setValstatus(String valstatus) {
    	log.debug("firePropertyChange(valstatus,{},{}",this.valstatus,valstatus);
    	
        pcs.firePropertyChange("valstatus", this.valstatus, this.valstatus = valstatus);	
    }
    public Boolean getValstatusEnabled() {
    	return valstatusEnabled;	
    }

    public void setValstatusEnabled(Boolean valstatusEnabled) {
    	log.debug("firePropertyChange(\"valstatusEnabled\",{},{}",this.valstatusEnabled,valstatusEnabled);
    	
        pcs.firePropertyChange("valstatusEnabled", this.valstatusEnabled, this.valstatusEnabled = valstatusEnabled);	
    }
    public String getStylestatus() {
    	return stylestatus;	
    }

    public void setStylestatus(String stylestatus) {
    	log.debug("firePropertyChange(stylestatus,{},{}",this.stylestatus,stylestatus);
    	
        // Style strings for status go out under stylestatus. Listeners for the status value must
        // also watch valstatus, which is a separate event.
        pcs.firePropertyChange("stylestatus", this.stylestatus, this.stylestatus = stylestatus);	
    }
    public Boolean getStylestatusEnabled() {
    	return stylestatusEnabled;	
    }

    public void setStylestatusEnabled(Boolean stylestatusEnabled) {
    	log.debug("firePropertyChange(\"stylestatusEnabled\",{},{}",this.stylestatusEnabled,stylestatusEnabled);
    	
        pcs.firePropertyChange("stylestatusEnabled", this.stylestatusEnabled, this.stylestatusEnabled = stylestatusEnabled);	
    }
    public String getComshipping() {
    	return comshipping;	
    }

    public void setComshipping(String comshipping) {
    	log.debug("firePropertyChange(comshipping,{},{}",this.comshipping,comshipping);
    	
        pcs.firePropertyChange("comshipping", this.comshipping, this.comshipping = comshipping);	
    }
    public Boolean getComshippingEnabled() {
    	return comshippingEnabled;	
    }

    public void setComshippingEnabled(Boolean comshippingEnabled) {
    	log.debug("firePropertyChange(\"comshippingEnabled\",{},{}",this.comshippingEnabled,comshippingEnabled);
    	
        pcs.firePropertyChange("comshippingEnabled", this.comshippingEnabled, this.comshippingEnabled = comshippingEnabled);	
    }
    public String getValshipping() {
    	return valshipping;	
    }

    public void setValshipping(String valshipping) {
    	log.debug("firePropertyChange(valshipping,{},{}",this.valshipping,valshipping);
    	
        // Stores the shipping value with the same read-assign-fire step as the other String
        // setters.
        pcs.firePropertyChange("valshipping", this.valshipping, this.valshipping = valshipping);	
    }
    public Boolean getValshippingEnabled() {
    	return valshippingEnabled;	
    }

    public void setValshippingEnabled(Boolean valshippingEnabled) {
    	log.debug("firePropertyChange(\"valshippingEnabled\",{},{}",this.valshippingEnabled,valshippingEnabled);
    	
        pcs.firePropertyChange("valshippingEnabled", this.valshippingEnabled, this.valshippingEnabled = valshippingEnabled);	
    }
    public String getStyledelivtype() {
    	return styledelivtype;	
    }

    /**
     * Announced under styledelivtype. No event in this class carries a shipping-named style.
     */
    public void setStyledelivtype(String styledelivtype) {
    	log.debug("firePropertyChange(styledelivtype,{},{}",this.styledelivtype,styledelivtype);
    	
        pcs.firePropertyChange("styledelivtype", this.styledelivtype, this.styledelivtype = styledelivtype);	
    }
    public Boolean getStyledelivtypeEnabled() {
    	return styledelivtypeEnabled;	
    }

    public void setStyledelivtypeEnabled(Boolean styledelivtypeEnabled) {
    	log.debug("firePropertyChange(\"styledelivtypeEnabled\",{},{}",this.styledelivtypeEnabled,styledelivtypeEnabled);
    	
        pcs.firePropertyChange("styledelivtypeEnabled", this.styledelivtypeEnabled, this.styledelivtypeEnabled = styledelivtypeEnabled);	
    }
    public String getComdname() {
    	return comdname;	
    }

    public void setComdname(String comdname) {
    	log.debug("firePropertyChange(comdname,{},{}",this.comdname,comdname);
    	
        pcs.firePropertyChange("comdname", this.comdname, this.comdname = comdname);	
    }
    public Boolean getComdnameEnabled() {
    	return comdnameEnabled;	
    }

    public void setComdnameEnabled(Boolean comdnameEnabled) {
    	log.debug("firePropertyChange(\"comdnameEnabled\",{},{}",this.comdnameEnabled,comdnameEnabled);
    	
        pcs.firePropertyChange("comdnameEnabled", this.comdnameEnabled, this.comdnameEnabled = comdnameEnabled);	
    }
    public String getValdname() {
    	return valdname;	
    }

    /**
     * The d-prefixed setters write separate fields from the unprefixed ones: setValdname leaves
     * valname untouched. Copying one address block into the other takes one call per field.
     */
    public void setValdname(String valdname) {
    	log.debug("firePropertyChange(valdname,{},{}",this.valdname,valdname);
    	
        pcs.firePropertyChange("valdname", this.valdname, this.valdname = valdname);	
    }
    public Boolean getValdnameEnabled() {
    	return valdnameEnabled;	
    }

    public void setValdnameEnabled(Boolean valdnameEnabled) {
    	log.debug("firePropertyChange(\"valdnameEnabled\",{},{}",this.valdnameEnabled,valdnameEnabled);
    	
        pcs.firePropertyChange("valdnameEnabled", this.valdnameEnabled, this.valdnameEnabled = valdnameEnabled);	
    }
    public String getStyledname() {
    	return styledname;	
    }

    public void setStyledname(String styledname) {
    	log.debug("firePropertyChange(styledname,{},{}",this.styledname,styledname);
    	
        // Style for the dname control. Like every style here it is a plain String passed to
        // listeners without interpretation.
        pcs.firePropertyChange("styledname", this.styledname, this.styledname = styledname);	
    }
    public Boolean getStylednameEnabled() {
    	return stylednameEnabled;	
    }

    public void setStylednameEnabled(Boolean stylednameEnabled) {
    	log.debug("firePropertyChange(\"stylednameEnabled\",{},{}",this.stylednameEnabled,stylednameEnabled);
    	
        pcs.firePropertyChange("stylednameEnabled", this.stylednameEnabled, this.stylednameEnabled = stylednameEnabled);	
    }
    public String getComdstreet() {
    	return comdstreet;	
    }

    public void setComdstreet(String comdstreet) {
    	log.debug("firePropertyChange(comdstreet,{},{}",this.comdstreet,comdstreet);
    	
        pcs.firePropertyChange("comdstreet", this.comdstreet, this.comdstreet = comdstreet);	
    }
    public Boolean getComdstreetEnabled() {
    	return comdstreetEnabled;	
    }

    public void setComdstreetEnabled(Boolean comdstreetEnabled) {
    	log.debug("firePropertyChange(\"comdstreetEnabled\",{},{}",this.comdstreetEnabled,comdstreetEnabled);
    	
        pcs.firePropertyChange("comdstreetEnabled", this.comdstreetEnabled, this.comdstreetEnabled = comdstreetEnabled);	
    }
    public String getValdstreet() {
    	return valdstreet;	
    }

    public void setValdstreet(String valdstreet) {
    	log.debug("firePropertyChange(valdstreet,{},{}",this.valdstreet,valdstreet);
    	
        // Writes only valdstreet and fires only its event. The unprefixed valstreet and its flag
        // are not consulted.
        pcs.firePropertyChange("valdstreet", this.valdstreet, this.valdstreet = valdstreet);	
    }
    public Boolean getValdstreetEnabled() {
    	return valdstreetEnabled;	
    }

    public void setValdstreetEnabled(Boolean valdstreetEnabled) {
    	log.debug("firePropertyChange(\"valdstreetEnabled\",{},{}",this.valdstreetEnabled,valdstreetEnabled);
    	
        pcs.firePropertyChange("valdstreetEnabled", this.valdstreetEnabled, this.valdstreetEnabled = valdstreetEnabled);	
    }
    public String getStyledstreet() {
    	return styledstreet;	
    }

    public void setStyledstreet(String styledstreet) {
    	log.debug("firePropertyChange(styledstreet,{},{}",this.styledstreet,styledstreet);
    	
        pcs.firePropertyChange("styledstreet", this.styledstreet, this.styledstreet = styledstreet);	
    }
    public Boolean getStyledstreetEnabled() {
    	return styledstreetEnabled;	
    }

    public void setStyledstreetEnabled(Boolean styledstreetEnabled) {
    	log.debug("firePropertyChange(\"styledstreetEnabled\",{},{}",this.styledstreetEnabled,styledstreetEnabled);
    	
        pcs.firePropertyChange("styledstreetEnabled", this.styledstreetEnabled, this.styledstreetEnabled = styledstreetEnabled);	
    }
    public String getComdzipcode() {
    	return comdzipcode;	
    }

    public void setComdzipcode(String comdzipcode) {
    	log.debug("firePropertyChange(comdzipcode,{},{}",this.comdzipcode,comdzipcode);
    	
        pcs.firePropertyChange("comdzipcode", this.comdzipcode, this.comdzipcode = comdzipcode);	
    }
    public Boolean getComdzipcodeEnabled() {
    	return comdzipcodeEnabled;	
    }

    public void setComdzipcodeEnabled(Boolean comdzipcodeEnabled) {
    	log.debug("firePropertyChange(\"comdzipcodeEnabled\",{},{}",this.comdzipcodeEnabled,comdzipcodeEnabled);
    	
        pcs.firePropertyChange("comdzipcodeEnabled", this.comdzipcodeEnabled, this.comdzipcodeEnabled = comdzipcodeEnabled);	
    }
    public String getValdzipcode() {
    	return valdzipcode;	
    }

    public void setValdzipcode(String valdzipcode) {
    	log.debug("firePropertyChange(valdzipcode,{},{}",this.valdzipcode,valdzipcode);
    	
        // A String, so the d-prefixed zipcode also keeps leading zeros, exactly as valzipcode
        // does.
        pcs.firePropertyChange("valdzipcode", this.valdzipcode, this.valdzipcode = valdzipcode);	
    }
    public Boolean getValdzipcodeEnabled() {
    	return valdzipcodeEnabled;	
    }

    public void setValdzipcodeEnabled(Boolean valdzipcodeEnabled) {
    	log.debug("firePropertyChange(\"valdzipcodeEnabled\",{},{}",this.valdzipcodeEnabled,valdzipcodeEnabled);
    	
        pcs.firePropertyChange("valdzipcodeEnabled", this.valdzipcodeEnabled, this.valdzipcodeEnabled = valdzipcodeEnabled);	
    }
    public String getStyledzipcode() {
    	return styledzipcode;	
    }

    public void setStyledzipcode(String styledzipcode) {
    	log.debug("firePropertyChange(styledzipcode,{},{}",this.styledzipcode,styledzipcode);
    	
        pcs.firePropertyChange("styledzipcode", this.styledzipcode, this.styledzipcode = styledzipcode);	
    }
    public Boolean getStyledzipcodeEnabled() {
    	return styledzipcodeEnabled;	
    }

    public void setStyledzipcodeEnabled(Boolean styledzipcodeEnabled) {
    	log.debug("firePropertyChange(\"styledzipcodeEnabled\",{},{}",this.styledzipcodeEnabled,styledzipcodeEnabled);
    	
        pcs.firePropertyChange("styledzipcodeEnabled", this.styledzipcodeEnabled, this.styledzipcodeEnabled = styledzipcodeEnabled);	
    }
    public String getComdcity() {
    	return comdcity;	
    }

    public void setComdcity(String comdcity) {
    	log.debug("firePropertyChange(comdcity,{},{}",this.comdcity,comdcity);
    	
        pcs.firePropertyChange("comdcity", this.comdcity, this.comdcity = comdcity);	
    }
    public Boolean getComdcityEnabled() {
    	return comdcityEnabled;	
    }

    public void setComdcityEnabled(Boolean comdcityEnabled) {
    	log.debug("firePropertyChange(\"comdcityEnabled\",{},{}",this.comdcityEnabled,comdcityEnabled);
    	
        pcs.firePropertyChange("comdcityEnabled", this.comdcityEnabled, this.comdcityEnabled = comdcityEnabled);	
    }
    public String getValdcity() {
    	return valdcity;	
    }

    public void setValdcity(String valdcity) {
    	log.debug("firePropertyChange(valdcity,{},{}",this.valdcity,valdcity);
    	
        // Independent of valcity; the two city values may hold different strings at the same time.
        pcs.firePropertyChange("valdcity", this.valdcity, this.valdcity = valdcity);	
    }
    public Boolean getValdcityEnabled() {
    	return valdcityEnabled;	
    }

    public void setValdcityEnabled(Boolean valdcityEnabled) {
    	log.debug("firePropertyChange(\"valdcityEnabled\",{},{}",this.valdcityEnabled,valdcityEnabled);
    	
        pcs.firePropertyChange("valdcityEnabled", this.valdcityEnabled, this.valdcityEnabled = valdcityEnabled);	
    }
    public String getStyledcity() {
    	return styledcity;	
    }

    public void setStyledcity(String styledcity) {
    	log.debug("firePropertyChange(styledcity,{},{}",this.styledcity,styledcity);
    	
        pcs.firePropertyChange("styledcity", this.styledcity, this.styledcity = styledcity);	
    }
    public Boolean getStyledcityEnabled() {
    	return styledcityEnabled;	
    }

    public void setStyledcityEnabled(Boolean styledcityEnabled) {
    	log.debug("firePropertyChange(\"styledcityEnabled\",{},{}",this.styledcityEnabled,styledcityEnabled);
    	
        pcs.firePropertyChange("styledcityEnabled", this.styledcityEnabled, this.styledcityEnabled = styledcityEnabled);	
    }
    public String getComdcountry() {
    	return comdcountry;	
    }

    public void setComdcountry(String comdcountry) {
    	log.debug("firePropertyChange(comdcountry,{},{}",this.comdcountry,comdcountry);
    	
        pcs.firePropertyChange("comdcountry", this.comdcountry, this.comdcountry = comdcountry);	
    }
    public Boolean getComdcountryEnabled() {
    	return comdcountryEnabled;	
    }

    public void setComdcountryEnabled(Boolean comdcountryEnabled) {
    	log.debug("firePropertyChange(\"comdcountryEnabled\",{},{}",this.comdcountryEnabled,comdcountryEnabled);
    	
        pcs.firePropertyChange("comdcountryEnabled", this.comdcountryEnabled, this.comdcountryEnabled = comdcountryEnabled);	
    }
    public String getValdcountry() {
    	return valdcountry;	
    }

    public void setValdcountry(String valdcountry) {
    	log.debug("firePropertyChange(valdcountry,{},{}",this.valdcountry,valdcountry);
    	
        // Stores and announces the d-prefixed country. Normalisation, if any is needed, happens
        // before this call.
        pcs.firePropertyChange("valdcountry", this.valdcountry, this.valdcountry = valdcountry);	
    }
    public Boolean getValdcountryEnabled() {
    	return valdcountryEnabled;	
    }

    public void setValdcountryEnabled(Boolean valdcountryEnabled) {
    	log.debug("firePropertyChange(\"valdcountryEnabled\",{},{}",this.valdcountryEnabled,valdcountryEnabled);
    	
        pcs.firePropertyChange("valdcountryEnabled", this.valdcountryEnabled, this.valdcountryEnabled = valdcountryEnabled);	
    }
    public String getStyledcountry() {
    	return styledcountry;	
    }

    public void setStyledcountry(String styledcountry) {
    	log.debug("firePropertyChange(styledcountry,{},{}",this.styledcountry,styledcountry);
    	
        pcs.firePropertyChange("styledcountry", this.styledcountry, this.styledcountry = styledcountry);	
    }
    public Boolean getStyledcountryEnabled() {
    	return styledcountryEnabled;	
    }

    public void setStyledcountryEnabled(Boolean styledcountryEnabled) {
    	log.debug("firePropertyChange(\"styledcountryEnabled\",{},{}",this.styledcountryEnabled,styledcountryEnabled);
    	
        pcs.firePropertyChange("styledcountryEnabled", this.styledcountryEnabled, this.styledcountryEnabled = styledcountryEnabled);	
    }
    public String getComdphone() {
    	return comdphone;	
    }

    public void setComdphone(String comdphone) {
    	log.debug("firePropertyChange(comdphone,{},{}",this.comdphone,comdphone);
    	
        pcs.firePropertyChange("comdphone", this.comdphone, this.comdphone = comdphone);	
    }
    public Boolean getComdphoneEnabled() {
    	return comdphoneEnabled;	
    }

    public void setComdphoneEnabled(Boolean comdphoneEnabled) {
    	log.debug("firePropertyChange(\"comdphoneEnabled\",{},{}",this.comdphoneEnabled,comdphoneEnabled);
    	
        pcs.firePropertyChange("comdphoneEnabled", this.comdphoneEnabled, this.comdphoneEnabled = comdphoneEnabled);	
    }
    public String getValdphone() {
    	return valdphone;	
    }

    public void setValdphone(String valdphone) {
    	log.debug("firePropertyChange(valdphone,{},{}",this.valdphone,valdphone);
    	
        // The d-prefixed phone value is free text, as valphone is. No format is checked.
        pcs.firePropertyChange("valdphone", this.valdphone, this.valdphone = valdphone);	
    }
    public Boolean getValdphoneEnabled() {
    	return valdphoneEnabled;	
    }

    public void setValdphoneEnabled(Boolean valdphoneEnabled) {
    	log.debug("firePropertyChange(\"valdphoneEnabled\",{},{}",this.valdphoneEnabled,valdphoneEnabled);
    	
        pcs.firePropertyChange("valdphoneEnabled", this.valdphoneEnabled, this.valdphoneEnabled = valdphoneEnabled);	
    }
    public String getStyledphone() {
    	return styledphone;	
    }

    public void setStyledphone(String styledphone) {
    	log.debug("firePropertyChange(styledphone,{},{}",this.styledphone,styledphone);
    	
        pcs.firePropertyChange("styledphone", this.styledphone, this.styledphone = styledphone);	
    }
    public Boolean getStyledphoneEnabled() {
    	return styledphoneEnabled;	
    }

    public void setStyledphoneEnabled(Boolean styledphoneEnabled) {
    	log.debug("firePropertyChange(\"styledphoneEnabled\",{},{}",this.styledphoneEnabled,styledphoneEnabled);
    	
        pcs.firePropertyChange("styledphoneEnabled", this.styledphoneEnabled, this.styledphoneEnabled = styledphoneEnabled);	
    }
    public String getComgroup() {
    	return comgroup;	
    }

    /**
     * Announced as comgroup. Its flag, comgroupEnabled, is separate from the grp flags further
     * down, and neither is derived from the other.
     */
    public void setComgroup(String comgroup) {
    	log.debug("firePropertyChange(comgroup,{},{}",this.comgroup,comgroup);
    	
        pcs.firePropertyChange("comgroup", this.comgroup, this.comgroup = comgroup);	
    }
    public Boolean getComgroupEnabled() {
    	return comgroupEnabled;	
    }

    public void setComgroupEnabled(Boolean comgroupEnabled) {
    	log.debug("firePropertyChange(\"comgroupEnabled\",{},{}",this.comgroupEnabled,comgroupEnabled);
    	
        pcs.firePropertyChange("comgroupEnabled", this.comgroupEnabled, this.comgroupEnabled = comgroupEnabled);	
    }
    public String getComsku() {
    	return comsku;	
    }

    public void setComsku(String comsku) {
    	log.debug("firePropertyChange(comsku,{},{}",this.comsku,comsku);
    	
        pcs.firePropertyChange("comsku", this.comsku, this.comsku = comsku);	
    }
    public Boolean getComskuEnabled() {
    	return comskuEnabled;	
    }

    public void setComskuEnabled(Boolean comskuEnabled) {
    	log.debug("firePropertyChange(\"comskuEnabled\",{},{}",this.comskuEnabled,comskuEnabled);
    	
        pcs.firePropertyChange("comskuEnabled", this.comskuEnabled, this.comskuEnabled = comskuEnabled);	
    }
    public String getValsku() {
    	return valsku;	
    }

    public void setValsku(String valsku) {
    	log.debug("firePropertyChange(valsku,{},{}",this.valsku,valsku);
    	
        // Stores the sku String verbatim, so leading zeros and letters survive as given.
        pcs.firePropertyChange("valsku", this.valsku, this.valsku = valsku);	
    }
    public Boolean getValskuEnabled() {
    	return valskuEnabled;	
    }

    public void setValskuEnabled(Boolean valskuEnabled) {
    	log.debug("firePropertyChange(\"valskuEnabled\",{},{}",this.valskuEnabled,valskuEnabled);
    	
        pcs.firePropertyChange("valskuEnabled", this.valskuEnabled, this.valskuEnabled = valskuEnabled);	
    }
    public String getStylesku() {
    	return stylesku;	
    }

    public void setStylesku(String stylesku) {
    	log.debug("firePropertyChange(stylesku,{},{}",this.stylesku,stylesku);
    	
        pcs.firePropertyChange("stylesku", this.stylesku, this.stylesku = stylesku);	
    }
    public Boolean getStyleskuEnabled() {
    	return styleskuEnabled;	
    }

    public void setStyleskuEnabled(Boolean styleskuEnabled) {
    	log.debug("firePropertyChange(\"styleskuEnabled\",{},{}",this.styleskuEnabled,styleskuEnabled);
    	
        pcs.firePropertyChange("styleskuEnabled", this.styleskuEnabled, this.styleskuEnabled = styleskuEnabled);	
    }
    public String getComqty() {
    	return comqty;	
    }

    public void setComqty(String comqty) {
    	log.debug("firePropertyChange(comqty,{},{}",this.comqty,comqty);
    	
        pcs.firePropertyChange("comqty", this.comqty, this.comqty = comqty);	
    }
    public Boolean getComqtyEnabled() {
    	return comqtyEnabled;	
    }

    public void setComqtyEnabled(Boolean comqtyEnabled) {
    	log.debug("firePropertyChange(\"comqtyEnabled\",{},{}",this.comqtyEnabled,comqtyEnabled);
    	
        pcs.firePropertyChange("comqtyEnabled", this.comqtyEnabled, this.comqtyEnabled = comqtyEnabled);	
    }
    public String getValqty() {
    	return valqty;	
    }

    /**
     * Swapping "2" for "2.0" still changes the String, so a non-equal old and new pair is passed
     * even though the quantities read the same as numbers.
     */
    public void setValqty(String valqty) {
    	log.debug("firePropertyChange(valqty,{},{}",this.valqty,valqty);
    	
        pcs.firePropertyChange("valqty", this.valqty, this.valqty = valqty);	
    }
    public Boolean getValqtyEnabled() {
    	return valqtyEnabled;	
    }

    public void setValqtyEnabled(Boolean valqtyEnabled) {
    	log.debug("firePropertyChange(\"valqtyEnabled\",{},{}",this.valqtyEnabled,valqtyEnabled);
    	
        pcs.firePropertyChange("valqtyEnabled", this.valqtyEnabled, this.valqtyEnabled = valqtyEnabled);	
    }
    public String getStyleqty() {
    	return styleqty;	
    }

    public void setStyleqty(String styleqty) {
    	log.debug("firePropertyChange(styleqty,{},{}",this.styleqty,styleqty);
    	
        pcs.firePropertyChange("styleqty", this.styleqty, this.styleqty = styleqty);	
    }
    public Boolean getStyleqtyEnabled() {
    	return styleqtyEnabled;	
    }

    public void setStyleqtyEnabled(Boolean styleqtyEnabled) {
    	log.debug("firePropertyChange(\"styleqtyEnabled\",{},{}",this.styleqtyEnabled,styleqtyEnabled);
    	
        pcs.firePropertyChange("styleqtyEnabled", this.styleqtyEnabled, this.styleqtyEnabled = styleqtyEnabled);	
    }
    public String getComprice() {
    	return comprice;	
    }

    public void setComprice(String comprice) {
    	log.debug("firePropertyChange(comprice,{},{}",this.comprice,comprice);
    	
        pcs.firePropertyChange("comprice", this.comprice, this.comprice = comprice);	
    }
    public Boolean getCompriceEnabled() {
    	return compriceEnabled;	
    }

    public void setCompriceEnabled(Boolean compriceEnabled) {
    	log.debug("firePropertyChange(\"compriceEnabled\",{},{}",this.compriceEnabled,compriceEnabled);
    	
        pcs.firePropertyChange("compriceEnabled", this.compriceEnabled, this.compriceEnabled = compriceEnabled);	
    }
    public String getValprice() {
    	return valprice;	
    }

    /**
     * Price travels as a String, so rounding and currency formatting belong to whoever produces
     * it. No conversion happens here.
     */
    public void setValprice(String valprice) {
    	log.debug("firePropertyChange(valprice,{},{}",this.valprice,valprice);
    	
        pcs.firePropertyChange("valprice", this.valprice, this.valprice = valprice);	
    }
    public Boolean getValpriceEnabled() {
    	return valpriceEnabled;	
    }

    public void setValpriceEnabled(Boolean valpriceEnabled) {
    	log.debug("firePropertyChange(\"valpriceEnabled\",{},{}",this.valpriceEnabled,valpriceEnabled);
    	
        pcs.firePropertyChange("valpriceEnabled", this.valpriceEnabled, this.valpriceEnabled = valpriceEnabled);	
    }
    public String getCompicked() {
    	return compicked;	
    }

    public void setCompicked(String compicked) {
    	log.debug("firePropertyChange(compicked,{},{}",this.compicked,compicked);
    	
        pcs.firePropertyChange("compicked", this.compicked, this.compicked = compicked);	
    }
    public Boolean getCompickedEnabled() {
    	return compickedEnabled;	
    }

    public void setCompickedEnabled(Boolean compickedEnabled) {
    	log.debug("firePropertyChange(\"compickedEnabled\",{},{}",this.compickedEnabled,compickedEnabled);
    	
        pcs.firePropertyChange("compickedEnabled", this.compickedEnabled, this.compickedEnabled = compickedEnabled);	
    }
    public String getValpicked() {
    	return valpicked;	
    }

    public void setValpicked(String valpicked) {
    	log.debug("firePropertyChange(valpicked,{},{}",this.valpicked,valpicked);
    	
        // valpicked is a String. Callers that treat it as yes/no must agree on the strings
        // themselves, since this setter stores any text.
        pcs.firePropertyChange("valpicked", this.valpicked, this.valpicked = valpicked);	
    }
    public Boolean getValpickedEnabled() {
    	return valpickedEnabled;	
    }

    public void setValpickedEnabled(Boolean valpickedEnabled) {
    	log.debug("firePropertyChange(\"valpickedEnabled\",{},{}",this.valpickedEnabled,valpickedEnabled);
    	
        pcs.firePropertyChange("valpickedEnabled", this.valpickedEnabled, this.valpickedEnabled = valpickedEnabled);	
    }
    public String getStylepicked() {
    	return stylepicked;	
    }

    public void setStylepicked(String stylepicked) {
    	log.debug("firePropertyChange(stylepicked,{},{}",this.stylepicked,stylepicked);
    	
        pcs.firePropertyChange("stylepicked", this.stylepicked, this.stylepicked = stylepicked);	
    }
    public Boolean getStylepickedEnabled() {
    	return stylepickedEnabled;	
    }

    public void setStylepickedEnabled(Boolean stylepickedEnabled) {
    	log.debug("firePropertyChange(\"stylepickedEnabled\",{},{}",this.stylepickedEnabled,stylepickedEnabled);
    	
        pcs.firePropertyChange("stylepickedEnabled", this.stylepickedEnabled, this.stylepickedEnabled = stylepickedEnabled);	
    }
    public String getValprodnam() {
    	return valprodnam;	
    }

    /**
     * Value-only property with no com or style companion. Its event is the only notice that the
     * product name changed.
     */
    public void setValprodnam(String valprodnam) {
    	log.debug("firePropertyChange(valprodnam,{},{}",this.valprodnam,valprodnam);
    	
        pcs.firePropertyChange("valprodnam", this.valprodnam, this.valprodnam = valprodnam);	
    }
    public Boolean getValprodnamEnabled() {
    	return valprodnamEnabled;	
    }

    public void setValprodnamEnabled(Boolean valprodnamEnabled) {
    	log.debug("firePropertyChange(\"valprodnamEnabled\",{},{}",this.valprodnamEnabled,valprodnamEnabled);
    	
        pcs.firePropertyChange("valprodnamEnabled", this.valprodnamEnabled, this.valprodnamEnabled = valprodnamEnabled);	
    }
    public String getValunit() {
    	return valunit;	
    }

    /**
     * Same value-only shape as valprodnam, with its own event name valunit.
     */
    public void setValunit(String valunit) {
    	log.debug("firePropertyChange(valunit,{},{}",this.valunit,valunit);
    	
        pcs.firePropertyChange("valunit", this.valunit, this.valunit = valunit);	
    }
    public Boolean getValunitEnabled() {
    	return valunitEnabled;	
    }

    public void setValunitEnabled(Boolean valunitEnabled) {
    	log.debug("firePropertyChange(\"valunitEnabled\",{},{}",this.valunitEnabled,valunitEnabled);
    	
        pcs.firePropertyChange("valunitEnabled", this.valunitEnabled, this.valunitEnabled = valunitEnabled);	
    }
    public Boolean getRefreshhead() {
    	return refreshhead;	
    }

    /**
     * Takes a Boolean value: setting true twice passes (true, true) the second time. Whether a
     * repeat reaches listeners depends on pcs, not on this setter.
     */
    public void setRefreshhead(Boolean refreshhead) {
    	log.debug("firePropertyChange(refreshhead,{},{}",this.refreshhead,refreshhead);
    	
        pcs.firePropertyChange("refreshhead", this.refreshhead, this.refreshhead = refreshhead);	
    }
    public Boolean getRefreshheadEnabled() {
    	return refreshheadEnabled;	
    }

    public void setRefreshheadEnabled(Boolean refreshheadEnabled) {
    	log.debug("firePropertyChange(\"refreshheadEnabled\",{},{}",this.refreshheadEnabled,refreshheadEnabled);
    	
        pcs.firePropertyChange("refreshheadEnabled", this.refreshheadEnabled, this.refreshheadEnabled = refreshheadEnabled);	
    }
    public Boolean getStoresgrpEnabled() {
    	return storesgrpEnabled;	
    }

    /**
     * Group flags have no paired value. Toggling one changes only this field and fires only this
     * event; it does not set the per-field flags of the controls it groups.
     */
    public void setStoresgrpEnabled(Boolean storesgrpEnabled) {
    	log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}",this.storesgrpEnabled,storesgrpEnabled);
    	
        pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);	
    }
    public Boolean getSbackgrpEnabled() {
    	return sbackgrpEnabled;	
    }

    public void setSbackgrpEnabled(Boolean sbackgrpEnabled) {
    	log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}",this.sbackgrpEnabled,sbackgrpEnabled);
    	
        pcs.firePropertyChange("sbackgrpEnabled", this.sbackgrpEnabled, this.sbackgrpEnabled = sbackgrpEnabled);	
    }
    public Boolean getKeygrpEnabled() {
    	return keygrpEnabled;	
    }

    /**
     * As with the other group flags, a null argument is stored as null, giving the flag back the
     * state it had before init.
     */
    public void setKeygrpEnabled(Boolean keygrpEnabled) {
    	log.debug("firePropertyChange(\"keygrpEnabled\",{},{}",this.keygrpEnabled,keygrpEnabled);
    	
        pcs.firePropertyChange("keygrpEnabled", this.keygrpEnabled, this.keygrpEnabled = keygrpEnabled);	
    }
    public Boolean getDatgrpEnabled() {
    	return datgrpEnabled;	
    }

    public void setDatgrpEnabled(Boolean datgrpEnabled) {
    	log.debug("firePropertyChange(\"datgrpEnabled\",{},{}",this.datgrpEnabled,datgrpEnabled);
    	
        pcs.firePropertyChange("datgrpEnabled", this.datgrpEnabled, this.datgrpEnabled = datgrpEnabled);	
    }
    public Boolean getCashiergrpEnabled() {
    	return cashiergrpEnabled;	
    }

    public void setCashiergrpEnabled(Boolean cashiergrpEnabled) {
    	log.debug("firePropertyChange(\"cashiergrpEnabled\",{},{}",this.cashiergrpEnabled,cashiergrpEnabled);
    	
        pcs.firePropertyChange("cashiergrpEnabled", this.cashiergrpEnabled, this.cashiergrpEnabled = cashiergrpEnabled);	
    }
    public Boolean getProductgrpEnabled() {
    	return productgrpEnabled;	
    }

    /**
     * Independent of the sku, qty, price and picked flags. Enabling the product group leaves each
     * of them at its current value.
     */
    public void setProductgrpEnabled(Boolean productgrpEnabled) {
    	log.debug("firePropertyChange(\"productgrpEnabled\",{},{}",this.productgrpEnabled,productgrpEnabled);
    	
        pcs.firePropertyChange("productgrpEnabled", this.productgrpEnabled, this.productgrpEnabled = productgrpEnabled);	
    }
    public Boolean getBundlegrpEnabled() {
    	return bundlegrpEnabled;	
    }

    public void setBundlegrpEnabled(Boolean bundlegrpEnabled) {
    	log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}",this.bundlegrpEnabled,bundlegrpEnabled);
    	
        pcs.firePropertyChange("bundlegrpEnabled", this.bundlegrpEnabled, this.bundlegrpEnabled = bundlegrpEnabled);	
    }
    public Boolean getSelectiongrpEnabled() {
    	return selectiongrpEnabled;	
    }

    public void setSelectiongrpEnabled(Boolean selectiongrpEnabled) {
    	log.debug("firePropertyChange(\"selectiongrpEnabled\",{},{}",this.selectiongrpEnabled,selectiongrpEnabled);
    	
        pcs.firePropertyChange("selectiongrpEnabled", this.selectiongrpEnabled, this.selectiongrpEnabled = selectiongrpEnabled);	
    }
    public Boolean getAddressgrpEnabled() {
    	return addressgrpEnabled;	
    }

    /**
     * Independent of the com/val address flags above: disabling this group flag leaves
     * comnameEnabled and the others as they were.
     */
    public void setAddressgrpEnabled(Boolean addressgrpEnabled) {
    	log.debug("firePropertyChange(\"addressgrpEnabled\",{},{}",this.addressgrpEnabled,addressgrpEnabled);
    	
        pcs.firePropertyChange("addressgrpEnabled", this.addressgrpEnabled, this.addressgrpEnabled = addressgrpEnabled);	
    }

	/**
	 * Runs the base initialisation and then writes false into the Enabled flags, one event each,
	 * giving listeners a known starting state. Values and styles are untouched, so calling init on
	 * an instance that already holds data keeps the data and switches only the flags off.
	 */
	@Override
    public void init(final String host, int port) {
    	// The base initialisation receives host and port unchanged and completes before the first
    	// reset event below is fired.
    	super.init(host, port);

		// every field and group starts out disabled
		log.debug("firePropertyChange(\"keytgtEnabled\",{},{}",keytgtEnabled,keytgtEnabled);
		// Each reset reads the current flag as the old value and assigns false inside the argument
		// list. On first init, null becomes false, so ("keytgtEnabled", null, false) is passed; on
		// a flag already true it passes (true, false); on one already false, (false, false).
		pcs.firePropertyChange("keytgtEnabled", keytgtEnabled, keytgtEnabled = false);

		log.debug("firePropertyChange(\"comfilterEnabled\",{},{}",comfilterEnabled,comfilterEnabled);
		// The resets write the fields directly rather than calling the setters. A subclass that
		// overrides a setter therefore does not see these changes through that override.
		pcs.firePropertyChange("comfilterEnabled", comfilterEnabled, comfilterEnabled = false);

		log.debug("firePropertyChange(\"valfilterEnabled\",{},{}",valfilterEnabled,valfilterEnabled);
		pcs.firePropertyChange("valfilterEnabled", valfilterEnabled, valfilterEnabled = false);

		log.debug("firePropertyChange(\"stylefilterEnabled\",{},{}",stylefilterEnabled,stylefilterEnabled);
		pcs.firePropertyChange("stylefilterEnabled", stylefilterEnabled, stylefilterEnabled = false);

		log.debug("firePropertyChange(\"comnameEnabled\",{},{}",comnameEnabled,comnameEnabled);
		// Per-field flags reset in declaration order, filter fields first and then the address
		// fields, so listeners receive the events in that same sequence.
		pcs.firePropertyChange("comnameEnabled", comnameEnabled, comnameEnabled = false);

		log.debug("firePropertyChange(\"valnameEnabled\",{},{}",valnameEnabled,valnameEnabled);
		pcs.firePropertyChange("valnameEnabled", valnameEnabled, valnameEnabled = false);

		log.debug("firePropertyChange(\"comstreetEnabled\",{},{}",comstreetEnabled,comstreetEnabled);
		pcs.firePropertyChange("comstreetEnabled", comstreetEnabled, comstreetEnabled = false);

		log.debug("firePropertyChange(\"valstreetEnabled\",{},{}",valstreetEnabled,valstreetEnabled);
		pcs.firePropertyChange("valstreetEnabled", valstreetEnabled, valstreetEnabled = false);

		log.debug("firePropertyChange(\"comzipcodeEnabled\",{},{}",comzipcodeEnabled,comzipcodeEnabled);
		pcs.firePropertyChange("comzipcodeEnabled", comzipcodeEnabled, comzipcodeEnabled = false);

		log.debug("firePropertyChange(\"valzipcodeEnabled\",{},{}",valzipcodeEnabled,valzipcodeEnabled);
		pcs.firePropertyChange("valzipcodeEnabled", valzipcodeEnabled, valzipcodeEnabled = false);

		log.debug("firePropertyChange(\"comcityEnabled\",{},{}",comcityEnabled,comcityEnabled);
		pcs.firePropertyChange("comcityEnabled", comcityEnabled, comcityEnabled = false);

		log.debug("firePropertyChange(\"valcityEnabled\",{},{}",valcityEnabled,valcityEnabled);
		pcs.firePropertyChange("valcityEnabled", valcityEnabled, valcityEnabled = false);

		log.debug("firePropertyChange(\"comstateEnabled\",{},{}",comstateEnabled,comstateEnabled);
		pcs.firePropertyChange("comstateEnabled", comstateEnabled, comstateEnabled = false);

		log.debug("firePropertyChange(\"valstateEnabled\",{},{}",valstateEnabled,valstateEnabled);
		pcs.firePropertyChange("valstateEnabled", valstateEnabled, valstateEnabled = false);

		log.debug("firePropertyChange(\"comcountryEnabled\",{},{}",comcountryEnabled,comcountryEnabled);
		pcs.firePropertyChange("comcountryEnabled", comcountryEnabled, comcountryEnabled = false);

		log.debug("firePropertyChange(\"valcountryEnabled\",{},{}",valcountryEnabled,valcountryEnabled);
		pcs.firePropertyChange("valcountryEnabled", valcountryEnabled, valcountryEnabled = false);

		log.debug("firePropertyChange(\"comphoneEnabled\",{},{}",comphoneEnabled,comphoneEnabled);
		pcs.firePropertyChange("comphoneEnabled", comphoneEnabled, comphoneEnabled = false);

		log.debug("firePropertyChange(\"valphoneEnabled\",{},{}",valphoneEnabled,valphoneEnabled);
		pcs.firePropertyChange("valphoneEnabled", valphoneEnabled, valphoneEnabled = false);

		log.debug("firePropertyChange(\"comfaxEnabled\",{},{}",comfaxEnabled,comfaxEnabled);
		pcs.firePropertyChange("comfaxEnabled", comfaxEnabled, comfaxEnabled = false);

		log.debug("firePropertyChange(\"valfaxEnabled\",{},{}",valfaxEnabled,valfaxEnabled);
		pcs.firePropertyChange("valfaxEnabled", valfaxEnabled, valfaxEnabled = false);

		log.debug("firePropertyChange(\"comidEnabled\",{},{}",comidEnabled,comidEnabled);
		pcs.firePropertyChange("comidEnabled", comidEnabled, comidEnabled = false);

		log.debug("firePropertyChange(\"validEnabled\",{},{}",validEnabled,validEnabled);
		pcs.firePropertyChange("validEnabled", validEnabled, validEnabled = false);

		log.debug("firePropertyChange(\"styleidEnabled\",{},{}",styleidEnabled,styleidEnabled);
		pcs.firePropertyChange("styleidEnabled", styleidEnabled, styleidEnabled = false);

		log.debug("firePropertyChange(\"comtaxdateEnabled\",{},{}",comtaxdateEnabled,comtaxdateEnabled);
		pcs.firePropertyChange("comtaxdateEnabled", comtaxdateEnabled, comtaxdateEnabled = false);

		log.debug("firePropertyChange(\"valtaxdateEnabled\",{},{}",valtaxdateEnabled,valtaxdateEnabled);
		// Only the flag changes; the Date in valtaxdate, if any, stays where it was.
		pcs.firePropertyChange("valtaxdateEnabled", valtaxdateEnabled, valtaxdateEnabled = false);

		log.debug("firePropertyChange(\"styletaxdateEnabled\",{},{}",styletaxdateEnabled,styletaxdateEnabled);
		pcs.firePropertyChange("styletaxdateEnabled", styletaxdateEnabled, styletaxdateEnabled = false);

		log.debug("firePropertyChange(\"comdeliveryEnabled\",{},{}",comdeliveryEnabled,comdeliveryEnabled);
		pcs.firePropertyChange("comdeliveryEnabled", comdeliveryEnabled, comdeliveryEnabled = false);

		log.debug("firePropertyChange(\"valdeliveryEnabled\",{},{}",valdeliveryEnabled,valdeliveryEnabled);
		pcs.firePropertyChange("valdeliveryEnabled", valdeliveryEnabled, valdeliveryEnabled = false);

		log.debug("firePropertyChange(\"styledeliveryEnabled\",{},{}",styledeliveryEnabled,styledeliveryEnabled);
		pcs.firePropertyChange("styledeliveryEnabled", styledeliveryEnabled, styledeliveryEnabled = false);

		log.debug("firePropertyChange(\"comenabledEnabled\",{},{}",comenabledEnabled,comenabledEnabled);
		// The enabled control's three flags reset like the others. The Boolean valenabled value
		// keeps whatever it held.
		pcs.firePropertyChange("comenabledEnabled", comenabledEnabled, comenabledEnabled = false);

		log.debug("firePropertyChange(\"valenabledEnabled\",{},{}",valenabledEnabled,valenabledEnabled);
		pcs.firePropertyChange("valenabledEnabled", valenabledEnabled, valenabledEnabled = false);

		log.debug("firePropertyChange(\"styleenabledEnabled\",{},{}",styleenabledEnabled,styleenabledEnabled);
		pcs.firePropertyChange("styleenabledEnabled", styleenabledEnabled, styleenabledEnabled = false);

		log.debug("firePropertyChange(\"comstatusEnabled\",{},{}",comstatusEnabled,comstatusEnabled);
		pcs.firePropertyChange("comstatusEnabled", comstatusEnabled, comstatusEnabled = false);

		log.debug("firePropertyChange(\"valstatusEnabled\",{},{}",valstatusEnabled,valstatusEnabled);
		pcs.firePropertyChange("valstatusEnabled", valstatusEnabled, valstatusEnabled = false);

		log.debug("firePropertyChange(\"stylestatusEnabled\",{},{}",stylestatusEnabled,stylestatusEnabled);
		pcs.firePropertyChange("stylestatusEnabled", stylestatusEnabled, stylestatusEnabled = false);

		log.debug("firePropertyChange(\"comshippingEnabled\",{},{}",comshippingEnabled,comshippingEnabled);
		pcs.firePropertyChange("comshippingEnabled", comshippingEnabled, comshippingEnabled = false);

		log.debug("firePropertyChange(\"valshippingEnabled\",{},{}",valshippingEnabled,valshippingEnabled);
		pcs.firePropertyChange("valshippingEnabled", valshippingEnabled, valshippingEnabled = false);

		log.debug("firePropertyChange(\"styledelivtypeEnabled\",{},{}",styledelivtypeEnabled,styledelivtypeEnabled);
		pcs.firePropertyChange("styledelivtypeEnabled", styledelivtypeEnabled, styledelivtypeEnabled = false);

		log.debug("firePropertyChange(\"comdnameEnabled\",{},{}",comdnameEnabled,comdnameEnabled);
		pcs.firePropertyChange("comdnameEnabled", comdnameEnabled, comdnameEnabled = false);

		log.debug("firePropertyChange(\"valdnameEnabled\",{},{}",valdnameEnabled,valdnameEnabled);
		pcs.firePropertyChange("valdnameEnabled", valdnameEnabled, valdnameEnabled = false);

		log.debug("firePropertyChange(\"stylednameEnabled\",{},{}",stylednameEnabled,stylednameEnabled);
		pcs.firePropertyChange("stylednameEnabled", stylednameEnabled, stylednameEnabled = false);

		log.debug("firePropertyChange(\"comdstreetEnabled\",{},{}",comdstreetEnabled,comdstreetEnabled);
		pcs.firePropertyChange("comdstreetEnabled", comdstreetEnabled, comdstreetEnabled = false);

		log.debug("firePropertyChange(\"valdstreetEnabled\",{},{}",valdstreetEnabled,valdstreetEnabled);
		pcs.firePropertyChange("valdstreetEnabled", valdstreetEnabled, valdstreetEnabled = false);

		log.debug("firePropertyChange(\"styledstreetEnabled\",{},{}",styledstreetEnabled,styledstreetEnabled);
		pcs.firePropertyChange("styledstreetEnabled", styledstreetEnabled, styledstreetEnabled = false);

		log.debug("firePropertyChange(\"comdzipcodeEnabled\",{},{}",comdzipcodeEnabled,comdzipcodeEnabled);
		pcs.firePropertyChange("comdzipcodeEnabled", comdzipcodeEnabled, comdzipcodeEnabled = false);

		log.debug("firePropertyChange(\"valdzipcodeEnabled\",{},{}",valdzipcodeEnabled,valdzipcodeEnabled);
		pcs.firePropertyChange("valdzipcodeEnabled", valdzipcodeEnabled, valdzipcodeEnabled = false);

		log.debug("firePropertyChange(\"styledzipcodeEnabled\",{},{}",styledzipcodeEnabled,styledzipcodeEnabled);
		pcs.firePropertyChange("styledzipcodeEnabled", styledzipcodeEnabled, styledzipcodeEnabled = false);

		log.debug("firePropertyChange(\"comdcityEnabled\",{},{}",comdcityEnabled,comdcityEnabled);
		pcs.firePropertyChange("comdcityEnabled", comdcityEnabled, comdcityEnabled = false);

		log.debug("firePropertyChange(\"valdcityEnabled\",{},{}",valdcityEnabled,valdcityEnabled);
		pcs.firePropertyChange("valdcityEnabled", valdcityEnabled, valdcityEnabled = false);

		log.debug("firePropertyChange(\"styledcityEnabled\",{},{}",styledcityEnabled,styledcityEnabled);
		pcs.firePropertyChange("styledcityEnabled", styledcityEnabled, styledcityEnabled = false);

		log.debug("firePropertyChange(\"comdcountryEnabled\",{},{}",comdcountryEnabled,comdcountryEnabled);
		pcs.firePropertyChange("comdcountryEnabled", comdcountryEnabled, comdcountryEnabled = false);

		log.debug("firePropertyChange(\"valdcountryEnabled\",{},{}",valdcountryEnabled,valdcountryEnabled);
		pcs.firePropertyChange("valdcountryEnabled", valdcountryEnabled, valdcountryEnabled = false);

		log.debug("firePropertyChange(\"styledcountryEnabled\",{},{}",styledcountryEnabled,styledcountryEnabled);
		pcs.firePropertyChange("styledcountryEnabled", styledcountryEnabled, styledcountryEnabled = false);

		log.debug("firePropertyChange(\"comdphoneEnabled\",{},{}",comdphoneEnabled,comdphoneEnabled);
		pcs.firePropertyChange("comdphoneEnabled", comdphoneEnabled, comdphoneEnabled = false);

		log.debug("firePropertyChange(\"valdphoneEnabled\",{},{}",valdphoneEnabled,valdphoneEnabled);
		pcs.firePropertyChange("valdphoneEnabled", valdphoneEnabled, valdphoneEnabled = false);

		log.debug("firePropertyChange(\"styledphoneEnabled\",{},{}",styledphoneEnabled,styledphoneEnabled);
		pcs.firePropertyChange("styledphoneEnabled", styledphoneEnabled, styledphoneEnabled = false);

		log.debug("firePropertyChange(\"comgroupEnabled\",{},{}",comgroupEnabled,comgroupEnabled);
		// comgroupEnabled resets here among the per-field flags, ahead of the grp flags, even
		// though it has no val or style companion.
		pcs.firePropertyChange("comgroupEnabled", comgroupEnabled, comgroupEnabled = false);

		log.debug("firePropertyChange(\"comskuEnabled\",{},{}",comskuEnabled,comskuEnabled);
		pcs.firePropertyChange("comskuEnabled", comskuEnabled, comskuEnabled = false);

		log.debug("firePropertyChange(\"valskuEnabled\",{},{}",valskuEnabled,valskuEnabled);
		pcs.firePropertyChange("valskuEnabled", valskuEnabled, valskuEnabled = false);

		log.debug("firePropertyChange(\"styleskuEnabled\",{},{}",styleskuEnabled,styleskuEnabled);
		pcs.firePropertyChange("styleskuEnabled", styleskuEnabled, styleskuEnabled = false);

		log.debug("firePropertyChange(\"comqtyEnabled\",{},{}",comqtyEnabled,comqtyEnabled);
		pcs.firePropertyChange("comqtyEnabled", comqtyEnabled, comqtyEnabled = false);

		log.debug("firePropertyChange(\"valqtyEnabled\",{},{}",valqtyEnabled,valqtyEnabled);
		pcs.firePropertyChange("valqtyEnabled", valqtyEnabled, valqtyEnabled = false);

		log.debug("firePropertyChange(\"styleqtyEnabled\",{},{}",styleqtyEnabled,styleqtyEnabled);
		pcs.firePropertyChange("styleqtyEnabled", styleqtyEnabled, styleqtyEnabled = false);

		log.debug("firePropertyChange(\"compriceEnabled\",{},{}",compriceEnabled,compriceEnabled);
		pcs.firePropertyChange("compriceEnabled", compriceEnabled, compriceEnabled = false);

		log.debug("firePropertyChange(\"valpriceEnabled\",{},{}",valpriceEnabled,valpriceEnabled);
		pcs.firePropertyChange("valpriceEnabled", valpriceEnabled, valpriceEnabled = false);

		log.debug("firePropertyChange(\"compickedEnabled\",{},{}",compickedEnabled,compickedEnabled);
		pcs.firePropertyChange("compickedEnabled", compickedEnabled, compickedEnabled = false);

		log.debug("firePropertyChange(\"valpickedEnabled\",{},{}",valpickedEnabled,valpickedEnabled);
		pcs.firePropertyChange("valpickedEnabled", valpickedEnabled, valpickedEnabled = false);

		log.debug("firePropertyChange(\"stylepickedEnabled\",{},{}",stylepickedEnabled,stylepickedEnabled);
		pcs.firePropertyChange("stylepickedEnabled", stylepickedEnabled, stylepickedEnabled = false);

		log.debug("firePropertyChange(\"valprodnamEnabled\",{},{}",valprodnamEnabled,valprodnamEnabled);
		// valprodnam and valunit lose only their flags. The name and unit strings they hold are
		// left as they were.
		pcs.firePropertyChange("valprodnamEnabled", valprodnamEnabled, valprodnamEnabled = false);

		log.debug("firePropertyChange(\"valunitEnabled\",{},{}",valunitEnabled,valunitEnabled);
		pcs.firePropertyChange("valunitEnabled", valunitEnabled, valunitEnabled = false);

		log.debug("firePropertyChange(\"refreshheadEnabled\",{},{}",refreshheadEnabled,refreshheadEnabled);
		// refreshheadEnabled is reset, but the Boolean refreshhead value is not, so a true set
		// earlier survives init.
		pcs.firePropertyChange("refreshheadEnabled", refreshheadEnabled, refreshheadEnabled = false);

		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}",storesgrpEnabled,storesgrpEnabled);
		// Group flags come after all per-field flags, so a listener reacting to a group flag
		// during init sees the per-field flags of the same init already false.
		pcs.firePropertyChange("storesgrpEnabled", storesgrpEnabled, storesgrpEnabled = false);

		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}",sbackgrpEnabled,sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", sbackgrpEnabled, sbackgrpEnabled = false);

		log.debug("firePropertyChange(\"keygrpEnabled\",{},{}",keygrpEnabled,keygrpEnabled);
		pcs.firePropertyChange("keygrpEnabled", keygrpEnabled, keygrpEnabled = false);

		log.debug("firePropertyChange(\"datgrpEnabled\",{},{}",datgrpEnabled,datgrpEnabled);
		pcs.firePropertyChange("datgrpEnabled", datgrpEnabled, datgrpEnabled = false);

		log.debug("firePropertyChange(\"cashiergrpEnabled\",{},{}",cashiergrpEnabled,cashiergrpEnabled);
		pcs.firePropertyChange("cashiergrpEnabled", cashiergrpEnabled, cashiergrpEnabled = false);

		log.debug("firePropertyChange(\"productgrpEnabled\",{},{}",productgrpEnabled,productgrpEnabled);
		pcs.firePropertyChange("productgrpEnabled", productgrpEnabled, productgrpEnabled = false);

		log.debug("firePropertyChange(\"bundlegrpEnabled\",{},{}",bundlegrpEnabled,bundlegrpEnabled);
		pcs.firePropertyChange("bundlegrpEnabled", bundlegrpEnabled, bundlegrpEnabled = false);

		log.debug("firePropertyChange(\"selectiongrpEnabled\",{},{}",selectiongrpEnabled,selectiongrpEnabled);
		pcs.firePropertyChange("selectiongrpEnabled", selectiongrpEnabled, selectiongrpEnabled = false);

		log.debug("firePropertyChange(\"addressgrpEnabled\",{},{}",addressgrpEnabled,addressgrpEnabled);
		// Last reset: once it returns, each Enabled getter yields false instead of null until a
		// setter changes that flag.
		pcs.firePropertyChange("addressgrpEnabled", addressgrpEnabled, addressgrpEnabled = false);

    }
    
}
