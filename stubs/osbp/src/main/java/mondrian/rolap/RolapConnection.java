/*
 * Stand-in for Mondrian's connection to its OLAP engine (the Mondrian engine isn't served by a
 * registry): the type the cube datamarts hold; no OLAP engine is run here, so none is ever opened.
 */
package mondrian.rolap;

public class RolapConnection {

	/**
	 * Does nothing here, unlike Mondrian's close.
	 */
	public void close() {
	}
}
