/*
 * Adds a totalPeriodo integer to the TotalsCL fields. It reads null until setTotalPeriodo stores
 * an int.
 */
package agent.model.cl;

public class TotalsCL_Boleta extends TotalsCL {
	
	
	
	private Integer totalPeriodo = null;

	public Integer getTotalPeriodo() {
		return totalPeriodo;
	}

	public void setTotalPeriodo(int totalPeriodo) {
		this.totalPeriodo = totalPeriodo;
	}

}
