/*
 * Three kinds of SQL data change: insert, update or delete.
 */
package net.pelnono.app.se.module;

enum SQLChangeMode {
	SQL_INSERT,
	SQL_UPDATE,
	SQL_DELETE;
}
