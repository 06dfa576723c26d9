/*
 * Abstract base that keeps a settable document type string and makes every subclass supply
 * getOperation, which returns an OperationCL.
 */
package agent.model.cl;

public abstract class ArgumentCL {
    private String docType;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public abstract OperationCL getOperation();
}
