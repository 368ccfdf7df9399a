// Stand-in for the AndroidX data binding runtime's DataBindingUtil: holds the app's mapper.
package androidx.databinding;

public class DataBindingUtil {
	public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();
}
