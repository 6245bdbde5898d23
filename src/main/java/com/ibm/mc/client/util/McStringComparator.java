/*
 * Orders strings ignoring case and breaks ties by case-sensitive order, so strings that differ
 * only in case still get a fixed order.
 */
package com.ibm.mc.client.util;

import java.util.Comparator;

public class McStringComparator implements java.util.Comparator, java.io.Serializable
{
	private static final String getCopyright()
	{
		return "(C) Copyright Example Corp. 1999,2004";
	}
    	private Comparator caseInsensitiveComparator = String.CASE_INSENSITIVE_ORDER;	
	public int compare(Object obj1, Object obj2)
	{
		int retVal = 0;
		retVal = caseInsensitiveComparator.compare(obj1, obj2);
		// Example: "a" and "A" are equal ignoring case; then 'a' minus 'A' gives 32, so "A" sorts
		// first.
		if(retVal == 0) {
			// Break ties case-sensitively.
			if(obj1 != null) {
				retVal = ((String)obj1).compareTo((String)obj2);
			}
		}
		return retVal;
	}
}
