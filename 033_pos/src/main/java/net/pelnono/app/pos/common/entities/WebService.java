/*
 * Maps one WEB_SERVICE table row holding connection settings: name, host, port, service, two
 * separator forms, accessibility flag, character set, method and credentials. Public getters and
 * setters first refuse to run on a disposed object, then delegate to per-attribute
 * _persistence_get_/_persistence_set_ accessors. Those accessors check the attribute is fetched
 * and report the old and new value for change tracking before storing. The name-keyed
 * _persistence_get/_persistence_set read and write the raw fields directly and pass unknown names
 * to the superclass. Before each insert or update, computeAttributes derives the char separater
 * from the string seprater.
 */
package net.pelnono.app.pos.common.entities;

import com.google.common.base.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Entity with an index named WEB_SERVICEI1 on the NAME column, so lookups by name can use it; the
 * identifier and dispose state come from BaseUUID.
 */
@Entity
@Table(name = "WEB_SERVICE", indexes = { @Index(name = "WEB_SERVICEI1", columnList = "NAME") })
@SuppressWarnings("all")
public class WebService extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
    PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
  // Rank-0 domain key, the value that identifies the record in domain terms.
  @DomainKey(rank = 0)
  @Column(name = "NAME")
  private String name;
  
  @Column(name = "HOST")
  private String host;
  
  @Column(name = "PORT")
  private int port;
  
  @Column(name = "SERVICE")
  private String service;
  
  // Derived field: computeAttributes overwrites it from seprater before every persist and update,
  // so a value set directly through setSeparater does not survive a save.
  @Column(name = "SEPARATER")
  private char separater;
  
  // Source text for separater; only its first character is used, and null or empty means a space.
  @Column(name = "SEPRATER")
  private String seprater;
  
  // Stored as an int with no range check here; it defaults to 0, like port, when never set.
  @Column(name = "ACCESIBLE")
  private int accesible;
  
	@Column(name = "CHAR_SET")
	private String char_set;

	@Column(name = "METHOD")
	private String method;

	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "USERNAME")
	private String username;

  static final long serialVersionUID = -3905382017201916289L;
  
  // No-argument constructor for JPA to instantiate rows when loading them.
  public WebService() {
  }
  
  // Guard run first by every public getter and setter; its message includes this object's
  // toString().
  private void checkDisposed() {
    if (this.isDisposed()) {
      throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
    }
  }
  
  // Idempotent: a second call returns early, so the superclass dispose runs only once.
  @Dispose
  public void dispose() {
    if (this.isDisposed()) {
      return;
    }
    super.dispose();
  }
  
  // Each public accessor pair follows the same order, disposed check and then the tracked
  // accessor, so no fetch check or change event happens on a disposed object.
  public String getName() {
    this.checkDisposed();
    return this._persistence_get_name();
  }
  
  public void setName(final String name) {
    this.checkDisposed();
    this._persistence_set_name(name);
  }
  
  public String getHost() {
    this.checkDisposed();
    return this._persistence_get_host();
  }
  
  public void setHost(final String host) {
    this.checkDisposed();
    this._persistence_set_host(host);
  }
  
  public int getPort() {
    this.checkDisposed();
    return this._persistence_get_port();
  }
  
  public void setPort(final int port) {
    this.checkDisposed();
    this._persistence_set_port(port);
  }
  
  public String getService() {
    this.checkDisposed();
    return this._persistence_get_service();
  }
  
  public void setService(final String service) {
    this.checkDisposed();
    this._persistence_set_service(service);
  }
  
  public char getSeparater() {
    this.checkDisposed();
    return this._persistence_get_separater();
  }
  
  public void setSeparater(final char separater) {
    this.checkDisposed();
    this._persistence_set_separater(separater);
  }
  
  public String getSeprater() {
    this.checkDisposed();
    return this._persistence_get_seprater();
  }
  
  public void setSeprater(final String seprater) {
    this.checkDisposed();
    this._persistence_set_seprater(seprater);
  }
  
  public int getAccesible() {
    this.checkDisposed();
    return this._persistence_get_accesible();
  }
  
  public void setAccesible(final int accesible) {
    this.checkDisposed();
    this._persistence_set_accesible(accesible);
  }
  
  // Lifecycle callback before insert and update; it uses the tracked accessors directly, skipping
  // checkDisposed, so the change to separater is recorded.
  @PreUpdate
  @PrePersist
  public void computeAttributes() {
    // _or ends up true when seprater is null or empty; the null test comes first because calling
    // equals on null would throw.
    boolean _or = false;
    boolean _equals = Objects.equal(this._persistence_get_seprater(), null);
    if (_equals) {
      _or = true;
    } else {
      boolean _equals_1 = this._persistence_get_seprater().equals("");
      _or = _equals_1;
    }
    if (_or) {
      // Fallback for a missing separator, e.g. seprater null or "" gives separater ' '.
      this._persistence_set_separater(' ');
    } else {
      // Takes the first character, index 0: seprater ";" gives ';', and "||" gives '|', with the
      // rest ignored.
      this._persistence_set_separater(this._persistence_get_seprater().charAt(Integer.parseInt("0")));
    }
  }
  
	public String getChar_set() {
		checkDisposed();
		return _persistence_get_char_set();
	}

	public void setChar_set(final String char_set) {
		checkDisposed();
		_persistence_set_char_set(char_set);
	}

	public String getMethod() {
		checkDisposed();
		return _persistence_get_method();
	}

	public void setMethod(final String method) {
		checkDisposed();
		_persistence_set_method(method);
	}

	// Returns the stored value as is; no transformation happens in this class.
	public String getPassword() {
		checkDisposed();
		return _persistence_get_password();
	}

	public void setPassword(final String password) {
		checkDisposed();
		_persistence_set_password(password);
	}

	public String getUsername() {
		checkDisposed();
		return _persistence_get_username();
	}

	public void setUsername(final String username) {
		checkDisposed();
		_persistence_set_username(username);
	}

  // Remove callback with no work to do; deletion proceeds unchanged.
  @PreRemove
  protected void preRemove() {
  }
  
  // Clears the listener, fetch group, session and primary key on the copy, so a clone does not
  // carry over the source's tracking or identity references.
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }
  
  /**
   * Called on mapped superclasses in the path, instantiates the mapped superclass with correct inheritance.
   */
  public Object _persistence_new(PersistenceObject source) {
    // Creates a WebService, not the superclass type, so copies made through the superclass keep
    // this concrete class.
    return new WebService(source);
  }
  
  /**
   * Constructor used for mapped superclass inheritance.
   */
  public WebService(PersistenceObject source) {
		super(source);
  }
  
  /**
   * Template method to get basic field values.
   */
  public Object _persistence_get(String attribute) {
		// Attribute names are compared with ==, by reference, so callers must pass the same
		// interned String constants (such as literals); an equal but distinct String falls through
		// to the superclass. Fields are read without fetch checks, and primitives are boxed.
		if (attribute == "port"){
			return Integer.valueOf(this.port);
		}
		if (attribute == "service"){
			return this.service;
		}
		if (attribute == "separater"){
			return Character.valueOf(this.separater);
		}
		if (attribute == "name"){
			return this.name;
		}
		if (attribute == "host"){
			return this.host;
		}
		if (attribute == "seprater"){
			return this.seprater;
		}
		if (attribute == "accesible"){
			return Integer.valueOf(this.accesible);
		}
		if (attribute == "char_set") {
			return char_set;
		}
		if (attribute == "method") {
			return method;
		}
		if (attribute == "password") {
			return password;
		}
		if (attribute == "username") {
			return username;
		}
	    return super._persistence_get(attribute);
  }
  
  /**
   * Template method to set basic field values.
   */
  public void _persistence_set(String attribute, Object value) {
		// Same reference match as _persistence_get. The value is cast to the field's type, so for
		// port, separater and accesible a null throws NullPointerException on unboxing and a wrong
		// type throws ClassCastException. No change event is raised here.
		if (attribute == "port") {
			this.port = (int) value;
			return;
		}
		if (attribute == "service") {
			this.service = (java.lang.String) value;
			return;
		}
		if (attribute == "separater") {
			this.separater = (char) value;
			return;
		}
		if (attribute == "name") {
			this.name = (java.lang.String) value;
			return;
		}
		if (attribute == "host") {
			this.host = (java.lang.String) value;
			return;
		}
		if (attribute == "seprater") {
			this.seprater = (java.lang.String) value;
			return;
		}
		if (attribute == "accesible") {
			this.accesible = (int) value;
			return;
		}
		if (attribute == "char_set") {
			char_set = (String) value;
			return;
		}
		if (attribute == "method") {
			method = (String) value;
			return;
		}
		if (attribute == "password") {
			password = (String) value;
			return;
		}
		if (attribute == "username") {
			username = (String) value;
			return;
		}
		super._persistence_set(attribute, value);
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public int _persistence_get_port() {
    // Checks the attribute is loaded before reading, so a lazily fetched row can load it first.
    this._persistence_checkFetched("port");
    return this.port;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public void _persistence_set_port(int port) {
    // The fetch check runs before the change event, and the event gets the old value before the
    // assignment; reversing the order would report the new value as both old and new.
    this._persistence_checkFetchedForSet("port");
    // Primitives are boxed because the change event takes objects.
    this._persistence_propertyChange("port", new Integer(this.port), new Integer(port));
    this.port = (int)port;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public String _persistence_get_service() {
    this._persistence_checkFetched("service");
    return this.service;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public void _persistence_set_service(String service) {
    this._persistence_checkFetchedForSet("service");
    this._persistence_propertyChange("service", this.service, service);
    this.service = (String)service;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public char _persistence_get_separater() {
    this._persistence_checkFetched("separater");
    return this.separater;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public void _persistence_set_separater(char separater) {
    this._persistence_checkFetchedForSet("separater");
    // Reached during computeAttributes, so every persist or update reports a separater change
    // event whenever the derived value differs.
    this._persistence_propertyChange("separater", new Character(this.separater), new Character(separater));
    this.separater = (char)separater;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public String _persistence_get_name() {
    this._persistence_checkFetched("name");
    return this.name;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public void _persistence_set_name(String name) {
    this._persistence_checkFetchedForSet("name");
    this._persistence_propertyChange("name", this.name, name);
    this.name = (String)name;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public String _persistence_get_host() {
    this._persistence_checkFetched("host");
    return this.host;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public void _persistence_set_host(String host) {
    this._persistence_checkFetchedForSet("host");
    this._persistence_propertyChange("host", this.host, host);
    this.host = (String)host;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public String _persistence_get_seprater() {
    this._persistence_checkFetched("seprater");
    return this.seprater;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public void _persistence_set_seprater(String seprater) {
    this._persistence_checkFetchedForSet("seprater");
    this._persistence_propertyChange("seprater", this.seprater, seprater);
    this.seprater = (String)seprater;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public int _persistence_get_accesible() {
    this._persistence_checkFetched("accesible");
    return this.accesible;
  }
  
  /**
   * Required PersistenceWeaved interface method.
   */
  public void _persistence_set_accesible(int accesible) {
    this._persistence_checkFetchedForSet("accesible");
    this._persistence_propertyChange("accesible", new Integer(this.accesible), new Integer(accesible));
    this.accesible = (int)accesible;
  }

	// Same check-then-read pattern as the other tracked getters.
	public String _persistence_get_char_set() {
		_persistence_checkFetched("char_set");
		return char_set;
	}

	// Same order as the other tracked setters: fetch check, change event with the old value, then
	// assignment.
	public void _persistence_set_char_set(String char_set) {
		_persistence_checkFetchedForSet("char_set");
		_persistence_propertyChange("char_set", this.char_set, char_set);
		this.char_set = char_set;
	}

	public String _persistence_get_method() {
		_persistence_checkFetched("method");
		return method;
	}

	public void _persistence_set_method(String method) {
		_persistence_checkFetchedForSet("method");
		_persistence_propertyChange("method", this.method, method);
		this.method = method;
	}

	public String _persistence_get_password() {
		_persistence_checkFetched("password");
		return password;
	}

	public void _persistence_set_password(String password) {
		_persistence_checkFetchedForSet("password");
		_persistence_propertyChange("password", this.password, password);
		this.password = password;
	}

	public String _persistence_get_username() {
		_persistence_checkFetched("username");
		return username;
	}

	// The last tracked setter follows the same order; the field is assigned only after the event,
	// so listeners see the prior username as the old value.
	public void _persistence_set_username(String username) {
		_persistence_checkFetchedForSet("username");
		_persistence_propertyChange("username", this.username, username);
		this.username = username;
	}
}
