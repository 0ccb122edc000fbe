// Stand-in for the absent serpro.util.PLong: a mutable long passed by reference.
package serpro.util;

public class PLong {

	private long value;

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}
}
