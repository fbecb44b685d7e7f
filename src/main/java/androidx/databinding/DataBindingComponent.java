package androidx.databinding;

/**
 * The binding-adapter component interface that the data-binding compiler writes into each app; the
 * app's layouts use no instance adapters, so it has no members. The shipped *BindingImpl classes and
 * DataBinderMapperImpl take it as a parameter.
 */
public interface DataBindingComponent {
}
