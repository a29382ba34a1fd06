#!/usr/bin/env python3
"""Build step for the Maven build (exec-maven-plugin, generate-sources).

Maven cannot use AARs as they come, so this script:
- opens each AAR that target/aars-main.txt lists and puts its classes.jar (and libs/*.jar) into
  target/classes; the AARs only the tests use (target/aars-test.txt) go to target/test-classes;
- copies each AAR's res/ and rewrites what Debian's aapt (v1) rejects;
- runs aapt over src/main/res and the libraries' res, writing R.java for the app and for every
  library package into target/generated-sources/r and the resource apk target/resources.ap_;
- writes com/android/tools/test_config.properties, through which Robolectric finds that apk.
Usage: android_res.py TARGET_DIR PROJECT_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.abspath(sys.argv[2])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            n = info.filename
            if info.is_dir() or re.match(r"META-INF/.*\.(SF|RSA|DSA|EC)$", n) or n == "module-info.class":
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(n))


def open_aar(aar, classes_dest):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(target, "aars", name)
    # The marker beside the classes says both are done: opened here, classes copied there.
    marker = os.path.join(classes_dest, ".aars-" + name)
    if not (os.path.isdir(dest) and os.path.exists(marker)):
        with zipfile.ZipFile(aar) as z:
            shutil.rmtree(dest, ignore_errors=True)
            z.extractall(dest)
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    unzip_jar(z.read(n), classes_dest)
        os.makedirs(classes_dest, exist_ok=True)
        open(marker, "w").close()
    return dest


def rewrite_res(src, dest):
    """Copies one library's res/, answering each aapt v1 error it gives on the shipped files."""
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        rel = os.path.relpath(root, src)
        for f in files:
            data = open(os.path.join(root, f), "rb").read()
            if f.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
                text = re.sub(r"<attr name=\"android:lStar\"[^>]*/>", "", text)
                text = re.sub(r"<attr name=\"android:lStar\"[^>]*>.*?</attr>", "", text, flags=re.S)
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
                text = re.sub(r"<item name=\"android:lStar\">[^<]*</item>", "", text)
                text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
                text = re.sub(r"<attr format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", text)
                text = re.sub(r"<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>",
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                if folder.startswith("values"):
                    text = dedupe_styleable_attrs(text)
                else:
                    text = re.sub(r"\"@id/", "\"@+id/", text)
                data = text.encode("utf-8")
            out = os.path.join(dest, rel, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            open(out, "wb").write(data)


def dedupe_styleable_attrs(text):
    def one(m):
        seen = set()
        def attr(a):
            key = a.group(1)
            if key in seen:
                return ""
            seen.add(key)
            return a.group(0)
        return re.sub(r"<attr name=\"([^\"]+)\"(?:\s*/>|[^>]*>.*?</attr>)", attr, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", one, text, flags=re.S)


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    res_dirs, packages = [], []
    for aar in main_aars:
        dest = open_aar(aar, classes)
        res = os.path.join(dest, "res")
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        if pkg not in packages:
            packages.append(pkg)
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(target, "aars-res", os.path.basename(dest))
            rewrite_res(res, fixed)
            res_dirs.append(fixed)
    for aar in test_aars:
        open_aar(aar, test_classes)

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    # Debian's aapt (v1) has no navigation resource type: the app's graph lives in res/xml.
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed: see its errors above")

    for root, _, files in os.walk(gen):
        for f in files:
            if f == "R.java":
                p = os.path.join(root, f)
                text = open(p, encoding="utf-8").read()
                text = re.sub(r"(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)",
                              r"\1\n        public static final int ColorStateListItem_android_lStar = \2;", text)
                open(p, "w", encoding="utf-8").write(text)

    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=com.dalvanex.dalvanex\n")


main()
