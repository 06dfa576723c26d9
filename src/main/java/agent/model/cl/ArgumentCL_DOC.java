/*
 * Holds an OperationCL_DOC under ArgumentCL; the default constructor creates one, while the other
 * constructor stores whatever is passed, null included.
 */
package agent.model.cl;

public class ArgumentCL_DOC extends ArgumentCL {
    private OperationCL_DOC operation;

    public ArgumentCL_DOC() {
        this(new OperationCL_DOC());
    }

    public ArgumentCL_DOC(OperationCL_DOC operation) {
        this.operation = operation;
    }

    @Override
    public OperationCL_DOC getOperation() {
        return operation;
    }

    public void setOperation(OperationCL_DOC operation) {
        this.operation = operation;
    }
}
