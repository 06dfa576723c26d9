/*
 * Converts between the 36-character dashed GUID text and 16 bytes by calling Hexagesimal once per
 * group. The first three groups are stored with their bytes reversed and the last two in text
 * order; toString undoes toBytes with the same offsets and flags.
 */
package agent.utils;

import java.util.UUID;

public class Guid {
	/**
	 * The hyphens at positions 8, 13, 18 and 23 are skipped by the substring starts 9, 14, 19 and
	 * 24; for example "913554C5" fills bytes 0 to 3 as C5 54 35 91.
	 */
	public static byte[] toBytes(String sGuid) {
		byte[] abGuid = new byte[16];
		Hexagesimal.toBytes(sGuid, 8, abGuid,  0, true);
		Hexagesimal.toBytes(sGuid.substring(9), 4, abGuid, 4, true);
		Hexagesimal.toBytes(sGuid.substring(14), 4, abGuid,  6, true);
		Hexagesimal.toBytes(sGuid.substring(19), 4, abGuid,  8, false);
		Hexagesimal.toBytes(sGuid.substring(24), 12, abGuid,  10, false);
		return abGuid;
	}
	
	/**
	 * Reads 16 bytes from offset and always writes uppercase hex, so a round trip matches the
	 * input only up to letter case.
	 */
	public static String toString(byte[] abGuid, int offset) {
		final int BUFLEN = 36;
		StringBuilder buf  = new StringBuilder(BUFLEN);
		
		buf.append(Hexagesimal.toString(abGuid, offset, 4, true))
			.append('-')
			.append(Hexagesimal.toString(abGuid, offset + 4, 2, true))
			.append('-')
			.append(Hexagesimal.toString(abGuid, offset + 6, 2, true))
			.append('-')
			.append(Hexagesimal.toString(abGuid, offset + 8, 2, false))
			.append('-')				
			.append(Hexagesimal.toString(abGuid, offset + 10, 6, false));
		return buf.toString();
	}	
	/**
	 * UUID.fromString throws IllegalArgumentException on text it cannot parse.
	 */
	public static UUID toUUID(String s) {
		UUID uuid;
		uuid = UUID.fromString(s);
		return uuid;
	}
	public static UUID toUUID(byte[] ab, int i) {
		return toUUID(toString(ab, i));
	}
	/**
	 * Round-trips a sample through bytes and prints it, with lowercase letters coming back
	 * uppercase.
	 */
	public static void main(String[] args) {
		toUUID("913554C5-1875-4ca6-B782-F3F0239300ED");
		byte[] ab = toBytes("913554C5-1875-4ca6-B782-F3F0239300ED");
		System.out.println(toString(ab, 0)); 
	}
}
