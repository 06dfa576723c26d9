package agent.utils;

/**
 * Mutable box for one reference, possibly null, replaced through setRef.
 */
public class ObjectRef<T> {
	private T m_ref;

	public ObjectRef(T ref) {
		m_ref = ref;
	}
	public T getRef() {
		return m_ref;
	}
	public void setRef(T ref) {
		m_ref = ref;
	}
}
