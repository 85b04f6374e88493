#!/usr/bin/env python3
"""Developer check, no Maven: builds R into a private folder and compiles every source of
src/main/java and stubs/ (the exclusion list ignored), then prints how many files have errors and
the errors of the files whose path contains one of the given words.
Run `mvn -B -q -o generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt` once first.
Usage: python3 buildtools/check.py NAME [WORD ...]      (NAME keeps parallel runs apart)"""
import glob, os, re, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
name, words = sys.argv[1], sys.argv[2:]
tmp = '/tmp/check-' + name
aar = root + '/target/aar'
subprocess.run(['java', root + '/buildtools/AarPrep.java', 'main=%s/aars-main.txt' % aar, 'all=%s/aars-all.txt' % aar,
                'work=%s/aar' % tmp, 'classes=%s/aarclasses' % tmp, 'testClasses=%s/aartest' % tmp,
                'manifest=%s/src/main/AndroidManifest.xml' % root, 'res=%s/src/main/res' % root,
                'assets=%s/src/main/assets' % root, 'framework=/usr/share/android-framework-res/framework-res.apk',
                'rDir=%s/r' % tmp, 'apk=%s/resources.ap_' % tmp, 'package=com.calretra.thundernote',
                'frameworkExtFrom=' + [p for p in open(root + '/target/cp.txt').read().strip().split(':') if 'android-all' in p][0],
                'dropResQualifiers=v30,v31,v32,v33,v34,v35,v36', 'keepR=androidx.cardview',
                'testConfig=%s/test_config.properties' % tmp], check=True, stdout=subprocess.DEVNULL)
srcs = glob.glob(root + '/src/main/java/**/*.java', recursive=True) + glob.glob(root + '/stubs/**/*.java', recursive=True)
srcs += glob.glob(tmp + '/r/**/*.java', recursive=True)
open(tmp + '/files.txt', 'w').write('\n'.join(srcs))
cp = open(root + '/target/cp.txt').read().strip() + ':' + tmp + '/aarclasses'
r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', tmp + '/out', '-cp', cp, '@' + tmp + '/files.txt'],
                   capture_output=True, text=True)
open(tmp + '/errors.txt', 'w').write(r.stderr)
bad = {}
for f in re.findall(r'^(/\S+\.java):\d+: error', r.stderr, re.M):
    bad[f] = bad.get(f, 0) + 1
print('%d files with errors (all errors in %s/errors.txt)' % (len(bad), tmp))
blocks = re.split(r'\n(?=/\S+\.java:\d+: error)', r.stderr)
for b in blocks:
    if words and any(w in b.split(':')[0] for w in words):
        print(b)
