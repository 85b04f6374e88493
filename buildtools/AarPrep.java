import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, `java AarPrep.java key=value ...`, no compile step).
 *
 * 1. Unpacks every AAR named in main= (compile+runtime scope) to work=/NAME/ and copies the classes
 *    of its classes.jar and libs/*.jar into classes= (so javac and Surefire see them). AARs named
 *    only in all= (test scope, e.g. androidx.test:monitor) go to testClasses= instead.
 * 2. Runs Debian's aapt (v1) over the app's res= plus every AAR's res/ folder, writing R.java for
 *    the app package and, with --extra-packages, for every AAR package that has resources, and the
 *    binary resource APK apk= that Robolectric loads.
 * 3. Writes Robolectric's com/android/tools/test_config.properties (testConfig=).
 *
 * To let aapt (v1, API 29 framework) take current AARs it rewrites library res on unpacking
 * (sanitizeValues, "@id/" to "@+id/", expandMacros), can drop res folders by qualifier
 * (dropResQualifiers=v30,v31,...) and can link a generated framework extension with the newer
 * android:attr ids (frameworkExtFrom=android-all.jar). The app's own res/ is passed as it is.
 */
public class AarPrep {
  static final Map<String, String> ARGS = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      ARGS.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(req("work"));
    Path classes = Paths.get(req("classes"));
    Path testClasses = Paths.get(req("testClasses"));
    List<Path> mainAars = readList(req("main"));
    List<Path> allAars = readList(req("all"));
    Set<String> dropQualifiers = new HashSet<>(split(ARGS.getOrDefault("dropResQualifiers", ""), ","));

