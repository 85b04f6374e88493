#!/usr/bin/env python3
"""Finds the compile set: compiles src/main/java + stubs/ + generated R with javac, leaves out every
file with an error, and repeats until the rest compiles. Writes the list into pom.xml (between the
EXCLUDES markers) and the README's table between its EXCLUDES markers, each file with the missing
classes or packages it waits for. Needs target/cp.txt and target/generated-sources/r (README, Build)."""
import glob, os, re, subprocess
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
cp = open(root + '/target/cp.txt').read().strip() + ':' + root + '/target/classes'
srcs = glob.glob(root + '/src/main/java/**/*.java', recursive=True) + [f for f in glob.glob(root + '/stubs/**/*.java', recursive=True) if '/stubs/server/' not in f]
gen = glob.glob(root + '/target/generated-sources/r/**/*.java', recursive=True)
excl, why = set(), {}
while True:
    open('/tmp/exclusions-files.txt', 'w').write('\n'.join([f for f in srcs if f not in excl] + gen))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', '/tmp/exclusions-out', '-cp', cp,
                        '@/tmp/exclusions-files.txt'], capture_output=True, text=True)
    blocks = re.split(r'\n(?=/\S+\.java:\d+: error)', r.stderr)
    bad = set()
    for b in blocks:
        m = re.match(r'(/\S+\.java):\d+: error: (.*)', b)
        if not m:
            continue
        f, msg = m.group(1), m.group(2)
        bad.add(f)
        s = re.search(r'symbol:\s+(?:class|variable|method) (\w+)', b)
        p = re.search(r'package (\S+) does not exist', msg)
        w = p.group(1) if p else (s.group(1) if s else msg[:60])
        why.setdefault(f, set()).add(w)
    if not bad:
        break
    excl |= bad
rel = lambda f: os.path.relpath(f, root + '/src/main/java') if '/src/main/java/' in f else os.path.relpath(f, root)
pom = open(root + '/pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % rel(f) for f in sorted(excl))
pom = re.sub(r'(<!--EXCLUDES-->\n).*?(          </excludes>)', lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
open(root + '/pom.xml', 'w').write(pom)
table = ''.join('| %s | %s |\n' % (rel(f), ', '.join(sorted(why[f]))[:200]) for f in sorted(excl))
readme = open(root + '/README.md').read()
readme = re.sub(r'(<!--EXCLUDES-->\n).*?(<!--/EXCLUDES-->)', lambda m: m.group(1) + '| file | waits for |\n|---|---|\n' + table + m.group(2),
                readme, flags=re.S)
open(root + '/README.md', 'w').write(readme)
print(len(excl), 'excluded of', len(srcs))
