#!/usr/bin/env python3
"""Writes the exclusion list (one path a line, relative to src/main/java) into pom.xml between the
EXCLUDES markers. Used by hand while files wait on missing classes: python3 buildtools/set-excludes.py LIST"""
import re, sys
paths = [l.strip() for l in open(sys.argv[1]) if l.strip()]
paths = [p[len('src/main/java/'):] if p.startswith('src/main/java/') else p for p in paths]
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % p for p in sorted(paths))
pom = re.sub(r'(<!--EXCLUDES-->\n).*?(          </excludes>)', lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(len(paths), 'excluded')
