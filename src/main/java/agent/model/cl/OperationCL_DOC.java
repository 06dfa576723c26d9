/*
 * Holds one document operation and extends OperationCL with a requesting RUT, transport data, an
 * other-currency block and commissions. Its id, sender, receiver and totals use the DOC subtypes
 * and are created eagerly. Detail lines start as an empty array, but global discounts, references
 * and commissions start null. Each add method stores the array that ArrayUtils.AddToArray returns
 * from the element class and the current array.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

public class OperationCL_DOC extends OperationCL{
	
	
	
	
	/**
	 * Stays null until setRUTSolicita runs, because nothing here sets a default.
	 */
	private String RUTSolicita;
	private IdDocCL_DOC idDoc = new IdDocCL_DOC();
	/**
	 * Starts null, so the first addComision passes a null array to AddToArray.
	 */
	private Commission[] comisiones;
	
    @Override
	public IdDocCL_DOC getIdDoc() {
		return this.idDoc;
	}

	public void setIdDoc(IdDocCL_DOC idDoc) {
		this.idDoc = idDoc;
	}

    private SenderCL_DOC sender = new SenderCL_DOC();
    @Override
	public SenderCL_DOC getSender() {
		return sender;
	}

	public void setSender(SenderCL_DOC sender) {
		this.sender = sender;
	}

	private ReceiverCL_DOC receiver = new ReceiverCL_DOC();
	@Override
	public ReceiverCL_DOC getReceiver() {
		return receiver;
	}

	public void setReceiver(ReceiverCL_DOC receiver) {
		this.receiver = receiver;
	}

	public String getRUTSolicita() {
		return RUTSolicita;
	}

	public void setRUTSolicita(String rUTSolicita) {
		RUTSolicita = rUTSolicita;
	}

	
	/**
	 * Transporte is not one of the OperationCL overrides. Like otraMoneda, it stays null until
	 * set, unlike the eagerly created id, sender, receiver and totals.
	 */
	private Transporte transporte;
	
	


	public Transporte getTransporte() {
		return transporte;
	}

	public void setTransporte(Transporte transporte) {
		this.transporte = transporte;
	}

	private TotalsCL_DOC totals = new TotalsCL_DOC();
	@Override
	public TotalsCL_DOC getTotals() {
		return totals;
	}

	public void setTotals(TotalsCL_DOC totals) {
		this.totals = totals;
	}

	private OtraMoneda otraMoneda;


	public OtraMoneda getOtraMoneda() {
		return otraMoneda;
	}

	public void setOtraMoneda(OtraMoneda otraMoneda) {
		this.otraMoneda = otraMoneda;
	}

	/**
	 * A zero-length start lets getDetalles() be iterated before any detail is added.
	 */
	private DetailCL_DOC[] detalles = new DetailCL_DOC[0];

	@Override
	public DetailCL_DOC[] getDetalles() {
		return detalles;
	}

	public void setDetalles(DetailCL_DOC[] detalles) {
		this.detalles = detalles;
	}

	/**
	 * Starts null, unlike detalles, so callers of getDscRcgGlobals must handle null until a set or
	 * add.
	 */
	private DscRcgGlobalCL_DOC[] dscRcgGlobals;

	@Override
	public DscRcgGlobalCL_DOC[] getDscRcgGlobals() {
		return dscRcgGlobals;
	}

	public void setDscRcgGlobals(DscRcgGlobalCL_DOC[] dscRcgGlobals) {
		this.dscRcgGlobals = dscRcgGlobals;
	}

	private ReferenciaCL_DOC[] referencias;

	@Override
	public ReferenciaCL_DOC[] getReferencias() {
		return referencias;
	}

	public void setReferencias(ReferenciaCL_DOC[] referencias) {
		this.referencias = referencias;
	}

	public Commission[] getComisiones() {
		return comisiones;
	}

	public void setComisiones(Commission[] comisiones) {
		this.comisiones = comisiones;
	}

    public void addDetalle(DetailCL_DOC detalle){
    	this.detalles = ArrayUtils.AddToArray(DetailCL_DOC.class, detalle, this.detalles);
    }
    public void addDscRcgGlobal(DscRcgGlobalCL_DOC dscRcgGlobal){
    	this.dscRcgGlobals = ArrayUtils.AddToArray(DscRcgGlobalCL_DOC.class, dscRcgGlobal, this.dscRcgGlobals);
    }
    public void addReferencia(ReferenciaCL_DOC referencia){
    	this.referencias = ArrayUtils.AddToArray(ReferenciaCL_DOC.class, referencia, this.referencias);
    }
    /**
     * Reassigns comisiones to the returned array, so any array previously obtained from
     * getComisiones is not the one that holds the new entry.
     */
    public void addComision(Commission comision){
    	this.comisiones = ArrayUtils.AddToArray(Commission.class, comision, this.comisiones);
    }
    
}
