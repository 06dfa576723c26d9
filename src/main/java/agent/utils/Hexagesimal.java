/*
 * Converts between hex text and bytes, two characters per byte. The boolean flag reverses the byte
 * order of the field, on both reading and writing.
 */
package agent.utils;

public class Hexagesimal {

	private static final String m_hexDigits = "0123456789ABCDEF";
	
	/**
	 * Reads cbDI characters, which should be even, and writes cbDI/2 bytes from abDI[iStart]; a
	 * character outside 0-9, A-F and a-f gives a nibble of 0.
	 */
	public static void toBytes(String sDI, int cbDI, byte[] abDI, int iStart, boolean fChile) {
		for (int i = 0; i < cbDI; i += 2) {
			char[] ach = {sDI.charAt(i), sDI.charAt(i + 1)};
		
			byte[] ab = new byte[2];
		
			for (int j = 0; j < 2; j++) {
				int x = ach[j];
		
				if (x >= '0' && x <= '9') {
					x -= '0';
					ab[j] = (byte) x;
				} else if (x >= 'A' && x <= 'F') {
					x -= 'A';
					ab[j] = (byte) (x + 10);
				} else if (x >= 'a' && x <= 'f') {
					x -= 'a';
					ab[j] = (byte) (x + 10);
				}
			}
			
			// With the flag the first pair lands last: for cbDI = 4, i = 0 gives l = 1 and i = 2
			// gives l = 0.
			int l = fChile ? (cbDI/2 - i/2 - 1) : i/2;
			abDI[l + iStart] = (byte)((ab[0] << 4) + ab[1]);
		}	
	}

	public static void toBytes(String sDI, byte[] abDI, int iStart, boolean fChile) {
		toBytes(sDI, sDI.length(), abDI, iStart,  fChile);
	}
	
	public static String toString(byte[] abDI, int offset, int cbDI, boolean fChile) {
		StringBuilder buf= new StringBuilder(cbDI * 2);
		if (fChile) {
			for (int i = cbDI + offset - 1; i >= offset; i--) {
				// The & 0x0F after >> 4 drops the copies of the sign bit that a negative byte
				// brings in.
				buf.append(m_hexDigits.charAt((abDI[i] >> 4) & 0x0F))
					.append(m_hexDigits.charAt(abDI[i] & 0x0F));
			}
		} else {
			for (int i = offset; i < cbDI + offset; i++) {
			buf.append(m_hexDigits.charAt((abDI[i] >> 4) & 0x0F))
				.append(m_hexDigits.charAt(abDI[i] & 0x0F));
			}
		}
		return buf.toString();
	}		
	
	public static String toString(byte[] abDI, boolean fChile) {
		return toString(abDI, 0, abDI.length, fChile);
	}
	
	/**
	 * Uses text order, with no byte reversal.
	 */
	public static String toString(byte[] abDI) {
		return toString(abDI,false);
	}
}
