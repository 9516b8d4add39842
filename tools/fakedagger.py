#!/usr/bin/env python3
"""Placeholders for the Dagger components that kapt generates, for tools/probe.py only (written under
target/, never part of the app): for every @Component without a committed Dagger<Name>, a Dagger<Name>.java with the
static entry points Dagger generates (factory(), builder() with module/dependency setters, create()), so that kotlinc
can type-check their callers without kapt. Bodies return null; the build itself (mvn verify) runs the real kapt."""
import os, re, sys
def generate(src, out, files=None):
    """files: paths relative to src to look at (default: every file)"""
    n = 0
    if files is None:
        files = [os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs]
    for rel in files:
            d, f = os.path.split(os.path.join(src, rel))
            if not f.endswith(('.kt', '.java')): continue
            t = open(os.path.join(d, f), errors='replace').read()
            m = re.search(r'@Component\s*(\((.*?)\))?\s*(?:@\w+(?:\([^)]*\))?\s*)*(?:public\s+|internal\s+)?(?:abstract\s+class|interface)\s+(\w+)', t, re.S)
            if not m: continue
            name, args = m.group(3), m.group(2) or ''
            pkg = re.search(r'^\s*package\s+([\w.`]+)', t, re.M).group(1).replace('`', '')
            if os.path.exists(os.path.join(src, pkg.replace('.', '/'), f'Dagger{name}.java')): continue
            imports = {i.split('.')[-1]: i for i in re.findall(r'^\s*import\s+([\w.]+)', t, re.M)}
            def q(simple):
                simple = simple.strip()
                head = simple.split('.')[0]
                return (imports[head] + simple[len(head):]) if head in imports else f'{pkg}.{simple}'
            def classes(key):
                mm = re.search(key + r'\s*=\s*[\[{]([^\]}]*)[\]}]', args, re.S)
                if not mm:
                    mm = re.search(key + r'\s*=\s*([\w.]+)(?:::class|\.class)', args)
                    return [q(mm.group(1))] if mm else []
                return [q(x) for x in re.findall(r'([\w.]+)(?:::class|\.class)', mm.group(1))]
            body = [f'package {pkg};', f'public final class Dagger{name} {{']
            fac = re.search(r'@Component\.Factory\s*(?:\w+\s+)*(?:interface|abstract\s+class)\s+(\w+)', t)
            bld = re.search(r'@Component\.Builder\s*(?:\w+\s+)*(?:interface|abstract\s+class)\s+(\w+)', t)
            if fac: body.append(f'  public static {name}.{fac.group(1)} factory() {{ return null; }}')
            if bld: body.append(f'  public static {name}.{bld.group(1)} builder() {{ return null; }}')
            if not fac and not bld:
                body.append('  public static Builder builder() { return new Builder(); }')
                body.append(f'  public static {name} create() {{ return null; }}')
                body.append('  public static final class Builder {')
                for c in classes('modules') + classes('dependencies'):
                    s = c.split('.')[-1]
                    body.append(f'    public Builder {s[0].lower() + s[1:]}({c} x) {{ return this; }}')
                body.append(f'    public {name} build() {{ return null; }}')
                body.append('  }')
            body.append('}')
            od = os.path.join(out, pkg.replace('.', '/')); os.makedirs(od, exist_ok=True)
            open(os.path.join(od, f'Dagger{name}.java'), 'w').write('\n'.join(body) + '\n'); n += 1
    return n
if __name__ == '__main__':
    print(generate(sys.argv[1], sys.argv[2]))
