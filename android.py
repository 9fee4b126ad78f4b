#!/usr/bin/env python3
"""The Android build steps Maven lacks (no Gradle, no Android SDK); Python 3 standard library only.

python3 android.py lock     Resolve <android.libs> (pom.xml) as Gradle would: highest requested version
                            wins, the constraints in AndroidX POMs count, a POM's <packaging> says if it
                            is an AAR. Rewrites the block between the LOCK markers of pom.xml as a flat
                            list (each entry with a *:* exclusion), then deletes target/.
python3 android.py prepare  Run by Maven (generate-sources, after dependency:copy-dependencies):
                            1. src/{main,test}/java minus build-excludes.txt -> target/src/{main,test}
                            2. each AAR's classes.jar and libs/*.jar -> target/classes
                            3. merged AndroidManifest.xml; resources linked by Debian's aapt into
                               target/android/resources.ap_ and R.java (target/src/r)
                            4. target/test-classes/com/android/tools/test_config.properties (Robolectric)
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

T = os.path.abspath('target')
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
A = '{http://schemas.android.com/apk/res/android}'
# aapt links against Debian's framework-res (API 29) or an android-all jar that aapt can read (14)
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK', '/usr/share/android-framework-res/framework-res.apk')
MAX_API = os.environ.get('ANDROID_FRAMEWORK_API', '29')
BEGIN, END = '<!-- BEGIN LOCK (python3 android.py lock) -->', '<!-- END LOCK -->'
STAR = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'


def vkey(v):  # enough for AndroidX-style versions: 1.2.0-alpha01 < 1.2.0 < 1.10.0
    base, _, qual = v.partition('-')
    nums = tuple(int(x) if x.isdigit() else 0 for x in base.split('.'))
    return nums + (0,) * (5 - len(nums)), (qual == '', qual)


def text(e, tag, default=None):
    x = e.find('m:' + tag, NS)
    return x.text.strip() if x is not None and x.text else default


def mvn(*args):
    r = subprocess.run(['mvn', '-q', '-B', *args], capture_output=True, text=True)
    return r.returncode, re.sub(r'\x1b\[[0-9;]*m', '', r.stdout)


# ------------------------------------------------------------------------------------------ lock
def lock():
    head, rest = open('pom.xml').read().split(BEGIN)
    tail = rest.split(END)[1]
    proj = ET.fromstring(head + tail)
    props = {p.tag.split('}')[1]: (p.text or '').strip() for p in proj.find('m:properties', NS)}
    interp = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    # the pom's own dependencies are left to Maven; kotlin-stdlib-common has no jar in Kotlin 2
    pinned = {text(d, 'groupId') + ':' + text(d, 'artifactId'): interp(text(d, 'version', ''))
              for d in proj.findall('m:dependencies/m:dependency', NS)}
    pinned['org.jetbrains.kotlin:kotlin-stdlib-common'] = ''
    roots = [interp(x).split(':') for x in props['android.libs'].split()]
    repo = mvn('org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate',
               '-Dexpression=settings.localRepository', '-DforceStdout')[1].strip()
    pomfile = lambda g, a, v: os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')
    want = {r[0] + ':' + r[1]: r[2] for r in roots}  # g:a -> highest version asked for
    cons, info = {}, {}                              # g:a -> highest constraint; (g,a,v) -> POM facts

    def fetch(gavs):  # all missing POMs in one Maven run
        gavs = [x for x in gavs if not os.path.exists(pomfile(*x))]
        if gavs:
            os.makedirs(f'{T}/lock', exist_ok=True)
            open(f'{T}/lock/pom.xml', 'w').write(
                '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><dependencies>' +
                ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                        f'<type>pom</type>{STAR}</dependency>' for g, a, v in gavs) + '</dependencies></project>')
            rc, out = mvn('-f', f'{T}/lock/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve')
            if rc:
                sys.exit('POM download failed (version not served?):\n' +
                         '\n'.join(l for l in out.splitlines() if 'Could not' in l or 'not found' in l))

    def parse(g, a, v):
        e = ET.parse(pomfile(g, a, v)).getroot()
        lp = {p.tag.split('}')[1]: p.text or '' for p in (e.find('m:properties', NS) or [])}
        ver = lambda d: re.sub(r'\$\{([^}]+)\}', lambda m: lp.get(m.group(1), v), text(d, 'version', ''))
        low = lambda s: s.strip('[]() ').split(',')[0].strip()  # "[1.8.0]", "[1.0,2.0)" -> lower bound
        deps = [(text(d, 'groupId') + ':' + text(d, 'artifactId'), low(ver(d)))
                for d in e.findall('m:dependencies/m:dependency', NS)
                if text(d, 'scope', 'compile') in ('compile', 'runtime') and text(d, 'optional') != 'true']
        cs = [(text(d, 'groupId') + ':' + text(d, 'artifactId'), low(ver(d)))
              for d in e.findall('m:dependencyManagement/m:dependencies/m:dependency', NS)
              if text(d, 'scope') != 'import']
        # a POM with a parent (guava, ...) is a plain jar: Maven resolves what it needs
        return dict(aar=text(e, 'packaging') == 'aar', parent=e.find('m:parent', NS) is not None and text(e, 'packaging') != 'aar',
                    deps=[d for d in deps if d[1]], cons=cs)

    def version(ga):
        if ga.startswith('org.jetbrains.kotlin:kotlin-stdlib'):
            return props['kotlin.version']
        return pinned.get(ga) or max([want[ga]] + ([cons[ga]] if ga in cons else []), key=vkey)

    while True:  # walk the graph at the current versions until no unseen POM turns up
        seen, todo, stack = set(), [], [r[0] + ':' + r[1] for r in roots]
        while stack:
            ga = stack.pop()
            if ga in seen or ga in pinned:
                continue
            seen.add(ga)
            key = (*ga.split(':'), version(ga))
            if key not in info:
                todo.append(key)
            elif not info[key]['parent']:
                stack += [d for d, _ in info[key]['deps']]
        if not todo:
            break
        fetch(todo)
        for key in todo:
            info[key] = p = parse(*key)
            for table, items in ((want, [] if p['parent'] else p['deps']), (cons, p['cons'])):
                for ga, v in items:
                    if ga not in table or vkey(v) > vkey(table[ga]):
                        table[ga] = v
    final = {ga: (version(ga), info[(*ga.split(':'), version(ga))]) for ga in seen}
    comp, stack = set(), [r[0] + ':' + r[1] for r in roots if r[3:] != ['test']]
    while stack:  # test scope unless reachable from a non-test root
        ga = stack.pop()
        if ga in final and ga not in comp:
            comp.add(ga)
            stack += [] if final[ga][1]['parent'] else [d for d, _ in final[ga][1]['deps']]
    out = ''.join(
        f'    <dependency><groupId>{ga.split(":")[0]}</groupId><artifactId>{ga.split(":")[1]}</artifactId>'
        f'<version>{v}</version>{"<type>aar</type>" if p["aar"] else ""}'
        f'{"" if ga in comp else "<scope>test</scope>"}{"" if p["parent"] else STAR}</dependency>\n'
        for ga, (v, p) in sorted(final.items()))
    open('pom.xml', 'w').write(head + BEGIN + '\n' + out + '    ' + END + tail)
    shutil.rmtree(T, ignore_errors=True)  # AARs of the previous lock would linger in target/
    print(f'locked {len(final)} artifacts ({sum(p["aar"] for _, p in final.values())} AARs) into pom.xml')


# --------------------------------------------------------------------------------------- prepare
def newer(out, inputs):
    return not os.path.exists(out) or any(os.path.getmtime(i) > os.path.getmtime(out) for i in inputs)


def sync_tree(src, dst, skip):
    """Mirror src into dst, leaving out the files whose repo-relative path is in skip."""
    keep = set()
    for d, _, files in os.walk(src):
        for f in files:
            s = os.path.join(d, f)
            if os.path.relpath(s) in skip:
                continue
            t = os.path.join(dst, os.path.relpath(s, src))
            keep.add(t)
            if not os.path.exists(t) or os.path.getmtime(t) != os.path.getmtime(s):
                os.makedirs(os.path.dirname(t), exist_ok=True)
                shutil.copy2(s, t)
    for d, _, files in os.walk(dst):
        for f in files:
            if os.path.join(d, f) not in keep:
                os.remove(os.path.join(d, f))


def prepare():
    # 1. sources minus the exclude list (paths relative to the repo root, one per line, # comments)
    skip = set()
    if os.path.exists('build-excludes.txt'):
        skip = {os.path.normpath(l.strip()) for l in open('build-excludes.txt') if l.strip()[:1] not in ('', '#')}
    for kind in ('main', 'test'):
        if os.path.isdir(f'src/{kind}/java'):
            sync_tree(f'src/{kind}/java', f'{T}/src/{kind}', skip)

    # 2. unzip the AARs that maven-dependency-plugin copied; their classes go into target/classes
    aars = []
    for d, _, files in sorted(os.walk(f'{T}/aars')):
        for f in sorted(x for x in files if x.endswith('.aar')):
            out = f'{T}/aar/' + os.path.relpath(os.path.join(d, f[:-4]), f'{T}/aars').replace(os.sep, '_')
            if newer(out + '/.done', [os.path.join(d, f)]):
                shutil.rmtree(out, ignore_errors=True)
                zipfile.ZipFile(os.path.join(d, f)).extractall(out)
                open(out + '/.done', 'w').close()
            aars.append(out)
    stamp = f'{T}/aars.stamp'
    if newer(stamp, [a + '/.done' for a in aars]):
        services = {}
        for d in aars:
            libs = [os.path.join(d, 'libs', j) for j in sorted(os.listdir(os.path.join(d, 'libs')))
                    if j.endswith('.jar')] if os.path.isdir(os.path.join(d, 'libs')) else []
            for j in [os.path.join(d, 'classes.jar')] + libs:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for n in z.namelist():
                            if n.startswith('META-INF/services/') and not n.endswith('/'):
                                services.setdefault(n, []).append(z.read(n).decode())
                            elif not n.endswith('/') and n != 'META-INF/MANIFEST.MF':
                                z.extract(n, f'{T}/classes')
        for n, parts in services.items():  # service files of several AARs are concatenated
            open(f'{T}/classes/{n}', 'w').write('\n'.join(dict.fromkeys(
                l for p in parts for l in p.splitlines() if l.strip())) + '\n')
        open(stamp, 'w').close()

    # 3. manifest and resources: the app's res first (it wins), then every AAR's res
    app_manifest, manifest = 'src/main/AndroidManifest.xml', f'{T}/AndroidManifest.xml'
    app_pkg = ET.parse(app_manifest).getroot().get('package')
    libs = [(ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package'), os.path.join(d, 'res'))
            for d in aars]
    if newer(manifest, [app_manifest, stamp, __file__]):
        merge_manifests(app_manifest, [os.path.join(d, 'AndroidManifest.xml') for d in aars], app_pkg, manifest)
    apk, gen = f'{T}/android/resources.ap_', f'{T}/src/r'
    if newer(apk, [manifest, stamp, __file__] + [os.path.join(d, f) for d, _, fs in os.walk('src/main/res') for f in fs]):
        shutil.rmtree(f'{T}/android', ignore_errors=True)
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(f'{T}/android/assets')
        res_dirs, stripped = sanitize(libs, f'{T}/android/res')
        for d in aars + ['src/main']:
            if os.path.isdir(os.path.join(d, 'assets')):
                shutil.copytree(os.path.join(d, 'assets'), f'{T}/android/assets', dirs_exist_ok=True)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--max-res-version',
               MAX_API, '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk, '-A', f'{T}/android/assets']
        for r in ['src/main/res'] + res_dirs:
            cmd += ['-S', r]
        os.makedirs(gen)
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode:
            os.path.exists(apk) and os.remove(apk)
            sys.exit('aapt failed:\n' + '\n'.join(l for l in r.stderr.splitlines() if 'max res' not in l))
        # One full R (the app's); each library's R only extends it: the JVM resolves
        # androidx/appcompat/R$attr.foo through the superclass. (--extra-packages: 112 copies, 339 MB.)
        rjava = os.path.join(gen, *app_pkg.split('.'), 'R.java')
        src = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', open(rjava).read())
        src = restore_styleables(src, stripped)
        open(rjava, 'w').write(src)
        kinds = re.findall(r'public static class (\w+) \{', src)
        for pkg in sorted({p for p, _ in libs} - {app_pkg}):
            os.makedirs(os.path.join(gen, *pkg.split('.')), exist_ok=True)
            open(os.path.join(gen, *pkg.split('.'), 'R.java'), 'w').write(
                f'package {pkg};\npublic final class R {{\n' + ''.join(
                    f'  public static final class {k} extends {app_pkg}.R.{k} {{}}\n' for k in kinds) + '}\n')

    # 4. Robolectric's binary resources mode finds the app through this file on the test classpath
    os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
    open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w').write(
        f'android_merged_manifest={manifest}\nandroid_merged_resources={os.path.abspath("src/main/res")}\n'
        f'android_merged_assets={T}/android/assets\nandroid_resource_apk={apk}\nandroid_custom_package={app_pkg}\n')


TOOLS = '{http://schemas.android.com/tools}'


def merge_manifests(app, libs, app_pkg, out):
    """A small manifest merger: the AARs' permissions and components (androidx.startup's
    InitializationProvider with every library's initializer, WorkManager's services, ...)."""
    ET.register_namespace('android', A[1:-1])
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    root = ET.parse(app).getroot()
    application = root.find('application')
    have = {(e.tag, e.get(A + 'name')): e for e in application}
    perms = {e.get(A + 'name') for e in root.findall('uses-permission') + root.findall('permission')}
    for lib in libs:
        lroot = ET.fromstring(open(lib, encoding='utf-8').read().replace('${applicationId}', app_pkg))
        for e in lroot.findall('uses-permission') + lroot.findall('permission'):
            if e.get(A + 'name') not in perms:
                perms.add(e.get(A + 'name'))
                root.insert(0, e)
        for e in lroot.findall('application/*'):
            if (e.get(A + 'name') or '').startswith('.'):
                e.set(A + 'name', lroot.get('package') + e.get(A + 'name'))
            key = (e.tag, e.get(A + 'name'))
            if key in have:  # declared by several libraries: merge the children (meta-data)
                names = {c.get(A + 'name') for c in have[key]}
                have[key].extend(c for c in e if c.get(A + 'name') not in names)
            else:
                have[key] = e
                application.append(e)
    for e in application:  # the app's tools:node="remove" children take a library's entry out
        for c in [c for c in e if c.get(TOOLS + 'node') == 'remove']:
            e.remove(c)
    ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)


def sanitize(libs, out):
    """Copy each AAR's res/ and rewrite what aapt 1 (a 2019 tool, linking against API 29 or 34)
    rejects. Returns the copies and the android: attributes dropped from each styleable."""
    dirs, macros, stripped = [], {}, {}
    for i, (pkg, res) in enumerate(libs):
        if os.path.isdir(res):
            dirs.append(f'{out}/{i}-{pkg}')
            shutil.copytree(res, dirs[-1])
    files = [os.path.join(d, f) for r in dirs for d, _, fs in os.walk(r) for f in fs if f.endswith('.xml')]
    values = {f for f in files if os.path.basename(os.path.dirname(f)).startswith('values')}
    for f in values:  # aapt2-only <macro name="x">value</macro>: inlined below
        macros.update((m.group(1), m.group(2).strip()) for m in
                      re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S))
    unmacro = lambda s: re.sub(r'@macro/([\w.]+)', lambda m: unmacro(macros[m.group(1)]), s)
    public = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', subprocess.run(
        ['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout))
    unknown = lambda n: n not in public  # an android: attribute newer than the framework linked against

    def styleable(m):
        name, seen = re.match(r'<declare-styleable name="([^"]+)"', m.group(0)).group(1), set()

        def attr(a):
            n = a.group(1)
            if n in seen:  # listed twice: aapt 1 fails
                return ''
            seen.add(n)
            if n.startswith('android:') and unknown(n[8:]):  # restore_styleables() puts it back in R
                stripped.setdefault(name, set()).add(n[8:])
                return ''
            return a.group(0)
        # <attr format=".." name="android:x"/> re-defines a framework attr: aapt 1 fails
        body = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', m.group(0))
        return re.sub(r'\s*<attr name="([^"]+)"[^>]*/>', attr, body)

    for f in files:
        s = s0 = open(f, encoding='utf-8').read()
        if '@macro/' in s:
            s = unmacro(s)
        if f in values:
            s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)  # aapt2 shorthand
            s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',  # aapt2 allows fractions in <dimen>
                       r'<item format="fraction" name="\1" type="dimen">\2</item>', s)
            s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, s, flags=re.S)
            s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
        else:
            s = s.replace('="@id/', '="@+id/')  # aapt 1 needs ids declared before use
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
        if s != s0:
            open(f, 'w', encoding='utf-8').write(s)
    return dirs, stripped


def restore_styleables(src, stripped):
    """Give R.styleable back the index fields of the android: attrs that sanitize() dropped, with ids
    no framework defines (they read as unset): library code was compiled against those fields."""
    fake = {a: 0x0101ff00 + i for i, a in enumerate(sorted({a for s in stripped.values() for a in s}))}
    for name, attrs in stripped.items():
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % name, src)
        start = end = m.end() if m else src.index('public static class styleable {') + 32
        if m:  # aapt writes a styleable's index fields right after its array, before the next array
            end = src.find('public static final int[]', start) % (len(src) + 1)
        block = src[start:end]
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))] if m else []
        fields = {int(i): f for f, i in re.findall(r'public static final int (%s_\w+) = (\d+);' % name, block)}
        pairs = sorted([(ids[i], fields[i]) for i in fields] + [(fake[a], f'{name}_android_{a}') for a in attrs])
        block = re.sub(r'public static final int %s_\w+ = \d+;' % name, '', block)
        decl = (f'public static final int[] {name} = {{ {", ".join(hex(i) for i, _ in pairs)} }};\n' +
                ''.join(f'        public static final int {f} = {k};\n' for k, (_, f) in enumerate(pairs)))
        src = src[:m.start() if m else start] + decl + block + src[end:]
    return src


if __name__ == '__main__':
    {'lock': lock, 'prepare': prepare}[sys.argv[1]]()
