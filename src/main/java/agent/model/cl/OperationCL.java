/*
 * Abstract base holding an Impresion, an ImpresionDetalle array, a personalizados map and a
 * SubTotInfoCL array, while subclasses supply the document parts through the abstract getters. The
 * arrays grow one entry at a time through the add methods or are replaced whole by their setters.
 */
package agent.model.cl;

import agent.utils.ArrayUtils;

import java.util.Map;

public abstract class OperationCL {
    private Impresion impresion;
    private ImpresionDetalle[] impresionDetalles;

    /**
     * Stored as given and null until set; the getter returns the same map, so callers' changes to
     * it are seen here.
     */
    private Map<String, Object> personalizados;
    private SubTotInfoCL[] subTotInfos;

    public SubTotInfoCL[] getSubTotInfos() {
        return subTotInfos;
    }

    public void setSubTotInfo(SubTotInfoCL[] subTotInfos) {
        this.subTotInfos = subTotInfos;
    }

    public Map<String, Object> getPersonalizados() {
        return personalizados;
    }

    public void setPersonalizados(Map<String, Object> personalizados) {
        this.personalizados = personalizados;
    }

    public Impresion getImpresion() {
        return impresion;
    }

    public void setImpresion(Impresion impresion) {
        this.impresion = impresion;
    }

    public ImpresionDetalle[] getImpresionDetalles() {
        return impresionDetalles;
    }

    public void setImpresionDetalles(ImpresionDetalle[] impresionDetalles) {
        this.impresionDetalles = impresionDetalles;
    }

    /**
     * Subclasses must implement these; the receiver and DscRcgGlobal getters are declared with the
     * _Boleta types, so every subclass returns those types.
     */
    public abstract IdDocCL getIdDoc();

    public abstract SenderCL getSender();

    public abstract ReceiverCL_Boleta getReceiver();

    public abstract TotalsCL getTotals();

    public abstract DetailCL[] getDetalles();

    public abstract DscRcgGlobalCL_Boleta[] getDscRcgGlobals();

    public abstract ReferenciaCL[] getReferencias();

    /**
     * Both add methods replace the field with what ArrayUtils.AddToArray returns for the element
     * class, the new item and the current array, which is null until something is set or added.
     */
    public void addSubTotInfo(SubTotInfoCL subTotInfo) {
        this.subTotInfos = ArrayUtils.AddToArray(SubTotInfoCL.class, subTotInfo, subTotInfos);
    }

    public void addImpressionDetalle(ImpresionDetalle detalle) {
        this.impresionDetalles = ArrayUtils.AddToArray(ImpresionDetalle.class, detalle, impresionDetalles);
    }

}
