package net.pelnono.app.bdi.ex.webservice.entities;

/**
 * Interface defining the Entries in object BID_xx for DESERIALIZATION
 */
public interface BIDBaseEntry {

}
