// Stand-in for the absent serpro.hash.Crc32: the standard CRC-32 (polynomial 0xEDB88320) of text, carried on from a running value.
package serpro.hash;

import serpro.util.PLong;

public class Crc32 {

	private static final int[] TABELA = new int[256];

	static {
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++) {
				c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
			}
			TABELA[n] = c;
		}
	}

	private long crc;

	/**
	 * CRC-32 of the first tamanho chars of texto (one byte each, as ISO-8859-1), continuing from
	 * the value in acumulado (0 starts afresh). The result is stored in acumulado and returned.
	 */
	public long CalcCrc32(String texto, int tamanho, PLong acumulado) {
		int c = ~(int) acumulado.getValue();
		for (int i = 0; i < tamanho; i++) {
			c = TABELA[(c ^ texto.charAt(i)) & 0xFF] ^ (c >>> 8);
		}
		crc = ~c & 0xFFFFFFFFL;
		acumulado.setValue(crc);
		return crc;
	}

	/** The last CRC as 10 decimal digits. */
	public String getStrCrc32() {
		return String.format("%010d", crc);
	}
}
