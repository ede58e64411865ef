#!/usr/bin/env python3
"""Adds components to src/main/AndroidManifest.xml, once each, under a file lock, so that runs
side by side don't lose each other's lines.

    python3 tools/manifest-add.py activity .viewpresent.home.ProductSearchActivity [...]
    python3 tools/manifest-add.py service .service.AddressService
    python3 tools/manifest-add.py raw '<provider ... />'
"""
import fcntl, os, sys

path = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src/main/AndroidManifest.xml')
kind, names = sys.argv[1], sys.argv[2:]
with open(path + '.lock', 'w') as lock:
    fcntl.flock(lock, fcntl.LOCK_EX)
    text = open(path, encoding='utf-8').read()
    for n in names:
        line = n if kind == 'raw' else f'<{kind} android:name="{n}" />'
        if (f'android:name="{n}"' in text) if kind != 'raw' else (n in text):
            continue
        text = text.replace('    </application>', f'        {line}\n    </application>', 1)
    open(path, 'w', encoding='utf-8').write(text)