    // AAR classes are copied into the class output folders; when the set of AARs changes (a version
    // bump), empty those folders first so no class of an old version stays behind.
    StringBuilder setId = new StringBuilder("v1");
    for (Path aar : allAars) setId.append('\n').append(aar).append(' ').append(Files.size(aar));
    Path setStamp = work.resolve("aar-set.txt");
    if (!Files.exists(setStamp) || !Files.readString(setStamp).equals(setId.toString())) {
      deleteTree(classes);
      deleteTree(testClasses);
    }

    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    Set<Path> mainSet = new HashSet<>(mainAars);
    Set<String> usedNames = new HashSet<>();
    for (Path aar : mainAars) {
      Path dir = work.resolve(uniqueName(aar, usedNames));
      unpack(aar, dir, dropQualifiers);
      copyClasses(dir, classes);
      Path res = dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      if (hasRes) resDirs.add(res);
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      Path rTxt = dir.resolve("R.txt");
      boolean hasR = Files.exists(rTxt) && Files.size(rTxt) > 0;
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg != null && (hasRes || hasR)) packages.add(pkg);
    }
    expandMacros(resDirs);
    for (Path aar : allAars) {
      if (mainSet.contains(aar)) continue;
      Path dir = work.resolve("test").resolve(uniqueName(aar, usedNames));
      unpack(aar, dir, dropQualifiers);
      copyClasses(dir, testClasses);
    }
    Files.writeString(setStamp, setId.toString());
    String appPackage = req("package");
    packages.remove(appPackage);
    // a library R kept as source in the project (keepR=) is not generated again
    packages.removeAll(split(ARGS.getOrDefault("keepR", ""), ","));

    // aapt package -f -m --auto-add-overlay -M manifest -I framework-res.apk -S app/res -S lib/res...
    List<String> cmd = new ArrayList<>(List.of(ARGS.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", req("manifest"), "-I", req("framework")));
    if (ARGS.containsKey("frameworkExtFrom")) {
      cmd.add("-I");
      cmd.add(frameworkExtension(Paths.get(ARGS.get("frameworkExtFrom")), work.resolve("framework-ext")).toString());
    }
    for (String r : split(ARGS.getOrDefault("res", ""), File.pathSeparator)) {
      if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
    }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    for (String r : split(ARGS.getOrDefault("assets", ""), File.pathSeparator)) {
      if (Files.isDirectory(Paths.get(r))) { cmd.add("-A"); cmd.add(r); }
    }
    for (Path r : assetDirs) { cmd.add("-A"); cmd.add(r.toString()); }
    Path rDir = Paths.get(req("rDir"));
    Files.createDirectories(rDir);
    Path apk = Paths.get(req("apk"));
    Files.createDirectories(apk.toAbsolutePath().getParent());
    cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString()));
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    cmd.addAll(split(ARGS.getOrDefault("aaptExtra", ""), " "));
    // Skip aapt when nothing it reads changed: rewriting R.java would make javac recompile everything.
    StringBuilder inputs = new StringBuilder(String.join(" ", cmd)).append('\n').append(setId);
    List<String> roots = new ArrayList<>(List.of(req("manifest")));
    roots.addAll(split(ARGS.getOrDefault("res", ""), File.pathSeparator));
    roots.addAll(split(ARGS.getOrDefault("assets", ""), File.pathSeparator));
    for (String r : roots) {
      Path root = Paths.get(r);
      if (!Files.exists(root)) continue;
      try (var s = Files.walk(root)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator)
          inputs.append('\n').append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis());
      }
    }
    Path aaptStamp = work.resolve("aapt-inputs.txt");
    boolean upToDate = Files.exists(apk) && Files.exists(rDir.resolve(appRJava())) && Files.exists(aaptStamp)
        && Files.readString(aaptStamp).equals(inputs.toString());
    if (!upToDate) {
      Files.deleteIfExists(aaptStamp);
      Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      int hidden = 0;
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String line; (line = r.readLine()) != null; ) {
          // with the framework extension, libandroidfw warns for every id above framework-res's own
          // attr count ("entry index(1607) is beyond type entryCount(1543)"); the ids still resolve
          if (line.contains("is beyond type entryCount") || line.contains("entry count inconsistent")) hidden++;
          else System.out.println(line);
        }
      }
      int rc = p.waitFor();
      if (rc != 0) throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
      if (hidden > 0) System.out.println("AarPrep: hid " + hidden + " aapt warnings about framework-extension ids");
      Files.writeString(aaptStamp, inputs.toString());
    }

    Path cfg = Paths.get(req("testConfig"));
    Files.createDirectories(cfg.getParent());
    Files.write(cfg, List.of(
        "android_merged_manifest=" + Paths.get(req("manifest")).toAbsolutePath(),
        "android_resource_apk=" + apk.toAbsolutePath(),
        "android_custom_package=" + appPackage));
    System.out.printf("AarPrep: %d main AARs (%d with res), %d test-only AARs, %d R packages, %.1fs%n",
        mainAars.size(), resDirs.size(), allAars.size() - mainAars.size(), packages.size() + 1,
        (System.currentTimeMillis() - t0) / 1000.0);
  }

  /**
   * Debian's framework-res.apk is API 29: newer AARs name framework attributes it lacks (core 1.7+:
   * android:lStar). Builds a second "android" package (id 0x01, aapt -x) that declares every
   * android.R.attr of the given android-all jar above the highest attr id in framework-res.apk, at
   * its real id, so aapt (v1) links them and R.java holds the ids that Robolectric's framework has.
   */
  static Path frameworkExtension(Path androidAll, Path dir) throws Exception {
    Path apk = dir.resolve("framework-ext.apk");
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) > 0) return apk;
    Process dump = new ProcessBuilder(ARGS.getOrDefault("aapt", "aapt"), "dump", "resources", req("framework"))
        .redirectErrorStream(true).start();
    int maxAttr = 0;
    Matcher m = Pattern.compile("spec resource 0x(0101[0-9a-f]{4}) android:attr/").matcher(new String(dump.getInputStream().readAllBytes()));
    while (m.find()) maxAttr = Math.max(maxAttr, Integer.parseInt(m.group(1), 16));
    dump.waitFor();
    if (maxAttr == 0) throw new IllegalStateException("no android:attr found in " + req("framework"));
    StringBuilder xml = new StringBuilder("<resources>\n");
    int n = 0;
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (java.lang.reflect.Field f : cl.loadClass("android.R$attr").getFields()) {
        int id = f.getInt(null);
        if (id <= maxAttr || (id >>> 16) != 0x0101) continue; // staged ids (0x01b7....) sit in other type chunks
        xml.append("  <attr name=\"").append(f.getName()).append("\"/>\n");
        xml.append("  <public type=\"attr\" name=\"").append(f.getName()).append("\" id=\"0x")
            .append(Integer.toHexString(id)).append("\"/>\n");
        n++;
      }
    }
    xml.append("</resources>\n");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/attrs.xml"), xml);
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Process p = new ProcessBuilder(ARGS.getOrDefault("aapt", "aapt"), "package", "-f", "-x",
        "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
        "-F", apk.toString()).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed to build " + apk);
    System.out.printf("AarPrep: framework extension with %d attrs above 0x%08x%n", n, maxAttr);
    return apk;
  }

  static Path appRJava() {
    return Paths.get(req("package").replace('.', '/'), "R.java");
  }

  static String req(String k) {
    String v = ARGS.get(k);
    if (v == null) throw new IllegalArgumentException("missing argument " + k + "=");
    return v;
  }

  static List<String> split(String s, String sep) {
    List<String> out = new ArrayList<>();
    for (String x : s.split(Pattern.quote(sep))) if (!x.isBlank()) out.add(x.trim());
    return out;
  }

  /** dependency:build-classpath output: one line, entries joined by the path separator. */
  static List<Path> readList(String file) throws IOException {
    List<Path> out = new ArrayList<>();
    for (String s : split(Files.readString(Paths.get(file)).trim(), File.pathSeparator)) out.add(Paths.get(s));
    return out;
  }

  /** e.g. ~/.m2/.../androidx/core/core/1.5.0/core-1.5.0.aar -> androidx.core.core-1.5.0 */
  static String uniqueName(Path aar, Set<String> used) {
    String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path v = aar.getParent(), a = v == null ? null : v.getParent(), g = a == null ? null : a.getParent();
    String name = (g != null ? g.getFileName() + "." : "") + base;
    String n = name;
    for (int i = 2; !used.add(n); i++) n = name + "-" + i;
    return n;
  }

  static void unpack(Path aar, Path dir, Set<String> dropQualifiers) throws IOException {
    Path stamp = dir.resolve(".unpacked");
    String id = "v4 " + aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis() + " " + dropQualifiers;
    if (Files.exists(stamp) && Files.readString(stamp).equals(id)) return;
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (!(n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar") || n.startsWith("res/")
            || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
        if (n.startsWith("res/") && dropped(n, dropQualifiers)) continue;
        Path out = dir.resolve(n).normalize();
        if (!out.startsWith(dir)) continue;
        Files.createDirectories(out.getParent());
        if (n.startsWith("res/values") && n.endsWith(".xml")) {
          Files.writeString(out, sanitizeValues(new String(zin.readAllBytes(), "UTF-8")));
        } else if (n.startsWith("res/") && n.endsWith(".xml")) {
          // aapt (v1) needs "@+id/x" on the first (forward) reference to an id; aapt2 does not.
          Files.writeString(out, new String(zin.readAllBytes(), "UTF-8").replace("\"@id/", "\"@+id/"));
        } else {
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Files.writeString(stamp, id);
  }

  /**
   * Rewrites what aapt2 accepts but aapt (v1) rejects in library values XML:
   * {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}, and a format on an android:
   * attribute inside a declare-styleable ("Attribute android:alpha has already been defined") is dropped.
   */
  static String sanitizeValues(String xml) {
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    // aapt2 allows <dimen>30%</dimen>; aapt (v1) wants an explicit fraction-format item
    xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    return xml;
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * aapt2 resource macros (material 1.7+): aapt (v1) knows no {@code <macro>}. Collects every
   * {@code <macro name="m">value</macro>} of the libraries, deletes them, and writes the value in
   * place of each {@code @macro/m} in the libraries' XML files.
   */
  static void expandMacros(List<Path> resDirs) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> xmlFiles = new ArrayList<>();
    for (Path res : resDirs) {
      try (var s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xmlFiles::add); }
    }
    for (Path f : xmlFiles) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String xml = Files.readString(f);
      if (!xml.contains("<macro")) continue;
      Matcher m = MACRO.matcher(xml);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, MACRO.matcher(xml).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    for (Path f : xmlFiles) {
      String xml = Files.readString(f);
      if (!xml.contains("@macro/")) continue;
      for (int depth = 0; depth < 10 && xml.contains("@macro/"); depth++) {
        xml = MACRO_REF.matcher(xml).replaceAll(r -> {
          String v = macros.get(r.group(1));
          if (v == null) throw new IllegalStateException("undefined @macro/" + r.group(1) + " in " + f);
          return Matcher.quoteReplacement(v);
        });
      }
      Files.writeString(f, xml);
    }
  }

  /** res/values-v31/x.xml is dropped when "v31" is in dropQualifiers. */
  static boolean dropped(String entry, Set<String> dropQualifiers) {
    if (dropQualifiers.isEmpty()) return false;
    String[] parts = entry.split("/");
    if (parts.length < 3) return false;
    for (String q : parts[1].split("-")) if (dropQualifiers.contains(q)) return true;
    return false;
  }

  static void copyClasses(Path dir, Path dest) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) { ds.forEach(jars::add); }
    for (Path jar : jars) {
      try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
          Path out = dest.resolve(n).normalize();
          if (!out.startsWith(dest)) continue;
          if (Files.exists(out) && Files.size(out) == e.getSize() && e.getSize() >= 0) continue;
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = PKG.matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (var s = Files.walk(dir)) {
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }
}
