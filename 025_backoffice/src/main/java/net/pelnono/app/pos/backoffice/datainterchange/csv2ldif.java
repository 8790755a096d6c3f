/*
 * Converts CSV files to LDIF text printed on standard output. convert reads a file line by line:
 * an @ line sets the dn attribute, its parent path and objectClass values; blank and # lines are
 * skipped; the first data line supplies attribute names; each later line becomes one entry.
 * getValues splits a line into quoted fields, and printEntry appends attribute lines to the shared
 * static entry buffer.
 */
package net.pelnono.app.pos.backoffice.datainterchange;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class csv2ldif {

	final public static char DELIM = ',';
	final public static char ENC = '\"';
	final public static String CSIGN = "#";
	final public static String CONF = "@";
	final public static String LINEBREAK= "\n ";

	public static void printUsage() {
		System.out.println("Convert files from csv to ldif");
		System.out.println("");
		System.out.println("Usage: Just give the csv files as arguments");
	}	
	
	public static String dn_path;
	public static String dn_id;
	public static StringBuffer entry;
	public static String preamble="";
	

	/**
	 * When the attribute equals dn_id, the dn line and preamble go in front of what is collected:
	 * with dn_id uid, path ou=people and class person, fields cn Ann then uid ann give dn:
	 * uid=ann, ou=people, objectClass: person, cn: Ann, uid: ann.
	 */
	public static void printEntry(String d, String v) {
		if (d==null || v==null) return;
		entry.append(d);
		entry.append(": ");
		entry.append(v);
		entry.append("\n");
		if (d.equals(dn_id)) {
			String tmp="dn: "+dn_id+"="+v+", "+dn_path+"\n"+preamble+entry.toString();
			entry=new StringBuffer(tmp);
		}

	}

	/**
	 * Every field must be quoted or empty, and a line not starting with a quote returns null. A
	 * value ends at the next quote, so "a",,"b" yields a, null, b; an empty quoted value also
	 * yields null.
	 */
	public static String[] getValues(String line) {
		int elems=0;
		char[] c=line.toCharArray();
		if (c[0]!=ENC || c[0]==DELIM) return null;
		for (int i = 0; i < c.length; i++) {
			if (c[i]==DELIM) {
				elems++;
				continue;
			}
			int a=1;
			while (a<c.length-i && c[a+i]!=ENC) a++;
			i=i+a+1;
			elems++;
		}
		String[] val = new String[elems];

		// Parse values
		elems=0;
		for (int i = 0; i < c.length; i++) {
			if (c[i]==DELIM) {
				val[elems]=null;
				elems++;
				continue;
			}
			int a=1;
			while (a<c.length-i && c[a+i]!=ENC) a++;
			char[] tmp = new char[a+1];
			System.arraycopy(c, i, tmp, 0, a+1);
			String s=new String(tmp);
			s=s.substring(1);
			s=s.substring(0, s.length()-1);
			if (s.equals("")) val[elems]=null;
			else val[elems]=s;
			i=i+a+1;
			elems++;
		}
		return val;
	}

	public static boolean multiRecord(String l) {
		char[] c=l.toCharArray();
		int count=0;
		for (int i = 0; i < c.length; i++) {
			if (c[i]==ENC) count ++;
		}
		// If count is odd, assume multi-line-record!
		if ((count%2) > 0) return true;
		return false;
	}

	public static void convert(String fname) {
		int lc=0;
		try {
			BufferedReader in = new BufferedReader(new FileReader(fname));
			String line;
			String[] val;
			String[] desc=null;
			System.out.println("### Entry from file: "+fname);
			while ((line = in.readLine()) != null) {
				lc++;
				entry=new StringBuffer();
				if (line.startsWith(CONF)) {
					preamble="";
					StringTokenizer st=new StringTokenizer(line, CONF);
					dn_id=st.nextToken();
					dn_path=st.nextToken();
					while (st.hasMoreTokens()) {
						preamble=preamble+"objectClass: "+st.nextToken()+"\n";
					}
					line="";
				}
				if (line.equals("")) continue;
				if (line.startsWith(CSIGN)) continue;
				String next;
				while (multiRecord(line) && (next = in.readLine()) != null) line=line+LINEBREAK+next;
				if (desc==null) desc=getValues(line);
				else {
					val=getValues(line);
					if (val==null) continue;
					for (int i = 0; i < val.length; i++) {
						try {
							printEntry(desc[i], val[i]);
						} catch (ArrayIndexOutOfBoundsException e) {
							printEntry("# Field"+i, val[i]);
						}
					}
					System.out.println(entry.toString());
				}
			}
			in.close();
		} catch (IOException e) {
			System.err.println("### Error reading file: "+fname);
		} catch (Exception e) {
			System.err.println("### Program Error (line "+lc+"): ");
			e.printStackTrace(System.err);
		}
	}

}
