/*
 * Holds one boleta operation: its id, sender, receiver, totals, detail lines, global
 * discount/charge entries and references. Each getter marked @Override answers a getter declared
 * in OperationCL, returning the Boleta-specific type. The id, sender, receiver and totals start as
 * new instances, so their getters never return null unless a setter stores null. Setters replace a
 * field outright, while the add methods pass the current array and the element class to
 * ArrayUtils.AddToArray and store whatever array it returns.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

public class OperationCL_Boleta extends OperationCL {
	
	
	private IdDocCL_Boleta idDoc = new IdDocCL_Boleta();
    @Override
	public IdDocCL_Boleta getIdDoc() {
		return idDoc;
	}

	public void setIdDoc(IdDocCL_Boleta idDoc) {
		this.idDoc = idDoc;
	}

    private SenderCL sender = new SenderCL();

    @Override
	public SenderCL getSender() {
		return sender;
	}

	public void setSender(SenderCL sender) {
		this.sender = sender;
	}

	private ReceiverCL_Boleta receiver = new ReceiverCL_Boleta();

	@Override
	public ReceiverCL_Boleta getReceiver() {
		return receiver;
	}

	public void setReceiver(ReceiverCL_Boleta receiver) {
		this.receiver = receiver;
	}

	

	private TotalsCL_Boleta totals = new TotalsCL_Boleta();

	@Override
	public TotalsCL_Boleta getTotals() {
		return totals;
	}

	public void setTotals(TotalsCL_Boleta totals) {
		this.totals = totals;
	}

	/**
	 * Starts as a zero-length array rather than null, so a loop over getDetalles() works before
	 * the first addDetalle call.
	 */
	private DetailCL_Boleta[] detalles = new DetailCL_Boleta[0];

	@Override
	public DetailCL_Boleta[] getDetalles() {
		return detalles;
	}

	public void setDetalles(DetailCL_Boleta[] detalles) {
		this.detalles = detalles;
	}

	/**
	 * Unlike detalles, this array starts null and stays null until setDscRcgGlobals or
	 * addDscRcgGlobal runs, so readers must check for null.
	 */
	private DscRcgGlobalCL_Boleta[] dscRcgGlobals;

	@Override
	public DscRcgGlobalCL_Boleta[] getDscRcgGlobals() {
		return dscRcgGlobals;
	}

	public void setDscRcgGlobals(DscRcgGlobalCL_Boleta[] dscRcgGlobals) {
		this.dscRcgGlobals = dscRcgGlobals;
	}

	/**
	 * Also starts null, so the first addReferencia hands a null array to AddToArray.
	 */
	private ReferenciaCL_Boleta[] referencias;

	@Override
	public ReferenciaCL_Boleta[] getReferencias() {
		return referencias;
	}

	public void setReferencias(ReferenciaCL_Boleta[] referencias) {
		this.referencias = referencias;
	}

	
    
    /**
     * The field is reassigned to the array AddToArray returns, so a reference taken earlier from
     * getDetalles() is not refreshed by this call.
     */
    public void addDetalle(DetailCL_Boleta detalle){
    	this.detalles = ArrayUtils.AddToArray(DetailCL_Boleta.class, detalle, this.detalles);
    }
    public void addDscRcgGlobal(DscRcgGlobalCL_Boleta dscRcgGlobal){
    	this.dscRcgGlobals = ArrayUtils.AddToArray(DscRcgGlobalCL_Boleta.class, dscRcgGlobal, this.dscRcgGlobals);
    }
    public void addReferencia(ReferenciaCL_Boleta referencia){
    	this.referencias = ArrayUtils.AddToArray(ReferenciaCL_Boleta.class, referencia, this.referencias);
    }
    
}
