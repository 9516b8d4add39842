#!/usr/bin/env python3
"""Finds which files of src/main/java compile, and writes them to the build lists (build/lists/<part>.txt).

Compiles the files the lists already name plus the candidates against the libraries, stubs/ and R with
kotlinc and javac (no kapt: placeholders stand for the Dagger components kapt makes), drops every file that fails, round after round, until both are clean.
  python3 tools/probe.py                 # candidates: every file; rewrites every list
  python3 tools/probe.py --part gallery  # candidates: the part's files (or parts: a,b); rewrites only those lists
Needs one `mvn -q generate-sources` first (AARs unpacked, R generated). Parts: the names of the lists in build/lists/ (libs,
core, app, di, gallery, profile, messenger, studio, social, notifications, shop, screens).
"""
import os, re, subprocess, sys, shutil, glob
PARTS = {
 'core': ['util','arch','common/extensions','common/adapterdelegates','config','rest','http','orm','cache','storage','lifecycle','helpers','data','domain','os','fragment','view','dialog','pagination','operation','timezone','legal','perftest','admin','international','installation','audio','location','model','rate','rv','settings','common/mobi/garlavel/cache','common/mobi/garlavel/data','common/mobi/garlavel/view','common/mobi/garlavel/dialog','common/mobi/garlavel/installation','common/mobi/garlavel/content','common/mobi/garlavel/permission','common/mobi/garlavel/prefer'],
 'app': ['app','analytics','common','common/mobi/garlavel/app','common/mobi/garlavel/analytics','common/mobi/garlavel/di'],
 'di': ['di'],
 'gallery': ['gallery','gallery_new','extraElements','userlists','mysmiles','common/mobi/garlavel/gallery','common/mobi/garlavel/gallery_new','common/mobi/garlavel/extraElements'],
 'profile': ['comments','profile','common/mobi/garlavel/profile'],
 'messenger': ['messenger','messenger2','map','locationpopup'],
 'studio': ['studio','common/mobi/garlavel/studio'],
 'social': ['social','captcha','support','search','explore2','auth','common/mobi/garlavel/social','common/mobi/garlavel/invitation'],
 'notifications': ['notifications','push','jobs','safenet','google','forceupdate','inappupdate','review','bans','video','tips','terms','common/mobi/garlavel/notifications','common/mobi/garlavel/bans'],
 'shop': ['shop','challenges','inapp','common/mobi/garlavel/shop','common/mobi/garlavel/challenges','common/mobi/garlavel/inapp'],
 'screens': ['main','splash','onboarding','ads','interstitial','privacy','prefer','permission','debugpanel','af_blocking','popup','common/mobi/garlavel/onboarding','common/mobi/garlavel/interstitial','common/mobi/garlavel/main'],
}
def part_of(path):
    """path relative to src/main/java -> part name"""
    if not path.startswith('mobi/garlavel/'):
        return 'libs'
    rest = path[len('mobi/garlavel/'):]
    if '/' not in rest:
        return 'core'
    best, bl = 'core', -1
    for part, prefixes in PARTS.items():
        for p in prefixes:
            if (rest.startswith(p + '/')) and len(p) > bl:
                best, bl = part, len(p)
    return best

