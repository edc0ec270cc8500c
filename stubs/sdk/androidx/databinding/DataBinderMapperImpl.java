// Stand-in for the androidx data-binding runtime (not served here).
package androidx.databinding;

/**
 * The app-level mapper that {@link DataBindingUtil} uses. The data-binding compiler generates
 * this class into the app as {@code addMapper(new com.sw.chatgpt.DataBinderMapperImpl())}; this
 * stand-in is compiled apart from the app, so it loads the app's mapper by name. The app mapper's
 * {@code collectDependencies()} brings in the library mappers (basiclib, BRVAH, base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    static final String APP_MAPPER = "com.sw.chatgpt.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        addMapper(loadMapper(APP_MAPPER));
    }

    private static DataBinderMapper loadMapper(String className) {
        Class<?> mapperClass;
        try {
            mapperClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Data binding mapper " + className + " not found", e);
        }
        if (!DataBinderMapper.class.isAssignableFrom(mapperClass)) {
            throw new IllegalStateException(className + " does not extend DataBinderMapper");
        }
        try {
            return (DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate data binding mapper " + className, e);
        }
    }
}
