/*
 * Holds one sub-quantity: a primitive float amount that reads 0.0 until set, and a code string
 * that reads null.
 */
package agent.model.cl;

public class Subcantidad {
	
	
    public float getSubQty() {
		return subQty;
	}

	public void setSubQty(float subQty) {
		this.subQty = subQty;
	}

	public String getSubCod() {
		return subCod;
	}

	public void setSubCod(String subCod) {
		this.subCod = subCod;
	}

	private float subQty;
    private String subCod;

}
