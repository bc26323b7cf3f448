#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class paths and makes R.java and
the resources apk with Debian's aapt.

usage: android.py TARGET_DIR APP_PACKAGE
"""
import os, re, shutil, subprocess, sys, zipfile

target, app_package = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_R_PACKAGES = ['androidx.appcompat.ads', 'androidx.appcompat.mad', 'com.android.smartratingdialog']


def extract_classes(aar, out_dir):
    """Unzips the AAR's classes.jar and libs/*.jar into out_dir."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(target, 'aar', 'tmp.jar')
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith('.class') or member.startswith('META-INF/services/'):
                            j.extract(member, out_dir)
                os.remove(jar)


def too_new(folder):
    """A resource folder for an API above 29, which aapt can't link against framework-res."""
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m is not None and int(m.group(1)) > 29


def aapt1_form(text, folder):
    """Rewrites aapt2-only forms into what aapt (v1) reads; R stays the same."""
    if folder.startswith('values'):
        text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_res(aar, out_dir):
    """Copies the AAR's res/ into out_dir in aapt's form; returns the AAR's package when its R.txt has entries."""
    package = None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'R.txt' in names and z.read('R.txt').strip():
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
        for name in names:
            if not name.startswith('res/') or name.endswith('/'):
                continue
            folder = name.split('/')[1]
            if too_new(folder):
                continue
            path = os.path.join(out_dir, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(name)
            if name.endswith('.xml'):
                data = aapt1_form(data.decode('utf-8'), folder).encode('utf-8')
            with open(path, 'wb') as f:
                f.write(data)
    return package


def main():
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    res_root = os.path.join(target, 'aar-res')
    main_dir = os.path.join(target, 'aar', 'main')
    test_dir = os.path.join(target, 'aar', 'test')
    main_aars = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    packages, res_dirs = [], []
    for name in main_aars:
        aar = os.path.join(main_dir, name)
        extract_classes(aar, classes)
        out = os.path.join(res_root, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        package = copy_res(aar, out)
        if package and package not in packages and package != app_package:
            packages.append(package)
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
    for name in sorted(os.listdir(test_dir)) if os.path.isdir(test_dir) else []:
        if name not in main_aars:
            extract_classes(os.path.join(test_dir, name), test_classes)

    r_dir = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'),
           '--extra-packages', ':'.join(packages + OWN_R_PACKAGES),
           '-S', os.path.join(root, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)


main()