repo = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
only = set(sys.argv[sys.argv.index('--part') + 1].split(',')) if '--part' in sys.argv else None
M2 = os.path.expanduser('~/.m2/repository')
K = '2.0.21'
kcp = ':'.join([
    f'{M2}/org/jetbrains/kotlin/kotlin-compiler-embeddable/{K}/kotlin-compiler-embeddable-{K}.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/{K}/kotlin-stdlib-{K}.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/{K}/kotlin-script-runtime-{K}.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-daemon-embeddable/{K}/kotlin-daemon-embeddable-{K}.jar',
    glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar')[0],
    glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/*.jar')[0],
    f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar',
])
work = os.path.join(repo, 'target', 'probe')
os.makedirs(work, exist_ok=True)
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', f'-Dmdep.outputFile={work}/cp.txt', '-DincludeScope=compile'], cwd=repo, check=True, capture_output=True)
cp = [p for p in open(f'{work}/cp.txt').read().strip().split(':') if p.endswith('.jar')]
aarjars = glob.glob(f'{repo}/target/aars/*/classes.jar') + glob.glob(f'{repo}/target/aars/*/libs/*.jar')
classpath = ':'.join(cp + aarjars)
parcelize = f'{M2}/org/jetbrains/kotlin/kotlin-parcelize-compiler/{K}/kotlin-parcelize-compiler-{K}.jar'
src = f'{repo}/src/main/java'
lists = {p: f'{repo}/build/lists/{p}.txt' for p in ['libs'] + list(PARTS)}
listed = {p: [l.strip() for l in open(f) if l.strip() and not l.startswith('#')] if os.path.exists(f) else [] for p, f in lists.items()}
every = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if f.endswith(('.kt', '.java')))
cands = [f for f in every if only is None or part_of(f) in only]
keep = {f for p, fs in listed.items() for f in fs if os.path.exists(os.path.join(src, f))}
files = sorted(keep | set(cands))
# pre-filter: a candidate that imports a class no file defines (../shared/gaps.py), R aside, cannot compile
missing = set()
for line in subprocess.run(['python3', os.path.join(repo, '..', 'shared', 'gaps.py')], cwd=repo, capture_output=True, text=True).stdout.splitlines():
    parts = line.split()
    if len(parts) == 2 and not parts[1].endswith('.R'):
        missing.add(parts[1])
# gaps.py knows classes only: a top-level Kotlin fun/val/typealias that a file declares is not missing
top = re.compile(r'^(?:(?:public|internal|inline|const|suspend|operator|infix|tailrec)\s+)*(?:fun|val|var|typealias)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?`?(\w+)`?', re.M)
declared = set()
for d, _, fs in os.walk(src):
    for name in fs:
        if name.endswith('.kt'):
            text = open(os.path.join(d, name), errors='replace').read()
            pm = re.search(r'^\s*package\s+([\w.`]+)', text, re.M)
            pkg = pm.group(1).replace('`', '') if pm else ''
            declared.update(pkg + '.' + n for n in top.findall(text))
            # a Java file may import the file facade class of a Kotlin file (FooKt, or @file:JvmName)
            jn = re.search(r'@file:JvmName\("(\w+)"\)', text)
            declared.add(pkg + '.' + (jn.group(1) if jn else name[:-3].replace('.', '_') + 'Kt'))
missing -= declared
def imports_missing(f):
    for l in open(os.path.join(src, f), errors='replace'):
        m = re.match(r'\s*import\s+([\w.`]+)', l)
        if m and m.group(1).replace('`', '') in missing:
            return True
    return False
files = [f for f in files if f in keep or not imports_missing(f)]
extra_src = [f'{repo}/target/generated-sources/aapt', f'{repo}/stubs', f'{work}/fakedagger']
sys.path.insert(0, os.path.join(repo, 'tools'))
import fakedagger
def run_round(files):
    # Dagger components that kapt generates in the build: placeholders of their entry points (tools/fakedagger.py)
    shutil.rmtree(f'{work}/fakedagger', ignore_errors=True); fakedagger.generate(src, f'{work}/fakedagger', files)
    for d in ('k', 'j'):
        shutil.rmtree(f'{work}/{d}', ignore_errors=True); os.makedirs(f'{work}/{d}')
    kt = [os.path.join(src, f) for f in files if f.endswith('.kt')]
    jv = [os.path.join(src, f) for f in files if f.endswith('.java')]
    # stubs/backend and stubs/chatserver are the tests' servers, not the app's (see pom.xml)
    stub_files = [os.path.join(d, f) for s in extra_src for d, _, fs in os.walk(s) for f in fs if f.endswith(('.kt', '.java'))
                  and not re.search(r'/stubs/(backend|chatserver)/', d + '/')]
    with open(f'{work}/kargs', 'w') as fh:
        for a in ['-d', f'{work}/k', '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                  '-Xnullability-annotations=@android.annotation:warn', f'-Xplugin={parcelize}',
                  '-classpath', classpath] + kt + jv + stub_files:
            fh.write('"' + a.replace('\\', '\\\\').replace('"', '\\"') + '"\n')
    r = subprocess.run(cwd=repo, args=['java', '-Xmx5g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', f'@{work}/kargs'], capture_output=True, text=True)
    bad = set()
    for l in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^([^:\s]+\.(kt|java)):\d+:\d+: error:', l)
        if m:
            bad.add(os.path.relpath(os.path.join(repo, m.group(1)), src))
    if r.returncode != 0 and not bad:
        # a compiler crash names the file it was on: leave that file out
        crashed = set(re.findall(r'(src/main/java/[^\s:()]+\.kt)', r.stdout + r.stderr))
        if not crashed:
            print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
        bad = {os.path.relpath(os.path.join(repo, c), src) for c in crashed}
    if bad:
        return bad, 'kotlin'
    with open(f'{work}/jargs', 'w') as fh:
        for a in ['-d', f'{work}/j', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '--release', '17',
                  '-encoding', 'UTF-8', '-cp', f'{work}/k:' + classpath] + jv + [s for s in stub_files if s.endswith('.java')]:
            fh.write('"' + a.replace('\\', '\\\\').replace('"', '\\"') + '"\n')
    r = subprocess.run(cwd=repo, args=['javac', '-J-Xmx3g', f'@{work}/jargs'], capture_output=True, text=True)
    for l in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^([^:\s]+\.java):\d+: error:', l)
        if m:
            bad.add(os.path.relpath(os.path.join(repo, m.group(1)), src))
    if r.returncode != 0 and not bad:
        print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
    return bad, 'java'
# which files import a name each file declares (its top-level classes, functions and values, its
# facade class; nested classes through their outer class): a file that imports a dropped file's name fails in the next round anyway,
# so it is dropped in the same round (this shortens the chains of rounds)
owner = {}
for f in sorted(files, key=lambda f: f not in keep):
    text = open(os.path.join(src, f), errors='replace').read()
    pm = re.search(r'^\s*package\s+([\w.`]+)', text, re.M)
    pkg = pm.group(1).replace('`', '') if pm else ''
    names = {os.path.basename(f)[:-5]} if f.endswith('.java') else set()
    if f.endswith('.kt'):
        names |= set(re.findall(r'^(?:(?:public|internal|private|abstract|open|sealed|data|enum|annotation|inline|value|fun|expect|actual)\s+)*(?:class|interface|object)\s+`?(\w+)', text, re.M))
        names |= set(top.findall(text))
        jn = re.search(r'@file:JvmName\("(\w+)"\)', text)
        names.add(jn.group(1) if jn else os.path.basename(f)[:-3].replace('.', '_') + 'Kt')
    for n in names:
        owner.setdefault(pkg + '.' + n, f)
importers = {}
for f in files:
    for m in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.`]+)', open(os.path.join(src, f), errors='replace').read(), re.M):
        name = m.group(1).replace('`', '')
        while name and name not in owner:
            name = name.rpartition('.')[0]
        if name and owner[name] != f:
            importers.setdefault(owner[name], set()).add(f)
def with_importers(bad):
    todo, seen = list(bad), set(bad)
    while todo:
        for g in importers.get(todo.pop(), ()):
            if g not in seen:
                seen.add(g); todo.append(g)
    return seen
rnd = 0
while True:
    rnd += 1
    bad, where = run_round(files)
    if bad and all(b.startswith('..') for b in bad):
        print('stubs/ do not compile:', *sorted(bad)); sys.exit(1)
    bad = {b for b in bad if not b.startswith('..')}
    print(f'round {rnd}: {len(files)} files, {len(bad)} failing in {where}', flush=True)
    if not bad:
        break
    bad = with_importers(bad)
    files = [f for f in files if f not in bad]
dropped = sorted(keep - set(files))
if dropped:
    print('listed files that no longer compile (dropped):', *dropped, sep='\n  ')
for p, f in lists.items():
    if only is None or p in only:
        with open(f, 'w') as fh:
            fh.write(''.join(x + '\n' for x in files if part_of(x) == p))
print('in the build:', len(files))
