#!/usr/bin/env python3
"""Copies each AAR's res/ to OUT/<name> and rewrites what Debian's aapt 10 can't read in resources that
aapt2 made: the <id name=.../> shorthand, android: attrs redeclared with a format inside a styleable,
framework attrs newer than API 29 (read from UNKNOWN, one name a line), res dirs for API 30 and later,
and forward @id/ references in layouts. Prints the styleable fields it drops, for aapt.sh to alias.

usage: fix-aar-res.py UNKNOWN OUT AAR_DIR...
"""
import os, re, shutil, sys

MAX_API = 29
unknown_file, out_root, aar_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
unknown = set(open(unknown_file).read().split()) if os.path.exists(unknown_file) else set()
dropped = set()


def too_new(dirname):
    m = re.search(r'-v(\d+)(?:-|$)', dirname)
    return m is not None and int(m.group(1)) > MAX_API


def fix_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                if name[8:] in unknown:
                    dropped.add(m.group(1) + '_android_' + name[8:])
                    continue
                a = '<attr name="%s"/>' % name
            out.append(a)
        return '<declare-styleable name="%s">%s</declare-styleable>' % (m.group(1), '\n'.join(out))

    text = re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', styleable, text, flags=re.S)
    for name in unknown:
        text = re.sub(r'\s*<item\s+name="android:%s"[^>]*>.*?</item>' % re.escape(name), '', text, flags=re.S)
    return text


for aar in aar_dirs:
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res):
        continue
    dest = os.path.join(out_root, os.path.basename(aar.rstrip('/')))
    for sub in sorted(os.listdir(res)):
        if too_new(sub):
            continue
        for f in os.listdir(os.path.join(res, sub)):
            src = os.path.join(res, sub, f)
            os.makedirs(os.path.join(dest, sub), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(src, os.path.join(dest, sub, f))
                continue
            text = open(src, encoding='utf-8').read()
            if sub.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dest, sub, f), 'w', encoding='utf-8').write(text)

print('\n'.join(sorted(dropped)))
