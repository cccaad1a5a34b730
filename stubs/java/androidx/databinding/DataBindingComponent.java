// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is
// not served: the component that generated bindings are handed. The app defines no binding adapters
// that need one, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
