#!/usr/bin/env python3
"""Android side of the Maven build (run in generate-sources): unpacks the AARs that
maven-dependency-plugin copied to target/aars, compiles the app's and the libraries'
resources with Debian's aapt v1 into target/app.ap_ (the package Robolectric loads),
writes each library's R class with aapt's ids, and fails when an id that aapt gives
differs from the committed R.java."""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ralrimex.door.android"
main_res = os.path.join(base, "src/main/res")
work = os.path.join(target, "android")


def newest(*paths):
    times = [os.path.getmtime(os.path.join(r, f)) for p in paths for r, _, fs in os.walk(p) for f in fs]
    return max(times + [os.path.getmtime(p) for p in paths if os.path.isfile(p)])


def up_to_date():
    """Nothing to do when app.ap_ is newer than every input (it is written last)."""
    package = os.path.join(target, "app.ap_")
    return os.path.isfile(package) and os.path.getmtime(package) > newest(
        main_res, os.path.join(base, "src/main/assets"), os.path.join(base, "src/main/AndroidManifest.xml"),
        os.path.join(base, "src/main/java/com/ralrimex/door/android/R.java"), os.path.join(base, "pom.xml"), __file__)


def aars(scope):
    folder = os.path.join(target, "aars", scope)
    return sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []


def unpack_classes(aar, out):
    """classes.jar and libs/*.jar of an AAR go into a class folder of the build."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(work, "jar.tmp")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    j.extractall(out)


def edit_library_xml(path, text):
    """Library resources made for aapt2, rewritten for aapt v1."""
    if "/values" in path:
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', "", m.group(0)), text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_tree(src, dst, edit):
    for root, _, files in os.walk(src):
        for name in files:
            s = os.path.join(root, name)
            d = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith(".xml"):
                with open(s, encoding="utf-8") as f:
                    text = f.read()
                with open(d, "w", encoding="utf-8") as f:
                    f.write(edit(d, text))
            else:
                shutil.copyfile(s, d)


def committed_ids():
    """(type, name) -> id of every int constant in the committed R.java."""
    ids, kind = {}, None
    with open(os.path.join(base, "src/main/java/com/ralrimex/door/android/R.java")) as f:
        for line in f:
            m = re.search(r"class (\w+) \{", line)
            if m:
                kind = m.group(1)
            m = re.search(r"public static int (\w+) = (\d+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def app_resources(res, library_names, committed):
    """Copies the app's resources, turns res/navigation (unknown to aapt v1) into xml
    resources with navigation aliases, and pins every resource that the app or a library
    defines to R.java's id."""
    copy_tree(main_res, res, lambda d, t: t)
    values = []
    nav = os.path.join(res, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(res, "xml"), exist_ok=True)
        for name in os.listdir(nav):
            shutil.move(os.path.join(nav, name), os.path.join(res, "xml", name))
            values.append('<item type="navigation" name="%s">@xml/%s</item>' % (name[:-4], name[:-4]))
        os.rmdir(nav)
    defined, ids = {}, set()
    for root, _, files in os.walk(res):
        folder = os.path.basename(root).split("-")[0]
        for name in files:
            with open(os.path.join(root, name), encoding="utf-8", errors="ignore") as f:
                text = f.read()
            ids.update(re.findall(r'"@\+id/(\w+)"', text))
            if folder == "values":
                for tag, attr_type, res_name in re.findall(r'<(\w+)(?: type="(\w+)")? name="([\w.]+)"', text):
                    kind = attr_type or {"string-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                    defined[(kind, res_name.replace(".", "_"))] = res_name
            elif folder != "":
                defined[(folder, name.split(".")[0])] = name.split(".")[0]
    defined.update({("navigation", v.split('"')[3]): v.split('"')[3] for v in values})
    defined.update({("id", i): i for i in ids})
    defined.update({key: key[1] for key in library_names if key not in defined})
    for (kind, name), value in sorted(committed.items()):
        if (kind, name) in defined:
            if kind == "id":
                values.append('<item type="id" name="%s"/>' % name)
            values.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, defined[(kind, name)], value))
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "generated_public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(values))


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            symbols[(rtype, name)] = (kind, value)
    return symbols


def library_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def write_library_r(package, names, symbols, out):
    classes = {}
    for rtype, name, kind in names:
        value = symbols.get((rtype, name), (kind, "{ }" if kind == "int[]" else "0"))[1]
        classes.setdefault(rtype, []).append("        public static %s %s = %s;" % (kind, name, value))
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, fields in sorted(classes.items()):
            f.write("    public static final class %s {\n%s\n    }\n" % (rtype, "\n".join(fields)))
        f.write("}\n")


def main():
    if up_to_date():
        return
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    classes_dir, test_classes_dir = os.path.join(target, "classes"), os.path.join(target, "test-classes")
    main_aars = aars("main")
    libraries = []
    for name in main_aars:
        aar = os.path.join(target, "aars/main", name)
        unpack_classes(aar, classes_dir)
        unpacked = os.path.join(work, "aar", name[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked, [n for n in z.namelist() if n.startswith("res/")])
            # R.txt lines: "int[] styleable Name { ... }", "int id name 0x0"
            names = z.read("R.txt").decode().split("\n") if "R.txt" in z.namelist() else []
        libraries.append((name, aar, unpacked, [line.split(" ", 3) for line in names if line.strip()]))
    for name in aars("test"):
        if name not in main_aars:
            unpack_classes(os.path.join(target, "aars/test", name), test_classes_dir)

    library_names = {(t, n) for *_, entries in libraries for _, t, n, _ in entries}
    res = os.path.join(work, "res")
    committed = committed_ids()
    app_resources(os.path.join(res, "app"), library_names, committed)
    # The first -S wins: the app, then material and navigation, then appcompat, then the rest.
    rank = lambda n: 0 if n.startswith(("material", "navigation")) else 1 if n.startswith("appcompat") else 2
    args = ["-S", os.path.join(res, "app")]
    for name, _, unpacked, _ in sorted(libraries, key=lambda l: (rank(l[0]), l[0])):
        if os.path.isdir(os.path.join(unpacked, "res")):
            copy_tree(os.path.join(unpacked, "res"), os.path.join(res, name[:-4]), edit_library_xml)
            args += ["-S", os.path.join(res, name[:-4])]
    symbols_dir, scratch = os.path.join(work, "symbols"), os.path.join(work, "java")
    os.makedirs(symbols_dir)
    os.makedirs(scratch)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
               "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
               "-J", scratch, "--output-text-symbols", symbols_dir,
               "-F", os.path.join(work, "app.ap_")] + args
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        command += ["-A", os.path.join(base, "src/main/assets")]
    subprocess.run(command, check=True)
    symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))

    wrong = ["%s.%s: R.java %d, aapt %s" % (t, n, v, symbols[(t, n)][1])
             for (t, n), v in committed.items() if (t, n) in symbols and int(symbols[(t, n)][1], 16) != v]
    if wrong:
        sys.exit("Resource ids differ from the committed R.java:\n" + "\n".join(wrong))

    out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    packages = {}
    for _, aar, _, entries in libraries:
        if entries:
            packages.setdefault(library_package(aar), set()).update((t, n, k) for k, t, n, _ in entries)
    for package, names in packages.items():
        if package != APP_PACKAGE:
            write_library_r(package, sorted(names), symbols, out)
    os.replace(os.path.join(work, "app.ap_"), os.path.join(target, "app.ap_"))


main()
