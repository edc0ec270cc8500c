// Rewrites the support-library references of AARs built before AndroidX (as the Android build's
// jetifier does) to their AndroidX classes, so that they load beside AndroidX here.
// Usage: java -cp <asm>:<asm-commons> build/Jetify.java <classes.jar>   (rewritten in place)
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * All work happens in main, which takes the jar path as its single argument and overwrites that
 * same file with the rewritten archive.
 */
public class Jetify {
    /**
     * Keys are slash-separated internal-name prefixes, not dotted names. A whole-class key can sit
     * inside a package that another key also covers, so map searches for the longest matching key
     * instead of taking the first one, since Map.of gives no iteration order.
     */
    static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");

    public static void main(String[] args) throws Exception {
        Path jar = Path.of(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Example: android/support/v4/view/ViewPager$OnPageChangeListener matches both the
                // 24-character view-package key and the 33-character ViewPager key. The longer key
                // wins, giving androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                String best = null;
                for (String from : PACKAGES.keySet()) {
                    if (name.startsWith(from) && (best == null || from.length() > best.length())) {
                        best = from;
                    }
                }
                return best == null ? name : PACKAGES.get(best) + name.substring(best.length());
            }
        };
        // The new archive is built in memory and written only at the end, because entries are
        // still being read from the same file.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipFile in = new ZipFile(jar.toFile()); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry entry : java.util.Collections.list(in.entries())) {
                byte[] bytes = in.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // With flag 0 the writer keeps the frames and stack sizes it is handed rather
                    // than computing them, which would need the classes' supertypes to be loaded.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The fresh entry carries only the name, so the original entry's times and
                // compression method are not copied.
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(bytes);
            }
        }
        // By this point the try block has closed the ZipOutputStream, which writes the central
        // directory, so the buffer holds a complete archive.
        Files.write(jar, out.toByteArray());
    }
}
