package android.databinding;

/**
 * Every binding adapter the generated classes call is static, so the component holds none.
 */
public interface DataBindingComponent {
}
