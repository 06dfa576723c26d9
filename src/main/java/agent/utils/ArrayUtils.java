/*
 * Appends one element to a typed array by building a copy.
 */
package agent.utils;

import java.lang.reflect.Array;

public class ArrayUtils {
	/**
	 * Returns curArray itself when t is null; otherwise a null curArray counts as empty and the
	 * result has length len + 1.
	 */
	static public <T> T[] AddToArray(Class<T> cl, T t, T[] curArray) {
		
		if (t != null) {
			T[] newArray;
			int len = (curArray != null) ? curArray.length : 0;
			newArray = (T[])Array.newInstance(cl, len + 1);
			if (curArray != null)
				System.arraycopy(curArray,  0,  newArray, 0, len);
			newArray[len] = t;
			curArray = newArray;
		}
		
		return curArray;
	}
}
