/*
 * Pairs an ArgumentCL with an OperationCL_Boleta, narrowing getOperation's return type; the
 * no-argument constructor supplies a fresh operation so it starts non-null.
 */
package agent.model.cl;

public class ArgumentCL_Boleta extends ArgumentCL {
    private OperationCL_Boleta operation;

    public ArgumentCL_Boleta() {
        this(new OperationCL_Boleta());
    }

    public ArgumentCL_Boleta(OperationCL_Boleta operation) {
        this.operation = operation;
    }

    @Override
    public OperationCL_Boleta getOperation() {
        return operation;
    }

    public void setOperation(OperationCL_Boleta operation) {
        this.operation = operation;
    }
}
