package androidx.databinding;

/**
 * The binding component the data-binding step generates; this app's bindings need no adapters from it.
 */
public interface DataBindingComponent {
}
