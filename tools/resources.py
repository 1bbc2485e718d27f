#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class path and makes R and the resource APK.

Maven copies every AAR to target/aars. This unpacks each one's classes.jar (and libs/*.jar) into target/classes,
copies its res with the three fixes that Debian's aapt 1 needs, runs aapt over src/main/res and all AAR res, and
over src/main/assets merged over the AARs' assets, and writes the R classes to target/generated-sources/r, the APK
to target/resources.apk, and Robolectric's test_config.properties to target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(top, 'target')
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar-res')
manifest = os.path.join(top, 'src/main/AndroidManifest.xml')
app_res = os.path.join(top, 'src/main/res')
assets = os.path.join(top, 'src/main/assets')
framework = '/usr/share/android-framework-res/framework-res.apk'
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')


def unpack(aar):
    """Classes into target/classes, res (fixed for aapt 1) into target/aar-res/NAME; returns (res dir, package)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for c in jar.namelist():
                            if not c.endswith('/') and not c.startswith('META-INF/'):
                                jar.extract(c, classes)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    data = z.read(entry)
                    if entry.endswith('.xml'):
                        text = data.decode('utf-8')
                        # aapt2's <id name=".."/> is <item type="id" name=".."/> to aapt 1
                        text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
                        # a declare-styleable may not give a format to a framework attr
                        text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")', r'\1\2', text)
                        text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
                        data = text.encode('utf-8')
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(data)
            os.makedirs(out, exist_ok=True)
            open(stamp, 'w').close()
    return os.path.join(out, 'res'), package


def main():
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], ['com.fenmevo.pdfsignsdk', 'com.fenmevo.wuxiunified']
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        res, package = unpack(aar)
        packages.append(package)
        if os.path.isdir(res):
            res_dirs.append(res)
    # aapt 1 wants an id declared before a layout names it with @id/: declare every id the AARs use
    ids = set()
    for res in res_dirs:
        for xml in glob.glob(os.path.join(res, '*', '*.xml')):
            ids.update(ID_REF.findall(open(xml, encoding='utf-8').read()))
    ids_res = os.path.join(unpacked, 'ids', 'values')
    os.makedirs(ids_res, exist_ok=True)
    with open(os.path.join(ids_res, 'aapt1_ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')

    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.dirname(ids_res)]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for res in res_dirs:
        cmd += ['-S', res]
    # the APK's assets are merged as a phone's build merges them: each AAR's own (pdfbox's font metrics), then the
    # app's over them, so that the app's win a clash
    merged = os.path.join(target, 'merged-assets')
    shutil.rmtree(merged, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        with zipfile.ZipFile(aar) as z:
            z.extractall(merged, [e for e in z.namelist() if e.startswith('assets/') and not e.endswith('/')])
    if os.path.isdir(assets):
        shutil.copytree(assets, os.path.join(merged, 'assets'), dirs_exist_ok=True)
    if os.path.isdir(os.path.join(merged, 'assets')):
        cmd += ['-A', os.path.join(merged, 'assets')]
        # the APK's assets/ are Java resources too (the SDK reads /assets/123.bmp through its class)
        shutil.copytree(os.path.join(merged, 'assets'), os.path.join(classes, 'assets'), dirs_exist_ok=True)
    cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-I', framework, '-J', gen, '-F', apk]
    if subprocess.run(cmd).returncode:
        return 'aapt failed'

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.nornedex.app\n'
                % (apk, manifest))


if __name__ == '__main__':
    sys.exit(main())
