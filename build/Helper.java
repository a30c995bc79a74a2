/*
 * Prepares Android build inputs before compilation. Each runtime AAR is unpacked under target/aars
 * and its jars' classes are copied into target/classes; each test-only AAR is handled the same way
 * into target/test-classes. While unpacking, runtime AARs contribute their res directories and
 * manifest package names. These feed one aapt run that writes R sources to
 * target/generated-sources/r and the resource package target/resources.ap_. The properties file
 * written last points tests at that manifest and resource package. explode must finish for every
 * runtime AAR before aapt runs, because it also rewrites their values XML in place.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin in generate-sources: explodes the AARs Maven resolved, unzips their
 * classes into target/classes (test-only AARs into target/test-classes), runs aapt over the app's res and every
 * AAR's res to make R for the app and each library package, and writes Robolectric's test_config.properties.
 * Arguments: project dir, file with the runtime AAR paths, file with the test AAR paths.
 */
public class Helper {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        List<String> runtime = read(Paths.get(args[1]));
        List<String> test = new ArrayList<>(read(Paths.get(args[2])));
        // An AAR on both lists is dropped from the test list, so it is unpacked only once, into
        // target/classes.
        test.removeAll(runtime);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String aar : runtime) {
            Path dir = explode(Paths.get(aar), target.resolve("aars"), target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            // Takes the first package="..." attribute of the AAR's manifest; a manifest without
            // one adds nothing, and a package already seen is not added twice.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
        }
        // Test-only AARs add no res directory and no package to the aapt run.
        for (String aar : test) explode(Paths.get(aar), target.resolve("aars"), target.resolve("test-classes"));

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The app's own res directory is the first -S; each AAR's res directory follows in
        // runtime-list order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // Packages are joined with colons, e.g. [a.b, c.d] gives "a.b:c.d", so an R class is also
        // generated under each library package.
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output to this process's console; a nonzero exit code throws and
        // ends main before the test config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written under target/test-classes so it lands on the test classpath at
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.eltalor.h5shouyougame\n");
    }

    static List<String> read(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        // Splits on the platform path separator and drops empty pieces, so an empty file gives an
        // empty list.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** Unpacks one AAR once; its classes.jar and libs/*.jar go into classesDir. */
    static Path explode(Path aar, Path aarsDir, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarsDir.resolve(name);
        // The marker name carries the target directory's name (.done-classes or
        // .done-test-classes), so an AAR already unpacked for one directory is still copied into
        // the other; once the marker exists, the AAR is neither unzipped nor rewritten again.
        Path done = dir.resolve(".done-" + classesDir.getFileName());
        if (Files.exists(done)) return dir;
        // The AAR itself is unzipped without rewriting; only class files from its jars are
        // rewritten below.
        unzip(aar, dir, false);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { s.forEach(jars::add); }
        // Class files are rewritten unless the AAR's path contains /androidx/, so androidx
        // artifacts are copied unchanged.
        for (Path jar : jars) unzip(jar, classesDir, !aar.toString().contains("/androidx/"));
        if (Files.isDirectory(dir.resolve("res")))
            try (var files = Files.walk(dir.resolve("res"))) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    // Only .xml files whose parent directory name starts with values (values,
                    // values-v21 and the like) are checked.
                    if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
                    String xml = Files.readString(f);
                    // Turns <id name="x"/> into <item type="id" name="x"/>; the file is written
                    // back only when something changed.
                    String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    if (!fixed.equals(xml)) Files.writeString(f, fixed);
                }
            }
        // Created last, so a run that fails midway leaves no marker and the next run unpacks the
        // AAR again.
        Files.createFile(done);
        return dir;
    }

    static void unzip(Path zip, Path to, boolean jetify) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path falls outside the target directory, directory
                // entries and anything under META-INF/ are skipped; parent directories are created
                // for each file.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(out.getParent());
                // ZipInputStream stops at the end of the current entry, so this reads just that
                // entry's bytes.
                byte[] bytes = in.readAllBytes();
                Files.write(out, jetify && e.getName().endsWith(".class") ? jetify(bytes) : bytes);
            }
        }
    }

    /**
     * Pairs of old and new name prefixes, applied in order by jetify. The narrower v4/view entries
     * (animation, ViewPager) must stay before the general android/support/v4/view/ entry;
     * otherwise android/support/v4/view/ViewPager would become androidx/core/view/ViewPager.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"}};

    /** Rewrites the support library names in a class file's constant pool (its Utf8 entries). */
    static byte[] jetify(byte[] c) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so a class whose bytes never contain the
        // prefix is returned as is without parsing.
        if (!new String(c, "ISO-8859-1").contains("android/support/")) return c;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the 4-byte magic and the two 2-byte version numbers in one 8-byte read.
        out.writeLong(in.readLong());
        // The constant pool count is one more than the number of entries; index 0 is unused, hence
        // the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Utf8 entry: its 2-byte length counts bytes, and with one char per byte in ISO-8859-1
            // the new length is s.length().
            if (tag == 1) {
                byte[] b = new byte[in.readUnsignedShort()];
                in.readFully(b);
                String s = new String(b, "ISO-8859-1");
                for (String[] m : SUPPORT_TO_ANDROIDX) {
                    // Each pair is applied in both slash and dot form, e.g.
                    // android.support.annotation.NonNull in a string constant becomes
                    // androidx.annotation.NonNull.
                    s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
                }
                out.writeShort(s.length());
                out.write(s.getBytes("ISO-8859-1"));
            } else {
                // Payload sizes by tag: Class, String, MethodType, Module and Package take 2
                // bytes; MethodHandle takes 3; Long and Double take 8; the remaining tags
                // (Integer, Float, the member refs, NameAndType, Dynamic, InvokeDynamic) take 4.
                int size = switch (tag) {
                    case 7, 8, 16, 19, 20 -> 2;
                    case 15 -> 3;
                    case 5, 6 -> 8;
                    default -> 4;
                };
                byte[] b = new byte[size];
                in.readFully(b);
                out.write(b);
                // Long and Double occupy two pool slots, so the index skips one.
                if (tag == 5 || tag == 6) i++;
            }
        }
        // Everything after the pool (access flags, fields, methods, attributes) refers to entries
        // by index and is copied byte for byte.
        in.transferTo(out);
        return buf.toByteArray();
    }
}
