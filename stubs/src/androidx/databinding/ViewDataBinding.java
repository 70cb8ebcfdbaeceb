package androidx.databinding;

/**
 * Stand-in for databinding-runtime's ViewDataBinding, for the hand-written bindings: the bindings
 * of a layout.
 */
public abstract class ViewDataBinding {
    /**
     * Binds the variable; false when the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, Object value);
}
